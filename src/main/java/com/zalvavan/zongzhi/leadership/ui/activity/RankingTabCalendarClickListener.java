/*
 * Handles a click on the ranking screen's calendar icon by opening a year-month picker, with the
 * click routed through AspectListener first. RankingTabDateCallback creates it once the date from
 * the server is known and installs it with setRightImgClick. onClick wraps itself in a join point
 * and an around closure and passes that to the aspect's onClickListener. Running the closure
 * reaches onClick_aroundBody0, which reads year and month from the activity.
 */
package com.zalvavan.zongzhi.leadership.ui.activity;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RankingTabCalendarClickListener implements View.OnClickListener {
    /**
     * Filled by ajc$preClinit in the static initializer, so it is ready before any instance
     * handles a click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final  RankingTabDateCallback callback;

    RankingTabCalendarClickListener(final  RankingTabDateCallback callback) {
        this.callback = callback;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("RankingTabActivity.java", RankingTabCalendarClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.leadership.ui.activity.RankingTabActivity$1$1", "android.view.View", "view", "", "void"), 163);
    }

    static final void onClick_aroundBody0(RankingTabCalendarClickListener listener, View view, JoinPoint joinPoint) {
        // Year and month are the strings the callback cut from the server date. Integer.valueOf
        // throws NumberFormatException if either is not numeric. initDataPick gets 1900 and 1,
        // then the current year and month twice.
        listener.callback.activity.initDataPick(
                listener.callback.activity.txtDate, 1900, 1,
                Integer.valueOf(listener.callback.activity.year),
                Integer.valueOf(listener.callback.activity.month),
                Integer.valueOf(listener.callback.activity.year),
                Integer.valueOf(listener.callback.activity.month));
    }

    static {
        ajc$preClinit();
    }

    @Override
    public  void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            AspectListener aspect = AspectListener.aspectOf();
            Object[] args = new Object[]{this, v, joinPoint};
            aspect.onClickListener(new RankingTabCalendarClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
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
