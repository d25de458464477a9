/*
 * When the JPush SDK reports a wake, decides what happens to AgoraService. If the service is not
 * running, it starts it for a logged-in staff member whose getShiPRH() is "1". If it is running,
 * it sends a check broadcast for a logged-in normal staff member and otherwise stops the service.
 */
package com.zalvavan.zongzhi.packageModule.receiver;

import android.content.Context;

import cn.jpush.android.service.WakedResultReceiver;

import com.orhanobut.logger.Logger;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.util.Utils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.service.AgoraService;

public class JPushWakedResultReceiver extends WakedResultReceiver {
    @Override
    public void onWake(Context context, int wakeType) {
        boolean isWorked = Utils.isServiceWork(context, "com.zalvavan.zongzhi.packageModule.service.AgoraService");
        Logger.t("JPushWakedResultReceiver").d(">>>>> AgoraService is work: " + isWorked);
        // Refreshed on every wake; the running-service branch below reads staff from the app again
        // instead of using this field.
        staff = ProjectNameApp.getInstance().getStaff();
        if (!isWorked) {
            // && short-circuits, so staff is dereferenced only once isLogin() is true.
            if (ProjectNameApp.getInstance().isLogin() && staff.getShiPRH().equals("1")) { //登录时和正常人员时开启服务
                AgoraService.startService(context);
            }
        }else {
            if (ProjectNameApp.getInstance().isLogin() && ProjectNameApp.getInstance().getStaff().isNormalStaff()) {
                AgoraService.sendCheckBroadcastReceiver(context);
            } else {
                //未登录和非正常时关闭服务
                AgoraService.stopService(context);
            }
        }
    }

    Staff staff;
}
