package com.zalvavan.zongzhi.qinshuiModule.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ui.fragment.CommonFragment;

public class RWZXFragment extends CommonFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, layout_ attributes on the layout's root element are not applied.
        View rootView = inflater.inflate(R.layout.fragment_rwzx, null);
        return rootView;
    }
}
