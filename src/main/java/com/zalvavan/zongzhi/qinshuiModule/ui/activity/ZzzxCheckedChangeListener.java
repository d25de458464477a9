/*
 * Writes the level filter into the activity's zzzxjb as soon as a radio button in the dialog's
 * second group is checked. rg2_rb1 gives "biaoQId", rg2_rb2 gives "shiBiaoQId" and rg2_rb3 gives
 * "xianBiaoQId", which is the default the dialog restores on opening. Any other id leaves the
 * value unchanged.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.widget.RadioGroup;

import com.zalvavan.zongzhi.R;

class ZzzxCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final FilterClickListener filterListener;

    ZzzxCheckedChangeListener(FilterClickListener filterListener) {
        this.filterListener = filterListener;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rg2_rb1:
                filterListener.activity.zzzxjb = "biaoQId";
                break;
            case R.id.rg2_rb2:
                filterListener.activity.zzzxjb = "shiBiaoQId";
                break;
            case R.id.rg2_rb3:
                filterListener.activity.zzzxjb = "xianBiaoQId";
                break;
        }
    }
}
