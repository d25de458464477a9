/*
 * Confirms an address picker choice for HomeownersActivity, sending the click through the
 * AspectListener aspect before acting on it. onClick builds a join point from the static part that
 * the static initializer makes once. It packs itself, the view and that join point into an
 * AddressConfirmListenerAjcClosure1 and hands it to the aspect, and handleClick runs when that
 * closure runs. handleClick closes the picker, writes the province, city and county names into the
 * owner's household-register text, and stores a code cut from the county entry in the owner's hujd
 * field.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.populationhousingcollection;

import android.view.View;

import cn.qqtheme.framework.picker.AddressPicker;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AddressConfirmListener implements View.OnClickListener {
    final HomeownersActivity owner;
    final AddressPicker picker;
    static {
        // Runs once when the class loads, so joinPoint is set before any onClick passes it to
        // Factory.makeJP.
        initJoinPoint();
    }
    AddressConfirmListener(final HomeownersActivity owner, final AddressPicker picker) {
        this.owner = owner;
        this.picker = picker;
    }
    // 点击事件交由 AspectListener 切面处理
    @Override
    public void onClick(View v) { try { JoinPoint joinPoint = Factory.makeJP(AddressConfirmListener.joinPoint, this, this, v);AspectListener aspectListener = AspectListener.aspectOf();Object[] objects = {this, v, joinPoint};aspectListener.onClickListener(new AddressConfirmListenerAjcClosure1(objects).linkClosureAndJoinPoint(69648)); } catch (Throwable throwable) { throw rethrow(throwable); }    }
    /**
     * Each level keeps the text after the last '=' of the item's string form. For a string
     * "a=1,b=Foo", lastIndexOf gives 5 and "Foo" is kept. A string with no '=' gives -1 and is
     * kept whole.
     */
    static final void handleClick(AddressConfirmListener listener, android.view.View arg, JoinPoint joinPoint) {
        listener.picker.dismiss();
        String sda = listener.picker.getSelectedProvince().toString();
        int index = sda.lastIndexOf("=");
        String sdq =  listener.picker.getSelectedCity().toString();
        int index1 = sdq.lastIndexOf("=");
        String sdx =  listener.picker.getSelectedCounty().toString();
        int index2 = sdx.lastIndexOf("=");
        listener.owner.mJbenHuji.setText(sda.substring(index + 1) + sdq.substring(index1 + 1) + sdx.substring(index2 + 1));
        // hujd gets the text between the first '=' and the last ','. For "a=1,b=Foo" those sit at
        // 1 and 3, so "1" is kept. A county string with no ',' makes douhao -1, and substring
        // throws.
        String  ds = listener.picker.getSelectedCounty().toString();
        int diangs = ds.indexOf("=");
        int douhao = ds.lastIndexOf(",");
        listener.owner.hujd = ds.substring(diangs + 1, douhao);
    }
    private static JoinPoint.StaticPart joinPoint;
    private static void initJoinPoint() { Factory factory = new Factory("HomeownersActivity.java", AddressConfirmListener.class); joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.activity.populationhousingcollection.AddressConfirmListener", "android.view.View", "v", "", "void"), 997);    }
    /**
     * The unchecked cast lets any Throwable, checked ones included, leave onClick unwrapped. The
     * RuntimeException return type only lets callers write "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T { throw (T) thrown; }
}
