/*
 * Handles a tap on the dialog's jian row: it switches that row's background, opens
 * YLDetailsActivity with the extra "type" set to "2", and dismisses the dialog. onClick never runs
 * this work directly. It creates a join point, wraps the listener, view and join point in a
 * JianClickListenerAjcClosure1, and passes that to AspectListener.onClickListener. The closure's
 * run then calls onClickBody. The static join-point descriptor is prepared once in the class
 * initializer.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.view;

import android.content.Intent;
import android.view.View;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.yanglao.YLDetailsActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class JianClickListener implements View.OnClickListener {
    /**
     * Shared by every click. It is filled in by ajc$preClinit when the class is initialized, so it
     * is set before onClick can use it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final YLDialog dialog;

    private static void ajc$preClinit() {
        Factory factory = new Factory("YLDialog.java", JianClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.view.YLDialog$3", "android.view.View", "view", "", "void"), 84);
    }

    /**
     * Called from JianClickListenerAjcClosure1.run with the state it was given. It uses the
     * dialog's mLlJian and mCotext fields.
     */
    static final void onClickBody(final JianClickListener jianClickListener, View view, JoinPoint joinPoint) {
        jianClickListener.dialog.mLlJian.setBackground(jianClickListener.dialog.mCotext.getResources().getDrawable(R.mipmap.yl_add2));
        Intent intent = new Intent(jianClickListener.dialog.mCotext, YLDetailsActivity.class);
        intent.putExtra("type", "2");
        jianClickListener.dialog.mCotext.startActivity(intent);
        // The dialog is dismissed only after the activity has been started.
        jianClickListener.dialog.dismiss();
    }

    static {
        ajc$preClinit();
    }

    JianClickListener(final YLDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            // Built for each click, with this listener as this and target and the view as the
            // single argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            AspectListener aspectListener = AspectListener.aspectOf();
            aspectListener.onClickListener(new JianClickListenerAjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes on any Throwable from the advice unchanged, even checked ones, because
            // onClick cannot declare them.
            throw sneakyThrow(throwable);
        }
    }

    // 原样抛出切面中的受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
