/*
 * Handles the confirm button in the relationship picker footer by passing the click to
 * AspectListener's onClickListener, together with a join point and a PickerConfirmListenerClosure.
 * Running that closure calls onClickAroundBody. That method writes the picked item into the target
 * text view, loads the person's basic information when 本人 is picked, clears the ID number, name
 * and phone when the previous text was 本人, and then closes the picker.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection;

import android.view.View;
import android.widget.TextView;

import cn.qqtheme.framework.picker.OptionPicker;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PickerConfirmListener implements View.OnClickListener {

    final HuJiFragment fragment;
    final TextView view;
    final OptionPicker picker;
    /**
     * Relationship text captured when the picker opened, compared with 本人 on confirm.
     */
    final String previousText;

    PickerConfirmListener(HuJiFragment fragment, TextView view, OptionPicker picker, String previousText) {
        this.fragment = fragment;
        this.view = view;
        this.picker = picker;
        this.previousText = previousText;
    }

    private static JoinPoint.StaticPart onClickJoinPoint = null;


    static {
        preClinit();
    }

    /**
     * Builds the static join point once, from the static initializer. makeJP reuses it on every
     * click.
     */
    private static void preClinit() {
        Factory factory = new Factory("HuJiFragment.java", PickerConfirmListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection.HuJiFragment$6", "android.view.View", "v", "", "void"), 576);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            AspectListener aspectListener = AspectListener.aspectOf();
            Object[] state = {this, v, joinPoint};
            // 点击事件交给切面处理
            aspectListener.onClickListener(new PickerConfirmListenerClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void onClickAroundBody(PickerConfirmListener listener, View v, JoinPoint joinPoint) {
        listener.view.setText(listener.picker.getSelectedItem());
        if (listener.picker.getSelectedItem().equals("本人")) {
            //当前选择为本人时加载基本信息
            listener.fragment.initJiBen();
        }
        // Both checks can apply together. Picking 本人 again after 本人 starts initJiBen and then
        // clears the fields at once; they are refilled when initJiBen's response arrives with
        // basic information.
        if (listener.previousText.equals("本人")) {
            //判断上次选择是否是本人
            listener.fragment.mHujiShenfenzheng.setText("");
            listener.fragment.mHujiName.setText("");
            listener.fragment.mHujiPhone.setText("");

        }
        listener.picker.dismiss();
    }
}
