/*
 * Loads one article and its attachment list with two independent requests started from onCreate,
 * and fills the header, the web body and the download link as each reply arrives. The progress
 * dialog belongs only to the article request: it is shown before that request and dismissed on
 * each of its outcomes. attachList is set only by the attachment reply and read only by the
 * download link, which stays hidden until that reply lists at least one file. The record action,
 * offered to normal staff, reuses the unit id from the intent.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.domain.AttachmentBean;
import com.zalvavan.zongzhi.packageModule.domain.AttachmentResponse;
import com.zalvavan.zongzhi.packageModule.domain.PolicyPropagandaBean;
import com.zalvavan.zongzhi.packageModule.ui.activity.DownloadAttachmentActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One policy article of a department class (opened from WHLYActivity): title, date and
 * publisher, the HTML body and its attachments. Opening it marks the article read for the staff.
 * A grid member can go on to record a propaganda of this department from here.
 */
public class ZCXCDetailsActivity extends CommonWithToolbarActivity {

    public static final String PARAMS_ID = "id";
    public static final String PARAMS_TITLE = "Title";
    public static final String PARAMS_DATE = "date";
    public static final String PARAMS_UNIT_ID = "UnitId";

    TextView titleView;
    TextView timeView;
    WebView webView;
    TextView downView;

    private String id;
    private String date;
    private String unitId;
    /**
     * Stays null until the attachment reply lists files. The download link is hidden until then,
     * so its click never sees null.
     */
    private ArrayList<AttachmentBean> attachList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zcxc_details);
        Intent intent = getIntent();
        id = intent.getStringExtra(PARAMS_ID);
        date = intent.getStringExtra(PARAMS_DATE);
        unitId = intent.getStringExtra(PARAMS_UNIT_ID);
        String title = intent.getStringExtra(PARAMS_TITLE);
        // An empty or missing title falls back to the generic screen name.
        setCenterText(TextUtils.isEmpty(title) ? "政策宣传" : title);

        titleView = findViewById(R.id.txt_title);
        timeView = findViewById(R.id.txt_time_publisher);
        webView = findViewById(R.id.web_view);
        downView = findViewById(R.id.txt_down);
        // The intent's date shows at once, and it is kept as the fallback for when the article has
        // no issue time.
        timeView.setText(date);
        downView.setVisibility(View.GONE);
        downView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadAttachmentActivity.startActivity(ZCXCDetailsActivity.this, attachList);
            }
        });

        Staff staff = ProjectNameApp.getInstance().getStaff();
        // Only grid members record propaganda, as on the article list.
        if (staff.isNormalStaff()) {
            setRightText("记录");
            setRightTextClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent record = new Intent(ZCXCDetailsActivity.this, PropagandaRecordActivity.class);
                    record.putExtra(PropagandaRecordActivity.PARAMS_UNIT_ID, unitId);
                    record.putExtra("Mode", 0);
                    startActivity(record);
                }
            });
        }

        webView.getSettings().setJavaScriptEnabled(true);
        // With both of these settings off, the page is laid out at the view's own width and not
        // zoomed out, so the body text wraps to the screen.
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setLoadWithOverviewMode(false);
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // The two requests are not ordered relative to each other. The article may arrive before
        // or after the attachments.
        getDetail();
        getAttachments();
    }

    private void getDetail() {
        // The dialog may be absent, and it is shown only if it is not already visible.
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/cms/append/article/" + id)
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<PolicyPropagandaBean.DataBean>() {
            @Override
            public void onSuccess(PolicyPropagandaBean.DataBean article) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // A null body leaves the header with the intent's date and an empty web view, and
                // the dialog is already closed by this point.
                if (article != null) {
                    titleView.setText("【" + article.getTitle() + "】");
                    // If there is no issue time and no publisher, the line reads the intent's date
                    // followed by two spaces.
                    String time = TextUtils.isEmpty(article.getIssueTime()) ? date : article.getIssueTime();
                    String people = article.getIssuePeople() == null ? "" : article.getIssuePeople();
                    timeView.setText(time + "  " + people);
                    // Null content becomes an empty div, so the WebView never shows the literal
                    // text "null".
                    String content = "<body><div>" + (article.getContent() == null ? "" : article.getContent()) + "</div></body>";
                    // With a null base URL, relative paths in the body have no site address to
                    // resolve against.
                    webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                }
            }

            @Override
            public void onNoSuccess(String msg) {
                super.onNoSuccess(msg);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // The server's message is passed to the base handler, and the user sees a fixed
                // parse-error text instead.
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    private void getAttachments() {
        HashMap<String, Object> params = new HashMap<>();
        // The request sends no query parameters, and the article id goes in the path.
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/upload/com.dvp.cms.article.domain.Article/attchIdArr/" + id)
                .setParams(params)
                .build();
        // Only success is handled here, so a failed attachment request leaves the download link
        // hidden.
        finalOkGo.request(okBase, new Callback<AttachmentResponse>() {
            @Override
            public void onSuccess(AttachmentResponse response) {
                // The download link shows only when the article has attachments.
                if (response != null && response.getData() != null && response.getData().size() > 0) {
                    attachList = response.getData();
                    downView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed along with the screen. The null check covers the case where it
        // was never assigned.
        if (webView != null) {
            webView.destroy();
        }
    }
}
