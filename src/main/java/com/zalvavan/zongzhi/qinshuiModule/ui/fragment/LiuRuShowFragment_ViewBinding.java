/*
 * Wires the seven text-view fields of LiuRuShowFragment to views found by id in the inflated
 * layout, and clears them on unbind, which works once per binding.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class LiuRuShowFragment_ViewBinding implements Unbinder {
  private LiuRuShowFragment target;

  public LiuRuShowFragment_ViewBinding(LiuRuShowFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not a TextView,
    // naming the field in the error.
    target.liuruYuanyin = Utils.findRequiredViewAsType(source, R.id.liuru_yuanyin, "field 'liuruYuanyin'", TextView.class);
    target.liuruType = Utils.findRequiredViewAsType(source, R.id.liuru_type, "field 'liuruType'", TextView.class);
    target.txtZjlx = Utils.findRequiredViewAsType(source, R.id.txt_zjlx, "field 'txtZjlx'", TextView.class);
    target.liuruZhenhjianhm = Utils.findRequiredViewAsType(source, R.id.liuru_zhenhjianhm, "field 'liuruZhenhjianhm'", TextView.class);
    target.liuruDengji = Utils.findRequiredViewAsType(source, R.id.liuru_dengji, "field 'liuruDengji'", TextView.class);
    target.liuruDaoqi = Utils.findRequiredViewAsType(source, R.id.liuru_daoqi, "field 'liuruDaoqi'", TextView.class);
    target.liuruYjjuzhushj = Utils.findRequiredViewAsType(source, R.id.liuru_yjjuzhushj, "field 'liuruYjjuzhushj'", TextView.class);
  }

  @Override
  public void unbind() {
    LiuRuShowFragment target = this.target;
    // Reached on a second unbind, after target was cleared, and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null until onCreateView binds again.
    target.liuruYuanyin = null;
    target.liuruType = null;
    target.txtZjlx = null;
    target.liuruZhenhjianhm = null;
    target.liuruDengji = null;
    target.liuruDaoqi = null;
    target.liuruYjjuzhushj = null;
  }
}
