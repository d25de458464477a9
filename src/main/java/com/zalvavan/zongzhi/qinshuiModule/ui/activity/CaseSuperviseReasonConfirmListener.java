/*
 * Confirms a reason dialog: a click closes the AlertDialog and passes the EditText's text to
 * CaseDetailsActivity.initDuban. onClick packs itself, the view and a fresh JoinPoint into
 * CaseSuperviseReasonConfirmListenerAjcClosure1 for the AspectListener aspect. onClickBody runs
 * only if that advice proceeds through the closure.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CaseSuperviseReasonConfirmListener implements View.OnClickListener{

    final CaseDetailsActivity outer;
    final AlertDialog alertDialog;
    final EditText edit;

    CaseSuperviseReasonConfirmListener(final CaseDetailsActivity outer, final AlertDialog alertDialog, final EditText edit) {
        this.outer = outer;
        this.alertDialog = alertDialog;
        this.edit = edit;
    }

    /**
     * Static initializers run in textual order, so this null is assigned before the static block
     * at the end calls preClinit. Moving that block above this line would leave the field null.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    private static void preClinit() {
        Factory eventFactory = new Factory("CaseDetailsActivity.java", CaseSuperviseReasonConfirmListener.class);
        joinPoint = eventFactory.makeSJP("method-execution", eventFactory.makeMethodSig("1", "onClick",
                "com.zalvavan.zongzhi.qinshuiModule.ui.activity.CaseDetailsActivity$14", "android.view.View", "v", "", "void"), 1204);
    }


    @Override
    public void onClick(View v) {
        try {
            // A new JoinPoint is made on each click, with this listener as both this and target
            // and the view as its only argument.
            JoinPoint p = Factory.makeJP(joinPoint, this, this, v);
            AspectListener aspectOf = AspectListener.aspectOf();
            Object[] os = new Object[]{this, v, p};
            aspectOf.onClickListener(new CaseSuperviseReasonConfirmListenerAjcClosure1(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static final void onClickBody(com.zalvavan.zongzhi.qinshuiModule.ui.activity.CaseSuperviseReasonConfirmListener o, View v1, JoinPoint joinPoint) {
        o.alertDialog.dismiss();
        // No emptiness check is made here, so an untouched field passes an empty string to
        // initDuban.
        o.outer.initDuban(o.edit.getText().toString());
    }

    // Rethrows any throwable unchecked, so the advice's checked exceptions pass through onClick.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        preClinit();
    }
}
