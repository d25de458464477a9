/*
 * Loads a tree of places and houses for the current staff's climecode and shows it in an
 * expandable RecyclerView. The user picks a house to match against the record whose id came in the
 * "UserId" extra. initOkgo fetches the tree as a JSON string and parses it into ProjectBean.
 * NodeClickListener expands or collapses non-house rows, and a tap on a house row's state view
 * goes through TreeNodeClickListener to initFangWuInfo, which posts the choice. A "1000" reply
 * finishes this screen and the ApplyForCertificationDetailsActivity instance held in that class's
 * static field.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.louyuan;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.zalvavan.zongzhi.packageModule.domain.CodeBean;

import java.util.HashMap;
import java.util.List;

public class MatchingHousingActivity extends CommonWithToolbarActivity {
    RecyclerView treeView;
    private Unbinder unbinder;
    private String mId;
    private LinearLayoutManager layoutManager;
    private TreeAdapter treeAdapter;

    private Staff mStaff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matching_housing);
        unbinder = ButterKnife.bind(this);
        setCenterText("匹配住房");
        mId = getIntent().getStringExtra("UserId");
        layoutManager = new LinearLayoutManager(this);
        treeView.setLayoutManager(layoutManager);
        // The adapter starts with no data; rows appear only after initOkgo's reply calls
        // setNewData.
        treeAdapter = new TreeAdapter(this);
        treeView.setAdapter(treeAdapter);
        // Whole-row taps go here. Taps on each row's state view get their own listener in
        // TreeAdapter.convert.
        treeView.addOnItemTouchListener(new NodeClickListener());
        initOkgo();
    }

    private void initOkgo() {
        Staff staff = ProjectNameApp.getInstance().getStaff();

        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("climecode", staff.getClimecode());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl("https://203.0.113.1:1443/rest/wggl/rkzf/xxcj/getAllFangWXX")
                .setParams(params)
                .build();
        // NO_CACHE is set on the FinalOkGo class just before this request, not on the request
        // object.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                // The reply arrives as a raw string and is parsed with Gson into ProjectBean; its
                // data list becomes the tree's top rows.
                ProjectBean projectBean = GsonUtil.getInstance().fromJson(s, ProjectBean.class);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                treeAdapter.setNewData(projectBean.getData());
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // On failure this method only dismisses pd; no toast is shown here and the tree
                // stays empty.
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * 匹配房屋
     */
    public void initFangWuInfo(String houseId) {
        // Called from TreeNodeClickListener with a house row's id. It posts "id", "jieG" as "1"
        // and that id as "fwid" to the same endpoint InvalidActivity uses with "2".
        HashMap<String, Object> map = new HashMap<>();
        pd.show();
        map.put("id", mId);
        map.put("jieG", "1");
        map.put("fwid", houseId);
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.1:1443//rest/shimrzh/shenh")
                .setParams(map)
                .build();
        finalOkGo.request(okBase, new Callback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean evalute) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // Only "1000" is success: the detail screen held statically by
                // ApplyForCertificationDetailsActivity is finished, then this one. Any other code
                // shows the reply's msg.
                if (evalute.getCode().equals("1000")) {
                    ToastUtils.showShortToast("匹配成功！");
                    ApplyForCertificationDetailsActivity.activity.finish();
                    finish();
                } else ToastUtils.showShortToast(""+evalute.getMsg());
            }
            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("匹配失败！");
            }
        });
    }

    /** 节点点击监听*/
    private class NodeClickListener extends OnItemClickListener {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
            //简单的收缩展开
            Object item = adapter.getItem(i);
            // House rows fall through without action here, because picking a house goes through
            // the state view's listener.
            if (item instanceof ProjectBean.DataBean) {
                ProjectBean.DataBean treeNode = (ProjectBean.DataBean) item;
                String dataPid = treeNode.getId();
                if (!treeNode.isHouse()) {
                    // A non-house row toggles according to its current expanded flag. A null or
                    // empty child list shows the 没有房屋信息 toast instead.
                    List children = treeNode.getChildren();
                    if (children == null || children.size() < 1) {
                        ToastUtils.showShortToast("没有房屋信息");
                    } else {
                        if (treeNode.isExpanded()) {
                            treeAdapter.collapse(i, true, true, "collapse" + i);
                        } else {
                            treeAdapter.expand(i, true, true, "expand" + i);
                        }
                    }
                }
            }
        }
    }

    class TreeAdapter extends ExpandableAdapter<ProjectBean.DataBean> {
        /**
         * A 15dp indent step, converted to pixels in the constructor. Each row's start margin is a
         * multiple of it.
         */
        private final int left;
        private final int MAX_LEVEL = 2;
        // 外部Activity，供TreeNodeClickListener回调
        final MatchingHousingActivity activity = MatchingHousingActivity.this;

        private TreeAdapter(Context context) {
            super(R.layout.tree_nodetem, null);
            mLayoutInflater = LayoutInflater.from(context);
            left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // getItemType below yields zero or negative values, so where those arrive as viewType
            // they take this branch. They get the louyuan row layout with a start margin of
            // (viewType + 2) × left. Example: a node two levels above its leaves has type -2 and
            // margin 0; a leaf has type 0 and margin 2 × left.
            if (viewType < 5) {
                View contentView = mLayoutInflater.inflate(R.layout.tree_nodetem_louyuan, parent, false);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) contentView.getLayoutParams();
                if (layoutParams == null) {
                    // If the inflated view has no layout params, the layout manager's defaults are
                    // used so the margin can still be set.
                    layoutParams = layoutManager.generateDefaultLayoutParams();
                }
                layoutParams.setMarginStart((viewType + 2) * left);
                contentView.setLayoutParams(layoutParams);
                return createBaseViewHolder(contentView);
            } else return super.onCreateViewHolder(parent, viewType);
        }

        @Override
        protected int getItemType(ProjectBean.DataBean entity) {
            // Returns minus the depth below this node. No children gives 0; children but no
            // grandchildren gives -1; and so on.
            int count = 0;
            count = countItemType(entity.getChildren(), count);
            return count;
        }

        /**
         * Recurses one level at a time down the first-child chain, subtracting one per level. Only
         * the first child at each level is followed, so deeper siblings do not change the count.
         */
        private int countItemType(List<INode> infoList, int count) {
            if (infoList != null && infoList.size() > 0) {
                --count;
                return countItemType(infoList.get(0).getChildren(), count);
            } else return count;
        }

        @Override
        protected void convert(BaseViewHolder holder, ProjectBean.DataBean entity) {
            holder.setText(R.id.groupName, entity.getName());
            // Holders are reused, so the state view is reset with false on every row. Only house
            // rows set it again with true further down.
            holder.setGone(R.id.state, false);
            // Each bind attaches a new listener holding this row's entity, so a reused holder acts
            // on the row it currently shows.
            holder.getView(R.id.state).setOnClickListener(new TreeNodeClickListener(this, entity));
            List children = entity.getChildren();
            if (children != null && children.size() >= 1) {
                if (entity.isExpanded()) {//展开
                    holder.setImageResource(R.id.isExpand, R.mipmap.xiajiantou);
                } else {
                    holder.setImageResource(R.id.isExpand, R.mipmap.youjiantou);
                }
                holder.setVisible(R.id.isExpand, true);
            } else {
                if (!entity.isHouse()) {
                    if (getItemType(entity) == 0) {
                        holder.setVisible(R.id.isExpand, false);
                    } else {
                        holder.setVisible(R.id.isExpand, false);
                    }
                } else {//房屋
                    // A house row shows the yuandians image in place of the arrow and turns the
                    // state view back on so the house can be picked.
                    holder.setImageResource(R.id.isExpand, R.mipmap.yuandians);
                    holder.setVisible(R.id.isExpand, true);
                    holder.setGone(R.id.state, true);
                }

            }
        }
    }
}
