/*
 * Lets the user drill down through administrative regions, starting from the code and name passed
 * in the intent extras "code" and "name". The code's length sets the starting level (2, 4, 6, 9 or
 * 12 characters), and initTable builds one tab per remaining level. initDistrict fetches the
 * sub-regions of a code from the server and shows them through a new AddressAdapter. Tapping a row
 * lets AddressItemClickListener write the SEL*Code fields, call initDistrict for the next level
 * and update the tabs, while tapping tab 0 shows only the starting region so the path can be
 * restarted from it.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule;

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
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LingdaoAddressChooseActivity extends CommonWithToolbarActivity {

    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.rvList)
    RecyclerView rvList;

    private final int defaultTabCount = 5;
    private final String defaultProvince = "省份";
    private final String defaultCity = "城市";
    private final String defaultDistrict = "县区";
    private final String defaultTowns = "乡镇街办";
    private final String defaultStreet = "村社区";

    /**
     * Replaced by a new adapter on every list load.
     */
    MyQuickAdapter DistrictAdapter;
    /**
     * Created empty in onCreate and replaced with an empty one whenever a province is chosen.
     */
    StringBuffer stringBuffer;
    /**
     * Codes chosen at each level, written by AddressItemClickListener; choosing a level clears all
     * deeper ones.
     */
    String SELProvinceCode;
    String SELCityCode;
    String SELDistrictCode;
    String SELTownsCode;
    String SELStreetCode;
    /**
     * Code of the deepest level chosen below province; set by city, district, town and village
     * choices but not by a province choice.
     */
    String SELIntentCode;
    private String defaultclimeCode;

    /***
     * 选中
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Only tab 0 acts: it swaps the list for a single row built from the intent's code and
            // name, so tapping that row restarts the path. Selecting any other tab, or reselecting
            // tab 0, leaves the list as it is.
            if (tab.getPosition() == 0) {
                List<ShiBeen.DataBean> data = new ArrayList<>();

                ShiBeen.DataBean bean = new ShiBeen.DataBean();
                bean.setClimecode(getIntent().getStringExtra("code"));
                bean.setClimename(getIntent().getStringExtra("name"));
                data.add(bean);
                initAdapter(data);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_choose);
        ButterKnife.bind(this);

        setCenterText("选择区划");

        // Tabs must exist before AddressItemClickListener renames or selects them; the first load
        // then fills the list with the starting region's sub-regions.
        initTable(getIntent().getStringExtra("code"), getIntent().getStringExtra("name"));
        initDistrict(getIntent().getStringExtra("code"));

        stringBuffer = new StringBuffer();
        setRightText("确定");
    }

    /**
     * Adds one tab per level from the starting code down. Lengths map to tab counts like this: 2
     * gives 5 tabs, 4 gives 4, 6 gives 3, 9 gives 2 and 12 gives 1. Tab 0 carries parentName.
     * Any other length adds no tabs.
     */
    private void initTable(String code, String parentName) {
        if ((code.length()) == 2) {
            mTabLayout.addTab(mTabLayout.newTab().setText(parentName));
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultCity));
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultDistrict));
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultTowns));
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultStreet));
        } else if ((code.length()) == 4) {
            mTabLayout.addTab(mTabLayout.newTab().setText(parentName));
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultDistrict));
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultTowns));
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultStreet));
        } else if ((code.length()) == 6) {
            mTabLayout.addTab(mTabLayout.newTab().setText(parentName));
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultTowns));
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultStreet));
        } else if ((code.length()) == 9) {
            mTabLayout.addTab(mTabLayout.newTab().setText(parentName));
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultStreet));
        } else if ((code.length()) == 12) {
            mTabLayout.addTab(mTabLayout.newTab().setText(parentName));
        }
        // When there is a tab 1, it is selected before the listener is attached, so this first
        // selection fires no callback. The list keeps the sub-regions that initDistrict loads.
        if (mTabLayout.getTabCount() > 1) {
            mTabLayout.getTabAt(1).select();
        }
        mTabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    /***
     * 加载该区域的区划
     * @param climeCode
     */
    final void initDistrict(String climeCode) {
        // Each load resets the list's layout manager and its nested-scrolling flag.
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(this));

        HashMap<String, Object> params = new HashMap<>();
        // A null code sends the request without the climeCode parameter.
        if (climeCode != null) {
            params.put("climeCode", climeCode);
        }

        OkBase okBase = new OkBase.Builder()
                .setRequestUrl("https://203.0.113.10:1443/rest/wggl/rkzf/xxcj/getSubClime")
                .setRequestType("get")
                .setParams(params)
                .build();

        // No cache is used, so each level is fetched from the server afresh.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<ShiBeen>() {
            @Override
            public void onSuccess(ShiBeen bean) {
                // The list is replaced wholesale by a new adapter over the returned entries.
                initAdapter(bean.getData());
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // Only the progress dialog is closed here; the list keeps showing the previous
                // level's entries.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    private void initAdapter(final List<ShiBeen.DataBean> data) {
        // The adapter keeps this activity so row clicks can write its selection fields and tabs
        // directly.
        DistrictAdapter = new AddressAdapter(LingdaoAddressChooseActivity.this, R.layout.item_address_text, data);
        rvList.setAdapter(DistrictAdapter);
    }
}
