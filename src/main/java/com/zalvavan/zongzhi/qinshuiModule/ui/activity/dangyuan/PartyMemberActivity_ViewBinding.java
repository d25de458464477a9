/*
 * Connects a PartyMemberActivity to its form layout. The constructor fills the activity's text,
 * edit and picture-grid fields by looking up resource ids under a root view. It then attaches a
 * debounced click listener to ten row or icon views, and every one of them forwards the clicked
 * view to the activity's single onViewClicked method. Those ten views are held here because the
 * activity has no fields for them, and unbind needs them to remove the listeners. unbind must run
 * at most once; it nulls the activity's fields and then detaches every listener.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.dangyuan;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dvp.base.view.NestedGridView;
import com.zalvavan.zongzhi.R;

public class PartyMemberActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind nulls it, so a second unbind throws
     * IllegalStateException.
     */
    private PartyMemberActivity target;

    /**
     * Each of these views exists here only to carry a click listener; none is stored on the
     * activity, so unbind reaches them through these fields alone.
     */
    private View birthDateView;
    private View sexView;
    private View searchView;
    private View joinDateView;
    private View xwView;
    private View sfzcView;
    private View ssdzzView;
    private View sfjgqdyView;
    private View sfcgcjView;
    private View sfyxdyView;


    /**
     * Searches the window's decor view, so setContentView must already have run; both constructors
     * are marked to run on the UI thread.
     */
    @UiThread
    public PartyMemberActivity_ViewBinding(PartyMemberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PartyMemberActivity_ViewBinding(final PartyMemberActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view is not
        // of the requested class. A layout change that drops or retypes one of these views
        // therefore breaks binding at once rather than later.
        target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
        target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
        target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
        target.mEditSfz = Utils.findRequiredViewAsType(source, R.id.edit_sfz, "field 'mEditSfz'", EditText.class);
        target.mTvJoinDate = Utils.findRequiredViewAsType(source, R.id.tv_join_date, "field 'mTvJoinDate'", TextView.class);
        target.mTvXw = Utils.findRequiredViewAsType(source, R.id.tv_xw, "field 'mTvXw'", TextView.class);
        target.mTvSfzc = Utils.findRequiredViewAsType(source, R.id.tv_sfzc, "field 'mTvSfzc'", TextView.class);
        target.mTvSsdzz = Utils.findRequiredViewAsType(source, R.id.tv_ssdzz, "field 'mTvSsdzz'", TextView.class);
        target.mEditDnzw = Utils.findRequiredViewAsType(source, R.id.edit_dnzw, "field 'mEditDnzw'", EditText.class);
        target.mEditYjndf = Utils.findRequiredViewAsType(source, R.id.edit_yjndf, "field 'mEditYjndf'", EditText.class);
        target.mTvSfjgqdy = Utils.findRequiredViewAsType(source, R.id.tv_sfjgqdy, "field 'mTvSfjgqdy'", TextView.class);
        target.mTvSfcgcj = Utils.findRequiredViewAsType(source, R.id.tv_sfcgcj, "field 'mTvSfcgcj'", TextView.class);
        target.mEditDwzw = Utils.findRequiredViewAsType(source, R.id.edit_dwzw, "field 'mEditDwzw'", EditText.class);
        target.mTvSfyxdy = Utils.findRequiredViewAsType(source, R.id.tv_sfyxdy, "field 'mTvSfyxdy'", TextView.class);
        target.mEditJcqk = Utils.findRequiredViewAsType(source, R.id.edit_jcqk, "field 'mEditJcqk'", EditText.class);
        target.mEditCjzzshqk = Utils.findRequiredViewAsType(source, R.id.edit_cjzzshqk, "field 'mEditCjzzshqk'", EditText.class);
        target.mEditBeizhu = Utils.findRequiredViewAsType(source, R.id.edit_beizhu, "field 'mEditBeizhu'", EditText.class);
        // The picture grid is cast to NestedGridView, so the layout element with id gridview must
        // be that class for binding to succeed.
        target.picturesView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'picturesView'", NestedGridView.class);

        // Only the handler is named in the lookup text, because this view is not assigned to any
        // activity field.
        birthDateView = Utils.findRequiredView(source, R.id.ll_brith_date, "method 'onViewClicked'");
        birthDateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view itself, so onViewClicked receives this row and can tell
                // it apart from the other nine sources by its id.
                target.onViewClicked(p0);
            }
        });

        sexView = Utils.findRequiredView(source, R.id.ll_sex, "method 'onViewClicked'");
        sexView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The search icon shares the same handler as the rows, and its clicks are debounced like
        // the others, so a quick double tap reaches onViewClicked once.
        searchView = Utils.findRequiredView(source, R.id.img_search, "method 'onViewClicked'");
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        joinDateView = Utils.findRequiredView(source, R.id.ll_join_date, "method 'onViewClicked'");
        joinDateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        xwView = Utils.findRequiredView(source, R.id.ll_xw, "method 'onViewClicked'");
        xwView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        sfzcView = Utils.findRequiredView(source, R.id.ll_sfzc, "method 'onViewClicked'");
        sfzcView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        ssdzzView = Utils.findRequiredView(source, R.id.ll_ssdzz, "method 'onViewClicked'");
        ssdzzView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        sfjgqdyView = Utils.findRequiredView(source, R.id.ll_sfjgqdy, "method 'onViewClicked'");
        sfjgqdyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        sfcgcjView = Utils.findRequiredView(source, R.id.ll_sfcgcj, "method 'onViewClicked'");
        sfcgcjView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Last of the ten click sources; a new clickable row needs a field, a listener here and a
        // matching clear in unbind.
        sfyxdyView = Utils.findRequiredView(source, R.id.ll_sfyxdy, "method 'onViewClicked'");
        sfyxdyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PartyMemberActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes the guard above throw on any later call.
        this.target = null;


        // Releasing the view references means this activity object no longer points at the
        // layout's views.
        target.mEditName = null;
        target.mTvBirthday = null;
        target.mTvSex = null;
        target.mEditSfz = null;
        target.mTvJoinDate = null;
        target.mTvXw = null;
        target.mTvSfzc = null;
        target.mTvSsdzz = null;
        target.mEditDnzw = null;
        target.mEditYjndf = null;
        target.mTvSfjgqdy = null;
        target.mTvSfcgcj = null;
        target.mEditDwzw = null;
        target.mTvSfyxdy = null;
        target.mEditJcqk = null;
        target.mEditCjzzshqk = null;
        target.mEditBeizhu = null;
        target.picturesView = null;

        // Listener removal must go through this object's fields, since the activity holds no
        // reference to these views; each field is nulled right after so the binding keeps no view
        // reference.
        birthDateView.setOnClickListener(null);
        birthDateView = null;
        sexView.setOnClickListener(null);
        sexView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        joinDateView.setOnClickListener(null);
        joinDateView = null;
        xwView.setOnClickListener(null);
        xwView = null;
        sfzcView.setOnClickListener(null);
        sfzcView = null;
        ssdzzView.setOnClickListener(null);
        ssdzzView = null;
        sfjgqdyView.setOnClickListener(null);
        sfjgqdyView = null;
        sfcgcjView.setOnClickListener(null);
        sfcgcjView = null;
        sfyxdyView.setOnClickListener(null);
        sfyxdyView = null;
    }
}
