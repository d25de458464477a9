/*
 * Connects an XXCJActivity to its layout. The constructor finds the title text view and a linear
 * layout and stores them in the activity's fields. It also sends clicks on the back image to the
 * activity's clickMethod through a debouncing listener. unbind undoes all of this.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class XXCJActivity_ViewBinding implements Unbinder {
  private XXCJActivity target;

  private View view2131297021;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public XXCJActivity_ViewBinding(XXCJActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XXCJActivity_ViewBinding(final XXCJActivity target, View source) {
    this.target = target;

    View view;
    target.center_text = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'center_text'", TextView.class);
    target.zcLin = Utils.findRequiredViewAsType(source, R.id.zc_lin, "field 'zcLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_fanhui, "method 'clickMethod'");
    view2131297021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMethod(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XXCJActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.center_text = null;
    target.zcLin = null;

    view2131297021.setOnClickListener(null);
    view2131297021 = null;
  }
}
