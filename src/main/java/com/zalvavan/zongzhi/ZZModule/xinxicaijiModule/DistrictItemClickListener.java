/*
 * Handles a tap on one region row. onClick packs the listener, the view and a join point into a
 * DistrictItemClickClosure and passes it to the aspect. onClickBody does the real work: it picks
 * the level from the code's length, stores the code in the activity, clears the lower levels,
 * relabels the tabs and loads the next level.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.dialog.ShiBeen;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DistrictItemClickListener implements View.OnClickListener {

    /**
     * Built once when the class loads and shared by all instances; each click joins it with the
     * instance and the view in makeJP.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final DistrictItemAdapter adapter;
    final ShiBeen.DataBean dataBean;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("AddChooseLevel3Activity.java", DistrictItemClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.DistrictItemClickListener", "android.view.View", "v",
                        "", "void"), 198);
    }

    DistrictItemClickListener(final DistrictItemAdapter adapter, final ShiBeen.DataBean dataBean) {
        this.adapter = adapter;
        this.dataBean = dataBean;
    }

    static final void onClickBody(DistrictItemClickListener listener, View view, JoinPoint joinPoint) {
        DistrictItemAdapter adapter = listener.adapter;
        ShiBeen.DataBean dataBean = listener.dataBean;

        // A code of length 2 counts as a province, 4 as a city and 6 as a district; a code of any
        // other length changes nothing.
        if (dataBean.getClimecode().length() == 2) {  //省级
            adapter.activity.SELProvinceCode = dataBean.getClimecode();
            adapter.activity.initDistrict(adapter.activity.SELProvinceCode);
            // A new province makes the address text and every lower code invalid. The city and
            // district tabs go back to their placeholder labels, which the confirm button skips.
            adapter.activity.stringBuffer = new StringBuffer();
            adapter.activity.SELCityCode = null;
            adapter.activity.SELDistrictCode = null;
            adapter.activity.SELTownsCode = null;
            adapter.activity.SELStreetCode = null;
            adapter.activity.SELIntentCode = null;
            adapter.activity.mTabLayout.getTabAt(1).setText("城市");
            adapter.activity.mTabLayout.getTabAt(2).setText("县区");
            adapter.activity.mTabLayout.getTabAt(0).setText(dataBean.getClimename());
            adapter.activity.mTabLayout.getTabAt(1).select();
        } else if (dataBean.getClimecode().length() == 4) { //市级
            adapter.activity.SELDistrictCode = null;
            adapter.activity.SELTownsCode = null;
            adapter.activity.SELStreetCode = null;
            adapter.activity.SELCityCode = dataBean.getClimecode();
            // The city code is also stored as the intent code, but confirm still refuses it, since
            // four characters fail its six-character check.
            adapter.activity.SELIntentCode = dataBean.getClimecode();
            adapter.activity.initDistrict(adapter.activity.SELCityCode);
            adapter.activity.mTabLayout.getTabAt(2).setText("县区");
            adapter.activity.mTabLayout.getTabAt(1).setText(dataBean.getClimename());
            adapter.activity.mTabLayout.getTabAt(2).select();
        } else if (dataBean.getClimecode().length() == 6) { //区县级
            adapter.activity.SELTownsCode = null;
            adapter.activity.SELStreetCode = null;
            adapter.activity.SELDistrictCode = dataBean.getClimecode();
            adapter.activity.SELIntentCode = dataBean.getClimecode();
            // The district is the last level: no request is made, no tab is selected, and only the
            // label changes.
            adapter.activity.mTabLayout.getTabAt(2).setText(dataBean.getClimename());
        }
    }

    // The click is routed through the aspect, which decides whether onClickBody runs.
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            AspectListener aspectListener = AspectListener.aspectOf();
            Object[] state = {this, view, joinPoint};
            aspectListener.onClickListener(new DistrictItemClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets any Throwable from the aspect leave onClick as it is, with no throws
            // clause; the leading throw satisfies Java's flow checks.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
