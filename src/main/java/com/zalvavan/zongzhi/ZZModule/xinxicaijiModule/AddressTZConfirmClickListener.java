/*
 * Handles the confirm button of AddressTZActivity. When a province has been chosen, it assembles
 * the chosen region names from the tab titles, posts them with SELIntentCode as a HuJiEvent and
 * closes the activity; otherwise it shows a toast. The click passes through AspectListener's
 * around advice via AddressTZConfirmClickClosure, which calls onClickBody with the listener, view
 * and join point in the order onClick packs them.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.HuJiEvent;
import com.zalvavan.zongzhi.common.util.ToastUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

class AddressTZConfirmClickListener implements View.OnClickListener
{
    /**
     * Assigned null here and then set by the static block below; the block must stay after this
     * declaration because static initializers run in order.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    final AddressTZActivity activity;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("AddressTZActivity.java", AddressTZConfirmClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.AddressTZConfirmClickListener", "android.view.View", "v", "",
                        "void"), 73);
    }

    AddressTZConfirmClickListener(final AddressTZActivity activity) { this.activity = activity;}

    /*
     * 点击交由 AspectListener 切面处理，再执行 onClickBody
     */
    @Override
    public void onClick(final View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            AspectListener listener = AspectListener.aspectOf();
            Object[] state = {this, v, joinPoint};
            listener.onClickListener(new AddressTZConfirmClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

        /**
         * 拼接已选的地区名称并发送户籍事件
         * @param view
         */
        static final void onClickBody(AddressTZConfirmClickListener object, final View view,JoinPoint joinPoint) {

            // Without SELProvinceCode nothing is appended or posted and the activity stays open.
            if (object.activity.SELProvinceCode != null){
                // A tab still showing its placeholder title was never picked and is skipped.
                // Example: tabs 0 and 1 showing names P and C, with tabs 2 to 4 on their
                // placeholders, give P followed directly by C, with no separator.
                if (!object.activity.mTabLayout.getTabAt(0).getText().equals("省份")){
                    // Names are appended to the activity's existing stringBuffer, so whatever it
                    // already holds leads the posted text.
                    object.activity.stringBuffer.append(object.activity.mTabLayout.getTabAt(0).getText().toString());
                }
                if (!object.activity.mTabLayout.getTabAt(1).getText().equals("城市")){
                    object.activity.stringBuffer.append(object.activity.mTabLayout.getTabAt(1).getText().toString());
                }
                if (!object.activity.mTabLayout.getTabAt(2).getText().equals("县区")){
                    object.activity.stringBuffer.append(object.activity.mTabLayout.getTabAt(2).getText().toString());
                }
                if (!object.activity.mTabLayout.getTabAt(3).getText().equals("乡镇街办")){
                    object.activity.stringBuffer.append(object.activity.mTabLayout.getTabAt(3).getText().toString());
                }
                if (!object.activity.mTabLayout.getTabAt(4).getText().equals("村社区")){
                    object.activity.stringBuffer.append(object.activity.mTabLayout.getTabAt(4).getText().toString());
                }
                EventBus.getDefault().post(new HuJiEvent(object.activity.stringBuffer.toString(), object.activity.SELIntentCode));
                object.activity.finish();
            } else {
                ToastUtils.showShortToast("请选择籍贯");
            }
        }

}
