/*
 * Handles taps on legend rows. onClick packs this listener, the view and a join point into an
 * OnClickAjcClosure and hands it to AspectListener.onClickListener, so onClickBody runs only when
 * that closure is invoked. onClickBody maps the tapped entry's data string to the activity's
 * current code and one level's code and name, then reloads the activity for that area.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule;

import android.view.View;

import com.github.mikephil.charting.data.PieEntry;
import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PieEntryClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by every click on every instance.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final PieEntry pieEntry;
    final PieEntryAdapter adapter;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("LingdaoMainActivity.java", PieEntryClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.zalvavan.zongzhi.ZZModule.lingdaoModule.LingdaoMainActivity$3$1", "android.view.View", "v", "",
                        "void"), 331);
    }

    PieEntryClickListener(PieEntryAdapter adapter, PieEntry pieEntry) {
        this.adapter = adapter;
        this.pieEntry = pieEntry;
    }

    /**
     * Only data strings shorter than 12 characters act. Lengths 3, 5 and 7 drop their first
     * character, so a 5-character value is stored as a 4-character shi code; lengths 4 and 6 are
     * stored as is. Other lengths under 12 still reload but leave the code and level fields
     * unchanged.
     */
    static void onClickBody(PieEntryClickListener listener, View view, JoinPoint point) {
        PieEntry pieEntry = listener.pieEntry;
        PieEntryAdapter adapter = listener.adapter;
        if (pieEntry.getData().toString().length() < 12) {
            if (pieEntry.getData().toString().length() == 3) {
                adapter.activity.code = pieEntry.getData().toString().substring(1);
                adapter.activity.shengcode = pieEntry.getData().toString().substring(1);
                adapter.activity.shengname = pieEntry.getLabel();
            } else if (pieEntry.getData().toString().length() == 4) {
                adapter.activity.code = pieEntry.getData().toString();
                adapter.activity.shicode = pieEntry.getData().toString();
                adapter.activity.shiname = pieEntry.getLabel();
            } else if (pieEntry.getData().toString().length() == 5) {
                adapter.activity.code = pieEntry.getData().toString().substring(1);
                adapter.activity.shicode = pieEntry.getData().toString().substring(1);
                adapter.activity.shiname = pieEntry.getLabel();
            } else if (pieEntry.getData().toString().length() == 6) {
                adapter.activity.code = pieEntry.getData().toString();
                adapter.activity.xiancode = pieEntry.getData().toString();
                adapter.activity.xianname = pieEntry.getLabel();
            } else if (pieEntry.getData().toString().length() == 7) {
                adapter.activity.code = pieEntry.getData().toString().substring(1);
                adapter.activity.xiancode = pieEntry.getData().toString().substring(1);
                adapter.activity.xianname = pieEntry.getLabel();
            }
            // The request uses the untrimmed data string, and the label becomes both the header
            // text and the next pie centre text.
            adapter.activity.initData(pieEntry.getData().toString());
            adapter.activity.sheng.setText(pieEntry.getLabel());
            adapter.activity.provice = pieEntry.getLabel();
        }


    }

    // 点击经由切面处理后再执行 onClickBody
    @Override
    public void onClick(View v) {
        try {
            // The join point records this listener as both this and target, with the clicked view
            // as its argument.
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            AspectListener listener = AspectListener.aspectOf();
            Object[] args = {this, v, point};
            listener.onClickListener(new OnClickAjcClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * T is inferred as an unchecked type at the call site, and erasure makes the cast a no-op, so
     * any Throwable, checked ones included, leaves onClick unchanged even though onClick cannot
     * declare checked exceptions. The throw rethrow(...) form lets Java see that onClick ends
     * there.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
