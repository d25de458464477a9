/*
 * Lets the user pick an administrative region from tabs above a RecyclerView. Intent extras set
 * the tab labels, the county and town codes and the starting code. The length of the starting code
 * decides which tab is preselected and which code is queried first. Each query is a GET with an
 * optional climeCode, and its result replaces the list adapter. Selecting a tab either refetches
 * or shows a one-item list, and the toolbar's right text is wired to a confirm listener.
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
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 行政区划选择
 */
public class XianAddressChooseActivity2 extends CommonWithToolbarActivity {
    /**
     * Both views must exist before initIntent runs, because initTable and initDistrict use them
     * directly.
     */
    RecyclerView rvList;

    TabLayout mTabLayout;
    private final int defaultTabCount = 4;
    private final String defaultCity = "城市";
    private String defaultDistrict = "县区";
    String defaultTowns = "乡镇街办";

    /**
     * Copied from the "code" extra; a length of 6, 9 or 12 changes the preselected tab or the code
     * fetched first.
     */
    String SELIntentCode;

    /**
     * These stay null unless the matching extra is non-empty, and tab 2 checks SELTownsCode for
     * null before querying.
     */
    String SELDistrictCode;
    String SELTownsCode;
    String SELToCode;
    String SELToName;

    MyQuickAdapter DistrictAdapter;

    private StringBuffer stringBuffer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_choose);
        ButterKnife.bind(this);

        setCenterText("行政区划");

        // Must run after the layout is set, since it adds tabs and starts the first fetch.
        initIntent();

        stringBuffer = new StringBuffer();
        setRightText("确定");
        setRightTextClick(new Xian2ConfirmClickListener(XianAddressChooseActivity2.this));
    }

    private void initIntent() {

        // An empty extra leaves the default label or code in place, so blank values never override
        // them.
        if (!getIntent().getStringExtra("xianname").equals("")){
            defaultDistrict = getIntent().getStringExtra("xianname");
        }
        if (!getIntent().getStringExtra("xiangname").equals("")){
            defaultTowns = getIntent().getStringExtra("xiangname");
        }

        if (!getIntent().getStringExtra("xiancode").equals("")){
            SELDistrictCode = getIntent().getStringExtra("xiancode");
        }
        if (!getIntent().getStringExtra("xiangcode").equals("")){
            SELTownsCode = getIntent().getStringExtra("xiangcode");
        }
        SELIntentCode = getIntent().getStringExtra("code");
        SELToCode = getIntent().getStringExtra("code");

        initTable(SELIntentCode);

        // For example, a 12-character code lists the children of the "xiangcode" town, while any
        // other length queries the incoming code itself.
        if (SELIntentCode.length() == 12) {
            initDistrict(SELTownsCode);
        } else {
            initDistrict(SELIntentCode);
        }
    }

    private void initTable(String defaultclimeCode) {
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultDistrict));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultTowns));

        // At length 6, tab 1 is selected and the town label is reset to its default, dropping
        // "xiangname". At length 9, tab 1 is selected but the label is kept. The listener is added
        // only afterwards, so these selections start no fetch.
        if (defaultclimeCode.length() == 6) {
            mTabLayout.getTabAt(1).select();
            defaultTowns = "乡镇街办";
        } else if (defaultclimeCode.length() == 9) {
            mTabLayout.getTabAt(1).select();
        }
        // Relabels tab 1 after the length check so the length-6 reset is visible.
        mTabLayout.getTabAt(1).setText(defaultTowns);

        mTabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    final void initDistrict(String climeCode) {
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(this));

        HashMap<String, Object> map = new HashMap<>();
        // A null code leaves out the parameter but still sends the request.
        if (climeCode != null) {
            map.put("climeCode", climeCode);
        }

        OkBase request = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/wggl/rkzf/xxcj/getSubClime")
                .setParams(map)
                .build();

        // Caching is switched off before every request so each list comes from the server.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(request, new Callback<ShiBeen>() {
            @Override
            public void onSuccess(ShiBeen shiBeen) {
                initAdapter(shiBeen.getData());
            }

            @Override
            public void onFailed(ErrorInfo failedMessage) {
                super.onFailed(failedMessage);
                // On failure only the progress dialog is dismissed, and the list already shown
                // stays.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });

    }

    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int position = tab.getPosition();
            switch (position) {
                case 0:
                    // Tab 0 shows a single row built from the county extras without any request.
                    List<ShiBeen.DataBean> dataBeens = new ArrayList<>();
                    ShiBeen.DataBean dataBean = new ShiBeen.DataBean();
                    dataBean.setClimecode(getIntent().getStringExtra("xiancode"));
                    dataBean.setClimename(getIntent().getStringExtra("xianname"));
                    dataBeens.add(dataBean);
                    initAdapter(dataBeens);
                    break;
                case 1:
                    // Refetches the children of the intent's county code, not of SELDistrictCode.
                    initDistrict(getIntent().getStringExtra("xiancode"));
                    break;
                case 2:
                    // Without a town code the user sees a toast and no request is sent.
                    if (SELTownsCode == null) {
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

    private void initAdapter(List<ShiBeen.DataBean> dataBeens) {
        // A fresh adapter replaces the old one on every call instead of updating its data.
        DistrictAdapter = new DistrictAdapter(XianAddressChooseActivity2.this, R.layout.item_address_text, dataBeens);
        rvList.setAdapter(DistrictAdapter);
    }

}
