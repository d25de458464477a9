/*
 * Opens the month picker from the filter dialog's month field, after the click passes to the
 * AspectListener aspect as an around join point. The body reaches the activity through the parent
 * filter listener. It calls initDataPick with the month TextView the parent stored, the fixed
 * values 1900 and 1, the activity's year and month, and the selected year and month.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class WeeklyRecordCheckMonthClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * The filter-dialog listener that created this one; all activity state is read through it.
     */
    final WeeklyRecordCheckFilterClickListener parent;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("WeeklyRecordCheckListActivity.java", WeeklyRecordCheckMonthClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.activity.WeeklyRecordCheckListActivity$1$2", "android.view.View", "v", "", "void"), 111);
    }

    WeeklyRecordCheckMonthClickListener(WeeklyRecordCheckFilterClickListener parent) {
        this.parent = parent;
    }

    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            AspectListener aspectOf = AspectListener.aspectOf();
            aspectOf.onClickListener(new WeeklyRecordCheckMonthClickListenerAjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void onClick_aroundBody0(WeeklyRecordCheckMonthClickListener ajc$this, View v, JoinPoint joinPoint) {
        WeeklyRecordCheckMonthClickListener listener = ajc$this;
        // txtMonth is assigned by the parent before it attaches this listener, so a click here
        // passes the current dialog's month field.
        listener.parent.activity.initDataPick(listener.parent.activity.txtMonth, 1900, 1, Integer.valueOf(listener.parent.activity.year), Integer.valueOf(listener.parent.activity.month), Integer.valueOf(listener.parent.activity.selectYear), Integer.valueOf(listener.parent.activity.selectMonth));
    }
}
