/*
 * Confirm-button handler for the district and town picker. onClick hands AspectListener a closure
 * of {this, v, join point}. onClick_aroundBody0 puts the activity's chosen code and name, plus any
 * district and town picked on the tabs, into a MaodunAddressBean. It then posts the bean on the
 * default EventBus and finishes the activity.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.bean.MaodunAddressBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

class XianConfirmClickListener implements View.OnClickListener {

final XianAddressChooseActivity activity;
XianConfirmClickListener(XianAddressChooseActivity activity) {
    this.activity = activity;
}

// 点击先交给 AspectListener 切面处理，再执行 onClick_aroundBody0
@Override
public void onClick(View v) {
    try {
        JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, v);
        AspectListener listener = AspectListener.aspectOf();
        Object[] state = {this, v, joinPoint};
        listener.onClickListener(new ConfirmClickClosure(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
        throw rethrow(throwable);
    }
}


    static final void onClick_aroundBody0(XianConfirmClickListener confirmClickListener, View view, JoinPoint joinPoint) {
        // Nothing happens until a code is chosen. With SELToCode null, no bean is posted and the
        // activity stays open.
        if (confirmClickListener.activity.SELToCode != null) {
            MaodunAddressBean bean = new MaodunAddressBean();
            bean.setCode(confirmClickListener.activity.SELToCode);
            bean.setName(confirmClickListener.activity.SELToName);
            // A tab still showing its placeholder means that level was not picked, so the bean's
            // district fields stay unset. Otherwise the name is the tab text and the code is
            // SELDistrictCode.
            if (!confirmClickListener.activity.mTabLayout.getTabAt(0).getText().equals("县区"))
            {
                bean.setXianname(confirmClickListener.activity.mTabLayout.getTabAt(0).getText().toString());
                bean.setXiancode(confirmClickListener.activity.SELDistrictCode);
            }
            // The same check is applied to the town tab, paired with SELTownsCode.
            if (!confirmClickListener.activity.mTabLayout.getTabAt(1).getText().equals("乡镇街办")) {
                bean.setXiangname(confirmClickListener.activity.mTabLayout.getTabAt(1).getText().toString());
                bean.setXiangcode(confirmClickListener.activity.SELTownsCode);
            }
            EventBus.getDefault().post(bean);
            confirmClickListener.activity.finish();
        }
    }

    /**
     * Throws the throwable as it is. The cast to T is erased, so checked throwables escape
     * unwrapped, and the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * initJoinPoints assigns this field in the static block. That block runs after this null
     * initializer because it follows in the text.
     */
    private static JoinPoint.StaticPart clickPoint = null;

    //初始化织入的连接点信息
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("XianAddressChooseActivity.java", XianConfirmClickListener.class);
        clickPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils.XianAddressChooseActivity$1", "android.view.View", "v", "", "void"), 75);

    }

}
