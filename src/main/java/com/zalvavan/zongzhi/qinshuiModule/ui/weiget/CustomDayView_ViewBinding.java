/*
 * ButterKnife binding that fills the four view fields of the calendar cell from its inflated
 * layout and sets them back to null on unbind.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.weiget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class CustomDayView_ViewBinding implements Unbinder {
    private CustomDayView target;

    public CustomDayView_ViewBinding(CustomDayView target) {
        // Uses the cell itself as the view to search.
        this(target, target);
    }

    public CustomDayView_ViewBinding(CustomDayView target, View source) {
        this.target = target;
        // Each lookup throws an exception naming the field when the id is missing or has the wrong
        // type.
        target.dateView = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateView'", TextView.class);
        target.markerView = Utils.findRequiredViewAsType(source, R.id.maker, "field 'markerView'", ImageView.class);
        target.selectedBgView = Utils.findRequiredView(source, R.id.selected_background, "field 'selectedBgView'");
        target.todayBgView = Utils.findRequiredView(source, R.id.today_background, "field 'todayBgView'");
    }

    @Override
    public void unbind() {
        CustomDayView target = this.target;
        if (target == null) {
            // A second unbind is rejected, because the first one clears the target reference.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.dateView = null;
        target.markerView = null;
        target.selectedBgView = null;
        target.todayBgView = null;
    }
}
