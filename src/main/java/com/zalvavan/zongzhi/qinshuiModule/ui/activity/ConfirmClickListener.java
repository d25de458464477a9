/*
 * Handles the toolbar's confirm button on the grid person picker. onClick wraps the click in an
 * AspectJ join point and hands it to AspectListener's around advice. The real logic in
 * onClick_aroundBody0 runs only when that advice calls proceed(), which reaches it through
 * ConfirmClickClosure. The static block builds clickStaticPart before any click, and the listener
 * reads the selection straight from the activity it holds.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.content.Intent;
import android.view.View;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.common.util.ToastUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 点击确认，进入审核内容输入页面
 */
class ConfirmClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        try {
  /*
   * aspectj 切面插入点，用于切面逻辑处理
   */
            JoinPoint joinPoint = Factory.makeJP(ConfirmClickListener.clickStaticPart, this, this, v);
  /*
   * 获取AspectListener 实例
   */
            AspectListener aspectListener = AspectListener.aspectOf();
  /*
   * aspectj注解切入点
   */
            Object[] state = new Object[]{this, v, joinPoint};
            // The join point must stay in the last slot: linkClosureAndJoinPoint takes state's
            // final element, attaches this closure to it and returns it as the
            // ProceedingJoinPoint.
            ConfirmClickClosure aroundClosure = new ConfirmClickClosure(state);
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
        // The cast is erased at runtime, so checked throwables leave onClick unwrapped; the method
        // never returns, and its return type only lets callers write throw.
        throw (T) thrown;
    }


    /**
     * 点击的实际处理逻辑，由切面放行后执行
     *
     * @param joinPoint
     */
    static final void onClick_aroundBody0(ConfirmClickListener thiz, View v, JoinPoint joinPoint) {
        // A grid must be chosen before a person; each missing step shows its own toast and nothing
        // opens.
        if (thiz.activity.SELGridCode != null) {//有网格
            if (thiz.activity.SELPeopleCode != null) {//SELPeopleCode中存储的是选定的网格员id
                //这里进入一个输入框的页面
                Intent intent = new Intent(thiz.activity, InputSubmitActivity.class);
                intent.putExtra("title", "网格员审核");
                intent.putExtra("name", thiz.activity.gridPeopleName);
                intent.putExtra("hint", "请输入审核内容");
                // Request code 102 brings the typed opinion back to the activity's
                // onActivityResult, which then posts it.
                thiz.activity.startActivityForResult(intent, 102);
            } else
                ToastUtils.showShortToast("请选择网格员");
        } else
            ToastUtils.showShortToast("请选择网格");
    }

    /**
     * onClick 切入点的静态信息
     */
    private static JoinPoint.StaticPart clickStaticPart;

    private static void initStaticParts() {
        Factory factory = new Factory("GridPeopleChooseWangGeActivity.java", ConfirmClickListener.class);
        clickStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.activity.GridPeopleChooseWangGeActivity$1", "android.view.View", "v", "", "void"), 80);
    }

    final GridPeopleChooseWangGeActivity activity;

    ConfirmClickListener(GridPeopleChooseWangGeActivity activity) {
        this.activity = activity;
    }

    static {
        initStaticParts();
    }
}
