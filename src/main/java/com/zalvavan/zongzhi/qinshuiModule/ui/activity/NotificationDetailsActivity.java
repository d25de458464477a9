/*
 * Shows one notice or bulletin. It reads an id, a screen title and a request URL from the
 * launching Intent, sends a GET with the id and one staff field, and fills the title, publisher
 * and date views and a WebView from the returned NotificationDetailBean. The WebView's client
 * cancels loads with certificate errors and, after each page finishes, injects script that shrinks
 * wide images. When the response carries attachments, a right-side toolbar text appears, and
 * clicking it opens the attachment download screen with that list. startActivity packs the three
 * extras that onCreate and initData read back.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dvp.base.util.DensityUtil;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.domain.AttachmentBean;
import com.zalvavan.zongzhi.packageModule.ui.activity.DownloadAttachmentActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.fragment.domain.NotificationDetailBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * 通报详情、通知公告
 */
public class NotificationDetailsActivity extends CommonWithToolbarActivity {

    @BindView(R.id.tv_notification_title)
    TextView titleView;
    @BindView(R.id.tv_notification_publisher)
    TextView publisherView;
    @BindView(R.id.tv_notification_date)
    TextView dateView;
    @BindView(R.id.wv_notification_webview)
    WebView  webView;

    /**
     * Screen title from the "title" extra. Besides the toolbar text, it decides which staff field
     * initData sends, so callers must pass exactly "通报详情" for the bulletin variant.
     */
    private String mTitle;
    private String mUrl;
    /**
     * Set only by a successful response with at least one attachment. Until then it stays null,
     * and it is what onViewClicked hands to the download screen.
     */
    private ArrayList<AttachmentBean> attachList;
    /***参数-id*/
    public static final String PARAMS_ID = "id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_details);
        ButterKnife.bind(this);
        mTitle = getIntent().getStringExtra("title");
        mUrl = getIntent().getStringExtra("url");
        setCenterText(mTitle);
        // initView runs before initData so the WebView already has its settings and client when
        // the response's HTML is loaded.
        initView();
        initData();

    }

    private void initView() {
        if (Build.VERSION.SDK_INT >= 21) {
            // From API 21 the WebView may load http resources inside an https page. Older versions
            // skip this call because the setting does not exist there.
            webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);           // 支持js
        settings.setUseWideViewPort(false);             // 不使用宽视口
        settings.setBlockNetworkImage(false);          // 加载网络图片
        settings.setLoadWithOverviewMode(false);       // 不按概览模式加载
        settings.setLoadsImagesAutomatically(true);    // 自动加载图片

        // Routes certificate errors and page start and finish events to MWebViewClient, which
        // drives the image resizing.
        webView.setWebViewClient(new MWebViewClient());
    }


    private void initData() {
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }
        HashMap<String, Object> map = new HashMap<>();
        // The id is sent under the same key it arrived with.
        map.put(PARAMS_ID, getIntent().getStringExtra(PARAMS_ID));
        Staff staff = ProjectNameApp.getInstance().getStaff();
        // Picks the second parameter by exact title match. startActivity(ctx, "5", "通报详情", url)
        // sends id=5 plus climecode, while any other title sends id plus staffid. The staff object
        // comes from the app-wide ProjectNameApp instance.
        if (mTitle.equals("通报详情")) {
            map.put("climecode", staff.getClimecode());
        } else {
            map.put("staffid", staff.getId());
        }
        OkBase baseRequest = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl(mUrl)
                .setParams(map).build();
        // Each of the three callback branches ends with the same pd check. A null bean in
        // onSuccess leaves the header views and the WebView unfilled.
        finalOkGo.request(baseRequest, new Callback<NotificationDetailBean>() {
            @Override
            public void onSuccess(NotificationDetailBean bean) {
                if (bean != null) {

                    ArrayList<AttachmentBean> list = bean.getAttachList();
                    // A null or empty list leaves the right text unset and attachList untouched,
                    // so the attachment entry appears only when there is something to download.
                    if (list != null && list.size() > 0) {
                        setRightText("附件");
                        attachList = list;
                    }

                    NotificationDetailBean.TongzhggBean tongZhggBean = bean.getTongzhgg();
                    if (tongZhggBean != null) {
                        titleView.setText(tongZhggBean.getBiaoT());
                        publisherView.setText(String.format(Locale.CHINA, "发布人: %s", tongZhggBean.getFaBR()));
                        dateView.setText(tongZhggBean.getFaBRQ());
                        // 内容
                        String data = "<style>*{font-size:12pt !important;color: #656567 !important;}</style>"
                                + "<body><div>" + tongZhggBean.getNeiR() + "</div></body>";
                        // The style block's !important rules override inline font sizes and colors
                        // in the content, so every element renders at 12pt in the same gray. With
                        // a null base URL the page is loaded as about:blank.
                        webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
                    }
                }
                //关闭进度条
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onNoSuccess(String msg) {
                // Shows a fixed parse-error message and does not display msg.
                ToastUtils.showShortToast("数据解析错误");
                //关闭进度条
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // Network or server failures show the text carried by ErrorInfo.
                ToastUtils.showShortToast(errorInfo.getMsg());
                //关闭进度条
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Releases the WebView's resources once the screen is being destroyed.
            webView.destroy();
        }
    }

    /**
     * 监听webview
     */
    private class MWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling makes the WebView stop loading the resource whose certificate failed
            // instead of proceeding.
            handler.cancel();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            //显示进度条
            if (pd != null && !pd.isShowing()) {
                // This also fires for the HTML loaded in onSuccess, so pd can be shown again here
                // until onPageFinished runs.
                pd.show();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // 图片
            int width = webView.getWidth();//原始
            // Converts the view width to dp and subtracts a 70 dp margin. If px2dp yields 360, the
            // limit is 290, so an image 400 wide is set to 290 and one 250 wide is left alone.
            int newWidth = DensityUtil.px2dp(NotificationDetailsActivity.this, width) - 70;
            String loadImages = String.valueOf(newWidth);
            String imgs = "javascript:function ResizeImages() {var myimg,oldwidth;var maxwidth = document.body.clientWidth;for(i=0;i" +
                    " <document.images.length;i++){myimg = document.images[i];if(myimg.width > " + loadImages + "){oldwidth = myimg.width;myimg.width =" + loadImages + ";}}}";
            // The first call only defines ResizeImages on the page and the second invokes it, so
            // the order matters.
            view.loadUrl(imgs);
            view.loadUrl("javascript:ResizeImages();");

            //关闭进度条
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
        }
    }

    /**
     * Called through the right_text binding. It passes attachList unchanged, which is null when no
     * attachments were loaded.
     */
    public void onViewClicked() {
        DownloadAttachmentActivity.startActivity(NotificationDetailsActivity.this, attachList);
    }

    /**
     * 处理网页问题
     */
    public static String getNewContent(String htmltext) {


        // Wraps HTML in a full document with a device-width viewport, zeroed margins and images
        // capped at the container width, so pictures cannot overflow horizontally.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>*{margin:0;padding:0;}img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String end = "</body></html>";
        return head + htmltext + end;

    }

    /**
     * Title also selects the request parameters in initData, so its exact text matters.
     */
    public static void startActivity(Context context, String id, String title, String url) {
        Intent intent = new Intent(context, NotificationDetailsActivity.class);
        intent.putExtra(PARAMS_ID, id);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
