/*
 * Shows a paged list of articles under the article class id passed in the intent, and opens an
 * article's detail on tap. onResume and pull-to-refresh reset to page 1 and call beginRequest.
 * Each first-page reply builds a fresh adapter over the returned list, and later pages are
 * appended through the adapter's load-more callback. The load-more path waits `delayMillis`, stops
 * once the loaded count reaches the server total, and otherwise requests the next page. A failed
 * later page moves `page` back one and sets `isErr` to false, so the next load-more attempt shows
 * a toast and marks the load as failed instead of requesting.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.domain.PolicyPropagandaBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 列表界面.
 */
public class WHLYActivity extends CommonWithToolbarActivity {

    /**
     * Intent extra keys: the toolbar title, the article class id used as parentArticleClassId, and
     * a unit id passed on to the screens opened from here.
     */
    public static final String PARAMS_TITLE = "Title";
    public static final String PARAMS_ID = "Id";
    public static final String PARAMS_UNIT_ID = "UnitId";

    /**
     * Shown only to normal staff; for everyone else the banner is shown instead.
     */
    ImageView recordView;
    View bannerView;

    RecyclerView mRecycleviewLv;
    SmartRefreshLayout mRefreshLayout;
    LinearLayout mImgNodata;

    MyQuickAdapter<PolicyPropagandaBean.DataBean> adapter;
    /**
     * Total from the latest first-page reply; load-more ends once mCurrentCounter reaches it.
     */
    private static int TOTAL_COUNTER;
    private int mCurrentCounter = 0;

    /**
     * False only after a later page failed; the next load-more run sees it, resets it to true, and
     * reports the failure instead of requesting.
     */
    private boolean isErr = true;
    private final int delayMillis = 1000;

    boolean isShowDialog = true;

    /**
     * Passed to loadMoreEnd when every row is loaded.
     */
    private final boolean mLoadMoreEndGone = false;

    public int page = 1;
    int position = -1;
    public int pageSize = 10;

    /**
     * Replaced rather than cleared; after a first-page reply it is the list returned by the server
     * and is shared with the new adapter.
     */
    List<PolicyPropagandaBean.DataBean> mDataList = new ArrayList<>();

    /**
     * title.
     */
    private String title;
    /**
     * id.
     */
    private String id;

    private String unitId;
    /**
     * True until the first successful reply, and only while it is true does a request show the
     * progress dialog.
     */
    private Boolean flag;

