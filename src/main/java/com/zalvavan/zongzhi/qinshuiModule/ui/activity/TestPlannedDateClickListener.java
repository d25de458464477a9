/*
 * Hands each click on its view to the AspectListener aspect's onClickListener advice as an around
 * join point. The static part the join point needs is created once when the class initializes.
 * onClick wraps the listener, view and join point in a closure. The closure reaches
 * onClick_aroundBody0, which has no statements, only if the advice proceeds. A throwable raised by
 * the advice is rethrown as is, without wrapping.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TestPlannedDateClickListener implements View.OnClickListener {
    final TestActivity activity;

    TestPlannedDateClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // The listener serves as both this and target and v as the argument; ajc$tjp_0 has
            // been set by the static initializer before this can run.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0,this,this, v);
            AspectListener aspectOf = AspectListener.aspectOf();
            // Packed in the order TestPlannedDateClickListenerAjcClosure1.run reads them: state[0] listener,
            // state[1] view, state[2] join point.
            Object[] state = new Object[]{this,v,joinPoint};
            aspectOf.onClickListener(new com.zalvavan.zongzhi.qinshuiModule.ui.activity.TestPlannedDateClickListenerAjcClosure1(state).
                   linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

    }

    /**
     * One static part for all instances, filled in by ajc$preClinit during class initialization.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static  void ajc$preClinit() {
        Factory factory = new Factory("TestActivity.java", TestPlannedDateClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.activity.TestActivity$2", "android.view.View", "v", "", "void"), 93);
    }

    static final void onClick_aroundBody0(TestPlannedDateClickListener listener, View v, JoinPoint session) {
        // 计划完成日期

    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because the cast to T is erased, no check happens here and the caught throwable is
        // rethrown untouched; the declared return type exists only so the caller can write throw.
        throw (T) thrown;
    }
}
