/*
 * Shows a paged list of anti-fraud records for the logged-in staff member, fetching ten per page
 * over an HTTP GET and rendering them through a quick adapter. Entering the foreground, pulling to
 * refresh and loading more all go through requestList, which replaces the list for page 1 and
 * appends for later pages. Tapping a row first posts a check request for that record and opens the
 * details screen only when the server answers code 1000. The loading dialog pd and the refresh
 * layout's spinners are shared by both requests and closed from their callbacks.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.fanzha;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.common.util.Utils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.domain.CodeBean;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.fanzha.domain.AntiFraudBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AntiFraudActivity extends CommonWithToolbarActivity {

    /**
     * Next page to request, starting at 1; refresh and onResume reset it to 1, and load-more
     * advances it.
     */
    public int page = 1;
    private MyQuickAdapter<AntiFraudBean.DataBean> adapter;
    //当前内容长度
    private int mCurrentCount = 0;
    @BindView(R.id.recycleview_lv)
    RecyclerView mRecycleviewLv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.img_nodata)
    RelativeLayout mImgNodata;
    /**
     * mList is the adapter's own backing list, so every change to it must be followed by
     * adapter.notifyDataSetChanged().
     */
    List<AntiFraudBean.DataBean> mList = new ArrayList<>();
    /**
     * Total count from the latest page-1 response. Being static, it is shared by all instances of
     * the activity.
     */
    private static int TOTAL_COUNTER;
    int position = -1;
    public int pageSize = 10; //每页有几个数据
    /**
     * Read once in onCreate; its id is sent as staffid by both requests, so it must be non-null
     * before either runs.
     */
    private Staff mStaff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anti_fraud);
        // Binding must come before init(), which uses the bound RecyclerView and refresh layout.
        ButterKnife.bind(this);
        setCenterText("反诈列表");
        mStaff = ProjectNameApp.getInstance().getStaff();
        init();
    }


    private void init() {

        // Each row shows the name, ID number and content, plus a status icon that Utils picks from
        // the zt value after it is turned into text.
        adapter = new MyQuickAdapter<AntiFraudBean.DataBean>(R.layout.item_anti_fraud_list, mList) {
            @Override
            public void convert(final BaseViewHolder holder, final AntiFraudBean.DataBean item) {
                holder.setText(R.id.name, item.getName())//姓名
                        .setText(R.id.sfz, item.getSfz())//身份证号
                        .setText(R.id.title, item.getPqContent());//内容
                String zt = String.valueOf(item.getZt());
                ImageView ivInspectStatus = holder.getView(R.id.iv_inspect_status);
                Utils.setFanZhaStatusIcon(ivInspectStatus, zt);
            }
        };

        mRecycleviewLv.setLayoutManager(new LinearLayoutManager(this));
        mRecycleviewLv.setAdapter(adapter);
        mRecycleviewLv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rapid repeat taps are dropped, so one row does not fire two check requests.
                if (NoFastClickUtils.isFastClick())
                    return;
                // Shown here and dismissed by initsubmit's callbacks on success, failure or an
                // unparsable reply.
                pd.show();
                initsubmit(mList.get(position));
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 makes onSuccess clear the list rather than append to it.
                page = 1;
                requestList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request. If the request fails, the callbacks step it
                // back, so a failed page 3 leaves page at 2 and the next swipe asks for 3 again.
                page++;
                requestList();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page 1 is reloaded on every resume, including on return from the details screen.
        page = 1;
        requestList();
    }

    private void requestList() {
        pd.show();
        // The callback decides between replace and append from this snapshot, not from page, which
        // another gesture may change before the reply arrives.
        final int requestPage = page;

        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("page", String.valueOf(page));
        params.put("staffid", mStaff.getId());


        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/" + "/rest/anjianpaifaxq/getMyFZList")
                .setParams(params)
                .build();

        finalOkGo.request(okBase, new Callback<AntiFraudBean>() {
            @Override
            public void onSuccess(AntiFraudBean responseBean) {
                // With a null response the list stays as it was, but the spinners and dialog are
                // still closed below.
                if (responseBean != null) {
                    if (requestPage == 1) {
                        mList.clear();
                        mList.addAll(responseBean.getData());
                        mCurrentCount = mList.size();
                        TOTAL_COUNTER = responseBean.getTotal();
                        // An empty first page hides the whole refresh layout behind the
                        // placeholder, so pull-to-refresh is not available until the next onResume
                        // reloads.
                        if (mCurrentCount == 0) {
                            mImgNodata.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        } else {
                            mImgNodata.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Later pages only append; the count, total and placeholder keep their
                        // page-1 values.
                        mList.addAll(responseBean.getData());
                    }
                    adapter.notifyDataSetChanged();
                }

                hideLoading();
            }

            @Override
            public void onNoSuccess(String response) {
                super.onNoSuccess(response);
                // Undoes the load-more increment. page 1 is never lowered, so a failed refresh
                // stays on 1.
                if (page > 1) {
                    page--;
                }
                hideLoading();
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (page > 1) {
                    page--;
                }
                hideLoading();
                ToastUtils.showShortToast(error.getMsg());
            }
        });
    }

    /**
     * Posts the record id with the staff id, and on success opens the details screen for that
     * record.
     */
    private void initsubmit(final AntiFraudBean.DataBean dataBean) {

        Map<String, Object> params = new HashMap<>();
        params.put("id", dataBean.getId());//反诈警情id
        params.put("staffid", mStaff.getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/" + "/rest/anjianpaifaxq/ck")
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean resultBean) {

                // Only the code string "1000" counts as success; any other code shows the server's
                // message and stays on the list.
                if ("1000".equals(resultBean.getCode())) { //1000成功
                    Intent intent = new Intent(AntiFraudActivity.this, AntiFraudDetailsActivity.class);
                    // The details screen receives the record id under the extra key "id".
                    intent.putExtra("id", dataBean.getId());
                    startActivity(intent);

                } else {
                    ToastUtils.showShortToast(resultBean.getMsg());
                }
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onNoSuccess(String response) {
                super.onNoSuccess(response);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });

    }
    /**
     * Stops both the refresh and load-more spinners whichever gesture started the request, and
     * closes pd only when it exists and is showing, so repeated calls do no harm.
     */
    private void hideLoading() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }


}
