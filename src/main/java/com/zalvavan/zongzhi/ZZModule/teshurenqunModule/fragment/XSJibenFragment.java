/*
 * Shows one person's basic record, fetched from the server by person id. getInstance stores five
 * strings both in fields and in the arguments Bundle, and onCreate reads them back. onCreateView
 * inflates the layout, binds the views, reads the current staff and starts the request. The
 * success callback writes the record into the bound text views, and onDestroyView unbinds them.
 * Only renYid is used in the request shown here.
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
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.domain.JiBenXSBean;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.fragment.CommonFragment;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;

import java.util.HashMap;

/**
 * 基本信息
 */

public class XSJibenFragment extends CommonFragment {
    /**
     * Holds the result of ButterKnife.bind from the latest onCreateView; onDestroyView releases
     * it.
     */
    Unbinder unbinder;
    /**
     * The view fields are filled by XSJibenFragment_ViewBinding on bind and set to null on unbind,
     * so they are valid only between onCreateView and onDestroyView.
     */
    ImageView teshuImg;
    RelativeLayout hujiRel;
    TextView jbenName;
    TextView jbenXingbie;
    TextView teshuShenfenzheng;
    TextView teshuDizhi;
    TextView teshuLianxi;
    TextView teshuZuim;
    TextView teshuJiechbjrq;
    TextView teshuJiechjzhrq;
    TextView teshuShifrq;
    TextView teshuJuzhdzh;
    TextView teshuSifsmch;
    TextView teshuSifszhxm;
    TextView teshuSifszhlxfsh;

    /**
     * 人员的id
     */
    String renYid = "";
    /**
     * 人员的类型
     */
    String renYLX = "";
    /**
     * 根据人员的类型	传递 人员的名字
     */
    String getName = "";
    /**
     * 根据人员的类型	传递 人员的身份证号
     */
    String getShenfenId = "";
    /**
     * 根据人员的类型	传递 人员的地址
     */
    String getAdddress = "";
    LinearLayout jibenLay;
    private Staff mStaff;

    /**
     * Values are stored in fields and in an arguments Bundle, which restores them when the
     * fragment is recreated.
     */
    public static XSJibenFragment getInstance(String renYid, String renYLX, String getName, String getShenfenId, String getAdddress) {
        // The fields are set directly as well, so they hold values even before onCreate runs.
        XSJibenFragment fragment = new XSJibenFragment();
        fragment.renYid = renYid;
        fragment.renYLX = renYLX;
        fragment.getName = getName;
        fragment.getShenfenId = getShenfenId;
        fragment.getAdddress = getAdddress;
        Bundle args = new Bundle();
        // These keys must match the ones read in onCreate exactly, or the values fall back to the
        // field defaults after the fragment is recreated.
        args.putString("renYid", renYid);
        args.putString("renYLX", renYLX);
        args.putString("getName", getName);
        args.putString("getShenfenId", getShenfenId);
        args.putString("getAdddress", getAdddress);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each getString uses the current field as its default, so a missing key or a null value
        // keeps what the field already holds, which is "" on a recreated fragment.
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
        // The layout is inflated with a null parent, so the root layout params in the XML are not
        // resolved against the container.
        View view = inflater.inflate(R.layout.fragment_jiben_xs, null);
        // Binding must come before initData, because the callback writes into these views.
        unbinder = ButterKnife.bind(this, view);
        mStaff = ProjectNameApp.getInstance().getStaff();
        initData();
        return view;
    }

    private void initData() {

        HashMap<String, String> parameters = new HashMap<>();
        // The progress dialog from CommonFragment opens here and is closed in both callbacks.
        pd.show();
            /*  查询特殊人群--基本信息--详情 */
        OkBase build = new OkBase
                .Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/tsrq/xsry/guanl/" + renYid)
                .setParams(parameters)
                .build();

        // The cache mode is set before the request, so this load always asks the server rather
        // than using a stored response.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(build, new Callback<JiBenXSBean>() {
            @Override
            public void onSuccess(JiBenXSBean jiBenXSBean) {
                // The dialog is closed before the view check, so it closes even when the screen is
                // already gone.
                pd.dismiss();
                // A null field means onDestroyView has unbound the views before the response
                // arrived, so the method stops here rather than write into cleared fields.
                if (jbenName == null) {
                    return;
                }
                jbenName.setText(jiBenXSBean.getXingM());	//姓名
                // The sex text comes from a nested object on the bean, not from a plain string
                // getter.
                jbenXingbie.setText(jiBenXSBean.getXb().getXingb());	// 性别

                teshuShenfenzheng.setText(jiBenXSBean.getShenFZhH());	//身份证号
                teshuDizhi.setText(jiBenXSBean.getHuJDZh());	//户籍地址
                teshuLianxi.setText(jiBenXSBean.getLianXFSh());	//联系方式
                teshuZuim.setText(jiBenXSBean.getZuiM());	//罪名
                teshuJiechbjrq.setText(jiBenXSBean.getJieChBJRQ());
                teshuJiechjzhrq.setText(jiBenXSBean.getJieChJZhRQ());
                teshuShifrq.setText(jiBenXSBean.getShiFRQ());	//释放日期
                teshuSifsmch.setText(jiBenXSBean.getSiFSMCh());	//司法所名称
                teshuSifszhxm.setText(jiBenXSBean.getSiFSChXM());	//司法所负责人姓名
                teshuSifszhlxfsh.setText(jiBenXSBean.getSiFSChLXFSh()); //司法所负责人联系方式
                teshuJuzhdzh.setText(jiBenXSBean.getJuZhDZh());	//居住地址
            }
            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // On failure, the dialog is closed only if it exists and is still showing.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // The error message from ErrorInfo is shown to the user as a long toast.
                ToastUtils.showLongToast(errorInfo.getMsg());
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every onCreateView creates a new unbinder, so each view's bindings are released exactly
        // once here.
        unbinder.unbind();
    }
}
