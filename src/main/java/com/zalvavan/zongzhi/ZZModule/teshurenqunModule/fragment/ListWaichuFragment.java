/*
 * Fetches one person's list of records from the server and shows each record's start time, return
 * time, day count and destination in a RecyclerView. When the reply is empty, a no-data panel is
 * shown instead. The id and type are set by getInstance, are restored from the arguments in
 * onCreate, and then drive beginRequest. beginRequest runs from onCreateView and again from every
 * onResume, and every successful reply replaces the adapter.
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
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.domain.ListWCBean;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.fragment.CommonFragment;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.HashMap;
import java.util.Map;

public class ListWaichuFragment extends CommonFragment {


    /**
     * These views are bound in onCreateView and nulled by unbind in onDestroyView; the reply
     * handler checks them for that reason.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.img_nodata)
    RelativeLayout mImgNodata;

    LinearLayoutManager mLinearLayoutManager;
    MyQuickAdapter adapter;
    Unbinder unbinder;
    private Staff mStaff;
    /**
     * The id becomes the last path segment and the type becomes the renyLX query parameter; the
     * other three strings are only stored.
     */
    String renYid = "";
    String renYLX = "";
    String getName = "";
    String getShenfenId = "";
    String getAdddress = "";


    /**
     * Arguments are also kept in a Bundle, so an instance the system re-creates requests with
     * the same id and type.
     */
    public static ListWaichuFragment getInstance(String renYid, String renYLX, String getName, String getShenfenId, String getAdddress) {
        // Fields are assigned first and the Bundle second; the Bundle is what lets a re-created
        // copy recover the same values.
        ListWaichuFragment fragment = new ListWaichuFragment();
        fragment.renYid = renYid;
        fragment.renYLX = renYLX;
        fragment.getName = getName;
        fragment.getShenfenId = getShenfenId;
        fragment.getAdddress = getAdddress;
        Bundle args = new Bundle();
        args.putString("renYid", renYid);
        args.putString("renYLX", renYLX);
        args.putString("getName", getName);
        args.putString("getShenfenId", getShenfenId);
        args.putString("getAdddress", getAdddress);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // The default is the field's current value: a null mapped by getInstance leaves the
            // field null, while a re-created copy starts at "" and keeps "" for a missing or null
            // key.
            renYid = args.getString("renYid", renYid);
            renYLX = args.getString("renYLX", renYLX);
            getName = args.getString("getName", getName);
            getShenfenId = args.getString("getShenfenId", getShenfenId);
            getAdddress = args.getString("getAdddress", getAdddress);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, layout_ attributes on the root of the XML are not applied.
        View view = inflater.inflate(R.layout.fragment_ts_list, null);
        unbinder = ButterKnife.bind(this, view);
        mStaff = ProjectNameApp.getInstance().getStaff();
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLinearLayoutManager);
        // onResume also calls beginRequest, so on first display two requests go out and the later
        // reply's adapter wins.
        beginRequest();
        return view;
    }

    private void beginRequest() {
        // The dialog is shown before every request and closed in both callbacks.
        pd.show();
        Map<String, String> map = new HashMap<>();
        // The type is the only query parameter; the id travels in the path.
        map.put("renyLX", renYLX);
        OkBase okBase = new OkBase.Builder().
                setRequestType("get").
                setRequestUrl("https://203.0.113.10:1443/rest/tsrq/client/getWChQKList/" + renYid).
                setParams(map).
                build();
        finalOkGo.request(okBase, new Callback<ListWCBean>() {
            @Override
            public void onSuccess(ListWCBean listRCBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // A reply arriving after onDestroyView finds these fields nulled by unbind, so it
                // leaves without touching the view.
                if (recyclerView == null || mImgNodata == null) {
                    return;
                }
                // Null and empty data both show the no-data panel, and an adapter is still
                // attached below.
                if (listRCBean.getData() == null || listRCBean.getData().size() == 0) {
                    mImgNodata.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    mImgNodata.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                // A new adapter per reply replaces all rows on every reload.
                adapter = new MyQuickAdapter<ListWCBean.DataMyMessageBean>(R.layout.item_wc, listRCBean.getData()) {
                    @Override
                    protected void convert(BaseViewHolder helper, ListWCBean.DataMyMessageBean item) {
                        super.convert(helper, item);

                        helper.setText(R.id.shijian, item.getWaiChShJ());
                        helper.setText(R.id.fanhuishijian, item.getFanHShJ());
                        helper.setText(R.id.waichutianshu, item.getWaiChTSh());
                        // The three destination parts are joined with no separator, so "A", "B"
                        // and "C" display as "ABC".
                        helper.setText(R.id.muDD, item.getWcmddszs() + item.getWcmddszd() + item.getWcmddszx());
                    }
                };
                recyclerView.setAdapter(adapter);
            }


            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // On failure only the dialog is closed, and the list keeps its previous contents.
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
        // Nulls the bound views that the reply handler checks.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment becomes visible again.
        beginRequest();
    }
}
