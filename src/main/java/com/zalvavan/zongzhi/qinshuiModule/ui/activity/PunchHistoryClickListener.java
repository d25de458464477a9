/*
 * Routes clicks on the punch screen's history button through the AspectListener aspect before the
 * real handler runs. onClick builds an AspectJ join point from the static part that the static
 * initializer prepares once, packs the listener, the view and that join point into an array, wraps
 * the array in PunchHistoryClickListenerAjcClosure1 and hands it to the aspect's onClickListener.
 * The closure calls back into onClickBody, which opens PunchClockHistoryActivity only when the
 * staff has a non-empty wenhzhxId; otherwise the click does nothing.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.main.domain.Staff;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 给历史按钮添加监听事件的点击监听器
 */
class PunchHistoryClickListener implements View.OnClickListener {

    /**
     * Set once by the static block; onClick passes it to Factory.makeJP, so it has to be ready
     * before any click arrives.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    private final PunchTheClockActivity activity;
    private final Staff staff;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("PunchTheClockActivity.java", PunchHistoryClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.zalvavan.zongzhi.qinshuiModule.ui.activity.PunchHistoryClickListener", "android.view.View", "v", "",
                        "void"), 101);
    }

    PunchHistoryClickListener(PunchTheClockActivity activity, Staff staff) {
        super();
        this.activity = activity;
        this.staff = staff;
    }

    // 点击的实际逻辑，由 AspectListener 切面通过闭包执行
    static final void onClickBody(PunchHistoryClickListener listener, View view, JoinPoint joinPoint) {
        if (!TextUtils.isEmpty(listener.staff.getWenhzhxId())) {
            listener.activity.startActivity(PunchClockHistoryActivity.class);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            AspectListener aspect = AspectListener.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.onClickListener(new PunchHistoryClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect, checked or not, is rethrown as-is through sneakyThrow
            // rather than wrapped.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
