/*
 * Opens a date picker for the filter dialog's start-date field. A click goes through
 * AspectListener's click advice by way of a StartDateClickListenerClosure, and the body runs in
 * onClick_aroundBody0. The body reaches the activity through the owning FilterClickListener. It
 * therefore works on the txtStartMonth view that the latest filter dialog set.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class StartDateClickListener implements View.OnClickListener {
    final FilterClickListener filterListener;

    StartDateClickListener(FilterClickListener filterListener) {
        this.filterListener = filterListener;
    }

    /**
     * Join point description for onClick, created once by the static initializer and shared across
     * clicks.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ResultCheckListActivity.java", StartDateClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.activity.StartDateClickListener", "android.view.View", "v", "", "void"), 149);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            // The state array must stay in the order listener, view, join point to match
            // StartDateClickListenerClosure.run.
            AspectListener.aspectOf().onClickListener(new StartDateClickListenerClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any throwable from the advice is rethrown as is, without being wrapped.
            throw rethrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void onClick_aroundBody0(StartDateClickListener clickListener, View v, JoinPoint joinPoint) {
        // The range is from year 1900, month 1, day 1 to today's year1, month1 and day1, with the
        // wheels starting on selectYear1, selectMonth1 and selectDay1. initDataPick replaces that
        // start with the field's own date when the date parses. Integer.valueOf turns a padded day
        // such as "07" into 7.
        clickListener.filterListener.activity.initDataPick(clickListener.filterListener.activity.txtStartMonth, 1900, 1, 1, Integer.valueOf(clickListener.filterListener.activity.year1), Integer.valueOf(clickListener.filterListener.activity.month1), Integer.valueOf(clickListener.filterListener.activity.day1), Integer.valueOf(clickListener.filterListener.activity.selectYear1), Integer.valueOf(clickListener.filterListener.activity.selectMonth1), Integer.valueOf(clickListener.filterListener.activity.selectDay1));
    }
}
