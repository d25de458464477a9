/*
 * Looks up the sticky-header list, the pull-to-refresh layout and the empty-state view of
 * WeeklyRecordCheckListActivity by resource id and stores them in its fields, then clears those
 * fields again on unbind. The constructor must run before the activity uses the fields, and unbind
 * may run only once per binding.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.qinshuiModule.ui.weiget.stickyheaderlistview.StickyListHeadersListView;

public class WeeklyRecordCheckListActivity_ViewBinding implements Unbinder {
	private WeeklyRecordCheckListActivity target;

	/**
	 * Binds against the activity's window decor view, so the content layout must already be set
	 * when this runs or the required lookups fail.
	 */
	public WeeklyRecordCheckListActivity_ViewBinding(
			WeeklyRecordCheckListActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public WeeklyRecordCheckListActivity_ViewBinding(
			WeeklyRecordCheckListActivity target, View source) {
		this.target = target;

		// Each required lookup fails with an error naming the quoted field if the id is absent or
		// the view has another type, instead of leaving the field null.
		target.mListView = Utils.findRequiredViewAsType(source,
				R.id.slv_dailyrecord_list, "field 'mListView'",
				StickyListHeadersListView.class);
		target.mRefreshLayout = Utils.findRequiredViewAsType(source,
				R.id.refreshLayout_dailyrecord, "field 'mRefreshLayout'",
				SmartRefreshLayout.class);
		target.noDataView = Utils.findRequiredViewAsType(source,
				R.id.img_nodata, "field 'noDataView'", RelativeLayout.class);
	}

	@Override
	public void unbind() {
		WeeklyRecordCheckListActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// The binding's reference is cleared before the fields are reset, so a second unbind
		// throws at the check above.
		this.target = null;

		target.mListView = null;
		target.mRefreshLayout = null;
		target.noDataView = null;
	}
}
