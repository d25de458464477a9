/*
 * Maps the checked radio button in the filter dialog to MssqListActivity.hfzt: rb1 sets "0", rb2
 * sets "2" and rb7 sets "".
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.widget.RadioGroup;

import com.zalvavan.zongzhi.R;

class MssqReplyStatusChangeListener implements RadioGroup.OnCheckedChangeListener {
    final MssqFilterClickListener outer;

    MssqReplyStatusChangeListener(MssqFilterClickListener outer) {
        this.outer = outer;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id matches no case, so hfzt keeps its current value.
        switch(checkedId) {
            case R.id.rb1:
                this.outer.outer.hfzt = "0";
                break;
            case R.id.rb2:
                this.outer.outer.hfzt = "2";
                break;
            case R.id.rb7:
                this.outer.outer.hfzt = "";
        }

    }
}
