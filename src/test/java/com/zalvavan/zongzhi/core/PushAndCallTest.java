/*
 * Covers the push receivers and the video-call path under Robolectric: after login the app starts
 * AgoraService, which logs into the call system and schedules AgoraJobService as a keep-alive;
 * push wake-ups and the job start the service again, and a log-out stops it. The call tests feed
 * invitations straight into the AgoraManager singleton's callbacks, let driver.run bring up
 * CallActivity, then check the screen, the call record the stub server stores per channel and the
 * app config's Tag value.
 */
package com.zalvavan.zongzhi.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.main.ui.activity.SplashActivity;
import com.zalvavan.zongzhi.packageModule.receiver.JPushMsgReceiver;
import com.zalvavan.zongzhi.packageModule.receiver.JPushWakedResultReceiver;
import com.zalvavan.zongzhi.packageModule.service.AgoraJobService;
import com.zalvavan.zongzhi.packageModule.service.AgoraService;
import com.zalvavan.zongzhi.packageModule.util.AgoraManager;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.CallActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import cn.jpush.android.api.NotificationMessage;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.ResultCallback;
import stubserver.StubServer;

/** Push (the receivers, the wake-up) and video calls (the background call login, an incoming call). */
public class PushAndCallTest extends CoreTestCase {

    private static final String LEADER_ACCOUNT = "138000000011"; // the leader's mobile + "1", as the call login names it

    /**
     * Runs after every test so the video-call profile flag set on GRID does not carry over into
     * other tests.
     */
    @After
    public void restore() {
        server.resetAccount(GRID);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The next service started of that class (others started meanwhile are passed over); fails when none. */
    private static Intent nextService(Class<?> cls) {
        Intent next;
        // Drains the started-service queue; intents for other classes, or with no component, are
        // consumed and lost, so the order of nextService calls matters when several services are
        // expected.
        while ((next = shadowOf(app()).getNextStartedService()) != null) {
            if (next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName())) return next;
        }
        throw new AssertionError(cls.getSimpleName() + " not started");
    }

