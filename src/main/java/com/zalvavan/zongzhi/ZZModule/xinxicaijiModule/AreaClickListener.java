/*
 * Handles a tap on a region row. onClick wraps the real work in an AspectJ join point and an
 * AreaClickClosure and hands both to AspectListener.onClickListener; the selection logic in
 * onClickBody runs when that aspect proceeds. onClickBody picks the level from the length of the
 * row's climecode and records it in the activity's SEL fields, nulling every deeper field. It then
 * resets the deeper tab titles and puts the region's name on its own tab. For every level except
 * the last, it also loads the children and selects the next tab.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.dialog.ShiBeen;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AreaClickListener implements View.OnClickListener{

    /**
     * Built once in the static initializer and shared by every instance; it describes the onClick
     * execution for each JoinPoint created in onClick.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    final AreaAdapter adapter;
    final ShiBeen.DataBean dataBean;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("AddressTZActivity.java", AreaClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.AreaClickListener", "android.view.View", "v", "",
                        "void"), 171);
    }

    AreaClickListener(final AreaAdapter adapter,final ShiBeen.DataBean dataBean) {
        this.adapter = adapter;
        this.dataBean = dataBean;
    }

    // 点击交由 AspectListener 切面处理，再执行 onClickBody
    @Override
    public void onClick(View v) {
        try {
            // The join point records this listener as both this and target, with v as its only
            // argument.
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            AspectListener listener = AspectListener.aspectOf();
            // The order here fixes the indices that AreaClickClosure.run reads.
            Object[] state = {this, v, joinPoint};
            listener.onClickListener(new AreaClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Lets any Throwable from the aspect, checked or not, leave onClick as itself rather
            // than wrapped.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void onClickBody(AreaClickListener object, View view,JoinPoint joinPoint) {
        // Levels by code length: 2 is province, 4 city, 6 district, 9 township, 12 village; any
        // other length changes nothing, and getClimecode must not return null. Example: a row with
        // a 6-character code sets SELDistrictCode, nulls SELTownsCode and SELStreetCode, loads its
        // townships and selects tab 3.
        if (object.dataBean.getClimecode().length() == 2) {
            object.adapter.activity.SELProvinceCode = object.dataBean.getClimecode();
            // The load starts before tab 1 is selected; if tab 1 was not already selected,
            // select() below also fires onTabSelected, which requests the same province's cities
            // again.
            object.adapter.activity.initDistrict(object.adapter.activity.SELProvinceCode);

            // Only the province branch replaces stringBuffer.
            object.adapter.activity.stringBuffer = new StringBuffer();

            object.adapter.activity.SELCityCode = null;
            object.adapter.activity.SELDistrictCode = null;
            object.adapter.activity.SELTownsCode = null;
            object.adapter.activity.SELStreetCode = null;

            object.adapter.activity.SELIntentCode = object.dataBean.getClimecode();
            object.adapter.activity.mTabLayout.getTabAt(1).setText("城市");
            object.adapter.activity.mTabLayout.getTabAt(2).setText("县区");
            object.adapter.activity.mTabLayout.getTabAt(3).setText("乡镇街办");
            object.adapter.activity.mTabLayout.getTabAt(4).setText("村社区");
            // Tab 0 takes the chosen name while tabs 1 to 4 return to their default titles,
            // matching the deeper codes nulled above.
            object.adapter.activity.mTabLayout.getTabAt(0).setText(object.dataBean.getClimename());
            object.adapter.activity.mTabLayout.getTabAt(1).select();

        } else if (object.dataBean.getClimecode().length() == 4) {
            object.adapter.activity.SELDistrictCode = null;
            object.adapter.activity.SELTownsCode = null;
            object.adapter.activity.SELStreetCode = null;

            object.adapter.activity.SELCityCode = object.dataBean.getClimecode();
            object.adapter.activity.SELIntentCode = object.dataBean.getClimecode();
            object.adapter.activity.initDistrict(object.adapter.activity.SELCityCode);
            object.adapter.activity.mTabLayout.getTabAt(2).setText("县区");
            object.adapter.activity.mTabLayout.getTabAt(3).setText("乡镇街办");
            object.adapter.activity.mTabLayout.getTabAt(4).setText("村社区");
            object.adapter.activity.mTabLayout.getTabAt(1).setText(object.dataBean.getClimename());
            object.adapter.activity.mTabLayout.getTabAt(2).select();

        } else if (object.dataBean.getClimecode().length() == 6) {
            object.adapter.activity.SELTownsCode = null;
            object.adapter.activity.SELStreetCode = null;

            object.adapter.activity.SELDistrictCode = object.dataBean.getClimecode();
            object.adapter.activity.SELIntentCode = object.dataBean.getClimecode();
            object.adapter.activity.initDistrict(object.adapter.activity.SELDistrictCode);
            object.adapter.activity.mTabLayout.getTabAt(3).setText("乡镇街办");
            object.adapter.activity.mTabLayout.getTabAt(4).setText("村社区");
            object.adapter.activity.mTabLayout.getTabAt(2).setText(object.dataBean.getClimename());
            object.adapter.activity.mTabLayout.getTabAt(3).select();
        } else if (object.dataBean.getClimecode().length() == 9) {
            object.adapter.activity.SELStreetCode = null;

            object.adapter.activity.SELTownsCode = object.dataBean.getClimecode();
            object.adapter.activity.SELIntentCode = object.dataBean.getClimecode();
            object.adapter.activity.initDistrict(object.adapter.activity.SELTownsCode);
            object.adapter.activity.mTabLayout.getTabAt(4).setText("村社区");
            object.adapter.activity.mTabLayout.getTabAt(3).setText(object.dataBean.getClimename());
            object.adapter.activity.mTabLayout.getTabAt(4).select();

        } else if (object.dataBean.getClimecode().length() == 12) {
            object.adapter.activity.SELStreetCode = object.dataBean.getClimecode();
            object.adapter.activity.SELIntentCode = object.dataBean.getClimecode();
            object.adapter.activity.mTabLayout.getTabAt(4).setText(object.dataBean.getClimename());
        }
    }
}
