/*
 * Shows the activity_lou_yuan_add layout inside the common toolbar screen; it binds no views and
 * sends no requests.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.louyuan;

import android.os.Bundle;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;

public class LouYuanAddActivity extends CommonWithToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lou_yuan_add);
    }
}
