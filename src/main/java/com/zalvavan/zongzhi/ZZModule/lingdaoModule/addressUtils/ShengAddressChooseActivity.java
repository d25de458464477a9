/*
 * Shows a five-level administrative-area picker, with one tab per level above a list of areas
 * fetched from a server. onCreate binds the views, and initIntent copies the preset names and
 * codes from the Intent. initIntent then builds the tabs through initTable and loads the first
 * list through initDistrict. Selecting a tab reloads the list from the code stored for the level
 * above it, and shows a toast instead when a higher level has no code yet. Each successful
 * response puts a fresh ShengAddressAdapter on rvList.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.cache.CacheMode;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.dialog.ShiBeen;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 行政选择器
 */
public class ShengAddressChooseActivity extends CommonWithToolbarActivity {
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    private final int defaultTabCount = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_choose);
        // Binding must come before initIntent, because initTable and initDistrict use mTabLayout
        // and rvList.
        ButterKnife.bind(this);
        setCenterText("行政区划");
        initIntent();
        stringBuffer = new StringBuffer();
        setRightText("确定");
        setRightTextClick(new ShengConfirmClickListener(this));
    }

    /**
     * Every extra read here is dereferenced, so each must be present. An empty value keeps the
     * field's placeholder label or null code. The code extra then picks both the first selected
     * tab and the first list loaded.
     */
    private void initIntent() {
        if (!getIntent().getStringExtra("shengname").equals("")) {
            defaultProvince = getIntent().getStringExtra("shengname");
        }
        if (!getIntent().getStringExtra("shiname").equals("")) {
            defaultCity = getIntent().getStringExtra("shiname");
        }
        if (!getIntent().getStringExtra("xianname").equals("")) {
            defaultDistrict = getIntent().getStringExtra("xianname");
        }
        if (!getIntent().getStringExtra("xiangname").equals("")) {
            defaultTowns = getIntent().getStringExtra("xiangname");
        }
        if (!getIntent().getStringExtra("cunname").equals("")) {
            defaultStreet = getIntent().getStringExtra("cunname");
        }
        if (!getIntent().getStringExtra("shengcode").equals("")) {
            SELProvinceCode = getIntent().getStringExtra("shengcode");
        }
        if (!getIntent().getStringExtra("shicode").equals("")) {
            SELCityCode = getIntent().getStringExtra("shicode");
        }
        if (!getIntent().getStringExtra("xiancode").equals("")) {
            SELDistrictCode = getIntent().getStringExtra("xiancode");
        }
        if (!getIntent().getStringExtra("xiangcode").equals("")) {
            SELTownsCode = getIntent().getStringExtra("xiangcode");
        }
        if (!getIntent().getStringExtra("cuncode").equals("")) {
            SELStreetCode = getIntent().getStringExtra("cuncode");
        }
        SELIntentCode = getIntent().getStringExtra("code");
        SELToCode = getIntent().getStringExtra("code");
        initTable(SELIntentCode);
        // A 12-digit code is the deepest level, so the list shows the areas under the stored town
        // code instead of that code's own children. For any shorter code, for example a 6-digit
        // one, the list shows the areas under the code itself.
        if (SELIntentCode.length() == 12) {
            initDistrict(SELTownsCode);
        } else {
            initDistrict(SELIntentCode);
        }
    }

    //初始化Tab
    private void initTable(String defaultclimeCode) {
        // The tabs first show the names from the Intent. The branches below then reset every level
        // deeper than the given code to its placeholder label and select the first unset level.
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultProvince));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultCity));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultDistrict));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultTowns));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultStreet));
        // Code length maps to depth: 2 selects tab 1, 4 selects tab 2, 6 selects tab 3, and 9 or
        // 12 selects tab 4. With a 4-digit code, the city tab keeps its Intent name while the
        // district, town and village tabs go back to placeholders.
        if (defaultclimeCode.length() == 2) {
            mTabLayout.getTabAt(1).select();
            defaultCity = "城市";
            defaultDistrict = "县区";
            defaultTowns = "乡镇街办";
            defaultStreet = "村社区";
        } else if (defaultclimeCode.length() == 4) {
            mTabLayout.getTabAt(2).select();
            defaultDistrict = "县区";
            defaultTowns = "乡镇街办";
            defaultStreet = "村社区";
        } else if (defaultclimeCode.length() == 6) {
            defaultTowns = "乡镇街办";
            defaultStreet = "村社区";
            mTabLayout.getTabAt(3).select();
        } else if (defaultclimeCode.length() == 9) {
            defaultStreet = "村社区";
            mTabLayout.getTabAt(4).select();
        } else if (defaultclimeCode.length() == 12) {
            mTabLayout.getTabAt(4).select();
        }
        mTabLayout.getTabAt(1).setText(defaultCity);
        mTabLayout.getTabAt(2).setText(defaultDistrict);
        mTabLayout.getTabAt(3).setText(defaultTowns);
        mTabLayout.getTabAt(4).setText(defaultStreet);
        // The listener is attached only after the select() calls above, so those selections send
        // no request; initIntent loads the first list itself.
        mTabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * These are the selected codes per level. Each stays null unless the Intent gives a non-empty
     * value, and the tab listener reads null as not yet chosen. SELIntentCode and SELToCode both
     * start as the Intent's code.
     */
    String SELProvinceCode;
    String SELCityCode;
    String SELDistrictCode;
    String SELTownsCode;
    String SELStreetCode;
    String SELToCode;
    String SELToName;
    StringBuffer stringBuffer;
    String SELIntentCode;
    /**
     * Tab 0 sends no request and lists only the Intent's province. Tab 1 always loads from the
     * Intent's province code. Tabs 2 to 4 need every higher code to be non-null, and the checks
     * run top-down, so the toast names the highest missing level.
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            switch (tab.getPosition()) {
                case 0:
                    List<ShiBeen.DataBean> list = new ArrayList<>();
                    ShiBeen.DataBean sheng = new ShiBeen.DataBean();
                    sheng.setClimecode(getIntent().getStringExtra("shengcode"));
                    sheng.setClimename(getIntent().getStringExtra("shengname"));
                    list.add(sheng);
                    initAdapter(list);
                    break;
                case 1:
                    initDistrict(getIntent().getStringExtra("shengcode"));
                    break;
                case 2:
                    if (SELCityCode == null) {
                        ToastUtils.showShortToast("请您先选择城市");
                    } else {
                        initDistrict(SELCityCode);
                    }
                    break;
                case 3:
                    if (SELCityCode == null) {
                        ToastUtils.showShortToast("请您先选择城市");
                    } else if (SELDistrictCode == null) {
                        ToastUtils.showShortToast("请您先选择区县");
                    } else {
                        initDistrict(SELDistrictCode);
                    }
                    break;
                case 4:
                    if (SELCityCode == null) {
                        ToastUtils.showShortToast("请您先选择城市");
                    } else if (SELDistrictCode == null) {
                        ToastUtils.showShortToast("请您先选择区县");
                    } else if (SELTownsCode == null) {
                        ToastUtils.showShortToast("请您先选择街办");
                    } else {
                        initDistrict(SELTownsCode);
                    }
                    break;
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    MyQuickAdapter DistrictAdapter;

    /**
     * Requests the sub-areas of climeCode with caching turned off; a null code sends no climeCode
     * parameter. Each call sets a new layout manager, and success replaces the adapter, so the
     * list shows only the latest response.
     */
    final void initDistrict(String climeCode) {
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        HashMap<String, Object> params = new HashMap<>();
        if (climeCode != null)
            params.put("climeCode", climeCode);
        OkBase base = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/wggl/rkzf/xxcj/getSubClime")
                .setParams(params)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(base, new com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback<ShiBeen>() {
            @Override
            public void onSuccess(final ShiBeen shiBeen) {
                initAdapter(shiBeen.getData());
            }


            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // On failure the list keeps its previous adapter; only the progress dialog is
                // dismissed, and only if it is showing.
                if (pd != null && pd.isShowing()) pd.dismiss();
            }
        });
    }

    /**
     * A new adapter is built for each list instead of updating the old one, and item_address_text
     * is the row layout.
     */
    private void initAdapter(List<ShiBeen.DataBean> data) {
        DistrictAdapter = new ShengAddressAdapter(this, R.layout.item_address_text, data);
        rvList.setAdapter(DistrictAdapter);
    }

    /**
     * These are the placeholder tab labels. initIntent replaces them with non-empty Intent names,
     * and initTable restores them for the levels below the given code.
     */
    private String defaultProvince = "省份";
    String defaultCity = "城市";
    String defaultDistrict = "县区";
    String defaultTowns = "乡镇街办";
    String defaultStreet = "村社区";


}
