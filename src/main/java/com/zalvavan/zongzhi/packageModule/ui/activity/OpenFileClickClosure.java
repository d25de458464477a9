/*
 * Carries one open-button click into AspectListener's advice. When run is called it performs
 * OpenFileClickListener's click body, using the state array built in that listener's onClick.
 */
package com.zalvavan.zongzhi.packageModule.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OpenFileClickClosure extends AroundClosure {
    public OpenFileClickClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state must be laid out as {listener, view, joinPoint}; args is ignored and null is
        // returned for the void click.
        OpenFileClickListener.onClickBody((OpenFileClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
