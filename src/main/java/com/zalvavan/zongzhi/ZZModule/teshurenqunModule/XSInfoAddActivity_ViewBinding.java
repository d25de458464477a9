/*
 * Connects the XSInfoAddActivity form to its layout by looking up eighteen views by id and storing
 * each in one of the activity's fields. Eleven of them, one ImageView and ten TextViews, also get
 * a debounced click listener that forwards to the activity's single onViewClicked, which therefore
 * has to tell them apart by view id. The six EditTexts and the LinearLayout get no listener.
 * unbind reverses both steps and may be called only once.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class XSInfoAddActivity_ViewBinding implements Unbinder {
  private XSInfoAddActivity target;

  /**
   * unbind nulls the activity's fields before it detaches any listener, so it detaches them
   * through these copies of the eleven clickable views.
   */
  private View sousuoView;
  private View jibenXingbieView;
  private View jibenShengriView;
  private View jbenHujiView;
  private View xuantianMinzhuView;
  private View xuantianHukouxingzhiView;
  private View xuantianHunyinView;
  private View xuantianZhengzhiView;
  private View xuantianXueliView;
  private View xuantianJobtypeView;
  private View xuantianXinyangView;

  public XSInfoAddActivity_ViewBinding(XSInfoAddActivity target) {
    // Searches the whole decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public XSInfoAddActivity_ViewBinding(final XSInfoAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and its message names the
    // field and method. A renamed layout id therefore fails at bind time instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.sousuo, "field 'sousuo' and method 'onViewClicked'");
    // castView then checks that the found view is an ImageView and throws with the field name if
    // it is not.
    target.sousuo = Utils.castView(view, R.id.sousuo, "field 'sousuo'", ImageView.class);
    sousuoView = view;
    // DebouncingOnClickListener skips clicks until the main thread has handled the current one, so
    // a double tap on a view reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Does the lookup and the type check in one call. These input fields only hold text and get no
    // listener.
    target.jbenShenfenzheng = Utils.findRequiredViewAsType(source, R.id.jben_shenfenzheng, "field 'jbenShenfenzheng'", EditText.class);
    target.jbenName = Utils.findRequiredViewAsType(source, R.id.jben_name, "field 'jbenName'", EditText.class);
    // From here on, each selector TextView goes through the same steps: look it up, cast it and
    // store it in the activity, keep a copy here, and attach a listener that forwards to
    // onViewClicked. The ids mix the jben_ and jiben_ spellings, and each one must match the
    // layout exactly.
    view = Utils.findRequiredView(source, R.id.jiben_xingbie, "field 'jibenXingbie' and method 'onViewClicked'");
    target.jibenXingbie = Utils.castView(view, R.id.jiben_xingbie, "field 'jibenXingbie'", TextView.class);
    jibenXingbieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiben_shengri, "field 'jibenShengri' and method 'onViewClicked'");
    target.jibenShengri = Utils.castView(view, R.id.jiben_shengri, "field 'jibenShengri'", TextView.class);
    jibenShengriView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jben_huji, "field 'jbenHuji' and method 'onViewClicked'");
    target.jbenHuji = Utils.castView(view, R.id.jben_huji, "field 'jbenHuji'", TextView.class);
    jbenHujiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xuantian_minzhu, "field 'xuantianMinzhu' and method 'onViewClicked'");
    target.xuantianMinzhu = Utils.castView(view, R.id.xuantian_minzhu, "field 'xuantianMinzhu'", TextView.class);
    xuantianMinzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xuantian_hukouxingzhi, "field 'xuantianHukouxingzhi' and method 'onViewClicked'");
    target.xuantianHukouxingzhi = Utils.castView(view, R.id.xuantian_hukouxingzhi, "field 'xuantianHukouxingzhi'", TextView.class);
    xuantianHukouxingzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xuantian_hunyin, "field 'xuantianHunyin' and method 'onViewClicked'");
    target.xuantianHunyin = Utils.castView(view, R.id.xuantian_hunyin, "field 'xuantianHunyin'", TextView.class);
    xuantianHunyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xuantian_zhengzhi, "field 'xuantianZhengzhi' and method 'onViewClicked'");
    target.xuantianZhengzhi = Utils.castView(view, R.id.xuantian_zhengzhi, "field 'xuantianZhengzhi'", TextView.class);
    xuantianZhengzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xuantian_xueli, "field 'xuantianXueli' and method 'onViewClicked'");
    target.xuantianXueli = Utils.castView(view, R.id.xuantian_xueli, "field 'xuantianXueli'", TextView.class);
    xuantianXueliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xuantian_jobtype, "field 'xuantianJobtype' and method 'onViewClicked'");
    target.xuantianJobtype = Utils.castView(view, R.id.xuantian_jobtype, "field 'xuantianJobtype'", TextView.class);
    xuantianJobtypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the earlier inputs, these three EditTexts are stored without a click listener.
    target.xuantianJob = Utils.findRequiredViewAsType(source, R.id.xuantian_job, "field 'xuantianJob'", EditText.class);
    target.jbenPhone = Utils.findRequiredViewAsType(source, R.id.jben_phone, "field 'jbenPhone'", EditText.class);
    target.xuantianXianzhuzhi = Utils.findRequiredViewAsType(source, R.id.xuantian_xianzhuzhi, "field 'xuantianXianzhuzhi'", EditText.class);
    // Each view is looked up on its own, so the order of these bindings carries no meaning and
    // entries can be moved freely.
    view = Utils.findRequiredView(source, R.id.xuantian_xinyang, "field 'xuantianXinyang' and method 'onViewClicked'");
    target.xuantianXinyang = Utils.castView(view, R.id.xuantian_xinyang, "field 'xuantianXinyang'", TextView.class);
    xuantianXinyangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xuantianFuwuchusuo = Utils.findRequiredViewAsType(source, R.id.xuantian_fuwuchusuo, "field 'xuantianFuwuchusuo'", EditText.class);
    // jibenLay is only stored, as a LinearLayout; if the view with this id is of another type, the
    // cast throws.
    target.jibenLay = Utils.findRequiredViewAsType(source, R.id.jiben_lay, "field 'jibenLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a second unbind throws
    // instead of repeating the clean-up.
    XSInfoAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eighteen activity fields are nulled, so the activity no longer holds the views, and any
    // later use of them gets null.
    target.sousuo = null;
    target.jbenShenfenzheng = null;
    target.jbenName = null;
    target.jibenXingbie = null;
    target.jibenShengri = null;
    target.jbenHuji = null;
    target.xuantianMinzhu = null;
    target.xuantianHukouxingzhi = null;
    target.xuantianHunyin = null;
    target.xuantianZhengzhi = null;
    target.xuantianXueli = null;
    target.xuantianJobtype = null;
    target.xuantianJob = null;
    target.jbenPhone = null;
    target.xuantianXianzhuzhi = null;
    target.xuantianXinyang = null;
    target.xuantianFuwuchusuo = null;
    target.jibenLay = null;

    // Removing each listener drops an anonymous class that holds the activity as its final target,
    // so the views no longer keep the activity reachable.
    sousuoView.setOnClickListener(null);
    sousuoView = null;
    jibenXingbieView.setOnClickListener(null);
    jibenXingbieView = null;
    jibenShengriView.setOnClickListener(null);
    jibenShengriView = null;
    jbenHujiView.setOnClickListener(null);
    jbenHujiView = null;
    xuantianMinzhuView.setOnClickListener(null);
    xuantianMinzhuView = null;
    xuantianHukouxingzhiView.setOnClickListener(null);
    xuantianHukouxingzhiView = null;
    xuantianHunyinView.setOnClickListener(null);
    xuantianHunyinView = null;
    xuantianZhengzhiView.setOnClickListener(null);
    xuantianZhengzhiView = null;
    xuantianXueliView.setOnClickListener(null);
    xuantianXueliView = null;
    xuantianJobtypeView.setOnClickListener(null);
    xuantianJobtypeView = null;
    xuantianXinyangView.setOnClickListener(null);
    xuantianXinyangView = null;
  }
}
