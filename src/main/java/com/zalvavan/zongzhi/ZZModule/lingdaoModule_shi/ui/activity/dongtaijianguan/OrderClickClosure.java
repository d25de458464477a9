/*
 * Adapts the sort-button click into an AspectJ around-closure: the state array holds the listener,
 * the clicked view and the join point, and run passes them to
 * RightImgClickListener.showSortDialog.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.dongtaijianguan;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderClickClosure extends AroundClosure {


    public OrderClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RightImgClickListener.showSortDialog((RightImgClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
