/*
 * Builds the task-centre tabs from the server. onCreateView requests the task types, and the
 * success callback creates one MissionFragment per type id. It installs them in a pager whose page
 * titles come from the same type list, then links the sliding tab strip to that pager. Visibility
 * changes of this fragment are passed on to whichever page is current.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.SlidingTabLayout;
import com.zalvavan.zongzhi.packageModule.adapter.MyViewPagerAdapter;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.ui.fragment.CommonFragment;
import com.zalvavan.zongzhi.packageModule.domain.MissionTypeBean;
import com.zalvavan.zongzhi.packageModule.url.Urls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The task centre (任务中心): one tab per task type, each a MissionFragment with that type's rows.
 */
public class RWZXFragment extends CommonFragment {

    private ViewPager mViewPager;
    private final List<Fragment> mFragments = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_rwzx, null);
        final SlidingTabLayout tabLayout = rootView.findViewById(R.id.rwzx_tab_layout);
        mViewPager = rootView.findViewById(R.id.rwzx_view_pager);
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl(Urls.TASK_CENTER_TITLE)
                .setParams(new HashMap<String, Object>()).build();
        finalOkGo.request(okBase, new Callback<MissionTypeBean>() {
            @Override
            public void onSuccess(MissionTypeBean bean) {
                // The response can arrive after the fragment has left its activity, when
                // getChildFragmentManager would throw, so the callback stops here. A null body or
                // data list leaves the pager empty.
                if (!isAdded() || bean == null || bean.getData() == null) {
                    return;
                }
                final List<MissionTypeBean.DataBean> types = bean.getData();
                // Clearing first keeps the list in step with types, since the pager indexes both
                // by position.
                mFragments.clear();
                for (MissionTypeBean.DataBean type : types) {
                    mFragments.add(MissionFragment.getInstance(type.getId()));
                }
                mViewPager.setAdapter(new MyViewPagerAdapter(getChildFragmentManager(), getContext(), mFragments) {
                    @Override
                    public CharSequence getPageTitle(int position) {
                        return types.get(position).getName();
                    }
                });
                tabLayout.setViewPager(mViewPager);
            }
        });
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The page shown loads its rows each time this tab is shown (and stops locating when it is left).
        if (!mFragments.isEmpty()) {
            mFragments.get(mViewPager.getCurrentItem()).setUserVisibleHint(isVisibleToUser);
        }
    }
}
