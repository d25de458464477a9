/*
 * Confirm button of an option picker in the epidemic report form. The click goes to AspectListener
 * wrapped in an EpidemicReportingPickerConfirmListenerAjcClosure1. When that closure runs
 * onClick_aroundBody0, the picked item is written into the TextView. The TextView's tag then
 * decides which code on the activity it becomes and which section is shown or hidden. The picker
 * is dismissed at the end of every run of the body.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing;

import android.view.View;
import android.widget.TextView;

import cn.qqtheme.framework.picker.OptionPicker;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class EpidemicReportingPickerConfirmListener implements View.OnClickListener {
    //切面
    private static JoinPoint.StaticPart ajc$tjp_0;
    final EpidemicReportingActivity activity;
    final TextView textView;
    final OptionPicker picker;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("EpidemicReportingActivity.java", EpidemicReportingPickerConfirmListener.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing.EpidemicReportingActivity$16", "android.view.View", "v", "", "void"), 836);
    }

    EpidemicReportingPickerConfirmListener(EpidemicReportingActivity epidemicReportingActivity, TextView textView, OptionPicker optionPicker) {
        this.activity = epidemicReportingActivity;
        this.textView = textView;
        this.picker = optionPicker;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view);
            AspectListener aspectOf = AspectListener.aspectOf();
            ProceedingJoinPoint linkClosureAndJoinPoint = new EpidemicReportingPickerConfirmListenerAjcClosure1(new Object[]{this, view, makeJP}).linkClosureAndJoinPoint(69648);
            // Whether and when the body runs is up to AspectListener.onClickListener; onClick
            // itself changes no state.
            aspectOf.onClickListener(linkClosureAndJoinPoint);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // 原样抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void onClick_aroundBody0(EpidemicReportingPickerConfirmListener listener, View view, JoinPoint joinPoint) {
        // The text is set first because the branches below compare the TextView's text, not the
        // picker's selection; the cast means every picker item must be a CharSequence.
        listener.textView.setText((CharSequence) listener.picker.getSelectedItem());
        // Without a tag only the text changes, and the picker is still dismissed.
        if (listener.textView.getTag() != null) {
            // Each check below compares the same tag, so at most one block runs. For example,
            // picking 重点地区返并人员 here sets mPersionCode to "1" and shows mLinearLayout. Text
            // matching none of the four keeps the previous code and visibility.
            if ("0x11".equals(listener.textView.getTag().toString())) {
                if ("密接人员".equals(listener.textView.getText().toString())) {
                    listener.activity.mPersionCode = "0";
                    listener.activity.mLinearLayout.setVisibility(View.GONE);
                } else if ("重点地区返并人员".equals(listener.textView.getText().toString())) {
                    listener.activity.mPersionCode = "1";
                    listener.activity.mLinearLayout.setVisibility(View.VISIBLE);
                } else if ("省内返并人员".equals(listener.textView.getText().toString())) {
                    listener.activity.mPersionCode = "2";
                    listener.activity.mLinearLayout.setVisibility(View.VISIBLE);
                } else if ("其他".equals(listener.textView.getText().toString())) {
                    listener.activity.mPersionCode = "3";
                    listener.activity.mLinearLayout.setVisibility(View.GONE);
                }
            }
            // Only two states map; any other text keeps the previous mGeLZhtaiCode.
            if ("0x22".equals(listener.textView.getTag().toString())) {
                if ("隔离中".equals(listener.textView.getText().toString())) {
                    listener.activity.mGeLZhtaiCode = "0";
                } else if ("解除隔离".equals(listener.textView.getText().toString())) {
                    listener.activity.mGeLZhtaiCode = "1";
                }
            }
            // ll_fm is shown for 红色 or 黄色 and hidden only for 绿色; other text leaves both the code
            // and the visibility unchanged.
            if ("0x33".equals(listener.textView.getTag().toString())) {
                if ("红色".equals(listener.textView.getText().toString())) {
                    listener.activity.mJkmysCode = "0";
                    listener.activity.ll_fm.setVisibility(View.VISIBLE);
                } else if ("黄色".equals(listener.textView.getText().toString())) {
                    listener.activity.mJkmysCode = "1";
                    listener.activity.ll_fm.setVisibility(View.VISIBLE);
                } else if ("绿色".equals(listener.textView.getText().toString())) {
                    listener.activity.mJkmysCode = "2";
                    listener.activity.ll_fm.setVisibility(View.GONE);
                }
            }
        }
        listener.picker.dismiss();
    }
}
