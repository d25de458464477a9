package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.widget.RadioGroup;

import com.zalvavan.zongzhi.R;

/**
 * Maps the chosen radio button to the review status filter. rb7 clears it, and rb1–rb3 set "0",
 * "1" and "2".
 */
class WeeklyRecordCheckListActivity$1$1 implements RadioGroup.OnCheckedChangeListener {
    final WeeklyRecordCheckListActivity$1 parent;

    WeeklyRecordCheckListActivity$1$1(WeeklyRecordCheckListActivity$1 this$0) {
        this.parent = this$0;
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
            // Any other id leaves the current filter unchanged.
            default:
                return;
        }
    }
}
