/*
 * Fills a list view with images, one row per entry in mDataList. Each getView call inflates a new
 * row, hides its delete icon and has Glide load the entry into the image view, showing one fixed
 * drawable while loading and on failure. The adapter keeps the caller's list itself rather than a
 * copy, so getCount, getItem and getView always see its current contents and pick up changes after
 * notifyDataSetChanged.
 */
package com.zalvavan.zongzhi.packageModule.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dvp.base.util.BitmapUtil;
import com.zalvavan.zongzhi.R;

import java.util.ArrayList;
import java.util.List;

public class ImagePublishNoEditAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mDataList = new ArrayList<>();
    private Bitmap bitmap;
    private Bitmap perBitmap;
    private BitmapUtil bitmapUtil;
    private Double picWidth;
    private Double picHight;

    private String tag;

    /**
     * Keeps the given list reference; a null list makes getCount throw NullPointerException on
     * first use.
     */
    public ImagePublishNoEditAdapter(Context c, List<String> l) {
        mContext = c;
        mDataList = l;
    }

    public ImagePublishNoEditAdapter(Context c, List<String> l, String t) {
        mContext = c;
        mDataList = l;
        tag = t;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    /**
     * 单击事件监听器
     */
    public interface OnClickListener {
        public void OnClick(int position);
    }

    private OnClickListener listener;

    public void setOnClickListener(OnClickListener listener) {

        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a new row is inflated each time, so rows are never recycled.
        convertView = View.inflate(mContext, R.layout.pictureselect_module_multimg_list_item_publish, null);
        final ImageView ivImg = (ImageView) convertView.findViewById(R.id.item_grid_image);
        final ImageView ivDel = (ImageView) convertView.findViewById(R.id.image_shanchu);
        ivDel.setVisibility(View.GONE);
        picWidth = 80.0;
        picHight = 80.0;
        RequestOptions mOptions = new RequestOptions();
        mOptions.placeholder(R.mipmap.zz_msg1_img);
        mOptions.error(R.mipmap.zz_msg1_img);
        // The cast requires an Activity context; any other Context throws ClassCastException here.
        Glide.with((Activity) mContext).load(mDataList.get(position)).apply(mOptions).into(ivImg);
        return convertView;
    }
}
