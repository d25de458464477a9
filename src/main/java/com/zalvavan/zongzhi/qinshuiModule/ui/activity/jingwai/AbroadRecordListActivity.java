/*
 * Shows a paged list of operation records for the logged-in staff member and opens the edit screen
 * for a tapped record. Each request is a GET that sends page, pageSize and the staff id.
 * Pull-to-refresh resets page to 1, which replaces the list, and load-more raises page, which
 * appends to it. The listeners and the response callback share the page counter and mDataList, and
 * each response is checked against the page it was sent for. Rows show the person, operation type,
 * time, person type and a review-status icon.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.MyDateUtils;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.Utils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai.doamin.AbroadListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AbroadRecordListActivity extends CommonWithToolbarActivity {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.img_nodata)
    RelativeLayout mImgNodata;
    @BindView(R.id.txt_time)
    TextView mTxtTime;
    @BindView(R.id.txt_state)
    TextView mTxtState;
    @BindView(R.id.getOnclick)
    TextView mGetOnclick;
    @BindView(R.id.linear_bg)
    LinearLayout mLinearBg;

    /**
     * One-based page number shared by the refresh and load-more listeners and the response
     * callback. It is set before each request is sent.
     */
    public int page = 1;
    /**
     * Records asked for per request, 10 from the constant.
     */
    public int pageSize = PAGE_SIZE;
    private static final int PAGE_SIZE = 10;
    MyQuickAdapter adapter;
    /**
     * Rows backing the list. The click listener reads rows from it by adapter position, so it must
     * stay in the order shown.
     */
    private List<AbroadListBean.DataBean> mDataList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abroad_record_list);
        ButterKnife.bind(this);
        setCenterText("操作记录");
        initViews();
        beginRequest();
    }

    private void initViews() {
        mDataList = new ArrayList<>();
        // Binds one record to a row. Both label views are reset to empty before the code checks,
        // because recycled rows would otherwise keep an earlier row's label.
        adapter = new MyQuickAdapter<AbroadListBean.DataBean>(R.layout.item_populatoin_housing_detail2, (ArrayList) mDataList) {
            @Override
            public void convert(final BaseViewHolder holder, final AbroadListBean.DataBean resultBean) {
                holder.setText(R.id.tv_pplhousing_people, resultBean.getXingM());
                // Operation codes "1", "2" and "3" map to add, modify and delete labels. A null or
                // any other code leaves the label empty.
                holder.setText(R.id.tv_pplhousing_bgtype, "");
                if (resultBean.getCaoZLX()!=null){
                    if (resultBean.getCaoZLX().equals("1")){
                        holder.setText(R.id.tv_pplhousing_bgtype, "新增");
                    }else if (resultBean.getCaoZLX().equals("2")){
                        holder.setText(R.id.tv_pplhousing_bgtype, "修改");
                    }else if(resultBean.getCaoZLX().equals("3")){
                        holder.setText(R.id.tv_pplhousing_bgtype, "删除");
                    }
                }
                // The modification time is reformatted for display by the shared date utility.
                holder.setText(R.id.tv_time, MyDateUtils.strToDateString2(resultBean.getXiuGShJ()));
                // Person-type codes "1" to "4" map to the four labels. Any other code leaves the
                // label empty.
                holder.setText(R.id.tv_pplhousing_type, "");
                if ("1".equals(resultBean.getRenYLX())){
                    holder.setText(R.id.tv_pplhousing_type, "归侨");
                }else if ("2".equals(resultBean.getRenYLX())){
                    holder.setText(R.id.tv_pplhousing_type, "侨眷");
                }else if ("3".equals(resultBean.getRenYLX())){
                    holder.setText(R.id.tv_pplhousing_type, "海外留学人员");
                }else if ("4".equals(resultBean.getRenYLX())){
                    holder.setText(R.id.tv_pplhousing_type, "海外留学人员亲属");
                }


                String reviewStatus = resultBean.getReviewStatus();
                // The review-status string is passed to the shared helper, which chooses the icon.
                Utils.setInspectStatusIcon((ImageView) holder.getView(R.id.iv_inspect_status), reviewStatus);
            }
        };
        mRecyclerView.setAdapter(adapter);
        // Taps are handled by a touch listener on the RecyclerView rather than by a click listener
        // set on the adapter.
        mRecyclerView.addOnItemTouchListener(listener);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // With page back at 1, the success branch clears the list instead of appending.
                page = 1;

                beginRequest();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before sending. If the request fails, onFailed steps it back.
                page++;
                beginRequest();
            }
        });
    }


    com.chad.library.adapter.base.listener.OnItemClickListener listener = new com.chad.library.adapter.base.listener.OnItemClickListener() {
        @Override
        public void onSimpleItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
            // Taps that come too quickly after one another are ignored, so a double tap opens only
            // one edit screen.
            if (!NoFastClickUtils.isFastClick()) {
                // The list is only checked for being non-empty, and the position is then used
                // directly as an index into mDataList.
                if (null != mDataList && mDataList.size() >= 1) {
                    AbroadListBean.DataBean detailsbean = mDataList.get(position);

                    Intent intent2 = new Intent();
                    intent2.setClass(AbroadRecordListActivity.this, AbroadEditActivity.class);
                    detailsbean.isEditable();
                    // Only the record id goes to the edit screen, not the row object.
                    intent2.putExtra("id", mDataList.get(position).getId());
                    startActivity(intent2);
                }
            }
        }
    };


    /**
     * Shows the progress dialog and requests the current page. Both success and failure paths
     * finish the refresh and load-more animations.
     */
    private void beginRequest() {
        pd.show();
        final Staff staff = ProjectNameApp.getInstance().getStaff();
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageSize", pageSize);
        params.put("page", page);
        // The page is captured when sent so that a late response can be recognised. For example,
        // load-more sends page 2, then a refresh sets page to 1. When the page-2 reply arrives, 2
        // != 1, so it is dropped.
        final int requestPage = page;
        // Needs a staff record in the application singleton. A null staff throws here before any
        // request is made.
        params.put("clientStaffId", staff.getId());

        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/llls/tongzhrygl/client/collection")
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<AbroadListBean>() {
            @Override
            public void onSuccess(AbroadListBean soldierBean) {
                // Stale responses are ignored, so they cannot append old rows to a freshly
                // refreshed list.
                if (requestPage != page) {
                    return;
                }
                if (soldierBean != null) {
                    // The first page replaces the rows. If it comes back empty, the no-data view
                    // replaces the refresh layout.
                    if (page == 1) {
                        mDataList.clear();
                        mDataList.addAll(soldierBean.getData());
                        if (mDataList == null || mDataList.size() == 0) {
                            mImgNodata.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        } else {
                            mImgNodata.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mDataList.addAll(soldierBean.getData());
                    }
                    adapter.notifyDataSetChanged();
                    // Both finish calls are made because either gesture could have started this
                    // request.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }

                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                // On failure the list is left as it was, and a failed load-more moves the page
                // back unless page has changed since it was sent.
                super.onFailed(error);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // A worked case: load-more for page 3 fails while page is still 3, so page drops
                // to 2 and the next load-more asks for 3 again. A failed first page leaves page at
                // 1.
                if (requestPage > 1) {
                    if (requestPage == page) {
                        page--;
                    }
                    mRefreshLayout.finishLoadMore();
                }
                mRefreshLayout.finishRefresh();
            }
        });
    }

}
