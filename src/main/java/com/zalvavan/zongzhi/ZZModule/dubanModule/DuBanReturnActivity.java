/*
 * The opinion passed in is painted at once. A detail request to Urls.DUXQ plus the opinion id then
 * repaints the header from the server's copy and fills the reply list. The load and the reply post
 * share the base activity's progress dialog pd and request helper finalOkGo. Each callback
 * dismisses pd only if it is showing, and both requests send the logged-in staff id as
 * clientStaffId.
 */
package com.zalvavan.zongzhi.ZZModule.dubanModule;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.dubanModule.domain.DuBanBean;
import com.zalvavan.zongzhi.ZZModule.dubanModule.domain.DuBanXQBean;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.ui.TimeUtil;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.domain.CodeBean;
import com.zalvavan.zongzhi.packageModule.url.Urls;

import java.util.HashMap;

/**
 * One supervision opinion on a case (extra "bean", from the opinion list): who supervised, when
 * and what was asked, the replies so far and, while it can still be answered, a box to reply.
 * A sent reply closes the screen; the list reloads when it comes back.
 */
public class DuBanReturnActivity extends CommonWithToolbarActivity {

    /**
     * These views are filled by ButterKnife.bind in onCreate and are null before it.
     */
    @BindView(R.id.tv_duban_dept)
    TextView mTvDept;
    @BindView(R.id.tv_duban_person)
    TextView mTvPerson;
    @BindView(R.id.tv_duban_time)
    TextView mTvTime;
    @BindView(R.id.tv_duban_content)
    TextView mTvContent;
    @BindView(R.id.rv_duban_reply)
    RecyclerView mRecyclerView;
    /**
     * Container for the reply box; show hides it when the opinion can no longer be answered.
     */
    @BindView(R.id.ll_duban_reply)
    LinearLayout mLlReply;
    @BindView(R.id.et_duban_reply)
    EditText mEtReply;

    /**
     * Read from the intent. Its id keys both the detail request and the reply.
     */
    private DuBanBean.DataMyMessageBean mBean;
    /**
     * Starts with no data; only a successful detail response fills it.
     */
    private MyQuickAdapter<DuBanXQBean.HuiFusMyMessageBean> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duban_return);
        // bind searches the content view, so it must come after setContentView.
        ButterKnife.bind(this);
        setCenterText("督办详情");
        mBean = (DuBanBean.DataMyMessageBean) getIntent().getSerializableExtra("bean");
        mAdapter = new MyQuickAdapter<DuBanXQBean.HuiFusMyMessageBean>(R.layout.item_duban_reply, null) {
            @Override
            protected void convert(BaseViewHolder helper, DuBanXQBean.HuiFusMyMessageBean item) {
                // A reply without a department shows an empty string rather than calling getName
                // on null.
                helper.setText(R.id.tv_reply_dept, item.getDept() == null ? "" : item.getDept().getName());
                helper.setText(R.id.tv_reply_person, item.getCaoZR());
                // Server times are compact yyyyMMddHHmmss strings; they are reformatted with
                // separators for display.
                helper.setText(R.id.tv_reply_time, TimeUtil.formatTime(item.getHuiFShJ(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"));
                helper.setText(R.id.tv_reply_content, item.getNeiR());
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off, so the reply list does not run a scroll of its own
        // inside a scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mAdapter);
        // Without the extra, no request is made and the header keeps its layout text.
        if (mBean != null) {
            // The first paint comes from the list's copy, so the header is not blank while the
            // request runs.
            show(mBean.getDept() == null ? "" : mBean.getDept().getName(), mBean.getCaoZR(), mBean.getDuBShJ(), mBean.getDuBYJ(), mBean.isCanReply());
            getData();
        }
    }

    private void show(String dept, String person, String time, String content, boolean canReply) {
        mTvDept.setText(dept);
        mTvPerson.setText(person);
        mTvTime.setText(TimeUtil.formatTime(time, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"));
        mTvContent.setText(content);
        // GONE rather than INVISIBLE, so the hidden reply box takes up no space.
        mLlReply.setVisibility(canReply ? View.VISIBLE : View.GONE);
    }

    /**
     * Loads the opinion with its replies.
     */
    private void getData() {
        // pd comes from the base activity and may be null, so every use is guarded.
        if (pd != null) {
            pd.show();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl(Urls.DUXQ + mBean.getId())
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<DuBanXQBean>() {
            @Override
            public void onSuccess(DuBanXQBean bean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // A null body leaves the first paint as it is. Otherwise the header is replaced
                // and setNewData swaps in the whole reply list.
                if (bean != null) {
                    show(bean.getDept() == null ? "" : bean.getDept().getName(), bean.getCaoZR(), bean.getDuBShJ(), bean.getDuBYJ(), bean.isCanReply());
                    mAdapter.setNewData(bean.getHuiFus());
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // A failed load only runs the base handling and closes the dialog; the screen
                // keeps the passed-in data and shows no toast of its own.
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * Sends the reply to this opinion.
     */
    @OnClick(R.id.btn_duban_reply)
    public void onViewClicked() {
        // The text is trimmed, so a reply made only of whitespace counts as empty and nothing is
        // sent.
        String neiR = mEtReply.getText().toString().trim();
        if (neiR.length() == 0) {
            ToastUtils.showShortToast("请输入回复内容");
            return;
        }
        if (pd != null) {
            pd.show();
        }
        HashMap<String, Object> params = new HashMap<>();
        // The reply is tied to the opinion by its id under duBId.
        params.put("duBId", mBean.getId());
        params.put("neiR", neiR);
        params.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl(Urls.DUHUIF)
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean result) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // Only code "0" counts as success. Any other code, or a null body, shows the
                // server's message with "回复失败" as the fallback, and the screen stays open with the
                // text kept.
                if (result != null && "0".equals(result.getCode())) {
                    ToastUtils.showShortToast("回复成功");
                    finish();
                } else {
                    ToastUtils.showShortToast(result == null ? "回复失败" : result.getMsg("回复失败"));
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // On a transport or parse failure the error's own message is shown, and the typed
                // reply stays in the box.
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }
}
