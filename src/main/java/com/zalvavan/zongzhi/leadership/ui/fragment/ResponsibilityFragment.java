/*
 * Shows a scrolling list of eight fixed work categories below a header view, and opens a details
 * screen for the category that is tapped. onCreateView inflates the layout and binds mRecyclerView
 * before calling init, because init uses that field. init builds the adapter from getData, adds
 * the header, sets the adapter, adds the spacing decoration and registers the click listener.
 * ItemClick reads the shared mAdapter to find the tapped Item and passes its name, icon and type
 * to ResponsibilityDetailsActivity.
 */
package com.zalvavan.zongzhi.leadership.ui.fragment;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ui.fragment.CommonFragment;
import com.zalvavan.zongzhi.leadership.ui.activity.ResponsibilityDetailsActivity;
import com.zalvavan.zongzhi.main.ui.view.GridSpacingItemDecoration;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ResponsibilityFragment extends CommonFragment {

    RecyclerView mRecyclerView;

    private ItemAdapter mAdapter;

    public static ResponsibilityFragment getInstance() {
        return new ResponsibilityFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_responsibility, container, false);
        // Fills mRecyclerView from the inflated view; init below dereferences it, so this call
        // must come first.
        ButterKnife.bind(this, view);
        init(inflater);
        return view;
    }

    private void init(LayoutInflater inflater) {
        mAdapter = new ItemAdapter(getData());
        // The header is inflated into its own ConstraintLayout with RecyclerView layout params
        // (full width, wrapped height) so that it can be added as a list header.
        ConstraintLayout layout = new ConstraintLayout(this.getContext());
        layout.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        // Passing the layout as root attaches the inflated header content to it, so nothing
        // further needs to be added by hand.
        inflater.inflate(R.layout.layout_responsibility_top, layout);

        mAdapter.addHeaderView(layout);
        mRecyclerView.setAdapter(mAdapter);
        // Converts 22 dp to whole pixels for the spacing; at a density of 2.0 this gives 44, and
        // the int cast truncates any fraction.
        final int decoration = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22, this.getContext().getResources().getDisplayMetrics());
        GridSpacingItemDecoration gridSpacing = new GridSpacingItemDecoration(2, decoration, true);
        // After the single addHeaderView call this passes 1, so the decoration knows how many
        // header rows come before the items.
        gridSpacing.setHeaderCount(mAdapter.getHeaderLayoutCount());
        mRecyclerView.addItemDecoration(gridSpacing);
        mRecyclerView.addOnItemTouchListener(new ItemClick());
    }

    /**
     * List order sets display order, while the type codes do not follow it: the last three items
     * carry "7", "8" and "6", and only the type code reaches the details screen.
     */
    private List<Item> getData() {
        List<Item> data = new ArrayList<>();
        data.add(new Item(R.mipmap.responsibility_information_collection, "信息采集", "XINXICAIJI", "1"));
        data.add(new Item(R.mipmap.responsibility_policy_promotion, "政策宣传", "ZHENGCEXUANCHUAN", "2"));
        data.add(new Item(R.mipmap.responsibility_trouble_patrol, "隐患巡查", "YINHUANXUNCHA","3"));
        data.add(new Item(R.mipmap.responsibility_mediation, "矛盾纠纷", "MAODUNJIUFEN", "4"));
        data.add(new Item(R.mipmap.responsibility_people_services, "民生服务", "MINSHENGFUWU", "5"));
        data.add(new Item(R.mipmap.responsibility_special_people, "特殊人群", "TESHURENQUN", "7"));
        data.add(new Item(R.mipmap.responsibility_law_order, "群防群治", "QUNFANGQUNZHI", "8"));
        data.add(new Item(R.mipmap.responsibility_social_supervision, "其他工作", "QITAGONGZUO", "6"));

        return data;
    }

    /**
     * Immutable row model; icon is a drawable resource id, and type is the code passed on when the
     * row is clicked.
     */
    private class Item {

        private final String type;
        private final int icon;
        private final String name;
        private final String pinyin;

        private Item(int icon, String name, String pinyin, String type) {
            this.icon = icon;
            this.name = name;
            this.pinyin = pinyin;
            this.type = type;
        }
    }

    private class ItemAdapter extends MyQuickAdapter<Item> {

        public ItemAdapter(List<Item> data) {
            super(R.layout.item_responsibility, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Item item) {
            helper.setImageResource(R.id.iv_responsibility_icon, item.icon);
            helper.setText(R.id.tv_responsibility_name, item.name);
            helper.setText(R.id.tv_responsibility_pinyin, item.pinyin);
        }
    }

    private class ItemClick extends OnItemClickListener {

        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            // getItem can return null when the position does not map to a data item, so the null
            // check skips such taps instead of throwing.
            Item item = mAdapter.getItem(position);
            if (item != null) {
                ResponsibilityDetailsActivity.startActivity(getContext(), item.name, item.icon, item.type);
            }
        }
    }
}
