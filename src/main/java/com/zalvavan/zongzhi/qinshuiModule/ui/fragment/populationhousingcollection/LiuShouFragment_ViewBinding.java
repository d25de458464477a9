/*
 * Links LiuShouFragment's view fields to their layout ids and routes clicks on the header row,
 * save button and delete button to the fragment's three handler methods. The constructor looks up
 * each required id in source and casts it to the field's type. It keeps the three clickable views
 * so that unbind can detach their listeners. unbind nulls every field it set, and it may run only
 * once per binding.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class LiuShouFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it is nulled by unbind, which is how a second unbind is detected.
   */
  private LiuShouFragment target;

  /**
   * Clickable views kept only so that unbind can remove their listeners.
   */
  private View viewLiushouRel;

  private View viewBaocun;

  private View viewDelect;

  @UiThread
  public LiuShouFragment_ViewBinding(final LiuShouFragment target, View source) {
    this.target = target;

    target.mLiushouImg = Utils.findRequiredViewAsType(source, R.id.liushou_img, "field 'mLiushouImg'", ImageView.class);
    View view;
    // The message string names both the field and the method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.liushou_Rel, "field 'mLiushouRel' and method 'onViewClicked'");
    target.mLiushouRel = Utils.castView(view, R.id.liushou_Rel, "field 'mLiushouRel'", RelativeLayout.class);
    viewLiushouRel = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps, so a double tap triggers the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRenyuan1 = Utils.findRequiredViewAsType(source, R.id.renyuan1, "field 'mRenyuan1'", RadioButton.class);
    target.mRenyuan2 = Utils.findRequiredViewAsType(source, R.id.renyuan2, "field 'mRenyuan2'", RadioButton.class);
    target.mRenyuan3 = Utils.findRequiredViewAsType(source, R.id.renyuan3, "field 'mRenyuan3'", RadioButton.class);
    target.mRadioGroupRenyuan = Utils.findRequiredViewAsType(source, R.id.radioGroup_renyuan, "field 'mRadioGroupRenyuan'", RadioGroup.class);
    target.mLiushouXingming = Utils.findRequiredViewAsType(source, R.id.liushou_xingming, "field 'mLiushouXingming'", EditText.class);
    target.mLiushouPhone = Utils.findRequiredViewAsType(source, R.id.liushou_phone, "field 'mLiushouPhone'", EditText.class);
    target.mLiushouShenfenzheng = Utils.findRequiredViewAsType(source, R.id.liushou_shenfenzheng, "field 'mLiushouShenfenzheng'", EditText.class);
    target.mLiushouJiatingshouru = Utils.findRequiredViewAsType(source, R.id.liushou_jiatingshouru, "field 'mLiushouJiatingshouru'", EditText.class);
    target.mLiushouLay = Utils.findRequiredViewAsType(source, R.id.liushou_lay, "field 'mLiushouLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.baocun, "field 'mBaocun' and method 'onViewClickedSave'");
    target.mBaocun = Utils.castView(view, R.id.baocun, "field 'mBaocun'", TextView.class);
    viewBaocun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Save goes through the fragment's validation before any request is made.
        target.onViewClickedSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.delect, "field 'mDelect' and method 'onViewClickedDel'");
    target.mDelect = Utils.castView(view, R.id.delect, "field 'mDelect'", TextView.class);
    viewDelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedDel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiuShouFragment target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLiushouImg = null;
    target.mLiushouRel = null;
    target.mRenyuan1 = null;
    target.mRenyuan2 = null;
    target.mRenyuan3 = null;
    target.mRadioGroupRenyuan = null;
    target.mLiushouXingming = null;
    target.mLiushouPhone = null;
    target.mLiushouShenfenzheng = null;
    target.mLiushouJiatingshouru = null;
    target.mLiushouLay = null;
    target.mBaocun = null;
    target.mDelect = null;

    // Removing the listeners stops the detached views from keeping the fragment reachable through
    // the anonymous listeners that capture target.
    viewLiushouRel.setOnClickListener(null);
    viewLiushouRel = null;
    viewBaocun.setOnClickListener(null);
    viewBaocun = null;
    viewDelect.setOnClickListener(null);
    viewDelect = null;
  }
}
