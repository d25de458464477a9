/*
 * Handles the toolbar confirm tap of FenLiuZhiCYDWActivity through AspectJ. onClick builds a join
 * point for the tap, packs it with the listener and view into a ClickClosure, and hands that to
 * AspectListener's advice. If the advice proceeds, the closure calls handleClick.
 */
package com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.adapter.MyAdapter;
import com.zalvavan.zongzhi.common.util.ToastUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RightClickListener implements View.OnClickListener {

    final FenLiuZhiCYDWActivity activity;

    RightClickListener(FenLiuZhiCYDWActivity fenLiuZhiCYDWActivity) {
        this.activity = fenLiuZhiCYDWActivity;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            AspectListener listener = AspectListener.aspectOf();
            listener.onClickListener(new ClickClosure(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FenLiuZhiCYDWActivity.java", RightClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.FenLiuZhiCYDWActivity$1", "android.view.View", "v", "", "void"), 67);
    }

    static final void handleClick(RightClickListener listener, View v, JoinPoint joinPoint) {//判断选择后点击

        // The flag is set before the selection check, so later dialog dismissals are treated as
        // following a confirm tap even when nothing was selected; selectname and selectId must be
        // non-null here.
        listener.activity.isRightEnable=true;
        if (!MyAdapter.selectname.equals("") && !MyAdapter.selectId.equals("")) {
            listener.activity.IsHasYHData();
        } else {
            ToastUtils.showLongToast("请选择指派后在操作");
        }
    }
}
