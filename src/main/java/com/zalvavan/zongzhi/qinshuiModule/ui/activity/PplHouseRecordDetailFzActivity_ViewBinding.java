/*
 * Links the twelve TextView fields of PplHouseRecordDetailFzActivity to their views by id and
 * releases them again. The one-argument constructor searches the activity window's decor view, and
 * the two-argument one searches any given root. Each lookup is required and typed, so a missing id
 * or a view of the wrong class fails while binding. unbind clears the target and every field, and
 * it can be called only once.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class PplHouseRecordDetailFzActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; setting it to null marks the bindings as cleared.
   */
  private PplHouseRecordDetailFzActivity target;

  public PplHouseRecordDetailFzActivity_ViewBinding(PplHouseRecordDetailFzActivity target) {
    // Using the decor view lets the lookups find views anywhere in the activity's content, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PplHouseRecordDetailFzActivity_ViewBinding(PplHouseRecordDetailFzActivity target,
      View source) {
    this.target = target;

    // The string argument names the field in the error raised when the view is missing or is not a
    // TextView.
    target.jbenShenfenzheng = Utils.findRequiredViewAsType(source, R.id.jben_shenfenzheng, "field 'jbenShenfenzheng'", TextView.class);
    target.jbenName = Utils.findRequiredViewAsType(source, R.id.jben_name, "field 'jbenName'", TextView.class);
    target.xuantianCengname = Utils.findRequiredViewAsType(source, R.id.xuantian_cengname, "field 'xuantianCengname'", TextView.class);
    target.jibenXingbie = Utils.findRequiredViewAsType(source, R.id.jiben_xingbie, "field 'jibenXingbie'", TextView.class);
    target.jibenShengri = Utils.findRequiredViewAsType(source, R.id.jiben_shengri, "field 'jibenShengri'", TextView.class);
    target.jbenPhone = Utils.findRequiredViewAsType(source, R.id.jben_phone, "field 'jbenPhone'", TextView.class);
    target.jbenHuji = Utils.findRequiredViewAsType(source, R.id.jben_huji, "field 'jbenHuji'", TextView.class);
    target.xuantianMinzhu = Utils.findRequiredViewAsType(source, R.id.xuantian_minzhu, "field 'xuantianMinzhu'", TextView.class);
    target.xuantianHukouxingzhi = Utils.findRequiredViewAsType(source, R.id.xuantian_hukouxingzhi, "field 'xuantianHukouxingzhi'", TextView.class);
    target.xuantianZhengzhi = Utils.findRequiredViewAsType(source, R.id.xuantian_zhengzhi, "field 'xuantianZhengzhi'", TextView.class);
    target.xuantianXueli = Utils.findRequiredViewAsType(source, R.id.xuantian_xueli, "field 'xuantianXueli'", TextView.class);
    target.xuantianFuwuchusuo = Utils.findRequiredViewAsType(source, R.id.xuantian_fuwuchusuo, "field 'xuantianFuwuchusuo'", TextView.class);
  }

  @Override
  public void unbind() {
    PplHouseRecordDetailFzActivity target = this.target;
    // A second unbind throws rather than quietly doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to these views once binding ends.
    target.jbenShenfenzheng = null;
    target.jbenName = null;
    target.xuantianCengname = null;
    target.jibenXingbie = null;
    target.jibenShengri = null;
    target.jbenPhone = null;
    target.jbenHuji = null;
    target.xuantianMinzhu = null;
    target.xuantianHukouxingzhi = null;
    target.xuantianZhengzhi = null;
    target.xuantianXueli = null;
    target.xuantianFuwuchusuo = null;
  }
}
