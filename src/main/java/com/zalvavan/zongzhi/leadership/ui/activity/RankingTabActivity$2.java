package com.zalvavan.zongzhi.leadership.ui.activity;

import android.view.View;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Confirm button of the date picker. It holds the activity, the target TextView and the picker it
 * closes.
 */
class RankingTabActivity$2 implements View.OnClickListener {
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0 = null;
    final RankingTabActivity activity;
    final TextView textView;
    final DatePicker datepicker;

    RankingTabActivity$2(final RankingTabActivity activity, final TextView textView, final DatePicker datepicker) {
        this.activity = activity;
        this.textView = textView;
        this.datepicker = datepicker;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("RankingTabActivity.java", RankingTabActivity$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.leadership.ui.activity.RankingTabActivity$2", "android.view.View", "v", "", "void"), 289);
    }

    static final void onClick_aroundBody0(RankingTabActivity$2 callback, View view, JoinPoint joinPoint) {
        // Year and month are joined with no separator. This gives the same shape the date callback
        // splits by its last two characters.
        callback.textView.setText(callback.datepicker.getSelectedYear() + callback.datepicker.getSelectedMonth());
        callback.datepicker.dismiss();
        // sendDate runs after setText because it reads txtDate, which is the view passed in here.
        callback.activity.sendDate();
    }

    static {
        ajc$preClinit();
    }

    /**
     * As with the calendar button, the body is handed to AspectListener as a closure instead of
     * being run directly.
     */
    @Override
    public void onClick(View v) {
        try {
            org.aspectj.lang.JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
            AspectListener aspectOf = AspectListener.aspectOf();
            Object[] objArr = new Object[]{this, v, makeJP};
            aspectOf.onClickListener(new RankingTabActivity$2$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked throwables from the aspect without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
