/*
 * Resumes an intercepted click for the aspect: run ignores its args and passes state's listener,
 * view and join point to WeeklyRecordPickerAllClickListener.onClick_aroundBody0.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WeeklyRecordPickerAllClickListenerAjcClosure1 extends AroundClosure { 
  public WeeklyRecordPickerAllClickListenerAjcClosure1(Object[] args) { 
    super(args); 
  } 
  public Object run(Object[] args) { 
    Object[] state = this.state; 
    WeeklyRecordPickerAllClickListener.onClick_aroundBody0((WeeklyRecordPickerAllClickListener) state[0],(View) state[1],(JoinPoint) state[2]); 
  return null;

 } 
}
