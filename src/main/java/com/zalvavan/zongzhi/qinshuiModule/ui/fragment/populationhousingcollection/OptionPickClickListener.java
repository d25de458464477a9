package com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection;

import android.view.View;
import android.widget.TextView;

import cn.qqtheme.framework.picker.OptionPicker;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Confirm-button listener for the option picker. It writes the highlighted item into textView and
 * closes the picker.
 */
class OptionPickClickListener
  implements View.OnClickListener
{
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
    Factory localFactory = new Factory("ZuLinFragment.java", OptionPickClickListener.class);
    // The join-point descriptor for onClick is built once per class and passed to the aspect on
    // every click.
    onClickStaticPart = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection.ZuLinFragment$6", "android.view.View", "v", "", "void"), 548);
  }

  OptionPickClickListener(ZuLinFragment paramZuLinFragment, TextView paramTextView, OptionPicker paramOptionPicker)
  {
    this.fragment = paramZuLinFragment;
    this.textView = paramTextView;
    this.optionPicker = paramOptionPicker;
  }

  static final void onClickBody(OptionPickClickListener paramOptionPickClickListener, View paramView, JoinPoint paramJoinPoint)
  {
    // This takes the item currently highlighted on the wheel. The picker's own pick listener is
    // never relied on.
    paramOptionPickClickListener.textView.setText((CharSequence)paramOptionPickClickListener.optionPicker.getSelectedItem());
    paramOptionPickClickListener.optionPicker.dismiss();
  }

  // The click is routed through the AspectListener aspect, which proceeds to onClickBody
  @Override
  public void onClick(View paramView)
  {
    try
    {
      JoinPoint localJoinPoint = Factory.makeJP(onClickStaticPart, this, this, paramView);
      AspectListener localAspectListener = AspectListener.aspectOf();
      ProceedingJoinPoint localProceedingJoinPoint = new OptionPickClickListenerClosure1(new Object[] { this, paramView, localJoinPoint }).linkClosureAndJoinPoint(69648);
      // onClickBody runs only if the aspect proceeds; otherwise the click has no effect.
      localAspectListener.onClickListener(localProceedingJoinPoint);
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
