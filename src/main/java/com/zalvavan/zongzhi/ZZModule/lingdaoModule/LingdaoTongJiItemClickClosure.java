/*
 * Carries the listener, the view and the join point for AspectListener: run ignores its argument
 * and calls LingdaoTongJiItemClickListener.onClickBody with the three values held in state, in
 * that order, then returns null.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LingdaoTongJiItemClickClosure extends AroundClosure {
    public LingdaoTongJiItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LingdaoTongJiItemClickListener.onClickBody((LingdaoTongJiItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
