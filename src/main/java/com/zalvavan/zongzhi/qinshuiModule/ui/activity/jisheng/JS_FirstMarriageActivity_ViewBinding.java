/*
 * Connects the views of the activity's layout to the activity's fields and its click handler, and
 * undoes that connection on request. The constructor looks up each view by resource id under a
 * root view and casts it to the field's widget type. It stores the view on the activity and, for
 * clickable entries, installs a debouncing listener that forwards the click to the activity's
 * single onViewClicked method. Each clickable view is also kept in a private field of this binder
 * so that unbind can later detach its listener. unbind clears the activity's view fields and those
 * listeners, and a second call throws.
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
 * Implements Unbinder, so a caller that holds only the interface can release the binding; one
 * instance serves one activity and one view tree.
 */
public class JS_FirstMarriageActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. It is non-null from construction until unbind, and
     * setting it to null is what marks the binding as released.
     */
    private JS_FirstMarriageActivity target;

    public JS_FirstMarriageActivity_ViewBinding(JS_FirstMarriageActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set. Otherwise the first required lookup fails and construction aborts with
        // an exception.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any root view; target must be non-null, and every id looked up below must
     * exist somewhere under source.
     */
    public JS_FirstMarriageActivity_ViewBinding(final JS_FirstMarriageActivity target, View source) {
        // Stored before any lookup. If a later lookup throws, the activity keeps the fields and
        // listeners assigned up to that point, and no binder is returned that could release them.
        this.target = target;

        // Scratch holder reused by each clickable entry. It carries the raw view from lookup to
        // cast, to the binder field and to setOnClickListener, and the next entry then overwrites
        // it.
        View view;
        // The description string names the field and the handler and only feeds the exception
        // message when no view with this id is found under source. A layout missing any bound id
        // therefore fails here instead of leaving a null field behind.
        view = Utils.findRequiredView(source, R.id.btn_jbqk, "field 'mBtnJbqk' and method 'onViewClicked'");
        // castView checks the found view against TextView and throws with the field description if
        // the layout holds another type; subclasses such as EditText pass the check.
        target.mBtnJbqk = Utils.castView(view, R.id.btn_jbqk, "field 'mBtnJbqk'", TextView.class);
        // Kept as a plain View so unbind can remove this listener without going through the
        // activity's field, which unbind has already set to null by then.
        btnJbqkView = view;
        // A DebouncingOnClickListener ignores a click that arrives while an earlier click from any
        // listener of that kind is still pending re-enable on the main thread. A quick double tap
        // therefore runs onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable entry in this binder routes to this same method with the clicked
                // view, so the activity must tell the sources apart from that argument. The
                // listener captures the constructor's target parameter, not the field, which is
                // why unbind has to detach each listener explicitly.
                target.onViewClicked(p0);
            }
        });
        // Plain field binding: findRequiredViewAsType does the lookup and the type check in one
        // step and attaches no listener. The activity can only read or change this view, and
        // clicks on it are not forwarded by this binder.
        target.mEditYuyouName = Utils.findRequiredViewAsType(source, R.id.edit_yuyou_name, "field 'mEditYuyouName'", EditText.class);

        view = Utils.findRequiredView(source, R.id.tv_brithday, "field 'mTvBrithday' and method 'onViewClicked'");
        target.mTvBrithday = Utils.castView(view, R.id.tv_brithday, "field 'mTvBrithday'", TextView.class);
        tvBrithdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEditSfz = Utils.findRequiredViewAsType(source, R.id.edit_sfz, "field 'mEditSfz'", EditText.class);

        target.mEditPeiouName = Utils.findRequiredViewAsType(source, R.id.edit_peiou_name, "field 'mEditPeiouName'", EditText.class);

        view = Utils.findRequiredView(source, R.id.edit_peiou_brithday,"field 'mEditPeiouBrithday' and method 'onViewClicked'");
        // Although its id and field name begin with edit, this entry is bound as a TextView and
        // gets a forwarding click listener, like the other clickable entries.
        target.mEditPeiouBrithday = Utils.castView(view, R.id.edit_peiou_brithday, "field 'mEditPeiouBrithday'", TextView.class);
        editPeiouBrithdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bindings come in groups, each opening with a clickable entry and closing with a
        // LinearLayout whose id ends in _menu. This binder only stores these containers and
        // attaches nothing to them.
        target.mBtnJbqkMenu = Utils.findRequiredViewAsType(source, R.id.btn_jbqk_menu, "field 'mBtnJbqkMenu'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.btn_hyqk, "field 'mBtnHyqk' and method 'onViewClicked'");
        target.mBtnHyqk = Utils.castView(view, R.id.btn_hyqk, "field 'mBtnHyqk'", TextView.class);
        btnHyqkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_hyqk_type, "field 'mBtnHyqkType' and method 'onViewClicked'");
        target.mBtnHyqkType = Utils.castView(view, R.id.btn_hyqk_type, "field 'mBtnHyqkType'", TextView.class);
        btnHyqkTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_hunyin_time, "field 'mBtnHunyinTime' and method 'onViewClicked'");
        target.mBtnHunyinTime = Utils.castView(view, R.id.btn_hunyin_time, "field 'mBtnHunyinTime'", TextView.class);
        btnHunyinTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The four address fields carry Btn names but are bound as EditText without listeners.
        // Their layout elements must therefore be EditText or a subclass, and taps on them never
        // reach onViewClicked.
        target.mBtnNvYuanAddress = Utils.findRequiredViewAsType(source, R.id.btn_nv_yuan_address, "field 'mBtnNvYuanAddress'", EditText.class);

        target.mBtnNanYuanAddress = Utils.findRequiredViewAsType(source, R.id.btn_nan_yuan_address, "field 'mBtnNanYuanAddress'", EditText.class);

        target.mBtnNvXianAddress = Utils.findRequiredViewAsType(source, R.id.btn_nv_xian_address, "field 'mBtnNvXianAddress'", EditText.class);

        target.mBtnNanXianAddress = Utils.findRequiredViewAsType(source, R.id.btn_nan_xian_address, "field 'mBtnNanXianAddress'", EditText.class);

        target.mBtnHyqkMenu = Utils.findRequiredViewAsType(source, R.id.btn_hyqk_menu, "field 'mBtnHyqkMenu'", LinearLayout.class);

        // Each following clickable entry repeats the same four steps: a required lookup, a cast to
        // TextView, remembering the view for unbind, then attaching a debounced listener that
        // forwards to onViewClicked.
        view = Utils.findRequiredView(source, R.id.btn_xyzns, "field 'mBtnXyzns' and method 'onViewClicked'");
        target.mBtnXyzns = Utils.castView(view, R.id.btn_xyzns, "field 'mBtnXyzns'", TextView.class);
        btnXyznsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEditZinvshuNan = Utils.findRequiredViewAsType(source, R.id.edit_zinvshu_nan, "field 'mEditZinvshuNan'", EditText.class);

        target.mEditZinvshuNv = Utils.findRequiredViewAsType(source, R.id.edit_zinvshu_nv, "field 'mEditZinvshuNv'", EditText.class);

        target.mBtnXyznsMenu = Utils.findRequiredViewAsType(source, R.id.btn_xyzns_menu, "field 'mBtnXyznsMenu'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.btn_fnhy, "field 'mBtnFnhy' and method 'onViewClicked'");
        target.mBtnFnhy = Utils.castView(view, R.id.btn_fnhy, "field 'mBtnFnhy'", TextView.class);
        btnFnhyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_stat_time, "field 'mBtnStatTime' and method 'onViewClicked'");
        target.mBtnStatTime = Utils.castView(view, R.id.btn_stat_time, "field 'mBtnStatTime'", TextView.class);
        btnStatTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEditFnhyHaici = Utils.findRequiredViewAsType(source, R.id.edit_fnhy_haici, "field 'mEditFnhyHaici'", EditText.class);

        view = Utils.findRequiredView(source, R.id.btn_fnhy_neiwai, "field 'mBtnFnhyNeiwai' and method 'onViewClicked'");
        target.mBtnFnhyNeiwai = Utils.castView(view, R.id.btn_fnhy_neiwai, "field 'mBtnFnhyNeiwai'", TextView.class);
        btnFnhyNeiwaiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mBtnFnhyMenu = Utils.findRequiredViewAsType(source, R.id.btn_fnhy_menu, "field 'mBtnFnhyMenu'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.btn_syhbyqk, "field 'mBtnSyhbyqk' and method 'onViewClicked'");
        target.mBtnSyhbyqk = Utils.castView(view, R.id.btn_syhbyqk, "field 'mBtnSyhbyqk'", TextView.class);
        btnSyhbyqkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_syby_brithday, "field 'mBtnSybyBrithday' and method 'onViewClicked'");
        target.mBtnSybyBrithday = Utils.castView(view, R.id.btn_syby_brithday, "field 'mBtnSybyBrithday'", TextView.class);
        btnSybyBrithdayView = view;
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
        btnSybySexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_syby_neiwai, "field 'mBtnSybyNeiwai' and method 'onViewClicked'");
        target.mBtnSybyNeiwai = Utils.castView(view, R.id.btn_syby_neiwai, "field 'mBtnSybyNeiwai'", TextView.class);
        btnSybyNeiwaiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_syby_isbaoyang, "field 'mBtnSybyIsbaoyang' and method 'onViewClicked'");
        target.mBtnSybyIsbaoyang = Utils.castView(view, R.id.btn_syby_isbaoyang, "field 'mBtnSybyIsbaoyang'", TextView.class);
        btnSybyIsbaoyangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mBtnSyhbyqkMenu = Utils.findRequiredViewAsType(source, R.id.btn_syhbyqk_menu, "field 'mBtnSyhbyqkMenu'", LinearLayout.class);

        // This group holds the most clickable entries, but it uses the same pattern. Adding an
        // entry to any group means adding the lookup here, a binder field below, and both the
        // field clearing and the listener removal in unbind.
        view = Utils.findRequiredView(source, R.id.btn_byjycsbdqk, "field 'mBtnByjycsbdqk' and method 'onViewClicked'");
        target.mBtnByjycsbdqk = Utils.castView(view, R.id.btn_byjycsbdqk, "field 'mBtnByjycsbdqk'", TextView.class);
        btnByjycsbdqkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_biyun_type, "field 'mBtnBiyunType' and method 'onViewClicked'");
        target.mBtnBiyunType = Utils.castView(view, R.id.btn_biyun_type, "field 'mBtnBiyunType'", TextView.class);
        btnBiyunTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_biyun_time, "field 'mBtnBiyunTime' and method 'onViewClicked'");
        target.mBtnBiyunTime = Utils.castView(view, R.id.btn_biyun_time, "field 'mBtnBiyunTime'", TextView.class);
        btnBiyunTimeView = view;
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
        btnBiyunZhongzhiTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEditBiyunZhongzhiYuanyin = Utils.findRequiredViewAsType(source, R.id.edit_biyun_zhongzhi_yuanyin, "field 'mEditBiyunZhongzhiYuanyin'", EditText.class);

        target.mBtnByjycsbdqkMenu = Utils.findRequiredViewAsType(source, R.id.btn_byjycsbdqk_menu, "field 'mBtnByjycsbdqkMenu'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.btn_yidong, "field 'mBtnYidong' and method 'onViewClicked'");
        target.mBtnYidong = Utils.castView(view, R.id.btn_yidong, "field 'mBtnYidong'", TextView.class);
        btnYidongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_yidong_type, "field 'mBtnYidongType' and method 'onViewClicked'");
        target.mBtnYidongType = Utils.castView(view, R.id.btn_yidong_type, "field 'mBtnYidongType'", TextView.class);
        btnYidongTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_yidong_time, "field 'mBtnYidongTime' and method 'onViewClicked'");
        target.mBtnYidongTime = Utils.castView(view, R.id.btn_yidong_time, "field 'mBtnYidongTime'", TextView.class);
        btnYidongTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_yd_address, "field 'mBtnYdAddress' and method 'onViewClicked'");
        target.mBtnYdAddress = Utils.castView(view, R.id.btn_yd_address, "field 'mBtnYdAddress'", TextView.class);
        btnYdAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEditYdAddress = Utils.findRequiredViewAsType(source, R.id.edit_yd_address, "field 'mEditYdAddress'", EditText.class);

        target.mBtnYidongqkMenu = Utils.findRequiredViewAsType(source, R.id.btn_yidongqk_menu, "field 'mBtnYidongqkMenu'", LinearLayout.class);

        // These text fields come after all the groups. Because each lookup is independent, their
        // order only decides which missing id is reported first when several are absent.
        target.mEditPhone =Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhone'", EditText.class);

        target.mEditPeiouSfz =Utils.findRequiredViewAsType(source, R.id.edit_peiou_sfz, "field 'mEditPeiouSfz'", EditText.class);

        target.mEditPeiouPhone =Utils.findRequiredViewAsType(source, R.id.edit_peiou_phone, "field 'mEditPeiouPhone'", EditText.class);

        target.mEditHuNum =Utils.findRequiredViewAsType(source, R.id.edit_hu_num, "field 'mEditHuNum'", EditText.class);
    }

    @Override
    public void unbind() {
        // Copying the field to a local and setting it to null before any clearing makes a second
        // call hit the null check and throw IllegalStateException, rather than clearing twice.
        JS_FirstMarriageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting every bound field to null drops the activity's references to the view tree. Any
        // activity code that uses these fields after unbind gets null and fails when it
        // dereferences them.
        target.mBtnJbqk = null;
        target.mEditYuyouName = null;
        target.mTvBrithday = null;
        target.mEditSfz = null;
        target.mEditPeiouName = null;
        target.mEditPeiouBrithday = null;
        target.mBtnJbqkMenu = null;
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
        target.mBtnYidong = null;
        target.mBtnYidongType = null;
        target.mBtnYidongTime = null;
        target.mBtnYdAddress = null;
        target.mEditYdAddress = null;
        target.mBtnYidongqkMenu = null;
        target.mEditPhone = null;
        target.mEditPeiouSfz = null;
        target.mEditPeiouPhone = null;
        target.mEditHuNum = null;

        // Detaching each listener is required because the anonymous listeners hold the activity
        // directly. Without it, a view that outlives the binding could still call onViewClicked on
        // an activity whose fields are now null. The binder's own view references are dropped
        // right after.
        btnJbqkView.setOnClickListener(null);
        btnJbqkView = null;
        tvBrithdayView.setOnClickListener(null);
        tvBrithdayView = null;
        editPeiouBrithdayView.setOnClickListener(null);
        editPeiouBrithdayView = null;
        btnHyqkView.setOnClickListener(null);
        btnHyqkView = null;
        btnHyqkTypeView.setOnClickListener(null);
        btnHyqkTypeView = null;
        btnHunyinTimeView.setOnClickListener(null);
        btnHunyinTimeView = null;
        btnXyznsView.setOnClickListener(null);
        btnXyznsView = null;
        btnFnhyView.setOnClickListener(null);
        btnFnhyView = null;
        btnStatTimeView.setOnClickListener(null);
        btnStatTimeView = null;
        btnFnhyNeiwaiView.setOnClickListener(null);
        btnFnhyNeiwaiView = null;
        btnSyhbyqkView.setOnClickListener(null);
        btnSyhbyqkView = null;
        btnSybyBrithdayView.setOnClickListener(null);
        btnSybyBrithdayView = null;
        btnSybySexView.setOnClickListener(null);
        btnSybySexView = null;
        btnSybyNeiwaiView.setOnClickListener(null);
        btnSybyNeiwaiView = null;
        btnSybyIsbaoyangView.setOnClickListener(null);
        btnSybyIsbaoyangView = null;
        btnByjycsbdqkView.setOnClickListener(null);
        btnByjycsbdqkView = null;
        btnBiyunTypeView.setOnClickListener(null);
        btnBiyunTypeView = null;
        btnBiyunTimeView.setOnClickListener(null);
        btnBiyunTimeView = null;
        btnBiyunZhongzhiTimeView.setOnClickListener(null);
        btnBiyunZhongzhiTimeView = null;
        btnYidongView.setOnClickListener(null);
        btnYidongView = null;
        btnYidongTypeView.setOnClickListener(null);
        btnYidongTypeView = null;
        btnYidongTimeView.setOnClickListener(null);
        btnYidongTimeView = null;
        btnYdAddressView.setOnClickListener(null);
        btnYdAddressView = null;
    }

    /**
     * One field per clickable entry, written only by the constructor and cleared by unbind.
     * Non-clickable bindings have no counterpart here because they carry no listener to remove.
     */
    private View btnJbqkView;
    private View tvBrithdayView;
    private View editPeiouBrithdayView;
    private View btnHyqkView;
    private View btnHyqkTypeView;
    private View btnHunyinTimeView;
    private View btnXyznsView;
    private View btnFnhyView;
    private View btnStatTimeView;
    private View btnFnhyNeiwaiView;
    private View btnSyhbyqkView;
    private View btnSybyBrithdayView;
    private View btnSybySexView;
    private View btnSybyNeiwaiView;
    private View btnSybyIsbaoyangView;
    private View btnByjycsbdqkView;
    private View btnBiyunTypeView;
    private View btnBiyunTimeView;
    private View btnBiyunZhongzhiTimeView;
    private View btnYidongView;
    private View btnYidongTypeView;
    private View btnYidongTimeView;
    private View btnYdAddressView;

}
