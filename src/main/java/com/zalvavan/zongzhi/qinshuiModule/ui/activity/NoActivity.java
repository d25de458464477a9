/*
 * A menu screen with four tiles, each opening a different activity through a single click handler
 * that switches on the view id.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing.DailyMonitoringRiskPersonnelActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing.PointReportingActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing.RiskPersonnelActivity;

public class NoActivity extends CommonWithToolbarActivity {
    @BindView(R.id.linear_jtjc)
    LinearLayout mLinearJtjc;
    @BindView(R.id.linear_mchpd)
    LinearLayout mLinearMchpd;
    @BindView(R.id.linear_jcfw)
    LinearLayout mLinearJcfw;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no);
        ButterKnife.bind(this);
        setCenterText("疫情防控");
    }

    /**
     * linear_mp has a click binding but no field; an id outside these four cases does nothing.
     */
    @OnClick({R.id.linear_jtjc,R.id.linear_mchpd,R.id.linear_jcfw,R.id.linear_mp})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_jtjc:
                startActivity(new Intent(NoActivity.this, JTJCXXActivity.class));
                break;
           case R.id.linear_mchpd:
                startActivity(new Intent(NoActivity.this, PointReportingActivity.class));
                break;
            case R.id.linear_jcfw:
                startActivity(new Intent(NoActivity.this, DailyMonitoringRiskPersonnelActivity.class));
                break;
            case R.id.linear_mp:
                startActivity(new Intent(NoActivity.this, RiskPersonnelActivity.class));
                break;
        }

    }
}
