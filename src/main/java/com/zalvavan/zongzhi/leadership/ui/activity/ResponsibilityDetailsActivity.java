/*
 * Shows the duties for one responsibility type. startActivity packs a title and a type into the
 * intent, and onCreate reads them in init, builds a RecyclerView adapter and then requests the
 * duty list for that type. Each row holds a duty text and an embedded ListView whose own adapter
 * lists that duty's matter and task pairs. init has to run before getData, because the request
 * reads the type field and its success callback fills mAdapter.
 */
package com.zalvavan.zongzhi.leadership.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.leadership.domain.ResponsibilityDetailBean;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.HashMap;
import java.util.List;

public class ResponsibilityDetailsActivity extends CommonWithToolbarActivity {


    /**
     * Intent extra keys shared by startActivity, which writes them, and init, which reads them;
     * changing the key on one side alone loses the value.
     */
    public static final String PARAMS_NAME = "Name";
    public static final String PARAMS_TYPE = "Type";
    public static final String PARAMS_ICON = "Icon";

    RecyclerView recyclerView;
    TextView mTitleView;

    private LinearLayoutManager linearLayoutManager;
    ResponsibilityAdapter mAdapter;
    /**
     * Read from the intent in init and sent as the "type" query parameter; it is null if the
     * caller left the extra out.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_responsibility_details);
        ButterKnife.bind(this);
        setCenterText("职责详情");
        init();
        getData();
    }

    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        // The "getForString" request type hands the callback the raw response body, which is then
        // parsed into beans here rather than by the HTTP layer.
        OkBase okGetBase = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl("https://203.0.113.10:1443/rest/qsx/lingdt/gongzzz")
                .setParams(params).build();
        finalOkGo.request(okGetBase, new Callback<String>() {
            @Override
            public void onSuccess(String listString) {
                List<ResponsibilityDetailBean> list = GsonUtil.stringToList(listString, ResponsibilityDetailBean.class);
                // setNewData replaces the whole data set each time; nothing is appended.
                mAdapter.setNewData(list);
            }
            @Override
            public void onNoSuccess(String s) {
                // The dialog is dismissed only when it exists and is showing, so this path works
                // whether or not anything opened it.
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
        });
    }


    private void init() {
        Intent intent = getIntent();
        String name = intent.getStringExtra(PARAMS_NAME);
        mTitleView.setText(name);
        type = intent.getStringExtra(PARAMS_TYPE);
        linearLayoutManager = new LinearLayoutManager(this);
        // The layout manager has to be set before the list can lay out any rows.
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new ResponsibilityAdapter();
        recyclerView.setAdapter(mAdapter);
    }

    public static void startActivity(Context context, String title, int icon, String type) {
        Intent intent = new Intent(context, ResponsibilityDetailsActivity.class);
        intent.putExtra(PARAMS_NAME, title);
        intent.putExtra(PARAMS_ICON, icon);
        intent.putExtra(PARAMS_TYPE,type);
        context.startActivity(intent);
    }

    private class ResponsibilityAdapter extends MyQuickAdapter<ResponsibilityDetailBean> {
        private ResponsibilityAdapter() {
            // Passing null starts the adapter with no data; rows appear only after setNewData runs
            // in getData's success callback.
            super(R.layout.item_responsibility_detail, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, ResponsibilityDetailBean item) {

            helper.setText(R.id.txt_zz, item.getZhiz());

            // The id is named recyclerView but the view is cast to ListView, so the item layout
            // must hold a ListView under that id or the cast throws.
            ListView listView = (ListView) helper.getView(R.id.recyclerView);

            // Disabling the inner list and making it unfocusable keeps it from taking touches and
            // focus, so the outer row stays the interactive element.
            listView.setEnabled(false);
            listView.setFocusable(false);

            // A new sub-adapter is created on every bind, so a recycled row always shows the tasks
            // of the item now bound to it.
            ResponsibilitySubAdapter adapter = new ResponsibilitySubAdapter(item.getRenw());
            listView.setAdapter(adapter);
        }
    }

    private class ResponsibilitySubAdapter extends BaseAdapter {

        /**
         * The adapter keeps the bean's own list, so getCount and getView see whatever that list
         * holds at the time.
         */
        private final List<ResponsibilityDetailBean.RenwBean> list;

        public ResponsibilitySubAdapter(List<ResponsibilityDetailBean.RenwBean> renw) {
            this.list = renw;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id, so an id stays tied to a row only while the list is
            // unchanged.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // View-holder reuse: a fresh row is inflated once and its two TextViews are cached in
            // its tag, while a recycled row reuses them and skips findViewById.
            if (view == null) {
                holder = new ViewHolder();
                // Inflating with a null parent means inflate does not apply the layout params from
                // the row's root element.
                view = LayoutInflater.from(ResponsibilityDetailsActivity.this).inflate(R.layout.item_responsibility_sub_detail, null);
                holder.txt_sx = (TextView) view.findViewById(R.id.txt_sx);
                holder.txt_rw = (TextView) view.findViewById(R.id.txt_rw);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.txt_sx.setText(list.get(i).getShix());
            holder.txt_rw.setText(list.get(i).getRenw());
            return view;
        }


        class ViewHolder {
            public TextView txt_sx;
            public TextView txt_rw;
        }
    }

}
