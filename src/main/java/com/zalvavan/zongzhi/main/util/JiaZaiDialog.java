package com.zalvavan.zongzhi.main.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;

import com.zalvavan.zongzhi.R;

/**
 * The loading dialog ("加载中...") shown while a request runs. A second constructor takes the text,
 * e.g. "上报中...". Back or a touch outside cancels it, as for any Dialog, unless the caller turns
 * that off.
 */
public class JiaZaiDialog extends Dialog {

    private String mMessage;

    public JiaZaiDialog(Context context) {
        this(context, null);
    }

    public JiaZaiDialog(Context context, String message) {
        super(context);
        this.mMessage = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_jiazai);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        TextView messageView = findViewById(R.id.tv_jiazai_msg);
        if (!TextUtils.isEmpty(mMessage)) {
            messageView.setText(mMessage);
        }
    }
}
