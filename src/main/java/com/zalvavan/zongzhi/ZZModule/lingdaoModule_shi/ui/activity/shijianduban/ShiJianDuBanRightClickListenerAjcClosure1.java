/*
 * An around-advice closure that runs the body of ShiJianDuBanRightClickListener's click when the
 * advice proceeds.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.shijianduban;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShiJianDuBanRightClickListenerAjcClosure1 extends AroundClosure {
    public ShiJianDuBanRightClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Reads the state captured at construction, not args, in the order listener, view, join
        // point.
        ShiJianDuBanRightClickListener.onClickBody((ShiJianDuBanRightClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
