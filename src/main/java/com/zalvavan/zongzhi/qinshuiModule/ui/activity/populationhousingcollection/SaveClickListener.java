/*
 * Handles the toolbar save button of HomeownersActivity through the AspectListener aspect. onClick
 * wraps the click in a join point and a SaveClickListenerAjcClosure1 for the aspect. handleClick
 * runs when the closure runs; it validates the form and starts the submit.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.populationhousingcollection;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SaveClickListener implements View.OnClickListener {
    final HomeownersActivity owner;
    static {  initJoinPoint();  }
    /**
     * Keeps the activity whose form and submit this listener drives.
     */
    SaveClickListener(final HomeownersActivity owner) { this.owner = owner; }
    // 点击事件交由 AspectListener 切面处理
    @Override
    public void onClick(View v) { try { JoinPoint joinPoint = Factory.makeJP(SaveClickListener.joinPoint, this, this, v);AspectListener aspectListener = AspectListener.aspectOf();Object[] objs = {this,v,joinPoint};aspectListener.onClickListener(new SaveClickListenerAjcClosure1(objs).linkClosureAndJoinPoint(69648)); } catch (Throwable throwable) { throw rethrow(throwable); } }
    /**
     * Nothing is sent unless the owner's isComplete passes. A null or empty wuZhId, meaning a new
     * record, submits with "2"; an edit submits with "3".
     */
    static final void handleClick(SaveClickListener listener, View v, JoinPoint joinPoint) {
        if (listener.owner.isComplete()) {
            if ((listener.owner.wuZhId) == null || listener.owner.wuZhId.equals("")) {
                listener.owner.submit("2");
            } else {
                listener.owner.submit("3");
            }
        }
    }
    /**
     * Builds the static description of onClick once, from the class's static initializer.
     */
    private static void initJoinPoint() { Factory factory = new Factory("HomeownersActivity.java", SaveClickListener.class); joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.activity.populationhousingcollection.SaveClickListener", "android.view.View", "v", "", "void"), 190);}
    private static JoinPoint.StaticPart joinPoint;
    /**
     * The unchecked cast rethrows any Throwable unwrapped, so onClick passes failures on
     * unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T { throw (T) thrown; }
}
