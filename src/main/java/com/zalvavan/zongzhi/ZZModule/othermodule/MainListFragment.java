/*
 * Shows a paged list of articles for one article class, fetched ten at a time over HTTP and opened
 * in ArticleInfoActivity when tapped. onCreateView binds the views, resets paging to page 1 and
 * calls beginRequest. Each successful response either replaces the list (page 1) or appends to it,
 * then re-arms the adapter's load-more listener. After a one-second delay that listener raises
 * page and calls beginRequest again, until the loaded count reaches the server's total. page,
 * mCurrentCounter, TOTAL_COUNTER, mDataList and adapter are shared by all these callbacks, and a
 * failed later page rolls page back so the next load-more retries it.
 */
package com.zalvavan.zongzhi.ZZModule.othermodule;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.fragment.CommonFragment;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.domain.ArticleListBean;
import com.zalvavan.zongzhi.packageModule.ui.activity.ArticleInfoActivity;

import java.util.HashMap;
import java.util.List;

public class MainListFragment extends CommonFragment {


    /**
     * These three views are assigned by MainListFragment_ViewBinding when ButterKnife.bind runs in
     * onCreateView and set back to null on unbind, so they are only usable between onCreateView
     * and onDestroyView.
     */
    LinearLayout mImgNodata;
    SwipeRefreshLayout mSwipeLayout;
    RecyclerView mRecycleviewLv;
    // 当前缓存的数量
    private int mCurrentCounter = 0;
    // 一共存在的数量
    private int TOTAL_COUNTER = 0;
    private boolean isErr = true;
    /**
     * Wait in milliseconds after a load-more trigger before the code decides whether to fetch the
     * next page, end the list or show a failure.
     */
    private final int delayMillis = 1000;
    boolean isShowDialog = true;
    private final boolean mLoadMoreEndGone = false;

    /**
     * page is 1-based and is sent as the "page" parameter. It goes up only in the load-more
     * callback, down only in onFailed, and onCreateView resets it to 1.
     */
    public int page = 1;
    public int pageSize = 10;

    String search="";

    /**
     * The list handed to the adapter on page 1. Later pages are appended to this same list, and
     * item clicks look up the tapped article in it by position.
     */
    List<ArticleListBean.DataBean> mDataList;
    MyQuickAdapter adapter,adapter2;
    private String title="";//页面标题（从上一步传过来的）
    private String titleid="";
    Unbinder unbinder;

    /**
     * titleid is kept on the instance and later sent as parentArticleClassId on every request this
     * fragment makes.
     */
    public static MainListFragment getInstance(String title,String titleid){
        MainListFragment baseListFragment = new MainListFragment();
        baseListFragment.title = title;
        baseListFragment.titleid = titleid;
        System.out.println(titleid+"------------------传至");
        return baseListFragment;
    }

    /**
     * Read from ProjectNameApp in onCreateView. beginRequest calls getId on it, so it must be
     * non-null before the first request.
     */
    Staff mStaff;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {

            if (mRecycleviewLv != null) {
                FinalOkGo finalOkGo = this.finalOkGo;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.zz_other_liebiao, container, false);
        unbinder= ButterKnife.bind(this, view);
        mStaff = ProjectNameApp.getInstance().getStaff();
        mRecycleviewLv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeLayout.setRefreshing(false);
        // Swipe-to-refresh is switched off, so the list grows only through load-more and never
        // reloads page 1 by pulling.
        mSwipeLayout.setEnabled(false);
        // Paging state is reset so a recreated view starts again from the first page instead of
        // continuing from an old page number.
        page = 1;
        mCurrentCounter = 0;
        TOTAL_COUNTER = 0;
        beginRequest();
        return view;
    }


