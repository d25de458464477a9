/*
 * Shows statistics for the staff member's grid area. On create, it requests the statistics by the
 * stored climecode and writes the area name and three counts into four TextViews. The views and
 * the click handlers are wired by ButterKnife.bind through MineGridActivity_ViewBinding, which
 * routes taps on the three count backgrounds to onViewClicked. Each of those taps opens a list
 * screen.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.qinshuiModule.ui.fragment.domain.MineGridBean;

import java.util.HashMap;

public class MineGridActivity extends CommonWithToolbarActivity {

    /**
     * Shows the getLouysh value. Its background view opens FloorListActivity.
     */
    TextView tvRegionaloverviewGridsnumber;

    //房屋数
    TextView tvRegionaloverviewHousesnumber;

    //区域内人数
    TextView tvRegionaloverviewPopulation;

    //区域名
    TextView tvRegionaloverviewRegion;
    /**
     * Read once in onCreate. initData needs it for the climecode parameter.
     */
    private Staff staff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_grid);
        ButterKnife.bind(this);
        setCenterText("我的网格");
        staff = ProjectNameApp.getInstance().getStaff();

        // Must come after ButterKnife.bind and the staff lookup, because the callback writes to
        // the bound TextViews and the request reads staff.
        initData();
    }
    //拿到楼数，房屋数，人数
    private void initData() {
        HashMap<String, Object> params = new HashMap<>();
        // Dismissed in both onSuccess and onFailed.
        pd.show();
        params.put("climecode", staff.getClimecode());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/wggl/wgywcx/wgtj")
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<MineGridBean>() {
            @Override
            public void onSuccess(MineGridBean mineGridBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // A null response leaves the views with whatever text the layout gave them.
                // Appending an empty string turns each count into a String; if a getter returns an
                // int, passing it directly would select setText(int), which reads the number as a
                // resource id.
                if (mineGridBean != null) {
                    tvRegionaloverviewRegion.setText(mineGridBean.getShixxqklp());
                    tvRegionaloverviewGridsnumber.setText(mineGridBean.getLouysh() + "");
                    tvRegionaloverviewHousesnumber.setText(mineGridBean.getFangwsh() + "");
                    tvRegionaloverviewPopulation.setText(mineGridBean.getRensh() + "");
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                // The base callback's handling runs first, then pd is closed and the error message
                // is toasted.
                super.onFailed(error);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast(error.getMsg());
            }
        });
    }

    public void onViewClicked(View view) {
        // Ids not listed here are ignored. The three cases match the views given click listeners
        // in MineGridActivity_ViewBinding.
        switch (view.getId()) {
            case R.id.iv_regionaloverview_gridsnumberbg://楼数
                startActivity(FloorListActivity.class);
                break;
            case R.id.iv_regionaloverview_housesnumberbg://房屋数
                startActivity(HouseDetailActivity.class);//区域内房屋数页面一级列表
                break;
            case R.id.iv_regionaloverview_populationbg://区域内人数
                startActivity(PeopleDetailActivity.class);//区域内人数页面一级列表
                break;
        }
    }
}
