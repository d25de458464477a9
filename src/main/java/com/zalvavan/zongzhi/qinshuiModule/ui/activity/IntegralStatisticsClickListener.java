/*
 * Opens IntegralStatisticsActivity from a PerformanceIntegralActivity click, using that activity's
 * mContext. onClick builds a JoinPoint from the static part prepared in the class's static block.
 * It bundles that JoinPoint with the listener and view into
 * IntegralStatisticsClickListenerAjcClosure1 and passes the linked closure to the AspectListener
 * aspect. onClick_aroundBody0 does the navigation only when the advice proceeds.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class IntegralStatisticsClickListener implements View.OnClickListener {
    final PerformanceIntegralActivity activity;
    /**
     * Assigned null here and then filled by ajc$preClinit from the static block further down. That
     * block must stay after this initializer, or this null would overwrite the static part.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private static
    void ajc$preClinit() {
        Factory factory = new Factory("PerformanceIntegralActivity.java", com.zalvavan.zongzhi.qinshuiModule.ui.activity.IntegralStatisticsClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.activity.PerformanceIntegralActivity$1", "android.view.View", "v", "", "void"), 98);
    }

    static final void onClick_aroundBody0(IntegralStatisticsClickListener listener, View view, JoinPoint joinPoint) {
        IntegralStatisticsActivity.startActivity(listener.activity.mContext);
    }

    // The click body runs through AspectListener's around advice
    @Override
    public void onClick( View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            AspectListener aspect = AspectListener.aspectOf();
            Object[] closureArgs = new Object[]{this, view, joinPoint};
            aspect.onClickListener(new IntegralStatisticsClickListenerAjcClosure1(closureArgs).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow never returns. Its RuntimeException return type only lets this line be
            // written as a throw statement.
            throw rethrow(thrown);
        }
    }

    IntegralStatisticsClickListener(PerformanceIntegralActivity activity) {
        this.activity = activity;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        ajc$preClinit();
    }
}
