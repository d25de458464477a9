/*
 * Around-closure that carries a tap's listener, view and join point and, when run, calls
 * AddressItemClickListener.onClick_aroundBody0 with them.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddressItemClickListenerAjcClosure1 extends AroundClosure { 
  public AddressItemClickListenerAjcClosure1(Object[] args) {
    super(args);
  }
  
  @Override
  public Object run(Object[] args) {
    // The args parameter is ignored; the values come from the state captured at construction, in
    // the order onClick packed them.
    Object[] state = this.state;
    AddressItemClickListener.onClick_aroundBody0((AddressItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
