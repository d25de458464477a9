/*
 * Shows a paged, pull-to-refresh list of notices or bulletins and opens an item's details on tap.
 * The type picks the list endpoint, the details endpoint and the details title. Every load goes
 * through requestList. Its reply replaces the list for page 1 and appends for later pages. page is
 * shared by refresh, load-more and resume, and a failed load-more steps it back.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.fragment.CommonFragment;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.main.util.JiaZaiDialog;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.NotificationDetailsActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.fragment.domain.NotificationBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Paged list of notices (type "通知") or bulletins (type "通报") for the logged-in staff member.
 * A tap opens the item's details. The type defaults to "通知", for the instance declared in a
 * layout.
 */
public class TZGGFragment extends CommonFragment {

    public static final String TYPE_NOTICE = "通知";
    public static final String TYPE_BULLETIN = "通报";

    @BindView(R.id.tv_tzgg_title)
    TextView mTitleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycleview_lv)
    RecyclerView mRecycleviewLv;
    @BindView(R.id.img_nodata)
    RelativeLayout mImgNodata;

    private String mType = TYPE_NOTICE;
    private boolean mShowTitle = true;
    /**
     * page is 1-based and names the page to request next; pageSize is sent with every request.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * The adapter holds this same list, so the list is changed in place and never reassigned.
     */
    private final List<NotificationBean.DataBean> mList = new ArrayList<>();
    private MyQuickAdapter<NotificationBean.DataBean> adapter;

    public static TZGGFragment getInstance(String type) {
        TZGGFragment fragment = new TZGGFragment();
        // The type is set on the field and also saved in the arguments, so a fragment the system
        // recreates reads it back in onCreateView.
        fragment.mType = type;
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Extra settings from the host: "ShowTitle" (boolean) shows or hides the fragment's own title.
     */
    public void setParameter(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // An absent key keeps the current value. If this runs before the view exists, only the
        // flag is stored, and init applies it later.
        mShowTitle = bundle.getBoolean("ShowTitle", mShowTitle);
        if (mTitleView != null) {
            mTitleView.setVisibility(mShowTitle ? View.VISIBLE : View.GONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tzgg, container, false);
        ButterKnife.bind(this, view);
        pd = new JiaZaiDialog(getActivity());
        pd.setCanceledOnTouchOutside(false);
        if (getArguments() != null) {
            // The argument wins over a type set directly; when the key is absent, the current
            // value is kept.
            mType = getArguments().getString("type", mType);
        }
        init();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the details the item is read, so the list is loaded again from page 1.
        page = 1;
        // This also performs the first load, since init only sets things up and requests nothing.
        requestList();
    }

    private void init() {
        mTitleView.setText(mType);
        mTitleView.setVisibility(mShowTitle ? View.VISIBLE : View.GONE);
        adapter = new MyQuickAdapter<NotificationBean.DataBean>(R.layout.item_tzgg_list, mList) {
            @Override
            public void convert(BaseViewHolder holder, NotificationBean.DataBean item) {
                holder.setText(R.id.tv_tzgg_item_title, item.getBiaot());
                holder.setText(R.id.tv_tzgg_item_time, item.getFabrq());
                holder.setText(R.id.tv_tzgg_item_publisher, item.getFabr());
                // Unread items carry the red dot.
                holder.getView(R.id.iv_tzgg_item_unread).setVisibility("1".equals(item.getShifyd()) ? View.GONE : View.VISIBLE);
            }
        };
        mRecycleviewLv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycleviewLv.setAdapter(adapter);
        mRecycleviewLv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Fast repeated taps are dropped so that one tap opens one details screen;
                // positions outside mList are ignored rather than throwing.
                if (NoFastClickUtils.isFastClick() || position < 0 || position >= mList.size()) {
                    return;
                }
                NotificationBean.DataBean item = mList.get(position);
                // Any type other than TYPE_BULLETIN, including an unknown one, opens the notice
                // details.
                if (TYPE_BULLETIN.equals(mType)) {
                    NotificationDetailsActivity.startActivity(getActivity(), item.getSysid(), "通报详情",
                            "https://203.0.113.1:1443/rest/tbgl/tongb/getDetailById");
                } else {
                    NotificationDetailsActivity.startActivity(getActivity(), item.getSysid(), "公告详情",
                            "https://203.0.113.10:1443/rest/tzgg/getDetailById");
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                requestList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request so that requestList sends it; onFailed undoes
                // this if the load fails.
                page++;
                requestList();
            }
        });
    }

    private void requestList() {
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }
        // getStaff is used without a null check, so this needs a logged-in staff member.
        Staff staff = ProjectNameApp.getInstance().getStaff();
        HashMap<String, Object> map = new HashMap<>();
        // The page is captured for this request so that the callback can tell whether its reply is
        // still current.
        final int requestPage = page;
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("climecode", staff.getClimecode());
        map.put("staffid", staff.getId());
        // This is the same type test as in the item click, so the list and the details follow the
        // same type.
        String url = TYPE_BULLETIN.equals(mType)
                ? "https://203.0.113.1:1443/rest/tbgl/tongb/list_tongg"
                : "https://203.0.113.10:1443/rest/tzgg/list_tongzh";
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl(url)
                .setParams(map)
                .build();
        finalOkGo.request(okBase, new Callback<NotificationBean>() {
            @Override
            public void onSuccess(NotificationBean bean) {
                // A reply to a page no longer asked for (a refresh came after it) is dropped.
                if (requestPage != page) {
                    return;
                }
                // A null body or null data leaves the list untouched; on page 1 the old rows stay,
                // but the empty check below still runs.
                if (bean != null && bean.getData() != null) {
                    if (page == 1) {
                        mList.clear();
                    }
                    mList.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                }
                // Only a first-page reply decides between the list and the placeholder; a later
                // page that adds nothing leaves the list shown.
                if (page == 1) {
                    boolean empty = mList.isEmpty();
                    mImgNodata.setVisibility(empty ? View.VISIBLE : View.GONE);
                    mRefreshLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
                }
                hideLoading();
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                // Only a current load-more steps back. For example, page 2 failing sets page to 1,
                // so the next pull asks for page 2 again; a failed page 1 stays at 1.
                if (requestPage > 1 && requestPage == page) {
                    page--;
                }
                hideLoading();
                ToastUtils.showShortToast(error.getMsg());
            }
        });
    }

    private void hideLoading() {
        if (mRefreshLayout != null) {
            // Both finishes are called because this callback ends either a refresh or a load-more
            // and does not know which.
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }
}
