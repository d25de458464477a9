// Stand-in for the com.chad.library BaseRecyclerViewAdapterHelper 2.x library (not served):
// the draggable adapter; the app turns on no dragging or swiping, so it is the plain adapter.
package com.chad.library.adapter.base;

import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
