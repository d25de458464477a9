/*
 * Binds the activity's views to its fields with ButterKnife's Utils lookups and routes clicks on
 * seven LinearLayout rows to the activity's single onViewClicked handler through debouncing
 * listeners. The one-argument constructor binds against the window's decor view, and the
 * two-argument constructor does the lookups. That constructor also keeps each clickable row in its
 * own field, so unbind can later detach its listener. unbind nulls every bound field on the
 * activity, clears those listeners, and may run only once per binding.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.xiejiao;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class CultDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null marks the binding as cleared, which is how a second
   * unbind is detected.
   */
  private CultDetailsActivity target;

  /**
   * The clickable rows are kept here as well as on the activity because unbind nulls the activity
   * fields before it removes the listeners.
   */
  private View viewLlXjType;

  private View viewLlSex;

  private View viewLlHjd;

  private View viewLlZzmm;

  private View viewLlWhcd;

  private View viewLlJrsj;

  private View viewLlDqqk;

  public CultDetailsActivity_ViewBinding(CultDetailsActivity target) {
    // Looks views up from the decor view, so the activity's content view must already be set;
    // otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CultDetailsActivity_ViewBinding(final CultDetailsActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has the wrong type, naming the
    // quoted field in the message.
    target.mTvXjType = Utils.findRequiredViewAsType(source, R.id.tv_xj_type, "field 'mTvXjType'", TextView.class);
    View view;
    // Lookup and cast are split so the raw View can be stored in viewLlXjType and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_xj_type, "field 'mLlXjType' and method 'onViewClicked'");
    target.mLlXjType = Utils.castView(view, R.id.ll_xj_type, "field 'mLlXjType'", LinearLayout.class);
    viewLlXjType = view;
    // The debouncing listener ignores further clicks on any debounced view until it re-enables
    // itself on the main thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven rows share this handler, so the activity must tell them apart by the clicked
        // view's id.
        target.onViewClicked(v);
      }
    });
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'mLlSex' and method 'onViewClicked'");
    target.mLlSex = Utils.castView(view, R.id.ll_sex, "field 'mLlSex'", LinearLayout.class);
    viewLlSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEditSfz = Utils.findRequiredViewAsType(source, R.id.edit_sfz, "field 'mEditSfz'", EditText.class);
    target.mTvHjd = Utils.findRequiredViewAsType(source, R.id.tv_hjd, "field 'mTvHjd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_hjd, "field 'mLlHjd' and method 'onViewClicked'");
    target.mLlHjd = Utils.castView(view, R.id.ll_hjd, "field 'mLlHjd'", LinearLayout.class);
    viewLlHjd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEditXjtzz = Utils.findRequiredViewAsType(source, R.id.edit_xjtzz, "field 'mEditXjtzz'", EditText.class);
    target.mEditZw = Utils.findRequiredViewAsType(source, R.id.edit_zw, "field 'mEditZw'", EditText.class);
    target.mTvZzmm = Utils.findRequiredViewAsType(source, R.id.tv_zzmm, "field 'mTvZzmm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zzmm, "field 'mLlZzmm' and method 'onViewClicked'");
    target.mLlZzmm = Utils.castView(view, R.id.ll_zzmm, "field 'mLlZzmm'", LinearLayout.class);
    viewLlZzmm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvWhcd = Utils.findRequiredViewAsType(source, R.id.tv_whcd, "field 'mTvWhcd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_whcd, "field 'mLlWhcd' and method 'onViewClicked'");
    target.mLlWhcd = Utils.castView(view, R.id.ll_whcd, "field 'mLlWhcd'", LinearLayout.class);
    viewLlWhcd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvJrsj = Utils.findRequiredViewAsType(source, R.id.tv_jrsj, "field 'mTvJrsj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jrsj, "field 'mLlJrsj' and method 'onViewClicked'");
    target.mLlJrsj = Utils.castView(view, R.id.ll_jrsj, "field 'mLlJrsj'", LinearLayout.class);
    viewLlJrsj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvDjqk = Utils.findRequiredViewAsType(source, R.id.tv_djqk, "field 'mTvDjqk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_dqqk, "field 'mLlDqqk' and method 'onViewClicked'");
    target.mLlDqqk = Utils.castView(view, R.id.ll_dqqk, "field 'mLlDqqk'", LinearLayout.class);
    viewLlDqqk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last lookup; every id bound above must exist in the layout or construction stops at the
    // first missing one.
    target.mEditBeizhu = Utils.findRequiredViewAsType(source, R.id.edit_beizhu, "field 'mEditBeizhu'", EditText.class);
  }

  @Override
  public void unbind() {
    CultDetailsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that touches these fields sees null, so it must not use them once
    // unbound.
    target.mTvXjType = null;
    target.mLlXjType = null;
    target.mEditName = null;
    target.mTvSex = null;
    target.mLlSex = null;
    target.mEditSfz = null;
    target.mTvHjd = null;
    target.mLlHjd = null;
    target.mEditXjtzz = null;
    target.mEditZw = null;
    target.mTvZzmm = null;
    target.mLlZzmm = null;
    target.mTvWhcd = null;
    target.mLlWhcd = null;
    target.mTvJrsj = null;
    target.mLlJrsj = null;
    target.mTvDjqk = null;
    target.mLlDqqk = null;
    target.mEditBeizhu = null;

    // Removing each listener drops the anonymous listener's reference to the activity held by the
    // row view.
    viewLlXjType.setOnClickListener(null);
    viewLlXjType = null;
    viewLlSex.setOnClickListener(null);
    viewLlSex = null;
    viewLlHjd.setOnClickListener(null);
    viewLlHjd = null;
    viewLlZzmm.setOnClickListener(null);
    viewLlZzmm = null;
    viewLlWhcd.setOnClickListener(null);
    viewLlWhcd = null;
    viewLlJrsj.setOnClickListener(null);
    viewLlJrsj = null;
    viewLlDqqk.setOnClickListener(null);
    viewLlDqqk = null;
  }
}
