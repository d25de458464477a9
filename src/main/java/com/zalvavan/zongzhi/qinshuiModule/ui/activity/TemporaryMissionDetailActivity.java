/*
 * Shows one temporary mission. A header, bound to DetailsHolder, shows the mission's details,
 * which are fetched once in onCreate; below it, a paged list shows the current staff member's
 * completion records for that mission. The mission id and a status string arrive as intent extras
 * written by startActivity, and status "1" shows the accept button. The record list reloads from
 * page 1 on every onResume and on pull-to-refresh, while load-more advances `page`. The shared
 * `page` field, together with each request's own `requestPage` copy, decides which responses are
 * applied and when a failed page is rolled back.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.common.util.Utils;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.domain.AttachmentBean;
import com.zalvavan.zongzhi.packageModule.domain.TempMissionDetailsResponse;
import com.zalvavan.zongzhi.packageModule.domain.TempMissionRecordResponse;
import com.zalvavan.zongzhi.packageModule.ui.activity.DownloadAttachmentActivity;
import com.zalvavan.zongzhi.packageModule.ui.activity.ImagePagerActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 临时任务详情
 */
public class TemporaryMissionDetailActivity extends CommonWithToolbarActivity {

    /**
     * Intent extra keys, written by startActivity and read back in onCreate.
     */
    private static final String PARAMS_ID = "Id";
    private static final String PARAMS_STATUS = "Status";

    RecyclerView mRecylerView;
    SmartRefreshLayout mRefreshLayout;

    private MakeRecordAdapter mAdapter;
    private DetailsHolder mDetailsHolder;

    private MaterialDialog invalidReasonDialog;

    private String mId, mStatus;

    /**
     * `page` is the 1-based page most recently requested; refresh, load-more, onResume and the
     * record callbacks all read or change it.
     */
    public int page = 1, pageSize = 10;

    private Activity mActivity;

