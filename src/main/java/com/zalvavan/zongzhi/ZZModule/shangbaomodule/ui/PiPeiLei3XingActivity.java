/*
 * Shows a type picker built from the tree stored under the "AllLeiXing3" config key and returns
 * the chosen entry to the caller. onCreate clears TreeAdapter's static selection fields and parses
 * the stored JSON. It then flattens the tree into list through setdata and hands that list to a
 * TreeListView. A tap that ExpandOrCollapse does not consume ends the screen, copying the
 * selection the adapter left in its static fields into the result intent.
 */
package com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui;

import android.content.Intent;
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
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;

import java.util.ArrayList;
import java.util.List;

public class PiPeiLei3XingActivity extends CommonWithToolbarActivity {
    private ShaiXuanData mListDiaoDuBean;
    private TreeListView listView;
    RelativeLayout relativeLayout;
    List<DATA> list = new ArrayList<>();
    DATA node;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zz_activity_pipeishangbaoleixing);
        ButterKnife.bind(this);
        setCenterText("请选择上报类型");
        // The selection fields are static and outlive earlier picker screens, so they are cleared
        // first to keep a stale choice out of this result.
        TreeAdapter.SelectCurName = "";
        TreeAdapter.SelectCurId = "";
        TreeAdapter.firstleixingName = "";
        ProjectNameApp.getInstance().getStaff();
        String b = ProjectNameApp.getInstance().getAppConfig().getString("AllLeiXing3", "");
        Log.i("ssssssdda", b);
        mListDiaoDuBean = GsonUtil.stringToObject(b, ShaiXuanData.class);

        relativeLayout = findViewById(R.id.main_relative_layout);
        // setdata has to fill list before the TreeListView is built, because the view is handed
        // list at construction.
        setdata(mListDiaoDuBean.getData());
        listView = new TreeListView(PiPeiLei3XingActivity.this, list);
        relativeLayout.addView(listView);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick (AdapterView<?> parent, View view, int position, long id) {
                TreeAdapter treeViewAdapter = (TreeAdapter) parent.getAdapter();
                // Only a false return from ExpandOrCollapse counts as a final choice; any other
                // tap just reshapes the tree and the screen stays open.
                if (!treeViewAdapter.ExpandOrCollapse(position)) {
                    Intent intent = new Intent();
                    intent.putExtra("leixingName", TreeAdapter.SelectCurName);
                    intent.putExtra("leixingId", TreeAdapter.SelectCurId);
                    intent.putExtra("firstleixingName", TreeAdapter.firstleixingName);
                    intent.putExtra("ishlhx",TreeAdapter.Ishlhx);
                    // The caller reads back result code 102 with the leixingName, leixingId,
                    // firstleixingName and ishlhx extras.
                    setResult(102, intent);
                    finish();
                }
            }
        });
    }

    /**
     * Appends nodes in depth-first pre-order, each parent just before its descendants; A with
     * children B (child D) and C gives A, B, D, C. A null or empty child list ends the recursion
     * for that node.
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
