/*
 * Connects a JianKangFragment to the views of its inflated layout and later removes that link. The
 * constructor looks up each view by id, casts it to the field's type, and wires the four clickable
 * views to onViewClicked through debouncing listeners. The clickable views are also kept here so
 * unbind can detach their listeners after nulling the fragment's fields. unbind works once; a
 * second call throws.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class JianKangFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null target marks the bindings as released.
   */
  private JianKangFragment target;

  /**
   * These four view references are held only so unbind can remove their click listeners.
   */
  private View hujiRelView;
  private View jkJibingtypeView;
  private View delectView;
  private View baocunView;

  @UiThread
  public JianKangFragment_ViewBinding(final JianKangFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, which is looked up, cast into its field and then given a
    // listener.
    View view;
    // A required lookup throws, naming the field, when the id is missing from the layout or the
    // view has another type.
    target.hujiImg = Utils.findRequiredViewAsType(source, R.id.huji_img, "field 'hujiImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.huji_Rel, "field 'hujiRel' and method 'onViewClicked'");
    target.hujiRel = Utils.castView(view, R.id.huji_Rel, "field 'hujiRel'", RelativeLayout.class);
    hujiRelView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jkXuexing = Utils.findRequiredViewAsType(source, R.id.jk_xuexing, "field 'jkXuexing'", EditText.class);
    view = Utils.findRequiredView(source, R.id.jk_jibingtype, "field 'jkJibingtype' and method 'onViewClicked'");
    target.jkJibingtype = Utils.castView(view, R.id.jk_jibingtype, "field 'jkJibingtype'", TextView.class);
    jkJibingtypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jkShengao = Utils.findRequiredViewAsType(source, R.id.jk_shengao, "field 'jkShengao'", EditText.class);
    target.jkTizhong = Utils.findRequiredViewAsType(source, R.id.jk_tizhong, "field 'jkTizhong'", EditText.class);
    target.jkYaowu = Utils.findRequiredViewAsType(source, R.id.jk_yaowu, "field 'jkYaowu'", EditText.class);
    target.jkTijiancishu = Utils.findRequiredViewAsType(source, R.id.jk_tijiancishu, "field 'jkTijiancishu'", EditText.class);
    target.jkNianzhichu = Utils.findRequiredViewAsType(source, R.id.jk_nianzhichu, "field 'jkNianzhichu'", EditText.class);
    target.dyJiangchengqingkuang = Utils.findRequiredViewAsType(source, R.id.dy_jiangchengqingkuang, "field 'dyJiangchengqingkuang'", EditText.class);
    target.hujiLay = Utils.findRequiredViewAsType(source, R.id.huji_lay, "field 'hujiLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.delect, "field 'delect' and method 'onViewClicked'");
    target.delect = Utils.castView(view, R.id.delect, "field 'delect'", TextView.class);
    delectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baocun, "field 'baocun' and method 'onViewClicked'");
    target.baocun = Utils.castView(view, R.id.baocun, "field 'baocun'", TextView.class);
    baocunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fragmentHuji = Utils.findRequiredViewAsType(source, R.id.fragment_huji, "field 'fragmentHuji'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JianKangFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind hits the check above.
    this.target = null;

    target.hujiImg = null;
    target.hujiRel = null;
    target.jkXuexing = null;
    target.jkJibingtype = null;
    target.jkShengao = null;
    target.jkTizhong = null;
    target.jkYaowu = null;
    target.jkTijiancishu = null;
    target.jkNianzhichu = null;
    target.dyJiangchengqingkuang = null;
    target.hujiLay = null;
    target.delect = null;
    target.baocun = null;
    target.fragmentHuji = null;

    // Detaching the listeners stops the views from referencing the fragment after unbinding.
    hujiRelView.setOnClickListener(null);
    hujiRelView = null;
    jkJibingtypeView.setOnClickListener(null);
    jkJibingtypeView = null;
    delectView.setOnClickListener(null);
    delectView = null;
    baocunView.setOnClickListener(null);
    baocunView = null;
  }
}
