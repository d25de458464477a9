/*
 * Wires the views of a JingwaiActivity layout into that activity's fields and sends their clicks
 * to its handlers, then undoes the wiring on request. The constructor looks up each view by
 * resource id under a source view and casts it to the field's type. For clickable views it
 * attaches a debouncing listener that forwards to onViewClicked, onViewClickedsave or
 * onViewClickedDel. Those clickable views are also kept in this object's own fields so unbind can
 * detach their listeners after the activity's fields are cleared. unbind may run once per binding;
 * a second call throws.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.populationhousingcollection;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class JingwaiActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private JingwaiActivity target;

  /**
   * Each view* field keeps a view that received a click listener, because unbind nulls the
   * activity's copy first and still needs these references to remove the listeners.
   */
  private View viewJingwaiXingbie;

  private View viewJingwaiShengri;

  private View viewJingwaiGuoji;

  private View viewJingwaiZhengjianType;

  private View viewJingwaiYouxiaoriqi;

  private View viewJingwaiLaihua;

  private View viewJingwaiDida;

  private View viewJingwaiLikai;

  private View viewJingwaiZongjiao;

  private View viewJingwaiZhiyetype;

  private View viewBtnSave;

  private View viewDelect;

  /**
   * Searches from the window's decor view, so every id must already be in the activity's content
   * view when this runs, or the required lookups below fail.
   */
  public JingwaiActivity_ViewBinding(JingwaiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root, so the same bindings can be resolved under any view that contains
   * these ids.
   */
  public JingwaiActivity_ViewBinding(final JingwaiActivity target, View source) {
    this.target = target;

    // Reused as a temporary for each clickable view, so it is reassigned before every listener is
    // attached.
    View view;
    // findRequiredViewAsType does lookup and cast in one step; the description string only names
    // the field in the exception raised when the id is missing or the type does not match.
    target.mJingwaiName = Utils.findRequiredViewAsType(source, R.id.jingwai_name, "field 'mJingwaiName'", EditText.class);
    target.mJingwaiFristname = Utils.findRequiredViewAsType(source, R.id.jingwai_fristname, "field 'mJingwaiFristname'", EditText.class);
    // Lookup and cast are split here so the untyped reference can be stored in viewJingwaiXingbie
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.jingwai_xingbie, "field 'mJingwaiXingbie' and method 'onViewClicked'");
    target.mJingwaiXingbie = Utils.castView(view, R.id.jingwai_xingbie, "field 'mJingwaiXingbie'", TextView.class);
    viewJingwaiXingbie = view;
    // The debouncing listener suppresses a click that arrives while an earlier one is still being
    // handled, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can branch on its id; ten views share
        // this one handler.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jingwai_shengri, "field 'mJingwaiShengri' and method 'onViewClicked'");
    target.mJingwaiShengri = Utils.castView(view, R.id.jingwai_shengri, "field 'mJingwaiShengri'", TextView.class);
    viewJingwaiShengri = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jingwai_guoji, "field 'mJingwaiGuoji' and method 'onViewClicked'");
    target.mJingwaiGuoji = Utils.castView(view, R.id.jingwai_guoji, "field 'mJingwaiGuoji'", TextView.class);
    viewJingwaiGuoji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jingwai_zhengjianType, "field 'mjingwaiZhengjianType' and method 'onViewClicked'");
    target.mjingwaiZhengjianType = Utils.castView(view, R.id.jingwai_zhengjianType, "field 'mjingwaiZhengjianType'", TextView.class);
    viewJingwaiZhengjianType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain input fields like this get no listener and so need no view* field for unbind.
    target.mJingwaiZhengjiannum = Utils.findRequiredViewAsType(source, R.id.jingwai_zhengjiannum, "field 'mJingwaiZhengjiannum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.jingwai_youxiaoriqi, "field 'mJingwaiYouxiaoriqi' and method 'onViewClicked'");
    target.mJingwaiYouxiaoriqi = Utils.castView(view, R.id.jingwai_youxiaoriqi, "field 'mJingwaiYouxiaoriqi'", TextView.class);
    viewJingwaiYouxiaoriqi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mJingwaiLianxi = Utils.findRequiredViewAsType(source, R.id.jingwai_lianxi, "field 'mJingwaiLianxi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.jingwai_laihua, "field 'mJingwaiLaihua' and method 'onViewClicked'");
    target.mJingwaiLaihua = Utils.castView(view, R.id.jingwai_laihua, "field 'mJingwaiLaihua'", TextView.class);
    viewJingwaiLaihua = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mJingwaiXianzhuzhi = Utils.findRequiredViewAsType(source, R.id.jingwai_xianzhuzhi, "field 'mJingwaiXianzhuzhi'", EditText.class);
    target.mJingwaiXianzhuxiang = Utils.findRequiredViewAsType(source, R.id.jingwai_xianzhuxiang, "field 'mJingwaiXianzhuxiang'", EditText.class);
    view = Utils.findRequiredView(source, R.id.jingwai_dida, "field 'mJingwaiDida' and method 'onViewClicked'");
    target.mJingwaiDida = Utils.castView(view, R.id.jingwai_dida, "field 'mJingwaiDida'", TextView.class);
    viewJingwaiDida = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jingwai_likai, "field 'mJingwaiLikai' and method 'onViewClicked'");
    target.mJingwaiLikai = Utils.castView(view, R.id.jingwai_likai, "field 'mJingwaiLikai'", TextView.class);
    viewJingwaiLikai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mJingwaiZhongname = Utils.findRequiredViewAsType(source, R.id.jingwai_zhongname, "field 'mJingwaiZhongname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.jingwai_zongjiao, "field 'mJingwaiZongjiao' and method 'onViewClicked'");
    target.mJingwaiZongjiao = Utils.castView(view, R.id.jingwai_zongjiao, "field 'mJingwaiZongjiao'", TextView.class);
    viewJingwaiZongjiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jingwai_zhiyetype, "field 'mJingwaiZhiyetype' and method 'onViewClicked'");
    target.mJingwaiZhiyetype = Utils.castView(view, R.id.jingwai_zhiyetype, "field 'mJingwaiZhiyetype'", TextView.class);
    viewJingwaiZhiyetype = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mJingwaiZhiye = Utils.findRequiredViewAsType(source, R.id.jingwai_zhiye, "field 'mJingwaiZhiye'", EditText.class);
    target.mJingwaiFuwu = Utils.findRequiredViewAsType(source, R.id.jingwai_fuwu, "field 'mJingwaiFuwu'", EditText.class);
    // The two radio buttons are bound only as fields; reading or changing their checked state is
    // left to the activity.
    target.mGuanzhu1 = Utils.findRequiredViewAsType(source, R.id.guanzhu1, "field 'mGuanzhu1'", RadioButton.class);
    target.mGuanzhu2 = Utils.findRequiredViewAsType(source, R.id.guanzhu2, "field 'mGuanzhu2'", RadioButton.class);
    // The save button's handler takes no argument, so the clicked view is dropped rather than
    // forwarded.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClickedsave'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedsave();
      }
    });
    // Delete is bound the same way as save, to a handler of its own that takes no argument.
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
  public void unbind() {
    // Copies the target to a local and clears the field before any other work, so a repeated call
    // hits the null check and throws instead of clearing twice.
    JingwaiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding views of a layout that is no
    // longer bound.
    target.mJingwaiName = null;
    target.mJingwaiFristname = null;
    target.mJingwaiXingbie = null;
    target.mJingwaiShengri = null;
    target.mJingwaiGuoji = null;
    target.mjingwaiZhengjianType = null;
    target.mJingwaiZhengjiannum = null;
    target.mJingwaiYouxiaoriqi = null;
    target.mJingwaiLianxi = null;
    target.mJingwaiLaihua = null;
    target.mJingwaiXianzhuzhi = null;
    target.mJingwaiXianzhuxiang = null;
    target.mJingwaiDida = null;
    target.mJingwaiLikai = null;
    target.mJingwaiZhongname = null;
    target.mJingwaiZongjiao = null;
    target.mJingwaiZhiyetype = null;
    target.mJingwaiZhiye = null;
    target.mJingwaiFuwu = null;
    target.mGuanzhu1 = null;
    target.mGuanzhu2 = null;
    target.btnSave = null;
    target.mDelect = null;

    // Each anonymous listener captures target, so removing it keeps the view from holding a
    // reference to the activity; the view* fields are then nulled to release the views from this
    // object.
    viewJingwaiXingbie.setOnClickListener(null);
    viewJingwaiXingbie = null;
    viewJingwaiShengri.setOnClickListener(null);
    viewJingwaiShengri = null;
    viewJingwaiGuoji.setOnClickListener(null);
    viewJingwaiGuoji = null;
    viewJingwaiZhengjianType.setOnClickListener(null);
    viewJingwaiZhengjianType = null;
    viewJingwaiYouxiaoriqi.setOnClickListener(null);
    viewJingwaiYouxiaoriqi = null;
    viewJingwaiLaihua.setOnClickListener(null);
    viewJingwaiLaihua = null;
    viewJingwaiDida.setOnClickListener(null);
    viewJingwaiDida = null;
    viewJingwaiLikai.setOnClickListener(null);
    viewJingwaiLikai = null;
    viewJingwaiZongjiao.setOnClickListener(null);
    viewJingwaiZongjiao = null;
    viewJingwaiZhiyetype.setOnClickListener(null);
    viewJingwaiZhiyetype = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewDelect.setOnClickListener(null);
    viewDelect = null;
  }
}
