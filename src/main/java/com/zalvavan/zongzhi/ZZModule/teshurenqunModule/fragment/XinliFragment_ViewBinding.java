/*
 * Binds a fragment's view fields to views in a given layout root and routes clicks on five of
 * those views to the fragment's handler. The constructor looks up each required view by id, casts
 * it to the expected widget type and stores it in the matching field on the target. Each of the
 * five clickable views is also kept in a field of this class, so that unbind can detach its
 * listener. unbind clears the target's fields and these listeners, and it may run only once,
 * because a second call throws.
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

public class XinliFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it is set to null in unbind, and that null is what marks the bindings as
   * cleared.
   */
  private XinliFragment target;

  /**
   * Each clickable view is kept here, apart from the target's typed field, so unbind can remove
   * its listener after the target's fields are already nulled.
   */
  private View viewTeshuDizhi;

  private View viewTeshuFuwuriqi;

  private View viewTeshuFuwufangshi;

  private View viewTeshuRiqi;

  private View viewBaocun;

  public XinliFragment_ViewBinding(final XinliFragment target, View source) {
    this.target = target;

    View view;
    // The library throws if the id is missing from source or the view is not of the given class;
    // the description string names the field in that error.
    target.teshuImg = Utils.findRequiredViewAsType(source, R.id.teshu_img, "field 'teshuImg'", ImageView.class);
    target.hujiRel = Utils.findRequiredViewAsType(source, R.id.huji_Rel, "field 'hujiRel'", RelativeLayout.class);
    target.jbenName = Utils.findRequiredViewAsType(source, R.id.jben_name, "field 'jbenName'", TextView.class);
    target.teshuShenfenzheng = Utils.findRequiredViewAsType(source, R.id.teshu_shenfenzheng, "field 'teshuShenfenzheng'", TextView.class);
    // The view is fetched once as a plain View, so the same instance is cast into the field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.teshu_dizhi, "field 'teshuDizhi' and method 'onViewClicked'");
    target.teshuDizhi = Utils.castView(view, R.id.teshu_dizhi, "field 'teshuDizhi'", TextView.class);
    viewTeshuDizhi = view;
    // The debouncing listener ignores further clicks until it re-enables itself through a posted
    // reset, so a rapid double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teshu_fuwuriqi, "field 'teshuFuwuriqi' and method 'onViewClicked'");
    target.teshuFuwuriqi = Utils.castView(view, R.id.teshu_fuwuriqi, "field 'teshuFuwuriqi'", TextView.class);
    viewTeshuFuwuriqi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.teshuFuwushichang = Utils.findRequiredViewAsType(source, R.id.teshu_fuwushichang, "field 'teshuFuwushichang'", EditText.class);
    view = Utils.findRequiredView(source, R.id.teshu_fuwufangshi, "field 'teshuFuwufangshi' and method 'onViewClicked'");
    target.teshuFuwufangshi = Utils.castView(view, R.id.teshu_fuwufangshi, "field 'teshuFuwufangshi'", TextView.class);
    viewTeshuFuwufangshi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other four handlers, this one calls the no-argument overload, so the fragment
        // is not given the clicked view.
        target.onViewClicked();
      }
    });
    target.teshuZixunshi = Utils.findRequiredViewAsType(source, R.id.teshu_zixunshi, "field 'teshuZixunshi'", EditText.class);
    target.teshuTianbao = Utils.findRequiredViewAsType(source, R.id.teshu_tianbao, "field 'teshuTianbao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.teshu_riqi, "field 'teshuRiqi' and method 'onViewClicked'");
    target.teshuRiqi = Utils.castView(view, R.id.teshu_riqi, "field 'teshuRiqi'", TextView.class);
    viewTeshuRiqi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jibenLay = Utils.findRequiredViewAsType(source, R.id.jiben_lay, "field 'jibenLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.baocun, "field 'baocun' and method 'onViewClicked'");
    target.baocun = Utils.castView(view, R.id.baocun, "field 'baocun'", TextView.class);
    viewBaocun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.teshuZixundidian = Utils.findRequiredViewAsType(source, R.id.teshu_zixundidian, "field 'teshuZixundidian'", EditText.class);
    target.teshuZixunneirong = Utils.findRequiredViewAsType(source, R.id.teshu_zixunneirong, "field 'teshuZixunneirong'", EditText.class);
    target.teshuZixunjigou = Utils.findRequiredViewAsType(source, R.id.teshu_zixunjigou, "field 'teshuZixunjigou'", EditText.class);
    target.teshuZixunjieguo = Utils.findRequiredViewAsType(source, R.id.teshu_zixunjieguo, "field 'teshuZixunjieguo'", EditText.class);
  }

  @Override
  public void unbind() {
    XinliFragment target = this.target;
    // A second unbind on the same instance fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared.
    this.target = null;

    target.teshuImg = null;
    target.hujiRel = null;
    target.jbenName = null;
    target.teshuShenfenzheng = null;
    target.teshuDizhi = null;
    target.teshuFuwuriqi = null;
    target.teshuFuwushichang = null;
    target.teshuFuwufangshi = null;
    target.teshuZixunshi = null;
    target.teshuTianbao = null;
    target.teshuRiqi = null;
    target.jibenLay = null;
    target.baocun = null;
    target.teshuZixundidian = null;
    target.teshuZixunneirong = null;
    target.teshuZixunjigou = null;
    target.teshuZixunjieguo = null;

    // Removing the listeners also releases the anonymous listeners, which capture the fragment.
    viewTeshuDizhi.setOnClickListener(null);
    viewTeshuDizhi = null;
    viewTeshuFuwuriqi.setOnClickListener(null);
    viewTeshuFuwuriqi = null;
    viewTeshuFuwufangshi.setOnClickListener(null);
    viewTeshuFuwufangshi = null;
    viewTeshuRiqi.setOnClickListener(null);
    viewTeshuRiqi = null;
    viewBaocun.setOnClickListener(null);
    viewBaocun = null;
  }
}
