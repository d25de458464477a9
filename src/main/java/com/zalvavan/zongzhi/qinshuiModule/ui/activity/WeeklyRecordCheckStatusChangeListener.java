/*
 * Maps the checked status radio button in the filter dialog to the activity's shzt filter code:
 * rb7 sets an empty string, and rb1, rb2 and rb3 set "0", "1" and "2". Any other id, including -1
 * when the group is cleared, leaves shzt unchanged.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.widget.RadioGroup;

import com.zalvavan.zongzhi.R;

class WeeklyRecordCheckStatusChangeListener implements RadioGroup.OnCheckedChangeListener {
    final WeeklyRecordCheckFilterClickListener parent;

    WeeklyRecordCheckStatusChangeListener(WeeklyRecordCheckFilterClickListener parent) {
        this.parent = parent;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb7:
                this.parent.activity.shzt = "";
                return;
            case R.id.rb1:
                this.parent.activity.shzt = "0";
                return;
            case R.id.rb2:
                this.parent.activity.shzt = "1";
                return;
            case R.id.rb3:
                this.parent.activity.shzt = "2";
                return;
            default:
                return;
        }
    }
}
