/*
 * Shows a centered, full-width dialog inflated from dialog_yb with move-in, move-out, birth and
 * death rows plus a cancel view. initView, run from the constructor, looks up each row and
 * attaches a separate listener class that keeps a reference back to this dialog.
 * MoveInClickListener and MoveOutClickListener read mLlMoveIn, mLlMoveOut and mCotext directly,
 * which is why those fields are package-visible.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.zalvavan.zongzhi.R;

public class YBDialog extends Dialog {

    /**
     * Assigned in initView. The move-in and move-out listeners change these rows' backgrounds
     * through these fields when clicked.
     */
    LinearLayout mLlMoveIn;
    LinearLayout mLlMoveOut;
    LinearLayout mLlBrith;
    LinearLayout mLlDeath;
    LinearLayout mLinearShare;
    private YBDialog.OnClickListener onClickListener;//自定义回调
    final Context mCotext;//上下文对象
    private View mContentView;//自定义布局
    private LinearLayout viewById;

    public YBDialog(Context context) {
        super(context, R.style.DialogStyle);
        mCotext = context;
        // Runs after mCotext is set, since inflation and the listeners both use that context.
        initView();
    }

    //自定义回调接口
    public interface OnClickListener {
        void onClick(int checkedId);
    }

    public void setOnClickListener(YBDialog.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    //初始化布局
    private void initView() {
        mContentView = LayoutInflater.from(mCotext).inflate(
                R.layout.dialog_yb, null);
        setContentView(mContentView);

        Window window = getWindow();
        //设置居中显示
        window.setGravity(Gravity.CENTER);
        //设置动画
        window.setWindowAnimations(R.style.BottomPopAnimation);
        //设置dialog宽高 宽：充满屏幕
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        //初始化控件，addOnclickListener
        mContentView.findViewById(R.id.tv_cancel).setOnClickListener(new YBCancelClickListener(this));
        mLlMoveIn = (LinearLayout) mContentView.findViewById(R.id.ll_move_in);
        mLlMoveIn.setOnClickListener(new MoveInClickListener(this));
        mLlMoveOut = (LinearLayout) mContentView.findViewById(R.id.ll_move_out);
        mLlMoveOut.setOnClickListener(new MoveOutClickListener(this));
        mLlBrith = (LinearLayout) mContentView.findViewById(R.id.ll_brith);
        mLlBrith.setOnClickListener(new YBBrithClickListener(this));
        mLlDeath = (LinearLayout) mContentView.findViewById(R.id.ll_death);
        mLlDeath.setOnClickListener(new YBDeathClickListener(this));
    }

}
