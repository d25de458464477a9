/*
 * Shows work-duty type names as tappable labels and highlights the one at selectedPosition with a
 * different background. The adapter holds the caller's list by reference and binds each item's
 * name. Taps go to an OnItemClickListener with the holder and its current adapter position.
 * setSelectedPosition only stores the index, so the highlight moves only after the adapter is
 * refreshed and the rows rebind.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.qinshuiModule.domian.WorkDutyTypeBean;

import java.util.List;

public class WorkDutyTypeSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    /**
     * Held by reference, not copied: changes to the caller's list appear on the next refresh, and
     * getItemCount reads its size directly.
     */
    List<WorkDutyTypeBean.TypesBean> mDatas;

    public WorkDutyTypeSelectAdapter(Context functionActivity, List<WorkDutyTypeBean.TypesBean> syList) {
        mContext = functionActivity;
        mDatas = syList;
    }

    /**
     * Receives the tapped label view, its holder and the position at the time of the tap.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, ViewHolder viewHolder, int position);
    }

    /**
     * Must be set through setOnItemClickListener before any label is tapped, since the click
     * handler calls it directly.
     */
    protected OnItemClickListener mItemClickListener;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Stores the index only; call a notify method afterwards for the highlight to move.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * 选中的位置
     */
    public int selectedPosition = -1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_work_duty_type, viewGroup, false);
        TypedValue typedValue = new TypedValue();
        // Resolves the theme's selectableItemBackground so the item root gets the platform touch
        // feedback; passing true follows references until it reaches a drawable resource id.
        viewGroup.getContext().getTheme().resolveAttribute(R.attr.selectableItemBackground, typedValue, true);
        view.setBackgroundResource(typedValue.resourceId);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ViewHolder holder1 = (ViewHolder) holder;
        WorkDutyTypeBean.TypesBean typesBean = mDatas.get(position);
        String type = typesBean.getName();
        holder1.mRb.setText(type);
        // Both branches set a background, so a recycled holder never keeps an earlier row's
        // highlight. -1 matches no position, so at first every label is gray.
        if (selectedPosition == position) {
            holder1.mRb.setBackgroundResource(R.drawable.btn_radio_button_shape);
        } else {
            holder1.mRb.setBackgroundResource(R.drawable.btn_radio_button_gray_shape);
        }
        holder1.itemView.setTag(holder1);
        holder1.mRb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads getAdapterPosition at click time, not the bound position, so the index
                // stays right after items move without a rebind. It is -1 (NO_POSITION) if the
                // item was removed while its view is still on screen.
                mItemClickListener.onItemClick(v, ((ViewHolder) holder), holder.getAdapterPosition());
            }
        });
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mRb;

        public ViewHolder(View itemView) {
            super(itemView);
            mRb = (TextView) itemView.findViewById(R.id.rb);
        }

    }


    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }


}
