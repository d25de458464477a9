/*
 * Handles a click on YBDialog's move-out row. It sets the row's background to the move_out2
 * drawable, opens YBMoveInActivity with a "name" extra and Mode 1, then dismisses the dialog. As
 * with the move-in listener, onClick wraps the click in a MoveOutClickListenerAjcClosure1 and
 * gives it to AspectListener's around advice, which decides whether the body runs.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.view;

import android.content.Intent;
import android.view.View;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.yibao.YBMoveInActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MoveOutClickListener implements View.OnClickListener {
    /**
     * Created in the static block at class load, before any click calls Factory.makeJP with it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final YBDialog outer;

    static {
        ajc$preClinit();
    }

    MoveOutClickListener(YBDialog ybDialog) {
        outer = ybDialog;
    }

    // the click body runs through AspectListener's around advice
    @Override
    public void onClick(final View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            AspectListener listener = AspectListener.aspectOf();
            Object[] args = {this, view, joinPoint};
            // Slot order {this, view, joinPoint} is relied on by
            // MoveOutClickListenerAjcClosure1.run, which casts each position to a fixed type, so a
            // reordering would fail with a ClassCastException.
            listener.onClickListener(new MoveOutClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final void onClickAroundBody(MoveOutClickListener moveOutClickListener, View view, JoinPoint tempJoinPoint) {
        moveOutClickListener.outer.mLlMoveOut.setBackground(moveOutClickListener.outer.mCotext.getResources().getDrawable(R.mipmap.move_out2));
        Intent intent = new Intent(moveOutClickListener.outer.mCotext, YBMoveInActivity.class);
        // Same activity class and Mode as the move-in listener, so YBMoveInActivity only gets this
        // "name" value to tell a move-out from a move-in.
        intent.putExtra("name", "迁出");
        intent.putExtra("Mode", 1);
        moveOutClickListener.outer.mCotext.startActivity(intent);
        moveOutClickListener.outer.dismiss();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("YBDialog.java", MoveOutClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.view.YBDialog$3", "android.view.View", "view", "", "void"), 88);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
