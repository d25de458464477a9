/*
 * Connects a ShequFragment to the views of its inflated layout. The constructor finds each
 * required view in source by id, casts it and stores it in the matching fragment field. It also
 * installs click listeners on three of those views, and all three forward to
 * target.onViewClicked(View). The three clickable views are held in this object's own fields so
 * that unbind() can detach their listeners later. After the single allowed unbind() call, the
 * fragment's view fields are null.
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

import com.dvp.base.view.NestedGridView;
import com.zalvavan.zongzhi.R;

public class ShequFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind() sets this to null, which also marks the bindings
   * as cleared.
   */
  private ShequFragment target;

  /**
   * Clickable views kept so unbind() can remove their listeners. Each listener holds the fragment,
   * so the fragment stays reachable from these views until the listeners are detached.
   */
  private View view2131298033;

  private View view2131298047;

  private View view2131296380;

  public ShequFragment_ViewBinding(final ShequFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another class, and the quoted text names the field in the message. A layout change therefore
    // fails here, not later as a null view.
    target.teshuImg = Utils.findRequiredViewAsType(source, R.id.teshu_img, "field 'teshuImg'", ImageView.class);
    target.hujiRel = Utils.findRequiredViewAsType(source, R.id.huji_Rel, "field 'hujiRel'", RelativeLayout.class);
    target.jbenName = Utils.findRequiredViewAsType(source, R.id.jben_name, "field 'jbenName'", TextView.class);
    target.teshuShenfenzheng = Utils.findRequiredViewAsType(source, R.id.teshu_shenfenzheng, "field 'teshuShenfenzheng'", TextView.class);
    target.teshuDizhi = Utils.findRequiredViewAsType(source, R.id.teshu_dizhi, "field 'teshuDizhi'", TextView.class);
    // A view that is both a field and a click target is looked up once and then cast, so the field
    // and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.teshu_fuwuriqi, "field 'teshuFuwuriqi' and method 'onViewClicked'");
    target.teshuFuwuriqi = Utils.castView(view, R.id.teshu_fuwuriqi, "field 'teshuFuwuriqi'", TextView.class);
    view2131298033 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap reaches onViewClicked once. The fragment tells the three sources apart
    // by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.teshuFuwushichang = Utils.findRequiredViewAsType(source, R.id.teshu_fuwushichang, "field 'teshuFuwushichang'", EditText.class);
    target.teshuFuwudidian = Utils.findRequiredViewAsType(source, R.id.teshu_fuwudidian, "field 'teshuFuwudidian'", EditText.class);
    target.teshuFuwuneirong = Utils.findRequiredViewAsType(source, R.id.teshu_fuwuneirong, "field 'teshuFuwuneirong'", EditText.class);
    target.teshuNeirong = Utils.findRequiredViewAsType(source, R.id.teshu_neirong, "field 'teshuNeirong'", EditText.class);
    target.teshuTianbaodanwei = Utils.findRequiredViewAsType(source, R.id.teshu_tianbaodanwei, "field 'teshuTianbaodanwei'", EditText.class);
    target.teshukaopingdengji = Utils.findRequiredViewAsType(source, R.id.teshu_kaopingdengji, "field 'teshukaopingdengji'", EditText.class);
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
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", NestedGridView.class);
    target.teshuCanyuren = Utils.findRequiredViewAsType(source, R.id.teshu_canyuren, "field 'teshuCanyuren'", EditText.class);
  }

  @Override
  public void unbind() {
    ShequFragment target = this.target;
    // A second unbind() fails here instead of clearing twice, because the first call set
    // this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teshuImg = null;
    target.hujiRel = null;
    target.jbenName = null;
    target.teshuShenfenzheng = null;
    target.teshuDizhi = null;
    target.teshuFuwuriqi = null;
    target.teshuFuwushichang = null;
    target.teshuFuwudidian = null;
    target.teshuFuwuneirong = null;
    target.teshuNeirong = null;
    target.teshuTianbaodanwei = null;
    target.teshukaopingdengji = null;
    target.teshuTianbao = null;
    target.teshuRiqi = null;
    target.jibenLay = null;
    target.baocun = null;
    target.mGridview = null;
    target.teshuCanyuren = null;

    // Listeners are removed through this class's own references, since the fragment's fields were
    // already nulled above.
    view2131298033.setOnClickListener(null);
    view2131298033 = null;
    view2131298047.setOnClickListener(null);
    view2131298047 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
  }
}
