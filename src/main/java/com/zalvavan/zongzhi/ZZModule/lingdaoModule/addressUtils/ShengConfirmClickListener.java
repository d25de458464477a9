/*
 * Confirms the address picked in ShengAddressChooseActivity. The click goes through
 * AspectListener's around advice; when the advice proceeds, onClickBody reads the activity's
 * selection state, turns it into a MaodunAddressBean, posts it on the default EventBus and closes
 * the activity. The SEL fields, SELToName and the tab titles are written by ShengItemClickListener
 * as rows are tapped. Here they are only read; the one exception is stringBuffer, which this class
 * appends to.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.bean.MaodunAddressBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

class ShengConfirmClickListener implements View.OnClickListener {
    final ShengAddressChooseActivity activity;

    ShengConfirmClickListener(final ShengAddressChooseActivity activity) {
        this.activity = activity;
    }

    // Routes the click through AspectListener's around advice, which runs onClickBody
    @Override
    public void onClick(View v) {
        try {
            AspectListener aspectListener = AspectListener.aspectOf();
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            // The array order this, v, joinPoint must match the indexes read back in
            // ShengConfirmClickListenerClosure.run.
            ProceedingJoinPoint pjp = new ShengConfirmClickListenerClosure(new Object[]{this,v,joinPoint}).linkClosureAndJoinPoint(69648);
            aspectListener.onClickListener(pjp);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * This must stay above the static block. Static initializers run in textual order, so placed
     * after the block, this "= null" would wipe out what initJoinPoints assigns.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ShengAddressChooseActivity.java", ShengConfirmClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils.ShengAddressChooseActivity$1", "android.view.View", "v", "", "void"), 85);
    }

    static final  void onClickBody(ShengConfirmClickListener confirmClickListener, View v, JoinPoint joinPoint){
        // Nothing happens until a row has been tapped, because only row taps set SELToCode. The
        // most recently tapped region's code and name become the bean's main code and name.
        if (confirmClickListener.activity.SELToCode != null) {
            MaodunAddressBean bean = new MaodunAddressBean();
            bean.setCode(confirmClickListener.activity.SELToCode);
            bean.setName(confirmClickListener.activity.SELToName);
            // A tab still showing its placeholder ("省份", "城市", "县区", "乡镇街办", "村社区") marks a level
            // that was not chosen and is skipped. Otherwise the tab text becomes that level's
            // name, the matching SEL code becomes its code, and the text plus a comma is appended
            // to stringBuffer. The checks run in tab order 0 to 4, so the address reads from the
            // top level down.
            if (!confirmClickListener.activity.mTabLayout.getTabAt(0).getText().equals("省份")) {
                bean.setShengname(confirmClickListener.activity.mTabLayout.getTabAt(0).getText().toString());
                bean.setShengcode(confirmClickListener.activity.SELProvinceCode);
                confirmClickListener.activity.stringBuffer.append(confirmClickListener.activity.mTabLayout.getTabAt(0).getText().toString() + ",");
            }
            if (!confirmClickListener.activity.mTabLayout.getTabAt(1).getText().equals("城市")) {
                bean.setShiname(confirmClickListener.activity.mTabLayout.getTabAt(1).getText().toString());
                bean.setShicode(confirmClickListener.activity.SELCityCode);
                confirmClickListener.activity.stringBuffer.append(confirmClickListener.activity.mTabLayout.getTabAt(1).getText().toString() + ",");
            }
            if (!confirmClickListener.activity.mTabLayout.getTabAt(2).getText().equals("县区")) {
                bean.setXianname(confirmClickListener.activity.mTabLayout.getTabAt(2).getText().toString());
                bean.setXiancode(confirmClickListener.activity.SELDistrictCode);
                confirmClickListener.activity.stringBuffer.append(confirmClickListener.activity.mTabLayout.getTabAt(2).getText().toString() + ",");
            }
            if (!confirmClickListener.activity.mTabLayout.getTabAt(3).getText().equals("乡镇街办")) {
                bean.setXiangname(confirmClickListener.activity.mTabLayout.getTabAt(3).getText().toString());
                bean.setXiangcode(confirmClickListener.activity.SELTownsCode);
                confirmClickListener.activity.stringBuffer.append(confirmClickListener.activity.mTabLayout.getTabAt(3).getText().toString() + ",");
            }
            if (!confirmClickListener.activity.mTabLayout.getTabAt(4).getText().equals("村社区")) {
                bean.setCunname(confirmClickListener.activity.mTabLayout.getTabAt(4).getText().toString());
                bean.setCuncode(confirmClickListener.activity.SELStreetCode);
                confirmClickListener.activity.stringBuffer.append(confirmClickListener.activity.mTabLayout.getTabAt(4).getText().toString() + ",");
            }
            // Example: tab 0 shows P, tab 1 shows C and tabs 2 to 4 still show placeholders.
            // stringBuffer, emptied by the last province tap, ends as "P,C,", and that string,
            // trailing comma included, becomes addressname.
            bean.setAddressname(confirmClickListener.activity.stringBuffer.toString());
            // The bean is posted first and the chooser closed afterwards. The result reaches the
            // rest of the app only through EventBus subscribers of MaodunAddressBean.
            EventBus.getDefault().post(bean);
            confirmClickListener.activity.finish();
        }
    }
}
