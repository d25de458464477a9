/*
 * Connects a CaseDetailsActivity to its inflated layout. The constructor looks up each view by
 * resource ID, casts it to the type of the matching activity field and stores it there. It also
 * attaches a debounced click listener to seventeen views, each of which forwards the tap to one of
 * the activity's handler methods. Each view given a listener is also kept in a field of this
 * binder, because three of them have no activity field and unbind needs all seventeen to detach
 * their listeners. unbind must run once; afterwards the activity's view fields are null, and a
 * second call throws.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.main.util.CircleImageView;

public class CaseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, which is also how a repeated unbind call
   * is detected.
   */
  private CaseDetailsActivity target;

  /**
   * Every view that gets a click listener from the constructor is kept in one of these fields so
   * unbind can remove that listener. The call, location and progress views are reachable only
   * through their fields here.
   */
  private View alterClickedView;
  private View casePictureClickedView;
  private View handlePictureClickedView;
  private View conflictDetailsClickedView;
  private View collectClickedView;
  private View handleClickedView;
  private View superviseClickedView;
  private View eventCheckClickedView;
  private View shenSuCheckClickedView;
  private View withdrawCheckClickedView;
  private View videoBtnClickedView;
  private View yinBtnClickedView;
  private View videoBtn2ClickedView;
  private View yinBtn2ClickedView;
  private View callClickedView;
  private View locationClickedView;
  private View progressClickedView;

  /**
   * Searches the window's decor view, so this must run after the activity has set its content
   * view. Before that the required lookups find nothing and throw.
   */
  public CaseDetailsActivity_ViewBinding(CaseDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if an ID is absent from source or its view is not of the expected
   * class, the library call throws with the description string passed in, leaving the activity
   * only partly bound.
   */
  public CaseDetailsActivity_ViewBinding(final CaseDetailsActivity target, View source) {
    this.target = target;

    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_casedetails_scrollview, "field 'mScrollView'", ScrollView.class);
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.iv_casedetails_avatar, "field 'avatarView'", CircleImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.tv_casedetails_name, "field 'nameView'", TextView.class);
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.tv_casedetails_phone, "field 'phoneView'", TextView.class);
    target.categoryView = Utils.findRequiredViewAsType(source, R.id.tv_casedetails_category, "field 'categoryView'", TextView.class);
    target.subcategoryView = Utils.findRequiredViewAsType(source, R.id.tv_casedetails_subcategory, "field 'subcategoryView'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast.
    // The untyped reference can then go to the binder field for unbind while the typed one goes to
    // the activity.
    View alterView = Utils.findRequiredView(source, R.id.iv_casedetails_alter, "field 'alterView' and method 'onViewClicked'");
    target.alterView = Utils.castView(alterView, R.id.iv_casedetails_alter, "field 'alterView'", ImageView.class);
    alterClickedView = alterView;
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap normally reaches
    // onViewClicked once. The anonymous class captures the final target, which is why unbind must
    // clear this listener.
    alterView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view along, so one onViewClicked(View) serves most of the clickable
        // views in this constructor and can tell them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.locationView = Utils.findRequiredViewAsType(source, R.id.tv_casedetails_location, "field 'locationView'", TextView.class);
    // opinionLayout is a ConstraintLayout Group rather than a container: changing its visibility
    // shows or hides every view it references at once.
    target.opinionLayout = Utils.findRequiredViewAsType(source, R.id.group_casedetails_opinion, "field 'opinionLayout'", Group.class);
    target.descriptionTimeView = Utils.findRequiredViewAsType(source, R.id.tv_casedetails_destime, "field 'descriptionTimeView'", TextView.class);
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.tv_casedetails_description, "field 'descriptionView'", TextView.class);
    target.opinionTitleView = Utils.findRequiredViewAsType(source, R.id.tv_casedetails_opiniontitle, "field 'opinionTitleView'", TextView.class);
    target.opinionTimeView = Utils.findRequiredViewAsType(source, R.id.tv_casedetails_opiniontime, "field 'opinionTimeView'", TextView.class);
    target.opinionView = Utils.findRequiredViewAsType(source, R.id.tv_casedetails_opinion, "field 'opinionView'", TextView.class);
    target.casePictureLayout = Utils.findRequiredViewAsType(source, R.id.fl_casedetails_casepic, "field 'casePictureLayout'", FrameLayout.class);
    View casePictureView = Utils.findRequiredView(source, R.id.iv_casedetails_casepic, "field 'casePictureView' and method 'onViewClicked'");
    target.casePictureView = Utils.castView(casePictureView, R.id.iv_casedetails_casepic, "field 'casePictureView'", ImageView.class);
    casePictureClickedView = casePictureView;
    casePictureView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.casePictureNumView = Utils.findRequiredViewAsType(source, R.id.tv_casedetails_casepicnum, "field 'casePictureNumView'", TextView.class);
    // Like the opinion group, this Group and handlePictureGroup below let the activity toggle
    // several picture-related views with one visibility change.
    target.casePictureGroup = Utils.findRequiredViewAsType(source, R.id.group_casedetails_casepic, "field 'casePictureGroup'", Group.class);
    target.handlePicLayout = Utils.findRequiredViewAsType(source, R.id.fl_casedetails_handlepic, "field 'handlePicLayout'", FrameLayout.class);
    View handlePictureView = Utils.findRequiredView(source, R.id.iv_casedetails_handlepic, "field 'handlePictureView' and method 'onViewClicked'");
    target.handlePictureView = Utils.castView(handlePictureView, R.id.iv_casedetails_handlepic, "field 'handlePictureView'", ImageView.class);
    handlePictureClickedView = handlePictureView;
    handlePictureView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.handlePictureNumView = Utils.findRequiredViewAsType(source, R.id.tv_casedetails_handlepicnum, "field 'handlePictureNumView'", TextView.class);
    target.handlePictureGroup = Utils.findRequiredViewAsType(source, R.id.group_casedetails_handlepic, "field 'handlePictureGroup'", Group.class);
    View conflictDetailsLayout = Utils.findRequiredView(source, R.id.rl_casedetails_conflictdetails, "field 'conflictDetailsLayout' and method 'onViewClicked'");
    target.conflictDetailsLayout = Utils.castView(conflictDetailsLayout, R.id.rl_casedetails_conflictdetails, "field 'conflictDetailsLayout'", RelativeLayout.class);
    conflictDetailsClickedView = conflictDetailsLayout;
    conflictDetailsLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any view class is accepted for this ID.
    target.conflictDetailsBottomLineView = Utils.findRequiredView(source, R.id.rl_casedetails_line4, "field 'conflictDetailsBottomLineView'");
    target.progressArrowView = Utils.findRequiredViewAsType(source, R.id.iv_casedetails_progressarrow, "field 'progressArrowView'", ImageView.class);
    // Only the view is bound here; this class attaches no adapter or layout manager to the
    // progress list.
    target.progressRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_casedetails_progress, "field 'progressRecyclerView'", RecyclerView.class);
    View collectButton = Utils.findRequiredView(source, R.id.btn_casedetails_collect, "field 'collectButton' and method 'onViewClickedCollege'");
    target.collectButton = Utils.castView(collectButton, R.id.btn_casedetails_collect, "field 'collectButton'", Button.class);
    collectClickedView = collectButton;
    // The collect button routes to a different handler than most views in this constructor.
    collectButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClickedCollege takes no argument, so the tapped view is not passed on.
        target.onViewClickedCollege();
      }
    });
    View handleButton = Utils.findRequiredView(source, R.id.btn_casedetails_handle, "field 'handleButton' and method 'onViewClicked'");
    target.handleButton = Utils.castView(handleButton, R.id.btn_casedetails_handle, "field 'handleButton'", Button.class);
    handleClickedView = handleButton;
    handleButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View superviseButton = Utils.findRequiredView(source, R.id.btn_casedetails_supervise, "field 'superviseButton' and method 'onViewClicked'");
    target.superviseButton = Utils.castView(superviseButton, R.id.btn_casedetails_supervise, "field 'superviseButton'", Button.class);
    superviseClickedView = superviseButton;
    superviseButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked overload rather than onViewClicked(View), so the
        // supervise tap reaches the activity without the clicked view.
        target.onViewClicked();
      }
    });
    View btnEventCheck = Utils.findRequiredView(source, R.id.btn_event_check, "field 'btnEventCheck' and method 'onEventCheck'");
    target.btnEventCheck = Utils.castView(btnEventCheck, R.id.btn_event_check, "field 'btnEventCheck'", Button.class);
    eventCheckClickedView = btnEventCheck;
    btnEventCheck.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The event check button has its own handler, onEventCheck, which also receives no view.
        target.onEventCheck();
      }
    });
    // The shensu and withdraw buttons share onViewClicked(View) with the other buttons, so the
    // handler receives the button itself to distinguish them.
    View btnShenSuCheck = Utils.findRequiredView(source, R.id.btn_shensu_check, "field 'btnShenSuCheck' and method 'onViewClicked'");
    target.btnShenSuCheck = Utils.castView(btnShenSuCheck, R.id.btn_shensu_check, "field 'btnShenSuCheck'", Button.class);
    shenSuCheckClickedView = btnShenSuCheck;
    btnShenSuCheck.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View btnWithdrawCheck = Utils.findRequiredView(source, R.id.btn_withdraw_check, "field 'btnWithdrawCheck' and method 'onViewClicked'");
    target.btnWithdrawCheck = Utils.castView(btnWithdrawCheck, R.id.btn_withdraw_check, "field 'btnWithdrawCheck'", Button.class);
    withdrawCheckClickedView = btnWithdrawCheck;
    btnWithdrawCheck.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shijianleixingImg = Utils.findRequiredViewAsType(source, R.id.shijianleixing_img, "field 'shijianleixingImg'", ImageView.class);
    target.shijianleixingLin = Utils.findRequiredViewAsType(source, R.id.shijianleixingLin, "field 'shijianleixingLin'", LinearLayout.class);
    target.linearDubanDetail = Utils.findRequiredViewAsType(source, R.id.linear_duban_detail, "field 'linearDubanDetail'", ConstraintLayout.class);
    // Only the view is bound here; this class gives the second list no adapter or layout manager
    // either.
    target.dbRecyclerView = Utils.findRequiredViewAsType(source, R.id.db_recyclerView, "field 'dbRecyclerView'", RecyclerView.class);
    target.mXiangqingInfoVideo = Utils.findRequiredViewAsType(source, R.id.xiangqing_info_video, "field 'mXiangqingInfoVideo'", ImageView.class);
    // Two video and two audio buttons are wired the same way below, each passing itself to
    // onViewClicked(View). Their image, time and frame views are bound without listeners.
    View videoBtn = Utils.findRequiredView(source, R.id.xiangqing_info_videoBtn, "field 'mXiangqingInfoVideoBtn' and method 'onViewClicked'");
    target.mXiangqingInfoVideoBtn = Utils.castView(videoBtn, R.id.xiangqing_info_videoBtn, "field 'mXiangqingInfoVideoBtn'", ImageView.class);
    videoBtnClickedView = videoBtn;
    videoBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mXiangqingInfoTime = Utils.findRequiredViewAsType(source, R.id.xiangqing_info_time, "field 'mXiangqingInfoTime'", TextView.class);
    // mShipinLin and mYinpinLin, like their second pair further down, are FrameLayouts bound only
    // as fields, with no click handling.
    target.mShipinLin = Utils.findRequiredViewAsType(source, R.id.shipinLin, "field 'mShipinLin'", FrameLayout.class);
    View yinBtn = Utils.findRequiredView(source, R.id.xiangqing_info_yinBtn, "field 'mXiangqingInfoYinBtn' and method 'onViewClicked'");
    target.mXiangqingInfoYinBtn = Utils.castView(yinBtn, R.id.xiangqing_info_yinBtn, "field 'mXiangqingInfoYinBtn'", ImageView.class);
    yinBtnClickedView = yinBtn;
    yinBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mXiangqingInfoYintime = Utils.findRequiredViewAsType(source, R.id.xiangqing_info_yintime, "field 'mXiangqingInfoYintime'", TextView.class);
    target.mYinpinLin = Utils.findRequiredViewAsType(source, R.id.yinpinLin, "field 'mYinpinLin'", FrameLayout.class);
    target.mXiangqingInfoVideo2 = Utils.findRequiredViewAsType(source, R.id.xiangqing_info_video2, "field 'mXiangqingInfoVideo2'", ImageView.class);
    View videoBtn2 = Utils.findRequiredView(source, R.id.xiangqing_info_videoBtn2, "field 'mXiangqingInfoVideoBtn2' and method 'onViewClicked'");
    target.mXiangqingInfoVideoBtn2 = Utils.castView(videoBtn2, R.id.xiangqing_info_videoBtn2, "field 'mXiangqingInfoVideoBtn2'", ImageView.class);
    videoBtn2ClickedView = videoBtn2;
    videoBtn2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mXiangqingInfoTime2 = Utils.findRequiredViewAsType(source, R.id.xiangqing_info_time2, "field 'mXiangqingInfoTime2'", TextView.class);
    target.mShipinLin2 = Utils.findRequiredViewAsType(source, R.id.shipinLin2, "field 'mShipinLin2'", FrameLayout.class);
    View yinBtn2 = Utils.findRequiredView(source, R.id.xiangqing_info_yinBtn2, "field 'mXiangqingInfoYinBtn2' and method 'onViewClicked'");
    target.mXiangqingInfoYinBtn2 = Utils.castView(yinBtn2, R.id.xiangqing_info_yinBtn2, "field 'mXiangqingInfoYinBtn2'", ImageView.class);
    yinBtn2ClickedView = yinBtn2;
    yinBtn2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mXiangqingInfoYintime2 = Utils.findRequiredViewAsType(source, R.id.xiangqing_info_yintime2, "field 'mXiangqingInfoYintime2'", TextView.class);
    target.mYinpinLin2 = Utils.findRequiredViewAsType(source, R.id.yinpinLin2, "field 'mYinpinLin2'", FrameLayout.class);
    // These three views get a listener but no activity field, so the description string names only
    // the method. The local variable is reused for each lookup. The binder field assigned right
    // after each lookup is therefore the only reference unbind can use.
    View view = Utils.findRequiredView(source, R.id.iv_casedetails_call, "method 'onViewClicked'");
    callClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_casedetails_location, "method 'onViewClicked'");
    locationClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup; if this ID is missing, everything above is already bound and its listeners are
    // attached when the exception is thrown.
    view = Utils.findRequiredView(source, R.id.rl_casedetails_progress, "method 'onViewClicked'");
    progressClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor by releasing the activity, clearing its view fields and detaching
   * every listener this binder installed. It throws IllegalStateException if the binding was
   * already cleared.
   */
  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the rest of the method can
    // still reach the activity while any later unbind call sees null and throws.
    CaseDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references to the layout. Any later use of one
    // of these fields by the activity throws a NullPointerException instead of touching a detached
    // view.
    target.mScrollView = null;
    target.avatarView = null;
    target.nameView = null;
    target.phoneView = null;
    target.categoryView = null;
    target.subcategoryView = null;
    target.alterView = null;
    target.locationView = null;
    target.opinionLayout = null;
    target.descriptionTimeView = null;
    target.descriptionView = null;
    target.opinionTitleView = null;
    target.opinionTimeView = null;
    target.opinionView = null;
    target.casePictureLayout = null;
    target.casePictureView = null;
    target.casePictureNumView = null;
    target.casePictureGroup = null;
    target.handlePicLayout = null;
    target.handlePictureView = null;
    target.handlePictureNumView = null;
    target.handlePictureGroup = null;
    target.conflictDetailsLayout = null;
    target.conflictDetailsBottomLineView = null;
    target.progressArrowView = null;
    target.progressRecyclerView = null;
    target.collectButton = null;
    target.handleButton = null;
    target.superviseButton = null;
    target.btnEventCheck = null;
    target.btnShenSuCheck = null;
    target.btnWithdrawCheck = null;
    target.shijianleixingImg = null;
    target.shijianleixingLin = null;
    target.linearDubanDetail = null;
    target.dbRecyclerView = null;
    target.mXiangqingInfoVideo = null;
    target.mXiangqingInfoVideoBtn = null;
    target.mXiangqingInfoTime = null;
    target.mShipinLin = null;
    target.mXiangqingInfoYinBtn = null;
    target.mXiangqingInfoYintime = null;
    target.mYinpinLin = null;
    target.mXiangqingInfoVideo2 = null;
    target.mXiangqingInfoVideoBtn2 = null;
    target.mXiangqingInfoTime2 = null;
    target.mShipinLin2 = null;
    target.mXiangqingInfoYinBtn2 = null;
    target.mXiangqingInfoYintime2 = null;
    target.mYinpinLin2 = null;

    // Removing each listener breaks the path from the view back to the activity held by the
    // anonymous listener. Each binder field is then nulled so this object keeps no views. The
    // constructor sets all seventeen fields unconditionally, so none of these calls meets null on
    // the first unbind.
    alterClickedView.setOnClickListener(null);
    alterClickedView = null;
    casePictureClickedView.setOnClickListener(null);
    casePictureClickedView = null;
    handlePictureClickedView.setOnClickListener(null);
    handlePictureClickedView = null;
    conflictDetailsClickedView.setOnClickListener(null);
    conflictDetailsClickedView = null;
    collectClickedView.setOnClickListener(null);
    collectClickedView = null;
    handleClickedView.setOnClickListener(null);
    handleClickedView = null;
    superviseClickedView.setOnClickListener(null);
    superviseClickedView = null;
    eventCheckClickedView.setOnClickListener(null);
    eventCheckClickedView = null;
    shenSuCheckClickedView.setOnClickListener(null);
    shenSuCheckClickedView = null;
    withdrawCheckClickedView.setOnClickListener(null);
    withdrawCheckClickedView = null;
    videoBtnClickedView.setOnClickListener(null);
    videoBtnClickedView = null;
    yinBtnClickedView.setOnClickListener(null);
    yinBtnClickedView = null;
    videoBtn2ClickedView.setOnClickListener(null);
    videoBtn2ClickedView = null;
    yinBtn2ClickedView.setOnClickListener(null);
    yinBtn2ClickedView = null;
    // The call, location and progress views are cleared here even though the activity never held
    // them.
    callClickedView.setOnClickListener(null);
    callClickedView = null;
    locationClickedView.setOnClickListener(null);
    locationClickedView = null;
    progressClickedView.setOnClickListener(null);
    progressClickedView = null;
  }
}
