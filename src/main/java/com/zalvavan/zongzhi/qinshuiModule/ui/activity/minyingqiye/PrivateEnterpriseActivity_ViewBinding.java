/*
 * Connects a PrivateEnterpriseActivity to its layout: the constructor looks up fourteen views by
 * id and stores them in the activity's fields, and three of them also get click listeners that
 * forward to the activity's onViewClicked. Those three views are kept here so unbind can later
 * detach their listeners and drop every reference. Construct it once the layout is in place, and
 * call unbind exactly once when the views are no longer needed.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.minyingqiye;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class PrivateEnterpriseActivity_ViewBinding implements Unbinder {
    private PrivateEnterpriseActivity target;

    /**
     * Held only so unbind can clear the click listeners; each listener captures target, so leaving
     * it on a view would keep the activity reachable from that view.
     */
    private View qyxzhView;
    private View txtQyTypeView;
    private View tvSexView;

    /**
     * Uses the window's decor view as the search root, so it must run after the activity's content
     * view is set or the required lookups fail.
     */
    public PrivateEnterpriseActivity_ViewBinding(PrivateEnterpriseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PrivateEnterpriseActivity_ViewBinding(final PrivateEnterpriseActivity target, View source) {
        this.target = target;

        // Required lookups throw IllegalStateException when an id is absent from source, and the
        // quoted text names the field in that message; the typed lookup also fails if the view is
        // not an EditText.
        target.mEditQymc = Utils.findRequiredViewAsType(source, R.id.edit_qymc, "field 'mEditQymc'", EditText.class);
        target.mEditTXDZH = Utils.findRequiredViewAsType(source, R.id.edit_txdz, "field 'mEditTXDZH'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.edit_qyxzh, "field 'mEditQYXZH' and method 'onViewClicked'");
        target.mEditQYXZH = Utils.castView(view, R.id.edit_qyxzh, "field 'mEditQYXZH'", TextView.class);
        qyxzhView = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so a
        // fast double tap produces one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same onViewClicked with the clicked view, so that
                // method must tell them apart, for example by view id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_qiye_type, "field 'mTxtQYType' and method 'onViewClicked'");
        target.mTxtQYType = Utils.castView(view, R.id.txt_qiye_type, "field 'mTxtQYType'", TextView.class);
        txtQyTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEditAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'mEditAddress'", EditText.class);
        target.mEditDBName = Utils.findRequiredViewAsType(source, R.id.edit_db_name, "field 'mEditDBName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_sex, "field 'mTvSex' and method 'onViewClicked'");
        target.mTvSex = Utils.castView(view, R.id.tv_sex, "field 'mTvSex'", TextView.class);
        tvSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEditFzrWxz = Utils.findRequiredViewAsType(source, R.id.edit_fzr_wxh, "field 'mEditFzrWxz'", EditText.class);
        target.mEditFzrlxfs = Utils.findRequiredViewAsType(source, R.id.edit_fzrlxfs, "field 'mEditFzrlxfs'", EditText.class);
        target.mEditDzyx = Utils.findRequiredViewAsType(source, R.id.edit_fzr_dzyx, "field 'mEditDzyx'", EditText.class);
        target.mEditZHYYW = Utils.findRequiredViewAsType(source, R.id.edit_zhyyw, "field 'mEditZHYYW'", EditText.class);
        target.mEditFZHYYW = Utils.findRequiredViewAsType(source, R.id.edit_fzhyyw, "field 'mEditFZHYYW'", EditText.class);
        target.mEditZzc = Utils.findRequiredViewAsType(source, R.id.edit_zzc, "field 'mEditZzc'", EditText.class);
        target.mEditYgzsh = Utils.findRequiredViewAsType(source, R.id.edit_ygzsh, "field 'mEditYgzsh'", EditText.class);
    }

    @Override
    public void unbind() {
        PrivateEnterpriseActivity target = this.target;
        // A second unbind call finds target already null and throws, so callers must unbind
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditQymc = null;
        target.mEditTXDZH = null;
        target.mEditQYXZH = null;
        target.mTxtQYType = null;
        target.mEditAddress = null;
        target.mEditDBName = null;
        target.mTvSex = null;
        target.mEditFzrWxz = null;
        target.mEditFzrlxfs = null;
        target.mEditDzyx = null;
        target.mEditZHYYW = null;
        target.mEditFZHYYW = null;
        target.mEditZzc = null;
        target.mEditYgzsh = null;

        qyxzhView.setOnClickListener(null);
        qyxzhView = null;
        txtQyTypeView.setOnClickListener(null);
        txtQyTypeView = null;
        tvSexView.setOnClickListener(null);
        tvSexView = null;
    }
}
