/*
 * Lets the user pick an administrative region starting from the region passed in the intent's
 * "code" and "name" extras. onCreate builds one tab per remaining level with initTable, then
 * initDistrict requests the sub-regions of that code and shows them through initAdapter. Selecting
 * tab 0 replaces the list with a single entry made from the intent's own code and name. initTable
 * must run first, because the tab listener is attached only after tab 1 is preselected.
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

public class CunAddressChooseActivity extends CommonWithToolbarActivity {
    /**
     * Five levels from province down to village; a 2-digit code produces this many tabs in
     * initTable.
     */
    private final int defaultTabCount = 5;
    private final String defaultProvince = "省份";
    private final String defaultCity = "城市";
    private final String defaultDistrict = "县区";
    private final String defaultTowns = "乡镇街办";
    private final String defaultStreet = "村社区";


    TabLayout mTabLayout;
    RecyclerView rvList;
    MyQuickAdapter DistrictAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_choose);
        ButterKnife.bind(this);
        setCenterText("选择区划");
        // initTable calls length() on the "code" extra, so a missing extra throws here, while
        // initDistrict accepts null.
        initTable(getIntent().getStringExtra("code"),getIntent().getStringExtra("name"));

        initDistrict(getIntent().getStringExtra("code"));
        stringBuffer = new StringBuffer();
        setRightText("确定");

    }


    /**
     * Builds one tab per level, from the passed code's level down to village. The first tab shows
     * the passed name. Later tabs hold placeholder level names that
     * clicks overwrite. For example, a 4-digit code gives 4 tabs: name, district, town, village.
     */
    private void initTable(String Code,String Name) {

        // Code length picks the level: 2, 4, 6, 9 or 12 characters; any other length adds no tabs.
        if(Code.length()==2){
            mTabLayout.addTab(mTabLayout.newTab().setText(Name));
            mTabLayout.addTab(mTabLayout.newTab().setText("城市"));
            mTabLayout.addTab(mTabLayout.newTab().setText("县区"));
            mTabLayout.addTab(mTabLayout.newTab().setText("乡镇街办"));
            mTabLayout.addTab(mTabLayout.newTab().setText("村社区"));
        }else if(Code.length()==4){//城市代码

            mTabLayout.addTab(mTabLayout.newTab().setText(Name));
            mTabLayout.addTab(mTabLayout.newTab().setText("县区"));
            mTabLayout.addTab(mTabLayout.newTab().setText("乡镇街办"));
            mTabLayout.addTab(mTabLayout.newTab().setText("村社区"));
        }else if(Code.length()==6){//县区代码
            mTabLayout.addTab(mTabLayout.newTab().setText(Name));
            mTabLayout.addTab(mTabLayout.newTab().setText("乡镇街办"));
            mTabLayout.addTab(mTabLayout.newTab().setText("村社区"));

        }else if(Code.length()==9){//乡镇街办代码
            mTabLayout.addTab(mTabLayout.newTab().setText(Name));
            mTabLayout.addTab(mTabLayout.newTab().setText("村社区"));
        }else if(Code.length()==12){//村社区代码
            mTabLayout.addTab(mTabLayout.newTab().setText(Name));
        }
        // The first tab is selected automatically when added, so this moves the selection to the
        // first unfilled level. Because the listener is attached on the next line, neither
        // selection reaches onTabSelected.
        if (mTabLayout.getTabCount() > 1) mTabLayout.getTabAt(1).select();
        mTabLayout.addOnTabSelectedListener(tabSelectedListener);


    }

    String SELCityCode;//城市代码
    String SELDistrictCode;//县区代码
    String SELTownsCode;//乡镇街办代码
    String SELStreetCode;//村社区代码
    String SELProvinceCode;//省份代码
    String SELIntentCode;
    StringBuffer stringBuffer;

    /**
     * Only position 0 reacts; selecting any other tab leaves the current list unchanged.
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // For example, with code "6101" and its name, tapping the first tab shows a one-row
            // list holding just that region.
            if(tab.getPosition()==0){
                List<ShiBeen.DataBean> data = new ArrayList<ShiBeen.DataBean>();
                ShiBeen.DataBean dataBean = new ShiBeen.DataBean();
                dataBean.setClimecode(getIntent().getStringExtra("code"));
                dataBean.setClimename(getIntent().getStringExtra("name"));
                data.add(dataBean);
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

    /**
     * 请求省市
     */
    final void initDistrict(String s) {


        rvList.setNestedScrollingEnabled(false);//设置recycleview不能滑动
        rvList.setLayoutManager(new LinearLayoutManager(this));
        HashMap<String, Object> map = new HashMap<>();
        // With a null code no climeCode parameter is sent, so the request carries an empty
        // parameter map.
        if(s!=null){
            map.put("climeCode",s );
        }

        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/wggl/rkzf/xxcj/getSubClime")
                .setParams(map).build();

        // The cache mode is set statically before the request, so this response is fetched from
        // the network rather than a cached copy.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<ShiBeen>() {
            @Override
            public void onSuccess(ShiBeen data) {
                // The returned DataBean list replaces whatever the RecyclerView showed before.
                initAdapter(data.getData());


            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // pd is only dismissed when it exists and is showing, so a failure with no dialog
                // open does nothing here.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });


    }

    private void initAdapter(final List<ShiBeen.DataBean> beans) {
        // A new adapter is built on each call instead of updating the old one's data, so the list
        // redraws from scratch with the given beans.
        DistrictAdapter = new CunAddressAdapter(this, R.layout.item_address_text, beans);

        rvList.setAdapter(DistrictAdapter);
    }


}
