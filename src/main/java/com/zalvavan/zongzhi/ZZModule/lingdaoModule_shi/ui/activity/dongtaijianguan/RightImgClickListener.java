/*
 * Handles the toolbar's right-image click by routing it through AspectListener. onClick builds a
 * join point from the static part prepared in the class initializer, wraps this listener, the view
 * and that join point in an OrderClickClosure, and hands it to AspectListener.onClickListener;
 * when the closure runs, it opens showSortDialog. The dialog writes the chosen order code into the
 * activity and triggers a refresh, so the next request carries the new order.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.dongtaijianguan;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RightImgClickListener implements View.OnClickListener {


    final _old_DongTaiJianGuanActivity activity;

    RightImgClickListener(_old_DongTaiJianGuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            AspectListener.aspectOf().onClickListener(new OrderClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect call is rethrown unchanged, including checked ones
            // that onClick cannot declare.
            throw rethrow(throwable);
        }
    }

    static final void showSortDialog(RightImgClickListener clickListener, View view, JoinPoint joinPoint) {
        String[] order = new String[]{"时长排序", "里程排序"};
        new MaterialDialog.Builder(clickListener.activity)
                .title("请选择排序")
                .items(order)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // which is the tapped item's index: 0 sets order to "1" and 1 sets "2",
                        // each followed by autoRefresh, which runs the activity's refresh listener
                        // so page 1 is fetched again with the new order; any other index changes
                        // nothing.
                        switch (which) {
                            case 0:
                                clickListener.activity.order = "1";
                                clickListener.activity.mRefreshLayout.autoRefresh();
                                break;
                            case 1:
                                clickListener.activity.order = "2";
                                clickListener.activity.mRefreshLayout.autoRefresh();
                                break;
                        }
                    }
                })
                .show();
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Assigned once by preClinit in the static block below, so it is set before any onClick can
     * read it.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        preClinit();
    }

    private static void preClinit() {
        final Factory factory = new Factory("_old_DongTaiJianGuanActivity.java", RightImgClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.dongtaijianguan._old_DongTaiJianGuanActivity$1", "android.view.View", "view", "", "void"), 73);

    }
}
