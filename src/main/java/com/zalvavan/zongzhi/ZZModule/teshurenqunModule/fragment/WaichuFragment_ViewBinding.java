/*
 * Connects views found under a given root view to the fields of a WaichuFragment, and sends clicks
 * on seven of them to the fragment's single onViewClicked method. The constructor does every
 * lookup and attaches every listener in one pass. unbind undoes that work by clearing the
 * fragment's fields and detaching the listeners. The target reference is the state both methods
 * share: unbind sets it to null, so the object must be constructed first and unbound at most once.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class WaichuFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value means the bindings are gone, and
     * a second unbind call throws.
     */
    private WaichuFragment target;

    /**
     * The seven view fields hold the clickable views so that unbind can remove their listeners
     * without searching the hierarchy again; each is assigned exactly once, in the constructor.
     */
    private View view2131298047;
    private View view2131298059;
    private View view2131298029;
    private View view2131298054;
    private View view2131296380;
    private View view2131298057;
    private View view2131298049;

    public WaichuFragment_ViewBinding(final WaichuFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if source has no view with this id or the view has another
        // type, and the message names the field, so the layout must contain every id used here.
        target.teshuImg = Utils.findRequiredViewAsType(source, R.id.teshu_img, "field 'teshuImg'", ImageView.class);
        target.hujiRel = Utils.findRequiredViewAsType(source, R.id.huji_Rel, "field 'hujiRel'", RelativeLayout.class);
        target.jbenName = Utils.findRequiredViewAsType(source, R.id.jben_name, "field 'jbenName'", TextView.class);
        target.teshuShenfenzheng = Utils.findRequiredViewAsType(source, R.id.teshu_shenfenzheng, "field 'teshuShenfenzheng'", TextView.class);
        target.teshuDizhi = Utils.findRequiredViewAsType(source, R.id.teshu_dizhi, "field 'teshuDizhi'", TextView.class);
        // Each clickable view is looked up once, cast for the field, kept in a view field and then
        // given a listener; the message names both the field and the method, so a missing id
        // points at both.
        View view = Utils.findRequiredView(source, R.id.teshu_riqi, "field 'teshuRiqi' and method 'onViewClicked'");
        target.teshuRiqi = Utils.castView(view, R.id.teshu_riqi, "field 'teshuRiqi'", TextView.class);
        view2131298047 = view;
        // The ButterKnife debouncing listener drops a click that arrives before the re-enable it
        // posted after the last click has run, so a quick double tap calls onViewClicked only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners call the same method with the tapped view, so the fragment
                // must tell them apart from that view, for example by its id.
                target.onViewClicked(p0);
            }
        });
        // These two EditText fields are bound without a listener, so the fragment reads them
        // directly.
        target.teshuBiaoxian = Utils.findRequiredViewAsType(source, R.id.teshu_biaoxian, "field 'teshuBiaoxian'", EditText.class);
        target.teshuWaichudidian = Utils.findRequiredViewAsType(source, R.id.teshu_waichudidian, "field 'teshuWaichudidian'", EditText.class);
        view = Utils.findRequiredView(source, R.id.teshu_yujishijian, "field 'teshuYujishijian' and method 'onViewClicked'");
        target.teshuYujishijian = Utils.castView(view, R.id.teshu_yujishijian, "field 'teshuYujishijian'", TextView.class);
        view2131298059 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.teshu_fanhuishijian, "field 'teshuFanhuishijian' and method 'onViewClicked'");
        target.teshuFanhuishijian = Utils.castView(view, R.id.teshu_fanhuishijian, "field 'teshuFanhuishijian'", TextView.class);
        view2131298029 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.teshu_tianbao, "field 'teshuTianbao' and method 'onViewClicked'");
        target.teshuTianbao = Utils.castView(view, R.id.teshu_tianbao, "field 'teshuTianbao'", TextView.class);
        view2131298054 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.jibenLay = Utils.findRequiredViewAsType(source, R.id.jiben_lay, "field 'jibenLay'", LinearLayout.class);
        // The baocun view is wired the same way as the teshu_ views, so its clicks also go to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.baocun, "field 'baocun' and method 'onViewClicked'");
        target.baocun = Utils.castView(view, R.id.baocun, "field 'baocun'", TextView.class);
        view2131296380 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.teshu_waichuriqi, "field 'teshuWaichuriqi' and method 'onViewClicked'");
        target.teshuWaichuriqi = Utils.castView(view, R.id.teshu_waichuriqi, "field 'teshuWaichuriqi'", TextView.class);
        view2131298057 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.teshu_shenqing, "field 'teshuShenqing' and method 'onViewClicked'");
        target.teshuShenqing = Utils.castView(view, R.id.teshu_shenqing, "field 'teshuShenqing'", TextView.class);
        view2131298049 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the rest of the method
        // still works on it while a repeat call finds null and fails fast.
        WaichuFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the fragment sees null in every bound field, so fragment code running
        // after unbind, such as late callbacks, must check for null before touching them.
        target.teshuImg = null;
        target.hujiRel = null;
        target.jbenName = null;
        target.teshuShenfenzheng = null;
        target.teshuDizhi = null;
        target.teshuRiqi = null;
        target.teshuBiaoxian = null;
        target.teshuWaichudidian = null;
        target.teshuYujishijian = null;
        target.teshuFanhuishijian = null;
        target.teshuTianbao = null;
        target.jibenLay = null;
        target.baocun = null;
        target.teshuWaichuriqi = null;
        target.teshuShenqing = null;

        // The listeners are anonymous classes that capture the fragment, so detaching them stops
        // the views from keeping the fragment reachable; each view is then released.
        view2131298047.setOnClickListener(null);
        view2131298047 = null;
        view2131298059.setOnClickListener(null);
        view2131298059 = null;
        view2131298029.setOnClickListener(null);
        view2131298029 = null;
        view2131298054.setOnClickListener(null);
        view2131298054 = null;
        view2131296380.setOnClickListener(null);
        view2131296380 = null;
        view2131298057.setOnClickListener(null);
        view2131298057 = null;
        view2131298049.setOnClickListener(null);
        view2131298049 = null;
    }
}
