/*
 * Shows a list of records fetched for one id, plus an optional button that opens an invalid-reason
 * dialog. Callers use startActivity to pass the id, address, review status and reason as extras.
 * onCreate binds the views, wires the list, starts the request and may add the toolbar image.
 * getDetails appends the parsed beans to dataList and hands that list to ListAdapter, which
 * formats each row. Tapping a row opens one of three detail screens, chosen by the item's czlx.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.common.util.Utils;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.domain.PopulationHousingRecord2Bean;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class PplHousingRecordDetails2Activity extends CommonWithToolbarActivity {

    /**
     * View-type codes for MultiItemEntity items; GroupBean reports TYPE_GROUP.
     */
    public static final int TYPE_GROUP = 0;
    public static final int TYPE_INFO = 1;
    public static final int TYPE_ALTER = 2;

    /**
     * Extra keys written by startActivity and read by initData and initTitle; renaming one side
     * alone makes the reader get null.
     */
    private static final String PARAMS_ID = "Id";
    private static final String PARAMS_ADDRESS = "Address";
    private static final String PARAMS_REVIEW_STATUS = "ReviewStatus";
    private static final String PARAMS_INVALID_REASON = "InvalidReason";

    /**
     * ButterKnife.bind in onCreate fills these fields, so anything that touches them must run
     * after that call.
     */
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_pplhousing_address)
    TextView addressView;
    @BindView(R.id.no_data_layout)
    View noDataView;

    private final List<PopulationHousingRecord2Bean> dataList = new ArrayList<>();
    private ListAdapter mAdapter;
    /**
     * Built on the first tap and then reused, so its text is the reason given on that first call.
     */
    private MaterialDialog invalidReasonDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pplhousing_recorddetails2);
        ButterKnife.bind(this);
        setCenterText("详情");
        // init must run before initData because the request's success callback calls
        // mAdapter.setNewData.
        init();
        initData();
        initTitle();
    }

    private void initTitle() {
        Intent intent = getIntent();
        String status = intent.getStringExtra(PARAMS_REVIEW_STATUS);
        String reason = intent.getStringExtra(PARAMS_INVALID_REASON);
        // The image appears only when the status is "2" or "3" and the reason is non-empty; for
        // example, status "3" with an empty reason adds nothing. A null status simply fails both
        // equals checks.
        if (("2".equals(status) || "3".equals(status)) && !TextUtils.isEmpty(reason)) {
            setRightImg(R.mipmap.document_reason);
            setRightImgClick(new InvalidReasonClickListener(this, reason));
        }
    }

    private void init() {
        mAdapter = new ListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Row taps are routed to ItemClick, which looks the item up again in mAdapter.
        mRecyclerView.addOnItemTouchListener(new ItemClick());
    }

    private void initData() {
        Intent intent = getIntent();
        String id = intent.getStringExtra(PARAMS_ID);
        // The request goes out with whatever id the intent carried, null included, before the
        // address view is filled.
        getDetails(id);
        String address = intent.getStringExtra(PARAMS_ADDRESS);
        // A missing or empty address hides the view instead of showing an empty line.
        if (TextUtils.isEmpty(address)) {
            addressView.setVisibility(View.GONE);
        } else {
            addressView.setText(address);
        }
    }

    final void showInvalidReasonDialog(String reason) {
        if (invalidReasonDialog == null) {
            invalidReasonDialog = Utils.createInvalidReasonDialog(this, reason);
        }
        // Repeated taps while the dialog is open do not call show again.
        if (!invalidReasonDialog.isShowing()) {
            invalidReasonDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps an open dialog from outliving the activity's window.
        if (invalidReasonDialog != null && invalidReasonDialog.isShowing()) {
            invalidReasonDialog.dismiss();
        }
    } 

    private void getDetails(String id) {
        // pd is shown only when it exists and is not already showing; each of the three callbacks
        // below runs the matching dismiss check.
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        OkBase ok = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl("https://203.0.113.10:1443/rest/qsx/xxzc/client/getCaiJJLXX")
                .setParams(params)
                .build();
        // On success the list is filled. onNoSuccess shows a fixed short toast, and onFailed shows
        // the message carried by errorInfo.
        finalOkGo.request(ok, new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                List<PopulationHousingRecord2Bean> list = GsonUtil.stringToList(result, PopulationHousingRecord2Bean.class);
                // This appends rather than replaces, so dataList keeps every record from each
                // successful response, and setNewData gives the adapter this same list instance.
                dataList.addAll(list);
                mAdapter.setNewData(dataList);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onNoSuccess(String message) {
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
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    /**
     * Each argument is stored under its PARAMS_ key, and the started activity reads it back in
     * initData and initTitle.
     */
    public static void startActivity(Context context, String id, String address, String reviewStatus, String invalidReason) {
        Intent intent = new Intent(context, PplHousingRecordDetails2Activity.class);
        intent.putExtra(PARAMS_ID, id);
        intent.putExtra(PARAMS_ADDRESS, address);
        intent.putExtra(PARAMS_REVIEW_STATUS, reviewStatus);
        intent.putExtra(PARAMS_INVALID_REASON, invalidReason);
        context.startActivity(intent);
    }

    private static class ListAdapter extends MyQuickAdapter<PopulationHousingRecord2Bean> {

        /**
         * dateParser reads compact 14-digit timestamps and dateFormat writes them with separators.
         * Both belong to this adapter and are used only inside convert.
         */
        private final DateFormat dateParser = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CHINA);

        private ListAdapter() {
            // The list starts with no data; rows arrive later through setNewData.
            super(R.layout.item_populatoin_housing_detail2, null);
        }

        /**
         * Every branch sets each text, blanks included, because recycled holders would otherwise
         * keep the previous row's values.
         */
        @Override
        protected void convert(BaseViewHolder holder, PopulationHousingRecord2Bean item) {
            //操作时间
            if (!TextUtils.isEmpty(item.getCzsj())) {
                String czsj = item.getCzsj();
                // A 12-character value has no seconds, so "00" is appended to reach the 14
                // characters the parser expects. Any other length is parsed as is, and a
                // ParseException leaves the time blank.
                if (czsj.length() == 12) {
                    czsj = czsj + "00";
                }
                try {
                    Date czsjDate = dateParser.parse(czsj);
                    holder.setText(R.id.tv_time, dateFormat.format(czsjDate));
                } catch (ParseException e) {
                    holder.setText(R.id.tv_time, "");
                }
            } else {
                holder.setText(R.id.tv_time, "");
            }
            //变更对象
            if (!TextUtils.isEmpty(item.getBgdx())) {
                holder.setText(R.id.tv_pplhousing_people, item.getBgdx());
            } else {
                holder.setText(R.id.tv_pplhousing_people, "");
            }
            //人员类型
            if (!TextUtils.isEmpty(item.getCzlx())) {
                // "wz" and "jw" map to their own labels, and any other non-empty code gets the
                // third label. ItemClick uses the same codes to pick the detail screen.
                if ("wz".equals(item.getCzlx())) {
                    holder.setText(R.id.tv_pplhousing_type, "屋主");
                } else if ("jw".equals(item.getCzlx())) {
                    holder.setText(R.id.tv_pplhousing_type, "境外人员");
                } else {
                    holder.setText(R.id.tv_pplhousing_type, "住房人员");
                }
            } else {
                holder.setText(R.id.tv_pplhousing_type, "");
            }
            //变更类型
            if (!TextUtils.isEmpty(item.getBglx())) {
                holder.setText(R.id.tv_pplhousing_bgtype, item.getBglx());
            } else {
                holder.setText(R.id.tv_pplhousing_bgtype, "");
            }

            //审核状态
            String inspectStatus = item.getShenhzht();
            ImageView imageView = (ImageView) holder.getView(R.id.iv_inspect_status);
            // The icon is picked by Utils.setInspectStatusIcon from the raw status string, which
            // may be null.
            Utils.setInspectStatusIcon(imageView, inspectStatus);
        }
    }

    /**
     * An expandable header at level 0 whose sub-items are the list it was built with; expanded
     * starts false and is changed only through setExpanded.
     */
    @SuppressWarnings("unused")
    private static class GroupBean implements MultiItemEntity, IExpandable<MultiItemEntity> {

        private final List<MultiItemEntity> data;
        private boolean expanded;
        private final String time;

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

    /**
     * Contract for child items that can be marked as the last entry under their group.
     */
    public interface ChildBean extends MultiItemEntity {

        void setLast(boolean isLast);

        boolean isLast();
    }


    private class ItemClick extends com.chad.library.adapter.base.listener.OnItemClickListener {

        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            // A null item ends the handler without starting anything.
            PopulationHousingRecord2Bean item = mAdapter.getItem(position);
            if (item != null) {
                Intent intent = new Intent();
                // Codes "wz" and "jw" pick their own screens, and a null or unknown czlx falls
                // through to the third. The extras use lowercase keys that differ from the PARAMS_
                // constants.
                if ("wz".equals(item.getCzlx())) {
                    intent.setClass(PplHousingRecordDetails2Activity.this, PplHouseRecordDetailFzActivity.class);
                } else if ("jw".equals(item.getCzlx())) {
                    intent.setClass(PplHousingRecordDetails2Activity.this, PplHousingRecordDetailJingwaiActivity.class);
                } else {
                    intent.setClass(PplHousingRecordDetails2Activity.this, PplHousingRecordDetailZfActivity.class);
                }
                intent.putExtra("czlx", item.getCzlx());
                intent.putExtra("id", item.getId());
                startActivity(intent);
            }
        }
    }



}
