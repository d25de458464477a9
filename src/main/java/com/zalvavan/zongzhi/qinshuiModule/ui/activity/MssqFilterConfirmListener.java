/*
 * Handles the filter dialog's OK button: it closes the dialog stored on MssqListActivity, resets
 * page to 1 and calls requestList, reaching the activity through MssqFilterClickListener.outer.
 * onClick sends the click through the AspectListener aspect with
 * MssqFilterConfirmListenerAjcClosure1, so onClick_aroundBody0 runs only when the advice proceeds.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MssqFilterConfirmListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final MssqFilterClickListener outer;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MssqListActivity.java", MssqFilterConfirmListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.zalvavan.zongzhi.qinshuiModule.ui.activity.MssqListActivity$1$2", "android.view.View", "view", "",
                "void"), 106);
    }

    MssqFilterConfirmListener(MssqFilterClickListener outer) {
        this.outer = outer;
    }

    // the click is handed to the aspect listener, which runs onClick_aroundBody0
    public void onClick(final View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            AspectListener listener = AspectListener.aspectOf();
            Object[] state = {this, view, joinPoint};
            listener.onClickListener(new MssqFilterConfirmListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onClick_aroundBody0(MssqFilterConfirmListener clickListener, View view, JoinPoint joinPoint) {
        // dismiss, unlike a cancel, does not fire the dialog's OnCancelListener, so the hfzt
        // chosen in the dialog stays in place for the request.
        clickListener.outer.outer.dialog.dismiss();
        // Reset before requestList so the new filter loads from the first page rather than the
        // page last reached.
        clickListener.outer.outer.page = 1;
        clickListener.outer.outer.requestList();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
