// Stand-in for the com.chad.library BaseRecyclerViewAdapterHelper 2.x library (not served):
// a row that opens to show its sub-items (BaseQuickAdapter.expand / collapse).
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
