/*
 * Binds BangfuFragment's view fields by id from the inflated layout and routes clicks on three of
 * them to onViewClicked; unbind undoes both. The constructor must run before any field is used,
 * and unbind may run only once, as the fragment does in onDestroyView.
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

/**
 * Keeps the target and the three clickable views so that unbind can detach their listeners.
 */
public class BangfuFragment_ViewBinding implements Unbinder {
  private BangfuFragment target;

  private View tianbaoClick;
  private View riqiClick;
  private View baocunClick;

  /**
   * Each lookup is required: a missing id or a view of the wrong type makes Utils throw, with the
   * quoted field name in the message.
   */
  public BangfuFragment_ViewBinding(final BangfuFragment target, View source) {
    this.target = target;

    target.teshuImg = Utils.findRequiredViewAsType(source, R.id.teshu_img, "field 'teshuImg'", ImageView.class);
    target.hujiRel = Utils.findRequiredViewAsType(source, R.id.huji_Rel, "field 'hujiRel'", RelativeLayout.class);
    target.jbenName = Utils.findRequiredViewAsType(source, R.id.jben_name, "field 'jbenName'", TextView.class);
    target.teshuShenfenzheng = Utils.findRequiredViewAsType(source, R.id.teshu_shenfenzheng, "field 'teshuShenfenzheng'", TextView.class);
    target.teshuDizhi = Utils.findRequiredViewAsType(source, R.id.teshu_dizhi, "field 'teshuDizhi'", TextView.class);
    target.teshuYuanyin = Utils.findRequiredViewAsType(source, R.id.teshu_yuanyin, "field 'teshuYuanyin'", EditText.class);
    // A clickable view is fetched once, cast for the field, kept for unbind and given a listener;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not reach
    // onViewClicked twice.
    View view = Utils.findRequiredView(source, R.id.teshu_tianbao, "field 'teshuTianbao' and method 'onViewClicked'");
    target.teshuTianbao = Utils.castView(view, R.id.teshu_tianbao, "field 'teshuTianbao'", TextView.class);
    tianbaoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view1 = Utils.findRequiredView(source, R.id.teshu_riqi, "field 'teshuRiqi' and method 'onViewClicked'");
    target.teshuRiqi = Utils.castView(view1, R.id.teshu_riqi, "field 'teshuRiqi'", TextView.class);
    riqiClick = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jibenLay = Utils.findRequiredViewAsType(source, R.id.jiben_lay, "field 'jibenLay'", LinearLayout.class);
    View view2 = Utils.findRequiredView(source, R.id.baocun, "field 'baocun' and method 'onViewClicked'");
    target.baocun = Utils.castView(view2, R.id.baocun, "field 'baocun'", TextView.class);
    baocunClick = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BangfuFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed view tree be freed while the fragment object lives on.
    target.teshuImg = null;
    target.hujiRel = null;
    target.jbenName = null;
    target.teshuShenfenzheng = null;
    target.teshuDizhi = null;
    target.teshuYuanyin = null;
    target.teshuTianbao = null;
    target.teshuRiqi = null;
    target.jibenLay = null;
    target.baocun = null;

    // The listeners capture target, so they are removed to stop the views from keeping the
    // fragment reachable.
    tianbaoClick.setOnClickListener(null);
    tianbaoClick = null;
    riqiClick.setOnClickListener(null);
    riqiClick = null;
    baocunClick.setOnClickListener(null);
    baocunClick = null;
  }
}
