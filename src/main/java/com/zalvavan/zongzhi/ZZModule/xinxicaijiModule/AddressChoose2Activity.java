/*
 * Screen for picking a residence through seven levels of regions, shown as fixed tabs from
 * province down to building compound. Each tab change or list tap calls initDistrict with a parent
 * code, which fetches that parent's children with a GET request and installs a fresh
 * AddressAdapter over them. ItemClickListener writes the chosen codes into the package-visible SEL
 * fields and tab labels. ResidenceClickListener reads them when the toolbar's right button is
 * tapped and decides whether to open ChooseLouyuanActivity. Selecting a tab only loads its list
 * once every level above it is non-null.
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
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.HashMap;
import java.util.List;

public class AddressChoose2Activity extends CommonWithToolbarActivity {

    @BindView(R.id.rvList)
    RecyclerView rvList;

    MyQuickAdapter DistrictAdapter;

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;

    /**
     * 省
     */
    String SELProvinceCode;
    /**
     * 市
     */
    String SELCityCode;
    /**
     * 区县
     */
    String SELDistrictCode;
    /**
     * 街道
     */
    String SELTownsCode;
    /**
     * 村社区
     */
    String SELStreetCode;
    /**
     * 网格
     */
    String SELWgCode;
    /**
     * 楼院
     */
    String SELLouyuanCode;


    /**
     * Code of the deepest level picked below province; a province pick resets it to null, and
     * ResidenceClickListener judges how deep the selection goes by its length.
     */
    String SELIntentCode;

    private final int defaultTabCount = 6;

    private final String defaultProvince = "省份";
    private final String defaultCity = "城市";
    private final String defaultDistrict = "县区";
    private final String defaultTowns = "乡镇街办";
    private final String defaultStreet = "村社区";
    private final String defaultwangge = "网格";
    private final String defaultlouyuan = "楼院";
    /**
     * Private and never assigned, so it stays null, and onCreate and tab 0 request the list
     * without a climeCode parameter.
     */
    private String defaultclimeCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_choose);
        // Views must be bound before initTable and initDistrict touch mTabLayout and rvList.
        ButterKnife.bind(this);
        setCenterText("选择户籍地");
        // The first tab added to the empty layout becomes selected before the listener is
        // registered at the end of initTable, so the first list comes from the explicit
        // initDistrict call below, not from onTabSelected.
        initTable();
        initDistrict(defaultclimeCode);
        // Created after the first request is issued; ItemClickListener replaces it on each
        // province pick, and ResidenceClickListener appends chosen tab names to it.
        stringBuffer = new StringBuffer();
        setRightText("确定");
        // The confirm button; ResidenceClickListener checks how deep SELIntentCode goes before
        // leaving this screen.
        setRightTextClick(new ResidenceClickListener(AddressChoose2Activity.this));
    }

    private void initTable() {
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultProvince));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultCity));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultDistrict));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultTowns));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultStreet));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultwangge));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultlouyuan));
        // Registered only after all tabs exist, so building the tabs triggers no loads.
        mTabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * Assigned in the instance initializer below, which runs during construction and so before
     * onCreate; initTable therefore never registers a null listener.
     */
    TabLayout.OnTabSelectedListener tabSelectedListener;

    {
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each position reloads the list with the code of the level above it. For example,
                // position 3 needs province, city and district set and then requests the children
                // of SELDistrictCode. A missing level shows a toast and returns without loading,
                // but the tab stays selected and the old list remains.
                switch (tab.getPosition()) {
                    case 0:
                        // Position 0 reloads the first level without any check.
                        initDistrict(defaultclimeCode);
                        break;
                    case 1:
                        if (SELProvinceCode == null) {
                            ToastUtils.showShortToast("请您先选择省份");
                            return;
                        }
                        initDistrict(SELProvinceCode);
                        break;
                    case 2:
                        if (SELProvinceCode == null) {
                            ToastUtils.showShortToast("请您先选择省份");
                            return;
                        }
                        if (SELCityCode == null) {
                            ToastUtils.showShortToast("请您先选择城市");
                            return;
                        }
                        initDistrict(SELCityCode);
                        break;
                    case 3:
                        if (SELProvinceCode == null) {
                            ToastUtils.showShortToast("请您先选择省份");
                            return;
                        }
                        if (SELCityCode == null) {
                            ToastUtils.showShortToast("请您先选择城市");
                            return;
                        }
                        if (SELDistrictCode == null) {
                            ToastUtils.showShortToast("请您先选择区县");
                            return;
                        }
                        initDistrict(SELDistrictCode);
                        break;
                    case 4:
                        if (SELProvinceCode == null) {
                            ToastUtils.showShortToast("请您先选择省份");
                            return;
                        }
                        if (SELCityCode == null) {
                            ToastUtils.showShortToast("请您先选择城市");
                            return;
                        }
                        if (SELDistrictCode == null) {
                            ToastUtils.showShortToast("请您先选择区县");
                            return;
                        }
                        if (SELTownsCode == null) {
                            ToastUtils.showShortToast("请您先选择街办");
                            return;
                        }

                        initDistrict(SELTownsCode);
                        break;

                    case 5:
                        if (SELProvinceCode == null) {
                            ToastUtils.showShortToast("请您先选择省份");
                            return;
                        }
                        if (SELCityCode == null) {
                            ToastUtils.showShortToast("请您先选择城市");
                            return;
                        }
                        if (SELDistrictCode == null) {
                            ToastUtils.showShortToast("请您先选择区县");
                            return;
                        }
                        if (SELTownsCode == null) {
                            ToastUtils.showShortToast("请您先选择街办");
                            return;
                        }
                        if (SELStreetCode == null) {
                            ToastUtils.showShortToast("请您先选择网格");
                            return;
                        }
                        initDistrict(SELStreetCode);

                        break;

                    case 6:
                        if (SELProvinceCode == null) {
                            ToastUtils.showShortToast("请您先选择省份");
                            return;
                        }
                        if (SELCityCode == null) {
                            ToastUtils.showShortToast("请您先选择城市");
                            return;
                        }
                        if (SELDistrictCode == null) {
                            ToastUtils.showShortToast("请您先选择区县");
                            return;
                        }
                        if (SELTownsCode == null) {
                            ToastUtils.showShortToast("请您先选择街办");
                            return;
                        }
                        if (SELStreetCode == null) {
                            ToastUtils.showShortToast("请您先选择网格");
                            return;
                        }
                        if (SELWgCode == null) {
                            ToastUtils.showShortToast("请您先选择楼院");
                            return;
                        }
                        // Position 6 lists the children of the chosen grid; picking one gives a
                        // 19-character code, which ItemClickListener stores without loading any
                        // further list.
                        initDistrict(SELWgCode);
                        break;
                }
            }

            // Reselecting the current tab does nothing, so tapping it again does not reload the
            // list.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
    }

    /**
     * 初始化请求
     */
    final void initDistrict(String climecode) {
        // Runs on every load, so each call installs a new LinearLayoutManager before the new
        // adapter arrives.
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        HashMap<String, Object> params = new HashMap<>();
        // A null code sends no climeCode at all; that is how the first level is requested.
        if (climecode != null) {
            params.put("climeCode", climecode);
        }

        OkBase okBase = new OkBase.Builder().setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/wggl/rkzf/xxcj/getSubClime")    // 接口路径
                .setParams(params)
                .build();
        // Caching is turned off before each request, so a child list is fetched again every time.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<ShiBeen>() {

            @Override
            public void onSuccess(ShiBeen result) {
                // Each success replaces the adapter with a new one over the returned children.
                initAdapter(result.getData());
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                // pd is dismissed only on failure, and only if it exists and is showing.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

        });

    }

    StringBuffer stringBuffer;

    private void initAdapter(List<ShiBeen.DataBean> data) {
        // Each AddressAdapter carries this activity, so its row listeners can update the
        // selection.
        DistrictAdapter = new AddressAdapter(AddressChoose2Activity.this, R.layout.item_address_text, data);
        rvList.setAdapter(DistrictAdapter);
    }

    /**
     * Set only when a 19-character building code is picked, and reset to an empty string on a
     * province pick; this value goes to ChooseLouyuanActivity.
     */
    String SELIntentID = "";

}