    /**
     * Sends a GET with the class id, current page, page size and staff id. The response callback
     * updates shared state only if page still equals the page this call asked for.
     */
    private void beginRequest() {
        System.out.println(titleid+"------------------传至接口=="+page);
        HashMap hashMap = new HashMap();
        hashMap.put("parentArticleClassId", titleid);
        hashMap.put("page", page);
        // The page number is captured here so the callbacks can tell stale replies apart. For
        // example, if page 3 is in flight and the view is recreated, page drops back to 1 and the
        // late page-3 reply is dropped at the check below.
        final int requestPage = page;
        hashMap.put("pageSize", pageSize);
        hashMap.put("clientStaffId", mStaff.getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/cms/append/getArticle")
                .setParams(hashMap)
                .build();
        finalOkGo.request(okBase, new Callback<ArticleListBean>() {
            @Override
            public void onSuccess(ArticleListBean t) {
                if (requestPage != page) {
                    return;
                }
                // An empty first page shows the no-data view; otherwise a null or empty data list
                // leaves the current list, adapter and views as they are.
                if (t.getData() != null && (!t.getData().isEmpty() || page == 1)) {
                    // Page 1 replaces the list, takes the server's total and builds a new adapter;
                    // later pages only append and recount.
                    if (page == 1) {
                        mDataList = t.getData();
                        mCurrentCounter = mDataList.size();
                        TOTAL_COUNTER = t.getTotal();
                        if (mDataList == null || mDataList.size() == 0) {
                            mImgNodata.setVisibility(View.VISIBLE);
                            mSwipeLayout.setVisibility(View.GONE);
                        } else {
                            mImgNodata.setVisibility(View.GONE);
                            mSwipeLayout.setVisibility(View.VISIBLE);
                        }
                        // Each row shows the title and issue time. A non-empty thumbnail name is
                        // appended to the preview-image path and loaded with the same image as
                        // placeholder and error fallback; an empty one loads that image directly.
                        // Glide gets the application context, so the load is tied to the app's
                        // lifecycle rather than the fragment's.
                        adapter = new MyQuickAdapter<ArticleListBean.DataBean>(R.layout.zz_list_fragment_item, mDataList) {
                            @Override
                            public void convert(BaseViewHolder recyclerHolder, ArticleListBean.DataBean item) {
                                recyclerHolder.setText(R.id.contentview, item.getTitle());
                                recyclerHolder.setText(R.id.timeview, item.getIssueTime());
                                ImageView mImg = (ImageView)recyclerHolder.getView(R.id.img_bg);
                                if (!TextUtils.isEmpty(item.getThumbnail())) {
                                    String img = "https://203.0.113.10:1443/rest/upload/previewImg/"+item.getThumbnail();
                                    RequestOptions requestOptions = new RequestOptions();
                                    requestOptions.placeholder(R.mipmap.zz_msg1_img);
                                    requestOptions.error(R.mipmap.zz_msg1_img);
                                    Glide.with(getActivity().getApplication().getApplicationContext()).load(img).apply(requestOptions).into(mImg);
                                } else {
                                    Glide.with(getActivity().getApplication().getApplicationContext()).load(R.mipmap.zz_msg1_img).into(mImg);
                                }
                            }
                        };
                        mRecycleviewLv.setAdapter(adapter);
                    } else {
                        // mCurrentCounter follows the full list size, so after pages of 10 and 10
                        // it is 20, and that is what is compared with TOTAL_COUNTER.
                        mDataList.addAll(t.getData());
                        mCurrentCounter = mDataList.size();
                    }

                    // Ends the load-more footer's loading state. notifyDataSetChanged is needed
                    // because mDataList was changed after the adapter was given it.
                    adapter.loadMoreComplete();
                    adapter.notifyDataSetChanged();
                    // The listener is removed before being added again; without this, each
                    // successful page would stack another copy and one tap would open the article
                    // screen several times.
                    mRecycleviewLv.removeOnItemTouchListener(listener);
                    mRecycleviewLv.addOnItemTouchListener(listener);
                    // Load-more is only armed once at least pageSize items are loaded. For
                    // example, a first page of 7 items never gets a load-more listener.
                    if (mCurrentCounter >= pageSize) {
                    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            mSwipeLayout.setEnabled(false);
                            mRecycleviewLv.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Stops when everything the server counted is loaded. With a
                                    // total of 23, loaded counts of 10 and 20 trigger pages 2 and
                                    // 3, and at 23 the footer switches to its end state.
                                    if (mCurrentCounter >= TOTAL_COUNTER) {
                                        adapter.loadMoreEnd(false);
                                    } else {
                                        // When isErr is true, the next page is requested.
                                        // Otherwise isErr is set back to true, a network-error
                                        // toast is shown and the footer is marked failed, so the
                                        // next trigger tries again.
                                        if (isErr) {
                                            isShowDialog = false;
                                            page++;
                                            beginRequest();
                                        } else {
                                            isErr = true;
                                            Toast.makeText(getActivity(), "网络错误！", 1).show();
                                            adapter.loadMoreFail();
                                        }
                                    }
                                }
                            }, delayMillis);
                        }
                    });

                    }
                }

            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // Only a later page that is still current is rolled back. If page 2 fails, page
                // returns to 1 and the footer shows failure, so the next load-more asks for page 2
                // again. A failed first page leaves the views as they are.
                if (requestPage > 1 && requestPage == page) {
                    page--;
                    adapter.loadMoreFail();
                }
            }
        });

    }

    OnItemClickListener listener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, final View view, final int i) {
            // Rapid repeat taps are ignored by NoFastClickUtils, which keeps one tap from opening
            // the article screen more than once.
            if (NoFastClickUtils.isFastClick()) return;
            Bundle bundle = new Bundle();
            // The position is used directly as an index into mDataList, which works because the
            // adapter's rows are exactly that list. The image URL is built the same way as in the
            // row binding.
            bundle.putString("articleId", mDataList.get(i).getId());
            bundle.putString("title", mDataList.get(i).getTitle());
            bundle.putString("content", mDataList.get(i).getContent());
            bundle.putString("imgurl", "https://203.0.113.10:1443/rest/upload/previewImg/"+mDataList.get(i).getThumbnail());
            bundle.putString("name", "文章详情");
            startActivity(ArticleInfoActivity.class, bundle);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. The binding throws IllegalStateException if it is unbound
        // a second time.
        unbinder.unbind();
    }

}
