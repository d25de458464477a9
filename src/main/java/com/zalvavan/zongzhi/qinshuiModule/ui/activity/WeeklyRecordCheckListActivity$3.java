package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Confirm button in the picker footer. It holds the picker and the TextView that shows the chosen
 * month.
 */
class WeeklyRecordCheckListActivity$3 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final WeeklyRecordCheckListActivity activity;
    final DatePicker val$picker;
    final TextView val$textView;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("WeeklyRecordCheckListActivity.java", WeeklyRecordCheckListActivity$3.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.activity.WeeklyRecordCheckListActivity$3", "android.view.View", "v", "", "void"), 255);
    }

    WeeklyRecordCheckListActivity$3(WeeklyRecordCheckListActivity this$0, DatePicker datePicker, TextView textView) {
        this.activity = this$0;
        this.val$picker = datePicker;
        this.val$textView = textView;
    }

    public void onClick(View view) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view);
            AspectListener aspectOf = AspectListener.aspectOf();
            aspectOf.onClickListener(new WeeklyRecordCheckListActivity$3$AjcClosure1(new Object[]{this, view, makeJP}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Rethrows any Throwable unchanged, so checked exceptions pass without wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x0) throws T {
        throw (T) x0;
    }

    /**
     * Only selectYear/selectMonth and the label change here. The list is not requested until OK is
     * pressed in the filter dialog. The label uses the format "year年month月".
     */
    static final void onClick_aroundBody0(WeeklyRecordCheckListActivity$3 ajc$this, View view, JoinPoint joinPoint) {
        ajc$this.activity.selectYear = ajc$this.val$picker.getSelectedYear();
        ajc$this.activity.selectMonth = ajc$this.val$picker.getSelectedMonth();
        ajc$this.val$textView.setText(ajc$this.activity.selectYear + "年" + ajc$this.activity.selectMonth + "月");
        ajc$this.val$picker.dismiss();
    }
}
