/*
 * Shows a vertical list for the special-groups screen. After the layout is bound and the title is
 * set, init gives the RecyclerView a linear layout manager. It then attaches a MyQuickAdapter that
 * holds ten placeholder strings, "0" to "9", and inflates one ld_shi_quyugaikuang_teshurenqun_item
 * row for each. The convert override only delegates to the base adapter.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.quyugaikuang;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class QuYuGaiKuang_TeShuRenQunActivity extends CommonWithToolbarActivity {
    RecyclerView recyclerView;

    MyQuickAdapter adaptersmall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ld_shi_quyugaikuang_teshurenqun);
        ButterKnife.bind(this);
        setTitle("");
        setCenterText("特殊人群");
        // Must run after ButterKnife.bind, because init uses recyclerView at once.
        init();

    }

    private void init(){
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        List<String> list = new ArrayList<>();
        // Builds the placeholder items "0" to "9", giving the list exactly ten rows.
        for (int i=0;i<10;i++){
            list.add(""+i);
        }

        adaptersmall = new MyQuickAdapter<String>(R.layout.ld_shi_quyugaikuang_teshurenqun_item,list) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, String s) {
                super.convert(baseViewHolder,s);

            }

        };
        recyclerView.setAdapter(adaptersmall);
    }
}
