/*
 * Handles a click on one address row: the click goes through the AspectListener aspect, and the
 * work itself picks the level by the length of the row's climecode. Codes of 2, 4, 6, 9 and 12
 * characters are taken as successive levels; each stores the code in the activity's matching SEL
 * field, clears the finer ones and titles the level's tab with the chosen name. Except at 12, each
 * also passes the code to initDistrict and selects the next tab. The adapter and bean are fixed at
 * construction, so each row has its own listener. The static initialiser must set ajc$tjp_0 before
 * onClick builds a join point from it.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.dialog.ShiBeen;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class XiangAddressItemClickListener implements View.OnClickListener {
    /**
     * Describes the execution of onClick for the aspect; null until ajc$preClinit runs during
     * class initialisation.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final XiangAddressAdapter adapter;
    final ShiBeen.DataBean dataBean;

    static {
        ajc$preClinit();
    }

    XiangAddressItemClickListener(final XiangAddressAdapter adapter, final ShiBeen.DataBean dataBean) {
        this.adapter = adapter;
        this.dataBean = dataBean;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("XiangAddressChooseActivity.java", XiangAddressItemClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils.XiangAddressChooseActivity$2$1", "android.view.View", "v", "", "void"), 162);
    }

    // The click is handed to the AspectListener aspect, which runs onClick_aroundBody0 through the closure.
    @Override
    public void onClick(View v) {
        try {
            // A new join point is built per click from ajc$tjp_0, with this listener as both this
            // and target and v as the argument; the array packs listener, view and join point for
            // the closure.
            AspectListener.aspectOf().onClickListener(new AddressItemClickListenerAjcClosure(new Object[]{this, v, Factory.makeJP(ajc$tjp_0, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow never returns; writing throw keeps the method's flow complete while checked
            // throwables pass up undeclared.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchecked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Any other code length, e.g. 3 or 8 characters, matches no branch and the click changes
     * nothing; the length is read anew in each test.
     */
    static final void onClick_aroundBody0(XiangAddressItemClickListener addressItemClickListener, View view, JoinPoint joinPoint) {
        if (addressItemClickListener.dataBean.getClimecode().length() == 2) {
            addressItemClickListener.adapter.activity.SELProvinceCode = addressItemClickListener.dataBean.getClimecode();
            addressItemClickListener.adapter.activity.initDistrict(addressItemClickListener.adapter.activity.SELProvinceCode);
            // Picking a new top level discards the collected text in stringBuffer and all four
            // finer codes; SELIntentCode is left as it was at this level.
            addressItemClickListener.adapter.activity.stringBuffer = new StringBuffer();
            addressItemClickListener.adapter.activity.SELCityCode = null;
            addressItemClickListener.adapter.activity.SELDistrictCode = null;
            addressItemClickListener.adapter.activity.SELTownsCode = null;
            addressItemClickListener.adapter.activity.SELStreetCode = null;
            // Tabs 1 to 4 get back their default titles because they may still show names from an
            // earlier, deeper pick.
            addressItemClickListener.adapter.activity.mTabLayout.getTabAt(1).setText("城市");
            addressItemClickListener.adapter.activity.mTabLayout.getTabAt(2).setText("县区");
            addressItemClickListener.adapter.activity.mTabLayout.getTabAt(3).setText("乡镇街办");
            addressItemClickListener.adapter.activity.mTabLayout.getTabAt(4).setText("村社区");
            addressItemClickListener.adapter.activity.mTabLayout.getTabAt(0).setText(addressItemClickListener.dataBean.getClimename());
            addressItemClickListener.adapter.activity.mTabLayout.getTabAt(1).select();
        } else if (addressItemClickListener.dataBean.getClimecode().length() == 4) {
            // Only tab 1's title changes here; unlike the top level, the titles of tabs 2 to 4 are
            // not reset.
            addressItemClickListener.adapter.activity.SELDistrictCode = null;
            addressItemClickListener.adapter.activity.SELTownsCode = null;
            addressItemClickListener.adapter.activity.SELStreetCode = null;
            addressItemClickListener.adapter.activity.SELCityCode = addressItemClickListener.dataBean.getClimecode();
            addressItemClickListener.adapter.activity.SELIntentCode = addressItemClickListener.dataBean.getClimecode();
            addressItemClickListener.adapter.activity.initDistrict(addressItemClickListener.adapter.activity.SELCityCode);
            addressItemClickListener.adapter.activity.mTabLayout.getTabAt(1).setText(addressItemClickListener.dataBean.getClimename());
            addressItemClickListener.adapter.activity.mTabLayout.getTabAt(2).select();
        } else if (addressItemClickListener.dataBean.getClimecode().length() == 6) {
            addressItemClickListener.adapter.activity.SELTownsCode = null;
            addressItemClickListener.adapter.activity.SELStreetCode = null;
            addressItemClickListener.adapter.activity.SELDistrictCode = addressItemClickListener.dataBean.getClimecode();
            addressItemClickListener.adapter.activity.SELIntentCode = addressItemClickListener.dataBean.getClimecode();
            addressItemClickListener.adapter.activity.initDistrict(addressItemClickListener.adapter.activity.SELDistrictCode);
            addressItemClickListener.adapter.activity.mTabLayout.getTabAt(2).setText(addressItemClickListener.dataBean.getClimename());
            addressItemClickListener.adapter.activity.mTabLayout.getTabAt(3).select();
        } else if (addressItemClickListener.dataBean.getClimecode().length() == 9) {
            addressItemClickListener.adapter.activity.SELStreetCode = null;
            addressItemClickListener.adapter.activity.SELTownsCode = addressItemClickListener.dataBean.getClimecode();
            addressItemClickListener.adapter.activity.SELIntentCode = addressItemClickListener.dataBean.getClimecode();
            // Passes the bean's code, the same value just stored in SELTownsCode.
            addressItemClickListener.adapter.activity.initDistrict(addressItemClickListener.dataBean.getClimecode());
            addressItemClickListener.adapter.activity.mTabLayout.getTabAt(3).setText(addressItemClickListener.dataBean.getClimename());
            addressItemClickListener.adapter.activity.mTabLayout.getTabAt(4).select();
        } else if (addressItemClickListener.dataBean.getClimecode().length() == 12) {
            // Twelve characters is the deepest level: the code is stored and tab 4 titled, but
            // initDistrict is not called and no tab is selected.
            addressItemClickListener.adapter.activity.SELStreetCode = addressItemClickListener.dataBean.getClimecode();
            addressItemClickListener.adapter.activity.SELIntentCode = addressItemClickListener.dataBean.getClimecode();
            addressItemClickListener.adapter.activity.mTabLayout.getTabAt(4).setText(addressItemClickListener.dataBean.getClimename());
        }
    }
}
