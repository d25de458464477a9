/*
 * Fetches one person's list of records from the server and shows ten text fields per record in a
 * RecyclerView, or a no-data panel when the reply is empty. getInstance stores the id and type in
 * the arguments, and onCreate restores them. beginRequest then uses them to build the request path
 * and the renyLX query parameter. beginRequest runs from onCreateView and from every onResume, and
 * each successful reply builds a new adapter that replaces the rows.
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
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.domain.ListXLBean;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.fragment.CommonFragment;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.HashMap;
import java.util.Map;

public class ListXinliFragment extends CommonFragment {


    /**
     * These views are bound in onCreateView and set to null by unbind in onDestroyView, so code
     * that runs later must check them.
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
     * The id ends the request path and the type is sent as renyLX; the remaining three strings are
     * set only by getInstance.
     */
    String renYid = "";
    String renYLX = "";
    String getName = "";
    String getShenfenId = "";
    String getAdddress = "";

    /**
     * The id and type are also kept in the arguments Bundle, so an instance the system re-creates
     * requests with the same id and type.
     */
    public static ListXinliFragment getInstance(String renYid, String renYLX, String getName, String getShenfenId, String getAdddress) {
        // Only the id and type go into the Bundle, so a copy the system re-creates keeps these two
        // but has "" for the name, ID number and address.
        ListXinliFragment fragment = new ListXinliFragment();
        Bundle args = new Bundle();
        args.putString("renYid", renYid);
        args.putString("renYLX", renYLX);
        fragment.setArguments(args);
        fragment.renYid = renYid;
        fragment.renYLX = renYLX;
        fragment.getName = getName;
        fragment.getShenfenId = getShenfenId;
        fragment.getAdddress = getAdddress;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // A missing key or a null value gives "", so a null id from getInstance makes the path
            // end at the slash.
            renYid = args.getString("renYid", "");
            renYLX = args.getString("renYLX", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null parent means layout_ attributes on the root of the XML are not applied.
        View view = inflater.inflate(R.layout.fragment_ts_list, null);
        unbinder = ButterKnife.bind(this, view);
        mStaff = ProjectNameApp.getInstance().getStaff();
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLinearLayoutManager);
        // onResume calls beginRequest too, so the first display sends two requests and the later
        // reply's adapter replaces the earlier one.
        beginRequest();
        return view;
    }

    private void beginRequest() {
        // The progress dialog opens before every request and closes in both callbacks.
        pd.show();
        Map<String, String> map = new HashMap<>();
        // The type is the single query parameter; the id is not in this map because it goes in the
        // path.
        map.put("renyLX", renYLX);
        OkBase okBase = new OkBase.Builder().
                setRequestType("get").
                setRequestUrl("https://203.0.113.10:1443/rest/tsrq/client/getXLZXFWList/" + renYid).
                setParams(map).
                build();
        finalOkGo.request(okBase, new Callback<ListXLBean>() {
            @Override
            public void onSuccess(ListXLBean listRCBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // After onDestroyView these fields are null, so a late reply returns here without
                // touching the view.
                if (recyclerView == null || mImgNodata == null) {
                    return;
                }
                // Null and empty data both show the no-data panel; the adapter is still created
                // and attached.
                if (listRCBean.getData() == null || listRCBean.getData().size() == 0) {
                    mImgNodata.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    mImgNodata.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                // A new adapter is built for each reply, so a reload replaces every row.
                adapter = new MyQuickAdapter<ListXLBean.DataMyMessageBean>(R.layout.item_xl, listRCBean.getData()) {
                    @Override
                    protected void convert(BaseViewHolder helper, ListXLBean.DataMyMessageBean item) {
                        super.convert(helper, item);
                        helper.setText(R.id.name, item.getTianBRY());
                        helper.setText(R.id.riqi, item.getTianBRQ());
                        helper.setText(R.id.shijian, item.getRiQ());
                        helper.setText(R.id.shiCh, item.getShiCh());
                        helper.setText(R.id.diD, item.getDiD());
                        helper.setText(R.id.neiR, item.getZiXWT());
                        helper.setText(R.id.jieguo, item.getZiXJieG());
                        // This nested value must be non-null for every item, because its name is
                        // read without a check.
                        helper.setText(R.id.xinLZXFSh, item.getXinLZXFSh().getName());
                        helper.setText(R.id.xinLZXJG, item.getXinLZXJG());
                        helper.setText(R.id.xinLZXSh, item.getXinLZXSh());
                    }
                };
                recyclerView.setAdapter(adapter);
            }


            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // A failure closes only the dialog and leaves the list as it was.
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
        // Nulls the bound views, the condition the reply handler tests.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list every time the fragment resumes.
        beginRequest();
    }
}
