/*
 * Shows the policy categories in a three-column grid. On every resume it asks the server for this
 * staff member's unread counts and rebuilds the grid with them. The grid first holds the
 * categories built without counts. After a reply, mList is refilled in place from the same builder
 * with the parsed counts, and the adapter is told to redraw. A tap goes through onCategoryClick,
 * whose target depends on the flag read in onCreate.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.domain.PolicyCategoryBean;
import com.zalvavan.zongzhi.packageModule.finals.Constant;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.zhengce.domain.ZcxcUnReadBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 政策宣传: the departments' policy classes with their unread article counts. A tap opens the
 * class's articles (WHLYActivity). Opened with flag "NEW" (from the record list) a tap opens the
 * record form for that department instead, and this screen closes.
 */
public class ZCXCActivity extends CommonWithToolbarActivity {

    public static final String PARAMS_FLAG = "flag";
    public static final String FLAG_NEW = "NEW";

    RecyclerView mRecyclerView;

    private String flag;
    /**
     * The adapter is built over this list, so the list is only cleared and refilled, never
     * reassigned. Click positions index into it.
     */
    private final List<PolicyCategoryBean> mList = new ArrayList<>();
    private MyQuickAdapter<PolicyCategoryBean> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zcxc);
        // A missing extra leaves flag null, which counts as the normal mode because every check
        // calls equals on the constant.
        flag = getIntent().getStringExtra(PARAMS_FLAG);
        setCenterText(FLAG_NEW.equals(flag) ? "选择宣传单位" : "政策宣传");
        mRecyclerView = findViewById(R.id.rv_zcxc);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The counts change as articles are read, so they are fetched again on every return.
        getUnRead();
    }

    private void init() {
        // Passing null builds the categories with no unread data, so the grid has content before
        // the first reply arrives.
        mList.addAll(Constant.getPolicyPropagandaData(null));
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new MyQuickAdapter<PolicyCategoryBean>(R.layout.item_zcxc_category, mList) {
            @Override
            protected void convert(BaseViewHolder helper, PolicyCategoryBean item) {
                helper.setText(R.id.tv_zcxc_name, item.getName());
                helper.setImageResource(R.id.iv_zcxc_icon, item.getIcon());
                helper.setBackgroundRes(R.id.ll_zcxc_item, item.getBackground());
                String unRead = item.getUnReadNum();
                // The badge shows only for a count other than "0".
                helper.setText(R.id.tv_zcxc_unread, unRead);
                // In the record-picking mode the badge stays hidden whatever the count. Without
                // the flag, a count of "3" shows it and "0" hides it.
                helper.setGone(R.id.tv_zcxc_unread, !"0".equals(unRead) && !FLAG_NEW.equals(flag));
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position matches mList because the adapter and this click handler read the same
                // list.
                onCategoryClick(mList.get(position));
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    private void onCategoryClick(PolicyCategoryBean category) {
        if (FLAG_NEW.equals(flag)) {
            Intent intent = new Intent(this, PropagandaRecordActivity.class);
            intent.putExtra(PropagandaRecordActivity.PARAMS_UNIT_ID, category.getUnitId());
            intent.putExtra("Mode", 0);
            startActivity(intent);
            // Finishing here means Back from the record form skips this picker and returns to the
            // screen that opened it.
            finish();
        } else {
            Intent intent = new Intent(this, WHLYActivity.class);
            intent.putExtra(WHLYActivity.PARAMS_TITLE, category.getName());
            intent.putExtra(WHLYActivity.PARAMS_ID, category.getId());
            intent.putExtra(WHLYActivity.PARAMS_UNIT_ID, category.getUnitId());
            startActivity(intent);
        }
    }

    private void getUnRead() {
        HashMap<String, Object> params = new HashMap<>();
        // Unread counts are kept per staff member, so the current staff id goes with the request.
        params.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl("https://203.0.113.10:1443/rest/cms/append/getUnReadCls")
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(String response) {
                List<ZcxcUnReadBean> unread = GsonUtil.stringToList(response, ZcxcUnReadBean.class);
                mList.clear();
                // Rebuilding from the same builder, instead of patching items, keeps the order,
                // icons and backgrounds the same as the first fill, with only the counts added.
                mList.addAll(Constant.getPolicyPropagandaData(unread));
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // The classes stay as they are, without counts.
            }
        });
    }
}
