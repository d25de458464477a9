/*
 * Keeps AgoraService under watch through JobScheduler. startJobService starts this class as a
 * plain service, and its onStartCommand schedules a periodic job under JOB_ID. Each job run calls
 * doJob, which starts AgoraService, pings it with a check broadcast, or stops it, depending on
 * login and staff state. onStopJob schedules the job again, while stopJobService cancels JOB_ID
 * and then stops this service. mService is set in onCreate, which the lifecycle runs before
 * onStartCommand and onStartJob.
 */
package com.zalvavan.zongzhi.packageModule.service;

import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.orhanobut.logger.Logger;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.util.Utils;

public class AgoraJobService extends JobService {

    private static final String TAG = "AgoraJobService";

    private Service mService;

    /**
     * The same id is used for scheduling and for cancelling; scheduling again under this id
     * replaces the pending job instead of adding a second one.
     */
    public static final int JOB_ID = 3096;

    @Override
    public void onCreate() {
        super.onCreate();
        mService = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startJobScheduler(mService);
        return START_NOT_STICKY;//此服务被杀死，不会自动启动，必须等待手动启动
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        Logger.t(TAG).d(">>>>> onStartJob");
        doJob();
        // false marks the job as finished on return; doJob does all its work synchronously, so
        // this class never calls jobFinished.
        return false;
    }

    /**
     * Not running plus logged in and normal staff starts the service. Running plus the same
     * condition sends ACTION_CHECK. Running otherwise stops it. Not running otherwise does
     * nothing.
     */
    public void doJob() {
        boolean isWorked = Utils.isServiceWork(mService, "com.zalvavan.zongzhi.packageModule.service.AgoraService");
        Logger.t(TAG).d(">>>>> AgoraService is work: " + isWorked);
        if (!isWorked) {
            if (ProjectNameApp.getInstance().isLogin() && ProjectNameApp.getInstance().getStaff().isNormalStaff()) {
                AgoraService.startService(mService);
            }
        }else {
            if (ProjectNameApp.getInstance().isLogin() && ProjectNameApp.getInstance().getStaff().isNormalStaff()) {
                AgoraService.sendCheckBroadcastReceiver(mService);
            } else {
                //未登录和非正常时关闭服务
                AgoraService.stopService(mService);
            }
        }
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Logger.t(TAG).d(">>>>> onStopJob");
        //重新调度此JobService
        startJobScheduler(mService);
        // Returning true asks the scheduler to retry this run, on top of the fresh schedule made
        // just above.
        return true;
    }

    private void startJobScheduler(Context context) {
        //通过 setMinimumLatency,setRequiredNetworkType 方法控制条件，去调度JobService
        //参数：id：服务id，JobService startId;serviceName：服务名称
        JobInfo.Builder builder = new JobInfo.Builder(JOB_ID,
                new ComponentName(context.getPackageName(), AgoraJobService.class.getName()));
        //设置网络模式
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE);
        //设置设备重启后，是否继续执行该任务
        builder.setPersisted(false);
        //设置为是否根据充电状况执行JobService，默认值为false
        builder.setRequiresCharging(false);
        //设置为是否在Idle 模式下执行JobService，默认值为false
        builder.setRequiresDeviceIdle(false);
        //设置任务调度周期，会和setMinimumLatency冲突
        builder.setPeriodic(1000);
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Without a JobScheduler the method returns quietly and no job is scheduled.
        if (jobScheduler == null) return;
        int result = jobScheduler.schedule(builder.build());
        if (result < 0) {
            Logger.t(TAG).e("Job Scheduler Service schedule failure!");
        }
    }

    /**
     * Starts this class as an ordinary service; the job is scheduled from onStartCommand, not from
     * here.
     */
    public static void startJobService(Context context) {
        Intent intent = new Intent(context, AgoraJobService.class);
        context.startService(intent);
    }

    public static void stopJobService(Context context) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (jobScheduler != null) {
            // Cancelling JOB_ID first keeps the scheduler from starting the job again after the
            // service stops.
            jobScheduler.cancel(JOB_ID);
        }
        Intent intent = new Intent(context, AgoraJobService.class);
        context.stopService(intent);
    }
}
