package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Listener for the filter dialog's OK button.
 */
class MssqListActivity$1$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final MssqListActivity$1 this$1;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MssqListActivity.java", MssqListActivity$1$2.class);
        // The join point description for onClick is built once when the class loads and reused for
        // every click.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.zalvavan.zongzhi.qinshuiModule.ui.activity.MssqListActivity$1$2", "android.view.View", "view", "",
                "void"), 106);
    }

    MssqListActivity$1$2(MssqListActivity$1 outer) {
        this.this$1 = outer;
    }

    // the click is handed to the aspect listener, which runs onClick_aroundBody0
    public void onClick(final View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            AspectListener listener = AspectListener.aspectOf();
            Object[] state = {this, view, joinPoint};
            listener.onClickListener(new MssqListActivity$1$2$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Closes the dialog, then reloads from page 1 so the list for the new hfzt replaces the
     * current one.
     */
    static final void onClick_aroundBody0(MssqListActivity$1$2 clickListener, View view, JoinPoint joinPoint) {
        clickListener.this$1.this$0.dialog.dismiss();
        clickListener.this$1.this$0.page = 1;
        clickListener.this$1.this$0.requestList();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
