/*
 * Opens a date picker for the end-date field of the filter dialog. A click goes through
 * AspectListener's click advice by way of an EndDateClickListenerClosure, and the body runs in
 * onClick_aroundBody0. The body reaches the activity through the FilterClickListener that created
 * this listener. It therefore uses whichever txtEndMonth view the most recent filter dialog
 * installed.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class EndDateClickListener implements View.OnClickListener {
    final FilterClickListener filterListener;

    EndDateClickListener(FilterClickListener filterListener) {
        this.filterListener = filterListener;
    }

    /**
     * Static description of onClick's execution, created once when the class loads and reused for
     * every join point.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ResultCheckListActivity.java", EndDateClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.activity.EndDateClickListener", "android.view.View", "v", "", "void"), 156);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            // The closure's state array must keep the order listener, view, join point that
            // EndDateClickListenerClosure.run reads.
            AspectListener.aspectOf().onClickListener(new EndDateClickListenerClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Lets any throwable from the advice escape onClick unchanged, without wrapping it.
            throw rethrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void onClick_aroundBody0(EndDateClickListener endDateClickListener, View v, JoinPoint joinPoint) {
        // The range runs from year 1900, month 1, day 1 up to today's parts in year1, month1 and
        // day1. The start selection is selectYear1, selectMonth1 and selectDay1 unless the field
        // already holds a parseable date. Integer.valueOf accepts the zero-padded strings, so a
        // month of "03" becomes 3.
        endDateClickListener.filterListener.activity.initDataPick(endDateClickListener.filterListener.activity.txtEndMonth, 1900, 1, 1, Integer.valueOf(endDateClickListener.filterListener.activity.year1), Integer.valueOf(endDateClickListener.filterListener.activity.month1), Integer.valueOf(endDateClickListener.filterListener.activity.day1), Integer.valueOf(endDateClickListener.filterListener.activity.selectYear1), Integer.valueOf(endDateClickListener.filterListener.activity.selectMonth1), Integer.valueOf(endDateClickListener.filterListener.activity.selectDay1));
    }
}
