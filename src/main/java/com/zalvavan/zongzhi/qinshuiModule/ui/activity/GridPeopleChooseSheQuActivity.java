/*
 * Lets the user pick three levels in turn (community, grid, grid member) in one RecyclerView, then
 * submits a check request for the case id passed in. initDistrict fetches each level and
 * GridPeopleAdapter renders it. GridPeopleItemClickListener handles a tap: it writes the SEL*
 * codes and moves the tab strip, and the tab listener reloads the list. The confirm button needs
 * all three codes and collects text through InputSubmitActivity under request 102.
 * onActivityResult then hands that text to postSh, which posts it and returns CODE when the server
 * answers code "0".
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
import java.util.Map;

/**
 *选择网格员并提交核查
 */
public class GridPeopleChooseSheQuActivity extends CommonWithToolbarActivity {
    /**
     * Result code set by postSh after a successful submit, so the caller that launched through
     * startGridPeopleChooseSheQuActivity can tell success from a back press.
     */
    public final static int CODE=2001;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Intent extra key for the case id; postSh sends the value under the same key name.
     */
    private static final String PARAMS_CASE_ID = "shangBId";
    private String mid;

    final private int defaultTabCount=3;
    /**
     * Default tab labels; the click listener resets the lower tabs to the same text when a higher
     * level is picked again.
     */
    final private String defaultStreet="社区";
    final private String defaultGrid="网格";
    final private String defaultPeople="网格员";
    /**
     * 社区编码
     */
    String SELStreetCode;

    /**
     * 网格编码
     */
    String SELGridCode;

    /**
     * 网格员编码
     */
    String SELPeopleCode;

    /**
     *
     * 网格员staffId
     */
    String gridPeopleId;
    /**
     * Display name of the picked grid member, shown on tab 2 and passed to InputSubmitActivity as
     * the name extra.
     */
    String gridPeopleName;

    /**
     * The logged-in staff's area code, the root whose children the community tab lists.
     */
    private String defaultclimeCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_people_choose);
        ButterKnife.bind(this);
        setCenterText("选择网格员");
        // getExtras() is null for a start without extras, so this needs the extra that
        // startGridPeopleChooseSheQuActivity puts.
        mid = getIntent().getExtras().getString(PARAMS_CASE_ID);
        initTable();
        // The first tab is selected as initTable adds it, before the listener is attached, so no
        // tab event loads the first list; the next line does.
        defaultclimeCode=ProjectNameApp.getInstance().getStaff().getClimecode();
        initDistrict(defaultclimeCode);

        setRightText("确定");
        setRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run top-down, so the toast names the highest level not yet picked.
                if(SELStreetCode==null){
                    ToastUtils.showShortToast("请选择社区");
                    return;
                }
                if(SELGridCode==null){
                    ToastUtils.showShortToast("请选择网格");
                    return;
                }

                if(SELPeopleCode==null){
                    ToastUtils.showShortToast("请选择网格员");
                    return;
                }
                Intent intent=new Intent(GridPeopleChooseSheQuActivity.this, InputSubmitActivity.class);
                intent.putExtra("title","网格员审核");
                intent.putExtra("name",gridPeopleName);
                intent.putExtra("hint","请输入审核内容");
                // Request code 102 is matched in onActivityResult, which forwards the entered text
                // to postSh.
                startActivityForResult(intent,102);
            }
        });
    }
    private void initTable(){
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultStreet));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultGrid));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultPeople));
        mTabLayout.addOnTabSelectedListener(tabSelectedListener);
    }
    /**
     * tab点击事件
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Each tab reloads the list for its level from the parent's code (root area, chosen
            // community or chosen grid); a missing parent only shows a toast and leaves the list
            // unchanged.
            switch (tab.getPosition()){
                case 0:
                    initDistrict(defaultclimeCode);
                    break;
                case 1:
                    if(SELStreetCode==null){
                        ToastUtils.showShortToast("请您先选择社区");
                    }else
                        initDistrict(SELStreetCode);
                    break;
                case 2:
                    if(SELStreetCode==null){
                        ToastUtils.showShortToast("请您先选择社区");
                    }else {
                        if(SELGridCode==null){
                            ToastUtils.showShortToast("请您先选择网格");
                        }else {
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
     * Posts the check with the case id, the entered text, the picked member's code as deptId and
     * staffId, and the logged-in staff id. Only code "0" finishes the screen with CODE; any other
     * code just dismisses the progress dialog and leaves the screen open.
     */
    private void postSh(String content){
        pd.show();
        Staff staff= ProjectNameApp.getInstance().getStaff();
        Map<String,Object> m=new HashMap<>();
        m.put("shangBId",mid);
        m.put("yiJ",content);
        m.put("deptId",SELPeopleCode);
        m.put("staffId",gridPeopleId);
        m.put("clientStaffId",staff.getId());
        OkBase okBase=new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/casemanage/fabhch")
                .setParams(m)
                .build();
        finalOkGo.request(okBase, new Callback<CodeBean>() {

            @Override
            public void onSuccess(CodeBean string) {
                if("0".equals(string.getCode())){
                    ToastUtils.showShortToast("核查成功");
                    setResult(CODE);
                    finish();
                }
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }

            }

            @Override
            public void onNoSuccess(String thrMsg) {
                super.onNoSuccess(thrMsg);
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


    MyQuickAdapter DistrictAdapter;
    /**
     * Loads one level into rvList and replaces the adapter with the parsed result, so each call
     * rebuilds the list rather than appending to it.
     */
    final void initDistrict(String text){
        if (pd!=null){
            pd.show();
        }

        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        String url="";
        Map<String,Object> map=new HashMap<>();
        // 短编码查下级区域，长编码按id查网格员
        if(!TextUtils.isEmpty(text)&&text.length()<15){
            url= "https://203.0.113.10:1443/rest/case/info/sub/"+text;
        }else if(!TextUtils.isEmpty(text)){
            map.put("id", text);
            url= "https://203.0.113.10:1443/rest/case/dict/danwyharr";

        }
            OkBase okBase = new OkBase.Builder()
                    .setRequestType("getForString")
                    .setRequestUrl(url)
                    .setParams(map)
                    .build();
            // Turns caching off so a reload after a new selection comes from the server rather
            // than a stored response.
            FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
            finalOkGo.request(okBase, new Callback<String>() {
                @Override
                public void onSuccess(String string) {

                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                    // The response is parsed as a JSON array of GridPeopleChooseBean. On failure
                    // the old adapter stays, so the previous list remains visible.
                    List<GridPeopleChooseBean> data = GsonUtil.stringToList(string, GridPeopleChooseBean.class);
                    initAdapter(data);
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

    private void initAdapter(List<GridPeopleChooseBean> data){
        // Each load makes a new adapter, and each one holds this activity for its click listeners.
        DistrictAdapter=new GridPeopleAdapter(this,R.layout.item_address_text,data);
        rvList.setAdapter(DistrictAdapter);
    }
    /**
     * The entry point for callers; code is the request code their onActivityResult receives, with
     * CODE on success.
     */
    public static void startGridPeopleChooseSheQuActivity(Activity activity,int code,String id) {
        Intent mIntent = new Intent(activity, GridPeopleChooseSheQuActivity.class);
        mIntent.putExtra(PARAMS_CASE_ID, id);
        activity.startActivityForResult(mIntent,code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 102:
                // Posts only when InputSubmitActivity returned an intent; resultCode is not
                // checked.
                if(data!=null)
                    postSh(data.getStringExtra("content"));
                break;

        }
    }
}
