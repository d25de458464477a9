package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds the arguments of one option-picker confirm click so the aspect can run the real body when
 * it proceeds.
 */
public class XinliFragment$5$AjcClosure1 extends AroundClosure {
    public XinliFragment$5$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        // The state order is listener, view, join point. It must match the array built in
        // XinliFragment$5.onClick, because the casts rely on it.
        Object[] state = this.state;
        XinliFragment$5.onClickBody((XinliFragment$5) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
