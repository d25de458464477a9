/*
 * Handles a click on one row of the tree list. onClick builds a join point from ajc$tjp_0 and
 * hands AspectListener a SimpleTreeRowClickListenerAjcClosure1 holding this, the view and that
 * join point. When the closure runs, onClick_aroundBody0 notifies the adapter's listener and then
 * toggles the row.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.myapplication.adapter;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.qinshuiModule.ui.myapplication.view.Node;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Tree node click listener whose body runs through AspectListener's around advice.
 */
class SimpleTreeRowClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final SimpleTreeRecyclerAdapter adapter;
    final Node node;
    /**
     * Row index fixed when the listener was made; expandOrCollapse uses it to index the adapter's
     * shown list, so it must still match the row when clicked.
     */
    final int position;

    static {
        ajc$preClinit();
    }

    SimpleTreeRowClickListener(SimpleTreeRecyclerAdapter adapter, Node node, int position) {
        this.adapter = adapter;
        this.node = node;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            AspectListener aspectListener = AspectListener.aspectOf();
            Object[] args = new Object[]{this, v, joinPoint};
            aspectListener.onClickListener(new SimpleTreeRowClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static final void onClick_aroundBody0(SimpleTreeRowClickListener listener, View v, JoinPoint joinPoint) {
        // The listener is optional; the row still toggles without one.
        if (listener.adapter.onTreeNodeClickListener != null) {
            listener.adapter.onTreeNodeClickListener.onClick(listener.node, listener.position);
        }
        // Toggling comes after the callback, so the callback sees the node as it was before the
        // click; for a leaf, expandOrCollapse changes nothing.
        listener.adapter.expandOrCollapse(listener.position);
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SimpleTreeRecyclerAdapter.java", SimpleTreeRowClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.myapplication.adapter.SimpleTreeRecyclerAdapter$1", "android.view.View", "v", "", "void"), 46);
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
