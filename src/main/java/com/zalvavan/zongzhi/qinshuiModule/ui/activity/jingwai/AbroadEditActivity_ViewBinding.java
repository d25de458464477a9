/*
 * Wires the views of an AbroadEditActivity layout into that activity's fields and later clears
 * them again, using ButterKnife's Unbinder contract. A constructor looks up each view by resource
 * id under a root view and assigns it to the matching field on the activity. unbind() reverses
 * this by nulling every field it set. The two must pair up: bind once when the layout exists,
 * unbind once when the views should be released; a second unbind throws.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dvp.base.view.NestedGridView;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.main.util.MyRecycleView;

public class AbroadEditActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind() knows which activity to clear; it is set to null on unbind, which
   * doubles as the "already cleared" flag.
   */
  private AbroadEditActivity target;

  /**
   * Binds against the whole window by using the decor view as the search root, so the activity's
   * content view must already be set, otherwise the required lookups below fail.
   */
  public AbroadEditActivity_ViewBinding(AbroadEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so the same bindings can be resolved under any view hierarchy that
   * contains these ids; every lookup searches only below source.
   */
  public AbroadEditActivity_ViewBinding(AbroadEditActivity target, View source) {
    this.target = target;

    // Each call finds the view with the given id under source and checks it against the given
    // class. A missing id or a view of another type throws at once, with the quoted field name in
    // the message, so a layout change surfaces here rather than as a later null dereference.
    target.mTvRyType = Utils.findRequiredViewAsType(source, R.id.tv_ry_type, "field 'mTvRyType'", TextView.class);
    target.mLlRyType = Utils.findRequiredViewAsType(source, R.id.ll_ry_type, "field 'mLlRyType'", LinearLayout.class);
    // Bound as the project's MyRecycleView type, so the view at R.id.recycler in the layout must
    // be that class or a subclass of it.
    target.mMyRecycleView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mMyRecycleView'", MyRecycleView.class);
    target.mLayoutBaseInfo = Utils.findRequiredViewAsType(source, R.id.layout_base_info, "field 'mLayoutBaseInfo'", LinearLayout.class);
    target.mLayoutExtraInfo1 = Utils.findRequiredViewAsType(source, R.id.layout_extra_info1, "field 'mLayoutExtraInfo1'", LinearLayout.class);
    target.mLayoutExtraInfo2 = Utils.findRequiredViewAsType(source, R.id.layout_extra_info2, "field 'mLayoutExtraInfo2'", LinearLayout.class);
    target.mLayoutExtraInfo3 = Utils.findRequiredViewAsType(source, R.id.layout_extra_info3, "field 'mLayoutExtraInfo3'", LinearLayout.class);
    target.mLayoutExtraInfo4 = Utils.findRequiredViewAsType(source, R.id.layout_extra_info4, "field 'mLayoutExtraInfo4'", LinearLayout.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEditName'", EditText.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvCsrq = Utils.findRequiredViewAsType(source, R.id.tv_csrq, "field 'mTvCsrq'", TextView.class);
    target.mTvMz = Utils.findRequiredViewAsType(source, R.id.tv_mz, "field 'mTvMz'", TextView.class);
    target.mEdtCsd = Utils.findRequiredViewAsType(source, R.id.edt_csd, "field 'mEdtCsd'", EditText.class);
    target.mTvWhcd = Utils.findRequiredViewAsType(source, R.id.tv_whcd, "field 'mTvWhcd'", TextView.class);
    target.mTvHyzk = Utils.findRequiredViewAsType(source, R.id.tv_hyzk, "field 'mTvHyzk'", TextView.class);
    target.mEdtIdCard = Utils.findRequiredViewAsType(source, R.id.edt_idCard, "field 'mEdtIdCard'", EditText.class);
    target.mEdtGzdw = Utils.findRequiredViewAsType(source, R.id.edt_gzdw, "field 'mEdtGzdw'", EditText.class);
    target.mEdtJtzz = Utils.findRequiredViewAsType(source, R.id.edt_jtzz, "field 'mEdtJtzz'", EditText.class);
    target.mEdtDh = Utils.findRequiredViewAsType(source, R.id.edt_dh, "field 'mEdtDh'", EditText.class);
    // Bound as NestedGridView; the type check applies to it just as to the plain widgets.
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", NestedGridView.class);
    target.mLinearPhoto = Utils.findRequiredViewAsType(source, R.id.linear_photo, "field 'mLinearPhoto'", LinearLayout.class);
    target.mTvHscjdj = Utils.findRequiredViewAsType(source, R.id.tv_hscjdj, "field 'mTvHscjdj'", TextView.class);
    target.mTvHshgdj = Utils.findRequiredViewAsType(source, R.id.tv_hshgdj, "field 'mTvHshgdj'", TextView.class);
    target.mTvQjgj = Utils.findRequiredViewAsType(source, R.id.tv_qjgj, "field 'mTvQjgj'", TextView.class);
    target.mEdtCshzzy = Utils.findRequiredViewAsType(source, R.id.edt_cshzzy, "field 'mEdtCshzzy'", EditText.class);
    // The class argument, not the field's prefix, decides what is accepted: this field is looked
    // up as TextView, so any TextView subclass at this id passes, and the same holds for the other
    // mEdt fields requested as TextView.
    target.mEdtHgdjyy = Utils.findRequiredViewAsType(source, R.id.edt_hgdjyy, "field 'mEdtHgdjyy'", TextView.class);
    target.mTvYgxrhzqsgx = Utils.findRequiredViewAsType(source, R.id.tv_ygxrhzqsgx, "field 'mTvYgxrhzqsgx'", TextView.class);
    target.mTvCdjgj = Utils.findRequiredViewAsType(source, R.id.tv_cdjgj, "field 'mTvCdjgj'", TextView.class);
    target.mEdtGxrjtzz = Utils.findRequiredViewAsType(source, R.id.edt_gxrjtzz, "field 'mEdtGxrjtzz'", EditText.class);
    target.mEdtGxrsf = Utils.findRequiredViewAsType(source, R.id.edt_gxrsf, "field 'mEdtGxrsf'", TextView.class);
    target.mTvYlxryhzqsgx = Utils.findRequiredViewAsType(source, R.id.tv_ylxryhzqsgx, "field 'mTvYlxryhzqsgx'", TextView.class);
    target.mTvJdyxszgj = Utils.findRequiredViewAsType(source, R.id.tv_jdyxszgj, "field 'mTvJdyxszgj'", TextView.class);
    target.mTvRxsj = Utils.findRequiredViewAsType(source, R.id.tv_rxsj, "field 'mTvRxsj'", TextView.class);
    // These three ids use the "edit_" prefix rather than "edt_"; the field-to-id pairing here is
    // what must match the layout, whatever the naming.
    target.mEdtSXZHY = Utils.findRequiredViewAsType(source, R.id.edit_sxzhy, "field 'mEdtSXZHY'", EditText.class);
    target.mEdtJDYX = Utils.findRequiredViewAsType(source, R.id.edit_jdyx, "field 'mEdtJDYX'", EditText.class);
    target.mEdtMQGDXW = Utils.findRequiredViewAsType(source, R.id.edit_mqgdxw, "field 'mEdtMQGDXW'", EditText.class);
    // Lookups run in order and stop at the first failure, so if an id near the end is missing,
    // none of the fields after it are assigned.
    target.mEdtChName = Utils.findRequiredViewAsType(source, R.id.edt_ch_name, "field 'mEdtChName'", EditText.class);
    target.mEdtSecondName = Utils.findRequiredViewAsType(source, R.id.edt_second_name, "field 'mEdtSecondName'", EditText.class);
    target.mTvLxrySex = Utils.findRequiredViewAsType(source, R.id.tv_lxry_sex, "field 'mTvLxrySex'", TextView.class);
    target.mTvLxryCsrq = Utils.findRequiredViewAsType(source, R.id.tv_lxry_csrq, "field 'mTvLxryCsrq'", TextView.class);
    target.mEdtLxryJg = Utils.findRequiredViewAsType(source, R.id.edt_lxry_jg, "field 'mEdtLxryJg'", TextView.class);
    target.mEdtLxryCsd = Utils.findRequiredViewAsType(source, R.id.edt_lxry_csd, "field 'mEdtLxryCsd'", EditText.class);
    target.mTvLxryLxgj = Utils.findRequiredViewAsType(source, R.id.tv_lxry_lxgj, "field 'mTvLxryLxgj'", TextView.class);
    target.mEdtLxryYx = Utils.findRequiredViewAsType(source, R.id.edt_lxry_yx, "field 'mEdtLxryYx'", EditText.class);
    target.mEdtLxrySxzy = Utils.findRequiredViewAsType(source, R.id.edt_lxry_sxzy, "field 'mEdtLxrySxzy'", EditText.class);
    target.mEdtLxryXw = Utils.findRequiredViewAsType(source, R.id.edt_lxry_xw, "field 'mEdtLxryXw'", EditText.class);
    target.mEdtLxrySjh = Utils.findRequiredViewAsType(source, R.id.edt_lxry_sjh, "field 'mEdtLxrySjh'", EditText.class);
    target.mEdtLxryTxdz = Utils.findRequiredViewAsType(source, R.id.edt_lxry_txdz, "field 'mEdtLxryTxdz'", EditText.class);
    target.mEdtLxryByyx = Utils.findRequiredViewAsType(source, R.id.edt_lxry_byyx, "field 'mEdtLxryByyx'", EditText.class);
    target.mTvLxryBysj = Utils.findRequiredViewAsType(source, R.id.tv_lxry_bysj, "field 'mTvLxryBysj'", TextView.class);
    target.mEdtSecondSchool = Utils.findRequiredViewAsType(source, R.id.edt_second_school, "field 'mEdtSecondSchool'", EditText.class);
    target.mTvLxryRxsj = Utils.findRequiredViewAsType(source, R.id.tv_lxry_rxsj, "field 'mTvLxryRxsj'", TextView.class);
    target.mEdtLxryLxr = Utils.findRequiredViewAsType(source, R.id.edt_lxry_lxr, "field 'mEdtLxryLxr'", EditText.class);
    target.mEdtLxryLxrPhone = Utils.findRequiredViewAsType(source, R.id.edt_lxry_lxr_phone, "field 'mEdtLxryLxrPhone'", EditText.class);
    target.mEdtLxryLxrGx = Utils.findRequiredViewAsType(source, R.id.edt_lxry_lxr_gx, "field 'mEdtLxryLxrGx'", EditText.class);
    target.mEdtLxryLxrDz = Utils.findRequiredViewAsType(source, R.id.edt_lxry_lxr_dz, "field 'mEdtLxryLxrDz'", EditText.class);
    target.mEdtLxryGrjl = Utils.findRequiredViewAsType(source, R.id.edt_lxry_grjl, "field 'mEdtLxryGrjl'", EditText.class);
    // Last binding; any field added to the activity needs both a line here and a matching null
    // assignment in unbind().
    target.mEdtSfz = Utils.findRequiredViewAsType(source, R.id.edt_sfz, "field 'mEdtSfz'", EditText.class);
  }

  /**
   * Releases the activity's references to its views so they can be collected after the activity no
   * longer needs them; after this, reading any of these fields yields null.
   */
  @Override
  public void unbind() {
    // Copied to a local first because the field is cleared before the views are nulled.
    AbroadEditActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so this binder holds no reference to the activity once the
    // method returns.
    this.target = null;

    // Nulled in the same order the constructor assigned them; order does not matter here, but
    // every field bound above has a matching line.
    target.mTvRyType = null;
    target.mLlRyType = null;
    target.mMyRecycleView = null;
    target.mLayoutBaseInfo = null;
    target.mLayoutExtraInfo1 = null;
    target.mLayoutExtraInfo2 = null;
    target.mLayoutExtraInfo3 = null;
    target.mLayoutExtraInfo4 = null;
    target.mEditName = null;
    target.mTvSex = null;
    target.mTvCsrq = null;
    target.mTvMz = null;
    target.mEdtCsd = null;
    target.mTvWhcd = null;
    target.mTvHyzk = null;
    target.mEdtIdCard = null;
    target.mEdtGzdw = null;
    target.mEdtJtzz = null;
    target.mEdtDh = null;
    target.mGridview = null;
    target.mLinearPhoto = null;
    target.mTvHscjdj = null;
    target.mTvHshgdj = null;
    target.mTvQjgj = null;
    target.mEdtCshzzy = null;
    target.mEdtHgdjyy = null;
    target.mTvYgxrhzqsgx = null;
    target.mTvCdjgj = null;
    target.mEdtGxrjtzz = null;
    target.mEdtGxrsf = null;
    target.mTvYlxryhzqsgx = null;
    target.mTvJdyxszgj = null;
    target.mTvRxsj = null;
    target.mEdtSXZHY = null;
    target.mEdtJDYX = null;
    target.mEdtMQGDXW = null;
    target.mEdtChName = null;
    target.mEdtSecondName = null;
    target.mTvLxrySex = null;
    target.mTvLxryCsrq = null;
    target.mEdtLxryJg = null;
    target.mEdtLxryCsd = null;
    target.mTvLxryLxgj = null;
    target.mEdtLxryYx = null;
    target.mEdtLxrySxzy = null;
    target.mEdtLxryXw = null;
    target.mEdtLxrySjh = null;
    target.mEdtLxryTxdz = null;
    target.mEdtLxryByyx = null;
    target.mTvLxryBysj = null;
    target.mEdtSecondSchool = null;
    target.mTvLxryRxsj = null;
    target.mEdtLxryLxr = null;
    target.mEdtLxryLxrPhone = null;
    target.mEdtLxryLxrGx = null;
    target.mEdtLxryLxrDz = null;
    target.mEdtLxryGrjl = null;
    // Final field reset, mirroring the last lookup in the constructor.
    target.mEdtSfz = null;
  }
}
