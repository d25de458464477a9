/*
 * Fetches a list of records for the id in renYid with a GET request and shows them in a
 * RecyclerView, or a no-data view when the response holds no data. getInstance stores the inputs,
 * onCreate restores the two request inputs from the arguments, and onCreateView binds the views
 * and starts the request; onResume starts it again. Each successful response builds a new adapter
 * whose convert fills one row and turns a status code into one of three fixed labels.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.domain.ListJZBean;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.fragment.CommonFragment;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.HashMap;

public class ListJuzhuFragment extends CommonFragment {
    @BindView(R.id.img_nodata)
    RelativeLayout mImgNodata;
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    LinearLayoutManager mLinearLayoutManager;
    MyQuickAdapter adapter;

    String renYid = "", renYLX = "", getName = "", getShenfenId = "", getAdddress = "";
    private Staff mStaff;

    /**
     * The arguments go into fields, and each one defaults to an empty string when unset. renYid
     * ends the request path and renYLX is sent as the renyLX parameter; those two are also kept in
     * the arguments Bundle, so an instance the system re-creates keeps them.
     */
    public static ListJuzhuFragment getInstance(String renYid, String renYLX, String getName, String getShenfenId, String getAdddress) {
        ListJuzhuFragment sf = new ListJuzhuFragment();
        Bundle args = new Bundle();
        args.putString("renYid", renYid);
        args.putString("renYLX", renYLX);
        sf.setArguments(args);
        sf.renYid = renYid;
        sf.renYLX = renYLX;
        sf.getName = getName;
        sf.getShenfenId = getShenfenId;
        sf.getAdddress = getAdddress;

        return sf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Values from the arguments replace the ones getInstance wrote to the fields, so a fresh
        // instance and a re-created one send the same request; getName, getShenfenId and
        // getAdddress are not in the arguments and are not restored.
        Bundle args = getArguments();
        if (args != null) {
            renYid = args.getString("renYid", "");
            renYLX = args.getString("renYLX", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ts_list, null);

        // Binding must come before recyclerView is used below; the returned unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        mStaff = ProjectNameApp.getInstance().getStaff();

        // A RecyclerView lays out nothing without a layout manager, so it is set here before any
        // adapter arrives from the request.
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        // # step1 为回收列表指定对应的布局管理器
        recyclerView.setLayoutManager(mLinearLayoutManager);

        // onResume runs after onCreateView, so on first display beginRequest runs twice and the
        // later success replaces the first adapter.
        beginRequest();

        return view;
    }

    private void beginRequest() {
        // Every call shows pd; both onSuccess and onFailed dismiss it only if it is still showing.
        pd.show();
        HashMap<String, String> parms = new HashMap<>();
        // renYLX goes as the renyLX query value and renYid is appended as the last path segment;
        // an empty renYid leaves the path ending in a slash.
        parms.put("renyLX", renYLX);
        OkBase request = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/tsrq/client/getJuZhDBGList/" + renYid)
                .setParams(parms)
                .build();
        finalOkGo.request(request, new Callback<ListJZBean>() {
            @Override
            public void onSuccess(ListJZBean listJZBean) {

                if (pd != null) {
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                }

                // ButterKnife's unbind sets the bound fields to null, so a response arriving after
                // onDestroyView stops here without touching views.
                if (recyclerView == null || mImgNodata == null) {
                    return;
                }

                // A null or empty list shows the no-data view and hides the list; the adapter
                // below is still set in both cases.
                if (listJZBean.getData() == null || listJZBean.getData().size() == 0) {
                    mImgNodata.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    mImgNodata.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }

                adapter = new MyQuickAdapter<ListJZBean.DataMyMessageBean>(R.layout.item_jz, listJZBean.getData()) {

                    @Override
                    protected void convert(BaseViewHolder helper, ListJZBean.DataMyMessageBean item) {
                        super.convert(helper, item);
                        helper.setText(R.id.name, item.getTianBRY());
                        helper.setText(R.id.riqi, item.getTianBRQ());
                        helper.setText(R.id.bianGYY, item.getBianGYY());
                        helper.setText(R.id.juZhD, item.getJuZhD());
                        helper.setText(R.id.bianGShJ, item.getBianGShJ());

                        TextView statTv = (TextView) helper.getView(R.id.zhuangtai);
                        // Status "0" maps to the first label, "1" to the second, and any other
                        // value, such as "2" or an empty string, to the third.
                        if (item.getZhuangT().equals("0")) {
                            statTv.setText("未审核");
                        } else if (item.getZhuangT().equals("1")) {
                            statTv.setText("审核通过");
                        } else {
                            statTv.setText("审核不通过");
                        }
                    }
                };
                recyclerView.setAdapter(adapter);

            }

            @Override
            public void onFailed(final ErrorInfo error) {
                super.onFailed(error);
                // On failure the list and no-data views keep whatever visibility and adapter they
                // already had.
                if (pd != null) {
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                }

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which the success callback's check relies on.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume fetches the list again and rebuilds the adapter from the new response.
        beginRequest();
    }
}
