/*
 * Handles clicks on the toolbar's right-hand text by passing each click through AspectListener's
 * onClickListener advice rather than acting directly. Each click builds a JoinPoint from the
 * static part made once at class load, then wraps the listener, view and join point in a
 * ClickClosure. Running that closure calls onClickBody, which starts AbroadRecordListActivity.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RecordClickListener implements View.OnClickListener {
    final AbroadListActivity activity;
    private static JoinPoint.StaticPart clickJoinPoint = null;

    RecordClickListener(final AbroadListActivity abroadListActivity) {
        this.activity = abroadListActivity;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("AbroadListActivity.java", RecordClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai.AbroadListActivity$1", "android.view.View", "v", "", "void"), 97);
    }

    static final void onClickBody(RecordClickListener listener, View v, JoinPoint p1) {
        listener.activity.startActivity(AbroadRecordListActivity.class);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint p1 = Factory.makeJP(clickJoinPoint, this, this, v);
            AspectListener listener = AspectListener.aspectOf();
            Object[] states = {this, v, p1};
            listener.onClickListener(new ClickClosure(states).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything the advice throws, checked exceptions included, propagates unchanged
            // through the unchecked generic cast in rethrow.
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked Throwable from the aspect without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initJoinPoint();
    }
}
