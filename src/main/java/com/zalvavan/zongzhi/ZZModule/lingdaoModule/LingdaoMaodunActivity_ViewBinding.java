/*
 * Binds LingdaoMaodunActivity's view fields to layout views by id and wires four clickable views
 * to its handler methods. unbind nulls those fields and removes the listeners again. The
 * single-argument constructor uses the window's decor view as the root, so binding must run after
 * setContentView, as onCreate does.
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

public class LingdaoMaodunActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws instead of clearing again.
   */
  private LingdaoMaodunActivity target;

  /**
   * Clickable views are kept as fields so that unbind can detach their listeners.
   */
  private View imgFanhuiView;

  private View centerTextView;

  private View shengView;

  private View rightImgView;

  public LingdaoMaodunActivity_ViewBinding(LingdaoMaodunActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LingdaoMaodunActivity_ViewBinding(final LingdaoMaodunActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description names the field and method
    // in the error message.
    view = Utils.findRequiredView(source, R.id.img_fanhui, "field 'imgFanhui' and method 'onViewClickedClose'");
    target.imgFanhui = Utils.castView(imgFanhuiView = view, R.id.img_fanhui, "field 'imgFanhui'", ImageView.class);
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap closes the screen
    // once.
    imgFanhuiView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.center_text, "field 'centerText', method 'onViewClickedDate', and method 'onViewClickedChooseTime'");
    target.centerText = Utils.castView(centerTextView = view, R.id.center_text, "field 'centerText'", TextView.class);
    centerTextView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One tap on the header runs onViewClickedDate and then onViewClickedChooseTime, which
        // opens the range dialog.
        target.onViewClickedDate();
        target.onViewClickedChooseTime();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mTextMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'mTextMonthDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sheng, "field 'sheng' and method 'onViewClicked'");
    target.sheng = Utils.castView(shengView = view, R.id.sheng, "field 'sheng'", TextView.class);
    shengView.setOnClickListener(new DebouncingOnClickListener() {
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
    // right_img has no field on the activity; the view is kept only so that unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.right_img, "method 'onViewDialogClicked'");
    rightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewDialogClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and clears target first, so the null check below catches a repeated unbind.
    LingdaoMaodunActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Removing the listeners drops their references to the activity held by the anonymous classes.
    imgFanhuiView.setOnClickListener(null);
    imgFanhuiView = null;
    centerTextView.setOnClickListener(null);
    centerTextView = null;
    shengView.setOnClickListener(null);
    shengView = null;
    rightImgView.setOnClickListener(null);
    rightImgView = null;
  }
}
