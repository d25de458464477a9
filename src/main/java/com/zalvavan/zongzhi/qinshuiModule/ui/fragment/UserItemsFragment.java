/*
 * Shows a menu of entries, each of which opens another screen when tapped. onCreateView inflates
 * fragment_user_items and binds it, which gives every menu id a listener that calls the matching
 * @OnClick method; onDestroyView removes those listeners. Some handlers first call
 * NoFastClickUtils.isFastClick and do nothing when it returns true, while the others open their
 * screen on every click. Three menu ids open SBLBActivity and differ only in the "name" string put
 * in the bundle.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.TeShuMenuActivity;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.zalvavan.zongzhi.common.ui.fragment.CommonFragment;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.AttendanceActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.CollectTabActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.EventCheckListActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.FeedbackListActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.GridPioneerActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.LocationPunchHistoryActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.MineGridActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.MssqRecordListActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.PplHousingRecordActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.PropagandaRecordListActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.PunchClockHistoryActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.SBLBActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.TrainListActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.WorkBookListActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.louyuan.ApplyForCertificationActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.shixiang.MyShiXiangActivity;
import com.zalvavan.zongzhi.setting.ui.activity.SettingActivity;

public class UserItemsFragment extends CommonFragment {

    /**
     * Set in onCreateView and used in onDestroyView; unbinding again without a fresh onCreateView
     * throws IllegalStateException.
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_items, container, false);
        // Binding has to follow inflation, because each @OnClick id is looked up in this view and
        // a missing one throws.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super removes all twenty click listeners, so the destroyed view can no
        // longer call this fragment.
        unbinder.unbind();
    }

    @OnClick(R.id.mine_attendance)
    public void onAttendance() {
        // Builds a plain Intent on the host activity rather than using the class-based
        // startActivity that most other entries use.
        startActivity(new Intent(getActivity(), AttendanceActivity.class));
    }

    @OnClick(R.id.mine_propagandarecord)
    public void onPropagandaRecord() {
        startActivity(PropagandaRecordListActivity.class);
    }

    @OnClick(R.id.test_call)
    public void onCall() {
        // Opens MyShiXiangActivity only when isFastClick returns false, passing a title string
        // under the key "name".
        if (!NoFastClickUtils.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putString("name", "我的事项");
            startActivity(MyShiXiangActivity.class, bundle);
        }
    }

    @OnClick(R.id.mine_grid_pioneer)
    public void onGridPioneer() {
        startActivity(GridPioneerActivity.class);
    }

    @OnClick(R.id.mine_mass_certification)
    public void onMassCertification() {
        startActivity(ApplyForCertificationActivity.class);
    }

    @OnClick(R.id.mine_collection)
    public void onCollection() {
        startActivity(CollectTabActivity.class);
    }

    @OnClick(R.id.mine_training)
    public void onTraining() {
        // Uses getContext() as the Intent source, whereas onAttendance and onFeedback use
        // getActivity().
        startActivity(new Intent(getContext(), TrainListActivity.class));
    }

    @OnClick(R.id.mine_grid)
    public void onReseau() {
        startActivity(MineGridActivity.class);
    }

    @OnClick(R.id.mine_locationpunch)
    public void onLocationPunch() {
        // Hands both this fragment and its context to the activity's own starter method instead of
        // building an Intent here.
        LocationPunchHistoryActivity.startActivity(this, getContext());
    }

    @OnClick(R.id.mine_feedback)
    public void onFeedback() {
        startActivity(new Intent(getActivity(), FeedbackListActivity.class));
    }

    @OnClick(R.id.mine_setting)
    public void onSetting() {
        startActivity(SettingActivity.class);
    }

    @OnClick(R.id.mine_punch)
    public void onPunch() {
        startActivity(PunchClockHistoryActivity.class);
    }

    @OnClick(R.id.mine_work_book)
    public void onWorkBook() {
        // The isFastClick guard sits on top of the listener's debouncing, so a repeat click inside
        // that check's window is ignored.
        if (!NoFastClickUtils.isFastClick()) {
            startActivity(WorkBookListActivity.class);
        }
    }

    @OnClick(R.id.mine_report)
    public void onReportClick() {
        // This entry and the two below share SBLBActivity; the "name" value in the bundle is the
        // only thing that tells the three apart.
        if (!NoFastClickUtils.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putString("name", "我的上报");
            startActivity(SBLBActivity.class, bundle);
        }

    }

    @OnClick(R.id.mine_processing)
    public void onProcessingClick() {
        if (!NoFastClickUtils.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putString("name", "正在办理");
            startActivity(SBLBActivity.class, bundle);
        }
    }

    @OnClick(R.id.mine_handled)
    public void onHandledClick() {
        if (!NoFastClickUtils.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putString("name", "已办事件");
            startActivity(SBLBActivity.class, bundle);
        }
    }

    @OnClick(R.id.mine_plphousing)
    public void onPopulationHousingClick() {
        if (!NoFastClickUtils.isFastClick()) {
            // Starts through PplHousingRecordActivity's own helper, which takes only a context.
            PplHousingRecordActivity.startActivity(getContext());
        }
    }

    //矛盾诉求
    @OnClick(R.id.mine_appeal)
    public void mssq() {
        if (!NoFastClickUtils.isFastClick()) {
            // Has the same fast-click guard as the other record lists.
            startActivity(MssqRecordListActivity.class);
        }
    }

    @OnClick(R.id.mine_result_check)
    public void jgxc() {
        if (!NoFastClickUtils.isFastClick()) {
            startActivity(EventCheckListActivity.class);
        }
    }

    //特殊人群
    @OnClick(R.id.mine_special_population)
    public void onViewClicked() {
        if (!NoFastClickUtils.isFastClick()) {
            startActivity(TeShuMenuActivity.class);
        }
    }

    /**
     * Only delegates to super; cleanup that concerns the view happens in onDestroyView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
