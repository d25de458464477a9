/*
 * Backs a grid of media path strings followed by two extra cells: one for adding a picture and one
 * for adding audio. getView inflates a fresh cell for each position. It loads the image at the
 * path through Glide with a placeholder and an error drawable, or the add-picture or add-audio
 * icon for the two trailing cells. It gives the cell's image_shanchu view an
 * ImagePublishAdapter2ClickListener that carries the position to the OnClickListener registered
 * through setOnClickListener.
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

public class ImagePublishAdapter2 extends BaseAdapter {
    private final Context mContext;
    private List<String> mDataList = new ArrayList<>();
    /**
     * Package-private so ImagePublishAdapter2ClickListener can call it. It must be set before an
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

    public ImagePublishAdapter2(Context context, List<String> dataList) {
        this.mContext = context;
        // The caller's list is kept by reference, so its later changes show after the adapter is
        // refreshed.
        this.mDataList = dataList;
    }

    public ImagePublishAdapter2(final Context context,
                                final List<String> dataList, String tag) {
        super();
        this.mContext = context;
        this.mDataList = dataList;
        this.tag = tag;
    }

    /**
     * 末尾多两项，分别用于添加图片和添加音频
     */
    @Override
    public int getCount() {
        // Example: 3 paths give 5 cells, with positions 0 to 2 for images, 3 for adding a picture
        // and 4 for adding audio. With no list, only the two add cells show.
        if (mDataList == null) {
            return 2;
        } else if (mDataList.size() == 5) {
            return 7;
        }
        return mDataList.size() + 2;
    }

    @Override
    public Object getItem(final int i) {
        // Any position inside the list returns its path; the two trailing cells fall through to
        // null.
        if (mDataList != null && mDataList.size() == 9 && i >= 0 && i < mDataList.size()) {
            return mDataList.get(i);
        }
        if (mDataList != null && i >= 0
                && i < mDataList.size()) {
            return mDataList.get(i);
        }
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
        iv1.setOnClickListener(new ImagePublishAdapter2ClickListener(this, i));
        picWidth = 80.0;
        picHight = 80.0;

        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.zz_msg1_img);
        options.error(R.mipmap.zz_msg1_img);
        // The add-picture cell is checked first. Both add cells hide image_shanchu and show an
        // icon instead of a path. mContext must be an Activity for the cast in these Glide calls.
        if (isShowAddItem(i)) {
            iv1.setVisibility(View.GONE);
            Glide.with((Activity) mContext).load(R.mipmap.new_btn_add_pic).into(iv);
        } else if (isShowAddItem2(i)) {
            iv1.setVisibility(View.GONE);
            Glide.with((Activity) mContext).load(R.mipmap.new_btn_add_audio).into(iv);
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
        // The add-picture cell sits right after the last path.
        return position == size;
    }
    private boolean isShowAddItem2(final int position) {
        final int size = mDataList == null ? 0 : mDataList.size();
        // The audio cell is one past the add-picture cell, e.g. position 4 when three paths are
        // shown.
        return position == size+1;
    }
}
