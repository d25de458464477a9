/*
 * Wires DuBanXiangQingActivity's fields to views found under a root view, by default the window's
 * decor view. Taps on R.id.tv_woyaoduban are routed to onViewClicked through a
 * DebouncingOnClickListener. unbind nulls every bound field and detaches that click listener, and
 * it may run only once.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.shijianduban;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class DuBanXiangQingActivity_ViewBinding implements Unbinder {
  private DuBanXiangQingActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View woyaodubanView;

  @UiThread
  public DuBanXiangQingActivity_ViewBinding(DuBanXiangQingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DuBanXiangQingActivity_ViewBinding(final DuBanXiangQingActivity target, View source) {
    this.target = target;

    target.linDbly = Utils.findRequiredViewAsType(source, R.id.lin_dbly, "field 'linDbly'", LinearLayout.class);
    View view;
    // The message names both the field and the method, since this one view serves both. The lookup
    // fails if the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_woyaoduban, "field 'tvWoyaoduban' and method 'onViewClicked'");
    // castView fails if the view found is not a TextView.
    target.tvWoyaoduban = Utils.castView(view, R.id.tv_woyaoduban, "field 'tvWoyaoduban'", TextView.class);
    woyaodubanView = view;
    // DebouncingOnClickListener ignores further taps until it re-enables itself, so a quick double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each remaining lookup throws if its id is missing or its view has another type, so the
    // layout must contain all of them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mImgNodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'mImgNodata'", RelativeLayout.class);
    target.tvChuangjianshijian = Utils.findRequiredViewAsType(source, R.id.tv_chuangjianshijian, "field 'tvChuangjianshijian'", TextView.class);
    target.tvJinjichengdu = Utils.findRequiredViewAsType(source, R.id.tv_jinjichengdu, "field 'tvJinjichengdu'", TextView.class);
    target.tvShijianmiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_shijianmiaoshu, "field 'tvShijianmiaoshu'", TextView.class);
    target.tvLianxiren = Utils.findRequiredViewAsType(source, R.id.tv_lianxiren, "field 'tvLianxiren'", TextView.class);
    target.tvLianxidianhua = Utils.findRequiredViewAsType(source, R.id.tv_lianxidianhua, "field 'tvLianxidianhua'", TextView.class);
    target.tvWeizhimiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_weizhimiaoshu, "field 'tvWeizhimiaoshu'", TextView.class);
    target.tvShijianleixing = Utils.findRequiredViewAsType(source, R.id.tv_shijianleixing, "field 'tvShijianleixing'", TextView.class);
  }

  @Override
  public void unbind() {
    DuBanXiangQingActivity target = this.target;
    // Guards against a second unbind; after the first one, target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linDbly = null;
    target.tvWoyaoduban = null;
    target.recyclerView = null;
    target.mImgNodata = null;
    target.tvChuangjianshijian = null;
    target.tvJinjichengdu = null;
    target.tvShijianmiaoshu = null;
    target.tvLianxiren = null;
    target.tvLianxidianhua = null;
    target.tvWeizhimiaoshu = null;
    target.tvShijianleixing = null;

    // Detaching the listener drops the reference to the activity that it holds through the
    // captured final target.
    woyaodubanView.setOnClickListener(null);
    woyaodubanView = null;
  }
}
