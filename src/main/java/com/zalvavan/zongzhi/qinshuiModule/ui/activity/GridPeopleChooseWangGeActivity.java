/*
 * Lets a user pick a grid and then a grid person for a reported case, then collects a review
 * opinion and posts it. onCreate reads the case id, builds two tabs and loads the grid list for
 * the staff member's own climecode. initDistrict fetches a list and replaces the adapter, whose
 * row listeners store the chosen grid and person in the package-visible fields.
 * ConfirmClickListener opens the opinion page with request code 102. onActivityResult passes the
 * typed text to postSh, and a reply code of "0" returns CODE to the caller and closes the page.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class GridPeopleChooseWangGeActivity extends CommonWithToolbarActivity {

    /**
     * Result code handed back to the caller when the post succeeds.
     */
    public static final int CODE = 2001;

    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    MyQuickAdapter DistrictAdapter;

    private final int defaultTabCount = 2;
    private final String defaultGrid = "网格";
    private final String defaultPeople = "网格员";

    String SELGridCode;//需要传给下一个页面选择的网格员的所在网格
    String SELPeopleCode;//现在选定的网格员
    String gridPeopleId;//下一个页面需要网格员id
    String gridPeopleName;//下一个页面需要网格员name
    private String defaultclimeCode;

    /**
     * Extra key the start method uses for the case id; postSh sends mid under the same name.
     */
    private static final String PARAMS_CASE_ID = "shangBId";

    private String mid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_grid_people_choose);

        // Binding must come before initTable and initDistrict, which use mTabLayout and rvList.
        ButterKnife.bind(this);
        setCenterText("选择网格员");

        // getExtras() is non-null only when extras were put, as the start method below does.
        mid = getIntent().getExtras().getString(PARAMS_CASE_ID);
        initTable();
        // Lists start from the logged-in staff member's climecode, and tab 0 always reloads from
        // it.
        defaultclimeCode = ProjectNameApp.getInstance().getStaff().getClimecode();
        initDistrict(defaultclimeCode);

        setRightText("确定");
        setRightTextClick(new ConfirmClickListener(this));

    }

    private void initTable() {
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultGrid));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultPeople));
        // The listener is attached after both tabs exist, so the first tab's automatic selection
        // on add fires no callback; the first load comes from onCreate's own initDistrict call.
        mTabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int position = tab.getPosition();

            switch (position) {
                case 0:
                    initDistrict(defaultclimeCode);
                    break;

                case 1:
                    // The person tab needs a grid; without one it only shows a toast and keeps the
                    // current list.
                    if (SELGridCode == null) {
                        ToastUtils.showShortToast("请您先选择网格");
                    } else {
                        initDistrict(SELGridCode);
                    }
                    break;
                default:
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
     * 加载网格或网格员列表
     *
     * @param climeCode
     */
    final void initDistrict(String climeCode) {
        if (pd != null)
            pd.show();
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(this));

        String requestUrl = "";
        HashMap<String, Object> params = new HashMap<>();

        // Codes shorter than 15 characters ask for the sub-areas under them; a longer non-empty
        // code asks for people, with the code sent as id. For example, a 12-character code is
        // appended to the sub path, while a 15-character one goes in params.
        if (!TextUtils.isEmpty(climeCode) && climeCode.length() < 15) {//获取网格
            requestUrl = "https://203.0.113.10:1443/rest/case/info/sub/" + climeCode;
        } else if (!TextUtils.isEmpty(climeCode)) {//网格员
            requestUrl = "https://203.0.113.10:1443/rest/case/dict/danwyharr";
            params.put("id", climeCode);
        }
        OkBase okBase = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl(requestUrl)
                .setParams(params)
                .build();
        // Caching is turned off through FinalOkGo's static setter before every list load.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // The JSON reply becomes the bean list, and a new adapter replaces the old one, so
                // rows from different loads never mix.
                List<GridPeopleChooseBean> list = GsonUtil.stringToList(s, GridPeopleChooseBean.class);
                initAdapter(list);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // On failure the dialog closes and the previous list stays on screen.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    private void initAdapter(List<GridPeopleChooseBean> addressBeans) {
        DistrictAdapter = new DistrictQuickAdapter(this, R.layout.item_address_text, addressBeans);
        rvList.setAdapter(DistrictAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 102:
                // Any result for request 102 that carries data is posted, whatever resultCode
                // says.
                if (null != data) {
                    String content = data.getStringExtra("content");
                    postSh(content);
                }
                break;
        }
    }

    private void postSh(String str) {
        pd.show();
        Staff staff = ProjectNameApp.getInstance().getStaff();

        // deptId and staffId come from the person row chosen last in DistrictItemClickListener.
        HashMap<String, Object> params = new HashMap<>();
        params.put("shangBId", mid);//上报id
        params.put("yiJ", str);//审核意见
        params.put("deptId", SELPeopleCode);//选定的网格员
        params.put("staffId", gridPeopleId);//网格员id
        params.put("clientStaffId", staff.getId());//当前用户id
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/casemanage/fabhch")
                .setParams(params)
                .build();

        finalOkGo.request(okBase, new Callback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                // Only code "0" counts as success: CODE goes back to the caller and the page
                // closes; any other code just dismisses the dialog with no toast.
                if ("0".equals(codeBean.getCode())) {
                    ToastUtils.showShortToast("核查成功");
                    setResult(CODE);
                    finish();
                }
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onNoSuccess(String noSuccessStr) {
                // onNoSuccess and onFailed both close the dialog and show a toast; onFailed shows
                // the error's own message.
                super.onNoSuccess(noSuccessStr);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("核查失败");
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }


    /**
     * Launch entry point: the case id goes in as an extra so onCreate can read it, and the caller
     * receives CODE for its requestCode on success.
     */
    public static void startGridPeopleChooseWangGeActivity(Activity activity, int requestCode, String caseId) {
        Intent intent = new Intent(activity, GridPeopleChooseWangGeActivity.class);
        intent.putExtra(PARAMS_CASE_ID, caseId);
        activity.startActivityForResult(intent, requestCode);
    }

}
