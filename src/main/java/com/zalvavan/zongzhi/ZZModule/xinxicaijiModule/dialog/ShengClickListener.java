/*
 * Restarts the whole selection when the sheng view is clicked. The click travels through the
 * AspectListener aspect as a ShengClickClosure, whose run calls onClickBody. Unlike the other
 * level listeners, onClickBody does not take pid from a view tag; it uses a fixed two-character
 * code. It also saves that code as the app's pid, resets all level views, and asks requestAddress
 * to scroll back to the first-level row picked before.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.dialog;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.common.ProjectNameApp;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ShengClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint;

    final AdressDialog owner;

    static {
        // Built at class load so that every onClick finds clickJoinPoint ready.
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("AdressDialog.java", ShengClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.dialog.AdressDialog$5", "android.view.View", "v", "", "void"), 288);
    }

    ShengClickListener(AdressDialog owner) {
        this.owner = owner;
    }

    static final void onClickBody(ShengClickListener listener, View view, JoinPoint joinPoint) {
        String tag = (String) listener.owner.shi.getTag();
        // The fixed code "14" is two characters, so it matches the first level; it is saved under
        // "pid", the same key row taps write.
        listener.owner.pid = "14";
        ProjectNameApp.getInstance().getAppConfig().setString("pid", listener.owner.pid);
        // Replaces whatever onCreate put in sheng, possibly the saved full address, with the fixed
        // province literal, and blanks every lower level.
        listener.owner.sheng.setText("山西省");
        listener.owner.shi.setText("");
        listener.owner.qu.setText("");
        listener.owner.jiedao.setText("");
        listener.owner.shequ.setText("");
        // index1 is the row of the last two-character pick; requestAddress scrolls to it and
        // resets position.
        listener.owner.position = listener.owner.index1;
        listener.owner.requestAddress();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            AspectListener aspectListener = AspectListener.aspectOf();
            Object[] state = {this, v, joinPoint};
            // 交给切面处理，实际点击逻辑由闭包执行
            aspectListener.onClickListener(new ShengClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
