/*
 * Hosts the event list fragment frag_sblb and configures it from the starting intent. onCreate
 * sets the title from the "name" extra, adds "showTitle" = false to the extras and passes them to
 * the fragment through setParameter. The static activity field lets other code reach the most
 * recent instance.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.fragment.SBLBFragment;

public class SBLBActivity extends CommonWithToolbarActivity {

    /**
     * Set to the newest instance on each onCreate and cleared when that instance is destroyed.
     */
    public static Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sblb);
        activity = this;

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Without extras, no title is set and the fragment receives no parameters.
        if (null != bundle) {
            FragmentManager fm = getSupportFragmentManager();
            Fragment SBLBFragment = fm.findFragmentById(R.id.frag_sblb);
            bundle.putBoolean("showTitle", false);
            String name = intent.getExtras().getString("name");
            // Three names get the event suffix appended to the title, four are shown unchanged,
            // and any other name leaves the title empty.
            if ("待办".equals(name)) {
                setCenterText(name + "事件");
            } else if ("我的上报".equals(name)) {
                setCenterText(name);
            } else if ("我的暂存".equals(name)) {
                setCenterText(name);
            } else if ("处置暂存".equals(name)) {
                setCenterText(name);
            } else if ("已核查".equals(name)) {
                setCenterText(name + "事件");
            }  else if ("正在办理".equals(name)) {
                setCenterText(name + "事件");
            } else if ("已办事件".equals(name)) {
                setCenterText(name);
            } else {
                setCenterText("");
            }

            // The instanceof check also fails when findFragmentById returns null, so a missing
            // fragment is skipped.
            if (SBLBFragment instanceof SBLBFragment) {
                ((SBLBFragment) SBLBFragment).setParameter(bundle);
            }

        }
    }

    @Override
    protected void onDestroy() {
        // The field is cleared only when it still points to this instance, so destroying an older
        // instance does not erase a newer one's reference.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }
}
