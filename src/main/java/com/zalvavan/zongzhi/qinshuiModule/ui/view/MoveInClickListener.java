/*
 * Handles a click on YBDialog's move-in row. It switches the row's background to the move_in2
 * drawable, opens YBMoveInActivity with a "name" extra and Mode 1, then dismisses the dialog.
 * onClick sends the click through AspectListener's around advice inside a
 * MoveInClickListenerAjcClosure1, so the body runs only when that advice proceeds.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.view;

import android.content.Intent;
import android.view.View;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.yibao.YBMoveInActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MoveInClickListener implements View.OnClickListener {
    /**
     * Set once by the static block when the class loads, so it is ready before the first click
     * builds a join point from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final YBDialog outer;

    static {
        ajc$preClinit();
    }

    MoveInClickListener(YBDialog ybDialog) {
        outer = ybDialog;
    }

    // the click body runs through AspectListener's around advice
    @Override
    public void onClick(final View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            AspectListener listener = AspectListener.aspectOf();
            Object[] args = {this, view, joinPoint};
            // The array order {this, view, joinPoint} must be kept, because
            // MoveInClickListenerAjcClosure1.run reads the slots by position 0, 1 and 2.
            listener.onClickListener(new MoveInClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final void onClickAroundBody(MoveInClickListener moveInClickListener, View view, JoinPoint tempJoinPoint) {
        // Reads mLlMoveIn and mCotext straight from the dialog, which initView has filled during
        // the dialog's constructor before this listener could be attached.
        moveInClickListener.outer.mLlMoveIn.setBackground(moveInClickListener.outer.mCotext.getResources().getDrawable(R.mipmap.move_in2));
        Intent intent = new Intent(moveInClickListener.outer.mCotext, YBMoveInActivity.class);
        // MoveOutClickListener starts the same activity with the same Mode 1, so this "name" value
        // is the only extra that tells the two entries apart.
        intent.putExtra("name", "迁入");
        intent.putExtra("Mode", 1);
        moveInClickListener.outer.mCotext.startActivity(intent);
        moveInClickListener.outer.dismiss();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("YBDialog.java", MoveInClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.view.YBDialog$2", "android.view.View", "view", "", "void"), 76);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
