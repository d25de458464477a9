/*
 * Connects the form views of WeeklyRecordEditActivity to its fields and routes touch and click
 * events from them to its handler methods. The constructor looks up each view by id and casts it;
 * where a handler exists, it attaches a listener and keeps that view in its own field. unbind
 * later nulls the activity's fields, then detaches the listeners through the kept views, and it
 * may run only once per binding.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dvp.base.view.NestedGridView;
import com.zalvavan.zongzhi.R;

public class WeeklyRecordEditActivity_ViewBinding implements Unbinder {
	private WeeklyRecordEditActivity target;

	/**
	 * These hold the views that received listeners, because unbind nulls the activity's fields
	 * before it detaches the listeners and needs another reference to reach them.
	 */
	private View contextView;
	private View submitView;
	private View temporaryView;

	private View shipinView;
	private View yinpinView;

	public WeeklyRecordEditActivity_ViewBinding(WeeklyRecordEditActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public WeeklyRecordEditActivity_ViewBinding(final WeeklyRecordEditActivity target,
			View source) {
		this.target = target;

		View view;
		// Lookup and cast are separate steps here so the raw View stays at hand for attaching the
		// listener; the quoted text names the field and method in the error if the id is missing.
		view = Utils.findRequiredView(source, R.id.et_dailyedit_content,
				"field 'mContextView' and method 'onTouch'");
		target.mContextView = Utils.castView(view, R.id.et_dailyedit_content,
				"field 'mContextView'", EditText.class);
		contextView = view;
		// The handler's return value decides whether the touch is consumed; if it returns true,
		// the EditText does not process that touch itself.
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View p0, MotionEvent p1) {
				return target.onTouch(p0, p1);
			}
		});
		target.mContentCountView = Utils.findRequiredViewAsType(source,
				R.id.tv_dailyedit_count, "field 'mContentCountView'",
				TextView.class);
		target.mAddressView = Utils.findRequiredViewAsType(source,
				R.id.tv_dailyedit_address, "field 'mAddressView'",
				TextView.class);
		target.mWeekView = Utils.findRequiredViewAsType(source,
				R.id.tv_dailyedit_date, "field 'mWeekView'",
				TextView.class);
		target.mPictureView = Utils.findRequiredViewAsType(source,
				R.id.gv_dailyedit_picture, "field 'mPictureView'",
				NestedGridView.class);
		view = Utils.findRequiredView(source, R.id.btn_dailyedit_submit,
				"field 'mSubmitButton' and method 'onSubmitClick'");
		target.mSubmitButton = Utils.castView(view, R.id.btn_dailyedit_submit,
				"field 'mSubmitButton'", Button.class);
		submitView = view;
		// The debouncing listener drops further clicks that arrive in quick succession, so a rapid
		// double tap reaches onSubmitClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onSubmitClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_dailyedit_temporary,
				"field 'mTemporaryButton' and method 'onTemporaryClick'");
		target.mTemporaryButton = Utils.castView(view,
				R.id.btn_dailyedit_temporary, "field 'mTemporaryButton'",
				Button.class);
		temporaryView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onTemporaryClick();
			}
		});
		target.mTvShipinTime = Utils.findRequiredViewAsType(source,
				R.id.tv_shipin_time, "field 'mTvShipinTime'", TextView.class);
		view = Utils.findRequiredView(source, R.id.rel_shipin,
				"field 'mRelShipin' and method 'onViewClicked'");
		target.mRelShipin = Utils.castView(view, R.id.rel_shipin,
				"field 'mRelShipin'", RelativeLayout.class);
		shipinView = view;
		// The video row and the audio row both call the same onViewClicked with the clicked view,
		// so the handler has to tell them apart from that argument, for example by its id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.mImgYinpin = Utils.findRequiredViewAsType(source,
				R.id.img_yinpin, "field 'mImgYinpin'", ImageView.class);
		target.mTvYinpinTime = Utils.findRequiredViewAsType(source,
				R.id.tv_yinpin_time, "field 'mTvYinpinTime'", TextView.class);
		view = Utils.findRequiredView(source, R.id.rel_yinpin,
				"field 'mRelYinpin' and method 'onViewClicked'");
		target.mRelYinpin = Utils.castView(view, R.id.rel_yinpin,
				"field 'mRelYinpin'", RelativeLayout.class);
		yinpinView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.mLinYinshipin = Utils.findRequiredViewAsType(source,
				R.id.lin_yinshipin, "field 'mLinYinshipin'", LinearLayout.class);
		target.mTvZhanwei = Utils.findRequiredViewAsType(source,
				R.id.tv_zhanwei, "field 'mTvZhanwei'", TextView.class);
	}

	@Override
	public void unbind() {
		WeeklyRecordEditActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// The binding's reference is cleared first, so a repeat call throws at the check above
		// instead of nulling fields twice.
		this.target = null;

		target.mContextView = null;
		target.mContentCountView = null;
		target.mAddressView = null;
		target.mWeekView = null;
		target.mPictureView = null;
		target.mSubmitButton = null;
		target.mTemporaryButton = null;
		target.mTvShipinTime = null;
		target.mRelShipin = null;
		target.mImgYinpin = null;
		target.mTvYinpinTime = null;
		target.mRelYinpin = null;
		target.mLinYinshipin = null;
		target.mTvZhanwei = null;

		// Detaching each listener also drops the anonymous listener's hold on the activity; the
		// kept references are used because the activity's fields are already null by this point.
		contextView.setOnTouchListener(null);
		contextView = null;
		submitView.setOnClickListener(null);
		submitView = null;
		temporaryView.setOnClickListener(null);
		temporaryView = null;
		shipinView.setOnClickListener(null);
		shipinView = null;
		yinpinView.setOnClickListener(null);
		yinpinView = null;
	}
}
