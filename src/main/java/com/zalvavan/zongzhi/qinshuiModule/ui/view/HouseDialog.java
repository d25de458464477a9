/*
 * Shows a centred, full-width dialog inflated from dialog_js with a cancel text and six rows.
 * initView wires each view to a separate listener class that keeps this dialog. Those listeners
 * read the package-private mCotext and row fields when tapped, so the fields cannot be made
 * private. Each row listener opens its own activity and then dismisses the dialog, while the
 * cancel listener only dismisses it.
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
import android.widget.TextView;

import com.zalvavan.zongzhi.R;

public class HouseDialog extends Dialog {

    /**
     * Needed by initView to inflate the layout and by every row listener to load drawables and
     * start activities.
     */
    final Context mCotext;
    private View mContentView;
    private OnClickListener onClickListener;
    private LinearLayout viewById;
    TextView mTvCancel;
    LinearLayout mLlBrith;
    LinearLayout mLlDeath;
    LinearLayout mLlFirstMarriage;
    LinearLayout mLlZaihun;
    LinearLayout mLlDivorce;
    LinearLayout mLlYidong;

    public HouseDialog(Context context) {
        super(context, R.style.DialogStyle);
        // Assigned before initView, which inflates the layout with it.
        this.mCotext = context;
        initView();
    }


    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    private void initView() {
        mContentView = LayoutInflater.from(mCotext).inflate(R.layout.dialog_js, null);
        setContentView(mContentView);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.BottomPopAnimation);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        mContentView.findViewById(R.id.tv_cancel).setOnClickListener(new CancelClickListener(this));
        // findViewById returns null when the id is missing, and the cast fails when the view isn't
        // a LinearLayout, so the layout must define each row id as a LinearLayout.
        mLlBrith = (LinearLayout) mContentView.findViewById(R.id.ll_brith);
        mLlBrith.setOnClickListener(new BrithClickListener(this));
        mLlDeath = (LinearLayout) mContentView.findViewById(R.id.ll_death);
        mLlDeath.setOnClickListener(new DeathClickListener(this));
        mLlFirstMarriage = (LinearLayout) mContentView.findViewById(R.id.ll_first_marriage);
        mLlFirstMarriage.setOnClickListener(new FirstMarriageClickListener(this));
        mLlZaihun = (LinearLayout) mContentView.findViewById(R.id.ll_zaihun);
        mLlZaihun.setOnClickListener(new ZaihunClickListener(this));
        mLlDivorce = (LinearLayout) mContentView.findViewById(R.id.ll_divorce);
        mLlDivorce.setOnClickListener(new DivorceClickListener(this));
        mLlYidong = (LinearLayout) mContentView.findViewById(R.id.ll_yidong);
        mLlYidong.setOnClickListener(new YidongClickListener(this));
    }


    public interface OnClickListener {
        void onClick(int picker);
    }
}
