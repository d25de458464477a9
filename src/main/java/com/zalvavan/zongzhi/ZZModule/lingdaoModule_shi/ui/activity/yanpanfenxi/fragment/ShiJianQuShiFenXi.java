/*
 * Lists rows, each labelled with the item's month text and showing two RoundCornerProgressBars.
 * When the view is created it binds the views, gives the RecyclerView a vertical linear layout and
 * requests the data for the staff member's climecode with a fixed date parameter. The success
 * callback stores the rows in list and attaches a new adapter over it. Each row sets both bars
 * from percentage strings and pads the two count labels in proportion to those percentages. Extra
 * views appear only on the first and last rows, which requires list to be the adapter's own data.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.yanpanfenxi.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.bean.ShiJianQuShiFenXiBean;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.fragment.CommonFragment;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShiJianQuShiFenXi extends CommonFragment {
    Unbinder unbinder;
    /**
     * Holds the adapter built for the latest successful response.
     */
    MyQuickAdapter adaptersmall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ld_shi_ypfx_sjqsfx, container, false);
        unbinder = ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mainsData();
        return view;
    }

    private void mainsData() {
        Staff staff = ProjectNameApp.getInstance().getStaff();
        Map<String, Object> params = new HashMap<>();
        params.put("climecode", staff.getClimecode());
        params.put("date", "12");
        // list is reset to empty before each request; the success callback replaces it with the
        // response rows.
        list=new ArrayList<>();
        OkBase ok = new OkBase.Builder().setRequestType("get").setRequestUrl("https://203.0.113.1:1443/rest/zhihzhl/lingdt/yanpfx/qush").setParams(params).build();
        finalOkGo.request(ok, new Callback<ShiJianQuShiFenXiBean>() {
            @Override
            public void onSuccess(ShiJianQuShiFenXiBean indexBean) {
                // This must be the same object that is handed to the adapter, because convert
                // compares row positions with list.size() to find the last row.
                list=indexBean.getData();
                adaptersmall = new MyQuickAdapter<ShiJianQuShiFenXiBean.DataMyMessageBean>(R.layout.ld_shi_ypfx_sjqsfx_item, list) {
                    @Override
                    protected void convert(BaseViewHolder helper, ShiJianQuShiFenXiBean.DataMyMessageBean item) {
                        super.convert(helper, item);


                        helper.setText(R.id.txt,item.getMonth().trim());
                        RoundCornerProgressBar roundCornerProgressBar = helper.getView(R.id.shangbaoProgressBar);
                        // The bar value is the number before the first percent sign, so "45.5%"
                        // becomes 45.5f.
                        float shangbzhb = Float.valueOf(item.getShangbzhb().split("%")[0]);
                        if (shangbzhb != 0){
                            roundCornerProgressBar.setProgress(shangbzhb);
                        }else {
                            roundCornerProgressBar.setProgress(0f);
                        }
                        RoundCornerProgressBar roundCornerProgressBar1 = helper.getView(R.id.shangbaoProgressBar2);
                        // The second bar is parsed the same way, from chuzhzhb.
                        float shangbzhb2 = Float.valueOf(item.getChuzhzhb().split("%")[0]);
                        if (shangbzhb2 != 0){
                            roundCornerProgressBar1.setProgress(shangbzhb2);
                        }else {
                            roundCornerProgressBar1.setProgress(0f);
                        }

                        TextView txt_2 = helper.getView(R.id.txt_2);
                        TextView txt_1 = helper.getView(R.id.txt_1);
                        RelativeLayout rel_di = helper.getView(R.id.rel_di);
                        LinearLayout lin_di = helper.getView(R.id.lin_di);
                        LinearLayout lin_top = helper.getView(R.id.lin_top);
                        // The cast applies before the multiplication, so a share of 45.5 becomes
                        // 45 and then 135 pixels of padding. txt_1 is padded on its right by the
                        // first share and txt_2 on its left by the second.
                        txt_1.setPadding(0,0,(int)shangbzhb*3,0);
                        txt_2.setPadding((int)shangbzhb2*3,0,0,0);
                        txt_1.setText(""+item.getShangbnum());
                        txt_2.setText(""+item.getChuzhnum());



                        // With a single row, position 0 is also the last, so only the bottom views
                        // are made visible and lin_top stays hidden.
                        rel_di.setVisibility(View.GONE);
                        lin_di.setVisibility(View.GONE);
                        lin_top.setVisibility(View.GONE);
                        // RecyclerView reuses row views, which is why all three views are hidden
                        // first. Otherwise a view made visible for the first or last row would
                        // stay visible wherever that row view is reused.
                        if (helper.getLayoutPosition() == list.size() -1){
                            rel_di.setVisibility(View.VISIBLE);
                            lin_di.setVisibility(View.VISIBLE);
                        }else if (helper.getLayoutPosition() ==0){
                            lin_top.setVisibility(View.VISIBLE);
                        }
                    }
                };
                recyclerView.setAdapter(adaptersmall);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()){
                    pd.dismiss();
                }
            }
        });

    }




    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Rows from the latest response, shared with the adapter; convert reads its size to find the
     * last row.
     */
    List<ShiJianQuShiFenXiBean.DataMyMessageBean> list=new ArrayList<>();
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
