/*
 * Puts an optional header fragment and a UserItemsFragment into this fragment's two containers,
 * adding them as child fragments the first time the view is built.
 */
package com.zalvavan.zongzhi.packageModule.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ui.fragment.CommonFragment;
import com.zalvavan.zongzhi.qinshuiModule.ui.fragment.UserItemsFragment;

/**
 * The home's "我的" tab: the user header of the staff's role (name, avatar, counts) above the menu
 * of user items (UserItemsFragment).
 */
public class UserTabFragment extends CommonFragment {

    /**
     * Set only through getInstance and held in a field rather than in arguments, so a fragment
     * rebuilt without that factory has no header.
     */
    private Fragment mHeader;

    public static UserTabFragment getInstance(Fragment header) {
        UserTabFragment fragment = new UserTabFragment();
        fragment.mHeader = header;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_tab, container, false);
        // Children are added only when the items container is empty, so a view rebuilt while the
        // child fragments still exist does not add them twice.
        if (getChildFragmentManager().findFragmentById(R.id.user_tab_items) == null) {
            android.support.v4.app.FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            // The header is optional; without one, only the items are shown.
            if (mHeader != null) {
                ft.add(R.id.user_tab_header, mHeader);
            }
            ft.add(R.id.user_tab_items, new UserItemsFragment());
            ft.commit();
        }
        return view;
    }
}
