/*
 * Shows the signed-in staff member's inbox as a list with pull-to-refresh and a swipe-to-delete
 * menu. onCreate binds the views, registers with EventBus, sets up the list and calls initData,
 * which fetches page 1 with 20 messages. A successful response switches between the no-data layout
 * and the list. When the response reports a nonzero page, control passes to request, which stops
 * the spinner and builds a new adapter over datalist. A pull-down, a successful delete and a
 * SuccessBean event with msg "1" each run initData again, so every change is shown by fetching
 * again rather than by editing the rows on screen.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.EmailModule.bean.ListBean;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShouJianXiangActivity extends CommonWithToolbarActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeLayout;
    private final int count = 20;
    private final int start = 0;
    private final int mStart = 0;
    private final int page = 1;
    private int mCurrentCounter = 0;
    private int TOTAL_COUNTER = 0;
    @BindView(R.id.isDataLayout)
    RelativeLayout mImgNodata;
    private final boolean isErr = true;
    private final int delayMillis = 1000;
    /**
     * The adapter and both click handlers share this list, and initData replaces it with each
     * response list, so click positions index into the last loaded page.
     */
    private List<ListBean.DataMyMessageBean> datalist = new ArrayList<>();


    private MyQuickAdapter adapter;
    private Staff mStaff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shou_jian_xiang);
        ButterKnife.bind(this);
        setCenterText("收件箱");
        setRightText("写邮件");


        // The isRegistered check avoids the exception EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // This must be set before initData below, which reads mStaff.getId() for the staffid
        // parameter.
        mStaff = ProjectNameApp.getInstance().getStaff();


        setRightTextClick(new WriteEmailClickListener(this));

        mSwipeLayout.setOnRefreshListener(this);
        // The layout manager and swipe menu are set up before the first load, so request only has
        // to attach an adapter.
        initRecyclerView();
        initData();
    }


    @Override
    public void onRefresh() {
        initData();

    }

    /**
     * Sends a GET with page 1, pageSize 20 and the staff id, and shows the progress dialog pd
     * until the callback returns; every call asks for the first page only.
     */
    private void initData() {
        pd.show();

        HashMap<String, Object> hashMap = new HashMap<>();

        hashMap.put("pageSize", 20);
        hashMap.put("page", 1);
        hashMap.put("staffid", mStaff.getId());

        final OkBase base = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/email/shoujx/getShouJList")
                .setParams(hashMap)
                .build();

        finalOkGo.request(base, new Callback<ListBean>() {
            @Override
            public void onSuccess(ListBean listBean) {
                if (pd.isShowing()) pd.dismiss();
                // Null or empty data shows the no-data layout and hides the swipe layout, so the
                // placeholder takes the place of the list.
                if (listBean.getData() == null || listBean.getData().size()==0){
                    mImgNodata.setVisibility(View.VISIBLE);
                    mSwipeLayout.setVisibility(View.GONE);
                }else {
                    mImgNodata.setVisibility(View.GONE);
                    mSwipeLayout.setVisibility(View.VISIBLE);
                }
                // Only a nonzero page replaces datalist and rebuilds the adapter; with page 0 the
                // spinner just stops and the previous adapter stays attached.
                if (listBean.getPage() != 0) {
                    datalist = listBean.getData();
                    request(20, 0);
                } else {
                    mSwipeLayout.setRefreshing(false);
                }


            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // The null checks let this run even if pd or the swipe layout is unset, and a
                // failure leaves datalist and the adapter unchanged.
                if (null != pd && pd.isShowing()) {
                    pd.dismiss();
                }
                if (null != mSwipeLayout) {
                    mSwipeLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * 结束刷新并用当前数据重建列表适配器
     *
     * @param pageSize     请求数据数量
     * @param currentCount 刷新前界面已有数据数量
     */
    private void request(final int pageSize, final int currentCount) {
        // The toast shows only when the layout is already refreshing, as after a pull-down; loads
        // started by onCreate, a delete or an event end without it.
        if (null != mSwipeLayout && mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
            Toast.makeText(this, "刷新完成", Toast.LENGTH_SHORT).show();
        }

        TOTAL_COUNTER = 10000;

        mCurrentCounter = pageSize;

        // A new adapter is built on every successful load instead of updating the old one, so the
        // item click listener below is set again each time.
        adapter = new MyQuickAdapter<ListBean.DataMyMessageBean>(R.layout.shoujianxiang_item, datalist) {
            @Override
            protected void convert(BaseViewHolder helper, ListBean.DataMyMessageBean item) {
                super.convert(helper, item);

                // Views are fetched on each bind because rows are recycled, and each branch below
                // sets visibility both ways so a reused row never keeps the previous item's icon.
                ImageView mAttchidarrcount = helper.getView(R.id.isfujian);
                ImageView mXinjzht = helper.getView(R.id.isread);
                ImageView return1 = helper.getView(R.id.return1);


                helper.setText(R.id.name, item.getName());

                helper.setText(R.id.time, item.getShoudrq());

                helper.setText(R.id.context, item.getNeir());//内容


                // 是否附件
                if (item.getAttchidarrcount() > 0) {
                    mAttchidarrcount.setVisibility(View.VISIBLE);
                } else {
                    mAttchidarrcount.setVisibility(View.GONE);
                }
                //0未读 1已读
                switch (item.getXinjzht()) {
                    // Only xinjzht 0 shows the unread mark; any other value hides it with
                    // INVISIBLE, which keeps its space so the row layout does not shift.
                    case 0:
                        mXinjzht.setVisibility(View.VISIBLE);

                        break;
                    default:
                        mXinjzht.setVisibility(View.INVISIBLE);

                        break;
                }
                // 0未回复 1回复
                if (item.getReplyid().equals("1")) {
                    // A replyid of "1" shows the reply icon and prefixes the subject, e.g. zhut
                    // "Meeting" becomes "RE:回复：Meeting"; replyid must be non-null because equals
                    // is called on it.
                    return1.setVisibility(View.VISIBLE);
                    helper.setText(R.id.title, "RE:回复：" + item.getZhut());
                } else {
                    return1.setVisibility(View.GONE);
                    helper.setText(R.id.title, item.getZhut()); //标题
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
                // The position indexes datalist directly, which lines up with the rows because the
                // adapter was built on the same list; tag "1" is passed along with the id.
                Intent intent = new Intent(ShouJianXiangActivity.this, EmailDetailsActivity.class);
                intent.putExtra("id", datalist.get(position).getId());
                intent.putExtra("tag", "1");


                startActivity(intent);
            }
        });

    }

    /**
     * Gives the list a vertical layout and hooks in the swipe menu; both field objects already
     * exist here, since field initializers run during construction.
     */
    private void initRecyclerView() {
        // init mRecyclerView
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        mRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
    }

    /**
     * 菜单创建器。
     */
    private final SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // The item width reuses the login_img_width dimension, and a MATCH_PARENT height makes
            // the button as tall as the row.
            int width = getResources().getDimensionPixelSize(R.dimen.login_img_width);

            // 各种文字和图标属性设置。

            SwipeMenuItem deleteItem = new SwipeMenuItem(ShouJianXiangActivity.this)
                    .setBackground(R.drawable.selector_red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Only the right menu gets an item, so a row reveals a single delete button at menu
            // position 0.
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };

    private final SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // Closing first lets the row slide back whatever the outcome of the delete request.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            int adapterPosition = menuBridge.getAdapterPosition();
            int menuPosition = menuBridge.getPosition();
            // -1: 右侧菜单
            if (direction == -1) {
                if (menuPosition == 0) {// 删除按钮被点击。
                    // The delete is sent as a POST whose form carries _method DELETE, the row's id
                    // from datalist and searchtable 1.
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("id", datalist.get(adapterPosition).getId());
                    hashMap.put("searchtable", 1);
                    hashMap.put("_method", "DELETE");


                    final OkBase base = new OkBase.Builder()
                            .setRequestType("postForString")
                            .setRequestUrl("https://203.0.113.10:1443/rest/email/shoujx")
                            .setParams(hashMap)
                            .build();

                    finalOkGo.request(base, new Callback<String>() {
                        @Override
                        public void onSuccess(String string) {
                            // A successful delete reloads the whole inbox instead of removing the
                            // row locally, which keeps datalist in step with the server.
                            initData();
                        }

                        @Override
                        public void onFailed(ErrorInfo errorInfo) {
                            super.onFailed(errorInfo);
                        }
                    });

                }
            }
        }
    };

    /**
     * Runs on the main thread because initData touches views; a posted SuccessBean with msg "1"
     * reloads the inbox, any other value is ignored, and msg must be non-null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SuccessBean message) {
        String msg = message.getMsg();
        if (msg.equals("1")) {
            initData();
        }

    }
}
