package com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure. run unpacks state as listener, view and join point, and calls the
 * listener's real click body.
 */
public class EpidemicReportingActivity$16$AjcClosure1 extends AroundClosure { 
public EpidemicReportingActivity$16$AjcClosure1(Object[] args) { 
super(args); 
} 
public Object run(Object[] args) { 
Object[] state = (Object[]) this.state; 
EpidemicReportingActivity$16.onClick_aroundBody0((EpidemicReportingActivity$16) state[0], (View) state[1], (JoinPoint) state[2]); 
return null; 
} 
}
