/*
 * Connects the activity's fourteen TextView fields to views in a layout by resource id, and
 * releases them again on unbind. The one-argument constructor searches the activity window's decor
 * view, so the activity's content view must already be set.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.minyingqiye;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class PrivateEnterpriseJiLuActivity_ViewBinding implements Unbinder {
	private PrivateEnterpriseJiLuActivity target;

	public PrivateEnterpriseJiLuActivity_ViewBinding(PrivateEnterpriseJiLuActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * Each lookup throws when the id is absent under source or its view is not a TextView; the
	 * quoted field name is used in that error message.
	 */
	public PrivateEnterpriseJiLuActivity_ViewBinding(PrivateEnterpriseJiLuActivity target, View source) {
		this.target = target;

		target.mEditQymc = Utils.findRequiredViewAsType(source, R.id.edit_qymc, "field 'mEditQymc'", TextView.class);
		target.mEditTXDZH = Utils.findRequiredViewAsType(source, R.id.edit_txdz, "field 'mEditTXDZH'", TextView.class);
		target.mEditQYXZH = Utils.findRequiredViewAsType(source, R.id.edit_qyxzh, "field 'mEditQYXZH'", TextView.class);
		target.mTxtQYType = Utils.findRequiredViewAsType(source, R.id.txt_qiye_type, "field 'mTxtQYType'", TextView.class);
		target.mEditAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'mEditAddress'", TextView.class);
		target.mEditDBName = Utils.findRequiredViewAsType(source, R.id.edit_db_name, "field 'mEditDBName'", TextView.class);
		target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
		target.mEditFzrWxz = Utils.findRequiredViewAsType(source, R.id.edit_fzr_wxh, "field 'mEditFzrWxz'", TextView.class);
		target.mEditFzrlxfs = Utils.findRequiredViewAsType(source, R.id.edit_fzrlxfs, "field 'mEditFzrlxfs'", TextView.class);
		target.mEditDzyx = Utils.findRequiredViewAsType(source, R.id.edit_fzr_dzyx, "field 'mEditDzyx'", TextView.class);
		target.mEditZHYYW = Utils.findRequiredViewAsType(source, R.id.edit_zhyyw, "field 'mEditZHYYW'", TextView.class);
		target.mEditFZHYYW = Utils.findRequiredViewAsType(source, R.id.edit_fzhyyw, "field 'mEditFZHYYW'", TextView.class);
		target.mEditZzc = Utils.findRequiredViewAsType(source, R.id.edit_zzc, "field 'mEditZzc'", TextView.class);
		target.mEditYgzsh = Utils.findRequiredViewAsType(source, R.id.edit_ygzsh, "field 'mEditYgzsh'", TextView.class);
	}

	@Override
	public void unbind() {
		// Works only once: target is cleared before the fields, so a second call throws
		// IllegalStateException, and nulling every field stops the activity from holding its views
		// after unbinding.
		PrivateEnterpriseJiLuActivity target = this.target;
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
	}
}
