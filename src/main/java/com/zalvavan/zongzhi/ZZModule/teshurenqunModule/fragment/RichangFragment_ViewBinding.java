/*
 * ButterKnife binding for RichangFragment. The constructor finds each required view in the
 * inflated layout, casts it into the matching fragment field and attaches a debouncing click
 * listener that forwards to the fragment. Ten of the eleven views forward to onViewClicked(View);
 * the report-method view forwards to the no-argument onViewClicked, which opens the option picker.
 * Each view is also kept in a private field so unbind can detach its listener later. unbind clears
 * the fragment's fields and may run only once.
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

public class RichangFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    private RichangFragment target;

    /**
     * The views are kept here, apart from the fragment's fields, so their listeners can still be
     * removed after those fields are nulled.
     */
    private View teshuImgView;
    private View hujiRelView;
    private View jbenNameView;
    private View teshuShenfenzhengView;
    private View teshuDizhiView;
    private View teshuBiaoxianView;
    private View teshuTianbaoView;
    private View teshuRiqiView;
    private View jibenLayView;
    private View baocunView;
    private View teshuFangshiView;

    /**
     * Created through ButterKnife.bind(this, view) in onCreateView, with source being the inflated
     * root view.
     */
    public RichangFragment_ViewBinding(final RichangFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout and uses the description
        // string in its message; castView throws when the view is not of the given class.
        view = Utils.findRequiredView(source, R.id.teshu_img, "field 'teshuImg' and method 'onViewClicked'");
        target.teshuImg = Utils.castView(view, R.id.teshu_img, "field 'teshuImg'", ImageView.class);
        teshuImgView = view;
        // The debouncing listener ignores further clicks that arrive before the current click's
        // main-thread pass has finished.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The view is passed so the fragment can switch on its id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.huji_Rel, "field 'hujiRel' and method 'onViewClicked'");
        target.hujiRel = Utils.castView(view, R.id.huji_Rel, "field 'hujiRel'", RelativeLayout.class);
        hujiRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.jben_name, "field 'jbenName' and method 'onViewClicked'");
        target.jbenName = Utils.castView(view, R.id.jben_name, "field 'jbenName'", TextView.class);
        jbenNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.teshu_shenfenzheng, "field 'teshuShenfenzheng' and method 'onViewClicked'");
        target.teshuShenfenzheng = Utils.castView(view, R.id.teshu_shenfenzheng, "field 'teshuShenfenzheng'", TextView.class);
        teshuShenfenzhengView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.teshu_dizhi, "field 'teshuDizhi' and method 'onViewClicked'");
        target.teshuDizhi = Utils.castView(view, R.id.teshu_dizhi, "field 'teshuDizhi'", TextView.class);
        teshuDizhiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The EditText also gets a click listener, but its id matches no case in
        // onViewClicked(View), so a tap reaches the fragment and does nothing there.
        view = Utils.findRequiredView(source, R.id.teshu_biaoxian, "field 'teshuBiaoxian' and method 'onViewClicked'");
        target.teshuBiaoxian = Utils.castView(view, R.id.teshu_biaoxian, "field 'teshuBiaoxian'", EditText.class);
        teshuBiaoxianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.teshu_tianbao, "field 'teshuTianbao' and method 'onViewClicked'");
        target.teshuTianbao = Utils.castView(view, R.id.teshu_tianbao, "field 'teshuTianbao'", TextView.class);
        teshuTianbaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.teshu_riqi, "field 'teshuRiqi' and method 'onViewClicked'");
        target.teshuRiqi = Utils.castView(view, R.id.teshu_riqi, "field 'teshuRiqi'", TextView.class);
        teshuRiqiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.jiben_lay, "field 'jibenLay' and method 'onViewClicked'");
        target.jibenLay = Utils.castView(view, R.id.jiben_lay, "field 'jibenLay'", LinearLayout.class);
        jibenLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The save view; through onViewClicked(View) it runs the isComplete check and then
        // initSubmit.
        view = Utils.findRequiredView(source, R.id.baocun, "field 'baocun' and method 'onViewClicked'");
        target.baocun = Utils.castView(view, R.id.baocun, "field 'baocun'", TextView.class);
        baocunView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Unlike the ten bindings above, this one forwards to the no-argument overload, which
        // builds the three options and opens the picker.
        view = Utils.findRequiredView(source, R.id.teshu_fangshi, "field 'teshuFangshi' and method 'onViewClicked'");
        target.teshuFangshi = Utils.castView(view, R.id.teshu_fangshi, "field 'teshuFangshi'", TextView.class);
        teshuFangshiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RichangFragment target = this.target;
        // A second call throws instead of repeating the clearing on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a call made during or after this one hits the check
        // above.
        this.target = null;

        // After this, the fragment's view fields are null, which the save callback checks for
        // before touching teshuFangshi.
        target.teshuImg = null;
        target.hujiRel = null;
        target.jbenName = null;
        target.teshuShenfenzheng = null;
        target.teshuDizhi = null;
        target.teshuBiaoxian = null;
        target.teshuTianbao = null;
        target.teshuRiqi = null;
        target.jibenLay = null;
        target.baocun = null;
        target.teshuFangshi = null;

        // Removing each listener stops later clicks from reaching the fragment after its view is
        // destroyed, and drops the listeners' references to it.
        teshuImgView.setOnClickListener(null);
        teshuImgView = null;
        hujiRelView.setOnClickListener(null);
        hujiRelView = null;
        jbenNameView.setOnClickListener(null);
        jbenNameView = null;
        teshuShenfenzhengView.setOnClickListener(null);
        teshuShenfenzhengView = null;
        teshuDizhiView.setOnClickListener(null);
        teshuDizhiView = null;
        teshuBiaoxianView.setOnClickListener(null);
        teshuBiaoxianView = null;
        teshuTianbaoView.setOnClickListener(null);
        teshuTianbaoView = null;
        teshuRiqiView.setOnClickListener(null);
        teshuRiqiView = null;
        jibenLayView.setOnClickListener(null);
        jibenLayView = null;
        baocunView.setOnClickListener(null);
        baocunView = null;
        teshuFangshiView.setOnClickListener(null);
        teshuFangshiView = null;
    }
}
