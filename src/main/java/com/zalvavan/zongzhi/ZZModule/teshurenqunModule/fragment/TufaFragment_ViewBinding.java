/*
 * Connects a TufaFragment to its layout. The constructor finds each required view by id, casts it
 * into the fragment's field and attaches click listeners to four of them. Three listeners forward
 * the clicked View to onViewClicked(View), while the address view calls the no-argument
 * onViewClicked(). The four clickable views are kept in fields here so that unbind(), which may
 * run only once, can detach their listeners after nulling the fragment's fields. The map view and
 * the grid are only bound, with no listener.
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

import com.baidu.mapapi.map.MapView;
import com.dvp.base.view.NestedGridView;
import com.zalvavan.zongzhi.R;

public class TufaFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a second call sees the null and throws.
   */
  private TufaFragment target;

  /**
   * Clickable views kept for unbind(). Each listener closes over the final target parameter, so
   * the fragment stays reachable from these views until the listeners are removed.
   */
  private View view2131298033;

  private View view2131298047;

  private View view2131296380;

  private View view2131298022;

  public TufaFragment_ViewBinding(final TufaFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is missing
    // or the view's class differs.
    target.teshuImg = Utils.findRequiredViewAsType(source, R.id.teshu_img, "field 'teshuImg'", ImageView.class);
    target.hujiRel = Utils.findRequiredViewAsType(source, R.id.huji_Rel, "field 'hujiRel'", RelativeLayout.class);
    target.jbenName = Utils.findRequiredViewAsType(source, R.id.jben_name, "field 'jbenName'", TextView.class);
    target.teshuShenfenzheng = Utils.findRequiredViewAsType(source, R.id.teshu_shenfenzheng, "field 'teshuShenfenzheng'", TextView.class);
    target.teshuDizhi = Utils.findRequiredViewAsType(source, R.id.teshu_dizhi, "field 'teshuDizhi'", TextView.class);
    // Looked up once and then cast, so the field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.teshu_fuwuriqi, "field 'teshuFuwuriqi' and method 'onViewClicked'");
    target.teshuFuwuriqi = Utils.castView(view, R.id.teshu_fuwuriqi, "field 'teshuFuwuriqi'", TextView.class);
    view2131298033 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a double tap reaches onViewClicked once. The fragment distinguishes the three sources by
    // the View argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.teshuFuwuneirong = Utils.findRequiredViewAsType(source, R.id.teshu_fuwuneirong, "field 'teshuFuwuneirong'", EditText.class);
    target.teshuBianhua = Utils.findRequiredViewAsType(source, R.id.teshu_bianhua, "field 'teshuBianhua'", EditText.class);
    target.teshuTianbao = Utils.findRequiredViewAsType(source, R.id.teshu_tianbao, "field 'teshuTianbao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.teshu_riqi, "field 'teshuRiqi' and method 'onViewClicked'");
    target.teshuRiqi = Utils.castView(view, R.id.teshu_riqi, "field 'teshuRiqi'", TextView.class);
    view2131298047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jibenLay = Utils.findRequiredViewAsType(source, R.id.jiben_lay, "field 'jibenLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.baocun, "field 'baocun' and method 'onViewClicked'");
    target.baocun = Utils.castView(view, R.id.baocun, "field 'baocun'", TextView.class);
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.teshuJieguo = Utils.findRequiredViewAsType(source, R.id.teshu_jieguo, "field 'teshuJieguo'", EditText.class);
    // This click target is wired to a different overload, onViewClicked() with no View, so the
    // fragment handles it without inspecting the source.
    view = Utils.findRequiredView(source, R.id.teshu_address, "field 'teshuAddress' and method 'onViewClicked'");
    target.teshuAddress = Utils.castView(view, R.id.teshu_address, "field 'teshuAddress'", TextView.class);
    view2131298022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The Baidu MapView is bound like any other view. This class makes none of its lifecycle
    // calls.
    target.mMapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapview'", MapView.class);
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", NestedGridView.class);
  }

  @Override
  public void unbind() {
    TufaFragment target = this.target;
    // A second unbind() throws here, because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teshuImg = null;
    target.hujiRel = null;
    target.jbenName = null;
    target.teshuShenfenzheng = null;
    target.teshuDizhi = null;
    target.teshuFuwuriqi = null;
    target.teshuFuwuneirong = null;
    target.teshuBianhua = null;
    target.teshuTianbao = null;
    target.teshuRiqi = null;
    target.jibenLay = null;
    target.baocun = null;
    target.teshuJieguo = null;
    target.teshuAddress = null;
    target.mMapview = null;
    target.mGridview = null;

    // Listeners are removed through this class's own references, since the fragment's fields were
    // already set to null above.
    view2131298033.setOnClickListener(null);
    view2131298033 = null;
    view2131298047.setOnClickListener(null);
    view2131298047 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131298022.setOnClickListener(null);
    view2131298022 = null;
  }
}
