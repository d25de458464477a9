/*
 * Binds the views of a JS_BirthActivity layout to the activity's fields and sends taps on its
 * clickable controls to the activity's one onViewClicked method. The constructor looks up each
 * required view by id under a source view and casts it to the declared widget type. It then
 * assigns the view to the matching target field, and for 23 of them it also keeps a private
 * reference and attaches a debouncing click listener. unbind reverses this by clearing every
 * target field, detaching each listener and dropping the private references. The object holds
 * state between the two calls, so unbind works only after the constructor has returned, and only
 * once.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

/**
 * Each instance binds one activity. The constructor reads the views at once, so the layout must
 * already be inflated when it runs, and the instance must be kept if unbind is to be called later.
 */
public class JS_BirthActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind and is null afterwards, which is how a repeated unbind
   * is detected.
   */
  private JS_BirthActivity target;

  /**
   * There is one private field per view that gets a click listener, kept only so unbind can remove
   * that listener; views bound without a listener are not stored. Each field is assigned once in
   * the constructor, right after its lookup.
   */
  private View view7f0900be;

  private View view7f090768;

  private View view7f0901e9;

  private View view7f0900e8;

  private View view7f0900e1;

  private View view7f0900dd;

  private View view7f0900e0;

  private View view7f0900df;

  private View view7f0900de;

  private View view7f0900ba;

  private View view7f0900bc;

  private View view7f0900b9;

  private View view7f0900b6;

  private View view7f0900d9;

  private View view7f0900b8;

  private View view7f0900a3;

  private View view7f0900a1;

  private View view7f0900a0;

  private View view7f0900a2;

  private View view7f0900eb;

  private View view7f0900ed;

  private View view7f0900ec;

  private View view7f0900ea;

  /**
   * Binds an activity directly. The window's decor view is the root of the whole window, so each
   * id below is searched across the activity's full view hierarchy. If this runs before the layout
   * containing btn_jbqk is in place, the first required lookup throws.
   */
  public JS_BirthActivity_ViewBinding(JS_BirthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view that contains the ids, so a caller can pass a narrower container
   * than the decor view. The steps run in order and nothing is rolled back: if a lookup or cast
   * throws midway, earlier fields stay set and keep their listeners, later fields stay null, and
   * the constructor never returns an object on which unbind could be called.
   */
  public JS_BirthActivity_ViewBinding(final JS_BirthActivity target, View source) {
    this.target = target;

    // Reused for each clickable control. It holds the plain View between the lookup and the cast
    // so the same object can be stored and given a listener.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source. The
    // description string names both the field and the handler, so the message points to the
    // binding that failed.
    view = Utils.findRequiredView(source, R.id.btn_jbqk, "field 'mBtnJbqk' and method 'onViewClicked'");
    // castView checks the found view against TextView and throws if it is another type, so the
    // layout and the field type must agree.
    target.mBtnJbqk = Utils.castView(view, R.id.btn_jbqk, "field 'mBtnJbqk'", TextView.class);
    view7f0900be = view;
    // The listener passes the clicked view itself to onViewClicked, so p0 is the only thing that
    // tells the handler which control was tapped; the same pattern repeats for every clickable
    // control below. ButterKnife's debouncing listener ignores further clicks until it re-enables
    // itself on the main thread, which drops rapid duplicate taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call. It is used for views that
    // need no listener, so no private reference is kept for them.
    target.mEditHuNum = Utils.findRequiredViewAsType(source, R.id.edit_hu_num, "field 'mEditHuNum'", EditText.class);
    target.mEditYuyouName = Utils.findRequiredViewAsType(source, R.id.edit_yuyou_name, "field 'mEditYuyouName'", EditText.class);
    // This binding types the control as a TextView and gives it a click listener, unlike the
    // EditText fields bound on either side of it.
    view = Utils.findRequiredView(source, R.id.tv_brithday, "field 'mTvBrithday' and method 'onViewClicked'");
    target.mTvBrithday = Utils.castView(view, R.id.tv_brithday, "field 'mTvBrithday'", TextView.class);
    view7f090768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditSfz = Utils.findRequiredViewAsType(source, R.id.edit_sfz, "field 'mEditSfz'", EditText.class);
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhone'", EditText.class);
    target.mEditPeiouName = Utils.findRequiredViewAsType(source, R.id.edit_peiou_name, "field 'mEditPeiouName'", EditText.class);
    // Despite the Edit prefix in its field name, this control is cast to TextView and given a
    // click listener. An EditText in the layout would still pass the cast, because EditText
    // extends TextView, but the field exposes no EditText methods.
    view = Utils.findRequiredView(source, R.id.edit_peiou_brithday, "field 'mEditPeiouBrithday' and method 'onViewClicked'");
    target.mEditPeiouBrithday = Utils.castView(view, R.id.edit_peiou_brithday, "field 'mEditPeiouBrithday'", TextView.class);
    view7f0901e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text inputs are cast to EditText, so a plain TextView at this id in the layout makes the
    // cast throw at bind time.
    target.mEditPeiouSfz = Utils.findRequiredViewAsType(source, R.id.edit_peiou_sfz, "field 'mEditPeiouSfz'", EditText.class);
    target.mEditPeiouPhone = Utils.findRequiredViewAsType(source, R.id.edit_peiou_phone, "field 'mEditPeiouPhone'", EditText.class);
    // The LinearLayout fields get no listener and are only exposed to the activity. The cast
    // accepts a LinearLayout or any subclass and throws for any other type.
    target.mBtnJbqkMenu = Utils.findRequiredViewAsType(source, R.id.btn_jbqk_menu, "field 'mBtnJbqkMenu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_xyzns, "field 'mBtnXyzns' and method 'onViewClicked'");
    target.mBtnXyzns = Utils.castView(view, R.id.btn_xyzns, "field 'mBtnXyzns'", TextView.class);
    view7f0900e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No watcher or filter is attached to these two fields here, so any input limits come from the
    // layout or the activity.
    target.mEditZinvshuNan = Utils.findRequiredViewAsType(source, R.id.edit_zinvshu_nan, "field 'mEditZinvshuNan'", EditText.class);
    target.mEditZinvshuNv = Utils.findRequiredViewAsType(source, R.id.edit_zinvshu_nv, "field 'mEditZinvshuNv'", EditText.class);
    target.mBtnXyznsMenu = Utils.findRequiredViewAsType(source, R.id.btn_xyzns_menu, "field 'mBtnXyznsMenu'", LinearLayout.class);
    // Starts the btn_syhbyqk group. Each clickable control gets its own stored reference and its
    // own listener instance, even though all of them call the same handler.
    view = Utils.findRequiredView(source, R.id.btn_syhbyqk, "field 'mBtnSyhbyqk' and method 'onViewClicked'");
    target.mBtnSyhbyqk = Utils.castView(view, R.id.btn_syhbyqk, "field 'mBtnSyhbyqk'", TextView.class);
    view7f0900e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binding order only decides which lookup fails first when several ids are missing; each
    // control is wired on its own.
    view = Utils.findRequiredView(source, R.id.btn_syby_brithday, "field 'mBtnSybyBrithday' and method 'onViewClicked'");
    target.mBtnSybyBrithday = Utils.castView(view, R.id.btn_syby_brithday, "field 'mBtnSybyBrithday'", TextView.class);
    view7f0900dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditSybyName = Utils.findRequiredViewAsType(source, R.id.edit_syby_name, "field 'mEditSybyName'", EditText.class);
    target.mEditSybyHaici = Utils.findRequiredViewAsType(source, R.id.edit_syby_haici, "field 'mEditSybyHaici'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_syby_sex, "field 'mBtnSybySex' and method 'onViewClicked'");
    target.mBtnSybySex = Utils.castView(view, R.id.btn_syby_sex, "field 'mBtnSybySex'", TextView.class);
    view7f0900e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_syby_neiwai, "field 'mBtnSybyNeiwai' and method 'onViewClicked'");
    target.mBtnSybyNeiwai = Utils.castView(view, R.id.btn_syby_neiwai, "field 'mBtnSybyNeiwai'", TextView.class);
    view7f0900df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_syby_isbaoyang, "field 'mBtnSybyIsbaoyang' and method 'onViewClicked'");
    target.mBtnSybyIsbaoyang = Utils.castView(view, R.id.btn_syby_isbaoyang, "field 'mBtnSybyIsbaoyang'", TextView.class);
    view7f0900de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBtnSyhbyqkMenu = Utils.findRequiredViewAsType(source, R.id.btn_syhbyqk_menu, "field 'mBtnSyhbyqkMenu'", LinearLayout.class);
    // Starts the btn_hyqk group, bound in this order: three clickable TextViews, then four
    // EditText fields, then one LinearLayout.
    view = Utils.findRequiredView(source, R.id.btn_hyqk, "field 'mBtnHyqk' and method 'onViewClicked'");
    target.mBtnHyqk = Utils.castView(view, R.id.btn_hyqk, "field 'mBtnHyqk'", TextView.class);
    view7f0900ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hyqk_type, "field 'mBtnHyqkType' and method 'onViewClicked'");
    target.mBtnHyqkType = Utils.castView(view, R.id.btn_hyqk_type, "field 'mBtnHyqkType'", TextView.class);
    view7f0900bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hunyin_time, "field 'mBtnHunyinTime' and method 'onViewClicked'");
    target.mBtnHunyinTime = Utils.castView(view, R.id.btn_hunyin_time, "field 'mBtnHunyinTime'", TextView.class);
    view7f0900b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four fields carry a Btn prefix but are bound as EditText with no listener, so this
    // binding sends none of their taps to a handler. Go by the cast type, not the name, when
    // changing them.
    target.mBtnNvYuanAddress = Utils.findRequiredViewAsType(source, R.id.btn_nv_yuan_address, "field 'mBtnNvYuanAddress'", EditText.class);
    target.mBtnNanYuanAddress = Utils.findRequiredViewAsType(source, R.id.btn_nan_yuan_address, "field 'mBtnNanYuanAddress'", EditText.class);
    target.mBtnNvXianAddress = Utils.findRequiredViewAsType(source, R.id.btn_nv_xian_address, "field 'mBtnNvXianAddress'", EditText.class);
    target.mBtnNanXianAddress = Utils.findRequiredViewAsType(source, R.id.btn_nan_xian_address, "field 'mBtnNanXianAddress'", EditText.class);
    target.mBtnHyqkMenu = Utils.findRequiredViewAsType(source, R.id.btn_hyqk_menu, "field 'mBtnHyqkMenu'", LinearLayout.class);
    // Starts the btn_fnhy group: btn_fnhy and btn_stat_time are clickable, then come
    // edit_fnhy_haici, one more clickable control and the menu LinearLayout.
    view = Utils.findRequiredView(source, R.id.btn_fnhy, "field 'mBtnFnhy' and method 'onViewClicked'");
    target.mBtnFnhy = Utils.castView(view, R.id.btn_fnhy, "field 'mBtnFnhy'", TextView.class);
    view7f0900b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_stat_time, "field 'mBtnStatTime' and method 'onViewClicked'");
    target.mBtnStatTime = Utils.castView(view, R.id.btn_stat_time, "field 'mBtnStatTime'", TextView.class);
    view7f0900d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditFnhyHaici = Utils.findRequiredViewAsType(source, R.id.edit_fnhy_haici, "field 'mEditFnhyHaici'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_fnhy_neiwai, "field 'mBtnFnhyNeiwai' and method 'onViewClicked'");
    target.mBtnFnhyNeiwai = Utils.castView(view, R.id.btn_fnhy_neiwai, "field 'mBtnFnhyNeiwai'", TextView.class);
    view7f0900b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBtnFnhyMenu = Utils.findRequiredViewAsType(source, R.id.btn_fnhy_menu, "field 'mBtnFnhyMenu'", LinearLayout.class);
    // Starts the btn_byjycsbdqk group. Four clickable controls here share the single onViewClicked
    // handler with the rest of the screen, mixed with three EditText fields.
    view = Utils.findRequiredView(source, R.id.btn_byjycsbdqk, "field 'mBtnByjycsbdqk' and method 'onViewClicked'");
    target.mBtnByjycsbdqk = Utils.castView(view, R.id.btn_byjycsbdqk, "field 'mBtnByjycsbdqk'", TextView.class);
    view7f0900a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_biyun_type, "field 'mBtnBiyunType' and method 'onViewClicked'");
    target.mBtnBiyunType = Utils.castView(view, R.id.btn_biyun_type, "field 'mBtnBiyunType'", TextView.class);
    view7f0900a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_biyun_time, "field 'mBtnBiyunTime' and method 'onViewClicked'");
    target.mBtnBiyunTime = Utils.castView(view, R.id.btn_biyun_time, "field 'mBtnBiyunTime'", TextView.class);
    view7f0900a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditBiyunDanwei = Utils.findRequiredViewAsType(source, R.id.edit_biyun_danwei, "field 'mEditBiyunDanwei'", EditText.class);
    target.mEditBiyunYisheng = Utils.findRequiredViewAsType(source, R.id.edit_biyun_yisheng, "field 'mEditBiyunYisheng'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_biyun_zhongzhi_time, "field 'mBtnBiyunZhongzhiTime' and method 'onViewClicked'");
    target.mBtnBiyunZhongzhiTime = Utils.castView(view, R.id.btn_biyun_zhongzhi_time, "field 'mBtnBiyunZhongzhiTime'", TextView.class);
    view7f0900a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditBiyunZhongzhiYuanyin = Utils.findRequiredViewAsType(source, R.id.edit_biyun_zhongzhi_yuanyin, "field 'mEditBiyunZhongzhiYuanyin'", EditText.class);
    target.mBtnByjycsbdqkMenu = Utils.findRequiredViewAsType(source, R.id.btn_byjycsbdqk_menu, "field 'mBtnByjycsbdqkMenu'", LinearLayout.class);
    // Starts the btn_yidong group, the last bound: four clickable controls, then one EditText and
    // the menu LinearLayout.
    view = Utils.findRequiredView(source, R.id.btn_yidong, "field 'mBtnYidong' and method 'onViewClicked'");
    target.mBtnYidong = Utils.castView(view, R.id.btn_yidong, "field 'mBtnYidong'", TextView.class);
    view7f0900eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yidong_type, "field 'mBtnYidongType' and method 'onViewClicked'");
    target.mBtnYidongType = Utils.castView(view, R.id.btn_yidong_type, "field 'mBtnYidongType'", TextView.class);
    view7f0900ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yidong_time, "field 'mBtnYidongTime' and method 'onViewClicked'");
    target.mBtnYidongTime = Utils.castView(view, R.id.btn_yidong_time, "field 'mBtnYidongTime'", TextView.class);
    view7f0900ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This clickable TextView sits beside the EditText bound next from edit_yd_address, and only
    // this one is stored for listener removal.
    view = Utils.findRequiredView(source, R.id.btn_yd_address, "field 'mBtnYdAddress' and method 'onViewClicked'");
    target.mBtnYdAddress = Utils.castView(view, R.id.btn_yd_address, "field 'mBtnYdAddress'", TextView.class);
    view7f0900ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditYdAddress = Utils.findRequiredViewAsType(source, R.id.edit_yd_address, "field 'mEditYdAddress'", EditText.class);
    // Once this final lookup succeeds, all 23 stored view fields are non-null. unbind needs that,
    // because it calls setOnClickListener on each of them without a null check.
    target.mBtnYidongqkMenu = Utils.findRequiredViewAsType(source, R.id.btn_yidongqk_menu, "field 'mBtnYidongqkMenu'", LinearLayout.class);
  }

  /**
   * Releases the binding so the activity's fields no longer point at views and the views no longer
   * reach the activity through listeners. Call it once, after a constructor has completed.
   */
  @Override
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is set to
    // null.
    JS_BirthActivity target = this.target;
    // A second call finds target already null and throws rather than doing nothing, so callers
    // must track whether they have already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so if a later step throws, a repeat call fails at the check
    // above instead of running again.
    this.target = null;

    // All 50 view fields on the activity are set to null, including those bound without listeners,
    // so any activity code that reads them after unbind must expect null.
    target.mBtnJbqk = null;
    target.mEditHuNum = null;
    target.mEditYuyouName = null;
    target.mTvBrithday = null;
    target.mEditSfz = null;
    target.mEditPhone = null;
    target.mEditPeiouName = null;
    target.mEditPeiouBrithday = null;
    target.mEditPeiouSfz = null;
    target.mEditPeiouPhone = null;
    target.mBtnJbqkMenu = null;
    target.mBtnXyzns = null;
    target.mEditZinvshuNan = null;
    target.mEditZinvshuNv = null;
    target.mBtnXyznsMenu = null;
    target.mBtnSyhbyqk = null;
    target.mBtnSybyBrithday = null;
    target.mEditSybyName = null;
    target.mEditSybyHaici = null;
    target.mBtnSybySex = null;
    target.mBtnSybyNeiwai = null;
    target.mBtnSybyIsbaoyang = null;
    target.mBtnSyhbyqkMenu = null;
    target.mBtnHyqk = null;
    target.mBtnHyqkType = null;
    target.mBtnHunyinTime = null;
    target.mBtnNvYuanAddress = null;
    target.mBtnNanYuanAddress = null;
    target.mBtnNvXianAddress = null;
    target.mBtnNanXianAddress = null;
    target.mBtnHyqkMenu = null;
    target.mBtnFnhy = null;
    target.mBtnStatTime = null;
    target.mEditFnhyHaici = null;
    target.mBtnFnhyNeiwai = null;
    target.mBtnFnhyMenu = null;
    target.mBtnByjycsbdqk = null;
    target.mBtnBiyunType = null;
    target.mBtnBiyunTime = null;
    target.mEditBiyunDanwei = null;
    target.mEditBiyunYisheng = null;
    target.mBtnBiyunZhongzhiTime = null;
    target.mEditBiyunZhongzhiYuanyin = null;
    target.mBtnByjycsbdqkMenu = null;
    target.mBtnYidong = null;
    target.mBtnYidongType = null;
    target.mBtnYidongTime = null;
    target.mBtnYdAddress = null;
    target.mEditYdAddress = null;
    target.mBtnYidongqkMenu = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // target, so leaving one attached would keep the activity reachable from any view that
    // outlives the binding.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f090768.setOnClickListener(null);
    view7f090768 = null;
    view7f0901e9.setOnClickListener(null);
    view7f0901e9 = null;
    view7f0900e8.setOnClickListener(null);
    view7f0900e8 = null;
    view7f0900e1.setOnClickListener(null);
    view7f0900e1 = null;
    view7f0900dd.setOnClickListener(null);
    view7f0900dd = null;
    view7f0900e0.setOnClickListener(null);
    view7f0900e0 = null;
    view7f0900df.setOnClickListener(null);
    view7f0900df = null;
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
    view7f0900ba.setOnClickListener(null);
    view7f0900ba = null;
    view7f0900bc.setOnClickListener(null);
    view7f0900bc = null;
    view7f0900b9.setOnClickListener(null);
    view7f0900b9 = null;
    view7f0900b6.setOnClickListener(null);
    view7f0900b6 = null;
    view7f0900d9.setOnClickListener(null);
    view7f0900d9 = null;
    view7f0900b8.setOnClickListener(null);
    view7f0900b8 = null;
    view7f0900a3.setOnClickListener(null);
    view7f0900a3 = null;
    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
    view7f0900a0.setOnClickListener(null);
    view7f0900a0 = null;
    view7f0900a2.setOnClickListener(null);
    view7f0900a2 = null;
    view7f0900eb.setOnClickListener(null);
    view7f0900eb = null;
    view7f0900ed.setOnClickListener(null);
    view7f0900ed = null;
    view7f0900ec.setOnClickListener(null);
    view7f0900ec = null;
    // This is the last of the 23 clickable views. After it, the object holds no view or activity
    // reference and cannot be bound again.
    view7f0900ea.setOnClickListener(null);
    view7f0900ea = null;
  }
}
