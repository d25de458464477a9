/*
 * Base fragment that keeps its hidden or shown state across recreation, owns a loading dialog, and
 * holds a network request helper. onSaveInstanceState stores isHidden() under a fixed key. On
 * recreation, onCreate reads that key back and replays a hide or show transaction. onAttach
 * records the host activity and makes the helper, which subclasses use through the public fields.
 */
package com.zalvavan.zongzhi.common.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.dvp.base.fragment.BaseFragment;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.main.util.JiaZaiDialog;

public abstract class CommonFragment extends BaseFragment {
    /**
     * Bundle key shared by onSaveInstanceState, which writes it, and onCreate, which reads it.
     */
    private final static String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";

    public JiaZaiDialog pd;
    public FinalOkGo finalOkGo;

    private Activity context;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * fragment的隐藏状态
         */
        if (null != savedInstanceState) {
            // A missing key reads as false, so the fragment is shown. Without this transaction a
            // fragment that was hidden would reappear visible after a restart.
            boolean isSupportHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if (isSupportHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }
        /**
         * 初始化进度框
         */
        pd = new JiaZaiDialog(getActivity());

    }

    /**
     * Only the hidden flag is written to the bundle here.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        /**
         *保存Fragment隐藏状态
         */
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; any other context throws
        // ClassCastException.
        this.context = (Activity)context;

        // The helper is built once per fragment instance and reused when the fragment is attached
        // again.
        if(null == finalOkGo)
            finalOkGo = new FinalOkGo(context);

        // A static call, repeated on every attach of any subclass.
        FinalOkGo.setCache(true);
    }

}
