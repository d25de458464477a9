/*
 * Connects YiQingShangBaoActivity's fields to views in its layout and sends taps on the
 * count-range text and on the submit button to the activity's single onClick, which must tell the
 * two apart by view id. The types cast here fix what the activity's fields must accept, for
 * example a TextClock for the time view and a NestedGridView for the pictures. unbind nulls each
 * field and removes both listeners.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dvp.base.view.NestedGridView;
import com.zalvavan.zongzhi.R;

public class YiQingShangBaoActivity_ViewBinding implements Unbinder {
  private YiQingShangBaoActivity target;

  /**
   * Holds the count-range text view so unbind can detach its listener.
   */
  private View view7f0908d0;

  /**
   * Holds the submit button so unbind can detach its listener.
   */
  private View view7f0900ce;

  public YiQingShangBaoActivity_ViewBinding(YiQingShangBaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Searches source for every id; a missing view or wrong type throws during binding and names the
   * field.
   */
  public YiQingShangBaoActivity_ViewBinding(final YiQingShangBaoActivity target, View source) {
    this.target = target;

    View view;
    target.mTvPunchlocationTimetitle = Utils.findRequiredViewAsType(source, R.id.tv_punchlocation_timetitle, "field 'mTvPunchlocationTimetitle'", TextView.class);
    // The time view is cast to TextClock here, not TextView as in the details screen's binder.
    target.mTcPunchlocationTime = Utils.findRequiredViewAsType(source, R.id.tc_punchlocation_time, "field 'mTcPunchlocationTime'", TextClock.class);
    target.mVPunchlocationLine = Utils.findRequiredView(source, R.id.v_punchlocation_line, "field 'mVPunchlocationLine'");
    target.mTvRenshu = Utils.findRequiredViewAsType(source, R.id.tv_renshu, "field 'mTvRenshu'", TextView.class);
    // The count-range text is clickable on this screen; it is stored in mTvRenshu2 and also given
    // a listener.
    view = Utils.findRequiredView(source, R.id.tv_renshu2, "field 'mTvRenshu2' and method 'onClick'");
    target.mTvRenshu2 = Utils.castView(view, R.id.tv_renshu2, "field 'mTvRenshu2'", TextView.class);
    view7f0908d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVPunchlocationLine1 = Utils.findRequiredView(source, R.id.v_punchlocation_line1, "field 'mVPunchlocationLine1'");
    target.mTvShuoming = Utils.findRequiredViewAsType(source, R.id.tv_shuoming, "field 'mTvShuoming'", TextView.class);
    target.mEdtMiaoshu = Utils.findRequiredViewAsType(source, R.id.edt_miaoshu, "field 'mEdtMiaoshu'", EditText.class);
    target.mLlShuoming = Utils.findRequiredViewAsType(source, R.id.ll_shuoming, "field 'mLlShuoming'", LinearLayout.class);
    target.picturesView = Utils.findRequiredViewAsType(source, R.id.gv_punchlocation_pictrues, "field 'picturesView'", NestedGridView.class);
    // The submit button is bound the same way, with a second listener that calls the same onClick.
    view = Utils.findRequiredView(source, R.id.btn_punchlocation_punch, "field 'mBtnPunchlocationPunch' and method 'onClick'");
    target.mBtnPunchlocationPunch = Utils.castView(view, R.id.btn_punchlocation_punch, "field 'mBtnPunchlocationPunch'", Button.class);
    view7f0900ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Can run only once: a second call finds target null and throws.
   */
  @Override
  public void unbind() {
    YiQingShangBaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPunchlocationTimetitle = null;
    target.mTcPunchlocationTime = null;
    target.mVPunchlocationLine = null;
    target.mTvRenshu = null;
    target.mTvRenshu2 = null;
    target.mVPunchlocationLine1 = null;
    target.mTvShuoming = null;
    target.mEdtMiaoshu = null;
    target.mLlShuoming = null;
    target.picturesView = null;
    target.mBtnPunchlocationPunch = null;

    // Both listeners are removed so that neither view can call into the activity after unbinding.
    view7f0908d0.setOnClickListener(null);
    view7f0908d0 = null;
    view7f0900ce.setOnClickListener(null);
    view7f0900ce = null;
  }
}
