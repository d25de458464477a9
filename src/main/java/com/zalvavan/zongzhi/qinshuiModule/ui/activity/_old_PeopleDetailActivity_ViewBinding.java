/*
 * Looks up the ViewPager and the indicator LinearLayout under a root view and stores them in the
 * activity's fields. unbind clears both fields and throws on a second call because target is
 * already null. The one-argument constructor searches the window's decor view, so the layout must
 * be set first.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class _old_PeopleDetailActivity_ViewBinding implements Unbinder {
    private _old_PeopleDetailActivity target;

    @UiThread
    public _old_PeopleDetailActivity_ViewBinding(_old_PeopleDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public _old_PeopleDetailActivity_ViewBinding(_old_PeopleDetailActivity target, View source) {
        this.target = target;

        target.mainViewPager = Utils.findRequiredViewAsType(source,
                R.id.main_viewPager, "field 'mainViewPager'", ViewPager.class);
        target.ll_container = Utils.findRequiredViewAsType(source,
                R.id.indicator, "field 'll_container'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        _old_PeopleDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mainViewPager = null;
        target.ll_container = null;
    }
}
