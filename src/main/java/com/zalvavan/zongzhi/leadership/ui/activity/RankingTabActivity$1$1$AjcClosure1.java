package com.zalvavan.zongzhi.leadership.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure: run unpacks the stored listener, clicked view and join point, then calls the
 * click body.
 */
public class RankingTabActivity$1$1$AjcClosure1 extends AroundClosure {
    public RankingTabActivity$1$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RankingTabActivity$1$1.onClick_aroundBody0((RankingTabActivity$1$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
