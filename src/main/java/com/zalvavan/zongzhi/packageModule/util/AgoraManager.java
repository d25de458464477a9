/*
 * Process-wide singleton that owns one Agora RtcEngine for media and one RtmClient for call
 * signalling, and acts as the event handler for both and for the RTM call manager. The getters
 * create each client lazily, and login, logout, presence queries and invitations all go through
 * getRtmClient. An outgoing call creates an invitation whose channel is the caller's mobile joined
 * to the callee id, and CallActivity opens once the peer confirms receipt. Peer accept or refuse
 * is posted to EventBus as a CodeBean. An incoming call either raises a notification and opens the
 * call screen, or is refused as busy, depending on the stored "Tag" config value. The remaining
 * events go to two optional listener slots that screens set and clear.
 */
package com.zalvavan.zongzhi.packageModule.util;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;

import com.dvp.base.app.APP;
import com.orhanobut.logger.Logger;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.packageModule.domain.CodeBean;
import com.zalvavan.zongzhi.packageModule.finals.Constant;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.CallActivity;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtm.ChannelAttributeOptions;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmCallEventListener;
import io.agora.rtm.RtmCallManager;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the one handler for RTC engine, RTM client and RTM call events. Most callbacks log and
 * forward to videoStatusCallback or statusCallback, and each call first checks the listener for
 * null because screens attach and detach them at any time.
 */
public class AgoraManager extends IRtcEngineEventHandler implements RtmClientListener, RtmCallEventListener {

    private static final String TAG = "AgoraManager";

    /**
     * One fixed id, so a new incoming-call notification replaces the previous one instead of
     * stacking.
     */
    public static final int NOTIFICATION_ID = 101;

    /**
     * Null until getRtcEngine or initAgora runs, and set back to null by destory, after which the
     * next getRtcEngine creates a new engine.
     */
    private RtcEngine mRtcEngine;
    private RtmClient mRtmClient;

    /**
     * Set only when an incoming invitation is accepted for display, meaning the app was not marked
     * busy.
     */
    private RemoteInvitation receivedInvitation;
    /**
     * Set when the callee confirms receipt, not when sendInvitation succeeds.
     */
    private LocalInvitation sentInvitation;

    private AgoraVideoCallStatusCallback videoStatusCallback;
    /**
     * Receives connection changes that videoStatusCallback did not handle, and requests to log in
     * again for RTM error codes 102 (query) and 4 (invitation).
     */
    private AgoraStatusCallback statusCallback;
    /**
     * Latest user count from onRtcStats; it stays 0 until the first stats report arrives.
     */
    private int num;

    public interface AgoraStatusCallback {
        void onConnectionStateChanged(int state, int reason);

        void onReLogin();
    }

    public interface AgoraVideoCallStatusCallback {

        public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed);

        public void onUserOffline(int uid, int reason);

        public void onUserMuteVideo(final int uid, final boolean muted);

        public void onJoinChannelSuccess(String channel, int uid, int elapsed);

        public void onUserJoined(int uid,int elapsed);

        /**
         * Return true to consume the event; false lets it fall through to AgoraStatusCallback.
         */
        public boolean onConnectionStateChanged(int state, int reason);

        void onLocalInvitationFailure(LocalInvitation localInvitation, int errorCode);

        void onRemoteInvitationAccepted(RemoteInvitation remoteInvitation);

        void onRemoteInvitationRefused(RemoteInvitation remoteInvitation);

        void onRemoteInvitationCanceled(final RemoteInvitation remoteInvitation);

