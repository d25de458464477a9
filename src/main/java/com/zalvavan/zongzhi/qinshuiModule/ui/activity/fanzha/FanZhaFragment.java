/*
 * Shows a paged list of anti-fraud items for the current staff member, fetched from one of three
 * list endpoints chosen by the type string. Resume and pull-to-refresh reset to page 1 and replace
 * the list, while load-more raises the page and appends. All three share `page`, `mList` (the
 * adapter's data) and the loading dialog `pd`, which is shown before each request and dismissed in
 * its callbacks. `onCreateView` must run first, because it builds `pd` and reads `mStaff`, and
 * `requestList` needs both. Tapping a type "0" item first posts a request for that item and opens
 * the details screen only if the server accepts it; other types open the details screen directly.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.fanzha;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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
import com.zalvavan.zongzhi.common.util.Utils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.main.util.JiaZaiDialog;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.domain.CodeBean;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.fanzha.domain.AntiFraudBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * List screen for one type of anti-fraud item, filled from the server page by page.
 */
public class FanZhaFragment extends CommonFragment {

    @BindView(R.id.recycleview_lv)
    RecyclerView mRecycleviewLv;
    @BindView(R.id.img_nodata)
    RelativeLayout mImgNodata;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private MyQuickAdapter<AntiFraudBean.DataBean> adapter;
    private Staff mStaff;
    /**
     * Only "0", "1" and "2" select a list endpoint in `requestList`. "0" also makes a tap send a
     * request before the details screen opens.
     */
    private String mType = "1";
    /**
     * Page number starting at 1 that the next request asks for. Refresh and resume set it to 1,
     * load-more raises it, and failed requests lower it again.
     */
    public int page = 1;
    int position = -1;
    private String mUrl;
    /**
     * Number of items requested per page, sent with every list request.
     */
    public int pageSize = 10;
    private static int TOTAL_COUNTER;
    private int mCurrentCount = 0;
    public static FanZhaFragment newInstance(String type) {
        FanZhaFragment detailFrag = new FanZhaFragment();
        detailFrag.mType = type;
        return detailFrag;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this screen, for example back from the details screen, reloads page 1 and
        // drops any pages added by load-more.
        page = 1;
        requestList();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fan_zha, container, false);
        ButterKnife.bind(this, view);

