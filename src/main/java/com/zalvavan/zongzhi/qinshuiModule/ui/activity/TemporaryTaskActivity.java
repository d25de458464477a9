/*
 * Shows a paged list of tasks fetched from the server and opens a task's check list when a row is
 * tapped. Page 1 is loaded on every resume and on pull-to-refresh, and each load-more asks for the
 * next page. The fields page and mList are shared by the listeners, the network callbacks and the
 * adapter. Each request captures the page it asked for, so replies that a later request has
 * superseded are discarded. A failed load-more steps page back so it can be retried.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.common.util.Utils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.domain.TemporaryTaskBean;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 专项任务列表activity
 */

public class TemporaryTaskActivity extends CommonWithToolbarActivity {

	/**
	 * These views are injected by ButterKnife.bind in onCreate and are null until then.
	 */
	@BindView(R.id.rv_temporary_task)
	RecyclerView mRecyclerView;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	@BindView(R.id.noDataView)
	RelativeLayout noDataView;


	/**
	 * The adapter is built around mList itself, so the list is edited in place and then announced
	 * with notifyDataSetChanged.
	 */
	private MyQuickAdapter<TemporaryTaskBean.DataBean> mAdapter;

	/**
	 * Page numbers start at 1; refresh and onResume reset it, load-more raises it, and a failed
	 * load-more lowers it again.
	 */
	public int page = 1;
	public int pageSize = 10;
	/**
	 * This is set only from a page-1 reply and decides whether the empty view replaces the list.
	 */
	private int mCurrentCount = 0;

