/*
 * Handles the confirm click of an option picker. onClick wraps itself, the clicked View and a
 * JoinPoint in a closure for the AspectListener click advice, and onClickBody copies the picked
 * item into the given TextView and then closes the picker. The JoinPoint.StaticPart is made once
 * when the class loads.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection;

import android.view.View;
import android.widget.TextView;

import cn.qqtheme.framework.picker.OptionPicker;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class JiBenOptionPickerConfirmListener implements View.OnClickListener {
  final   JiBenFragment fragment;
    final TextView view;

    final OptionPicker pickerxl;


    JiBenOptionPickerConfirmListener(JiBenFragment fragment,TextView tv,OptionPicker optionPicker){
        this.fragment=fragment;
        this.view=tv;
        this.pickerxl=optionPicker;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            AspectListener aspectListener = AspectListener.aspectOf();
            // The closure unpacks this array by position, so keep the order listener, view, join
            // point.
            Object[] aObj={this, v, joinPoint};
            aspectListener.onClickListener(new JiBenOptionPickerConfirmListenerAjcClosure1(aObj).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    static final void onClickBody(JiBenOptionPickerConfirmListener listener, View v, JoinPoint joinPoint) {
        // The cast holds only when the picker's items are CharSequences, such as String. Any other
        // item type throws ClassCastException here, before dismiss runs, so the picker stays open.
        listener.view.setText((CharSequence) listener.pickerxl.getSelectedItem());
        listener.pickerxl.dismiss();
    }

    // Rethrows whatever the advice throws without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart joinPointStaticPart;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {

        Factory factory = new Factory("JiBenFragment.java", JiBenOptionPickerConfirmListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection" +
                                ".JiBenFragment$12",
                        "android.view.View",
                        "v", "", "void"), 1542);
    }
}
