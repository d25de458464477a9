/*
 * Dismisses a WeeklyRecordListActivity.CustomDatePicker and then calls its onSubmit when clicked,
 * once the AspectListener aspect has the click as an around join point and proceeds. The static
 * part used for every join point is built once when the class initializes. Throwables from the
 * advice pass through rethrow unchanged.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class WeeklyRecordPickerSubmitListener implements View.OnClickListener {
    /**
     * Must keep its null initializer above the static block, because static initializers run in
     * source order and a later null would overwrite the static part.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final WeeklyRecordListActivity.CustomDatePicker picker;

    static final void onClick_aroundBody0(
            final WeeklyRecordPickerSubmitListener listener,
            final View v,
            final JoinPoint joinPoint) {
        // Dismissal comes first, so onSubmit is called on a picker that is already closed.
        listener.picker.dismiss();
        listener.picker.onSubmit();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            AspectListener.aspectOf().onClickListener(new WeeklyRecordPickerSubmitListenerAjcClosure1(new Object[]{
                    this,
                    v,
                    joinPoint})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked Throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so the original throwable is thrown; the return type
        // just lets callers write throw.
        throw (T) thrown;
    }

    static {
        WeeklyRecordPickerSubmitListener.ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("WeeklyRecordListActivity.java", WeeklyRecordPickerSubmitListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.activity.WeeklyRecordListActivity$CustomDatePicker$2", "android.view.View", "v", "", "void"), 396);
    }

    WeeklyRecordPickerSubmitListener(final WeeklyRecordListActivity.CustomDatePicker picker) {
        super();
        this.picker = picker;
    }
}
