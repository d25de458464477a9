/*
 * Renders one article row in a section's nested list: the title, the first ten characters of the
 * issue time when there is one, and a thumbnail loaded with Glide from the server preview path
 * plus the article's thumbnail name.
 */
package com.zalvavan.zongzhi.packageModule.ui.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dvp.base.adapter.listviewadapter.BaseAdapterHelper;
import com.dvp.base.adapter.listviewadapter.QuickAdapter;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.packageModule.domain.MainRecyleViewBean;

import java.util.List;

class ArticleItemAdapter extends QuickAdapter<MainRecyleViewBean.DataBean> {

    /**
     * Used only to reach the fragment's activity for the Glide context.
     */
    final ArticleAdapter articleAdapter;

    ArticleItemAdapter(ArticleAdapter articleAdapter, Context context, int layoutResId, List data) {
        super(context, layoutResId, data);
        this.articleAdapter = articleAdapter;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, MainRecyleViewBean.DataBean item) {
        // 标题
        helper.setText(R.id.contentview, item.getTitle());

        // 时间
        if (!TextUtils.isEmpty(item.getIssueTime())) {
            // Keeps only the first ten characters; a null or empty time skips this step, leaving
            // the time view as it was.
            String times = item.getIssueTime().substring(0, 10);
            helper.setText(R.id.timeview, times);
        }

        // 图片
        ImageView img = helper.getView(R.id.img_bg);

        String path = "https://203.0.113.10:1443/rest/upload/previewImg/" + item.getThumbnail();
        RequestOptions options = new RequestOptions();
        // The same image shows while loading and when the load fails.
        options.placeholder(R.mipmap.zz_msg1_img);
        options.error(R.mipmap.zz_msg1_img);
        // Loading with the application context ties the request to the app's lifetime rather than
        // to the fragment's.
        Glide.with(articleAdapter.fragment.getActivity().getApplication().getApplicationContext()).load(path).apply(options).into(img);
    }
}
