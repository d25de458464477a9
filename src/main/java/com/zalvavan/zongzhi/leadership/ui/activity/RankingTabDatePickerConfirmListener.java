/*
 * Confirms the ranking screen's date picker. It writes the chosen year and month into the given
 * TextView, closes the picker and asks the activity to send the date. As with the calendar
 * listener, onClick builds a join point for itself and hands AspectListener a closure. Running
 * that closure calls onClick_aroundBody0 with this listener and the view.
 */
package com.zalvavan.zongzhi.leadership.ui.activity;

import android.view.View;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RankingTabDatePickerConfirmListener implements View.OnClickListener {
    /**
     * Set once by ajc$preClinit in the static initializer, before any click is handled.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0 = null;
    final RankingTabActivity activity;
    final TextView textView;
    final DatePicker datepicker;

    RankingTabDatePickerConfirmListener(final RankingTabActivity activity, final TextView textView, final DatePicker datepicker) {
        this.activity = activity;
        this.textView = textView;
        this.datepicker = datepicker;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("RankingTabActivity.java", RankingTabDatePickerConfirmListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.leadership.ui.activity.RankingTabActivity$2", "android.view.View", "v", "", "void"), 289);
    }

    static final void onClick_aroundBody0(RankingTabDatePickerConfirmListener listener, View view, JoinPoint joinPoint) {
        // The year and month are joined into one text. For example, "2024" and "03" give "202403",
        // the shape RankingTabDateCallback splits back into year and month.
        listener.textView.setText(listener.datepicker.getSelectedYear() + listener.datepicker.getSelectedMonth());
        listener.datepicker.dismiss();
        // sendDate is called last, after the label already holds the new value and the picker is
        // closed.
        listener.activity.sendDate();
    }

    static {
        ajc$preClinit();
    }

    @Override
    public void onClick(View v) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            AspectListener aspect = AspectListener.aspectOf();
            Object[] args = new Object[]{this, v, joinPoint};
            aspect.onClickListener(new RankingTabDatePickerConfirmListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked throwables from the aspect without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
