/*
 * Moves ShengAddressChooseActivity's five-level picker down one level when a region row is tapped.
 * onClick hands the tap to AspectListener's around advice as an ItemClickListenerClosure, and
 * onClickBody runs when the advice proceeds. onClickBody chooses the level from the length of the
 * tapped climecode: 2, 4, 6, 9 or 12 characters, matching tabs 0 to 4. At every level it records
 * the code in that level's SEL field and in SELToCode and SELToName, which
 * ShengConfirmClickListener reads. It also resets every lower level to a null code and placeholder
 * title, so a confirm skips those levels.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.dialog.ShiBeen;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ShengItemClickListener implements View.OnClickListener {
    final ShengAddressAdapter adapter;
    final ShiBeen.DataBean dataBean;


    ShengItemClickListener(final ShengAddressAdapter adapter, final ShiBeen.DataBean dataBean) {
        this.adapter = adapter;
        this.dataBean = dataBean;
    }

    // Routes the click through AspectListener's around advice, which runs onClickBody
    @Override
    public void onClick(View v) {
        try {
            AspectListener aspectListener = AspectListener.aspectOf();
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            // linkClosureAndJoinPoint ties the closure to the join point so that, when the advice
            // proceeds, the closure's run method is invoked.
            ProceedingJoinPoint pjp = new ItemClickListenerClosure(new Object[]{this,v,joinPoint}).linkClosureAndJoinPoint(69648);
            aspectListener.onClickListener(pjp);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Lets a checked Throwable from the advice leave onClick unchanged. At the call site T is
     * inferred as RuntimeException, so the compiler requires no throws clause.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * This must stay above the static block. Static initializers run in textual order, so this "=
     * null" placed after the block would undo initJoinPoints.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ShengAddressChooseActivity.java", ShengItemClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils.ShengAddressChooseActivity$3$1", "android.view.View", "v", "", "void"), 283);
    }

    /**
     * Requires a non-null climecode and a tab layout with at least five tabs, because getTabAt
     * results are used without checks. A code of any other length matches no branch and changes
     * nothing.
     */
    static final  void onClickBody(ShengItemClickListener itemClickListener, View v, JoinPoint joinPoint){
        // Province: everything below is cleared. stringBuffer is replaced by an empty one; this is
        // the only place the address text restarts, so a later confirm builds it from scratch. The
        // four default names are reset to placeholders and written on tabs 1 to 4, tab 0 gets the
        // province name, and tab 1 is selected.
        if (itemClickListener.dataBean.getClimecode().length() == 2) {
            itemClickListener.adapter.activity.SELProvinceCode = itemClickListener.dataBean.getClimecode();
            itemClickListener.adapter.activity.initDistrict(itemClickListener.adapter.activity.SELProvinceCode);
            itemClickListener.adapter.activity.stringBuffer = new StringBuffer();
            itemClickListener.adapter.activity.SELCityCode = null;
            itemClickListener.adapter.activity.SELDistrictCode = null;
            itemClickListener.adapter.activity.SELTownsCode = null;
            itemClickListener.adapter.activity.SELStreetCode = null;
            itemClickListener.adapter.activity.defaultCity = "城市";
            itemClickListener.adapter.activity.defaultDistrict = "县区";
            itemClickListener.adapter.activity.defaultTowns = "乡镇街办";
            itemClickListener.adapter.activity.defaultStreet = "村社区";
            itemClickListener.adapter.activity.mTabLayout.getTabAt(1).setText(itemClickListener.adapter.activity.defaultCity);
            itemClickListener.adapter.activity.mTabLayout.getTabAt(2).setText(itemClickListener.adapter.activity.defaultDistrict);
            itemClickListener.adapter.activity.mTabLayout.getTabAt(3).setText(itemClickListener.adapter.activity.defaultTowns);
            itemClickListener.adapter.activity.mTabLayout.getTabAt(4).setText(itemClickListener.adapter.activity.defaultStreet);
            itemClickListener.adapter.activity.mTabLayout.getTabAt(0).setText(itemClickListener.dataBean.getClimename());


            // SELToCode and SELToName now name the province. Confirming at this point gives an
            // address holding only the province: tabs 1 to 4 show placeholders and are skipped.
            itemClickListener.adapter.activity.SELProvinceCode = itemClickListener.dataBean.getClimecode();
            itemClickListener.adapter.activity.SELToCode = itemClickListener.dataBean.getClimecode();
            itemClickListener.adapter.activity.SELToName = itemClickListener.dataBean.getClimename();
            itemClickListener.adapter.activity.mTabLayout.getTabAt(1).select();
        } else if (itemClickListener.dataBean.getClimecode().length() == 4) {
            itemClickListener.adapter.activity.SELDistrictCode = null;
            itemClickListener.adapter.activity.SELTownsCode = null;
            itemClickListener.adapter.activity.SELStreetCode = null;
            itemClickListener.adapter.activity.SELCityCode = itemClickListener.dataBean.getClimecode();
            itemClickListener.adapter.activity.SELIntentCode = itemClickListener.dataBean.getClimecode();
            itemClickListener.adapter.activity.initDistrict(itemClickListener.adapter.activity.SELCityCode);
            itemClickListener.adapter.activity.defaultDistrict = "县区";
            itemClickListener.adapter.activity.defaultTowns = "乡镇街办";
            itemClickListener.adapter.activity.defaultStreet = "村社区";
            itemClickListener.adapter.activity.mTabLayout.getTabAt(2).setText(itemClickListener.adapter.activity.defaultDistrict);
            itemClickListener.adapter.activity.mTabLayout.getTabAt(3).setText(itemClickListener.adapter.activity.defaultTowns);
            itemClickListener.adapter.activity.mTabLayout.getTabAt(4).setText(itemClickListener.adapter.activity.defaultStreet);
            itemClickListener.adapter.activity.mTabLayout.getTabAt(1).setText(itemClickListener.dataBean.getClimename());


            itemClickListener.adapter.activity.SELCityCode = itemClickListener.dataBean.getClimecode();
            itemClickListener.adapter.activity.SELToCode = itemClickListener.dataBean.getClimecode();
            itemClickListener.adapter.activity.SELToName = itemClickListener.dataBean.getClimename();
            itemClickListener.adapter.activity.mTabLayout.getTabAt(2).select();
        } else if (itemClickListener.dataBean.getClimecode().length() == 6) {
            itemClickListener.adapter.activity.SELTownsCode = null;
            itemClickListener.adapter.activity.SELStreetCode = null;
            itemClickListener.adapter.activity.SELDistrictCode = itemClickListener.dataBean.getClimecode();
            itemClickListener.adapter.activity.SELIntentCode = itemClickListener.dataBean.getClimecode();
            itemClickListener.adapter.activity.initDistrict(itemClickListener.adapter.activity.SELDistrictCode);
            itemClickListener.adapter.activity.defaultTowns = "乡镇街办";
            itemClickListener.adapter.activity.defaultStreet = "村社区";
            itemClickListener.adapter.activity.mTabLayout.getTabAt(3).setText(itemClickListener.adapter.activity.defaultTowns);
            itemClickListener.adapter.activity.mTabLayout.getTabAt(4).setText(itemClickListener.adapter.activity.defaultStreet);
            itemClickListener.adapter.activity.mTabLayout.getTabAt(2).setText(itemClickListener.dataBean.getClimename());

            itemClickListener.adapter.activity.SELDistrictCode = itemClickListener.dataBean.getClimecode();
            itemClickListener.adapter.activity.SELToCode = itemClickListener.dataBean.getClimecode();
            itemClickListener.adapter.activity.SELToName = itemClickListener.dataBean.getClimename();
            itemClickListener.adapter.activity.mTabLayout.getTabAt(3).select();
        } else if (itemClickListener.dataBean.getClimecode().length() == 9) {
            itemClickListener.adapter.activity.SELStreetCode = null;
            itemClickListener.adapter.activity.SELTownsCode = itemClickListener.dataBean.getClimecode();
            itemClickListener.adapter.activity.SELIntentCode = itemClickListener.dataBean.getClimecode();
            itemClickListener.adapter.activity.initDistrict(itemClickListener.adapter.activity.SELTownsCode);
            itemClickListener.adapter.activity.defaultStreet = "村社区";
            itemClickListener.adapter.activity.mTabLayout.getTabAt(4).setText(itemClickListener.adapter.activity.defaultStreet);
            itemClickListener.adapter.activity.mTabLayout.getTabAt(3).setText(itemClickListener.dataBean.getClimename());

            itemClickListener.adapter.activity.SELTownsCode = itemClickListener.dataBean.getClimecode();
            itemClickListener.adapter.activity.SELToCode = itemClickListener.dataBean.getClimecode();
            itemClickListener.adapter.activity.SELToName = itemClickListener.dataBean.getClimename();
            itemClickListener.adapter.activity.mTabLayout.getTabAt(4).select();
        } else if (itemClickListener.dataBean.getClimecode().length() == 12) {
            itemClickListener.adapter.activity.SELStreetCode = itemClickListener.dataBean.getClimecode();
            itemClickListener.adapter.activity.SELIntentCode = itemClickListener.dataBean.getClimecode();
            itemClickListener.adapter.activity.SELToCode = itemClickListener.dataBean.getClimecode();
            itemClickListener.adapter.activity.SELToName = itemClickListener.dataBean.getClimename();
            itemClickListener.adapter.activity.mTabLayout.getTabAt(4).setText(itemClickListener.dataBean.getClimename());
        }
    }
}
