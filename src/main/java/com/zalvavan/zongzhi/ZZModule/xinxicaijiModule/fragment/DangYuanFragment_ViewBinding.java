/*
 * Connects DangYuanFragment to its layout: the constructor looks up each required view in source
 * by id, casts it and stores it in the matching target field. For nine of those views it also
 * attaches a debounced click listener that forwards to target.onViewClicked. unbind reverses this
 * by nulling the target fields and detaching those listeners. The constructor must run before
 * unbind, and unbind may run only once, because the second call throws.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class DangYuanFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, where its null value then marks the bindings as
   * cleared.
   */
  private DangYuanFragment target;

  /**
   * These nine Views are kept separately so unbind can still detach their listeners after the
   * target's fields have been nulled. Only the views that received a listener are stored here.
   */
  private View hujiRelView;
  private View dyZhibuNameView;
  private View dyRudangshijianView;
  private View dyXueweiView;
  private View hujiLayView;
  private View delectView;
  private View baocunView;
  private View fragmentHujiView;
  private View dyDangyuantypeView;

  /**
   * Every lookup is required: if an id is absent from source, ButterKnife throws, and the quoted
   * description names the field and method involved. Views that only need a field use
   * findRequiredViewAsType; clickable views use findRequiredView plus castView so the raw View can
   * be kept.
   */
  public DangYuanFragment_ViewBinding(final DangYuanFragment target, View source) {
    this.target = target;

    target.hujiImg = Utils.findRequiredViewAsType(source, R.id.huji_img, "field 'hujiImg'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.huji_Rel, "field 'hujiRel' and method 'onViewClicked'");
    target.hujiRel = Utils.castView(view, R.id.huji_Rel, "field 'hujiRel'", RelativeLayout.class);
    hujiRelView = view;
    // ButterKnife's debouncing listener drops further clicks until its posted re-enable runs, so a
    // quick double tap dispatches one doClick. The same applies to the eight similar listeners
    // below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so a single onViewClicked(View) can tell the eight
        // sources apart, for example by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dy_zhibuName, "field 'dyZhibuName' and method 'onViewClicked'");
    target.dyZhibuName = Utils.castView(view, R.id.dy_zhibuName, "field 'dyZhibuName'", TextView.class);
    dyZhibuNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only, with no listener, so unbind just nulls it.
    target.dyDangneizhiwu = Utils.findRequiredViewAsType(source, R.id.dy_dangneizhiwu, "field 'dyDangneizhiwu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dy_rudangshijian, "field 'dyRudangshijian' and method 'onViewClicked'");
    target.dyRudangshijian = Utils.castView(view, R.id.dy_rudangshijian, "field 'dyRudangshijian'", TextView.class);
    dyRudangshijianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dy_xuewei, "field 'dyXuewei' and method 'onViewClicked'");
    target.dyXuewei = Utils.castView(view, R.id.dy_xuewei, "field 'dyXuewei'", TextView.class);
    dyXueweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These radio buttons and groups get no listeners here, so unbind needs no stored View for
    // them, only the field reset.
    target.shifouzaice = Utils.findRequiredViewAsType(source, R.id.shifouzaice, "field 'shifouzaice'", RadioButton.class);
    target.shifouzaice2 = Utils.findRequiredViewAsType(source, R.id.shifouzaice2, "field 'shifouzaice2'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.shifouchuguo = Utils.findRequiredViewAsType(source, R.id.shifouchuguo, "field 'shifouchuguo'", RadioButton.class);
    target.shifouchuguo2 = Utils.findRequiredViewAsType(source, R.id.shifouchuguo2, "field 'shifouchuguo2'", RadioButton.class);
    target.radioGroup2 = Utils.findRequiredViewAsType(source, R.id.radioGroup2, "field 'radioGroup2'", RadioGroup.class);
    target.shifoulaodangyuan = Utils.findRequiredViewAsType(source, R.id.shifoulaodangyuan, "field 'shifoulaodangyuan'", RadioButton.class);
    target.shifoulaodangyuan2 = Utils.findRequiredViewAsType(source, R.id.shifoulaodangyuan2, "field 'shifoulaodangyuan2'", RadioButton.class);
    target.radioGroup3 = Utils.findRequiredViewAsType(source, R.id.radioGroup3, "field 'radioGroup3'", RadioGroup.class);
    target.dyShenghuoqingkuang = Utils.findRequiredViewAsType(source, R.id.dy_shenghuoqingkuang, "field 'dyShenghuoqingkuang'", EditText.class);
    target.dyJiangchengqingkuang = Utils.findRequiredViewAsType(source, R.id.dy_jiangchengqingkuang, "field 'dyJiangchengqingkuang'", EditText.class);
    view = Utils.findRequiredView(source, R.id.huji_lay, "field 'hujiLay' and method 'onViewClicked'");
    target.hujiLay = Utils.castView(view, R.id.huji_lay, "field 'hujiLay'", LinearLayout.class);
    hujiLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clickable TextView; its handler runs through the same onViewClicked(View) as the others.
    view = Utils.findRequiredView(source, R.id.delect, "field 'delect' and method 'onViewClicked'");
    target.delect = Utils.castView(view, R.id.delect, "field 'delect'", TextView.class);
    delectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baocun, "field 'baocun' and method 'onViewClicked'");
    target.baocun = Utils.castView(view, R.id.baocun, "field 'baocun'", TextView.class);
    baocunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A RelativeLayout made clickable here, bound like the other clickable views.
    view = Utils.findRequiredView(source, R.id.fragment_huji, "field 'fragmentHuji' and method 'onViewClicked'");
    target.fragmentHuji = Utils.castView(view, R.id.fragment_huji, "field 'fragmentHuji'", RelativeLayout.class);
    fragmentHujiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dyDangfei = Utils.findRequiredViewAsType(source, R.id.dy_dangfei, "field 'dyDangfei'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dy_dangyuantype, "field 'dyDangyuantype' and method 'onViewClicked'");
    target.dyDangyuantype = Utils.castView(view, R.id.dy_dangyuantype, "field 'dyDangyuantype'", TextView.class);
    dyDangyuantypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This one listener calls the no-argument onViewClicked overload rather than passing the
        // view, so DangYuanFragment must declare both overloads for this to compile.
        target.onViewClicked();
      }
    });
    // The final three fields are plain lookups with no click handling.
    target.dangzhiduLin1 = Utils.findRequiredViewAsType(source, R.id.dangzhiduLin1, "field 'dangzhiduLin1'", LinearLayout.class);
    target.dyZhibuNameEdt = Utils.findRequiredViewAsType(source, R.id.dy_zhibuName_edt, "field 'dyZhibuNameEdt'", EditText.class);
    target.dangzhiduLin2 = Utils.findRequiredViewAsType(source, R.id.dangzhiduLin2, "field 'dangzhiduLin2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be cleared before any work, so a second unbind reaches the
    // null check and throws instead of running again.
    DangYuanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the fragment no longer holds references to the views once
    // unbound.
    target.hujiImg = null;
    target.hujiRel = null;
    target.dyZhibuName = null;
    target.dyDangneizhiwu = null;
    target.dyRudangshijian = null;
    target.dyXuewei = null;
    target.shifouzaice = null;
    target.shifouzaice2 = null;
    target.radioGroup = null;
    target.shifouchuguo = null;
    target.shifouchuguo2 = null;
    target.radioGroup2 = null;
    target.shifoulaodangyuan = null;
    target.shifoulaodangyuan2 = null;
    target.radioGroup3 = null;
    target.dyShenghuoqingkuang = null;
    target.dyJiangchengqingkuang = null;
    target.hujiLay = null;
    target.delect = null;
    target.baocun = null;
    target.fragmentHuji = null;
    target.dyDangfei = null;
    target.dyDangyuantype = null;
    target.dangzhiduLin1 = null;
    target.dyZhibuNameEdt = null;
    target.dangzhiduLin2 = null;

    // The anonymous listeners capture target, so detaching them keeps the views from holding the
    // fragment reachable. Each stored View is then dropped too.
    hujiRelView.setOnClickListener(null);
    hujiRelView = null;
    dyZhibuNameView.setOnClickListener(null);
    dyZhibuNameView = null;
    dyRudangshijianView.setOnClickListener(null);
    dyRudangshijianView = null;
    dyXueweiView.setOnClickListener(null);
    dyXueweiView = null;
    hujiLayView.setOnClickListener(null);
    hujiLayView = null;
    delectView.setOnClickListener(null);
    delectView = null;
    baocunView.setOnClickListener(null);
    baocunView = null;
    fragmentHujiView.setOnClickListener(null);
    fragmentHujiView = null;
    // This is the last of the nine stored views, matching the listener that called the no-argument
    // overload.
    dyDangyuantypeView.setOnClickListener(null);
    dyDangyuantypeView = null;
  }
}
