/*
 * Shows a paged list of articles for one knowledge entry, whose id and heading arrive as intent
 * extras, filtered by a type chosen from a collapsible grid. onCreate fetches the type list for
 * the grid and the first page of articles (with an empty type) side by side. Pull-to-refresh,
 * load-more and picking a type all go through requestList, which reads the shared page counter and
 * typeId. Replies fill stringList or mList, the backing lists of the two adapters, and hideLoading
 * ends whichever loading indicator is active. Tapping an article opens its detail screen.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.qinshuiModule.domian.WorkDutyListBean;
import com.zalvavan.zongzhi.qinshuiModule.domian.WorkDutyTypeBean;
import com.zalvavan.zongzhi.qinshuiModule.ui.adapter.WorkDutyTypeSelectAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//工作手册
public class WorkDutyListActivity extends CommonActivity {
    /**
     * Next page to ask for: refresh and type changes reset it to 1, load-more increments it before
     * the request, and a failed load-more steps it back.
     */
    public int page = 1;  // 第一次请求为1
    public int pageSize = 10;
    private MyQuickAdapter<WorkDutyListBean.DataBean> adapter;
    /**
     * Number of articles after the last first-page reply; zero there switches the screen to the
     * empty view.
     */
    private int mCurrentCount = 0;
    private static int TOTAL_COUNTER;
    @BindView(R.id.rv_list)
    RecyclerView recordListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_nodata)
    RelativeLayout noDataView;
    private String id;
    /**
     * Type filter sent with each list request; empty until a type is picked in the grid, and
     * compared against replies to drop stale ones.
     */
    private String typeId = "";
    @BindView(R.id.img_arrow)
    ImageView mImgArrow;
    @BindView(R.id.type_grid)
    RecyclerView mTypeGrid;
    @BindView(R.id.txt_name)
    TextView mTxtName;
    @BindView(R.id.view_space)
    View mViewSpace;
    /**
     * True while the type grid and its spacer are hidden; it starts false, so the first tap on the
     * type bar hides them.
     */
    private boolean flag;
    private WorkDutyTypeSelectAdapter myAdapter;
    List<WorkDutyTypeBean.TypesBean> mList = new ArrayList<>();
    @BindView(R.id.rl_parent)
    LinearLayout mRlParent;

    /**
     * Backing list of the article adapter; item clicks index into it by adapter position, so it
     * must stay in step with what the adapter shows.
     */
    List<WorkDutyListBean.DataBean> stringList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_duty_list);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        mTxtName.setText(getIntent().getStringExtra("name"));
        // init must run before both requests, since their callbacks notify the adapters it
        // creates.
        init();
        getTypeData();

        // The first page is asked for with the empty type while the type fetch is still pending;
        // the two replies can arrive in either order.
        requestList(typeId);
    }

    /**
     * Loads the selectable types for this entry, passing the current staff id, and replaces the
     * grid's items with the reply; a null reply leaves the grid as it was but still ends the
     * loading state.
     */
    private void getTypeData() {
        pd.show();
        Staff benRenStaff = ProjectNameApp.getInstance().getStaff();
        Map<String, Object> params = new HashMap<>();
        params.put("clientStaffId", benRenStaff.getId());
        OkBase request = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/know/" + id)
                .setParams(params)
                .build();

        finalOkGo.request(request, new com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback<WorkDutyTypeBean>() {
            @Override
            public void onSuccess(final WorkDutyTypeBean responseBean) {
                if (responseBean != null) {
                    mList.clear();
                    mList.addAll(responseBean.getTypes());
                    myAdapter.notifyDataSetChanged();

                }
                hideLoading();
            }

            @Override
            public void onNoSuccess(String info) {
                super.onNoSuccess(info);
                hideLoading();
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                hideLoading();
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }


    private void init() {
        // Each row shows an article's title and text; the adapter holds stringList itself, so
        // later changes to that list only need a notify.
        adapter = new MyQuickAdapter<WorkDutyListBean.DataBean>
                (R.layout.item_work_duty_list, stringList) {
            @Override
            public void convert(final BaseViewHolder baseViewHolder, final WorkDutyListBean.DataBean item) {
                baseViewHolder.setText(R.id.title, item.getTitle());
                baseViewHolder.setText(R.id.txt_subTitle, item.getText());
            }
        };
        recordListView.setAdapter(adapter);
        recordListView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that come too soon after the previous one are ignored, so one article opens
                // only one detail screen.
                if (!NoFastClickUtils.isFastClick()) {
                    // Passes the article id, a fixed screen title and the base address from which
                    // the detail screen loads the article.
                    WorkBookDetailsActivity.startActivity(WorkDutyListActivity.this, stringList.get(position).getId(), "详情", "https://203.0.113.10:1443/rest/know/article/");
                }
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at the first page with the same type, which makes the reply
                // replace the list rather than extend it.
                page = 1;
                requestList(typeId);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advanced before the call so requestList asks for the next page; a failed reply
                // undoes this.
                page++;
                requestList(typeId);
            }
        });

        myAdapter = new WorkDutyTypeSelectAdapter(this, mList);
        myAdapter.setOnItemClickListener(new WorkDutyTypeSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, WorkDutyTypeSelectAdapter.ViewHolder holder, int position) {
                // Redraws the previously selected cell, then the new one together with the cells
                // just after and, when there is one, just before it.
                int lastPosition = myAdapter.getSelectedPosition();
                myAdapter.notifyItemChanged(lastPosition);
                myAdapter.setSelectedPosition(position);
                int selectedPosition = myAdapter.getSelectedPosition();
                myAdapter.notifyItemChanged(selectedPosition);
                myAdapter.notifyItemChanged(selectedPosition + 1);
                if (selectedPosition >= 1) {
                    myAdapter.notifyItemChanged(selectedPosition - 1);
                }
                // Picking a type restarts paging at 1 under the new filter; the stale-reply check
                // in requestList drops any reply still pending for the old type.
                typeId = mList.get(position).getId();

                page = 1;
                requestList(typeId);
            }
        });
        mTypeGrid.setAdapter(myAdapter);
    }

    /**
     * Fetches one page of articles for this entry under the given type, using the current page and
     * pageSize. The dialog is shown only if it is not already up, for example during the type
     * fetch.
     */
    private void requestList(String typeId) {
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }
        final Staff staff = ProjectNameApp.getInstance().getStaff();
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("page", String.valueOf(page));
        // Captured now because page may change before the reply arrives; the callbacks compare
        // this copy with the live value.
        final int requestPage = page;
        params.put("clientStaffId", staff.getId());
        params.put("knowId", id);
        params.put("typeId", typeId);
        OkBase request = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/know/articleList")
                .setParams(params)
                .build();

        finalOkGo.request(request, new com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback<WorkDutyListBean>() {
            @Override
            public void onSuccess(final WorkDutyListBean responseBean) {
                // A reply to a page or type no longer asked for (a refresh or another type came
                // after it) is dropped.
                if (requestPage != page || !TextUtils.equals(typeId, WorkDutyListActivity.this.typeId)) {
                    return;
                }
                if (responseBean != null) {
                    // A first-page reply replaces the list and chooses between the list and the
                    // empty view, while later pages are appended. For example, three pages of 10
                    // give 30 rows, and a refresh brings the list back to 10.
                    if (page == 1) {
                        stringList.clear();
                        stringList.addAll(responseBean.getData());
                        mCurrentCount = stringList.size();
                        TOTAL_COUNTER = responseBean.getTotal();
                        if (mCurrentCount == 0) {
                            noDataView.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                        } else {
                            noDataView.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        stringList.addAll(responseBean.getData());
                    }
                    adapter.notifyDataSetChanged();

                }
                hideLoading();
            }


            @Override
            public void onNoSuccess(String info) {
                super.onNoSuccess(info);
                // A failed load-more steps page back so the next pull retries the same page: a
                // failure on page 3 leaves page at 2, and the next load-more asks for 3 again. If
                // a refresh or type change has already reset page, requestPage no longer matches
                // and page is left alone.
                if (requestPage > 1 && requestPage == page) {
                    page--;
                }
                hideLoading();
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // Same rollback as for a rejected reply, so a network error on a load-more can
                // also be retried.
                if (requestPage > 1 && requestPage == page) {
                    page--;
                }
                hideLoading();
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    /**
     * Ends both the refresh and the load-more animation whichever one started the request, then
     * dismisses the dialog if it is showing.
     */
    private void hideLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    /**
     * Toggles the type grid and the spacer under it, with the arrow image following the state.
     */
    @OnClick(R.id.linear_type)
    public void onClick() {
        if (!flag) {
            flag = true;
            mImgArrow.setImageResource(R.mipmap.button_down);
            mTypeGrid.setVisibility(View.GONE);
            mViewSpace.setVisibility(View.GONE);

        } else {
            flag = false;
            mImgArrow.setImageResource(R.mipmap.button_up);
            mTypeGrid.setVisibility(View.VISIBLE);
            mViewSpace.setVisibility(View.VISIBLE);
        }
    }
}
