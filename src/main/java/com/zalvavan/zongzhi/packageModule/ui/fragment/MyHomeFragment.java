package com.zalvavan.zongzhi.packageModule.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dvp.base.adapter.listviewadapter.BaseAdapterHelper;
import com.dvp.base.adapter.listviewadapter.QuickAdapter;
import com.dvp.base.view.NestedListView;
import com.superluo.textbannerlibrary.ITextBannerItemClickListener;
import com.superluo.textbannerlibrary.TextBannerView;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.ShangBaoListActivity;
import com.zalvavan.zongzhi.ZZModule.usermodule.ui.ui.AboutUsActivity;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.ui.fragment.CommonFragment;
import com.zalvavan.zongzhi.main.domain.BannerResponseBean;
import com.zalvavan.zongzhi.main.domain.HomeGridViewBean;
import com.zalvavan.zongzhi.main.domain.PositionBean;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.main.domain.ToDoEventBean;
import com.zalvavan.zongzhi.main.ui.view.GridSpacingItemDecoration;
import com.zalvavan.zongzhi.main.util.MyRecycleView;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.domain.ArticleListBean;
import com.zalvavan.zongzhi.packageModule.domain.LanMuListBean;
import com.zalvavan.zongzhi.packageModule.domain.MainRecyleViewBean;
import com.zalvavan.zongzhi.packageModule.ui.activity.ArticleInfoActivity;
import com.zalvavan.zongzhi.packageModule.util.GlideImageLoader;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.LivelihoodListActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.LocationPunchActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.MessageListActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.MssqListActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.NoActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.NotificationActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.NotificationDetailsActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.PunchClockHistoryActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.SBLBActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.SJSBActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.TemporaryMissionActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.TemporaryTaskActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.TrainListActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.TroublePatrolListActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.WeeklyRecordCheckListActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.WeeklyRecordListActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.XXCJActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.ZCXCActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.ZcxcListActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.fanzha.FanZanListActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.fanzha.domain.FanZhaEvent;
import com.zalvavan.zongzhi.qinshuiModule.ui.fragment.domain.NotificationBean;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the OnBannerListener for mBanner, so image taps arrive in OnBannerClick. The
 * navigation callback declines every item.
 */
