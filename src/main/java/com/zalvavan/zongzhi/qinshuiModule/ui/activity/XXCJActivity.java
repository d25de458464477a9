/*
 * Builds the information-collection menu: a vertical stack of tiles, each with a name, icon and
 * background, that open the matching collection screen when tapped. initItemData decides which
 * tiles appear based on the logged-in staff. initImgs, which must run after it, inflates one row
 * per tile. Tap handling matches on the tile's display name, so a name added here must equal a
 * case in ItemClickListener to lead anywhere.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai.AbroadListActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.populationhousingcollection.FangWuAddressActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.xiejiao.CultListActivity;

import java.util.ArrayList;
import java.util.List;

public class XXCJActivity extends Activity {
    @BindView(R.id.zc_lin)
    LinearLayout zcLin;
    @BindView(R.id.center_text)
    TextView center_text;
    /**
     * Tiles in display order; filled by initItemData and read by initImgs.
     */
    private List<Item> itemDataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xxcj);
        ButterKnife.bind(this);
        center_text.setText("信息采集");
        initItemData();
        initImgs();
    }

    /**
     * 加载数据，动态显示标题
     */
    private void initImgs() {
        // Existing rows are removed first so a repeat call rebuilds the menu instead of appending
        // a second copy.
        zcLin.removeAllViews();
        int size = itemDataList.size();
        for (int i = 0; i < size; i++) {
            View inflate = View.inflate(this, R.layout.item_xxcj, null);
            LinearLayout zcRel1 = inflate.findViewById(R.id.zc_rel1);
            final TextView zcText1 = inflate.findViewById(R.id.zc_text1);
            ImageView zcIcon1 = inflate.findViewById(R.id.zc_icon1);
            Item item =  itemDataList.get(i);
            zcRel1.setBackgroundResource(item.background);
            final String name = item.name;
            zcText1.setText(name);
            zcIcon1.setImageResource(item.icon);
            LinearLayout.LayoutParams zcParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each row gets 7 dp above and below, converted to pixels for the screen density, so
            // adjacent rows sit 14 dp apart.
            int dp2px = DensityUtil.dp2px(7);
            zcParams.topMargin = dp2px;
            zcParams.bottomMargin = dp2px;
            // The listener keeps only the name, which decides the target screen when the row is
            // tapped.
            inflate.setOnClickListener(new ItemClickListener(name));
            zcLin.addView(inflate, zcParams);
        }
    }

    /**
     * Opens the screen for a tile by its name; a name with no matching case, such as the blank
     * first tile, does nothing on tap.
     */
    private class ItemClickListener implements View.OnClickListener {
        private final String name;

        ItemClickListener(String name) {
            this.name = name;
        }

        @Override
        public void onClick(View view) {
            switch (name) {
                case "医保信息":
                    startActivity(new Intent(XXCJActivity.this, YBXXActivity.class));
                    break;
                case "计生信息":
                    startActivity(new Intent(XXCJActivity.this, JSXXActivity.class));
                    break;
                case "党员信息":
                    startActivity(new Intent(XXCJActivity.this, DYXXActivity.class));

                    break;
                case "退役军人信息":
                    startActivity(new Intent(XXCJActivity.this, TYJRXXActivity.class));
                    break;
                case "人口住房信息":
                    startActivity(new Intent(XXCJActivity.this, FangWuAddressActivity.class));
                    break;
                case "养老信息":
                    startActivity(new Intent(XXCJActivity.this, YLXXActivity.class));
                    break;
                case "邪教人员信息":
                    startActivity(new Intent(XXCJActivity.this, CultListActivity.class));
                    break;
                case "民营企业信息":
                    startActivity(new Intent(XXCJActivity.this, MYQYXXActivity.class));
                    break;
                case "集体聚餐申报":
                    startActivity(new Intent(XXCJActivity.this, JTJCXXActivity.class));
                    break;
                case "重点青少年信息":
                    startActivity(new Intent(XXCJActivity.this, ZDQSNXXActivity.class));
                    break;

                case "境外往来人员信息":
                    startActivity(new Intent(XXCJActivity.this, AbroadListActivity.class));
                    break;


            }
        }
    }

    private void initItemData() {
        itemDataList = new ArrayList<>();
        // The first tile has an empty name and an icon id of 0, only a background; it heads the
        // list in both branches and opens nothing.
        itemDataList.add(new Item("", 0, R.mipmap.cj_00));
        final Staff staff = ProjectNameApp.getInstance().getStaff();
        // Unit staff see only the tiles for the collection ids they hold, in the order the ids are
        // listed. Ids outside 1 to 5 add nothing, and a repeated id adds its tile twice. For
        // example, ids 3 then 1 give the blank tile, then 人口住房信息, then 医保信息.
        if (staff.isUnitStaff()) {
            final List<String> infoCollectionIdList = staff.getInfoCollectionIdList();
            for (String s : infoCollectionIdList) {
                switch (s) {
                    case "1":
                        itemDataList.add(new Item("医保信息", R.mipmap.cj_11, R.mipmap.cj_1));
                        break;
                    case "2":
                        itemDataList.add(new Item("计生信息", R.mipmap.cj_22, R.mipmap.cj_2));
                        break;
                    case "3":
                        itemDataList.add(new Item("人口住房信息", R.mipmap.cj_33, R.mipmap.cj_3));
                        break;
                    case "4":
                        itemDataList.add(new Item("养老信息", R.mipmap.cj_44, R.mipmap.cj_4));
                        break;
                    case "5":
                        itemDataList.add(new Item("集体聚餐申报", R.mipmap.cj_55, R.mipmap.cj_5));
                        break;
                }
            }
        }else{
            // Other staff get a fixed set of six tiles after the blank one.
            itemDataList.add(new Item("医保信息", R.mipmap.cj_11, R.mipmap.cj_1));
            itemDataList.add(new Item("计生信息", R.mipmap.cj_22, R.mipmap.cj_2));
            itemDataList.add(new Item("人口住房信息", R.mipmap.cj_33, R.mipmap.cj_3));
            itemDataList.add(new Item("养老信息", R.mipmap.cj_44, R.mipmap.cj_4));
            itemDataList.add(new Item("境外往来人员信息", R.mipmap.cj_66, R.mipmap.cj_6));
            // This tile uses cj_1 as its background, the same as 医保信息.
            itemDataList.add(new Item("民营企业信息", R.mipmap.cj_1111, R.mipmap.cj_1));
        }


    }

    /**
     * The back button closes the menu.
     */
    @OnClick({R.id.img_fanhui})
    public void clickMethod(View view) {
        switch (view.getId()) {
            case R.id.img_fanhui:
                finish();
        }
    }


    private class Item {

        private final String name;
        private final int background;
        private final int icon;

        /**
         * The argument order is name, icon, then background, so in each call the second id is the
         * icon and the third is the background.
         */
        private Item(String name, int icon, int background) {
            this.name = name;
            this.icon = icon;
            this.background = background;
        }

    }
}