	/**
	 * The list is final and shared with the adapter, so it is cleared and refilled rather than
	 * reassigned.
	 */
	private final List<TemporaryTaskBean.DataBean> mList = new ArrayList<>();


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_temporary_task_list);
		// Binding must happen before init, which dereferences the bound views.
		ButterKnife.bind(this);
		setCenterText("专项任务");
		init();
	}

	private void init() {
		mAdapter = new ListAdapter(mList);
		mRecyclerView.setAdapter(mAdapter);

		// A tap is ignored if it is a fast repeat or if the position has no item; otherwise the
		// item's id is passed to the check-list screen.
		mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
			@Override
			public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
				if (!NoFastClickUtils.isFastClick()) {
					TemporaryTaskBean.DataBean item = mAdapter.getItem(position);
					if (item != null) {
						TemporaryTaskCheckListActivity.startActivity(TemporaryTaskActivity.this, item.getId());
					}
				}
			}
		});

		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				// Resetting to page 1 makes the reply replace the list instead of appending to it.
				page = 1;
				requestList();
			}
		});

		refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				// The page is advanced before the request; a reply for a page no longer current
				// is dropped.
				page++;
				requestList();
			}
		});

	}

	/**
	 * This shows the progress dialog and sends a GET with the page size, page number, staff id and
	 * staff climecode taken from the app's current staff.
	 */
	private void requestList() {
		pd.show();
		Staff staff = ProjectNameApp.getInstance().getStaff();
		HashMap<String, Object> params = new HashMap<>();
		params.put("pageSize", String.valueOf(pageSize));
		params.put("page", String.valueOf(page));
		// Callbacks compare this to the live page. For example, load-more sets page 3 and a
		// refresh then sets page 1; the late page-3 reply sees 3 != 1 and is ignored.
		final int requestPage = page;
		params.put("clientStaffId", staff.getId());
		params.put("allclimecode", staff.getClimecode());
		OkBase okBase = new OkBase.Builder()
				.setRequestType("get")
				.setRequestUrl("https://203.0.113.10:1443/rest/lsrw/list")
				.setParams(params)
				.build();

		finalOkGo.request(okBase, new Callback<TemporaryTaskBean>() {
			@Override
			public void onSuccess(TemporaryTaskBean responseBean) {
				if (requestPage != page) {
					return;
				}

				// A page-1 reply replaces the list and shows the empty view when it has no rows;
				// later pages are appended to what is already shown.
				if (page == 1) {
					mList.clear();
					mList.addAll(responseBean.getData());
					mCurrentCount = mList.size();
					if (mCurrentCount == 0) {
						noDataView.setVisibility(View.VISIBLE);
						refreshLayout.setVisibility(View.GONE);
					} else {
						noDataView.setVisibility(View.GONE);
						refreshLayout.setVisibility(View.VISIBLE);
					}
				} else {
					mList.addAll(responseBean.getData());
				}
				mAdapter.notifyDataSetChanged();
				hideLoading();
			}

			@Override
			public void onNoSuccess(String msg) {
				// Only a current load-more is rolled back. If page 3 fails, page returns to 2 and
				// the next load-more requests 3 again; page 1 and stale replies leave page
				// unchanged.
				if (requestPage > 1 && requestPage == page) {
					page--;
				}
				hideLoading();
				ToastUtils.showShortToast("数据解析错误");
			}

			@Override
			public void onFailed(ErrorInfo errorInfo) {
				if (requestPage > 1 && requestPage == page) {
					page--;
				}
				hideLoading();
				ToastUtils.showShortToast(errorInfo.getMsg());
			}
		});
	}

	private static class ListAdapter extends MyQuickAdapter<TemporaryTaskBean.DataBean> {

		/**
		 * The parser reads eight-digit year-month-day strings and the formatter rewrites them with
		 * dashes for display.
		 */
		private final DateFormat dateParser = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
		private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

		private ListAdapter(List<TemporaryTaskBean.DataBean> data) {
			super(R.layout.item_tempporary_task_list, data);
		}

		@Override
		public void convert(final BaseViewHolder holder, final TemporaryTaskBean.DataBean item) {

			holder.setText(R.id.tv_tempmission_name, String.format(Locale.CHINA, "【%s】", item.getRenWZhT()));
			holder.setText(R.id.tv_tempmission_content, item.getRenWNR());
			holder.setText(R.id.txt_wsh, String.format(Locale.CHINA, "未审核: %s", item.getWsh()));
			holder.setText(R.id.txt_yx, String.format(Locale.CHINA, "有效: %s", item.getYx()));
			holder.setText(R.id.txt_wx, String.format(Locale.CHINA, "无效: %s", item.getWx()));
			holder.setText(R.id.tv_tempmission_address, String.format(Locale.CHINA, "范围: %s", item.getRenWFW()));

			// An empty or unparseable start date leaves the label with no value; the end date
			// below is handled the same way.
			String renWKShRQ = item.getRenWKShRQ();
			try {
				if (!TextUtils.isEmpty(renWKShRQ)) {
					Date date = dateParser.parse(renWKShRQ);
					String startDate = dateFormat.format(date);
					holder.setText(R.id.tv_tempmission_starttime, String.format(Locale.CHINA, "开始时间: %s", startDate));
				} else {
					holder.setText(R.id.tv_tempmission_starttime, "开始时间:");
				}
			} catch (ParseException e) {
				holder.setText(R.id.tv_tempmission_starttime, "开始时间:");
			}
			String renWJShRQ = item.getRenWJShRQ();
			try {
				if (!TextUtils.isEmpty(renWJShRQ)) {
					Date date = dateParser.parse(renWJShRQ);
					String endDate = dateFormat.format(date);
					holder.setText(R.id.tv_tempmission_endtime, String.format(Locale.CHINA, "结束时间: %s", endDate));
				} else {
					holder.setText(R.id.tv_tempmission_endtime, "结束时间:");
				}
			} catch (ParseException e) {
				holder.setText(R.id.tv_tempmission_endtime, "结束时间:");
			}

			holder.setText(R.id.tv_tempmission_type, String.format(Locale.CHINA, "任务类型: %s", item.getTypeStr()));

			// The integral text comes from Utils, built from the repeat flag and the two numeric
			// fields converted to strings.
			holder.setText(R.id.tv_tempmission_integral, Utils.getTemporaryMissionIntegralString(item.isRepeat(), String.valueOf(item.getJiangLJF()), String.valueOf(item.getJiFShX())));
		}
	}

	private void hideLoading() {
		// Both indicators are finished whichever one triggered the request, and the dialog is
		// dismissed only if it is still showing.
		refreshLayout.finishRefresh();
		refreshLayout.finishLoadMore();
		if (pd != null && pd.isShowing()) {
			pd.dismiss();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading page 1 here also serves as the first load after onCreate and picks up changes
		// made on the check-list screen.
		page = 1;
		requestList();
	}
}
