/*
 * Starts downloading one attachment when its row's download button is clicked. onClick does not
 * hold the logic itself: it builds an AspectJ join point, wraps itself in a DownloadClickClosure
 * and passes that to AspectListener's click advice. The advice then runs onClickBody through the
 * closure. onClickBody swaps the button for the progress view and asks the activity's finalOkGo to
 * download the file into the same folder that convert checks, reporting to a DownloadCallback.
 */
package com.zalvavan.zongzhi.packageModule.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.gonggaomodule.xiazai.FreshDownloadView;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.packageModule.domain.AttachmentBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DownloadClickListener implements View.OnClickListener {
    /**
     * Built once, when the class is initialised; every click reuses it to create its own join
     * point.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    final DownloadAttachmentActivity activity;
    final AttachmentBean attachment;
    final BaseViewHolder holder;
    /**
     * Holds the local file name from the adapter, which becomes the saved file's name.
     */
    final String attachName;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("DownloadAttachmentActivity.java", DownloadClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.zalvavan.zongzhi.packageModule.ui.activity.DownloadClickListener",
                        "android.view.View", "v", "", "void"), 172);
    }

    DownloadClickListener(final DownloadAttachmentActivity activity,
    		final BaseViewHolder holder, final AttachmentBean attachment, final String attachName) {
    	this.activity = activity;
    	this.holder = holder;
        this.attachment = attachment;
        this.attachName = attachName;
    }

    static final void onClickBody(DownloadClickListener listener, View view, JoinPoint point) {
        BaseViewHolder holder = listener.holder;
        AttachmentBean attachment = listener.attachment;
            holder.getView(R.id.tv_xiazai).setVisibility(View.GONE);
            holder.getView(R.id.pitt).setVisibility(View.VISIBLE);
            FreshDownloadView pitt = (FreshDownloadView) holder.getView(R.id.pitt);
            // The download button has already been hidden and the progress view shown above; when
            // pitt.using() is true no request is made.
            if (pitt.using()) return;
            OkBase okBase = new OkBase.Builder()
                    .setRequestType("downloadFile")
                    .setRequestUrl("https://203.0.113.10:1443//rest/upload/download/"+attachment.getId()).build();
            System.out.println("https://203.0.113.10:1443//rest/upload/download/"+attachment.getId()+"-----------下载地址");
            // The file is saved as CommonHomeActivity.filename + "/zz" plus attachName, the path
            // convert tests with isFile, so the row shows the open button the next time it is
            // bound.
            listener.activity.finalOkGo.download(okBase, CommonHomeActivity.filename + "/zz", listener.attachName, new DownloadCallback(listener,pitt));
    }

    // the click is routed through the AspectListener click aspect, which runs onClickBody
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            AspectListener listener = AspectListener.aspectOf();
            Object[] state = {this, v, point};
            // onClickBody runs only if the advice goes on to execute the closure.
            listener.onClickListener(new DownloadClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, is rethrown as it is, because onClick cannot
            // declare checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable itself is thrown without
        // being wrapped.
        throw (T) thrown;
    }
}
