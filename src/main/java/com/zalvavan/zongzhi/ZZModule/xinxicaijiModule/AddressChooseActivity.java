/*
 * Lets the user pick a region level by level, from province through city, county, township and
 * village community, using lists fetched from a remote service. Five tabs stand for the levels.
 * Selecting a tab fetches the children of the code chosen one level up and swaps a fresh adapter
 * into the RecyclerView. The chosen codes live in the package-private SEL fields. The tab listener
 * reads them as prerequisites, and ConfirmClickListener reads them, along with the tab labels and
 * stringBuffer, when the toolbar's confirm text is tapped.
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
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.HashMap;
import java.util.List;

/**
 *
 * 自定义列表选择地址
 */

public class AddressChooseActivity extends CommonWithToolbarActivity {

    /**
     * Four of these labels double as "nothing chosen" markers. ConfirmClickListener skips any tab
     * whose text still equals the same literal, and AddressChooseDistrictItemClickListener writes the same
     * literals back, so all three must change together.
     */
    private final int defaultTabCount = 5;
    private final String defaultProvince = "省份";
    private final String defaultCity = "城市";
    private final String defaultDistrict = "县区";
    private final String defaultTowns = "乡镇街办";
    private final String defaultStreet = "村社区";

    MyQuickAdapter DistrictAdapter;

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;

    @BindView(R.id.rvList)
    RecyclerView rvList;

    /**
     * Used as the code for the top tab's request; while it is null, initDistrict sends no
     * climeCode parameter at all.
     */
    private String defaultclimeCode;

    /**
     * ConfirmClickListener appends the confirmed address text here and then finishes the activity;
     * nothing in this class clears it.
     */
    StringBuffer stringBuffer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_choose);

        ButterKnife.bind(this);

        setCenterText("选择地区");
        // The tab listener is attached only after all five tabs exist, so selecting the first tab
        // on add does not fire it; the explicit initDistrict call below makes the first load
        // instead.
        initTable();

        initDistrict(defaultclimeCode);

        // Created before the confirm listener is attached, because ConfirmClickListener appends to
        // it directly.
        stringBuffer = new StringBuffer();

        setRightText("确定");
        setRightTextClick(new ConfirmClickListener(this));
    }

    private void initTable() {
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultProvince));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultCity));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultDistrict));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultTowns));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultStreet));
        mTabLayout.addOnTabSelectedListener(tabSelectedListener);

    }

    /**
     * 加载下级地区列表
     */
    final void initDistrict(String climeCode) {
        // Runs on every load, so each tab switch re-applies these settings and installs a new
        // LinearLayoutManager.
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(this));

        HashMap<String, Object> params = new HashMap<>();
        // A null code leaves the map empty, so the request carries no climeCode; for example, the
        // first tab passes defaultclimeCode, while tab 3 passes SELDistrictCode.
        if (climeCode != null) {
            params.put("climeCode", climeCode);
        }

        com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase okBase =
                new com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase.Builder()
                        .setRequestType("get")
                        .setRequestUrl("https://203.0.113.10:1443/rest/wggl/rkzf/xxcj/getSubClime")
                        .setParams(params)
                        .build();
        // The cache mode is set through a static call just before each request, so every level
        // change asks the server again instead of reusing a cached response.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase,
                new com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback<ShiBeen>() {
                    @Override
                    public void onSuccess(ShiBeen shiBeen) {

                        // A successful reply replaces the whole list with its data; tabs and SEL
                        // fields are left untouched here.
                        initAdapter(shiBeen.getData());

                    }

                    @Override
                    public void onFailed(ErrorInfo errorInfo) {
                        super.onFailed(errorInfo);
                        // Only the failure path closes pd, and only if it exists and is showing;
                        // the inherited failure handling runs first.
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }
                    }
                });
    }

    private void initAdapter(List<ShiBeen.DataBean> data) {
        // A new adapter is built for each response, so rows from the previous level never mix with
        // the new ones.
        DistrictAdapter = new AddressChooseDistrictItemAdapter(this, R.layout.item_address_text, data);
        rvList.setAdapter(DistrictAdapter);
    }

    /**
     * Codes of the chosen province, city, county, township and community; null means that level
     * has not been picked yet, which the tab listener checks from the top down.
     */
    String SELProvinceCode;
    String SELCityCode;
    String SELDistrictCode;
    String SELTownsCode;
    String SELStreetCode;
    /**
     * Code sent on with the address text at confirm; ConfirmClickListener judges how deep the
     * choice went from its length.
     */
    String SELIntentCode;

    /**
     * 选项卡切换监听事件
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Each position loads the children of the code one level above it, after checking
            // every higher level in order; for example, selecting tab 2 with a province but no
            // city shows the city prompt and returns, leaving the old list on screen while tab 2
            // stays selected.
            int position = tab.getPosition();
            switch (position) {
                case 0://省
                    // Tab 0 always reloads the top-level list, whatever was chosen before.
                    initDistrict(defaultclimeCode);
                    break;
                case 1://市
                    if (SELProvinceCode == null) {
                        ToastUtils.showShortToast("请您先选择省份");
                        return;
                    }
                    initDistrict(SELProvinceCode);
                    break;
                case 2://区
                    if (SELProvinceCode == null) {
                        ToastUtils.showShortToast("请您先选择省份");
                        return;
                    } else if (SELCityCode == null) {
                        ToastUtils.showShortToast("请您先选择城市");
                        return;
                    }
                    initDistrict(SELCityCode);
                    break;
                case 3://镇
                    if (SELProvinceCode == null) {
                        ToastUtils.showShortToast("请您先选择省份");
                        return;
                    } else if (SELCityCode == null) {
                        ToastUtils.showShortToast("请您先选择城市");
                        return;
                    } else if (SELDistrictCode == null) {
                        ToastUtils.showShortToast("请您先选择区县");
                        return;
                    }
                    initDistrict(SELDistrictCode);
                    break;
                case 4://社区
                    if (SELProvinceCode == null) {
                        ToastUtils.showShortToast("请您先选择省份");
                        return;
                    } else if (SELCityCode == null) {
                        ToastUtils.showShortToast("请您先选择城市");
                        return;
                    } else if (SELDistrictCode == null) {
                        ToastUtils.showShortToast("请您先选择区县");
                        return;
                    } else if (SELTownsCode == null) {
                        ToastUtils.showShortToast("请您先选择街办");
                        return;
                    }
                    initDistrict(SELTownsCode);
                    break;
            }
        }

        // Unselecting needs no work, and reselecting the current tab leaves the shown list as it
        // is.
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

}
