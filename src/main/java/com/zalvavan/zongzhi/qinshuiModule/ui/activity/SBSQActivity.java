/*
 * Shows the activity_sbxq layout and hooks its img_fanhui view to a BackClickListener, which
 * closes this activity on click.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.zalvavan.zongzhi.R;

public class SBSQActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sbxq);
        findViewById(R.id.img_fanhui).setOnClickListener(new BackClickListener(this));
    }
}
