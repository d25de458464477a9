/*
 * Confirms an option picker by routing the click through the AspectListener aspect. onClick makes
 * a JoinPoint from onClickStaticPart, set once by the static block when the class loads, and hands
 * this listener, the clicked view and the join point to the aspect inside a closure. If the aspect
 * runs that closure, onClick_aroundBody0 copies the picker's choice into view; otherwise the text
 * and picker stay as they are.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment;

import android.view.View;
import android.widget.TextView;

import cn.qqtheme.framework.picker.OptionPicker;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RichangOptionPickerConfirmListener
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart onClickStaticPart = null;
  final RichangFragment fragment;
  final TextView view;
  final OptionPicker picker;
  
  static
  {
    initStaticPart();
  }
  
  // Describes the onClick execution join point handed to the aspect
  private static void initStaticPart()
  {
    Factory factory;
    onClickStaticPart = (factory = new Factory("RichangFragment.java", RichangOptionPickerConfirmListener.class))
        .makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick",
        "com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment.RichangFragment$4", "android.view.View", "v",
        "", "void"), 385);
  }
  
  RichangOptionPickerConfirmListener(RichangFragment fragment, TextView view, OptionPicker picker)
  {
    this.fragment = fragment;
    this.view = view;
    this.picker = picker;
  }
  
  /**
   * Copies the selected item into the target view and closes the picker.
   */
  static final void onClick_aroundBody0(RichangOptionPickerConfirmListener listener, View clicked, JoinPoint joinPoint)
  {
    // setText runs before dismiss, so the choice is read while the picker is still showing.
    listener.view.setText(listener.picker.getSelectedItem());
    listener.picker.dismiss();
  }
  
  // Hands the click to the AspectListener aspect, which may proceed into onClick_aroundBody0
  @Override
  public void onClick(View v)
  {
    try
    {
      JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
      AspectListener aspect = AspectListener.aspectOf();
      // The closure's run casts state[0], state[1] and state[2] to listener, view and join point,
      // so this order must not change.
      Object[] state = { this, v, joinPoint };
      aspect.onClickListener(new RichangOptionPickerConfirmListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
    }
    catch (Throwable thrown)
    {
      // Rethrows whatever the aspect throws as-is, checked exceptions included, instead of
      // wrapping it.
      throw sneakyThrow(thrown);
    }
  }
  
  /**
   * Throws, never returns; the RuntimeException return type only lets the caller write throw
   * sneakyThrow(...).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
