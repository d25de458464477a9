/*
 * Starts a search from the toolbar's input, reaching the activity through the
 * RightImgClickListener that created this listener. Clicks pass through the same AspectListener
 * advice. onClick wraps them in a SearchClickClosure, and proceeding runs onClickAroundBody. That
 * method stores the trimmed text as the activity's search, resets page to 1 and calls
 * beginRequest.
 */
package com.zalvavan.zongzhi.ZZModule.gonggaomodule.ui;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SearchClickListener implements View.OnClickListener {

    final RightImgClickListener rightImgClickListener;
    SearchClickListener(final RightImgClickListener rightImgClickListener) {
        this.rightImgClickListener = rightImgClickListener;
    }

    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

    /**
     * The static initializer builds this once, so every click's join point shares one static part.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("GongGaoListActivity.java", SearchClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.ZZModule.gonggaomodule.ui.GongGaoListActivity$1$1", "android.view.View", "v", "", "void"), 95);
    }

    @Override
    public void onClick(View v) {
        try {
            AspectListener.aspectOf().onClickListener(new SearchClickClosure(new Object[]{this, v, Factory.makeJP(joinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // 不经包装地重新抛出切面中的异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because the cast is erased, checked exceptions from the advice escape onClick as they
        // were.
        throw (T) thrown;
    }

    static final void onClickAroundBody(SearchClickListener searchClickListener, View outerV, JoinPoint joinPoint) {
        searchClickListener.rightImgClickListener.activity.search = searchClickListener.rightImgClickListener.activity.mToolBarHelper.inputSearchView.getText().toString().trim();
        // Page is reset before beginRequest, so a new search term is requested from page 1.
        searchClickListener.rightImgClickListener.activity.page = 1;
        searchClickListener.rightImgClickListener.activity.beginRequest();
    }


}
