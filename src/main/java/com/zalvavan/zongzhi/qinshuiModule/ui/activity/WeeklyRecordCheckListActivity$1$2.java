package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click on the month text in the filter dialog. It is routed through AspectListener, and the body
 * runs only when the closure is run.
 */
class WeeklyRecordCheckListActivity$1$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final WeeklyRecordCheckListActivity$1 parent;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("WeeklyRecordCheckListActivity.java", WeeklyRecordCheckListActivity$1$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.activity.WeeklyRecordCheckListActivity$1$2", "android.view.View", "v", "", "void"), 111);
    }

    WeeklyRecordCheckListActivity$1$2(WeeklyRecordCheckListActivity$1 this$0) {
        this.parent = this$0;
    }

    public void onClick(View v) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
            AspectListener aspectOf = AspectListener.aspectOf();
            aspectOf.onClickListener(new WeeklyRecordCheckListActivity$1$2$AjcClosure1(new Object[]{this, v, makeJP}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Rethrows any Throwable unchanged. Because T is erased, checked exceptions pass through
     * without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x0) throws T {
        throw (T) x0;
    }

    /**
     * Picker range runs from January 1900 up to the month the screen was created. The initial
     * selection is the current filter. Integer.valueOf needs these strings to be numeric, or it
     * throws.
     */
    static final void onClick_aroundBody0(WeeklyRecordCheckListActivity$1$2 ajc$this, View v, JoinPoint joinPoint) {
        WeeklyRecordCheckListActivity$1$2 weeklyRecordCheckListActivity$1$2 = ajc$this;
        weeklyRecordCheckListActivity$1$2.parent.activity.initDataPick(weeklyRecordCheckListActivity$1$2.parent.activity.txtMonth, 1900, 1, Integer.valueOf(weeklyRecordCheckListActivity$1$2.parent.activity.year), Integer.valueOf(weeklyRecordCheckListActivity$1$2.parent.activity.month), Integer.valueOf(weeklyRecordCheckListActivity$1$2.parent.activity.selectYear), Integer.valueOf(weeklyRecordCheckListActivity$1$2.parent.activity.selectMonth));
    }
}
