/*
 * Shows a tree of housing addresses for the area of the Staff held by ProjectNameApp, and lets the
 * user open a collection screen for one house. onCreate binds the views, shows the area name,
 * attaches TreeAdapter and NodeClickListener to the RecyclerView, then calls initOkgo. initOkgo
 * fetches the tree, filtered by the two optional text fields, and replaces the adapter data.
 * Tapping a branch node expands or collapses it. Tapping a house leaf calls validateHouse, and
 * only a reply code of "1000" leads on to startCollectActivity. The shared progress dialog pd is
 * shown when a request starts and dismissed in every callback shown.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.populationhousingcollection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.cache.CacheMode;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.ProjectBean;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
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
import com.zalvavan.zongzhi.packageModule.domain.CodeBean;

import java.util.HashMap;
import java.util.List;

public class FangWuAddressActivity extends CommonWithToolbarActivity {


    /**
     * These fields are assigned by FangWuAddressActivity_ViewBinding during ButterKnife.bind in
     * onCreate, and set back to null by unbind in onDestroy. They are package-private so that the
     * binding class can write them directly.
     */
    TextView mAddress;
    RecyclerView treeView;
    EditText mEdtName;
    EditText mEdtSfz;
    Button mBtn_reset;
    Button mBtnSearch;
    /**
     * Kept as a field because TreeAdapter.onCreateViewHolder falls back to its default layout
     * params.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Read only in onCreate, for the area name. initOkgo and validateHouse fetch the Staff from
     * ProjectNameApp again.
     */
    private Staff mStaff;

    private Unbinder unbinder;

    private TreeAdapter treeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_project);
        // Binding must come before any use of mAddress, treeView or the edit texts below. The
        // Unbinder is kept so that onDestroy can release the bindings.
        unbinder = ButterKnife.bind(this);

        setCenterText("房屋地址");

        mStaff = ProjectNameApp.getInstance().getStaff();

        mAddress.setText(mStaff.getClimename());

        layoutManager = new LinearLayoutManager(this);
        treeView.setLayoutManager(layoutManager);
        treeAdapter = new TreeAdapter(this);
        treeView.setAdapter(treeAdapter);
        // Added as an item touch listener on the RecyclerView, not as a click listener on the
        // adapter. It receives the adapter and the position from the touch handling.
        treeView.addOnItemTouchListener(new NodeClickListener());
        // The first load runs with both filter fields empty, so only climecode is sent.
        initOkgo();
    }



    /**
     * 请求后台数据
     */
    private void initOkgo() {
        // The soft keyboard is hidden before every load, including the first one from onCreate.
        // closeInputMethod absorbs the case where no view has focus.
        closeInputMethod();
        Staff staff = ProjectNameApp.getInstance().getStaff();
        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("climecode", staff.getClimecode());
        // A filter is added only when it is non-blank after trimming. For example, "   " sends no
        // name key, while " ab " sends "ab".
        if (!mEdtName.getText().toString().trim().isEmpty()) {
            params.put("name", mEdtName.getText().toString().trim());
        }
        if (!mEdtSfz.getText().toString().trim().isEmpty()) {
            params.put("shenfzhh", mEdtSfz.getText().toString().trim());
        }
        OkBase okBase = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl("https://203.0.113.1:1443/rest/wggl/rkzf/xxcj/getAllFangWXX")
                .setParams(params)
                .build();

        // The cache mode is set on the FinalOkGo class before the request goes out through the
        // finalOkGo instance. With NO_CACHE, each search reaches the server instead of returning a
        // stored response for the same parameters.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(String msg) {
                // The body is parsed into a ProjectBean, and its getData() list becomes the
                // top-level tree nodes. setNewData replaces any earlier result, so a new search
                // does not append to the old list.
                ProjectBean projectBean = GsonUtil.getInstance().fromJson(msg, ProjectBean.class);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                treeAdapter.setNewData(projectBean.getData());
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // On failure only the dialog is closed, and the tree keeps showing the previous
                // result.
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * Handles taps on btn_reset and btn_search, as wired by FangWuAddressActivity_ViewBinding.
     * Reset clears both filters before reloading, so it fetches the unfiltered list. Search
     * reloads with whatever the two fields currently contain.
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

    /**
     * Routes a tap by node kind. A house leaf goes to server validation, a branch with children
     * toggles its expansion, and a branch without children only shows a toast.
     */
    private class NodeClickListener extends OnItemClickListener {

        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            Object object = adapter.getItem(position);
            // Items of any other type are ignored without feedback.
            if (!(object instanceof ProjectBean.DataBean)) return;
            ProjectBean.DataBean itemBean = (ProjectBean.DataBean) object;


            final String houseId = itemBean.getId();

            if (itemBean.isHouse()) {

                validateHouse(houseId);

            } else {

                List treeNodes = itemBean.getChildren();
                if (treeNodes == null || treeNodes.size() < 1) {
                    ToastUtils.showShortToast("没有房屋信息");
                    return;
                }
                // The toggle follows the node's current expanded flag. convert reads the same flag
                // to choose the indicator image when the row is redrawn.
                if (itemBean.isExpanded()) {

                    treeAdapter.collapse(position, true, true, "collapse" + position);
                } else {

                    treeAdapter.expand(position, true, true, "expand" + position);
                }
            }


        }

    }


    /**
     * Asks the server whether the current staff member may collect data for this house before the
     * form opens. The dialog is shown only if it is not already up, because a tree load may still
     * be showing it.
     */
    private void validateHouse(final String houseId) {
        if (pd != null && (!pd.isShowing())) {
            pd.show();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        params.put("fangWXXId", houseId);

        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.1:1443/rest/qsx/xxzc/client/validateFW")
                .setParams(params)
                .build();

        finalOkGo.request(okBase, new Callback<CodeBean>() {

            @Override
            public void onSuccess(CodeBean response) {
                // Only the exact string "1000" counts as success. Any other code, including null,
                // shows the server's message and the user stays on this screen.
                if ("1000".equals(response.getCode())) {
                    startCollectActivity(houseId);
                } else {
                    ToastUtils.showShortToast(response.getMsg());
                }
                // On success the dialog closes after navigation has been started. The two failure
                // callbacks below close it first and then toast.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onNoSuccess(String message) {
                super.onNoSuccess(message);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showLongToast(errorInfo.getMsg());
            }
        });
    }

    private void startCollectActivity(String houseId) {

        // The intent is dropped when NoFastClickUtils reports a click too soon after the previous
        // one, so a quick double tap does not open two collection screens.
        if (!NoFastClickUtils.isFastClick()) {
            Intent intent = new Intent(FangWuAddressActivity.this, XinxiCaijiActivity.class);
            // The house id is passed under the key "mId".
            intent.putExtra("mId", houseId);
            startActivity(intent);
        }

    }


    /**
     * An expandable adapter whose view type encodes how deep the tree runs below each node.
     * onCreateViewHolder turns that depth into a start margin.
     */
    private class TreeAdapter extends ExpandableAdapter<ProjectBean.DataBean> {

        private final int MAX_LEVEL = 2;// 限制最多只能创建多少层的view

        /**
         * The indent unit, converted once from 15 dp to pixels. For example, at a display density
         * of 2.0 it is 30.
         */
        private final int left;


        private TreeAdapter(Context mContext) {
            // Starts with null data; rows arrive later through setNewData in initOkgo.
            // mLayoutInflater is set here because onCreateViewHolder inflates with it.
            super(R.layout.tree_nodetem, null);
            mLayoutInflater = LayoutInflater.from(mContext);
            left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                    mContext.getResources().getDisplayMetrics());
        }

        // 在这里自定义缓存布局的创建方式
        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // 层级较浅的view按层级缩进，其余交给默认实现
            if (viewType < MAX_LEVEL + 3) {
                // Inflating against the parent without attaching gives the view RecyclerView
                // layout params that the cast below can use.
                View view = mLayoutInflater.inflate(R.layout.tree_nodetem, parent, false);

                // With left = 30 px, the margin is 60 px for viewType 0 (no children), 30 px for
                // -1 and 0 for -2 and below (MAX_LEVEL caps it). Shallower leaves indent further
                // than nodes with more levels beneath them.
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                // This fallback keeps the margin step working if inflation left the view without
                // params.
                if (layoutParams == null) {
                    layoutParams = layoutManager.generateDefaultLayoutParams();
                }
                layoutParams.setMarginStart(left * (Math.max(viewType, -MAX_LEVEL) + 2));
                view.setLayoutParams(layoutParams);

                return createBaseViewHolder(view);
            } else {
                // Types of 5 or more go to the base adapter. getItemType never returns these,
                // since it yields 0 or a negative count.
                return super.onCreateViewHolder(parent, viewType);
            }
        }


        // 获取当前节点的viewType，每多一层子节点减1
        @Override
        protected int getItemType(ProjectBean.DataBean node) {
            // The type is minus the depth reached by following first children. For example, a node
            // whose first child has a first grandchild with no children gives -2, and a leaf gives
            // 0.
            return countItemType(node.getChildren(), 0);
        }

        private int countItemType(List<INode> nodeList, int count) {
            if (nodeList == null || nodeList.size() <= 0) {
                return count;
            } else {
                // Only the first child at each level is followed, so deeper subtrees under later
                // siblings do not change the count. The recursion depth equals that path's length.
                return countItemType(nodeList.get(0).getChildren(), count - 1);
            }
        }

        @Override
        protected void convert(BaseViewHolder holder, ProjectBean.DataBean item) {
            holder.setText(R.id.groupName, item.getName());
            // Both icons are reset at the start of every bind so that a recycled holder does not
            // keep another row's icons. Only house leaves make them visible again below.
            holder.setGone(R.id.type, false);
            holder.setGone(R.id.state, false);

            List treeNodes = item.getChildren();

            // Nodes with children show the indicator with one of two images chosen by isExpanded,
            // which NodeClickListener toggles.
            if (treeNodes != null && treeNodes.size() >= 1) {

                if (item.isExpanded()) {

                    holder.setImageResource(R.id.isExpand, R.mipmap.xiajiantou);
                } else {

                    holder.setImageResource(R.id.isExpand, R.mipmap.youjiantou);
                }
                holder.setVisible(R.id.isExpand, true);
            } else {
                // A house leaf gets a fixed indicator image. The type icon is chosen from zhufxzh
                // codes "1" to "5", and the state icon from caijzht codes "1" to "3". A non-empty
                // code outside those sets leaves the view visible with no image set in this bind.
                if (item.isHouse()) {
                    holder.setImageResource(R.id.isExpand, R.mipmap.yuandians);
                    holder.setVisible(R.id.isExpand, true);
                    if (item.getZhufxzh() != null && !"".equals(item.getZhufxzh())) {
                        holder.setVisible(R.id.type, true);
                        switch (item.getZhufxzh()) {
                            case "1":
                                holder.setImageResource(R.id.type, R.mipmap.icon_rf_changzh);
                                break;
                            case "2":
                                holder.setImageResource(R.id.type, R.mipmap.icon_rf_buchzh);
                                break;
                            case "3":
                                holder.setImageResource(R.id.type, R.mipmap.icon_rf_kongzh);
                                break;
                            case "4":
                                holder.setImageResource(R.id.type, R.mipmap.icon_rf__chuz);
                                break;
                            case "5":
                                holder.setImageResource(R.id.type, R.mipmap.icon_rf_konggh);
                                break;

                        }
                    } else {
                        holder.setVisible(R.id.state, false);
                    }

                    if (item.getCaijzht() != null && !"".equals(item.getCaijzht())) {
                        holder.setVisible(R.id.state, true);
                        switch (item.getCaijzht()) {
                            case "1":
                                holder.setImageResource(R.id.state, R.mipmap.icon_rf_yicj);
                                break;
                            case "2":
                                holder.setImageResource(R.id.state, R.mipmap.icon_rf_weicj);
                                break;
                            case "3":
                                holder.setImageResource(R.id.state, R.mipmap.icon_rf_xugx);
                                break;
                        }

                    } else {
                        holder.setVisible(R.id.state, false);
                    }

                } else {
                    // Leaves that are not houses hide the indicator in either branch.
                    if (getItemType(item) == 0) {
                        holder.setVisible(R.id.isExpand, false);
                    } else {
                        holder.setVisible(R.id.isExpand, false);
                    }
                }

            }
        }
    }

    public void onViewClicked() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bindings after the superclass call: the bound views are nulled and their
        // click listeners detached. A second unbind would throw IllegalStateException.
        unbinder.unbind();
    }

    /**
     * getCurrentFocus() returns null when no view has focus, and the chained getWindowToken call
     * then throws. The empty catch swallows that and any other exception, so callers such as
     * initOkgo carry on with the request.
     */
    public void closeInputMethod() {
        try {

            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }
    }
}
