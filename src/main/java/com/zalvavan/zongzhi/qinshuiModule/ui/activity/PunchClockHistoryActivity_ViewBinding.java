/*
 * Wires PunchClockHistoryActivity to its layout with ButterKnife. The constructor looks up each
 * required view by id, casts it into the matching activity field, and attaches debounced click
 * listeners to the left and right arrows that call onLastMonthClick and onNextMonthClick. unbind
 * reverses this by nulling every field and detaching both listeners, and it may be called only
 * once.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.support.constraint.Group;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ldf.calendar.view.MonthPager;
import com.zalvavan.zongzhi.R;

public class PunchClockHistoryActivity_ViewBinding implements Unbinder {
    private PunchClockHistoryActivity target;

    /**
     * Holds the left-arrow view so unbind can remove its listener after the activity fields are
     * cleared.
     */
    private View view2131297140;
    private View view2131297142;

    public PunchClockHistoryActivity_ViewBinding(PunchClockHistoryActivity target) {
        // Without an explicit root, views are looked up in the activity window's decor view, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public PunchClockHistoryActivity_ViewBinding(final PunchClockHistoryActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field if the id is missing or the view has a
        // different type.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.iv_punchhistory_month, "field 'titleView'", TextView.class);
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.mp_punchhistory_calendar, "field 'calendarView'", MonthPager.class);
        target.punchTimesView = Utils.findRequiredViewAsType(source, R.id.tv_punchhistory_shouldpunch, "field 'punchTimesView'", TextView.class);
        target.punchedTimesView = Utils.findRequiredViewAsType(source, R.id.tv_punchhistory_punched, "field 'punchedTimesView'", TextView.class);
        target.unPunchTimesView = Utils.findRequiredViewAsType(source, R.id.tv_punchhistory_unpunch, "field 'unPunchTimesView'", TextView.class);
        target.openTimeView = Utils.findRequiredViewAsType(source, R.id.tv_punchhistory_starttime, "field 'openTimeView'", TextView.class);
        target.startStatusView = Utils.findRequiredViewAsType(source, R.id.tv_punchhistory_startstatus, "field 'startStatusView'", TextView.class);
        target.closeTimeView = Utils.findRequiredViewAsType(source, R.id.tv_punchhistory_endtime, "field 'closeTimeView'", TextView.class);
        target.closeStatusView = Utils.findRequiredViewAsType(source, R.id.tv_punchhistory_endstatus, "field 'closeStatusView'", TextView.class);
        target.punchedGroup = Utils.findRequiredViewAsType(source, R.id.group_punchclock_group, "field 'punchedGroup'", Group.class);
        target.endGroup = Utils.findRequiredViewAsType(source, R.id.group_punchclock_end, "field 'endGroup'", Group.class);

        // These arrow views are needed only for their click handlers, so they are kept here
        // instead of in activity fields.
        view = Utils.findRequiredView(source, R.id.iv_punchhistory_left, "method 'onLastMonthClick'");
        view2131297140 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLastMonthClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_punchhistory_right, "method 'onNextMonthClick'");
        view2131297142 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextMonthClick();
            }
        });
    }

    @Override
    public void unbind() {
        PunchClockHistoryActivity target = this.target;
        // Clearing target first makes a second call fail here instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.calendarView = null;
        target.punchTimesView = null;
        target.punchedTimesView = null;
        target.unPunchTimesView = null;
        target.openTimeView = null;
        target.startStatusView = null;
        target.closeTimeView = null;
        target.closeStatusView = null;
        target.punchedGroup = null;
        target.endGroup = null;

        // Removing the listeners drops the views' references back to the activity.
        view2131297140.setOnClickListener(null);
        view2131297140 = null;
        view2131297142.setOnClickListener(null);
        view2131297142 = null;
    }
}
