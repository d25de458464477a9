/*
 * Wraps a district row click for AspectJ around advice: run unpacks the listener, view and join
 * point from the state array and calls XianDistrictItemClickListener.onClick_aroundBody0,
 * returning null.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DistrictItemClickClosure extends AroundClosure {
    public DistrictItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        XianDistrictItemClickListener.onClick_aroundBody0((XianDistrictItemClickListener) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
