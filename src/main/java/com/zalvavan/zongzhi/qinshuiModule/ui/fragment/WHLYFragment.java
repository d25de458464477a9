/*
 * Shows a list screen whose back image finishes the activity and whose rows each open
 * TZGGActivity. onCreateView wires the back listener, lets ButterKnife fill
 * mRecyclerviewTaskcenter, then builds the list. onDestroyView releases that binding.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ui.fragment.CommonFragment;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.TZGGActivity;

import java.util.ArrayList;
import java.util.List;

public class WHLYFragment extends CommonFragment {
    RecyclerView mRecyclerviewTaskcenter;

    MyQuickAdapter<String> mAdapter;
    List<String> mList;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 加载布局，绑定framgent
        View view = inflater.inflate(R.layout.fragment_whly, null);

        view.findViewById(R.id.img_fanhui).setOnClickListener(new BackClickListener(WHLYFragment.this));

        // Binding must come before inittView, which dereferences mRecyclerviewTaskcenter. The
        // returned unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        inittView();
        return view;
    }

    private void inittView() {
        mRecyclerviewTaskcenter.setLayoutManager(new LinearLayoutManager(getContext()));
        mList = new ArrayList<>();

        // Fifteen empty strings give the adapter fifteen rows, drawn from item_whly_list, with
        // convert adding nothing beyond the base class.
        for (int i = 0; i < 15; i++) {
            mList.add("");
        }

        mAdapter = new MyQuickAdapter<String>(R.layout.item_whly_list, mList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, String s) {
                super.convert(baseViewHolder, s);
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is not read, so every row opens the same activity.
                startActivity(new Intent(getContext(), TZGGActivity.class));
            }
        });
        mRecyclerviewTaskcenter.setAdapter(mAdapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound recycler view field; a second call for the same binding would throw
        // from its unbind.
        unbinder.unbind();
    }
}
