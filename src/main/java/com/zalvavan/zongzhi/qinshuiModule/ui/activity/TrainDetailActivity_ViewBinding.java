/*
 * Wires TrainDetailActivity's annotated fields and click handler to views found in its layout, and
 * undoes that wiring on unbind. The constructor looks up each view by id, casts it to the field's
 * type and assigns it to the activity. Four of the views also get a click listener that forwards
 * to onViewClicked. References to those four are kept only so that unbind can detach their
 * listeners. unbind must run at most once: it clears the target first, so a second call throws.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.zalvavan.zongzhi.R;

public class TrainDetailActivity_ViewBinding implements Unbinder {
  private TrainDetailActivity target;

  /**
   * Held only so that unbind can remove the click listeners. shangbao_addressBtn has no field in
   * the activity, so this is its only reference.
   */
  private View viewTxtFujian;

  private View viewBtnSign;

  private View viewBtnPingjia;

  private View viewShangbaoAddressBtn;

  /**
   * Uses the window's decor view as the root, so ids are searched in the whole activity layout.
   * setContentView must already have run, as it does in onCreate.
   */
  public TrainDetailActivity_ViewBinding(TrainDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrainDetailActivity_ViewBinding(final TrainDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout, naming the quoted field
    // in the message, so every bound view must exist.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.txtStartTime = Utils.findRequiredViewAsType(source, R.id.txt_start_time, "field 'txtStartTime'", TextView.class);
    target.txtFinishTime = Utils.findRequiredViewAsType(source, R.id.txt_finish_time, "field 'txtFinishTime'", TextView.class);
    target.txtFenzhi = Utils.findRequiredViewAsType(source, R.id.txt_fenzhi, "field 'txtFenzhi'", TextView.class);
    target.attachmentLayout = Utils.findRequiredView(source, R.id.ll_train_attachment, "field 'attachmentLayout'");
    target.attachmentLine = Utils.findRequiredView(source, R.id.v_train_attachmentline, "field 'attachmentLine'");
    // For a clickable view, the raw View is found once, cast for the field, kept for unbind and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.txt_fujian, "field 'txtFujian' and method 'onViewClicked'");
    target.txtFujian = Utils.castView(view, R.id.txt_fujian, "field 'txtFujian'", TextView.class);
    viewTxtFujian = view;
    // DebouncingOnClickListener drops further clicks until the next frame. For the sign button
    // this comes on top of the fast-click check in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
    target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", Button.class);
    viewBtnSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pingjia, "field 'btnPingjia' and method 'onViewClicked'");
    target.btnPingjia = Utils.castView(view, R.id.btn_pingjia, "field 'btnPingjia'", Button.class);
    viewBtnPingjia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    target.txtQdsjTime = Utils.findRequiredViewAsType(source, R.id.txt_qdsj_time, "field 'txtQdsjTime'", TextView.class);
    target.txtQtsjTime = Utils.findRequiredViewAsType(source, R.id.txt_qtsj_time, "field 'txtQtsjTime'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar1, "field 'mRatingBar'", RatingBar.class);
    target.mRatingBar2 = Utils.findRequiredViewAsType(source, R.id.ratingBar2, "field 'mRatingBar2'", RatingBar.class);
    target.mEdtMiaoshu = Utils.findRequiredViewAsType(source, R.id.edt_miaoshu, "field 'mEdtMiaoshu'", EditText.class);
    target.mEdtMiaoshu2 = Utils.findRequiredViewAsType(source, R.id.edt_miaoshu2, "field 'mEdtMiaoshu2'", EditText.class);
    target.mReldefen = Utils.findRequiredViewAsType(source, R.id.rl_defen, "field 'mReldefen'", RelativeLayout.class);
    target.mLL_nr = Utils.findRequiredViewAsType(source, R.id.ll_nr, "field 'mLL_nr'", LinearLayout.class);
    target.mRelSJSdefen = Utils.findRequiredViewAsType(source, R.id.rl_js_defen, "field 'mRelSJSdefen'", RelativeLayout.class);
    target.mLL_nr2 = Utils.findRequiredViewAsType(source, R.id.ll_nr2, "field 'mLL_nr2'", LinearLayout.class);
    // Bound only for its click, since the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.shangbao_addressBtn, "method 'onViewClicked'");
    viewShangbaoAddressBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TrainDetailActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind fail at once instead of touching a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity.
    target.txtName = null;
    target.txtPhone = null;
    target.txtAddress = null;
    target.txtStartTime = null;
    target.txtFinishTime = null;
    target.txtFenzhi = null;
    target.attachmentLayout = null;
    target.attachmentLine = null;
    target.txtFujian = null;
    target.txtTitle = null;
    target.txtContent = null;
    target.btnSign = null;
    target.btnPingjia = null;
    target.mapview = null;
    target.txtQdsjTime = null;
    target.txtQtsjTime = null;
    target.mRatingBar = null;
    target.mRatingBar2 = null;
    target.mEdtMiaoshu = null;
    target.mEdtMiaoshu2 = null;
    target.mReldefen = null;
    target.mLL_nr = null;
    target.mRelSJSdefen = null;
    target.mLL_nr2 = null;

    // Detaching listeners drops the anonymous classes that capture target, so the views no longer
    // reference the activity.
    viewTxtFujian.setOnClickListener(null);
    viewTxtFujian = null;
    viewBtnSign.setOnClickListener(null);
    viewBtnSign = null;
    viewBtnPingjia.setOnClickListener(null);
    viewBtnPingjia = null;
    viewShangbaoAddressBtn.setOnClickListener(null);
    viewShangbaoAddressBtn = null;
  }
}
