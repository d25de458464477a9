/*
 * Opens LocationPunchHistoryActivity, passing the owning LocationPunchActivity, when a view is
 * clicked. The static block fills joinPointStaticPart once. Each onClick makes a JoinPoint from
 * it, wraps listener, view and join point in LocationPunchHistoryClickListenerAjcClosure1 and
 * hands the linked closure to the AspectListener aspect. That aspect reaches onClickBody only by
 * proceeding.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LocationPunchHistoryClickListener implements View.OnClickListener {
    /**
     * The static block below runs after this null initializer because static initializers run in
     * textual order. Reversing them would leave the static part null for every JoinPoint.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;

    final  LocationPunchActivity outer;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("LocationPunchActivity.java", LocationPunchHistoryClickListener.class);
        joinPointStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.activity.LocationPunchActivity$1", "android.view.View", "v", "", "void"), 153);
    }

    LocationPunchHistoryClickListener(final LocationPunchActivity activity) {
        this.outer = activity;
    }

    static final void onClickBody(final LocationPunchHistoryClickListener listener, View view, JoinPoint joinPoint) {

        LocationPunchHistoryActivity.startActivity(listener.outer);
    }

    @Override
    public void onClick(View v) {
        // The click is handed to the aspect, which runs onClickBody through the closure
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            AspectListener aspectListener = AspectListener.aspectOf();
            Object[] args = new Object[]{this, v, joinPoint};
            aspectListener.onClickListener(new LocationPunchHistoryClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything the advice throws, checked or not, leaves onClick unwrapped and undeclared.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
