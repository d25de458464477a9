/*
 * Fetches a list of records for the id in renYid with a GET request and shows them in a
 * RecyclerView, or a no-data view when the response holds no data. getInstance only writes the
 * arguments, onCreate copies them into the fields, and onCreateView binds the views and starts the
 * request, which onResume starts again. Each row shows eight text fields and, when the item has
 * attachments, a Glide thumbnail of the first one; tapping it passes every attachment's URL to an
 * ImageClickListener, which opens the image pager.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.domain.ListSQBean;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.fragment.CommonFragment;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class ListShequFragment extends CommonFragment {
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
     * The fields stay at their empty defaults until onCreate copies these arguments in, so nothing
     * may read renYid or renYLX before then.
     */
    public static ListShequFragment getInstance(String renYid, String renYLX, String getName, String getShenfenId, String getAdddress) {
        ListShequFragment sf = new ListShequFragment();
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
            // getString has no default here, so a null passed to getInstance stays null.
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

        unbinder = ButterKnife.bind(this, view);

        mStaff = ProjectNameApp.getInstance().getStaff();

        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        // # step1 为回收列表指定对应的布局管理器
        recyclerView.setLayoutManager(mLinearLayoutManager);

        // onResume runs after this, so the first display sends two requests and the later success
        // sets the adapter.
        beginRequest();

        return view;
    }

    private void beginRequest() {
        // pd is dismissed in both callbacks only if it is still showing.
        pd.show();
        HashMap<String, String> parms = new HashMap<>();
        // renYLX goes as the renyLX query value and renYid ends the path.
        parms.put("renyLX", renYLX);
        OkBase request = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/tsrq/client/getShQGYFWList/" + renYid)
                .setParams(parms)
                .build();
        finalOkGo.request(request, new Callback<ListSQBean>() {
            @Override
            public void onSuccess(ListSQBean listRCBean) {

                if (pd != null) {
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                }

                // A response after onDestroyView finds these fields nulled by unbind and stops
                // here.
                if (recyclerView == null || mImgNodata == null) {
                    return;
                }

                // The adapter below is set even when the list is null or empty.
                if (listRCBean.getData() == null || listRCBean.getData().size() == 0) {
                    mImgNodata.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    mImgNodata.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }

                adapter = new MyQuickAdapter<ListSQBean.DataMyMessageBean>(R.layout.item_sq, listRCBean.getData()) {

                    @Override
                    protected void convert(BaseViewHolder helper, ListSQBean.DataMyMessageBean item) {
                        super.convert(helper, item);
                        helper.setText(R.id.name, item.getTianBRY());
                        helper.setText(R.id.riqi, item.getTianBRQ());
                        helper.setText(R.id.richangbiaoxian, item.getBiaoX());
                        helper.setText(R.id.shiCh, item.getShiCh());
                        helper.setText(R.id.shijian, item.getRiQ());
                        helper.setText(R.id.diD, item.getDiD());
                        helper.setText(R.id.neiR, item.getNeiR());
                        helper.setText(R.id.kptype_tv, item.getKaoPDJ());

                        // A fresh list per bind means each listener owns its own list, so the
                        // reversal ImageClickListener does on click never reaches another row or a
                        // later bind.
                        final ArrayList<String> images = new ArrayList<>();
                        ImageView img = helper.getView(R.id.img);
                        // Visibility is set in both branches because rows are recycled: a row
                        // hidden for an item without attachments must show the image again for one
                        // with them.
                        if (item.getAttList().size() > 0) {
                            // The same drawable serves as placeholder while loading and as the
                            // error image if the load fails.
                            RequestOptions options = new RequestOptions();
                            options.placeholder(R.mipmap.zz_msg1_img);
                            options.error(R.mipmap.zz_msg1_img);
                            img.setVisibility(View.VISIBLE);
                            // The thumbnail is attachment 0, addressed as the fixed base URL plus
                            // its file name.
                            Glide.with(getActivity()).load("https://203.0.113.10:1443/" + item.getAttList().get(0).getFileName()).apply(options).into(img);
                            // URLs are listed in attachment order; with attachments a, b and c the
                            // thumbnail shows a, but the pager, after the listener reverses the
                            // list, opens on c.
                            for (int i = 0; i < item.getAttList().size(); i++) {
                                images.add("https://203.0.113.10:1443/" + item.getAttList().get(i).getFileName());
                            }
                            // The listener keeps a reference to this fragment so it can open the
                            // images.
                            img.setOnClickListener(new ImageClickListener(ListShequFragment.this, images));
                        } else {
                            // The hidden view may keep a listener from an earlier bind, but a gone
                            // view receives no clicks.
                            img.setVisibility(View.GONE);
                        }
                    }
                };

                recyclerView.setAdapter(adapter);

            }

            @Override
            public void onFailed(final ErrorInfo error) {
                super.onFailed(error);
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
        // Unbinding nulls the bound views, which the success callback's check depends on.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the fragment refetches and rebuilds every row.
        beginRequest();
    }

}
