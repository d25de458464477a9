/*
 * Fetches one notice and fills the screen with it. onCreate sets the layout, binds the views,
 * reads the id and calls initData, which sends a GET with that id and the staff id. The callback
 * fills the bound views and keeps the attachment list that the download click reads later, so
 * binding must come before the request.
 */
package com.zalvavan.zongzhi.ZZModule.gonggaomodule.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.gonggaomodule.bean.GongGaoDetailsBean;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.domain.AttachmentBean;
import com.zalvavan.zongzhi.packageModule.ui.activity.DownloadAttachmentActivity;
import com.zalvavan.zongzhi.packageModule.url.Urls;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One notice, opened from the notice list with its id as "ggID": title, date and publisher, the
 * HTML body and, when it has attachments, a link to download them. Reading it marks it read on
 * the server, which the list then shows.
 */
public class GongGaoDetailsActivity extends CommonWithToolbarActivity {

    /**
     * Set by ButterKnife.bind in onCreate and null until then.
     */
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_time_publisher)
    TextView txtTimePublisher;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.txt_down)
    TextView txtDown;

    /**
     * Null when the intent carries no extras; the request is then sent with a null id.
     */
    private String id;
    /**
     * Stays null until a response arrives with at least one attachment.
     */
    private ArrayList<AttachmentBean> attachList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gonggao_details);
        // Must follow setContentView, since the views are looked up in that layout.
        ButterKnife.bind(this);
        setCenterText("公告详情");
        Bundle extras = getIntent().getExtras();
        id = extras == null ? null : extras.getString("ggID");
        initData();
    }

    private void initData() {
        if (pd != null) {
            pd.show();
        }
        Staff staff = ProjectNameApp.getInstance().getStaff();
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("staffid", staff.getId());
        OkBase request = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl(Urls.mgonggaodetails)
                .setParams(params)
                .build();
        finalOkGo.request(request, new Callback<GongGaoDetailsBean>() {
            @Override
            public void onSuccess(GongGaoDetailsBean bean) {
                // Dismissed before any check, so an empty response still closes the dialog.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // With no notice, the views keep their layout text and attachList stays null.
                if (bean == null || bean.getTongzhgg() == null) {
                    return;
                }
                GongGaoDetailsBean.TongzhggBean notice = bean.getTongzhgg();
                // A title X shows as 【X】; the line below reads date, two spaces, publisher, for
                // example "D  P".
                txtTitle.setText("【" + notice.getBiaoT() + "】");
                txtTimePublisher.setText(notice.getFaBRQ() + "  " + notice.getFaBR());
                // A null base URL renders the body as bare HTML with no site to resolve relative
                // links against.
                webView.loadDataWithBaseURL(null, notice.getNeiR(), "text/html", "utf-8", null);
                // An empty list hides the link just as a null one does.
                if (bean.getAttachList() != null && bean.getAttachList().size() > 0) {
                    attachList = bean.getAttachList();
                    txtDown.setVisibility(View.VISIBLE);
                } else {
                    txtDown.setVisibility(View.GONE);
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
        // Guards taps made before a successful load or after an empty one.
        if (attachList != null) {
            DownloadAttachmentActivity.startActivity(this, attachList);
        }
    }
}
