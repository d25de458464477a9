package com.zalvavan.zongzhi.packageModule.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

/**
 * Looks up the views of ZhaoHuiMiMaActivity, routes four of them to onViewClicked, and releases
 * everything in unbind.
 */
public class ZhaoHuiMiMaActivity_ViewBinding implements Unbinder {
  private ZhaoHuiMiMaActivity target;

  private View fanhuiView;
  private View chanchuView;
  private View yanzhengmaView;
  private View refreshView;

  public ZhaoHuiMiMaActivity_ViewBinding(ZhaoHuiMiMaActivity target) {
    // Searches from the decor view, so ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  public ZhaoHuiMiMaActivity_ViewBinding(final ZhaoHuiMiMaActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws. The description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_fanhui, "field 'mImgFanhui' and method 'onViewClicked'");
    target.mImgFanhui = Utils.castView(view, R.id.img_fanhui, "field 'mImgFanhui'", ImageView.class);
    fanhuiView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap gives one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTxt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'mTvTxt'", TextView.class);
    target.mEdtTel = Utils.findRequiredViewAsType(source, R.id.edt_tel, "field 'mEdtTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_chanchu, "field 'mImgChanchu' and method 'onViewClicked'");
    target.mImgChanchu = Utils.castView(view, R.id.img_chanchu, "field 'mImgChanchu'", ImageView.class);
    chanchuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_yanzhengma, "field 'mBtYanzhengma' and method 'onViewClicked'");
    target.mBtYanzhengma = Utils.castView(view, R.id.bt_yanzhengma, "field 'mBtYanzhengma'", Button.class);
    yanzhengmaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtYanzhm = Utils.findRequiredViewAsType(source, R.id.edt_yanzhm, "field 'mEdtYanzhm'", EditText.class);
    target.mImgYanzhenma = Utils.findRequiredViewAsType(source, R.id.img_yanzhenma, "field 'mImgYanzhenma'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_refresh, "field 'mImgRefresh' and method 'onViewClicked'");
    target.mImgRefresh = Utils.castView(view, R.id.img_refresh, "field 'mImgRefresh'", ImageView.class);
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZhaoHuiMiMaActivity target = this.target;
    // Calling unbind a second time throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgFanhui = null;
    target.mTvTxt = null;
    target.mEdtTel = null;
    target.mImgChanchu = null;
    target.mBtYanzhengma = null;
    target.mEdtYanzhm = null;
    target.mImgYanzhenma = null;
    target.mImgRefresh = null;

    // Listeners are removed so the views no longer hold the activity.
    fanhuiView.setOnClickListener(null);
    fanhuiView = null;
    chanchuView.setOnClickListener(null);
    chanchuView = null;
    yanzhengmaView.setOnClickListener(null);
    yanzhengmaView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
