/*
 * Shows the details of one anti-fraud case and lets the assigned staff member act on it. onCreate
 * reads the case id and a mode flag from the launching Intent, then initData fetches the case with
 * the logged-in staff id and fills the party, assignee, status, attachment and progress-timeline
 * views from the response. The mode flag decides whether status-driven action buttons appear: with
 * "0" an unaccepted case shows only the accept button, and accept() posts to the server and, on a
 * non-null reply, swaps it for the handle and feedback buttons. Attachment URLs gathered while
 * loading are kept in JGImageLists and handed to the image pager from onClick. Both network calls
 * show the shared progress dialog pd first and close it through hideLoading in whichever callback
 * runs.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.fanzha;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.main.util.CircleImageView;
import com.zalvavan.zongzhi.main.util.MyRecycleView;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.ui.activity.ImagePagerActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.fanzha.domain.AntiFraudBean;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.fanzha.domain.FanZhaDetailsBean;
import com.zalvavan.zongzhi.qinshuiModule.ui.weiget.RoundImageView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 反诈详情
 */
public class AntiFraudDetailsActivity extends CommonWithToolbarActivity {

    /**
     * View references for the party header, assignee, status, opinion, attachment and progress
     * sections, written by the request callbacks and by onClick.
     */
    TextView mTvCasedetailsName;
    TextView mTvCasedetailsSfz;
    CircleImageView mIvCasedetailsAvatar;
    ImageView mIvCasedetailsCall;
    TextView mTvCasedetailsCategory;
    ImageView mTvJinggzhPhoneCategoryicon;
    TextView mTvXiebannameCategory;
    TextView mTvPhoneCategory;
    TextView mTvCasedetailsLocation;
    ImageView mIvCasedetailsLocationarrow;
    TextView mTvCasedetailsOpiniontitle;
    TextView mTvCasedetailsOpiniontime;
    TextView mTvCasedetailsOpinion;
    TextView mTvStateDestitle;
    TextView mTvStateDestitleValue;
    TextView mTvCasedetailsDestime;
    TextView mTvCasedetailsDestitle;
    TextView mTvCasedetailsDescription;
    /**
     * Adapter for the progress timeline, created anew each time initReCy runs.
     */
    MyQuickAdapter adapter;
    LinearLayout mLlCasedetailsCasemedia2;
    TextView mTvCasedetailsHandlepictitle;
    TextView mTvCasedetailsHandlepicnum;
    FrameLayout mFlCasedetailsHandlepic;
    RoundImageView mIvCasedetailsHandlepic;
    MyRecycleView progressRecyclerView;
    ScrollView mSvCasedetailsScrollview;
    RelativeLayout mRlCasedetailsProgress;
    ImageView mIvCasedetailsProgressarrow;
    Button mBtnCasedetailsCollect;
    Button mBtnCasedetailsHandle;
    Button mBtnCasedetailsSupervise;

    /**
     * Logged-in staff read from the application object in onCreate; its id is sent with the
     * details request.
     */
    Staff staff;
    /**
     * Mode flag from the Intent extra "type": "0" enables the status-driven action buttons, and
     * any other value, including a missing extra, hides all three.
     */
    private String mType;
    /**
     * Layout of the 14-digit timestamps on progress entries; each parsed value is printed again
     * with the date and time patterns below, one per text line.
     */
    private static final String PATTERN_SERVER_FROM = "yyyyMMddHHmmss";
    private static final String PATTERN_PROGRESS_DATE = "yyyy-MM-dd";
    private static final String PATTERN_PROGRESS_TIME = "HH:mm:ss";

