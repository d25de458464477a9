/*
 * Binds each article section of the home list: it colours the header, sets the column name as the
 * title, hides sections that have no articles, and fills a nested list with an ArticleItemAdapter
 * over that section's articles. The "more" link is wired to ArticleMoreClickListener and row taps
 * to ArticleItemClickListener, and both reach back through the fragment field to start activities.
 */
package com.zalvavan.zongzhi.packageModule.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dvp.base.view.NestedListView;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.domain.MainRecyleViewBean;

import java.util.List;

class ArticleAdapter extends MyQuickAdapter<MainRecyleViewBean> {

    /**
     * Owning fragment; it supplies resources, context and the column names in itemData, and starts
     * activities for the listeners.
     */
    final LdtHomeFragment fragment;

    ArticleAdapter(LdtHomeFragment fragment, int layoutResId, List data) {
        super(layoutResId, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, MainRecyleViewBean item) {
        super.convert(helper, item);
        helper.getView(R.id.view_color).setBackgroundColor(fragment.getResources().getColor(R.color.colorPrimary));
        TextView title = helper.getView(R.id.title);
        title.setTextColor(fragment.getResources().getColor(R.color.colorPrimary));
        TextView tv_more = helper.getView(R.id.tv_more);
        final LinearLayout layout = helper.getView(R.id.layout);
        NestedListView recyleview = helper.getView(R.id.childrecyleview);
        // A section with an empty article list is hidden entirely, so no header appears for it.
        if (item.getData().size() == 0) {
            // 无数据
            layout.setVisibility(View.GONE);
        } else {
            // 有数据
            layout.setVisibility(View.VISIBLE);
            layout.setPadding(0,0,0,0);
            // Titles come from the fragment's column list by layout position, so section 0 gets
            // column 0's name; before the columns arrive, the title keeps whatever text it had.
            if (fragment.itemData != null && fragment.itemData.size() > 0) {
                title.setText(fragment.itemData.get(helper.getLayoutPosition()).getName());
            }
        }
        tv_more.setOnClickListener(new ArticleMoreClickListener(this,helper));
        // A new child adapter is built on every bind because this holder may be reused for a
        // different section.
        recyleview.setAdapter(new ArticleItemAdapter(this, fragment.getContext(), R.layout.zz_list_fragment_item, item.getData()));
        //监听实现点击列表跳转到其他页面
        recyleview.setOnItemClickListener(new ArticleItemClickListener(this,item));

    }
}
