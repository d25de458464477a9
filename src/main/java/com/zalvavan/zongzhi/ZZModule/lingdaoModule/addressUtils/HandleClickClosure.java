/*
 * Around-advice closure whose run calls CunAddressItemClickListener.handleClick with the listener,
 * clicked View and JoinPoint held in its state array, then returns null.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HandleClickClosure extends AroundClosure {
    public HandleClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        CunAddressItemClickListener.handleClick((CunAddressItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
