/*
 * Handles a tap on one row of the address picker. The code length gives the level: 4 is city, 6
 * district, 9 town, 12 village, shown on tabs 0 to 3. Each branch clears the deeper codes, resets
 * the deeper tab labels to their placeholders, and records the row in SELIntentCode, SELToCode and
 * SELToName. It then passes the code to initDistrict, labels its own tab and selects the next tab.
 * Any other length is ignored, and a null climecode throws on length().
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils;

import android.view.View;

import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.dialog.ShiBeen;

class ShiAddressItemClickListener implements View.OnClickListener {
    private final ShiAddressAdapter adapter;
    private final ShiBeen.DataBean dataBean;

    public ShiAddressItemClickListener(ShiAddressAdapter adapter, ShiBeen.DataBean dataBean) {
        this.adapter = adapter;
        this.dataBean = dataBean;
    }

    @Override
    public void onClick(View v) {
        if (dataBean.getClimecode().length() == 4) {//说明是市，要接收下一级县
            // Deeper codes belong to the previous parent, so they are cleared before the new city
            // is stored.
            adapter.activity.SELDistrictCode = null;
            adapter.activity.SELTownsCode = null;
            adapter.activity.SELStreetCode = null;
            // These literals must equal the placeholders ShiConfirmClickListener compares the tab
            // text with. A placeholder label makes confirm leave that level out of the result.
            adapter.activity.defaultDistrict = "县区";
            adapter.activity.defaultTowns = "乡镇街办";
            adapter.activity.defaultStreet = "村社区";
            //将climecode进行保存
            adapter.activity.SELCityCode = dataBean.getClimecode();
            adapter.activity.SELIntentCode = dataBean.getClimecode();
            adapter.activity.initDistrict(adapter.activity.SELCityCode);
            adapter.activity.mTabLayout.getTabAt(1).setText(adapter.activity.defaultDistrict);
            adapter.activity.mTabLayout.getTabAt(2).setText(adapter.activity.defaultTowns);
            adapter.activity.mTabLayout.getTabAt(3).setText(adapter.activity.defaultStreet);
            adapter.activity.mTabLayout.getTabAt(0).setText(dataBean.getClimename());
            adapter.activity.SELToCode = dataBean.getClimecode();
            adapter.activity.SELToName = dataBean.getClimename();
            adapter.activity.mTabLayout.getTabAt(1).select();

        } else if (dataBean.getClimecode().length() == 6) {//说明是县，要接收乡镇街道
            // Example: a six-character code nulls the town and village codes, resets tabs 2 and 3,
            // puts the district name on tab 1 and selects tab 2.
            adapter.activity.SELTownsCode = null;
            adapter.activity.SELStreetCode = null;
            adapter.activity.SELDistrictCode = dataBean.getClimecode();
            adapter.activity.SELIntentCode = dataBean.getClimecode();
            adapter.activity.initDistrict(adapter.activity.SELDistrictCode);
            adapter.activity.defaultTowns = "乡镇街办";
            adapter.activity.defaultStreet = "村社区";
            adapter.activity.mTabLayout.getTabAt(2).setText(adapter.activity.defaultTowns);
            adapter.activity.mTabLayout.getTabAt(3).setText(adapter.activity.defaultStreet);
            adapter.activity.SELToCode = dataBean.getClimecode();
            adapter.activity.SELToName = dataBean.getClimename();
            adapter.activity.mTabLayout.getTabAt(1).setText(dataBean.getClimename());
            adapter.activity.mTabLayout.getTabAt(2).select();

        } else if (dataBean.getClimecode().length() == 9) {//说明是乡，要接收社区村委会
            adapter.activity.SELStreetCode = null;
            adapter.activity.SELTownsCode = dataBean.getClimecode();
            adapter.activity.SELIntentCode = dataBean.getClimecode();
            adapter.activity.defaultStreet = "村社区";
            adapter.activity.mTabLayout.getTabAt(3).setText(adapter.activity.defaultStreet);
            adapter.activity.initDistrict(adapter.activity.SELTownsCode);
            adapter.activity.SELToCode = dataBean.getClimecode();
            adapter.activity.SELToName = dataBean.getClimename();
            adapter.activity.mTabLayout.getTabAt(2).setText(dataBean.getClimename());
            adapter.activity.mTabLayout.getTabAt(3).select();
        } else if (dataBean.getClimecode().length() == 12) {//说明是村委
            // The village is the last level, so no load runs and no tab is selected. Only the
            // result fields and tab 3's label change.
            adapter.activity.SELStreetCode = dataBean.getClimecode();
            adapter.activity.SELIntentCode = dataBean.getClimecode();
            adapter.activity.SELToCode = dataBean.getClimecode();
            adapter.activity.SELToName = dataBean.getClimename();
            adapter.activity.mTabLayout.getTabAt(3).setText(dataBean.getClimename());
        }
    }

}
