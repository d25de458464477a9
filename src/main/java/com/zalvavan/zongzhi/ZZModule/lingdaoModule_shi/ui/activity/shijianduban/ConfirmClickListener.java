/*
 * Handles the confirm tap in the supervise dialog by dismissing the dialog and passing the typed
 * reason to DuBanXiangQingActivity.initDuban. onClick does not do this work itself. It packs this
 * listener, the view and a join point into a ConfirmClickListenerClosure and hands it to
 * AspectListener's around advice, so handleClick runs only when that advice runs the closure.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.shijianduban;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ConfirmClickListener implements View.OnClickListener {
  final AlertDialog alertDialog;
  final EditText edit;
  final DuBanXiangQingActivity activity;

  ConfirmClickListener(final DuBanXiangQingActivity activity, final AlertDialog alertDialog, final EditText edit) {
    this.activity = activity;
    this.alertDialog=alertDialog;
    this.edit=edit;
  }
 private static JoinPoint.StaticPart joinPointStaticPart;
 static final void handleClick(ConfirmClickListener confirmClickListener, android.view.View view, JoinPoint joinPoint) {

     confirmClickListener.alertDialog.dismiss();

     confirmClickListener.activity.initDuban(confirmClickListener.edit.getText().toString());
 }

  static {
    preClinit();
  }

  private static void preClinit() {
    Factory factory = new Factory("DuBanXiangQingActivity.java", ConfirmClickListener.class);
    joinPointStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.shijianduban.DuBanXiangQingActivity$3", "android.view.View", "v", "", "void"), 222);
  }

  @Override
  public void onClick(View v) {
     try {
         JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
         AspectListener aspectListener = AspectListener.aspectOf();
         // The order matters: ConfirmClickListenerClosure.run reads index 0 as this listener,
         // index 1 as the view and index 2 as the join point.
         Object[] argsArray = new Object[]{this, v, joinPoint};
         aspectListener.onClickListener(new ConfirmClickListenerClosure(argsArray).linkClosureAndJoinPoint(69648));
     } catch (Throwable thrown) {
         // rethrow always throws, so this throw is never reached; it only gives the catch block a
         // statement the language accepts.
         throw rethrow(thrown);
     }
  }

  // Rethrows a checked Throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
