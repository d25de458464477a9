/*
 * Binds sixteen HomeownersActivity view fields to ids in its layout and routes nine clickable
 * views to three handlers. onViewClicked(View) serves three views, onViewClickedSou() serves the
 * sousuo image, and onViewClickedxuantian(View) serves five. Every lookup is required, so binding
 * fails on a layout that lacks any of these ids. unbind reverses everything and throws if called
 * again.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.populationhousingcollection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class HomeownersActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is active; unbind uses null as its cleared marker.
   */
  private HomeownersActivity target;

  /**
   * Nine fields, one per clickable view, held only so that unbind can clear their listeners. Views
   * bound without a listener, such as the edit texts and mJibenLay, need no such field.
   */
  private View xingbieClickView;
  private View shengriClickView;
  private View hujiClickView;
  private View sousuoClickView;
  private View minzhuClickView;
  private View hukouxingzhiClickView;
  private View zhengzhiClickView;
  private View xueliClickView;
  private View jobClickView;

  @UiThread
  public HomeownersActivity_ViewBinding(HomeownersActivity target) {
    // The convenience form searches the activity's whole decor view, so it must run after the
    // layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeownersActivity_ViewBinding(final HomeownersActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields use findRequiredViewAsType, which finds and casts in one step. Clickable ones
    // use findRequiredView and then castView, so that the untyped view can also be stored and
    // given a listener.
    target.mJbenShenfenzheng = Utils.findRequiredViewAsType(source, R.id.jben_shenfenzheng, "field 'mJbenShenfenzheng'", EditText.class);
    target.mJbenName = Utils.findRequiredViewAsType(source, R.id.jben_name, "field 'mJbenName'", EditText.class);
    // xingbie, shengri and huji share onViewClicked. The tapped view p0 is the only argument that
    // distinguishes them.
    view = Utils.findRequiredView(source, R.id.jiben_xingbie, "field 'mJibenXingbie' and method 'onViewClicked'");
    target.mJibenXingbie = Utils.castView(view, R.id.jiben_xingbie, "field 'mJibenXingbie'", TextView.class);
    xingbieClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiben_shengri, "field 'mJibenShengri' and method 'onViewClicked'");
    target.mJibenShengri = Utils.castView(view, R.id.jiben_shengri, "field 'mJibenShengri'", TextView.class);
    shengriClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mJbenPhone and mJibenLay are bound without listeners, so the binding keeps no extra
    // reference to them.
    target.mJbenPhone = Utils.findRequiredViewAsType(source, R.id.jben_phone, "field 'mJbenPhone'", EditText.class);
    target.mJibenLay = Utils.findRequiredViewAsType(source, R.id.jiben_lay, "field 'mJibenLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.jben_huji, "field 'mJbenHuji' and method 'onViewClicked'");
    target.mJbenHuji = Utils.castView(view, R.id.jben_huji, "field 'mJbenHuji'", TextView.class);
    hujiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // onViewClickedSou takes no argument, so unlike the other listeners this one drops the tapped
    // view.
    view = Utils.findRequiredView(source, R.id.sousuo, "field 'mSousuo' and method 'onViewClickedSou'");
    target.mSousuo = Utils.castView(view, R.id.sousuo, "field 'mSousuo'", ImageView.class);
    sousuoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedSou();
      }
    });
    // The five xuantian text views from here to the job field all forward to onViewClickedxuantian
    // with the tapped view. Each has its own DebouncingOnClickListener and its own saved view.
    view = Utils.findRequiredView(source, R.id.xuantian_minzhu, "field 'mXuantianMinzhu' and method 'onViewClickedxuantian'");
    target.mXuantianMinzhu = Utils.castView(view, R.id.xuantian_minzhu, "field 'mXuantianMinzhu'", TextView.class);
    minzhuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedxuantian(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xuantian_hukouxingzhi, "field 'mXuantianHukouxingzhi' and method 'onViewClickedxuantian'");
    target.mXuantianHukouxingzhi = Utils.castView(view, R.id.xuantian_hukouxingzhi, "field 'mXuantianHukouxingzhi'", TextView.class);
    hukouxingzhiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedxuantian(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xuantian_zhengzhi, "field 'mXuantianZhengzhi' and method 'onViewClickedxuantian'");
    target.mXuantianZhengzhi = Utils.castView(view, R.id.xuantian_zhengzhi, "field 'mXuantianZhengzhi'", TextView.class);
    zhengzhiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedxuantian(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xuantian_xueli, "field 'mXuantianXueli' and method 'onViewClickedxuantian'");
    target.mXuantianXueli = Utils.castView(view, R.id.xuantian_xueli, "field 'mXuantianXueli'", TextView.class);
    xueliClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedxuantian(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xuantian_job, "field 'mXuantianJob' and method 'onViewClickedxuantian'");
    target.mXuantianJob = Utils.castView(view, R.id.xuantian_job, "field 'mXuantianJob'", TextView.class);
    jobClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedxuantian(p0);
      }
    });
    // The last three edit texts are bound without listeners, which ends the constructor. All
    // sixteen fields are written directly into the activity.
    target.mXuantianXianzhuzhi = Utils.findRequiredViewAsType(source, R.id.xuantian_xianzhuzhi, "field 'mXuantianXianzhuzhi'", EditText.class);
    target.mXuantianFuwuchusuo = Utils.findRequiredViewAsType(source, R.id.xuantian_fuwuchusuo, "field 'mXuantianFuwuchusuo'", EditText.class);
    target.mxuantianCengname = Utils.findRequiredViewAsType(source, R.id.xuantian_cengname, "field 'mxuantianCengname'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken because this.target is nulled next. That marks the binding cleared
    // before the fields are reset, so a repeated call fails at the check.
    HomeownersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the sixteen fields is nulled so that the activity holds no view references after
    // unbind.
    target.mJbenShenfenzheng = null;
    target.mJbenName = null;
    target.mJibenXingbie = null;
    target.mJibenShengri = null;
    target.mJbenPhone = null;
    target.mJibenLay = null;
    target.mJbenHuji = null;
    target.mSousuo = null;
    target.mXuantianMinzhu = null;
    target.mXuantianHukouxingzhi = null;
    target.mXuantianZhengzhi = null;
    target.mXuantianXueli = null;
    target.mXuantianJob = null;
    target.mXuantianXianzhuzhi = null;
    target.mXuantianFuwuchusuo = null;
    target.mxuantianCengname = null;

    // Each listener is detached before its saved view is dropped. Every listener holds target, so
    // leaving one attached would keep the activity reachable from that view.
    xingbieClickView.setOnClickListener(null);
    xingbieClickView = null;
    shengriClickView.setOnClickListener(null);
    shengriClickView = null;
    hujiClickView.setOnClickListener(null);
    hujiClickView = null;
    sousuoClickView.setOnClickListener(null);
    sousuoClickView = null;
    minzhuClickView.setOnClickListener(null);
    minzhuClickView = null;
    hukouxingzhiClickView.setOnClickListener(null);
    hukouxingzhiClickView = null;
    zhengzhiClickView.setOnClickListener(null);
    zhengzhiClickView = null;
    xueliClickView.setOnClickListener(null);
    xueliClickView = null;
    jobClickView.setOnClickListener(null);
    jobClickView = null;
  }
}
