/*
 * Binds the widgets of the JS_MoveActivity layout to that activity's fields and routes clicks on
 * 23 of them to the activity's onViewClicked method. The constructor looks up every required id
 * under one root view, casts it to the declared widget type and stores it on the target. It also
 * keeps each clickable view in a private field of this class. unbind later nulls the target's
 * fields, detaches every listener and clears those private fields. The binding is single-use:
 * unbind succeeds once and throws on any later call.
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
 * An instance is tied to exactly one activity. Between construction and unbind, it and the target
 * share the widget references: the constructor writes the target's fields and unbind clears them.
 */
public class JS_MoveActivity_ViewBinding implements Unbinder {
  /**
   * The target is set in the constructor and set back to null in unbind. A null value therefore
   * means the bindings are already cleared, and unbind uses that as its guard against a second
   * call.
   */
  private JS_MoveActivity target;

  /**
   * Each of these 23 fields holds a view that was given a click listener. They exist so unbind can
   * reach the same view objects to detach the listeners, even after the target's own fields have
   * been nulled.
   */
  private View jbqkClick;
  private View brithdayClick;
  private View peiouBrithdayClick;
  private View yidongClick;
  private View yidongTypeClick;
  private View yidongTimeClick;
  private View ydAddressClick;
  private View hyqkClick;
  private View hyqkTypeClick;
  private View hunyinTimeClick;
  private View xyznsClick;
  private View fnhyClick;
  private View statTimeClick;
  private View fnhyNeiwaiClick;
  private View syhbyqkClick;
  private View sybyBrithdayClick;
  private View sybySexClick;
  private View sybyNeiwaiClick;
  private View sybyIsbaoyangClick;
  private View byjycsbdqkClick;
  private View biyunTypeClick;
  private View biyunTimeClick;
  private View biyunZhongzhiTimeClick;

