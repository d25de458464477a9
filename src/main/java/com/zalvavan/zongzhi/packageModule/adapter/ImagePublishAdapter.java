/*
 * Backs a grid of picked images given as path strings, plus one trailing cell for adding a picture
 * unless the list holds exactly nine. getView inflates a fresh cell for each position. It loads
 * either the image at that path through Glide, with a placeholder and an error drawable, or the
 * add icon for the trailing cell. It also gives the cell's image_shanchu view an
 * ImagePublishAdapterClickListener carrying the position. Clicks on that view end up at the
 * OnClickListener registered through setOnClickListener.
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

public class ImagePublishAdapter extends BaseAdapter {
    private final Context mContext;
    private List<String> mDataList = new ArrayList<>();
    /**
     * Package-private so ImagePublishAdapterClickListener can call it. It must be set before an
     * image_shanchu view is tapped.
     */
    OnClickListener listener;
    private Double picWidth;
    private Double picHight;
    private Bitmap bitmap;
    private Bitmap perBitmap;
    private BitmapUtil bitmapUtil;
    /**
     * When null or empty, every path is loaded directly.
     */
    private String tag;

    public ImagePublishAdapter(Context context, List<String> dataList) {
        this.mContext = context;
        // The caller's list is kept by reference, so its later changes show after the adapter is
        // refreshed.
        this.mDataList = dataList;
    }

    public ImagePublishAdapter(final Context context,
                               final List<String> dataList, String tag) {
        super();
        this.mContext = context;
        this.mDataList = dataList;
        this.tag = tag;
    }

    /**
     * 图片未满9张时，末尾多一项用于添加图片
     */
    @Override
    public int getCount() {
        // With no list, only the add cell shows. Example: 4 paths give 5 cells with the add cell
        // at position 4; 9 paths give 9 cells and no add cell.
        if (mDataList == null) {
            return 1;
        } else if (mDataList.size() == 9) {
            return 9;
        }
        return mDataList.size() + 1;
    }

    @Override
    public Object getItem(final int i) {
        // With nine paths there is no add cell, so every position maps to a path.
        if (mDataList != null && mDataList.size() == 9) {
            return mDataList.get(i);
        }
        if (mDataList != null && i >= 0
                && i < mDataList.size()) {
            return mDataList.get(i);
        }
        // The add cell has no data item and yields null.
        return null;
    }

    public void setOnClickListener(final OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void OnClick(int i);
    }

    @Override
    public long getItemId(final int i) {
        return i;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(final int i, View view, final ViewGroup viewGroup) {
        view = View.inflate(mContext,
                R.layout.pictureselect_module_multimg_list_item_publish,
                null);
        final ImageView iv = ((ImageView) view
                .findViewById(R.id.item_grid_image));
        final ImageView iv1 = (ImageView) view.findViewById(R.id.image_shanchu);
        // The listener captures this cell's position, which is what OnClick later receives.
        iv1.setOnClickListener(new ImagePublishAdapterClickListener(this, i));
        picWidth = 80.0;
        picHight = 80.0;

        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.zz_msg1_img);
        options.error(R.mipmap.zz_msg1_img);
        // The add cell hides image_shanchu and shows the add icon. mContext must be an Activity
        // for the cast in these Glide calls.
        if (isShowAddItem(i)) {
            iv1.setVisibility(View.GONE);
            Glide.with((Activity) mContext).load(R.mipmap.new_btn_add_pic).into(iv);
        } else {
            iv1.setVisibility(View.VISIBLE);
            // The tags 上报 and 编辑上报 load the path the same way as no tag.
            if (tag != null && !tag.equals("")) {
                if (tag.equals("上报")) {
                    Glide.with((Activity) mContext).load(mDataList.get(i)).apply(options).into(iv);
                } else if (tag.equals("编辑上报")) {
                    Glide.with((Activity) mContext).load(mDataList.get(i)).apply(options).into(iv);
                }
            } else {
                Glide.with((Activity) mContext).load(mDataList.get(i)).apply(options).into(iv);
            }

        }
        return view;
    }

    private boolean isShowAddItem(final int position) {
        final int size = mDataList == null ? 0 : mDataList.size();
        // The add cell is the one right after the last path; with nine paths getCount never
        // reaches it.
        return position == size;
    }
}
