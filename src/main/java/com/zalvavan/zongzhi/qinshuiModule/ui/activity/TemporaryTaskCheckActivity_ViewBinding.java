package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dvp.base.view.NestedGridView;
import com.zalvavan.zongzhi.R;

public class TemporaryTaskCheckActivity_ViewBinding implements Unbinder {
  private TemporaryTaskCheckActivity target;

  @UiThread
  public TemporaryTaskCheckActivity_ViewBinding(TemporaryTaskCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TemporaryTaskCheckActivity_ViewBinding(final TemporaryTaskCheckActivity target, View source) {
    this.target = target;

    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.shangbaoMiaoshu = Utils.findRequiredViewAsType(source, R.id.et_shangbao_miaoshu, "field 'shangbaoMiaoshu'", EditText.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtGrid = Utils.findRequiredViewAsType(source, R.id.txt_grid, "field 'txtGrid'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", NestedGridView.class);
  }

  @Override
  public void unbind() {
    TemporaryTaskCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCommit = null;
    target.shangbaoMiaoshu = null;
    target.txtName = null;
    target.txtGrid = null;
    target.gridview = null;
  }
}
