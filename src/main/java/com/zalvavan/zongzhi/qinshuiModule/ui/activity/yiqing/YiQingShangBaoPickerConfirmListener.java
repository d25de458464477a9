/*
 * Confirm button handler of the queue-size picker. onClick packs the click into an AspectJ join
 * point and closure for AspectListener, and the closure calls onClickBody. onClickBody copies the
 * picker's selected item into the text view and, when that view's tag is "0x11", maps the four
 * band labels to codes "1" to "4" in the activity's mPersionCode before dismissing the picker.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing;

import android.view.View;
import android.widget.TextView;

import cn.qqtheme.framework.picker.OptionPicker;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// Confirm button of the queue-size picker; clicks are routed through AspectListener
class YiQingShangBaoPickerConfirmListener implements View.OnClickListener {
    /**
     * Join point metadata for onClick, built once by the static initializer before any click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final YiQingShangBaoActivity activity;
    final TextView textView;
    final OptionPicker picker;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("YiQingShangBaoActivity.java", YiQingShangBaoPickerConfirmListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing.YiQingShangBaoActivity$6", "android.view.View",
                "v", "", "void"), 630);
    }

    YiQingShangBaoPickerConfirmListener(final YiQingShangBaoActivity activity, final TextView textView,
            final OptionPicker picker) {
        this.activity = activity;
        this.textView = textView;
        this.picker = picker;
    }

    /**
     * A label outside the four bands leaves mPersionCode unchanged; the comparisons must match the
     * band strings in the activity's list.
     */
    static final void onClickBody(YiQingShangBaoPickerConfirmListener listener, View view, JoinPoint point) {
        listener.textView.setText((CharSequence) listener.picker.getSelectedItem());
        if (listener.textView.getTag() != null && "0x11".equals(listener.textView.getTag().toString())) {
            if ("小于100".equals(listener.textView.getText().toString())) {
                listener.activity.mPersionCode = "1";
            } else if ("大于100小于200".equals(listener.textView.getText().toString())) {
                listener.activity.mPersionCode = "2";
            } else if ("大于200小于500".equals(listener.textView.getText().toString())) {
                listener.activity.mPersionCode = "3";
            } else if ("大于500".equals(listener.textView.getText().toString())) {
                listener.activity.mPersionCode = "4";
            }
        }
        listener.picker.dismiss();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            AspectListener aspectListener = AspectListener.aspectOf();
            Object[] state = {this, v, point};
            // onClickBody runs only if the around advice invokes this closure, which carries
            // listener, view and join point.
            aspectListener.onClickListener(new YiQingShangBaoPickerConfirmListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any throwable unchecked, so checked exceptions from the advice pass through without
     * being declared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
