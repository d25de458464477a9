/*
 * Builds a list view that shows a tree. The constructor styles the list, turns a flat list of
 * nodes into linked trees through initNodRoot, and hands the roots to a new TreeAdapter through
 * initNode. initNodRoot copies each input node, links every parent-child pair found by id and
 * returns the roots sorted by id. initNode then sets the arrow icons and shows only level 0,
 * collapsed. get reads the selected nodes back from the adapter.
 */
package com.zalvavan.zongzhi.ZZModule.ShuShaiXuan;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.ListView;

import com.zalvavan.zongzhi.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TreeListView extends MyListView {
    ListView treelist = null;
    TreeAdapter treeAdapter = null;
    public List<DATA> mNodeList;

    /**
     * Returns every checked node in pre-order, including nodes hidden by collapse.
     */
    public List<DATA> get() {
        return treeAdapter.getSelectedNode();
    }

    public TreeListView(Context context, List<DATA> nodes) {
        super(context);
        treelist = this;
        setFocusable(false);
        treelist.setFadingEdgeLength(0);
        treelist.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        treelist.setDrawSelectorOnTop(false);
        treelist.setCacheColorHint(0xFFFFFF);
        treelist.setDivider(null);
        treelist.setFastScrollEnabled(true);
        // The tree is built from fresh copies, so the caller's DATA objects are never linked or
        // checked by it.
        nodes = initNodRoot(nodes);
        initNode(context, nodes, true, -1, -1, 0);
    }


    public List<DATA> initNodRoot(List<DATA> data) {
        List<DATA> nodes = new ArrayList<DATA>();
        List<DATA> rootNodes = new ArrayList<DATA>();
        // Keyed by id, so a later input node with the same id replaces an earlier one and only one
        // copy survives.
        Map<String, DATA> nodesmap = new HashMap<String, DATA>();
        for (int i = 0; i < data.size(); i++) {
            DATA d = data.get(i);
            // Copies keep name, value, parent id, id and type; flags and links start fresh.
            DATA da = new DATA(d.name, d.value, d.parentid, d.id, d.type);
            nodesmap.put(da.getId(), da);
        }
        Set<String> keys = nodesmap.keySet();
        Collection<DATA> col = nodesmap.values();
        for (DATA data1 : col) {
            // A node whose parent id matches no input id becomes a root: node X with parent id P
            // is a root when no node has id P.
            if (!keys.contains(data1.getParentid())) {
                rootNodes.add(data1);
            }
            nodes.add(data1);
        }
        // String comparison of ids, so "10" sorts before "9"; ids must be non-null.
        Collections.sort(nodes, new Comparator<DATA>() {
            @Override
            public int compare(DATA aaa, DATA bbb) {
                if (aaa.getId().compareTo(bbb.getId()) > 0)
                    return 1;
                else if (aaa.getId().compareTo(bbb.getId()) == 0)
                    return 0;
                else
                    return -1;
            }
        });
        // Tries each pair once in both directions, so a child is attached whichever comes first;
        // children end up in sorted-id order. Parent ids must be non-null because m's is
        // dereferenced. The cost grows with the square of the node count.
        for (int i = 0; i < nodes.size(); i++)  //遍历查找他们的子结点
        {
            DATA n = nodes.get(i);
            for (int j = i + 1; j < nodes.size(); j++) {
                DATA m = nodes.get(j);
                if (m.getParentid().equals(n.getId()) || m.getParentid() == n.getId()) {
                    n.addNode(m);
                    m.setParent(n);
                    m.setParents(n);
                } else if (m.getId().equals(n.getParentid()) || m.getId() == n.getParentid()) {
                    m.addNode(n);
                    n.setParent(m);
                    n.setParents(m);
                }
            }
        }
        // Sorting gives the top level a fixed order regardless of HashMap iteration order.
        Collections.sort(rootNodes, new Comparator<DATA>() {
            @Override
            public int compare(DATA aaa, DATA bbb) {
                if (aaa.getId().compareTo(bbb.getId()) > 0)
                    return 1;
                else if (aaa.getId().compareTo(bbb.getId()) == 0)
                    return 0;
                else
                    return -1;
            }
        });
        return rootNodes;

    }

    /**
     * -1 for p or f picks the default expanded or collapsed icon; rows are shown down to depth
     * level, and nodes at that depth start collapsed.
     */
    public void initNode(Context context, List<DATA> nodes, boolean hasCheckBox, int p, int f, int level) {
        treeAdapter = new TreeAdapter(context, nodes);
        // Refers to the same list object as TreeAdapter.all at this moment, not a copy.
        mNodeList = TreeAdapter.all;
        treeAdapter.setCheckBox(true);
        if (p == -1) {
            p = R.mipmap.xiajiantounew;
        }
        if (f == -1) {
            f = R.mipmap.commonitem_module_arrow;
        }
        treeAdapter.setCollapseAndExpandIcon(p, f);
        // Must follow adapter construction, because it rebuilds the visible list from the cache
        // that the constructor filled.
        treeAdapter.setExpandLevel(level);
        setAdapter(treeAdapter);
    }


    public void setExpandLevel(int l) {
        // Does not notify the list, so a redraw must be triggered for the change to show.
        treeAdapter.setExpandLevel(l);
    }
}
