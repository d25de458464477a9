/*
 * Screen that shows the app's version name, loads two QR code images into image views, and handles
 * three buttons. One button writes a flag into app config and starts the update agent. The other
 * two open a share dialog built from a label: the label is a prefix of the default text and, for
 * the two WeChat platforms, picks which title, text, link and image are sent. Share results come
 * back through a listener that posts to the main looper and shows a toast.
 */
package com.zalvavan.zongzhi.ZZModule.usermodule.ui.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.dvp.base.util.MobileUtil;
import com.google.gson.Gson;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.updateModule.domain.RtnClient;
import com.zalvavan.zongzhi.common.commonModule.updateModule.ui.UpdateAgent;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;

import java.util.HashMap;

public class AboutUsActivity extends CommonWithToolbarActivity {
    @BindView(R.id.bbh)
    TextView mBbh;
    private Gson gson;
    @BindView(R.id.ewm)
    ImageView ewm;
    @BindView(R.id.ewm_2)
    ImageView mEwm2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zz_activity_aboutme);
        // Binding must happen before init, which loads images into ewm and mEwm2; without it those
        // fields are still null.
        ButterKnife.bind(this);
        init();
        // The version name is read from the application context and shown as plain text.
        String version = MobileUtil.getVersionName(getApplicationContext());
        mBbh.setText(version);
    }

    private void init() {
        // Each image is loaded asynchronously into its view, tied to this activity's lifecycle.
        Glide.with(this)
                .load("https://203.0.113.10:1443/images/qr_code_xz.png")
                .into(ewm);
        Glide.with(this)
                .load("https://203.0.113.10:1443/images/qr_code.png")
                .into(mEwm2);
        setCenterText("关于APP");
    }
    private void initVersioninfo() {
        HashMap<String, Object> mapversion = new HashMap<>();
        OkBase okBase = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl("https://203.0.113.10:1443/rest/xtgl/xzbanbenguanli/getVersion")
                .setParams(mapversion)
                .build();
        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(String bean) {
                gson.fromJson(bean, RtnClient.class).getVersion();
            }
            @Override
            public void onFailed(ErrorInfo info) {
                super.onFailed(info);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast(info.getMsg());
            }
        });
    }

    @OnClick({R.id.txt_update, R.id.btn_share_qunzhong, R.id.btn_share_xingzheng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_update:
                // The flag is written before autoUpdate is started, so it is in place when the
                // update check begins.
                ProjectNameApp.getInstance().getAppConfig().setString("isTishi", "Yes");
                UpdateAgent.autoUpdate(this);
                break;
            case R.id.btn_share_qunzhong:
                // The label passed here is used both as the prefix of the default text and to
                // choose the WeChat variant in the customize callback.
                showShare("群众版");
                break;
            case R.id.btn_share_xingzheng:
                showShare("行政版");
                break;
        }
    }

    //调用分享
    private void showShare(final String str) {
        // A new share dialog is built on each call, so no settings carry over from an earlier
        // share.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle("平安沁水");
        // Default text for platforms that the callback does not override, with the label as
        // prefix, e.g. "群众版" followed by the description.
        oks.setText(str+"APP从加强和创新社会管理的角度出发，以网格化管理思想为基础，实现网格内“人、地、事、物、组织”等全要素信息的常态化管理，创新了社会服务管理工作体系，达到“小事化解不出社区，大事调解不出街道”的效果。");

        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // Only WeChat friends and Moments get overrides here; every other platform keeps
                // the title and text set on oks above.
                if (WechatMoments.NAME.equals(platform.getName()) || Wechat.NAME.equals(platform.getName())) {
                    // Moments takes the full description as its title, picked by label, while
                    // WeChat friends get only the short app name as title.
                    if (WechatMoments.NAME.equals(platform.getName())) {
                        // The check is an exact match on "行政版", so any other label, including
                        // "群众版", takes the else branch.
                        if (str.equals("行政版")){
                            paramsToShare.setTitle("“平安沁水”APP从加强和创新社会管理的角度出发，以网格化管理思想为基础，实现网格内“人、地、事、物、组织”等全要素信息的常态化管理，创新了社会服务管理工作体系，达到“小事化解不出社区，大事调解不出街道”的效果。");
                        }else {
                            paramsToShare.setTitle("“平安沁水”APP是示例单位搭建的联系群众、宣传政策、解决问题的互动平台，是搜集群众身边安全隐患的“智能窗口”，您可以使用APP上报社会治安、矛盾纠纷、风险隐患等平安建设类事件，以便事件得到及时处置化解，通过与您的良性互动，共同携手维护和谐稳定的社会环境，打造共建共治共享的社会治理格局。");
                        }
                    }else {
                        paramsToShare.setTitle("平安沁水");
                    }
                    if (str.equals("行政版")) {
                        paramsToShare.setText("“平安沁水”APP从加强和创新社会管理的角度出发，以网格化管理思想为基础，实现网格内“人、地、事、物、组织”等全要素信息的常态化管理，创新了社会服务管理工作体系，达到“小事化解不出社区，大事调解不出街道”的效果。");
                        paramsToShare.setUrl("http://www.share.example/xtgl/xzbanbenguanli/newapk");
                        paramsToShare.setImageUrl("https://203.0.113.10:1443/images/qr_code_xz.png");
                    } else {
                        paramsToShare.setText("“平安沁水”APP是示例单位搭建的联系群众、宣传政策、解决问题的互动平台，是搜集群众身边安全隐患的“智能窗口”，您可以使用APP上报社会治安、矛盾纠纷、风险隐患等平安建设类事件，以便事件得到及时处置化解，通过与您的良性互动，共同携手维护和谐稳定的社会环境，打造共建共治共享的社会治理格局。");
                        paramsToShare.setUrl("http://www.share.example/bbxxgl/newapk");
                        paramsToShare.setImageUrl("https://203.0.113.10:1443/images/qr_code.png");
                    }
                    // Sharing as a web page sends the URL and image set above as a link card.
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }

            }
        });

        // 启动分享GUI
        oks.show(this);
        // Result listener: each callback switches to the main looper before showing a toast.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(final Platform platform, int i, final HashMap<String, Object> hashMap) {
                // what 0 and obj carry the platform to the handler's callback, which shows the
                // success toast and returns false.
                Message msg = new Message();
                msg.what = 0;
                msg.obj = platform;
                //发送消息
                new Handler(Looper.getMainLooper(), new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message message) {
                        platform.getName().equals(Wechat.NAME);
                        Toast.makeText(AboutUsActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }).sendMessage(msg);
                // After a successful share, the platform is asked to remove its stored account.
                platform.removeAccount(true);
            }
            @Override
            public void onError(Platform platform, int i, final Throwable throwable) {
                // 失败的回调
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // If the throwable has no message, string concatenation appends the text
                        // "null".
                        Toast.makeText(AboutUsActivity.this, "分享 失败" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onCancel(Platform platform, int i) {
                // 分享取消的回调
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(AboutUsActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

    }
}