    /** Whether the call login of that account is online (asked as AgoraService asks). */
    private static boolean online(String account) {
        // The answer only arrives through the callback, so this relies on the stub answering
        // before the return: if onSuccess has not run, or onFailure ran, status still holds null
        // and the unboxing in the return throws NullPointerException, failing the test.
        AtomicReference<Boolean> status = new AtomicReference<>();
        AgoraManager.getInstance().queryOnlineStatus(account, new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean online) {
                status.set(online);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
            }
        });
        return status.get();
    }

    @Test
    public void pushReceiversAndTheCallServiceFollowTheLogin() throws Exception {
        // getReceiverInfo throws NameNotFoundException for a component missing from the manifest,
        // so both receivers must be declared.
        assertNotNull(app().getPackageManager().getReceiverInfo(new ComponentName(app(), JPushMsgReceiver.class), 0));
        assertNotNull(app().getPackageManager().getReceiverInfo(new ComponentName(app(), JPushWakedResultReceiver.class), 0));

        server.setProfile(GRID, "shiPRH", "1"); // takes video calls
        logIn(GRID);
        // Login must start AgoraService; its intent is kept so the service below is created from
        // that same intent.
        Intent started = nextService(AgoraService.class);

        // The service logs in for calls as the staff's mobile + "1", and asks for the keep-alive job.
        ServiceController<AgoraService> service = Robolectric.buildService(AgoraService.class, started).create();
        assertTrue(online("138000000021"));
        // Looked for only after the AgoraService intent was taken, because nextService drops every
        // intent it passes over.
        nextService(AgoraJobService.class);
        // Running startCommand is what schedules the job; the scheduler should then hold it as its
        // first pending job.
        AgoraJobService job = Robolectric.buildService(AgoraJobService.class).create().startCommand(0, 1).get();
        JobScheduler scheduler = (JobScheduler) app().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertEquals(AgoraJobService.JOB_ID, scheduler.getAllPendingJobs().get(0).getId());

        // A wake-up or the job with the service not running starts it again.
        new JPushWakedResultReceiver().onWake(app(), 1);
        nextService(AgoraService.class);
        // doJob is called directly instead of waiting for the scheduler; each restart shows up as
        // a new AgoraService start intent.
        job.doJob();
        nextService(AgoraService.class);

        // A tapped notification brings the app up from its launcher.
        new JPushMsgReceiver().onNotifyMessageOpened(app(), new NotificationMessage());
        // Opened from a receiver context, the launch intent must carry FLAG_ACTIVITY_NEW_TASK,
        // since there is no activity task to join.
        Intent launch = shadowOf(app()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue((launch.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Logged out, a wake-up with the service running stops it; the service logs out of calls.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app(), AgoraService.class);
        // The shadow ActivityManager is told AgoraService is running, so this wake-up meets the
        // running case and not the stopped one.
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        ProjectNameApp.getInstance().getStaff().setId(""); // as the log-out leaves it
        new JPushWakedResultReceiver().onWake(app(), 1);
        assertEquals(AgoraService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
        // Destroying the controller runs the service's onDestroy, after which the call login must
        // be offline and the keep-alive job gone.
        service.destroy();
        assertTrue(!online("138000000021"));
        assertTrue(scheduler.getAllPendingJobs().isEmpty());
    }

    /** The leader calls this staff: the invitation the call login receives. */
    private Activity incomingCall(String channel) throws Exception {
        // initAgora comes before the callback so the manager has its client; the JSON body carries
        // the channel and the caller name the screen shows.
        AgoraManager.getInstance().initAgora();
        AgoraManager.getInstance().onRemoteInvitationReceived(new RemoteInvitation(LEADER_ACCOUNT, channel,
                "{\"channelId\":\"" + channel + "\",\"staffName\":\"李领导\"}"));
        return driver.run();
    }

    private static JsonObject call(String channel) {
        // Reads the record the stub server keeps under that channel id, holding the state the app
        // reported and the receiver id.
        return server.store().get(StubServer.CALLS, channel);
    }

    @Test
    public void incomingCallIsAnsweredThenHungUp() throws Exception {
        logIn(GRID);
        Activity call = incomingCall("ch-answer");
        assertEquals(CallActivity.class, call.getClass());
        assertTrue(texts().toString(), texts().contains("李领导邀请您进行视频通话..."));
        assertEquals(View.VISIBLE, call.findViewById(R.id.rl_call_callin).getVisibility());

        // Busy: a second caller is refused while this call screen is up.
        AgoraManager.getInstance().onRemoteInvitationReceived(new RemoteInvitation("138000000031", "ch-busy", "{}"));
        // No activity may be started for the second invitation.
        assertNull(shadowOf(app()).getNextStartedActivity());

        // Picking up hides the incoming panel and shows the in-call hang-up button; the record
        // must say in progress with this staff as receiver, and Tag becomes "ing" for the
        // duration.
        click(call.findViewById(R.id.iv_call_callin_pickup));
        assertEquals(View.GONE, call.findViewById(R.id.rl_call_callin).getVisibility());
        assertEquals(View.VISIBLE, call.findViewById(R.id.iv_call_hangup).getVisibility());
        assertEquals("通话中", call("ch-answer").get("state").getAsString());
        assertEquals(staff().getId(), call("ch-answer").get("recieverId").getAsString());
        assertEquals("ing", ProjectNameApp.getInstance().getAppConfig().getString("Tag", ""));

        // Hanging up closes the screen and marks the record ended; Tag is then the four-letter
        // string "null", not a null value.
        click(call.findViewById(R.id.iv_call_hangup));
        assertTrue(call.isFinishing());
        assertEquals("已结束", call("ch-answer").get("state").getAsString());
        assertEquals("null", ProjectNameApp.getInstance().getAppConfig().getString("Tag", ""));
    }

    @Test
    public void outgoingCallAnsweredGoesOnPastTwentySeconds() throws Exception {
        logIn(GRID);
        AgoraManager.getInstance().initAgora();
        // An outgoing invitation is built through the RTM call manager and then driven through the
        // manager's peer-received and accepted callbacks by hand.
        LocalInvitation invitation = AgoraManager.getInstance().getRtmClient().getRtmCallManager().createLocalInvitation(LEADER_ACCOUNT);
        invitation.setChannelId("ch-out");
        AgoraManager.getInstance().onLocalInvitationReceivedByPeer(invitation);
        Activity call = driver.run();
        assertEquals(CallActivity.class, call.getClass());
        AgoraManager.getInstance().onLocalInvitationAccepted(invitation, "接通电话");
        // 23 ticks of one real second plus idling the main looper take the clock three seconds
        // past the twenty-second limit, so a timeout left running after the accept would have
        // finished the screen.
        for (int second = 0; second < 23; second++) { // the unanswered call ends after twenty seconds
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(!call.isFinishing());
        click(call.findViewById(R.id.iv_call_hangup));
        assertTrue(call.isFinishing());
    }

    @Test
    public void incomingCallNotificationHasItsChannel() throws Exception {
        logIn(GRID);
        incomingCall("ch-notify");
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(notifications.getNotificationChannel("ch-notify")); // Android 8+ shows it only then
    }

    @Test
    public void incomingCallIsRefusedOrCanceledByTheCaller() throws Exception {
        logIn(GRID);
        Activity call = incomingCall("ch-refuse");
        // Refusing from the incoming panel closes the screen and records the call as not
        // connected.
        click(call.findViewById(R.id.iv_call_callin_hangup));
        assertTrue(call.isFinishing());
        assertEquals("未接通", call("ch-refuse").get("state").getAsString());

        // A new call on another channel must open the screen again after the first was refused.
        Activity again = incomingCall("ch-cancel");
        assertEquals(CallActivity.class, again.getClass());
        AgoraManager.getInstance().onRemoteInvitationCanceled(new RemoteInvitation(LEADER_ACCOUNT, "ch-cancel", ""));
        // driver.run lets the cancel's effects run before the toast and the finishing are checked.
        driver.run();
        assertEquals("对方已经取消呼叫", toast());
        assertTrue(again.isFinishing());
    }
}
