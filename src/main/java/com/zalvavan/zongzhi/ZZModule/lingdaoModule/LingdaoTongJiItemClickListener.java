/*
 * Handles a tap on a statistics grid cell. onClick packs the call into an AspectJ join point and
 * closure for AspectListener, and onClickBody does the work: it opens a filtered copy of
 * LingdaoTongJiActivity for the tapped event type. The listener keeps references to the activity,
 * the adapter's list and the cell's holder, so the item is resolved at tap time.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.bean.TongJiBean;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

class LingdaoTongJiItemClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by every instance; each click makes its own
     * join point from it.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final LingdaoTongJiActivity activity;
    final List data;
    final BaseViewHolder baseViewHolder;

    LingdaoTongJiItemClickListener(LingdaoTongJiActivity activity, List data, BaseViewHolder baseViewHolder) {
        this.activity = activity;
        this.data = data;
        this.baseViewHolder = baseViewHolder;
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("LingdaoTongJiActivity.java", LingdaoTongJiItemClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.ZZModule.lingdaoModule.LingdaoTongJiActivity$4$1", "android.view.View", "v", "", "void"), 275);
    }

    // Routes the click through AspectListener, which runs onClickBody via the closure
    @Override
    public void onClick(View view) {
        // Any throwable, checked or not, is passed on unchanged through rethrow.
        try {
            // Both this and target are the listener, and the view is the only argument.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            AspectListener.aspectOf().onClickListener(new LingdaoTongJiItemClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

    }

    /**
     * Ignores taps that NoFastClickUtils reports as too quick. Only an item whose code has exactly
     * two characters drills down: that code is written into the activity's shijlx, and a new
     * screen starts with the current region code, region label, display dates and request dates,
     * so the child loads the same region and range filtered to that type.
     */
    static final void onClickBody(LingdaoTongJiItemClickListener lingdaoTongJiItemClickListener, View view, JoinPoint joinPoint) {
        if (!NoFastClickUtils.isFastClick()) {
            if (((TongJiBean.DataMyMessageBean) (lingdaoTongJiItemClickListener.data.get(lingdaoTongJiItemClickListener.baseViewHolder.getLayoutPosition()))).getCode().length() == 2){
                lingdaoTongJiItemClickListener.activity.shijlx = ((TongJiBean.DataMyMessageBean) lingdaoTongJiItemClickListener.data.get(lingdaoTongJiItemClickListener.baseViewHolder.getLayoutPosition())).getCode();
                Intent intent = new Intent(lingdaoTongJiItemClickListener.activity, LingdaoTongJiActivity.class);
                intent.putExtra("shijlx", lingdaoTongJiItemClickListener.activity.shijlx);
                intent.putExtra("code", lingdaoTongJiItemClickListener.activity.code);
                intent.putExtra("name",  lingdaoTongJiItemClickListener.activity.sheng.getText().toString());
                intent.putExtra("todaySt",  lingdaoTongJiItemClickListener.activity.todaySt);
                intent.putExtra("beforSt",  lingdaoTongJiItemClickListener.activity.beforSt);
                intent.putExtra("mStartdate", lingdaoTongJiItemClickListener.activity.mStartdate);
                intent.putExtra("mEnddate", lingdaoTongJiItemClickListener.activity.mEnddate);
                lingdaoTongJiItemClickListener.activity.startActivity(intent);
            }
        }
    }


    /**
     * Casts to an erased type parameter, so any Throwable, checked ones included, is thrown
     * without wrapping; the RuntimeException return type only lets callers write throw
     * rethrow(...), and the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
