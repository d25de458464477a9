/*
 * Lets the user pick a household-registration place by walking five administrative levels:
 * province, city, district, township and village, with one tab per level. Each load calls
 * initDistrict with a parent code, fetches that parent's children from the getSubClime endpoint
 * and shows them through a fresh AreaAdapter. Row clicks go through AreaClickListener, which
 * writes the SEL*Code fields, clears the deeper ones, renames the tabs and moves to the next tab.
 * onTabSelected reads the same fields back to decide which parent to reload, or which earlier
 * level is still missing.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.cache.CacheMode;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.dialog.ShiBeen;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.HashMap;
import java.util.List;

public class AddressTZActivity extends CommonWithToolbarActivity{
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.rvList)
    RecyclerView mRvList;
    /**
     * Replaced by initAdapter on every successful load, so it holds the list for the last level
     * fetched.
     */
    MyQuickAdapter DistrictAdapter;//区县


    /**
     * One selected code per level; a row click sets its own level's field and nulls every deeper
     * one.
     */
    String SELProvinceCode;//选中的省份
    String SELCityCode;//选中的城市
    String SELDistrictCode;//选中的区县
    String SELTownsCode;//选中的街办
    String SELStreetCode;//选中的村社区
    /**
     * Code of the deepest level picked so far, whichever level that is; every click branch sets
     * it.
     */
    String SELIntentCode;

    private final int defaultTabCount = 5;//默认tab的数量
    private final String defaultProvince = "省份";
    private final String defaultCity = "城市";
    private final String defaultDistrict = "县区";
    private final String defaultTowns = "乡镇街办";
    private final String defaultStreet = "村社区";
    //默认行政编码
    private String defaultclimeCode;

    /**
     * Swapped for an empty buffer whenever a province is picked.
     */
    StringBuffer stringBuffer ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_tz);
        ButterKnife.bind(this);
        setCenterText("选择户籍地");
        initTable();
        // Loads the top level with defaultclimeCode as parent; when that is null the request
        // carries no climeCode.
        initDistrict(defaultclimeCode);
        stringBuffer = new StringBuffer();
        
        setRightText("确定");
        setRightTextClick(new AddressTZConfirmClickListener(this));

    }

    private void initTable() {
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultProvince));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultCity));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultDistrict));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultTowns));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultStreet));
        // Attached only after the five tabs exist, so TabLayout's automatic selection of the first
        // added tab does not reach onTabSelected and start a second top-level load.
        mTabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Each position reloads the children of the previous level's code. If any shallower
            // code is null, a toast names the first missing level and nothing loads, so the tab
            // stays selected while the list keeps its old rows. Example: with province and city
            // set but district null, choosing tab 3 shows the district prompt.
            switch (tab.getPosition()) {
                case 0:
                    initDistrict(defaultclimeCode);
                    break;
                case 1:
                    if (SELProvinceCode == null) {
                        ToastUtils.showShortToast("请您先选择省份");
                    }else {
                        initDistrict(SELProvinceCode); }
                    break;
                case 2:

                    if (SELProvinceCode == null) {
                        ToastUtils.showShortToast("请您先选择省份");
                    }  else if (SELCityCode == null) {
                        ToastUtils.showShortToast("请您先选择城市");
                    }else {
                        initDistrict(SELCityCode); }
                    break;
                case 3:

                    if (SELProvinceCode == null) {
                        ToastUtils.showShortToast("请您先选择省份");
                    } else if (SELCityCode == null) {
                        ToastUtils.showShortToast("请您先选择城市");
                    } else if (SELDistrictCode == null){
                        ToastUtils.showShortToast("请您先选择区县");
                    }else {
                        initDistrict(SELDistrictCode);
                    }
                    break;
                case 4:
                    if (SELProvinceCode == null) {
                        ToastUtils.showShortToast("请您先选择省份");
                    } else if (SELCityCode == null) {
                        ToastUtils.showShortToast("请您先选择城市");
                    } else if (SELDistrictCode == null){
                        ToastUtils.showShortToast("请您先选择区县");
                    }else if (SELTownsCode == null){
                        ToastUtils.showShortToast("请您先选择街办");
                    }else {
                        initDistrict(SELTownsCode);
                    }
                    break;
            }
        }

        // Both callbacks are empty, so tapping the already selected tab does not refresh the list.
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * 加载给定行政编码的下级行政区
     */
    final void initDistrict(String climeCode) {

        // Runs on every load, so a new LinearLayoutManager replaces the old one each time.
        mRvList.setNestedScrollingEnabled(false);
        mRvList.setLayoutManager(new LinearLayoutManager(this));

        HashMap<String, Object> params = new HashMap<>();
        // A null parent leaves climeCode out of the request entirely rather than sending an empty
        // value.
        if (climeCode != null){
            params.put("climeCode", climeCode);
        }

        OkBase build = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/wggl/rkzf/xxcj/getSubClime")
                .setParams(params).build();
        // No cache, so each tap fetches the level from the server again.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(build, new Callback<ShiBeen>() {
            @Override
            public void onSuccess(ShiBeen shiBeen) {
                // Response rows go into a brand-new adapter, and the rows of the earlier level are
                // discarded.
                initAdapter(shiBeen.getData());
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // pd is dismissed only when it exists and is showing; the success path here never
                // touches it.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }


    /**
     * Each load builds a new AreaAdapter bound to this activity, so row clicks can write back into
     * its SEL fields and tabs.
     */
    private void initAdapter(List<ShiBeen.DataBean> data) {
        DistrictAdapter = new AreaAdapter(this,R.layout.item_address_text, data);
        mRvList.setAdapter(DistrictAdapter);
    }
}
