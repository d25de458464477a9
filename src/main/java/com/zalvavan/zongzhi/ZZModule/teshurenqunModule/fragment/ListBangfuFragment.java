/*
 * Fetches a list of records for one person by id and type and shows each one as a RecyclerView
 * row. When the list is empty it shows a no-data view instead. The request is sent from
 * onCreateView and again from every onResume. Each successful response replaces the adapter with a
 * new one built from the returned list. onDestroyView unbinds the views, so the callback checks
 * them before use.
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
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.domain.ListBFBean;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.fragment.CommonFragment;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.HashMap;

public class ListBangfuFragment extends CommonFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_nodata)
    RelativeLayout mImgNodata;
    Unbinder unbinder;

    /**
     * Only renYid and renYLX feed the request; getInstance sets the other three, but this class
     * does not read them.
     */
    String renYid = "";
    String renYLX="";
    String getName="";
    String getShenfenId="";
    String getAdddress="";

    LinearLayoutManager mLinearLayoutManager;
    private Staff mStaff;
    /**
     * Replaced on every successful response rather than updated in place.
     */
    MyQuickAdapter adapter;

    /**
     * Arguments are kept in fields like JuZhuFragment's; only id and type are read here. Those two
     * are also kept in the arguments Bundle, so an instance the system re-creates keeps them.
     */
    public static ListBangfuFragment getInstance(String id,String type, String name,String shengfenid,String adddress) {
        ListBangfuFragment fragment = new ListBangfuFragment();
        Bundle args = new Bundle();
        args.putString("renYid", id);
        args.putString("renYLX", type);
        fragment.setArguments(args);
        fragment.renYid = id;
        fragment.renYLX = type;
        fragment.getName = name;
        fragment.getShenfenId = shengfenid;
        fragment.getAdddress = adddress;
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Unlike JuZhuFragment, a missing key becomes an empty string instead of keeping the
            // field's value.
            renYid = args.getString("renYid", "");
            renYLX = args.getString("renYLX", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ts_list, null);
        unbinder = ButterKnife.bind(this, view);
        mStaff = ProjectNameApp.getInstance().getStaff();
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLinearLayoutManager);
        // onResume runs after onCreateView and also calls beginRequest, so a newly shown fragment
        // sends two requests. Each response sets its own adapter.
        beginRequest();
        return view;
    }


    /**
     * Requests with the person id as the last URL path segment and the type under the renyLX key.
     * Note that renyLX has a lowercase y, unlike the field name.
     */
    private void beginRequest() {
        // Each callback dismisses the dialog, but only while it is still showing.
        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("renyLX", renYLX);
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/tsrq/client/getBFXQList/" + renYid)
                .setParams(params)
                .build();

        finalOkGo.request(okBase, new Callback<ListBFBean>() {
            @Override
            public void onSuccess(ListBFBean data) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // The views are null once onDestroyView has unbound them; a response arriving then
                // only dismisses the dialog and is otherwise dropped.
                if (recyclerView == null || mImgNodata == null) {
                    return;
                }
                // A null list and an empty list both show the no-data view. The adapter below is
                // still created with the returned list.
                if ((data.getData() == null || data.getData().size() == 0)) {
                    mImgNodata.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }else {
                    mImgNodata.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }

                adapter = new MyQuickAdapter<ListBFBean.DataMyMessageBean>(R.layout.item_bf,data.getData()) {
                    @Override
                    protected void convert(BaseViewHolder helper, ListBFBean.DataMyMessageBean item) {
                        super.convert(helper, item);
                        helper.setText(R.id.name, item.getTianBRY());
                        helper.setText(R.id.riqi, item.getTianBRQ());
                        helper.setText(R.id.richangbiaoxian, item.getBangFXQ());
                        helper.setText(R.id.luoshitype, item.getLeiX());
                        helper.setText(R.id.luoshiyuanyin,item.getWeiLShYY());

                        TextView luoshi=helper.getView(R.id.shifouluoshi);
                        // A value of "0" shows 否 and "1" shows 是; any other value shows 待落实.
                        if (item.getShiFLSh().equals("0")){
                            luoshi.setText("否");
                        }else if (item.getShiFLSh().equals("1")){
                            luoshi.setText("是");
                        }else {
                            luoshi.setText("待落实");
                        }
                    }
                };
                recyclerView.setAdapter(adapter);

            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // On failure, any list shown before stays on screen, and no message is displayed
                // here beyond the base handling.
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, recyclerView and mImgNodata stay null until onCreateView binds a new view.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, for example on returning to this screen, the list is
        // fetched again.
        beginRequest();
    }
}
