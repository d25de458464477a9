package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the click arguments to onClickAroundBody.
 */
public class AddJiaShuActivity$2$AjcClosure1 extends AroundClosure {
  public AddJiaShuActivity$2$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // The state order must match the args array built in onClick: listener, view, join point.
    Object[] state = this.state;
    AddJiaShuActivity$2.onClickAroundBody((AddJiaShuActivity$2) state[0],(View) state[1],(JoinPoint) state[2]);
    return null;
  }
}
