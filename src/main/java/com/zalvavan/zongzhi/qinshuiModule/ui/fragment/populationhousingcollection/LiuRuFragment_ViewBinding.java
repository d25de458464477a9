/*
 * Binds LiuRuFragment's fields to views found by id under a root view and wires their clicks. The
 * constructor looks up each required view, stores it in the fragment, and for the eight clickable
 * ones keeps the view here and attaches a debouncing listener. That listener calls onViewClicked
 * for liuru_Rel and onViewPicker, with the clicked view, for the other seven. unbind reverses all
 * of this once, clearing both the fragment fields and the listeners.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection;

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

public class LiuRuFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null here marks the binding as already cleared.
   */
  private LiuRuFragment target;

  /**
   * Views that got a click listener are kept so unbind can remove those listeners even after the
   * fragment's own fields are nulled.
   */
  private View liuruRelView;
  private View liuruYuanyinView;
  private View liuruTypeView;
  private View liuruDengjiView;
  private View liuruDaoqiView;
  private View liuruYjjuzhushjView;
  private View saveLiuruView;
  private View delectView;

  public LiuRuFragment_ViewBinding(final LiuRuFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and castView throws if the view is
    // not of the requested class; either aborts the binding.
    target.mBitianImg = Utils.findRequiredViewAsType(source, R.id.bitian_img, "field 'mBitianImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.liuru_Rel, "field 'mLiuruRel' and method 'onViewClicked'");
    target.mLiuruRel = Utils.castView(view, R.id.liuru_Rel, "field 'mLiuruRel'", RelativeLayout.class);
    liuruRelView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The seven onViewPicker views share one handler, which gets the clicked view p0 to tell them
    // apart.
    view = Utils.findRequiredView(source, R.id.liuru_yuanyin, "field 'mLiuruYuanyin' and method 'onViewPicker'");
    target.mLiuruYuanyin = Utils.castView(view, R.id.liuru_yuanyin, "field 'mLiuruYuanyin'", TextView.class);
    liuruYuanyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewPicker(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liuru_type, "field 'mLiuruType' and method 'onViewPicker'");
    target.mLiuruType = Utils.castView(view, R.id.liuru_type, "field 'mLiuruType'", TextView.class);
    liuruTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewPicker(p0);
      }
    });
    target.mGuanzhu1 = Utils.findRequiredViewAsType(source, R.id.guanzhu1, "field 'mGuanzhu1'", RadioButton.class);
    target.mGuanzhu2 = Utils.findRequiredViewAsType(source, R.id.guanzhu2, "field 'mGuanzhu2'", RadioButton.class);
    target.mRadioGroupGuanzhu = Utils.findRequiredViewAsType(source, R.id.radioGroup_guanzhu, "field 'mRadioGroupGuanzhu'", RadioGroup.class);
    target.mZhengjian1 = Utils.findRequiredViewAsType(source, R.id.zhengjian1, "field 'mZhengjian1'", RadioButton.class);
    target.mZhengjian2 = Utils.findRequiredViewAsType(source, R.id.zhengjian2, "field 'mZhengjian2'", RadioButton.class);
    target.mZhengjian3 = Utils.findRequiredViewAsType(source, R.id.zhengjian3, "field 'mZhengjian3'", RadioButton.class);
    target.mRadioGroupZhengjian = Utils.findRequiredViewAsType(source, R.id.radioGroup_zhengjian, "field 'mRadioGroupZhengjian'", RadioGroup.class);
    target.mLiuruZhenhjianhm = Utils.findRequiredViewAsType(source, R.id.liuru_zhenhjianhm, "field 'mLiuruZhenhjianhm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.liuru_dengji, "field 'mLiuruDengji' and method 'onViewPicker'");
    target.mLiuruDengji = Utils.castView(view, R.id.liuru_dengji, "field 'mLiuruDengji'", TextView.class);
    liuruDengjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewPicker(p0);
      }
    });
    // Only bound as a field, with no listener, so unbind has no listener to clear for it.
    target.mLiuRuDaoQiRiqi = Utils.findRequiredViewAsType(source, R.id.liuru_daoqiriqi, "field 'mLiuRuDaoQiRiqi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.liuru_daoqi, "field 'mLiuruDaoqi' and method 'onViewPicker'");
    target.mLiuruDaoqi = Utils.castView(view, R.id.liuru_daoqi, "field 'mLiuruDaoqi'", TextView.class);
    liuruDaoqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewPicker(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liuru_yjjuzhushj, "field 'liuru_yjjuzhushj' and method 'onViewPicker'");
    target.liuru_yjjuzhushj = Utils.castView(view, R.id.liuru_yjjuzhushj, "field 'liuru_yjjuzhushj'", TextView.class);
    liuruYjjuzhushjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewPicker(p0);
      }
    });
    target.mLiuruLay = Utils.findRequiredViewAsType(source, R.id.liuru_lay, "field 'mLiuruLay'", LinearLayout.class);
    target.mTishiDialog = Utils.findRequiredViewAsType(source, R.id.tishi_dialog, "field 'mTishiDialog'", TextView.class);
    // The save and delete buttons also go to onViewPicker rather than a handler of their own.
    view = Utils.findRequiredView(source, R.id.save_liuru, "field 'mSaveLiuru' and method 'onViewPicker'");
    target.mSaveLiuru = Utils.castView(view, R.id.save_liuru, "field 'mSaveLiuru'", TextView.class);
    saveLiuruView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewPicker(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delect, "field 'mDelect' and method 'onViewPicker'");
    target.mDelect = Utils.castView(view, R.id.delect, "field 'mDelect'", TextView.class);
    delectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewPicker(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiuRuFragment target = this.target;
    // A second unbind call fails here instead of touching views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the state check above fails on any later call.
    this.target = null;

    // Nulling the fragment's fields lets the views be collected after the view hierarchy is gone.
    target.mBitianImg = null;
    target.mLiuruRel = null;
    target.mLiuruYuanyin = null;
    target.mLiuruType = null;
    target.mGuanzhu1 = null;
    target.mGuanzhu2 = null;
    target.mRadioGroupGuanzhu = null;
    target.mZhengjian1 = null;
    target.mZhengjian2 = null;
    target.mZhengjian3 = null;
    target.mRadioGroupZhengjian = null;
    target.mLiuruZhenhjianhm = null;
    target.mLiuruDengji = null;
    target.mLiuRuDaoQiRiqi = null;
    target.mLiuruDaoqi = null;
    target.liuru_yjjuzhushj = null;
    target.mLiuruLay = null;
    target.mTishiDialog = null;
    target.mSaveLiuru = null;
    target.mDelect = null;

    // Removing each listener drops the anonymous listener, which holds a reference to the
    // fragment, from its view.
    liuruRelView.setOnClickListener(null);
    liuruRelView = null;
    liuruYuanyinView.setOnClickListener(null);
    liuruYuanyinView = null;
    liuruTypeView.setOnClickListener(null);
    liuruTypeView = null;
    liuruDengjiView.setOnClickListener(null);
    liuruDengjiView = null;
    liuruDaoqiView.setOnClickListener(null);
    liuruDaoqiView = null;
    liuruYjjuzhushjView.setOnClickListener(null);
    liuruYjjuzhushjView = null;
    saveLiuruView.setOnClickListener(null);
    saveLiuruView = null;
    delectView.setOnClickListener(null);
    delectView = null;
  }
}
