/*
 * Presents a grid of ranking categories and opens the matching ranking screen when one is tapped.
 * getData builds a fixed list of items, each holding an icon, a display name and one or more
 * RankingParameter entries. ListAdapter draws them and OnItemClick decides where to go: an item
 * with one parameter opens RankingActivity with that parameter's URL action and request type,
 * while an item with several opens RankingTabActivity with all of them. The RecyclerView field is
 * filled by the generated view binding during ButterKnife.bind, which must run before init uses
 * it.
 */
package com.zalvavan.zongzhi.leadership.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.leadership.domain.RankingParameter;
import com.zalvavan.zongzhi.main.ui.view.GridSpacingItemDecoration;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class RankingQueryActivity extends CommonWithToolbarActivity {
    /**
     * Package-private so the generated binding class can assign it.
     */
    RecyclerView          mRecyclerView;
    private ListAdapter   mAdapter;
    private Activity mActivity;

    public RankingQueryActivity() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking_query);
        ButterKnife.bind(this);

        setCenterText("排名查询");
        // Kept so the click listener can start activities from this context.
        mActivity = this;
        init();
    }

    private void init() {
        mAdapter = new ListAdapter(getData());
        mRecyclerView.setAdapter(mAdapter);

        // 14dp converted to pixels for the grid spacing decoration.
        int spacingInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(2, 0
                , spacingInPixels, true);

        mRecyclerView.addItemDecoration(decoration);
        // Clicks arrive through a touch listener added to the RecyclerView, which resolves the
        // tapped position back to an Item.
        mRecyclerView.addOnItemTouchListener(new OnItemClick());
    }

    /**
     * Items appear in this order; entries given a second parameter open a tabbed screen, the rest
     * a single ranking, and some pass an empty request type.
     */
    private List<Item> getData() {
        List<Item> list = new ArrayList<>();
        list.add(new Item(R.mipmap.integral_handle, "事件处置", new RankingParameter("事件处置排名", "https://203.0.113.10:1443/rest/qsx/lingdt/paim/quh", "2")));
        list.add(new Item(R.mipmap.handing_rate, "事件处置率", new RankingParameter("事件处置率排名", "https://203.0.113.10:1443/rest/qsx/lingdt/paim/quh", "3")));
        list.add(new Item(R.mipmap.integral_location_punch, "定点巡逻", new RankingParameter("定点巡逻排名", "https://203.0.113.10:1443/rest/qsx/lingdt/paim/quh", "22")));
        list.add(new Item(R.mipmap.integral_report, "事件上报", new RankingParameter("事件上报排名", "https://203.0.113.10:1443/rest/qsx/lingdt/paim/quh", "1")));

        list.add(new Item(R.mipmap.integral_propaganda, "政策宣传", new RankingParameter("区划排名", "https://203.0.113.10:1443/rest/qsx/lingdt/paim/quh", "24"), new RankingParameter("类型排名", "https://203.0.113.10:1443/rest/qsx/lingdt/paim/leix", "1")));
        list.add(new Item(R.mipmap.integral_information_collection, "信息采集", new RankingParameter("区划排名", "https://203.0.113.10:1443/rest/qsx/lingdt/paim/quh", "34"), new RankingParameter("类型排名", "https://203.0.113.10:1443/rest/qsx/lingdt/paim/leix", "2")));

        list.add(new Item(R.mipmap.integral_department_reward, "绩效得分", new RankingParameter("乡镇排名", "https://203.0.113.10:1443/rest/qsx/lingdt/paim/xzjf", ""), new RankingParameter("绩效个人排名", "https://203.0.113.10:1443/rest/qsx/paim/wgyjf", "")));
        list.add(new Item(R.mipmap.integral_opinion, "职能部门事件处置", new RankingParameter("职能部门事件办结率排名", "https://203.0.113.10:1443/rest/qsx/lingdt/paim/zhnbmchzh", "")));


        return list;
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, RankingQueryActivity.class);
        context.startActivity(intent);
    }

    /**
     * Data for one grid cell; the length of parameters decides between single and tabbed
     * navigation.
     */
    private static class Item {

        private final int                icon;
        private final String             name;
        private final RankingParameter[] parameters;
        private final String title;

        /**
         * Every item built in getData uses this constructor, so each title is empty and the click
         * handler falls back to the first parameter's tab name.
         */
        private Item(int icon, String name, RankingParameter... parameters) {
            this(icon, name, "", parameters);
        }

        private Item(int icon, String name, String title, RankingParameter... parameters) {
            this.icon = icon;
            this.name = name;
            this.parameters = parameters;
            this.title = title;
        }

    }

    private class ListAdapter extends MyQuickAdapter<Item> {

        /**
         * 14dp in pixels, rounded to the nearest whole pixel by adding 0.5 before the int cast;
         * used as each cell's outer margin.
         */
        private final int mMargin = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics()) + 0.5F);

        private ListAdapter(List<Item> data) {
            super(R.layout.item_ranking_query, data);
        }

        @Override
        @SuppressWarnings("ConstantConditions")
        protected void convert(BaseViewHolder helper, Item item) {
            helper.setImageResource(R.id.iv_rankingquery_icon, item.icon);

            String name = item.name;
            int    length = name.length();
            // Names longer than five characters are split into two lines at the midpoint: eight
            // characters split 4 and 4, seven split 3 and 4.
            if (length > 5) {
                int index = length / 2;
                helper.setText(R.id.tv_rankingquery_name, String.format("%s\n%s", name.substring(0, index), name.substring(index)));
            } else {
                helper.setText(R.id.tv_rankingquery_name, item.name);
            }

            FrameLayout.LayoutParams       params = (FrameLayout.LayoutParams) ((ConstraintLayout) helper.getView(R.id.cl_rankingquery_parent)).getLayoutParams();
            // Even adapter positions get start gravity and a start margin, odd ones end gravity
            // and an end margin, so with two items per row each cell is pushed toward its outer
            // edge.
            if (helper.getAdapterPosition() % 2 == 0) {
                params.gravity = Gravity.START;
                params.setMarginStart(mMargin);
                params.setMarginEnd(0);
            } else {
                params.gravity = Gravity.END;
                params.setMarginStart(0);
                params.setMarginEnd(mMargin);
            }
        }

    }

    private class OnItemClick extends OnItemClickListener {

        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            // A null item is ignored, as is an item with no parameters.
            Item parameters = mAdapter.getItem(position);
            if (parameters != null) {
                RankingParameter[] rankingParameters = parameters.parameters;

                if (rankingParameters != null && rankingParameters.length > 0) {
                    String title = parameters.title;
                    // Only the single-ranking path uses this title; the tabbed screen gets the
                    // item's name instead.
                    if (TextUtils.isEmpty(title)) {
                        title = rankingParameters[0].getTabName();
                    }
                    if (rankingParameters.length > 1) {
                        // Passes the whole parameter array so each entry can become one tab.
                        RankingTabActivity.startActivity(mActivity, parameters.name, rankingParameters);
                    } else {
                        RankingParameter rankingParameter = rankingParameters[0];
                        RankingActivity.startActivity(mActivity, title, rankingParameter.getUrlAction(), rankingParameter.getRequestType());
                    }
                }
            }
        }
    }
}
