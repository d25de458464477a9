/*
 * Connects a TeensActivity to the views of its window with ButterKnife, and later releases those
 * links. The two-argument constructor looks up 44 required views by resource id and stores each in
 * a field of the activity. It then registers a debounced click listener on 20 more views, each of
 * which forwards to the activity's single onViewClicked method. unbind reverses both steps and
 * must be called at most once per binding, after which the activity's view fields are null again.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.qingshaonian;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

/**
 * Acts as the Unbinder the activity keeps while bound; its own state is just the target plus one
 * reference per clicked view, so unbind can detach exactly the listeners the constructor attached.
 */
public class TeensActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null here to detect a second call.
   */
  private TeensActivity target;

  /**
   * Kept only so unbind can clear this view's listener; the hex-like suffixes on these 20 fields
   * do not follow the ids they hold (view26c holds ll_jtqk), so map fields to ids through the
   * constructor, not the names.
   */
  private View view5e2;

  private View view5aa;

  private View viewd24;

  private View viewce2;

  private View viewcfe;

  private View viewc60;

  private View viewc56;

  private View view26c;

  private View view287;

  private View view9ad;

  private View view9ca;

  private View view193;

  private View view9df;

  private View view196;

  private View view27a;

  private View viewa2c;

  private View viewa48;

  private View viewb37;

  private View viewb46;

  private View viewb8c;

  /**
   * Convenience form for use after the activity has set its content, since lookups start from the
   * window's decor view and so can reach any view in the window.
   */
  public TeensActivity_ViewBinding(TeensActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Order matters: the 44 field lookups run before any listener is attached, and every lookup is
   * required, so a layout missing any id makes the constructor throw partway through, leaving
   * earlier fields assigned and no Unbinder to release them.
   */
  public TeensActivity_ViewBinding(final TeensActivity target, View source) {
    this.target = target;

    // Reused as a scratch slot for each clicked view before it is copied into its own field.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not the requested class;
    // the quoted text names the field in that error so a broken layout points to the field at
    // fault.
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mEditSfz = Utils.findRequiredViewAsType(source, R.id.edit_sfz, "field 'mEditSfz'", EditText.class);
    target.mTvJg = Utils.findRequiredViewAsType(source, R.id.tv_jg, "field 'mTvJg'", TextView.class);
    target.mEditHjxz = Utils.findRequiredViewAsType(source, R.id.edit_hjxz, "field 'mEditHjxz'", EditText.class);
    target.mTvZjxy = Utils.findRequiredViewAsType(source, R.id.tv_zjxy, "field 'mTvZjxy'", TextView.class);
    target.mTvZylb = Utils.findRequiredViewAsType(source, R.id.tv_zylb, "field 'mTvZylb'", TextView.class);
    target.mEditFwcs = Utils.findRequiredViewAsType(source, R.id.edit_fwcs, "field 'mEditFwcs'", EditText.class);
    target.mEditJhrxm = Utils.findRequiredViewAsType(source, R.id.edit_jhrxm, "field 'mEditJhrxm'", EditText.class);
    target.mEditJhrsfzh = Utils.findRequiredViewAsType(source, R.id.edit_jhrsfzh, "field 'mEditJhrsfzh'", EditText.class);
    target.mEditJhrxjzdz = Utils.findRequiredViewAsType(source, R.id.edit_jhrxjzdz, "field 'mEditJhrxjzdz'", EditText.class);
    target.mEditJhrlxfs = Utils.findRequiredViewAsType(source, R.id.edit_jhrlxfs, "field 'mEditJhrlxfs'", EditText.class);
    target.mTvJhrgx = Utils.findRequiredViewAsType(source, R.id.tv_jhrgx, "field 'mTvJhrgx'", TextView.class);
    target.mTvJtqk = Utils.findRequiredViewAsType(source, R.id.tv_jtqk, "field 'mTvJtqk'", TextView.class);
    target.mEditBfrxm = Utils.findRequiredViewAsType(source, R.id.edit_bfrxm, "field 'mEditBfrxm'", EditText.class);
    target.mEditBfrlxfs = Utils.findRequiredViewAsType(source, R.id.edit_bfrlxfs, "field 'mEditBfrlxfs'", EditText.class);
    target.mTvBfsd = Utils.findRequiredViewAsType(source, R.id.tv_bfsd, "field 'mTvBfsd'", TextView.class);
    target.mEditBfqk = Utils.findRequiredViewAsType(source, R.id.edit_bfqk, "field 'mEditBfqk'", EditText.class);
    target.mTvRylx = Utils.findRequiredViewAsType(source, R.id.tv_rylx, "field 'mTvRylx'", TextView.class);
    target.mTvSfwffz = Utils.findRequiredViewAsType(source, R.id.tv_sfwffz, "field 'mTvSfwffz'", TextView.class);
    target.mEditWffzqk = Utils.findRequiredViewAsType(source, R.id.edit_wffzqk, "field 'mEditWffzqk'", EditText.class);
    target.mEditByxx = Utils.findRequiredViewAsType(source, R.id.edit_byxx, "field 'mEditByxx'", EditText.class);
    target.mTvBlxwqk = Utils.findRequiredViewAsType(source, R.id.tv_blxwqk, "field 'mTvBlxwqk'", TextView.class);
    target.mTvYzblxwqk = Utils.findRequiredViewAsType(source, R.id.tv_yzblxwqk, "field 'mTvYzblxwqk'", TextView.class);
    // The five LinearLayout sections are bound as plain fields with no listener here, so any
    // showing or hiding of them is driven from the activity's own code.
    target.mLayoutTeensSub1 = Utils.findRequiredViewAsType(source, R.id.layout_teens_sub1, "field 'mLayoutTeensSub1'", LinearLayout.class);
    target.mEditLcd = Utils.findRequiredViewAsType(source, R.id.edit_lcd, "field 'mEditLcd'", EditText.class);
    target.mTvLcsj = Utils.findRequiredViewAsType(source, R.id.tv_lcsj, "field 'mTvLcsj'", TextView.class);
    target.mEditLrd = Utils.findRequiredViewAsType(source, R.id.edit_lrd, "field 'mEditLrd'", EditText.class);
    target.mTvLrsj = Utils.findRequiredViewAsType(source, R.id.tv_lrsj, "field 'mTvLrsj'", TextView.class);
    target.mEditLlqtyy = Utils.findRequiredViewAsType(source, R.id.edit_llqtyy, "field 'mEditLlqtyy'", EditText.class);
    target.mEditXjdxx = Utils.findRequiredViewAsType(source, R.id.edit_xjdxx, "field 'mEditXjdxx'", EditText.class);
    target.mEditFmdhjgzdw = Utils.findRequiredViewAsType(source, R.id.edit_fmdhjgzdw, "field 'mEditFmdhjgzdw'", EditText.class);
    target.mEditByyyxx = Utils.findRequiredViewAsType(source, R.id.edit_byyyxx, "field 'mEditByyyxx'", EditText.class);
    target.mTvMqzk = Utils.findRequiredViewAsType(source, R.id.tv_mqzk, "field 'mTvMqzk'", TextView.class);
    target.mTvYwjxyy = Utils.findRequiredViewAsType(source, R.id.tv_ywjxyy, "field 'mTvYwjxyy'", TextView.class);
    target.mTvYwjyyy = Utils.findRequiredViewAsType(source, R.id.tv_ywjyyy, "field 'mTvYwjyyy'", TextView.class);
    target.mTvYwjsjypxyy = Utils.findRequiredViewAsType(source, R.id.tv_ywjsjypxyy, "field 'mTvYwjsjypxyy'", TextView.class);
    target.mTvFmsfzbdfx = Utils.findRequiredViewAsType(source, R.id.tv_fmsfzbdfx, "field 'mTvFmsfzbdfx'", TextView.class);
    target.mEditFxbyyyxx = Utils.findRequiredViewAsType(source, R.id.edit_fxbyyyxx, "field 'mEditFxbyyyxx'", EditText.class);
    target.mLayoutTeensSub2 = Utils.findRequiredViewAsType(source, R.id.layout_teens_sub2, "field 'mLayoutTeensSub2'", LinearLayout.class);
    target.mLayoutTeensSub3 = Utils.findRequiredViewAsType(source, R.id.layout_teens_sub3, "field 'mLayoutTeensSub3'", LinearLayout.class);
    target.mLayoutTeensSub4 = Utils.findRequiredViewAsType(source, R.id.layout_teens_sub4, "field 'mLayoutTeensSub4'", LinearLayout.class);
    target.mLayoutTeensSub5 = Utils.findRequiredViewAsType(source, R.id.layout_teens_sub5, "field 'mLayoutTeensSub5'", LinearLayout.class);
    // Clickable views are looked up with findRequiredView, which checks only presence, not type,
    // because the handler receives a plain View.
    view = Utils.findRequiredView(source, R.id.ll_brith_date, "method 'onViewClicked'");
    view5e2 = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the previous one has been
    // handled, so a quick double tap on a picker row calls onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final target parameter, so the view holds a reference to the
        // activity until unbind removes this listener.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onViewClicked'");
    view5aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same handler as the other rows; because all 20 views share onViewClicked, the activity must
    // tell them apart by the View it receives, and adding a new clickable id means adding both a
    // binding here and a branch there.
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onViewClicked'");
    viewd24 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jg, "method 'onViewClicked'");
    viewce2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zjxy, "method 'onViewClicked'");
    viewcfe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zylb, "method 'onViewClicked'");
    viewc60 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jhrgx, "method 'onViewClicked'");
    viewc56 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jtqk, "method 'onViewClicked'");
    view26c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bfsd, "method 'onViewClicked'");
    view287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rylx, "method 'onViewClicked'");
    view9ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sfwffz, "method 'onViewClicked'");
    view9ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_blxwqk, "method 'onViewClicked'");
    view193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yzblxwqk, "method 'onViewClicked'");
    view9df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lcsj, "method 'onViewClicked'");
    view196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lrsj, "method 'onViewClicked'");
    view27a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mqzk, "method 'onViewClicked'");
    viewa2c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ywjxyy, "method 'onViewClicked'");
    viewa48 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ywjyyy, "method 'onViewClicked'");
    viewb37 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ywjsjypxyy, "method 'onViewClicked'");
    viewb46 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the 20 clickable bindings; any new one also needs a field above and a matching
    // release in unbind.
    view = Utils.findRequiredView(source, R.id.ll_fmsfzbdfx, "method 'onViewClicked'");
    viewb8c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Safe to call only once: the first call clears everything and the second throws instead of
   * silently doing nothing, which surfaces double-release bugs in the activity's lifecycle code.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled first while the rest of the method still
    // reaches the activity.
    TeensActivity target = this.target;
    // A null target can only mean an earlier unbind already ran, since both constructors set it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields so the binding stops referring to the activity even if one of
    // the later steps throws.
    this.target = null;

    // After these assignments, any activity code that still touches the bound fields gets a
    // NullPointerException, so such code must run before unbind or check for null.
    target.mEditName = null;
    target.mTvBirthday = null;
    target.mTvSex = null;
    target.mEditSfz = null;
    target.mTvJg = null;
    target.mEditHjxz = null;
    target.mTvZjxy = null;
    target.mTvZylb = null;
    target.mEditFwcs = null;
    target.mEditJhrxm = null;
    target.mEditJhrsfzh = null;
    target.mEditJhrxjzdz = null;
    target.mEditJhrlxfs = null;
    target.mTvJhrgx = null;
    target.mTvJtqk = null;
    target.mEditBfrxm = null;
    target.mEditBfrlxfs = null;
    target.mTvBfsd = null;
    target.mEditBfqk = null;
    target.mTvRylx = null;
    target.mTvSfwffz = null;
    target.mEditWffzqk = null;
    target.mEditByxx = null;
    target.mTvBlxwqk = null;
    target.mTvYzblxwqk = null;
    // The section layouts are cleared like the other fields; nothing here touches their visibility
    // or children.
    target.mLayoutTeensSub1 = null;
    target.mEditLcd = null;
    target.mTvLcsj = null;
    target.mEditLrd = null;
    target.mTvLrsj = null;
    target.mEditLlqtyy = null;
    target.mEditXjdxx = null;
    target.mEditFmdhjgzdw = null;
    target.mEditByyyxx = null;
    target.mTvMqzk = null;
    target.mTvYwjxyy = null;
    target.mTvYwjyyy = null;
    target.mTvYwjsjypxyy = null;
    target.mTvFmsfzbdfx = null;
    target.mEditFxbyyyxx = null;
    target.mLayoutTeensSub2 = null;
    target.mLayoutTeensSub3 = null;
    target.mLayoutTeensSub4 = null;
    target.mLayoutTeensSub5 = null;

    // Removing the listener drops the view's reference to the anonymous listener, and through it
    // to the activity, before the field itself is cleared.
    view5e2.setOnClickListener(null);
    view5e2 = null;
    view5aa.setOnClickListener(null);
    view5aa = null;
    viewd24.setOnClickListener(null);
    viewd24 = null;
    viewce2.setOnClickListener(null);
    viewce2 = null;
    viewcfe.setOnClickListener(null);
    viewcfe = null;
    viewc60.setOnClickListener(null);
    viewc60 = null;
    viewc56.setOnClickListener(null);
    viewc56 = null;
    view26c.setOnClickListener(null);
    view26c = null;
    view287.setOnClickListener(null);
    view287 = null;
    view9ad.setOnClickListener(null);
    view9ad = null;
    view9ca.setOnClickListener(null);
    view9ca = null;
    view193.setOnClickListener(null);
    view193 = null;
    view9df.setOnClickListener(null);
    view9df = null;
    view196.setOnClickListener(null);
    view196 = null;
    view27a.setOnClickListener(null);
    view27a = null;
    viewa2c.setOnClickListener(null);
    viewa2c = null;
    viewa48.setOnClickListener(null);
    viewa48 = null;
    viewb37.setOnClickListener(null);
    viewb37 = null;
    viewb46.setOnClickListener(null);
    viewb46 = null;
    // The 20 listener removals mirror the constructor one for one; a view bound there but skipped
    // here would keep its listener and the activity reference it captured.
    viewb8c.setOnClickListener(null);
    viewb8c = null;
  }
}
