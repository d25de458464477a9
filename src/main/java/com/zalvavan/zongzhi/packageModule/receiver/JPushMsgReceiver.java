/*
 * Handles JPush SDK callbacks; most of them only write a log line. Opening a notification brings
 * up the app's launcher activity. Alias results with error code 6002 or 6012 drive a retry of the
 * alias for the current staff member, and may instead delete the alias and stop push. The delayed
 * steps all go through delay(), which posts them to the main thread 20 seconds later.
 * isPushStopped is read once per callback, and every branch decides from that one reading.
 */
package com.zalvavan.zongzhi.packageModule.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.orhanobut.logger.Logger;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.main.domain.Staff;

public class JPushMsgReceiver extends JPushMessageReceiver {

    /**
     * Tag passed to Logger.t for every log line in this receiver, so its output can be filtered as
     * one group.
     */
    private static final String TAG = "JPushMsgReceiver";

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Logger.t(TAG).d("[onMessage] " + customMessage);
        // processCustomMessage only logs the message a second time, so a custom message changes no
        // state here.
        processCustomMessage(context, customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Logger.t(TAG).d("[onNotifyMessageOpened] " + message);
        //打开应用启动页
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.zalvavan.zongzhi");
        // getLaunchIntentForPackage returns null when the package has no launcher activity, and
        // then tapping the notification does nothing.
        if (launchIntent != null) {
            // NEW_TASK is required because the receiver's context is not an Activity. CLEAR_TOP
            // together with RESET_TASK_IF_NEEDED brings an existing task forward instead of
            // stacking a second launcher screen on it.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(launchIntent);
        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Logger.t(TAG).d("[onMultiActionClicked] 用户点击了通知栏按钮");
        Bundle bundle = intent.getExtras();

        // Extras can be absent; each outcome is only logged, so no branch here acts on the button.
        if (null != bundle) {
            String nActionExtra = bundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
            if (null == nActionExtra) {

                Logger.t(TAG).d("[onMultiActionClicked] Action Extra is null");

            } else {

                Logger.t(TAG).d("[onMultiActionClicked] Action Extra is " + nActionExtra);

            }
        } else {

            Logger.t(TAG).w("[onMultiActionClicked] intent.getExtras() is null");

        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        Logger.t(TAG).w("[onNotifyMessageArrived] " + message);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        Logger.t(TAG).w("[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        Logger.t(TAG).w("[onRegister] " + registrationId);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        Logger.t(TAG).w("[onConnected] " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Logger.t(TAG).w("[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // The super call runs before the log line so the SDK's base handling happens first, as in
        // the other result callbacks.
        super.onTagOperatorResult(context, jPushMessage);
        Logger.t(TAG).w("[onTagOperatorResult] " + jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
        Logger.t(TAG).w("[onCheckTagOperatorResult] " + jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(final Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        Logger.t(TAG).w("[onAliasOperatorResult] " + jPushMessage);
        //设置别名错误的，执行下面的重连机制,重新设置别名
        boolean isPushStopped = JPushInterface.isPushStopped(context);
        int errorCode = jPushMessage.getErrorCode();
        // Only 6002 and 6012 are handled; any other error code, including success, ends after the
        // log line.
        switch (errorCode) {
            case 6002:
                {
                    final Staff staff = ProjectNameApp.getInstance().getStaff();
                    if (staff != null) {
                        // Example: staff id "42" with push running sets alias "42" 20 s later.
                        // Every alias call in this receiver uses sequence number 1.
                        final String alias = staff.getId();
                        boolean isEmpty = TextUtils.isEmpty(alias);
                        if (!isEmpty && !isPushStopped) {
                            delay(new Runnable() {
                                @Override
                                public void run() {
                                    JPushInterface.setAlias(context, 1, alias);
                                }
                            });
                        } else if (isEmpty && !isPushStopped) {
                            JPushInterface.deleteAlias(context, 1);
                            delay(new Runnable() {
                                @Override
                                public void run() {
                                    JPushInterface.stopPush(context);
                                }
                            });
                        }
                    } else {
                        // With no staff at all, the result is the same as an empty id: delete the
                        // alias now, then stop push after the delay.
                        if (!isPushStopped) {
                            JPushInterface.deleteAlias(context, 1);
                            delay(new Runnable() {
                                @Override
                                public void run() {
                                    JPushInterface.stopPush(context);
                                }
                            });
                        }
                    }
                }
                break;
            case 6012:
                {
                    // Returns before the staff is read, so a logged-out app never re-sets the
                    // alias for this code.
                    if (!ProjectNameApp.getInstance().isLogin()) {
                        return;
                    }
                    final Staff staff = ProjectNameApp.getInstance().getStaff();
                    // With push running, the alias is set immediately. With push stopped, it is
                    // set after 20 s, and staff.getId() is read only when the runnable runs.
                    if (!isPushStopped) {
                        JPushInterface.setAlias(context, 1, staff.getId());
                    } else {
                        delay(new Runnable() {
                            @Override
                            public void run() {
                                JPushInterface.setAlias(context, 1, staff.getId());
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * Creates a new main-looper Handler on each call, so the runnable runs on the main thread
     * whatever thread called. No reference is kept, so posted work cannot be cancelled.
     */
    private void delay(Runnable runnable) {//20秒后在主线程执行
        new Handler(Looper.getMainLooper()).postDelayed(runnable,
                20000L);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
        Logger.t(TAG).w("[onMobileNumberOperatorResult] " + jPushMessage);
    }


    private void processCustomMessage(Context context, CustomMessage message) {
        Logger.t(TAG).d("[processCustomMessage] " + message);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        Logger.t(TAG).w("[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }
}
