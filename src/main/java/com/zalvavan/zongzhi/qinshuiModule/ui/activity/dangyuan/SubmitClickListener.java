/*
 * Handles the title bar's submit text. Once the click aspect runs the closure, performClick checks
 * the required fields and, only if they pass, starts the picture upload that ends in postData.
 * onClick itself does no checking and only builds the join point and closure.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.dangyuan;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SubmitClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint(){
        Factory factory = new Factory("PartyMemberActivity.java", SubmitClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.activity.dangyuan.PartyMemberActivity$2", "android.view.View", "v", "", "void"), 238);
    }

    final PartyMemberActivity activity;

    SubmitClickListener(final PartyMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            AspectListener.aspectOf().onClickListener(new SubmitClickClosure(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow passes any Throwable from the aspect through unchanged, checked ones
            // included, without declaring them.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void performClick(SubmitClickListener outer, View v, JoinPoint jp) {
        // isNull returns true when every required field is valid, so a failed check shows its
        // toast and sends nothing.
        if (outer.activity.isNull()) {
            outer.activity.uploadPictures();
        }
    }
}
