/*
 * Handles the dialog's death option through AspectListener's around advice. onClick wraps the
 * listener, the view and a join point in a YBDeathClickListenerAjcClosure1. When that closure
 * runs, onClickAroundBody marks the option, opens YBMoveInActivity and closes the dialog. The
 * dialog's mLlDeath and mCotext are read there, so both must be set before any click.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.view;

import android.content.Intent;
import android.view.View;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.yibao.YBMoveInActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class YBDeathClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final YBDialog outer;

    static {
        ajc$preClinit();
    }

    YBDeathClickListener(YBDialog ybDialog) {
        outer = ybDialog;
    }

    // the click body runs through AspectListener's around advice
    @Override
    public void onClick(final View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            AspectListener listener = AspectListener.aspectOf();
            Object[] args = {this, view, joinPoint};
            listener.onClickListener(new YBDeathClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final void onClickAroundBody(YBDeathClickListener deathClickListener, View view, JoinPoint tempJoinPoint) {
        // The row shows the death2 picture, loaded through the dialog's context, before the next
        // screen starts.
        deathClickListener.outer.mLlDeath.setBackground(deathClickListener.outer.mCotext.getResources().getDrawable(R.mipmap.death2));
        Intent intent = new Intent(deathClickListener.outer.mCotext, YBMoveInActivity.class);
        intent.putExtra("name", "死亡");
        intent.putExtra("Mode", 1);
        // The dialog's context starts the screen, so dismiss comes only after the start call.
        deathClickListener.outer.mCotext.startActivity(intent);
        deathClickListener.outer.dismiss();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("YBDialog.java", YBDeathClickListener.class);
        // Join points from this listener report the signature YBDialog$5.onClick(View) returning
        // void.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.view.YBDialog$5", "android.view.View", "view", "", "void"), 112);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Rethrows the advice's throwable, checked or not, as it was thrown.
        throw (T) thrown;
    }
}
