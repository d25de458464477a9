/*
 * Row tap handler for a four-level province, city, district and town picker, with one TabLayout
 * tab per level (tabs 0 to 3). onClick hands AspectListener a closure of {this, v, join point}.
 * onClickBody branches on the row code's length (2, 4, 6 or 9) and writes the choice into the
 * adapter's activity fields. It then reloads the next level through initDistrict and moves to the
 * next tab.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.dialog.ShiBeen;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class Xiang2ItemClickListener implements View.OnClickListener {
    /**
     * This is declared above the static block, so its null runs first and ajc$preClinit's value
     * then stands. Moving the block above this line would reset the field to null.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    /**
     * Describes an execution of a public void onClick(View v). This static part backs the join
     * point made on each click.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("XiangAddressChooseActivity2.java", Xiang2ItemClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils.XiangAddressChooseActivity2$2$1", "android.view.View", "v", "", "void"), 156);
    }

    static {
        ajc$preClinit();
    }

    final Xiang2AddressAdapter adapter;


    final ShiBeen.DataBean dataBean;

    Xiang2ItemClickListener(Xiang2AddressAdapter addressAdapter, ShiBeen.DataBean dataBean) {
        this.adapter = addressAdapter;
        this.dataBean = dataBean;

    }

    // The click is routed through the AspectListener aspect, which decides whether to run onClickBody.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            AspectListener aspectListener = AspectListener.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = new ItemClickListenerAjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648);
            aspectListener.onClickListener(proceedingJoinPoint);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickBody(Xiang2ItemClickListener itemClickListener, View v, JoinPoint joinPoint) {

        //如果是省
        if (itemClickListener.dataBean.getClimecode().length() == 2) {
            itemClickListener.adapter.activity.SELProvinceCode = itemClickListener.dataBean.getClimecode();
            itemClickListener.adapter.activity.initDistrict(itemClickListener.adapter.activity.SELProvinceCode);
            // A new StringBuffer drops any text built for earlier picks. The chained assignment
            // below evaluates right to left and sets the city, district and town codes all to
            // null. This branch, unlike the others, does not touch SELIntentCode.
            itemClickListener.adapter.activity.stringBuffer = new StringBuffer();
            itemClickListener.adapter.activity.SELCityCode = itemClickListener.adapter.activity.SELDistrictCode = itemClickListener.adapter.activity.SELTownsCode = null;
            // The lower tabs go back to their placeholder labels before tab 0 shows the province
            // name and tab 1 is selected.
            itemClickListener.adapter.activity.mTabLayout.getTabAt(1).setText("城市");
            itemClickListener.adapter.activity.mTabLayout.getTabAt(2).setText("县区");
            itemClickListener.adapter.activity.mTabLayout.getTabAt(3).setText("乡镇街办");
            itemClickListener.adapter.activity.mTabLayout.getTabAt(0).setText(itemClickListener.dataBean.getClimename());
            itemClickListener.adapter.activity.mTabLayout.getTabAt(1).select();
        } else if (itemClickListener.dataBean.getClimecode().length() == 4) {
            itemClickListener.adapter.activity.SELDistrictCode = itemClickListener.adapter.activity.SELTownsCode = null;
            itemClickListener.adapter.activity.SELCityCode = itemClickListener.dataBean.getClimecode();
            itemClickListener.adapter.activity.SELIntentCode = itemClickListener.dataBean.getClimecode();
            itemClickListener.adapter.activity.initDistrict(itemClickListener.adapter.activity.SELCityCode);
            itemClickListener.adapter.activity.mTabLayout.getTabAt(1).setText(itemClickListener.dataBean.getClimename());
            itemClickListener.adapter.activity.mTabLayout.getTabAt(2).select();
        } else if (itemClickListener.dataBean.getClimecode().length() == 6) {
            itemClickListener.adapter.activity.SELTownsCode = null;
            itemClickListener.adapter.activity.SELDistrictCode = itemClickListener.dataBean.getClimecode();
            itemClickListener.adapter.activity.SELIntentCode = itemClickListener.dataBean.getClimecode();
            itemClickListener.adapter.activity.initDistrict(itemClickListener.adapter.activity.SELDistrictCode);
            itemClickListener.adapter.activity.mTabLayout.getTabAt(2).setText(itemClickListener.dataBean.getClimename());
            itemClickListener.adapter.activity.mTabLayout.getTabAt(3).select();
        } else if (itemClickListener.dataBean.getClimecode().length() == 9) {
            itemClickListener.adapter.activity.SELTownsCode = itemClickListener.dataBean.getClimecode();
            itemClickListener.adapter.activity.SELIntentCode = itemClickListener.dataBean.getClimecode();
            itemClickListener.adapter.activity.mTabLayout.getTabAt(3).setText(itemClickListener.dataBean.getClimename());
        }

    }

    // Rethrows any throwable from the aspect without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
