/*
 * Handles the OK button of the task filter dialog built by TaskCheckFilterClickListener: it closes
 * the activity's dialog, resets page to 1 and calls requestList. onClick makes a JoinPoint from
 * clickStaticPart and wraps it with the listener and view in TaskCheckConfirmClickClosure. It
 * passes that closure to the AspectListener aspect, and onClick_aroundBody0 runs only when the
 * advice proceeds.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TaskCheckConfirmClickListener implements  View.OnClickListener {
	private static JoinPoint.StaticPart clickStaticPart = null;
	final TaskCheckFilterClickListener listener;

	static {
		initJoinPoint();
	}

	private static void initJoinPoint() {
		Factory factory = new Factory("TemporaryTaskCheckListActivity.java", TaskCheckConfirmClickListener.class);
		clickStaticPart = factory.makeSJP("method-execution",
			factory.makeMethodSig("1", "onClick",
				"com.zalvavan.zongzhi.qinshuiModule.ui.activity.TaskCheckConfirmClickListener", "android.view.View",
				"view", "", "void"), 110);
	}

	TaskCheckConfirmClickListener(final TaskCheckFilterClickListener listener) {
		this.listener = listener;
	}

	static final void onClick_aroundBody0(TaskCheckConfirmClickListener confirm, View view, JoinPoint point) {
		// dismiss does not fire the dialog's cancel listener, so the shzt picked in the dialog is
		// kept, not restored.
		confirm.listener.activity.dialog.dismiss();
		// Set before requestList so the filtered list starts again at page 1.
		confirm.listener.activity.page = 1;
		confirm.listener.activity.requestList();
	}

	// The click is routed through the AspectListener aspect, which runs the body via the closure.
	@Override
	public void onClick(View view) {
		try {
			JoinPoint point = Factory.makeJP(clickStaticPart, this, this, view);
			AspectListener aspect = AspectListener.aspectOf();
			Object[] state = {this, view, point};
			aspect.onClickListener(new TaskCheckConfirmClickClosure(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
