/*
 * Opens the filter dialog of the weekly record check list when its view is clicked, after handing
 * the click to the AspectListener aspect as an around join point. onClick_aroundBody0, reached
 * only if the advice proceeds, inflates the dialog and stores its month TextView and the dialog
 * itself on the activity. It wires the status radio group, month field and OK button to sibling
 * listeners that reach the activity through this listener. Cancelling restores the status filter
 * from before the dialog opened.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class WeeklyRecordCheckFilterClickListener implements View.OnClickListener {
    /**
     * Static initializers run in source order, so this null assignment must stay above the static
     * block; moved below it, it would wipe out the static part.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final WeeklyRecordCheckListActivity activity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("WeeklyRecordCheckListActivity.java", WeeklyRecordCheckFilterClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.activity.WeeklyRecordCheckListActivity$1", "android.view.View", "v", "", "void"), 84);
    }

    WeeklyRecordCheckFilterClickListener(WeeklyRecordCheckListActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            AspectListener aspectOf = AspectListener.aspectOf();
            aspectOf.onClickListener(new WeeklyRecordCheckFilterClickListenerAjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void onClick_aroundBody0(WeeklyRecordCheckFilterClickListener ajc$this, View v, JoinPoint joinPoint) {
        // Closing the dialog without confirming puts the status back.
        final String oldShzt = ajc$this.activity.shzt;
        // The dialog opens with an empty status, the same value the rb7 choice sets, whatever
        // filter was active.
        ajc$this.activity.shzt = "";
        View view = LayoutInflater.from(ajc$this.activity).inflate(R.layout.zcxc_dialog_layout, null, false);
        ((RadioGroup) view.findViewById(R.id.rg1)).setOnCheckedChangeListener(new WeeklyRecordCheckStatusChangeListener(ajc$this));
        // Kept on the activity so WeeklyRecordCheckMonthClickListener can pass it to initDataPick.
        ajc$this.activity.txtMonth = (TextView) view.findViewById(R.id.txt_month);
        // The numbers are joined with no padding, so a selectMonth of 3 shows as 3月 after the year
        // and 年.
        ajc$this.activity.txtMonth.setText(ajc$this.activity.selectYear + "年" + ajc$this.activity.selectMonth + "月");
        ajc$this.activity.txtMonth.setOnClickListener(new WeeklyRecordCheckMonthClickListener(ajc$this));
        view.findViewById(R.id.btn_ok).setOnClickListener(new WeeklyRecordCheckFilterConfirmListener(ajc$this));
        ajc$this.activity.dialog = new AlertDialog.Builder(ajc$this.activity).setView(view)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        // Only shzt is rolled back; a month chosen while the dialog was open stays
                        // in selectYear and selectMonth.
                        ajc$this.activity.shzt = oldShzt;
                    }
                }).create();
        ajc$this.activity.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ajc$this.activity.dialog.show();
    }
}
