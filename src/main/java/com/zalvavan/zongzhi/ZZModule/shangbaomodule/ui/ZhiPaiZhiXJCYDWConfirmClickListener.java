/*
 * Confirms the choice on the unit-picking screen: the click, passed through the AspectListener
 * aspect, gathers the checked units from mList, or from searchmList when issearch is set, into
 * comma-joined names and ids in the activity's buffers. One to three units are accepted; more
 * shows a toast and none does nothing. With shijianid non-empty, the names, ids and shijianid go
 * to DiaoDuActivity; otherwise names and ids are returned to the caller with result code 116 and
 * the screen closes. clickPart is set in the static initialiser before any click uses it.
 */
package com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.common.util.ToastUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ZhiPaiZhiXJCYDWConfirmClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickPart;
    /**
     * The screen whose lists, flags and buffers handleClick reads and writes.
     */
    final ZhiPaiZhiXJCYDWActivity activity;

    static {
        initClickPart();
    }

    private static void initClickPart() {
        Factory factory = new Factory("ZhiPaiZhiXJCYDWActivity.java", ZhiPaiZhiXJCYDWConfirmClickListener.class);
        clickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.ZhiPaiZhiXJCYDWActivity$1", "android.view.View", "v", "", "void"), 80);
    }

    ZhiPaiZhiXJCYDWConfirmClickListener(ZhiPaiZhiXJCYDWActivity activity) {
        this.activity = activity;
    }

    // 点击事件交给 AspectListener 处理，由闭包回调 handleClick
    @Override
    public void onClick(View view) {
        try {
            // Each click gets a new join point from clickPart, with this listener as this and
            // target and the view as the argument.
            JoinPoint joinPoint = Factory.makeJP(clickPart, this, this, view);
            AspectListener aspectListener = AspectListener.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspectListener.onClickListener(new ZhiPaiZhiXJCYDWConfirmClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleClick(ZhiPaiZhiXJCYDWConfirmClickListener clickListener, View view, JoinPoint joinPoint) {
        ZhiPaiZhiXJCYDWActivity activity = clickListener.activity;
        // Fresh buffers on every click, so names from a rejected earlier try, for instance one
        // with four units, do not pile up.
        activity.stringBufferName = new StringBuffer();
        activity.stringBufferId = new StringBuffer();
        // issearch picks the list the user was checking in; if that list is null nothing is sent
        // and only the buffers were cleared.
        if (!activity.issearch) {
            if (activity.mList != null) {
                int count = 0;
                for (int i = 0; i < activity.mList.size(); i++) {
                    if (activity.mList.get(i).isCheck()) {
                        // Each checked unit adds its name and id followed by a comma, e.g. units A
                        // and B give "A,B,".
                        activity.stringBufferName.append(activity.mList.get(i).getName() + ",");
                        activity.stringBufferId.append(activity.mList.get(i).getId() + ",");
                        count++;
                    }
                }
                // The limit is checked only after all rows are collected, so the buffers hold
                // every checked unit even when the toast shows.
                if (count > 3) {
                    ToastUtils.showShortToast("不能超过3个单位!");
                } else if (count == 0) {
                    // 未选择任何单位时不提交
                } else if (!TextUtils.isEmpty(activity.shijianid)) {
                    Bundle bundle = new Bundle();
                    // count is at least 1 here, so the buffer ends with a comma and substring
                    // drops it: "A,B," becomes "A,B".
                    bundle.putString("name", activity.stringBufferName.substring(0, activity.stringBufferName.length() - 1));
                    bundle.putString("danweiId", activity.stringBufferId.substring(0, activity.stringBufferId.length() - 1));
                    bundle.putString("shijianID", activity.shijianid);
                    activity.startActivity(DiaoDuActivity.class, bundle);
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("name", activity.stringBufferName.substring(0, activity.stringBufferName.length() - 1));
                    intent.putExtra("danweiId", activity.stringBufferId.substring(0, activity.stringBufferId.length() - 1));
                    // Result code 116 with the extras name and danweiId hands the choice back to
                    // the calling screen; the activity then closes.
                    activity.setResult(116, intent);
                    activity.finish();
                }
            }
        } else if (activity.searchmList != null) {
            int count = 0;
            for (int i = 0; i < activity.searchmList.size(); i++) {
                if (activity.searchmList.get(i).isCheck()) {
                    activity.stringBufferName.append(activity.searchmList.get(i).getName() + ",");
                    activity.stringBufferId.append(activity.searchmList.get(i).getId() + ",");
                    count++;
                }
            }
            if (count > 3) {
                ToastUtils.showShortToast("不能超过3个单位!");
            } else if (count == 0) {
                // 未选择任何单位时不提交
            } else if (!TextUtils.isEmpty(activity.shijianid)) {
                Bundle bundle = new Bundle();
                bundle.putString("name", activity.stringBufferName.substring(0, activity.stringBufferName.length() - 1));
                bundle.putString("danweiId", activity.stringBufferId.substring(0, activity.stringBufferId.length() - 1));
                bundle.putString("shijianID", activity.shijianid);
                activity.startActivity(DiaoDuActivity.class, bundle);
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } else {
                Intent intent = new Intent();
                intent.putExtra("name", activity.stringBufferName.substring(0, activity.stringBufferName.length() - 1));
                intent.putExtra("danweiId", activity.stringBufferId.substring(0, activity.stringBufferId.length() - 1));
                activity.setResult(116, intent);
                activity.finish();
            }
        }
    }

    // 将受检异常原样抛出，无需在 onClick 上声明
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T erases to Throwable, so the cast never fails and the original throwable leaves
        // unchanged; the declared return value is never produced.
        throw (T) thrown;
    }
}
