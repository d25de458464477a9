/*
 * Shows one article and keeps its favourite state. onCreate fills the title, body and image from
 * the intent at once. When an id came with the intent, it then fetches the full article and checks
 * whether the article is already a favourite, and the fetched values replace the first ones
 * through showArticle. mCollected mirrors the server's favourite state: checkCollect, addCollect
 * and removeCollect set it through setCollected on success, and the right-text tap reads it to
 * choose between adding and removing.
 */
package com.zalvavan.zongzhi.packageModule.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.collegeModule.domain.ResultVean;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.domain.PolicyPropagandaBean;

import java.util.HashMap;

/**
 * An article. Bundle keys: articleId, title, content, imgurl and name (the screen title). What the
 * list already had is shown at once; the article is then loaded from the server (banner taps
 * bring only the id). The right text adds the article to or removes it from the favourites
 * (收藏, type 2 = news).
 */
public class ArticleInfoActivity extends CommonWithToolbarActivity {

    /**
     * Used both in the check URL path and as the type field of add and remove, so all three calls
     * address the same favourite kind.
     */
    private static final String COLLECT_TYPE_NEWS = "2";

    private TextView mTitleView;
    private TextView mTimeView;
    private ImageView mImageView;
    private WebView mWebView;

    private String mArticleId;
    /**
     * Starts false, so a tap made before checkCollect answers sends an add.
     */
    private boolean mCollected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_info);
        mTitleView = findViewById(R.id.article_title);
        mTimeView = findViewById(R.id.article_time);
        mImageView = findViewById(R.id.article_image);
        mWebView = findViewById(R.id.article_web_view);
        // A plain WebViewClient makes links inside the body open in this WebView instead of being
        // handed to another app.
        mWebView.setWebViewClient(new WebViewClient());

        Bundle extras = getIntent().getExtras();
        String name = null;
        String title = null;
        String content = null;
        String imgUrl = null;
        // A missing bundle leaves every value null; showArticle turns null into empty text, so the
        // screen still opens, blank.
        if (extras != null) {
            mArticleId = extras.getString("articleId");
            title = extras.getString("title");
            content = extras.getString("content");
            imgUrl = extras.getString("imgurl");
            name = extras.getString("name");
        }
        setCenterText(TextUtils.isEmpty(name) ? "文章详情" : name);
        // No time is passed yet, so the time line stays hidden until the server reply brings one.
        showArticle(title, null, content);
        // A list without a thumbnail gives a URL ending in "/" or "null".
        if (!TextUtils.isEmpty(imgUrl) && !imgUrl.endsWith("/") && !imgUrl.endsWith("null")) {
            mImageView.setVisibility(View.VISIBLE);
            Glide.with(this).load(imgUrl).into(mImageView);
        } else {
            mImageView.setVisibility(View.GONE);
        }

        setRightText("收藏");
        setRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCollected) {
                    removeCollect();
                } else {
                    addCollect();
                }
            }
        });

        // Without an id neither the fetch nor the favourite check runs, and the screen keeps only
        // the bundle's values.
        if (!TextUtils.isEmpty(mArticleId)) {
            requestArticle();
            checkCollect();
        }
    }

    /**
     * A null title or time becomes empty text, and an empty time hides its view rather than
     * leaving a blank line.
     */
    private void showArticle(String title, String time, String content) {
        mTitleView.setText(title == null ? "" : title);
        mTimeView.setText(time == null ? "" : time);
        mTimeView.setVisibility(TextUtils.isEmpty(time) ? View.GONE : View.VISIBLE);
        // The content is loaded as HTML inside a body wrapper; with a null base URL, relative
        // links in it have no base to resolve against.
        String html = "<body><div>" + (content == null ? "" : content) + "</div></body>";
        mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /**
     * Read anew on each call, so every request uses the staff the application holds at that
     * moment.
     */
    private Staff staff() {
        return ProjectNameApp.getInstance().getStaff();
    }

    private void requestArticle() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("clientStaffId", staff().getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/cms/append/article/" + mArticleId)
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<PolicyPropagandaBean.DataBean>() {
            @Override
            public void onSuccess(PolicyPropagandaBean.DataBean article) {
                // Skips a null reply, and also a reply that arrives after the screen began
                // closing, so the views of a finishing activity are not updated.
                if (article == null || isFinishing()) {
                    return;
                }
                // Issue time and publisher share the time line, two spaces apart: time "X" and
                // publisher "Y" give "X  Y", a null time gives "Y", and an empty publisher leaves
                // the time alone.
                String time = article.getIssueTime();
                if (!TextUtils.isEmpty(article.getIssuePeople())) {
                    time = (time == null ? "" : time + "  ") + article.getIssuePeople();
                }
                showArticle(article.getTitle(), time, article.getContent());
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    private void checkCollect() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("clientStaffId", staff().getId());
        // The same staff id is sent under both names, clientStaffId and staffId.
        params.put("staffId", staff().getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/shouc/check/" + COLLECT_TYPE_NEWS + "/" + mArticleId)
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<ResultVean>() {
            @Override
            public void onSuccess(ResultVean result) {
                // A null reply or a false result marks the article as not a favourite.
                setCollected(result != null && result.isResult());
            }
        });
    }

    private void addCollect() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", COLLECT_TYPE_NEWS);
        // Add names the article entityId, while remove sends it as id.
        params.put("entityId", mArticleId);
        params.put("clientStaffId", staff().getId());
        params.put("staffId", staff().getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("postForString")
                .setRequestUrl("https://203.0.113.10:1443/rest/shouc/add")
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(String response) {
                ToastUtils.showShortToast("收藏成功！");
                // The flag and the label change only after the server accepts, so a failed add
                // leaves the button offering to add again.
                setCollected(true);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    private void removeCollect() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", COLLECT_TYPE_NEWS);
        params.put("id", mArticleId);
        params.put("clientStaffId", staff().getId());
        params.put("staffId", staff().getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("postForString")
                .setRequestUrl("https://203.0.113.10:1443/rest/shouc/del")
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(String response) {
                ToastUtils.showShortToast("取消收藏成功！");
                setCollected(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    /**
     * Keeps the flag and the label in step: true shows 取消收藏 and false shows 收藏.
     */
    private void setCollected(boolean collected) {
        mCollected = collected;
        setRightText(collected ? "取消收藏" : "收藏");
    }
}
