/*
 * Holds one right-image click's listener, view and join point, and when the click advice proceeds,
 * run passes them to RightImgClickListener.onClickAroundBody.
 */
package com.zalvavan.zongzhi.ZZModule.gonggaomodule.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RightImgClickClosure extends AroundClosure {
    public RightImgClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts rely on the order of the array built in RightImgClickListener.onClick, and
        // null is returned because the body is void.
        RightImgClickListener.onClickAroundBody((RightImgClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
