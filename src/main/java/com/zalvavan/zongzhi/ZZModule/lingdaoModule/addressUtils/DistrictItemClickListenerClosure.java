package com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DistrictItemClickListenerClosure extends AroundClosure {
    public DistrictItemClickListenerClosure(Object[] args) {
        super(args);
    }

    /**
     * state holds the listener, the view and the join point in that order, as packed in
     * Xian2DistrictItemClickListener.onClick; args is not read.
     */
    public java.lang.Object run(Object[] args) {
        Object[] state = this.state;
        Xian2DistrictItemClickListener.handleDistrictClick((Xian2DistrictItemClickListener) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
