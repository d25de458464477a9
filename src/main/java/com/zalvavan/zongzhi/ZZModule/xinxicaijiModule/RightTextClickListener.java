/*
 * Handles the confirm button in the toolbar of AddChooseLevel3Activity. onClick passes a closure
 * to the aspect, just as the row listener does. onClickBody checks that a province is chosen and
 * that the intent code has at least six characters. It then joins the tab labels into one address
 * string, posts it with the code on the default EventBus and closes the activity.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.AnZhiDiEvent;
import com.zalvavan.zongzhi.common.util.ToastUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

class RightTextClickListener implements View.OnClickListener {

    /**
     * Built once in the static block and shared by all instances; it describes onClick(View) for
     * the join point created on each click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final AddChooseLevel3Activity activity;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("AddChooseLevel3Activity.java", RightTextClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.RightTextClickListener", "android.view.View", "v",
                        "", "void"), 70);
    }

    RightTextClickListener(final AddChooseLevel3Activity activity) {
        this.activity = activity;
    }

    static final void onClickBody(RightTextClickListener listener, View view, JoinPoint joinPoint) {
        AddChooseLevel3Activity activity = listener.activity;

        // With no province, a toast appears. With a province but a null intent code, because no
        // city was picked, neither branch posts anything or shows a toast.
        if (activity.SELProvinceCode != null) {
            // Both branches use the same six-character check and differ only in their toast text.
            if (activity.SELProvinceCode.equals("14")){  //当为山西省
                if (activity.SELIntentCode!=null){
                    // A four-character city code triggers the toast here; a six-character district
                    // code passes.
                    if (activity.SELIntentCode.length()<6){
                        ToastUtils.showShortToast("请选择至乡县区");
                    }else {
                        // Labels that still equal a placeholder are skipped. The rest are appended
                        // with no separator, so the province, city and district names run together
                        // as one string.
                        if (!activity.mTabLayout.getTabAt(0).getText().equals("省份")) {
                            activity.stringBuffer.append(activity.mTabLayout.getTabAt(0).getText().toString());
                        }
                        if (!activity.mTabLayout.getTabAt(1).getText().equals("城市")) {
                            activity.stringBuffer.append(activity.mTabLayout.getTabAt(1).getText().toString());
                        }
                        if (!activity.mTabLayout.getTabAt(2).getText().equals("县区")) {
                            activity.stringBuffer.append(activity.mTabLayout.getTabAt(2).getText().toString());
                        }
                        // The activity finishes right after posting, so the buffer is not appended
                        // to again.
                        EventBus.getDefault().post(new AnZhiDiEvent(activity.stringBuffer.toString(), activity.SELIntentCode));
                        activity.finish();
                    }
                }
            }else {
                if (activity.SELIntentCode!=null){
                    if (activity.SELIntentCode.length()<6){
                        ToastUtils.showShortToast("请选择至县区");
                    }else {
                        if (!activity.mTabLayout.getTabAt(0).getText().equals("省份")) {
                            activity.stringBuffer.append(activity.mTabLayout.getTabAt(0).getText().toString());
                        }
                        if (!activity.mTabLayout.getTabAt(1).getText().equals("城市")) {
                            activity.stringBuffer.append(activity.mTabLayout.getTabAt(1).getText().toString());
                        }
                        if (!activity.mTabLayout.getTabAt(2).getText().equals("县区")) {
                            activity.stringBuffer.append(activity.mTabLayout.getTabAt(2).getText().toString());
                        }
                        EventBus.getDefault().post(new AnZhiDiEvent(activity.stringBuffer.toString(), activity.SELIntentCode));
                        activity.finish();
                    }
                }
            }
        } else {
            ToastUtils.showShortToast("请选择籍贯");
        }
    }

    // The click is routed through the aspect, which decides whether onClickBody runs.
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            AspectListener aspectListener = AspectListener.aspectOf();
            Object[] state = {this, view, joinPoint};
            aspectListener.onClickListener(new RightTextClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked throwables from the aspect pass through unchanged by way of rethrow.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
