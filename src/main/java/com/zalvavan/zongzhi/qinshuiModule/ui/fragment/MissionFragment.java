/*
 * Shows the progress list for one mission type and sends each tapped row to the screen that
 * matches its mission id; one id runs a sign-in flow instead. Each time the fragment becomes
 * visible, requestMissionData fetches the rows and replaces the adapter's data. onCreateView binds
 * the views, starts the getAuthority request, whose result is mIsSingInFlag, and builds the
 * adapter. Tapping the sign-in row either starts location updates and calls sign(), whose
 * SignCallback opens the sign dialog, or shows an already-signed dialog. Location fixes are stored
 * in mWeidu and mJingdu for SignButtonClickListener to read. The helper classes in this package
 * read and write the package-private fields directly.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.cache.CacheMode;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.fragment.CommonFragment;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.main.util.LoctionResponse;
import com.zalvavan.zongzhi.main.util.MapUtil;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.domain.MissionResponseBean;
import com.zalvavan.zongzhi.packageModule.domain.SignBean;
import com.zalvavan.zongzhi.packageModule.domain.qiandao.QiandaoBean;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.DYXXActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.LocationPunchActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.MssqRecordListActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.PropagandaRecordListActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.SBLBActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.SJSBActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.TYJRXXActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.TemporaryMissionActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.TrainListActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.WeeklyRecordListActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.YHXCActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.ZDQSNXXActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.populationhousingcollection.FangWuAddressActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.xiejiao.CultListActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.view.XXCJDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class MissionFragment extends CommonFragment implements
        BaseQuickAdapter.OnItemClickListener,
        LoctionResponse {
    /**
     * Set in onCreateView and released in onDestroyView, after which the bound views must not be
     * touched.
     */
    private Unbinder unbinder;

    /**
     * Sent as the "type" parameter of the mission request. It is set through getInstance and
     * restored from the arguments.
     */
    String typeId;
    @BindView(R.id.rv_mission_list)
    RecyclerView mRecyclerView;
    /**
     * Handed to MapUtil when initLocation first builds it.
     */
    MapView mTracingMapView;
    /**
     * Starts with no data. requestMissionData fills it, and onItemClick reads rows back from it by
     * position.
     */
    private MyQuickAdapter<MissionResponseBean.MissionProgressBean> mAdapter;

    /**
     * Builds a fragment for one mission type; typeId goes on the field and into arguments.
     */
    public static MissionFragment getInstance(String typeId) {
        MissionFragment fragment = new MissionFragment();
        fragment.typeId = typeId;
        Bundle args = new Bundle();
        args.putString("typeId", typeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mission, null);
        unbinder = ButterKnife.bind(this, view);
        // The request is asynchronous, and its callback only sets mIsSingInFlag and closes the
        // progress dialog. Its result therefore matters only once SignCallback reads the flag
        // while building the sign dialog.
        getAuthority();
        init();
        return view;
    }

    private void init() {
        initView();
    }
    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // One span instance colours the progress number in every unfinished row.
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#F3983D"));
        mAdapter = new MyQuickAdapter<MissionResponseBean.MissionProgressBean>(R.layout.item_mission_list, null) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, MissionResponseBean.MissionProgressBean missionProgressBean) {
                baseViewHolder.setText(R.id.tv_mission_name, missionProgressBean.getRwname());
                baseViewHolder.setText(R.id.tv_mission_subname, missionProgressBean.getScheduleStr());
                int progress = missionProgressBean.getProgress();
                int completion = missionProgressBean.getCompletion();
                String totalTxt;
                boolean finished;
                // A negative completion means there is no target. The row shows a dash, the bar
                // max is 0, and the row never counts as finished; progress 3 with completion -1
                // shows "3/-". Otherwise progress 5 with completion 5 shows "5/5" as finished, and
                // completion 0 counts as finished for any non-negative progress.
                if (completion < 0) {
                    totalTxt = String.format(Locale.CHINA, "%d/%s", progress, "-");
                    finished = false;
                    baseViewHolder.setProgress(R.id.pb_mission_progress, progress, 0);
                } else {
                    totalTxt = String.format(Locale.CHINA, "%d/%d", progress, completion);
                    finished = progress >= completion;
                    baseViewHolder.setProgress(R.id.pb_mission_progress, progress, completion);
                }
                if (finished) {
                    baseViewHolder.setText(R.id.tv_mission_progress, totalTxt);
                    baseViewHolder.setBackgroundRes(R.id.txt_status, R.mipmap.rw_finish_button);
                } else {
                    SpannableString ss = new SpannableString(totalTxt);
                    // Only the characters of the progress number are coloured. For "12/20",
                    // progress 12 has length 2, so characters 0 and 1 get the orange span.
                    int length = String.valueOf(progress).length();
                    ss.setSpan(span,0,length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    baseViewHolder.setText(R.id.tv_mission_progress, ss);
                    // These four mission ids get the grey status background when unfinished; every
                    // other id gets the standard unfinished button.
                    switch (missionProgressBean.getRwid()) {
                        case "100001":
                        case "100002":
                        case "100004":
                        case "100011":
                            baseViewHolder.setBackgroundRes(R.id.txt_status, R.mipmap.btn_huise);
                            break;
                        default:
                            baseViewHolder.setBackgroundRes(R.id.txt_status, R.mipmap.rw_button);
                            break;
                    }

                }
            }
        };

        // The inflater is used only as a non-null guard. The footer is a plain empty View that
        // adds space under the last row.
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (layoutInflater != null) {
            View footView = new View(getContext());
            // Converts 30dp to pixels for the screen density; at density 2.0 the footer is 60px
            // tall.
            int footViewHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
            footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footViewHeight));
            mAdapter.setFooterView(footView);
        }
        // Clicks on rows go to onItemClick below.
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);

    }
    /**
     * Package-private so that AttendCallback can reload the list after a successful sign-in.
     */
    final void requestMissionData() {
        // Shows the progress dialog only if it is not already showing, so overlapping calls do not
        // show it twice.
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        // When the system recreates the fragment, getInstance is not called again and the field is
        // lost. Only the arguments Bundle survives, so typeId is read back from it.
        if (typeId == null && getArguments() != null) {
            typeId = getArguments().getString("typeId");
        }
        params.put("type", typeId);
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.1:1443/rest/zidian/getRWQKByType")
                .setParams(params)
                .build();
        // Creates the request helper on first use if CommonFragment has not provided one.
        if (finalOkGo == null) {
            finalOkGo = new FinalOkGo(getActivity());
        }
        finalOkGo.request(okBase, new Callback<MissionResponseBean>() {
            @Override
            public void onSuccess(final MissionResponseBean responseBean) {
                if (responseBean != null) {
                    if (TextUtils.equals("0", responseBean.getCode())) {
                        // Rows are replaced only when the code is "0" and the data is non-empty.
                        // An empty or failed result leaves the earlier rows on screen.
                        if (responseBean.getData() != null && responseBean.getData().size() > 0) {
                            List<MissionResponseBean.MissionProgressBean> list = responseBean.getData();

                            mAdapter.replaceData(list);
                        }
                    }
                }
                // Runs whether or not the data was usable, so the progress dialog never stays open
                // after a reply.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            // Only closes the progress dialog; unlike onFailed, it shows no toast here.
            @Override
            public void onNoSuccess(String msg) {
                super.onNoSuccess(msg);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorinfo) {
                super.onFailed(errorinfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast(errorinfo.getMsg());
            }
        });

    }

    /**
     * Each time the fragment becomes visible, a new mission request is sent. When it is hidden,
     * location updates are stopped and this listener is detached.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            requestMissionData();
        } else {
            if (mapUtil != null) {
                mapUtil.removeResponseListener(this);
                mapUtil.stopdw();
            }
        }
    }

    /**
     * Repeats the hide-time location cleanup before unbinding the views, because mapUtil exists
     * only after a sign-in tap.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mapUtil != null) {
            mapUtil.removeResponseListener(this);
            mapUtil.stopdw();
        }
        unbinder.unbind();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MissionResponseBean.MissionProgressBean item = mAdapter.getItem(position);
        // A position with no data item, such as the footer, ends the handling here.
        if (item == null) return ;
        // Dispatches on the mission id string. Ids without a case fall to default and nothing
        // happens.
        switch (item.getRwid()) {
            case "100003":
                Intent yhxc = new Intent(getContext(), YHXCActivity.class);
                yhxc.putExtra("Mode", 0);
                startActivity(yhxc);
                break;
            case "9900001":
                startActivity(new Intent(getContext(), TrainListActivity.class));
                break;
            case "9900002"://临时任务
                startActivity(new Intent(getContext(), TemporaryMissionActivity.class));
                break;
            case "100006":
                startActivity(PropagandaRecordListActivity.class);
                break;
            case"100007":
                Intent intent = new Intent(getContext(), SJSBActivity.class);
                intent.putExtra("EventTypeId", "01");
                startActivity(intent);
                break;
            case "100008"://待办
                Bundle bundle = new Bundle();
                bundle.putString("name","待办");
                startActivity(SBLBActivity.class,bundle);
                break;
            case"100009"://房屋地址
                startActivity(new Intent(getContext(), FangWuAddressActivity.class));
                break;
            case "100010":
                startActivity(new Intent(getContext(),SJSBActivity.class));
                break;
            case "100012":        //签到
                // Drops a tap that follows the previous one too quickly, so two sign requests are
                // not sent.
                if (NoFastClickUtils.isFastClick()) {
                    break;
                }
                // Kept in a field because sign() reads the staff id from it.
                staffNew = ProjectNameApp.getInstance().getStaff();
                // Only "0" starts the sign flow. Any other value, including null, shows the
                // already-signed dialog, because "0".equals(null) is false.
                if ("0".equals(staffNew.getQdqk())) {
                    // Location starts before the summary request so that a fix can arrive in
                    // mWeidu and mJingdu before the user presses the dialog's sign button.
                    initLocation();
                    sign();
                } else {
                    View successView = LayoutInflater.from(getActivity()).inflate(R.layout.sign_success_layout, null, false);
                    AlertDialog successDialog = new AlertDialog.Builder(getActivity(), R.style.ShangBaoDialog)
                            .setView(successView)
                            .create();
                    ImageView cjbg = successView.findViewById(R.id.img_sign_bg);
                    cjbg.setBackgroundResource(R.mipmap.icon_signed_bg);
                    ImageView imgClose = successView.findViewById(R.id.img_close);
                    imgClose.setOnClickListener(new DismissDialogListener(this, successDialog));
                    // Cannot be cancelled; only the close image, through DismissDialogListener,
                    // dismisses it.
                    successDialog.setCancelable(false);
                    successDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    successDialog.show();
                }
                break;
            case "100013":
                startActivity(new Intent(getContext(), WeeklyRecordListActivity.class));
                break;
            case "100014"://定位打卡
               LocationPunchActivity.startActivity(getContext());
                break;
            case "100015":
               Intent TYJRXXIntent = new Intent(getContext(), TYJRXXActivity.class);
                startActivity(TYJRXXIntent);
                break;
            case "100016":
               Intent ZDQSNXXIntent = new Intent(getContext(), ZDQSNXXActivity.class);
                startActivity(ZDQSNXXIntent);
                break;
            case "100017"://党员信息
                Intent DYXXIntent = new Intent(getContext(), DYXXActivity.class);
                startActivity(DYXXIntent);
                break;
            case "100018":
                XXCJDialog dialog = new XXCJDialog(getActivity());
                dialog.show();
                break;
            case "100019":
                Intent XJQKIntent = new Intent(getContext(), CultListActivity.class);
                startActivity(XJQKIntent);
                break;
            case "100020":
                Intent MSSQIntent = new Intent(getContext(), MssqRecordListActivity.class);
                startActivity(MSSQIntent);
                break;
            default:
        }
    }

    private Staff staffNew;

    /**
     * Requests the staff's sign summary. It uses staffNew, so it must run after onItemClick has
     * set that field.
     */
    private void sign() {
        HashMap<String, Object> params = new HashMap<>();
        String staffid = staffNew.getId();

        params.put("clientStaffId", staffid);
        pd.show();
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.1:1443/rest/qianDGL/qianDQK")
                .setParams(params)
                .build();
        // The cache mode is set with a static call on FinalOkGo, not on this fragment's instance,
        // before the request goes out.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);//不缓存
        // SignCallback builds and shows the sign dialog from the reply.
        finalOkGo.request(okBase, new SignCallback(this));
    }
    /**
     * Set by SignCallback when the sign dialog is shown and dismissed by AttendCallback after a
     * successful sign-in.
     */
    AlertDialog dialog;



    /**
     * Null until the first sign-in tap calls initLocation, which is why every cleanup path checks
     * it.
     */
    private MapUtil mapUtil;

    /**
     * Text form of the latest fix's latitude, empty until a fix arrives. SignButtonClickListener
     * checks it before posting.
     */
    String mWeidu;

    /**
     * Text form of the latest fix's longitude. SignButtonClickListener also compares it with the
     * sentinel string "4.9E-324".
     */
    String mJingdu;

    @Override
    public void OnLoctionResponse(Boolean state, BDLocation result) {
        mWeidu=result.getLatitude()+"";
        mJingdu=result.getLongitude()+"";
    }

    /**
     * Shared list: SignCallback clears and refills it, and SignAdapter reads its size to find the
     * last row. Being final, the adapter always holds the same instance.
     */
    final List<SignBean.DataBean> signList=new ArrayList<>();

    MyQuickAdapter<SignBean.DataBean> adapter;

    /**
     * "0" leaves the sign button enabled, and "1" disables it. It stays "0" if getAuthority gets
     * no reply or a null result.
     */
    String mIsSingInFlag = "0";

    private void getAuthority() {
        HashMap<String,Object> params=new HashMap<>();
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.1:1443/rest/qianDGL/shiJJY")
                .setParams(params)
                .build();
        // Turns caching off for this check through a static call on FinalOkGo.
        FinalOkGo.setCache(false);  //设置没有缓存
        finalOkGo.request(okBase, new Callback<QiandaoBean>() {
            @Override
            public void onSuccess(final QiandaoBean result) {
                if (result != null) {
                    // The mapping is inverted: a server code of "0" sets the flag to "1", and any
                    // other code sets it to "0".
                    if (result.getCode().equals("0")) {
                        mIsSingInFlag = "1";
                    } else {
                        mIsSingInFlag = "0";
                    }
                }
                if (pd != null && pd.isShowing()) {
                    pd.dismiss(); // 关闭进度提示
                }
            }

            @Override
            public void onNoSuccess(String msg) {
                super.onNoSuccess(msg);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss(); // 关闭进度提示
                }
                ToastUtils.showShortToast("网络错误错误！");
            }

            @Override
            public void onFailed(ErrorInfo errorinfo) {
                super.onFailed(errorinfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss(); // 关闭进度提示
                }
                ToastUtils.showShortToast(errorinfo.getMsg());
            }

        });
    }
    /**
     * Builds MapUtil once, then registers this fragment for fixes and starts location on every
     * call.
     */
    private void initLocation() {
        if (mapUtil ==null){
            mapUtil =new MapUtil(mTracingMapView, getActivity());
        }
        mapUtil.addResponseListener(this);
        mapUtil.stardw();
    }

}
