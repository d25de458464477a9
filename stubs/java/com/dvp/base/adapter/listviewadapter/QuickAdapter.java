// Stand-in for the com.dvp.base library (not served): a list adapter that inflates one layout per row
// and lets the subclass fill it in convert.
package com.dvp.base.adapter.listviewadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class QuickAdapter<T> extends BaseAdapter {

    protected final Context context;
    protected final int layoutResId;
    protected final List<T> data;

    public QuickAdapter(Context context, int layoutResId) {
        this(context, layoutResId, null);
    }

    public QuickAdapter(Context context, int layoutResId, List<T> data) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
    }

    /** Fills the row held by helper with item. */
    protected abstract void convert(BaseAdapterHelper helper, T item);

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return position >= data.size() ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseAdapterHelper helper = convertView == null
                ? new BaseAdapterHelper(LayoutInflater.from(context).inflate(layoutResId, parent, false))
                : (BaseAdapterHelper) convertView.getTag();
        helper.position = position;
        helper.itemViewType = getItemViewType(position);
        convert(helper, getItem(position));
        return helper.getView();
    }

    public void addAll(List<T> items) {
        if (items != null) data.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }
}
