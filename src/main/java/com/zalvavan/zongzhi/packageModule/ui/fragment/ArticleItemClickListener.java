/*
 * Opens the article detail screen when a row of a section's nested list is tapped, passing the
 * tapped article's id, title, content and thumbnail URL in a bundle; taps that come too quickly
 * after the last one are dropped.
 */
package com.zalvavan.zongzhi.packageModule.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.zalvavan.zongzhi.packageModule.domain.MainRecyleViewBean;
import com.zalvavan.zongzhi.packageModule.ui.activity.ArticleInfoActivity;

class ArticleItemClickListener implements AdapterView.OnItemClickListener {
    final ArticleAdapter articleAdapter;
    /**
     * The section the rows were built from; pos indexes its getData() list directly, in the same
     * order that ArticleItemAdapter displays.
     */
    final MainRecyleViewBean viewPagerBean;

    ArticleItemClickListener(ArticleAdapter articleAdapter, MainRecyleViewBean viewPagerBean) {
        this.articleAdapter = articleAdapter;
        this.viewPagerBean = viewPagerBean;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        if (!NoFastClickUtils.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putString("articleId", viewPagerBean.getData().get(pos).getId());
            bundle.putString("title", viewPagerBean.getData().get(pos).getTitle());
            bundle.putString("content", viewPagerBean.getData().get(pos).getContent());
            // Uses the same preview-path prefix as ArticleItemAdapter, so the detail screen gets
            // the image the row showed.
            bundle.putString("imgurl", "https://203.0.113.10:1443/rest/upload/previewImg/" + viewPagerBean.getData().get(pos).getThumbnail());
            // Fixed page label shown by the detail screen.
            bundle.putString("name", "文章详情");
            articleAdapter.fragment.startActivity(ArticleInfoActivity.class, bundle);
        }
    }
}
