/*
 * Looks up the seven annotated views of the record list screen and assigns them to the activity's
 * fields. Each view is looked up by id in the given root view, and unbind later clears every field
 * again. A binding can be unbound only once.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvavan.zongzhi.R;

public class AbroadRecordListActivity_ViewBinding implements Unbinder {
    private AbroadRecordListActivity target;

    /**
     * With no root given, the window's decor view is searched, which covers the whole activity
     * layout.
     */
    public AbroadRecordListActivity_ViewBinding(AbroadRecordListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AbroadRecordListActivity_ViewBinding(AbroadRecordListActivity target, View source) {
        this.target = target;

        // The lookup fails with an exception naming the field if the id is missing from the layout
        // or the view has a different type.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mImgNodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'mImgNodata'", RelativeLayout.class);
        target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mTxtTime'", TextView.class);
        target.mTxtState = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'mTxtState'", TextView.class);
        target.mGetOnclick = Utils.findRequiredViewAsType(source, R.id.getOnclick, "field 'mGetOnclick'", TextView.class);
        target.mLinearBg = Utils.findRequiredViewAsType(source, R.id.linear_bg, "field 'mLinearBg'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AbroadRecordListActivity target = this.target;
        // A second unbind throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later unbind call fails at the check
        // above.
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mImgNodata = null;
        target.mTxtTime = null;
        target.mTxtState = null;
        target.mGetOnclick = null;
        target.mLinearBg = null;
    }
}
