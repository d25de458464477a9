/*
 * Shows one event's details and its list of supervision records, and lets the user submit a new
 * supervision reason. onCreate reads the title and event id from the intent extras and picks which
 * section is visible from the title. It then starts two GET requests keyed by that id: one fills
 * the detail text views and stores the department id, and the other fills the record list or shows
 * the empty view. The confirm button in the dialog opened by onViewClicked leads to initDuban,
 * which posts the reason together with the stored department id and closes the screen on success.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.shijianduban;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.EmailModule.bean.SuccessBean;
import com.zalvavan.zongzhi.ZZModule.dubanModule.domain.DuBanBean;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.ui.TimeUtil;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.NewDaiBanDeatilBean;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.domain.CodeBean;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 督办详情
 */
public class DuBanXiangQingActivity extends CommonWithToolbarActivity {

    LinearLayout linDbly;
    TextView tvWoyaoduban;
    RecyclerView recyclerView;
    RelativeLayout mImgNodata;
    /**
     * shijianid comes from the intent extra "id"; it is appended to both GET paths and sent in the
     * post. deptId is set only by a successful detail response, so a post sent before that carries
     * a null duBDeptId.
     */
    String deptId, shijianid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ld_shi_shijianduban_xq);
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        // The extras must contain "name", because switching on a null string throws
        // NullPointerException.
        String name = extras.getString("name");
        shijianid = extras.getString("id");
        mStaff = ProjectNameApp.getInstance().getStaff();
        setTitle("");
        setCenterText(name);
        // Any title other than the two listed leaves both views at their layout defaults.
        switch (name) {
            case "事件详情":
                linDbly.setVisibility(View.GONE);
                tvWoyaoduban.setVisibility(View.VISIBLE);
                break;
            case "督办详情":
                linDbly.setVisibility(View.VISIBLE);
                tvWoyaoduban.setVisibility(View.GONE);
                break;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The two requests run independently, and their responses may arrive in either order.
        shijaindetails();
        beginRequest();
    }

    /**
     * Bound by ButterKnife and written only in the detail request's success callback.
     */
    TextView tvChuangjianshijian;
    TextView tvJinjichengdu;
    TextView tvShijianmiaoshu;
    TextView tvLianxiren;
    TextView tvLianxidianhua;
    TextView tvWeizhimiaoshu;
    TextView tvShijianleixing;

    public void shijaindetails() {
        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        // mStaff is assigned in onCreate before this method is called, and this call depends on
        // that order.
        params.put("clientStaffId", mStaff.getId());
        OkBase base = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/casemanage/detail/" + shijianid)
                .setParams(params)
                .build();
        finalOkGo.request(base, new Callback<NewDaiBanDeatilBean>() {
            @Override
            public void onSuccess(NewDaiBanDeatilBean resultBean) {
                if (null != pd && pd.isShowing()) pd.dismiss();
                deptId = resultBean.getDeptId();
                // The server time string in yyyyMMddHHmmss form is reformatted for display as
                // yyyy-MM-dd HH:mm:ss.
                tvChuangjianshijian.setText(TimeUtil.formatTime(resultBean.getChuangJShJ(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"));
                tvJinjichengdu.setText(resultBean.getJinJChD());
                tvShijianmiaoshu.setText(resultBean.getShiJMSh());
                tvLianxiren.setText(resultBean.getLianXRName());
                tvLianxidianhua.setText(resultBean.getLianXRPhone());
                tvWeizhimiaoshu.setText(resultBean.getShiFWZhMSh());
                tvShijianleixing.setText(resultBean.getParentLX());
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (null != pd && pd.isShowing()) pd.dismiss();
            }
        });

    }

    private void beginRequest() {
        pd.show();

        // Reads the current staff from ProjectNameApp rather than using mStaff.
        Staff staff = ProjectNameApp.getInstance().getStaff();
        HashMap<String, Object> params = new HashMap<>();
        params.put("clientStaffId", staff.getId());
        OkBase base = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/case/dub/list/" + shijianid)
                .setParams(params)
                .build();
        finalOkGo.request(base, new Callback<DuBanBean>() {
            @Override
            public void onSuccess(final DuBanBean duBanBean) {
                if (null != pd && pd.isShowing()) pd.dismiss();
                // A null or empty list shows the no-data view. The adapter is still set with the
                // same data in both cases.
                if (duBanBean.getData() == null || duBanBean.getData().size() == 0) {
                    mImgNodata.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    mImgNodata.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                MyQuickAdapter adapter = new MyQuickAdapter<DuBanBean.DataMyMessageBean>(R.layout.dubanliyou_item, duBanBean.getData()) {

                    @Override
                    protected void convert(BaseViewHolder helper, final DuBanBean.DataMyMessageBean item) {
                        super.convert(helper, item);

                        // Each row shows the record's reason and its time, reformatted the same
                        // way as the detail time.
                        helper.setText(R.id.tv_liyou, item.getDuBYJ());
                        helper.setText(R.id.tv_dubanshijian, TimeUtil.formatTime(item.getDuBShJ(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"));
                    }
                };
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (null != pd && pd.isShowing()) pd.dismiss();
            }
        });
    }

    /**
     * Set once in onCreate. Its id is sent as clientStaffId by the detail request and by the post.
     */
    Staff mStaff;

    /**
     * 我要督办
     */
    public void onViewClicked() {


        // Called from the tv_woyaoduban click binding. The dialog is shown before its confirm
        // button is wired.
        View v = LinearLayout.inflate(this, R.layout.ld_shi_shijiandubanliyou_edittext, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(v).show();
        final EditText edit = (EditText) v.findViewById(R.id.edit);
        TextView queding = (TextView) v.findViewById(R.id.queding);

        // The listener keeps references to this activity, the dialog and the edit field. It reads
        // the text only when tapped, so an empty reason is still posted.
        queding.setOnClickListener(new ConfirmClickListener(this, dialog, edit));



    }

    /**
     * 我要督办
     */
    final void initDuban(String liyou) {
        HashMap<String, Object> params = new HashMap<>();
        // The posted fields are the event id, the reason text, the department id from the detail
        // response and the staff id.
        params.put("shiJXXId", shijianid);
        params.put("duBYJ", liyou);
        params.put("duBDeptId", deptId);
        params.put("clientStaffId", mStaff.getId());
        OkBase base = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/case/dub")
                .setParams(params)
                .build();
        finalOkGo.request(base, new Callback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean responseBean) {
                if (null != pd && pd.isShowing()) pd.dismiss();
                // Only code "0" counts as success; any other code shows no message and leaves the
                // screen open.
                if ("0".equals(responseBean.getCode())) {
                    ToastUtils.showShortToast("事件督办成功");
                    // After finish, a SuccessBean("1", "1") is posted on the default EventBus for
                    // any registered subscribers.
                    finish();
                    EventBus.getDefault().post(new SuccessBean("1", "1"));
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // A failure shows the error message from ErrorInfo as a short toast.
                Toast.makeText(DuBanXiangQingActivity.this, errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
                if (null != pd && pd.isShowing()) pd.dismiss();
            }
        });
    }
}
