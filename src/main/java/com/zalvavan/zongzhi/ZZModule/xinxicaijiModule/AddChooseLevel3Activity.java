/*
 * Lets the user pick a province, city and district through one list and a three-tab bar. Each
 * level is fetched from the getSubClime endpoint, with the parent code sent as climeCode, and each
 * response replaces the list's adapter. A row click, handled in DistrictItemClickListener, writes
 * the SEL* fields of this activity and relabels the tabs. The toolbar's right-hand button, handled
 * in RightTextClickListener, reads those fields and tab labels to send the result.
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

/**
 * 三级联动的地址选择
 */

public class AddChooseLevel3Activity extends CommonWithToolbarActivity {

    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.rvList)
    RecyclerView rvList;

    /**
     * Replaced by a new adapter on every successful load, so it only holds the rows of the level
     * fetched last.
     */
    MyQuickAdapter DistrictAdapter;

    /**
     * Never assigned, so it stays null and the top-level request goes out without a climeCode
     * parameter.
     */
    private String defaultclimeCode;//默认参数
    private final int defaultTabCount = 3;
    /**
     * These labels also serve as placeholders: when the confirm handler builds the address text,
     * it skips any tab whose text still equals one of them.
     */
    private final String defaultProvince = "省份";
    private final String defaultCity = "城市";
    private final String defaultDistrict = "县区";

    /**
     * Created in onCreate and replaced when a province row is picked; it is filled only when the
     * confirm button succeeds.
     */
    StringBuffer stringBuffer;

    /**
     * A null code means that level is not chosen yet; picking a higher level sets the lower codes
     * back to null.
     */
    String SELProvinceCode, SELCityCode, SELDistrictCode , SELTownsCode , SELStreetCode ;
    /**
     * Holds the city code first and is then overwritten by the district code; the confirm button
     * accepts only a code of six or more characters.
     */
    String SELIntentCode; //选择的安置区域的Code码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_choose_level3);
        ButterKnife.bind(this);
        setCenterText("选择户籍地");
        // The tabs must exist before any row can be clicked, because row clicks relabel and select
        // tabs 0 to 2.
        initTable();
        initDistrict(defaultclimeCode);
        stringBuffer = new StringBuffer();
        setRightText("确定");
        setRightTextClick(new RightTextClickListener(this));
    }

    private void initTable() {
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultProvince));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultCity));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultDistrict));

        mTabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Positions follow the order used in initTable: 0 is province, 1 is city and 2 is
            // district.
            int position = tab.getPosition();
            switch (position) {
                case 0:
                    // Tab 0 always reloads the top level; the codes already chosen are kept until
                    // a new province row is tapped.
                    initDistrict(defaultclimeCode);
                    break;
                case 1:
                    // Without a chosen province only a toast appears, and the list keeps the rows
                    // it had.
                    if (SELProvinceCode != null) {
                        initDistrict(SELProvinceCode);
                    } else {
                        ToastUtils.showShortToast("请您先选择省份");
                    }
                    break;
                case 2:
                    // The district list needs both a province and a city to have been chosen.
                    if (SELProvinceCode != null) {
                        if (SELCityCode != null) {
                            initDistrict(SELCityCode);
                        } else {
                            ToastUtils.showShortToast("请您先选择城市");
                        }
                    } else {
                        ToastUtils.showShortToast("请您先选择省份");
                    }
                    break;
                case 3:
                    if (SELProvinceCode != null) {
                        if (SELCityCode != null) {
                            if(SELDistrictCode!=null){
                                initDistrict(SELDistrictCode);
                            }else {
                                ToastUtils.showShortToast("请您先选择区县");
                            }
                        }else {
                            ToastUtils.showShortToast("请您先选择城市");
                        }
                    }else {
                        ToastUtils.showShortToast("请您先选择省份");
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

    final void initDistrict(String climeCode) {
        // This setup runs again for every level, because every tab change and row click calls this
        // method.
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(this));

        HashMap<String, Object> params = new HashMap<>();
        // A null code sends no parameter, which requests the top level shown under the province
        // tab.
        if (climeCode != null) {
            params.put("climeCode", climeCode);
        }
        OkBase okBase = new OkBase.Builder().setRequestType("get").
                setRequestUrl("https://203.0.113.10:1443/rest/wggl/rkzf/xxcj/getSubClime").setParams(params).build();

        // NO_CACHE makes OkGo fetch each level from the network instead of reusing a stored
        // response.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<ShiBeen>() {
            @Override
            public void onSuccess(ShiBeen shiBeen) {
                initAdapter(shiBeen.getData());
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // The dialog is dismissed only if it exists and is still showing; a successful
                // load leaves it alone.
                if (pd != null) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                }
            }
        });
    }

    private void initAdapter(List<ShiBeen.DataBean> data) {
        // Passing the activity lets each row's listener write the picked codes back into this
        // activity's fields.
        DistrictAdapter = new DistrictItemAdapter(this, R.layout.item_address_text, data);
        rvList.setAdapter(DistrictAdapter);
    }
}