        void onRemoteInvitationFailure(RemoteInvitation remoteInvitation, int errorCode);

    }

    private AgoraManager() {
    }

    /**
     * The JVM builds the instance on the first getInstance call, during Holder's class
     * initialisation, which the language guarantees happens once.
     */
    private static class Holder {
        private static final AgoraManager holder = new AgoraManager();
    }

    public static AgoraManager getInstance() {
        return Holder.holder;
    }

    /**
     * Both getters skip creation when a client already exists, so repeated calls keep the current
     * clients.
     */
    public void initAgora() {
        mRtmClient = getRtmClient();
        mRtcEngine = getRtcEngine();
    }

    /**
     * On the first call the engine is created with the application context and this object as
     * handler. If creation throws, the error is logged and null is returned, and the next call
     * tries again, so callers must handle null.
     */
    public RtcEngine getRtcEngine() {
        if (mRtcEngine == null) {
            try {
                mRtcEngine = RtcEngine.create(APP.getInstance(), "YOUR_AGORA_APP_ID", this);
            } catch (Exception e) {
                Logger.t(TAG).e(e, "创建 RtcEngine 失败");
            }
        }
        return mRtcEngine;
    }

    /**
     * After the client is created, this object is also registered on its call manager, so
     * invitation events arrive here. A failed creation returns null and is retried on the next
     * call.
     */
    public RtmClient getRtmClient() {
        if (mRtmClient == null) {
            try {
                mRtmClient = RtmClient.createInstance(APP.getInstance(), "YOUR_AGORA_APP_ID", this);
                RtmCallManager callManager = mRtmClient.getRtmCallManager();
                callManager.setEventListener(this);
            } catch (Exception e) {
                Logger.t(TAG).e(e, "创建 RtmClient 失败");
            }
        }
        return mRtmClient;
    }

    /**
     * The token argument is null, so only the account identifies the user.
     */
    public void login(final String account, final ResultCallback<Void> callback) {
        getRtmClient().login(null, account, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                Logger.t(TAG).i("login success");
                if (callback != null) {
                    callback.onSuccess(responseInfo);
                }
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                Logger.t(TAG).e("login failed: " + errorInfo);
                int errorCode = errorInfo.getErrorCode();
                // Code 0 is not treated as a failure and the caller hears nothing. For 101,
                // initAgora runs before the failure is passed on.
                if (errorCode != 0) {
                    if (errorCode == 101) {
                        initAgora();
                    }
                    if (callback != null) {
                        callback.onFailure(errorInfo);
                    }
                }
            }
        });
    }

    public void logout(final ResultCallback<Void> callback) {
        getRtmClient().logout(new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Logger.t(TAG).i("logout success");
                if (callback != null) {
                    callback.onSuccess(aVoid);
                }
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                Logger.t(TAG).e("logout failed: " + errorInfo);
                // Failures with code 0 or 102 are reported to the caller as success, since the
                // client is then not logged in.
                int errorCode = errorInfo.getErrorCode();
                if (errorCode != 0 && errorCode != 102) {
                    if (callback != null) {
                        callback.onFailure(errorInfo);
                    }
                } else if (callback != null) {
                    callback.onSuccess(null);
                }
            }
        });
    }

    /**
     * 查询其它人是否在线
     */
    public void queryOnlineStatus(final String peerId, final ResultCallback<Boolean> callback) {
        Set<String> peerIds = new HashSet<>(1);
        peerIds.add(peerId);
        getRtmClient().queryPeersOnlineStatus(peerIds, new ResultCallback<Map<String, Boolean>>() {
            @Override
            public void onSuccess(Map<String, Boolean> statusMap) {
                for (Map.Entry<String, Boolean> entry : statusMap.entrySet()) {
                    boolean isOnline = entry.getValue();
                    Logger.t(TAG).i("login status: " + entry.getKey() + ":" + isOnline);
                    callback.onSuccess(isOnline);
                }
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                Logger.t(TAG).e("query login status failed: " + errorInfo);
                int errorCode = errorInfo.getErrorCode();
                if (errorCode != 0) {
                    // Code 102 asks statusCallback to log in again, and the caller still receives
                    // the failure.
                    if (errorCode == 102 && statusCallback != null) {
                        statusCallback.onReLogin();
                    }
                    callback.onFailure(errorInfo);
                }
            }
        });
    }

    /**
     * 发送通话邀请
     *
     * @param calleeId callee's account
     */
    public void sendInvitation(final String calleeId, final ResultCallback<Void> callback) {
        // The callee joins the channel named in the invitation. For example, caller mobile "100"
        // and callee "200" give channel "100200".
        String channel = ProjectNameApp.getInstance().getStaff().getMobile()+ calleeId ;
        RtmCallManager callManager = getRtmClient().getRtmCallManager();
        LocalInvitation invitation = callManager.createLocalInvitation(calleeId);
        invitation.setChannelId(channel);
        invitation.setContent("邀请通话");
        // Success only means the invitation was sent; the call screen opens later in
        // onLocalInvitationReceivedByPeer.
        callManager.sendLocalInvitation(invitation, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Logger.t(TAG).i("发送通话邀请成功");
                if (callback != null) {
                    callback.onSuccess(aVoid);
                }
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                Logger.t(TAG).e("sendLocalInvitation failed: " + errorInfo);
                if (callback != null) {
                    callback.onFailure(errorInfo);
                }
            }
        });
    }

    public RemoteInvitation getReceivedInvitation() {
        return receivedInvitation;
    }

    public LocalInvitation getSentInvitation() {
        return sentInvitation;
    }

    @Override
    public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
        if (videoStatusCallback != null)
            videoStatusCallback.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        Logger.t(TAG).i("onUserOffline: " + "uid:" + uid + " reason:" + reason);
        if (videoStatusCallback != null)
            videoStatusCallback.onUserOffline(uid, reason);
    }

    @Override
    public void onUserMuteVideo(final int uid, final boolean muted) {
        Logger.t(TAG).i("onUserMuteVideo: " + "uid:" + uid + " muted:" + muted);
        if (videoStatusCallback != null)
            videoStatusCallback.onUserMuteVideo(uid, muted);
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        Logger.t(TAG).i("onJoinChannelSuccess: " + "channel:" + channel + " uid:" + uid + " elapsed:" + elapsed);
        if (videoStatusCallback != null)
            videoStatusCallback.onJoinChannelSuccess(channel, uid, elapsed);
    }

    /**
     * Stores the user count from each RTC stats report for getUserNum.
     */
    @Override
    public void onRtcStats(RtcStats stats) {
        num =stats.users;
    }

    @Override
    public void onUserJoined(int uid,int elapsed) {
        Logger.t(TAG).i("onJoinChannelSuccess: " + "uid:" + uid + " elapsed:" + elapsed);
        if (videoStatusCallback != null)
            videoStatusCallback.onUserJoined(uid,elapsed);
    }

    public int getUserNum(){
        return num;
    }

    /**
     * The same signature is declared by both the RTC handler and RtmClientListener, so this one
     * method receives state changes from both clients. The video listener gets the first chance;
     * statusCallback is told only when no video listener is set or it returns false.
     */
    @Override
    public void onConnectionStateChanged(int state, int reason) {
        boolean handled = false;

        if (videoStatusCallback != null)
            handled = videoStatusCallback.onConnectionStateChanged(state, reason);

        if (!handled) {
            if (statusCallback != null) {
                statusCallback.onConnectionStateChanged(state, reason);
            }
        }
    }

    /**
     * Stores the invitation and opens CallActivity in outgoing mode with its channel and callee.
     */
    @Override
    public void onLocalInvitationReceivedByPeer(LocalInvitation localInvitation) {
        Logger.t(TAG).i("被叫已收到呼叫邀请 onLocalInvitationReceivedByPeer: " + localInvitation);

        APP context = APP.getInstance();
        sentInvitation = localInvitation;
        CallActivity.startActivityCallOut(context, localInvitation.getChannelId(), localInvitation.getCalleeId());
    }

    @Override
    public void onLocalInvitationAccepted(LocalInvitation localInvitation, String response) {
        Logger.t(TAG).i("被叫已接收呼叫邀请 onLocalInvitationAccepted: " + localInvitation + " response:" + response);

        // Delivered only to EventBus subscribers of CodeBean; no listener slot is used.
        EventBus.getDefault().post(new CodeBean("AcceptedByPeer"));
    }

    @Override
    public void onLocalInvitationRefused(LocalInvitation localInvitation, String response) {
        Logger.t(TAG).i("被叫已拒绝呼叫邀请 onLocalInvitationRefused: " + localInvitation + " response:" + response);

        EventBus.getDefault().post(new CodeBean("EndByPeer"));
    }

    @Override
    public void onLocalInvitationCanceled(LocalInvitation localInvitation) {
        Logger.t(TAG).i("呼叫邀请已被成功取消 onLocalInvitationCanceled: " + localInvitation);
    }

    @Override
    public void onLocalInvitationFailure(LocalInvitation localInvitation, int errorCode) {
        Logger.t(TAG).e("发出的呼叫邀请过程失败 onLocalInvitationFailure: " + localInvitation + " errorCode:" + errorCode);

        // Code 0 is ignored. Code 4 first triggers onReLogin, and the failure then still goes to
        // the video listener.
        if (errorCode != 0) {
            if (errorCode == 4) {
                if (statusCallback != null)
                    statusCallback.onReLogin();
            }
            if (videoStatusCallback != null)
                videoStatusCallback.onLocalInvitationFailure(localInvitation, errorCode);
        }
    }

    @Override
    public void onRemoteInvitationReceived(RemoteInvitation remoteInvitation) {
        Logger.t(TAG).i("收到一条呼叫邀请 onRemoteInvitationReceived: " + remoteInvitation);
        // An empty or "null" Tag means the app is not marked as in a call, so the invitation is
        // shown. Any other value refuses it as busy.
        String Tag =ProjectNameApp.getInstance().getAppConfig().getString("Tag","");
        if(Tag.equals("null")||Tag.equals(""))
        {
            receivedInvitation = remoteInvitation;
            APP context = APP.getInstance();

            String callerId = remoteInvitation.getCallerId();
            // Stored so that onRemoteInvitationCanceled can check that a cancel comes from this
            // caller.
            ProjectNameApp.getInstance().getAppConfig().setString("account", callerId);
            System.out.println("收到呼叫邀请回调---------------------");
            Intent intent = CallActivity.getIntent(context, remoteInvitation.getChannelId(),
                    callerId, remoteInvitation.getContent());
            intent.putExtra("type", Constant.CALL_IN);
            // NEW_TASK is required because the application context is not an Activity. SINGLE_TOP
            // reuses a call screen that is already on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

            // With request code 0 and FLAG_UPDATE_CURRENT, a later call reuses the same
            // PendingIntent with the newest extras.
            PendingIntent callIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // The invitation's channel id doubles as the notification channel id, which is created
            // with high importance on Android O and above before notify.
            Notification notification = new NotificationCompat.Builder(context, remoteInvitation.getChannelId())
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setSmallIcon(R.mipmap.icon11)
                    .setContentTitle("收到一条呼叫邀请")
                    .setContentText(remoteInvitation.getContent())
                    .setContentIntent(callIntent)
                    .setTicker(remoteInvitation.getContent()).build();


            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager.createNotificationChannel(new NotificationChannel(
                            remoteInvitation.getChannelId(), "呼叫邀请", NotificationManager.IMPORTANCE_HIGH));
                }
                // Cancel then notify with the same id, so only one call notification is shown.
                notificationManager.cancel(NOTIFICATION_ID);
                notificationManager.notify(NOTIFICATION_ID, notification);
            }

            wakeUpAndUnlock(context);

            // Besides the notification, the call screen is launched directly. A cancelled
            // PendingIntent is ignored, leaving the notification as the way in.
            try {
                callIntent.send();
            } catch (PendingIntent.CanceledException e) {
            }

        } else {
            // Busy branch: the response tells the caller the user is in a call, and the refusal
            // result is not observed.
            remoteInvitation.setResponse("{\"msg\":\"正在通话中！\"}");
            getRtmClient().getRtmCallManager().refuseRemoteInvitation(remoteInvitation, null);
        }

    }

    // 激活屏幕并解锁
    private void wakeUpAndUnlock(Context context) {
        // 屏锁管理器
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // The keyguard is disabled only when it is not secure. With a secure lock the screen is
        // just woken.
        if (km != null && !km.isKeyguardSecure()) {
            KeyguardManager.KeyguardLock kl = km.newKeyguardLock("unLock");
            // 解锁
            kl.disableKeyguard();
        }

        // 获取电源管理器对象，点亮屏幕
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (pm != null) {
            // ACQUIRE_CAUSES_WAKEUP turns the screen on at acquire. The lock has a 1000 ms timeout
            // and is released right after.
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_DIM_WAKE_LOCK, "AgoraManager:");
            wl.acquire(1000); // 点亮屏幕
            wl.release(); // 释放
        }
    }

    @Override
    public void onRemoteInvitationAccepted(RemoteInvitation remoteInvitation) {
        Logger.t(TAG).i("接受呼叫邀请成功 onRemoteInvitationAccepted: " + remoteInvitation);
        if (videoStatusCallback != null)
            videoStatusCallback.onRemoteInvitationAccepted(remoteInvitation);
    }

    @Override
    public void onRemoteInvitationRefused(RemoteInvitation remoteInvitation) {
        Logger.t(TAG).i("拒绝呼叫邀请成功 onRemoteInvitationRefused: " + remoteInvitation);
        if (videoStatusCallback != null)
            videoStatusCallback.onRemoteInvitationRefused(remoteInvitation);
    }

    @Override
    public void onRemoteInvitationCanceled(final RemoteInvitation remoteInvitation) {
        Logger.t(TAG).i("主叫已取消呼叫邀请 onRemoteInvitationCanceled: " + remoteInvitation);
        String Tag = ProjectNameApp.getInstance().getAppConfig().getString("Tag","");
        String account= ProjectNameApp.getInstance().getAppConfig().getString("account","");
        String callerId = remoteInvitation.getCallerId();
        // Only a cancel from the caller stored in "account", while Tag is "creat", reaches the
        // video listener; other cancels are only logged.
        if(Tag.equals("creat")&& account.equals(callerId))
        {
            System.out.println("对方已经取消呼叫---------------------"+Tag);
            if (videoStatusCallback != null)
                videoStatusCallback.onRemoteInvitationCanceled(remoteInvitation);
        }
    }

    @Override
    public void onRemoteInvitationFailure(RemoteInvitation remoteInvitation, int errorCode) {
        Logger.t(TAG).e("来自主叫的邀请过程失败 onRemoteInvitationFailure: " + remoteInvitation + " errorCode:" + errorCode);
        if (videoStatusCallback != null)
            videoStatusCallback.onRemoteInvitationFailure(remoteInvitation, errorCode);
    }

    @Override
    public void onMessageReceived(RtmMessage rtmMessage, String peerId) {
    }

    @Override
    public void onTokenExpired() {
    }

    /**
     * A single slot: setting replaces any previous listener.
     */
    public void setVideoCallStatusCallback(AgoraVideoCallStatusCallback callback) {
        videoStatusCallback = callback;
    }

    public void removeVideoCallStatusCallback() {
        videoStatusCallback = null;
    }

    public void setStatusCallback(AgoraStatusCallback callback) {
        statusCallback = callback;
    }

    public void removeStatusCallback() {
        statusCallback = null;
    }

    /**
     * Only drops the RTC engine reference. If an RTM client exists, the given channel's attributes
     * are cleared and the result is ignored; the RTM client is kept.
     */
    public void destory(String channelName) {
        if (mRtcEngine != null) {
            mRtcEngine = null;
        }
        if (mRtmClient != null) {
            ChannelAttributeOptions optionss = new ChannelAttributeOptions();
            getRtmClient().clearChannelAttributes(channelName, optionss, new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                }
            });
        }
    }
}
