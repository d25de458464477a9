package com.zalvavan.zongzhi.leadership.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure that unpacks the listener, view and join point and calls the confirm-button click
 * body.
 */
public class RankingTabActivity$2$AjcClosure1 extends AroundClosure {
    public RankingTabActivity$2$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RankingTabActivity$2.onClick_aroundBody0((RankingTabActivity$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
