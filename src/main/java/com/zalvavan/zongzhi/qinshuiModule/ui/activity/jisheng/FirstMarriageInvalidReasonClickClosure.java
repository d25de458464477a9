package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs FirstMarriageInvalidReasonClickListener's click body when the aspect proceeds. The state holds listener,
 * view and join point, in that order.
 */
public class FirstMarriageInvalidReasonClickClosure extends AroundClosure {
    public FirstMarriageInvalidReasonClickClosure(Object[] state) {
        super(
                state);
    }

    public Object run(Object[] state) {
        FirstMarriageInvalidReasonClickListener.onClick_aroundBody0((FirstMarriageInvalidReasonClickListener)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
