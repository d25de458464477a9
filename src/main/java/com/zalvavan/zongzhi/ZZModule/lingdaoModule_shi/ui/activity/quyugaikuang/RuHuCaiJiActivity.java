/*
 * Shows the household collection screen as a two-column grid of eight fixed tiles, each with a
 * label, an icon and a background colour, built in onCreate and drawn by an anonymous adapter.
 * ButterKnife.bind must run after setContentView and before the grid is touched, because the grid
 * field is only filled by that binding. Tapping any tile opens KaiShiXunLuoActivity, and the
 * tapped position is not used.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.quyugaikuang;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.bean.FangWuXinXiBean;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.dongtaijianguan.KaiShiXunLuoActivity;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 入户采集
 */
public class RuHuCaiJiActivity extends CommonWithToolbarActivity {


    /**
     * Filled by ButterKnife.bind from R.id.recycleview_lv. It is null before binding and after
     * unbinding.
     */
    RecyclerView mRecycleviewLv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ld_shi_ruhucaiji);
        ButterKnife.bind(this);
        setCenterText("房屋信息");


        // With two columns, the eight tiles below lay out as four rows.
        mRecycleviewLv.setLayoutManager(new GridLayoutManager(RuHuCaiJiActivity.this, 2));

        List<FangWuXinXiBean> list = new ArrayList<>();
        // Each colour string is parsed with Color.parseColor in convert, so it must stay in a
        // valid #RRGGBB form or parsing throws IllegalArgumentException.
        list.add(new FangWuXinXiBean("户主信息", R.mipmap.fwxx_list_hz,"#30d2e5"));
        list.add(new FangWuXinXiBean("家庭成员", R.mipmap.fwxx_list_jtcy,"#7caafc"));
        list.add(new FangWuXinXiBean("耕种土地情况", R.mipmap.fwxx_list_gdqk,"#57c6f4"));
        list.add(new FangWuXinXiBean("养殖情况", R.mipmap.fwxx_list_yzqk,"#4ad09f"));
        list.add(new FangWuXinXiBean("住房信息", R.mipmap.fwxx_list_zf,"#9c6fee"));
        list.add(new FangWuXinXiBean("农机具及车辆情况", R.mipmap.fwxx_list_njj,"#fab24b"));
        list.add(new FangWuXinXiBean("家庭收支情况", R.mipmap.fwxx_list_jtsz,"#e46fee"));
        list.add(new FangWuXinXiBean("家庭困难诉求", R.mipmap.fwxx_list_knsq,"#f476ae"));
        MyQuickAdapter adapter = new MyQuickAdapter<FangWuXinXiBean>(R.layout.ld_shi_ruhucaiji_item, list) {
            @Override
            protected void convert(BaseViewHolder helper, FangWuXinXiBean item) {
                super.convert(helper, item);
                helper.setText(R.id.txt, item.getName());
                ImageView img = helper.getView(R.id.img);
                img.setImageResource(item.getImg());
                View view = helper.getView(R.id.lin);
                view.setBackgroundColor(Color.parseColor(item.getColor()));
            }
        };
        mRecycleviewLv.setAdapter(adapter);
        // Removing the listener before adding it keeps this one instance registered at most once
        // on the grid.
        mRecycleviewLv.removeOnItemTouchListener(listener);
        mRecycleviewLv.addOnItemTouchListener(listener);
    }

    /**
     * As a field initializer, the listener already exists when onCreate registers it. Every tile
     * leads to the same screen, whatever position is clicked.
     */
    OnItemClickListener listener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(final BaseQuickAdapter adapter, final View view, final int position) {

                startActivity(KaiShiXunLuoActivity.class);

        }
    };
}
