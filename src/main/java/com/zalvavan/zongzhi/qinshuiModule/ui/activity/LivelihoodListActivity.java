/*
 * Shows a paged, searchable list of hotline entries, each with an image, name, phone and address,
 * and opens the dialer when a row is tapped. requestList builds a POST request from page,
 * pageSize, the optional search text and the staff id. Its callback either replaces the list when
 * the reply is for page 1 or appends to it, and then hideLoading stops the refresh, load-more and
 * progress indicators. Pull-to-refresh, onResume, the toolbar search button, the keyboard action
 * and the back key all reset page to 1 before requesting, while load-more advances it.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hyb.aspectlibrary.AspectListener;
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
import com.zalvavan.zongzhi.packageModule.domain.LivelihoodBean;
import com.zalvavan.zongzhi.packageModule.domain.PolicyPropagandaBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Description: 民生热线-列表
 */
public class LivelihoodListActivity extends CommonWithToolbarActivity {
	
	public static final String PARAMS_TITLE = "Title";

	/**
	 * init and the request callbacks dereference these views, so they must be set by the time
	 * onCreate reaches init.
	 */
	RecyclerView recordListView;
	SmartRefreshLayout refreshLayout;
	RelativeLayout noDataView;
	
	/**
	 * Page sent with the next request, starting at 1; load-more increments it before sending, and
	 * a failed load-more steps it back so it again names the last page that loaded.
	 */
	public int page = 1;
	int position = -1;
	public int pageSize = 10;
	private int mCurrentCount = 0;
	/**
	 * Backing list handed to the adapter; it is cleared and refilled in place rather than
	 * replaced, so the adapter keeps reading the same instance.
	 */
	List<LivelihoodBean.DataBean> mList = new ArrayList<>();
	/**
	 * Sent as the name parameter only when non-empty; null or empty means an unfiltered list.
	 */
	private String mSearchCondition = null;
	private static int TOTAL_COUNTER = 0;
	private MyQuickAdapter<LivelihoodBean.DataBean> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_livelihood_list);
		ButterKnife.bind(this);
		setCenterText("民生热线");
		initTitle();
		init();
	}

	private void initTitle() {
		setRightImg(R.mipmap.tabtwo_module_searchicon);
		mToolBarHelper.searchView.setText("取消");
		final OnTitleSearchClick listItemClickListener = new OnTitleSearchClick();
		setRightImgClick(listItemClickListener);
		setSearchClick(listItemClickListener);
		mToolBarHelper.inputSearchView.setHint("请输入单位名称");
		OnSearchTextChangeWatcher textChangeWatcher = new OnSearchTextChangeWatcher();
		mToolBarHelper.inputSearchView.addTextChangedListener(textChangeWatcher);
		OnSearchEditorActionListener actionListener = new OnSearchEditorActionListener();
		mToolBarHelper.inputSearchView.setOnEditorActionListener(actionListener);
	}

	private void init() {
		ProjectNameApp.getInstance().getStaff().isUnitStaff();
		final int layoutId = R.layout.item_livelihood;
		// Binds one row: the image is loaded from the server path plus the item's filename, with
		// icon_livelihood shown while loading and on error, followed by the name, phone and
		// address texts.
		adapter = new MyQuickAdapter<LivelihoodBean.DataBean>(layoutId, mList) {
			@Override
			public void convert(final BaseViewHolder helper, final LivelihoodBean.DataBean item) {
				ImageView imageView=helper.getView(R.id.img_bg);
				RequestOptions options = new RequestOptions();// 可增加一些配置
				options.placeholder(R.mipmap.icon_livelihood);// 占位图
				options.error(R.mipmap.icon_livelihood);// 失败的提示图
				Glide.with(LivelihoodListActivity.this.getApplication().getApplicationContext()).load("https://203.0.113.10:1443/" + item.getFilename())
						.apply(options)
						.into(imageView);
				helper.setText(R.id.txt_dwmc, item.getMingch());
				helper.setText(R.id.txt_phone, item.getDianh());
				helper.setText(R.id.txt_dwdz, item.getDizh());
			}
		};
		recordListView.setLayoutManager(new LinearLayoutManager(this));
		recordListView.setAdapter(adapter);
		recordListView.addOnItemTouchListener(new OnItemClickListener() {
			
			@Override
			public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Drops the tap when isFastClick reports true; otherwise opens the dialer
				// pre-filled with the row's phone number through ACTION_VIEW on a tel: URI.
				if(!NoFastClickUtils.isFastClick()){
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + mList.get(position).getDianh()));
					startActivity(intent);
				}
			}
			
			@Override
			public void onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
				final LivelihoodBean.DataBean pepo = LivelihoodListActivity.this.adapter.getItem(position);
				if (pepo != null) {
				}
			}
		});

		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				// Restarting at page 1 makes the success callback clear and replace the list
				// instead of appending.
				page = 1;
				requestList();
			}
		});

		refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				// The page is advanced before the request and is rolled back when the request
				// fails.
				page++;
				requestList();
			}
		});
	}

	private void requestList() {
		pd.show();
		Staff staff = ProjectNameApp.getInstance().getStaff();
		Map<String, Object> params = new HashMap<>();
		params.put("pageSize", String.valueOf(pageSize));
		params.put("page", String.valueOf(page));
		// Captures the page at send time so a late reply can be matched. Page 1 replaces
		// everything, and any later page is appended only while page still equals it. Example:
		// load-more moves page to 3, then a refresh resets it to 1; the page-3 reply arrives with
		// requestPage 3, which is not 1 and not the current page, so it is dropped.
		final int requestPage = page;
		if (!TextUtils.isEmpty(mSearchCondition)) {
			params.put("name", mSearchCondition);
		}
		params.put("clientStaffId", staff.getId());
		params.put("_method", "GET");
		OkBase request = new OkBase.Builder()
				.setRequestType("post")
				.setRequestUrl("https://203.0.113.10:1443/rest/jubxxwh/list")
				.setParams(params)
				.build();
		finalOkGo.request(request, new Callback<LivelihoodBean>() {
			@Override
			public void onSuccess(final LivelihoodBean livelihoodBean) {
				if (livelihoodBean != null) {
					// A page-1 reply rebuilds the list and chooses between the placeholder and the
					// list: zero items shows noDataView and hides refreshLayout, and any items do
					// the reverse.
					if (requestPage == 1) {
						mList.clear();
						mList.addAll(livelihoodBean.getData());
						mCurrentCount = mList.size();
						TOTAL_COUNTER = livelihoodBean.getTotal();
						if (mCurrentCount == 0) {
							noDataView.setVisibility(View.VISIBLE);
							refreshLayout.setVisibility(View.GONE);
						} else {
							noDataView.setVisibility(View.GONE);
							refreshLayout.setVisibility(View.VISIBLE);
						}
					} else if (requestPage == page) {
						mList.addAll(livelihoodBean.getData());
					}
					adapter.notifyDataSetChanged();
				}
				hideLoading();
			}

			@Override
			public void onNoSuccess(String msg) {
				super.onNoSuccess(msg);
				// Undoes the load-more increment only if this reply is for the page still current;
				// page 1 is never decremented, so page stays at least 1. Example: page goes from 2
				// to 3, the request fails, page returns to 2, and the next load-more asks for 3
				// again.
				if (requestPage > 1 && requestPage == page) {
					page--;
				}
				hideLoading();
				ToastUtils.showShortToast("数据解析错误");
			}

			@Override
			public void onFailed(ErrorInfo error) {
				super.onFailed(error);
				if (requestPage > 1 && requestPage == page) {
					page--;
				}
				hideLoading();
				ToastUtils.showShortToast(error.getMsg());
			}
		});
	}

	/**
	 * Ends both the pull-to-refresh and load-more animations whichever started the request, then
	 * dismisses the progress dialog if it is showing.
	 */
	private void hideLoading() {
		refreshLayout.finishRefresh();
		refreshLayout.finishLoadMore();
		if (pd != null && pd.isShowing()) {
			pd.dismiss();
		}
	}

	/**
	 * Sends a DELETE for id as a POST carrying _method=DELETE, and on success removes the row at
	 * position from mList; position must still index the same row when the reply arrives.
	 */
	private void deleteItem(final int position, String id) {
		pd.show();
		Map<String, Object> params = new HashMap<>();
		params.put("id", id);
		params.put("_method", "DELETE");
		OkBase request = new OkBase.Builder()
				.setRequestType("post")
				.setRequestUrl("https://203.0.113.10:1443/rest/zhengcxc")
				.setParams(params)
				.build();
		finalOkGo.request(request, new Callback<PolicyPropagandaBean>() {
			@Override
			public void onSuccess(final PolicyPropagandaBean policyPropagandaBean) {
				if (pd.isShowing()) {
					pd.dismiss();
				}
				ToastUtils.showShortToast("删除成功!");
				mList.remove(position);
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onNoSuccess(String msg) {
				super.onNoSuccess(msg);
				if (pd != null && pd.isShowing()) {
					pd.dismiss();
				}
				ToastUtils.showShortToast("数据解析错误");
			}

			@Override
			public void onFailed(ErrorInfo error) {
				super.onFailed(error);
				if (pd != null && pd.isShowing()) {
					pd.dismiss();
				}
				ToastUtils.showShortToast(error.getMsg());
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads from page 1 every time the screen comes to the foreground, which also makes the
		// first load after onCreate.
		page = 1;
		requestList();
	}

	private void searchInputtedText() {
		// Takes the current input as the filter and restarts at page 1; the dialog is shown here
		// only if it is not already showing.
		mSearchCondition = mToolBarHelper.inputSearchView.getText().toString();
		page = 1;
		if (pd != null && !pd.isShowing()) {
			pd.show();
		}
		requestList();
	}

	/**
	 * Handles both the toolbar's search icon and its search/cancel button; the real handling lives
	 * in onClickAroundBody, reached through AspectListener.
	 */
	class OnTitleSearchClick implements View.OnClickListener {

		/**
		 * Built once in the class initializer and reused for every click's join point.
		 */
		private static JoinPoint.StaticPart onClickStaticPart = null;

		static {
			preClinit();
		}

		// Static join point describing onClick for the click aspect
		private static void preClinit() {
			Factory factory = new Factory("LivelihoodListActivity.java", OnTitleSearchClick.class);
			onClickStaticPart = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "onClick",
							"com.zalvavan.zongzhi.qinshuiModule.ui.activity.LivelihoodListActivity$OnTitleSearchClick",
							"android.view.View", "view", "", "void"), 298);
		}

		private OnTitleSearchClick() {
		}

		/**
		 * The icon opens the search bar. With text in the input the button searches; with empty
		 * input it acts as cancel, hiding the search bar, clearing the filter and reloading page 1
		 * unfiltered.
		 */
		static final void onClickAroundBody(OnTitleSearchClick click, View v, JoinPoint point) {
			LivelihoodListActivity activity = click.outer();
			int id = v.getId();
			switch (id) {
				case R.id.right_img:
					activity.showSearchLayout();
					break;
				case R.id.tv_title_search:
					if (activity.mToolBarHelper.inputSearchView.length() > 0) {
						activity.searchInputtedText();
					} else {
						activity.hideSearchLayout();
						activity.page = 1;
						activity.mSearchCondition = null;
						activity.requestList();
					}
					break;
				default:
			}
		}

		// Clicks are routed through AspectListener, which runs the real handler via the closure
		@Override
		public void onClick(View v) {
			try {
				JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
				AspectListener listener = AspectListener.aspectOf();
				// The order must match what LivelihoodTitleSearchClickClosure reads: handler, view, join
				// point.
				Object[] args = {this, v, point};
				listener.onClickListener(new LivelihoodTitleSearchClickClosure(args).linkClosureAndJoinPoint(69648));
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		/**
		 * The unchecked cast to the type parameter lets any Throwable, checked ones included,
		 * leave onClick without being wrapped.
		 */
		@SuppressWarnings("unchecked")
		private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}

		private LivelihoodListActivity outer() {
			return LivelihoodListActivity.this;
		}
	}

	private class OnSearchEditorActionListener implements TextView.OnEditorActionListener {

		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			// Treats the action as a submit when its id equals R.id.login1 or is IME_NULL, which
			// covers a hardware Enter key. It hides the keyboard, searches and returns true to
			// consume the event; any other action returns false for default handling.
			if (actionId == R.id.login1 || actionId == EditorInfo.IME_NULL) {
				Utils.hideSoftKeyboard(mToolBarHelper.inputSearchView);
				searchInputtedText();
				return true;
			} else {
				return false;
			}
		}
	}

	private class OnSearchTextChangeWatcher implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// Empty input labels the button cancel and any text labels it search, matching the two
			// branches onClickAroundBody takes for that button.
			if (s.length() < 1) {
				mToolBarHelper.searchView.setText("取消");
			} else {
				mToolBarHelper.searchView.setText("搜索");
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the search bar is open, back closes it, clears the filter, reloads page 1 and
		// consumes the key; only with search hidden does back reach the default handler.
		if (keyCode == KeyEvent.KEYCODE_BACK && isSearchShowing()) {
			hideSearchLayout();
			page = 1;
			mSearchCondition = null;
			requestList();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
