/*
 * Shows a paged list of people fetched from a remote endpoint, filtered by a type value that the
 * two header buttons switch between "1" and "0". Pull-to-refresh resets page to 1 and replaces the
 * list, while load-more bumps page and appends. Each reply is checked against the page it was sent
 * for, and a failed load-more rolls page back. mDataList is the list the row adapter renders, so
 * each change to it is followed by notifyDataSetChanged.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.qinshuiModule.ui.domain.GridPioneerBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class GridPioneerActivity extends CommonWithToolbarActivity {


    /**
     * The adapter is built on this same list, so clear and addAll here followed by
     * notifyDataSetChanged is how rows change on screen.
     */
    List<GridPioneerBean.DataBean> mDataList = new ArrayList<>();

    @BindView(R.id.btn_party_member)
    TextView mBtnPartyMember;
    @BindView(R.id.btn_volunteer)
    TextView mBtnVolunteer;
    @BindView(R.id.recycleview_lv)
    RecyclerView mRecycleviewLv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.img_nodata)
    LinearLayout mImgNodata;
    MyQuickAdapter adapter;
    private static int TOTAL_COUNTER = 0;
    private int mCurrentCounter = 0;
    private final boolean isErr = true;
    private final int delayMillis = 1000;
    boolean isShowDialog = true;
    private final boolean mLoadMoreEndGone = false;

    /**
     * page is 1-based and sent as a string. Refresh sets it to 1, load-more adds 1, and a failed
     * load-more takes 1 back.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * Stays true only until the first successful reply, so pd.show() in beginRequest is called for
     * the opening requests and skipped after that.
     */
    private boolean flag = true;

    /**
     * Sent as searchVal in the search condition. "1" is selected by the party-member button and
     * "0" by the volunteer button.
     */
    String type = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_pioneer);
        ButterKnife.bind(this);
        setCenterText("网格先锋队");
        setRightImg(R.mipmap.icon_erweima);
        setRightImgClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(QRCodeActivity.class);
            }
        });
        beginRequest();
        adapter = new MyQuickAdapter<GridPioneerBean.DataBean>(R.layout.item_grid_pioneer, mDataList) {
            @Override
            public void convert(final BaseViewHolder helper, final GridPioneerBean.DataBean resultBean) {
                helper.setText(R.id.tv_name_nv, resultBean.getXingM());
                helper.setText(R.id.tv_sex, resultBean.getXingB());
                helper.setText(R.id.tv_phone_nv, resultBean.getLianXDHStr());
                helper.setText(R.id.tv_ege, resultBean.getNinaL() + "");
                helper.setText(R.id.tv_type, resultBean.getDangYLXStr());
                RecyclerView ryTechang = helper.getView(R.id.ry_techang);
                // The comma-separated string becomes one nested row per part. For example, "a,b"
                // gives two rows, and an empty string gives one empty row.
                String teCh = resultBean.getTeChNames();
                ArrayList arrayList = new ArrayList();
                Collections.addAll(arrayList, teCh.split(","));
                // A new inner adapter is created on every bind, so recycled rows never keep the
                // previous person's items.
                MyQuickAdapter itemAdapter = new MyQuickAdapter<String>(R.layout.item_grid_pioneer_tch, arrayList) {
                    @Override
                    public void convert(final BaseViewHolder helper, final String resultBean) {
                        helper.setText(R.id.tv_name,resultBean);
                    }
                };
                ryTechang.setAdapter(itemAdapter);

            }
        };
        mRecycleviewLv.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // With page back at 1, the success handler clears and replaces the list instead of
                // appending.
                page = 1;
                beginRequest();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If this request fails, onFailed decrements page again, so the next load-more
                // asks for the same page.
                page++;
                beginRequest();
            }
        });
    }

    private void beginRequest() {
        if (flag) {
            pd.show();
        }
        Staff staff = ProjectNameApp.getInstance().getStaff();
        HashMap<String, String> params = new HashMap<>();
        params.put("pageSize", pageSize + "");
        params.put("page", page + "");
        // The page value when the request is sent. The callbacks compare it with the current page
        // to detect replies overtaken by a later refresh or load-more.
        final int requestPage = page;
        params.put("allclimecode", staff.getClimecode());
        // A one-element JSON array asking the server for records whose shiFDY property equals type
        // exactly (case-sensitive, "=" comparison). For type "0", searchVal becomes "0".
        params.put("searchCondition", "[{\"searchVal\":\""+type+"\",\"isCaseSensitive\":true,\"searchPro\":\"shiFDY\",\"proDType\":\"String\",\"searchBy\":\"=\",\"searchLink\":\"and\"}]");

        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443//rest/xxtb/dyzcxx")
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<GridPioneerBean>() {
            @Override
            public void onSuccess(GridPioneerBean personalData) {
                // A reply to a page no longer asked for (a refresh came after it) is dropped.
                if (requestPage != page) {
                    return;
                }
                flag = false;
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                if (personalData != null) {
                    // A first-page reply also carries the totals shown on the two buttons and
                    // decides between the empty placeholder and the list.
                    if (page == 1) {
                        mDataList.clear();
                        mDataList.addAll(personalData.getData());
                        mCurrentCounter = mDataList.size();
                        TOTAL_COUNTER = personalData.getTotal();
                        mBtnPartyMember.setText("党员（"+personalData.getDy()+"）");
                        mBtnVolunteer.setText("志愿者（"+personalData.getZyz()+"）");
                        // mDataList is never null, so this only tests for an empty first page.
                        if (mDataList == null || mDataList.size() == 0) {
                            mImgNodata.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        } else {
                            mImgNodata.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                        }

                    } else {
                        mDataList.addAll(personalData.getData());
                        mCurrentCounter = mDataList.size();
                    }
                    adapter.notifyDataSetChanged();
                    // Both calls are made because the reply may end either a refresh or a
                    // load-more gesture.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                }

            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast(error.getMsg());
                // Rolls back only a load-more (page above 1) that is still current. For example,
                // page 3 failing sets page to 2, while a failed refresh leaves page at 1 and a
                // stale failure changes nothing.
                if (requestPage > 1 && requestPage == page) {
                    page--;
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });

    }

    /**
     * Highlights the tapped button, greys the other, stores the matching type, and then lets the
     * refresh listener reload from page 1 with the new filter.
     */
    @OnClick({R.id.btn_party_member, R.id.btn_volunteer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_party_member:
                mBtnPartyMember.setBackgroundResource(R.drawable.btn_sjsb_shape);
                mBtnPartyMember.setTextColor(getResources().getColor(R.color.white));
                mBtnVolunteer.setBackgroundResource(0);
                mBtnVolunteer.setTextColor(getResources().getColor(R.color.status_color_huise));
                type = "1";
                // autoRefresh plays the refresh animation and fires onRefresh, which resets page
                // and calls beginRequest.
                mRefreshLayout.autoRefresh();
                break;
            case R.id.btn_volunteer:
                mBtnVolunteer.setBackgroundResource(R.drawable.btn_sjsb_shape);
                mBtnVolunteer.setTextColor(getResources().getColor(R.color.white));
                mBtnPartyMember.setBackgroundResource(0);
                mBtnPartyMember.setTextColor(getResources().getColor(R.color.status_color_huise));
                type = "0";
                mRefreshLayout.autoRefresh();
                break;
        }
    }
}
