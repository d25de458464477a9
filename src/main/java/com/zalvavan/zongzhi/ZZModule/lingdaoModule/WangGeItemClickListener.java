/*
 * Handles clicks on rows built by WangGeAdapter. onClick creates a join point and wraps this
 * listener, the view and the join point in a WangGeItemClickListenerAjcClosure1. It then hands
 * that closure to AspectListener, which runs it around the click. The closure calls
 * onClick_aroundBody0, which holds the click logic. ajc$tjp_0 is set once in the static
 * initializer, before any click can occur.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.bean.WangGeBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class WangGeItemClickListener implements View.OnClickListener {
    /**
     * Static description of the onClick join point; it is created once in ajc$preClinit and reused
     * for every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    final WangGeAdapter adapter;
    final BaseViewHolder baseViewHolder;

    static {
        ajc$preClinit();
    }

    WangGeItemClickListener(WangGeAdapter adapter, BaseViewHolder baseViewHolder) {
        this.adapter = adapter;
        this.baseViewHolder = baseViewHolder;
    }

    // Opens the next level for the clicked row; codes longer than 12 characters have no further level.
    static final void onClick_aroundBody0(WangGeItemClickListener listener, View view, JoinPoint joinPoint) {
        // Row 0, the shaded row with the explanation layout, never navigates.
        if (listener.baseViewHolder.getLayoutPosition() != 0) {
            if (((WangGeBean.DataMyMessageBean) listener.adapter.dataList.get(listener.baseViewHolder.getLayoutPosition())).getClimecode().length() <= 12) {
                Intent intent = new Intent(listener.adapter.activity, LingdaoWanggeActivity.class);
                // The new screen receives this row's code and requests the level below it.
                intent.putExtra("code", ((WangGeBean.DataMyMessageBean) listener.adapter.dataList.get(listener.baseViewHolder.getLayoutPosition())).getClimecode());
                listener.adapter.activity.startActivity(intent);
            }
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("LingdaoWanggeActivity.java", WangGeItemClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.ZZModule.lingdaoModule.LingdaoWanggeActivity$2$1", "android.view.View", "v", "", "void"), 153);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            // The click body runs only through the closure, so whether it runs depends on
            // AspectListener invoking it.
            AspectListener.aspectOf().onClickListener(new WangGeItemClickListenerAjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // Any throwable from the aspect or the body passes through rethrow unwrapped,
            // including checked ones.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
