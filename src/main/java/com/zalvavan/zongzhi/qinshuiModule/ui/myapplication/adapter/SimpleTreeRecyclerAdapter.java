/*
 * Supplies row views for a tree list on top of TreeRecyclerAdapter by inflating vis_list_item and
 * filling a label, an optional arrow icon and a click area for each node. Binding uses the Node
 * handed in together with the position. Clicks on the empty area go to a
 * SimpleTreeRowClickListener built from this adapter, that node and that position.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.myapplication.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.qinshuiModule.ui.myapplication.view.Node;
import com.zalvavan.zongzhi.qinshuiModule.ui.myapplication.view.TreeRecyclerAdapter;

import java.util.List;

public class SimpleTreeRecyclerAdapter<T,B> extends TreeRecyclerAdapter {

    /**
     * Passes the expand and collapse icon resource ids to the superclass along with the data; the
     * shorter constructor omits them.
     */
    public SimpleTreeRecyclerAdapter(Context context, List datas, int defaultExpandLevel, int iconExpand, int iconNoExpand) {
        super(context, datas, defaultExpandLevel, iconExpand, iconNoExpand);
    }

    public SimpleTreeRecyclerAdapter(Context context, List datas, int defaultExpandLevel) {
        super(context, datas, defaultExpandLevel);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the row root's XML layout attributes are not applied
        // as LayoutParams.
        View convertView = View.inflate(mContext, R.layout.vis_list_item, null);

        return new MyHolder(convertView);
    }

    @Override
    public void onBindViewHolder(final Node node, RecyclerView.ViewHolder holder, final int position) {
        MyHolder myHolder = (MyHolder) holder;

        // A fresh listener on every bind keeps a recycled holder's clicks tied to its current node
        // and position rather than a previous one.
        myHolder.emptyView.setOnClickListener(new SimpleTreeRowClickListener(this, node, position));
        // An icon of -1 means none. INVISIBLE rather than GONE keeps the icon's space in the row.
        if (node.getIcon() == -1) {
            myHolder.icon.setVisibility(View.INVISIBLE);
        } else {
            myHolder.icon.setVisibility(View.VISIBLE);
            myHolder.icon.setImageResource(node.getIcon());
        }
        myHolder.label.setText(node.getName());
    }

    /**
     * Caches the label, arrow and click area, looked up once per inflated row.
     */
    class MyHolder extends RecyclerView.ViewHolder
    {
        TextView label;
        public ImageView icon;
        View emptyView;

        MyHolder(View itemView)
        {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.id_treenode_label);
            icon = (ImageView) itemView.findViewById(R.id.icon_arrow);
            emptyView = itemView.findViewById(R.id.id_empty);
        }
    }
}
