/*
 * Fetches a list of records for the id in renYid with a GET request and shows them in a
 * RecyclerView, or a no-data view when the response holds no data. getInstance writes all five
 * inputs to both the fields and the arguments, onCreate reads them back, and onCreateView binds
 * the views and starts the request, which onResume starts again. Each success builds a new adapter
 * whose rows show three text fields plus a name taken from an optional nested object.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.domain.ListRCBean;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.fragment.CommonFragment;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.HashMap;

public class ListRichangFragment extends CommonFragment {
    @BindView(R.id.img_nodata)
    RelativeLayout mImgNodata;
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    LinearLayoutManager mLinearLayoutManager;
    MyQuickAdapter adapter;

    /**
     * Arguments are kept in these fields and in the fragment arguments. Any that are not set stay empty strings.
     */
    String renYid = "", renYLX = "", getName = "", getShenfenId = "", getAdddress = "";

    /**
     * onCreate reads these arguments back without a default, so each field ends with exactly the
     * value passed here, null included.
     */
    public static ListRichangFragment getInstance(String renYid, String renYLX, String getName, String getShenfenId, String getAdddress) {
        ListRichangFragment sf = new ListRichangFragment();
        sf.renYid = renYid;
        sf.renYLX = renYLX;
        sf.getName = getName;
        sf.getShenfenId = getShenfenId;
        sf.getAdddress = getAdddress;
        Bundle args = new Bundle();
        args.putString("renYid", renYid);
        args.putString("renYLX", renYLX);
        args.putString("getName", getName);
        args.putString("getShenfenId", getShenfenId);
        args.putString("getAdddress", getAdddress);
        sf.setArguments(args);

        return sf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            renYid = args.getString("renYid");
            renYLX = args.getString("renYLX");
            getName = args.getString("getName");
            getShenfenId = args.getString("getShenfenId");
            getAdddress = args.getString("getAdddress");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ts_list, null);

        // Binding comes before recyclerView is touched; onDestroyView releases the unbinder.
        unbinder = ButterKnife.bind(this, view);

        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        // # step1 为回收列表指定对应的布局管理器
        recyclerView.setLayoutManager(mLinearLayoutManager);

        // onResume also calls beginRequest after this, so on first display two requests go out and
        // the later success sets the adapter.
        beginRequest();

        return view;
    }

    private void beginRequest() {
        // pd is dismissed in both callbacks, but only if it is still showing.
        pd.show();
        HashMap<String, String> parms = new HashMap<>();
        // renYLX is sent as renyLX and renYid ends the path, so both must be set by onCreate
        // before this runs.
        parms.put("renyLX", renYLX);
        OkBase request = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/tsrq/client/getRChBXList/" + renYid)
                .setParams(parms)
                .build();
        finalOkGo.request(request, new Callback<ListRCBean>() {
            @Override
            public void onSuccess(ListRCBean listRCBean) {

                if (pd != null) {
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                }

                // unbind nulls the bound views, so a response after onDestroyView returns here and
                // builds nothing.
                if (mImgNodata == null || recyclerView == null) {
                    return;
                }

                // An empty or null list still gets an adapter below; only the visibility of the
                // two views differs.
                if (listRCBean.getData() == null || listRCBean.getData().size() == 0) {
                    mImgNodata.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    mImgNodata.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }

                // Each response replaces the previous adapter rather than updating its data.
                adapter = new MyQuickAdapter<ListRCBean.DataMyMessageBean>(R.layout.item_rc, listRCBean.getData()) {

                    @Override
                    protected void convert(BaseViewHolder helper, ListRCBean.DataMyMessageBean item) {
                        super.convert(helper, item);
                        helper.setText(R.id.name, item.getTianBRY());
                        helper.setText(R.id.riqi, item.getTianBRQ());
                        helper.setText(R.id.richangbiaoxian, item.getRiChBX());
                        // The report-mode object is optional. When it is null, the fangshi text is
                        // cleared.
                        if (item.getBaoGFSh() != null) {
                            helper.setText(R.id.fangshi, item.getBaoGFSh().getName());
                        } else {
                            // Rows are recycled, so without this reset a row could keep the mode
                            // name of an item bound earlier.
                            helper.setText(R.id.fangshi, "");
                        }
                    }
                };

                recyclerView.setAdapter(adapter);

            }

            @Override
            public void onFailed(final ErrorInfo error) {
                super.onFailed(error);
                // A failed request leaves the views and adapter as they were.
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
        // The views are null after this until onCreateView binds them again.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume fetches and rebuilds the list.
        beginRequest();
    }

}
