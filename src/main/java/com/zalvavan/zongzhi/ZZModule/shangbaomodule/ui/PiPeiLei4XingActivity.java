/*
 * Second-step type picker that shows the tree stored under "AllLeiXing3" and posts the final
 * choice on the default EventBus instead of returning an activity result. PiPeiLeiXingActivity
 * starts this screen after the first choice and finishes itself, so no result path is left. The
 * incoming "leixingId" extra, which holds that first choice, travels along as the fourth argument
 * of the posted LeixingBean. Data flows from the config string through setdata into list and then
 * into the TreeListView.
 */
package com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.ShuShaiXuan.DATA;
import com.zalvavan.zongzhi.ZZModule.ShuShaiXuan.ShaiXuanData;
import com.zalvavan.zongzhi.ZZModule.ShuShaiXuan.TreeAdapter;
import com.zalvavan.zongzhi.ZZModule.ShuShaiXuan.TreeListView;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean.LeixingBean;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PiPeiLei4XingActivity extends CommonWithToolbarActivity {
    private ShaiXuanData mListDiaoDuBean;
    private TreeListView listView;
    RelativeLayout relativeLayout;
    List<DATA> list = new ArrayList<>();
    DATA node;
    /**
     * Id of the first-level choice, read from the "leixingId" extra that PiPeiLeiXingActivity puts
     * in its intent before starting this screen.
     */
    private String fristid;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zz_activity_pipeishangbaoleixing);
        ButterKnife.bind(this);
        setCenterText("请选择上报类型");
        // Without this reset the static fields would still hold the first-level pick made on the
        // previous screen.
        TreeAdapter.SelectCurName = "";
        TreeAdapter.SelectCurId = "";
        TreeAdapter.firstleixingName = "";
        fristid = getIntent().getStringExtra("leixingId");
        ProjectNameApp.getInstance().getStaff();
        String b = ProjectNameApp.getInstance().getAppConfig().getString("AllLeiXing3", "");
        Log.i("ssssssdda", b);
        mListDiaoDuBean = GsonUtil.stringToObject(b, ShaiXuanData.class);

        relativeLayout = findViewById(R.id.main_relative_layout);
        setdata(mListDiaoDuBean.getData());
        listView = new TreeListView(PiPeiLei4XingActivity.this, list);
        relativeLayout.addView(listView);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick (AdapterView<?> parent, View view, int position, long id) {
                TreeAdapter treeViewAdapter = (TreeAdapter) parent.getAdapter();
                // A false return from ExpandOrCollapse marks the tap as the final choice; other
                // taps only reshape the tree.
                if (!treeViewAdapter.ExpandOrCollapse(position)) {
                    String leixingName = TreeAdapter.SelectCurName;
                    String leixingId = TreeAdapter.SelectCurId;
                    String firstleixingName = TreeAdapter.firstleixingName;
                    String fid = fristid;
                    // The event carries the new selection together with fid, so the receiver gets
                    // both levels of the choice at once.
                    EventBus.getDefault().post(new LeixingBean(leixingName,leixingId,firstleixingName,fid));
                    finish();
                }
            }
        });
    }

    /**
     * Same depth-first flattening as in PiPeiLei3XingActivity: each node is copied into list
     * before its children, and recursion stops at a null or empty child list.
     */
    public void setdata (List<DATA> bean) {
        for (int i = 0; i < bean.size(); i++) {
            DATA dd = new DATA(bean.get(i).name, "dfs", bean.get(i).parentid, bean.get(i).id, bean.get(i).type);
            list.add(dd);

            if (bean.get(i).getChildrens() != null && (!bean.get(i).getChildrens().isEmpty())) {
                setdata(bean.get(i).getChildrens());
            }
        }
    }
}