    /**
     * Set only when the details response has at least one attachment; while it is null, tapping
     * the attachment text does nothing.
     */
    private ArrayList<AttachmentBean> attachmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tempmission_detail);

        ButterKnife.bind(this);

        setCenterText("任务详情");

        mActivity = this;

        // Either extra may be absent. A null `mStatus` just hides the accept button, while `mId`
        // is used in both requests and passed on to the accept screen.
        mId = getIntent().getStringExtra(PARAMS_ID);
        mStatus = getIntent().getStringExtra(PARAMS_STATUS);

        // init must run before getDetails, because the details callback writes into views that
        // init binds to mDetailsHolder.
        init();
        // Records are not requested here because onResume, which follows onCreate, loads page 1.
        getDetails();
    }

    private void init() {
        mAdapter = new MakeRecordAdapter();
        mRecylerView.setAdapter(mAdapter);
        mRecylerView.addOnItemTouchListener(new OnItemClick());
        // The header is inflated without a parent and added to the adapter so it scrolls above the
        // records; its views are bound to a separate DetailsHolder rather than to the activity.
        View header = LayoutInflater.from(mActivity).inflate(R.layout.layout_tempmission_detail, null);
        mAdapter.addHeaderView(header);
        mDetailsHolder = new DetailsHolder();
        ButterKnife.bind(mDetailsHolder, header);
        // Calling equals on the literal keeps a missing status from throwing; any value other than
        // "1" hides the button.
        if ("1".equals(mStatus)) {
            mDetailsHolder.acceptButton.setVisibility(View.VISIBLE);
        } else {
            mDetailsHolder.acceptButton.setVisibility(View.GONE);
        }
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the success callback replace the list instead of appending
                // to it.
                page = 1;
                getMakeMissionRecord();
            }
        });
        //给mRefreshLayout设置上拉事件
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent, and the failure callbacks step
                // it back if this page does not load.
                page++;
                getMakeMissionRecord();
            }
        });
    }

    private void showInvalidReasonDialog(String invalidReason) {
        // A new dialog is created for each reason unless one is already on screen. It is shown
        // only if it is not already on screen.
        if (invalidReasonDialog == null || !invalidReasonDialog.isShowing()) {
            invalidReasonDialog = Utils.createInvalidReasonDialog(this, invalidReason);
        }
        if (!invalidReasonDialog.isShowing()) {
            invalidReasonDialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads page 1, including the first one after onCreate and any return from
        // the accept screen.
        page = 1;
        getMakeMissionRecord();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (invalidReasonDialog != null && invalidReasonDialog.isShowing()) {
            invalidReasonDialog.dismiss();
        }
    }

    private void getDetails() {
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }
        Map<String, Object> params = new HashMap<>();
        // The details request is made on behalf of the logged-in staff member held by the app
        // singleton.
        params.put("staffId", ProjectNameApp.getInstance().getStaff().getId());
        OkBase baseBean = new OkBase.Builder().setRequestType("get").setRequestUrl("https://203.0.113.1:1443/rest/lsrw/" + mId).setParams(params).build();
        finalOkGo.request(baseBean, new Callback<TempMissionDetailsResponse>() {
            @Override
            public void onSuccess(final TempMissionDetailsResponse responseBean) {
                mDetailsHolder.nameView.setText(responseBean.getSubject());
                mDetailsHolder.contentView.setText(responseBean.getContent());
                mDetailsHolder.publisherView.setText(String.format(Locale.CHINA, "发布人: %s", responseBean.getPublisher()));
                mDetailsHolder.addressView.setText(String.format(Locale.CHINA, "范围: %s", responseBean.getScope()));
                String startTimeStr = null, endTimeStr = null;
                // Start and end times arrive as yyyyMMdd text and are shown as yyyy-MM-dd; the
                // same formatter is reused by switching its pattern.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
                Date startDate = null, endDate = null;
                try {
                    // If a time does not parse, its date stays null and its view keeps whatever
                    // text it already had.
                    startDate = sdf.parse(responseBean.getStartTime());
                } catch (ParseException e) {
                }
                try {
                    endDate = sdf.parse(responseBean.getEndTime());
                } catch (ParseException e) {
                }
                sdf.applyPattern("yyyy-MM-dd");
                if (startDate != null) {
                    startTimeStr = sdf.format(startDate);
                    mDetailsHolder.startTimeView.setText(String.format(Locale.CHINA, "开始时间: %s", startTimeStr));
                }
                if (endDate != null) {
                    endTimeStr = sdf.format(endDate);
                    mDetailsHolder.endTimeView.setText(String.format(Locale.CHINA, "结束时间: %s", endTimeStr));
                }
                ArrayList<AttachmentBean> list = responseBean.getAttachments();
                // Names are joined with a comma after each one; for names "a.pdf" and "b.doc" the
                // builder holds "a.pdf,b.doc," (length 12), and substring(0, 11) drops the
                // trailing comma.
                if (list != null && list.size() > 0) {
                    int len = list.size();
                    StringBuilder attachmentBuilder = new StringBuilder();
                    for (int i = 0; i < len; i++) {
                        attachmentBuilder.append(list.get(i).getAttachName()).append(",");
                    }
                    int length = attachmentBuilder.length();
                    if (length > 0) {
                        String result = attachmentBuilder.substring(0, length - 1);
                        mDetailsHolder.attachmentView.setText(result);
                    }
                    attachmentList = list;
                }
                mDetailsHolder.typeView.setText(String.format(Locale.CHINA, "任务类型: %s", responseBean.getTypeStr()));
                // The points text is built by Utils from the repeat flag, the points per
                // completion and the points limit.
                mDetailsHolder.integralView.setText(
                        Utils.getTemporaryMissionIntegralString(
                                responseBean.isRepeat(), responseBean.getIntegral(), responseBean.getIntegralLimit()));
                mDetailsHolder.timesView.setText(
                        String.format(Locale.CHINA, "已完成次数: %s", responseBean.getCompletionCount()));
                mDetailsHolder.situationView.setText(String.format(Locale.CHINA, "完成情况: 待审核%s次 / 有效%s次 / 无效%s次",
                        responseBean.getUnreviewedCount(), responseBean.getValidCount(), responseBean.getInvalidCount()));
                // Loading is hidden only after every view is filled; both failure callbacks hide
                // it as well.
                hideLoading();
            }

            @Override
            public void onNoSuccess(String msg) {
                super.onNoSuccess(msg);
                hideLoading();
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                hideLoading();
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }


    private void getMakeMissionRecord() {

        Map<String, Object> params = new HashMap<>();
        params.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        params.put("lsrwid", mId);
        params.put("page", page);
        // `page` can change before the response arrives, so each request keeps its own page
        // number. Example: load-more sets page to 2, then a refresh sets it to 1; when the page-2
        // response arrives, `page` is 1, so it is ignored.
        final int requestPage = page;
        params.put("pageSize", pageSize);
        params.put("flg", 0);

        OkBase baseBean = new OkBase.Builder().setRequestType("get").setRequestUrl("https://203.0.113.1:1443/rest/lsrw/appjllist").setParams(params).build();
        finalOkGo.request(baseBean, new Callback<TempMissionRecordResponse>() {
            @Override
            public void onSuccess(final TempMissionRecordResponse response) {
                // An outdated response is dropped without finishing the refresh or load-more
                // animation, because the newer request's callback finishes them.
                if (requestPage != page) {
                    return;
                }
                List<TempMissionRecordResponse.MakeRecordBean> dataList = response.getData();
                // Page 1 replaces the list; any later page is appended.
                if (page == 1) {
                    mAdapter.replaceData(dataList);
                } else {
                    mAdapter.addData(dataList);
                }
                // One callback serves both refresh and load-more, so both indicators are finished.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }

            @Override
            public void onNoSuccess(String msg) {
                super.onNoSuccess(msg);
                // Only the latest load-more is rolled back. If page 3 fails while `page` is 3,
                // `page` returns to 2, so the next load-more asks for 3 again; a failed page 1 is
                // left as it is.
                if (requestPage > 1 && requestPage == page) {
                    page--;
                }
                ToastUtils.showShortToast("数据解析错误");
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (requestPage > 1 && requestPage == page) {
                    page--;
                }
                ToastUtils.showShortToast(errorInfo.getMsg());
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    private void hideLoading() {
        if (pd != null) {
            if (pd.isShowing()) {
                pd.dismiss();
            }
        }
    }

    /**
     * An inner class, so its click handlers can reach the activity's attachmentList, mActivity and
     * mId; its view fields are filled by the binding made in init.
     */
    public class DetailsHolder {

        TextView nameView, contentView, publisherView, addressView, startTimeView, endTimeView,
                attachmentView, typeView, integralView, timesView, situationView;
        Button acceptButton;

        public void onAttachmentClick() {
            // Does nothing until the details have loaded with at least one attachment.
            if (attachmentList != null && attachmentList.size() > 0) {
                DownloadAttachmentActivity.startActivity(mActivity, attachmentList);
            }
        }

        public void onAcceptClick() {
            Intent intent = new Intent(mActivity, TemporaryFinishActivity.class);
            // Passes the mission id under "lsrwid", the same key the record request uses.
            intent.putExtra("lsrwid", mId);
            startActivity(intent);
        }
    }

    private class MakeRecordAdapter extends MyQuickAdapter<TempMissionRecordResponse.MakeRecordBean> {

        private MakeRecordAdapter() {
            // Starts with no data; rows come from replaceData and addData in the record callback.
            super(R.layout.item_tempmission_detail, null);
        }

        private final DateFormat dateParser = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

        @Override
        public void convert(final BaseViewHolder helper, final TempMissionRecordResponse.MakeRecordBean item) {

            // Record times come as yyyyMMddHHmmss and are shown as yyyy-MM-dd HH:mm:ss. On a parse
            // failure the cell is set to empty text, so a reused row does not keep the previous
            // record's time.
            String dateStr = item.getTime();
            try {
                Date date = dateParser.parse(dateStr);
                String str = dateFormat.format(date);
                helper.setText(R.id.tv_tempmissiondetail_time, str);
            } catch (ParseException e) {
                helper.setText(R.id.tv_tempmissiondetail_time, "");
            }

            helper.setText(R.id.tv_tempmissiondetail_description, item.getContent());

            Utils.setInspectStatusIcon((ImageView) helper.getView(R.id.iv_inspect_status), item.getInspectStatus());

            // With attachments, the first one's URL becomes the thumbnail, the total count is
            // shown, and setGone with true makes the picture group visible; the same drawable
            // serves as placeholder and error image.
            List<AttachmentBean> attachments = item.getAttachments();
            if (attachments != null && attachments.size() > 0) {
                ImageView imageView = helper.getView(R.id.iv_tempmissiondetail_picture);
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.zz_msg1_img);
                options.error(R.mipmap.zz_msg1_img);
                Glide.with(mActivity).load(attachments.get(0).getUrl()).apply(options).into(imageView);
                helper.setText(R.id.tv_tempmissiondetail_piccount, String.valueOf(attachments.size()));
                helper.setGone(R.id.group_tempmissiondetail_picture, true);
                // Registering the thumbnail as a child view routes its taps to onItemChildClick
                // instead of onSimpleItemClick.
                helper.addOnClickListener(R.id.iv_tempmissiondetail_picture);
            } else {
                // Hiding the group here keeps a reused row from showing the previous record's
                // picture.
                helper.setGone(R.id.group_tempmissiondetail_picture, false);
            }
        }

    }

    /**
     * Attached as an item touch listener; it handles taps on a whole row and taps on a row's
     * thumbnail.
     */
    private class OnItemClick extends OnItemClickListener {

        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            TempMissionRecordResponse.MakeRecordBean bean = mAdapter.getItem(position);
            // Only records with inspect status "2" and a non-empty reason open the reason dialog;
            // other row taps do nothing.
            if (bean != null && "2".equals(bean.getInspectStatus())
                    && !TextUtils.isEmpty(bean.getInvalidReason())) {
                showInvalidReasonDialog(bean.getInvalidReason());
            }
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            switch (view.getId()) {
                case R.id.iv_tempmissiondetail_picture:
                    TempMissionRecordResponse.MakeRecordBean bean = mAdapter.getItem(position);
                    if (bean != null) {
                        List<AttachmentBean> list = bean.getAttachments();
                        // All of the record's attachment URLs are passed to the image pager, which
                        // opens at the first image.
                        ArrayList<String> urlList = new ArrayList<>();
                        for (AttachmentBean attachment : list) {
                            urlList.add(attachment.getUrl());
                        }
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("image_urls", urlList);
                        bundle.putInt("image_index", 0);
                        startActivity(ImagePagerActivity.class, bundle);
                    }
                    break;
            }
        }
    }

    /**
     * Entry point for opening a mission: `id` selects the mission and `status` "1" shows the
     * accept button.
     */
    public static void startActivity(Context context, String id, String status) {
        Intent intent = new Intent(context, TemporaryMissionDetailActivity.class);
        intent.putExtra(PARAMS_ID, id);
        intent.putExtra(PARAMS_STATUS, status);
        context.startActivity(intent);
    }
}
