package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.shipinModule.util.ToastUtil;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.domain.CallContentBean;
import com.zalvavan.zongzhi.packageModule.domain.CodeBean;
import com.zalvavan.zongzhi.packageModule.finals.Constant;
import com.zalvavan.zongzhi.packageModule.util.AgoraManager;

import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.ResultCallback;

import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频通话界面
 */
public class CallActivity extends AppCompatActivity  implements AgoraManager.AgoraVideoCallStatusCallback {

    private String channelId = "channelid";

    @BindView(R.id.fl_call_local) public FrameLayout mLocalLayout;
    @BindView(R.id.fl_call_remote) public FrameLayout mRemoteLayout;

    @BindView(R.id.tv_call_calling)
    public TextView mCallStatusView;//通话状态提示
    @BindView(R.id.rl_call_callin)
    public RelativeLayout mCallInLayout;

    //打断电话
    @BindView(R.id.iv_call_calling_hangup)
    public ImageView mHangUpView;

    private int callType = -1;
    private boolean mIsCallInRefuse = false;

    private static final int PERMISSION_REQ_ID_RECORD_AUDIO = 22;
    private static final int PERMISSION_REQ_ID_CAMERA = PERMISSION_REQ_ID_RECORD_AUDIO + 1;
    private static final int PERMISSION_REQ_ID_STORAGE = PERMISSION_REQ_ID_RECORD_AUDIO + 2;

    private MediaPlayer mPlayer;

    private FinalOkGo finalOkGo;

    private final String TAG=CallActivity.class.getSimpleName();

    private int mRemoteUid = 0;

    private static final int LOCAL_UID = -10;

    public static final String PARAMS_CHANNEL_ID = "ChannelId";
    public static final String PARAMS_PEOPLE_ID = "PeopleId";
    public static final String PARAMS_CONTENT = "Content";
    public static final String PARAMS_TYPE = "type";

