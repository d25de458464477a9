/*
 * Wires the twenty text views and the NestedGridView of JiBenShowFragment to views found by id in
 * the inflated layout, and nulls the same fields on unbind. The binding keeps the fragment as its
 * target until unbind, which can succeed only once.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dvp.base.view.NestedGridView;
import com.zalvavan.zongzhi.R;

public class JiBenShowFragment_ViewBinding implements Unbinder {
  private JiBenShowFragment target;

  public JiBenShowFragment_ViewBinding(JiBenShowFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type, and the quoted
    // field name is used in that error. Changing a field's type in the fragment requires changing
    // the class argument here to match.
    target.txtSfzh = Utils.findRequiredViewAsType(source, R.id.txt_sfzh, "field 'txtSfzh'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtSex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'txtSex'", TextView.class);
    target.txtBirthday = Utils.findRequiredViewAsType(source, R.id.txt_birthday, "field 'txtBirthday'", TextView.class);
    target.txtHjd = Utils.findRequiredViewAsType(source, R.id.txt_hjd, "field 'txtHjd'", TextView.class);
    target.txtCym = Utils.findRequiredViewAsType(source, R.id.txt_cym, "field 'txtCym'", TextView.class);
    target.txtMz = Utils.findRequiredViewAsType(source, R.id.txt_mz, "field 'txtMz'", TextView.class);
    target.txtHkxz = Utils.findRequiredViewAsType(source, R.id.txt_hkxz, "field 'txtHkxz'", TextView.class);
    target.txtHyzk = Utils.findRequiredViewAsType(source, R.id.txt_hyzk, "field 'txtHyzk'", TextView.class);
    target.txtZzmm = Utils.findRequiredViewAsType(source, R.id.txt_zzmm, "field 'txtZzmm'", TextView.class);
    target.txtXl = Utils.findRequiredViewAsType(source, R.id.txt_xl, "field 'txtXl'", TextView.class);
    target.txtZylb = Utils.findRequiredViewAsType(source, R.id.txt_zylb, "field 'txtZylb'", TextView.class);
    target.txtZy = Utils.findRequiredViewAsType(source, R.id.txt_zy, "field 'txtZy'", TextView.class);
    target.txtLxfs = Utils.findRequiredViewAsType(source, R.id.txt_lxfs, "field 'txtLxfs'", TextView.class);
    target.txtXxdz = Utils.findRequiredViewAsType(source, R.id.txt_xxdz, "field 'txtXxdz'", TextView.class);
    target.txtZjxy = Utils.findRequiredViewAsType(source, R.id.txt_zjxy, "field 'txtZjxy'", TextView.class);
    target.txtGzdw = Utils.findRequiredViewAsType(source, R.id.txt_gzdw, "field 'txtGzdw'", TextView.class);
    target.txtSfzdgzry = Utils.findRequiredViewAsType(source, R.id.txt_sfzdgzry, "field 'txtSfzdgzry'", TextView.class);
    target.txtByzk = Utils.findRequiredViewAsType(source, R.id.txt_byzk, "field 'txtByzk'", TextView.class);
    target.txtTcah = Utils.findRequiredViewAsType(source, R.id.txt_tcah, "field 'txtTcah'", TextView.class);
    // The grid is cast to NestedGridView, so the layout must declare that view class under this
    // id.
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", NestedGridView.class);
  }

  @Override
  public void unbind() {
    JiBenShowFragment target = this.target;
    // A second unbind reaches this check after target was cleared, and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; mAdapter, basicInformation and mDQImageList are not
    // touched by the binding.
    target.txtSfzh = null;
    target.txtName = null;
    target.txtSex = null;
    target.txtBirthday = null;
    target.txtHjd = null;
    target.txtCym = null;
    target.txtMz = null;
    target.txtHkxz = null;
    target.txtHyzk = null;
    target.txtZzmm = null;
    target.txtXl = null;
    target.txtZylb = null;
    target.txtZy = null;
    target.txtLxfs = null;
    target.txtXxdz = null;
    target.txtZjxy = null;
    target.txtGzdw = null;
    target.txtSfzdgzry = null;
    target.txtByzk = null;
    target.txtTcah = null;
    target.gridview = null;
  }
}
