/*
 * Shows a tree of addresses loaded from the server so the user can pick a house, then returns the
 * chosen house's display name and id to the calling activity. onCreate binds the views, sets up
 * the RecyclerView with TreeAdapter and NodeClickListener, and calls initOkgo, whose response
 * fills the adapter. Tapping a non-house node expands or collapses it. Tapping a house node calls
 * initFangWuInfo, which fetches that house's details, builds the name string, sets a result and
 * finishes. The progress dialog pd is shown before each request and dismissed in both callbacks.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.cache.CacheMode;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.ProjectBean;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.ExpandableAdapter;
import com.zalvavan.zongzhi.packageModule.domain.FangWuBean;

import java.util.HashMap;
import java.util.List;

/**
 * 地址选择页面
 *
 */


public class PickerFangWuAddressActivity extends CommonWithToolbarActivity {
    /**
     * This field and the other view fields are assigned by the generated binding during
     * ButterKnife.bind, and set back to null when unbind runs in onDestroy.
     */
    TextView mAddress;

    RecyclerView treeView;
    /**
     * Holds the tree data: each initOkgo response replaces it, and NodeClickListener expands or
     * collapses it.
     */
    private TreeAdapter treeAdapter;
    private Unbinder unbinder;
    private Staff mStaff;
    /**
     * Kept as a field so TreeAdapter can use its default layout params for rows inflated without
     * any.
     */
    private LinearLayoutManager layoutManager;

