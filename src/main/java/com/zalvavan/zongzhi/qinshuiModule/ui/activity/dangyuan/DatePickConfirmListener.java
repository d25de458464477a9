/*
 * Confirms a date chosen in the wheel picker by writing it into the target text view and closing
 * the picker. onClick does not do this itself: it builds an AspectJ join point and a closure
 * carrying itself, the view and that point, and hands the closure to the shared click aspect,
 * which reaches performClick through the closure's run.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.dangyuan;

import android.view.View;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DatePickConfirmListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint(){
        Factory factory = new Factory("PartyMemberActivity.java", DatePickConfirmListener.class);
        // Built once when the class loads, and each click reuses this static part to make its join
        // point.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.activity.dangyuan.PartyMemberActivity$8", "android.view.View", "v", "", "void"), 630);
    }
    final PartyMemberActivity activity;
    final TextView textView;
    final DatePicker datePicker;

    DatePickConfirmListener(final PartyMemberActivity activity, final TextView textView,
                            final DatePicker datePicker) {
        this.activity = activity;
        this.textView = textView;
        this.datePicker = datePicker;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            AspectListener.aspectOf().onClickListener(new DatePickConfirmClosure(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets any Throwable from the advice, checked ones included, leave onClick
            // unwrapped, because the cast to T is unchecked and the caller sees only a
            // RuntimeException return type.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void performClick(DatePickConfirmListener outer, View v, JoinPoint jp) {
        // Joins the selected year, month and day with hyphens, and this is the text initDataPick
        // parses to preselect the wheels when the picker reopens.
        outer.textView.setText(outer.datePicker.getSelectedYear() + "-" + outer.datePicker.getSelectedMonth() + "-" + outer.datePicker.getSelectedDay());
        outer.datePicker.dismiss();
    }
}
