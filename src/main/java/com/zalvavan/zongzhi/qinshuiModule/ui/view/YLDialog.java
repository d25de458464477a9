/*
 * A centered, full-width popup with a cancel control and two rows. The constructor inflates the
 * layout and gives each control its own listener object holding this dialog. Those listeners read
 * the package-visible fields mLlAdd, mLlJian and mCotext. Both rows open the same details screen
 * with different type values and then dismiss the dialog.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.zalvavan.zongzhi.R;

public class YLDialog extends Dialog {
    //弹窗视图本身
    private View mContentView;
    LinearLayout mLlAdd;
    LinearLayout mLlJian;
    /**
     * The constructor's context. It is used here to inflate the layout, and by the row listeners
     * to load drawables and start the activity.
     */
    final Context mCotext;
    private LinearLayout viewById;
    private OnClickListener onClickListener;

    public interface OnClickListener {
         void onClick(int post);
    }
    public YLDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.mCotext = context;
        // initView must run after mCotext is assigned, since inflation reads it.
        initView();
    }
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener =onClickListener;
    }

    private void initView() {

         mContentView = LayoutInflater.from(mCotext).inflate(R.layout.yl_dialog, null);
        setContentView(mContentView);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        //动画
        window.setWindowAnimations(R.style.BottomPopAnimation);
        // Set after setContentView, so the popup spans the screen width and is as tall as its
        // content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mContentView.findViewById(R.id.tv_cancel).setOnClickListener(new YLCancelClickListener(this));

        mLlAdd = mContentView.findViewById(R.id.ll_add);
        mLlAdd.setOnClickListener(new AddClickListener(this));

        mLlJian = mContentView.findViewById(R.id.ll_jian);
        mLlJian.setOnClickListener(new JianClickListener(this));
    }




}
