/*
 * Around-closure that the click aspect runs to carry out the real delete click: it unpacks the
 * listener, view and join point in the order ImagePublishShowDeleteClickListener.onClick stored
 * them and calls onClick_aroundBody0.
 */
package com.zalvavan.zongzhi.packageModule.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImagePublishShowDeleteClickListenerAjcClosure1 extends AroundClosure {
   public ImagePublishShowDeleteClickListenerAjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      // The args parameter is ignored; the values come from the state captured when the closure
      // was built.
      Object[] state = this.state;
      ImagePublishShowDeleteClickListener.onClick_aroundBody0((ImagePublishShowDeleteClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
