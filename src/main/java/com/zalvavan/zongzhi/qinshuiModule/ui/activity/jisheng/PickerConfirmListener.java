/*
 * Writes the date chosen in a DatePicker back into the TextView that opened it when the picker's
 * confirm button is pressed, then closes the picker. onClick does not do this directly. It builds
 * an AspectJ join point, packs itself, the view and the join point into a PickerConfirmClosure,
 * and passes that to AspectListener; when the closure's run is called, it reaches confirmClick.
 * The join point's static part is created once, when the class loads.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng;

import android.view.View;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 日期选择器确认监听
 *
 */
class PickerConfirmListener implements View.OnClickListener {

    final JS_DivorceActivity activity;
    final TextView textView;
    final DatePicker picker;
    
    static final void confirmClick(final PickerConfirmListener self, View v, JoinPoint point) {
    	
        // Month and day are not zero-padded, e.g. 5 May 1990 gives "1990-5-5". initDataPick still
        // parses this when reopening, and postData hands the text to MyDateUtils.StringToData.
        self.textView.setText(self.picker.getSelectedYear() + "-" + self.picker.getSelectedMonth() + "-" + self.picker.getSelectedDay());
        self.picker.dismiss();
    	
    }
    
    
    PickerConfirmListener(final JS_DivorceActivity activity, final TextView textView, final DatePicker picker) {
    	
        this.activity = activity;
        this.textView = textView;
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            AspectListener listener = AspectListener.aspectOf();
            // The args order (listener, view, join point) must match the indexes
            // PickerConfirmClosure reads in run.
            Object[] args = {this, v, point};
            listener.onClickListener(new PickerConfirmClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // 不包装地重新抛出任意异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased unchecked cast lets any throwable from the click path propagate unwrapped;
        // the return type exists only so callers can write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * The static block below must stay after this declaration, because static initializers run in
     * textual order and a later null initializer would undo initJoinPoints.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }
    
    private static void initJoinPoints(){
        Factory factory = new Factory("JS_DivorceActivity.java",  PickerConfirmListener.class); 
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng.JS_DivorceActivity$12", "android.view.View", "v", "", "void") ,609);

    }

}
