/*
 * Binds a ZuLinFragment's view fields to the views under a given root and wires their click
 * handlers, then undoes both in unbind. The constructor finds each required id in source and
 * assigns it to the target's field. For clickable views it also keeps the view locally and
 * attaches a debouncing listener that forwards to either onViewClicked or onViewpicker. unbind may
 * run only once after construction: it nulls the target's fields, detaches the listeners and drops
 * the stored views, and a second call throws.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class ZuLinFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private ZuLinFragment target;

  /**
   * Each of these holds the same view as a target field. They are kept separately because unbind
   * nulls the target fields before it detaches the listeners.
   */
  private View fangwuRelView;
  private View fangwuYongtuView;
  private View fangwuChuyongView;
  private View fangwuYinhuanView;
  private View fangzhuRelView;
  private View jbenShenfenzhengView;
  private View chengzhuRelView;
  private View btnSaveView;
  private View delectView;

  public ZuLinFragment_ViewBinding(final ZuLinFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing from source or the
    // view is not the given class; the quoted text names the field in that message.
    target.mFangwuImg = Utils.findRequiredViewAsType(source, R.id.fangwu_img, "field 'mFangwuImg'", ImageView.class);
    View view;
    // Clickable views use findRequiredView and then castView, so the same untyped view both fills
    // the field and is saved for listener removal.
    view = Utils.findRequiredView(source, R.id.fangwu_Rel, "field 'mFangwuRel' and method 'onViewClicked'");
    target.mFangwuRel = Utils.castView(view, R.id.fangwu_Rel, "field 'mFangwuRel'", RelativeLayout.class);
    fangwuRelView = view;
    // ButterKnife's debouncing drops a click that arrives before the previous one's posted
    // re-enable has run on the main thread, across all such listeners, so a fast double tap runs
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFangwuAddress = Utils.findRequiredViewAsType(source, R.id.fangwu_address, "field 'mFangwuAddress'", EditText.class);
    // onViewpicker receives the clicked view, so one method serves fangwu_yongtu, fangwu_chuyong,
    // fangwu_yinhuan, jben_shenfenzheng and btn_save.
    view = Utils.findRequiredView(source, R.id.fangwu_yongtu, "field 'mFangwuYongtu' and method 'onViewpicker'");
    target.mFangwuYongtu = Utils.castView(view, R.id.fangwu_yongtu, "field 'mFangwuYongtu'", TextView.class);
    fangwuYongtuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewpicker(p0);
      }
    });
    target.mFangwuMianji = Utils.findRequiredViewAsType(source, R.id.fangwu_mianji, "field 'mFangwuMianji'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fangwu_chuyong, "field 'mFangwuChuyong' and method 'onViewpicker'");
    target.mFangwuChuyong = Utils.castView(view, R.id.fangwu_chuyong, "field 'mFangwuChuyong'", TextView.class);
    fangwuChuyongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewpicker(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fangwu_yinhuan, "field 'mFangwuYinhuan' and method 'onViewpicker'");
    target.mFangwuYinhuan = Utils.castView(view, R.id.fangwu_yinhuan, "field 'mFangwuYinhuan'", TextView.class);
    fangwuYinhuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewpicker(p0);
      }
    });
    // Plain fields such as this layout get no listener and are therefore not stored locally.
    target.mFangwuLay = Utils.findRequiredViewAsType(source, R.id.fangwu_lay, "field 'mFangwuLay'", LinearLayout.class);
    target.mFangzhuImg = Utils.findRequiredViewAsType(source, R.id.fangzhu_img, "field 'mFangzhuImg'", ImageView.class);
    // The three Rel rows and delect all route to onViewClicked with the clicked view.
    view = Utils.findRequiredView(source, R.id.fangzhu_Rel, "field 'mFangzhuRel' and method 'onViewClicked'");
    target.mFangzhuRel = Utils.castView(view, R.id.fangzhu_Rel, "field 'mFangzhuRel'", RelativeLayout.class);
    fangzhuRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jben_shenfenzheng, "field 'mJbenShenfenzheng' and method 'onViewpicker'");
    target.mJbenShenfenzheng = Utils.castView(view, R.id.jben_shenfenzheng, "field 'mJbenShenfenzheng'", TextView.class);
    jbenShenfenzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewpicker(p0);
      }
    });
    target.mJbenName = Utils.findRequiredViewAsType(source, R.id.jben_name, "field 'mJbenName'", EditText.class);
    target.mFangzhuLay = Utils.findRequiredViewAsType(source, R.id.fangzhu_lay, "field 'mFangzhuLay'", LinearLayout.class);
    target.mChengzhuImg = Utils.findRequiredViewAsType(source, R.id.chengzhu_img, "field 'mChengzhuImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.chengzhu_Rel, "field 'mChengzhuRel' and method 'onViewClicked'");
    target.mChengzhuRel = Utils.castView(view, R.id.chengzhu_Rel, "field 'mChengzhuRel'", RelativeLayout.class);
    chengzhuRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mChengzhuShenfenzheng = Utils.findRequiredViewAsType(source, R.id.chengzhu_shenfenzheng, "field 'mChengzhuShenfenzheng'", EditText.class);
    target.mChengzhuName = Utils.findRequiredViewAsType(source, R.id.chengzhu_name, "field 'mChengzhuName'", EditText.class);
    target.mChengzhuLianxi = Utils.findRequiredViewAsType(source, R.id.chengzhu_lianxi, "field 'mChengzhuLianxi'", EditText.class);
    target.mChengzhuLay = Utils.findRequiredViewAsType(source, R.id.chengzhu_lay, "field 'mChengzhuLay'", LinearLayout.class);
    // The save button goes to onViewpicker, not onViewClicked, unlike delect below.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewpicker'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", TextView.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewpicker(p0);
      }
    });
    // The zl_ inputs are plain EditText bindings with no click handling.
    target.mNumZhj = Utils.findRequiredViewAsType(source, R.id.zl_numzhj, "field 'mNumZhj'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.zl_phone, "field 'mPhone'", EditText.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.zl_address, "field 'mAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delect, "field 'mDelect' and method 'onViewClicked'");
    target.mDelect = Utils.castView(view, R.id.delect, "field 'mDelect'", TextView.class);
    delectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target locally so this.target can be nulled first, marking the binding as spent while
    // the rest of the method still uses the fragment.
    ZuLinFragment target = this.target;
    // A second unbind finds target null and fails here instead of hitting the already-nulled views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's references so it no longer holds views from the hierarchy it was bound
    // to.
    target.mFangwuImg = null;
    target.mFangwuRel = null;
    target.mFangwuAddress = null;
    target.mFangwuYongtu = null;
    target.mFangwuMianji = null;
    target.mFangwuChuyong = null;
    target.mFangwuYinhuan = null;
    target.mFangwuLay = null;
    target.mFangzhuImg = null;
    target.mFangzhuRel = null;
    target.mJbenShenfenzheng = null;
    target.mJbenName = null;
    target.mFangzhuLay = null;
    target.mChengzhuImg = null;
    target.mChengzhuRel = null;
    target.mChengzhuShenfenzheng = null;
    target.mChengzhuName = null;
    target.mChengzhuLianxi = null;
    target.mChengzhuLay = null;
    target.mBtnSave = null;
    target.mNumZhj = null;
    target.mPhone = null;
    target.mAddress = null;
    target.mDelect = null;

    // Detaching the listeners also lets go of the anonymous listeners, each of which captured
    // target.
    fangwuRelView.setOnClickListener(null);
    fangwuRelView = null;
    fangwuYongtuView.setOnClickListener(null);
    fangwuYongtuView = null;
    fangwuChuyongView.setOnClickListener(null);
    fangwuChuyongView = null;
    fangwuYinhuanView.setOnClickListener(null);
    fangwuYinhuanView = null;
    fangzhuRelView.setOnClickListener(null);
    fangzhuRelView = null;
    jbenShenfenzhengView.setOnClickListener(null);
    jbenShenfenzhengView = null;
    chengzhuRelView.setOnClickListener(null);
    chengzhuRelView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    delectView.setOnClickListener(null);
    delectView = null;
  }
}
