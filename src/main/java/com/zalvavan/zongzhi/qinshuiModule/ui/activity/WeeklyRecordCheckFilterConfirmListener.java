/*
 * Applies the filter chosen in the dialog when its OK button is clicked, routing the click through
 * the AspectListener aspect first. The body reaches the activity through the parent filter
 * listener. It closes the dialog that parent stored on the activity, resets page to 1 and calls
 * requestList.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class WeeklyRecordCheckFilterConfirmListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final WeeklyRecordCheckFilterClickListener parent;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("WeeklyRecordCheckListActivity.java", WeeklyRecordCheckFilterConfirmListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.activity.WeeklyRecordCheckListActivity$1$3", "android.view.View", "view", "", "void"), 117);
    }

    WeeklyRecordCheckFilterConfirmListener(WeeklyRecordCheckFilterClickListener parent) {
        this.parent = parent;
    }

    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            AspectListener aspectOf = AspectListener.aspectOf();
            aspectOf.onClickListener(new WeeklyRecordCheckFilterConfirmListenerAjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void onClick_aroundBody0(WeeklyRecordCheckFilterConfirmListener ajc$this, View view, JoinPoint joinPoint) {
        // dismiss(), unlike cancel, does not fire the dialog's OnCancelListener, so the status
        // picked in the dialog is kept instead of rolled back.
        ajc$this.parent.activity.dialog.dismiss();
        // Set before requestList runs, so a filter applied while a later page is shown does not
        // keep the old page number.
        ajc$this.parent.activity.page = 1;
        ajc$this.parent.activity.requestList();
    }
}
