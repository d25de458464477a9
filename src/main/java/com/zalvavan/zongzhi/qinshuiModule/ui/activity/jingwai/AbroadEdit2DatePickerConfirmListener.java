/*
 * Fills a TextView with the date chosen in a DatePicker and closes the picker on click. onClick
 * does not write the text itself. It builds an AspectJ join point and passes AspectListener's
 * onClickListener advice a closure holding this listener, the view and the join point, while
 * onClickBody holds the actual work.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai;

import android.view.View;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AbroadEdit2DatePickerConfirmListener implements View.OnClickListener {

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final AbroadEdit2Activity activity;
    final DatePicker datepicker;
    final TextView textView;

    AbroadEdit2DatePickerConfirmListener(AbroadEdit2Activity activity, TextView textView, DatePicker
            datepicker) {
        this.activity = activity;
        this.textView = textView;
        this.datepicker = datepicker;
    }

    static final /* synthetic */ void onClickBody(AbroadEdit2DatePickerConfirmListener clickListener, View v,
                                                  JoinPoint point) {
        // Joins the picker's selected year, month and day with hyphens in that order, using the
        // values unchanged, so returned values 2021, 3 and 9 give "2021-3-9".
        clickListener.textView.setText(clickListener.datepicker.getSelectedYear() + "-" + clickListener.datepicker.getSelectedMonth() +
                "-" + clickListener.datepicker.getSelectedDay());
        clickListener.datepicker.dismiss();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0
                    , this, this, v);
            AspectListener.aspectOf().onClickListener(new AbroadEdit2DatePickerConfirmListenerAjcClosure1(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred at the call site, so checked throwables leave onClick without being
        // wrapped or declared. The RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AbroadEdit2Activity" +
                ".java", AbroadEdit2DatePickerConfirmListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai.AbroadEdit2Activity$11", "android" +
                        ".view.View", "v", "", "void"), 1406);
    }

    static {
        // Runs once when the class loads, so ajc$tjp_0 is set before any onClick builds a join
        // point from it.
        ajc$preClinit();
    }
}
