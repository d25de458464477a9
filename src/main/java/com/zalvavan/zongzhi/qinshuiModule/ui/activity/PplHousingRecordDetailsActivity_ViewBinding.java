/*
 * Butter Knife binding for PplHousingRecordDetailsActivity: the constructor assigns the list, the
 * address text view and the no-data view from a root view. unbind nulls those fields and can run
 * once per binding.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class PplHousingRecordDetailsActivity_ViewBinding implements Unbinder {
  private PplHousingRecordDetailsActivity target;

  @UiThread
  public PplHousingRecordDetailsActivity_ViewBinding(PplHousingRecordDetailsActivity target) {
    // Delegates with the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PplHousingRecordDetailsActivity_ViewBinding(final PplHousingRecordDetailsActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.tv_pplhousing_address, "field 'addressView'", TextView.class);
    // A plain required lookup: it fails only if the id is absent and accepts any view type.
    target.noDataView = Utils.findRequiredView(source, R.id.no_data_layout, "field 'noDataView'");
  }

  @Override
  public void unbind() {
    PplHousingRecordDetailsActivity target = this.target;
    // Throws if this binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.addressView = null;
    target.noDataView = null;
  }
}
