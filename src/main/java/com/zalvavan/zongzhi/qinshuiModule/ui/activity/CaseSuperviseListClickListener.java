/*
 * Opens SuperviseListActivity for the CaseDetailsActivity this listener was built with, passing
 * that activity's mid, but only by way of AspectListener. onClick builds a join point from the
 * static part and gives the aspect's click handler a closure over this listener, the view and the
 * join point, whose run ends in onClickBody.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CaseSuperviseListClickListener implements View.OnClickListener{

    final CaseDetailsActivity outer;


    CaseSuperviseListClickListener(final CaseDetailsActivity outer) {
        this.outer = outer;
    }

    /**
     * Null until the static initializer calls preClinit; onClick needs it set to build its join
     * point.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    private static void preClinit() {
        Factory eventFactory = new Factory("CaseDetailsActivity.java", CaseSuperviseListClickListener.class);
        joinPoint = eventFactory.makeSJP("method-execution", eventFactory.makeMethodSig("1", "onClick",
                "com.zalvavan.zongzhi.qinshuiModule.ui.activity.CaseDetailsActivity$1", "android.view.View", "v", "", "void"), 355);
    }


    @Override
    public void onClick(View v) {
        try {
            JoinPoint p = Factory.makeJP(joinPoint, this, this, v);
            AspectListener aspectOf = AspectListener.aspectOf();
            // The closure reads this array by index, so the order this, view, join point must
            // stay.
            Object[] os = new Object[]{this, v, p};
            aspectOf.onClickListener(new CaseSuperviseListClickListenerAjcClosure1(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static final void onClickBody(com.zalvavan.zongzhi.qinshuiModule.ui.activity.CaseSuperviseListClickListener o, View v1, JoinPoint joinPoint) {
        SuperviseListActivity.startActivity(o.outer, o.outer.mid);
    }

    // Rethrows any throwable unchecked, so the advice's checked exceptions pass through onClick.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        preClinit();
    }
}
