/*
 * Reports the tapped entry and closes the choosing activity: the body posts a DangzhibuEvent with
 * the entry's getDangZZhMCh value, its id and the tag dangzhz, then finishes the activity reached
 * through adapter.callback. onClick routes the click through AspectListener's advice by packing
 * listener, view and join point for ChooseDYBranchClickListenerAjcClosure1, whose run calls
 * onClick_aroundBody0.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.DangzhibuBean;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.DangzhibuEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

class ChooseDYBranchClickListener implements View.OnClickListener {
    /**
     * The null initializer runs before the static block below fills it, since static initializers
     * run in source order.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final ChooseDYBranchAdapter adapter;
    final DangzhibuBean.DataMyMessageBean dataMyMessageBean;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ChooseDYActivity.java", ChooseDYBranchClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.ChooseDYActivity$2$1$1",
                        "android.view.View",
                        "v", "", "void"
                ), 152);
    }

    ChooseDYBranchClickListener(final ChooseDYBranchAdapter adapter, final DangzhibuBean.DataMyMessageBean dataMyMessageBean) {
        this.adapter = adapter;
        this.dataMyMessageBean = dataMyMessageBean;
    }

    static final void onClick_aroundBody0(ChooseDYBranchClickListener clickListener, View view, JoinPoint point) {
        // The event is posted before finish, so the selection goes out before the screen closes.
        EventBus.getDefault().post(new DangzhibuEvent(clickListener.dataMyMessageBean.getDangZZhMCh(), clickListener.dataMyMessageBean.getId(), "dangzhz"));
        clickListener.adapter.callback.activity.finish();
    }

    // The click body runs through AspectListener's around advice.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            AspectListener aspectListener = AspectListener.aspectOf();
            Object[] args = {this, v, point};
            aspectListener.onClickListener(new ChooseDYBranchClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            // rethrow lets any checked throwable from the advice escape unchanged; its T is
            // inferred as RuntimeException, so no throws clause is needed.
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
