/*
 * Row tap handler for a two-level district and town list whose selections live on the adapter's
 * activity. onClick passes a closure of {this, v, join point} to AspectListener.
 * handleDistrictClick holds the selection logic and branches on the row code's length: 6 for a
 * district and 9 for a town. It updates the activity's selected codes and its two tabs.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.dialog.ShiBeen;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class Xian2DistrictItemClickListener implements View.OnClickListener {
    final DistrictAdapter adapter;
    final ShiBeen.DataBean dataBean;

    Xian2DistrictItemClickListener(final DistrictAdapter adapter, final ShiBeen.DataBean dataBean) {
        this.adapter = adapter;
        this.dataBean = dataBean;
    }

    @Override
    public void onClick(View v) {
        try {
            AspectListener.aspectOf().onClickListener(new DistrictItemClickListenerClosure(
                    new Object[]{this, v, Factory.makeJP(joinPointStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleDistrictClick(Xian2DistrictItemClickListener item, View v, JoinPoint point) {
        // District: the old town is cleared and this district's towns load through initDistrict.
        // Tab 1 takes activity.defaultTowns, which this method never resets. Tab 0 then shows the
        // district name, and tab 1 is selected to show the list.
        if (item.dataBean.getClimecode().length() == 6) {
            item.adapter.activity.SELTownsCode = null;
            item.adapter.activity.SELDistrictCode = item.dataBean.getClimecode();
            item.adapter.activity.SELIntentCode = item.dataBean.getClimecode();

            item.adapter.activity.initDistrict(item.adapter.activity.SELDistrictCode);
            item.adapter.activity.mTabLayout.getTabAt(1).setText(item.adapter.activity.defaultTowns);

            item.adapter.activity.SELToCode = item.dataBean.getClimecode();
            item.adapter.activity.SELToName = item.dataBean.getClimename();

            item.adapter.activity.mTabLayout.getTabAt(0).setText(item.dataBean.getClimename());
            item.adapter.activity.mTabLayout.getTabAt(1).select();
        } else if (item.dataBean.getClimecode().length() == 9) {
            item.adapter.activity.SELTownsCode = item.dataBean.getClimecode();
            item.adapter.activity.SELIntentCode = item.dataBean.getClimecode();
            item.adapter.activity.SELToCode = item.dataBean.getClimecode();

            item.adapter.activity.SELToName = item.dataBean.getClimename();
            item.adapter.activity.mTabLayout.getTabAt(1).setText(item.dataBean.getClimename());
            item.adapter.activity.mTabLayout.getTabAt(1).select();
        }
    }

    // Rethrows a checked throwable from the aspect without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * This starts as null and is then filled by the static block, since static initializers run in
     * text order.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("XianAddressChooseActivity2.java", Xian2DistrictItemClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils.XianAddressChooseActivity2$3$1",
                "android.view.View", "v", "", "void"), 205);
    }
}
