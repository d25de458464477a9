/*
 * Reopens the list below the chosen shi when the shi view is clicked. onClick turns the click into
 * a join point and passes it, this listener and the view in a ShiClickClosure to the
 * AspectListener aspect. The closure's run then calls onClickBody, which edits the owning dialog's
 * shared selection state and reloads.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.dialog;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ShiClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint;

    final AdressDialog owner;

    static {
        // Static initialisation creates clickJoinPoint once per class, before any click.
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("AdressDialog.java", ShiClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.dialog.AdressDialog$6", "android.view.View", "v", "", "void"), 306);
    }

    ShiClickListener(AdressDialog owner) {
        this.owner = owner;
    }

    static final void onClickBody(ShiClickListener listener, View view, JoinPoint joinPoint) {
        // qu's tag is the four-character code last tapped, so the list reloads with its children,
        // and qu, jiedao and shequ are blanked because they hung under that choice.
        listener.owner.pid = (String) listener.owner.qu.getTag();
        listener.owner.qu.setText("");
        listener.owner.jiedao.setText("");
        listener.owner.shequ.setText("");
        // index2 is the row of that four-character tap; requestAddress scrolls there, then sets
        // position back to 1000.
        listener.owner.position = listener.owner.index2;
        listener.owner.requestAddress();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            AspectListener aspectListener = AspectListener.aspectOf();
            Object[] state = {this, v, joinPoint};
            // 交给切面处理，实际点击逻辑由闭包执行
            aspectListener.onClickListener(new ShiClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
