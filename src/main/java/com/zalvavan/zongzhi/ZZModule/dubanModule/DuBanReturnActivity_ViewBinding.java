/*
 * Binds the supervision detail screen's four header text views, reply list, reply container and
 * reply box into DuBanReturnActivity's fields, looked up by id under a root view. It also routes
 * taps on the send button to onViewClicked. The send button is not kept in a field of the
 * activity, only here, so that unbind can remove its listener. unbind clears everything once.
 */
package com.zalvavan.zongzhi.ZZModule.dubanModule;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class DuBanReturnActivity_ViewBinding implements Unbinder {
  private DuBanReturnActivity target;

  private View btnDubanReplyView;

  /**
   * This uses the decor view as the root, so it must come after setContentView or the required
   * lookups throw.
   */
  public DuBanReturnActivity_ViewBinding(DuBanReturnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DuBanReturnActivity_ViewBinding(final DuBanReturnActivity target, View source) {
    this.target = target;

    View view;
    target.mTvDept = Utils.findRequiredViewAsType(source, R.id.tv_duban_dept, "field 'mTvDept'", TextView.class);
    target.mTvPerson = Utils.findRequiredViewAsType(source, R.id.tv_duban_person, "field 'mTvPerson'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_duban_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_duban_content, "field 'mTvContent'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_duban_reply, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlReply = Utils.findRequiredViewAsType(source, R.id.ll_duban_reply, "field 'mLlReply'", LinearLayout.class);
    target.mEtReply = Utils.findRequiredViewAsType(source, R.id.et_duban_reply, "field 'mEtReply'", EditText.class);
    // The button has no field in the activity; the description text names only the method, for the
    // error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_duban_reply, "method 'onViewClicked'");
    btnDubanReplyView = view;
    // A debounced listener drops a tap that arrives too soon after one it has just handled, which
    // keeps a quick double tap from sending the reply twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared right after this check, so any repeat unbind throws here.
    DuBanReturnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDept = null;
    target.mTvPerson = null;
    target.mTvTime = null;
    target.mTvContent = null;
    target.mRecyclerView = null;
    target.mLlReply = null;
    target.mEtReply = null;

    // The anonymous listener holds target, so it is detached to keep the button from holding on to
    // the activity.
    btnDubanReplyView.setOnClickListener(null);
    btnDubanReplyView = null;
  }
}
