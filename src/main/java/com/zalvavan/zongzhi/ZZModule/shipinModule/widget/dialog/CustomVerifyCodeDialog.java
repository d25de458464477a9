/*
 * Shows a dialog with a code input and confirm and cancel buttons, and reports the choice through
 * DialogOnClickListener. Every click goes through onClick, which wraps the dialog, the view and an
 * AspectJ join point into a CustomVerifyCodeDialogAjcClosure1 and hands it to AspectListener's
 * onClickListener advice. The button logic in onClick_aroundBody0 runs only if that advice runs
 * the closure. Confirm with an empty code shows a toast and keeps the dialog open. Otherwise the
 * listener is notified and the dialog is dismissed. The listener gets no code, so callers read it
 * through getVerifyCode.
 */
package com.zalvavan.zongzhi.ZZModule.shipinModule.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.shipinModule.util.ToastUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Title:CustomVerifyCodeDialog<br>
 * Description: 自定义验证码提示窗口<br>
 */
public class CustomVerifyCodeDialog extends Dialog implements View.OnClickListener {
    /**
     * Static part of the join point for onClick, filled once by ajc$preClinit and reused for every
     * click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private final Context context;
    private EditText etVerifyCode;
    private Button btnConfirm;
    private Button btnCancel;
    private DialogOnClickListener listener;

    static {
        ajc$preClinit();
    }

    // Static join point describing the execution of onClick(View)
    private static void ajc$preClinit() {
        Factory factory = new Factory("CustomVerifyCodeDialog.java", CustomVerifyCodeDialog.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.zalvavan.zongzhi.ZZModule.shipinModule.widget.dialog.CustomVerifyCodeDialog",
                        "android.view.View", "view", "", "void"), 109);
    }

    /**
     * Replaces the listener; with null, neither button notifies anyone or dismisses the dialog.
     */
    public void setListener(DialogOnClickListener listener) {
        this.listener = listener;
    }

    public CustomVerifyCodeDialog(Context context, DialogOnClickListener listener) {
        super(context, R.style.custom_dialog);
        this.context = context;
        this.listener = listener;
        setContentView(R.layout.dialog_verify_code);
        initView();
    }

    private void initView() {
        etVerifyCode = (EditText) findViewById(R.id.etVerifyCode);
        btnConfirm = (Button) findViewById(R.id.btnConfirm);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        btnConfirm.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    /**
     * 获取用户在输入框内输入的验证码
     *
     * @return 返回验证码
     */
    public String getVerifyCode() {
        String code = etVerifyCode.getText().toString().trim();
        // The input is trimmed, so "  12 " gives "12" and input of only spaces gives an empty
        // string; the result is never null.
        return TextUtils.isEmpty(code) ? "" : code;
    }

    /**
     * 清除验证框内的字符
     */
    public void clearEditText() {
        // Does nothing if the input view was not found in the layout.
        if (etVerifyCode != null) {
            etVerifyCode.setText("");
        }
    }

    /**
     * 点击确定/取消时，调用相关接口对应的方法
     */
    static final void onClick_aroundBody0(CustomVerifyCodeDialog dialog, View view, JoinPoint point) {
        switch (view.getId()) {
            // 点击取消按钮
            case R.id.btnCancel:
                // With no listener, cancel neither notifies nor dismisses, so the dialog stays
                // open.
                if (dialog.listener != null) {
                    dialog.listener.onCancel();
                    dialog.dismiss();
                }
                break;
            // 点击确定按钮
            case R.id.btnConfirm:
                // 判断输入框内的数据是否为空
                if (TextUtils.isEmpty(dialog.getVerifyCode())) {
                    ToastUtil.showToast(dialog.context, R.string.toast_msg_verify_code_none);
                    return;
                }
                if (dialog.listener != null) {
                    dialog.listener.onConfirm();
                    dialog.dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 点击确定/取消时，拦截，并交给切面处理
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        try {
            // Builds the runtime join point for this call, with this dialog as both this and
            // target and the view as its single argument.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            AspectListener aspect = AspectListener.aspectOf();
            Object[] state = {this, view, point};
            // The state array holds the dialog, the view and the join point in the order the
            // closure's run method unpacks them.
            aspect.onClickListener(new CustomVerifyCodeDialogAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the original throwable, checked or not, propagates
        // unwrapped; the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
