/*
 * Handles the confirm button of the region-choosing screen. onClick does not act itself: it packs
 * itself, the view and a join point into a closure and hands that closure to AspectListener's
 * click advice, which runs onClickAroundBody through it. The body reads the screen's chosen code
 * and name and its three tab labels, fills a MaodunAddressBean, posts it on the default EventBus
 * and finishes the screen. The static join-point part is built in the static initializer, so it
 * already exists when onClick passes it to Factory.makeJP.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.bean.MaodunAddressBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

class SelectConfirmListener implements View.OnClickListener {

    final ShiAddressChooseActivity2 activity;

    SelectConfirmListener(ShiAddressChooseActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            AspectListener.aspectOf().onClickListener(new SelectConfirmListenerAjcClosure1(new Object[] { this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the advice, checked ones included, is thrown on unchanged,
            // because onClick declares no exceptions.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Posts the selected region via EventBus and closes the screen
    static final void onClickAroundBody(SelectConfirmListener ajc$this, View v, JoinPoint joinPoint) {
        // With no selected code, nothing is posted and the screen stays open.
        if (ajc$this.activity.SELToCode != null) {
            MaodunAddressBean addressBean = new MaodunAddressBean();
            addressBean.setCode(ajc$this.activity.SELToCode);
            addressBean.setName(ajc$this.activity.SELToName);

            // A tab that still shows its placeholder label means that level was never chosen, so
            // its name and code stay unset. For example, if the tabs read a city name, a district
            // name and "乡镇街办", only the city and district fields are filled.
            if (!ajc$this.activity.mTabLayout.getTabAt(0).getText().equals("城市")) {
                addressBean.setShiname(ajc$this.activity.mTabLayout.getTabAt(0).getText().toString());
                addressBean.setShicode(ajc$this.activity.SELCityCode);
            }
            if (!ajc$this.activity.mTabLayout.getTabAt(1).getText().equals("县区")) {
                addressBean.setXianname(ajc$this.activity.mTabLayout.getTabAt(1).getText().toString());
                addressBean.setXiancode(ajc$this.activity.SELDistrictCode);
            }
            if (!ajc$this.activity.mTabLayout.getTabAt(2).getText().equals("乡镇街办")) {
                addressBean.setXiangname(ajc$this.activity.mTabLayout.getTabAt(2).getText().toString());
                addressBean.setXiangcode(ajc$this.activity.SELTownsCode);
            }
            EventBus.getDefault().post(addressBean);
            ajc$this.activity.finish();
        }
    }

    /**
     * Describes the execution of onClick. The static initializer sets it once, and every instance
     * shares it.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    static { ajc$preClinitSelectConfirmListener();
    }

    private static void ajc$preClinitSelectConfirmListener() { Factory factory = new Factory("ShiAddressChooseActivity2.java", SelectConfirmListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1","onClick","com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils.ShiAddressChooseActivity2$1","android.view.View","v","","void"),76); } }