    /**
     * Static reference to the live instance, set in onCreate and cleared in onDestroy.
     */
    public static Activity activity;
    /**
     * Empty until onCreate replaces it with the "id" extra; the same value is sent when loading,
     * accepting, and opening the handle or feedback screens.
     */
    private String mId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anti_fraud_details);
        ButterKnife.bind(this);

        // Publishes this instance through the static field so it can be reached from outside.
        activity = this;

        setCenterText("反诈详情");
        staff = ProjectNameApp.getInstance().getStaff();


        Intent mIntent = getIntent();
        mId = mIntent.getStringExtra("id");
        // Read before the request starts because the success callback branches on it when choosing
        // which buttons to show.
        mType = mIntent.getStringExtra("type");

        initView();
        // Only starts the request; the views are filled later, when the callback runs.
        initData(mId);

    }

    @Override
    protected void onDestroy() {
        // Comparing first means destroying an older instance does not clear a reference that a
        // newer instance has already set.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    /**
     * Loads the case with a GET that carries the case id and the staff id; the dialog shown here
     * is closed by hideLoading in onSuccess, onNoSuccess or onFailed.
     */
    private void initData(String id) {
        pd.show();

        HashMap<String, Object> map = new HashMap<>();

        map.put("id", id);
        map.put("staffid", staff.getId());

        OkBase base = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443///rest/anjianpaifaxq/getFZDetails")
                .setParams(map)
                .build();

        finalOkGo.request(base, new Callback<FanZhaDetailsBean>() {
            @Override
            public void onSuccess(final FanZhaDetailsBean responseBean) {

                // A null body skips every view update, but the dialog is still dismissed at the
                // end of onSuccess.
                if (responseBean != null) {

                    // Party details (name, ID number, grid, address, dispatch time) come from the
                    // ajxg section; if it is missing those views keep their layout text.
                    FanZhaDetailsBean.AjxgBean ajxg = responseBean.getAjxg();
                    if (ajxg != null) {
                        // 当事人基本信息
                        mTvCasedetailsName.setText(ajxg.getName());
                        mTvCasedetailsSfz.setText(ajxg.getSfz());
                        mTvCasedetailsCategory.setText(ajxg.getWg());
                        mTvCasedetailsLocation.setText(ajxg.getAddress());
                        mTvCasedetailsOpiniontime.setText(ajxg.getPqSJ());
                    }


                    // Assignee name and phone come from the wgzxq section and are set
                    // independently of the other sections.
                    FanZhaDetailsBean.WgzxqBean wgzxq = responseBean.getWgzxq();
                    if (wgzxq != null) {
                        mTvXiebannameCategory.setText(wgzxq.getMinJXM());
                        mTvPhoneCategory.setText(wgzxq.getMinJDH());
                    }

                    // The status section drives the opinion title, the opinion text, the status
                    // line, the buttons and the attachments.
                    FanZhaDetailsBean.AjztBean ajzt = responseBean.getAjzt();
                    if (ajzt != null) {

                        // 调度意见、 处理结果   根据 type
                        String type = ajzt.getType();

                        // Type "1" labels the opinion text as a dispatch opinion and "2" as a
                        // handling result; any other value keeps the title from the layout.
                        switch (type) {
                            case "1":
                                mTvCasedetailsOpiniontitle.setText("调度意见");

                                break;
                            case "2":
                                mTvCasedetailsOpiniontitle.setText("处理结果");
                                break;
                            default:
                                break;
                        }

                        // A missing ly value is shown as empty text instead of being passed on as
                        // null.
                        mTvCasedetailsOpinion.setText(ajzt.getLy() == null ? "" : ajzt.getLy());

                        //  mType 为 "0" 时按案件状态显示操作按钮，否则只显示状态
                        if ("0".equals(mType)) {

                            // In mode "0" each known status sets the status text and the buttons:
                            // "1" shows only the accept button, "2" shows handle and feedback, and
                            // "4", "5", "6", "3.1" and "3.2" hide all three. An unknown value
                            // changes neither.
                            String zt = ajzt.getZt();

                            switch (zt) {

                                case "1":
                                    mTvStateDestitleValue.setText("案件未接受");
                                    mBtnCasedetailsCollect.setVisibility(View.VISIBLE);
                                    mBtnCasedetailsHandle.setVisibility(View.GONE);
                                    mBtnCasedetailsSupervise.setVisibility(View.GONE);
                                    break;
                                case "2":
                                    mTvStateDestitleValue.setText("案件已接受");
                                    mBtnCasedetailsCollect.setVisibility(View.GONE);
                                    mBtnCasedetailsHandle.setVisibility(View.VISIBLE);
                                    mBtnCasedetailsSupervise.setVisibility(View.VISIBLE);
                                    break;
                                case "4":
                                    mTvStateDestitleValue.setText("案件未找到办结");
                                    mBtnCasedetailsCollect.setVisibility(View.GONE);
                                    mBtnCasedetailsHandle.setVisibility(View.GONE);
                                    mBtnCasedetailsSupervise.setVisibility(View.GONE);
                                    break;
                                case "5":
                                    mTvStateDestitleValue.setText("案件其他地区找到办结");
                                    mBtnCasedetailsCollect.setVisibility(View.GONE);
                                    mBtnCasedetailsHandle.setVisibility(View.GONE);
                                    mBtnCasedetailsSupervise.setVisibility(View.GONE);
                                    break;
                                case "6":
                                    mTvStateDestitleValue.setText("案件结案");
                                    mBtnCasedetailsCollect.setVisibility(View.GONE);
                                    mBtnCasedetailsHandle.setVisibility(View.GONE);
                                    mBtnCasedetailsSupervise.setVisibility(View.GONE);
                                    break;
                                case "3.1":
                                    mTvStateDestitleValue.setText("案件劝阻成功");
                                    mBtnCasedetailsCollect.setVisibility(View.GONE);
                                    mBtnCasedetailsHandle.setVisibility(View.GONE);
                                    mBtnCasedetailsSupervise.setVisibility(View.GONE);
                                    break;
                                case "3.2":
                                    mTvStateDestitleValue.setText("案件劝阻失败");
                                    mBtnCasedetailsCollect.setVisibility(View.GONE);
                                    mBtnCasedetailsHandle.setVisibility(View.GONE);
                                    mBtnCasedetailsSupervise.setVisibility(View.GONE);
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            // 隐藏所有按钮
                            mBtnCasedetailsCollect.setVisibility(View.GONE);
                            mBtnCasedetailsHandle.setVisibility(View.GONE);
                            mBtnCasedetailsSupervise.setVisibility(View.GONE);

                            String zt = ajzt.getZt();
                            switch (zt) {

                                case "1":
                                    mTvStateDestitleValue.setText("案件未接受");
                                    break;
                                case "2":
                                    mTvStateDestitleValue.setText("案件已接受");
                                    break;
                                case "4":
                                    mTvStateDestitleValue.setText("案件未找到办结");
                                    break;
                                case "5":
                                    mTvStateDestitleValue.setText("案件其他地区找到办结");
                                    break;
                                case "6":
                                    mTvStateDestitleValue.setText("案件结案");
                                    break;
                                case "3.1":
                                    mTvStateDestitleValue.setText("案件劝阻成功");
                                    break;
                                case "3.2":
                                    mTvStateDestitleValue.setText("案件劝阻失败");
                                    break;
                                default:
                                    break;
                            }
                        }


                        //  图片
                        if (ajzt.getAttachmentArr().size() >= 0) {


                            // Using the same drawable as placeholder and error image keeps the
                            // preview filled while an image loads or after it fails.
                            RequestOptions options = new RequestOptions();
                            options.placeholder(R.mipmap.zz_msg1_img);
                            options.error(R.mipmap.zz_msg1_img);


                            // Each attachment file name is appended to the server base to form a
                            // URL and added to JGImageLists. Every load targets the single preview
                            // view, so the preview ends up showing the image requested last. The
                            // media block becomes visible once there is at least one attachment.
                            for (int i = 0; i < ajzt.getAttachmentArr().size(); i++) {
                                JGImageLists.add("https://203.0.113.10:1443/" + ajzt.getAttachmentArr().get(i).getFileName());

                                mLlCasedetailsCasemedia2.setVisibility(View.VISIBLE);
                                Glide.with(AntiFraudDetailsActivity.this).load(JGImageLists.get(i)).apply(options).into(mIvCasedetailsHandlepic);
                            }

                            // The preview frame is hidden when JGImageLists holds no URL and shown
                            // otherwise. For example, zero attachments leave it GONE and two make
                            // it VISIBLE.
                            if (JGImageLists.size() == 0) {
                                mFlCasedetailsHandlepic.setVisibility(View.GONE);
                            } else {
                                mFlCasedetailsHandlepic.setVisibility(View.VISIBLE);
                            }

                            // The count label shows the server's attachment count, for example "3"
                            // for three files.
                            mTvCasedetailsHandlepicnum.setText(String.valueOf(ajzt.getAttachmentArr().size()));

                        } else {
                            mLlCasedetailsCasemedia2.setVisibility(View.GONE);
                        }

                    }


                    // 案情描述
                    mTvCasedetailsDescription.setText(responseBean.getAjms());

                    //  流程信息
                    List<FanZhaDetailsBean.ClListBean> clList = responseBean.getClList();

                    // The adapter is built only when there is at least one entry, so an empty list
                    // leaves the RecyclerView without an adapter.
                    if (clList.size() > 0) {
                        initReCy(clList);
                    }

                }

                // Runs after all view updates and also when the body was null, so a successful
                // call always closes the dialog.
                hideLoading();
            }


            // Closes the dialog and shows a fixed parse-error toast; msg is only passed on to the
            // base callback.
            @Override
            public void onNoSuccess(String msg) {
                super.onNoSuccess(msg);
                hideLoading();
                ToastUtils.showShortToast("数据解析错误");
            }

            // Closes the dialog and shows the error message carried by ErrorInfo.
            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                hideLoading();
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });


    }


    /**
     * Sets up a vertical list with nested scrolling turned off, so it measures its full height
     * inside the outer ScrollView and scrolls with it. It then binds each entry to one timeline
     * row.
     */
    private void initReCy(final List<FanZhaDetailsBean.ClListBean> listLiuChengBean) {
        //设置RecyclerView 布局
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        progressRecyclerView.setNestedScrollingEnabled(false);
        progressRecyclerView.setLayoutManager(manager);
        // The three formatters are created once per call and shared by every row bind; binding
        // runs on the main thread, so they are never used concurrently.
        final DateFormat serverDateParser = new SimpleDateFormat(PATTERN_SERVER_FROM, Locale.CHINA);
        final DateFormat dateFormat = new SimpleDateFormat(PATTERN_PROGRESS_DATE, Locale.CHINA);
        final DateFormat timeFormat = new SimpleDateFormat(PATTERN_PROGRESS_TIME, Locale.CHINA);
        adapter = new MyQuickAdapter<FanZhaDetailsBean.ClListBean>(R.layout.item_casedetails_progress, listLiuChengBean) {
            @Override
            protected void convert(BaseViewHolder helper, FanZhaDetailsBean.ClListBean item) {
                super.convert(helper, item);

                View lineBottom = helper.getView(R.id.v_caseprogress_linebottom);
                View lineTop = helper.getView(R.id.v_caseprogress_linetop);
                ImageView ivCircle = helper.getView(R.id.iv_caseprogress_circle);
                TextView tvDate = helper.getView(R.id.tv_caseprogress_date);
                TextView tvTime = helper.getView(R.id.tv_caseprogress_time);

                TextView ivProcess = helper.getView(R.id.iv_caseprogress_text);

                // The row position from the holder and the size of the captured list together
                // decide where the row sits in the timeline.
                int itemPosition = helper.getLayoutPosition();
                int itemSize = listLiuChengBean.size();


                // The circle drawable alternates by position: rows 0, 2 and 4 get the first
                // drawable, and rows 1 and 3 get the second.
                if (itemPosition % 2 == 0) {
                    ivCircle.setImageResource(R.drawable.circle_reportdetails_flow);
                } else {
                    ivCircle.setImageResource(R.drawable.circle_reportdetails_flow2);
                }
                // The first row hides the connector above its circle and the last row hides the
                // one below. With 3 entries, row 0 loses lineTop and row 2 loses lineBottom; a
                // single entry loses both.
                if (itemPosition == 0) {
                    lineTop.setVisibility(View.GONE);
                }

                if (itemPosition == itemSize - 1) {
                    lineBottom.setVisibility(View.GONE);
                }


                String dateStr = item.getCaoZShJ();

                // A 14-digit stamp is split into a date line and a time line. If parsing fails,
                // the raw string goes into the date line and the time line is cleared, so the row
                // keeps no text from an earlier bind.
                try {
                    final Date date = serverDateParser.parse(dateStr);
                    final String extractedDate = dateFormat.format(date);
                    final String extractedTime = timeFormat.format(date);

                    tvDate.setText(extractedDate);
                    tvTime.setText(extractedTime);
                } catch (ParseException e) {
                    tvDate.setText(dateStr);
                    tvTime.setText("");
                }


                // The entry's content text is shown beside the circle.
                ivProcess.setText(item.getNeiR());
            }
        };

        progressRecyclerView.setAdapter(adapter);

    }

    private void initView() {

    }

    /**
     * Records that JGImageLists has already been reversed once, so repeat taps open the pager with
     * the same order instead of flipping it back.
     */
    Boolean tag2 = false;
    /**
     * Full URLs of the case attachments, in load order, filled by initData and handed to the image
     * pager.
     */
    private ArrayList<String> JGImageLists = new ArrayList<>();

    /**
     * Handles taps by view id: it opens the image pager, toggles the timeline, or starts the
     * accept, handle or feedback action. Each of the three actions runs only when
     * NoFastClickUtils.isFastClick() returns false.
     */
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_casedetails_handlepic://  放大图片 上报详情查看大图
                Bundle mBundle = new Bundle();

                // With no attachments there is nothing to show, so it returns before building the
                // pager arguments.
                if (JGImageLists.size() == 0) return;

                // The first tap reverses the list, so the pager, starting at index 0, opens on the
                // attachment that was loaded last, which matches the preview. Later taps keep this
                // order.
                if (tag2 == false) {
                    Collections.reverse(JGImageLists);
                }

                tag2 = true;
                mBundle.putStringArrayList("image_urls", JGImageLists);
                mBundle.putInt("image_index", 0);
                mBundle.putString("tag", "shangbao");
                // The "tag" value "shangbao" is passed through unchanged for ImagePagerActivity.
                startActivity(ImagePagerActivity.class, mBundle);
                break;
            case R.id.rl_casedetails_progress:
                // 展开或收起流程列表
                progressRecyclerView.setVisibility(progressRecyclerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

                // The arrow follows the new visibility: a right arrow when the list is collapsed
                // and a down arrow when it is expanded.
                if (progressRecyclerView.getVisibility() == View.GONE) {
                    mIvCasedetailsProgressarrow.setImageResource(R.mipmap.new_right_btn2);
                } else {
                    mIvCasedetailsProgressarrow.setImageResource(R.mipmap.new_xia_btn);
                }

                // The scroll is posted so that it runs after the visibility change has been laid
                // out; a direct call would scroll using the old content height.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        mSvCasedetailsScrollview.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });

                break;
            case R.id.btn_casedetails_collect:
                //  受领案件

                if (!NoFastClickUtils.isFastClick()) {
                    // accept() sends the request and switches the buttons only after the server
                    // replies.
                    accept();
                }

                break;
            case R.id.btn_casedetails_handle:
                // 办理
                if (!NoFastClickUtils.isFastClick()) {
                    // The handle screen receives the case id under "id".
                    Intent mIntent = new Intent(AntiFraudDetailsActivity.this, FanZhaUnAcceptActivity.class);
                    mIntent.putExtra("id", mId);
                    startActivity(mIntent);
                }

                break;
            case R.id.btn_casedetails_supervise:
                // 反馈
                if (!NoFastClickUtils.isFastClick()) {
                    // The feedback screen receives the case id under "id" as well.
                    Intent mIntent2 = new Intent(AntiFraudDetailsActivity.this, FanzhaFankuiActivity.class);
                    mIntent2.putExtra("id", mId);
                    startActivity(mIntent2);
                }

                break;
            default:
                break;
        }
    }


    /**
     * Posts the case id and the staff id to mark the case accepted. On a non-null reply the
     * buttons switch to the layout used for status "2" in mode "0", without reloading the details
     * or changing the status text.
     */
    private void accept() {
        pd.show();

        // Reads the staff member again from the application object instead of using the field;
        // both come from the same source.
        Staff staff = ProjectNameApp.getInstance().getStaff();
        HashMap<String, Object> map = new HashMap<>();

        map.put("id", mId);
        map.put("staffid", staff.getId());

        OkBase base = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443//rest/anjianpaifaxq/js")
                .setParams(map)
                .build();

        finalOkGo.request(base, new Callback<AntiFraudBean>() {
            @Override
            public void onSuccess(final AntiFraudBean responseBean) {

                // A null reply leaves the accept button visible, so the user can tap it again.
                if (responseBean != null) {
                    mBtnCasedetailsCollect.setVisibility(View.GONE);
                    mBtnCasedetailsHandle.setVisibility(View.VISIBLE);
                    mBtnCasedetailsSupervise.setVisibility(View.VISIBLE);
                }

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


    /**
     * Dismisses pd only when it exists and is still showing, so calling it from every callback
     * does no harm if the dialog is already closed.
     */
    private void hideLoading() {
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }
}
