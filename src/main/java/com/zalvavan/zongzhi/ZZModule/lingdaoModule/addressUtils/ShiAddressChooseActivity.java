/*
 * Activity that lets the user pick an administrative division one level at a time across four
 * tabs: city, district, town and village. onCreate binds the views and calls initIntent, which
 * reads preset names and codes from the intent, builds the tabs through initTable and loads the
 * first list through initDistrict. initDistrict requests the child divisions of a code and hands
 * the result to initAdapter. The tab listener reloads the list for the chosen level, using the
 * selected codes kept in the SEL fields.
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
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShiAddressChooseActivity extends CommonWithToolbarActivity {

    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    private final int defaultTabCount = 4;
    //默认的Tab标题：城市 / 县区 / 乡镇街办 / 村社区
    private String defaultCity = "城市";
    /**
     * These tab titles are replaced in initIntent by any non-empty names passed in the intent, so
     * the tabs can show an existing selection.
     */
    String defaultDistrict = "县区", defaultTowns = "乡镇街办", defaultStreet = "村社区";
    //选中的编码
    String SELCityCode, SELDistrictCode, SELTownsCode, SELStreetCode, SELToCode, SELToName, SELIntentCode;


    /**
     * Replaced with a new adapter on every list load instead of updated in place.
     */
    MyQuickAdapter DistrictAdapter;
    private StringBuffer stringBuffer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_choose);
        ButterKnife.bind(this);
        setCenterText("行政区划");
        initIntent();
        stringBuffer = new StringBuffer();
        setRightText("确定");
        setRightTextClick(new ShiConfirmClickListener(this));
    }

    /**
     * 获取传递过来的值
     */

    private void initIntent() {
        // A non-empty extra overrides the default title or fills the selected code; an empty extra
        // leaves the title as is and the code null, which the tab listener later treats as not yet
        // chosen.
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
        // A 12-character (village) code has no children, so the list shows the villages of its
        // town instead; any other length lists the children of the code itself, e.g. a 6-character
        // county code lists its towns.
        if (SELIntentCode.length() == 12) {
            initDistrict(SELTownsCode);
        } else {
            initDistrict(SELIntentCode);
        }

    }

    /**
     * 初始化Table
     *
     * @param defaultclimeCode
     */
    private void initTable(String defaultclimeCode) {
        // Tabs first carry the names from the intent; the branches below select the tab for the
        // level below the given code and reset the titles of that level and deeper ones to the
        // generic labels.
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultCity));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultDistrict));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultTowns));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultStreet));
        if (defaultclimeCode.length() == 4) {//说明是市，要接收下一级县
            mTabLayout.getTabAt(1).select();
            defaultDistrict = "县区";
            defaultTowns = "乡镇街办";
            defaultStreet = "村社区";
        } else if (defaultclimeCode.length() == 6) {//说明是县，要接收乡镇街道
            mTabLayout.getTabAt(2).select();
            defaultTowns = "乡镇街办";
            defaultStreet = "村社区";
        } else if (defaultclimeCode.length() == 9) {//说明是乡，要接收社区村委会
            defaultStreet = "村社区";
            mTabLayout.getTabAt(3).select();
        } else if (defaultclimeCode.length() == 12) {//说明是村委
            mTabLayout.getTabAt(3).select();
        }
        // Applies the titles as reset above; tab 0 keeps the city name set when it was added.
        mTabLayout.getTabAt(1).setText(defaultDistrict);
        mTabLayout.getTabAt(2).setText(defaultTowns);
        mTabLayout.getTabAt(3).setText(defaultStreet);
        // The listener is registered after the initial select(), so that selection fires no
        // request; initIntent loads the first list itself.
        mTabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * 选中Tab的接口
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            switch (tab.getPosition()) {
                // The city level makes no request: it shows a single entry built from the intent's
                // city code and name.
                case 0:
                    List<ShiBeen.DataBean> shiBeans = new ArrayList<>();
                    ShiBeen.DataBean dataBean = new ShiBeen.DataBean();
                    dataBean.setClimecode(getIntent().getStringExtra("shicode"));
                    dataBean.setClimename(getIntent().getStringExtra("shiname"));
                    shiBeans.add(dataBean);
                    initAdapter(shiBeans);
                    break;

                case 1:
                    ShiAddressChooseActivity.this.initDistrict(getIntent().getStringExtra("shicode"));
                    break;

                // Levels 2 and 3 need the codes of the levels above; while a code is null a toast
                // is shown and the current list stays.
                case 2:
                    if (SELDistrictCode == null) {
                        ToastUtils.showShortToast("请您先选择区县");
                    } else {
                        ShiAddressChooseActivity.this.initDistrict(SELDistrictCode);
                    }
                    break;
                case 3:
                    if (SELDistrictCode == null) {
                        ToastUtils.showShortToast("请您先选择区县");
                    } else if (SELTownsCode == null) {
                        ToastUtils.showShortToast("请您先选择街办");
                    } else {
                        ShiAddressChooseActivity.this.initDistrict(SELTownsCode);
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

    /**
     * Fetches the subdivisions of climeCode and shows them; a null code sends the request without
     * the climeCode parameter. Each call also sets a fresh layout manager on the list.
     */
    final void initDistrict(String climeCode) {
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        HashMap<String, Object> params = new HashMap<>();
        if (climeCode != null) {
            params.put("climeCode", climeCode);
        }
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/wggl/rkzf/xxcj/getSubClime")
                .setParams(params)
                .build();
        // Caching is disabled so switching tabs always fetches current data.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<ShiBeen>() {

            @Override
            public void onSuccess(ShiBeen shiBeen) {
                // Replaces the whole list with the returned entries.
                initAdapter(shiBeen.getData());//初始化适配器
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // After the default failure handling, the progress dialog is closed if it is still
                // open; the list keeps its previous content.
                if (pd != null && pd.isShowing()) pd.dismiss();
            }
        });
    }


    /**
     * Builds a new ShiAddressAdapter over the given entries with the single-text item layout and
     * attaches it, discarding the previous adapter.
     */
    private void initAdapter(List<ShiBeen.DataBean> data) {
        DistrictAdapter = new ShiAddressAdapter(ShiAddressChooseActivity.this, R.layout.item_address_text, data);
        rvList.setAdapter(DistrictAdapter);
    }

}
