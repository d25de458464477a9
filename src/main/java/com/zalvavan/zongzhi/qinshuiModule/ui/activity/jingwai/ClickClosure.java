/*
 * Holds the saved listener, view and join point so the aspect's around advice can run the click
 * body, which opens the record list.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickClosure extends AroundClosure {
    public ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RecordClickListener.onClickBody((RecordClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
