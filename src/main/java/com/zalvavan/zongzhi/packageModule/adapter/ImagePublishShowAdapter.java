/*
 * Fills a list view with images from mDataList, inflating a new row on every getView call and
 * having Glide load the entry, with one fixed drawable for loading and errors. Each row's delete
 * icon gets an ImagePublishShowDeleteClickListener holding this adapter and the row position, and
 * the icon is then hidden, so that handler can only fire if the icon is shown again. The list is
 * the caller's own instance, not a copy.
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

public class ImagePublishShowAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Package-private because ImagePublishShowDeleteClickListener reads it directly. It must be set before a
     * delete click arrives, or that click throws NullPointerException.
     */
    OnClickListener listener;
    private List<String> mDataList = new ArrayList<>();
    private Bitmap bitmap;
    private Bitmap perBitmap;
    private BitmapUtil bitmapUtil;
    private Double picWidth;
    private Double picHight;

    private String tag;


    /**
     * A null list makes getCount throw NullPointerException on first use.
     */
    public ImagePublishShowAdapter(Context c, List<String> l) {
        mContext = c;
        mDataList = l;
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

        return position;
    }

    /**
     * 单击事件监听器
     */
    public interface OnClickListener {
        public void OnClick(int position);
    }


    public void setOnClickListener(OnClickListener listener) {

        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        convertView = View.inflate(mContext, R.layout.pictureselect_module_multimg_list_item_publish, null);
        final ImageView ivImg = (ImageView) convertView.findViewById(R.id.item_grid_image);
        final ImageView ivDel = (ImageView) convertView.findViewById(R.id.image_shanchu);
        // Because rows are never recycled, each listener keeps the position of the row it was
        // created for, and that position stays correct until the list changes without a refresh.
        ivDel.setOnClickListener(new ImagePublishShowDeleteClickListener(this, position));
        picWidth = 80.0;
        picHight = 80.0;
        ivDel.setVisibility(View.GONE);
        RequestOptions mOptions = new RequestOptions();
        mOptions.placeholder(R.mipmap.zz_msg1_img);
        mOptions.error(R.mipmap.zz_msg1_img);
        // The cast requires an Activity context; any other Context throws ClassCastException.
        Glide.with((Activity) mContext).load(mDataList.get(position)).apply(mOptions).into(ivImg);
        return convertView;
    }
}
