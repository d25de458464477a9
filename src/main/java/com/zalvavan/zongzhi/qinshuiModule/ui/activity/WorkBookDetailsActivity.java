/*
 * Shows one article: it reads an id, a title and a URL prefix from the launching Intent, requests
 * the article with a GET to the prefix followed by the id, then puts the returned title in a
 * TextView and the returned HTML into a WebView. The progress dialog pd is shown before the
 * request and closed by each network callback. The page client may reopen pd when the WebView
 * starts rendering and closes it when rendering finishes. A page-finished hook injects script that
 * narrows images wider than the view. Callers should launch it through startActivity so all three
 * extras are set.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dvp.base.util.DensityUtil;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.packageModule.domain.AttachmentBean;
import com.zalvavan.zongzhi.packageModule.ui.activity.DownloadAttachmentActivity;
import com.zalvavan.zongzhi.qinshuiModule.domian.WorkDutyDetailBean;

import java.util.ArrayList;
import java.util.HashMap;

public class WorkBookDetailsActivity extends CommonWithToolbarActivity {
    public static final String PARAMS_ID = "id";
    private String mTitle;
    private String mUrl;
    TextView titleView;
    WebView webView;

    private ArrayList<AttachmentBean> attachList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_book_details);
        // Binding must follow setContentView, because the views it looks up come from that layout,
        // and must precede initView, which dereferences webView.
        ButterKnife.bind(this);
        mTitle = getIntent().getStringExtra("title");
        // mUrl is read here so that initData, called after it, can append the id to it.
        mUrl = getIntent().getStringExtra("url");
        setCenterText(mTitle);
        initView();
        initData();
    }

    private void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webView.getSettings().setJavaScriptEnabled(true);
        // 设置此属性，可任意比例缩放。大视图模式
        webView.getSettings().setUseWideViewPort(false);
        // 设置图片可以网络显示
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setLoadWithOverviewMode(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        // Without this client the page-start and page-finish hooks below would never run.
        webView.setWebViewClient(new MWebViewClient());
    }

    private void initData() {
        if (pd != null && !pd.isShowing()) pd.show();
        HashMap<String, Object> params = new HashMap<>();
        String id = getIntent().getStringExtra(PARAMS_ID);
        // getStaff() is dereferenced directly, so a staff must already be stored in the app before
        // this screen opens.
        params.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        // Example: the list screen passes a prefix ending in a slash, so an id such as "abc"
        // becomes the last path segment of the request URL.
        OkBase base = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl(mUrl + id)
                .setParams(params)
                .build();
        finalOkGo.request(base, new com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback<WorkDutyDetailBean>() {
            @Override
            public void onSuccess(final WorkDutyDetailBean bean) {
                // A null bean leaves the title and page empty but still closes the dialog.
                if (bean != null) {
                    titleView.setText(bean.getTitle());
                    // The content is treated as an HTML fragment and wrapped in minimal body
                    // markup; no head or viewport is added here.
                    String content = "<body><div>" + bean.getContent() + "</div></body>";
                    // With a null base URL, relative links or image paths in the content have no
                    // server address to resolve against.
                    webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                }
                if (pd != null && pd.isShowing()) pd.dismiss();
            }

            @Override
            public void onNoSuccess(String message) {
                // Any non-success reply gets the same fixed parse-error toast; the server's
                // message is not shown.
                ToastUtils.showShortToast("数据解析错误");
                if (pd != null && pd.isShowing()) pd.dismiss();
            }

            @Override
            public void onFailed(ErrorInfo error) {
                ToastUtils.showShortToast(error.getMsg());
                if (pd != null && pd.isShowing()) pd.dismiss();
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
    }

    private class MWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书校验交由系统默认处理
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Rendering the loaded HTML counts as a page load, so the dialog reappears here even
            // after onSuccess has closed it.
            if (pd != null && !pd.isShowing()) pd.show();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // 页面加载完成后按屏幕宽度缩小过宽的图片
            int width = webView.getWidth();
            // The raw pixel width is passed through DensityUtil.px2dp, and the threshold below is
            // computed from its result.
            width = DensityUtil.px2dp(WorkBookDetailsActivity.this, width);
            // Defines ResizeImages, which loops over every image and sets any image wider than
            // width minus 70 to exactly that width; smaller images keep their size. Example: if
            // the converted width is 360, the threshold is 290, so a 500-wide image becomes 290
            // and a 200-wide one is untouched.
            String js = "javascript:function ResizeImages() {" +
                    "var myimg,oldwidth;" +
                    "var maxwidth = document.body.clientWidth;" +
                    "for(i=0;i <document.images.length;i++){" +
                    "myimg = document.images[i];" +
                    "if(myimg.width > " + (width - 70) + "){" +// 此处的值可以根据项目的需求自定义
                    "oldwidth = myimg.width;" +
                    "myimg.width =" + (width - 70) + ";" +// 此处的值可以根据项目的需求自定义
                    "}}}";
            // The function definition has to be loaded before the second call invokes it, so the
            // two loadUrl calls must keep this order.
            view.loadUrl(js);
            view.loadUrl("javascript:ResizeImages();");
            if (pd != null && pd.isShowing()) pd.dismiss();
        }
    }

    /**
     * Opens the attachment download screen with attachList; the view binding wires this handler to
     * the right_text view.
     */
    public void onViewClicked() {
        DownloadAttachmentActivity.startActivity(this, attachList);
    }

    /**
     * Builds a full HTML page around a fragment: a viewport meta fixing the scale to the device
     * width, a margin and padding reset, and CSS capping every image at 100% width with its aspect
     * ratio kept. Example: "<p>x</p>" is returned between the opening head-and-body markup and the
     * closing body and html tags.
     */
    public static String getNewContent(String htmltext) {
        String head = "<html>" + "<head>" + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " + "<style>*{margin:0;padding:0;}img{max-width: 100%; width:auto; height:auto;}</style>" + "</head>" + "<body>";
        String foot = "</body></html>";
        return head + htmltext + foot;
    }

    /**
     * Sets the three extras that onCreate and initData read; url is the prefix the id is appended
     * to, so it should end with a path separator.
     */
    public static void startActivity(Context context, String id, String title, String url) {
        Intent intent = new Intent(context, WorkBookDetailsActivity.class);
        intent.putExtra(PARAMS_ID, id);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
