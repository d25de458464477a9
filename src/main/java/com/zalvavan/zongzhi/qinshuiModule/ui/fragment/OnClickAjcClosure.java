/*
 * Carries one back click's listener, view and join point so AspectListener's around advice can
 * proceed into BackClickListener.onClickBody. run ignores its own argument and uses the state
 * captured at construction.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickAjcClosure extends AroundClosure {
    public OnClickAjcClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BackClickListener.onClickBody((BackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