    EditText mEdtName;
    EditText mEdtSfz;
    Button mBtn_reset;
    Button mBtnSearch;
    LinearLayout linear_bg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_project);
        // This must run before the lines below, since linear_bg, treeView and the edit texts are
        // only assigned by the binding.
        unbinder = ButterKnife.bind(this);
        setCenterText("住址选择");
        mStaff = ProjectNameApp.getInstance().getStaff();
        linear_bg.setVisibility(View.GONE);
        layoutManager = new LinearLayoutManager(this);
        treeView.setLayoutManager(layoutManager);
        // With both filter fields disabled the user cannot type into them, so initOkgo leaves out
        // the name and shenfzhh parameters unless text is set in code.
        mEdtName.setEnabled(false);
        mEdtSfz.setEnabled(false);
        treeAdapter = new TreeAdapter(this);
        treeView.setAdapter(treeAdapter);
        treeView.addOnItemTouchListener(new NodeClickListener());
        // This loads the first tree, so the adapter must already be in place because the callback
        // writes straight into treeAdapter.
        initOkgo();

    }

    /**
     * Requests the full address tree for the logged-in staff's climecode. It adds the name and
     * shenfzhh filters only when their trimmed text is non-empty, then replaces the adapter data
     * with the parsed list.
     */
    private void initOkgo() {
        Staff staff = ProjectNameApp.getInstance().getStaff();

        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("climecode", staff.getClimecode());
        if (!mEdtName.getText().toString().trim().isEmpty()) {
            params.put("name", mEdtName.getText().toString().trim());
        }
        if (!mEdtSfz.getText().toString().trim().isEmpty()) {
            params.put("shenfzhh", mEdtSfz.getText().toString().trim());
        }

        OkBase request = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl("https://203.0.113.10:1443/rest/wggl/rkzf/xxcj/getAllFangWXX")
                .setParams(params)
                .build();
        // Caching is turned off so every load, reset or search goes to the server.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(request, new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                ProjectBean projectBean = GsonUtil.getInstance().fromJson(result, ProjectBean.class);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // setNewData replaces the list rather than appending, so repeated searches never
                // duplicate nodes.
                treeAdapter.setNewData(projectBean.getData());
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // After the base handler runs, the tree keeps whatever data it already showed.
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }

            }
        });
    }

    public void onViewClicked() {


    }


    /**
     * Reset clears both filters before reloading, so it fetches the unfiltered tree; search
     * reloads with the current filter text.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reset:
                mEdtSfz.setText("");
                mEdtName.setText("");
                initOkgo();
                break;
            case R.id.btn_search:
                initOkgo();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Routes taps by node kind. A house node starts the detail lookup, any other node with
     * children toggles open or closed, and a node with no children only shows a toast.
     */
    private class NodeClickListener extends OnItemClickListener {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            Object node = adapter.getItem(position);
            // Items that are not DataBean instances are ignored.
            if (node instanceof ProjectBean.DataBean) {
                ProjectBean.DataBean node1 = (ProjectBean.DataBean) node;
                String id = node1.getId();
                if (node1.isHouse()) {
                    initFangWuInfo(id);

                } else {
                    List<ExpandableAdapter.INode> children = node1.getChildren();
                    if (children != null && children.size() >= 1) {
                        if (node1.isExpanded()) {
                            // The last argument is a payload built from the position, e.g.
                            // "collapse3" for the row at index 3.
                            treeAdapter.collapse(position, true, true, "collapse" + position);
                        } else {
                            treeAdapter.expand(position, true, true, "expand" + position);
                        }


                    } else {
                        ToastUtils.showShortToast("没有房屋信息");
                    }
                }
            }
        }
    }

    /**
     * Fetches one house's details by id for the current staff and, on success, returns its
     * assembled display name and the id to the caller.
     */
    private void initFangWuInfo(String id) {
        if (pd != null) {
            pd.show();
        }

        // Declared final so the anonymous callback below can fill it and pass it to setResult.
        final Intent mIntent = new Intent();
        HashMap<String, Object> params = new HashMap<>();
        params.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        params.put("id", id);
        OkBase request = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/qsx/xxzc/client/getFangWXX4Once")
                .setParams(params)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(request, new Callback<FangWuBean>() {
            @Override
            public void onSuccess(FangWuBean fangwubean) {

                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                    // The result is set and the page finishes only when the dialog was still
                    // showing and fwxx is present; otherwise the picker stays open.
                    if (fangwubean.getFwxx() != null) {
                        if (fangwubean.getFwxx().getShunXH()==null) {
                            // The name joins czClime's quklpname, danY plus the unit suffix, louC
                            // plus the floor suffix, and menPH; e.g. parts "A", "2", "5", "501"
                            // give "A2单元5层501".
                            String fwname = fangwubean.getFwxx().getCzClime().getQuklpname() + fangwubean.getFwxx().getDanY() + "单元" + fangwubean.getFwxx().getLouC() + "层" + fangwubean.getFwxx().getMenPH();
                            mIntent.putExtra("fwname", fwname);
                            mIntent.putExtra("fwId", id);
                            // Result code 111 is used when shunXH is null. The other branch
                            // appends shunXH and uses 273, so callers can tell the two cases
                            // apart.
                            setResult(111, mIntent);
                            finish();
                        } else {
                            String fwname = fangwubean.getFwxx().getCzClime().getQuklpname() + fangwubean.getFwxx().getDanY() + "单元" + fangwubean.getFwxx().getLouC() + "层" + fangwubean.getFwxx().getMenPH()+fangwubean.getFwxx().getShunXH();
                            mIntent.putExtra("fwname", fwname);
                            mIntent.putExtra("fwId", id);
                            setResult(273, mIntent);
                            finish();
                        }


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
     * Tree adapter that indents each row by a level computed from the node's first-child chain,
     * and draws an arrow or dot icon according to the node's state.
     */
    private class TreeAdapter extends ExpandableAdapter<ProjectBean.DataBean> {
        /**
         * Fifteen dp converted to pixels once; onCreateViewHolder multiplies this unit by the
         * level.
         */
        private final int left;
        private final int MAX_LEVEL = 2;

        private TreeAdapter(Context context) {
            // Starts with no data; rows appear only after setNewData.
            super(R.layout.tree_nodetem, null);

            mLayoutInflater = LayoutInflater.from(context);
            // For example, on a screen with density 2.0 this gives 30 px.
            left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // View types below 5 get the custom indented row; any other type falls back to the
            // parent's holder creation.
            if (viewType < 5) {
                View itemView = mLayoutInflater.inflate(R.layout.tree_nodetem, parent, false);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();

                if (layoutParams == null) {
                    layoutParams = layoutManager.generateDefaultLayoutParams();
                }
                // indent each level by its view type
                layoutParams.setMarginStart(left * Math.max(0, viewType + 2));
                itemView.setLayoutParams(layoutParams);
                return createBaseViewHolder(itemView);
            } else {
                return super.onCreateViewHolder(parent, viewType);
            }

        }

        @Override
        protected int getItemType(ProjectBean.DataBean node) {
            // A leaf yields 0, while a node whose first child has children but whose first
            // grandchild has none yields -2. Deeper subtrees therefore give lower types.
            return countItemType(node.getChildren(), 0);
        }

        // walks down the first children; one less per level of depth
        private int countItemType(List<INode> list, int count) {
            if (list != null && list.size() > 0) {
                return countItemType(list.get(0).getChildren(), count - 1);
            }

            return count;
        }

        @Override
        protected void convert(BaseViewHolder holder, ProjectBean.DataBean node) {
            // The type and state views are hidden on every row.
            holder.setText(R.id.groupName, node.getName());

            holder.setGone(R.id.type, false);
            holder.setGone(R.id.state, false);
            List<INode> children = node.getChildren();
            if (children != null && children.size() >= 1) {//展开状态的前端显示
                // Down arrow when expanded and right arrow when collapsed; it is reset on each
                // bind so it follows the toggles made in NodeClickListener.
                if (node.isExpanded()) {
                    holder.setImageResource(R.id.isExpand, R.mipmap.xiajiantou);
                } else {
                    holder.setImageResource(R.id.isExpand, R.mipmap.youjiantou);
                }

                holder.setVisible(R.id.isExpand, true);

            } else {
                //前端图片的显示
                if (!node.isHouse()) {
                    if (getItemType(node) == 0) {
                        holder.setVisible(R.id.isExpand, false);

                    } else {
                        holder.setVisible(R.id.isExpand, false);

                    }

                } else {//房屋初始状态
                    // House rows always show the dot icon, unlike the arrows on inner nodes.
                    holder.setImageResource(R.id.isExpand, R.mipmap.yuandians);
                    holder.setVisible(R.id.isExpand, true);
                }
            }
        }
    }


}
