/*
 * Lists knowledge-base entries page by page and lets the user search articles. The main mode loads
 * a paged list into a RecyclerView inside refreshLayout: pull-to-refresh resets page to 1,
 * load-more advances it, and tapping an entry opens WorkDutyListActivity. The search mode, started
 * from the search icon, loads grouped results into an ExpandableListView inside refreshLayout2
 * with its own counter pageExpend, and tapping a result opens WorkBookDetailsActivity. Success
 * handlers decide which pane and noDataView are visible, and clearing the search text switches
 * back to the main pane. Both modes share the progress dialog pd, mCurrentCount and TOTAL_COUNTER.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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
import com.zalvavan.zongzhi.qinshuiModule.domian.WorkBookListBean;
import com.zalvavan.zongzhi.qinshuiModule.domian.WorkBookListSearchBean;
import com.zalvavan.zongzhi.qinshuiModule.ui.adapter.ExpandableListviewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WorkBookListActivity extends CommonActivity {
    /**
     * One-based page for the main list; it is set before each requestList call and rolled back
     * when a load-more fails.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * Page counter for search results, kept apart from page so that paging one pane does not move
     * the other.
     */
    public int pageExpend = 1;
    public int pageSizeExpend = 10;
    //List
    RecyclerView recordListView;
    SmartRefreshLayout refreshLayout;
    SmartRefreshLayout refreshLayout2;
    RelativeLayout noDataView;

    private int mCurrentCount = 0;
    /**
     * Static, so the value outlives this activity and is shared by every instance; the first-page
     * responses of both the main list and the search write it.
     */
    private static int TOTAL_COUNTER;
    private MyQuickAdapter<WorkBookListBean.DataBean> adapter;
    /**
     * The same list object is handed to the adapter, so rows change by mutating it and calling
     * notifyDataSetChanged, and click positions index into it directly.
     */
    List<WorkBookListBean.DataBean> mList = new ArrayList<>();
    //搜索
    EditText mEdtContent;
    ImageView mImgSearch;
    //二级列表
    ExpandableListView mExpandList;
    // 声明自定义的适配器
    private ExpandableListviewAdapter mAdapter;
    // 搜索结果的分组集合
    private List<WorkBookListSearchBean.DataBean> mGroups = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_book_list);
        ButterKnife.bind(this);
        init();
        initExpendList();
    }

    private void init() {
        // Starts the first load through the refresh listener registered below, which resets page
        // to 1 and calls requestList.
        refreshLayout.autoRefresh();

        adapter = new MyQuickAdapter<WorkBookListBean.DataBean>(R.layout.item_work_book_list, mList) {
            @Override
            public void convert(final BaseViewHolder helper, final WorkBookListBean.DataBean item) {
                helper.setText(R.id.title, item.getName());
                helper.setText(R.id.txt_subTitle, item.getDescribe());
                //加载图片
                if (item.getIcon() != null && item.getIcon().size() > 0) {
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.drawable.icon_work_book_item_tip);//占位图
                    options.error(R.drawable.icon_work_book_item_tip);//错误图
                    ImageView view = helper.getView(R.id.img);
                    // Loading with the application context keeps the request independent of this
                    // activity's lifecycle.
                    Glide.with(WorkBookListActivity.this.getApplication().getApplicationContext()).load("https://203.0.113.10:1443/" + item.getIcon().get(0).getFileName()).apply(options).into(view);
                }
            }
        };

        recordListView.setAdapter(adapter);

        recordListView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap that NoFastClickUtils reports as a fast click is ignored, so repeated taps
                // do not open duplicate screens.
                if (!NoFastClickUtils.isFastClick()) {
                    Intent intent = new Intent(WorkBookListActivity.this, WorkDutyListActivity.class);
                    intent.putExtra("id", mList.get(position).getId());
                    intent.putExtra("name", mList.get(position).getName());
                    startActivity(intent);
                }

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {

            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset before requesting so that the success handler replaces the list instead of
                // appending to it.
                page = 1;
                requestList();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; if the request fails, the failure handlers put
                // it back so the same page is asked for next time.
                page++;
                requestList();
            }
        });

        refreshLayout2.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Same reset-then-request scheme as the main list, applied to the search counter.
                pageExpend = 1;
                getData();
            }
        });


        refreshLayout2.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageExpend++;
                getData();
            }
        });

        mEdtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only an empty box switches back to the main pane, which shows its previous
                // contents without reloading; typing alone sends no request.
                if (TextUtils.isEmpty(editable.toString())) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    recordListView.setVisibility(View.VISIBLE);
                    refreshLayout2.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initExpendList() {
        // 实例化自定义适配器
        mAdapter = new ExpandableListviewAdapter(this, mGroups);
        // 把适配器加载到视图
        mExpandList.setAdapter(mAdapter);
        // 第一组默认展开
        mExpandList.expandGroup(0);
        // 设置点击事件
        mExpandList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long l) {
                // 返回 false，使用默认的展开/收起处理
                return false;
            }
        });

        mExpandList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
                // The child's id is passed with a fixed title and the article path prefix;
                // WorkBookDetailsActivity appends the id to that prefix to build its request URL.
                WorkBookDetailsActivity.startActivity(WorkBookListActivity.this, mGroups.get(groupPosition).getContents().get(childPosition).getId(), "详情", "https://203.0.113.10:1443/rest/know/article/");

                // Returning true marks the click as handled.
                return true;
            }
        });
        // 收起组视图
        mExpandList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
            }
        });
        //展开组视图
        mExpandList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });

        mExpandList.setGroupIndicator(null);//去掉默认展开图标
        mExpandList.setDivider(null);//去掉默认线条
    }

    private void requestList() {
        pd.show();
        Staff staff = ProjectNameApp.getInstance().getStaff();
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("page", String.valueOf(page));
        // Captured so the callback can tell whether page moved while the request was in flight.
        // Example: if load-more asked for page 3 and the user then pulled to refresh, page is 1
        // when the page-3 reply arrives, so onSuccess drops that reply.
        final int requestPage = page;
        params.put("clientStaffId", staff.getId());
        // A fixed identifier sent as id; getData sends the same value as knowId.
        params.put("id", "4028e4cd80d684ce0180d685b35c0003");
        OkBase base = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/know")
                .setParams(params)
                .build();
        finalOkGo.request(base, new com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback<WorkBookListBean>() {
            @Override
            public void onSuccess(final WorkBookListBean responseBean) {
                // A stale reply returns before hideLoading, leaving the newer request to close the
                // dialog and stop the refresh animation.
                if (requestPage != page) {
                    return;
                }
                if (responseBean != null) {
                    // The first page replaces the list and records its size and the total; later
                    // pages are appended.
                    if (page == 1) {
                        mList.clear();
                        mList.addAll(responseBean.getData());
                        mCurrentCount = mList.size();
                        TOTAL_COUNTER = responseBean.getTotal();

                        // An empty first page swaps refreshLayout for noDataView; a non-empty one
                        // restores refreshLayout, undoing an earlier empty state.
                        if (mCurrentCount == 0) {
                            noDataView.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                        } else {
                            noDataView.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mList.addAll(responseBean.getData());
                    }
                    adapter.notifyDataSetChanged();
                }
                hideLoading();
            }

            @Override
            public void onNoSuccess(String message) {
                super.onNoSuccess(message);
                // Rolls back only a failed load-more that is still the latest request; page 1 is
                // never decremented. Example: if page 2 fails while page is 2, page returns to 1
                // and the next load-more asks for page 2 again.
                if (requestPage > 1 && requestPage == page) {
                    page--;
                }
                hideLoading();
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (requestPage > 1 && requestPage == page) {
                    page--;
                }
                hideLoading();
                ToastUtils.showShortToast(error.getMsg());
            }
        });
    }

    /**
     * Finishes both refresh and load-more on refreshLayout, since the callback does not know which
     * gesture started the request; the dialog is dismissed only if it is showing.
     */
    private void hideLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    /**
     * Same as hideLoading, but for the search pane's refresh layout.
     */
    private void hideLoading2() {
        refreshLayout2.finishRefresh();
        refreshLayout2.finishLoadMore();
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    /**
     * Handler for the search icon; a new search always starts at result page 1.
     */
    public void onClick() {
        if (NoFastClickUtils.isFastClick()) {
            return;
        }
        pageExpend = 1;
        getData();
    }

    /**
     * Sends the text currently in the search box on every call, including load-more requests.
     */
    private void getData() {
        pd.show();
        Staff staff = ProjectNameApp.getInstance().getStaff();
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageSize", String.valueOf(pageSizeExpend));
        params.put("page", String.valueOf(pageExpend));
        params.put("clientStaffId", staff.getId());
        params.put("search", mEdtContent.getText().toString());
        params.put("knowId", "4028e4cd80d684ce0180d685b35c0003");
        OkBase base = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/know/articleListBySearch")
                .setParams(params)
                .build();
        finalOkGo.request(base, new com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback<WorkBookListSearchBean>() {
            @Override
            public void onSuccess(final WorkBookListSearchBean responseBean) {
                // A non-null reply always switches to the search pane and hides the main list,
                // even when it has no groups.
                if (responseBean != null) {
                    refreshLayout.setVisibility(View.GONE);
                    recordListView.setVisibility(View.GONE);
                    refreshLayout2.setVisibility(View.VISIBLE);
                    // Page 1 replaces the groups; later pages are appended to mGroups as further
                    // groups.
                    if (pageExpend == 1) {
                        mGroups.clear();
                        mGroups.addAll(responseBean.getData());
                        mCurrentCount = mGroups.size();
                        TOTAL_COUNTER = responseBean.getTotal();

                        // Example: a query with no matches returns zero groups, so noDataView is
                        // shown and refreshLayout2 is hidden again right after being made visible
                        // above.
                        if (mCurrentCount == 0) {
                            noDataView.setVisibility(View.VISIBLE);
                            refreshLayout2.setVisibility(View.GONE);
                        } else {
                            noDataView.setVisibility(View.GONE);
                            refreshLayout2.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mGroups.addAll(responseBean.getData());
                    }
                    mAdapter.notifyDataSetChanged();
                }
                hideLoading2();
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                // Any failed page above 1 is stepped back so the next load-more retries it; a
                // failed page 1 keeps pageExpend at 1.
                if (pageExpend > 1) {
                    pageExpend--;
                }
                hideLoading2();
                ToastUtils.showShortToast(error.getMsg());
            }
        });
    }
}
