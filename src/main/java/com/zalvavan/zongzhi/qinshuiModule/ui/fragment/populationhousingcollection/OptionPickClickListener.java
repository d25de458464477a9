/*
 * Confirms a choice from an option picker: a click on the submit view copies the picker's selected
 * item into the target TextView and dismisses the picker. Each click becomes an AspectJ join
 * point. An OptionPickClickListenerClosure1 holds this listener, the view and that join point, and
 * AspectListener receives the pair, so onClickBody runs only if the advice proceeds. The static
 * join-point description is created once at class load and shared by all instances.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection;

import android.view.View;
import android.widget.TextView;

import cn.qqtheme.framework.picker.OptionPicker;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OptionPickClickListener
  implements View.OnClickListener
{
  /**
   * Filled by the static initializer before any instance exists, so every join point made in
   * onClick can refer to it.
   */
  private static JoinPoint.StaticPart onClickStaticPart;
  final ZuLinFragment fragment;
  final OptionPicker optionPicker;
  final TextView textView;

  static
  {
    initStaticPart();
  }

  private static void initStaticPart()
  {
    Factory factory = new Factory("ZuLinFragment.java", OptionPickClickListener.class);
    onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection.ZuLinFragment$6", "android.view.View", "v", "", "void"), 548);
  }

  OptionPickClickListener(ZuLinFragment fragment, TextView textView, OptionPicker optionPicker)
  {
    this.fragment = fragment;
    this.textView = textView;
    this.optionPicker = optionPicker;
  }

  /**
   * Static so the closure can invoke it with the listener passed in explicitly.
   */
  static final void onClickBody(OptionPickClickListener listener, View view, JoinPoint joinPoint)
  {
    // The selected item is cast to CharSequence so the setText overload for text is used.
    listener.textView.setText((CharSequence)listener.optionPicker.getSelectedItem());
    listener.optionPicker.dismiss();
  }

  // The click is routed through the AspectListener aspect, which proceeds to onClickBody
  @Override
  public void onClick(View view)
  {
    try
    {
      JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
      AspectListener aspectListener = AspectListener.aspectOf();
      ProceedingJoinPoint proceedingJoinPoint = new OptionPickClickListenerClosure1(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648);
      aspectListener.onClickListener(proceedingJoinPoint);
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }

  /**
   * Rethrows the caught Throwable as is, checked or not, via a cast to an inferred type; the
   * return type exists only so the caller can write throw.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
