/*
 * Wraps the activity, clicked view and join point in an AspectJ around-closure; when the aspect
 * proceeds, run unpacks them from its own state in that order and calls
 * UpdateDialogActivity.handleClick.
 */
package com.zalvavan.zongzhi.common.commonModule.updateModule.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickClosure extends AroundClosure {
    public ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] $state) {
        UpdateDialogActivity target = (UpdateDialogActivity) this.state[0];
        View v = (View) this.state[1];
        JoinPoint thisJoinPoint = (JoinPoint) this.state[2];

        UpdateDialogActivity.handleClick(target, v, thisJoinPoint);
        return null;
    }
}
