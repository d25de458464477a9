/*
 * Receives the events of one attachment download and updates that attachment's row. Progress goes
 * to the row's FreshDownloadView. Success hides the download button and progress view and shows
 * the open button. Failure brings back the download button, hides the open button and shows a
 * toast. The row holder is reached through the DownloadClickListener that started the download.
 */
package com.zalvavan.zongzhi.packageModule.ui.activity;

import android.view.View;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.gonggaomodule.xiazai.FreshDownloadView;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.util.ToastUtils;

class DownloadCallback extends Callback {
	/**
	 * Supplies the row holder whose buttons are toggled when the download finishes.
	 */
	final DownloadClickListener clickListener;
	final FreshDownloadView freshDownloadView;

	DownloadCallback(final DownloadClickListener clickListener, final FreshDownloadView freshDownloadView) {
		super();
		this.clickListener = clickListener;
		this.freshDownloadView = freshDownloadView;
	}
	
	@Override
    public void onSuccess(Object o) {
		// This mirrors convert's existing-file branch, so the row looks the same now as it will
		// after the next rebind.
		clickListener.holder.getView(R.id.tv_xiazai).setVisibility(View.GONE);
		clickListener.holder.getView(R.id.pitt).setVisibility(View.GONE);
		clickListener.holder.getView(R.id.tv_open).setVisibility(View.VISIBLE);
	}
    
	@Override
    public void onDownloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
		super.onDownloadProgress(currentSize, totalSize, progress, networkSpeed);
        // The progress value is passed on unchanged, exactly as the download callback reports it.
        freshDownloadView.upDateProgress(progress);
    }
    
	@Override
    public void onFailed(ErrorInfo errorInfo) {
    	super.onFailed(errorInfo);
    	// The download button is shown again so the user can retry; the progress view is hidden
    	// again.
    	clickListener.holder.getView(R.id.tv_xiazai).setVisibility(View.VISIBLE);
    	clickListener.holder.getView(R.id.pitt).setVisibility(View.GONE);
    	clickListener.holder.getView(R.id.tv_open).setVisibility(View.GONE);
    	ToastUtils.showShortToast("下载失败，文件可能不存在");
    }
}
