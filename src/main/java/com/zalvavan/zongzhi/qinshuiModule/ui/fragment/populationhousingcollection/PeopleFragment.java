/*
 * Shows the people registered at one house in two lists, overseas persons and housed residents,
 * and lets staff add, open or delete them. initFangWuInfo fetches both lists for fangWXXId and
 * rebuilds both adapters with the current delete mode. Deletes from the row buttons or from long
 * presses go through initdel, which reloads the lists on success and posts update events. mTag
 * holds the mode, switched by the CodeBean events "del_peo" and "guanli_peo", and every reload
 * reuses it. The adapters and listeners in this package read staff, fangWXXId and the two row
 * lists straight from this fragment.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.cache.CacheMode;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.ZhuangtaiEvent;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.util.DialogUtil;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.main.util.JiaZaiDialog;
import com.zalvavan.zongzhi.main.util.LoctionResponse;
import com.zalvavan.zongzhi.main.util.MapUtil;
import com.zalvavan.zongzhi.main.util.MyRecycleView;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.domain.CodeBean;
import com.zalvavan.zongzhi.packageModule.domain.PeopleBean;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.populationhousingcollection.RenFangOneActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.populationhousingcollection.RenFangWgActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PeopleFragment extends Fragment implements LoctionResponse {

    /**
     * Latitude and longitude from the last location callback, kept as decimal strings.
     */
    private String mLat;
    private String mLon;
    /**
     * The display mode: "" for normal, and "del" for delete mode, where rows that are not pending
     * review show a delete button.
     */
    private String mTag = "";
    private MapUtil mapUtil;
    /**
     * The logged-in staff, read in onCreateView and again on each add tap; its ShiPRH value picks
     * which activity opens.
     */
    Staff staff;
    LinearLayout addPeople1;
    protected FinalOkGo finalOkGo;
    protected JiaZaiDialog pd;
    /**
     * Each load replaces these with new adapters; HousingDeleteConfirm and JingwaiDeleteConfirm
     * refresh whichever instance is current when they run.
     */
    MyQuickAdapter adapter_jingnei, adapterjingwai;
    ScrollView mScrollview;
    MyRecycleView mRecyclerviewJingnei, mRecyclerviewJingwai;
    MapView mMapview;
    Unbinder unbinder;
    /**
     * Both lists are replaced on every load. A long press or a delete tap looks its row up by
     * position in these lists, so they must be the same lists the adapters display.
     */
    List<PeopleBean.HousingPersonnelBean> mZfryListBeans = new ArrayList<>();
    List<PeopleBean.OverseasPersonnelBean> mJwryListBeans = new ArrayList<>();
    private final int mSum = 0;
    /**
     * Id of the house whose people are listed. It is sent as fwid when loading and passed to every
     * activity opened from here.
     */
    String fangWXXId;


    public PeopleFragment() {
    }

    /**
     * Stores the id both in the field and in the arguments. After the system recreates the
     * fragment through the empty constructor the field is null, and onCreateView restores it from
     * the arguments.
     */
    public static PeopleFragment getInstance(String id) {
        PeopleFragment fragment = new PeopleFragment();
        fragment.fangWXXId = id;
        Bundle args = new Bundle();
        args.putString("fangWXXId", id);
        fragment.setArguments(args);
        return fragment;
    }

    private String renkouid;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_people, null);
        unbinder = ButterKnife.bind(this, view);
        if (fangWXXId == null && getArguments() != null) {
            fangWXXId = getArguments().getString("fangWXXId");
        }
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Posted so that the scroll to the top runs after layout; the null check covers a view
        // that was already unbound by then.
        mScrollview.post(new Runnable() {
            @Override
            public void run() {
                if (mScrollview != null) {
                    mScrollview.fullScroll(ScrollView.FOCUS_UP);
                }
            }
        });
        pd = new JiaZaiDialog(getActivity());
        pd.setCanceledOnTouchOutside(false);
        if (finalOkGo == null) {
            finalOkGo = new FinalOkGo(getActivity());
        }
        // MapUtil is created once per fragment instance and reused if the view is rebuilt.
        // Location results come back to this fragment in OnLoctionResponse.
        if (mapUtil == null) {
            mapUtil = new MapUtil(mMapview, getActivity());
        }
        mapUtil.addResponseListener(this);
        mapUtil.stardw();
        staff = ProjectNameApp.getInstance().getStaff();
        initFangWuInfo(fangWXXId, "");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);  //解绑
    }

    /**
     * 获取房屋下的境外人员和住房人员
     */
    private void initFangWuInfo(String fangWXXId, final String del) {
        // Shown only if it is not already up, since a delete may have shown it just before this
        // reload.
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        map.put("fwid", fangWXXId);
        OkBase okRequest = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/qsx/xxzc/client/getZhuFGLXX")
                .setParams(map)
                .build();
        // Caching is turned off on FinalOkGo as a whole, a static setting, so each load reads the
        // server's current lists.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okRequest, new Callback<PeopleBean>() {
            @Override
            public void onSuccess(PeopleBean response) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // ButterKnife's unbind in onDestroyView clears the bound views, so a response that
                // arrives after the view is gone is dropped here.
                if (mRecyclerviewJingwai == null || mRecyclerviewJingnei == null) {
                    return;
                }
                // Both branches run for any non-null list, including an empty one, so deleting the
                // last row leaves an empty adapter in place.
                if (response.getOverseasPersonnelList().size() >= 0) {
                    mJwryListBeans = response.getOverseasPersonnelList();
                    initAdapterJW(response.getOverseasPersonnelList(), del);
                }
                if (response.getHousingPersonnelList().size() >= 0) {
                    mZfryListBeans = response.getHousingPersonnelList();
                    initAdapterZF(response.getHousingPersonnelList(), del);
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                // On failure the dialog closes and both lists keep their previous contents.
                super.onFailed(error);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    private void initAdapterJW(List<PeopleBean.OverseasPersonnelBean> wzhxx, String del) {

        mRecyclerviewJingwai.setNestedScrollingEnabled(false);
        mRecyclerviewJingwai.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A new adapter on each load carries the del value passed here; this is how delete buttons
        // appear or disappear after a mode switch.
        adapterjingwai = new JingwaiAdapter(this, R.layout.item_people, wzhxx, del);
        mRecyclerviewJingwai.setAdapter(adapterjingwai);
        // Removing before adding keeps a single registration across repeated loads. Without it,
        // each reload would add the listener again and one long press would open several dialogs.
        mRecyclerviewJingwai.removeOnItemTouchListener(listenerjingwai);
        mRecyclerviewJingwai.addOnItemTouchListener(listenerjingwai);

    }

    private void initAdapterZF(List<PeopleBean.HousingPersonnelBean> jwryList, String del) {
        mRecyclerviewJingnei.setNestedScrollingEnabled(false);
        mRecyclerviewJingnei.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter_jingnei = new HousingAdapter(this, R.layout.item_people, jwryList, del);
        mRecyclerviewJingnei.setAdapter(adapter_jingnei);
        // Same remove-then-add as the overseas list, here for listenerjingnei.
        mRecyclerviewJingnei.removeOnItemTouchListener(listenerjingnei);
        mRecyclerviewJingnei.addOnItemTouchListener(listenerjingnei);
    }

    /**
     * 删除数据
     *
     * @param id    id
     * @param type  删除地址
     * @param dType 数据类型
     */
    final void initdel(String id, final int type, String dType) {
        // Sends one delete request for the record id with data type dType; the delete confirm
        // callbacks and both long-press dialogs all come through here.
        pd.show();
        String delurl = "";
        HashMap<String, Object> map = new HashMap<>();
        map.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        map.put("xxId", id);
        map.put("shjlx", dType);
        // Sent as a POST whose params carry _method=DELETE alongside the record id xxId and its
        // data type shjlx.
        map.put("_method", "DELETE");
        // Type 0 deletes an overseas person and type 1 a housed resident; any other value leaves
        // delurl empty and nothing is sent.
        if (type == 0) {
            delurl = "https://203.0.113.10:1443/rest/qsx/xxzc/client/delJingWRY";
        } else if (type == 1) {
            delurl = "https://203.0.113.10:1443/rest/qsx/xxzc/client/deleteZhuFRYXXById";
        }
        if (TextUtils.isEmpty(delurl)) {
            return;
        }
        OkBase okRequest = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl(delurl)
                .setParams(map)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okRequest, new Callback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean response) {
                if (response.isSuccess()) {
                    // The reload after a delete keeps the current mode, so in delete mode the
                    // buttons stay visible; the reload's callback closes the loading dialog.
                    if (mTag.equals("")) {
                        initFangWuInfo(fangWXXId, "");
                        ToastUtils.showShortToast("删除成功");
                    } else {
                        initFangWuInfo(fangWXXId, "del");
                        ToastUtils.showShortToast("删除成功");
                    }
                    // Tells other subscribers that the data changed. This fragment is itself
                    // subscribed to CodeBean, but its handler acts only on "del_peo" and
                    // "guanli_peo".
                    EventBus.getDefault().post(new CodeBean("update"));
                    EventBus.getDefault().post(new ZhuangtaiEvent("people", -1));
                } else {
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                    ToastUtils.showShortToast(response.getMsg("删除失败"));
                }
            }

            @Override
            public void onNoSuccess(String result) {
                // The toast reads "数据解析错误" (data parse error); the loading dialog is closed first.
                super.onNoSuccess(result);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast(error.getMsg());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mScrollview.post(new Runnable() {
            @Override
            public void run() {
                mScrollview.fullScroll(ScrollView.FOCUS_UP);
            }
        });
        // Every resume re-fetches both lists in the current mode, so the lists show the server's
        // state after returning from the add or detail screens.
        if (mTag.equals("")) {
            initFangWuInfo(fangWXXId, "");
        } else {
            initFangWuInfo(fangWXXId, "del");
        }
    }

    /**
     * 删除，管理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CodeBean event) {
        // "del_peo" enters delete mode and "guanli_peo" returns to normal mode; other codes change
        // nothing. The load starts before mTag is updated, but it gets its mode passed in
        // directly, so that order does not affect what it shows.
        if (event.getCode().equals("del_peo")) {
            initFangWuInfo(fangWXXId, "del");
            mTag = "del";
        } else if (event.getCode().equals("guanli_peo")) {
            initFangWuInfo(fangWXXId, "");
            mTag = "";
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);  //解绑
    }

    /**
     * 境外人员列表长按删除
     */
    OnItemClickListener listenerjingwai = new OnItemClickListener() {
        @Override
        public void onItemLongClick(final BaseQuickAdapter adapter, View view, final int position) {

            // The row is looked up by position at the moment of the press. Pending-review rows
            // (edit "0") get no dialog, but the press is still passed on to the superclass.
            final PeopleBean.OverseasPersonnelBean bean = mJwryListBeans.get(position);
            String edit = bean.getEdit();
            if (!"0".equals(edit)) {
                DialogUtil.getBasicDialog(getActivity(), null, getString(R.string.tips_str), "确定要删除此条数据吗", 0, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The row is the one captured at the long press, so a reload while the
                        // dialog is open does not change it.
                        initdel(bean.getId(), 0, bean.getDataType());
                        adapter.notifyDataSetChanged();
                    }
                }).show();
            }
            super.onItemLongClick(adapter, view, position);
        }

        @Override
        public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

        }
    };

    /**
     * 住房人员列表长按删除
     */
    OnItemClickListener listenerjingnei = new OnItemClickListener() {

        @Override
        public void onItemLongClick(final BaseQuickAdapter adapter, View view, final int position) {

            // Same rules as the overseas long press, with delete type 1 for housed residents.
            final PeopleBean.HousingPersonnelBean housingPersonnelBean = mZfryListBeans.get(position);
            String edit = housingPersonnelBean.getEdit();

            if (!"0".equals(edit)) {
                DialogUtil.getBasicDialog(getActivity(), null, getString(R.string.tips_str), "确定要删除此条数据吗", 0, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        PeopleBean.HousingPersonnelBean bean = housingPersonnelBean;
                        initdel(bean.getId(), 1, bean.getDataType());
                        adapter.notifyDataSetChanged();
                    }
                }).show();
            }
            super.onItemLongClick(adapter, view, position);
        }

        @Override
        public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

        }
    };

    @OnClick(R.id.add_people1)
    public void onViewClicked(View view) {
        // Staff is re-read on each tap. ShiPRH "1" opens RenFangOneActivity, which also receives
        // the dangyuan and jiankang flags; any other value opens RenFangWgActivity without them.
        staff = ProjectNameApp.getInstance().getStaff();
        switch (view.getId()) {
            case R.id.add_people1:
                if (staff.getShiPRH().equals("1")) {
                    Intent intent = new Intent(getContext(), RenFangOneActivity.class);
                    // Type "wu" with an empty mId and renkouid starts a new record of data type
                    // "1", with every mark set to "0".
                    intent.putExtra("type", "wu");
                    intent.putExtra("fangWXXId", fangWXXId);
                    intent.putExtra("mId", "");
                    intent.putExtra("DataType", "1");
                    intent.putExtra("renkouid", "");
                    intent.putExtra("hujrk", "0");
                    intent.putExtra("zuf", "0");
                    intent.putExtra("liudrk", "0");
                    intent.putExtra("lshry", "0");
                    intent.putExtra("dangyuan", "0");
                    intent.putExtra("jiankang", "0");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), RenFangWgActivity.class);
                    intent.putExtra("type", "wu");
                    intent.putExtra("fangWXXId", fangWXXId);
                    intent.putExtra("mId", "");
                    intent.putExtra("DataType", "1");
                    intent.putExtra("renkouid", "");
                    intent.putExtra("hujrk", "0");
                    intent.putExtra("zuf", "0");
                    intent.putExtra("liudrk", "0");
                    intent.putExtra("lshry", "0");
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void OnLoctionResponse(Boolean success, BDLocation bdLocation) {
        // Concatenating with "" turns each double into its decimal string; for example, 36.5
        // becomes "36.5".
        mLat = bdLocation.getLatitude() + "";
        mLon = bdLocation.getLongitude() + "";
    }
}
