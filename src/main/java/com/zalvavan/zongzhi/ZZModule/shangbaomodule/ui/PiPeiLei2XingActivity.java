/*
 * Shows the stored type tree as an expandable list and returns the chosen entry to the caller.
 * onCreate reads the tree as JSON from the app config key AllLeiXing3 and flattens it depth-first
 * into list. That list is handed to a TreeListView. A tap that only expands or collapses a node
 * keeps the screen open. Any other tap returns the selection held in TreeAdapter's static fields
 * with result code 1.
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

public class PiPeiLei2XingActivity extends CommonWithToolbarActivity {

    RelativeLayout relativeLayout;

    List<DATA> list = new ArrayList<>();

    DATA node;
    private TreeListView listView;

    private ShaiXuanData mListDiaoDuBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zz_activity_pipeishangbaoleixing);
        ButterKnife.bind(this);

        setCenterText("请选择上报类型");


        // These fields are static and outlive this screen, so they are reset first; without the
        // reset, a selection from an earlier visit would still be there.
        TreeAdapter.SelectCurName = "";
        TreeAdapter.SelectCurId = "";
        TreeAdapter.firstleixingName = "";


        ProjectNameApp.getInstance().getStaff();

        // The tree must already be saved under AllLeiXing3; this screen only reads it and does not
        // fetch it.
        String AllLeiXing3 = ProjectNameApp.getInstance().getAppConfig().getString("AllLeiXing3", "");
        Log.i("ssssssdda", AllLeiXing3);
        mListDiaoDuBean = GsonUtil.stringToObject(AllLeiXing3, ShaiXuanData.class);
        relativeLayout = (RelativeLayout) findViewById(R.id.main_relative_layout);

        // flatten the type tree into the list shown by the tree view
        setdata(mListDiaoDuBean.getData());

        listView = new TreeListView(this, list);
        relativeLayout.addView(listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A false return from ExpandOrCollapse is taken as the final choice; true only
                // toggled a node, so the screen stays open.
                if (!((TreeAdapter) parent.getAdapter()).ExpandOrCollapse(position)) {

                    Intent i = new Intent();
                    i.putExtra("leixingName", TreeAdapter.SelectCurName);
                    i.putExtra("leixingId", TreeAdapter.SelectCurId);
                    i.putExtra("firstleixingName", TreeAdapter.firstleixingName);
                    // The caller reads leixingName, leixingId and firstleixingName from the
                    // result, and must check for result code 1.
                    setResult(1, i);//提交结果
                    PiPeiLei2XingActivity.this.finish();
                }
            }
        });
    }


    /**
     * Walks the tree depth-first and adds each node before its children. Example: A with children
     * A1 and A2, plus sibling B, becomes A, A1, A2, B. Each copy is built from name, parentid, id
     * and type only.
     */
    public void setdata(List<DATA> data) {
        for (DATA node : data) {
            DATA dd = new DATA(node.name, "dfs", node.parentid, node.id, node.type);
            list.add(dd);
            if (node.getChildrens() != null && !node.getChildrens().isEmpty()) {
                setdata(node.getChildrens());
            }
        }

    }

}
