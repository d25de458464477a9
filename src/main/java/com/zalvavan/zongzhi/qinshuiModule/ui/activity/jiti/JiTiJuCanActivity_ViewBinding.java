/*
 * Connects a JiTiJuCanActivity to the views of its layout and later detaches them. The
 * constructors find each view by resource id under a source view, the window's decor view by
 * default, and store it in the matching field of the target. Only tv_jucan_shijian gets a click
 * handler, which forwards to target.onViewClicked(). unbind nulls every bound field and removes
 * that handler; it may run once, and a second call throws IllegalStateException.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jiti;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class JiTiJuCanActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which clears it first so that a repeated unbind can
     * be detected.
     */
    private JiTiJuCanActivity target;

    /**
     * Kept apart from target.tvJucanShijian so that unbind can still remove the listener after
     * nulling that field.
     */
    private View tvJucanShijianView;

    public JiTiJuCanActivity_ViewBinding(JiTiJuCanActivity target) {
        // Searches from the decor view, so the activity's content view must already be set;
        // otherwise the required ids are not found and construction fails.
        this(target, target.getWindow().getDecorView());
    }

    public JiTiJuCanActivity_ViewBinding(final JiTiJuCanActivity target, View source) {
        this.target = target;


        // Each required lookup fails if the id is missing under source or the view is not of the
        // given class. The quoted text only names the field in that error.
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", EditText.class);
        target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
        target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhone'", EditText.class);
        target.mTvJucanAddress = Utils.findRequiredViewAsType(source, R.id.tv_jucan_address, "field 'mTvJucanAddress'", EditText.class);
        target.mTvJucanRenshu = Utils.findRequiredViewAsType(source, R.id.tv_jucan_renshu, "field 'mTvJucanRenshu'", EditText.class);
        target.mEditChushiName = Utils.findRequiredViewAsType(source, R.id.edit_chushi_name, "field 'mEditChushiName'", EditText.class);
        target.mEditAddWhy = Utils.findRequiredViewAsType(source, R.id.edit_add_why, "field 'mEditAddWhy'", EditText.class);
        target.mCcRou = Utils.findRequiredViewAsType(source, R.id.cc_rou, "field 'mCcRou'", CheckBox.class);
        target.mCcYou = Utils.findRequiredViewAsType(source, R.id.cc_you, "field 'mCcYou'", CheckBox.class);
        target.mCcShui = Utils.findRequiredViewAsType(source, R.id.cc_shui, "field 'mCcShui'", CheckBox.class);
        target.mCcTianjiaji = Utils.findRequiredViewAsType(source, R.id.cc_tianjiaji, "field 'mCcTianjiaji'", CheckBox.class);
        target.mCcJiu = Utils.findRequiredViewAsType(source, R.id.cc_jiu, "field 'mCcJiu'", CheckBox.class);
        View view;
        // The view is fetched untyped first so that the same instance can be cast into the field
        // and also kept for removing the listener.
        view = Utils.findRequiredView(source, R.id.tv_jucan_shijian, "field 'tvJucanShijian' and method 'onViewClicked'");
        target.tvJucanShijian = Utils.castView(view, R.id.tv_jucan_shijian, "field 'tvJucanShijian'", TextView.class);
        tvJucanShijianView = view;
        // The debouncing listener collapses rapid repeated taps, so a quick double tap normally
        // reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.editBeiandengjihao = Utils.findRequiredViewAsType(source, R.id.edit_beiandengjihao, "field 'editBeiandengjihao'", EditText.class);
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        target.editCaiyao = Utils.findRequiredViewAsType(source, R.id.edit_caiyao, "field 'editCaiyao'", EditText.class);
        target.editSuggest = Utils.findRequiredViewAsType(source, R.id.edit_suggest, "field 'editSuggest'", EditText.class);
        // These check boxes and ccTwp get no listeners here, so changes to their checked state are
        // not reported through this class.
        target.ck1 = Utils.findRequiredViewAsType(source, R.id.ck_1, "field 'ck1'", CheckBox.class);
        target.ck2 = Utils.findRequiredViewAsType(source, R.id.ck_2, "field 'ck2'", CheckBox.class);
        target.ck3 = Utils.findRequiredViewAsType(source, R.id.ck_3, "field 'ck3'", CheckBox.class);
        target.ck4 = Utils.findRequiredViewAsType(source, R.id.ck_4, "field 'ck4'", CheckBox.class);
        target.ck5 = Utils.findRequiredViewAsType(source, R.id.ck_5, "field 'ck5'", CheckBox.class);
        target.ck6 = Utils.findRequiredViewAsType(source, R.id.ck_6, "field 'ck6'", CheckBox.class);
        target.ccTwp = Utils.findRequiredViewAsType(source, R.id.cc_twp, "field 'ccTwp'", CheckBox.class);

    }

    @Override
    public void unbind() {
        // Copies target to a local and clears the field before anything else, so a repeated call
        // reaches the exception instead of clearing twice.
        JiTiJuCanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to its views; reading any of these fields after unbind
        // gives null.
        target.mTvAddress = null;
        target.mEditName = null;
        target.mEditPhone = null;
        target.mTvJucanAddress = null;
        target.mTvJucanRenshu = null;
        target.mEditChushiName = null;
        target.mEditAddWhy = null;
        target.mCcRou = null;
        target.mCcYou = null;
        target.mCcShui = null;
        target.mCcTianjiaji = null;
        target.mCcJiu = null;
        target.tvJucanShijian = null;
        target.editBeiandengjihao = null;
        target.edtPhone = null;
        target.editCaiyao = null;
        target.editSuggest = null;
        target.ck1 = null;
        target.ck2 = null;
        target.ck3 = null;
        target.ck4 = null;
        target.ck5 = null;
        target.ck6 = null;
        target.ccTwp = null;

        // The anonymous listener captured target, so removing it stops the view from holding a
        // path back to the activity.
        tvJucanShijianView.setOnClickListener(null);
        tvJucanShijianView = null;
    }
}
