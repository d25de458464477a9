/*
 * Wires PopulationAnalysisActivity's two progress bars and four text views to their layout ids
 * when constructed, and clears all six fields on unbind. Each lookup goes through
 * findRequiredViewAsType, so a layout that lacks one of these ids, or has a view of another type
 * there, fails at bind time rather than later.
 */
package com.zalvavan.zongzhi.leadership.ui.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class PopulationAnalysisActivity_ViewBinding implements Unbinder {
  private PopulationAnalysisActivity target;

  public PopulationAnalysisActivity_ViewBinding(PopulationAnalysisActivity target) {
    // With no explicit source view, the activity's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public PopulationAnalysisActivity_ViewBinding(PopulationAnalysisActivity target, View source) {
    this.target = target;

    // The order of these lookups does not matter, since each one writes only its own field.
    target.mMaleRateBar = Utils.findRequiredViewAsType(source, R.id.pb_populationanalysis_male, "field 'mMaleRateBar'", ProgressBar.class);
    target.mFemaleRateBar = Utils.findRequiredViewAsType(source, R.id.pb_populationanalysis_female, "field 'mFemaleRateBar'", ProgressBar.class);
    target.mMalePercentView = Utils.findRequiredViewAsType(source, R.id.tv_populationanalysis_malepercent, "field 'mMalePercentView'", TextView.class);
    target.mFemalePercentView = Utils.findRequiredViewAsType(source, R.id.tv_populationanalysis_femalepercent, "field 'mFemalePercentView'", TextView.class);
    target.mMaleCountView = Utils.findRequiredViewAsType(source, R.id.tv_populationanalysis_malecount, "field 'mMaleCountView'", TextView.class);
    target.mFemaleCountView = Utils.findRequiredViewAsType(source, R.id.tv_populationanalysis_femalecount, "field 'mFemaleCountView'", TextView.class);
  }

  @Override
  public void unbind() {
    PopulationAnalysisActivity target = this.target;
    // After the first unbind the target is null, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views.
    target.mMaleRateBar = null;
    target.mFemaleRateBar = null;
    target.mMalePercentView = null;
    target.mFemalePercentView = null;
    target.mMaleCountView = null;
    target.mFemaleCountView = null;
  }
}
