/*
 * Handles the confirm click of an address picker. onClick packs itself, the clicked View and a
 * JoinPoint into a closure and hands that closure to the AspectListener click advice; the
 * closure's run then calls onClickBody. onClickBody closes the picker, writes the joined province,
 * city and county names into the fragment's mXuantianJianguan, and stores a value cut from the
 * county string in the fragment's hujd. The JoinPoint.StaticPart is built once when the class
 * loads and is shared by every instance.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection;

import android.view.View;

import cn.qqtheme.framework.picker.AddressPicker;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class JiBenAddressPickerConfirmListener implements View.OnClickListener {
  final JiBenFragment.AddressPickTask addressPickTask;
    final AddressPicker picker;

    JiBenAddressPickerConfirmListener(JiBenFragment.AddressPickTask addressPickTask, AddressPicker addressPicker) {
        this.addressPickTask=addressPickTask;
        this.picker=addressPicker;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            AspectListener aspectListener = AspectListener.aspectOf();
            // The closure reads this array back by index, so the order listener, view, join point
            // must stay as it is.
            Object[] aObj={this, v, joinPoint};
            aspectListener.onClickListener(new JiBenAddressPickerConfirmListenerAjcClosure1(aObj).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow always throws, so this throw is never reached; it only ends the branch so
            // the method needs no return path.
            throw rethrow(throwable);
        }
    }
    /**
     * Each name is the text after the last '=' of the selection's toString. With no '=',
     * lastIndexOf gives -1 and the whole string is kept.
     */
    static final void onClickBody(JiBenAddressPickerConfirmListener listener, View v, JoinPoint joinPoint) {
         listener.picker.dismiss();
        String proString = listener.picker.getSelectedProvince().toString();
        int proIndex = proString.lastIndexOf("=");
        String cityString=listener.picker.getSelectedCity().toString();
        int cityIndex = cityString.lastIndexOf("=");
        String countyString=listener.picker.getSelectedCounty().toString();
        int countyIndex = countyString.lastIndexOf("=");
        listener.addressPickTask.fragment.mXuantianJianguan.setText(proString.substring(proIndex + 1)
                + cityString.substring(cityIndex + 1) + countyString.substring(countyIndex + 1));
        countyString=listener.picker.getSelectedCounty().toString();
        // hujd takes the text between the first '=' and the last ','. For "k=12,n=Foo" that is
        // indexes 2 to 4, giving "12", while the display above took "Foo". A county string with no
        // ',' makes substring throw.
        listener.addressPickTask.fragment.hujd = countyString.substring(countyString.indexOf("=") + 1, countyString.lastIndexOf(","));

    }

    // Rethrows whatever the advice throws without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Set by the static block before any instance exists, so makeJP in onClick never gets a null
     * static part.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {

        Factory factory = new Factory("JiBenFragment.java", JiBenAddressPickerConfirmListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection.JiBenFragment$AddressPickTask$1",
                        "android.view.View",
                        "v", "", "void"), 1734);
    }
}
