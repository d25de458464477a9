/*
 * Hosts a TZGGFragment declared in the layout and, once the layout exists, passes it a bundle with
 * ShowTitle set to false.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.fragment.TZGGFragment;

public class NotificationActivity extends CommonWithToolbarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        setCenterText("通知公告");
        init();
    }

    private void init() {
        FragmentManager fm = getSupportFragmentManager();
        // The fragment can only be found after setContentView. The instanceof check skips
        // configuration if it is missing or of a different type.
        Fragment frag = fm.findFragmentById(R.id.frag_notification);
        if(frag instanceof TZGGFragment) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("ShowTitle", false);
            ((TZGGFragment) frag).setParameter(bundle);
        }
    }

    /**
     * Opens this screen from any context without extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, NotificationActivity.class);
        context.startActivity(intent);
    }
}
