/*
 * Binds the nineteen view fields of a TSJibenFragment to the views of its layout by id, and clears
 * them again. The constructor looks up each one in source, so every id here must exist in the
 * inflated layout with the stated class. unbind() sets the same fields to null and refuses a
 * second call. No click listeners are attached, so there is nothing else to detach.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class TSJibenFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null here means the bindings are already gone.
   */
  private TSJibenFragment target;

  public TSJibenFragment_ViewBinding(TSJibenFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field in its message, if the id is
    // missing from source or the view has a different class. Nothing is bound lazily, so one bad
    // id fails the whole construction.
    target.teshuImg = Utils.findRequiredViewAsType(source, R.id.teshu_img, "field 'teshuImg'", ImageView.class);
    target.hujiRel = Utils.findRequiredViewAsType(source, R.id.huji_Rel, "field 'hujiRel'", RelativeLayout.class);
    target.jbenName = Utils.findRequiredViewAsType(source, R.id.jben_name, "field 'jbenName'", TextView.class);
    target.jbenXingbie = Utils.findRequiredViewAsType(source, R.id.jben_xingbie, "field 'jbenXingbie'", TextView.class);
    target.teshuShenfenzheng = Utils.findRequiredViewAsType(source, R.id.teshu_shenfenzheng, "field 'teshuShenfenzheng'", TextView.class);
    target.teshuDizhi = Utils.findRequiredViewAsType(source, R.id.teshu_dizhi, "field 'teshuDizhi'", TextView.class);
    target.teshuLianxi = Utils.findRequiredViewAsType(source, R.id.teshu_lianxi, "field 'teshuLianxi'", TextView.class);
    target.teshuZuim = Utils.findRequiredViewAsType(source, R.id.teshu_zuim, "field 'teshuZuim'", TextView.class);
    target.teshuJuzhdzh = Utils.findRequiredViewAsType(source, R.id.teshu_juzhdzh, "field 'teshuJuzhdzh'", TextView.class);
    target.jibenLay = Utils.findRequiredViewAsType(source, R.id.jiben_lay, "field 'jibenLay'", LinearLayout.class);
    target.teshuJiaozhlx = Utils.findRequiredViewAsType(source, R.id.teshu_jiaozhlx, "field 'teshuJiaozhlx'", TextView.class);
    target.teshuJiaozhqx = Utils.findRequiredViewAsType(source, R.id.teshu_jiaozhqx, "field 'teshuJiaozhqx'", TextView.class);
    target.teshuJiaozhqzhrq = Utils.findRequiredViewAsType(source, R.id.teshu_jiaozhqzhrq, "field 'teshuJiaozhqzhrq'", TextView.class);
    target.teshuJiaozhjzhrq = Utils.findRequiredViewAsType(source, R.id.teshu_jiaozhjzhrq, "field 'teshuJiaozhjzhrq'", TextView.class);
    // teshuZhiXQK, teshuSifszhxm and teshuSifszhlxfsh are bound even though the fragment only
    // hides them after loading. Removing them from the layout would still make this lookup throw.
    target.teshuZhiXQK = Utils.findRequiredViewAsType(source, R.id.teshu_zhiXQK, "field 'teshuZhiXQK'", TextView.class);
    target.teshuSifsmch = Utils.findRequiredViewAsType(source, R.id.teshu_sifsmch, "field 'teshuSifsmch'", TextView.class);
    target.teshuSifszhxm = Utils.findRequiredViewAsType(source, R.id.teshu_sifszhxm, "field 'teshuSifszhxm'", TextView.class);
    target.teshuSifszhlxfsh = Utils.findRequiredViewAsType(source, R.id.teshu_sifszhlxfsh, "field 'teshuSifszhlxfsh'", TextView.class);
    target.teshuBeizhu = Utils.findRequiredViewAsType(source, R.id.teshu_beizhu, "field 'teshuBeizhu'", TextView.class);
  }

  @Override
  public void unbind() {
    TSJibenFragment target = this.target;
    // Guards against a double unbind, because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the order they were bound. Afterwards the fragment's success callback
    // sees jbenName as null and skips updating the views.
    target.teshuImg = null;
    target.hujiRel = null;
    target.jbenName = null;
    target.jbenXingbie = null;
    target.teshuShenfenzheng = null;
    target.teshuDizhi = null;
    target.teshuLianxi = null;
    target.teshuZuim = null;
    target.teshuJuzhdzh = null;
    target.jibenLay = null;
    target.teshuJiaozhlx = null;
    target.teshuJiaozhqx = null;
    target.teshuJiaozhqzhrq = null;
    target.teshuJiaozhjzhrq = null;
    target.teshuZhiXQK = null;
    target.teshuSifsmch = null;
    target.teshuSifszhxm = null;
    target.teshuSifszhlxfsh = null;
    target.teshuBeizhu = null;
  }
}
