/*
 * Home screen with an image banner, a scrolling text banner, a four-entry shortcut grid and a list
 * of article sections. onCreateView binds the views, fills every widget with local content, and
 * defers network work until the main thread's first idle moment. The banner request then swaps in
 * server images. The column request feeds initLanMu, which stores the columns in itemData and
 * fetches their articles into listLiuChengBean. ArticleAdapter reads both lists by the same
 * position, so column names and sections must line up.
 */
package com.zalvavan.zongzhi.packageModule.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.superluo.textbannerlibrary.ITextBannerItemClickListener;
import com.superluo.textbannerlibrary.TextBannerView;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.shijianduban.ShiJianDuBanActivity;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.ui.fragment.CommonFragment;
import com.zalvavan.zongzhi.leadership.ui.activity.JobSupervisionActivity;
import com.zalvavan.zongzhi.leadership.ui.activity.RankingQueryActivity;
import com.zalvavan.zongzhi.leadership.ui.activity.RegionalOverviewActivity;
import com.zalvavan.zongzhi.leadership.ui.activity.StatisticalAnalysisActivity;
import com.zalvavan.zongzhi.main.domain.BannerResponseBean;
import com.zalvavan.zongzhi.main.domain.HomeGridViewBean;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.main.util.MyRecycleView;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.domain.ArticleListBean;
import com.zalvavan.zongzhi.packageModule.domain.LanMuListBean;
import com.zalvavan.zongzhi.packageModule.domain.MainRecyleViewBean;
import com.zalvavan.zongzhi.packageModule.ui.activity.ArticleInfoActivity;
import com.zalvavan.zongzhi.packageModule.util.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LdtHomeFragment extends CommonFragment implements OnBannerListener, ITextBannerItemClickListener {

    private Unbinder unbinder;
    @BindView(R.id.textbanner)
    TextBannerView mTextBanner;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.recyleview)
    MyRecycleView mRecyleview;
    @BindView(R.id.gridview)
    MyRecycleView mGridview;
    /**
     * The sections shown by ArticleAdapter; this list object is handed to the adapter and later
     * cleared and refilled rather than reassigned, so the adapter keeps the same reference.
     */
    List<MainRecyleViewBean> listLiuChengBean = new ArrayList<>();
    List<ArticleListBean.DataBean> mDataList;
    /**
     * Server banner entries; null until getBannerData succeeds, and indexed by banner position in
     * OnBannerClick.
     */
    private List<BannerResponseBean.BannerBean> mBannerList;
    private Staff staff;
    ArticleAdapter adapter;
    /**
     * Column names, one per section in section order; filled by initLanMu and read by
     * ArticleAdapter for titles.
     */
    List<LanMuListBean.DataBean> itemData = new ArrayList<>();




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_ldt, container, false);
        // Binding must happen before init, which uses the bound views; the unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // staff supplies the id sent with the banner request.
        staff = ProjectNameApp.getInstance().getStaff();
        init();
        return view;
    }

    private void init() {
        initBanner();

        // Four columns, so the four shortcuts fill a single row.
        mGridview.setLayoutManager(new GridLayoutManager(getContext(), 4));

        // Local list for the grid, separate from the field of the same name.
        List<HomeGridViewBean> mDataList = new ArrayList<>();
        mDataList.add(new HomeGridViewBean(R.mipmap.honme_regional_overview, "区域概况"));
        mDataList.add(new HomeGridViewBean(R.mipmap.home_statistical_analysis, "统计分析"));
        mDataList.add(new HomeGridViewBean(R.mipmap.home_case_supervise, "事件督办"));
        mDataList.add(new HomeGridViewBean(R.mipmap.home_job_supervision, "工作监管"));
        MyQuickAdapter adapter = new MyQuickAdapter<HomeGridViewBean>(R.layout.main_gridview_item, mDataList) {
            @Override
            protected void convert(BaseViewHolder helper, HomeGridViewBean item) {
                TextView title = helper.getView(R.id.tv_title);
                title.setText(item.getName());
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.main_center_gridview);
                options.error(R.mipmap.main_center_gridview);
                ImageView icon = helper.getView(R.id.img);
                Glide.with(getActivity()).load(item.getImg()).apply(options).into(icon);
            }
        };
        mGridview.setAdapter(adapter);
        // Removing the listener first stops a second init from registering it twice.
        mGridview.removeOnItemTouchListener(listener);
        mGridview.addOnItemTouchListener(listener);

        List<String> mListDatas = new ArrayList<>();
        mListDatas.add("秋风清，秋月明，");
        mListDatas.add("落叶聚还散，寒鸦栖复惊。");
        mListDatas.add("相思相见知何日？此时此夜难为情！");
        mListDatas.add("入我相思门，知我相思苦，");
        mListDatas.add("长相思兮长相忆，短相思兮无穷极，");
        mListDatas.add("早知如此绊人心，何如当初莫相识。");
        mTextBanner.setDatas(mListDatas);
        mTextBanner.setItemOnClickListener(this);

        this.mDataList = new ArrayList<>();
        initView();
        initIdleRequest();
    }


    com.chad.library.adapter.base.listener.OnItemClickListener listener = new com.chad.library.adapter.base.listener.OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
            // Positions follow the order of the grid entries: 0 regional overview, 1 statistical
            // analysis, 2 event supervision, 3 job supervision. Each case ignores taps that come
            // too quickly after the last one.
            switch (i) {
                case 0:
                    // 区域概况
                    if (!NoFastClickUtils.isFastClick()) {
                        Intent intent = new Intent(getActivity(), RegionalOverviewActivity.class);
                        startActivity(intent);
                    }
                    break;
                case 1:
                    // 统计分析
                    if (!NoFastClickUtils.isFastClick()) {
                        StatisticalAnalysisActivity.startActivity(getContext());
                    }
                    break;
                case 2:
                    // 事件督办
                    if (!NoFastClickUtils.isFastClick()) {
                        Intent intents = new Intent(getActivity(), ShiJianDuBanActivity.class);
                        startActivity(intents);
                    }
                    break;
                case 3:
                    // 工作监管
                    if (!NoFastClickUtils.isFastClick()) {
                        JobSupervisionActivity.startActivity(getContext());
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void initView() {
        mRecyleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyleview.setNestedScrollingEnabled(false);
        mRecyleview.setHasFixedSize(true);
        // Built over listLiuChengBean, which starts empty and is filled later by initLanMu.
        adapter = new ArticleAdapter(this, R.layout.main_recyleview_ldt_item, listLiuChengBean);
        mRecyleview.setAdapter(adapter);
    }

    private void initBanner() {
        // Starts with the three local drawables from getBanner; getBannerData later replaces them
        // with server image URLs.
        mBanner.setImages(getBanner())
                .setImageLoader(new GlideImageLoader())
                .setOnBannerListener(this)
                .setBannerAnimation(Transformer.Default)
                .start();
    }

    private void initIdleRequest() {
        // The handler runs once the main queue has no pending messages, so the first layout is not
        // held up by the requests. Returning false removes the handler after that single run.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                getBannerData();
                initRecyView();
                return false;
            }
        });
    }

    private List<Integer> getBanner() {
        List<Integer> list = new ArrayList<Integer>();
        list.add(R.drawable.banner_leader);
        list.add(R.drawable.banner_leader1);
        list.add(R.drawable.banner_leader2);
        return list;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refetches columns and articles each time the fragment becomes visible; the check skips
        // this while the inherited request helper is not yet set.
        if (isVisibleToUser && finalOkGo != null) {
            initRecyView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void OnBannerClick(int position) {
        // Until server banners arrive, the banner shows local images and mBannerList is null, so
        // taps are ignored. After that, position indexes the server list, in the same order as the
        // URLs passed to update.
        if (mBannerList != null && !mBannerList.isEmpty()) {
            BannerResponseBean.BannerBean homeBanner = mBannerList.get(position);
            if (homeBanner.isClickable()) {
                Bundle bundle = new Bundle();
                bundle.putString("articleId", homeBanner.getId());
                // Only the id is known here, so title, image and content are sent empty.
                bundle.putString("title", "");
                bundle.putString("imgurl", "");
                bundle.putString("content", "");
                bundle.putString("name", "文章详情");
                startActivity(ArticleInfoActivity.class, bundle);
            }
        }
    }

    /**
     * Taps on the text banner do nothing.
     */
    @Override
    public void onItemClick(String data, int position) {

    }

    public void onRankingClick() {
        RankingQueryActivity.startActivity(getContext());
    }

    /**
     * Requests banners of type 1 for the current staff member and, when any come back, shows their
     * images in place of the local ones.
     */
    private void getBannerData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", 1);
        params.put("clientStaffId", staff.getId());
        OkBase request = new OkBase.Builder().setRequestType("get").setRequestUrl("https://203.0.113.10:1443/rest/cms/append/article/banner").setParams(params).build();
        finalOkGo.request(request, new Callback<BannerResponseBean>() {
            @Override
            public void onSuccess(BannerResponseBean lmBean) {
                mBannerList = lmBean.getList();
                // A missing or empty list leaves the local images in place.
                if (mBannerList != null && mBannerList.size() > 0) {
                    List<String> list = new ArrayList<String>();
                    for (BannerResponseBean.BannerBean bannerBean : mBannerList) {
                        list.add(bannerBean.getImageUrl());
                    }
                    mBanner.update(list);
                }
            }
        });
    }

    /**
     * Requests the article columns for a fixed site id and type, then hands them to initLanMu.
     */
    private void initRecyView() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("siteId", "ff8081815d18f8af015d2b9e847e000f");
        params.put("type", "1");
        OkBase request = new OkBase.Builder().setRequestType("get").setRequestUrl("https://203.0.113.10:1443/rest/cms/append/getArticleClass").setParams(params).build();
        finalOkGo.request(request, new Callback<LanMuListBean>() {
            @Override
            public void onSuccess(LanMuListBean lmBean) {
                // Columns are loaded only when at least one arrives, which also keeps initLanMu's
                // query string from being empty.
                if (lmBean.getData() != null && !lmBean.getData().isEmpty()) {
                    initLanMu(lmBean.getData());
                }
                // The inherited progress dialog pd is closed whether the request succeeds or
                // fails.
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

    private void initLanMu(final List<LanMuListBean.DataBean> data) {
        // Replaced in place, so ArticleAdapter picks up the new names by position.
        itemData.clear();
        itemData.addAll(data);
        /**
         * 完善计划所要请求某资讯分类下新闻列表的List网址
         */
        String strNews = "";
        // Adds one classIdArr parameter per column; for example, ids a and b give
        // "classIdArr=a&classIdArr=b&".
        for (int i = 0; i < data.size(); i++) {
            strNews += "classIdArr=" + data.get(i).getId() + "&";
        }
        // Dropping the last character removes the trailing "&", giving
        // "classIdArr=a&classIdArr=b". data is never empty here because the only caller checks
        // first. "getForString" returns the raw body, which is parsed below.
        OkBase request = new OkBase.Builder().setRequestType("getForString").setRequestUrl("https://203.0.113.10:1443/rest/cms/append/article/newarticlelist?" + strNews.substring(0, strNews.length() - 1)).build();
        finalOkGo.request(request, new Callback<String>() {
            @Override
            public void onSuccess(String lmBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }

                listLiuChengBean.clear();
                // GsonUtil parses the raw body into sections; notifyDataSetChanged then rebinds
                // every row, including the titles drawn from itemData.
                listLiuChengBean.addAll(GsonUtil.stringToList(lmBean, MainRecyleViewBean.class));
                adapter.notifyDataSetChanged();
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
}
