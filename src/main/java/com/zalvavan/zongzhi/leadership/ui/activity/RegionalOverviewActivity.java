/*
 * Shows grid, house, population and building totals for one region code, starting from the
 * logged-in staff's region. mainsData fetches the totals for the current code and also keeps the
 * population breakdown. Tapping the region label opens an address chooser for some staff.
 * MaodunAddressBean events on the EventBus replace the current code, reload the totals and rebuild
 * the region label from the county, township and village names. Each total tile opens a detail
 * screen for whatever code is current.
 */
package com.zalvavan.zongzhi.leadership.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils.XianAddressChooseActivity;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.bean.MaodunAddressBean;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.leadership.domain.RegionalOverviewBean;
import com.zalvavan.zongzhi.main.domain.Staff;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 区域概览
 */
public class RegionalOverviewActivity extends CommonWithToolbarActivity {

    /**
     * Four count tiles: each shows one total from the last successful load and also opens the
     * matching analysis screen.
     */
    @BindView(R.id.iv_regionaloverview_gridbg)
    TextView gridsCountView;

    @BindView(R.id.iv_regionaloverview_housebg)
    TextView houseCountView;

    @BindView(R.id.iv_regionaloverview_populationbg)
    TextView populationCountView;

    @BindView(R.id.iv_regionaloverview_buildingbg)
    TextView buildingCountView;

    @BindView(R.id.txt_regionaloverview_region)
    TextView regionView;
    BottomSheetDialog dialog;
    /**
     * Population breakdown from the last successful load; it stays null until one completes and is
     * passed as-is to PopulationAnalysisActivity.
     */
    private RegionalOverviewBean.PopulationBean population;

    /**
     * code is the region currently shown, used by every load and detail screen. The other fields
     * hold the last names and codes picked per level and start empty.
     */
    String code = "", shicode = "", shiname = "", xiancode = "", xianname = "", xiangcode = "", xiangname = "", cuncode = "", cunname = "";
    String addressname = "", shengcode = "", shengname = "";
    String address = "";
    private Activity mActivity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_region_overview);
        ButterKnife.bind(this);
        mActivity = this;
        // Guarded so a second registration of the same subscriber cannot occur; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setCenterText("区域概况");
        setRightImg(R.mipmap.tabtwo_module_searchicon);
        staff = ProjectNameApp.getInstance().getStaff();
        code = staff.getClimecode();
        regionView.setText(staff.getClimename());
        address = staff.getClimename();
        // The first load always uses the staff's own region code.
        mainsData(code);
    }

    /**
     * Set in onCreate from the application; its region code length decides whether the label opens
     * the chooser.
     */
    private Staff staff;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home arrow closes this screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.txt_regionaloverview_region)
    public void onViewClicked() {
        // Only a six-character staff region code opens the chooser; for any other length the tap
        // does nothing. The current township and village picks are sent so the chooser can start
        // from them.
        if (staff.getClimecode().length() == 6) {
            Intent intent = new Intent(this, XianAddressChooseActivity.class);
            intent.putExtra("code", code);
            intent.putExtra("xianname", staff.getClimename());
            intent.putExtra("xiancode", staff.getClimecode());
            intent.putExtra("xiangname", xiangname);
            intent.putExtra("xiangcode", xiangcode);
            intent.putExtra("cunname", cunname);
            intent.putExtra("cuncode", cuncode);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the view updates here are made on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MaodunAddressBean event) {

        // Only a non-null code changes the region and triggers a reload; a null code keeps the
        // current totals.
        if (event.getCode() != null) {
            code = event.getCode();
            mainsData(code);
        }
        if (event.getName() != null) {
            addressname = event.getName();
        }
        // The label joins the non-empty county, township and village names with no separator, so
        // "A" plus "B" with an empty village gives "AB". If all three are empty, the label is
        // cleared.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(event.getXianname())) {
            xianname = event.getXianname();
            sb.append(xianname);
        }
        if (!TextUtils.isEmpty(event.getXiangname())) {
            xiangname = event.getXiangname();
            sb.append(xiangname);
        }
        if (!TextUtils.isEmpty(event.getCunname())) {
            cunname = event.getCunname();
            sb.append(cunname);
        }
        regionView.setText(sb.toString());
        // Each remaining field is overwritten only when the event carries a non-null value, so
        // earlier picks survive partial events.
        if (event.getShengcode() != null) {
            shengcode = event.getShengcode();
        }
        if (event.getShengname() != null) {
            shengname = event.getShengname();
        }
        if (event.getShicode() != null) {
            shicode = event.getShicode();
        }
        if (event.getShiname() != null) {
            shiname = event.getShiname();
        }
        if (event.getXiancode() != null) {
            xiancode = event.getXiancode();
        }
        if (event.getXiangcode() != null) {
            xiangcode = event.getXiangcode();
        }
        if (event.getCuncode() != null) {
            cuncode = event.getCuncode();
        }
        if (event.getAddressname() != null){
            // Keeps all but the last character of the address name, so "abc" is stored as "ab".
            address = event.getAddressname().substring(0, event.getAddressname().length()-1);
        }
    }

    /**
     * GET request with the region code as the climecode parameter; on success the four tiles and
     * population are replaced together.
     */
    private void mainsData(String code) {
        final Map<String, Object> params = new HashMap<>();
        params.put("climecode", code);
        OkBase ok = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/qsx/lingdt/quygk/index")
                .setParams(params)
                .build();
        finalOkGo.request(ok, new Callback<RegionalOverviewBean>() {
            @Override
            public void onSuccess(RegionalOverviewBean data) {
                gridsCountView.setText(data.getGridTotal());
                houseCountView.setText(data.getHouseTotal());
                populationCountView.setText(data.getPopulationTotal());
                buildingCountView.setText(data.getFloorTotal());
                population = data.getPoplulation();
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                // This failure path never shows the progress dialog; it only closes it if it is
                // still visible.
                if (RegionalOverviewActivity.this.pd != null && RegionalOverviewActivity.this.pd.isShowing()) {
                    RegionalOverviewActivity.this.pd.dismiss();
                }
            }
        });
    }

    /**
     * Each tile opens its analysis screen for the current code. Population also passes the stored
     * breakdown, which is null before the first success.
     */
    @OnClick({R.id.iv_regionaloverview_gridbg, R.id.iv_regionaloverview_housebg, R.id.iv_regionaloverview_populationbg, R.id.iv_regionaloverview_buildingbg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_regionaloverview_gridbg:
                GridAnalysisActivity.startActivity(mActivity, code);
                break;
            case R.id.iv_regionaloverview_housebg:
                HousingAnalysisActivity.startActivity(mActivity, code);
                break;
            case R.id.iv_regionaloverview_populationbg:
                PopulationAnalysisActivity.startActivity(mActivity, population ,code);
                break;
            case R.id.iv_regionaloverview_buildingbg:
                FloorAnalysisActivity.startActivity(mActivity, code);
                break;
        }
    }
}
