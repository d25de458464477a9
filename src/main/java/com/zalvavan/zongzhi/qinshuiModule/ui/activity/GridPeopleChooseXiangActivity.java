/*
 * Lets the user drill down a four-level hierarchy (town, community, grid, grid worker) shown as
 * tabs over one list, then submits a review of a case to the chosen worker. initDistrict fetches
 * the children of a code and passes the parsed list to initAdapter. A row click there records that
 * level's selection, clears deeper ones, relabels tabs and loads the next level. The SEL* fields
 * are shared state that gates both tab switching and the confirm button. Confirming opens an input
 * screen under request 102, and its returned text is posted by postSh, which closes this screen
 * with CODE on success.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.cache.CacheMode;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.domain.CodeBean;
import com.zalvavan.zongzhi.packageModule.domain.GridPeopleChooseBean;

import java.util.HashMap;
import java.util.List;

public class GridPeopleChooseXiangActivity extends CommonWithToolbarActivity {
    /**
     * Result code set after a successful submit, so the caller can tell a completed review from a
     * plain back press.
     */
    public static final int CODE = 2001;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;

    /**
     * mid is the case id read from the launch extras; defaultclimeCode is the logged-in staff
     * member's region code and is the root that the first tab always reloads from.
     */
    private String mid, defaultclimeCode;
    /**
     * Extra key shared by the static starter and onCreate; the same string is also the case id
     * field name in the submit body.
     */
    private final static String PARAMS_CASE_ID = "shangBId";

    /**
     * Must agree with the four labels chosen in initTable and the four cases of the tab listener;
     * getTabAt(1..3) elsewhere relies on four tabs existing.
     */
    private final int defaultTabCount = 4;
    private final String defaultTowns = "乡镇";
    private final String defaultStreet = "社区";
    private final String defaultGrid = "网格";
    private final String defaultPeople = "网格员";

    /**
     * Replaced by a new adapter on every load rather than refreshed in place.
     */
    MyQuickAdapter DistrictAdapter;
    /**
     * One selection per level; null means that level is not chosen yet. SELGridCode and
     * SELPeopleCode hold item ids rather than region codes.
     */
    String SELTownsCode;
    String SELStreetCode;
    String SELGridCode;
    String SELPeopleCode ;
    /**
     * Name and staff id of the chosen worker, used for the input screen and the submit body.
     */
    String gridPeopleName ;
    String gridPeopleId ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_people_choose);
        ButterKnife.bind(this);
        setCenterText("选择网格员");
        // getExtras() must be non-null, so the screen should be opened through
        // startGridPeopleChooseXiangActivity, which always puts the case id.
        mid = getIntent().getExtras().getString(PARAMS_CASE_ID);
        // Tabs are added before the listener is attached, so selecting the first tab fires no
        // callback and the explicit load below is what fills the list initially.
        initTable();
        Staff staff = ProjectNameApp.getInstance().getStaff();
        defaultclimeCode = staff.getClimecode();
        initDistrict(defaultclimeCode);
        setRightText("确定");
        setRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Levels are checked top-down, so the toast names the highest missing one: with a
                // town and community chosen but no grid, the user is asked for a grid even though
                // the worker is unset too.
                if (SELTownsCode != null) {
                    if (SELStreetCode != null) {
                        if (SELGridCode != null) {
                            if (SELPeopleCode != null) {
                                Intent intent = new Intent(GridPeopleChooseXiangActivity.this, InputSubmitActivity.class);
                                intent.putExtra("title", "网格员审核");
                                intent.putExtra("name", gridPeopleName);
                                intent.putExtra("hint", "请输入审核内容");
                                // Request 102 is matched in onActivityResult, which posts the text
                                // the input screen returns.
                                startActivityForResult(intent, 102);
                            } else {
                                ToastUtils.showShortToast("请选择网格员");
                            }
                        } else {
                            ToastUtils.showShortToast("请选择网格");
                        }
                    } else {
                        ToastUtils.showShortToast("请选择社区");
                    }
                } else {
                    ToastUtils.showShortToast("请选择乡镇");
                }

            }
        });
    }

    private void initTable() {
        for (int i = 0; i < defaultTabCount; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(i == 0 ? defaultTowns : i == 1 ? defaultStreet : i == 2 ? defaultGrid : defaultPeople));
        }
        mTabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * A tab click reloads the list from that level's parent selection; if a parent is missing the
     * list is left as it was and a toast asks for the missing level first.
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int index = tab.getPosition();
            switch (index) {
                case 0:
                    // Always reloads the children of the staff member's own region.
                    initDistrict(defaultclimeCode);
                    break;
                case 1:
                    if (SELTownsCode==null){
                        ToastUtils.showShortToast("请您先选择乡镇");
                    }else {
                        initDistrict(SELTownsCode);
                    }
                    break;
                case 2:
                    if (SELTownsCode==null){
                        ToastUtils.showShortToast("请您先选择乡镇");
                    }else if (SELStreetCode==null){
                        ToastUtils.showShortToast("请您先选择社区");
                    }else {
                        initDistrict(SELStreetCode);
                    }
                    break;
                case 3:
                    if (SELTownsCode==null){
                        ToastUtils.showShortToast("请您先选择乡镇");
                    }else if (SELStreetCode==null){
                        ToastUtils.showShortToast("请您先选择社区");
                    }else {
                        if (SELGridCode==null){
                            ToastUtils.showShortToast("请您先选择网格");
                        }else {
                            // Loads the workers of the chosen grid; initDistrict picks the worker
                            // endpoint from the length of the stored id.
                            initDistrict(SELGridCode);
                        }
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
     * Shows the progress dialog if present, builds a GET for the children of climeCode and rebinds
     * the list with the parsed result; on failure the dialog is dismissed and the previous list
     * stays.
     */
    final void initDistrict(String climeCode) {
        if (pd!=null){
            pd.show();
        }
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        HashMap<String, Object> map = new HashMap<>();
        // Stays empty when climeCode is null or empty, since neither branch below applies.
        String url = "";
        // Region codes shorter than 15 list sub-regions; longer values are grid ids and list grid workers
        if (!TextUtils.isEmpty(climeCode) && climeCode.length()<15) {
            // A code under 15 characters goes into the path, e.g. a 9-character town code yields
            // the sub path ending in that code and lists its communities.
            url = "https://203.0.113.1:1443/rest/case/info/sub/" + climeCode;
        } else if (!TextUtils.isEmpty(climeCode)) {
            // A value of 15 or more characters is sent as the id parameter to the worker endpoint
            // instead of in the path.
            map.put("id", climeCode);
            url = "https://203.0.113.1:1443/rest/case/dict/danwyharr";
        }
        OkBase baseDistrict = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl(url)
                .setParams(map)
                .build();
        // Caching is disabled, so every tab switch or row click fetches from the server.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(baseDistrict, new Callback<String>() {
            @Override
            public void onSuccess(String string) {
                if (pd!=null&&pd.isShowing()){
                    pd.dismiss();
                }
                // The same bean type is used at every level; the list becomes a fresh adapter.
                List<GridPeopleChooseBean> list = GsonUtil.stringToList(string, GridPeopleChooseBean.class);
                initAdapter(list);
            }
            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd!=null&&pd.isShowing()){
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * Builds a new adapter for each load; a row's click decides its level from the length of the
     * item's climecode.
     */
    private void initAdapter(List<GridPeopleChooseBean> data) {
        DistrictAdapter = new MyQuickAdapter<GridPeopleChooseBean>(R.layout.item_address_text, data) {
            @Override
            protected void convert(BaseViewHolder helper, GridPeopleChooseBean item) {
                super.convert(helper, item);
                helper.setText(R.id.itemTvTitle, item.getName());
                // Code length gives the level: 9 town, 12 community, 15 grid; otherwise a grid worker
                helper.<RelativeLayout>getView(R.id.layout).setOnClickListener(v -> {
                    if (item.getClimecode()!=null && item.getClimecode().length() == 9) {
                        // The town code is stored and the deeper selections and tab labels are
                        // reset, so a community, grid or worker from an earlier town can't remain
                        // selected.
                        SELTownsCode = item.getClimecode();
                        initDistrict(SELTownsCode);
                        SELStreetCode = null;
                        SELGridCode = null;
                        SELPeopleCode =  null;
                        mTabLayout.getTabAt(1).setText("社区");
                        mTabLayout.getTabAt(2).setText("网格");
                        mTabLayout.getTabAt(3).setText("网格员");
                        mTabLayout.getTabAt(0).setText(item.getName());
                        // Selecting the community tab also fires the tab listener, which requests
                        // the same town's children again.
                        mTabLayout.getTabAt(1).select();
                    } else if (item.getClimecode()!=null && item.getClimecode().length() == 12) {
                        SELGridCode = null;
                        SELPeopleCode =  null;
                        SELStreetCode = item.getClimecode();
                        initDistrict(SELStreetCode);
                        mTabLayout.getTabAt(2).setText("网格");
                        mTabLayout.getTabAt(3).setText("网格员");
                        mTabLayout.getTabAt(1).setText(item.getName());
                        mTabLayout.getTabAt(2).select();
                    } else if (item.getClimecode()!=null && item.getClimecode().length() == 15) {
                        SELPeopleCode =  null;
                        SELGridCode = item.getId();
                        initDistrict(SELGridCode);
                        mTabLayout.getTabAt(3).setText("网格员");
                        mTabLayout.getTabAt(2).setText(item.getName());
                        mTabLayout.getTabAt(3).select();
                    } else {
                        // A worker row ends the drill-down: no load and no tab switch, only the
                        // selection fields and the worker tab label change. SELPeopleCode takes
                        // the item id, gridPeopleId the staff id.
                        SELPeopleCode = item.getId();
                        gridPeopleId = item.getStaffid();
                        gridPeopleName = item.getName();
                        mTabLayout.getTabAt(3).setText(item.getName());
                    }
                });
            }
        };
        rvList.setAdapter(DistrictAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request 102 that carries data is handled; a return without data does
        // nothing and the screen stays open.
        if (requestCode == 102 && data != null) {
            postSh(data.getStringExtra("content"));
        }
    }
    /**
     * Posts the case id, the entered review text, the chosen worker's two ids and the logged-in
     * staff id.
     */
    private void postSh(String content) {
        pd.show();
        Staff staff = ProjectNameApp.getInstance().getStaff();
        HashMap<String, Object> map = new HashMap<>();
        map.put("shangBId", mid);
        map.put("yiJ", content);
        map.put("deptId", SELPeopleCode);
        map.put("staffId",gridPeopleId );
        map.put("clientStaffId", staff.getId());
        OkBase baseDistrict = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.1:1443/rest/casemanage/fabhch")
                .setParams(map)
                .build();
        finalOkGo.request(baseDistrict, new Callback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean string) {
                // A code of "0" means success: the caller receives CODE and this screen closes.
                // Any other code reaching onSuccess only dismisses the dialog, with no message.
                if ("0".equals(string.getCode())) {
                    ToastUtils.showShortToast("核查成功");
                    setResult(CODE);
                    finish();
                }
                if (pd!=null&&pd.isShowing()){
                    pd.dismiss();
                }
            }

            @Override
            public void onNoSuccess(String failed) {
                super.onNoSuccess(failed);
                if (pd!=null&&pd.isShowing()){
                    pd.dismiss();
                }
                // onNoSuccess shows a generic failure toast, while onFailed below shows the
                // error's own message.
                ToastUtils.showShortToast("核查失败");
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd!=null&&pd.isShowing()){
                    pd.dismiss();
                }
                ToastUtils.showShortToast(errorInfo.getMsg());

            }
        });
    }

    /**
     * Launches for result with the case id extra that onCreate reads; the requestCode is the
     * caller's own, while the result code on success is CODE.
     */
    public static void startGridPeopleChooseXiangActivity(Activity context, int requestCode, String caseInfoId) {
        Intent starter = new Intent(context, GridPeopleChooseXiangActivity.class);
        starter.putExtra(PARAMS_CASE_ID, caseInfoId);
        context.startActivityForResult(starter, requestCode);
    }
}
