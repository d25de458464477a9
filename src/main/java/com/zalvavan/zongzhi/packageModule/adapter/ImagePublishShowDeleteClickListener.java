/*
 * Forwards a click to the adapter's listener with the position captured at construction, routing
 * it through AspectListener first. onClick wraps the view in a join point built from the static
 * part that ajc$preClinit sets up when the class loads. It then hands the aspect's click handler a
 * closure over this listener, the view and that join point, and the closure's run ends in
 * onClick_aroundBody0.
 */
package com.zalvavan.zongzhi.packageModule.adapter;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ImagePublishShowDeleteClickListener implements View.OnClickListener {
   private static JoinPoint.StaticPart ajc$tjp_0 = null;
   final ImagePublishShowAdapter adapter;
   final int position;

   private static void ajc$preClinit() {
      Factory factory = new Factory("ImagePublishShowAdapter.java", ImagePublishShowDeleteClickListener.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.packageModule.adapter.ImagePublishShowAdapter$1", "android.view.View", "view", "", "void"), 79);
   }

   static {
      ajc$preClinit();
   }

   /**
    * Each listener is bound to one adapter and one fixed position, so a listener made before the
    * list changes still reports its old position.
    */
   ImagePublishShowDeleteClickListener(ImagePublishShowAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   static final void onClick_aroundBody0(ImagePublishShowDeleteClickListener click, View view, JoinPoint point) {
      click.adapter.listener.OnClick(click.position);
   }

   // The click is handed to the aspect's click handler, which runs onClick_aroundBody0 through the closure
   @Override
   public void onClick(View view) {
      try {
         JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
         AspectListener aspectListener = AspectListener.aspectOf();
         // The order this, view, point is what ImagePublishShowDeleteClickListenerAjcClosure1.run reads by
         // index.
         Object[] state = new Object[]{this, view, point};
         aspectListener.onClickListener(new ImagePublishShowDeleteClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         // Any throwable from the aspect, checked or not, leaves onClick unchanged through
         // rethrow.
         throw rethrow(thrown);
      }
   }

   @SuppressWarnings("unchecked")
   private static final <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
