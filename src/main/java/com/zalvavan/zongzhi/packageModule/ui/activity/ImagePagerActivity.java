/*
 * Shows a list of pictures full screen in a ViewPager, one page each, with an "n/total" counter.
 * onCreate copies the URL list from the extras and clamps the start index into range before
 * setting the adapter, so the pager and the counter read the same filled mUrls. Each page is an
 * ImageView built on demand, and Glide loads it from the model that getModel chooses: a File for a
 * local path, the string otherwise. The tag extra only changes that choice.
 */
package com.zalvavan.zongzhi.packageModule.ui.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ui.activity.CommonActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Full-screen pictures, swiped one by one. Extras: "image_urls" (server URLs or local paths),
 * "image_index" (the picture shown first) and "tag" ("shangbao": pictures of a report that may
 * still be local files; "shangbao_info": pictures of a saved record on the server). A tap closes
 * the viewer.
 */
public class ImagePagerActivity extends CommonActivity {

    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String EXTRA_TAG = "tag";

    private ViewPager mPager;
    private TextView mIndicator;

    /**
     * Filled once in onCreate before the adapter is set and not changed afterwards, so getCount
     * stays stable for the pager.
     */
    private final ArrayList<String> mUrls = new ArrayList<>();
    private String mTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        mPager = findViewById(R.id.image_pager);
        mIndicator = findViewById(R.id.image_pager_indicator);

        Bundle extras = getIntent().getExtras();
        int index = 0;
        if (extras != null) {
            ArrayList<String> urls = extras.getStringArrayList(EXTRA_IMAGE_URLS);
            if (urls != null) {
                mUrls.addAll(urls);
            }
            index = extras.getInt(EXTRA_IMAGE_INDEX, 0);
            mTag = extras.getString(EXTRA_TAG);
        }
        // An index outside the list falls back to the first page. For example, index 4 with 3
        // pictures opens page 0, and an empty list always gives 0.
        if (index < 0 || index >= mUrls.size()) {
            index = 0;
        }

        mPager.setAdapter(new ImagePagerAdapter());
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
        mPager.setCurrentItem(index);
        // Called directly so the counter is filled for the start page without relying on a
        // page-change callback.
        updateIndicator(index);
    }

    private void updateIndicator(int position) {
        if (mUrls.isEmpty()) {
            mIndicator.setText("");
            return;
        }
        // Shows the 1-based page, so position 2 of 5 pictures reads "3/5".
        mIndicator.setText(String.format(Locale.CHINA, "%d/%d", position + 1, mUrls.size()));
    }

    /**
     * A local file of a report being written is loaded from disk, everything else by URL.
     */
    private Object getModel(String url) {
        // A path that does not start with "http" is taken as a file. With tag "shangbao" it is
        // returned as a File even when the file does not exist yet; for other tags a missing file
        // falls through to loading the raw string.
        if (url != null && !url.startsWith("http")) {
            File file = new File(url);
            if (file.exists() || "shangbao".equals(mTag)) {
                return file;
            }
        }
        return url;
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so identity is the
            // match.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // Glide bound to the activity stops its loads when the activity is destroyed.
            Glide.with(ImagePagerActivity.this).load(getModel(mUrls.get(position))).into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
