/*
 * Confirm handler for the address picker. It builds a MaodunAddressBean from the deepest choice,
 * SELToCode and SELToName. For each of the four tabs whose text is not its placeholder, it adds
 * that tab's name and stored code. It posts the bean on the default EventBus and closes the
 * activity.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils;

import android.view.View;

import com.zalvavan.zongzhi.ZZModule.lingdaoModule.bean.MaodunAddressBean;

import org.greenrobot.eventbus.EventBus;

class ShiConfirmClickListener implements View.OnClickListener {
    private final ShiAddressChooseActivity activity;

    ShiConfirmClickListener(ShiAddressChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Until some row has been chosen, a tap does nothing and the screen stays open.
        if (activity.SELToCode != null) {
            MaodunAddressBean addressBean = new MaodunAddressBean();
            addressBean.setCode(activity.SELToCode);
            addressBean.setName(activity.SELToName);
            // Example: after a city and a district are picked, tabs 2 and 3 still show
            // placeholders, so the bean carries only the shi and xian fields.
            if (!activity.mTabLayout.getTabAt(0).getText().equals("城市")) {
                addressBean.setShiname(activity.mTabLayout.getTabAt(0).getText().toString());
                addressBean.setShicode(activity.SELCityCode);
            }
            if (!activity.mTabLayout.getTabAt(1).getText().equals("县区")) {
                addressBean.setXianname(activity.mTabLayout.getTabAt(1).getText().toString());
                addressBean.setXiancode(activity.SELDistrictCode);
            }
            if (!activity.mTabLayout.getTabAt(2).getText().equals("乡镇街办")) {
                addressBean.setXiangname(activity.mTabLayout.getTabAt(2).getText().toString());
                addressBean.setXiangcode(activity.SELTownsCode);
            }
            if (!activity.mTabLayout.getTabAt(3).getText().equals("村社区")) {
                addressBean.setCunname(activity.mTabLayout.getTabAt(3).getText().toString());
                addressBean.setCuncode(activity.SELStreetCode);
            }
            // The bean is posted before finish, so subscribers receive it while this screen is
            // closing.
            EventBus.getDefault().post(addressBean);
            activity.finish();
        }
    }

}
