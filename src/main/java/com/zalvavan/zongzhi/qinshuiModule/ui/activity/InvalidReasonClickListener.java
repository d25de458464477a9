/*
 * Handles taps on the activity's toolbar image by passing each click through AspectListener before
 * the real body runs. onClick builds a join point from the static part set up once in the class
 * initializer and wraps listener, view and join point in an InvalidReasonClickClosure. When the
 * aspect proceeds, the closure calls onClickAroundBody0, which asks the owning activity to show
 * the stored reason.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class InvalidReasonClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickJoinPoint = null;

    private final String invalidReason;
    private final PplHousingRecordDetails2Activity outer;

    static {
        initJoinPoints();
    }

    InvalidReasonClickListener(PplHousingRecordDetails2Activity outer, String invalidReason) {
        this.outer = outer;
        this.invalidReason = invalidReason;
    }

    static final void onClickAroundBody0(InvalidReasonClickListener listener, View v, JoinPoint joinPoint) {
        listener.outer.showInvalidReasonDialog(listener.invalidReason);
    }

    // The click body runs through the AspectListener around-advice
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            AspectListener aspect = AspectListener.aspectOf();
            // The order is fixed: InvalidReasonClickClosure.run casts indexes 0, 1 and 2 back to
            // exactly these types.
            Object[] state = new Object[]{this, v, joinPoint};
            InvalidReasonClickClosure closure = new InvalidReasonClickClosure(state);
            aspect.onClickListener(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PplHousingRecordDetails2Activity.java", InvalidReasonClickListener.class);
        onClickJoinPoint = factory.makeSJP(
                JoinPoint.METHOD_EXECUTION,
                factory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.zalvavan.zongzhi.qinshuiModule.ui.activity.PplHousingRecordDetails2Activity$1",
                        "android.view.View",
                        "v",
                        "",
                        "void"
                ),
                95
        );
    }
}
