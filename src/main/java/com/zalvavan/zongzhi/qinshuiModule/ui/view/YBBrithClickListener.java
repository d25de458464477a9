/*
 * Handles the birth option of YBDialog. onClick passes AspectListener a
 * YBBrithClickListenerAjcClosure1 holding this, the view and a join point. When that closure runs,
 * onClickAroundBody marks the birth row, opens YBMoveInActivity and closes the dialog. The static
 * initializer sets ajc$tjp_0 before any click.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.view;

import android.content.Intent;
import android.view.View;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.yibao.YBMoveInActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class YBBrithClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final YBDialog outer;

    static {
        ajc$preClinit();
    }

    YBBrithClickListener(YBDialog ybDialog) {
        outer = ybDialog;
    }

    // the click body runs through AspectListener's around advice
    @Override
    public void onClick(final View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            AspectListener listener = AspectListener.aspectOf();
            Object[] args = {this, view, joinPoint};
            listener.onClickListener(new YBBrithClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final void onClickAroundBody(YBBrithClickListener brithClickListener, View view, JoinPoint tempJoinPoint) {
        brithClickListener.outer.mLlBrith.setBackground(brithClickListener.outer.mCotext.getResources().getDrawable(R.mipmap.birth2));
        Intent intent = new Intent(brithClickListener.outer.mCotext, YBMoveInActivity.class);
        // Both extras are fixed, so this listener always opens YBMoveInActivity with name 出生 and
        // Mode 1.
        intent.putExtra("name", "出生");
        intent.putExtra("Mode", 1);
        brithClickListener.outer.mCotext.startActivity(intent);
        // The dialog is dismissed only after startActivity has been called on its stored context.
        brithClickListener.outer.dismiss();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("YBDialog.java", YBBrithClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.view.YBDialog$4", "android.view.View", "view", "", "void"), 100);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable, checked or not, is thrown unwrapped.
        throw (T) thrown;
    }
}
