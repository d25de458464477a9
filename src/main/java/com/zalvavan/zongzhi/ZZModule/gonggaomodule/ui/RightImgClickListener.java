/*
 * Handles taps on the toolbar's right image by routing each click through AspectListener's click
 * advice before any work is done. onClick packs itself, the view and a per-click join point into a
 * RightImgClickClosure. If the advice proceeds, onClickAroundBody swaps the toolbar title and
 * image for the search layout. It then gives the search view a SearchClickListener that reaches
 * the activity through this listener.
 */
package com.zalvavan.zongzhi.ZZModule.gonggaomodule.ui;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RightImgClickListener implements View.OnClickListener {

    final GongGaoListActivity activity;
    RightImgClickListener(GongGaoListActivity activity) {
        this.activity = activity;
    }

    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

    /**
     * This runs once, from the static initializer, so joinPoint is set before any onClick builds a
     * join point from it.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("GongGaoListActivity.java", RightImgClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.ZZModule.gonggaomodule.ui.GongGaoListActivity$1", "android.view.View", "v", "", "void"), 85);
    }

    @Override
    public void onClick(View v) {
        try {
            AspectListener.aspectOf().onClickListener(new RightImgClickClosure(new Object[]{this, v, Factory.makeJP(joinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // 不经包装地重新抛出切面中的异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the caught Throwable leaves unchanged even when checked; the
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    static final void onClickAroundBody(RightImgClickListener rightImgClickListener, View v, JoinPoint joinPoint) {
        // The body acts only while the image is visible, and it hides the image here, so repeat
        // clicks do nothing until the image is shown again.
        if (rightImgClickListener.activity.mToolBarHelper.rightImg.getVisibility() == View.VISIBLE) {
            rightImgClickListener.activity.mToolBarHelper.centerText.setVisibility(View.GONE);
            rightImgClickListener.activity.mToolBarHelper.rightImg.setVisibility(View.GONE);
            rightImgClickListener.activity.mToolBarHelper.searchLayout.setVisibility(View.VISIBLE);

            rightImgClickListener.activity.mToolBarHelper.searchView.setOnClickListener(new SearchClickListener(rightImgClickListener));
        }
    }
}
