/*
 * Bridges AspectListener's advice back to the click body: run unpacks the state array as listener,
 * view and join point, the order onClick builds, and ignores its args.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddressChooseDistrictItemClickListenerAjcClosure1 extends AroundClosure {
  public AddressChooseDistrictItemClickListenerAjcClosure1(Object[] args) { super(args); }
  public Object run(Object[] args) {
    Object[] state = this.state;
    AddressChooseDistrictItemClickListener.onClickBody((AddressChooseDistrictItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
