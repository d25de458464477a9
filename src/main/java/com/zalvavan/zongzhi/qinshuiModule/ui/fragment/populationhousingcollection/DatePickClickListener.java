/*
 * Confirms a date choice: a click on the picker's submit view writes the picker's selected year,
 * month and day into the target TextView, joined by hyphens, and dismisses the picker. Each click
 * becomes an AspectJ join point. A DatePickClickListenerClosure1 holds this listener, the view and
 * that join point, and the pair goes to AspectListener, whose advice decides whether onClickBody
 * runs. The static join-point description is built once when the class loads and is shared by
 * every instance.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection;

import android.view.View;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DatePickClickListener
  implements View.OnClickListener
{
  /**
   * Set by the static initializer before any instance exists, so every join point made in onClick
   * can point at it.
   */
  private static JoinPoint.StaticPart onClickStaticPart;
  final ZuLinFragment fragment;
  final DatePicker datePicker;
  final TextView textView;

  static
  {
    initStaticPart();
  }

  private static void initStaticPart()
  {
    Factory factory = new Factory("ZuLinFragment.java", DatePickClickListener.class);
    onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection.ZuLinFragment$4", "android.view.View", "v", "", "void"), 480);
  }

  DatePickClickListener(ZuLinFragment fragment, TextView textView, DatePicker datePicker)
  {
    this.fragment = fragment;
    this.textView = textView;
    this.datePicker = datePicker;
  }

  /**
   * Static so the closure can call it with the listener passed in explicitly.
   */
  static final void onClickBody(DatePickClickListener listener, View view, JoinPoint joinPoint)
  {
    listener.textView.setText(listener.datePicker.getSelectedYear() + "-" + listener.datePicker.getSelectedMonth() + "-" + listener.datePicker.getSelectedDay());
    listener.datePicker.dismiss();
  }

  // The click is routed through the AspectListener aspect, which proceeds to onClickBody
  @Override
  public void onClick(View view)
  {
    try
    {
      JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
      AspectListener aspectListener = AspectListener.aspectOf();
      ProceedingJoinPoint proceedingJoinPoint = new DatePickClickListenerClosure1(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648);
      aspectListener.onClickListener(proceedingJoinPoint);
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }

  /**
   * Throws the caught Throwable unchanged, checked or not, through a cast to an inferred type; the
   * RuntimeException return type only lets onClick end its catch block in a throw.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
