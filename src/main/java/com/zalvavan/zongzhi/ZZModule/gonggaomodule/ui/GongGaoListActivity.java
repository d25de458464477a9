package com.zalvavan.zongzhi.ZZModule.gonggaomodule.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.gonggaomodule.bean.GongGaoListBean;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.url.Urls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Notice list, paged from the server. Page 1 replaces the list and builds a new adapter; later
 * pages append to that list.
 */
public class GongGaoListActivity extends CommonWithToolbarActivity {

    @BindView(R.id.recycleview_lv)
    RecyclerView mRecycleviewLv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.img_nodata)
    RelativeLayout mImgNodata;



    //滑动到底部的需要加载的数据总数
    private static int TOTAL_COUNTER = 0;
    //当前数据
    private int mCurrentCounter = 0;
    /**
     * Load-more only asks for the next page while this is true. A failed load-more sets it false;
     * the else branch sets it back to true after showing the error, so the next scroll retries.
     */
    private boolean isErr = true;
    private final int delayMillis = 1000;
    boolean isShowDialog = true;
    /**
     * Passed to loadMoreEnd. False keeps the end-of-list footer visible.
     */
    private final boolean mLoadMoreEndGone = false;
    LinearLayoutManager mLinearLayoutManager;
    //当前页码
    public int page = 1;
    /**
     * Page 1 swaps in the server's list, and the new adapter is built on it. Later pages append to
     * that same instance, so the adapter and the click handler index the same items.
     */
    List<GongGaoListBean.DataBean> mDataList = new ArrayList<>();
    //默认每页10条
    public int pageSize = 10;
    String search = "";
    MyQuickAdapter adapter;

    /**
     * Index of the last opened notice. -1 means none, so onResume changes nothing until an item
     * has been clicked.
     */
    int position = -1;

    @Override
    public void OnMessageResponse(String message, String jsonData) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zz_daiban_liebiao);
        ButterKnife.bind(this);
        init();

    }

    private void init() {
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecycleviewLv.setLayoutManager(mLinearLayoutManager);
        setCenterText("通知公告");

        setRightImg(R.mipmap.tabtwo_module_searchicon);
        setRightImgClick(new RightImgClickListener(this));

        mToolBarHelper.inputSearchView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    search = mToolBarHelper.inputSearchView.getText().toString().trim();
                    // Back to page 1 so the response replaces the list instead of appending to it.
                    page = 1;
                    beginRequest();

                }
                // Returning false lets the view handle the key as well.
                return false;
            }
        });

        beginRequest();

    }


    final void beginRequest() {
        // Shown for every request, load-more included. Both onSuccess and onFailed dismiss it.
        pd.show();
        Staff loginInfo = ProjectNameApp.getInstance().getStaff();
        // 搜索词放入JSON字符串前转义
        String searchVal = search.replace("\\", "\\\\").replace("\"", "\\\"");
        // Filters the title column t.biaot with like. The value sits inside a JSON string literal,
        // hence the escaping above: input a"b is sent as a\"b.
        String searchStr = "[{\"searchVal\":\""+searchVal+"\",\"isCaseSensitive\":true,\"searchPro\":\"t.biaot\",\"proDType\":\"String\",\"searchBy\":\"like\",\"searchLink\":\"and\"}]";
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);//页数
        params.put("pageSize", pageSize);
        params.put("searchCondition", searchStr);
        params.put("climecode", loginInfo.getClimecode());
        params.put("staffid", loginInfo.getId());
        String url = Urls.notify;
        OkBase request = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl(url)
                .setParams(params)
                .build();

        finalOkGo.request(request, new Callback<GongGaoListBean>() {

            @Override
            public void onSuccess(final GongGaoListBean personalData) {
                mRefreshLayout.finishRefresh(2000);
                if (personalData != null) {
                    if (page == 1) {
                        mDataList = personalData.getData();
                        mCurrentCounter = mDataList.size();
                        // Load-more stops once mCurrentCounter reaches this server total. With
                        // total 23 and pageSize 10, pages 1 to 3 load, and then 23 >= 23 ends the
                        // list.
                        TOTAL_COUNTER = personalData.getTotal();

                        // An empty first page hides the list and shows the no-data view.
                        if (mDataList != null && mDataList.size() != 0) {
                            mImgNodata.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                        } else {
                            mImgNodata.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        }

                        adapter = new MyQuickAdapter<GongGaoListBean.DataBean>(R.layout.zz_gonggao_item, mDataList) {

                            @Override
                            public void convert(final BaseViewHolder recyclerHolder, final GongGaoListBean.DataBean resultBean) {
                                recyclerHolder.setText(R.id.notifiTitle, resultBean.getBiaot());

                                recyclerHolder.setText(R.id.notifiuser, resultBean.getFabr());
                                recyclerHolder.setText(R.id.notifitime, resultBean.getFabrq());
                                // 未读标记，已读时隐藏
                                TextView statusBtn = recyclerHolder.getView(R.id.tv_status);

                                // Ydwd 1 means read, so the unread marker is hidden. Any other
                                // value shows it.
                                if (resultBean.getYdwd() == 1) {
                                    statusBtn.setVisibility(View.GONE);
                                } else {
                                    statusBtn.setVisibility(View.VISIBLE);
                                }
                            }

                        };
                        mRecycleviewLv.setAdapter(adapter);
                    } else {
                        mDataList.addAll(personalData.getData());
                        mCurrentCounter = mDataList.size();
                    }
                    adapter.notifyDataSetChanged();
                    // Removing before adding keeps repeated responses from stacking touch
                    // listeners, which would open the detail once per copy on a single tap.
                    mRecycleviewLv.removeOnItemTouchListener(listener);
                    mRecycleviewLv.addOnItemTouchListener(listener);

                    // Set again after every response, on whichever adapter is current.
                    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            // Waits delayMillis (1000 ms) before deciding whether to load more.
                            mRecycleviewLv.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    if (mCurrentCounter >= TOTAL_COUNTER) {

                                        adapter.loadMoreEnd(mLoadMoreEndGone);//true is gone,false is visible
                                    } else {
                                        if (isErr) {
                                            isShowDialog = false;
                                            // Page is now above 1, so beginRequest's response is
                                            // appended.
                                            page = page + 1;
                                            beginRequest();
                                            // Runs right after the request starts, before its
                                            // response arrives.
                                            adapter.loadMoreComplete();

                                        } else {
                                            isErr = true;
                                            Toast.makeText(GongGaoListActivity.this, "网络错误！", Toast.LENGTH_LONG).show();
                                            adapter.loadMoreFail();
                                        }

                                    }
                                }
                            }, delayMillis);
                        }
                    });


                }
                // Runs even when personalData is null, so the dialog never stays up after a
                // response.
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
                if (page > 1) {
                    page--;
                    isErr = false;
                }
            }
        });


    }


    /**
     * Stores the clicked index for onResume and passes the notice's sysid to the detail screen as
     * "ggID".
     */
    com.chad.library.adapter.base.listener.OnItemClickListener listener = new com.chad.library.adapter.base.listener.OnItemClickListener() {
        @Override
        public void onSimpleItemClick(final BaseQuickAdapter baseQuickAdapter, final View view, final int i) {
            position = i;
            Bundle bundle = new Bundle();
            bundle.putString("ggID", mDataList.get(i).getSysid());
            startActivity(GongGaoDetailsActivity.class, bundle);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // On return from the detail screen, marks the opened notice read locally and redraws only
        // that row.
        if(adapter!=null && position != -1){
            mDataList.get(position).setYdwd(1);
            adapter.notifyItemChanged(position);
        }
    }
}
