/*
 * Screen for picking an administrative region across three tabs: city, district and township.
 * Intent extras seed the tab labels and the selected codes, the tab that matches the length of the
 * incoming code is selected, and the first list is fetched. Each fetch sends a region code to a
 * getSubClime GET request and shows the returned children through a fresh DistrictAddressAdapter.
 * Selecting a tab later fetches again for that level. The SEL fields hold the current choice, and
 * SelectConfirmListener reads them when it posts the result.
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

public class ShiAddressChooseActivity2 extends CommonWithToolbarActivity {

    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.rvList)
    RecyclerView rvList;

    private final int defaultTabCount = 4;
    /**
     * The tab labels start as placeholders and are replaced by any intent name that is not empty.
     * SelectConfirmListener compares the tab text with these same placeholder strings.
     */
    private String defaultCity = "城市";
    String defaultDistrict = "县区";
    String defaultTowns = "乡镇街办";

    MyQuickAdapter DistrictAdapter;
    /**
     * The code chosen at each level. Null means that level is not chosen, and the tab listener
     * checks for this before fetching.
     */
    String SELCityCode;
    String SELDistrictCode;
    String SELTownsCode;
    /**
     * The code and name that the confirm button posts. SELToCode starts as the intent's "code".
     * SELToName is not set in this class.
     */
    String SELToCode, SELToName;
    String SELIntentCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_choose);
        // Must come before initIntent, which uses mTabLayout and rvList through initTable and
        // initDistrict.
        ButterKnife.bind(this);
        setCenterText("行政区划");

        initIntent();
        stringBuffer = new StringBuffer();

        setRightText("确定");

        setRightTextClick(new SelectConfirmListener(this));

    }

    private void initIntent() {
        // Every one of these extras, and "code", must be present, because each result is
        // dereferenced. An empty value keeps the placeholder label or leaves the code null.
        if (!getIntent().getStringExtra("shiname").equals("")) {
            defaultCity = getIntent().getStringExtra("shiname");
        }
        if (!getIntent().getStringExtra("xianname").equals("")) {
            defaultDistrict = getIntent().getStringExtra("xianname");
        }
        if (!getIntent().getStringExtra("xiangname").equals("")) {
            defaultTowns = getIntent().getStringExtra("xiangname");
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
        SELIntentCode = getIntent().getStringExtra("code");
        SELToCode = getIntent().getStringExtra("code");

        initTable(SELIntentCode);

        // If the code is longer than six characters (for example nine), the list shows the
        // children of the chosen district. A shorter code lists its own children.
        if (SELIntentCode.length() > 6) {
            initDistrict(SELDistrictCode);
        } else {
            initDistrict(SELIntentCode);
        }

    }

    /**
     * Adds three tabs; TabLayout selects the first one added by default. Code length then picks
     * the tab. Length 4 selects tab 1 and resets the district and township labels to placeholders.
     * Length 6 selects tab 2 and resets only the township label. Length 9 selects tab 2 and keeps
     * both labels. Any other length leaves tab 0 selected.
     */
    private void initTable(String defaultclimeCode) {
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultCity));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultDistrict));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultTowns));
        if (defaultclimeCode.length() == 4) {
            mTabLayout.getTabAt(1).select();

            defaultDistrict = "县区";
            defaultTowns = "乡镇街办";

        } else if (defaultclimeCode.length() == 6) {
            mTabLayout.getTabAt(2).select();

            defaultTowns = "乡镇街办";

        } else if (defaultclimeCode.length() == 9) {
            mTabLayout.getTabAt(2).select();
        }
        // Applied again because the labels above may have just been reset.
        mTabLayout.getTabAt(1).setText(defaultDistrict);
        mTabLayout.getTabAt(2).setText(defaultTowns);
        // The listener is added last, so the selections made above start no fetch.
        mTabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            switch (tab.getPosition()) {
                // The city tab shows only the intent's city, built locally with no request.
                case 0: {
                    List<ShiBeen.DataBean> list = new ArrayList<>();
                    ShiBeen.DataBean dataBean = new ShiBeen.DataBean();
                    dataBean.setClimecode(getIntent().getStringExtra("shicode"));
                    dataBean.setClimename(getIntent().getStringExtra("shiname"));
                    list.add(dataBean);
                    initAdapter(list);
                }
                break;

                case 1: {
                    // Lists the children of the intent's city code, not SELCityCode.
                    initDistrict(getIntent().getStringExtra("shicode"));
                }
                break;

                case 2:
                    // Needs a chosen district first; otherwise the user is asked to pick one.
                    if (SELDistrictCode == null) {
                        ToastUtils.showShortToast("请您先选择区县");
                    } else {
                        initDistrict(SELDistrictCode);
                    }
                    break;

                case 3:
                    if (SELDistrictCode == null) {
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

    /**
     * Sets up the list and requests the sub-regions of climeCode. A null code sends the request
     * with no climeCode parameter. On failure, the base callback handles the error and the
     * progress dialog pd is dismissed if it is showing.
     */
    final void initDistrict(String climeCode) {
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        HashMap<String, Object> hashMap = new HashMap<>();
        if (climeCode != null) {
            hashMap.put("climeCode", climeCode);
        }
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/wggl/rkzf/xxcj/getSubClime")
                .setParams(hashMap)
                .build();
        // Called on the class, so it sets FinalOkGo's cache mode as a whole, not only for this
        // request.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<ShiBeen>() {
            @Override
            public void onSuccess(ShiBeen shiBeen) {
                initAdapter(shiBeen.getData());
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    private StringBuffer stringBuffer;
    /**
     * A new adapter is built for every list instead of updating the old one. DistrictAdapter keeps
     * the latest one.
     */
    private void initAdapter(List<ShiBeen.DataBean> data) {
        DistrictAddressAdapter addressAdapter = new DistrictAddressAdapter(this, R.layout.item_address_text, data);
        DistrictAdapter = addressAdapter;
        rvList.setAdapter(addressAdapter);

    }

}
