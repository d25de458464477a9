/*
 * Wraps a ListView in a frame and lays a pinned header view over it. WrapperAdapter turns the
 * delegate's items into list rows with a header row before each group, keeping a row table that
 * translates between list rows and item positions both ways. The scroll listener passes the first
 * visible row to updateStickyHeader, which finds that row's group and asks the delegate for its
 * header view. The wrapper listens to the delegate's data changes only while registered, which
 * follows attach and detach.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.weiget.stickyheaderlistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * List whose items are grouped under headers. A header row is shown before the first item of each
 * header id the adapter reports; with sticky headers on, the header of the group at the top stays
 * pinned over the list while it scrolls. Item clicks report the adapter's own positions, headers
 * are not clickable.
 */
public class StickyListHeadersListView extends FrameLayout {

    /**
     * Added first, so the sticky header added later is drawn over it.
     */
    private final ListView mList;
    private StickyListHeadersAdapter mAdapter;
    private WrapperAdapter mWrapper;
    private boolean mAreHeadersSticky = true;
    /**
     * Pinned copy of the current group's header.
     */
    private View mStickyHeader;
    /**
     * Long.MIN_VALUE marks that no header is pinned; the check in updateStickyHeader also needs a
     * pinned view, so a real id of that value still works.
     */
    private long mStickyHeaderId = Long.MIN_VALUE;

