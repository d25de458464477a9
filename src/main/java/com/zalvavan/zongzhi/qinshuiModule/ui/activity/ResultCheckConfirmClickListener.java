/*
 * Applies the month range chosen in a filter dialog. It copies txtStartMonth and txtEndMonth into
 * startDate and endDate, closes the dialog, resets page to 1 and calls requestList on the activity
 * reached through FilterClickListener.activity. onClick passes itself, the view and a fresh
 * JoinPoint to ConfirmClickListenerClosure and hands that to the AspectListener aspect, so
 * onClick_aroundBody0 runs only when the advice proceeds.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ResultCheckConfirmClickListener implements View.OnClickListener {
    final FilterClickListener filterListener;

    ResultCheckConfirmClickListener(FilterClickListener filterListener) {
        this.filterListener = filterListener;
    }

    /**
     * Initialized to null before the static block below sets it, since static initializers run in
     * textual order. The block must stay after this field.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ResultCheckListActivity.java", ResultCheckConfirmClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.activity.ResultCheckConfirmClickListener", "android.view.View", "view", "", "void"), 162);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            AspectListener.aspectOf().onClickListener(new ConfirmClickListenerClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void onClick_aroundBody0(ResultCheckConfirmClickListener clickListener, View v, JoinPoint joinPoint) {
        // Both dates are copied before requestList, so anything reading startDate or endDate
        // during that call sees the text shown now. The text is taken as is, empty or not.
        clickListener.filterListener.activity.startDate = clickListener.filterListener.activity.txtStartMonth.getText().toString();
        clickListener.filterListener.activity.endDate = clickListener.filterListener.activity.txtEndMonth.getText().toString();
        clickListener.filterListener.activity.dialog.dismiss();
        // Reset so the new range loads from the first page.
        clickListener.filterListener.activity.page = 1;
        clickListener.filterListener.activity.requestList();
    }
}
