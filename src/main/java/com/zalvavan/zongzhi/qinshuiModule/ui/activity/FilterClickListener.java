/*
 * Builds and shows the filter dialog when the toolbar's filter icon is tapped, with the body run
 * through AspectListener's click advice by way of FilterClickListenerClosure. The body wires the
 * dialog's two radio groups so they write the activity's status and level fields at once. It
 * points the activity's start and end date fields at this dialog's text views, attaches the
 * confirm listener to btn_ok and stores the dialog on the activity. Each listener it creates holds
 * this FilterClickListener and reaches the activity through it.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FilterClickListener implements View.OnClickListener {
    /**
     * Activity whose filter fields, date views and dialog reference this listener and its child
     * listeners read and write.
     */
    final ResultCheckListActivity activity;

    FilterClickListener(ResultCheckListActivity activity) {
        this.activity = activity;
    }

    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ResultCheckListActivity.java", FilterClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.activity.FilterClickListener", "android.view.View", "v", "", "void"), 105);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            // The array order listener, view, join point must match the casts in
            // FilterClickListenerClosure.run.
            AspectListener.aspectOf().onClickListener(new FilterClickListenerClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void onClick_aroundBody0(FilterClickListener clickListener, View v, JoinPoint joinPoint) {
        // Each opening restores the default status and level and inflates a fresh layout. The
        // activity's date field references are then replaced with this dialog's views. Closing
        // the dialog without confirming puts the status and level back.
        final String oldShzt = clickListener.activity.shzt;
        final String oldZzzxjb = clickListener.activity.zzzxjb;
        // The earlier values are kept in final locals, so the cancel listener below can still
        // restore them after this method has returned.
        clickListener.activity.shzt = "";
        clickListener.activity.zzzxjb = "xianBiaoQId";
        LayoutInflater inflater = LayoutInflater.from(clickListener.activity);
        // A null parent is passed because the AlertDialog supplies the container through setView.
        View layout = inflater.inflate(R.layout.result_check_dialog_layout,
                null, false);
        RadioGroup rg2 = layout.findViewById(R.id.rg2);
        // The radio listeners write into the activity as soon as a button is checked, so the
        // fields hold the pending choice while the dialog is open.
        rg2.setOnCheckedChangeListener(new ZzzxCheckedChangeListener(clickListener));
        RadioGroup rg1 = layout.findViewById(R.id.rg1);
        rg1.setOnCheckedChangeListener(new ShztCheckedChangeListener(clickListener));
        // Reassigned on each opening so that the date listeners and initDataPick work on this
        // dialog's views, not on those of an earlier dialog.
        clickListener.activity.txtStartMonth = layout.findViewById(R.id.txt_start_date);
        clickListener.activity.txtStartMonth.setOnClickListener(new StartDateClickListener(clickListener));
        clickListener.activity.txtEndMonth = layout.findViewById(R.id.txt_end_date);
        clickListener.activity.txtEndMonth.setOnClickListener(new EndDateClickListener(clickListener));
        layout.findViewById(R.id.btn_ok).setOnClickListener(new ResultCheckConfirmClickListener(clickListener));
        clickListener.activity.dialog = new AlertDialog.Builder(clickListener.activity).setView(layout)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        clickListener.activity.shzt = oldShzt;
                        clickListener.activity.zzzxjb = oldZzzxjb;
                    }
                }).create();
        // A transparent window background leaves the visible frame to the inflated layout.
        clickListener.activity.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        clickListener.activity.dialog.show();
    }
}
