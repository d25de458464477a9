/*
 * Handles the sign button inside the dialog built by SignCallback. It drops fast repeat taps,
 * shows the progress dialog, and requires a location fix in the fragment's mJingdu and mWeidu.
 * Without a fix, it closes the progress dialog, shows one of two toasts depending on whether GPS
 * is on, and stops. With a fix, it posts a date string, the staff id and both coordinates, and
 * AttendCallback handles the reply.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.ldf.calendar.model.CalendarDate;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.main.util.LocationHelper;

import java.util.HashMap;
import java.util.Locale;

class SignButtonClickListener implements View.OnClickListener {
    final SignCallback callback;

    SignButtonClickListener(final SignCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (NoFastClickUtils.isFastClick()) {
            return;
        }

        // Progress is shown before the location check, so the no-fix branch has to dismiss it
        // again.
        if (callback.fragment.pd != null && !callback.fragment.pd.isShowing()) {
            callback.fragment.pd.show();
        }
        // A fix counts as missing when either text is empty or when the longitude equals the
        // sentinel string "4.9E-324". The latitude is not compared with that string.
        if (TextUtils.isEmpty(callback.fragment.mJingdu) || TextUtils.isEmpty(callback.fragment.mWeidu) || callback.fragment.mJingdu.equals("4.9E-324")) {
            if (callback.fragment.pd != null && callback.fragment.pd.isShowing()) {
                callback.fragment.pd.dismiss();
            }
            // Both branches return without sending. The user must tap again once a fix has
            // arrived.
            if (!LocationHelper.isOpenGPS(callback.fragment.getContext())) {
                ToastUtils.showLongToast("无法定位位置，请打开手机GPS定位功能！");
                return;
            } else {
                ToastUtils.showLongToast("正在定位......");
                return;
            }
        }
        CalendarDate calendarDate = new CalendarDate();
        int year = calendarDate.getYear();
        int month = calendarDate.getMonth();
        int day = calendarDate.getDay();
        // The year is written as is, and month and day are padded to two digits; month 3 and day 5
        // become "03" and "05" after the year.
        String qianDRQ = String.format(Locale.CHINA, "%d%02d%02d", year, month, day);

        Staff staff = ProjectNameApp.getInstance().getStaff();
        HashMap<String, Object> params = new HashMap<>();
        params.put("qianDRQ", qianDRQ);
        params.put("staffid", staff.getId());
        params.put("lat", callback.fragment.mWeidu);
        params.put("lng", callback.fragment.mJingdu);
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.1:1443/rest/qianDGL")
                .setParams(params)
                .build();
        // Turns caching off through a static call on FinalOkGo before posting.
        FinalOkGo.setCache(false);  //设置没有缓存
        // Passes this listener along so that AttendCallback can reach the fragment through
        // callback.fragment.
        callback.fragment.finalOkGo.request(okBase, new AttendCallback(this, staff));
    }
}
