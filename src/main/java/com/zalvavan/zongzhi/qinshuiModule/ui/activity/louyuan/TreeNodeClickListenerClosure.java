/*
 * Holds the listener, the view and the JoinPoint packed by TreeNodeClickListener.onClick. run
 * ignores its argument and unpacks that saved state, in the same order, to call handleClick.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.louyuan;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TreeNodeClickListenerClosure extends AroundClosure {
    public TreeNodeClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        TreeNodeClickListener.handleClick((TreeNodeClickListener)getState()[0], (View)getState()[1], (JoinPoint)getState()[2]);
        return null;
    }
}
