/*
 * Shows a help page bundled in the app's assets inside a WebView, with the page chosen by a "type"
 * extra. startActivity puts that extra into the Intent. onCreate maps it to a toolbar title and an
 * asset subfolder, shows the progress dialog, and calls initwebView. initwebView configures the
 * WebView, swaps in a full-screen container for custom views such as video, and loads the local
 * index.html. The progress dialog closes when the page finishes loading or reports an error.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;

public class ExplainActivity extends CommonWithToolbarActivity {
    @BindView(R.id.webView)
    WebView mWebview;
    WebSettings webSettings;

    @BindView(R.id.fragment)
    FrameLayout mFragment;

    private Context mContext;
    private String title = "";
    /**
     * Asset subfolder under html/, ending in a slash when set. An empty value loads the index.html
     * at the root of html/.
     */
    private String url = "";
    /**
     * Raw value of the "type" extra. Only "hyjt" and "xfaq" are mapped to a title and a folder.
     */
    private String mType;

    /**
     * 静态开启方法
     * @param context
     * @param type 传入hyjt（五色分级）或xfaq（消防安全分类）
     */
    public static void startActivity(Context context, String type) {
        // The type travels as the "type" extra, which onCreate reads to choose the page.
        Intent intent = new Intent(context, ExplainActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explain2);
        ButterKnife.bind(this);
        mContext = this;
           mType = getIntent().getStringExtra("type");

           // For any other type, title and url stay empty, so the toolbar shows only the suffix
           // and the root index.html loads.
           if (mType.equals("hyjt") ){
               title="五色分级";
               url="";
           }else if (mType.equals("xfaq")) {
               title="消防安全分类";
               url="xiaof/";
           }

           setCenterText(title+"说明");
           // Shown before loading starts. The WebViewClient below dismisses it on page finish or
           // on a load error.
           pd.show();
           initwebView();
    }

    private void initwebView() {
        webSettings = mWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setJavaScriptEnabled(true);      //启动js
        webSettings.setSupportZoom(true); // 缩放
        webSettings.setBuiltInZoomControls(true); // 设置显示缩放按钮
        // Wide viewport together with overview mode fits the page's width to the screen at first
        // display, and the zoom settings then let the user scale it.
        webSettings.setUseWideViewPort(true); //设置此属性，可任意比例缩放
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕大小
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0以上开启混合模式加载
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Allows scripts in a file: page to read other file: URLs, such as files next to the
            // asset index.html.
            webSettings.setAllowFileAccessFromFileURLs(true);
        }
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            // The default loading view is used while video loads.
            @Override
            public View getVideoLoadingProgressView() {
                return super.getVideoLoadingProgressView();
            }

            @Override
            public void onShowCustomView(View view, final CustomViewCallback callback) {
                // 全屏时隐藏 WebView，显示容器
                mWebview.setVisibility(View.GONE);
                mFragment.addView(view);
                mFragment.setVisibility(View.VISIBLE);
            }

            @Override
            public void onHideCustomView() { // 退出全屏
                mWebview.setVisibility(View.VISIBLE);
                // Clears every child view, so the next custom view starts in an empty container.
                mFragment.removeAllViews();
                mFragment.setVisibility(View.GONE);
            }
        });
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps link navigation inside this WebView instead of handing it
                // to another app.
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                Log.e("web", "页面加载ssl onReceivedSslError = " + error.toString());
                // Any SSL error cancels that load. The error is only logged, and nothing is shown
                // to the user.
                handler.cancel();
            }
        });
        mWebview.loadUrl("file:///android_asset/html/"+url+"index.html");
    }
}
