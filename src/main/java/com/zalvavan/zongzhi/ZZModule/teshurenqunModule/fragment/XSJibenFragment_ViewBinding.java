/*
 * Binds sixteen views from a root view to fields of an XSJibenFragment and clears them again. None
 * of the views gets a listener. The constructor fills the fields, and unbind sets them back to
 * null and clears target, so a second unbind call fails.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class XSJibenFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; while it is non-null the fragment's view fields point into the bound
   * layout.
   */
  private XSJibenFragment target;

  public XSJibenFragment_ViewBinding(XSJibenFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, so the
    // layout must provide all sixteen ids with matching view types.
    target.teshuImg = Utils.findRequiredViewAsType(source, R.id.teshu_img, "field 'teshuImg'", ImageView.class);
    target.hujiRel = Utils.findRequiredViewAsType(source, R.id.huji_Rel, "field 'hujiRel'", RelativeLayout.class);
    target.jbenName = Utils.findRequiredViewAsType(source, R.id.jben_name, "field 'jbenName'", TextView.class);
    target.jbenXingbie = Utils.findRequiredViewAsType(source, R.id.jben_xingbie, "field 'jbenXingbie'", TextView.class);
    target.teshuShenfenzheng = Utils.findRequiredViewAsType(source, R.id.teshu_shenfenzheng, "field 'teshuShenfenzheng'", TextView.class);
    target.teshuDizhi = Utils.findRequiredViewAsType(source, R.id.teshu_dizhi, "field 'teshuDizhi'", TextView.class);
    target.teshuLianxi = Utils.findRequiredViewAsType(source, R.id.teshu_lianxi, "field 'teshuLianxi'", TextView.class);
    target.teshuZuim = Utils.findRequiredViewAsType(source, R.id.teshu_zuim, "field 'teshuZuim'", TextView.class);
    target.teshuJiechbjrq = Utils.findRequiredViewAsType(source, R.id.teshu_jiechbjrq, "field 'teshuJiechbjrq'", TextView.class);
    target.teshuJiechjzhrq = Utils.findRequiredViewAsType(source, R.id.teshu_jiechjzhrq, "field 'teshuJiechjzhrq'", TextView.class);
    target.teshuShifrq = Utils.findRequiredViewAsType(source, R.id.teshu_shifrq, "field 'teshuShifrq'", TextView.class);
    target.teshuJuzhdzh = Utils.findRequiredViewAsType(source, R.id.teshu_juzhdzh, "field 'teshuJuzhdzh'", TextView.class);
    target.teshuSifsmch = Utils.findRequiredViewAsType(source, R.id.teshu_sifsmch, "field 'teshuSifsmch'", TextView.class);
    target.teshuSifszhxm = Utils.findRequiredViewAsType(source, R.id.teshu_sifszhxm, "field 'teshuSifszhxm'", TextView.class);
    target.teshuSifszhlxfsh = Utils.findRequiredViewAsType(source, R.id.teshu_sifszhlxfsh, "field 'teshuSifszhlxfsh'", TextView.class);
    target.jibenLay = Utils.findRequiredViewAsType(source, R.id.jiben_lay, "field 'jibenLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    XSJibenFragment target = this.target;
    // The same guard as in other bindings: a second unbind throws IllegalStateException instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields is what lets the fragment's success callback see null and skip its
    // update after the view is destroyed.
    target.teshuImg = null;
    target.hujiRel = null;
    target.jbenName = null;
    target.jbenXingbie = null;
    target.teshuShenfenzheng = null;
    target.teshuDizhi = null;
    target.teshuLianxi = null;
    target.teshuZuim = null;
    target.teshuJiechbjrq = null;
    target.teshuJiechjzhrq = null;
    target.teshuShifrq = null;
    target.teshuJuzhdzh = null;
    target.teshuSifsmch = null;
    target.teshuSifszhxm = null;
    target.teshuSifszhlxfsh = null;
    target.jibenLay = null;
  }
}
