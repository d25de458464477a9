/*
 * When the click aspect proceeds, run unpacks the listener, view and join point from state, in
 * that order, and runs the list row's real click logic.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DistrictItemClickClosure extends AroundClosure {

    public DistrictItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DistrictItemClickListener.onClick_aroundBody0((DistrictItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
