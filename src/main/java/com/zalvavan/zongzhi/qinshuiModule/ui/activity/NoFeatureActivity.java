/*
 * A placeholder screen whose toolbar title comes from the intent extra stored under PARAMS_TITLE,
 * with a fixed fallback text.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;

public class NoFeatureActivity extends CommonWithToolbarActivity {
    public static final String PARAMS_TITLE = "title";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_feature);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra(PARAMS_TITLE);
        // TextUtils.isEmpty treats both a missing extra and an empty one as absent.
        if(TextUtils.isEmpty(title)) {
            setCenterText("暂无功能");
        } else {
            setCenterText(title);
        }
    }
}
