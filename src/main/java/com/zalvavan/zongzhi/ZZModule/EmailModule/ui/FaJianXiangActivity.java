/*
 * Shows the signed-in staff member's sent mail as a list with a swipe-to-delete menu. initData
 * fetches up to 20 items for the current staff id and switches between the empty placeholder and
 * the list based on the reported total. When the response reports a nonzero page, it hands the
 * data to request, which builds a fresh adapter and binds it. Pull-to-refresh, a successful
 * swipe-delete, and an EventBus SuccessBean whose message is "1" all re-run initData. Tapping a
 * row opens its details, and the toolbar's right text opens the compose screen and closes this
 * one.
 */
package com.zalvavan.zongzhi.ZZModule.EmailModule.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.EmailModule.bean.FajianBean;
import com.zalvavan.zongzhi.ZZModule.EmailModule.bean.SuccessBean;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as the swipe layout's refresh listener, so pulling down re-fetches the first
 * page rather than appending to the list.
 */
public class FaJianXiangActivity extends CommonWithToolbarActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.para_img_nodata)
    RelativeLayout mImgNodata;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView mRecyclerView;
    /**
     * count is sent as pageSize on every fetch, and page is fixed at 1, so only the first 20 items
     * are ever requested.
     */
    private final int count = 20;
    private final int start = 0;
    private final int mStart = 0;
    private final int page = 0x1;
    private int mCurrentCounter = 0;
    private int TOTAL_COUNTER = 0;
    private final boolean isErr = true;
    private List<FajianBean.DataMyMessageBean> datalist;
    private MyQuickAdapter adapter;
    private Staff mStaff;
    private final int delayMillis = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shou_jian_xiang);
        ButterKnife.bind(this);
        setCenterText("已发送");
        setRightText("写邮件");
        // The check keeps the subscriber registered only once, since EventBus throws when the same
        // object is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The staff must be read before initData, because its id becomes the staffid request
        // parameter.
        mStaff = ProjectNameApp.getInstance().getStaff();
        setRightTextClick(new RightTextClickListener(this));
        datalist = new ArrayList<>();
        mSwipeLayout.setOnRefreshListener(this);
        initData();
        // This call only sets the layout manager and swipe menu on the view; the adapter is
        // attached later by request, from the success callback.
        initRecyclerView();
    }

    private void initData() {
        // The progress dialog is shown for every load, refreshes included, and both callbacks
        // dismiss it.
        pd.show();
        datalist = new ArrayList();
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", count);
        params.put("page", page);
        params.put("staffid", mStaff.getId());
        OkBase request1 = new OkBase.Builder().setRequestType("get").setRequestUrl("https://203.0.113.10:1443/rest/email/shoujx/getFaJList").setParams(params).build();
        finalOkGo.request(request1, new Callback<FajianBean>() {
            @Override
            public void onSuccess(FajianBean listBean) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                // A total of 0 hides the swipe layout and shows the placeholder; any other total
                // shows the list again.
                if (listBean.getTotal() == 0) {
                    mImgNodata.setVisibility(View.VISIBLE);
                    mSwipeLayout.setVisibility(View.GONE);
                } else {
                    mImgNodata.setVisibility(View.GONE);
                    mSwipeLayout.setVisibility(View.VISIBLE);
                }
                if (listBean.getData() != null) {
                    pd.dismiss();
                }
                // The pull-to-refresh spinner is stopped whether or not any data came back.
                if (mSwipeLayout != null) {
                    mSwipeLayout.setRefreshing(false);
                }
                // Only a nonzero page replaces datalist and rebuilds the adapter. With page 0, the
                // previous adapter and its rows stay in the view, even if the placeholder is now
                // showing.
                if (listBean.getPage() != 0){
                    datalist = listBean.getData();
                    // The arguments 20 and 0 only set the counter fields; the adapter is built
                    // from datalist.
                    request(20, 0);
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if (mSwipeLayout != null) {
                    mSwipeLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Each call builds a new adapter over the current datalist and replaces the field, so the
     * swipe-delete listener always reads items from the list that is on screen.
     */
    private void request(int count, int start) {
        if (mSwipeLayout != null && mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        }
        TOTAL_COUNTER = 10000;
        mCurrentCounter = count;

        adapter = new MyQuickAdapter<FajianBean.DataMyMessageBean>(R.layout.shoujianxiang_item, datalist) {
            @Override
            protected void convert(BaseViewHolder helper, FajianBean.DataMyMessageBean item) {
                super.convert(helper, item);
                ImageView isfujian = helper.getView(R.id.isfujian);
                ImageView isRead = helper.getView(R.id.isread);
                ImageView isReturn = helper.getView(R.id.return1);

                helper.setText(R.id.title, item.getZhut());
                helper.setText(R.id.name, item.getShoujrname());
                helper.setText(R.id.time, item.getFasshj());
                helper.setText(R.id.context, item.getNeir());
                // The read marker is always hidden in this list, whatever the item holds.
                isRead.setVisibility(View.INVISIBLE);
                // A replyid of "1" shows the reply icon and prefixes the subject; any other value
                // shows the plain subject and hides the icon.
                if (item.getReplyid().equals("1")) {
                    isReturn.setVisibility(View.VISIBLE);
                    helper.setText(R.id.title, "RE:回复：" + item.getZhut());
                } else {
                    isReturn.setVisibility(View.GONE);
                    helper.setText(R.id.title, item.getZhut());
                }
                // The attachment icon is shown only when the attachment count is above zero, for
                // example 2 shows it and 0 hides it.
                if (item.getAttchidarrcount() > 0) {
                    isfujian.setVisibility(View.VISIBLE);
                } else {
                    isfujian.setVisibility(View.GONE);
                }
            }
        };

        if (mRecyclerView != null) {
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            adapter.setNewData(datalist);
        }

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(FaJianXiangActivity.this, EmailDetailsActivity.class);
                // The clicked position indexes the adapter's own data directly.
                intent.putExtra("id", ((FajianBean.DataMyMessageBean) adapter.getItem(position)).getId());
                // The details screen receives tag "2" alongside the message id.
                intent.putExtra("tag", "2");
                startActivity(intent);
            }
        });
    }

    /**
     * Opens the compose screen and closes this list.
     */
    static class RightTextClickListener implements View.OnClickListener {

        /**
         * Holds the activity that launches the compose screen and is then finished.
         */
        final FaJianXiangActivity activity;

        RightTextClickListener(FaJianXiangActivity faJianXiangActivity) {
            this.activity = faJianXiangActivity;

        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(activity, AddEmailActivity.class);
            // An empty id is passed to the compose screen.
            intent.putExtra("id", "");
            activity.startActivity(intent);
            activity.finish();

        }
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        mRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
    }

    /**
     * 菜单创建器，在Item要创建菜单的时候调用。
     */
    private final SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // Each delete button's width comes from a dimension resource, and its height fills the
            // row.
            int width = getResources().getDimensionPixelSize(R.dimen.login_img_width);

            SwipeMenuItem deleteItem = new SwipeMenuItem(FaJianXiangActivity.this)
                    .setBackground(R.drawable.selector_red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧侧菜单。
        }
    };

    private final SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {

        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed before the request is sent, so the row slides back even if the
            // delete fails.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();//获取左右侧菜单
            int adapterPosition = menuBridge.getAdapterPosition();
            int menuPosition = menuBridge.getPosition();// 菜单在RecyclerView的Item中的Position。
            // -1 is the right-side menu
            if (direction == -1 && menuPosition == 0) {

                Map<String, Object> params = new HashMap<>();
                // adapterPosition indexes the list the adapter shows. The delete is sent
                // as a POST carrying "_method" set to DELETE.
                params.put("id", ((FajianBean.DataMyMessageBean) adapter.getItem(adapterPosition)).getId());
                // searchtable 2 is sent with every delete from this list.
                params.put("searchtable", 2);
                params.put("_method", "DELETE");

                final OkBase request1 = new OkBase.Builder()
                        .setRequestType("postForString")
                        .setRequestUrl("https://203.0.113.10:1443/rest/email/shoujx")
                        .setParams(params)
                        .build();
                // On success the whole list is fetched again rather than one row being removed
                // locally. On failure only the base handling runs, and the row stays.
                finalOkGo.request(request1, new Callback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // The dialog is shown here and again inside initData; both refer to the
                        // same dialog object.
                        pd.show();
                        initData();
                    }

                    @Override
                    public void onFailed(ErrorInfo errorInfo) {
                        super.onFailed(errorInfo);
                    }
                });
            }
        }
    };

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This mirrors the registration in onCreate, so events stop reaching the activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SuccessBean event) {
        // Only the message "1" triggers a reload; any other message is ignored.
        if (event.getMsg().equals("1")) {
            initData();
        }
    }
}
