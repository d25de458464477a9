/*
 * Connects ZuLinShowFragment's ten TextView fields to their ids in the inflated layout. On unbind
 * it sets each of them back to null, so the fragment keeps no reference to a destroyed view tree.
 * The constructor must run before the fragment writes lease data into these fields.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class ZuLinShowFragment_ViewBinding implements Unbinder {
    private ZuLinShowFragment target;

    public ZuLinShowFragment_ViewBinding(ZuLinShowFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or the view is not a TextView. A
        // layout change therefore fails here at bind time rather than later in getZuLinInfo.
        target.fangwuYongtu =
                Utils.findRequiredViewAsType(source, R.id.fangwu_yongtu, "field 'fangwuYongtu'", TextView.class);

        target.fangwuMianji =
                Utils.findRequiredViewAsType(source, R.id.fangwu_mianji, "field 'fangwuMianji'", TextView.class);

        target.fangwuChuyong =
                Utils.findRequiredViewAsType(source, R.id.fangwu_chuyong, "field 'fangwuChuyong'", TextView.class);

        target.fangwuYinhuan =
                Utils.findRequiredViewAsType(source, R.id.fangwu_yinhuan, "field 'fangwuYinhuan'", TextView.class);

        target.zlNumzhj =
                Utils.findRequiredViewAsType(source, R.id.zl_numzhj, "field 'zlNumzhj'", TextView.class);

        target.jbenName =
                Utils.findRequiredViewAsType(source, R.id.jben_name, "field 'jbenName'", TextView.class);

        target.zlPhone =
                Utils.findRequiredViewAsType(source, R.id.zl_phone, "field 'zlPhone'", TextView.class);

        target.chengzhuShenfenzheng =
                Utils.findRequiredViewAsType(source, R.id.chengzhu_shenfenzheng, "field 'chengzhuShenfenzheng'", TextView.class);

        target.chengzhuName =
                Utils.findRequiredViewAsType(source, R.id.chengzhu_name, "field 'chengzhuName'", TextView.class);

        target.chengzhuLianxi =
                Utils.findRequiredViewAsType(source, R.id.chengzhu_lianxi, "field 'chengzhuLianxi'", TextView.class);
    }

    @Override
    public void unbind() {
        ZuLinShowFragment target = this.target;
        // target is cleared before the fields, so a second unbind on the same binding throws
        // IllegalStateException rather than running silently.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;


        // Every field set in the constructor is nulled here; a field added there needs a matching
        // line here.
        target.fangwuYongtu = null;

        target.fangwuMianji = null;

        target.fangwuChuyong = null;

        target.fangwuYinhuan = null;

        target.zlNumzhj = null;

        target.jbenName = null;

        target.zlPhone = null;

        target.chengzhuShenfenzheng = null;

        target.chengzhuName = null;

        target.chengzhuLianxi = null;
    }
}
