/*
 * Asks for confirmation when an overseas person's delete button is tapped. onClick hands a
 * JingwaiDeleteListenerClosure to the AspectListener advice. When it runs, onClickBody shows the
 * tip dialog with a JingwaiDeleteConfirm built on the spot from this listener's adapter and
 * holder.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.util.DialogUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class JingwaiDeleteListener implements View.OnClickListener {

    static {
        preClinit();
    }

    JingwaiDeleteListener(final JingwaiAdapter adapter, final BaseViewHolder baseViewHolder) {
        this.adapter = adapter;
        this.baseViewHolder = baseViewHolder;
    }

    private static void preClinit() {
        // Built once when the class loads and shared by every instance's onClick.
        Factory factory = new Factory("PeopleFragment.java", JingwaiDeleteListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection.PeopleFragment$3$1", "android.view.View", "v", "", "void"), 245);
    }

    static final void onClickBody(JingwaiDeleteListener listener, View view, JoinPoint point) {
        DialogUtil.getBasicDialog(listener.adapter.peopleFragment.getActivity(), null, listener.adapter.peopleFragment.getString(R.string.tips_str), "确定要删除此条数据吗", 0, new JingwaiDeleteConfirm(listener)).show();
    }

    /**
     * Exceptions from the advice or from the body reach the caller unchanged through rethrow.
     */
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
            AspectListener aspectListener = AspectListener.aspectOf();
            Object[] args = new Object[]{this, v, point};
            aspectListener.onClickListener((new JingwaiDeleteListenerClosure(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The erased cast lets checked exceptions pass without a throws clause; the declared return
     * value is never produced.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart onClickJoinPoint;
    final JingwaiAdapter adapter;
    final BaseViewHolder baseViewHolder;
}
