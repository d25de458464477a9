/*
 * Unpacks the listener, view and join point from its state array and passes them, in that order,
 * to Shi2DistrictItemClickListener.onClickAroundBody. The args passed to run are ignored, and run
 * returns null.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DistrictItemClickListenerAjcClosure1 extends AroundClosure {public DistrictItemClickListenerAjcClosure1(Object[] args) { super(args); }
    @Override
    public Object run(Object[] args) { Object[] state = this.state; Shi2DistrictItemClickListener.onClickAroundBody((Shi2DistrictItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
