/*
 * Lets the user pick one entry from a paged server list that is filtered by two values chosen in
 * wheel pickers, then posts that entry over EventBus and closes. onCreate loads the two option
 * lists cs and dy for the SELIntentID extra. Tapping lay_louyuan or lay_loucheng opens an
 * OptionPicker over dy or cs, and the picker's confirm button writes the choice into tvLouyuan or
 * tvLouceng. The search click needs both texts, resets page to 1 and calls beginRequest, which
 * either rebuilds the adapter or appends to mDataList. A load-more listener keeps increasing page
 * and calling beginRequest until mCurrentCounter reaches TOTAL_COUNTER, and tapping a row posts a
 * HuJiEvent built from that row and finishes.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.OptionPicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.shipinModule.util.ToastUtil;
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.domain.LouCAndDanYBean;
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.domain.LouYuanBean;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.HuJiEvent;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseLouyuanActivity extends CommonWithToolbarActivity {
    RecyclerView mRecycleviewLv;
    /**
     * Total row count the server reports for the current filter, written only on a page-1 response
     * and compared with mCurrentCounter to stop paging; being static, it is shared by every
     * instance of this activity.
     */
    private static int TOTAL_COUNTER = 0;
    SmartRefreshLayout mRefreshLayout;
    LinearLayoutManager mLinearLayoutManager;
    RelativeLayout mImgNodata;
    /**
     * Number of rows held in mDataList after the latest applied response.
     */
    private int mCurrentCounter = 0;
    /**
     * Gate checked by the load-more callback: while true the next page is requested, and when
     * false one "network error" toast is shown and it is set back to true.
     */
    private boolean isErr = true;
    private final int delayMillis = 1000;
    boolean isShowDialog = true;
    private final boolean mLoadMoreEndGone = false;
    /**
     * Page number sent to the server, starting at 1; the search click resets it to 1 and load-more
     * increases it by one.
     */
    public int page = 1;
    List<LouYuanBean.DataMyMessageBean> mDataList = new ArrayList<>();
    public int pageSize = 10;
    MyQuickAdapter adapter;
    String search = "";
    TextView tvLouyuan;
    LinearLayout layLouyuan;
    TextView tvLouceng;
    LinearLayout layLoucheng;
    //当前点击的位置
    int position = -1;
    List<String> cs = new ArrayList<>();//楼层号
    List<String> dy = new ArrayList<>();//单元号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_louyuan);
        // Must follow setContentView, because the binding looks views up in the window's decor
        // view and mRecycleviewLv is null until then.
        ButterKnife.bind(this);
        setCenterText("房屋列表");
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecycleviewLv.setLayoutManager(mLinearLayoutManager);
        // Only the picker options are fetched here; the list itself is not requested until the
        // search click.
        initData();
    }

    @Override
    public void OnMessageResponse(String url, String jo) {

    }

    /**
     * Fetches the option lists for both pickers, keyed by the SELIntentID extra; on failure cs and
     * dy keep their empty initial lists.
     */
    private void initData() {
        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("climesysid", getIntent().getStringExtra("SELIntentID"));
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/wggl/rkzf/fangwxx/getLouCAndDanY")
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<LouCAndDanYBean>() {
            @Override
            public void onSuccess(LouCAndDanYBean louYuanBeans) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // cs feeds the picker for tvLouceng and dy the picker for tvLouyuan (see
                // onViewClicked(View)).
                cs = louYuanBeans.getCs();
                dy = louYuanBeans.getDy();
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
     * Requests one page, filtered by the SELIntentCode extra and the two picked texts, sent as
     * danY from tvLouyuan and louC from tvLouceng.
     */
    private void beginRequest() {
        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        // Captures the page this request is for, so that the response can be checked against the
        // current page.
        final int requestPage = page;
        params.put("pageSize", pageSize);
        params.put("allclimecode", getIntent().getStringExtra("SELIntentCode"));
        params.put("danY", tvLouyuan.getText().toString());
        params.put("louC", tvLouceng.getText().toString());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/wggl/rkzf/rfgxgl/getFwList")
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<LouYuanBean>() {
            @Override
            public void onSuccess(LouYuanBean louYuanBeans) {
                mRefreshLayout.finishRefresh(2000);
                // If page has changed since sending, for example because a new search reset it to
                // 1 while page 3 was loading, this response is ignored.
                if (requestPage != page) {
                    return;
                }
                if (louYuanBeans != null) {
                    // Page 1 replaces the list, recomputes the totals and builds a new adapter;
                    // any later page only appends to mDataList.
                    if (page == 1) {
                        mDataList = louYuanBeans.getData();
                        // A null data list counts as 0 rows and, like an empty one, shows
                        // mImgNodata in place of the list.
                        mCurrentCounter = mDataList == null ? 0 : mDataList.size();
                        TOTAL_COUNTER = louYuanBeans.getTotal();
                        if (mDataList == null || mDataList.size() == 0) {
                            mImgNodata.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        } else {
                            mImgNodata.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                        }
                        // Each row shows the address from getCzClime().getShixxqklp() and then
                        // danY, "单元", louC, "层", menPH, "号"; for example danY 2, louC 5 and menPH
                        // 501 give 2单元5层501号, with shunXH appended only when it is non-null.
                        adapter = new MyQuickAdapter<LouYuanBean.DataMyMessageBean>(R.layout.item_louyuan, mDataList) {

                            @Override
                            protected void convert(BaseViewHolder helper, LouYuanBean.DataMyMessageBean item) {
                                super.convert(helper, item);
                                helper.setText(R.id.xiangxi_address, item.getCzClime().getShixxqklp());//获取详细地址
                                if (item.getShunXH() == null) {
                                    helper.setText(R.id.xiangxi_jieshao, item.getDanY() + "单元" + item.getLouC() + "层" + item.getMenPH() + "号");
                                } else {
                                    helper.setText(R.id.xiangxi_jieshao, item.getDanY() + "单元" + item.getLouC() + "层" + item.getMenPH() + "号" + item.getShunXH());
                                }
                            }
                        };
                        mRecycleviewLv.setAdapter(adapter);
                    } else {
                        mDataList.addAll(louYuanBeans.getData());
                        mCurrentCounter = mDataList.size();
                    }
                    adapter.notifyDataSetChanged();
                    // Each successful response reaches this point, so the listener is removed
                    // before it is added to keep exactly one copy registered.
                    mRecycleviewLv.removeOnItemTouchListener(listener);
                    mRecycleviewLv.addOnItemTouchListener(listener);
                    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            mRecycleviewLv.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    // With a total of 23 and pageSize 10, after pages 1 to 3
                                    // mCurrentCounter is 23 and 23 >= 23, so loadMoreEnd is called
                                    // with mLoadMoreEndGone (false) as its gone flag.
                                    if (mCurrentCounter >= TOTAL_COUNTER) {
                                        adapter.loadMoreEnd(mLoadMoreEndGone);
                                    } else {
                                        if (isErr) {
                                            isShowDialog = false;
                                            // page must be incremented before beginRequest, which
                                            // reads it; loadMoreComplete is then called at once,
                                            // without waiting for the response.
                                            page++;
                                            beginRequest();
                                            adapter.loadMoreComplete();
                                        } else {
                                            isErr = true;
                                            Toast.makeText(ChooseLouyuanActivity.this, "网络错误！", Toast.LENGTH_LONG).show();
                                            adapter.loadMoreFail();
                                        }

                                    }
                                }
                            }, delayMillis);
                        }
                    });
                }
                // The dialog is dismissed after both the page-1 and the append paths.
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
    }

    /**
     * Registered as a touch listener by beginRequest. It records the tapped position and posts a
     * HuJiEvent with the row's id and a text made of the address plus the same unit, floor and
     * number string as the row, then closes with a fade.
     */
    OnItemClickListener listener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            ChooseLouyuanActivity.this.position = position;
            //如果顺序号为null
            if (mDataList.get(position).getShunXH() == null) {
                EventBus.getDefault().post(new HuJiEvent(mDataList.get(ChooseLouyuanActivity.this.position).getCzClime().getShixxqklp() + mDataList.get(position).getDanY() + "单元" + mDataList.get(position).getLouC() + "层" + mDataList.get(position).getMenPH() + "号", mDataList.get(position).getId()));
            } else {
                EventBus.getDefault().post(new HuJiEvent(mDataList.get(ChooseLouyuanActivity.this.position).getCzClime().getShixxqklp() + mDataList.get(position).getDanY() + "单元" + mDataList.get(position).getLouC() + "层" + mDataList.get(position).getMenPH() + "号" + mDataList.get(position).getShunXH(), mDataList.get(position).getId()));
            }
            // overridePendingTransition has to come right after finish for Android to apply the
            // fade to this exit.
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // position stays -1 until a row is tapped, so nothing is redrawn before the first tap.
        if (adapter != null && position != -1)
            adapter.notifyItemChanged(position);
    }

    /**
     * Called by the binding for both lay_louyuan and lay_loucheng; each case hands its option list
     * and the TextView that will receive the choice to initPicker.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_louyuan:
                initPicker(dy, tvLouyuan);
                break;
            case R.id.lay_loucheng:
                initPicker(cs, tvLouceng);
                break;
        }
    }

    /**
     * Builds and shows a picker over xlList and preselects the TextView's current text when that
     * text is non-empty. Its own pick callback is empty, so the TextView changes only when the
     * footer's picker_sub button is pressed.
     */
    private void initPicker(List<String> xlList, final TextView view) {
        //条目选择器
        final OptionPicker picker = new OptionPicker(this, xlList);
        View topView = View.inflate(this, R.layout.picker_top, null);
        View footView = View.inflate(this, R.layout.picker_header, null);
        picker.setFooterView(footView);
        picker.setHeaderView(topView);
        if (!view.getText().toString().equals("")) {
            picker.setSelectedItem(view.getText().toString());
        }
        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        picker.setCycleDisable(true);
        picker.setOffset(2);
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
            }
        });
        footView.findViewById(R.id.picker_sub).setOnClickListener(new ChooseLouyuanActivityPickerListener(this, view, picker));
        picker.show();
    }

    /**
     * Search click: both picked texts must be non-empty. page is reset to 1 so that the response
     * rebuilds the list rather than appending to it.
     */
    public void onViewClicked() {
        if (!tvLouyuan.getText().toString().isEmpty() && !tvLouceng.getText().toString().isEmpty()) {
            page = 1;
            beginRequest();
        } else {
            ToastUtil.showToast(this, "请先选择单元楼层");
        }
    }
}
