/*
 * Row tap handler for a district and town list whose selections live on the adapter's activity.
 * onClick hands AspectListener a closure of {this, view, join point}. onClick_aroundBody0 branches
 * on the row code's length: 6 for a district and 9 for a town. Both branches also clear
 * SELStreetCode, so a street picked earlier never outlives a new district or town choice.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.dialog.ShiBeen;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class XianDistrictItemClickListener implements View.OnClickListener {

/**
 * The adapter supplies the activity whose fields and tabs each click writes. dataBean is the one
 * row this listener was made for.
 */
final DistrictItemAdapter adapter;
final ShiBeen.DataBean dataBean;
XianDistrictItemClickListener(DistrictItemAdapter adapter, ShiBeen.DataBean dataBean) {
    this.adapter = adapter;
    this.dataBean = dataBean;
}

// 点击先交给 AspectListener 切面处理，再执行 onClick_aroundBody0
@Override
public void onClick(View view) {
    try {
        JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, view);
        AspectListener listener = AspectListener.aspectOf();
        Object[] state = {this, view, joinPoint};
        listener.onClickListener(new DistrictItemClickClosure(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
        throw rethrow(throwable);
    }
}


    static final void onClick_aroundBody0(XianDistrictItemClickListener districtItemClickListener, View view, JoinPoint joinPoint) {
        // District: the town and street picks are cleared first. The district then becomes both
        // the selected and the intent code, and initDistrict loads its towns. Tab 1 is reset to
        // defaultTowns before the district name goes on tab 0 and tab 1 is selected.
        if (districtItemClickListener.dataBean.getClimecode().length() == 6) {
            districtItemClickListener.adapter.activity.SELTownsCode = null;
            districtItemClickListener.adapter.activity.SELStreetCode = null;

            districtItemClickListener.adapter.activity.SELDistrictCode = districtItemClickListener.dataBean.getClimecode();
            districtItemClickListener.adapter.activity.SELIntentCode = districtItemClickListener.dataBean.getClimecode();

            districtItemClickListener.adapter.activity.initDistrict(districtItemClickListener.adapter.activity.SELDistrictCode);
            districtItemClickListener.adapter.activity.mTabLayout.getTabAt(1).setText(districtItemClickListener.adapter.activity.defaultTowns);

            districtItemClickListener.adapter.activity.SELToCode = districtItemClickListener.dataBean.getClimecode();
            districtItemClickListener.adapter.activity.SELToName = districtItemClickListener.dataBean.getClimename();
            districtItemClickListener.adapter.activity.mTabLayout.getTabAt(0).setText(districtItemClickListener.dataBean.getClimename());
            districtItemClickListener.adapter.activity.mTabLayout.getTabAt(1).select();
        } else if (districtItemClickListener.dataBean.getClimecode().length() == 9) {
            districtItemClickListener.adapter.activity.SELStreetCode = null;

            districtItemClickListener.adapter.activity.SELTownsCode = districtItemClickListener.dataBean.getClimecode();
            districtItemClickListener.adapter.activity.SELIntentCode = districtItemClickListener.dataBean.getClimecode();

            districtItemClickListener.adapter.activity.SELToCode = districtItemClickListener.dataBean.getClimecode();
            districtItemClickListener.adapter.activity.SELToName = districtItemClickListener.dataBean.getClimename();
            districtItemClickListener.adapter.activity.mTabLayout.getTabAt(1).setText(districtItemClickListener.dataBean.getClimename());
        }
    }

    /**
     * Rethrows the throwable unchanged. The cast is erased, so checked throwables escape without
     * wrapping or a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * This initializer leaves the field null, and the later static block then sets it.
     */
    private static JoinPoint.StaticPart clickPoint = null;

    //初始化织入的连接点信息
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("XianAddressChooseActivity.java", XianDistrictItemClickListener.class);
        clickPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils.XianAddressChooseActivity$3$1", "android.view.View", "v", "", "void"), 225);

    }

}
