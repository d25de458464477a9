package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds the listener, the view and the join point, and runs the submit click body with them when
 * the advice lets the call proceed.
 */
public class WeeklyRecordListActivity$CustomDatePicker$2$AjcClosure1 extends AroundClosure { 
  public WeeklyRecordListActivity$CustomDatePicker$2$AjcClosure1(Object[] args) { 
    super(args); 
  } 
  public Object run(Object[] args) { 
    Object[] state = this.state; 
    WeeklyRecordListActivity$CustomDatePicker$2.onClick_aroundBody0((WeeklyRecordListActivity$CustomDatePicker$2) state[0],(View) state[1],(JoinPoint) state[2]); 
  return null;

 } 
}
