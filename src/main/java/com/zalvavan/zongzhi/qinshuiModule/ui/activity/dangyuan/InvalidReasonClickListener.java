/*
 * Opens the invalid-reason dialog for a rejected record when the title bar's right image is
 * tapped. As with the other click listeners here, onClick wraps itself, the view and a fresh join
 * point in a closure for the click aspect. performClick, reached through that closure, reads the
 * reason from the bean held since construction and passes it to the activity through the callback.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.dangyuan;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.dangyuan.domain.PartyMemberBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class InvalidReasonClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint(){
        Factory factory = new Factory("PartyMemberActivity.java", InvalidReasonClickListener.class);
        // Created once in the static initializer and shared by all instances.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.activity.dangyuan.PartyMemberActivity$4$1", "android.view.View", "v", "", "void"), 382);
    }

    final PartyMemberDetailCallback callback;
    final PartyMemberBean.DataBean bean;

    InvalidReasonClickListener(final PartyMemberDetailCallback callback, final PartyMemberBean.DataBean bean) {
        this.callback = callback;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            AspectListener.aspectOf().onClickListener(new InvalidReasonClickClosure(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void performClick(InvalidReasonClickListener outer, View v, JoinPoint jp) {
        // The reason comes from the bean captured when the details loaded, not from a new request.
        outer.callback.activity.showInvalidReasonDialog(outer.bean.getInvalidReason());
    }
}
