/*
 * Lets the user pick an administrative division. initIntent reads preset names and codes from the
 * intent, initTable builds a two-tab strip for district and township, and initDistrict fetches the
 * sub-divisions of a code from the getSubClime endpoint and lists them through a new
 * DistrictItemAdapter. Selecting a tab either shows the preset district alone or reloads that
 * district's children. The SEL code fields and tab texts are shared state on this activity, which
 * is handed to the confirm listener and, through each adapter's activity field, to row click
 * listeners.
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

public class XianAddressChooseActivity extends CommonWithToolbarActivity {

    /**
     * Holds whichever adapter initAdapter created last.
     */
    MyQuickAdapter DistrictAdapter;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;

    private final int defaultTabCount = 4;
    private final String defaultCity = "城市";
    /**
     * The tab placeholders "县区" and "乡镇街办" are checked as literals in XianConfirmClickListener. A tab
     * still showing one adds no name or code to the result.
     */
    private String defaultDistrict = "县区";
    String defaultTowns = "乡镇街办";

    String SELDistrictCode; //选择的县区的code

    String SELTownsCode; //选择的乡镇的code

    String SELStreetCode; //选择的村/街道的code

    String SELIntentCode; //当前展示的code

    String SELToCode; //点击确定时回传的code

    String SELToName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_choose);
        ButterKnife.bind(this);
        setCenterText("行政区划");
        initIntent();
        stringBuffer = new StringBuffer();
        setRightText("确定");
        // Registered after initIntent, so the handler, which holds this activity, starts from the
        // preset names and codes.
        setRightTextClick(new XianConfirmClickListener(this));

    }



    private StringBuffer stringBuffer;

    private void initIntent() {

        // Each of these five extras must be present, because equals is called on the returned
        // value; an empty string leaves the matching placeholder or null code unchanged.
        if(!getIntent().getStringExtra("xianname").equals("")){
            defaultDistrict = getIntent().getStringExtra("xianname");
        }
        if(!getIntent().getStringExtra("xiangname").equals("")){
            defaultTowns = getIntent().getStringExtra("xiangname");
        }
        if(!getIntent().getStringExtra("xiancode").equals("")){
            SELDistrictCode = getIntent().getStringExtra("xiancode");
        }
        if(!getIntent().getStringExtra("xiangcode").equals("")){
            SELTownsCode = getIntent().getStringExtra("xiangcode");
        }
        if(!getIntent().getStringExtra("cuncode").equals("")){
            SELStreetCode = getIntent().getStringExtra("cuncode");
        }
        // Both start from the same "code" extra, which must be non-null because its length is read
        // below.
        SELIntentCode = getIntent().getStringExtra("code");
        SELToCode = getIntent().getStringExtra("code");



        initTable(SELIntentCode);

        // A 9-character code loads the children of the preset district code; any other length,
        // such as 6, loads the children of the code itself.
        if(SELIntentCode.length() == 9){
            initDistrict(SELDistrictCode);
        }else{
            initDistrict(SELIntentCode);
        }
    }


    /**
     * 点击切换tab事件
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Only two tabs are added, so no other position reaches this switch with work to do.
            int position = tab.getPosition();
            switch (position) {
                case 0:
                    // Tab 0 makes no request: it shows a single row built from the xiancode and
                    // xianname extras.
                    List<ShiBeen.DataBean> dataBeanList = new ArrayList<>();
                    ShiBeen.DataBean dataBean = new ShiBeen.DataBean();
                    dataBean.setClimecode(getIntent().getStringExtra("xiancode"));
                    dataBean.setClimename(getIntent().getStringExtra("xianname"));
                    dataBeanList.add(dataBean);
                    initAdapter(dataBeanList);
                    break;
                case 1:
                    // Tab 1 reloads from the intent's xiancode, not from the SEL fields, so it
                    // lists that district's children again.
                    initDistrict(getIntent().getStringExtra("xiancode"));
                    break;
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        // Reselecting the current tab does nothing, so it does not reload the list.
        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };


    private void initTable(String code) {
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultDistrict));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultTowns));
        // Both 6- and 9-character codes open on tab 1; a 6-character code also resets the second
        // tab to the placeholder, dropping any xiangname passed in.
        if(code.length() == 6){
            mTabLayout.getTabAt(1).select();
            defaultTowns = "乡镇街办";
        }else if(code.length() == 9){
            mTabLayout.getTabAt(1).select();
        }
        mTabLayout.getTabAt(1).setText(defaultTowns);

        // Added last so that the first tab's automatic selection in addTab and the select calls
        // above trigger no requests.
        mTabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * 获取下级行政区划数据
     */
    final void initDistrict(String defaultclimeCode) {
        /*网络gson 模型化*/
        rvList.setNestedScrollingEnabled(false);
        // The layout manager is set again on every call, and the list is replaced rather than
        // appended to.
        rvList.setLayoutManager(new LinearLayoutManager(this));

        HashMap<String, Object> params = new HashMap<>();
        // With a null code the request is sent without climeCode.
        if(defaultclimeCode != null){
            params.put("climeCode", defaultclimeCode);
        }

        OkBase request = new OkBase.Builder().setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/wggl/rkzf/xxcj/getSubClime")
                .setParams(params)
                .build();

        // The cache mode is set through FinalOkGo's static setter before each request, so
        // sub-divisions come from the network rather than a cache.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(request, new Callback<ShiBeen>() {
            @Override
            public void onSuccess(ShiBeen shiBeen) {
                // Each success replaces the whole adapter with the returned list.
                initAdapter(shiBeen.getData());
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                // pd is dismissed only when it is non-null and showing; the success path leaves it
                // untouched.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }


    private void initAdapter(List<ShiBeen.DataBean> mList) {
        /*recyclerView 适配器*/
        DistrictAdapter = new DistrictItemAdapter(this,R.layout.item_address_text, mList);
        // A new adapter is made for each list, and each one is bound to this activity so its row
        // click listeners can reach it.
        rvList.setAdapter(DistrictAdapter);
    }

}
