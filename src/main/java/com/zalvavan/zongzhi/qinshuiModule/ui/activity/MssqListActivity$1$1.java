package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.widget.RadioGroup;

import com.zalvavan.zongzhi.R;

/**
 * Stores the chosen reply status in the activity's hfzt. Nothing is requested until OK is pressed.
 */
class MssqListActivity$1$1 implements RadioGroup.OnCheckedChangeListener {
    final MssqListActivity$1 this$1;

    MssqListActivity$1$1(MssqListActivity$1 outer) {
        this.this$1 = outer;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch(checkedId) {
            case R.id.rb1:
                this.this$1.this$0.hfzt = "0";
                break;
            case R.id.rb2:
                this.this$1.this$0.hfzt = "2";
                break;
            case R.id.rb7:
                this.this$1.this$0.hfzt = "";
        }

    }
}
