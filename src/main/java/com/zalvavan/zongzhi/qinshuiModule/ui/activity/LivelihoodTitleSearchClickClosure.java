/*
 * Runs LivelihoodListActivity.OnTitleSearchClick.onClickAroundBody when the advice proceeds. run
 * ignores its argument array and casts the constructor's state as listener, view, join point, so
 * any other order fails with a ClassCastException.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LivelihoodTitleSearchClickClosure extends AroundClosure {
    public LivelihoodTitleSearchClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LivelihoodListActivity.OnTitleSearchClick.onClickAroundBody(((LivelihoodListActivity.OnTitleSearchClick) state[0]), (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
