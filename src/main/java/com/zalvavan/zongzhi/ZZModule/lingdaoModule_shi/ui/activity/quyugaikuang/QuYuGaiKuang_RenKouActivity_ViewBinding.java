/*
 * Connects QuYuGaiKuang_RenKouActivity to its layout. The constructor looks up the toolbar, the
 * three RoundProgressBar rings and seven text views by id in the source view, which is the
 * window's decor view by default. Each lookup fails if the view is missing or has the wrong type.
 * unbind nulls every field and throws IllegalStateException on a second call.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.quyugaikuang;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.view.RoundProgressBar;

public class QuYuGaiKuang_RenKouActivity_ViewBinding implements Unbinder {
  private QuYuGaiKuang_RenKouActivity target;

  public QuYuGaiKuang_RenKouActivity_ViewBinding(QuYuGaiKuang_RenKouActivity target) {
    // The decor view holds the content inflated by setContentView, so this must run after the
    // activity has set its layout.
    this(target, target.getWindow().getDecorView());
  }

  public QuYuGaiKuang_RenKouActivity_ViewBinding(QuYuGaiKuang_RenKouActivity target, View source) {
    this.target = target;

    // This activity builds its own toolbar from the layout, and onCreate passes this field to
    // setSupportActionBar, so id_tool_bar must exist in ld_shi_quyugaikuang_renkou.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.id_tool_bar, "field 'toolbar'", Toolbar.class);
    target.yuan = Utils.findRequiredViewAsType(source, R.id.yuan, "field 'yuan'", RoundProgressBar.class);
    target.yuan2 = Utils.findRequiredViewAsType(source, R.id.yuan2, "field 'yuan2'", RoundProgressBar.class);
    target.yuan3 = Utils.findRequiredViewAsType(source, R.id.yuan3, "field 'yuan3'", RoundProgressBar.class);
    target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.txt3 = Utils.findRequiredViewAsType(source, R.id.txt3, "field 'txt3'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
  }

  @Override
  public void unbind() {
    QuYuGaiKuang_RenKouActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeated unbind fails at the check above instead of clearing
    // the fields again.
    this.target = null;

    target.toolbar = null;
    target.yuan = null;
    target.yuan2 = null;
    target.yuan3 = null;
    target.centerText = null;
    target.txt1 = null;
    target.tv1 = null;
    target.txt2 = null;
    target.tv2 = null;
    target.txt3 = null;
    target.tv3 = null;
  }
}
