/*
 * Shows a checkable list of units loaded from the server, lets the user filter it by name, and
 * checks a unit only after the server confirms it has users configured. onCreate reads the extras,
 * then ZhiPaiXiaJiData picks an endpoint and loads the list into mList behind a MyQuickAdapter.
 * The search button calls onViewClicked, which swaps the adapter between mList and a filtered
 * searchmList and sets issearch. The shared item listener reads issearch to know which list a
 * tapped position indexes. Checking a row goes through IsHasYHData, while unchecking is local; the
 * check flags live on the DataBean objects, which both lists share.
 */
package com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.ActivityCollector;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.domain.LanMuListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 指派至下级成员单位
 */
public class ZhiPaiZhiXJCYDWActivity extends CommonWithToolbarActivity {


    /**
     * Assigned by the generated binding during ButterKnife.bind, so these are null before onCreate
     * binds and again after unbind.
     */
    RecyclerView mRecycleviewLv;
    EditText mEdt;
    TextView mTvSousuo;
    RelativeLayout mImgNodata;
    //从上级页面传来的 某下级单位的名称（xxx下级成员单位）
    String name;
    //从上级页面传来的 用户类别
    String yonghuleibie;
    //全部条目
    List<LanMuListBean.DataBean> mList;
    //查询的条目
    List<LanMuListBean.DataBean> searchmList;
    /**
     * Replaced on every load and every search press, and bound to whichever of mList or
     * searchmList is on screen, so notifyDataSetChanged on it redraws the visible list.
     */
    MyQuickAdapter adapter;
    //是否是查询
    boolean issearch = false;
    //从上级页面传来的 shijianid
    String shijianid;
    //存储名字
    StringBuffer stringBufferName;
    //存储id
    StringBuffer stringBufferId;
    private boolean flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shangbao_tjzx1);
        // Must run after setContentView and before any view field is used, because it looks the
        // four views up in the inflated layout and wires the search button.
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        //获取从上级界面传来的数据
        name = getIntent().getExtras().getString("name");
        // Extras are read without defaults; name must be non-null because ZhiPaiXiaJiData calls
        // name.equals on it.
        yonghuleibie = getIntent().getExtras().getString("yonghuleibie");
        shijianid = getIntent().getExtras().getString("shijianid");

        // The passed name is both the toolbar title and the key that selects the endpoint in
        // ZhiPaiXiaJiData.
        setCenterText(name);
        //设置模式--列表
        mRecycleviewLv.setLayoutManager(new LinearLayoutManager(ZhiPaiZhiXJCYDWActivity.this));
        //指派下级数据
        ZhiPaiXiaJiData();
        //设置右侧文字和功能
        setRightText("确定");
        // The confirm button collects the checked units and then either opens DiaoDuActivity or
        // returns result code 116; see ZhiPaiZhiXJCYDWConfirmClickListener.
        setRightTextClick(new ZhiPaiZhiXJCYDWConfirmClickListener(this));
    }

    /**
     * 指派下级成员单位
     */
    private void ZhiPaiXiaJiData() {
        Staff staff = ProjectNameApp.getInstance().getStaff();
        pd.show();
        String url = null;
        // The first matching rule wins and the page title beats the user category. For example,
        // name "指派至下级成员单位" loads the sub-unit list keyed by the staff's climecode even for a 县级
        // user; only when neither title matches does a 县级 or 村级 category select the sub endpoint.
        if (name.equals("分流至职能部门")) {
            url = "https://203.0.113.10:1443/rest/case/info/chengYDW";
        } else if (name.equals("指派至下级成员单位")) {
            url = "https://203.0.113.10:1443/rest/case/info/subChengYDW/" + staff.getClimecode();
        } else if (yonghuleibie != null && !yonghuleibie.equals("") && (yonghuleibie.equals("县级") || yonghuleibie.equals("村级"))) {
            url = "https://203.0.113.10:1443/rest/case/info/sub";
        }
        HashMap<String, Object> requestParams = new HashMap<>();
        // Every request in this activity carries the current staff id, read from the app
        // singleton.
        requestParams.put("clientStaffId", staff.getId());

        OkBase requestBean = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl(url)
                .setParams(requestParams)
                .build();
        // The callback runs after the request completes; the progress dialog shown above is
        // dismissed on both success and failure.
        finalOkGo.request(requestBean, new Callback<String>() {
            @Override
            public void onSuccess(final String resultBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // Parses the JSON array into a fresh mList, which replaces the previous objects
                // and with them every check mark.
                mList = GsonUtil.stringToList(resultBean, LanMuListBean.DataBean.class);
                if (mList == null || mList.size() == 0) {
                    //显示没有数据的界面
                    mImgNodata.setVisibility(View.VISIBLE);
                    mRecycleviewLv.setVisibility(View.GONE);
                } else {
                    mImgNodata.setVisibility(View.GONE);
                    mRecycleviewLv.setVisibility(View.VISIBLE);
                }

                adapter = new MyQuickAdapter<LanMuListBean.DataBean>(R.layout.shangbao_tjzx_or_zrdw_item, mList
                ) {
                    @Override
                    public void convert(final BaseViewHolder recyclerHolder, final LanMuListBean.DataBean resultBean) {

                        // Each row shows the unit name and a check icon chosen from isCheck, so
                        // flipping the flag and calling notifyDataSetChanged is all it takes to
                        // redraw a mark.
                        TextView mTxt_Ck = recyclerHolder.getView(R.id.txt_ck);
                        mTxt_Ck.setVisibility(View.VISIBLE);
                        if (resultBean.isCheck()) {
                            mTxt_Ck.setBackgroundResource(R.mipmap.btn_xz_nor);
                        } else {
                            mTxt_Ck.setBackgroundResource(R.mipmap.btn_wxz_nor);
                        }
                        recyclerHolder.setText(R.id.tv_dwmc, resultBean.getName());
                    }
                };
                mRecycleviewLv.setAdapter(adapter);
                // Removing before adding keeps the listener registered once; otherwise every
                // reload would add another copy and a single tap would be handled several times.
                mRecycleviewLv.removeOnItemTouchListener(listener);
                mRecycleviewLv.addOnItemTouchListener(listener);

            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // Shows the server or network error text; the list and adapter are left as they
                // were.
                Toast.makeText(ZhiPaiZhiXJCYDWActivity.this, errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }


    /**
     * Shared by every adapter built here. While a search is shown, the position is resolved
     * against searchmList, because the adapter then holds the filtered list. A checked row is
     * unchecked at once, but an unchecked row is checked only when IsHasYHData gets a reply.
     */
    OnItemClickListener listener = new
            OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, final View view, final int pos) {
                    if (!issearch) {
                        if (mList.get(pos).isCheck() == true) {//点击了勾号
                            mList.get(pos).setCheck(false);
                            ZhiPaiZhiXJCYDWActivity.this.adapter.notifyDataSetChanged();
                        } else {
                            IsHasYHData(mList.get(pos).getId(), mList.get(pos).getName(), pos);
                        }
                    } else {
                        if (searchmList.get(pos).isCheck() == true) {//点击了勾号
                            searchmList.get(pos).setCheck(false);
                            ZhiPaiZhiXJCYDWActivity.this.adapter.notifyDataSetChanged();
                        } else {
                            IsHasYHData(searchmList.get(pos).getId(), searchmList.get(pos).getName(), pos);
                        }
                    }
                }
            };


    /**
     * Search button handler, rebuilding searchmList on every press. A blank or whitespace-only
     * query restores the full mList; otherwise rows whose name contains the trimmed text are kept.
     * For example, query " 街道 " keeps "城东街道" but drops "城东社区".
     */
    public void onViewClicked() {
        searchmList = new ArrayList<>();
        if (mEdt.getText().toString().trim().equals("") || mEdt.getText().toString().trim().length() < 1) {
            issearch = false;
            if (mList == null || mList.size() == 0) {
                //显示没有数据的界面
                mImgNodata.setVisibility(View.VISIBLE);
                mRecycleviewLv.setVisibility(View.GONE);
            } else {
                mImgNodata.setVisibility(View.GONE);
                mRecycleviewLv.setVisibility(View.VISIBLE);
            }

            adapter = new MyQuickAdapter<LanMuListBean.DataBean>(R.layout.shangbao_tjzx_or_zrdw_item, mList
            ) {
                @Override
                public void convert(final BaseViewHolder recyclerHolder, final LanMuListBean.DataBean resultBean) {

                    TextView mTxt_Ck = recyclerHolder.getView(R.id.txt_ck);
                    mTxt_Ck.setVisibility(View.VISIBLE);
                    if (resultBean.isCheck()) {
                        mTxt_Ck.setBackgroundResource(R.mipmap.btn_xz_nor);
                    } else {
                        mTxt_Ck.setBackgroundResource(R.mipmap.btn_wxz_nor);
                    }
                    recyclerHolder.setText(R.id.tv_dwmc, resultBean.getName());
                }
            };
            mRecycleviewLv.setAdapter(adapter);
        } else {
            issearch = true;
            if (mList != null) {
                // searchmList holds the same DataBean objects as mList, so a unit checked during a
                // search is still checked after the query is cleared.
                for (LanMuListBean.DataBean dataBean : mList) {
                    if (dataBean.getName().contains(mEdt.getText().toString().trim())) {
                        searchmList.add(dataBean);
                    }
                }
            }
            if (searchmList == null || searchmList.size() == 0) {
                //显示没有数据的界面
                mImgNodata.setVisibility(View.VISIBLE);
                mRecycleviewLv.setVisibility(View.GONE);
            } else {
                mImgNodata.setVisibility(View.GONE);
                mRecycleviewLv.setVisibility(View.VISIBLE);
            }
            adapter = new MyQuickAdapter<LanMuListBean.DataBean>(R.layout.shangbao_tjzx_or_zrdw_item, searchmList
            ) {
                @Override
                public void convert(final BaseViewHolder recyclerHolder, final LanMuListBean.DataBean resultBean) {
                    TextView mTxt_Ck = recyclerHolder.getView(R.id.txt_ck);
                    mTxt_Ck.setVisibility(View.VISIBLE);
                    if (resultBean.isCheck()) {
                        mTxt_Ck.setBackgroundResource(R.mipmap.btn_xz_nor);
                    } else {
                        mTxt_Ck.setBackgroundResource(R.mipmap.btn_wxz_nor);
                    }
                    recyclerHolder.setText(R.id.tv_dwmc, resultBean.getName());
                }
            };
            mRecycleviewLv.setAdapter(adapter);
        }
        // Both branches end here, so the listener is re-registered exactly once whichever list is
        // shown.
        adapter.notifyDataSetChanged();
        mRecycleviewLv.removeOnItemTouchListener(listener);
        mRecycleviewLv.addOnItemTouchListener(listener);
    }

    /**
     * 判断所选单位是否配置了用户
     *
     * @param id
     * @param position
     */
    private void IsHasYHData(String id, final String name, final int position) {
        // Shows the dialog until the reply arrives; position indexes mList or searchmList
        // according to issearch when the reply is handled.
        pd.show();
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("deptid", id);
        requestParams.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        OkBase requestBean = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl("https://203.0.113.10:1443/rest/casemanage/ifHasYH")
                .setParams(requestParams)
                .build();
        finalOkGo.request(requestBean, new Callback<String>() {
            @Override
            public void onSuccess(String resultBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // The reply is matched as text instead of being parsed. A body containing
                // "count":0 means the unit has no users, so the row stays unchecked and a toast
                // explains why; any other body, such as {"count":2}, checks the row.
                if (resultBean.contains("\"count\":0")) {
                    if (issearch) {
                        searchmList.get(position).setCheck(false);
                        adapter.notifyDataSetChanged();
                    } else {
                        mList.get(position).setCheck(false);
                        adapter.notifyDataSetChanged();
                    }
                    ToastUtils.showShortToast("所选单位尚未配置有效用户信息.");
                } else {
                    if (issearch) {
                        searchmList.get(position).setCheck(true);
                        adapter.notifyDataSetChanged();
                    } else {
                        mList.get(position).setCheck(true);
                        adapter.notifyDataSetChanged();
                    }

                }


            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                Toast.makeText(ZhiPaiZhiXJCYDWActivity.this, errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
                // A failed request also leaves the row unchecked, the same outcome as a unit
                // without users.
                if (issearch) {
                    searchmList.get(position).setCheck(false);
                    adapter.notifyDataSetChanged();
                } else {
                    mList.get(position).setCheck(false);
                    adapter.notifyDataSetChanged();
                }
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }
}
