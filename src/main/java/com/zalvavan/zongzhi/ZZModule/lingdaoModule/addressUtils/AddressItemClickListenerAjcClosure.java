/*
 * Wraps a saved click call for an AspectJ around advice; run ignores its argument and replays the
 * call from the stored state.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddressItemClickListenerAjcClosure extends AroundClosure {
    public AddressItemClickListenerAjcClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order must be listener, view, join point, matching these casts.
        XiangAddressItemClickListener.onClick_aroundBody0((XiangAddressItemClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
