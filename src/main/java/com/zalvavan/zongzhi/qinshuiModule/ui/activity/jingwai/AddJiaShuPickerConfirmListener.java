/*
 * Handles the picker's confirm button. onClick builds an AspectJ join point and hands a closure to
 * AspectListener's onClickListener advice, and the closure's run calls onClickAroundBody. That
 * body stores the code matching the picked index in the activity field chosen by tag, shows the
 * picked name in the text view, and closes the picker.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai;

import android.view.View;
import android.widget.TextView;

import cn.qqtheme.framework.picker.OptionPicker;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// Confirm button of the picker; the click is routed through the aspect listener.
class AddJiaShuPickerConfirmListener implements View.OnClickListener {
  /**
   * Built once in the static initializer, before any onClick can use it.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  final AddJiaShuActivity outer;
  final String tag;
  final OptionPicker picker;
  final TextView textView;

  static {
    ajc$preClinit();
  }

  AddJiaShuPickerConfirmListener(final AddJiaShuActivity outer, final String tag,
      final OptionPicker picker, final TextView textView) {
    this.outer=outer;
    this.tag=tag;
    this.picker=picker;
    this.textView=textView;
  }

  static final void onClickAroundBody(AddJiaShuPickerConfirmListener listener, View v,
      JoinPoint joinPoint) {
    // Example: with tag "1" and the third item picked, index 2 selects mGuanXiCodeList.get(2); a
    // tag other than "1" or "2" only updates the text.
    if (listener.tag.equals("1")) {
      AddJiaShuActivity activity = listener.outer;
      activity.mGuanXiCode = activity.mGuanXiCodeList.get(listener.picker.getSelectedIndex());
    } else if (listener.tag.equals("2")) {
      AddJiaShuActivity activity = listener.outer;
      activity.mWenHCHDCode = activity.mWenHCHDCodeList.get(listener.picker.getSelectedIndex());
    }
    listener.textView.setText(listener.picker.getSelectedItem());
    listener.picker.dismiss();
  }

  private static void ajc$preClinit() {
    Factory factory = new Factory("AddJiaShuActivity.java", AddJiaShuPickerConfirmListener.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai.AddJiaShuActivity$2", "android.view.View", "v", "", "void"), 184);
  }

  @Override
  public void onClick(View v) {
    try {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
      AspectListener aspectOf = AspectListener.aspectOf();
      // The order (listener, view, join point) matches the casts in the closure's run.
      Object[] args = new Object[]{this, v, joinPoint};
      aspectOf.onClickListener(new AddJiaShuPickerConfirmListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      // Any throwable from the advice is rethrown unchanged, checked or not.
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
