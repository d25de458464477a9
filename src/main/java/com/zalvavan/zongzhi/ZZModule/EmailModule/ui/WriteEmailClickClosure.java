/*
 * Holds the listener, the view and the join point in its state array, and run ignores its
 * arguments, passes those three to WriteEmailClickListener.onClickAroundBody and returns null.
 */
package com.zalvavan.zongzhi.ZZModule.EmailModule.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 点击事件切片
 */
public class WriteEmailClickClosure extends AroundClosure {

    public WriteEmailClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        WriteEmailClickListener.onClickAroundBody((WriteEmailClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
