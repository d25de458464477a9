/*
 * Shows one notice's detail. The id passed in the intent is sent with the current staff id as a
 * GET request, and the reply fills the title, publisher and date views and an HTML body in the
 * WebView. A non-empty attachment list sets the right text to 附件 and is kept for onViewClicked,
 * which passes it to DownloadAttachmentActivity. pd is shown before the request and when a page
 * starts. It is dismissed on each request outcome and when the page finishes, and at that point a
 * script also shrinks images wider than the view.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dvp.base.util.DensityUtil;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.packageModule.domain.AttachmentBean;
import com.zalvavan.zongzhi.packageModule.ui.activity.DownloadAttachmentActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.fragment.domain.NotificationDetailBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * 通知公告
 */
public class TongBaoActivity extends CommonWithToolbarActivity {
    /**
     * Intent extra key; startActivity writes the same "id" key as a literal.
     */
    public static final String PARAMS_ID = "id";
    TextView titleView;
    TextView publisherView;
    TextView dateView;
    WebView webView;

    private ArrayList<AttachmentBean> attachList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tong_bao);
        ButterKnife.bind(this);
        setCenterText("公告详情");
        initView();
        initData();
    }

    private void initView() {
        WebSettings webSettings = webView.getSettings();
        // JavaScript must stay enabled for the image-resizing script that onPageFinished runs.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(false);
        webView.setWebViewClient(new MWebViewClient());
    }

    private void initData() {
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }
        HashMap<String, Object> params = new HashMap<>();
        // Whatever getStringExtra returns, including null when the extra is absent, is put into
        // params as is.
        String id = getIntent().getStringExtra(PARAMS_ID);
        params.put("id", id);
        params.put("staffid", ProjectNameApp.getInstance().getStaff().getId());
        OkBase okBase = new OkBase.Builder().setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/tzgg/getDetailById")
                .setParams(params).build();
        finalOkGo.request(okBase, new Callback<NotificationDetailBean>() {
            @Override
            public void onSuccess(NotificationDetailBean detailBean) {
                if (detailBean != null) {
                    // A null or empty list leaves the field unchanged, so attachList stays null
                    // unless some reply carried attachments.
                    ArrayList<AttachmentBean> attachList = detailBean.getAttachList();
                    if ((attachList != null) && (attachList.size() > 0)) {
                        setRightText("附件");
                        TongBaoActivity.this.attachList = attachList;
                    }
                    NotificationDetailBean.TongzhggBean tongzhgg = detailBean.getTongzhgg();
                    if (tongzhgg != null) {
                        titleView.setText(tongzhgg.getBiaoT());
                        publisherView.setText(String.format(Locale.CHINA, "发布人: %s", tongzhgg.getFaBR()));
                        dateView.setText(tongzhgg.getFaBRQ());
                        // The style forces 12pt text and one grey colour on every element, using
                        // !important to override inline styles. The content is passed as a format
                        // argument, so % signs in it are not read as format codes.
                        String htmlFormat = "<style>*{font-size:12pt !important;color: #656567 !important;}</style><body><div>%s</div></body>";
                        String html = String.format(htmlFormat, tongzhgg.getNeiR());
                        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                    }
                }
                // Dismissed even when detailBean or tongzhgg is null, so a reply never leaves pd
                // showing.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onNoSuccess(String s) {
                ToastUtils.showShortToast("数据解析错误");
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                ToastUtils.showShortToast(errorInfo.getMsg());
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    private class MWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // A page load that starts after the request has returned shows pd again until
            // onPageFinished.
            if (pd != null && !pd.isShowing()) {
                pd.show();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Example: if px2dp turns the view's width into 360, contentWidth is 290, and any
            // image wider than 290 is set to exactly 290 while narrower ones are untouched.
            int contentWidth = webView.getWidth();
            contentWidth = DensityUtil.px2dp(TongBaoActivity.this, contentWidth) - 70;

            // Shrink images wider than the page content
            String javascript = "javascript:function ResizeImages() {" +
                    "var myimg,oldwidth;" +
                    "var maxwidth = document.body.clientWidth;" +
                    "for(i=0;i <document.images.length;i++){" +
                    "myimg = document.images[i];" +
                    "if(myimg.width > " + contentWidth + "){" +
                    "oldwidth = myimg.width;" +
                    "myimg.width =" + contentWidth +
                    ";" + "}" + "}}";
            // The first load only defines ResizeImages in the page, so it must come before the
            // second load that calls it.
            view.loadUrl(javascript);
            view.loadUrl("javascript:ResizeImages();");

            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked because TongBaoActivity_ViewBinding.unbind sets webView to null.
        if (webView != null) {
            webView.destroy();
        }
    }

    /**
     * 点击附件按钮
     */
    public void onViewClicked() {
        DownloadAttachmentActivity.startActivity(this, attachList);
    }

    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, TongBaoActivity.class);
        // Uses the same key as PARAMS_ID, which initData reads.
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
