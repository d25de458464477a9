// Stand-in for the com.chad.library BaseRecyclerViewAdapterHelper 2.x library (not served):
// an item-touch listener for a RecyclerView with a BaseQuickAdapter that turns taps on rows into
// item clicks and taps on a row's registered child views (addOnClickListener) into child clicks.
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;
    private RecyclerView recyclerView;

    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemLongClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        detector(rv).onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        detector(rv).onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * The library's listener also shows the touched row or child as pressed during the gesture;
     * this stub only reports taps and long presses.
     */
    private GestureDetector detector(RecyclerView rv) {
        if (gestureDetector == null || recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return dispatch(e, false);
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    dispatch(e, true);
                }
            });
        }
        return gestureDetector;
    }

    /** Finds the row under the touch, then the registered child view under it, if any. */
    private boolean dispatch(MotionEvent e, boolean longPress) {
        RecyclerView rv = recyclerView;
        if (!(rv.getAdapter() instanceof BaseQuickAdapter)) {
            return false;
        }
        View row = rv.findChildViewUnder(e.getX(), e.getY());
        if (row == null) {
            return false;
        }
        RecyclerView.ViewHolder holder = rv.getChildViewHolder(row);
        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition == RecyclerView.NO_POSITION || isFixedViewType(holder.getItemViewType())) {
            return false;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        int position = adapterPosition - adapter.getHeaderLayoutCount();
        if (holder instanceof BaseViewHolder) {
            BaseViewHolder baseHolder = (BaseViewHolder) holder;
            // Long presses are checked against the ids registered for child clicks. The library
            // keeps a separate set for long clicks (addOnLongClickListener), so here a long press
            // on a click-registered child reaches onItemChildLongClick, while one on a
            // long-click-only child falls through to onItemLongClick.
            for (Integer id : baseHolder.getChildClickViewIds()) {
                View child = baseHolder.getView(id);
                if (child != null && child.isShown() && child.isEnabled() && contains(rv, child, e)) {
                    if (longPress) {
                        onItemChildLongClick(adapter, child, position);
                    } else {
                        onItemChildClick(adapter, child, position);
                    }
                    return true;
                }
            }
        }
        if (longPress) {
            onItemLongClick(adapter, row, position);
        } else {
            onItemClick(adapter, row, position);
        }
        return true;
    }

    private static boolean contains(RecyclerView rv, View child, MotionEvent e) {
        Rect rect = new Rect(0, 0, child.getWidth(), child.getHeight());
        rv.offsetDescendantRectToMyCoords(child, rect);
        return rect.contains((int) e.getX(), (int) e.getY());
    }

    private static boolean isFixedViewType(int type) {
        return type == BaseQuickAdapter.EMPTY_VIEW || type == BaseQuickAdapter.HEADER_VIEW
                || type == BaseQuickAdapter.FOOTER_VIEW || type == BaseQuickAdapter.LOADING_VIEW;
    }
}
