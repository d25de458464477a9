/*
 * Assigns JuZhuFragment's view fields from the inflated hierarchy by id and routes clicks on four
 * of them to onViewClicked. Utils makes the constructor fail at once if a required id is missing
 * or has the wrong type. unbind reverses every assignment and listener, and calling it a second
 * time throws.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class JuZhuFragment_ViewBinding implements Unbinder {
  private JuZhuFragment target;

  /**
   * The clickable views are kept so unbind can detach their listeners; the other bound views need
   * no handle.
   */
  private View fuwushichangView;

  private View tianbaoView;

  private View riqiView;

  private View baocunView;

  public JuZhuFragment_ViewBinding(final JuZhuFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: findRequiredView keeps the untyped view for the listener,
    // and castView then checks its type before it is stored in the field.
    View view;
    target.teshuImg = Utils.findRequiredViewAsType(source, R.id.teshu_img, "field 'teshuImg'", ImageView.class);
    target.hujiRel = Utils.findRequiredViewAsType(source, R.id.huji_Rel, "field 'hujiRel'", RelativeLayout.class);
    target.jbenName = Utils.findRequiredViewAsType(source, R.id.jben_name, "field 'jbenName'", TextView.class);
    target.teshuShenfenzheng = Utils.findRequiredViewAsType(source, R.id.teshu_shenfenzheng, "field 'teshuShenfenzheng'", TextView.class);
    target.teshuDizhi = Utils.findRequiredViewAsType(source, R.id.teshu_dizhi, "field 'teshuDizhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.teshu_fuwushichang, "field 'teshuFuwushichang' and method 'onViewClicked'");
    target.teshuFuwushichang = Utils.castView(view, R.id.teshu_fuwushichang, "field 'teshuFuwushichang'", TextView.class);
    fuwushichangView = view;
    // DebouncingOnClickListener ignores further clicks until the main loop has passed once after a
    // click. This keeps a quick double tap from opening two screens or pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.teshuYuanyin = Utils.findRequiredViewAsType(source, R.id.teshu_yuanyin, "field 'teshuYuanyin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.teshu_tianbao, "field 'teshuTianbao' and method 'onViewClicked'");
    target.teshuTianbao = Utils.castView(view, R.id.teshu_tianbao, "field 'teshuTianbao'", TextView.class);
    tianbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teshu_riqi, "field 'teshuRiqi' and method 'onViewClicked'");
    target.teshuRiqi = Utils.castView(view, R.id.teshu_riqi, "field 'teshuRiqi'", TextView.class);
    riqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jibenLay = Utils.findRequiredViewAsType(source, R.id.jiben_lay, "field 'jibenLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.baocun, "field 'baocun' and method 'onViewClicked'");
    target.baocun = Utils.castView(view, R.id.baocun, "field 'baocun'", TextView.class);
    baocunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JuZhuFragment target = this.target;
    // Clearing target first means a second unbind call fails on this check instead of touching the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field is nulled, so fragment code that runs after onDestroyView, such as a late
    // network callback, has to null-check them.
    target.teshuImg = null;
    target.hujiRel = null;
    target.jbenName = null;
    target.teshuShenfenzheng = null;
    target.teshuDizhi = null;
    target.teshuFuwushichang = null;
    target.teshuYuanyin = null;
    target.teshuTianbao = null;
    target.teshuRiqi = null;
    target.jibenLay = null;
    target.baocun = null;

    // Detaching the listeners drops the views' references to the fragment held through the
    // anonymous classes.
    fuwushichangView.setOnClickListener(null);
    fuwushichangView = null;
    tianbaoView.setOnClickListener(null);
    tianbaoView = null;
    riqiView.setOnClickListener(null);
    riqiView = null;
    baocunView.setOnClickListener(null);
    baocunView = null;
  }
}
