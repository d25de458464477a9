/*
 * Connects WeeklyRecordListActivity to its views: the constructor looks up the list, refresh
 * layout and empty view by id into the activity's fields and attaches click handlers to the edit
 * and calendar title targets, which call onEditClick and onCalendarClick. unbind reverses this
 * once, nulling the fields and listeners, and throws if called again.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.qinshuiModule.ui.weiget.stickyheaderlistview.StickyListHeadersListView;

public class WeeklyRecordListActivity_ViewBinding implements Unbinder {
    private WeeklyRecordListActivity target;

    private View editView;
    private View calendarView;

    public WeeklyRecordListActivity_ViewBinding(WeeklyRecordListActivity target) {
        // With no explicit root, lookups run against the window's decor view, so title-bar views
        // outside the content layout are found too.
        this(target, target.getWindow().getDecorView());
    }

    public WeeklyRecordListActivity_ViewBinding(final WeeklyRecordListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.slv_dailyrecord_list, "field 'mListView'", StickyListHeadersListView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_dailyrecord, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'noDataView'", RelativeLayout.class);

        View view = Utils.findRequiredView(source, R.id.rl_dailylisttitle_edit, "method 'onEditClick'");
        editView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap does not
        // start two week requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onEditClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_dailylisttitle_calendar, "method 'onCalendarClick'");
        calendarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCalendarClick();
            }
        });
    }

    @Override
    public void unbind() {
        WeeklyRecordListActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mListView = null;
        target.mRefreshLayout = null;
        target.noDataView = null;

        // Clearing the listeners drops the references to the activity held by the anonymous
        // handlers.
        editView.setOnClickListener(null);
        editView = null;
        calendarView.setOnClickListener(null);
        calendarView = null;
    }
}
