/*
 * Extends ListAdapter so each position can also supply a header view, reusing convertView, and a
 * header id.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.weiget.stickyheaderlistview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public interface StickyListHeadersAdapter extends ListAdapter {

    View getHeaderView(int position, View convertView, ViewGroup parent);

    long getHeaderId(int position);

}
