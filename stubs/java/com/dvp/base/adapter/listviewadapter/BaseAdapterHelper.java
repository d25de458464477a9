// Stand-in for the com.dvp.base library (not served): the view holder of QuickAdapter's rows.
package com.dvp.base.adapter.listviewadapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** One row's view, its position and item view type; views looked up by id are kept. */
public class BaseAdapterHelper {

    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;
    int position;
    int itemViewType;

    BaseAdapterHelper(View convertView) {
        this.convertView = convertView;
        convertView.setTag(this);
    }

    public View getView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseAdapterHelper setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BaseAdapterHelper setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public int getPosition() {
        return position;
    }

    public int getItemViewType() {
        return itemViewType;
    }
}
