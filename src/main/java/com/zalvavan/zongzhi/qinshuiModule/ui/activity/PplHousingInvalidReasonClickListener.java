/*
 * Shows PplHousingRecordDetailsActivity's invalid-reason dialog with the reason given at
 * construction, so every click on the same listener shows that same text. onClick builds a
 * JoinPoint from the static part and wraps it with the listener and view in
 * PplHousingInvalidReasonClickListenerAjcClosure1. It passes that closure to the AspectListener
 * aspect, and onClickAroundBody runs only if the advice proceeds.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PplHousingInvalidReasonClickListener implements View.OnClickListener {
    /**
     * Has no initializer, so only ajc$preClinit, called from the static block, assigns it. The
     * block's position in the class therefore does not matter.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    final PplHousingRecordDetailsActivity activity;
    final String invalidReason;

    private static void ajc$preClinit() {
        Factory factory = new Factory("PplHousingRecordDetailsActivity.java", PplHousingInvalidReasonClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.activity.PplHousingRecordDetailsActivity$1", "android.view.View", "v", "", "void"), 97);
    }

    PplHousingInvalidReasonClickListener(PplHousingRecordDetailsActivity activity, String invalidReason) {
        this.activity = activity;
        this.invalidReason = invalidReason;
    }

    static final void onClickAroundBody(PplHousingInvalidReasonClickListener listener, View v, JoinPoint joinPoint) {
        listener.activity.showInvalidReasonDialog(listener.invalidReason);
    }

    static {
        ajc$preClinit();
    }

    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            AspectListener listener = AspectListener.aspectOf();
            Object[] args = new Object[]{this, v, joinPoint};
            // The order listener, view, join point is the order the closure's run casts the array
            // back in.
            listener.onClickListener(new PplHousingInvalidReasonClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
