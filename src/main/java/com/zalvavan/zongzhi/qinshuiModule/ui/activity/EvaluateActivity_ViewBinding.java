/*
 * Connects EvaluateActivity to its views for ButterKnife: the constructor finds both rating bars,
 * both text boxes and the button under the given root view, failing if any is missing or of the
 * wrong type, and routes button clicks to onClick through a debouncing listener. unbind nulls all
 * five fields and removes the listener, and can run only once.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  private View btnPingjiaView;

  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // The one-argument form searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    target.mRatingBar1 = Utils.findRequiredViewAsType(source, R.id.ratingBar1, "field 'mRatingBar1'", RatingBar.class);
    target.mEdtMiaoshu = Utils.findRequiredViewAsType(source, R.id.edt_miaoshu, "field 'mEdtMiaoshu'", EditText.class);
    // The second rating bar and text box are required as well, so the layout must contain
    // ratingBar2 and edt_miaoshu2 or binding throws.
    target.mRatingBar2 = Utils.findRequiredViewAsType(source, R.id.ratingBar2, "field 'mRatingBar2'", RatingBar.class);
    target.mEdtMiaoshu2 = Utils.findRequiredViewAsType(source, R.id.edt_miaoshu2, "field 'mEdtMiaoshu2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_pingjia, "field 'mBtnPingjia' and method 'onClick'");
    target.mBtnPingjia = Utils.castView(view, R.id.btn_pingjia, "field 'mBtnPingjia'", Button.class);
    btnPingjiaView = view;
    // Clicks pass through this debouncing listener before reaching onClick, which applies its own
    // fast-click check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    EvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call hits the exception above.
    this.target = null;

    target.mRatingBar1 = null;
    target.mEdtMiaoshu = null;
    target.mRatingBar2 = null;
    target.mEdtMiaoshu2 = null;
    target.mBtnPingjia = null;

    btnPingjiaView.setOnClickListener(null);
    btnPingjiaView = null;
  }
}