    Staff mStaff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whly);
        ButterKnife.bind(this);

        mStaff =  ProjectNameApp.getInstance().getStaff();
        title = getIntent().getStringExtra(PARAMS_TITLE);
        // With no title extra, a fixed default title is used and is also passed on to the detail
        // screen.
        if (TextUtils.isEmpty(title)) {
            title = "政策宣传";
        }
        setCenterText(title);
        id = getIntent().getStringExtra(PARAMS_ID);
        unitId = getIntent().getStringExtra(PARAMS_UNIT_ID);
        flag = true;
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 重新获取列表数据
        mDataList = new ArrayList<>();
        page = 1;
        beginRequest(id);
    }

    private void init() {
        Staff staff = ProjectNameApp.getInstance().getStaff();
        if (staff.isNormalStaff()) {
            recordView.setVisibility(View.VISIBLE);
            bannerView.setVisibility(View.GONE);
        } else {
            recordView.setVisibility(View.GONE);
            bannerView.setVisibility(View.VISIBLE);
        }
        initReccylerView();
    }

    /**
     * 初始化reccylerView.
     */
    private void initReccylerView() {
       mRecycleviewLv.setLayoutManager(new LinearLayoutManager(this));
       mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
          @Override
           public void onRefresh(RefreshLayout refreshlayout) {
               // Same reset as onResume; the old adapter still holds its own list, so notifying it
               // only redraws the previous rows until the reply arrives.
               mDataList = new ArrayList<>();
               page = 1;
               beginRequest(WHLYActivity.this.id);
               if (adapter != null) {
                   adapter.notifyDataSetChanged();
               }
          }
       });
    }

    private void beginRequest(String id) {
        // The page this request is for, compared with `page` in the callbacks to ignore a reply
        // whose page is no longer current.
        final int requestPage = page;
        if (flag) {
            pd.show();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("page", String.valueOf(page));
        params.put("parentArticleClassId", id);
        params.put("clientStaffId", mStaff.getId());

        OkBase request = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.1:1443/rest/cms/append/getArticle")
                .setParams(params)
                .build();

        finalOkGo.request(request, new com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback<PolicyPropagandaBean>() {
            @Override
            public void onSuccess(final PolicyPropagandaBean responseBean) {
                flag = false;
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                // Ends the pull-to-refresh indicator whichever request this was.
                mRefreshLayout.finishRefresh(1);

                if (responseBean != null) {

                    // A page-1 reply is applied whenever it arrives, while a later page is applied
                    // only if `page` has not moved since the request.
                    if (requestPage == 1) {
                        mDataList = responseBean.getData();
                        // A missing data list is treated as empty, so the empty view shows instead
                        // of the list.
                        if (mDataList == null) {
                            mDataList = new ArrayList<>();
                        }
                        mCurrentCounter = mDataList.size();
                        TOTAL_COUNTER = responseBean.getTotal();

                        if (null == mDataList || mDataList.size() == 0) {
                            mImgNodata.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        } else {
                            mImgNodata.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                        }


                        // A new adapter is built on every first-page reply, bound directly to the
                        // returned list.
                        adapter = new MyQuickAdapter<PolicyPropagandaBean.DataBean>(R.layout.item_whly_list, mDataList) {
                            @Override
                            public void convert(final BaseViewHolder holder, final PolicyPropagandaBean.DataBean resultBean) {

                                ImageView imgBg = holder.getView(R.id.img_bg);
                                // The unread marker shows only when the Wdbj value is exactly "0".
                                holder.setVisible(R.id.is_read, "0".equals(resultBean.getWdbj()));
                                String imgPath = "https://203.0.113.1:1443/rest/upload/previewImg/"+ resultBean.getThumbnail();
                                RequestOptions options = new RequestOptions();
                                options.placeholder(R.mipmap.zz_msg1_img);
                                options.error(R.mipmap.zz_msg1_img);
                                Glide.with(getApplication().getApplicationContext())
                                        .load(imgPath)
                                        .apply(options)
                                        .into(imgBg);
                                holder.setText(R.id.notic_title, resultBean.getTitle());
                                holder.setText(R.id.timeview, resultBean.getIssueTime());
                                // Registering the row layout as a child view makes taps reach
                                // onItemChildClick below.
                                holder.addOnClickListener(R.id.ll_whly_item);

                            }
                        };

                        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                Intent intent = new Intent(WHLYActivity.this, ZCXCDetailsActivity.class);

                                // The adapter's own data is read, so position indexes the row
                                // that was tapped.
                                PolicyPropagandaBean.DataBean dataBean = (PolicyPropagandaBean.DataBean) adapter.getItem(position);

                                intent.putExtra("id", dataBean.getId());
                                intent.putExtra("Title", title);
                                intent.putExtra("date", dataBean.getIssueTime());
                                intent.putExtra("UnitId", unitId);
                                startActivity(intent);
                            }
                        });

                        mRecycleviewLv.setAdapter(adapter);

                    } else if (requestPage == page) {
                        // Appends the next page to mDataList and recounts, then loadMoreComplete
                        // lets the adapter ask for another page.
                        mDataList.addAll(responseBean.getData());
                        mCurrentCounter = mDataList.size();
                        adapter.loadMoreComplete();
                    }

                    adapter.notifyDataSetChanged();

                    // The listener is set again after every successful reply on the current
                    // adapter.
                    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            mRecycleviewLv.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // E.g. total 25 with pageSize 10: after pages 1 to 3 the count
                                    // is 25 >= 25, so loading ends; after page 2 it is 20 and page
                                    // 3 is requested.
                                    if (mCurrentCounter >= TOTAL_COUNTER) {
                                        //数据全部加载完毕
                                        adapter.loadMoreEnd(mLoadMoreEndGone);
                                    } else {
                                        if (isErr) {
                                            //成功获取更多数据
                                            isShowDialog = false;
                                            // page is advanced before the request.
                                            // loadMoreComplete is called when the response
                                            // arrives.
                                            page++;
                                            beginRequest(WHLYActivity.this.id);
                                        } else {
                                            //获取更多数据失败
                                            isErr = true;
                                            Toast.makeText(WHLYActivity.this, "网络错误！", Toast.LENGTH_LONG).show();
                                            adapter.loadMoreFail();
                                        }
                                    }
                                }
                            }, delayMillis);
                        }
                    });

                    if (pd != null && pd.isShowing()){
                        pd.dismiss();
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                mRefreshLayout.finishRefresh(1);

                if (pd != null && pd.isShowing()){
                    pd.dismiss();
                }
                // Only a current later page rolls back; e.g. a failed page 3 sets page to 2 and
                // isErr to false, and loadMoreComplete lets the next scroll run the load-more
                // callback, which then reports the error.
                if (requestPage > 1 && requestPage == page && adapter != null) {
                    page--;
                    isErr = false;
                    adapter.loadMoreComplete();
                }
            }
        });
    }

    /**
     * Opens the record screen in Mode 0 with the unit id and closes this list.
     */
    public void onRecordClick() {
        Intent intent = new Intent(this, PropagandaRecordActivity.class);
        intent.putExtra("UnitId",unitId);

        intent.putExtra("Mode", 0);
        startActivity(intent);
        finish();
    }
}
