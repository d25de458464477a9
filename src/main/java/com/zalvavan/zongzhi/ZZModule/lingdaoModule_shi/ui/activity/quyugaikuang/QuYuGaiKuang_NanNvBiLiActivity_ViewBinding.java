/*
 * Connects QuYuGaiKuang_NanNvBiLiActivity to its layout. The constructor looks up the two progress
 * bars and four text views by id in the source view, which is the window's decor view by default.
 * Each lookup fails if the view is missing or has the wrong type. unbind nulls every field and
 * throws IllegalStateException if bindings were already cleared.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.quyugaikuang;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class QuYuGaiKuang_NanNvBiLiActivity_ViewBinding implements Unbinder {
  private QuYuGaiKuang_NanNvBiLiActivity target;

  public QuYuGaiKuang_NanNvBiLiActivity_ViewBinding(QuYuGaiKuang_NanNvBiLiActivity target) {
    // The decor view contains the content set by setContentView, so this constructor works only
    // after the layout is inflated.
    this(target, target.getWindow().getDecorView());
  }

  public QuYuGaiKuang_NanNvBiLiActivity_ViewBinding(QuYuGaiKuang_NanNvBiLiActivity target,
      View source) {
    this.target = target;

    target.pbPic = Utils.findRequiredViewAsType(source, R.id.pbPic, "field 'pbPic'", ProgressBar.class);
    target.pbPic2 = Utils.findRequiredViewAsType(source, R.id.pbPic2, "field 'pbPic2'", ProgressBar.class);
    target.tvNanBili = Utils.findRequiredViewAsType(source, R.id.tv_nan_bili, "field 'tvNanBili'", TextView.class);
    target.tvNanShu = Utils.findRequiredViewAsType(source, R.id.tv_nan_shu, "field 'tvNanShu'", TextView.class);
    target.tvNvBili = Utils.findRequiredViewAsType(source, R.id.tv_nv_bili, "field 'tvNvBili'", TextView.class);
    target.tvNvShul = Utils.findRequiredViewAsType(source, R.id.tv_nv_shul, "field 'tvNvShul'", TextView.class);
  }

  @Override
  public void unbind() {
    QuYuGaiKuang_NanNvBiLiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the null check above instead of
    // clearing the fields twice.
    this.target = null;

    target.pbPic = null;
    target.pbPic2 = null;
    target.tvNanBili = null;
    target.tvNanShu = null;
    target.tvNvBili = null;
    target.tvNvShul = null;
  }
}
