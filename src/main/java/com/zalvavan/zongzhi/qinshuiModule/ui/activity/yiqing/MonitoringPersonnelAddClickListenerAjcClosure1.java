/*
 * Holds the listener, view and join point captured in MonitoringPersonnelAddClickListener.onClick
 * and, when the advice runs it, passes them to onClick_aroundBody0.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MonitoringPersonnelAddClickListenerAjcClosure1 extends AroundClosure {
  public MonitoringPersonnelAddClickListenerAjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public java.lang.Object run(Object[] args) {
    Object[] state = this.state;
    // The indexes must match the order [listener, view, joinPoint] built in
    // MonitoringPersonnelAddClickListener.onClick.
    MonitoringPersonnelAddClickListener.onClick_aroundBody0((MonitoringPersonnelAddClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
    // The wrapped body returns nothing, so null goes back to the advice.
    return null;
  }
}
