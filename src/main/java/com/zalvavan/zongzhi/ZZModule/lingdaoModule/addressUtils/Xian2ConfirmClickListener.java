/*
 * Confirm-button handler for a two-level district and town picker. onClick hands AspectListener a
 * closure of {this, v, join point}, and that closure's run calls handleConfirmClick.
 * handleConfirmClick turns the activity's current selection into a MaodunAddressBean, posts it on
 * the default EventBus and finishes the activity.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.bean.MaodunAddressBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

class Xian2ConfirmClickListener implements View.OnClickListener {
    final XianAddressChooseActivity2 activity;

    Xian2ConfirmClickListener(final XianAddressChooseActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // The array order {this, v, join point} must match the indices
            // Xian2ConfirmClickListenerClosure reads.
            AspectListener.aspectOf().onClickListener(new Xian2ConfirmClickListenerClosure(
                    new Object[]{this, v, Factory.makeJP(joinPointStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * 确认按钮点击事件
     */
    static final void handleConfirmClick(Xian2ConfirmClickListener item, View v, JoinPoint point) {
        // With no code chosen, SELToCode is null and the tap does nothing: no event is posted and
        // the screen stays open.
        if (item.activity.SELToCode != null) {
            MaodunAddressBean maodunAddressBean = new MaodunAddressBean();

            maodunAddressBean.setCode(item.activity.SELToCode);
            maodunAddressBean.setName(item.activity.SELToName);
            // If tab 0 still shows its placeholder, no district was picked, so the district name
            // and code are left unset. Otherwise the name comes from the tab label and the code
            // from SELDistrictCode.
            if (!item.activity.mTabLayout.getTabAt(0).getText().equals("县区")) {
                maodunAddressBean.setXianname(item.activity.mTabLayout.getTabAt(0).getText().toString());
                maodunAddressBean.setXiancode(item.activity.SELDistrictCode);
            }
            // The same test is applied to the town tab, and its label is paired with SELTownsCode.
            if (!item.activity.mTabLayout.getTabAt(1).getText().equals("乡镇街办")) {
                maodunAddressBean.setXiangname(item.activity.mTabLayout.getTabAt(1).getText().toString());
                maodunAddressBean.setXiangcode(item.activity.SELTownsCode);
            }
            EventBus.getDefault().post(maodunAddressBean);
            // finish is called only after the post, so the event is sent before the activity
            // closes.
            item.activity.finish();
        }
    }

    // Rethrows a checked throwable from the aspect without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The static block below fills this field. It runs after this null because it comes later in
     * the text.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("XianAddressChooseActivity2.java", Xian2ConfirmClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils.XianAddressChooseActivity2$1",
                "android.view.View", "v", "", "void"), 74);
    }
}
