/*
 * Shows a list of records for the code passed in the launching Intent's "code" extra. onCreate
 * binds the views, sets the title, reads the code and calls initData. initData shows the progress
 * dialog and sends an uncached GET request with the code as the last path segment. On success the
 * returned list goes to initAdapter, which puts a WangGeAdapter on the RecyclerView.
 * WangGeItemClickListener relaunches this same activity with a row's code, so each screen lists
 * the level below the one before it.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.cache.CacheMode;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.bean.WangGeBean;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LingdaoWanggeActivity extends CommonWithToolbarActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    List<WangGeBean.DataMyMessageBean> mDataList = new ArrayList<>();
    MyQuickAdapter adapter;
    /**
     * Filled from the "code" extra in onCreate and used as the last path segment of the request.
     */
    private String code = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lingdao_wangge);
        ButterKnife.bind(this);
        setCenterText("网格管理");
        code = getIntent().getStringExtra("code");
        initData(code);
    }


    private void initData(String climecode) {
        pd.show();
        // Empty map, so the GET request carries no parameters beyond the code in the path.
        HashMap map = new HashMap<>();
        OkBase okBase = new OkBase
                .Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/lingd/wg" + "/" + climecode)
                .setParams(map)
                .build();
        // Set before each request so that this list is always fetched from the server rather than
        // from a cache.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<WangGeBean>() {


            @Override
            public void onSuccess(WangGeBean data) {

                if (data != null) {

                    pd.dismiss();

                    // The list is handed over as is; the adapter keeps this same list and the
                    // click listener later indexes into it.
                    initAdapter(data.getData());

                }

            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                // Both checks make sure dismiss is called only on a dialog that exists and is
                // showing.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    private void initAdapter(List<WangGeBean.DataMyMessageBean> dataMyMessage) {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The activity is passed in so that the rows and their click listener can read resources
        // and start the next screen.
        adapter = new WangGeAdapter(this, R.layout.lingdao_wangge_item, dataMyMessage);
        recyclerView.setAdapter(adapter);
    }
}