  public JS_MoveActivity_ViewBinding(JS_MoveActivity target) {
    // Uses the window's decor view as the search root, so every id below is found anywhere in the
    // activity's view tree. The content view must already be set when this runs, or the first
    // required lookup fails with an exception.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts an explicit root, so the same binding can search a subtree instead of the whole
   * window. The order of the lookups follows the layout's sections, and each failed lookup throws
   * at once. A layout missing any one id leaves the binding unconstructed, with some target fields
   * already assigned.
   */
  public JS_MoveActivity_ViewBinding(final JS_MoveActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable view. It is needed both for the typed assignment and
    // for the listener, which is why those views use findRequiredView plus castView instead of a
    // single typed lookup.
    View view;
    // The description string is used only in the exception message if the id is absent. It names
    // both the field and the handler method, because this view feeds both.
    view = Utils.findRequiredView(source, R.id.btn_jbqk, "field 'mBtnJbqk' and method 'onViewClicked'");
    // castView throws if the widget found under this id is not a TextView. Changing the layout
    // widget to an unrelated type breaks binding at runtime, not at build time.
    target.mBtnJbqk = Utils.castView(view, R.id.btn_jbqk, "field 'mBtnJbqk'", TextView.class);
    // Saving the view here pairs with the setOnClickListener(null) call in unbind. Without it,
    // unbind could not reach this view once mBtnJbqk is nulled.
    jbqkClick = view;
    // The debouncing listener drops a click that arrives while another debounced click has not yet
    // been released on the main thread. A quick double tap on any of these views therefore calls
    // onViewClicked once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to this one method with the clicked view. The activity has
        // to tell the 23 sources apart from the argument, for example by its id, so a new
        // clickable id needs a matching branch there.
        target.onViewClicked(p0);
      }
    });
    // Fields that only take text input are bound in a single typed lookup without a listener. A
    // widget that is not an EditText here fails the cast with an exception that names mEditHuNum.
    target.mEditHuNum = Utils.findRequiredViewAsType(source, R.id.edit_hu_num, "field 'mEditHuNum'", EditText.class);
    target.mEditYuyouName = Utils.findRequiredViewAsType(source, R.id.edit_yuyou_name, "field 'mEditYuyouName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_brithday, "field 'mTvBrithday' and method 'onViewClicked'");
    target.mTvBrithday = Utils.castView(view, R.id.tv_brithday, "field 'mTvBrithday'", TextView.class);
    brithdayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditSfz = Utils.findRequiredViewAsType(source, R.id.edit_sfz, "field 'mEditSfz'", EditText.class);
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhone'", EditText.class);
    target.mEditPeiouName = Utils.findRequiredViewAsType(source, R.id.edit_peiou_name, "field 'mEditPeiouName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_peiou_brithday, "field 'mEditPeiouBrithday' and method 'onViewClicked'");
    target.mEditPeiouBrithday = Utils.castView(view, R.id.edit_peiou_brithday, "field 'mEditPeiouBrithday'", TextView.class);
    peiouBrithdayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditPeiouSfz = Utils.findRequiredViewAsType(source, R.id.edit_peiou_sfz, "field 'mEditPeiouSfz'", EditText.class);
    target.mEditPeiouPhone = Utils.findRequiredViewAsType(source, R.id.edit_peiou_phone, "field 'mEditPeiouPhone'", EditText.class);
    // The section's LinearLayout container is bound to a field with no listener attached. Only the
    // activity's own code acts on it, and it is not stored in this class, so unbind just nulls the
    // target field.
    target.mBtnJbqkMenu = Utils.findRequiredViewAsType(source, R.id.btn_jbqk_menu, "field 'mBtnJbqkMenu'", LinearLayout.class);
    // The next section follows the same pattern: a clickable header TextView, then its clickable
    // fields, then text inputs, and finally the section's LinearLayout container.
    view = Utils.findRequiredView(source, R.id.btn_yidong, "field 'mBtnYidong' and method 'onViewClicked'");
    target.mBtnYidong = Utils.castView(view, R.id.btn_yidong, "field 'mBtnYidong'", TextView.class);
    yidongClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yidong_type, "field 'mBtnYidongType' and method 'onViewClicked'");
    target.mBtnYidongType = Utils.castView(view, R.id.btn_yidong_type, "field 'mBtnYidongType'", TextView.class);
    yidongTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yidong_time, "field 'mBtnYidongTime' and method 'onViewClicked'");
    target.mBtnYidongTime = Utils.castView(view, R.id.btn_yidong_time, "field 'mBtnYidongTime'", TextView.class);
    yidongTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mBtnYdAddress is a clickable TextView, while mEditYdAddress, bound just after it, is an
    // EditText. The two ids are separate widgets, and only the first reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_yd_address, "field 'mBtnYdAddress' and method 'onViewClicked'");
    target.mBtnYdAddress = Utils.castView(view, R.id.btn_yd_address, "field 'mBtnYdAddress'", TextView.class);
    ydAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditYdAddress = Utils.findRequiredViewAsType(source, R.id.edit_yd_address, "field 'mEditYdAddress'", EditText.class);
    target.mBtnYidongqkMenu = Utils.findRequiredViewAsType(source, R.id.btn_yidongqk_menu, "field 'mBtnYidongqkMenu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_hyqk, "field 'mBtnHyqk' and method 'onViewClicked'");
    target.mBtnHyqk = Utils.castView(view, R.id.btn_hyqk, "field 'mBtnHyqk'", TextView.class);
    hyqkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hyqk_type, "field 'mBtnHyqkType' and method 'onViewClicked'");
    target.mBtnHyqkType = Utils.castView(view, R.id.btn_hyqk_type, "field 'mBtnHyqkType'", TextView.class);
    hyqkTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hunyin_time, "field 'mBtnHunyinTime' and method 'onViewClicked'");
    target.mBtnHunyinTime = Utils.castView(view, R.id.btn_hunyin_time, "field 'mBtnHunyinTime'", TextView.class);
    hunyinTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four fields carry the Btn prefix but are bound as EditText, with no click handler.
    // Declaring them as TextView-only buttons in the activity, or wiring a click to them, would
    // need this binding changed to match.
    target.mBtnNvYuanAddress = Utils.findRequiredViewAsType(source, R.id.btn_nv_yuan_address, "field 'mBtnNvYuanAddress'", EditText.class);
    target.mBtnNanYuanAddress = Utils.findRequiredViewAsType(source, R.id.btn_nan_yuan_address, "field 'mBtnNanYuanAddress'", EditText.class);
    target.mBtnNvXianAddress = Utils.findRequiredViewAsType(source, R.id.btn_nv_xian_address, "field 'mBtnNvXianAddress'", EditText.class);
    target.mBtnNanXianAddress = Utils.findRequiredViewAsType(source, R.id.btn_nan_xian_address, "field 'mBtnNanXianAddress'", EditText.class);
    target.mBtnHyqkMenu = Utils.findRequiredViewAsType(source, R.id.btn_hyqk_menu, "field 'mBtnHyqkMenu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_xyzns, "field 'mBtnXyzns' and method 'onViewClicked'");
    target.mBtnXyzns = Utils.castView(view, R.id.btn_xyzns, "field 'mBtnXyzns'", TextView.class);
    xyznsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mEditZinvshuNan and mEditZinvshuNv are plain EditText fields. Any restriction on the values
    // entered comes from the layout or the activity, because nothing here checks input.
    target.mEditZinvshuNan = Utils.findRequiredViewAsType(source, R.id.edit_zinvshu_nan, "field 'mEditZinvshuNan'", EditText.class);
    target.mEditZinvshuNv = Utils.findRequiredViewAsType(source, R.id.edit_zinvshu_nv, "field 'mEditZinvshuNv'", EditText.class);
    target.mBtnXyznsMenu = Utils.findRequiredViewAsType(source, R.id.btn_xyzns_menu, "field 'mBtnXyznsMenu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_fnhy, "field 'mBtnFnhy' and method 'onViewClicked'");
    target.mBtnFnhy = Utils.castView(view, R.id.btn_fnhy, "field 'mBtnFnhy'", TextView.class);
    fnhyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_stat_time, "field 'mBtnStatTime' and method 'onViewClicked'");
    target.mBtnStatTime = Utils.castView(view, R.id.btn_stat_time, "field 'mBtnStatTime'", TextView.class);
    statTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mEditFnhyHaici sits between two clickable views of the same section. It is bound by type
    // only, so a tap on it produces no onViewClicked call.
    target.mEditFnhyHaici = Utils.findRequiredViewAsType(source, R.id.edit_fnhy_haici, "field 'mEditFnhyHaici'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_fnhy_neiwai, "field 'mBtnFnhyNeiwai' and method 'onViewClicked'");
    target.mBtnFnhyNeiwai = Utils.castView(view, R.id.btn_fnhy_neiwai, "field 'mBtnFnhyNeiwai'", TextView.class);
    fnhyNeiwaiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBtnFnhyMenu = Utils.findRequiredViewAsType(source, R.id.btn_fnhy_menu, "field 'mBtnFnhyMenu'", LinearLayout.class);
    // The syhbyqk section has the most clickable views of any section: its header plus four fields
    // (birthday, sex, neiwai, isbaoyang). Each one is stored separately so that unbind can detach
    // all five.
    view = Utils.findRequiredView(source, R.id.btn_syhbyqk, "field 'mBtnSyhbyqk' and method 'onViewClicked'");
    target.mBtnSyhbyqk = Utils.castView(view, R.id.btn_syhbyqk, "field 'mBtnSyhbyqk'", TextView.class);
    syhbyqkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_syby_brithday, "field 'mBtnSybyBrithday' and method 'onViewClicked'");
    target.mBtnSybyBrithday = Utils.castView(view, R.id.btn_syby_brithday, "field 'mBtnSybyBrithday'", TextView.class);
    sybyBrithdayClick = view;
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
    sybySexClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_syby_neiwai, "field 'mBtnSybyNeiwai' and method 'onViewClicked'");
    target.mBtnSybyNeiwai = Utils.castView(view, R.id.btn_syby_neiwai, "field 'mBtnSybyNeiwai'", TextView.class);
    sybyNeiwaiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_syby_isbaoyang, "field 'mBtnSybyIsbaoyang' and method 'onViewClicked'");
    target.mBtnSybyIsbaoyang = Utils.castView(view, R.id.btn_syby_isbaoyang, "field 'mBtnSybyIsbaoyang'", TextView.class);
    sybyIsbaoyangClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBtnSyhbyqkMenu = Utils.findRequiredViewAsType(source, R.id.btn_syhbyqk_menu, "field 'mBtnSyhbyqkMenu'", LinearLayout.class);
    // The last section mixes two clickable time fields, biyun type and three text inputs, ending
    // with its menu container, which is also the final widget bound.
    view = Utils.findRequiredView(source, R.id.btn_byjycsbdqk, "field 'mBtnByjycsbdqk' and method 'onViewClicked'");
    target.mBtnByjycsbdqk = Utils.castView(view, R.id.btn_byjycsbdqk, "field 'mBtnByjycsbdqk'", TextView.class);
    byjycsbdqkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_biyun_type, "field 'mBtnBiyunType' and method 'onViewClicked'");
    target.mBtnBiyunType = Utils.castView(view, R.id.btn_biyun_type, "field 'mBtnBiyunType'", TextView.class);
    biyunTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_biyun_time, "field 'mBtnBiyunTime' and method 'onViewClicked'");
    target.mBtnBiyunTime = Utils.castView(view, R.id.btn_biyun_time, "field 'mBtnBiyunTime'", TextView.class);
    biyunTimeClick = view;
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
    biyunZhongzhiTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditBiyunZhongzhiYuanyin = Utils.findRequiredViewAsType(source, R.id.edit_biyun_zhongzhi_yuanyin, "field 'mEditBiyunZhongzhiYuanyin'", EditText.class);
    // When this line completes, all 49 target fields are non-null and all 23 listeners are
    // attached. A failure earlier in the constructor leaves only part of that state, with no
    // listeners removed.
    target.mBtnByjycsbdqkMenu = Utils.findRequiredViewAsType(source, R.id.btn_byjycsbdqk_menu, "field 'mBtnByjycsbdqkMenu'", LinearLayout.class);
  }

  /**
   * Must run at most once per binding, typically when the activity is being torn down. Afterwards
   * every bound field on the activity is null, so code that touches those fields later gets a
   * NullPointerException.
   */
  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the assignments below still
    // reach the activity after this.target becomes null.
    JS_MoveActivity target = this.target;
    // A null target means unbind already ran, because nothing else in this class sets it to null.
    // A second call therefore fails fast instead of walking the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other work, so the binding stops referring to the activity
    // even if a later step throws.
    this.target = null;

    // All 49 fields set in the constructor are nulled here, including the plain inputs and the
    // menu containers. A field added to the constructor must also be added here, or the activity
    // keeps holding its view after unbind.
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
    target.mBtnYidong = null;
    target.mBtnYidongType = null;
    target.mBtnYidongTime = null;
    target.mBtnYdAddress = null;
    target.mEditYdAddress = null;
    target.mBtnYidongqkMenu = null;
    target.mBtnHyqk = null;
    target.mBtnHyqkType = null;
    target.mBtnHunyinTime = null;
    target.mBtnNvYuanAddress = null;
    target.mBtnNanYuanAddress = null;
    target.mBtnNvXianAddress = null;
    target.mBtnNanXianAddress = null;
    target.mBtnHyqkMenu = null;
    target.mBtnXyzns = null;
    target.mEditZinvshuNan = null;
    target.mEditZinvshuNv = null;
    target.mBtnXyznsMenu = null;
    target.mBtnFnhy = null;
    target.mBtnStatTime = null;
    target.mEditFnhyHaici = null;
    target.mBtnFnhyNeiwai = null;
    target.mBtnFnhyMenu = null;
    target.mBtnSyhbyqk = null;
    target.mBtnSybyBrithday = null;
    target.mEditSybyName = null;
    target.mEditSybyHaici = null;
    target.mBtnSybySex = null;
    target.mBtnSybyNeiwai = null;
    target.mBtnSybyIsbaoyang = null;
    target.mBtnSyhbyqkMenu = null;
    target.mBtnByjycsbdqk = null;
    target.mBtnBiyunType = null;
    target.mBtnBiyunTime = null;
    target.mEditBiyunDanwei = null;
    target.mEditBiyunYisheng = null;
    target.mBtnBiyunZhongzhiTime = null;
    target.mEditBiyunZhongzhiYuanyin = null;
    target.mBtnByjycsbdqkMenu = null;

    // The listeners are detached after the fields are nulled. Each anonymous listener captured
    // target, so a view that outlives the activity would otherwise keep the activity reachable and
    // could still call onViewClicked.
    jbqkClick.setOnClickListener(null);
    jbqkClick = null;
    brithdayClick.setOnClickListener(null);
    brithdayClick = null;
    peiouBrithdayClick.setOnClickListener(null);
    peiouBrithdayClick = null;
    yidongClick.setOnClickListener(null);
    yidongClick = null;
    yidongTypeClick.setOnClickListener(null);
    yidongTypeClick = null;
    yidongTimeClick.setOnClickListener(null);
    yidongTimeClick = null;
    ydAddressClick.setOnClickListener(null);
    ydAddressClick = null;
    hyqkClick.setOnClickListener(null);
    hyqkClick = null;
    hyqkTypeClick.setOnClickListener(null);
    hyqkTypeClick = null;
    hunyinTimeClick.setOnClickListener(null);
    hunyinTimeClick = null;
    xyznsClick.setOnClickListener(null);
    xyznsClick = null;
    fnhyClick.setOnClickListener(null);
    fnhyClick = null;
    statTimeClick.setOnClickListener(null);
    statTimeClick = null;
    fnhyNeiwaiClick.setOnClickListener(null);
    fnhyNeiwaiClick = null;
    syhbyqkClick.setOnClickListener(null);
    syhbyqkClick = null;
    sybyBrithdayClick.setOnClickListener(null);
    sybyBrithdayClick = null;
    sybySexClick.setOnClickListener(null);
    sybySexClick = null;
    sybyNeiwaiClick.setOnClickListener(null);
    sybyNeiwaiClick = null;
    sybyIsbaoyangClick.setOnClickListener(null);
    sybyIsbaoyangClick = null;
    byjycsbdqkClick.setOnClickListener(null);
    byjycsbdqkClick = null;
    biyunTypeClick.setOnClickListener(null);
    biyunTypeClick = null;
    biyunTimeClick.setOnClickListener(null);
    biyunTimeClick = null;
    // The last clickable view is released here. Each of the 23 fields declared above is now null,
    // matching the list the constructor filled, and a new clickable binding needs its own pair of
    // lines in this block.
    biyunZhongzhiTimeClick.setOnClickListener(null);
    biyunZhongzhiTimeClick = null;
  }
}
