/*
 * Calls PplHousingInvalidReasonClickListener.onClickAroundBody with the state array handed to the
 * constructor, cast in the order listener, view, join point. run's parameter goes unused, so each
 * closure replays exactly the click that created it.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PplHousingInvalidReasonClickListenerAjcClosure1 extends AroundClosure {
    public PplHousingInvalidReasonClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        PplHousingInvalidReasonClickListener.onClickAroundBody((PplHousingInvalidReasonClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
