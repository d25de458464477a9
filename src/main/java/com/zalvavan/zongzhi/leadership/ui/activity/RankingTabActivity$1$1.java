package com.zalvavan.zongzhi.leadership.ui.activity;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Calendar button handler created by the date callback. It opens the picker from 1900-01 up to the
 * fetched month, preselected at that month.
 */
class RankingTabActivity$1$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final  RankingTabActivity$1 callback;

    RankingTabActivity$1$1(final  RankingTabActivity$1 callback) {
        this.callback = callback;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("RankingTabActivity.java", RankingTabActivity$1$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.leadership.ui.activity.RankingTabActivity$1$1", "android.view.View", "view", "", "void"), 163);
    }

    static final void onClick_aroundBody0(RankingTabActivity$1$1 callback, View view, JoinPoint joinPoint) {
        // Integer.valueOf parses the year and month strings; a non-numeric value throws
        // NumberFormatException here.
        callback.callback.activity.initDataPick(
                callback.callback.activity.txtDate, 1900, 1,
                Integer.valueOf(callback.callback.activity.year),
                Integer.valueOf(callback.callback.activity.month),
                Integer.valueOf(callback.callback.activity.year),
                Integer.valueOf(callback.callback.activity.month));
    }

    static {
        ajc$preClinit();
    }

    /**
     * The click is not run directly. AspectListener.onClickListener receives a closure wrapping
     * onClick_aroundBody0, and the body runs when that closure is proceeded.
     */
    @Override
    public  void onClick(View v) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
            AspectListener aspectOf = AspectListener.aspectOf();
            Object[] objArr = new Object[]{this, v, makeJP};
            aspectOf.onClickListener(new RankingTabActivity$1$1$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked throwables from the aspect without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
