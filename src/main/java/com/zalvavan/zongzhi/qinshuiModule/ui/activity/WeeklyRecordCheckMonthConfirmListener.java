/*
 * Commits a year and month from a DatePicker when its confirm view is clicked, after the click
 * passes through the AspectListener aspect as an around join point. The body copies the picker's
 * selected year and month into the activity's selectYear and selectMonth. It writes them to the
 * given TextView as year, 年, month, 月, then closes the picker.
 * WeeklyRecordCheckFilterClickListener's dialog shows this same pair, and its cancel listener does
 * not undo it.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class WeeklyRecordCheckMonthConfirmListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final WeeklyRecordCheckListActivity activity;
    /**
     * The picker whose selection is read and which is closed on confirm; fixed at construction
     * with the activity and text view.
     */
    final DatePicker picker;
    final TextView textView;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("WeeklyRecordCheckListActivity.java", WeeklyRecordCheckMonthConfirmListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.activity.WeeklyRecordCheckListActivity$3", "android.view.View", "v", "", "void"), 255);
    }

    WeeklyRecordCheckMonthConfirmListener(WeeklyRecordCheckListActivity activity, DatePicker datePicker, TextView textView) {
        this.activity = activity;
        this.picker = datePicker;
        this.textView = textView;
    }

    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            AspectListener aspectOf = AspectListener.aspectOf();
            aspectOf.onClickListener(new WeeklyRecordCheckMonthConfirmListenerAjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void onClick_aroundBody0(WeeklyRecordCheckMonthConfirmListener ajc$this, View view, JoinPoint joinPoint) {
        ajc$this.activity.selectYear = ajc$this.picker.getSelectedYear();
        ajc$this.activity.selectMonth = ajc$this.picker.getSelectedMonth();
        // Built from the activity fields just assigned, so the shown text matches the stored
        // selection.
        ajc$this.textView.setText(ajc$this.activity.selectYear + "年" + ajc$this.activity.selectMonth + "月");
        // Closed only after its selected values have been read.
        ajc$this.picker.dismiss();
    }
}
