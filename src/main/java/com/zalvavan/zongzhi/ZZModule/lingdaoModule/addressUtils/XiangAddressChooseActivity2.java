/*
 * Lets the user pick an administrative region starting from the region whose code and name arrive
 * as intent extras. onCreate builds a row of tabs from the length of that code, then fetches the
 * code's sub-regions from the server and shows them in the RecyclerView through
 * Xiang2AddressAdapter. Tapping the first tab replaces the list with a single entry for the
 * starting region itself.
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
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class XiangAddressChooseActivity2 extends CommonWithToolbarActivity {

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;

    // 默认初始tab展示数量
    private final int defaultTabCount = 5;
    private final String defaultProvince = "省份";
    private final String defaultCity = "城市";
    private final String defaultDistrict = "县区";
    private final String defaultTowns = "乡镇街办";

    /**
     * Rebuilt by initAdapter on every load, so it always holds only the latest list.
     */
    MyQuickAdapter DistrictAdapter;

    StringBuffer stringBuffer;

    private String defaultclimeCode;
    String SELProvinceCode, SELCityCode, SELDistrictCode, SELTownsCode,SELIntentCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_choose);
        ButterKnife.bind(this);
        setCenterText("选择区划");

        // initTable calls length() on the code without a null check, so the "code" extra must be
        // present.
        initTable(getIntent().getStringExtra("code"), getIntent().getStringExtra("name"));
        initDistrict(getIntent().getStringExtra("code"));
        stringBuffer = new StringBuffer();

        setRightText("确定");
    }


    /**
     * Code length picks the depth: the tab for the given name is followed by one tab per lower
     * level. For example, a four-character code gives three tabs (name, 县区, 乡镇街办), while a
     * nine-character code gives only the name tab. Any other length adds no tabs.
     */
    private void initTable(String code, String name) {
        if (code.length() == 2) {
            mTabLayout.addTab(mTabLayout.newTab().setText(name));
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultCity));
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultDistrict));
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultTowns));
        } else if (code.length() == 4) {
            mTabLayout.addTab(mTabLayout.newTab().setText(name));
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultDistrict));
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultTowns));
        } else if (code.length() == 6) {
            mTabLayout.addTab(mTabLayout.newTab().setText(name));
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultTowns));
        } else if (code.length() == 9) {
            mTabLayout.addTab(mTabLayout.newTab().setText(name));
        }
        // The tab added first starts out selected, so this moves the highlight to the first lower
        // level. Because it runs before the listener is registered, this selection fires no
        // callback.
        if (mTabLayout.getTabCount() > 1) {
            mTabLayout.getTabAt(1).select();
        }

        mTabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Only tab 0 reacts. The list is replaced with one bean built from the intent extras,
            // so the user can choose the starting region itself.
            if (tab.getPosition() == 0) {
                List<ShiBeen.DataBean> list = new ArrayList<>();
                ShiBeen.DataBean bean = new ShiBeen.DataBean();
                bean.setClimecode(getIntent().getStringExtra("code"));
                bean.setClimename(getIntent().getStringExtra("name")) ;
                list.add(bean);
                initAdapter(list);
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
     * Prepares the RecyclerView, then issues a GET for the sub-regions of climeCode and hands the
     * result to initAdapter.
     */
    final void initDistrict(final String climeCode) {
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        HashMap<String, Object> params = new HashMap<>();
        // With a null code the request goes out with no climeCode parameter at all.
        if (climeCode!=null){
            params.put("climeCode",climeCode);
        }

        OkBase build = new OkBase.Builder().setRequestType("get").setRequestUrl("https://203.0.113.10:1443/rest/wggl/rkzf/xxcj/getSubClime").setParams(params).build();

        // The cache mode is set on FinalOkGo before the request, so every call fetches fresh data.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
     finalOkGo.request(build, new Callback<ShiBeen>() {
         @Override
         public void onSuccess(ShiBeen shiBeen) {
             initAdapter(shiBeen.getData());
         }
         @Override
         public void onFailed(ErrorInfo errorInfo) {
             super.onFailed(errorInfo);
             // Dismisses pd only when it exists and is showing, so a failure without an open
             // dialog does nothing extra.
             if (pd != null && pd.isShowing()) {
                 pd.dismiss();
             }
         }
     });


    }

    /**
     * Builds a new adapter from the given list each time and attaches it, so the list is swapped
     * out in full rather than appended to.
     */
    private void initAdapter(final List<ShiBeen.DataBean> list) {
        DistrictAdapter = new Xiang2AddressAdapter(this, R.layout.item_address_text, list);
        rvList.setAdapter(DistrictAdapter);


    }


}
