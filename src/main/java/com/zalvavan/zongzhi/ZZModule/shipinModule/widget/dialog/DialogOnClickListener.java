/*
 * Callbacks for a dialog's confirm and cancel buttons; neither callback receives any data.
 */
package com.zalvavan.zongzhi.ZZModule.shipinModule.widget.dialog;

/**
 * Title:DialogOnClickListener<br>
 * Description:自定义对话框确定/取消按钮点击事件<br>
 */
public interface DialogOnClickListener {
    void onConfirm();

    void onCancel();
}
