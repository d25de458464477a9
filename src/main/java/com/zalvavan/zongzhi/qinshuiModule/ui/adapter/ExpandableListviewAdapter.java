/*
 * Feeds an expandable list from WorkBookListSearchBean data. Each DataBean is a group row that
 * shows its name, and each of its ContentsBean entries is a child row that shows its title. Counts
 * read the shared list live, so the view shows whatever the caller put in it before the last
 * notify. Row views are recycled through small holders kept in each view's tag.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.qinshuiModule.domian.WorkBookListSearchBean;

import java.util.List;

/**
 * Knowledge-base search results: one group per type, its articles as children.
 */
public class ExpandableListviewAdapter extends BaseExpandableListAdapter {

    private final Context mContext;
    /**
     * The caller's list, held by reference; the caller fills it and calls notifyDataSetChanged.
     */
    private final List<WorkBookListSearchBean.DataBean> mGroups;

    public ExpandableListviewAdapter(Context context, List<WorkBookListSearchBean.DataBean> groups) {
        mContext = context;
        mGroups = groups;
    }

    @Override
    public int getGroupCount() {
        // Null and empty lists both yield zero groups, so the list draws nothing before the first
        // search.
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The screen expands group 0 before any search has filled the groups.
        if (mGroups == null || groupPosition >= mGroups.size()) {
            return 0;
        }
        List<WorkBookListSearchBean.DataBean.ContentsBean> contents = mGroups.get(groupPosition).getContents();
        // A group whose contents are null shows no children instead of failing.
        return contents == null ? 0 : contents.size();
    }

    @Override
    public WorkBookListSearchBean.DataBean getGroup(int groupPosition) {
        // Unlike the counts, this does not guard the position; it relies on the list asking only
        // for positions below getGroupCount.
        return mGroups.get(groupPosition);
    }

    @Override
    public WorkBookListSearchBean.DataBean.ContentsBean getChild(int groupPosition, int childPosition) {
        // Null contents are harmless only because getChildrenCount then reports zero, which leaves
        // the list no child position to ask for.
        return mGroups.get(groupPosition).getContents().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which matches hasStableIds returning false, so they change
        // whenever the list is refilled.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups; child 0 of every group has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_expand_group, parent, false);
            holder = new GroupHolder();
            holder.nameView = convertView.findViewById(R.id.tv_group_name);
            holder.indicatorView = convertView.findViewById(R.id.iv_group_indicator);
            convertView.setTag(holder);
        } else {
            // A recycled row already holds its views in the tag, so no lookup is repeated.
            holder = (GroupHolder) convertView.getTag();
        }
        WorkBookListSearchBean.DataBean group = getGroup(groupPosition);
        holder.nameView.setText(group.getName());
        // The list hides its own indicator, so the row shows whether the group is open.
        holder.indicatorView.setRotation(isExpanded ? 90 : 0);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_expand_child, parent, false);
            holder = new ChildHolder();
            holder.titleView = convertView.findViewById(R.id.tv_child_title);
            convertView.setTag(holder);
        } else {
            // Same reuse as for group rows: the holder comes from the recycled view's tag.
            holder = (ChildHolder) convertView.getTag();
        }
        holder.titleView.setText(getChild(groupPosition, childPosition).getTitle());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children must be selectable for the list's child click listener to fire.
        return true;
    }

    private static class GroupHolder {
        TextView nameView;
        ImageView indicatorView;
    }

    private static class ChildHolder {
        TextView titleView;
    }
}
