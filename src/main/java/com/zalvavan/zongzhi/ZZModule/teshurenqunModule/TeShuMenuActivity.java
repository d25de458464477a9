/*
 * Shows a two-row menu titled 特殊人群. Once the layout is inflated and bound, a tap on a row starts
 * that row's screen with a string "type" extra. The menu keeps no state of its own.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;

/**
 * 特殊人群: the entry to the two special populations, people under community correction
 * (TSMianActivity, type "JZ") and released persons (XSMianActivity, type "XS").
 */
public class TeShuMenuActivity extends CommonWithToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teshu_menu);
        // Must come after setContentView, because binding looks up both row ids in the inflated
        // views and fails if they are not there yet.
        ButterKnife.bind(this);
        setCenterText("特殊人群");
    }

    @OnClick({R.id.ll_teshu_jiaozheng, R.id.ll_teshu_xingshi})
    public void onViewClicked(View view) {
        // Only the two rows listed in @OnClick reach this method, so no default case is needed.
        switch (view.getId()) {
            case R.id.ll_teshu_jiaozheng:
                Intent jiaozheng = new Intent(this, TSMianActivity.class);
                jiaozheng.putExtra("type", "JZ");
                startActivity(jiaozheng);
                break;
            case R.id.ll_teshu_xingshi:
                Intent xingshi = new Intent(this, XSMianActivity.class);
                xingshi.putExtra("type", "XS");
                startActivity(xingshi);
                break;
        }
    }
}
