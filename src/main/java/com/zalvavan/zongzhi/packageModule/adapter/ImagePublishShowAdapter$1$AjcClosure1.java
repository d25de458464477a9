package com.zalvavan.zongzhi.packageModule.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImagePublishShowAdapter$1$AjcClosure1 extends AroundClosure {
   public ImagePublishShowAdapter$1$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      ImagePublishShowAdapter$1.onClick_aroundBody0((ImagePublishShowAdapter$1)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
