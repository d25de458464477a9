/*
 * Wraps a back-button click so the AspectListener aspect can run it: run unpacks the listener, the
 * view and the join point from the state array, in that order, and passes them to
 * onClickAroundBody, which finishes the activity.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.populationhousingcollection;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NavigationClickClosure extends AroundClosure {

    public NavigationClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RenFangBhActivity.NavigationClickListener.onClickAroundBody((RenFangBhActivity.NavigationClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
