/*
 * Feeds a sticky-header list of weekly records. Each row shows the day, month and time, the
 * content, the week label, a review-status icon, and the first attached picture with the picture
 * count. Rows are grouped by year: getHeaderId and getHeaderView both parse the record's time
 * field and use its calendar year. The adapter keeps its own list, which addData appends to,
 * setData replaces and clear empties, each followed by notifyDataSetChanged. One SimpleDateFormat
 * is shared by every row and header bind.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.util.Utils;
import com.zalvavan.zongzhi.packageModule.domain.WeeklyResponseBean;
import com.zalvavan.zongzhi.qinshuiModule.ui.weiget.stickyheaderlistview.StickyListHeadersAdapter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WeeklyRecordListAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    /**
     * Elements are copied in with addAll, so later changes to a caller's list do not reach the
     * adapter until it is passed in again.
     */
    private final List<WeeklyResponseBean.WeeklyRecordBean> list;
    private final Context mContext;
    private final DateFormat dateParser;

    public WeeklyRecordListAdapter(Context context) {
        mContext = context;
        dateParser = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);

        list = new ArrayList<>();
    }

    /**
     * Appends after the existing rows; the argument must not be null, because addAll would throw.
     */
    public void addData(List<WeeklyResponseBean.WeeklyRecordBean> list) {
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    public void setData(List<WeeklyResponseBean.WeeklyRecordBean> list) {
        this.list.clear();
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    public void clear() {
        this.list.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public WeeklyResponseBean.WeeklyRecordBean getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0; BaseAdapter does not declare stable ids by default, so the list
        // does not depend on these values.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ChildViewHolder holder;

        // Child views are looked up only when a row is newly inflated; a recycled row reuses the
        // holder from its tag, so every field below must be set or cleared on each call.
        if (view == null) {
            holder = new ChildViewHolder();
            view = View.inflate(mContext, R.layout.item_weeklyrecord_list, null);

            holder.dayView = view.findViewById(R.id.tv_weeklyrecorditem_day);
            holder.monthView = view.findViewById(R.id.tv_weeklyrecorditem_month);
            holder.timeView = view.findViewById(R.id.tv_weeklyrecorditem_time);
            holder.contentView = view.findViewById(R.id.tv_weeklyrecorditem_content);
            holder.weekView = view.findViewById(R.id.tv_weeklyrecorditem_week);
            holder.imageNumView = view.findViewById(R.id.iv_weeklyrecorditem_imagenum);
            holder.imageView = view.findViewById(R.id.iv_weeklyrecorditem_image);
            holder.inspectStatusView = view.findViewById(R.id.iv_inspect_status);

            view.setTag(holder);

        } else {
            holder = (ChildViewHolder) view.getTag();
        }

        WeeklyResponseBean.WeeklyRecordBean record = getItem(position);

        // The row's date comes from this field, while the headers use getTime, so a row's shown
        // date and its year group come from different fields.
        String dateString = record.getXiuGShJ();

        try {
            Date date = dateParser.parse(dateString);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // Calendar months start at zero, so March is 2 and shows as "03月" after adding one and
            // zero-padding.
            int month = calendar.get(Calendar.MONTH) + 1;
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);

            // Two-digit padding: day 5 shows as "05", and 9:07 shows as "09:07".
            holder.dayView.setText(String.format(Locale.CHINA, "%02d", day));
            holder.monthView.setText(String.format(Locale.CHINA, "%02d月", month));
            holder.timeView.setText(String.format(Locale.CHINA, "%02d:%02d", hour, minute));

        } catch (ParseException e) {
            // If the date cannot be parsed, all three fields are blanked so a recycled row loses
            // its stale values.
            holder.dayView.setText("");
            holder.monthView.setText("");
            holder.timeView.setText("");
        }

        holder.contentView.setText(record.getContent());
        holder.weekView.setText(record.getWeekStr());

        String submittedStatus = record.getSubmitted();
        // For "0", Utils picks the pending, passed or unpassed icon from the review status. "1"
        // shows the unsubmitted icon. Any other value, null included, sets resource 0 to clear the
        // icon.
        if ("0".equals(submittedStatus)) {
            String status = record.getReviewStatus();
            Utils.setInspectStatusIcon2(holder.inspectStatusView, status, R.mipmap.inspect_pending, R.mipmap.inspect_passed, R.mipmap.inspect_unpassed);
        } else if ("1".equals(submittedStatus)) {
            holder.inspectStatusView.setImageResource(R.mipmap.inspect_unsubmitted);
        } else {
            holder.inspectStatusView.setImageResource(0);
        }

        List<WeeklyResponseBean.PictureBean> pictureList = record.getPictureList();

        // Only the first picture is loaded, with the same drawable as placeholder and error image,
        // while the count shows the total; three pictures show "3".
        if (pictureList != null && !pictureList.isEmpty()) {
            RequestOptions options1 = new RequestOptions();
            options1.placeholder(R.mipmap.zz_msg1_img); //加载成功之前占位图
            options1.error(R.mipmap.zz_msg1_img);
            Glide.with(mContext).load("https://203.0.113.10:1443/" + pictureList.get(0).getFileName()).apply(options1).into(holder.imageView);
            holder.imageNumView.setText(String.valueOf(pictureList.size()));
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageNumView.setVisibility(View.VISIBLE);
        } else {
            // Both views are hidden when there are no pictures, so a recycled row does not show
            // another record's image.
            holder.imageView.setVisibility(View.GONE);
            holder.imageNumView.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Builds the label above a year group: the parsed year followed by 年, or empty text if the
     * time field cannot be parsed.
     */
    @Override
    public View getHeaderView(int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(mContext, R.layout.header_diaryrecrod_list, null);
            holder.headView = view.findViewById(R.id.tv_diaryrecordheader_year);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        WeeklyResponseBean.WeeklyRecordBean record = getItem(position);
        String dateString = record.getTime();

        try {
            Date date = dateParser.parse(dateString);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            int year = calendar.get(Calendar.YEAR);

            holder.headView.setText(String.format(Locale.CHINA, "%d年", year));
        } catch (ParseException e) {
            holder.headView.setText("");
        }

        return view;
    }

    /**
     * Returns the calendar year of the record's time as the grouping key. When parsing fails, the
     * id stays 0, so all such records share one group whose header label is empty.
     */
    @Override
    public long getHeaderId(int position) {
        WeeklyResponseBean.WeeklyRecordBean record = getItem(position);
        String dateString = record.getTime();
        long year = 0;

        try {
            Date date = dateParser.parse(dateString);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            year = calendar.get(Calendar.YEAR);
        } catch (ParseException e) {
        }

        return year;
    }

    /**
     * Caches the header label view in the header's tag.
     */
    private class ViewHolder {
        TextView headView;
    }

    /**
     * Caches the row's child views in its tag, so findViewById runs once per inflated row.
     */
    private class ChildViewHolder {
        TextView dayView;
        TextView monthView;
        TextView timeView;
        TextView contentView;
        TextView weekView;
        TextView imageNumView;
        ImageView imageView;
        ImageView inspectStatusView;
    }
}
