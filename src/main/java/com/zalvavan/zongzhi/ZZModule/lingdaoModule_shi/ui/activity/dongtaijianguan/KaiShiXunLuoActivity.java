/*
 * Shows the ld_shi_kaishixunluo layout with views bound by ButterKnife and the toolbar title
 * "巡逻走访" (patrol and visits), and sets up nothing else.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.dongtaijianguan;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;

public class KaiShiXunLuoActivity extends CommonWithToolbarActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ld_shi_kaishixunluo);
        ButterKnife.bind(this);
        setCenterText("巡逻走访");
    }
}
