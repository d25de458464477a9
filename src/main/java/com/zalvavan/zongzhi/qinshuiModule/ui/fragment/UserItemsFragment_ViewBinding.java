/*
 * Connects each of the twenty menu views in a UserItemsFragment layout to the fragment's click
 * handler, and later detaches them. The constructor finds every id in the source view, keeps the
 * view in its own field, and gives it a debounced listener whose doClick calls one no-argument
 * method of the fragment. No fragment fields are assigned, because the handlers need only the
 * click and not the view. unbind must follow the constructor and may run only once; it drops the
 * target and removes every listener.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

/**
 * A null target means unbind has already run.
 */
public class UserItemsFragment_ViewBinding implements Unbinder {
  private UserItemsFragment target;

  /**
   * There is one field per view with a listener, kept only so unbind can reach it and remove the
   * listener; none of them is handed to the fragment.
   */
  private View mineAttendanceView;

  private View minePropagandaRecordView;

  private View testCallView;

  private View mineGridPioneerView;

  private View mineMassCertificationView;

  private View mineCollectionView;

  private View mineTrainingView;

  private View mineGridView;

  private View mineLocationPunchView;

  private View mineFeedbackView;

  private View mineSettingView;

  private View minePunchView;

  private View mineWorkBookView;

  private View mineReportView;

  private View mineProcessingView;

  private View mineHandledView;

  private View minePlpHousingView;

  private View mineAppealView;

  private View mineResultCheckView;

  private View mineSpecialPopulationView;

  /**
   * target is final so each anonymous listener can capture it, which means the listeners keep the
   * fragment reachable until unbind removes them.
   */
  public UserItemsFragment_ViewBinding(final UserItemsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the quoted method, if the id is
    // absent, so every id bound here must exist in the fragment_user_items layout the fragment
    // binds.
    view = Utils.findRequiredView(source, R.id.mine_attendance, "method 'onAttendance'");
    mineAttendanceView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread pass, and this holds for every entry whether or not the fragment method adds its
    // own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttendance();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_propagandarecord, "method 'onPropagandaRecord'");
    minePropagandaRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPropagandaRecord();
      }
    });
    // test_call's handler is onCall, which opens MyShiXiangActivity behind an isFastClick check.
    view = Utils.findRequiredView(source, R.id.test_call, "method 'onCall'");
    testCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_grid_pioneer, "method 'onGridPioneer'");
    mineGridPioneerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGridPioneer();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_mass_certification, "method 'onMassCertification'");
    mineMassCertificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMassCertification();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_collection, "method 'onCollection'");
    mineCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollection();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_training, "method 'onTraining'");
    mineTrainingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTraining();
      }
    });
    // mine_grid is bound to onReseau; because the id and the method name differ, search by id when
    // tracing a click.
    view = Utils.findRequiredView(source, R.id.mine_grid, "method 'onReseau'");
    mineGridView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReseau();
      }
    });
    // onLocationPunch passes the fragment itself to LocationPunchHistoryActivity.startActivity.
    view = Utils.findRequiredView(source, R.id.mine_locationpunch, "method 'onLocationPunch'");
    mineLocationPunchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationPunch();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_feedback, "method 'onFeedback'");
    mineFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting, "method 'onSetting'");
    mineSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_punch, "method 'onPunch'");
    minePunchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPunch();
      }
    });
    // This binding and every one after it calls a handler guarded by NoFastClickUtils.isFastClick;
    // before this point only onCall has that guard.
    view = Utils.findRequiredView(source, R.id.mine_work_book, "method 'onWorkBook'");
    mineWorkBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWorkBook();
      }
    });
    // mine_report, mine_processing and mine_handled all open SBLBActivity, and the fragment tells
    // them apart only by the "name" bundle value.
    view = Utils.findRequiredView(source, R.id.mine_report, "method 'onReportClick'");
    mineReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_processing, "method 'onProcessingClick'");
    mineProcessingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProcessingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_handled, "method 'onHandledClick'");
    mineHandledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHandledClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_plphousing, "method 'onPopulationHousingClick'");
    minePlpHousingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPopulationHousingClick();
      }
    });
    // mine_appeal maps to the method mssq and mine_result_check maps to jgxc, with both names used
    // as they stand.
    view = Utils.findRequiredView(source, R.id.mine_appeal, "method 'mssq'");
    mineAppealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mssq();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_result_check, "method 'jgxc'");
    mineResultCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jgxc();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_special_population, "method 'onViewClicked'");
    mineSpecialPopulationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Nothing on the fragment is nulled here, because the constructor set no fragment fields.
   */
  @Override
  public void unbind() {
    // A second call throws here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed and its view reference dropped as a pair, so after unbind no menu
    // view can call back into the fragment.
    mineAttendanceView.setOnClickListener(null);
    mineAttendanceView = null;
    minePropagandaRecordView.setOnClickListener(null);
    minePropagandaRecordView = null;
    testCallView.setOnClickListener(null);
    testCallView = null;
    mineGridPioneerView.setOnClickListener(null);
    mineGridPioneerView = null;
    mineMassCertificationView.setOnClickListener(null);
    mineMassCertificationView = null;
    mineCollectionView.setOnClickListener(null);
    mineCollectionView = null;
    mineTrainingView.setOnClickListener(null);
    mineTrainingView = null;
    mineGridView.setOnClickListener(null);
    mineGridView = null;
    mineLocationPunchView.setOnClickListener(null);
    mineLocationPunchView = null;
    mineFeedbackView.setOnClickListener(null);
    mineFeedbackView = null;
    mineSettingView.setOnClickListener(null);
    mineSettingView = null;
    minePunchView.setOnClickListener(null);
    minePunchView = null;
    mineWorkBookView.setOnClickListener(null);
    mineWorkBookView = null;
    mineReportView.setOnClickListener(null);
    mineReportView = null;
    mineProcessingView.setOnClickListener(null);
    mineProcessingView = null;
    mineHandledView.setOnClickListener(null);
    mineHandledView = null;
    minePlpHousingView.setOnClickListener(null);
    minePlpHousingView = null;
    mineAppealView.setOnClickListener(null);
    mineAppealView = null;
    mineResultCheckView.setOnClickListener(null);
    mineResultCheckView = null;
    // Any binding added to the constructor needs a matching pair here, or its listener stays
    // attached after unbind.
    mineSpecialPopulationView.setOnClickListener(null);
    mineSpecialPopulationView = null;
  }
}
