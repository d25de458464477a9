/*
 * Handles a tap on a type row by passing it through the AspectListener click advice. handleClick
 * posts a SaveInfoEvent with the row's id and name on the default EventBus, then finishes the
 * activity.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.ZZModule.ShuShaiXuan.DATA;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.SaveInfoEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

class MaoDunClickListener implements View.OnClickListener {
    /**
     * Describes the execution of onClick. It is built once, by the static initializer, before any
     * click.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final MaoDunAdapter adapter;
    final DATA data;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ChooseMaoDunActivity.java", MaoDunClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.zalvavan.zongzhi.ZZModule.lingdaoModule.MaoDunClickListener", "android.view.View", "v", "",
                        "void"), 173);
    }

    MaoDunClickListener(final MaoDunAdapter adapter, final DATA data) {
        this.adapter = adapter;
        this.data = data;
    }

    /**
     * Static so the closure can call it with the listener passed in explicitly; the join point is
     * not used here.
     */
    static final void handleClick(MaoDunClickListener listener, View view, JoinPoint point) {
        SaveInfoEvent saveInfoEvent = new SaveInfoEvent(listener.data.getId(), listener.data.getName());
        EventBus.getDefault().post(saveInfoEvent);
        listener.adapter.activity.finish();
    }

    // The click is passed through the AspectListener advice, which runs handleClick via the closure.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            AspectListener aspect = AspectListener.aspectOf();
            Object[] state = {this, v, point};
            aspect.onClickListener(new MaoDunClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Rethrows any throwable from the advice unchanged, including checked ones, without
            // wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
