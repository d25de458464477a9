/*
 * Holds the arguments of an AspectJ around-advice call and, when run, passes them to the click
 * handler body of EpidemicReportingPickerConfirmListener.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EpidemicReportingPickerConfirmListenerAjcClosure1 extends AroundClosure { 
public EpidemicReportingPickerConfirmListenerAjcClosure1(Object[] args) { 
super(args); 
} 
public Object run(Object[] args) { 
Object[] state = this.state; 
// State order: listener, clicked view, join point.
EpidemicReportingPickerConfirmListener.onClick_aroundBody0((EpidemicReportingPickerConfirmListener) state[0], (View) state[1], (JoinPoint) state[2]); 
return null; 
} 
}
