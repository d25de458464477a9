package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * OK button of the filter dialog. It applies the chosen filters by reloading the list.
 */
class WeeklyRecordCheckListActivity$1$3 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final WeeklyRecordCheckListActivity$1 parent;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("WeeklyRecordCheckListActivity.java", WeeklyRecordCheckListActivity$1$3.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.activity.WeeklyRecordCheckListActivity$1$3", "android.view.View", "view", "", "void"), 117);
    }

    WeeklyRecordCheckListActivity$1$3(WeeklyRecordCheckListActivity$1 this$0) {
        this.parent = this$0;
    }

    public void onClick(View view) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view);
            AspectListener aspectOf = AspectListener.aspectOf();
            aspectOf.onClickListener(new WeeklyRecordCheckListActivity$1$3$AjcClosure1(new Object[]{this, view, makeJP}).linkClosureAndJoinPoint(69648));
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
     * Resetting page to 1 before requesting makes the response replace the list rather than append
     * to a list built under the old filters.
     */
    static final void onClick_aroundBody0(WeeklyRecordCheckListActivity$1$3 ajc$this, View view, JoinPoint joinPoint) {
        ajc$this.parent.activity.dialog.dismiss();
        ajc$this.parent.activity.page = 1;
        ajc$this.parent.activity.requestList();
    }
}
