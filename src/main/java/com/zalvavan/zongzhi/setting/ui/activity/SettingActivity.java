/*
 * Runs the settings screen. On start it shows the size of the cache folder at
 * CommonHomeActivity.filename and fetches the current version text from the server. onClick
 * deletes the cache folder's contents and refreshes the size label, and logout clears the stored
 * credentials, push state and service before reopening the login screen in a cleared task. The
 * screen subscribes to EventBus and closes itself when a PassEvent with message "1" arrives, which
 * PasswordChangeActivity posts after a successful change.
 */
package com.zalvavan.zongzhi.setting.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dvp.base.util.DataCleanManager;
import com.google.gson.Gson;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.usermodule.ui.ui.AboutUsActivity;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.updateModule.domain.RtnClient;
import com.zalvavan.zongzhi.common.commonModule.updateModule.ui.UpdateAgent;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.DialogUtil;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.main.ui.activity.LoginActivity;
import com.zalvavan.zongzhi.packageModule.domain.PassEvent;
import com.zalvavan.zongzhi.packageModule.service.AgoraService;
import com.zalvavan.zongzhi.packageModule.ui.activity.CommonHomeActivity;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends CommonWithToolbarActivity {
    private Gson gson;

    @BindView(R.id.show_wifi)
    TextView mShowWifi;
    @BindView(R.id.show_liuliang)
    TextView mShowLiuliang;
    @BindView(R.id.lin_fenxiang)
    LinearLayout mLinFenxiang;
    @BindView(R.id.tv_banben)
    TextView mTvBanben;
    @BindView(R.id.shezhi_password_ll)
    LinearLayout mPasswordChangeLl;

    /**
     * searchFile's filter increments these for every entry it lists; nothing shown resets them, so
     * they accumulate across calls.
     */
    int countFiles = 0;
    int countFolders = 0;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zz_demo_activity_setting);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        init();
        showCache();
        initVersioninfo();
        gson = new Gson();
    }

    @Override public void OnMessageResponse(String flag, String value) {
    }

    /**
     * 获取版本信息
     */
    private void initVersioninfo() {
        HashMap<String, Object> map = new HashMap<>();
        OkBase base = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl("https://203.0.113.10:1443/rest/xtgl/xzbanbenguanli/getVersion")
                .setParams(map)
                .build();
        finalOkGo.request(base, new Callback<String>() {
            @Override
            public void onSuccess(String response) {
                // The body is parsed as RtnClient. The label changes only when getVersion() is
                // non-null, and it then shows getVersionInfo().
                RtnClient client = gson.fromJson(response, RtnClient.class);
                if (client.getVersion() != null) {
                    mTvBanben.setText(client.getVersionInfo());
                }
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

    private void showCache() {
        try {
            String folderSize =
                    DataCleanManager.getFormatSize(DataCleanManager.getFolderSize(
                            new File(CommonHomeActivity.filename)));
            // The exact string "0.0Byte" is shown as "0.0"; any exception is printed and leaves
            // the label unchanged.
            if (folderSize.equals("0.0Byte")) {
                mShowWifi.setText("0.0");
            } else
            mShowWifi.setText(folderSize);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void init() {
        setCenterText(getResources().getString(R.string.setting_str));
        setSupportActionBar(toolbar);
    }

    public void update() {
        ProjectNameApp.getInstance().getAppConfig().setString("isTishi", "Yes");
        UpdateAgent.autoUpdate(this);
    }

    public void logout() {
        // All the logout work runs in the dialog's callback, so nothing changes unless the user
        // confirms.
        DialogUtil.getBasicDialog(this, null, getString(R.string.tips_str),
                "确定退出吗？", 0, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog,
                            DialogAction which) {
                        JPushInterface.deleteAlias(SettingActivity.this, 1);
                        Staff manageBean = ProjectNameApp.getInstance().getStaff();
                        // An empty password is what later makes passwordChange send the user to
                        // LoginActivity.
                        manageBean.setPassword("");
                        manageBean.setId("");
                        ProjectNameApp.getInstance().updateStaff(manageBean);
                        //清空配置
                        ProjectNameApp.getInstance()
                                .getAppConfig()
                                .setConfig(new Staff.CulturalCenter());
                        ProjectNameApp.getInstance().getAppConfig().setString("shengchengTime", "0");

                        Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                        // NEW_TASK with CLEAR_TASK removes every activity in the task, so the back
                        // button cannot return to signed-in screens.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        //停止服务
                        AgoraService.stopService(SettingActivity.this);
                        // stopPush runs only if push is still active; notifications are cleared
                        // either way.
                        if (!JPushInterface.isPushStopped(getApplicationContext())) {
                            JPushInterface.stopPush(getApplicationContext());
                        }
                        JPushInterface.clearAllNotifications(SettingActivity.this);
                        JPushInterface.clearLocalNotifications(SettingActivity.this);
                        SettingActivity.this.finish();
                    }
                }).show();
    }

    public void passwordChange() {
        //判断用户是否登录
        Staff staff = ProjectNameApp.getInstance().getStaff();
        // Goes to login when there is no staff record, no getYongHLB value, or an empty password.
        // Logout leaves the password empty, so a signed-out user lands here.
        if (staff == null || staff.getYongHLB() == null || staff.getPassword().equals("")) {
            startActivity(LoginActivity.class);
        } else {
            Intent intent = new Intent(this, PasswordChangeActivity.class);
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    public void onClick() {
        // Deletes the contents first, then re-reads the folder size for the label.
        searchFile(new File(CommonHomeActivity.filename));
        showCache();
    }

    /**
     * 删除文件夹下的文件及文件夹，并统计文件和文件夹数量
     */
    public File[] searchFile(File folder) {
        // The filter accepts every entry and counts it as a file or a folder along the way.
        // listFiles returns null when the path is not a readable directory, and then nothing is
        // deleted.
        File[] subFolders = folder.listFiles(new FileFilter() {
            @Override public boolean accept(File pathname) {
                if (pathname.isFile())
                    countFiles++;
                else
                    countFolders++;

                return true;
            }
        });
        // Nothing is ever added to result, so the method always returns an empty array.
        List<File> result = new ArrayList<File>();// 声明一个集合
        if (subFolders != null) {
            for (int i = 0; i < subFolders.length; i++) {
                if (subFolders[i].isFile()) {// 如果是文件则删除
                    subFolders[i].delete();
                } else {// 如果是文件夹，则递归调用本方法，然后删除该文件夹
                    // A subfolder's contents are deleted first, because File.delete removes a
                    // directory only once it is empty. The recursive call returns an empty array,
                    // so the first branch runs and deletes the emptied folder; the top folder
                    // itself is kept.
                    File[] foldResult = searchFile(subFolders[i]);
                    if (foldResult.length == 0)
                        subFolders[i].delete();
                    else {
                        for (int j = 0; j < foldResult.length; j++) {
                            subFolders[i].delete();
                        }
                    }
                }
            }
        }
        File files[] = new File[result.size()];// 声明一个文件数组
        result.toArray(files);// 将集合的值复制到数组中
        return files;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PassEvent event) {
        // Message "1" comes from PasswordChangeActivity after a successful change; other messages
        // are ignored.
        if(event.getMsg().equals("1")){
            finish();
        }
    }
    public void onViewClicked() {
        Intent intent = new Intent(SettingActivity.this,AboutUsActivity.class);
        // Passes the label's current text, which the version request may not have set yet.
        intent.putExtra("version",mTvBanben.getText().toString());
        startActivity(intent);
    }
}
