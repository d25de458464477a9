/*
 * Lets the user pick a four-level administrative region (province, city, district, township) and
 * hands the result to other screens as a `MaodunAddressBean` event. The level of a region code is
 * known from its length: 2, 4, 6 or 9 characters. Four tabs show the current name at each level,
 * and a list shows the sub-regions fetched for the code being browsed. Intent extras set up the
 * starting tabs and list. Tapping list items then updates the selected codes, clears the levels
 * below and moves to the next tab. The toolbar's right button posts the non-placeholder tab names
 * and their codes, then closes the activity.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.cache.CacheMode;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.bean.MaodunAddressBean;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.dialog.ShiBeen;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShengAddressChooseActivity2 extends CommonWithToolbarActivity {

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.rvList)
    RecyclerView rvList;

    /**
     * Selected code for each level. A `null` value means that level has not been chosen yet, and
     * the tab listener checks for this before it loads deeper levels.
     */
    String SELProvinceCode;
    String SELCityCode;
    String SELDistrictCode;
    String SELTownsCode;
    /**
     * Code and name of the deepest region chosen so far; this is the pair the confirm button
     * sends. `SELToCode` starts as the intent's code, while `SELToName` stays `null` until a list
     * item is tapped.
     */
    String SELToCode;
    String SELToName;
    /**
     * Code the screen was opened with, later overwritten by tapped city, district and township
     * codes. Its length decides which tab starts selected.
     */
    String SELIntentCode;
    MyQuickAdapter DistrictAdapter;

    /**
     * Collects the comma-terminated address text built on confirm. It is replaced with a fresh
     * buffer only when a province is tapped.
     */
    StringBuffer stringBuffer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_choose);
        ButterKnife.bind(this);
        setCenterText("行政区划");
        initIntent();
        stringBuffer = new StringBuffer();
        setRightText("确定");
        // The confirm action needs a target code. When `SELToCode` is `null`, the tap does nothing
        // and the screen stays open.
        setRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SELToCode != null) {
                    MaodunAddressBean maodunAddressBean = new MaodunAddressBean();
                    maodunAddressBean.setCode(SELToCode);
                    maodunAddressBean.setName(SELToName);

                    // A tab still showing its placeholder label counts as unchosen and is left
                    // out. For example, province "A", city "B" and placeholders for the other two
                    // give the address name "A,B," with only the province and city fields set.
                    if (!mTabLayout.getTabAt(0).getText().equals("省份")) {
                        maodunAddressBean.setShengname(mTabLayout.getTabAt(0).getText().toString());
                        maodunAddressBean.setShengcode(SELProvinceCode);
                        stringBuffer.append(mTabLayout.getTabAt(0).getText().toString() + ",");
                    }
                    if (!mTabLayout.getTabAt(1).getText().equals("城市")) {
                        maodunAddressBean.setShiname(mTabLayout.getTabAt(1).getText().toString());
                        maodunAddressBean.setShicode(SELCityCode);
                        stringBuffer.append(mTabLayout.getTabAt(1).getText().toString() + ",");
                    }
                    if (!mTabLayout.getTabAt(2).getText().equals("县区")) {
                        maodunAddressBean.setXianname(mTabLayout.getTabAt(2).getText().toString());
                        maodunAddressBean.setXiancode(SELDistrictCode);
                        stringBuffer.append(mTabLayout.getTabAt(2).getText().toString() + ",");
                    }
                    if (!mTabLayout.getTabAt(3).getText().equals("乡镇街办")) {
                        maodunAddressBean.setXiangname(mTabLayout.getTabAt(3).getText().toString());
                        maodunAddressBean.setXiangcode(SELTownsCode);
                        stringBuffer.append(mTabLayout.getTabAt(3).getText().toString() + ",");
                    }
                    maodunAddressBean.setAddressname(stringBuffer.toString());
                    // Any subscriber on the default `EventBus` receives the finished bean. The
                    // activity finishes right after posting.
                    EventBus.getDefault().post(maodunAddressBean);
                    ShengAddressChooseActivity2.this.finish();
                }
            }
        });
    }

    /**
     * Expects all eight name and code extras plus `code`. An empty string means "not set" and
     * keeps the field's default: the placeholder label for names, `null` for codes.
     */
    private void initIntent() {
        if (!getIntent().getStringExtra("shengname").equals("")) {
            defaultProvince = getIntent().getStringExtra("shengname");
        }
        if (!getIntent().getStringExtra("shiname").equals("")) {
            defaultCity = getIntent().getStringExtra("shiname");
        }
        if (!getIntent().getStringExtra("xianname").equals("")) {
            defaultDistrict = getIntent().getStringExtra("xianname");
        }
        if (!getIntent().getStringExtra("xiangname").equals("")) {
            defaultTowns = getIntent().getStringExtra("xiangname");
        }
        if (!getIntent().getStringExtra("shengcode").equals("")) {
            SELProvinceCode = getIntent().getStringExtra("shengcode");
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
        // The tabs must be built before the list loads, because `initTable` relies on the default
        // name fields that were just filled in from the extras.
        initTable(SELIntentCode);
        // A code longer than 6 characters is a township, which has no children, so the list shows
        // its district's townships instead. A shorter code shows its own sub-regions.
        if (SELIntentCode.length() > 6) {
            initDistrict(SELDistrictCode);
        } else {
            initDistrict(SELIntentCode);
        }
    }

    /**
     * Creates the four tabs and chooses the starting one from the code length. Deeper levels are
     * reset to placeholders. For example, a 4-character code selects the district tab and shows
     * placeholders for district and township, even if the extras named them.
     */
    private void initTable(String defaultclimeCode) {
        // Adding the first tab to an empty `TabLayout` selects it, so tab 0 is selected until a
        // branch below moves the selection.
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultProvince));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultCity));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultDistrict));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultTowns));


        // These `select()` calls run before the listener is attached, so none of them triggers a
        // fetch. Only the `initDistrict` call in `initIntent` loads the first list.
        if (defaultclimeCode.length() == 2) {
            mTabLayout.getTabAt(1).select();
            defaultCity = "城市";
            defaultDistrict = "县区";
            defaultTowns = "乡镇街办";
        } else if (defaultclimeCode.length() == 4) {
            mTabLayout.getTabAt(2).select();
            defaultDistrict = "县区";

            defaultTowns = "乡镇街办";
        } else if (defaultclimeCode.length() == 6) {
            defaultTowns = "乡镇街办";
            mTabLayout.getTabAt(3).select();
        } else if (defaultclimeCode.length() == 9) {
            mTabLayout.getTabAt(3).select();
        }
        // Writes the possibly reset names back to the tabs. The tabs were created with the extras'
        // names, before the length check cleared them.
        mTabLayout.getTabAt(1).setText(defaultCity);
        mTabLayout.getTabAt(2).setText(defaultDistrict);
        mTabLayout.getTabAt(3).setText(defaultTowns);


        // From here on, every change of tab reloads the list. Selecting the tab that is already
        // selected does nothing, because `onTabReselected` is empty.
        mTabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * Placeholder labels, which double as the markers that the confirm action compares the tab
     * text against. `defaultTabCount` is not read anywhere in this class.
     */
    String defaultProvince = "省份";
    final private int defaultTabCount = 5;
    String defaultCity = "城市";
    String defaultDistrict = "县区";
    String defaultTowns = "乡镇街办";

    /**
     * Maps each tab to the list it should show. Deeper tabs refuse to load, and show a toast
     * instead, until the levels above them have codes.
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            switch (tab.getPosition()) {
                // The province tab offers only the single province passed in the intent, so
                // browsing never leaves that province.
                case 0:
                    List<ShiBeen.DataBean> list = new ArrayList<>();
                    ShiBeen.DataBean dataBean = new ShiBeen.DataBean();
                    dataBean.setClimecode(getIntent().getStringExtra("shengcode"));
                    dataBean.setClimename(getIntent().getStringExtra("shengname"));
                    list.add(dataBean);
                    initAdapter(list);
                    break;
                // The city list always comes from the intent's province code, not from
                // `SELProvinceCode`.
                case 1:
                    initDistrict(getIntent().getStringExtra("shengcode"));
                    break;
                case 2:
                    if (SELCityCode == null) {
                        ToastUtils.showShortToast("请您先选择城市");
                    } else {
                        initDistrict(SELCityCode);
                    }
                    break;
                case 3:
                    if (SELCityCode == null) {
                        ToastUtils.showShortToast("请您先选择城市");

                    } else if (SELDistrictCode == null) {

                        ToastUtils.showShortToast("请您先选择区县");
                    } else {

                        initDistrict(SELDistrictCode);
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
     * 获取下级行政区划并刷新列表
     */
    final void initDistrict(String climeCode) {
        // Called on every navigation step, so the layout manager is set again each time before the
        // new adapter replaces the list.
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(this));

        HashMap<String, Object> params = new HashMap<>();
        // With a `null` code the request goes out without a `climeCode` parameter, and the result
        // is whatever the server returns for that case.
        if (climeCode != null)
            params.put("climeCode", climeCode);
        OkBase request = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/wggl/rkzf/xxcj/getSubClime")
                .setParams(params)
                .build();
        // Caching is turned off so that each level's list is fetched fresh rather than taken from
        // an earlier response.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(request, new Callback<ShiBeen>() {
            @Override
            public void onSuccess(ShiBeen shiBeen) {
                // Each successful response builds a new adapter, which replaces whatever list was
                // shown before.
                initAdapter(shiBeen.getData());
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // On failure the list is left unchanged and only the activity's progress dialog is
                // closed, if it is showing.
                if (ShengAddressChooseActivity2.this.pd != null && ShengAddressChooseActivity2.this.pd.isShowing()) {
                    ShengAddressChooseActivity2.this.pd.dismiss();
                }

            }
        });


    }

    /**
     * Wraps the regions in a new adapter whose row click advances the selection. The item's code
     * length decides which level it belongs to.
     */
    private void initAdapter(List<ShiBeen.DataBean> data) {
        DistrictAdapter = new MyQuickAdapter<ShiBeen.DataBean>(R.layout.item_address_text, data) {
            @Override
            protected void convert(BaseViewHolder helper, final ShiBeen.DataBean item) {
                super.convert(helper, item);
                helper.setText(R.id.itemTvTitle, item.getClimename());
                RelativeLayout layout = helper.getView(R.id.layout);
                TextView itemTvTitle = helper.getView(R.id.itemTvTitle);
                // The click listener is attached to the row layout, so a tap anywhere on the row
                // selects the region.
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A province tap clears the city, district and township codes, tab names
                        // and address buffer, and makes the province the confirm target. Selecting
                        // tab 1 afterwards also fires the tab listener, which fetches the city
                        // list again from the intent's province code.
                        if (item.getClimecode().length() == 2) {
                            SELProvinceCode = item.getClimecode();
                            initDistrict(SELProvinceCode);
                            stringBuffer = new StringBuffer();
                            SELCityCode = null;
                            SELDistrictCode = null;
                            SELTownsCode = null;
                            defaultCity = "城市";
                            defaultDistrict = "县区";
                            defaultTowns = "乡镇街办";
                            mTabLayout.getTabAt(1).setText(defaultCity);
                            mTabLayout.getTabAt(2).setText(defaultDistrict);
                            mTabLayout.getTabAt(3).setText(defaultTowns);

                            mTabLayout.getTabAt(0).setText(item.getClimename());
                            SELProvinceCode = item.getClimecode();
                            SELToCode = item.getClimecode();
                            SELToName = item.getClimename();
                            mTabLayout.getTabAt(1).select();
                        } else if (item.getClimecode().length() == 4) {
                            SELDistrictCode = null;
                            SELTownsCode = null;
                            SELCityCode = item.getClimecode();
                            SELIntentCode = item.getClimecode();
                            initDistrict(SELCityCode);
                            defaultDistrict = "县区";
                            defaultTowns = "乡镇街办";
                            mTabLayout.getTabAt(2).setText(defaultDistrict);
                            mTabLayout.getTabAt(3).setText(defaultTowns);
                            mTabLayout.getTabAt(1).setText(item.getClimename());
                            SELCityCode = item.getClimecode();
                            SELToCode = item.getClimecode();
                            SELToName = item.getClimename();
                            mTabLayout.getTabAt(2).select();
                        } else if (item.getClimecode().length() == 6) {
                            SELTownsCode = null;
                            SELDistrictCode = item.getClimecode();
                            SELIntentCode = item.getClimecode();
                            initDistrict(SELDistrictCode);
                            defaultTowns = "乡镇街办";
                            mTabLayout.getTabAt(3).setText(defaultTowns);
                            mTabLayout.getTabAt(2).setText(item.getClimename());
                            SELDistrictCode = item.getClimecode();
                            SELToCode = item.getClimecode();
                            SELToName = item.getClimename();
                            mTabLayout.getTabAt(3).select();

                        } else if (item.getClimecode().length() == 9) {
                            // A township is the deepest level: it only records the choice and
                            // renames tab 3, without loading a list or changing the tab.
                            SELTownsCode = item.getClimecode();
                            SELIntentCode = item.getClimecode();
                            mTabLayout.getTabAt(3).setText(item.getClimename());
                            SELToCode = item.getClimecode();
                            SELToName = item.getClimename();
                        }

                    }
                });
            }
        };
        // Setting the new adapter discards the previous list and its click handlers.
        rvList.setAdapter(DistrictAdapter);
    }


}
