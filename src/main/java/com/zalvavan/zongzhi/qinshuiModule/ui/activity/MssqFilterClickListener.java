/*
 * Opens a filter dialog for MssqListActivity and keeps the chosen reply state in the activity's
 * hfzt field. onClick routes the click through the AspectListener aspect via
 * MssqFilterClickListenerAjcClosure1. onClick_aroundBody0 builds the dialog, stores it in the
 * activity's dialog field and shows it. Inside the dialog, MssqReplyStatusChangeListener updates
 * hfzt as radio buttons are checked, and MssqFilterConfirmListener dismisses the dialog and
 * reloads from page 1.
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

class MssqFilterClickListener implements View.OnClickListener {
    /**
     * Filled by ajc$preClinit from the static block that follows. That block must stay after this
     * null initializer, since static initializers run in textual order.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final MssqListActivity outer;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MssqListActivity.java", MssqFilterClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.zalvavan.zongzhi.qinshuiModule.ui.activity.MssqListActivity$1", "android.view.View", "v", "",
                "void"), 84);
    }

    MssqFilterClickListener(MssqListActivity activity) {
        this.outer = activity;
    }

    // the click is handed to the aspect listener, which runs onClick_aroundBody0
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            AspectListener listener = AspectListener.aspectOf();
            Object[] state = {this, v, joinPoint};
            listener.onClickListener(new MssqFilterClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onClick_aroundBody0(MssqFilterClickListener clickListener, View v, JoinPoint joinPoint) {
        // Cleared on each opening, so pressing OK without choosing an option requests with an
        // empty zhuangT. Closing the dialog without confirming puts it back.
        final String oldHfzt = clickListener.outer.hfzt;
        // oldHfzt must be taken before this clear. In the other order, a cancel would restore an
        // empty string instead of the earlier value.
        clickListener.outer.hfzt = "";
        View view = LayoutInflater.from(clickListener.outer).inflate(R.layout.mssq_dialog_layout, null, false);
        RadioGroup radioGroup = (RadioGroup)view.findViewById(R.id.rg1);
        radioGroup.setOnCheckedChangeListener(new MssqReplyStatusChangeListener(clickListener));
        view.findViewById(R.id.btn_ok).setOnClickListener(new MssqFilterConfirmListener(clickListener));
        // A new dialog replaces outer.dialog on every click, and MssqFilterConfirmListener finds
        // it through that field. The OK path calls dismiss, which does not fire this cancel
        // listener. Example: hfzt is "2"; opening clears it, and checking rb1 makes it "0". The
        // back key then restores "2", while OK keeps "0".
        clickListener.outer.dialog=(new AlertDialog.Builder(clickListener.outer)).setView(view)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        clickListener.outer.hfzt = oldHfzt;
                    }
                }).create();

        clickListener.outer.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        clickListener.outer.dialog.show();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
