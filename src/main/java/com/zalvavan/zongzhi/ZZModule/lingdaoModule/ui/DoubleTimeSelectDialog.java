/*
 * A date-range dialog that builds its layout in code. It stores the range as two "yyyy-MM-dd"
 * texts and tracks which tab is being edited. Opening a tab loads its date into the DatePicker and
 * installs a change listener, and that listener writes back into the selected text. On confirm it
 * orders the two dates, dismisses, and then calls the listener. Call recoverButtonState before
 * showing the dialog again to reset the tab.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Picks a date range. Two tabs show the begin and the end date; the calendar below edits the
 * selected one. Dates can be picked from the minimum date up to today. "确定" hands the range to
 * the OnDateSelectFinished listener as "yyyy-MM-dd" texts, earlier date first, and closes.
 */
public class DoubleTimeSelectDialog extends Dialog {
    /**
     * One pattern is used both to parse the constructor arguments and to format picked dates, so
     * both texts stay comparable.
     */
    private static final String PATTERN = "yyyy-MM-dd";

    /**
     * Receives the chosen range when the user confirms.
     */
    public interface OnDateSelectFinished {
        void onSelectFinished(String beginTime, String endTime);
    }

    /**
     * Zero means no lower bound. The constructor uses it when minDate is empty or cannot be
     * parsed.
     */
    private final long mMinDate;
    private String mBeginTime;
    private String mEndTime;
    /**
     * Read by the change listener each time the date changes, so switching tabs redirects later
     * edits without replacing state.
     */
    private boolean mEditingBegin = true;
    private OnDateSelectFinished mOnDateSelectFinished;

    private TextView mBeginView;
    private TextView mEndView;
    private DatePicker mDatePicker;
    private Button mConfirmButton;

    /**
     * @param minDate   earliest date that can be picked, "yyyy-MM-dd"
     * @param beginTime range to start from, "yyyy-MM-dd"; null starts from yesterday
     * @param endTime   "yyyy-MM-dd"; null starts from today
     */
    public DoubleTimeSelectDialog(Context context, String minDate, String beginTime, String endTime) {
        super(context);
        Date min = parse(minDate);
        mMinDate = min == null ? 0 : min.getTime();
        Calendar calendar = Calendar.getInstance();
        // The end date is computed before the calendar is moved back one day. Reversing these two
        // steps would make the default end yesterday. For example, on 2018-01-02 with null texts,
        // end becomes "2018-01-02" and begin "2018-01-01". A text that parses is stored as given,
        // not re-formatted.
        mEndTime = parse(endTime) == null ? format(calendar.getTime()) : endTime;
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        mBeginTime = parse(beginTime) == null ? format(calendar.getTime()) : beginTime;
    }

    public void setOnDateSelectFinished(OnDateSelectFinished onDateSelectFinished) {
        this.mOnDateSelectFinished = onDateSelectFinished;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView; Android rejects window features requested after content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        mBeginView = tab(context);
        mEndView = tab(context);
        tabs.addView(mBeginView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        tabs.addView(mEndView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(tabs);

        mDatePicker = new DatePicker(context);
        // A minimum only applies when parsing succeeded. Otherwise the calendar has no lower
        // limit.
        if (mMinDate > 0) {
            mDatePicker.setMinDate(mMinDate);
        }
        // The upper limit is the current time when the dialog is built, so today is the latest
        // selectable day.
        mDatePicker.setMaxDate(System.currentTimeMillis());
        root.addView(mDatePicker);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(context);
        cancel.setText("取消");
        mConfirmButton = new Button(context);
        mConfirmButton.setText("确定");
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(mConfirmButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        // The calendar is taller than a small screen: the whole dialog scrolls to the buttons.
        ScrollView scroll = new ScrollView(context);
        scroll.addView(root);
        setContentView(scroll);

        mBeginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(true);
            }
        });
        mEndView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(false);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        // Runs last, because selectTab needs both tabs and the picker created above.
        selectTab(true);
    }

    /**
     * Puts the dialog back to its opening state before it is shown again: the begin tab selected,
     * the calendar on the begin date and the confirm button usable.
     */
    public void recoverButtonState() {
        // Before onCreate only the flag is reset. onCreate then opens on the begin tab anyway.
        mEditingBegin = true;
        if (mDatePicker != null) {
            selectTab(true);
            mConfirmButton.setEnabled(true);
        }
    }

    private TextView tab(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        // Converts 12 dp to pixels. At density 2.0 the padding is 24 px on every side.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private void selectTab(boolean begin) {
        mEditingBegin = begin;
        showTabs();
        // If the stored text cannot be parsed, the picker opens on today.
        Calendar calendar = Calendar.getInstance();
        Date date = parse(begin ? mBeginTime : mEndTime);
        if (date != null) {
            calendar.setTime(date);
        }
        // init replaces the previous listener, so each tab switch leaves only one listener
        // installed.
        mDatePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar picked = Calendar.getInstance();
                        // The picked Calendar keeps the current time of day. Only the date part
                        // reaches the text through format.
                        picked.set(year, monthOfYear, dayOfMonth);
                        if (mEditingBegin) {
                            mBeginTime = format(picked.getTime());
                        } else {
                            mEndTime = format(picked.getTime());
                        }
                        // Refreshes both tab labels so the edited date shows at once.
                        showTabs();
                    }
                });
    }

    private void showTabs() {
        mBeginView.setText("开始时间\n" + mBeginTime);
        mEndView.setText("结束时间\n" + mEndTime);
        // The tab being edited is drawn in the highlight colour and the other in grey.
        mBeginView.setTextColor(mEditingBegin ? Color.rgb(20, 172, 148) : Color.rgb(102, 102, 102));
        mEndView.setTextColor(mEditingBegin ? Color.rgb(102, 102, 102) : Color.rgb(20, 172, 148));
    }

    private void confirm() {
        String begin = mBeginTime;
        String end = mEndTime;
        Date b = parse(begin);
        Date e = parse(end);
        // For example, begin "2018-03-05" and end "2018-03-01" reach the listener as
        // ("2018-03-01", "2018-03-05"). Equal dates, or a date that cannot be parsed, are passed
        // on in the stored order.
        if (b != null && e != null && b.after(e)) {
            begin = mEndTime;
            end = mBeginTime;
        }
        // The dialog closes before the listener runs, so the listener may open another dialog or
        // screen.
        dismiss();
        if (mOnDateSelectFinished != null) {
            mOnDateSelectFinished.onSelectFinished(begin, end);
        }
    }

    /**
     * Returns null for null, empty or unparseable text. Every caller treats null as "use a
     * default". SimpleDateFormat is lenient by default, so an out-of-range day such as
     * "2018-02-30" rolls into March.
     */
    private static Date parse(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new SimpleDateFormat(PATTERN, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * A new formatter on each call, so no formatter state is shared between calls.
     */
    private static String format(Date date) {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(date);
    }
}
