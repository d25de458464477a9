/*
 * Lets a staff member rate a lecturer and write one text review, reusing the training evaluation
 * layout but binding only its first rating bar and text box. onCreate binds the views, reads the
 * item id extra and the current Staff, and attaches one watcher that sets the submit button's
 * background and enabled state from the text length. onClick passes to isvalidCaoZ with no text
 * check, and the request fills the lecturer-specific DaFenJS and PingJNRJS fields of Evaluate. A
 * true result closes the screen, and a failure shows a toast.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.qinshuiModule.domian.Evaluate;
import com.zalvavan.zongzhi.qinshuiModule.domian.RtnEvalute;

import java.util.HashMap;

//讲师评价
public class EvaluateActivity2 extends CommonWithToolbarActivity {
    @BindView(R.id.ratingBar1)
    RatingBar mRatingBar1;
    @BindView(R.id.edt_miaoshu)
    EditText mEdtMiaoshu;
    @BindView(R.id.btn_pingjia)
    Button mBtnPingjia;
    private Staff mStaff;
    /**
     * Item id from the "id" Intent extra, sent as WangYPX just as on the training screen.
     */
    String id;
    /**
     * Length threshold each watcher callback compares against with a strict <.
     */
    int MIN_NUM = 0;//最少字数
    /**
     * Single watcher with no flags, so each callback sets the button only from the current length
     * of this one box.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (s.length() < MIN_NUM) {
                ToastUtils.showLongToast("字数不能为空哦");
                mBtnPingjia.setBackgroundResource(R.drawable.btn_radio_button_gray_shape);
                mBtnPingjia.setClickable(false);
                mBtnPingjia.setEnabled(false);
                mBtnPingjia.setFocusable(false);
            } else {
                mBtnPingjia.setBackgroundResource(R.drawable.btn_sjsb_shape);
                mBtnPingjia.setClickable(true);
                mBtnPingjia.setEnabled(true);
                mBtnPingjia.setFocusable(true);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Same test as onTextChanged after the edit is applied; its disabling branch leaves
            // the background unchanged.
            if (s.length() < MIN_NUM) {
                ToastUtils.showLongToast("字数不能为空哦");
                mBtnPingjia.setClickable(false);
                mBtnPingjia.setEnabled(false);
                mBtnPingjia.setFocusable(false);
            } else {
                mBtnPingjia.setBackgroundResource(R.drawable.btn_sjsb_shape);
                mBtnPingjia.setClickable(true);
                mBtnPingjia.setEnabled(true);
                mBtnPingjia.setFocusable(true);
            }

        }
    };
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout as EvaluateActivity, whose second rating bar and text box are left unbound
        // here.
        setContentView(R.layout.activity_evaluate);
        ButterKnife.bind(this);
        setCenterText("讲师评价");
        id= getIntent().getStringExtra("id");
        mEdtMiaoshu.addTextChangedListener(watcher);
        mStaff = ProjectNameApp.getInstance().getStaff();
    }
    @OnClick(R.id.btn_pingjia)
    public void onClick() {
        // The fast-click check is the only guard before submission, so an empty review can be
        // sent.
        if (!NoFastClickUtils.isFastClick()) {
            isvalidCaoZ();
        }
    }
    public void isvalidCaoZ() {
        String url = "https://203.0.113.10:1443//rest/wanggypxpj/add";
        HashMap<String, Object> params = new HashMap<>();
        pd.show();
        Evaluate mEvaluate = new Evaluate();
        // The lecturer score and text go into the JS-suffixed fields, and the float rating becomes
        // text such as "4.0".
        mEvaluate.setDaFenJS(mRatingBar1.getRating()+"");
        mEvaluate.setPingJNRJS(mEdtMiaoshu.getText().toString().trim());
        mEvaluate.setWangYPX(id);
        // Relies on mStaff having been set in onCreate.
        mEvaluate.setStaffId(mStaff.getId());
        params.put("string", GsonUtil.objectToString(mEvaluate));
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl(url)
                .setParams(params).build();
        finalOkGo.request(okBase, new Callback<RtnEvalute>() {

            @Override
            public void onSuccess(RtnEvalute rtnBase) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // With a false result the screen stays open and no message appears.
                if (rtnBase.isResult()) {
                    ToastUtils.showShortToast("评价成功！");
                    finish();
                }
            }


            @Override
            public void onFailed(ErrorInfo detailMessage) {
                // Base failure handling runs first, then pd is dismissed and a failure toast
                // shown.
                super.onFailed(detailMessage);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("评价失败！");
            }
        });
    }
}
