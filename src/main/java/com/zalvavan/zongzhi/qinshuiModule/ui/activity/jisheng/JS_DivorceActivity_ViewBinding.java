/*
 * Binds a long form screen's widgets to fields of JS_DivorceActivity and sends taps on its
 * selectable entries to that activity's onViewClicked method. The constructor walks a view tree
 * once. It finds each widget by resource id, checks it against the expected widget class and
 * assigns it to the matching activity field. For tappable entries it also keeps the view in a
 * field here and attaches a debounced click listener. unbind reverses this: it nulls every
 * activity field, detaches each listener and drops the views kept here. It may run only once per
 * binding, and the target reference held here is what enforces that.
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
 * Holds the activity from construction until unbind. The activity's view fields are valid only
 * between these two points, so code in the activity that touches them after unbind will see null.
 */
public class JS_DivorceActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound/unbound flag: it is non-null after construction and set to null by the
     * first unbind, which is how a second unbind is detected and rejected.
     */
    private JS_DivorceActivity target;

    /**
     * Each View field here keeps one tappable widget so unbind can remove its click listener
     * later. Widgets that get no listener, the plain EditText and LinearLayout lookups, are stored
     * only in the activity and are not kept here.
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

    /**
     * Uses the activity window's decor view as the root to search. Ids are resolved against
     * whatever layout is attached at the time of the call, so a required id that cannot be found
     * stops the lookup.
     */
    public JS_DivorceActivity_ViewBinding(JS_DivorceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Performs all lookups in the order written. If an id is missing or a widget has the wrong
     * class, the library throws partway through: fields assigned before that point stay set on the
     * activity, and the later ones stay unassigned.
     */
    public JS_DivorceActivity_ViewBinding(final JS_DivorceActivity target, View source) {
        this.target = target;

        View view;
        // The description string is not used for matching. It only feeds the library's error
        // message if R.id.btn_jbqk is not found under source, naming both the field and the
        // handler that depend on it.
        view = Utils.findRequiredView(source, R.id.btn_jbqk, "field 'mBtnJbqk' and method 'onViewClicked'");
        // castView checks the found widget against TextView, and a mismatch is reported as an
        // error rather than as a silent wrong type. Any TextView subclass, including EditText or
        // Button, passes this check.
        target.mBtnJbqk = Utils.castView(view, R.id.btn_jbqk, "field 'mBtnJbqk'", TextView.class);
        // Kept so unbind can call setOnClickListener(null) on exactly this widget without
        // searching the tree again.
        btnJbqkView = view;
        // The debouncing listener drops further taps that arrive before the main thread has had a
        // chance to run again. A rapid double tap therefore reaches onViewClicked once instead of
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every tappable widget in this binding forwards to this same handler. The view
                // passed in, p0, is the only thing that tells the handler which entry was tapped.
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the class check in one step. No listener is
        // attached here, so the widget is not kept in a local field.
        target.mEditHuNum = Utils.findRequiredViewAsType(source, R.id.edit_hu_num, "field 'mEditHuNum'", EditText.class);
        target.mEditYuyouName = Utils.findRequiredViewAsType(source, R.id.edit_yuyou_name, "field 'mEditYuyouName'", EditText.class);
        // Bound as a TextView and made tappable, unlike the neighbouring EditText fields, which
        // take typed input and get no listener.
        view = Utils.findRequiredView(source, R.id.tv_brithday, "field 'mTvBrithday' and method 'onViewClicked'");
        target.mTvBrithday = Utils.castView(view, R.id.tv_brithday, "field 'mTvBrithday'", TextView.class);
        tvBrithdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The same lookup-only pattern applies to these text inputs. Their contents are read from
        // the activity fields; nothing here watches for text changes.
        target.mEditSfz = Utils.findRequiredViewAsType(source, R.id.edit_sfz, "field 'mEditSfz'", EditText.class);
        target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhone'", EditText.class);
        target.mEditPeiouName = Utils.findRequiredViewAsType(source, R.id.edit_peiou_name, "field 'mEditPeiouName'", EditText.class);
        // The id and the field name both start with "edit", but the widget is cast to TextView and
        // given a click listener. The cast would also accept an EditText, since EditText extends
        // TextView.
        view = Utils.findRequiredView(source, R.id.edit_peiou_brithday, "field 'mEditPeiouBrithday' and method 'onViewClicked'");
        target.mEditPeiouBrithday = Utils.castView(view, R.id.edit_peiou_brithday, "field 'mEditPeiouBrithday'", TextView.class);
        editPeiouBrithdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEditPeiouSfz = Utils.findRequiredViewAsType(source, R.id.edit_peiou_sfz, "field 'mEditPeiouSfz'", EditText.class);
        target.mEditPeiouPhone = Utils.findRequiredViewAsType(source, R.id.edit_peiou_phone, "field 'mEditPeiouPhone'", EditText.class);
        // This LinearLayout follows the tappable btn_jbqk entry and the inputs that come after it.
        // It is bound as a plain container with no listener, so any response to taps on it has to
        // come from code in the activity.
        target.mBtnJbqkMenu = Utils.findRequiredViewAsType(source, R.id.btn_jbqk_menu, "field 'mBtnJbqkMenu'", LinearLayout.class);
        // Starts the next group, which repeats the earlier shape: tappable TextView entries, then
        // text inputs, then a LinearLayout bound at the end of the group.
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
        // Although these fields are named like buttons, they are bound as EditText and given no
        // click listener. They behave as text inputs, not tappable entries.
        target.mBtnNvYuanAddress = Utils.findRequiredViewAsType(source, R.id.btn_nv_yuan_address, "field 'mBtnNvYuanAddress'", EditText.class);
        target.mBtnNanYuanAddress = Utils.findRequiredViewAsType(source, R.id.btn_nan_yuan_address, "field 'mBtnNanYuanAddress'", EditText.class);
        target.mBtnNvXianAddress = Utils.findRequiredViewAsType(source, R.id.btn_nv_xian_address, "field 'mBtnNvXianAddress'", EditText.class);
        target.mBtnNanXianAddress = Utils.findRequiredViewAsType(source, R.id.btn_nan_xian_address, "field 'mBtnNanXianAddress'", EditText.class);
        // This closes the group that btn_hyqk opened. As with btn_jbqk_menu, the LinearLayout is
        // bound only as a field.
        target.mBtnHyqkMenu = Utils.findRequiredViewAsType(source, R.id.btn_hyqk_menu, "field 'mBtnHyqkMenu'", LinearLayout.class);
        // A single tappable entry leads this short group. It is followed by two numeric-looking
        // text inputs and the group's LinearLayout.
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
        // Opens a group whose two tappable entries, btn_fnhy and btn_stat_time, surround no
        // inputs. The text input and another tappable entry follow them.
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
        // This input lies between two tappable entries of the same group. Lookup order follows the
        // statements, not the layout, so reordering statements changes nothing except which
        // failure is reported first.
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
        // Starts the largest tappable group. Its five click-wired entries each get their own
        // listener instance, and all of them forward to the same onViewClicked.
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
        // These two inputs come between the tappable entries of the btn_syhbyqk group. They are
        // bound without listeners, like the other EditText fields.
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
        // The group's LinearLayout is bound only after all of its entries, which matches the
        // pattern of every earlier group.
        target.mBtnSyhbyqkMenu = Utils.findRequiredViewAsType(source, R.id.btn_syhbyqk_menu, "field 'mBtnSyhbyqkMenu'", LinearLayout.class);
        // Opens a group that mixes tappable TextView entries with free-text inputs: btn_biyun_type
        // and btn_biyun_time first, then two inputs, then another tappable entry and a final
        // input.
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
        // Each line here is a plain text input bound as EditText; the next tappable entry follows
        // after these two.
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
        // Like the other inputs, this one keeps no reference in this class. unbind clears it only
        // by nulling the activity field.
        target.mEditBiyunZhongzhiYuanyin = Utils.findRequiredViewAsType(source, R.id.edit_biyun_zhongzhi_yuanyin, "field 'mEditBiyunZhongzhiYuanyin'", EditText.class);
        target.mBtnByjycsbdqkMenu = Utils.findRequiredViewAsType(source, R.id.btn_byjycsbdqk_menu, "field 'mBtnByjycsbdqkMenu'", LinearLayout.class);
        // The last group has four tappable entries in a row, followed by one input and the group's
        // LinearLayout.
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
        // btn_yd_address is tappable and bound as a TextView, while the related edit_yd_address
        // below is a plain input. The two share part of a name but are handled differently.
        view = Utils.findRequiredView(source, R.id.btn_yd_address, "field 'mBtnYdAddress' and method 'onViewClicked'");
        target.mBtnYdAddress = Utils.castView(view, R.id.btn_yd_address, "field 'mBtnYdAddress'", TextView.class);
        btnYdAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These are the final lookups. Once this line completes, every activity field listed in
        // unbind is non-null.
        target.mEditYdAddress = Utils.findRequiredViewAsType(source, R.id.edit_yd_address, "field 'mEditYdAddress'", EditText.class);
        target.mBtnYidongqkMenu = Utils.findRequiredViewAsType(source, R.id.btn_yidongqk_menu, "field 'mBtnYidongqkMenu'", LinearLayout.class);
    }

    /**
     * Copies target to a local, rejects a repeat call, and then clears the stored reference before
     * doing any other work. A second unbind therefore throws IllegalStateException with the
     * message "Bindings already cleared.", even if the first call did not finish.
     */
    @Override
    public void unbind() {
        JS_DivorceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference here, before the field and listener work below, is what turns any
        // later call into an error rather than a second pass over null fields.
        this.target = null;

        // Nulling each activity field lets the widgets, and the layout they belong to, be released
        // independently of the activity. Any later access from the activity has to handle null.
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
        // After this, the activity holds no widget references from this binding; only the
        // listeners below still tie widgets to the activity.
        target.mBtnYidongqkMenu = null;

        // Each listener captured the final target parameter, so a widget that outlives the
        // activity would keep the activity reachable through its listener. Setting it to null
        // breaks that link, and nulling the field then drops this binding's hold on the widget.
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
        // The same two-step teardown, listener then field, is repeated for each kept widget. A
        // widget added to the constructor with a listener needs a matching pair here.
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
        // This is the last kept widget; it pairs with the final tappable lookup in the
        // constructor. Tappable widgets with no kept field here would keep their listener after
        // unbind.
        btnYdAddressView.setOnClickListener(null);
        btnYdAddressView = null;
    }
}
