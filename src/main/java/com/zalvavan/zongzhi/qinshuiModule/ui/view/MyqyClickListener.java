/*
 * Opens MYQYXXActivity from the owning XXCJDialog's context and then dismisses the dialog when its
 * button is clicked. Like JwwlryClickListener, onClick does not run this directly. It packs
 * itself, the view and a join point into MyqyClickListenerAjcClosure1 and lets AspectListener's
 * onClickListener advice decide whether onClickAroundBody runs.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.view;

import android.content.Intent;
import android.view.View;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.MYQYXXActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MyqyClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final XXCJDialog outer;

    static {
        ajc$preClinit();
    }

    MyqyClickListener(XXCJDialog XXCJDialog) {
        outer = XXCJDialog;
    }

    // the click body runs through AspectListener's around advice
    @Override
    public void onClick(final View v) {
        try {
            // The join point names this listener as both this and target, with the clicked view as
            // its single argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            AspectListener listener = AspectListener.aspectOf();
            Object[] args = {this, v, joinPoint};
            listener.onClickListener(new MyqyClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Rethrows whatever the advice or the body threw, including checked throwables that
            // onClick cannot declare.
            throw sneakyThrow(thrown);
        }
    }

    static final void onClickAroundBody(MyqyClickListener myqyClickListener, View v, JoinPoint tempJoinPoint) {
        myqyClickListener.outer.mCotext.startActivity(new Intent(myqyClickListener.outer.mCotext, MYQYXXActivity.class));
        myqyClickListener.outer.dismiss();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("XXCJDialog.java", MyqyClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.view.XXCJDialog$2", "android.view.View", "v", "", "void"), 64);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
