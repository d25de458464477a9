/*
 * Validates the AbroadEdit2Activity form and submits it when a click arrives through the same
 * AspectListener closure path as the picker listeners. onClickBody picks the validator from
 * activity.persionCode, which the option listener sets from the chosen person type. It then calls
 * isPost only when that validator returns true.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * AbroadEdit2Activity表单提交布局
 */
class AbroadEdit2SubmitClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final AbroadEdit2Activity activity;

    AbroadEdit2SubmitClickListener(AbroadEdit2Activity activity) {
        this.activity = activity;
    }

    static final /* synthetic */ void onClickBody(AbroadEdit2SubmitClickListener clickListener, View v, JoinPoint point) {
        /**
         * 输入内容判断
         */
        if (clickListener.activity.persionCode.equals("3")) {
            // Code "3" is the type whose option branch hides the base-info and photo sections, so
            // it gets its own check, isNullLxry. Every other value, including "1", "2" and "4",
            // goes to isNull.
            if (clickListener.activity.isNullLxry()) {
                /**
                 * 提交表单
                 */
                clickListener.activity.isPost();
            }
        } else {
            if (clickListener.activity.isNull()) {
                /**
                 * 提交表单
                 */
                clickListener.activity.isPost();
            }
        }
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0
                    , this, this, v);
            AspectListener.aspectOf().onClickListener(new AbroadEdit2SubmitClickListenerAjcClosure1(new
                                                                                                    Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow lets checked throwables from the advice or the body leave onClick without
            // being declared.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AbroadEdit2Activity.java"
                , AbroadEdit2SubmitClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan" +
                ".zongzhi.qinshuiModule.ui.activity.jingwai.AbroadEdit2Activity$1", "android.view.View" +
                "", "v", "", "void"), 327);
    }

    static {
        // Sets ajc$tjp_0 once at class load, before any click can use it.
        ajc$preClinit();
    }
}
