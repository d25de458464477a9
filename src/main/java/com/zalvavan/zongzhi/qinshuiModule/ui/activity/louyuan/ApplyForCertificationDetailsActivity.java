/*
 * Loads one application by the id from the "UserId" extra, fills the read-only text views, and
 * shows the review buttons only when the result is pending. Each button opens a review screen with
 * the same id. The static activity field is set in onCreate and cleared in onDestroy only by that
 * same instance, so a review screen can finish the details screen it came from.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.louyuan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.louyuan.domain.ShenBean;

import java.util.HashMap;

/**
 * Details of one certification application (extra "UserId" is its id). While it is pending, 匹配住房
 * opens MatchingHousingActivity and 设为无效 opens InvalidActivity; both close this screen through
 * the static activity field once the review is stored.
 */
public class ApplyForCertificationDetailsActivity extends CommonWithToolbarActivity {

    /**
     * The screen shown last, finished by the review screens after a successful review.
     */
    public static Activity activity;

    @BindView(R.id.tv_certification_name)
    TextView mTvName;
    @BindView(R.id.tv_certification_sfz)
    TextView mTvSfz;
    @BindView(R.id.tv_certification_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_certification_address)
    TextView mTvAddress;
    @BindView(R.id.tv_certification_location)
    TextView mTvLocation;
    @BindView(R.id.tv_certification_grid)
    TextView mTvGrid;
    @BindView(R.id.tv_certification_time)
    TextView mTvTime;
    @BindView(R.id.tv_certification_state)
    TextView mTvState;
    @BindView(R.id.tv_certification_explain)
    TextView mTvExplain;
    @BindView(R.id.ll_certification_buttons)
    LinearLayout mLlButtons;

    private String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_for_certification_details);
        ButterKnife.bind(this);
        setCenterText("认证详情");
        // Set before the request so that the review screens can reach this instance as soon as
        // they open.
        activity = this;
        // Null if the extra is absent; it is sent as the id parameter and passed on to the review
        // screens unchanged.
        mId = getIntent().getStringExtra("UserId");
        // The review buttons show only once the application is known to be pending.
        mLlButtons.setVisibility(View.GONE);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only while it still points to this instance, so a newer details screen that
        // replaced it keeps its reference.
        if (activity == this) {
            activity = null;
        }
    }

    private void initData() {
        // Dismissed in both the success and the failure callback.
        pd.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", mId);
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.1:1443/rest/shimrzh/detail")
                .setParams(map)
                .build();
        finalOkGo.request(okBase, new Callback<ShenBean.DataBean>() {
            @Override
            public void onSuccess(ShenBean.DataBean bean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // With no data, the fields stay empty and the buttons stay hidden as set in
                // onCreate.
                if (bean == null) {
                    return;
                }
                mTvName.setText(bean.getXimgM());
                mTvSfz.setText(bean.getShenFZhH());
                mTvPhone.setText(bean.getMobile());
                mTvAddress.setText(bean.getXiangXZhZh());
                mTvLocation.setText(bean.getWeiZh());
                mTvGrid.setText(bean.getSuoShWG());
                mTvTime.setText(bean.getTiJShJ());
                // Uses the list screen's rules, so the label and the button visibility agree with
                // the list for the same result code.
                mTvState.setText(ApplyForCertificationActivity.stateText(bean.getRenZhJG()));
                mTvExplain.setText(bean.getRenZhShM());
                // Shows the buttons only for null, "" or "0", so an application that has already
                // passed or been set invalid cannot be reviewed again here.
                mLlButtons.setVisibility(ApplyForCertificationActivity.isPending(bean.getRenZhJG()) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    @OnClick({R.id.btn_certification_match, R.id.btn_certification_invalid})
    public void onViewClicked(View view) {
        // Drops a repeated tap so that one click cannot open two review screens.
        if (NoFastClickUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent();
        // Both review screens receive the same application id under the key this screen was opened
        // with.
        intent.putExtra("UserId", mId);
        switch (view.getId()) {
            case R.id.btn_certification_match:
                intent.setClass(this, MatchingHousingActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_certification_invalid:
                intent.setClass(this, InvalidActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
