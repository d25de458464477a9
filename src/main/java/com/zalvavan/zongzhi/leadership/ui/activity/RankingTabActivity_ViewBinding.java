/*
 * Binds the ranking tab screen's segment tab bar, view pager and date label to the activity's
 * fields via ButterKnife, and nulls them in unbind. The activity-only constructor looks them up
 * under the window decor view. Each lookup throws when the id is missing or the view is of another
 * type.
 */
package com.zalvavan.zongzhi.leadership.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.zalvavan.zongzhi.R;

public class RankingTabActivity_ViewBinding implements Unbinder {
  private RankingTabActivity target;

  public RankingTabActivity_ViewBinding(RankingTabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RankingTabActivity_ViewBinding(RankingTabActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", SegmentTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    // This is the label that RankingTabDateCallback later fills and that the calendar listener
    // hands to initDataPick.
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_rankingTab_date, "field 'txtDate'", TextView.class);
  }

  @Override
  public void unbind() {
    RankingTabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.txtDate = null;
  }
}
