/*
 * Confirms a date picker by routing the click through the AspectListener aspect. onClick builds a
 * JoinPoint from onClickStaticPart, which the static block fills once when the class loads, then
 * packs this listener, the clicked view and the join point into a closure for
 * aspect.onClickListener. When the aspect runs that closure, onClick_aroundBody0 writes the picked
 * date into textView and dismisses the picker.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment;

import android.view.View;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RichangDatePickerConfirmListener
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart onClickStaticPart = null;
  final RichangFragment fragment;
  final TextView textView;
  final DatePicker picker;
  
  static
  {
    initStaticPart();
  }
  
  // Describes the onClick execution join point handed to the aspect
  private static void initStaticPart()
  {
    Factory factory;
    onClickStaticPart = (factory = new Factory("RichangFragment.java", RichangDatePickerConfirmListener.class))
        .makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick",
        "com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment.RichangFragment$2", "android.view.View", "v",
        "", "void"), 325);
  }
  
  RichangDatePickerConfirmListener(RichangFragment fragment, TextView textView, DatePicker picker)
  {
    this.fragment = fragment;
    this.textView = textView;
    this.picker = picker;
  }
  
  static final void onClick_aroundBody0(RichangDatePickerConfirmListener listener, View view, JoinPoint joinPoint)
  {
    TextView target = listener.textView;
    // The parts are joined with dashes as the picker returns them, with no padding added here: if
    // it returns 2019, 07 and 03 the text is 2019-07-03.
    StringBuilder date = new StringBuilder();
    date.append(listener.picker.getSelectedYear());
    date.append("-");
    date.append(listener.picker.getSelectedMonth());
    date.append("-");
    date.append(listener.picker.getSelectedDay());
    target.setText(date.toString());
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
      // The closure's run reads this array rather than its argument, so the order listener, view,
      // join point must match its casts.
      Object[] state = { this, v, joinPoint };
      aspect.onClickListener(new RichangDatePickerConfirmListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
    }
    catch (Throwable thrown)
    {
      // Any Throwable from the aspect, checked or not, is rethrown unchanged without wrapping.
      throw sneakyThrow(thrown);
    }
  }
  
  /**
   * The unchecked cast to T lets a checked exception leave onClick, whose signature declares none.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
