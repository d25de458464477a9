/*
 * Region picker screen that starts from the region passed in the "code" and "name" intent extras.
 * initTable builds one tab for that region plus placeholder tabs for each level below it.
 * initDistrict fetches that region's sub-regions and shows them through XiangAddressAdapter.
 * Choosing tab 0 swaps the list for a single entry holding the starting region. Both extras must
 * be present, because initTable reads code.length().
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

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
import java.util.Map;

public class XiangAddressChooseActivity extends CommonWithToolbarActivity {
    RecyclerView rvList;

    TabLayout mTabLayout;
    /**
     * XiangAddressItemClickListener fills these as levels are picked. Picking a level clears every code
     * below it. SELIntentCode holds the latest code picked below province level.
     */
    String SELProvinceCode;
    String SELCityCode;
    String SELDistrictCode;
    String SELTownsCode;
    String SELStreetCode;
    String SELIntentCode;
    MyQuickAdapter DistrictAdapter;

    StringBuffer stringBuffer;

    /**
     * 固定tab数量为5个
     */
    private final int defaultTabCount = 5;
    /**
     * Placeholder labels for the tabs below the starting region, one per level, shown until a
     * level is picked.
     */
    private final String defaultProvince = "省份";
    private final String defaultCity = "城市";
    private final String defaultDistrict = "县区";
    private final String defaultTowns = "乡镇街办";
    private final String defaultStreet = "村社区";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_choose);
        ButterKnife.bind(this);
        setCenterText("选择区划");
        //初始化Tab
        initTable(getIntent().getStringExtra("code"), getIntent().getStringExtra("name"));
        //初始化地址列表
        initDistrict(getIntent().getStringExtra("code"));
        stringBuffer = new StringBuffer();
        setRightText("确定");
    }

    private String defaultclimeCode;

    /**
     * The code's length decides which levels still need tabs. For example, "4101" has length 4,
     * giving four tabs: the name, 县区, 乡镇街办 and 村社区. Length 12 gives only the name tab, and any
     * length other than 2, 4, 6, 9 or 12 adds no tabs at all.
     */
    private void initTable(String code, String name) {
        if (code.length() == 2) {
            mTabLayout.addTab(mTabLayout.newTab().setText(name));
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultCity));
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultDistrict));
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultTowns));
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultStreet));
        } else if (code.length() == 4) {
            mTabLayout.addTab(mTabLayout.newTab().setText(name));
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultDistrict));
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultTowns));
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultStreet));
        } else if (code.length() == 6) {
            mTabLayout.addTab(mTabLayout.newTab().setText(name));
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultTowns));
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultStreet));
        } else if (code.length() == 9) {
                mTabLayout.addTab(mTabLayout.newTab().setText(name));
                mTabLayout.addTab(mTabLayout.newTab().setText(defaultStreet));
        } else if (code.length() == 12) {
                mTabLayout.addTab(mTabLayout.newTab().setText(name));
        }
        // Tab 1 is selected before the listener is attached, so this selection does not trigger
        // onTabSelected. With a single tab, the first tab stays selected.
        if (mTabLayout.getTabCount() > 1) {
            mTabLayout.getTabAt(1).select();
        }

        mTabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Tab 0 rebuilds the list from the intent extras without a network call; selecting any
            // other tab leaves the list unchanged here.
            if (tab.getPosition() == 0) {
                List<ShiBeen.DataBean> someDatas = new ArrayList<>();
                ShiBeen.DataBean someData1 = new ShiBeen.DataBean();
                someData1.setClimecode(getIntent().getStringExtra("code"));
                someData1.setClimename(getIntent().getStringExtra("name"));
                someDatas.add(someData1);
                initAdapter(someDatas);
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
     * A null climeCode sends the request with no climeCode parameter at all, rather than an empty
     * value.
     */
    final void initDistrict(String climeCode) {
        rvList.setNestedScrollingEnabled(false);   //禁止嵌套滑动
        rvList.setLayoutManager(new LinearLayoutManager(this));
        OkBase okBase;
        Map<String, Object> param = new HashMap<>();
        if (climeCode != null) {
            param.put("climeCode", climeCode);
        }
        okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.1:1443/rest/wggl/rkzf/xxcj/getSubClime")
                .setParams(param)
                .build();
        // Set just before the request, so this lookup is not answered from the cache.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<ShiBeen>() {
            @Override
            public void onSuccess(ShiBeen data) {
                // Each successful response replaces the whole list with a new adapter.
                initAdapter(data.getData());
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // On failure, the only extra step is closing the progress dialog if it is showing;
                // the list keeps its previous contents.
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    private void initAdapter(List<ShiBeen.DataBean> someDatas) {
        // A new adapter is built on every call, and DistrictAdapter always refers to the one most
        // recently attached.
        DistrictAdapter = new XiangAddressAdapter(this, R.layout.item_address_text, someDatas);
        rvList.setAdapter(DistrictAdapter);
    }

}