public class MyHomeFragment extends CommonFragment implements NavigationView.OnNavigationItemSelectedListener, OnBannerListener {
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.recyclerView)
    MyRecycleView mRecyclerView;
    List<ArticleListBean.DataBean> mDataList = new ArrayList<>();
    @BindView(R.id.grid_columns)
    MyRecycleView mGridView;
    @BindView(R.id.tv_banner)
    TextBannerView mTvBanner;
    @BindView(R.id.message)
    View mMessageView;
    @BindView(R.id.message_unread)
    View mMessageUnreadView;
    /**
     * Section adapter created in initRecyView; initLanMu refreshes it after replacing
     * listLiuChengBean.
     */
    private MyQuickAdapter adapter;
    /**
     * Backing list shared with the section adapter. It is cleared and refilled in place, never
     * reassigned, so the adapter always sees the current data.
     */
    private final List<MainRecyleViewBean> listLiuChengBean = new ArrayList<>();
    /**
     * Article categories from the latest successful category request. Section titles are read from
     * it by row index, so row i is labelled with category i.
     */
    final List<LanMuListBean.DataBean> lmBeanData = new ArrayList<>();
    /**
     * Notice titles handed to mTvBanner. They are kept in the same order as notifyList, so a
     * ticker position can be used as an index into notifyList.
     */
    private final List<String> texts = new ArrayList<>();
    /**
     * Notices behind the ticker. This is replaced with each non-empty response so that ticker
     * clicks resolve against the titles currently shown.
     */
    private List<NotificationBean.DataBean> notifyList = new ArrayList<>();
    private int mNum = 0;
    /**
     * Badge count for the last normal-staff tile, taken from the latest FanZhaEvent.
     */
    private int num2 = 0;
    /**
     * Backing list of the grid adapter. Event handlers refill it in place rather than replacing
     * it.
     */
    private List<HomeGridViewBean> mMenuGridData = new ArrayList<>();
    private MenuGridAdapter mMenuGridAdapter;
    /**
     * Server banner entries; null until getBannerData succeeds. Banner image positions index into
     * it, because the images are built from it in the same order.
     */
    private List<BannerResponseBean.BannerBean> mBannerList;


    /**
     * Creates a fragment with no arguments; all state is loaded later in onCreateView.
     */
    public static MyHomeFragment getInstance() {
        MyHomeFragment fragment = new MyHomeFragment();
        return fragment;
    }

    /**
     * Current staff, captured once per view creation. getBanner, getMenuGridData and the request
     * parameters read it, so it must be set before init() runs.
     */
    private Staff staff;
    private Unbinder unbinder;

    /**
     * The order matters here: registration happens before init(). A sticky event delivered during
     * register() therefore finds mMenuGridAdapter still null, only stores its count, and
     * initColumnGrid then picks that count up through getMenuGridData.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        staff = ProjectNameApp.getInstance().getStaff();
        // This guard prevents a second registration when the view is recreated while the fragment
        // instance is still registered, which EventBus would otherwise reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        clearImageMemoryCache(getContext());
        init();
        return view;
    }

    /**
     * Sets up the local content first (placeholder banner, category request, grid) and then defers
     * the banner and data refresh to the main thread's next idle moment.
     */
    private void init() {
        initBanner();
        initData();
        initColumnGrid();

        // Only normal staff get the message entry. The unread dot starts hidden for everyone and
        // is toggled later through setUnReadMessage.
        if (ProjectNameApp.getInstance().getStaff().isNormalStaff()) {
            mMessageView.setVisibility(View.VISIBLE);
            mMessageUnreadView.setVisibility(View.GONE);
        } else {
            mMessageView.setVisibility(View.GONE);
            mMessageUnreadView.setVisibility(View.GONE);
        }
        // A ticker tap opens the detail screen for the notice at the same index in notifyList,
        // using that notice's id.
        mTvBanner.setItemOnClickListener(new ITextBannerItemClickListener() {
            @Override
            public void onItemClick(String data, int position) {//4、监听文字点击，可以领取当前的position，或者当前文字
                NotificationDetailsActivity.startActivity(getContext(),notifyList.get(position).getSysid(),"公告详情","https://203.0.113.10:1443/rest/tzgg/getDetailById");

            }
        });
        mDataList = new ArrayList<>();
        initRecyView();
        // Registers a one-shot idle handler, so getBannerData and a second initData run after the
        // current main-thread work has drained.
        initIdleRequest();
    }

    /**
     * Starts two independent requests: the category list, which chains into initLanMu for the
     * article sections, and the first notice page for the ticker. Each success or failure path
     * dismisses pd if it is showing, so whichever finishes first closes the dialog.
     */
    private void initData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("siteId", "ff8081815d18f8af015d2b9e847e000f");
        params.put("type", "1");
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/cms/append/getArticleClass")
                .setParams(params).build();
        finalOkGo.request(okBase, new Callback<LanMuListBean>() {
            @Override
            public void onSuccess(LanMuListBean lmBean) {
                // An empty or missing category list leaves both lmBeanData and the sections
                // untouched. This also guarantees that initLanMu always receives at least one id.
                if (lmBean.getData() != null && !lmBean.getData().isEmpty()) {
                    lmBeanData.clear();
                    lmBeanData.addAll(lmBean.getData());
                    initLanMu(lmBeanData);
                }
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }

            }
        });

        // Requests page 1 with a page size of 3 for the current staff, so the ticker shows up to
        // three notice titles.
        HashMap<String, Object> params1 = new HashMap<>();
        params1.put("page", 1);
        params1.put("pageSize", 3);
        params1.put("climecode", staff.getClimecode());
        params1.put("staffid", staff.getId());
        OkBase okBase1 = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/tzgg/list_tongzh")
                .setParams(params1).build();
        finalOkGo.request(okBase1, new Callback<NotificationBean>() {
            @Override
            public void onSuccess(NotificationBean b) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if (b != null) {
                    // A null or empty response keeps the previous titles and the previous
                    // notifyList, so the ticker and its click targets stay aligned.
                    if (b.getData() != null && b.getData().size() > 0) {
                        texts.clear();
                        notifyList = b.getData();
                        for (int i = 0; i < notifyList.size(); i++) {
                            texts.add(b.getData().get(i).getBiaot());
                        }
                        mTvBanner.setDatas(texts);
                    }
                }

            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });


    }

    /**
     * Starts the banner with the single local drawable chosen by getBanner. getBannerData later
     * replaces it through update() once server images arrive.
     */
    private void initBanner() {
        //设置banner样式
        mBanner.setImages(getBanner())
                .setImageLoader(new GlideImageLoader())
                .setOnBannerListener(this)
                .setBannerAnimation(Transformer.Default)
                .start();
    }


    /**
     * Copies the role-based tiles into mMenuGridData and shows them in four columns. If the role
     * produced no tiles, the grid is hidden and mMenuGridAdapter stays null, which makes setUnRead
     * and the event handlers do nothing.
     */
    private void initColumnGrid() {


        List<HomeGridViewBean> gridViewBeen = getMenuGridData();
        mMenuGridData.addAll(gridViewBeen);
        if (mMenuGridData.size() > 0) {
            mMenuGridAdapter = new MenuGridAdapter(mMenuGridData);
            mGridView.setAdapter(mMenuGridAdapter);
            mGridView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            // Converts 10dp to pixels for the grid spacing. For example, at a display density of
            // 2.0 this gives 20 pixels.
            int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    10f, getResources().getDisplayMetrics());
            GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(4, 0, px, false);
            mGridView.addItemDecoration(gridSpacingItemDecoration);
            mGridView.addOnItemTouchListener(new MenuGridItemClickListener());
        } else {
            mGridView.setVisibility(View.GONE);
        }

    }

    /**
     * Each row of the vertical list is one category section containing a nested list of that
     * category's articles. Nested scrolling is turned off so the outer page handles scrolling.
     */
    private void initRecyView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setNestedScrollingEnabled(false);//禁止滑动
        mRecyclerView.setHasFixedSize(true);
        adapter = new MyQuickAdapter<MainRecyleViewBean>(R.layout.main_recyleview_item, listLiuChengBean) {
            @Override
            protected void convert(final BaseViewHolder baseViewHolder, final MainRecyleViewBean viewPagerBean) {
                super.convert(baseViewHolder, viewPagerBean);
                TextView title = baseViewHolder.getView(R.id.title);
                TextView tv_more = baseViewHolder.getView(R.id.tv_more);
                LinearLayout layout = baseViewHolder.getView(R.id.layout);
                NestedListView childRecyleView = baseViewHolder.getView(R.id.childrecyleview);
                // A section with no articles hides its whole layout. The title is only set when
                // categories are loaded, and it is taken from lmBeanData at this row's position.
                if (viewPagerBean.getData().size() == 0) {
                    layout.setVisibility(View.GONE);
                } else {
                    layout.setVisibility(View.VISIBLE);
                    if (lmBeanData != null && lmBeanData.size() > 0) {
                        title.setText(lmBeanData.get(baseViewHolder.getLayoutPosition()).getName());
                    }
                }
                tv_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), XinWenActivity.class);
                        // The more button passes the row position as positionid, so the opened
                        // screen receives the category index rather than a category id.
                        intent.putExtra("positionid", baseViewHolder.getLayoutPosition());
                        startActivity(intent);
                    }
                });
                // The inner list is rebuilt on every bind, with its adapter created over this
                // section's own article list.
                childRecyleView.setAdapter(new QuickAdapter<MainRecyleViewBean.DataBean>(getContext(), R.layout.zz_list_fragment_item, viewPagerBean.getData()) {

                    @Override
                    protected void convert(BaseAdapterHelper listviewHolder, MainRecyleViewBean.DataBean resultBean) {
                        listviewHolder.setText(R.id.contentview, resultBean.getTitle());
                        listviewHolder.setText(R.id.timeview, resultBean.getIssueTime());
                        ImageView image = listviewHolder.getView(R.id.img_bg);
                        String imgPath = resultBean.getThumbnail();
                        if (!TextUtils.isEmpty(imgPath)) {
                            String imgUrl = "https://203.0.113.10:1443/rest/upload/previewImg/" + imgPath;
                            RequestOptions options = new RequestOptions();
                            options.placeholder(R.mipmap.zz_msg1_img);//图片加载出来前，显示的图片
                            options.error(R.mipmap.zz_msg1_img);//图片加载失败后，显示的图片
                            // Thumbnails load with the application context, so they are not tied
                            // to the activity lifecycle. Articles without a thumbnail show the
                            // local default image directly, while failed loads fall back to the
                            // same image through error().
                            Glide.with(getActivity().getApplication().getApplicationContext()).load(imgUrl).apply(options).into(image);
                        } else {
                            Glide.with(getActivity().getApplication().getApplicationContext()).load(R.mipmap.zz_msg1_img).into(image);
                        }
                    }
                });
                childRecyleView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Repeated taps within NoFastClickUtils' window are dropped, so a double
                        // tap does not open two detail screens. The bundle carries the article id,
                        // title, content and the full preview URL built from the thumbnail name.
                        if (!NoFastClickUtils.isFastClick()) {
                            Bundle data = new Bundle();
                            data.putString("articleId", viewPagerBean.getData().get(position).getId());
                            data.putString("title", viewPagerBean.getData().get(position).getTitle());
                            data.putString("content", viewPagerBean.getData().get(position).getContent());
                            data.putString("imgurl", "https://203.0.113.10:1443/rest/upload/previewImg/" + viewPagerBean.getData().get(position).getThumbnail());
                            data.putString("name", "文章详情");
                            startActivity(ArticleInfoActivity.class, data);
                        }
                    }
                });
            }
        };

        mRecyclerView.setAdapter(adapter);


    }



    /**
     * 清除缓存
     */
    public void clearImageMemoryCache(final Context context) {
        // Glide's clearMemory must run on the main thread, so the call is skipped on any other
        // thread. Any exception is only printed.
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(context).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always returns exactly one drawable. Staff who are not unit staff get the leader image; unit
     * staff get an image chosen by their getDanWLB code, for example "3" selects banner_water.
     */
    private List<Integer> getBanner() {
        List<Integer> imageList = new ArrayList<>();
        if (!staff.isUnitStaff()) {
            imageList.add(R.drawable.banner_leader1);
        } else {
            switch (staff.getDanWLB()) {
                case "2":
                    imageList.add(R.drawable.banner_market);
                    break;
                case "3":
                    imageList.add(R.drawable.banner_water);
                    break;
                case "9":
                    imageList.add(R.drawable.banner_environment);
                    break;
                case "5":
                    imageList.add(R.drawable.banner_health);
                    break;
                case "8":
                    imageList.add(R.drawable.banner_natural);
                    break;
                case "7":
                    imageList.add(R.drawable.banner_medical);
                    break;
                case "4":
                    imageList.add(R.drawable.banner_tax);
                    break;
                case "1":
                    imageList.add(R.drawable.banner_human);
                    break;
                case "6":
                    imageList.add(R.drawable.banner_cultural);
                    break;
                // Any unit code not listed here, or a null code would not reach here since switch
                // on null throws, falls back to the leader image.
                default:
                    imageList.add(R.drawable.banner_leader1);
                    break;
            }
        }

        return imageList;
    }

    /**
     * Fetches server banners for this staff. When there is at least one, the local placeholder is
     * swapped for their image URLs in list order. An empty result keeps the placeholder and leaves
     * clicks inert, because mBannerList is then empty.
     */
    private void getBannerData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", 1);
        params.put("clientStaffId", staff.getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/cms/append/article/banner")
                .setParams(params).build();
        finalOkGo.request(okBase, new Callback<BannerResponseBean>() {
            @Override
            public void onSuccess(BannerResponseBean response) {
                mBannerList = response.getList();
                if (mBannerList != null && mBannerList.size() > 0) {
                    List<String> imageList = new ArrayList<>();
                    for (BannerResponseBean.BannerBean bean : mBannerList) {
                        imageList.add(bean.getImageUrl());
                    }
                    // The images are built in the same order as mBannerList, so a banner position
                    // maps directly to its entry in OnBannerClick.
                    mBanner.update(imageList);
                }
            }
        });
    }

    /**
     * Waits until the main looper has no pending messages before refreshing, so these requests do
     * not compete with the first layout pass.
     */
    private void initIdleRequest() {
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                getBannerData();
                initData();
                // Returning false removes the handler after it has run once.
                return false;
            }
        });
    }

    /**
     * Runs the ticker animation only while the fragment is visible and finalOkGo is set, and stops
     * it otherwise. Both branches tolerate a call before the views are bound.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && finalOkGo != null) {
            if (mTvBanner != null) {
                mTvBanner.startViewAnimator();
            }
        } else {
            if (mTvBanner != null) {
                mTvBanner.stopViewAnimator();
            }
        }
    }

    /**
     * Releases the ButterKnife bindings. The bound views must not be touched after this point.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return false;
    }

    /**
     * Builds one query containing every category id and fetches all sections as raw JSON. For
     * example, ids a and b give "classIdArr=a&classIdArr=b&", and the trailing ampersand is then
     * cut off. The caller guarantees a non-empty list, because an empty one would make substring
     * throw.
     */
    private void initLanMu(final List<LanMuListBean.DataBean> data) {
        String url = "https://203.0.113.10:1443/rest/cms/append/article/newarticlelist?";
        String url1 = "";
        for (int i = 0; i < data.size(); i++) {
            url1 = url1 + "classIdArr" + "=" + data.get(i).getId() + "&";
        }
        url1 = url1.substring(0, url1.length() - 1);
        url = url + url1;
        OkBase okBase = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl(url).build();
        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(String lmBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                listLiuChengBean.clear();
                // The response is parsed as a list of sections, one per requested category, which
                // the adapter labels by index from lmBeanData.
                listLiuChengBean.addAll(GsonUtil.stringToList(lmBean, MainRecyleViewBean.class));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }

            }
        });


    }

    /**
     * Opens the message list from the message entry, which is only visible to normal staff.
     */
    @OnClick(R.id.message)
    public void onMessageClick() {
        MessageListActivity.startActivity(getContext());
    }

    /**
     * Chooses the tiles by role. The checks run in a fixed order and the first match wins, so a
     * staff member matching several roles gets only the first set. If no role matches, the result
     * is empty. mNum and num2 become the badge counts of the tiles that carry one.
     */
    public List<HomeGridViewBean> getMenuGridData() {
        List<HomeGridViewBean> list = new ArrayList<>();
        if (staff.isLeadership()) {
            list.add(new HomeGridViewBean(R.mipmap.home_wdzp, "我的指派"));
            list.add(new HomeGridViewBean(R.mipmap.home_sjdb2, "事件待办", mNum));
            list.add(new HomeGridViewBean(R.mipmap.home_mdjf, "矛盾纠纷"));
            list.add(new HomeGridViewBean(R.mipmap.home_about, "关于APP"));
        } else if (staff.isUnitStaff()) {
            list.add(new HomeGridViewBean(R.mipmap.home_sjdb, "事件待办", mNum));
            list.add(new HomeGridViewBean(R.mipmap.home_xxcj, "信息采集"));
            list.add(new HomeGridViewBean(R.mipmap.home_about, "关于APP"));
        } else if (staff.isUnitNormalStaff() && !staff.isUnitCulturalTravelStaff()) {
            // The first tile for this group appears only when the staff member has a non-empty
            // article class id, so this group shows either three or four tiles.
            if (!TextUtils.isEmpty(staff.getArticleClassid())) {
                list.add(new HomeGridViewBean(R.mipmap.home_policy_promotion, "政策宣传"));
            }
            list.add(new HomeGridViewBean(R.mipmap.home_propaganda_record, "宣传记录"));
            list.add(new HomeGridViewBean(R.mipmap.home_information_collection, "信息采集"));
            list.add(new HomeGridViewBean(R.mipmap.home_livelihood_phone, "热线电话"));
        } else if (staff.isCulturalTravelStaff()) {
            list.add(new HomeGridViewBean(R.mipmap.home_people_services2, "民生服务"));
            list.add(new HomeGridViewBean(R.mipmap.home_punch_history, "打卡记录"));
            list.add(new HomeGridViewBean(R.mipmap.home_notification, "通知公告"));
            list.add(new HomeGridViewBean(R.mipmap.home_livelihood_phone, "民生热线"));
        } else if (staff.isNormalStaff()) {
            list.add(new HomeGridViewBean(R.mipmap.home_information_collection, "信息采集"));
            list.add(new HomeGridViewBean(R.mipmap.home_daily_patrol, "定点巡逻"));
            list.add(new HomeGridViewBean(R.mipmap.home_policy_promotion, "政策宣传"));
            list.add(new HomeGridViewBean(R.mipmap.home_social_supervision, "疫情防控"));
            list.add(new HomeGridViewBean(R.mipmap.home_training, "培训活动"));
            list.add(new HomeGridViewBean(R.mipmap.home_temporary_mission, "专项任务"));
            list.add(new HomeGridViewBean(R.mipmap.home_weekly_record, "工作周报"));
            list.add(new HomeGridViewBean(R.mipmap.home_fanzha_icom, "反诈案件", num2));
        }
        return list;
    }

    /**
     * Forwards a badge count to the grid tile whose label equals tabName. Nothing happens before
     * the grid adapter exists.
     */
    public void setUnRead(String tabName, int unRead) {
        if (mMenuGridAdapter != null) {
            mMenuGridAdapter.setUnreadNum(tabName, unRead);
        }
    }

    /**
     * Shows the unread dot for any positive count and hides it for zero or a negative count.
     */
    public void setUnReadMessage(int messageI) {
        if (messageI > 0) {
            mMessageUnreadView.setVisibility(View.VISIBLE);
        } else {
            mMessageUnreadView.setVisibility(View.GONE);
        }
    }

    /**
     * Only server banners can open an article, and only those marked clickable. Taps on the local
     * placeholder do nothing because mBannerList is still null or empty at that point.
     */
    @Override
    public void OnBannerClick(int position) {
        if (mBannerList != null && !mBannerList.isEmpty()) {
            BannerResponseBean.BannerBean bannerBean = mBannerList.get(position);
            if (bannerBean.isClickable()) {
                Bundle bundle = new Bundle();
                bundle.putString("articleId", bannerBean.getId());
                bundle.putString("title", "");
                bundle.putString("imgurl", "");
                bundle.putString("content", "");
                bundle.putString("name", "文章详情");
                startActivity(ArticleInfoActivity.class, bundle);
            }
        }
    }

    /**
     * Sticky delivery means the latest to-do count arrives as soon as the fragment registers. When
     * the grid is not built yet, the count is stored so initColumnGrid can use it; otherwise the
     * whole tile list is rebuilt so the badge reflects mNum.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPositionEventPostThread(ToDoEventBean evenBus) {
        mNum = evenBus.getNum();
        if (mMenuGridAdapter == null) {
            return;
        }
        mMenuGridData.clear();
        mMenuGridData.addAll(getMenuGridData());
        mMenuGridAdapter.notifyDataSetChanged();
    }

    /**
     * Same flow as the to-do handler, but it stores the count in num2. That value only appears for
     * normal staff, whose tile list includes the badge tile.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FanZhaEvent evenBus) {
        if (evenBus != null) {
            num2 = evenBus.getCount();
            if (mMenuGridAdapter == null) {
                return;
            }
            mMenuGridData.clear();
            mMenuGridData.addAll(getMenuGridData());
            mMenuGridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Grid adapter whose items are matched by their display label. Both the badge updates and the
     * click routing rely on these labels.
     */
    private static class MenuGridAdapter extends MyQuickAdapter<HomeGridViewBean> {

        private MenuGridAdapter(List<HomeGridViewBean> list) {
            super(R.layout.main_gridview_item, list);
        }

        /**
         * Updates the badge of the first tile whose label equals tabName. A null name, a negative
         * count, an unknown label or an unchanged count all leave the grid as it is. Otherwise the
         * item is stored back through setData, which refreshes only that cell.
         */
        private void setUnreadNum(String tabName, int unReadNum) {
            if (tabName == null || unReadNum < 0) {
                return;
            }
            List<HomeGridViewBean> data = getData();
            int targetIndex = -1;
            for (int i = 0, size = data.size(); i < size; i++) {
                if (TextUtils.equals(tabName, data.get(i).getName())) {
                    targetIndex = i;
                    break;
                }
            }
            if (targetIndex == -1) {
                return;
            }
            HomeGridViewBean item = getItem(targetIndex);
            if (item != null && item.getUnReadNum() != unReadNum) {
                item.setUnReadNum(unReadNum);
                setData(targetIndex, item);
            }
        }

        /**
         * Shows the numeric badge only for counts above zero, so a zero count hides it.
         */
        @Override
        protected void convert(BaseViewHolder helper, HomeGridViewBean item) {
            helper.setImageResource(R.id.img, item.getImg());
            helper.setText(R.id.tv_title, item.getName());
            int unReadNum = item.getUnReadNum();
            if (unReadNum > 0) {
                helper.setVisible(R.id.txt_unRead, true);
                helper.setText(R.id.txt_unRead, String.valueOf(unReadNum));
            } else {
                helper.setVisible(R.id.txt_unRead, false);
            }
        }
    }

    /**
     * Routes grid taps by tile label. Several labels also re-check the staff role, so a label
     * shown to a role without a matching branch does nothing.
     */
    private class MenuGridItemClickListener extends OnItemClickListener {

        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (mMenuGridAdapter == null) {
                return;
            }
            HomeGridViewBean item = mMenuGridAdapter.getItem(position);
            if (item == null) {
                return;
            }
            // Reads the staff again from the application at click time, not from the fragment's
            // field captured at creation.
            Staff staff = ProjectNameApp.getInstance().getStaff();
            switch (item.getName()) {
                case "我的指派":
                    Bundle data = new Bundle();
                    data.putString("name", "我的上报");
                    startActivity(ShangBaoListActivity.class, data);
                    break;
                case "矛盾纠纷":
                    Bundle data2 = new Bundle();
                    data2.putString("name", "矛盾纠纷");
                    startActivity(ShangBaoListActivity.class, data2);
                    break;
                // The to-do tile opens the same list with the same extra for unit staff and for
                // leaders; other roles fall through without navigating.
                case "事件待办":
                    if (staff.isUnitStaff()) {
                        Bundle data3 = new Bundle();
                        data3.putString("name", "待办");
                        startActivity(SBLBActivity.class, data3);
                    } else {
                        if (staff.isLeadership()) {
                            Bundle data4 = new Bundle();
                            data4.putString("name", "待办");
                            startActivity(SBLBActivity.class, data4);
                        }
                    }
                    break;
                case "关于APP":
                    startActivity(AboutUsActivity.class);
                    break;
                // The screen opened depends on role: leaders get the temporary task screen, while
                // unit and normal staff get the collection screen.
                case "信息采集":
                    if (staff.isLeadership()) {
                        startActivity(TemporaryTaskActivity.class);
                    } else if (staff.isUnitStaff()) {
                        startActivity(new Intent(getContext(), XXCJActivity.class));
                    } else if (staff.isNormalStaff()) {
                        startActivity(new Intent(getContext(), XXCJActivity.class));
                    }
                    break;
                case "民生服务":
                case "民生诉求":
                    startActivity(new Intent(getContext(), MssqListActivity.class));
                    break;
                case "政策宣传":
                    if (staff.isLeadership()) {
                        startActivity(new Intent(getContext(), ZcxcListActivity.class));
                    } else if (staff.isUnitStaff()) {
                        startActivity(new Intent(getContext(), ZcxcListActivity.class));
                    } else if (staff.isNormalStaff()) {
                        startActivity(new Intent(getContext(), ZCXCActivity.class));
                    }
                    break;
                case "矛盾调处":
                    if (staff.isNormalStaff()) {
                        Intent intent = new Intent(getContext(), SJSBActivity.class);
                        intent.putExtra("EventTypeId", "01");
                        startActivity(intent);
                    }
                    break;
                case "民生热线":
                case "热线电话":
                    startActivity(new Intent(getContext(), LivelihoodListActivity.class));
                    break;
                // Unit staff switch the surrounding screen by posting a PositionBean over EventBus
                // instead of starting an activity. Staff of the role checked next open the
                // notification list directly.
                case "通知公告":
                    if (staff.isUnitStaff()) {
                        EventBus.getDefault().post(new PositionBean("通知通报"));
                    } else if (staff.isCulturalTravelStaff()) {
                        NotificationActivity.startActivity(getContext());
                    }

                    break;
                case "工作周报":
                    if (staff.isLeadership()) {
                        startActivity(WeeklyRecordCheckListActivity.class);
                    } else if (staff.isNormalStaff()) {
                        startActivity(WeeklyRecordListActivity.class);
                    }
                    break;
                case "定点巡逻":
                    if (staff.isNormalStaff()) {
                        LocationPunchActivity.startActivity(getContext());
                    }
                    break;
                case "打卡记录":
                    if (staff.isCulturalTravelStaff()) {
                        startActivity(PunchClockHistoryActivity.class);
                    }
                    break;
                case "专项任务":
                    if (staff.isNormalStaff()) {
                        startActivity(new Intent(getContext(), TemporaryMissionActivity.class));
                    }
                    break;
                case "隐患巡查":
                    if (staff.isUnitStaff() && staff.hasTroublePatrol()) {
                        startActivity(new Intent(getContext(), TroublePatrolListActivity.class));
                    }
                    break;
                case "疫情防控":
                    if (staff.isNormalStaff()) {
                        startActivity(new Intent(getContext(), NoActivity.class));
                    }
                    break;
                case "反诈案件":
                    if (staff.isNormalStaff()) {
                        startActivity(new Intent(getContext(), FanZanListActivity.class));
                    }
                    break;
                case "培训活动":
                    if (staff.isNormalStaff()) {
                        startActivity(new Intent(getContext(), TrainListActivity.class));
                    }
                    break;
            }
        }
    }
}
