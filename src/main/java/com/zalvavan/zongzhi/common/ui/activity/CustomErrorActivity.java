/*
 * Crash screen that an error handler opens after an uncaught exception, backed by a crash
 * configuration carried in the launching intent. It swaps in a default AppCompat theme when the
 * current theme lacks a needed attribute, then inflates its layout. Its generated binding class
 * routes clicks to onViewClicked, which restarts the app when the configuration allows it.
 */
package com.zalvavan.zongzhi.common.ui.activity;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Bundle;

import butterknife.ButterKnife;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.zalvavan.zongzhi.R;

/**
 * 自定义错误日志提示界面
 */
public class CustomErrorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TypedArray ta = obtainStyledAttributes(R.styleable.AppCompatTheme);

        // 当前主题缺少该AppCompat属性时改用默认AppCompat主题
        if (!ta.hasValue(109)) {
            setTheme(R.style.Theme_AppCompat_Light_DarkActionBar);
        }

        // The attributes are released before setContentView, once the theme decision is made.
        ta.recycle();
        setContentView(R.layout.activity_custom_error);
        // Connects the img_fanhui click in the layout to onViewClicked through the generated
        // binding class.
        ButterKnife.bind(this);

    }

    public void onViewClicked(){
        final CaocConfig config = CustomActivityOnCrash.getConfigFromIntent(getIntent());

        // A restart needs both the restart button to be enabled and a restart activity class. If
        // either is missing, the click does nothing.
        if (config.isShowRestartButton() && config.getRestartActivityClass() != null) {

            CustomActivityOnCrash.restartApplication(CustomErrorActivity.this, config);
        }
    }
}
