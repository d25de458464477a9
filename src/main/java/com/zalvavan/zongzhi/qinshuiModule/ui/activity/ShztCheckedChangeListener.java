/*
 * Maps the filter dialog's status radio buttons to the activity's shzt value as soon as one is
 * checked. rb1 gives "0", rb2 gives "1", rb3 gives "2" and rb7 gives the empty string. Any other
 * id leaves shzt as it was. requestList sends the value as zhuangt.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.widget.RadioGroup;

import com.zalvavan.zongzhi.R;

class ShztCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final FilterClickListener filterListener;

    ShztCheckedChangeListener(FilterClickListener filterListener) {
        this.filterListener = filterListener;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.rb1:
                filterListener.activity.shzt = "0";
                break;
            case R.id.rb2:
                filterListener.activity.shzt = "1";
                break;
            case R.id.rb3:
                filterListener.activity.shzt = "2";
                break;
            case R.id.rb7:
                filterListener.activity.shzt = "";
                break;
        }
    }
}
