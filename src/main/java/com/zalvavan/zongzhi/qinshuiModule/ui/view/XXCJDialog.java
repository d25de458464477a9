/*
 * Shows a centered, full-width dialog inflated from dialog_xxcj with two buttons. Each button gets
 * its own listener class, which opens an activity from this dialog's context and then dismisses
 * the dialog. All setup happens in the constructor through initView, so the buttons are wired as
 * soon as the dialog is created.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.zalvavan.zongzhi.R;

public class XXCJDialog extends Dialog {
    /**
     * Package-visible so JwwlryClickListener and MyqyClickListener can start activities from it
     * through their outer reference.
     */
    final Context mCotext;//上下文对象
    private View mContentView;//自定义布局
    private OnClickListener onClickListener;//自定义回调
    private Button btnJwwlry;
    private Button btnMyqy;

    public XXCJDialog(Context context) {
        super(context, R.style.DialogStyle);
        mCotext = context;
        // Called after mCotext is assigned, because initView inflates the layout with that
        // context.
        initView();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    //自定义回调接口
    public interface OnClickListener {
        void onClick(int checkedId);
    }

    //初始化布局
    private void initView() {
        mContentView = LayoutInflater.from(mCotext).inflate(
                R.layout.dialog_xxcj, null);
        setContentView(mContentView);

        Window window = getWindow();
        //设置居中显示
        window.setGravity(Gravity.CENTER);
        //设置动画
        window.setWindowAnimations(R.style.BottomPopAnimation);
        //设置dialog宽高 宽：充满屏幕
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        //初始化控件，addOnclickListener
        btnJwwlry = (Button) mContentView.findViewById(R.id.btn_jwwlry);
        btnJwwlry.setOnClickListener(new JwwlryClickListener(this));

        btnMyqy = (Button) mContentView.findViewById(R.id.btn_myqy);
        // Each listener gets this dialog so it can reach mCotext and call dismiss after starting
        // its activity.
        btnMyqy.setOnClickListener(new MyqyClickListener(this));

    }

}
