/*
 * Closes a WeeklyRecordListActivity.CustomDatePicker and then calls its onAll when clicked, after
 * the AspectListener aspect receives the click as an around join point and proceeds. The join
 * point's static part is made once in the class initializer, which sits after the field it fills.
 * Failures from the advice are rethrown unchanged through rethrow.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class WeeklyRecordPickerAllClickListener implements View.OnClickListener {
    /**
     * The null initializer runs before the static block further down, since static initializers
     * run in source order; moving that block above this line would reset the field to null.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final WeeklyRecordListActivity.CustomDatePicker picker;

    static final void onClick_aroundBody0(
            final WeeklyRecordPickerAllClickListener listener,
            final View v,
            final JoinPoint joinPoint) {
        // The picker is dismissed before onAll is called, so onAll runs with the picker already
        // closed.
        listener.picker.dismiss();
        listener.picker.onAll();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            AspectListener.aspectOf().onClickListener(new WeeklyRecordPickerAllClickListenerAjcClosure1(new Object[]{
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
        // The unchecked cast is erased, so the caught throwable leaves as is; returning
        // RuntimeException only allows the throw rethrow(...) form.
        throw (T) thrown;
    }

    static {
        WeeklyRecordPickerAllClickListener.ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("WeeklyRecordListActivity.java", WeeklyRecordPickerAllClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.activity.WeeklyRecordListActivity$CustomDatePicker$1", "android.view.View", "v", "", "void"), 373);
    }

    WeeklyRecordPickerAllClickListener(final WeeklyRecordListActivity.CustomDatePicker picker) {
        super();
        this.picker = picker;
    }
}
