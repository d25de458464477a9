/*
 * Binds PeopleDetailActivity's six view fields by id and clears them again. The one-argument
 * constructor looks the views up in the activity window's decor view, while the two-argument one
 * takes any root view. Utils.findRequiredViewAsType throws if an id is absent or its view has the
 * wrong type, and the quoted field name goes into that error. unbind nulls every field and throws
 * IllegalStateException if it is called a second time.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class PeopleDetailActivity_ViewBinding implements Unbinder {
  private PeopleDetailActivity target;

  @UiThread
  public PeopleDetailActivity_ViewBinding(PeopleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeopleDetailActivity_ViewBinding(PeopleDetailActivity target, View source) {
    this.target = target;

    target.maleBar = Utils.findRequiredViewAsType(source, R.id.pb_peopledetails_male, "field 'maleBar'", ProgressBar.class);
    target.femaleBar = Utils.findRequiredViewAsType(source, R.id.pb_peopledetails_female, "field 'femaleBar'", ProgressBar.class);
    target.maleView = Utils.findRequiredViewAsType(source, R.id.tv_peopledetails_malepercent, "field 'maleView'", TextView.class);
    target.femaleView = Utils.findRequiredViewAsType(source, R.id.tv_peopledetails_femalepercent, "field 'femaleView'", TextView.class);
    target.maleCountView = Utils.findRequiredViewAsType(source, R.id.tv_peopledetails_malecount, "field 'maleCountView'", TextView.class);
    target.femaleCountView = Utils.findRequiredViewAsType(source, R.id.tv_peopledetails_femalecount, "field 'femaleCountView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleDetailActivity target = this.target;
    // Setting target to null before clearing the fields is what lets a second unbind call detect
    // that it has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maleBar = null;
    target.femaleBar = null;
    target.maleView = null;
    target.femaleView = null;
    target.maleCountView = null;
    target.femaleCountView = null;
  }
}