        // Created here because `requestList` and the tap handler call `pd.show()` without a null
        // check.
        pd = new JiaZaiDialog(getActivity());
        pd.setCanceledOnTouchOutside(false);
        mStaff = ProjectNameApp.getInstance().getStaff();
        init();
        return view;
    }

    /**
     * Built into the adapter and read by tap position, so it is cleared and refilled in place
     * rather than replaced.
     */
    List<AntiFraudBean.DataBean> mList = new ArrayList<>();

    private void init() {

        adapter = new MyQuickAdapter<AntiFraudBean.DataBean>(R.layout.item_anti_fraud_list, mList) {


            @Override
            public void convert(final BaseViewHolder holder, final AntiFraudBean.DataBean item) {
                holder.setText(R.id.name, item.getName());
                holder.setText(R.id.sfz, item.getSfz());
                holder.setText(R.id.title, item.getPqContent());
                // The status field is turned into a string because the icon helper picks the icon
                // from a string code.
                String s = String.valueOf(item.getZt());

                Utils.setFanZhaStatusIcon((ImageView) holder.getView(R.id.iv_inspect_status), s);
            }
        };
        mRecycleviewLv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycleviewLv.setAdapter(adapter);
        mRecycleviewLv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that come too quickly after the last one are ignored. Otherwise the dialog
                // shows before either branch runs.
                if (!NoFastClickUtils.isFastClick()) {

                    pd.show();
                    // For type "0" the dialog is closed by `initsubmit`'s callbacks. Navigation
                    // waits for the server's reply.
                    if (mType.equals("0")) {
                        initsubmit(mList.get(position));
                    } else {
                        Intent intent = new Intent(getContext(), AntiFraudDetailsActivity.class);
                        intent.putExtra("id", mList.get(position).getId());
                        intent.putExtra("type", mType);
                        startActivity(intent);
                    }
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh starts over at the first page, so the response replaces the
                // list.
                page = 1;
                requestList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request is sent. The failure callbacks lower it
                // again.
                page++;
                requestList();
            }
        });
    }


    private void requestList() {
        pd.show();
        // Records the page this request is for. The response then picks replace or append by that
        // number, not by `page` at reply time. Example: load-more sends page 3, then a refresh
        // sets `page` to 1; the page-3 reply still appends.
        final int requestPage = page;

        HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize", String.valueOf(pageSize));
        map.put("page", String.valueOf(page));
        map.put("staffid", mStaff.getId());

        // All three endpoints get the same paging and staff parameters; only the path differs.
        switch (mType) {
            case "0":
                mUrl = "https://203.0.113.10:1443//rest/anjianpaifaxq/getMyFZList";
                break;
            case "1":
                mUrl = "https://203.0.113.10:1443//rest/anjianpaifaxq/getMyJBList";
                break;
            case "2":
                mUrl = "https://203.0.113.10:1443//rest/anjianpaifaxq/getMyYWJList";
                break;
        }

        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl(mUrl)
                .setParams(map)
                .build();
        finalOkGo.request(okBase, new Callback<AntiFraudBean>() {

                    @Override
                    public void onSuccess(final AntiFraudBean responseBean) {
                        if (responseBean != null) {
                            // The first page replaces the list and sets the empty state. With 0
                            // items the refresh layout is hidden and the placeholder shown, so
                            // pull-to-refresh cannot be used until a resume reloads the list.
                            if (requestPage == 1) {
                                mList.clear();
                                mList.addAll(responseBean.getData());
                                mCurrentCount = mList.size();
                                TOTAL_COUNTER = responseBean.getTotal();
                                if (mCurrentCount == 0) {
                                    mImgNodata.setVisibility(View.VISIBLE);
                                    mRefreshLayout.setVisibility(View.GONE);
                                } else {
                                    mImgNodata.setVisibility(View.GONE);
                                    mRefreshLayout.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Later pages only append. The empty or non-empty state set by
                                // page 1 stays as it is.
                                mList.addAll(responseBean.getData());
                            }
                            adapter.notifyDataSetChanged();
                        }
                        // Runs whether or not the body was null, so the spinners and dialog always
                        // stop.
                        hideLoading();
                    }

                    /**
                     * 數據解析錯誤
                     * @param errorMsg
                     */
                    @Override
                    public void onNoSuccess(String errorMsg) {
                        super.onNoSuccess(errorMsg);
                        // Undoes the load-more increment so the next load-more asks for the same
                        // page again. Example: page 3 fails, `page` goes back to 2, and the next
                        // load-more requests 3. Page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                        hideLoading();
                        ToastUtils.showShortToast("数据解析错误");
                    }

                    @Override
                    public void onFailed(ErrorInfo error) {
                        super.onFailed(error);
                        if (page > 1) {
                            page--;
                        }
                        hideLoading();
                        ToastUtils.showShortToast(error.getMsg());
                    }
                }
        );
    }

    /**
     * Posts the item id and staff id. The details screen opens only when the reply code is "1000";
     * any other code shows the server's message. Every callback closes the dialog that the tap
     * handler opened.
     */
    private void initsubmit(final AntiFraudBean.DataBean item) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("id", item.getId());
        map.put("staffid", mStaff.getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443//rest/anjianpaifaxq/ck")
                .setParams(map)
                .build();
        finalOkGo.request(okBase, new Callback<CodeBean>() {
                    @Override
                    public void onSuccess(final CodeBean resultBean) {
                        if ("1000".equals(resultBean.getCode())) {
                            Intent intent = new Intent(getContext(), AntiFraudDetailsActivity.class);
                            intent.putExtra("id", item.getId());
                            intent.putExtra("type", mType);
                            startActivity(intent);
                        } else {
                            ToastUtils.showShortToast(resultBean.getMsg());
                        }
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }
                    }

                    @Override
                    public void onNoSuccess(String errorMsg) {
                        super.onNoSuccess(errorMsg);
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
                }
        );
    }

    /**
     * Ends both the refresh and the load-more animation, because callers do not track which one
     * started the request. It then closes the dialog if it is showing.
     */
    private void hideLoading() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }
}
