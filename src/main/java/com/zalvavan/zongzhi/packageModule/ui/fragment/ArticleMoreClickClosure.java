/*
 * Carries a "more" click through AspectListener's advice: run unpacks the listener, view and join
 * point saved by ArticleMoreClickListener.onClick, and performs the click through handleClick.
 */
package com.zalvavan.zongzhi.packageModule.ui.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ArticleMoreClickClosure extends AroundClosure {

    public ArticleMoreClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots 0, 1 and 2 must match the order in which onClick builds the array.
        ArticleMoreClickListener.handleClick((ArticleMoreClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
