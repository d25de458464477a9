/*
 * Handles a tap on one row of the picker list, which shows either grids or grid people. onClick
 * routes the tap through an AspectJ join point and AspectListener's around advice.
 * onClick_aroundBody0 is reached through DistrictItemClickClosure when the advice proceeds. It
 * decides the case from the row's climecode and writes the choice into the activity through the
 * adapter's activity reference.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.packageModule.domain.GridPeopleChooseBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 列表项点击：选择网格时加载该网格的网格员，选择网格员时记录所选网格员
 */
class DistrictItemClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        try {
  /*
   * aspectj 切面插入点，用于切面逻辑处理
   */
            JoinPoint joinPoint = Factory.makeJP(DistrictItemClickListener.clickStaticPart, this, this, v);
  /*
   * 获取AspectListener 实例
   */
            AspectListener aspectListener = AspectListener.aspectOf();
  /*
   * aspectj注解切入点
   */
            Object[] state = new Object[]{this, v, joinPoint};
            DistrictItemClickClosure aroundClosure = new DistrictItemClickClosure(state);
            // linkClosureAndJoinPoint reads the join point from the last slot of state, so it must
            // stay last.
            ProceedingJoinPoint proceedingJoinPoint = aroundClosure.linkClosureAndJoinPoint(69648);
  /*
   * aspectj切面逻辑处理
   */
            aspectListener.onClickListener(proceedingJoinPoint);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // 不经包装地重新抛出切面抛出的异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so the aspect's exception, checked or not, reaches the
        // caller as it is.
        throw (T) thrown;
    }


    /**
     * 点击的实际处理逻辑，由切面放行后执行
     *
     * @param joinPoint
     */
    static final void onClick_aroundBody0(DistrictItemClickListener thiz, View v, JoinPoint joinPoint) {
        // A climecode of exactly 15 characters marks a grid; any other row, including one with a
        // null code, is taken as a grid person.
        if (thiz.dataBean.getClimecode() != null && thiz.dataBean.getClimecode().length()==15) {
            //选择了网格
            thiz.adapter.activity.SELPeopleCode = null;
            // Choosing a new grid clears the earlier person, so confirm asks for a person again.
            thiz.adapter.activity.SELGridCode = thiz.dataBean.getId();//传给下一个页面
            thiz.adapter.activity.initDistrict(thiz.adapter.activity.SELGridCode);
            //改显示
            thiz.adapter.activity.mTabLayout.getTabAt(1).setText("网格员");
            thiz.adapter.activity.mTabLayout.getTabAt(0).setText(thiz.dataBean.getName());
            // If tab 1 was not already selected, this fires onTabSelected, which loads the people
            // of SELGridCode again; if it was, the empty onTabReselected runs.
            thiz.adapter.activity.mTabLayout.getTabAt(1).select();
        } else {//选择了网格员

            //保存网格员id到下个页面
            thiz.adapter.activity.SELPeopleCode = thiz.dataBean.getId();
            thiz.adapter.activity.gridPeopleId = thiz.dataBean.getStaffid();
            thiz.adapter.activity.gridPeopleName = thiz.dataBean.getName();//传给下一个页面
            thiz.adapter.activity.mTabLayout.getTabAt(1).setText(thiz.dataBean.getName());
        }
    }

    /**
     * onClick 切入点的静态信息
     */
    private static JoinPoint.StaticPart clickStaticPart;

    final DistrictQuickAdapter adapter;
    final GridPeopleChooseBean dataBean;

    private static void initStaticParts() {
        Factory factory = new Factory("GridPeopleChooseWangGeActivity.java", DistrictItemClickListener.class);
        clickStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.activity.GridPeopleChooseWangGeActivity$3$1", "android.view.View", "v", "", "void"), 158);
    }

    DistrictItemClickListener(DistrictQuickAdapter adapter, GridPeopleChooseBean dataBean) {
        this.adapter = adapter;
        this.dataBean = dataBean;
    }

    static {
        initStaticParts();
    }
}
