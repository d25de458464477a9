/*
 * Opens the filter dialog for TemporaryTaskCheckListActivity and keeps the chosen state in the
 * activity's shzt field. onClick routes the click through the AspectListener aspect using
 * FilterClickClosure. onClick_aroundBody0 inflates the dialog, wires its radio group and OK
 * button, stores the dialog on the activity and shows it. TaskCheckConfirmClickListener then
 * closes it and reloads from page 1, while a cancel restores the earlier shzt.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TaskCheckFilterClickListener implements View.OnClickListener {
	/**
	 * Set to null and then filled by initJoinPoint from the static block that follows. Static
	 * initializers run in textual order, so that block must stay below.
	 */
	private static JoinPoint.StaticPart clickStaticPart = null;
	final TemporaryTaskCheckListActivity activity;

	static {
		initJoinPoint();
	}

	private static void initJoinPoint() {
		Factory factory = new Factory("TemporaryTaskCheckListActivity.java", TaskCheckFilterClickListener.class);
		clickStaticPart = factory.makeSJP("method-execution",
			factory.makeMethodSig("1", "onClick",
				"com.zalvavan.zongzhi.qinshuiModule.ui.activity.TaskCheckFilterClickListener", "android.view.View",
				"v", "", "void"), 85);
	}

	TaskCheckFilterClickListener(final TemporaryTaskCheckListActivity activity) {
		this.activity = activity;
	}

	/**
	 * Each time the dialog opens, the filter is cleared to "" first. It changes only if a radio
	 * button is then checked. Closing the dialog without confirming puts it back.
	 */
	static final void onClick_aroundBody0(final TaskCheckFilterClickListener listener, View v, JoinPoint point) {
		// Taken before the clear on the next line. The reverse order would make a cancel restore
		// an empty string.
		final String oldShzt = listener.activity.shzt;
		listener.activity.shzt = "";
		View view = LayoutInflater.from(listener.activity).inflate(R.layout.lsrw_dialog_layout, null, false);
		RadioGroup rg =((RadioGroup)view.findViewById(R.id.rg1));
		rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int i) {
				// rb1, rb2 and rb3 give "0", "1" and "2", rb7 gives "", and any other id leaves
				// shzt as it is. Example: shzt is "1", and the dialog opens and clears it. The
				// user checks rb3, so shzt becomes "2"; the back key restores "1", while OK keeps
				// "2".
				switch (i) {
					case R.id.rb1:
						listener.activity.shzt = "0";
						break;
					case R.id.rb2:
						listener.activity.shzt = "1";
						break;
					case R.id.rb3:
						listener.activity.shzt = "2";
						break;
					case R.id.rb7:
						listener.activity.shzt = "";
						break;
				}
			}
		});
		// The confirm listener gets this listener so it can reach listener.activity for the
		// dialog, page and requestList.
		view.findViewById(R.id.btn_ok).setOnClickListener(new TaskCheckConfirmClickListener(listener));


		// Stored on the activity so TaskCheckConfirmClickListener can dismiss this same dialog.
		listener.activity.dialog = new AlertDialog.Builder(listener.activity).setView(view)
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialogInterface) {
						// Runs on a cancel such as the back key, but not on the dismiss called by
						// the OK path.
						listener.activity.shzt = oldShzt;
					}
				}).create();
		listener.activity.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		listener.activity.dialog.show();


	}

	// The click is routed through the AspectListener aspect, which runs the body via the closure.
	@Override
	public void onClick(View v) {
		try {
			JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
			AspectListener aspect = AspectListener.aspectOf();
			Object[] state = {this, v, point};
			aspect.onClickListener(new FilterClickClosure(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
