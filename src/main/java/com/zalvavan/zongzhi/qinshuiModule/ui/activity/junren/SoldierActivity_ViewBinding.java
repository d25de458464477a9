/*
 * Binds SoldierActivity's form views into its fields and routes their clicks. The constructor
 * looks up each required view in the source hierarchy and stores it on the activity. For each
 * clickable TextView it also keeps its own reference and attaches a listener that forwards to
 * target.onViewClicked. unbind may run at most once after construction: it clears the activity's
 * fields and detaches those listeners, so the binding holds no views afterwards.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.junren;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalvavan.zongzhi.R;

public class SoldierActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private SoldierActivity target;

  /**
   * This and the following View fields keep the ten clickable views so that unbind can remove
   * their listeners; the EditText fields get no listener and so need no such reference.
   */
  private View tvSoldierSexView;

  private View tvSoldierCsrqView;

  private View tvSoldierMzView;

  private View tvSoldierZzmmView;

  private View tvSoldierWhcdView;

  private View tvSoldierHyzkView;

  private View tvSoldierRwsjView;

  private View tvSoldierTysjView;

  private View tvSoldierAzfsView;

  private View tvSoldierAzrqView;

  /**
   * Uses the window's decor view as the root, so every id is searched within the whole activity
   * layout; the content view must already be set, or the required lookups fail.
   */
  public SoldierActivity_ViewBinding(SoldierActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in layout order. A missing id or a wrong view type throws at once, with the quoted
   * description naming the field and method, so the activity never runs with a partly bound form.
   */
  public SoldierActivity_ViewBinding(final SoldierActivity target, View source) {
    this.target = target;

    // view is reused for each clickable field: it is found once, cast for the field, remembered
    // for unbind, then given its listener.
    View view;
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_soldier_name, "field 'mEdtName'", EditText.class);
    // findRequiredView plus castView is used instead of findRequiredViewAsType because the same
    // view is needed both as a TextView field and as a plain View that holds the listener.
    view = Utils.findRequiredView(source, R.id.tv_soldier_sex, "field 'mTvSex' and method 'onViewClicked'");
    target.mTvSex = Utils.castView(view, R.id.tv_soldier_sex, "field 'mTvSex'", TextView.class);
    tvSoldierSexView = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession; doClick then
    // passes the tapped view to onViewClicked, which can tell the fields apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain text inputs are only stored on the activity; they get no click handling.
    target.mEdtSfz = Utils.findRequiredViewAsType(source, R.id.edt_soldier_sfz, "field 'mEdtSfz'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_soldier_csrq, "field 'mTvCsrq' and method 'onViewClicked'");
    target.mTvCsrq = Utils.castView(view, R.id.tv_soldier_csrq, "field 'mTvCsrq'", TextView.class);
    tvSoldierCsrqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_soldier_mz, "field 'mTvMz' and method 'onViewClicked'");
    target.mTvMz = Utils.castView(view, R.id.tv_soldier_mz, "field 'mTvMz'", TextView.class);
    tvSoldierMzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_soldier_zzmm, "field 'mTvZzmm' and method 'onViewClicked'");
    target.mTvZzmm = Utils.castView(view, R.id.tv_soldier_zzmm, "field 'mTvZzmm'", TextView.class);
    tvSoldierZzmmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_soldier_whcd, "field 'mTvWhcd' and method 'onViewClicked'");
    target.mTvWhcd = Utils.castView(view, R.id.tv_soldier_whcd, "field 'mTvWhcd'", TextView.class);
    tvSoldierWhcdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_soldier_hyzk, "field 'mTvHyzk' and method 'onViewClicked'");
    target.mTvHyzk = Utils.castView(view, R.id.tv_soldier_hyzk, "field 'mTvHyzk'", TextView.class);
    tvSoldierHyzkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_soldier_phone, "field 'mEdtPhone'", EditText.class);
    target.mEdtAddress = Utils.findRequiredViewAsType(source, R.id.edt_soldier_address, "field 'mEdtAddress'", EditText.class);
    target.mEdtGzdw = Utils.findRequiredViewAsType(source, R.id.edt_soldier_gzdw, "field 'mEdtGzdw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_soldier_rwsj, "field 'mTvRwsj' and method 'onViewClicked'");
    target.mTvRwsj = Utils.castView(view, R.id.tv_soldier_rwsj, "field 'mTvRwsj'", TextView.class);
    tvSoldierRwsjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_soldier_tysj, "field 'mTvTysj' and method 'onViewClicked'");
    target.mTvTysj = Utils.castView(view, R.id.tv_soldier_tysj, "field 'mTvTysj'", TextView.class);
    tvSoldierTysjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtTyzh = Utils.findRequiredViewAsType(source, R.id.edt_soldier_tyzh, "field 'mEdtTyzh'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_soldier_azfs, "field 'mTvAzfs' and method 'onViewClicked'");
    target.mTvAzfs = Utils.castView(view, R.id.tv_soldier_azfs, "field 'mTvAzfs'", TextView.class);
    tvSoldierAzfsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_soldier_azrq, "field 'mTvAzrq' and method 'onViewClicked'");
    target.mTvAzrq = Utils.castView(view, R.id.tv_soldier_azrq, "field 'mTvAzrq'", TextView.class);
    tvSoldierAzrqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup; once it returns, every bound field of the activity is non-null.
    target.mEdtAzdw = Utils.findRequiredViewAsType(source, R.id.edt_soldier_azdw, "field 'mEdtAzdw'", EditText.class);
  }

  @Override
  public void unbind() {
    // Copies the target before clearing it so its fields can still be reset below.
    SoldierActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind throw instead of running twice on released
    // views.
    this.target = null;

    // Releases the activity's view references so it no longer holds the old layout.
    target.mEdtName = null;
    target.mTvSex = null;
    target.mEdtSfz = null;
    target.mTvCsrq = null;
    target.mTvMz = null;
    target.mTvZzmm = null;
    target.mTvWhcd = null;
    target.mTvHyzk = null;
    target.mEdtPhone = null;
    target.mEdtAddress = null;
    target.mEdtGzdw = null;
    target.mTvRwsj = null;
    target.mTvTysj = null;
    target.mEdtTyzh = null;
    target.mTvAzfs = null;
    target.mTvAzrq = null;
    target.mEdtAzdw = null;
    // Each listener refers to the activity, so it is removed from its view before the view
    // reference is dropped; these calls rely on the constructor having completed, because only
    // then are the saved views non-null.
    tvSoldierSexView.setOnClickListener(null);
    tvSoldierSexView = null;
    tvSoldierCsrqView.setOnClickListener(null);
    tvSoldierCsrqView = null;
    tvSoldierMzView.setOnClickListener(null);
    tvSoldierMzView = null;
    tvSoldierZzmmView.setOnClickListener(null);
    tvSoldierZzmmView = null;
    tvSoldierWhcdView.setOnClickListener(null);
    tvSoldierWhcdView = null;
    tvSoldierHyzkView.setOnClickListener(null);
    tvSoldierHyzkView = null;
    tvSoldierRwsjView.setOnClickListener(null);
    tvSoldierRwsjView = null;
    tvSoldierTysjView.setOnClickListener(null);
    tvSoldierTysjView = null;
    tvSoldierAzfsView.setOnClickListener(null);
    tvSoldierAzfsView = null;
    tvSoldierAzrqView.setOnClickListener(null);
    tvSoldierAzrqView = null;
  }
}
