package com.zalvavan.zongzhi.packageModule.ui.activity;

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

import butterknife.ButterKnife;

import com.dvp.base.util.DensityUtil;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;

/**
 * 自定义的webview (加载网址的)
 */

public class  WebActivity extends CommonWithToolbarActivity {

    /**
     * Set up by init() and read by LoadClient; onDestroy null-checks it before destroying.
     */
    WebView mWebView;
    private Context mContext;

    private static final String PARAMS_TITLE = "Title";
    private static final String PARAMS_URL = "Url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        mContext = this;

        Intent intent = getIntent();
        String title = intent.getStringExtra(PARAMS_TITLE);
        // A missing title extra leaves the toolbar text empty rather than passing null.
        if (title==null){
            setCenterText("");
        }else {
            setCenterText(title);
        }

        String url = intent.getStringExtra(PARAMS_URL);
        init(url);
    }

    private void init(String url) {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(false);
        mWebView.setWebViewClient(new LoadClient());
        // setMixedContentMode exists only from API 21. Compatibility mode lets an HTTPS page load
        // some HTTP subresources.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.loadUrl(url);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            mWebView.destroy();
        }
    }


    /**
     * Keeps navigation inside this WebView, shows pd while a page loads, and shrinks oversized
     * images.
     */
    private class LoadClient extends WebViewClient {

        /**
         * 开始载入
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (pd != null) {
                if (!pd.isShowing()) {
                    pd.show();
                }
            }
        }

        /**
         * 完成载入
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            int width = mWebView.getWidth();
            // For example, if px2dp gives 360 for the view width, the limit is 290, and wider
            // images are set to 290.
            String densityDPI = String.valueOf(DensityUtil.px2dp(mContext,width)-70);
            // 将宽于WebView宽度减70dp的图片缩小到该宽度
            view.loadUrl("javascript:function ResizeImages() {" + "var myimg,oldwidth;"
                    + "var maxwidth = document.body.clientWidth;" +
                    "for(i=0;i <document.images.length;i++){" + "myimg = document.images[i];"
                    + "if(myimg.width > " + densityDPI + "){" +
                    "oldwidth = myimg.width;" + "myimg.width =" + densityDPI + ";" + "}" + "}" + "}");
            // Must come after the loadUrl above, because that call is what defines ResizeImages.
            view.loadUrl("javascript:ResizeImages();");
            if (pd != null) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // There is no proceed path, so a certificate error always leaves that page unloaded.
            handler.cancel();  //证书有误时不加载
        }

    }

    /**
     * title may be null (shown as empty); url goes to loadUrl unchanged.
     */
    public static void startActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(PARAMS_TITLE, title);
        intent.putExtra(PARAMS_URL, url);
        context.startActivity(intent);
    }

}
