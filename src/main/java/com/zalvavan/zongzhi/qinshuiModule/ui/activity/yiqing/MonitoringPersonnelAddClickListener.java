/*
 * Handles the toolbar's right-text click in MonitoringPersonnelActivity by opening
 * DailyMonitoringActivity with only the activity's Renid. The click is wrapped in an AspectJ join
 * point and passed to AspectListener's onClickListener advice inside a closure. The navigation
 * itself is in onClick_aroundBody0, and it runs when the advice proceeds with that closure.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing;

import android.content.Intent;
import android.view.View;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MonitoringPersonnelAddClickListener implements View.OnClickListener {
    /**
     * Built once by the static initializer and shared by every instance; each click creates a
     * fresh join point from it.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final MonitoringPersonnelActivity activity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MonitoringPersonnelActivity.java", MonitoringPersonnelAddClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing.MonitoringPersonnelActivity$1",
                        "android.view.View", "v", "", "void"), 86);
    }

    MonitoringPersonnelAddClickListener(final MonitoringPersonnelActivity activity) {
        this.activity = activity;
    }

    /**
     * Static, with the listener passed in explicitly, so the closure can call it from its saved
     * state array without holding an instance.
     */
    static final void onClick_aroundBody0(MonitoringPersonnelAddClickListener clickListener, View view, JoinPoint point) {
        Intent intent = new Intent(clickListener.activity, DailyMonitoringActivity.class);
        intent.putExtra("Renid", clickListener.activity.mRenid);
        clickListener.activity.startActivity(intent);
    }

    // the click is routed through the AspectListener around-advice before the body runs
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            AspectListener aspectListener = AspectListener.aspectOf();
            // The element order here must match the casts in MonitoringPersonnelAddClickListenerAjcClosure1.run.
            Object[] state = {this, v, point};
            aspectListener.onClickListener(new MonitoringPersonnelAddClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast lets a checked Throwable leave onClick, which declares none; since the
     * cast is erased, the original exception propagates unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
