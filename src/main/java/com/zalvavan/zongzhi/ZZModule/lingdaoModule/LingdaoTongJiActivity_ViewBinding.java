/*
 * Connects LingdaoTongJiActivity's view fields to views found in a layout and links four clicks to
 * its handler methods, then undoes both in unbind. The constructor looks up each view by id under
 * the source view, casts it to the field's type and stores it on the target. The four clickable
 * views are also kept in fields here so that unbind can detach their listeners. unbind may run
 * once only: it sets target to null, so a second call throws IllegalStateException.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.loonggg.weekcalendar.view.WeekCalendar;
import com.zalvavan.zongzhi.R;

public class LingdaoTongJiActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value is what marks the bindings as cleared.
   */
  private LingdaoTongJiActivity target;

  /**
   * Like the three view fields below, this is held only so that unbind can remove the click
   * listener and drop the reference.
   */
  private View imgFanhuiClickView;

  private View centerTextClickView;

  private View shengClickView;

  private View rightImgClickView;

  public LingdaoTongJiActivity_ViewBinding(LingdaoTongJiActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public LingdaoTongJiActivity_ViewBinding(final LingdaoTongJiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent from source, and the
    // description string goes into that message.
    view = Utils.findRequiredView(source, R.id.img_fanhui, "field 'imgFanhui' and method 'onViewClickedClose'");
    target.imgFanhui = Utils.castView(view, R.id.img_fanhui, "field 'imgFanhui'", ImageView.class);
    imgFanhuiClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.center_text, "field 'centerText', method 'onViewClickedDate', and method 'onViewClickedChooseTime'");
    target.centerText = Utils.castView(view, R.id.center_text, "field 'centerText'", TextView.class);
    centerTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // A single click on the center text runs both handlers, the date handler first and then
        // the time chooser.
        target.onViewClickedDate();
        target.onViewClickedChooseTime();
      }
    });
    // Views without click handlers are found and cast in one step; no reference is kept here
    // because unbind only has to null the target's field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mTextMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'mTextMonthDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sheng, "field 'sheng' and method 'onViewClicked'");
    target.sheng = Utils.castView(view, R.id.sheng, "field 'sheng'", TextView.class);
    shengClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.shangbaonum = Utils.findRequiredViewAsType(source, R.id.shangbaonum, "field 'shangbaonum'", TextView.class);
    target.shangbaoProgressBar = Utils.findRequiredViewAsType(source, R.id.shangbaoProgressBar, "field 'shangbaoProgressBar'", RoundCornerProgressBar.class);
    target.wuxiaonum = Utils.findRequiredViewAsType(source, R.id.wuxiaonum, "field 'wuxiaonum'", TextView.class);
    target.wuxiaoProgressBar = Utils.findRequiredViewAsType(source, R.id.wuxiaoProgressBar, "field 'wuxiaoProgressBar'", RoundCornerProgressBar.class);
    target.shoulinum = Utils.findRequiredViewAsType(source, R.id.shoulinum, "field 'shoulinum'", TextView.class);
    target.shouliProgressBar = Utils.findRequiredViewAsType(source, R.id.shouliProgressBar, "field 'shouliProgressBar'", RoundCornerProgressBar.class);
    target.chuzhinum = Utils.findRequiredViewAsType(source, R.id.chuzhinum, "field 'chuzhinum'", TextView.class);
    target.chuzhiProgressBar = Utils.findRequiredViewAsType(source, R.id.chuzhiProgressBar, "field 'chuzhiProgressBar'", RoundCornerProgressBar.class);
    target.daichuzhinum = Utils.findRequiredViewAsType(source, R.id.daichuzhinum, "field 'daichuzhinum'", TextView.class);
    target.daichuzhiProgressBar = Utils.findRequiredViewAsType(source, R.id.daichuzhiProgressBar, "field 'daichuzhiProgressBar'", RoundCornerProgressBar.class);
    target.weekCalendar = Utils.findRequiredViewAsType(source, R.id.week_calendar, "field 'weekCalendar'", WeekCalendar.class);
    // right_img has a click handler but no field on the target, so only the view reference is
    // stored here for unbind.
    view = Utils.findRequiredView(source, R.id.right_img, "method 'onViewDialogClicked'");
    rightImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewDialogClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LingdaoTongJiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a repeated call stops at the guard above.
    this.target = null;

    target.imgFanhui = null;
    target.centerText = null;
    target.recyclerView = null;
    target.mTextMonthDay = null;
    target.sheng = null;
    target.name = null;
    target.total = null;
    target.shangbaonum = null;
    target.shangbaoProgressBar = null;
    target.wuxiaonum = null;
    target.wuxiaoProgressBar = null;
    target.shoulinum = null;
    target.shouliProgressBar = null;
    target.chuzhinum = null;
    target.chuzhiProgressBar = null;
    target.daichuzhinum = null;
    target.daichuzhiProgressBar = null;
    target.weekCalendar = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // the target activity.
    imgFanhuiClickView.setOnClickListener(null);
    imgFanhuiClickView = null;
    centerTextClickView.setOnClickListener(null);
    centerTextClickView = null;
    shengClickView.setOnClickListener(null);
    shengClickView = null;
    rightImgClickView.setOnClickListener(null);
    rightImgClickView = null;
  }
}
