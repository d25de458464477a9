/*
 * Shows an item's invalid reason in a dialog when its view is clicked, after the click goes to the
 * AspectListener aspect as an around join point. Each instance keeps the callback, whose activity
 * shows the dialog, and the bean that supplies the text, both fixed at construction. The static
 * block builds the join point's static part directly. sneakyThrow rethrows any failure from the
 * advice unchanged.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.packageModule.domain.PropagandaRecordBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ZcxcInvalidReasonClickListener implements View.OnClickListener {
    /**
     * Set to null first and assigned by the static block at the end, since static initializers run
     * in source order; that block must stay after this declaration.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final ZcxcDetailCallback callback;
    final PropagandaRecordBean.DataBean bean;

    ZcxcInvalidReasonClickListener(final ZcxcDetailCallback callback, PropagandaRecordBean.DataBean bean) {
        this.callback = callback;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            AspectListener.aspectOf().onClickListener(new InvalidReasonClickListenerAjcClosure1(new Object[]{this, v, point})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final void onClick_aroundBody0(ZcxcInvalidReasonClickListener listener, View v, JoinPoint joinPoint) {
        // The reason is read from the bean when the click happens, not when the listener is built.
        listener.callback.activity.showInvalidReasonDialog(listener.bean.getInvalidReason());
    }

    // 不包装地重新抛出切面执行中的异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        Factory factory = new Factory("ZcxcDetailActivity.java", ZcxcInvalidReasonClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.activity.ZcxcDetailActivity$9$1", "android.view.View", "v", "", "void"), 956);
    }
}
