/*
 * Looks up the views of a MaodunInfoActivity's layout by ID and stores them in the activity's
 * fields. It attaches debounced click listeners to seven of these views. Every listener forwards
 * to the one target.onViewClicked, which has to tell the views apart by their ID. Each view with a
 * listener is also cached in a private field so unbind can remove its listener later. unbind nulls
 * every activity field, then detaches the listeners, and may run only once. A missing ID or a
 * wrong view type in the layout makes construction throw.
 */
package com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dvp.base.view.NestedGridView;
import com.zalvavan.zongzhi.R;

public class MaodunInfoActivity_ViewBinding implements Unbinder {
    private MaodunInfoActivity target;

    /**
     * One cached view per click target. After unbind has cleared the activity fields, these are
     * the only references left to the views, and unbind needs them to remove the listeners.
     */
    private View linShijianguimoView;
    private View edtHuajiefangshiView;
    private View huajiechenggongView;
    private View fujianView;
    private View sureView;
    private View tupianShangchuanView;
    private View imgFanhuiView;

    public MaodunInfoActivity_ViewBinding(MaodunInfoActivity target) {
        // Uses the window's decor view as the search root, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    public MaodunInfoActivity_ViewBinding(final MaodunInfoActivity target, View source) {
        this.target = target;

        View view;
        // The message names both the field and the method, so a failed lookup reports which
        // binding needed this ID.
        view = Utils.findRequiredView(source, R.id.lin_shijianguimo, "field 'mLinShijianguimo' and method 'onViewClicked'");
        target.mLinShijianguimo = Utils.castView(view, R.id.lin_shijianguimo, "field 'mLinShijianguimo'", LinearLayout.class);
        linShijianguimoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEdtShejirenshu = Utils.findRequiredViewAsType(source, R.id.edt_shejirenshu, "field 'mEdtShejirenshu'", EditText.class);
        target.mEdtShejidanwei = Utils.findRequiredViewAsType(source, R.id.edt_shejidanwei, "field 'mEdtShejidanwei'", EditText.class);
        target.mEdtDangshirenxingming = Utils.findRequiredViewAsType(source, R.id.edt_dangshirenxingming, "field 'mEdtDangshirenxingming'", EditText.class);
        target.mEdtDangshirenshenfenzhenghao = Utils.findRequiredViewAsType(source, R.id.edt_dangshirenshenfenzhenghao, "field 'mEdtDangshirenshenfenzhenghao'", EditText.class);
        target.mEdtXiangxidizhi = Utils.findRequiredViewAsType(source, R.id.edt_xiangxidizhi, "field 'mEdtXiangxidizhi'", EditText.class);
        view = Utils.findRequiredView(source, R.id.edt_huajiefangshi, "field 'mEdtHuajiefangshi' and method 'onViewClicked'");
        // Bound as a TextView, unlike the neighbouring edt_ fields that are bound as EditText, and
        // given a click listener. The cast succeeds for any TextView subclass placed at this ID.
        target.mEdtHuajiefangshi = Utils.castView(view, R.id.edt_huajiefangshi, "field 'mEdtHuajiefangshi'", TextView.class);
        edtHuajiefangshiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEdtHuajiezuzhi = Utils.findRequiredViewAsType(source, R.id.edt_huajiezuzhi, "field 'mEdtHuajiezuzhi'", EditText.class);
        target.mEdtHuajierenxingming = Utils.findRequiredViewAsType(source, R.id.edt_huajierenxingming, "field 'mEdtHuajierenxingming'", EditText.class);
        target.mEdtHuajierenlianxifangshi = Utils.findRequiredViewAsType(source, R.id.edt_huajierenlianxifangshi, "field 'mEdtHuajierenlianxifangshi'", EditText.class);
        view = Utils.findRequiredView(source, R.id.lin_huajiechenggong, "field 'mLinHuajiechenggong' and method 'onViewClicked'");
        target.mLinHuajiechenggong = Utils.castView(view, R.id.lin_huajiechenggong, "field 'mLinHuajiechenggong'", LinearLayout.class);
        huajiechenggongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEdtHuajieqingkuang = Utils.findRequiredViewAsType(source, R.id.edt_huajieqingkuang, "field 'mEdtHuajieqingkuang'", EditText.class);
        target.mTvGuimo = Utils.findRequiredViewAsType(source, R.id.tv_guimo, "field 'mTvGuimo'", TextView.class);
        target.mTvHuajiechenggong = Utils.findRequiredViewAsType(source, R.id.tv_huajiechenggong, "field 'mTvHuajiechenggong'", TextView.class);
        target.mAppRecycleView = Utils.findRequiredViewAsType(source, R.id.appRecycleView, "field 'mAppRecycleView'", RecyclerView.class);
        target.mAppXqRecycleView = Utils.findRequiredViewAsType(source, R.id.appXqRecycleView, "field 'mAppXqRecycleView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.fujian, "field 'fujian' and method 'onViewClicked'");
        target.fujian = Utils.castView(view, R.id.fujian, "field 'fujian'", TextView.class);
        fujianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
        target.sure = Utils.castView(view, R.id.sure, "field 'sure'", Button.class);
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", NestedGridView.class);
        view = Utils.findRequiredView(source, R.id.tupian_shangchuan, "field 'tupianShangchuan' and method 'onViewClicked'");
        target.tupianShangchuan = Utils.castView(view, R.id.tupian_shangchuan, "field 'tupianShangchuan'", TextView.class);
        tupianShangchuanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // img_fanhui is looked up only for its click listener. No activity field receives it, so
        // unbind only has to clear the cached view.
        view = Utils.findRequiredView(source, R.id.img_fanhui, "method 'onViewClicked'");
        imgFanhuiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MaodunInfoActivity target = this.target;
        // A second unbind throws because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity fields are cleared first so the activity drops its view references. The
        // listeners are removed next through the cached views.
        target.mLinShijianguimo = null;
        target.mEdtShejirenshu = null;
        target.mEdtShejidanwei = null;
        target.mEdtDangshirenxingming = null;
        target.mEdtDangshirenshenfenzhenghao = null;
        target.mEdtXiangxidizhi = null;
        target.mEdtHuajiefangshi = null;
        target.mEdtHuajiezuzhi = null;
        target.mEdtHuajierenxingming = null;
        target.mEdtHuajierenlianxifangshi = null;
        target.mLinHuajiechenggong = null;
        target.mEdtHuajieqingkuang = null;
        target.mTvGuimo = null;
        target.mTvHuajiechenggong = null;
        target.mAppRecycleView = null;
        target.mAppXqRecycleView = null;
        target.fujian = null;
        target.sure = null;
        target.mGridview = null;
        target.tupianShangchuan = null;

        // Removing each listener drops that anonymous class's captured reference to the activity,
        // which every listener holds as the final target.
        linShijianguimoView.setOnClickListener(null);
        linShijianguimoView = null;
        edtHuajiefangshiView.setOnClickListener(null);
        edtHuajiefangshiView = null;
        huajiechenggongView.setOnClickListener(null);
        huajiechenggongView = null;
        fujianView.setOnClickListener(null);
        fujianView = null;
        sureView.setOnClickListener(null);
        sureView = null;
        tupianShangchuanView.setOnClickListener(null);
        tupianShangchuanView = null;
        imgFanhuiView.setOnClickListener(null);
        imgFanhuiView = null;
    }
}
