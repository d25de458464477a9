/*
 * Shows one house record: a map with the current location, the house's detailed address, two
 * status icons, a list of per-category person counts and a list of residents, and lets the user
 * change the house status and delete residents. The id passed to getInstance drives everything:
 * initFangWuInfo fetches the record, and its success callback fills the shared fields (zhfzht,
 * cjzht, the counts, mSum) and rebuilds both lists. The status dialog edits zhfzht and cjzht, and
 * changeHouseType posts them. initdel deletes a resident and then reloads. mTag, set by EventBus
 * events, decides whether reloaded rows show delete buttons. Every request uses finalOkGo and pd,
 * which initView creates, so onCreateView must run before any load, edit or delete.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.okgo.cache.CacheMode;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.shipinModule.util.ToastUtil;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.ZhuangtaiEvent;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.MyDateUtils;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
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
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.domain.CodeBean;
import com.zalvavan.zongzhi.packageModule.domain.FangWuBean;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.populationhousingcollection.FangWuAddressActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.populationhousingcollection.HomeownersActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements LoctionResponse so that MapUtil, which is given this fragment as its listener in
 * initView, can deliver each location result to OnLoctionResponse.
 */
public class HouseFragment extends Fragment implements LoctionResponse {
    @BindView(R.id.mapview)
    MapView mMapview;
    @BindView(R.id.add_location)
    LinearLayout mAddLocation;
    @BindView(R.id.addfangzhuxx)
    TextView mAddfangzhuxx;
    @BindView(R.id.fangwu_xiangxiaddress)
    TextView mXiangxiAddress;
    @BindView(R.id.fangwu_xiangzhi)
    LinearLayout mFangwuxiangzhi;
    @BindView(R.id.recyleview)
    RecyclerView mRecyleview;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.type)
    ImageView type;
    @BindView(R.id.state)
    ImageView state;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    Unbinder unbinder;
    /**
     * Holds the last address from a location result. It is written on the location callback and
     * read later by handler2, which copies it into mAddress.
     */
    String saddress = "";

    /**
     * Adapter for the resident rows. A new one is built by initAdapter on each successful load
     * that carries a resident list.
     */
    MyQuickAdapter adapter;
    /**
     * Adapter for the count texts in mRecyleview. It is rebuilt on every successful load.
     */
    MyQuickAdapter adaptersmall;

    /**
     * Replaced by the response's resident list when that list is present. initAdapter is handed
     * the list from the response directly, not this field.
     */
    List<FangWuBean.WzhxxBean> mDataList = new ArrayList<>();
    private String longitude;
    private String latitude;
    /**
     * Either "" or "del". It is set only by onEventMainThread. onResume and a successful initdel
     * pass "del" to initFangWuInfo when it is non-empty, which shows the delete button on editable
     * rows.
     */
    private String mTag = "";
    /**
     * Resident count from the last response that had a resident list. It is posted as
     * "init_house", and after a delete, one less than it is posted as "house".
     */
    private int mSum = 0;

    /**
     * Counts copied from the response's ryxx whenever fwxx is present. They start at 0 and keep
     * old values otherwise. Only the hukou, inflow, leftBehind, rental and overseas counts go into
     * sList.
     */
    int jkzkCount;
    int dyxxCount;
    int overseasCount;
    int rentalCount;
    int leftBehindCount;
    int inflowCount;
    int hukouCount;
    private String mTitle;
    private Staff mStaff;
    AlertDialog dialog;
    /**
     * Current house-type code ("1" to "5") and collection-state code ("1" to "3"), with "" meaning
     * none set. They are filled from the response and from the status dialog, and changeHouseType
     * sends them.
     */
    String zhfzht = "", cjzht = "";
    String mId;
    private MapUtil mapUtil;
    /**
     * Texts of the count rows. adaptersmall reads them by layout position when it binds.
     */
    List<String> sList;
    /**
     * Created once per fragment instance in initView. changeHouseType, initFangWuInfo and initdel
     * all call it, so none of them may run before initView.
     */
    protected FinalOkGo finalOkGo;
    protected JiaZaiDialog pd;

    /**
     * The id is stored on the new instance and in its arguments, so it survives recreation.
     * initView, onResume and the event handler load data only when mId is not empty. Otherwise the
     * add-location row stays visible and nothing is requested.
     */
    public static HouseFragment getInstance(String id) {
        HouseFragment ui = new HouseFragment();
        ui.mId = id;
        Bundle args = new Bundle();
        // The "mId" key here is the one onCreate reads back.
        args.putString("mId", id);
        ui.setArguments(args);
        return ui;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The containsKey check leaves mId as it is when the fragment was created without
        // arguments or without this key.
        if (getArguments() != null && getArguments().containsKey("mId")) {
            mId = getArguments().getString("mId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so layout_* attributes on its root are not
        // applied from a container.
        View view = inflater.inflate(R.layout.fragment_hourse, null);
        unbinder = ButterKnife.bind(this, view);
        //注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Cached here because the load callback reads ShiPRH from it. initFangWuInfo and initdel
        // instead read the staff id from ProjectNameApp each time.
        mStaff = ProjectNameApp.getInstance().getStaff();
        initView();
        return view;
    }

    private void initView() {
        // mapUtil is created for each new view. finalOkGo is created only once per fragment
        // instance, so it is reused when the view is recreated.
        mapUtil = new MapUtil(mMapview, getActivity());
        mapUtil.addResponseListener(this);
        // Starts locating. Results arrive in OnLoctionResponse, which updates mAddress.
        mapUtil.stardw();
        pd = new JiaZaiDialog(getActivity());
        pd.setCanceledOnTouchOutside(false);
        if (finalOkGo == null) {
            finalOkGo = new FinalOkGo(getActivity());
        }
        // With an id, the add-location row is hidden and the add-resident button and address row
        // are shown. onResume, which follows, issues a second load for the same id.
        if (!TextUtils.isEmpty(mId)) {
            mAddLocation.setVisibility(View.GONE);
            mAddfangzhuxx.setVisibility(View.VISIBLE);
            mFangwuxiangzhi.setVisibility(View.VISIBLE);
            initFangWuInfo(mId, "");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(mId)) {
            mAddLocation.setVisibility(View.GONE);
            mAddfangzhuxx.setVisibility(View.VISIBLE);
            mFangwuxiangzhi.setVisibility(View.VISIBLE);

            // Reloads with delete mode taken from mTag, so returning from the resident editor
            // keeps the delete buttons if a "del" event turned them on.
            if (mTag.equals("")) {
                initFangWuInfo(mId, "");
            } else {
                initFangWuInfo(mId, "del");
            }
        }
    }


    //定位返回的数据
    @Override
    public void OnLoctionResponse(Boolean isSuccess, BDLocation location) {
        // The address is stored first and then shown through handler2. The text update runs on the
        // looper handler2 was created on, not on the callback's own thread.
        saddress = location.getAddrStr();
        handler2.sendEmptyMessage(1);
        latitude = String.valueOf(location.getLatitude());
        longitude = String.valueOf(location.getLongitude());
    }

    @OnClick({R.id.add_location,R.id.addfangzhuxx,R.id.fangwu_type})
    public void onViewClicked(View view) {
        // Handles three views: add location, add resident and the house-status picker.
        switch (view.getId()) {
            case R.id.add_location:
                Intent intent_add = new Intent(getActivity(), FangWuAddressActivity.class);
                // Passes the address text currently shown, which may be the last location address.
                intent_add.putExtra("address", mAddress.getText().toString());
                startActivity(intent_add);
                break;
            //添加房主信息
            case R.id.addfangzhuxx:
                Intent intent = new Intent(getActivity(), HomeownersActivity.class);
                // An empty wuZhId with DataType "1" opens the editor for a new record. Resident
                // rows instead pass the row's own id and data type.
                intent.putExtra("mId", mId);
                intent.putExtra("wuZhId", "");
                intent.putExtra("DataType", "1");
                startActivity(intent);
                break;
            //房屋状态
            case R.id.fangwu_type:
                // Each click inflates a fresh dialog view. The radio buttons are checked from the
                // current codes before the listeners are attached, so this preselection does not
                // write the fields again.
                View v2 = LayoutInflater.from(getContext()).inflate(R.layout.house_dialog_layout, null, false);
                RadioGroup mRg1=v2.findViewById(R.id.rg1);
                RadioButton rb1,rb2,rb3,rb4,rb6,rb7,rb8,rb9;
                rb1=v2.findViewById(R.id.rb1);
                rb2=v2.findViewById(R.id.rb2);
                rb3=v2.findViewById(R.id.rb3);
                rb7=v2.findViewById(R.id.rb7);
                rb8=v2.findViewById(R.id.rb8);
                rb4=v2.findViewById(R.id.rb4);
                // The variable rb6 holds the view with id rb5, and rb9 holds the view with id rb6.
                // This matches the rg2 listener below: cjzht "2" is rb5 and "3" is rb6.
                rb6=v2.findViewById(R.id.rb5);
                rb9=v2.findViewById(R.id.rb6);
                // House-type codes "1", "2", "3", "4" and "5" check rb1, rb2, rb3, rb7 and rb8. An
                // empty or unknown code leaves the group unchecked.
                switch (zhfzht){
                    case "1":
                        rb1.setChecked(true);
                        break;
                    case "2":
                        rb2.setChecked(true);
                        break;
                    case "3":
                        rb3.setChecked(true);
                        break;
                    case "4":
                        rb7.setChecked(true);
                        break;
                    case "5":
                        rb8.setChecked(true);
                        break;
                }
                switch (cjzht){
                    case "1":
                        rb4.setChecked(true);
                        break;
                    case "2":
                        rb6.setChecked(true);
                        break;
                    case "3":
                        rb9.setChecked(true);
                        break;
                }
                // Each selection is written into zhfzht at once, using the same id-to-code table
                // as the preselection above.
                mRg1.setOnCheckedChangeListener(
                        new RadioGroup.OnCheckedChangeListener() {
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                switch (checkedId) {
                                    case R.id.rb1:
                                        zhfzht = "1";
                                        break;
                                    case R.id.rb2:
                                        zhfzht = "2";
                                        break;
                                    case R.id.rb3:
                                        zhfzht = "3";
                                        break;
                                    case R.id.rb7:
                                        zhfzht = "4";
                                        break;
                                    case R.id.rb8:
                                        zhfzht = "5";
                                        break;
                                }
                            }
                        }
                );
                RadioGroup mRg2=v2.findViewById(R.id.rg2);
                // Collection-state selections write cjzht: rb4 gives "1", rb5 gives "2", rb6 gives
                // "3".
                mRg2.setOnCheckedChangeListener(
                        new RadioGroup.OnCheckedChangeListener() {
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                switch (checkedId) {
                                    case R.id.rb4:
                                        cjzht = "1";
                                        break;
                                    case R.id.rb5:
                                        cjzht = "2";
                                        break;
                                    case R.id.rb6:
                                        cjzht = "3";
                                        break;
                                }
                            }
                        }
                );

                // OK closes the dialog, redraws both icons from the codes without waiting for the
                // server, and then posts the codes.
                v2.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // An empty code leaves its icon's visibility and image as they were.
                        if (!zhfzht.equals("")) {
                            type.setVisibility(View.VISIBLE);
                            switch (zhfzht) {
                                case "1":
                                    type.setImageResource(R.mipmap.icon_rf_changzh);
                                    break;
                                case "2":
                                    type.setImageResource(R.mipmap.icon_rf_buchzh);
                                    break;
                                case "3":
                                    type.setImageResource(R.mipmap.icon_rf_kongzh);
                                    break;
                                case "4":
                                    type.setImageResource(R.mipmap.icon_rf__chuz);
                                    break;
                                case "5":
                                    type.setImageResource(R.mipmap.icon_rf_konggh);
                                    break;
                            }
                        }
                        if (!cjzht.equals("")) {
                            state.setVisibility(View.VISIBLE);
                            switch (cjzht) {
                                case "1":
                                    state.setImageResource(R.mipmap.icon_rf_yicj);
                                    break;
                                case "2":
                                    state.setImageResource(R.mipmap.icon_rf_weicj);
                                    break;
                                case "3":
                                    state.setImageResource(R.mipmap.icon_rf_xugx);
                                    break;
                            }
                        }
                        // Both codes are sent as they stand, empty ones included.
                        changeHouseType();//修改房屋类型
                    }
                });
                v2.findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                // The dialog is kept in a field because the OK and cancel listeners, created
                // before it, dismiss it through that field. They can only fire after show(), when
                // the field is set.
                dialog = new AlertDialog.Builder(getContext()).setView(v2).create();
                // A transparent window background lets the custom layout's own background show
                // instead of the default dialog frame.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent); // 自定义背景色
                dialog.show();
                break;
        }
    }

    //提交房屋类型和采集状态
    final void changeHouseType() {
        if (pd != null) {
            pd.show();
        }
        final Map<String, Object> params = new HashMap<>();
        params.put("zhuFXZh", zhfzht);
        params.put("fangwxxid", mId);
        params.put("caiJZHT", cjzht);
        OkBase request = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/wggl/rkzf/xxcj/zhuFBZh")
                .setParams(params)
                .build();
        // Cache mode is set through the FinalOkGo class before every request in this fragment, so
        // each request here asks for no cache.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(request, new Callback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean hb) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // Any other code only closes the loading dialog, and the icons keep the values
                // just chosen.
                if ("200".equals(hb.getCode())) {
                    ToastUtils.showShortToast("修改成功！");
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    //通过Handler处理
    private final Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (!TextUtils.isEmpty(saddress)) {
                        mAddress.setText(saddress);
                    }
                    break;
            }
        }
    };

    //请求网络获取房屋信息
    private void initFangWuInfo(String id, final String del) {
        if (pd != null) {
            pd.show();
        }
        final Map<String, Object> params = new HashMap<>();
        // The caller's staff id is sent with every load.
        params.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        params.put("id", id);
        OkBase request = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/qsx/xxzc/client/getFangWXX4Once")
                .setParams(params)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(request, new Callback<FangWuBean>() {
            @Override
            public void onSuccess(FangWuBean hb) {
                // The loading dialog is dismissed if it is still showing, and the response is
                // applied either way. The count list below is rebuilt from the count fields,
                // which keep their earlier values when fwxx is absent.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                {
                    if (hb.getWzhxx() != null) {
                        mDataList = hb.getWzhxx();
                    }
                    if (hb.getFwxx() != null) {
                        // The counts come from ryxx and are taken only in the branch where fwxx is
                        // present.
                        hukouCount = hb.getRyxx().getHjrk();
                        inflowCount = hb.getRyxx().getLdrk();
                        leftBehindCount = hb.getRyxx().getLsry();
                        rentalCount = hb.getRyxx().getZfry();
                        overseasCount = hb.getRyxx().getJwry();
                        dyxxCount = hb.getRyxx().getDyxx();
                        jkzkCount = hb.getRyxx().getJkzk();
                        Log.i("sjisjisj", "" + hukouCount + inflowCount + leftBehindCount + rentalCount + overseasCount);
                        //地址
                        if (hb.getFwxx().getShunXH() == null) {
                            mXiangxiAddress.setText(hb.getFwxx().getCzClime().getQuklpname() + hb.getFwxx().getDanY() +
                                    "单元" + hb.getFwxx().getLouC() + "层" + hb.getFwxx().getMenPH());
                        } else {
                            mXiangxiAddress.setText(hb.getFwxx().getCzClime().getQuklpname() + hb.getFwxx().getDanY() +
                                    "单元" + hb.getFwxx().getLouC() + "层" + hb.getFwxx().getMenPH() + hb.getFwxx().getShunXH());
                        }
                        //房屋类型
                        if (hb.getFwxx().getZhuFXZh() != null && !"".equals(hb.getFwxx().getZhuFXZh())) {
                            type.setVisibility(View.VISIBLE);
                            zhfzht = hb.getFwxx().getZhuFXZh();
                            switch (hb.getFwxx().getZhuFXZh()) {
                                case "1":
                                    type.setImageResource(R.mipmap.icon_rf_changzh);
                                    break;
                                case "2":
                                    type.setImageResource(R.mipmap.icon_rf_buchzh);
                                    break;
                                case "3":
                                    type.setImageResource(R.mipmap.icon_rf_kongzh);
                                    break;
                                case "4":
                                    type.setImageResource(R.mipmap.icon_rf__chuz);
                                    break;
                                case "5":
                                    type.setImageResource(R.mipmap.icon_rf_konggh);
                                    break;
                            }
                        } else {
                            type.setVisibility(View.INVISIBLE);
                        }

                        // Same rule for the collection state: a non-empty code is stored in cjzht
                        // and drawn, otherwise the icon is hidden and cjzht keeps its earlier
                        // value.
                        if (hb.getFwxx().getCaiJZHT() != null && !"".equals(hb.getFwxx().getCaiJZHT())) {
                            cjzht = hb.getFwxx().getCaiJZHT();
                            state.setVisibility(View.VISIBLE);
                            switch (hb.getFwxx().getCaiJZHT()) {
                                case "1":
                                    state.setImageResource(R.mipmap.icon_rf_yicj);
                                    break;
                                case "2":
                                    state.setImageResource(R.mipmap.icon_rf_weicj);
                                    break;
                                case "3":
                                    state.setImageResource(R.mipmap.icon_rf_xugx);
                                    break;
                            }
                        } else {
                            state.setVisibility(View.INVISIBLE);
                        }
                    }
                    // Without a resident list, the old resident adapter and mSum stay. With one,
                    // the count is broadcast as "init_house" before the rows are rebuilt.
                    if (hb.getWzhxx() != null) {
                        mSum = hb.getWzhxx().size();
                        EventBus.getDefault().post(new ZhuangtaiEvent("init_house", mSum));
                        initAdapter(hb.getWzhxx(), del);//适配器
                    }

                }
                // Rebuilt on every success. Either branch of the ShiPRH test adds the same five
                // entries, each a label followed by its count. For example, counts 3, 1, 0, 2 and
                // 0 give "户籍3", "流入1", "留守0", "租赁2" and "境外0".
                sList = new ArrayList<>();
                if (mStaff.getShiPRH().equals("1")){
                    sList.add("户籍" + hukouCount);
                    sList.add("流入" + inflowCount);
                    sList.add("留守" + leftBehindCount);
                    sList.add("租赁" + rentalCount);
                    sList.add("境外" + overseasCount);
                }else {
                    sList.add("户籍" + hukouCount);
                    sList.add("流入" + inflowCount);
                    sList.add("留守" + leftBehindCount);
                    sList.add("租赁" + rentalCount);
                    sList.add("境外" + overseasCount);
                }
                Log.i("sjisjisj", "" + hukouCount + inflowCount + leftBehindCount + rentalCount + overseasCount);
                //字体的RecyclerView
                mRecyleview.setLayoutManager(new LinearLayoutManager(getActivity()));
                adaptersmall = new MyQuickAdapter(R.layout.item_text, sList) {
                    @Override
                    protected void convert(BaseViewHolder helper, Object item) {
                        super.convert(helper, item);
                        // The bound item is not used. The text is read from sList at the row's
                        // layout position, so it reflects sList as it is at bind time.
                        helper.setText(R.id.text, sList.get(helper.getLayoutPosition()));
                    }
                };
                mRecyleview.setAdapter(adaptersmall);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });

    }

    //适配器
    private void initAdapter(List<FangWuBean.WzhxxBean> wzhxx, final String del) {
        // Nested scrolling is turned off for the resident list, and a new layout manager and
        // adapter are set on each call.
        mRecyclerview.setNestedScrollingEnabled(false);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyQuickAdapter<FangWuBean.WzhxxBean>(R.layout.fangwu_item, wzhxx) {
            @Override
            protected void convert(final BaseViewHolder helper, final FangWuBean.WzhxxBean item) {
                helper.setText(R.id.name_value, item.getName());
                helper.setText(R.id.sex_value, item.getGender());
                // The birthday string is reformatted by MyDateUtils before display.
                helper.setText(R.id.date_value, MyDateUtils.strToDateString(item.getBirthday()));
                helper.setText(R.id.sfz_value, item.getIdentificationNumber());
                helper.setText(R.id.phone_value, item.getPhone());
                LinearLayout fangzhu = (LinearLayout) helper.getView(R.id.fangzhu_ll);
                fangzhu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Repeated taps within the fast-click window return at once, so the editor
                        // is not opened twice.
                        if (NoFastClickUtils.isFastClick()) {
                            return;
                        }
                                    // Rows whose edit flag is "0" only show a toast. Others open
                                    // the editor with this house id, the row's id and its data
                                    // type.
                                    if ("0".equals(item.getEdit())) {
                                        ToastUtil.showToast(getActivity(), "待审核人员不可操作");
                                    } else {
                                        Intent intent = new Intent(getActivity(), HomeownersActivity.class);
                                        intent.putExtra("mId", mId);
                                        intent.putExtra("wuZhId", item.getId());
                                        intent.putExtra("DataType", item.getDataType());
                                        startActivity(intent);

                                    }

                    }
                });

                final TextView del2 = (TextView) helper.getView(R.id.del);
                // Three cases: edit "0" hides delete and shows the inspect icon. Delete mode shows
                // delete and hides the icon. Otherwise both are hidden. Rows with edit "0" never
                // show delete, even in delete mode.
                if ("0".equals(item.getEdit())) {
                    del2.setVisibility(View.GONE);
                    helper.setVisible(R.id.iv_inspect_status,true);
                }else if ("del".equals(del)) {
                    del2.setVisibility(View.VISIBLE);
                    helper.setGone(R.id.iv_inspect_status,false);
                } else {
                    del2.setVisibility(View.GONE);
                    helper.setGone(R.id.iv_inspect_status,false);
                }


                del2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Asks for confirmation first. Only the dialog's positive callback calls
                        // initdel, with the row's id and data type.
                        DialogUtil.getBasicDialog(getActivity(), null, getString(R.string.tips_str), "确定要删除此条数据吗", 0, new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                initdel(item.getId(), item.getDataType());
                            }
                        }).show();
                    }
                });
            }
        };
        mRecyclerview.setAdapter(adapter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration lasts across view recreation and ends only here, when the fragment itself
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    //删除房主、房客信息
    final void initdel(String wuzhId, String state) {
        final Map<String, Object> params = new HashMap<>();
        params.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        params.put("fwxxid", mId);
        params.put("id", wuzhId);
        params.put("shjlx", state);
        params.put("_method", "DELETE");
        OkBase request = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/qsx/xxzc/client/deleteWuZhXXById")
                .setParams(params)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(request, new Callback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean hb) {
                if ("1000".equals(hb.getCode())) {
                    ToastUtils.showShortToast("删除成功");
                    // Reloads in the current mode so the delete buttons stay as they were.
                    if (mTag.equals("")) {
                        initFangWuInfo(mId, "");
                    } else {
                        initFangWuInfo(mId, "del");
                    }
                    // Posted right after the reload is issued and based on the count from before
                    // it. For example, mSum 4 posts 3, and the reload later posts "init_house"
                    // with the new size.
                    EventBus.getDefault().post(new ZhuangtaiEvent("house", mSum - 1));
                } else {
                    // Any other code shows the server's own message.
                    ToastUtils.showShortToast(hb.getMsg());
                }

            }
            @Override
            public void onNoSuccess(String msg) {
                super.onNoSuccess(msg);
                // This method does not show pd, but a load started earlier may still be showing
                // it.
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

    //房屋状态管理事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CodeBean tag) {
        if (tag.getCode().equals("del")) {
            if (!TextUtils.isEmpty(mId)) {
                mAddLocation.setVisibility(View.GONE);
                mAddfangzhuxx.setVisibility(View.VISIBLE);
                mFangwuxiangzhi.setVisibility(View.VISIBLE);

                initFangWuInfo(mId, "del");
                // mTag is set after the reload is issued. The reload already has "del", and later
                // reloads from onResume or initdel read mTag.
                mTag = "del";
            }
        } else if (tag.getCode().equals("guanli")) {
            if (!TextUtils.isEmpty(mId)) {
                mAddLocation.setVisibility(View.GONE);
                mAddfangzhuxx.setVisibility(View.VISIBLE);
                mFangwuxiangzhi.setVisibility(View.VISIBLE);
                initFangWuInfo(mId, "");
                mTag = "";
            }
        } else if (tag.getCode().equals("update")) {
            if (!TextUtils.isEmpty(mId)) {
                mAddLocation.setVisibility(View.GONE);
                mAddfangzhuxx.setVisibility(View.VISIBLE);
                mFangwuxiangzhi.setVisibility(View.VISIBLE);
                initFangWuInfo(mId, "");

            }
        }

    }
}
