package com.zalvavan.zongzhi.qinshuiModule.ui.myapplication.adapter;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.qinshuiModule.ui.myapplication.view.Node;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Tree node click listener whose body runs through AspectListener's around advice.
 */
class SimpleTreeRecyclerAdapter$1 implements View.OnClickListener {
    /**
     * Built once at class load in ajc$preClinit and reused for every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final SimpleTreeRecyclerAdapter adapter;
    final Node node;
    final int position;

    static {
        ajc$preClinit();
    }

    SimpleTreeRecyclerAdapter$1(SimpleTreeRecyclerAdapter simpleTreeRecyclerAdapter, Node node, int i) {
        this.adapter = simpleTreeRecyclerAdapter;
        this.node = node;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        try {
            // Each click goes through AspectListener's onClickListener advice. The body runs only
            // if that advice proceeds through the closure.
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
            AspectListener aspectListener = AspectListener.aspectOf();
            // The order must match what AjcClosure1.run reads.
            Object[] objArr = new Object[]{this, v, makeJP};
            aspectListener.onClickListener(new SimpleTreeRecyclerAdapter$1$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            // Any throwable from the advice or the body propagates unchanged, checked ones
            // included.
            throw rethrow(undeclared);
        }
    }

    static final void onClick_aroundBody0(SimpleTreeRecyclerAdapter$1 simpleTreeRecyclerAdapter$1, View v, JoinPoint joinPoint) {
        // The tree callback is optional. Expansion toggles whether or not one is set.
        if (simpleTreeRecyclerAdapter$1.adapter.onTreeNodeClickListener != null) {
            simpleTreeRecyclerAdapter$1.adapter.onTreeNodeClickListener.onClick(simpleTreeRecyclerAdapter$1.node, simpleTreeRecyclerAdapter$1.position);
        }
        simpleTreeRecyclerAdapter$1.adapter.expandOrCollapse(simpleTreeRecyclerAdapter$1.position);
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SimpleTreeRecyclerAdapter.java", SimpleTreeRecyclerAdapter$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.myapplication.adapter.SimpleTreeRecyclerAdapter$1", "android.view.View", "v", "", "void"), 46);
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
