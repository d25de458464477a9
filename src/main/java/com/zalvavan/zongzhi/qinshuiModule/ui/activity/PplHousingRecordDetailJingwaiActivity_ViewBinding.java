/*
 * Connects PplHousingRecordDetailJingwaiActivity's annotated TextView fields to the views in its
 * layout and later releases them. The constructor looks up every field's id under a root view and
 * assigns the typed result. unbind nulls all of them and can succeed only once per binding object.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class PplHousingRecordDetailJingwaiActivity_ViewBinding implements Unbinder {
    private PplHousingRecordDetailJingwaiActivity target;

    /**
     * With only the activity given, the root is its window's decor view, so the activity's content
     * view must already be set when this runs.
     */
    public PplHousingRecordDetailJingwaiActivity_ViewBinding(PplHousingRecordDetailJingwaiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: findRequiredViewAsType throws when the id is not found under source
     * or the view is not a TextView, and the quoted text names the field in that error.
     */
    public PplHousingRecordDetailJingwaiActivity_ViewBinding(PplHousingRecordDetailJingwaiActivity target, View source) {
        this.target = target;

        target.mJingwaiName = Utils.findRequiredViewAsType(source, R.id.jingwai_name, "field 'mJingwaiName'", TextView.class);
        target.mJingwaiFristname = Utils.findRequiredViewAsType(source, R.id.jingwai_fristname, "field 'mJingwaiFristname'", TextView.class);
        target.mJingwaiXingbie = Utils.findRequiredViewAsType(source, R.id.jingwai_xingbie, "field 'mJingwaiXingbie'", TextView.class);
        target.mJingwaiShengri = Utils.findRequiredViewAsType(source, R.id.jingwai_shengri, "field 'mJingwaiShengri'", TextView.class);
        target.mJingwaiGuoji = Utils.findRequiredViewAsType(source, R.id.jingwai_guoji, "field 'mJingwaiGuoji'", TextView.class);
        target.mjingwaiZhengjianType = Utils.findRequiredViewAsType(source, R.id.jingwai_zhengjianType, "field 'mjingwaiZhengjianType'", TextView.class);
        target.mJingwaiZhengjiannum = Utils.findRequiredViewAsType(source, R.id.jingwai_zhengjiannum, "field 'mJingwaiZhengjiannum'", TextView.class);
        target.mJingwaiYouxiaoriqi = Utils.findRequiredViewAsType(source, R.id.jingwai_youxiaoriqi, "field 'mJingwaiYouxiaoriqi'", TextView.class);
        target.mJingwaiLianxi = Utils.findRequiredViewAsType(source, R.id.jingwai_lianxi, "field 'mJingwaiLianxi'", TextView.class);
        target.mJingwaiLaihua = Utils.findRequiredViewAsType(source, R.id.jingwai_laihua, "field 'mJingwaiLaihua'", TextView.class);
        target.mJingwaiDida = Utils.findRequiredViewAsType(source, R.id.jingwai_dida, "field 'mJingwaiDida'", TextView.class);
        target.mJingwaiLikai = Utils.findRequiredViewAsType(source, R.id.jingwai_likai, "field 'mJingwaiLikai'", TextView.class);
        target.mJingwaiZhongname = Utils.findRequiredViewAsType(source, R.id.jingwai_zhongname, "field 'mJingwaiZhongname'", TextView.class);
        target.mJingwaiZongjiao = Utils.findRequiredViewAsType(source, R.id.jingwai_zongjiao, "field 'mJingwaiZongjiao'", TextView.class);
        target.mJingwaiZhiyetype = Utils.findRequiredViewAsType(source, R.id.jingwai_zhiyetype, "field 'mJingwaiZhiyetype'", TextView.class);
        target.mJingwaiFuwu = Utils.findRequiredViewAsType(source, R.id.jingwai_fuwu, "field 'mJingwaiFuwu'", TextView.class);
        target.jingwaiGuanzhu = Utils.findRequiredViewAsType(source, R.id.jingwai_guanzhu, "field 'jingwaiGuanzhu'", TextView.class);
    }

    @Override
    public void unbind() {
        PplHousingRecordDetailJingwaiActivity target = this.target;
        // A second unbind throws, because the first call cleared target; clearing it before the
        // fields marks this binding as spent.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to its views, so they are not kept
        // alive after unbinding.
        target.mJingwaiName = null;
        target.mJingwaiFristname = null;
        target.mJingwaiXingbie = null;
        target.mJingwaiShengri = null;
        target.mJingwaiGuoji = null;
        target.mjingwaiZhengjianType = null;
        target.mJingwaiZhengjiannum = null;
        target.mJingwaiYouxiaoriqi = null;
        target.mJingwaiLianxi = null;
        target.mJingwaiLaihua = null;
        target.mJingwaiDida = null;
        target.mJingwaiLikai = null;
        target.mJingwaiZhongname = null;
        target.mJingwaiZongjiao = null;
        target.mJingwaiZhiyetype = null;
        target.mJingwaiFuwu = null;
        target.jingwaiGuanzhu = null;
    }
}
