/*
 * Hosts the SXLBFragment from the layout and forwards the launching intent's extras to it with
 * showTitle set to false, while the toolbar title follows the name extra.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.shixiang;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.ActivityCollector;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;

public class MyShiXiangActivity extends CommonWithToolbarActivity {

    /**
     * Holds the most recently created instance, reassigned on every onCreate and cleared when that
     * instance is destroyed.
     */
    public static Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shi_xiang);
        activity = this;
        // Passes this instance to ActivityCollector.addActivity, the collector whose finishAll the
        // submit screens call after a successful request.
        ActivityCollector.addActivity(this);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {

            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frag_sxlb);
            bundle.putBoolean("showTitle",false);
                String name = intent.getExtras().getString("name");
                // Only the exact "我的事项" name becomes the title; any other value, or a missing one,
                // leaves it empty.
                if ("我的事项".equals(name)) {
                    setCenterText(name);
                } else {
                    setCenterText("");
                }
            if (fragment instanceof SXLBFragment) {
                ((SXLBFragment) fragment).setParameter(bundle);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing only when the field still points here keeps a newer instance from being wiped
        // by an older one's destruction.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }
}
