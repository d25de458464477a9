package com.zalvavan.zongzhi.ZZModule.shipinModule.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toast相关工具类
 */
public class ToastUtil {
    /**
     * 显示一条Toast消息
     *
     * @param context       上下文(Context)对象
     * @param resourceIdMsg 消息的资源Id
     */
    public static void showToast(Context context, int resourceIdMsg) {
        // The int is read as a string resource id, not as a number to display.
        Toast.makeText(context, resourceIdMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示一条Toast消息
     *
     * @param context 上下文(Context)对象
     * @param msg     消息
     */
    public static void showToast(Context context, String msg) {
        // A null or empty message shows no toast at all.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 居中显示一条Toast消息
     *
     * @param context       上下文(Context)对象
     * @param resourceIdMsg 消息的资源Id
     */
    public static void showToastCenter(Context context, int resourceIdMsg) {
        // makeText supplies the view that setText needs
        Toast toast = Toast.makeText(context, resourceIdMsg, Toast.LENGTH_SHORT);
        toast.setDuration(Toast.LENGTH_SHORT);
        // Centers the toast with zero x and y offset.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setText(resourceIdMsg);
        toast.show();
    }

    /**
     * 居中显示一条Toast消息
     *
     * @param context 上下文(Context)对象
     * @param msg     消息
     */
    public static void showToastCenter(Context context, String msg) {
        // A null or empty message shows no toast at all.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setText(msg);
        toast.show();
    }
}