    public StickyListHeadersListView(Context context) {
        this(context, null);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mList = new ListView(context);
        mList.setDivider(null);
        addView(mList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // firstVisibleItem is a wrapper row, so it may be a header row rather than an
                // item.
                updateStickyHeader(firstVisibleItem);
            }
        });
    }

    public ListView getWrappedList() {
        return mList;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mWrapper != null) {
            // Registering again rebuilds the rows, since changes made while detached were not
            // heard.
            mWrapper.register();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mWrapper != null) {
            mWrapper.unregister();
        }
        super.onDetachedFromWindow();
    }

    public void setAdapter(StickyListHeadersAdapter adapter) {
        if (mWrapper != null) {
            mWrapper.unregister();
        }
        mAdapter = adapter;
        mWrapper = adapter == null ? null : new WrapperAdapter(adapter);
        mList.setAdapter(mWrapper);
        // Resetting the id forces a new header view even when the new adapter's first group has
        // the old id.
        mStickyHeaderId = Long.MIN_VALUE;
        updateStickyHeader(mList.getFirstVisiblePosition());
    }

    public StickyListHeadersAdapter getAdapter() {
        return mAdapter;
    }

    public void setAreHeadersSticky(boolean areHeadersSticky) {
        mAreHeadersSticky = areHeadersSticky;
        if (!areHeadersSticky) {
            removeStickyHeader();
        } else if (mWrapper != null) {
            updateStickyHeader(mList.getFirstVisiblePosition());
        }
    }

    public boolean areHeadersSticky() {
        return mAreHeadersSticky;
    }

    public void setFastScrollEnabled(boolean enabled) {
        mList.setFastScrollEnabled(enabled);
    }

    public void setOnItemClickListener(final AdapterView.OnItemClickListener listener) {
        if (listener == null) {
            mList.setOnItemClickListener(null);
            return;
        }
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With header ids A, A, B the rows are [-1, 0, 1, -3, 2]: row 4 gives item 2 and
                // row 3, a header, gives -1 and is not reported.
                int itemPosition = mWrapper.toItemPosition(position);
                if (itemPosition >= 0) {
                    listener.onItemClick(parent, view, itemPosition, mAdapter.getItemId(itemPosition));
                }
            }
        });
    }

    public void setSelection(int itemPosition) {
        if (mWrapper != null) {
            // indexOf finds the item's own row, not its header row: item 2 in the example above
            // gives row 4. An unknown position gives row 0.
            mList.setSelection(mWrapper.toListPosition(itemPosition));
        }
    }

    private void removeStickyHeader() {
        if (mStickyHeader != null) {
            removeView(mStickyHeader);
            mStickyHeader = null;
        }
        mStickyHeaderId = Long.MIN_VALUE;
    }

    private void updateStickyHeader(int firstVisible) {
        if (!mAreHeadersSticky || mWrapper == null || mWrapper.getCount() == 0) {
            removeStickyHeader();
            return;
        }
        // A header row maps to the item it precedes, so rows 3 and 4 above both pin the header of
        // item 2.
        int itemPosition = mWrapper.sectionItemAt(firstVisible);
        if (itemPosition < 0) {
            removeStickyHeader();
            return;
        }
        long headerId = mAdapter.getHeaderId(itemPosition);
        // Within one group scrolling does not call getHeaderView again.
        if (mStickyHeader != null && headerId == mStickyHeaderId) {
            return;
        }
        // The pinned view is passed as convertView so the adapter can rebind it; if it returns
        // that same view, only the id changes.
        View header = mAdapter.getHeaderView(itemPosition, mStickyHeader, this);
        if (header != mStickyHeader) {
            if (mStickyHeader != null) {
                removeView(mStickyHeader);
            }
            mStickyHeader = header;
            // addView throws for a view that already has a parent, so such a view is not added
            // here.
            if (header.getParent() == null) {
                addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
        mStickyHeaderId = headerId;
    }

    /**
     * Shows the adapter's items with a header row before each new header id.
     */
    private static class WrapperAdapter extends BaseAdapter {
        /**
         * Delegate types are shifted up by one in getItemViewType to keep 0 free: delegate types 0
         * and 1 become 1 and 2, with 3 types in all.
         */
        private static final int TYPE_HEADER = 0;

        private final StickyListHeadersAdapter mDelegate;
        /**
         * For each row: the item position, or -(item position + 1) for the header before that
         * item.
         */
        private final List<Integer> mRows = new ArrayList<>();

        /**
         * Rows are rebuilt before notifying so the list reads the new table.
         */
        private final DataSetObserver mObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                buildRows();
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                buildRows();
                notifyDataSetInvalidated();
            }
        };
        private boolean mRegistered;

        /**
         * Registers at once, so the wrapper listens to the delegate until unregister is called.
         */
        WrapperAdapter(StickyListHeadersAdapter delegate) {
            mDelegate = delegate;
            register();
            buildRows();
        }

        void register() {
            // The flag keeps the same observer from being registered twice, which
            // DataSetObservable rejects with an exception.
            if (!mRegistered) {
                mDelegate.registerDataSetObserver(mObserver);
                mRegistered = true;
                buildRows();
                notifyDataSetChanged();
            }
        }

        void unregister() {
            if (mRegistered) {
                mDelegate.unregisterDataSetObserver(mObserver);
                mRegistered = false;
            }
        }

        /**
         * Only neighbouring items are compared, so a header id that comes back after another group
         * gets a second header row. The -(i + 1) form keeps item 0's header, -1, apart from item 0
         * itself.
         */
        private void buildRows() {
            mRows.clear();
            int count = mDelegate.getCount();
            for (int i = 0; i < count; i++) {
                if (i == 0 || mDelegate.getHeaderId(i) != mDelegate.getHeaderId(i - 1)) {
                    mRows.add(-(i + 1));
                }
                mRows.add(i);
            }
        }

        int toItemPosition(int row) {
            if (row < 0 || row >= mRows.size()) {
                return -1;
            }
            int value = mRows.get(row);
            return value >= 0 ? value : -1;
        }

        int toListPosition(int itemPosition) {
            int row = mRows.indexOf(itemPosition);
            return row < 0 ? 0 : row;
        }

        /**
         * Item whose group the row belongs to.
         */
        int sectionItemAt(int row) {
            if (row < 0 || row >= mRows.size()) {
                return -1;
            }
            int value = mRows.get(row);
            // For a header row -value - 1 is the item it precedes: -3 gives item 2.
            return value >= 0 ? value : -value - 1;
        }

        @Override
        public int getCount() {
            return mRows.size();
        }

        @Override
        public Object getItem(int position) {
            int value = mRows.get(position);
            // Header rows have no item and give null.
            return value >= 0 ? mDelegate.getItem(value) : null;
        }

        @Override
        public long getItemId(int position) {
            int value = mRows.get(position);
            // Header rows report the delegate's header id as their id.
            return value >= 0 ? mDelegate.getItemId(value) : mDelegate.getHeaderId(-value - 1);
        }

        @Override
        public int getViewTypeCount() {
            return mDelegate.getViewTypeCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            int value = mRows.get(position);
            if (value < 0) {
                return TYPE_HEADER;
            }
            int type = mDelegate.getItemViewType(value);
            // Negative types such as the ignore type pass unchanged so the list still skips
            // recycling them.
            return type < 0 ? type : type + 1;
        }

        @Override
        public boolean areAllItemsEnabled() {
            // False makes the list ask isEnabled, which keeps header rows from being clicked.
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            return mRows.get(position) >= 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int value = mRows.get(position);
            if (value < 0) {
                // A convertView here comes from the header type, so it is an earlier header view.
                return mDelegate.getHeaderView(-value - 1, convertView, parent);
            }
            return mDelegate.getView(value, convertView, parent);
        }
    }
}
