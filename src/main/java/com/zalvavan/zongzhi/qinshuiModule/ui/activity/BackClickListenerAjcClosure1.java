/*
 * Holds the listener, view and join point captured by BackClickListener.onClick, so AspectListener
 * can later proceed into the real click body.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BackClickListenerAjcClosure1 extends AroundClosure {
    public BackClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Uses the state captured at construction, not the args passed to run.
        Object[] state = this.state;
        BackClickListener listener = (BackClickListener) state[0];
        View view = (View) state[1];
        BackClickListener.onClickAroundBody0(listener, view, (JoinPoint) state[2]);
        return null;
    }
}
