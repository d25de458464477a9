package com.zalvavan.zongzhi.qinshuiModule.ui.myapplication.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.qinshuiModule.ui.myapplication.listener.OnTreeNodeClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a tree of Nodes. The flat list given is linked into a tree by id and
 * pId; the rows shown are the nodes whose parents are all expanded. Subclasses bind one node to one
 * row.
 */
public abstract class TreeRecyclerAdapter<T, B> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    /**
     * Every node, in tree order.
     */
    protected List<Node> mAllNodes = new ArrayList<>();
    /**
     * The nodes shown.
     */
    protected List<Node> mNodes = new ArrayList<>();
    public OnTreeNodeClickListener onTreeNodeClickListener;

    private int defaultExpandLevel = 0;
    private int iconExpand = R.mipmap.tree_ex;
    private int iconNoExpand = R.mipmap.tree_ec;

    public TreeRecyclerAdapter(Context context, List<Node> datas, int defaultExpandLevel, int iconExpand, int iconNoExpand) {
        this.iconExpand = iconExpand;
        this.iconNoExpand = iconNoExpand;
        init(context, datas, defaultExpandLevel);
    }

    public TreeRecyclerAdapter(Context context, List<Node> datas, int defaultExpandLevel) {
        init(context, datas, defaultExpandLevel);
    }

    private void init(Context context, List<Node> datas, int defaultExpandLevel) {
        this.mContext = context;
        this.defaultExpandLevel = defaultExpandLevel;
        for (Node node : datas) {
            node.getChildren().clear();
            node.setIcon(iconNoExpand);
        }
        mAllNodes = sortNodes(datas);
        mNodes = filterVisibleNode(mAllNodes);
    }

    public void setOnTreeNodeClickListener(OnTreeNodeClickListener onTreeNodeClickListener) {
        this.onTreeNodeClickListener = onTreeNodeClickListener;
    }

    /**
     * Opens or closes the node shown at position; a leaf stays as it is.
     */
    public void expandOrCollapse(int position) {
        Node n = mNodes.get(position);
        if (n != null && !n.isLeaf()) {
            n.setExpand(!n.isExpand());
            mNodes = filterVisibleNode(mAllNodes);
            notifyDataSetChanged();
        }
    }

    public List<Node> getAllNodes() {
        return mAllNodes;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Node node = mNodes.get(position);
        // Indent by depth, 30 px a level.
        holder.itemView.setPadding(node.getLevel() * 30, 3, 3, 3);
        onBindViewHolder(node, holder, position);
    }

    @Override
    public int getItemCount() {
        return mNodes.size();
    }

    public abstract void onBindViewHolder(Node node, RecyclerView.ViewHolder holder, final int position);

    /**
     * Links the nodes by id and pId and returns them in tree order, roots first, each followed by
     * its subtree. Nodes above defaultExpandLevel start expanded.
     */
    private List<Node> sortNodes(List<Node> datas) {
        for (int i = 0; i < datas.size(); i++) {
            Node n = datas.get(i);
            for (int j = i + 1; j < datas.size(); j++) {
                Node m = datas.get(j);
                if (m.getpId() != null && m.getpId().equals(n.getId())) {
                    n.getChildren().add(m);
                    m.setParent(n);
                } else if (n.getpId() != null && n.getpId().equals(m.getId())) {
                    m.getChildren().add(n);
                    n.setParent(m);
                }
            }
        }
        List<Node> result = new ArrayList<>();
        for (Node node : datas) {
            if (node.isRoot()) {
                addNode(result, node, defaultExpandLevel, 1);
            }
        }
        return result;
    }

    private void addNode(List<Node> nodes, Node node, int defaultExpandLevel, int currentLevel) {
        nodes.add(node);
        if (defaultExpandLevel >= currentLevel) {
            node.setExpand(true);
        }
        if (node.isLeaf()) {
            node.setIcon(-1);
            return;
        }
        for (Object child : node.getChildren()) {
            addNode(nodes, (Node) child, defaultExpandLevel, currentLevel + 1);
        }
    }

    private List<Node> filterVisibleNode(List<Node> nodes) {
        List<Node> result = new ArrayList<>();
        for (Node node : nodes) {
            if (node.isRoot() || node.isParentExpand()) {
                if (!node.isLeaf()) {
                    node.setIcon(node.isExpand() ? iconExpand : iconNoExpand);
                }
                result.add(node);
            }
        }
        return result;
    }
}
