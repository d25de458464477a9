/*
 * Shows seven work-supervision categories for the logged-in staff member's area, each with an
 * icon, name, description and a total for the previous month. onCreate runs init, which sets up
 * the adapter, the divider and the click listener. It then calls getData, which shows pd and
 * requests totals for the climecode and a yyyyMM month. On success getData builds the seven Items
 * from the response bean in a fixed order. Tapping a row opens JobSupervisionDetailsActivity with
 * the row's name and its 1-based position, so row order sets the number sent. itemList is the
 * adapter's backing list, shared by init and the response handler.
 */
package com.zalvavan.zongzhi.leadership.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.leadership.domain.JobSupervisionHomeBean;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.qinshuiModule.ui.weiget.DividerDrawable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Desc： 工作监管
 */
public class JobSupervisionActivity extends CommonWithToolbarActivity {

    RecyclerView mRecyclerView;

    /**
     * Handed to the adapter in init and appended to in onSuccess, so both work on the same list.
     */
    private final List<Item> itemList = new ArrayList<>();
    private ListAdapter mAdapter;
    /**
     * Keeps this activity as the context that OnItemClick uses to launch the details screen.
     */
    private Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_supervision);
        ButterKnife.bind(this);
        setCenterText("工作监管");
        mActivity = this;
        init();
        getData();
    }

    private void init() {
        mAdapter = new ListAdapter(itemList);
        mRecyclerView.setAdapter(mAdapter);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // Vertical divider in color #E8E8E8 drawn between rows.
        itemDecoration.setDrawable(DividerDrawable.getDividerDrawable(getResources(),Color.parseColor("#E8E8E8"),94,34));
        mRecyclerView.addItemDecoration(itemDecoration);

        // BRVAH's OnItemClickListener is a RecyclerView touch listener that routes taps to
        // onSimpleItemClick.
        mRecyclerView.addOnItemTouchListener(new OnItemClick());
    }

    public void getData() {
        // Shown only when pd exists and is not already showing, so a repeat call does not show it
        // twice.
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("climecode",ProjectNameApp.getInstance().getStaff().getClimecode());
        // query the previous month
        Calendar calendar = Calendar.getInstance();
        // Calendar.add carries into the year, so in January this gives December of the year
        // before.
        calendar.add(Calendar.MONTH,-1);
        // The fixed locale makes the text independent of the device setting: a four-digit year
        // followed by a two-digit month.
        String date = new SimpleDateFormat("yyyyMM", Locale.CHINA).format(calendar.getTime());
        params.put("date",date);

        OkBase okBase = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl("https://203.0.113.1:1443/rest/qsx/lingdt/gongzjg/index")
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<String>(){

            @Override
            public void onNoSuccess(String error) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast(errorInfo.getMsg());
            }

            @Override
            public void onSuccess(String t) {
                // Each getter below supplies the int total for one row.
                JobSupervisionHomeBean supervisionBean = GsonUtil.stringToObject(t, JobSupervisionHomeBean.class);
                List<Item> items = new ArrayList<>();
                // Row order matters: OnItemClick sends position+1, so 签到 sends 1 and 信息采集 in
                // seventh place sends 7.
                items.add(new Item(R.mipmap.supervision_sign,"签到","县域内工作人员签到情况", supervisionBean.getQd()));
                items.add(new Item(R.mipmap.supervision_weekly,"工作周报","县域内工作周报情况",supervisionBean.getGzzb()));
                items.add(new Item(R.mipmap.supervision_report,"事件上报","县域工作上报情况",supervisionBean.getSjsb()));
                items.add(new Item(R.mipmap.supervision_inspect,"事件核实","县域所有事件核实情况",supervisionBean.getShhs()));
                items.add(new Item(R.mipmap.supervision_location_punch,"定点打卡","县域工作人员定点打卡情况",supervisionBean.getDddk()));
                items.add(new Item(R.mipmap.supervision_propaganda,"政策宣传","县域工作人员政策宣传情况",supervisionBean.getZcxc()));
                items.add(new Item(R.mipmap.supervision_information_collection,"信息采集","县域工作人员信息采集情况",supervisionBean.getXxcj()));
                // Appends rather than replaces, so a second successful getData leaves fourteen
                // rows.
                itemList.addAll(items);
                // setNewData is given the same list the adapter already holds, which makes it
                // redraw all rows.
                mAdapter.setNewData(itemList);

                // pd is dismissed only after the rows are in place.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, JobSupervisionActivity.class));
    }

    private class ListAdapter extends MyQuickAdapter<Item>{

        private ListAdapter(List<Item> data){
            super(R.layout.item_job_supervision, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, Item item) {
            holder.setImageResource(R.id.iv_jobsupervisio_icon,item.icon);
            holder.setText(R.id.tv_jobsupervisio_name,item.name);
            holder.setText(R.id.tv_jobsupervisio_des,item.des);
            // String.valueOf is needed because an int passed to setText is read as a string
            // resource id.
            holder.setText(R.id.tv_jobsupervisio_total,String.valueOf(item.total));
        }
    }

    /**
     * Row data that never changes after construction: icon is a mipmap id and total is the count
     * shown.
     */
    private class Item{
        private final int icon;
        private final String name;
        private final String des;
        private final int total;

        private Item(int icon, String name, String des, int total){
            this.icon = icon;
            this.name = name;
            this.des = des;
            this.total = total;
        }
    }

    private class OnItemClick extends OnItemClickListener{

        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            // getItem returns null for a position outside the list, and the check skips launching
            // in that case.
            Item item = mAdapter.getItem(position);
            if(item!=null){
                // Positions start at 0, so the seven rows send "1" through "7".
                JobSupervisionDetailsActivity.startActivity(mActivity,item.name,String.valueOf(position+1));
            }

        }
    }
}
