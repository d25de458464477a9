/*
 * Activity that only shows the activity_shang_blist layout when it is created; it holds no state
 * and handles no input.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zalvavan.zongzhi.R;

public class ShangBListActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shang_blist);
    }
}
