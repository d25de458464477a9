/*
 * Reopens the list below the chosen qu when the qu view is clicked. onClick sends the click
 * through the AspectListener aspect as a QuClickClosure, and the closure's run calls onClickBody.
 * onClickBody reuses the owning dialog's view tags and index fields, so it depends on a
 * six-character row having been tapped earlier.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.dialog;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class QuClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint;

    final AdressDialog owner;

    static {
        // Ensures the static join point part exists before the first click.
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("AdressDialog.java", QuClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.dialog.AdressDialog$7", "android.view.View", "v", "", "void"), 322);
    }

    QuClickListener(AdressDialog owner) {
        this.owner = owner;
    }

    static final void onClickBody(QuClickListener listener, View view, JoinPoint joinPoint) {
        // jiedao's tag holds the six-character code picked last; its children are reloaded, and
        // the jiedao and shequ names are blanked since both depend on it.
        listener.owner.pid = (String) listener.owner.jiedao.getTag();
        listener.owner.jiedao.setText("");
        listener.owner.shequ.setText("");
        // Restores the row index3 recorded at that pick; requestAddress consumes it and sets
        // position back to 1000.
        listener.owner.position = listener.owner.index3;
        listener.owner.requestAddress();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            AspectListener aspectListener = AspectListener.aspectOf();
            Object[] state = {this, v, joinPoint};
            // 交给切面处理，实际点击逻辑由闭包执行
            aspectListener.onClickListener(new QuClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
