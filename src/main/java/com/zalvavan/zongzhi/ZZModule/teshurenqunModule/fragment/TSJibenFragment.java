/*
 * Shows a read-only profile of one person. getInstance stores the id and four strings both in
 * fields and in the argument Bundle, and onCreate reloads them from that Bundle. onCreateView
 * inflates the layout, binds its views and then starts initData. initData sends one GET request
 * keyed by renYid and, when the bean arrives, writes its values into the bound text views and
 * hides three rows. The progress dialog pd is shown before the request and dismissed on both
 * success and failure. onDestroyView unbinds the views, and the success callback checks for that
 * before touching them.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.cache.CacheMode;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.domain.JiBenJZBean;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.fragment.CommonFragment;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;

import java.util.HashMap;

public class TSJibenFragment extends CommonFragment {
    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to set the view
     * fields back to null.
     */
    Unbinder unbinder;
    /**
     * Identifier appended to the request path in initData. It stays empty until getInstance or the
     * arguments set it.
     */
    String renYid = "";
    String renYLX = "";

    String getName = "";
    String getShenfenId = "";
    String getAdddress = "";

    /**
     * Filled by ButterKnife.bind through TSJibenFragment_ViewBinding and reset to null by
     * unbinder.unbind(). They must not be private so that the binding class can assign them.
     */
    ImageView teshuImg;
    RelativeLayout hujiRel;
    TextView jbenName;
    TextView jbenXingbie;
    TextView teshuShenfenzheng;
    TextView teshuDizhi;
    TextView teshuLianxi;
    TextView teshuZuim;
    TextView teshuJuzhdzh;
    LinearLayout jibenLay;
    TextView teshuJiaozhlx;
    TextView teshuJiaozhqx;
    TextView teshuJiaozhqzhrq;
    TextView teshuJiaozhjzhrq;
    TextView teshuZhiXQK;
    TextView teshuSifsmch;
    TextView teshuSifszhxm;
    TextView teshuSifszhlxfsh;
    TextView teshuBeizhu;

    private Staff mStaff;

    /**
     * Use this factory instead of the constructor. The fields are set directly for this instance
     * and also copied into the arguments, because a fragment that the system recreates gets back
     * only its arguments, not its field values.
     */
    public static TSJibenFragment getInstance(String renYid, String renYLX, String getName, String getShenfenId, String getAdddress) {
        TSJibenFragment sf = new TSJibenFragment();
        sf.renYid = renYid;
        sf.renYLX = renYLX;
        sf.getName = getName;
        sf.getShenfenId = getShenfenId;
        sf.getAdddress = getAdddress;
        Bundle args = new Bundle();
        args.putString("renYid", renYid);
        args.putString("renYLX", renYLX);
        args.putString("getName", getName);
        args.putString("getShenfenId", getShenfenId);
        args.putString("getAdddress", getAdddress);
        sf.setArguments(args);
        return sf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments override the fields. Each getString falls back to the current field value when
        // its key is missing, so a null Bundle or an absent key leaves that field as it was.
        Bundle args = getArguments();
        if (args != null) {
            renYid = args.getString("renYid", renYid);
            renYLX = args.getString("renYLX", renYLX);
            getName = args.getString("getName", getName);
            getShenfenId = args.getString("getShenfenId", getShenfenId);
            getAdddress = args.getString("getAdddress", getAdddress);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jiben_ts, null);
        // Binding must happen before initData, because the success callback writes to these
        // fields.
        unbinder = ButterKnife.bind(this, view);
        // Staff is read from the application singleton each time the view is created.
        mStaff = ProjectNameApp.getInstance().getStaff();
        initData();
        return view;
    }


    //特殊人群基本信息
    private void initData() {
        HashMap params = new HashMap();
        // Shown before the request; both callbacks below dismiss it.
        pd.show();
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/tsrq/shqfxry/" + renYid)
                .setParams(params)
                .build();
        // Caching is turned off before the request, so each load of this screen fetches a fresh
        // response instead of a stored one.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<JiBenJZBean>() {
            @Override
            public void onSuccess(JiBenJZBean cbean) {
                pd.dismiss();
                // The response can arrive after onDestroyView has unbound the views, which sets
                // jbenName and the other fields to null. Returning here avoids writing to a
                // destroyed layout, and the dialog has already been dismissed just above.
                if (jbenName == null) {
                    return;
                }
                jbenName.setText(cbean.getXingM());
                jbenXingbie.setText(cbean.getXingB().getXingb());
                teshuShenfenzheng.setText(cbean.getShenFZhH());
                teshuDizhi.setText(cbean.getClimeV().getClimename());
                teshuLianxi.setText(cbean.getLianXFSh());
                teshuZuim.setText(cbean.getZuiM());
                teshuJiaozhlx.setText(cbean.getJiaoZhLX().getName());
                teshuJiaozhqx.setText(cbean.getJiaoZhQX());
                teshuJiaozhqzhrq.setText(cbean.getJiaoZhQZhRQ());
                teshuJiaozhjzhrq.setText(cbean.getJiaoZhJZhRQ());
                // These three rows are hidden on every successful load whatever the bean holds,
                // while the remark row is forced visible.
                teshuZhiXQK.setVisibility(View.GONE);
                teshuSifszhxm.setVisibility(View.GONE);
                teshuSifszhlxfsh.setVisibility(View.GONE);

                teshuSifsmch.setText(cbean.getSiFSMCh());
                teshuJuzhdzh.setText(cbean.getJuZhDZh());

                teshuBeizhu.setVisibility(View.VISIBLE);
                teshuBeizhu.setText(cbean.getBeiZh());
            }

            @Override
            public void onFailed(ErrorInfo err) {
                super.onFailed(err);
                // Guarded because the dialog may already be gone; the success path dismisses it
                // without this check.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // Shows the error message as a long toast. No view field is touched here, so no
                // unbind check is needed.
                ToastUtils.showLongToast(err.getMsg());
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound field to null; a callback still in flight then sees jbenName == null
        // and returns early.
        unbinder.unbind();
    }
}
