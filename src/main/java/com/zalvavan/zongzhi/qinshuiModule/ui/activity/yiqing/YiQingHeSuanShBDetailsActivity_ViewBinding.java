/*
 * Connects YiQingHeSuanShBDetailsActivity's annotated fields to views in its layout and routes
 * taps on the picture view to the activity's onClick; unbind undoes both. The one-argument
 * constructor searches the activity window's decor view, so it must run after setContentView,
 * which the activity calls before ButterKnife.bind. A missing id or a view of the wrong type makes
 * the lookup throw during binding, with the field name in the message.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.zalvavan.zongzhi.R;

public class YiQingHeSuanShBDetailsActivity_ViewBinding implements Unbinder {
  private YiQingHeSuanShBDetailsActivity target;

  /**
   * Keeps the clickable picture view so that unbind can remove its listener.
   */
  private View view7f09033d;

  public YiQingHeSuanShBDetailsActivity_ViewBinding(YiQingHeSuanShBDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each id under source; the picture view is both stored in its field and given a click
   * listener.
   */
  public YiQingHeSuanShBDetailsActivity_ViewBinding(final YiQingHeSuanShBDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mv_locationpunch_map, "field 'mapView'", MapView.class);
    target.mTvPunchlocationTimetitle = Utils.findRequiredViewAsType(source, R.id.tv_punchlocation_timetitle, "field 'mTvPunchlocationTimetitle'", TextView.class);
    target.mTcPunchlocationTime = Utils.findRequiredViewAsType(source, R.id.tc_punchlocation_time, "field 'mTcPunchlocationTime'", TextView.class);
    target.mVPunchlocationLine = Utils.findRequiredView(source, R.id.v_punchlocation_line, "field 'mVPunchlocationLine'");
    target.mTvRenshu = Utils.findRequiredViewAsType(source, R.id.tv_renshu, "field 'mTvRenshu'", TextView.class);
    target.mTvRenshu2 = Utils.findRequiredViewAsType(source, R.id.tv_renshu2, "field 'mTvRenshu2'", TextView.class);
    target.mVPunchlocationLine1 = Utils.findRequiredView(source, R.id.v_punchlocation_line1, "field 'mVPunchlocationLine1'");
    target.mTvShuoming = Utils.findRequiredViewAsType(source, R.id.tv_shuoming, "field 'mTvShuoming'", TextView.class);
    target.mEdtMiaoshu = Utils.findRequiredViewAsType(source, R.id.edt_miaoshu, "field 'mEdtMiaoshu'", EditText.class);
    target.mLlShuoming = Utils.findRequiredViewAsType(source, R.id.ll_shuoming, "field 'mLlShuoming'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_casedetails_casepic, "field 'casePictureView' and method 'onClick'");
    target.casePictureView = Utils.castView(view, R.id.iv_casedetails_casepic, "field 'casePictureView'", ImageView.class);
    view7f09033d = view;
    // The debouncing listener ignores a repeat tap that arrives while an earlier tap is still
    // being handled, then calls the activity's onClick with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.casePictureNumView = Utils.findRequiredViewAsType(source, R.id.tv_casedetails_casepicnum, "field 'casePictureNumView'", TextView.class);
    target.tc_punchlocation_name = Utils.findRequiredViewAsType(source, R.id.tc_punchlocation_name, "field 'tc_punchlocation_name'", TextView.class);
  }

  /**
   * Can run only once: a second call finds target already null and throws. It nulls every field so
   * the activity no longer holds the views.
   */
  @Override
  public void unbind() {
    YiQingHeSuanShBDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.mTvPunchlocationTimetitle = null;
    target.mTcPunchlocationTime = null;
    target.mVPunchlocationLine = null;
    target.mTvRenshu = null;
    target.mTvRenshu2 = null;
    target.mVPunchlocationLine1 = null;
    target.mTvShuoming = null;
    target.mEdtMiaoshu = null;
    target.mLlShuoming = null;
    target.casePictureView = null;
    target.casePictureNumView = null;
    target.tc_punchlocation_name = null;

    // Detaching the listener stops a later tap from calling into the unbound activity.
    view7f09033d.setOnClickListener(null);
    view7f09033d = null;
  }
}
