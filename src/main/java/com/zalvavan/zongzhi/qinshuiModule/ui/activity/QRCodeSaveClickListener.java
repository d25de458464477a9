/*
 * Saves the image at QRCodeActivity.mPhotourl when a view is clicked. onClick wraps the listener,
 * view and a new JoinPoint in QRCodeSaveClickListenerAjcClosure1 and hands it to the
 * AspectListener aspect. When the advice proceeds, onClickBody starts a worker thread that calls
 * startDownload.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class QRCodeSaveClickListener implements View.OnClickListener {
	/**
	 * Has no initializer, so its only assignment is the preClinit call in the static block.
	 */
	private static JoinPoint.StaticPart joinPointStaticPart;
	private static void preClinit() { Factory factory = new Factory("QRCodeActivity.java", QRCodeSaveClickListener.class);
		joinPointStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.activity.QRCodeActivity$1", "android.view.View", "v", "", "void"), 64);
	}
	final QRCodeActivity outer;
	
	static {
		preClinit();
	}

	QRCodeSaveClickListener(final QRCodeActivity outer) {
		this.outer = outer;
	}

	/**
	 * The click body itself: downloads the image currently held in mPhotourl, off the main thread
	 * (startDownload waits for Glide, which refuses to wait on the main thread).
	 */
	final static void onClickBody(final QRCodeSaveClickListener ajc$this, View view, JoinPoint thisJoinPoint) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// mPhotourl is read when the thread runs, not at click time, so a value changed in
				// between is the one downloaded. Each click starts its own thread.
				ajc$this.outer.startDownload(ajc$this.outer, ajc$this.outer.mPhotourl);
			}
		}).start();
	}

	@Override
	public void onClick(View view) {
		try {
			JoinPoint ajc$tjp0 = Factory.makeJP(joinPointStaticPart, this, this, view);
			AspectListener aspectOf = AspectListener.aspectOf();
			Object[] objects = new Object[3];
			objects[0] = this;
			objects[1] = view;
			objects[2] = ajc$tjp0;
			aspectOf.onClickListener(new QRCodeSaveClickListenerAjcClosure1(objects).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	// Rethrows whatever the aspect throws without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
