/*
 * Loading dialog built from dialog_loading in the custom_dialog style, with an image that plays
 * dialog_loading_animation while shown and a prompt text that can be changed. show starts the
 * animation only after the window is shown, and dismiss stops it before the window closes.
 */
package com.zalvavan.zongzhi.ZZModule.shipinModule.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvavan.zongzhi.R;

/**
 * Title:CustomLoadingDialog<br>
 * Description: 自定义加载提示窗口<br>
 */
public class CustomLoadingDialog extends Dialog {
    private final Context context;
    private ImageView ivLoading;
    private TextView tvLoadingText;
    private Animation anim;

    public CustomLoadingDialog(Context context) {
        super(context, R.style.custom_dialog);
        this.context = context;
        setContentView(R.layout.dialog_loading);
        initView();
    }

    private void initView() {
        ivLoading = (ImageView) findViewById(R.id.ivLoading);
        tvLoadingText = (TextView) findViewById(R.id.tvLoadingText);
        anim = AnimationUtils.loadAnimation(context, R.anim.dialog_loading_animation);
        setCanceledOnTouchOutside(false);
        // Outside taps never close it, but the back key still cancels, and since cancel ends in
        // dismiss, the animation is cleared then too.
        setCancelable(true);
    }

    public void setPromptText(int resId) {
        tvLoadingText.setText(resId);
    }

    public void setPromptText(String msg) {
        // A null message leaves the current prompt text in place.
        if (msg == null) {
            return;
        }
        tvLoadingText.setText(msg);
    }

    @Override
    public void show() {
        super.show();
        ivLoading.startAnimation(anim);
    }

    @Override
    public void dismiss() {
        ivLoading.clearAnimation();
        super.dismiss();
    }
}
