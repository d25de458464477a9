/*
 * Shows a centered, full-width dialog of option rows, and a tapped row starts a matching activity
 * and then closes the dialog. All rows are found and given click handlers inside initView, which
 * the constructor calls, so they are ready before any show(). Each option row follows the same
 * steps: swap its background drawable, build an Intent carrying a "name" label and an int "Mode"
 * of 1, start the activity through the held Context, then dismiss. The cancel row only dismisses.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng.JS_BirthActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng.JS_DeathActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng.JS_DivorceActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng.JS_FirstMarriageActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng.JS_MoveActivity;

public class JSDialog extends Dialog {

    private View mContentView;
    LinearLayout mLlZaihun;
    LinearLayout mLlDivorce;
    LinearLayout mLlBrith;
    LinearLayout mLlYidong;
    LinearLayout mLlDeath;
    TextView mTvCancel;
    LinearLayout mLlFirstMarriage;
    /**
     * Set once in the constructor and used for inflating the layout, loading drawables and
     * starting each activity.
     */
    final Context mCotext;

    public JSDialog(Context context) {
        // The DialogStyle theme is applied here, before any content is set.
        super(context, R.style.DialogStyle);
        this.mCotext = context;
        // Runs during construction, so the content view and all click handlers exist as soon as
        // the dialog is created.
        initView();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private OnClickListener onClickListener;

    /**
     * Callback type taking an int; setOnClickListener keeps one instance in the field declared
     * just below it.
     */
    public interface OnClickListener {
        void onClick(int type);
    }

    private LinearLayout viewById;

    private void initView() {
        // Inflated with no parent, so the size comes from the window layout set further down
        // rather than from a parent container.
        mContentView = LayoutInflater.from(mCotext).inflate(R.layout.dialog_js, null);



        setContentView(mContentView);
        Window window = this.getWindow();
        // The content must be set before the window is configured, so that gravity, animation and
        // size apply to the inflated view.
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.BottomPopAnimation);
        // The dialog fills the screen width, and its height follows the rows it contains.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Cancel closes the dialog without starting any activity.
        mContentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mLlBrith = (LinearLayout) mContentView.findViewById(R.id.ll_brith);
        mLlBrith.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's background is swapped to a second drawable as it is tapped, just
                // before the dialog goes away.
                mLlBrith.setBackground(mCotext.getResources().getDrawable(R.mipmap.js_brith2));
                Intent intent = new Intent(mCotext, JS_BirthActivity.class);
                intent.putExtra("name", "出生");
                // Each row sends Mode 1 and a different "name" label, which is the only data the
                // started activity receives.
                intent.putExtra("Mode", 1);
                mCotext.startActivity(intent);
                // Dismissing after startActivity means the dialog is no longer showing when the
                // user comes back to this screen.
                dismiss();
            }
        });
        mLlDeath = (LinearLayout) mContentView.findViewById(R.id.ll_death);
        mLlDeath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same sequence as the birth row, but with the death drawable and
                // JS_DeathActivity.
                mLlDeath.setBackground(mCotext.getResources().getDrawable(R.mipmap.js_death2));
                Intent intent = new Intent(mCotext, JS_DeathActivity.class);
                intent.putExtra("name", "死亡");
                intent.putExtra("Mode", 1);
                mCotext.startActivity(intent);
                dismiss();
            }
        });
        mLlFirstMarriage = (LinearLayout) mContentView.findViewById(R.id.ll_first_marriage);
        mLlFirstMarriage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This row opens JS_FirstMarriageActivity with its own "name" label.
                mLlFirstMarriage.setBackground(mCotext.getResources().getDrawable(R.mipmap.js_first_marriage1));
                Intent intent = new Intent(mCotext, JS_FirstMarriageActivity.class);
                intent.putExtra("name", "初婚");
                intent.putExtra("Mode", 1);
                mCotext.startActivity(intent);
                dismiss();
            }
        });

        mLlZaihun = (LinearLayout) mContentView.findViewById(R.id.ll_zaihun);
        mLlZaihun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mLlZaihun.setBackground(mCotext.getResources().getDrawable(R.mipmap.js_first_marriage1));
                // This row and the divorce row below both open JS_DivorceActivity, and only their
                // "name" extra tells them apart.
                Intent intent = new Intent(mCotext, JS_DivorceActivity.class);
                intent.putExtra("Mode", 1);
                intent.putExtra("name", "再婚");
                mCotext.startActivity(intent);
                dismiss();
            }
        });

        mLlDivorce = (LinearLayout) mContentView.findViewById(R.id.ll_divorce);
        mLlDivorce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Swaps in the divorce drawable, then opens the same activity as the row above
                // with a different label.
                mLlDivorce.setBackground(mCotext.getResources().getDrawable(R.mipmap.js_divorce2));
                Intent intent = new Intent(mCotext, JS_DivorceActivity.class);
                intent.putExtra("Mode", 1);
                intent.putExtra("name", "离婚");
                mCotext.startActivity(intent);
                dismiss();
            }
        });

        mLlYidong = (LinearLayout) mContentView.findViewById(R.id.ll_yidong);
        mLlYidong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mLlYidong.setBackground(mCotext.getResources().getDrawable(R.mipmap.js_yidong2));
                // The last row opens JS_MoveActivity and follows the same swap, start and dismiss
                // order as the others.
                Intent intent = new Intent(mCotext, JS_MoveActivity.class);
                intent.putExtra("Mode", 1);
                intent.putExtra("name", "移动");
                mCotext.startActivity(intent);
                dismiss();
            }
        });
    }

}
