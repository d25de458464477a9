/*
 * Wires the activity's description field, image grid and commit button from a view hierarchy, and
 * undoes that wiring on unbind. The one-argument constructor uses the window's decor view as the
 * source. Commit clicks go through a DebouncingOnClickListener, which drops rapid repeats, to
 * onViewClicked.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dvp.base.view.NestedGridView;
import com.zalvavan.zongzhi.R;

public class TemporaryFinishActivity_ViewBinding implements Unbinder {
    private TemporaryFinishActivity target;

    private View btnCommit;

    public TemporaryFinishActivity_ViewBinding(TemporaryFinishActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TemporaryFinishActivity_ViewBinding(final TemporaryFinishActivity target, View source) {
        this.target = target;

        // The required lookups throw when an id is missing or has the wrong type. The description
        // string names the field in that error.
        target.shangbaoMiaoshu = Utils.findRequiredViewAsType(source, R.id.shangbao_miaoshu, "field 'shangbaoMiaoshu'", EditText.class);
        target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", NestedGridView.class);
        btnCommit = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        btnCommit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TemporaryFinishActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shangbaoMiaoshu = null;
        target.mGridview = null;

        // Clearing the listener releases its reference to the activity.
        btnCommit.setOnClickListener(null);
        btnCommit = null;
    }
}