    private String peopleId;
    private Timer timer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {


            ProjectNameApp.getInstance().getAppConfig().setString("Tag","creat");
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                    | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call);
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        init();
    }

    private static final int MAX_INIT_STEP = 10; //call里面共有四个步骤
    private void init() {
        cancelNotification();

        timer = new Timer();
        timer.schedule(task, 1000, 1000);      // timeTask

        if (finalOkGo == null) {
            finalOkGo = new FinalOkGo(this);
        }

        if (checkSelfPermission(Manifest.permission.CAMERA, PERMISSION_REQ_ID_CAMERA) &&
                checkSelfPermission(Manifest.permission.RECORD_AUDIO, PERMISSION_REQ_ID_RECORD_AUDIO) &&
                checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, PERMISSION_REQ_ID_STORAGE)) {
            initAgoraEngineAndJoinChannel(0);
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                initAgoraEngineAndJoinChannel(3);
            }
        }
    }

    private void initAgoraEngineAndJoinChannel(int step) {
        if (step < 1) {
            step = MAX_INIT_STEP;
        }
        this.initAgoraEngine();
        if (step >= 2) {
            this.setupVideoProfile();
        }
        if (step >= 3) {
            this.setupLocalVideo();
        }
        if (step >= 4) {
            this.setupData();
        }
    }

    private void initAgoraEngine() {
        AgoraManager.getInstance().getRtcEngine().setLogFile("/sdcard/sdklog.txt");
        AgoraManager.getInstance().setVideoCallStatusCallback(this);
    }

    private void setupVideoProfile() {
        AgoraManager.getInstance().getRtcEngine().setVideoEncoderConfiguration(new VideoEncoderConfiguration());
        AgoraManager.getInstance().getRtcEngine().setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION);
        AgoraManager.getInstance().getRtcEngine().enableWebSdkInteroperability(true);
        AgoraManager.getInstance().getRtcEngine().enableVideo();
    }

    private void setupLocalVideo() {
        int childCounnt=mRemoteLayout.getChildCount();
        View tempView = null;
        for(int i=0; i<childCounnt;i++)
        {
            View child=mRemoteLayout.getChildAt(i);

            if (child.getTag() instanceof Integer && ((Integer) child.getTag()).intValue() == LOCAL_UID)
            {
                tempView=child;
            }
        }
        if (tempView != null) {
            return;
        }
        SurfaceView view = RtcEngine.CreateRendererView(getBaseContext());
        mRemoteLayout.addView(view);
        AgoraManager.getInstance().getRtcEngine().setupLocalVideo(new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, 0));

        mRemoteLayout.setVisibility(View.VISIBLE);
        view.setTag(Integer.valueOf(LOCAL_UID));


        int rsp = AgoraManager.getInstance().getRtcEngine().startPreview();
        Log.i(TAG, "setupLocalVideo startPreview enter << ret :" + rsp);
    }

    @SuppressLint("StringFormatInvalid")
    private void setupData() {

        String channelId;
        String callName = "";

        Intent intent = getIntent();
        String content = intent.getStringExtra(PARAMS_CONTENT);
        try {
            CallContentBean object = GsonUtil.stringToObject(content, CallContentBean.class);
            channelId = object.getChannelId();
            callName = object.getStaffName();
        } catch (Exception e) {
            channelId = intent.getStringExtra(PARAMS_CHANNEL_ID);
        }

        this.channelId = channelId;
        peopleId = intent.getStringExtra(PARAMS_PEOPLE_ID);
        callType = intent.getIntExtra(PARAMS_TYPE, -1);

        if (callType == Constant.CALL_IN) {
            mIsCallInRefuse = true;
            mCallInLayout.setVisibility(View.VISIBLE);
            mHangUpView.setVisibility(View.GONE);
            mCallStatusView.setVisibility(View.VISIBLE);

            mCallStatusView.setText(String.format("%s邀请您进行视频通话...", callName));

            try {
                mPlayer = MediaPlayer.create(this, R.raw.basic_ring);
                mPlayer.setLooping(true);
                mPlayer.start();
            } catch (Exception ignored) {
            }
        } else if (callType == Constant.CALL_OUT) {
            mCallInLayout.setVisibility(View.GONE);
            mHangUpView.setVisibility(View.VISIBLE);

            mCallStatusView.setText(String.format(Locale.US,"%s 对方忙...", peopleId));
            try {
                mPlayer = MediaPlayer.create(this, R.raw.basic_tones);
                mPlayer.setLooping(true);
                mPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            //这条语句用于呼叫对方
            joinChannel();
        }
    }

    // 加入频道
    private void joinChannel() {

        int i = AgoraManager.getInstance().getRtcEngine().joinChannel(null, channelId, "Extra Optional Data", 0);
        if (i < 0) {
            showLongToast("呼叫失败");
            onEndCall();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initAgoraEngineAndJoinChannel(0);
    }

    private void cancelNotification()
    {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(101);
        }
    }

    private void recordPickup()
    {
        HashMap<String, Object> params = new HashMap<>();
        params.put("channelName", channelId);
        Staff staff=ProjectNameApp.getInstance().getStaff();
        params.put("recieverId", staff.getId());
        params.put("recieverName", staff.getName());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl("https://203.0.113.10:1443/rest/agora/accept")
                .setParams(params)
                .build();

        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(String response) {
            }

        });
    }

    private void recordHangup()
    {
        HashMap<String, Object> params = new HashMap<>();
        params.put("channelName", channelId);
        OkBase okBase = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl("https://203.0.113.10:1443/rest/agora/end")
                .setParams(params)
                .build();

        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(String response) {
            }

        });

    }

    private void callInRefuse() {
        RemoteInvitation mCallInInvitation=AgoraManager.getInstance().getReceivedInvitation();
        if(mCallInInvitation==null)
        {
            onEndCall();
            return;
        }
        mCallInInvitation.setResponse("挂断电话");
        AgoraManager.getInstance().getRtmClient().getRtmCallManager().refuseRemoteInvitation(mCallInInvitation, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                onEndCall();
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
            }
        });
    }


    private void callOutHangup()
    {
        LocalInvitation mCallOutInvitation=AgoraManager.getInstance().getSentInvitation();
        if(mCallOutInvitation == null)
        {
            onEndCall();
            return;
        }
        AgoraManager.getInstance().getRtmClient().getRtmCallManager().cancelLocalInvitation(mCallOutInvitation, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                onEndCall();
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
            }
        });
    }

    private int recLen=20;
    //计时器
    private final TimerTask task = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable()
            {
                @Override
                public void run() {
                    recLen--;
                    if(recLen < 0)
                    {
                        timer.cancel();
                        onEndCall();
                    }
                }
            });
        }
    };

    @Override
    public void onRemoteInvitationRefused(RemoteInvitation remoteInvitation) {

    }

    @Override
    public void onRemoteInvitationAccepted(RemoteInvitation remoteInvitation) {

    }

    @Override
    public void onRemoteInvitationFailure(RemoteInvitation remoteInvitation, int errorCode) {

    }

    @Override
    public void onRemoteInvitationCanceled(RemoteInvitation remoteInvitation) {

        ToastUtils.showLongToastSafe("对方已经取消呼叫");
        onEndCall();
    }

    @Override
    public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
        Log.i(TAG, "onFirstRemoteVideoDecoded  uid:" + uid);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mRemoteUid != 0) {
                    return;
                }

                mRemoteUid = uid;
                setupRemoteVideo(uid);
            }
        });
    }

    @Override
    public void onUserOffline(final int uid, int reason) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onRemoteUserLeft(uid);
            }
        });
    }

    @Override
    public void onUserMuteVideo(final int uid, final boolean muted) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onRemoteUserVideoMuted(uid, muted);
            }
        });
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        Log.i(TAG, "onJoinChannelSuccess channel: " + channel + " uid: " + uid);
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        Log.i("uidss", "新加入频道的远端用户id" + uid);
    }

    @Override
    public boolean onConnectionStateChanged(int state, int reason) {
        if (state == 5 || reason == 8) {
            ToastUtils.showShortToastSafe("该账户已在别处登录");
        } else if (state == 4) {
            ToastUtils.showShortToastSafe("网络连接不稳定");
        }
        return true;
    }

    @Override
    public void onLocalInvitationFailure(LocalInvitation localInvitation, int errorCode) {
        switch (errorCode) {
            case 1:  // 对方不在线
                ToastUtils.showLongToastSafe("对方不在线");
                break;
            case 2:
            case 3:
                ToastUtils.showLongToastSafe("对方无应答");
                break;
            default:
                ToastUtils.showLongToastSafe("呼叫失败");
                break;
        }
    }

    public final void showLongToast(final String msg) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    public void onEndCall() {
        ProjectNameApp.getInstance().getAppConfig().setString("Tag","null");
        finish();
    }

    private void setupRemoteVideo(int uid) {
        Log.i(TAG, "setupRemoteVideo uid: " + uid + " " + mRemoteLayout.getChildCount());
        int childcount=mLocalLayout.getChildCount();
        View tempView = null;
        for(int i=0;i<childcount;i++)
        {
            View view=mLocalLayout.getChildAt(i);

            if (view.getTag() instanceof Integer && ((Integer) view.getTag()).intValue() == LOCAL_UID)
            {
                tempView=view;
            }
        }
        if (tempView == null) {
            mLocalLayout.removeAllViews();

            SurfaceView localSurface = RtcEngine.CreateRendererView(getBaseContext());
            localSurface.setZOrderMediaOverlay(true);
            mLocalLayout.addView(localSurface);
            AgoraManager.getInstance().getRtcEngine().setupLocalVideo(new VideoCanvas(localSurface, VideoCanvas.RENDER_MODE_HIDDEN, 0));

            localSurface.setTag(Integer.valueOf(LOCAL_UID));
        }
        mLocalLayout.setVisibility(View.VISIBLE);

        int oldChildCount=mRemoteLayout.getChildCount();
        for(int i=0;i<oldChildCount;i++)
        {
            View view=mRemoteLayout.getChildAt(i);

            if (view.getTag() instanceof Integer && ((Integer) view.getTag()).intValue() == uid)
            {
                tempView=view;
            }
        }
        if (tempView== null) {
            mRemoteLayout.removeAllViews();
            SurfaceView remoteSurface = RtcEngine.CreateRendererView(getBaseContext());
            mRemoteLayout.addView(remoteSurface);
            AgoraManager.getInstance().getRtcEngine().setupRemoteVideo(new VideoCanvas(remoteSurface, VideoCanvas.RENDER_MODE_HIDDEN, uid));
            remoteSurface.setTag(Integer.valueOf(uid));
        }
        mRemoteLayout.setVisibility(View.VISIBLE);
    }

    private void onRemoteUserLeft(int uid) {
        finish();

        ToastUtil.showToast(CallActivity.this, "对方已挂断");
    }

    private void onRemoteUserVideoMuted(int uid, boolean muted) {
        FrameLayout container = (FrameLayout) findViewById(R.id.fl_call_remote);

        SurfaceView surfaceView = (SurfaceView) container.getChildAt(0);

        Object tag = surfaceView.getTag();
        if (tag != null && ((Integer) tag).intValue() == uid) {
            surfaceView.setVisibility(muted ? View.GONE : View.VISIBLE);
        }
    }

    private boolean checkSelfPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(this, permission)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                    new String[]{permission},
                    requestCode);
            return false;
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {

        Log.i(TAG, "onRequestPermissionsResult " + (grantResults.length > 0 ? grantResults[0] : -1) + " " + requestCode);

        switch (requestCode) {
            case PERMISSION_REQ_ID_CAMERA: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkSelfPermission(Manifest.permission.RECORD_AUDIO, PERMISSION_REQ_ID_RECORD_AUDIO);
                    initAgoraEngineAndJoinChannel(3);
                } else {
                    showLongToast("请先开启视频权限");
                    onEndCall();
                }
                break;
            }
            case PERMISSION_REQ_ID_RECORD_AUDIO: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, PERMISSION_REQ_ID_STORAGE);
                } else {
                    showLongToast("请先开启语音权限");
                    onEndCall();
                }
                break;
            }
            case PERMISSION_REQ_ID_STORAGE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initAgoraEngineAndJoinChannel(0);
                } else {
                    showLongToast("请先开启文件存储权限");
                    onEndCall();
                }
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        Log.i(TAG, "onBackPressed callType: " + callType + " mIsCallInRefuse: " + mIsCallInRefuse);
        if (callType == Constant.CALL_IN && mIsCallInRefuse) {
            callInRefuse();
        } else {
            callOutHangup();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy()
    {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(101);
        }
        super.onDestroy();

        ProjectNameApp.getInstance().getAppConfig().setString("Tag","null");

        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop();
        }

        if (AgoraManager.getInstance().getRtcEngine() != null)
        {
            AgoraManager.getInstance().getRtcEngine().stopPreview();
            AgoraManager.getInstance().getRtcEngine().leaveChannel();
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        AgoraManager.getInstance().removeVideoCallStatusCallback();

        AgoraManager.getInstance().destory(channelId);
        RtcEngine.destroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveSoundRecongnizedmsg(CodeBean event) {
        if (event.getCode().equals("EndByPeer")) {
            ToastUtil.showToast(getApplicationContext(), "对方已经取消呼叫");
            onEndCall();
            return;
        } else if (event.getCode().equals("AcceptedByPeer")) {
            timer.cancel();
            if (mPlayer != null && mPlayer.isPlaying()) {
                mPlayer.stop();
            }
        }
    }


    public void onHangUpCallIn() {
        cancelNotification();
        timer.cancel();

        ProjectNameApp.getInstance().getAppConfig().setString("Tag","null");
        callInRefuse();
        recordHangup();
    }

    public void onPickUpCallIn() {
        cancelNotification();
        timer.cancel();
        RemoteInvitation mCallInInvitation=AgoraManager.getInstance().getReceivedInvitation();
        if(mCallInInvitation == null)
        {
            ToastUtils.showLongToastSafe("接通电话失败");
            onEndCall();
            return;
        }
        mCallInInvitation.setResponse("接通电话");
        AgoraManager.getInstance().getRtmClient().getRtmCallManager().acceptRemoteInvitation(mCallInInvitation, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                ProjectNameApp.getInstance().getAppConfig().setString("Tag","ing");
                mIsCallInRefuse = false;
                joinChannel();

                mCallInLayout.setVisibility(View.GONE);
                mHangUpView.setVisibility(View.VISIBLE);
                mCallStatusView.setVisibility(View.GONE);

                if (mPlayer != null && mPlayer.isPlaying()) {
                    mPlayer.stop();
                }
                Logger.t(TAG).i("接通电话");

                recordPickup();
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                ToastUtils.showLongToastSafe("接通电话失败");
                onEndCall();
            }
        });

    }

    public void onHangUpCalling() {
        timer.cancel();

        recordHangup();
        onEndCall();
    }


    public void onSwitchCameraClicked() {
        AgoraManager.getInstance().getRtcEngine().switchCamera();
    }

    public void onMuteAudio(CompoundButton compoundButton, boolean isChecked) {
        AgoraManager.getInstance().getRtcEngine().muteLocalAudioStream(isChecked);
    }

    /**
     * 跳转到通话页面
     *
     * @param channelId 通话id
     * @param calleeId  被呼id
     */
    public static void startActivityCallOut(Context context, String channelId, String calleeId) {
        Intent intent = getIntent(context, channelId, calleeId, "");
        intent.putExtra(PARAMS_TYPE, Constant.CALL_OUT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static Intent getIntent(Context context, String channelId, String calleeId, String content) {
        Intent intent = new Intent(context, CallActivity.class);
        intent.putExtra(PARAMS_CHANNEL_ID, channelId);
        intent.putExtra(PARAMS_PEOPLE_ID, calleeId);
        intent.putExtra(PARAMS_CONTENT, content);
        return intent;
    }

}
