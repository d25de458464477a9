/*
 * Shows the change history of one population-housing record: the caller passes an id, an address,
 * a status and a reason as Intent extras, and the screen fetches the history for that id and lists
 * it. Each returned record becomes a collapsible group row whose children are the record itself
 * followed by its change details. Tapping a group row spins its arrow and then expands or
 * collapses it in the adapter. When the status extra is "2" and a reason is present, a toolbar
 * icon is shown; the reason dialog is built on first use, reused after that, and dismissed in
 * onDestroy.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.common.util.Utils;
import com.zalvavan.zongzhi.packageModule.domain.PopulationHousingRecordBean;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class PplHousingRecordDetailsActivity extends CommonWithToolbarActivity {

    @BindView(R.id.no_data_layout)
    View noDataView;
    @BindView(R.id.tv_pplhousing_address)
    TextView addressView;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    /**
     * Extra keys shared by startActivity and the getIntent reads in initTitle and initData, so
     * both sides must use these same constants.
     */
    private static final String PARAMS_ID = "Id";
    private static final String PARAMS_ADDRESS = "Address";
    private static final String PARAMS_REVIEW_STATUS = "ReviewStatus";
    private static final String PARAMS_INVALID_REASON = "InvalidReason";
    /**
     * Built lazily on the first showInvalidReasonDialog call and reused after that, so later calls
     * show the first reason even if they pass a different one.
     */
    private MaterialDialog invalidReasonDialog;

    private ListAdapter mAdapter;

    /**
     * Any argument may be null: a null or empty address hides the address row, and the id is
     * passed to the request as given.
     */
    public static void startActivity(Context context,
                                     String id,
                                     String address,
                                     String reviewStatus,
                                     String invalidReason) {
        Intent intent = new Intent(context, PplHousingRecordDetailsActivity.class);
        intent.putExtra(PARAMS_ID, id);
        intent.putExtra(PARAMS_ADDRESS, address);
        intent.putExtra(PARAMS_REVIEW_STATUS, reviewStatus);
        intent.putExtra(PARAMS_INVALID_REASON, invalidReason);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pplhousing_recorddetails);
        ButterKnife.bind(this);
        setCenterText("详情");
        // Binding must come first because init and initData use the bound views, and init must
        // come before initData so mAdapter exists when the request callback calls setNewData.
        init();
        initData();
        initTitle();
    }

    private void initTitle(){
        Intent intent=getIntent();
        String reviewStatus=intent.getStringExtra(PARAMS_REVIEW_STATUS);
        String invalidReason=intent.getStringExtra(PARAMS_INVALID_REASON);
        // The right-hand icon appears only when the status string is exactly "2" and the reason is
        // non-empty; otherwise the toolbar has no right icon.
        if("2".equals(reviewStatus)&& !TextUtils.isEmpty(invalidReason)){
            setRightImg(R.mipmap.document_reason);
            setRightImgClick(new PplHousingInvalidReasonClickListener(this, invalidReason));
        }
    }

    private void init() {
        ListAdapter adapter = new ListAdapter();
        mAdapter = adapter;
        mRecyclerView.setAdapter(mAdapter);
        // Taps reach GroupClickListener through this touch listener; rows that are not groups are
        // ignored there.
        mRecyclerView.addOnItemTouchListener(new GroupClickListener());
    }

    private void initData() {
        Intent intent = getIntent();
        String id = intent.getStringExtra(PARAMS_ID);
        // The request is asynchronous, so the list fills in later from the callback, while the
        // address text is set straight away.
        getDetails(id);
        String address = intent.getStringExtra(PARAMS_ADDRESS);
        if (TextUtils.isEmpty(address)) {
            addressView.setVisibility(View.GONE);
        } else {
            addressView.setText(address);
        }
    }

    final void showInvalidReasonDialog(String invalidReason){
        if (invalidReasonDialog == null) {
            invalidReasonDialog = Utils.createInvalidReasonDialog(this, invalidReason);
        }
        // The isShowing check stops a second show on a dialog that is already open.
        if (!invalidReasonDialog.isShowing()) invalidReasonDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An open dialog is dismissed here so its window is not left attached to a destroyed
        // activity.
        if (invalidReasonDialog != null && invalidReasonDialog.isShowing()) {
            invalidReasonDialog.dismiss();
        }
    }

    private void getDetails(String id) {
        // pd comes from the base class and may be null; it is shown only when it is not already
        // showing.
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        OkBase okBase = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl("https://203.0.113.10:1443/rest/qsx/zfhs/client/getDetail")
                .setParams(map)
                .build();
        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(String o) {
                // Each parsed record becomes one group whose sub-items are the record first and
                // then its detail entries, in the order they were returned.
                List<PopulationHousingRecordBean> data = GsonUtil.stringToList(o, PopulationHousingRecordBean.class);
                List<MultiItemEntity> result = new ArrayList<>();
                for (PopulationHousingRecordBean item : data) {
                    List<MultiItemEntity> subItems = new ArrayList<>();
                    List<PopulationHousingRecordBean.DetailBean> detail = item.getDetail();
                    subItems.add(item);
                    subItems.addAll(detail);
                    // Clearing the record's own detail list leaves the group's list as the only
                    // holder of the details.
                    item.setDetail(null);
                    // The last sub-item is flagged so convert gives it a bottom margin that
                    // separates it from the next group; with an empty detail list, the record
                    // itself is last.
                    ChildBean child = (ChildBean) subItems.get(subItems.size() - 1);
                    child.setLast(true);
                    GroupBean group = new GroupBean(item.getTime(), subItems);
                    result.add(group);
                }
                // setNewData replaces all rows, and new groups start collapsed because
                // GroupBean.expanded defaults to false.
                mAdapter.setNewData(result);

                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onNoSuccess(String errorMsg) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // Every outcome dismisses the progress dialog before the toast, so a failed
                // request never leaves it spinning.
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    private class GroupClickListener extends OnItemClickListener {

        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, final int position) {
            // Only GroupBean rows implement IExpandable, so taps on record or detail rows fall
            // through and do nothing.
            Object item = mAdapter.getItem(position);
            if (item instanceof IExpandable) {
                View arrow = view.findViewById(R.id.arrow_pplhousing_record);
                final IExpandable expandable = (IExpandable) item;
                if (expandable.isExpanded()) {
                    // The arrow turns back to 0 degrees over 150 ms, and collapse runs only once
                    // the animation ends, using the position captured at tap time.
                    arrow.animate().rotation(0f).setDuration(150).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            mAdapter.collapse(position);
                        }
                    }).start();
                } else {
                    // Expanding turns the arrow to 90 degrees, which matches the rotation convert
                    // sets for expanded groups.
                    arrow.animate().rotation(90f).setDuration(150).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            mAdapter.expand(position);
                        }
                    }).start();
                }
            }
        }
    }

    /**
     * View type ids: convert casts each item by its type, so an item reporting TYPE_INFO must be a
     * PopulationHousingRecordBean and one reporting TYPE_ALTER must be a DetailBean.
     */
    public static final int TYPE_GROUP = 0;
    public static final int TYPE_INFO = 1;
    public static final int TYPE_ALTER = 2;


    private class ListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
        private final DateFormat dateParser;
        private final DateFormat dateFormat;
        private final int marginBottom;

        private ListAdapter() {
            super(null);
            addItemType(TYPE_GROUP, R.layout.item_pplhousing_recorddetails_group);
            addItemType(TYPE_INFO, R.layout.item_pplhousing_recorddetails_child1);
            addItemType(TYPE_ALTER, R.layout.item_pplhousing_recorddetails_child2);
            // Times arrive as 14-digit compact stamps and are shown in a dashed and
            // colon-separated form, such as yyyy-MM-dd HH:mm:ss.
            dateParser = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
            dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            // Turns 24 dp into pixels once; at a density of 3.0 that is 72 px, and the cast drops
            // any fraction.
            marginBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    24, PplHousingRecordDetailsActivity.this.getResources().getDisplayMetrics());
        }

        @Override
        protected void convert(BaseViewHolder holder, MultiItemEntity item) {
            int type = holder.getItemViewType();
            if (type == TYPE_INFO) {
                PopulationHousingRecordBean bean = (PopulationHousingRecordBean) item;
                holder.setText(R.id.name_pplhousingrecord, bean.getTargetName());
                holder.setText(R.id.operate_pplhousingrecord, bean.getOperateType());
                holder.setText(R.id.alter_pplhousingrecord, bean.getAlterType());
                String time = bean.getTime();
                try {
                    // An unparsable or malformed stamp leaves the time text blank instead of
                    // failing the bind.
                    Date date = dateParser.parse(time);
                    holder.setText(R.id.time_pplhousingrecord, dateFormat.format(date));
                } catch (ParseException e) {
                    holder.setText(R.id.time_pplhousingrecord, "");
                }
                // The margin is set in both branches because view holders are reused, and a margin
                // left over from a last row would otherwise stick to an ordinary row.
                ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) holder.getView(R.id.parent_pplhousing_recorddetails).getLayoutParams();
                if (bean.isLast()) {
                    margin.bottomMargin = marginBottom;
                } else {
                    margin.bottomMargin = 0;
                }
            } else if (type == TYPE_ALTER) {
                PopulationHousingRecordBean.DetailBean bean = (PopulationHousingRecordBean.DetailBean) item;
                holder.setText(R.id.desc_pplhousingrecord, bean.getDescription());
                holder.setText(R.id.before_pplhousingrecord, bean.getBeforeOperate());
                holder.setText(R.id.after_pplhousingrecord, bean.getAfterOperate());
                ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) holder.getView(R.id.parent_pplhousingrecord).getLayoutParams();
                margin.bottomMargin = 0;
                if (bean.isLast()) {
                    margin.bottomMargin = marginBottom;
                } else {
                    margin.bottomMargin = 0;
                }
            } else if (type == TYPE_GROUP) {
                GroupBean group = (GroupBean) item;
                String time = group.getTime();
                try {
                    Date date = dateParser.parse(time);
                    holder.setText(R.id.date_pplhousing_record, dateFormat.format(date));
                } catch (ParseException e) {
                    holder.setText(R.id.date_pplhousing_record, "");
                }

                // Rotation is reapplied from the group's state on each bind, so a recycled arrow
                // view never shows the angle of another group.
                View arrow = holder.getView(R.id.arrow_pplhousing_record);
                boolean expanded = ((IExpandable) item).isExpanded();
                if (expanded) {
                    arrow.setRotation(90);
                } else {
                    arrow.setRotation(0);
                }
            }
        }
    }

    /**
     * Rows that can close a group; getDetails flags the last sub-item of each group so convert
     * adds the bottom margin.
     */
    public interface ChildBean extends MultiItemEntity {
        boolean isLast();

        void setLast(boolean last);
    }

    /**
     * Level-0 expandable row holding the group's time for its header and, as sub-items, the record
     * and its details that the adapter inserts below it when expanded.
     */
    private static class GroupBean implements MultiItemEntity, IExpandable<MultiItemEntity> {
        private final List<MultiItemEntity> data;
        private final String time;
        private boolean expanded;

        private GroupBean(String time, List<MultiItemEntity> data) {
            this.time = time;
            this.data = data;
        }

        @Override
        public boolean isExpanded() {
            return expanded;
        }

        @Override
        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        @Override
        public List<MultiItemEntity> getSubItems() {
            // Returns the list passed in, not a copy, so the adapter works directly on the list
            // built in getDetails.
            return data;
        }

        public String getTime() {
            return time;
        }

        @Override
        public int getItemType() {
            return TYPE_GROUP;
        }

        @Override
        public int getLevel() {
            return 0;
        }
    }

}
