package com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection;

import android.view.View;

import cn.qqtheme.framework.picker.AddressPicker;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for the address picker. It fills the fragment's mXuantianJianguan text and hujd
 * field through AspectListener advice.
 */
class JiBenFragment$AddressPickTask$1 implements View.OnClickListener {
  final JiBenFragment.AddressPickTask addressPickTask;
    final AddressPicker picker;

    JiBenFragment$AddressPickTask$1(JiBenFragment.AddressPickTask addressPickTask, AddressPicker addressPicker) {
        this.addressPickTask=addressPickTask;
        this.picker=addressPicker;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            AspectListener aspectListener = AspectListener.aspectOf();
            Object[] aObj={this, v, joinPoint};
            // The body runs only if the advice proceeds. The array order must match the closure's
            // run.
            aspectListener.onClickListener(new JiBenFragment$AddressPickTask$1$AjcClosure1(aObj).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    static final void onClickBody(JiBenFragment$AddressPickTask$1 anonymousClass1, View v, JoinPoint joinPoint) {
         // The picker is dismissed before its selections are read.
         anonymousClass1.picker.dismiss();
        String proString = anonymousClass1.picker.getSelectedProvince().toString();
        // Only the text after the last '=' is kept. With no '=', lastIndexOf gives -1 and the
        // whole string is used. For "a=b,c=d" this keeps "d".
        int proIndex = proString.lastIndexOf("=");
        String cityString=anonymousClass1.picker.getSelectedCity().toString();
        int cityIndex = cityString.lastIndexOf("=");
        String countyString=anonymousClass1.picker.getSelectedCounty().toString();
        int countyIndex = countyString.lastIndexOf("=");
        anonymousClass1.addressPickTask.fragment.mXuantianJianguan.setText(proString.substring(proIndex + 1)
                + cityString.substring(cityIndex + 1) + countyString.substring(countyIndex + 1));
        countyString=anonymousClass1.picker.getSelectedCounty().toString();
        // hujd is the text between the first '=' and the last ','. For "a=b,c=d" that is "b". This
        // throws StringIndexOutOfBoundsException when no ',' follows the first '='.
        anonymousClass1.addressPickTask.fragment.hujd = countyString.substring(countyString.indexOf("=") + 1, countyString.lastIndexOf(","));

    }

    // Rethrows whatever the advice throws without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart joinPointStaticPart;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {

        Factory factory = new Factory("JiBenFragment.java", JiBenFragment$AddressPickTask$1.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection.JiBenFragment$AddressPickTask$1",
                        "android.view.View",
                        "v", "", "void"), 1734);
    }
}
