/*
 * Writes the date chosen in a DatePicker into a TextView as year-month-day, then closes the
 * picker. onClick does not run that body itself. It builds a join point, puts this listener, the
 * view and the join point into a closure, and passes it to AspectListener.onClickListener. The
 * date is written only if that call runs the closure.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.fragment;

import android.view.View;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Confirm-button listener for initDataPick. onClick does not write the date itself. It hands
 * onClick_aroundBody0 to AspectListener.onClickListener, wrapped in
 * DangYuanDatePickerConfirmListenerAjcClosure1.
 */
class DangYuanDatePickerConfirmListener implements View.OnClickListener {
    /**
     * Set once from the static initializer before any click; every click's join point is built
     * from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final DangYuanFragment fragment;
    final TextView textView;
    final DatePicker datePicker;

    static {
        DangYuanDatePickerConfirmListener.ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DangYuanFragment.java", DangYuanDatePickerConfirmListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.fragment.DangYuanFragment$2", "android.view.View", "v", "", "void"), 401);
    }

    DangYuanDatePickerConfirmListener(final DangYuanFragment fragment, final TextView textView, final DatePicker datePicker) {
        this.fragment = fragment;
        this.textView = textView;
        this.datePicker = datePicker;
    }

    static final void onClick_aroundBody0(DangYuanDatePickerConfirmListener clickListener, View v, JoinPoint joinPoint) {
        // Joins the picker's year, month and day with "-" exactly as the picker returns them.
        clickListener.textView.setText(clickListener.datePicker.getSelectedYear() + "-" + clickListener.datePicker.getSelectedMonth() + "-" + clickListener.datePicker.getSelectedDay());
        clickListener.datePicker.dismiss();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        try {
            // The join point records this listener as both this and target, with the clicked view
            // as its only argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            AspectListener aspectListener = AspectListener.aspectOf();
            // The state order (listener, view, join point) must match the casts in the closure's
            // run method, or the click fails with a ClassCastException.
            aspectListener.onClickListener(new DangYuanDatePickerConfirmListenerAjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect, checked ones included, is rethrown unchanged, since
            // onClick cannot declare them.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
