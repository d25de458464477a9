/*
 * Handles a tap on one row of a city, district and town list. onClick wraps itself, the view and a
 * join point in a closure and hands it to AspectListener. onClickAroundBody holds the selection
 * logic and branches on the length of the row's code. It writes the choice into the adapter's
 * activity fields, reloads the next level with initDistrict, and relabels or selects TabLayout
 * tabs.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.dialog.ShiBeen;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class Shi2DistrictItemClickListener implements View.OnClickListener {
    final DistrictAddressAdapter adapter;
    final ShiBeen.DataBean dataBean;

    Shi2DistrictItemClickListener(DistrictAddressAdapter adapter, ShiBeen.DataBean data) {
        this.adapter = adapter;
        this.dataBean = data;
    }

    @Override
    public void onClick(View v) {
        try {
            // The body is not called here. The closure gets {this, v, join point} in that order,
            // and anything AspectListener throws leaves through rethrow without being wrapped.
            AspectListener.aspectOf().onClickListener(new DistrictItemClickListenerAjcClosure1(new Object[] { this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The cast to T is erased, so the throwable is thrown as it is, whether checked or not. The
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Code length tells the level: 4 = city, 6 = district, 9 = town
    static final void onClickAroundBody(Shi2DistrictItemClickListener ajc$this, View v, JoinPoint joinPoint) {

        // City: the district and town picks and their tab labels go back to placeholders before
        // the new city's list loads, so a town chosen under the old city cannot remain. Tab 0 then
        // shows the city name and tab 1 is selected.
        if (ajc$this.dataBean.getClimecode().length() == 4) {
            ajc$this.adapter.activity.SELDistrictCode = null;
            ajc$this.adapter.activity.SELTownsCode = null;
            ajc$this.adapter.activity.defaultDistrict = "县区";
            ajc$this.adapter.activity.defaultTowns = "乡镇街办";

            ajc$this.adapter.activity.SELCityCode = ajc$this.dataBean.getClimecode();
            ajc$this.adapter.activity.SELIntentCode = ajc$this.dataBean.getClimecode();
            ajc$this.adapter.activity.initDistrict(ajc$this.adapter.activity.SELCityCode);
            ajc$this.adapter.activity.mTabLayout.getTabAt(1).setText(ajc$this.adapter.activity.defaultDistrict);
            ajc$this.adapter.activity.mTabLayout.getTabAt(2).setText(ajc$this.adapter.activity.defaultTowns);
            ajc$this.adapter.activity.mTabLayout.getTabAt(0).setText(ajc$this.dataBean.getClimename());
            ajc$this.adapter.activity.SELToCode = ajc$this.dataBean.getClimecode();
            ajc$this.adapter.activity.SELToName = ajc$this.dataBean.getClimename();
            ajc$this.adapter.activity.mTabLayout.getTabAt(1).select();
        } else if (ajc$this.dataBean.getClimecode().length() == 6) {
            ajc$this.adapter.activity.SELTownsCode = null;
            ajc$this.adapter.activity.SELDistrictCode = ajc$this.dataBean.getClimecode();
            ajc$this.adapter.activity.SELIntentCode = ajc$this.dataBean.getClimecode();
            ajc$this.adapter.activity.initDistrict(ajc$this.adapter.activity.SELDistrictCode);
            ajc$this.adapter.activity.defaultTowns = "乡镇街办";
            ajc$this.adapter.activity.mTabLayout.getTabAt(2).setText(ajc$this.adapter.activity.defaultTowns);

            ajc$this.adapter.activity.SELToCode = ajc$this.dataBean.getClimecode();
            ajc$this.adapter.activity.SELToName = ajc$this.dataBean.getClimename();
            ajc$this.adapter.activity.mTabLayout.getTabAt(1).setText(ajc$this.dataBean.getClimename());
            ajc$this.adapter.activity.mTabLayout.getTabAt(2).select();
        } else if (ajc$this.dataBean.getClimecode().length() == 9) {
            ajc$this.adapter.activity.SELTownsCode = ajc$this.dataBean.getClimecode();
            ajc$this.adapter.activity.SELIntentCode = ajc$this.dataBean.getClimecode();
            ajc$this.adapter.activity.SELToCode = ajc$this.dataBean.getClimecode();
            ajc$this.adapter.activity.SELToName = ajc$this.dataBean.getClimename();
            ajc$this.adapter.activity.mTabLayout.getTabAt(2).setText(ajc$this.dataBean.getClimename());
        }
    }

    /**
     * This is declared before the static block, so its null is assigned first and the block's
     * value then stands. Placing the block above this line would reset the field to null.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static { ajc$preClinitDistrictItemClickListener();
    }

    private static void ajc$preClinitDistrictItemClickListener() { Factory factory = new Factory("ShiAddressChooseActivity2.java", Shi2DistrictItemClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1","onClick","com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils.ShiAddressChooseActivity2$3$1","android.view.View","v","","void"),226); } }
