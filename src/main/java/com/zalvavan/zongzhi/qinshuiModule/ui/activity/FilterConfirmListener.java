/*
 * Handles the filter dialog's confirm button by handing each click to AspectListener as an AspectJ
 * around-closure. When the advice proceeds, onClick_aroundBody0 closes the dialog and reapplies
 * the filter on the owning activity. The static join-point part is built once in the class
 * initializer and reused for every click.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Confirm button of the filter dialog; the click is routed through AspectListener.
 */
class FilterConfirmListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final TemporaryMissionActivity activity;

    static {
        ajc$preClinit();
    }

    FilterConfirmListener(TemporaryMissionActivity activity) {
        this.activity = activity;
    }

    /**
     * Dismisses before filtering, and reads the activity's mFilterDialog and mFilter as they are
     * at click time.
     */
    static final void onClick_aroundBody0(FilterConfirmListener listener, View view, JoinPoint point) {
        listener.activity.mFilterDialog.dismiss();
        listener.activity.onFilter();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("TemporaryMissionActivity.java", FilterConfirmListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.activity.TemporaryMissionActivity$1", "android.view.View", "view", "", "void"), 105);
    }

    @Override
    public void onClick(View view) {
        try {
            FilterConfirmAjcClosure1 closure = new FilterConfirmAjcClosure1(new Object[]{this, view, Factory.makeJP(ajc$tjp_0, this, this, view)});
            AspectListener.aspectOf().onClickListener(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
