/*
 * Around closure for CustomVerifyCodeDialog clicks: its state holds the dialog, the clicked view
 * and the join point, and run unpacks them in that order into onClick_aroundBody0 and returns
 * null.
 */
package com.zalvavan.zongzhi.ZZModule.shipinModule.widget.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CustomVerifyCodeDialogAjcClosure1 extends AroundClosure {
    public CustomVerifyCodeDialogAjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        CustomVerifyCodeDialog.onClick_aroundBody0((CustomVerifyCodeDialog) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
