/*
 * Shows one notice, fetched by the intent extra "id" together with the current staff id. It
 * displays the title in 【】 brackets, the publish date and publisher, the HTML body in a WebView,
 * and a download link when the notice has attachments. onCreate configures the WebView before
 * initData sends the request, so the WebViewClient is already installed when the body loads and
 * its onPageFinished can shrink wide images.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dvp.base.util.DensityUtil;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.domain.AttachmentBean;
import com.zalvavan.zongzhi.packageModule.ui.activity.DownloadAttachmentActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.fragment.domain.NotificationDetailBean;

import java.util.ArrayList;
import java.util.HashMap;

public class TZGGActivity extends CommonWithToolbarActivity {


    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_time_publisher)
    TextView txtTimePublisher;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.txt_down)
    TextView txtDown;
    private String id;
    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;

    /**
     * Stays null unless the response carries at least one attachment, which is also the only case
     * where txt_down is made visible.
     */
    private ArrayList<AttachmentBean> attachList;
    private Staff staff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tzgg);
        ButterKnife.bind(this);
        setCenterText("公告详情");
        id = getIntent().getStringExtra("id");
        //获取当前用户
        staff = ProjectNameApp.getInstance().getStaff();
        initView();
        initData();
    }

    private void initView() {
        //设置WebView支持JavaScript调用js脚本
        webView.getSettings().setJavaScriptEnabled(true);
        //不使用宽视口
        webView.getSettings().setUseWideViewPort(false);
        //不以概览模式加载页面
        webView.getSettings().setLoadWithOverviewMode(false);

        // After each page load, injects a script that sets every image wider than a limit to
        // exactly that limit. The limit is linear_layout's width passed through DensityUtil.px2dp,
        // minus 70: if the conversion yields 360, images wider than 290 get width 290. The first
        // loadUrl defines ResizeImages, so it must run before the second one calls it.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                int linearLayoutWidth = linearLayout.getWidth();
                String width = String.valueOf(DensityUtil.px2dp(TZGGActivity.this, linearLayoutWidth) - 70);
                view.loadUrl("javascript:function ResizeImages() {" +
                        "var myimg,oldwidth;" +
                        "var maxwidth = document.body.clientWidth;" + //页面宽度
                        "for(i=0;i <document.images.length;i++){" +
                        "myimg = document.images[i];" +
                        "if(myimg.width > " + width + "){" +
                        "oldwidth = myimg.width;" +
                        "myimg.width =" + width + ";" +
                        "}" +
                        "}" +
                        "}");
                view.loadUrl("javascript:ResizeImages();");
            }
        });
    }

    private void initData() {
        // pd is shown only when non-null, and both callbacks dismiss it only if it is showing.
        if (pd != null) {
            pd.show();
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("staffid", staff.getId());

        OkBase params_ = new OkBase.Builder().setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/tzgg/getDetailById")
                .setParams(params)
                .build();
        finalOkGo.request(params_, new Callback<NotificationDetailBean>() {
            @Override
            public void onSuccess(final NotificationDetailBean resultBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // A null response leaves the screen unfilled. All text comes from getTongzhgg(),
                // and the body is loaded as an HTML string with no base URL, which then triggers
                // onPageFinished above.
                if (resultBean != null) {
                    if (resultBean.getAttachList() != null && resultBean.getAttachList().size() > 0) {
                        txtDown.setVisibility(View.VISIBLE);
                        attachList = resultBean.getAttachList();
                    }
                    txtTimePublisher.setText(resultBean.getTongzhgg().getFaBRQ() + "  " + resultBean.getTongzhgg().getFaBR());
                    txtTitle.setText("【" + resultBean.getTongzhgg().getBiaoT() + "】");
                    webView.loadDataWithBaseURL(null, resultBean.getTongzhgg().getNeiR(), "text/html", "utf-8", null);
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    @OnClick(R.id.txt_down)
    public void onViewClicked() {

        // Passes attachList, the list kept from the last successful response, to
        // DownloadAttachmentActivity.
        DownloadAttachmentActivity.startActivity(this, attachList);
    }
}
