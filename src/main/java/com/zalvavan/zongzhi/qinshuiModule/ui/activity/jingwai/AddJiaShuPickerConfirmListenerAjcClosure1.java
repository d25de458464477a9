/*
 * Closure that the aspect advice runs to perform the confirm click: run unpacks the listener, view
 * and join point stored at construction and calls onClickAroundBody, returning null.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddJiaShuPickerConfirmListenerAjcClosure1 extends AroundClosure {
  public AddJiaShuPickerConfirmListenerAjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    AddJiaShuPickerConfirmListener.onClickAroundBody((AddJiaShuPickerConfirmListener) state[0],(View) state[1],(JoinPoint) state[2]);
    return null;
  }
}
