/*
 * Handles a tap on a tree row's state view by passing it through AspectListener before the real
 * work runs. onClick builds a JoinPoint for the call and wraps this listener, the view and that
 * JoinPoint in a TreeNodeClickListenerClosure. When that closure runs, it calls handleClick, which
 * passes a house row's id to initFangWuInfo.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.louyuan;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.ProjectBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.reflect.Factory;

class TreeNodeClickListener implements View.OnClickListener{
    final MatchingHousingActivity.TreeAdapter treeAdapter;
    final ProjectBean.DataBean dataBean;

    TreeNodeClickListener(MatchingHousingActivity.TreeAdapter treeAdapter, ProjectBean.DataBean dataBean) {
        this.treeAdapter = treeAdapter;
        this.dataBean = dataBean;
    }

    // 实际的点击处理，由切面经闭包回调
    static final void handleClick(final TreeNodeClickListener treeNodeClickListener, View v, JoinPoint joinPoint) {
        // Non-house rows do nothing here, so only house rows send a match request.
        if (treeNodeClickListener.dataBean.isHouse()) {
            treeNodeClickListener.treeAdapter.activity.initFangWuInfo(treeNodeClickListener.dataBean.getId());
        }
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint proceedingJoinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            AspectListener instance = AspectListener.aspectOf();
            instance.onClickListener(new TreeNodeClickListenerClosure(new Object[]{this, v, proceedingJoinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // Any Throwable, checked ones included, is rethrown unchanged rather than wrapped.
            throw  rethrow(th);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception leave a method that declares none. The
     * RuntimeException return type exists only so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs once at class load, so clickJoinPoint is set before any onClick can use it.
        initJoinPoints();
    }
    private static JoinPoint.StaticPart clickJoinPoint;
    static private void initJoinPoints(){
        Factory factory = new Factory("MatchingHousingActivity.java", TreeNodeClickListener.class);
        Signature sig_onClick = factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.activity.louyuan.MatchingHousingActivity$TreeAdapter$1", "android.view.View", "v", "", "void");
        JoinPoint.StaticPart sjp_onClick = factory.makeSJP("method-execution", sig_onClick, 160);
        clickJoinPoint = sjp_onClick;
    }
}
