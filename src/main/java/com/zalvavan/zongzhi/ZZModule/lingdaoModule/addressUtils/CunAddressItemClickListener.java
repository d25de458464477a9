/*
 * Moves the CunAddressChooseActivity picker down one level when a region row is tapped. onClick
 * passes the tap to AspectListener's around advice as a HandleClickClosure, built from this
 * listener, the view and a join point made from onClickStaticPart. handleClick runs when the
 * advice proceeds. It picks the level by the length of the tapped climecode (2, 4, 6, 9 or 12
 * characters), stores the code in the activity's SEL fields, clears the codes below it and updates
 * tabs 0 to 4.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.dialog.ShiBeen;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CunAddressItemClickListener implements View.OnClickListener {
    final CunAddressAdapter adapter;
    final ShiBeen.DataBean dataBean;

    CunAddressItemClickListener(final CunAddressAdapter adapter, final ShiBeen.DataBean dataBean) {
        this.adapter = adapter;
        this.dataBean = dataBean;
    }

    @Override
    public void onClick(View v) {
        try {
            AspectListener.aspectOf().onClickListener(new HandleClickClosure(new Object[]{this, v, Factory.makeJP(onClickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchecked, as thrown by the aspect advice
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Actual click handling, run by the aspect through HandleClickClosure
    static final void handleClick(CunAddressItemClickListener listener, View v, JoinPoint joinPoint) {
            // Province: the picker restarts here. All lower codes become null, stringBuffer is
            // replaced by an empty one, tabs 1 to 4 get their placeholder titles back, tab 0 shows
            // the province name, and tab 1 is selected. climecode must not be null, and the tab
            // layout needs five tabs, because getTabAt results are used without checks.
            if (listener.dataBean.getClimecode().length() == 2) {//省
                listener.adapter.activity.SELProvinceCode = listener.dataBean.getClimecode();
                listener.adapter.activity.initDistrict(listener.adapter.activity.SELProvinceCode);
                listener.adapter.activity.stringBuffer = new StringBuffer();
                listener.adapter.activity.SELCityCode=null;
                listener.adapter.activity.SELDistrictCode=null;
                listener.adapter.activity.SELTownsCode=null;
                listener.adapter.activity.SELStreetCode=null;
                listener.adapter.activity.mTabLayout.getTabAt(1).setText("城市");
                listener.adapter.activity.mTabLayout.getTabAt(2).setText("县区");
                listener.adapter.activity.mTabLayout.getTabAt(3).setText("乡镇街办");
                listener.adapter.activity.mTabLayout.getTabAt(4).setText("村社区");
                listener.adapter.activity.mTabLayout.getTabAt(0).setText(listener.dataBean.getClimename());
                listener.adapter.activity.mTabLayout.getTabAt(1).select();

            } else if (listener.dataBean.getClimecode().length() == 4) {//市
                listener.adapter.activity.SELDistrictCode=null;
                listener.adapter.activity.SELTownsCode=null;
                listener.adapter.activity.SELStreetCode=null;
                listener.adapter.activity.SELCityCode = listener.dataBean.getClimecode();
                listener.adapter.activity.SELIntentCode = listener.dataBean.getClimecode();
                listener.adapter.activity.initDistrict(listener.adapter.activity.SELCityCode);
                listener.adapter.activity.mTabLayout.getTabAt(1).setText(listener.dataBean.getClimename());
                listener.adapter.activity.mTabLayout.getTabAt(2).select();
            } else if (listener.dataBean.getClimecode().length() == 6) {//县城
                listener.adapter.activity.SELTownsCode=null;
                listener.adapter.activity.SELStreetCode=null;
                listener.adapter.activity.SELDistrictCode = listener.dataBean.getClimecode();
                listener.adapter.activity.SELIntentCode = listener.dataBean.getClimecode();
                listener.adapter.activity.initDistrict(listener.adapter.activity.SELDistrictCode);
                listener.adapter.activity.mTabLayout.getTabAt(2).setText(listener.dataBean.getClimename());
                listener.adapter.activity.mTabLayout.getTabAt(3).select();
            } else if (listener.dataBean.getClimecode().length() == 9) {//镇街
                listener.adapter.activity.SELStreetCode=null;
                listener.adapter.activity.SELTownsCode = listener.dataBean.getClimecode();
                listener.adapter.activity.SELIntentCode = listener.dataBean.getClimecode();
                listener.adapter.activity.initDistrict(listener.dataBean.getClimecode());
                listener.adapter.activity.mTabLayout.getTabAt(3).setText(listener.dataBean.getClimename());
                listener.adapter.activity.mTabLayout.getTabAt(4).select();

            } else if (listener.dataBean.getClimecode().length() == 12) {//社区村
                listener.adapter.activity.SELStreetCode = listener.dataBean.getClimecode();
                listener.adapter.activity.SELIntentCode = listener.dataBean.getClimecode();
                listener.adapter.activity.mTabLayout.getTabAt(4).setText(listener.dataBean.getClimename());
            }
    }
    /**
     * This must stay above the static block. Textual order means the block's assignment runs after
     * this "= null"; in the reverse order the field would be reset to null, and every join point
     * built in onClick would lack its static part.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    static {
        Factory factory = new Factory("CunAddressChooseActivity.java", CunAddressItemClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils.CunAddressChooseActivity$2$1", "android.view.View", "v", "", "void"), 162);
    }
}
