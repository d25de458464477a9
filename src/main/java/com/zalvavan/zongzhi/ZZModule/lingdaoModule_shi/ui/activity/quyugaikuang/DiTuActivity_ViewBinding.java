/*
 * Connects DiTuActivity to its layout view. The constructor looks up main_mapview in the given
 * view, which is the window's decor view by default, and stores it in mMapView; the lookup fails
 * if the view is missing or has the wrong type. unbind clears the field, and a second call throws
 * IllegalStateException.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.quyugaikuang;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;
import com.tianditu.android.maps.MapView;

public class DiTuActivity_ViewBinding implements Unbinder {
  private DiTuActivity target;

  public DiTuActivity_ViewBinding(DiTuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiTuActivity_ViewBinding(DiTuActivity target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.main_mapview, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    DiTuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
  }
}
