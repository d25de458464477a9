/*
 * Shows one page of the screen: a title text above a two-column grid of placeholder items.
 * getInstance stores the title both in the field and in the arguments. onCreateView binds the
 * views, takes the title from the field or, if that is null, from the arguments, and then builds
 * the grid. The view bindings are released in onDestroyView.
 */
package com.zalvavan.zongzhi.ZZModule.shipinModule.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ui.fragment.CommonFragment;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShiPinJKFragment extends CommonFragment {
    String title;
    @BindView(R.id.title_tv)
    TextView titleTv;
    List<String> stringList;
    @BindView(R.id.app_RecycleView)
    RecyclerView appRecycleView;
    MyQuickAdapter adapter;
    Unbinder unbinder;

    /**
     * The title is also stored in the arguments, so it survives recreation of the fragment.
     */
    public static ShiPinJKFragment getInstance(String title) {
        ShiPinJKFragment sf = new ShiPinJKFragment();
        sf.title = title;
        Bundle args = new Bundle();
        args.putString("title", title);
        sf.setArguments(args);
        return sf;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shi_pin_jk, container, false);
        unbinder = ButterKnife.bind(this, view);
        // When the system recreates the fragment through its no-argument constructor, the field is
        // null, so the arguments bundle is then the only source of the title.
        if (title == null && getArguments() != null) {
            title = getArguments().getString("title");
        }
        // Needs the bind call above to have run, or titleTv is still null.
        titleTv.setText(title);
        initRecycler();
        return view;
    }

    private void initRecycler() {
        stringList = new ArrayList<>();
        // Fills the grid with ten items, the strings "0" to "9".
        for (int i = 0; i < 10; i++) {
            stringList.add("" + i);
        }
        appRecycleView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        appRecycleView.setNestedScrollingEnabled(true);
        adapter = new MyQuickAdapter<String>(R.layout.fragment_listitem_spjk, stringList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                super.convert(helper, item);
            }
        };
        appRecycleView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is only assigned in onCreateView, so this relies on the view having been
        // created.
        unbinder.unbind();
    }
}
