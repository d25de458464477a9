/*
 * Carries the listener, clicked view and join point from HousingDeleteListener.onClick, and run
 * calls onClickBody with them in that order; the args given to run are ignored.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HousingDeleteListenerClosure extends AroundClosure {
    public HousingDeleteListenerClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        HousingDeleteListener.onClickBody((HousingDeleteListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
