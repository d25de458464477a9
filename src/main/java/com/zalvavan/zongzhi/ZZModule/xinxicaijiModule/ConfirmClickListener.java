/*
 * Validates the region choice from AddressChooseActivity when its confirm text is tapped, then
 * publishes it. onClick packages the click as an AspectJ join point and hands it, wrapped in
 * ConfirmClickListenerAjcClosure1, to the AspectListener aspect; onClickBody runs when that
 * closure runs. onClickBody requires a province and demands a deeper code for province code "14"
 * than for others. It then joins the non-placeholder tab labels into the activity's stringBuffer,
 * posts a HuJiEvent with that text and SELIntentCode on the default EventBus, and finishes the
 * activity.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.HuJiEvent;
import com.zalvavan.zongzhi.common.util.ToastUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

class ConfirmClickListener implements View.OnClickListener {
    /**
     * Held so the static body can reach the activity's package-private tabs, codes and buffer.
     */
    final AddressChooseActivity activity;


    ConfirmClickListener(final AddressChooseActivity activity) {
        this.activity = activity;
    }


    /**
     * 点击处理，经由切面闭包调用
     */
    static final void onClickBody(ConfirmClickListener listener, View view, JoinPoint point) {
        // Static so the closure can call it with the listener passed in its state array.
        AddressChooseActivity activity = listener.activity;
        if (activity.SELProvinceCode != null) {
            if (activity.SELProvinceCode.equals("14")) {
                /**
                 * 山西省
                 */
                if (activity.SELIntentCode != null) {

                    // If SELIntentCode is null, nothing happens: no toast, no event, and the
                    // activity stays open. Otherwise a code of fewer than 9 characters is refused;
                    // for example, "1401" (4 characters) shows the township prompt and returns
                    // before anything is appended.
                    if (activity.SELIntentCode.length() < 9) {
                        ToastUtils.showShortToast("请选择至乡镇街办");
                        return;
                    }


                    // Tabs still showing their placeholder are skipped, so the text stops at the
                    // deepest labelled level; for example, labels A, B, C, 乡镇街办, 村社区 append "ABC".
                    if (!activity.mTabLayout.getTabAt(0).getText().equals("省份")) {
                        activity.stringBuffer.append(activity.mTabLayout.getTabAt(0).getText().toString());
                    }
                    if (!activity.mTabLayout.getTabAt(1).getText().equals("城市")) {
                        activity.stringBuffer.append(activity.mTabLayout.getTabAt(1).getText().toString());
                    }
                    if (!activity.mTabLayout.getTabAt(2).getText().equals("县区")) {
                        activity.stringBuffer.append(activity.mTabLayout.getTabAt(2).getText().toString());
                    }
                    if (!activity.mTabLayout.getTabAt(3).getText().equals("乡镇街办")) {
                        activity.stringBuffer.append(activity.mTabLayout.getTabAt(3).getText().toString());
                    }
                    if (!activity.mTabLayout.getTabAt(4).getText().equals("村社区")) {
                        activity.stringBuffer.append(activity.mTabLayout.getTabAt(4).getText().toString());
                    }
                    // Posted before finish, carrying the joined text and the code; the buffer is
                    // not cleared afterwards.
                    EventBus.getDefault().post(new HuJiEvent(activity.stringBuffer.toString(), activity.SELIntentCode));
                    activity.finish();
                }


            } else {

                /**
                 * 非山西省
                 */
                if (activity.SELIntentCode != null) {

                    // Outside province "14", a code of 6 characters is enough; a 4-character code
                    // gets the county prompt instead, and a null code again does nothing.
                    if (activity.SELIntentCode.length() < 6) {
                        ToastUtils.showShortToast("请选择至县区");
                        return;
                    }

                    if (!activity.mTabLayout.getTabAt(0).getText().equals("省份")) {
                        activity.stringBuffer.append(activity.mTabLayout.getTabAt(0).getText().toString());
                    }
                    if (!activity.mTabLayout.getTabAt(1).getText().equals("城市")) {
                        activity.stringBuffer.append(activity.mTabLayout.getTabAt(1).getText().toString());
                    }
                    if (!activity.mTabLayout.getTabAt(2).getText().equals("县区")) {
                        activity.stringBuffer.append(activity.mTabLayout.getTabAt(2).getText().toString());
                    }
                    if (!activity.mTabLayout.getTabAt(3).getText().equals("乡镇街办")) {
                        activity.stringBuffer.append(activity.mTabLayout.getTabAt(3).getText().toString());
                    }
                    if (!activity.mTabLayout.getTabAt(4).getText().equals("村社区")) {
                        activity.stringBuffer.append(activity.mTabLayout.getTabAt(4).getText().toString());
                    }
                    EventBus.getDefault().post(new HuJiEvent(activity.stringBuffer.toString(), activity.SELIntentCode));
                    activity.finish();

                }


            }

        } else {
            // Reached only when no province code is set, whatever SELIntentCode holds.
            ToastUtils.showShortToast("请选择籍贯");
            return;
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Builds the runtime join point from the static part prepared at class load, with this
            // listener as both this and target and v as the argument.
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            AspectListener listener = AspectListener.aspectOf();
            Object[] args = {this, v, point};
            // The aspect receives the linked join point; onClickBody runs only when the aspect
            // proceeds, which calls the closure's run with the args array as its state.
            listener.onClickListener(new ConfirmClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables, checked ones included, propagate unwrapped through rethrow.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    /**
     * Null until the static initializer below runs preClinit at class load, which comes before any
     * onClick.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    /**
     * 代码植入
     */
    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("AddressChooseActivity.java", ConfirmClickListener.class);
        // Describes a method execution of a void onClick with one View parameter named v, on the
        // type named in the string.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig
                ("1", "onClick", "com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.AddressChooseActivity$1", "android.view.View", "v", "", "void"), 76);
    }

}
