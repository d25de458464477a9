/*
 * Lets a staff member rate a training item and write a text review, then submits the first rating
 * and first text to the add endpoint. onCreate binds the views through ButterKnife, reads the item
 * id from the launching Intent and the current Staff from the app singleton, and attaches one
 * TextWatcher to each text box. The watchers set the submit button's background and enabled state
 * through flag1 and flag2, and onClick checks the first box again before isvalidCaoZ builds the
 * request. A reply with a true result closes the screen, and a failure shows a toast.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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

//培训评价
public class EvaluateActivity extends CommonWithToolbarActivity {
    @BindView(R.id.ratingBar1)
    RatingBar mRatingBar1;
    @BindView(R.id.edt_miaoshu)
    EditText mEdtMiaoshu;
    @BindView(R.id.ratingBar2)
    RatingBar mRatingBar2;
    @BindView(R.id.edt_miaoshu2)
    EditText mEdtMiaoshu2;
    @BindView(R.id.btn_pingjia)
    Button mBtnPingjia;
    private Staff mStaff;
    /**
     * Id of the item being evaluated, read from the "id" Intent extra in onCreate and sent as the
     * WangYPX field; it is null if the extra is absent.
     */
    String id;
    /**
     * Length threshold the watchers compare each box's text against; at 0 the first watcher treats
     * only an empty box (length 0 <= 0) as too short.
     */
    int MIN_NUM = 0;//最少字数
    /**
     * flag1 records that the first box has held text and flag2 the second, and the button is
     * re-enabled only while both are true; flag2 starts true, so text in the first box alone is
     * enough, and no code sets either flag back to false.
     */
    boolean flag1 = false, flag2 = true;
    /**
     * Watches the first box: an empty box toasts and greys and disables the button, while any text
     * sets flag1 and, with flag2 true, restores the active background and enables the button.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (s.length() <= MIN_NUM) {
                ToastUtils.showLongToast("字数不能为空哦");
                mBtnPingjia.setBackgroundResource(R.drawable.btn_radio_button_gray_shape);
                mBtnPingjia.setClickable(false);
                mBtnPingjia.setEnabled(false);
                mBtnPingjia.setFocusable(false);
            } else {
                flag1 = true;
                if (flag1 && flag2) {
                    mBtnPingjia.setBackgroundResource(R.drawable.btn_sjsb_shape);
                    mBtnPingjia.setClickable(true);
                    mBtnPingjia.setEnabled(true);
                    mBtnPingjia.setFocusable(true);
                }

            }

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after the edit is applied with the same test as onTextChanged; its disabling
            // branch leaves the background as onTextChanged already set it.
            if (s.length() <= MIN_NUM) {
                ToastUtils.showLongToast("字数不能为空哦");
                mBtnPingjia.setClickable(false);
                mBtnPingjia.setEnabled(false);
                mBtnPingjia.setFocusable(false);
            } else {
                flag1 = true;
                if (flag1 && flag2) {
                    mBtnPingjia.setBackgroundResource(R.drawable.btn_sjsb_shape);
                    mBtnPingjia.setClickable(true);
                    mBtnPingjia.setEnabled(true);
                    mBtnPingjia.setFocusable(true);
                }

            }

        }
    };
    /**
     * Watches the second box and mirrors the first watcher, except that it compares with a strict
     * < against MIN_NUM and sets flag2 instead of flag1.
     */
    TextWatcher watcher2 = new TextWatcher() {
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
                flag2 = true;
                if (flag1 && flag2) {
                    mBtnPingjia.setBackgroundResource(R.drawable.btn_sjsb_shape);
                    mBtnPingjia.setClickable(true);
                    mBtnPingjia.setEnabled(true);
                    mBtnPingjia.setFocusable(true);
                }

            }

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() < MIN_NUM) {
                ToastUtils.showLongToast("字数不能为空哦");
                mBtnPingjia.setClickable(false);
                mBtnPingjia.setEnabled(false);
                mBtnPingjia.setFocusable(false);
            } else {
                flag2 = true;
                if (flag1 && flag2) {
                    mBtnPingjia.setBackgroundResource(R.drawable.btn_sjsb_shape);
                    mBtnPingjia.setClickable(true);
                    mBtnPingjia.setEnabled(true);
                    mBtnPingjia.setFocusable(true);
                }

            }

        }
    };
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        // Binding must come after setContentView so the views exist, and the watchers are attached
        // only after binding because the EditText fields are null until then.
        ButterKnife.bind(this);
        setCenterText("培训评价");
        id= getIntent().getStringExtra("id");
        mEdtMiaoshu.addTextChangedListener(watcher);
        mEdtMiaoshu2.addTextChangedListener(watcher2);
        // The Staff read here is dereferenced in isvalidCaoZ for the staff id, so it must be set
        // before the button is pressed.
        mStaff = ProjectNameApp.getInstance().getStaff();
    }
    @OnClick(R.id.btn_pingjia)
    public void onClick() {
        // Clicks that isFastClick reports as too fast are dropped; otherwise the trimmed first
        // text must be non-empty, which catches a box holding only spaces, since the watcher
        // counts spaces as length and leaves the button enabled.
        if (!NoFastClickUtils.isFastClick()) {
            if(!TextUtils.isEmpty(mEdtMiaoshu.getText().toString().trim())){
                isvalidCaoZ();
            }else {
                ToastUtils.showShortToast("请完善评价信息！");
            }
        }
    }
    public void isvalidCaoZ() {
        String url = "https://203.0.113.10:1443//rest/wanggypxpj/add";
        HashMap<String, Object> params = new HashMap<>();
        // pd is shown before the request and dismissed in both callbacks below.
        pd.show();
        Evaluate mEvaluate = new Evaluate();
        // getRating returns a float, so concatenation sends the score as text such as "3.5".
        mEvaluate.setDaFen(mRatingBar1.getRating()+"");
        mEvaluate.setPingJNR(mEdtMiaoshu.getText().toString().trim());
        mEvaluate.setWangYPX(id);
        mEvaluate.setStaffId(mStaff.getId());
        // Only the first rating and first text are placed in the payload, serialised by GsonUtil
        // into one JSON string under the "string" key.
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
                // With a false result the screen stays open and no message appears, so the user
                // can press the button again.
                if (rtnBase.isResult()) {
                    ToastUtils.showShortToast("评价成功！");
                    finish();
                }
            }


            @Override
            public void onFailed(ErrorInfo detailMessage) {
                // Base failure handling runs first, then pd is dismissed and a failure toast shown
                // while the screen stays open.
                super.onFailed(detailMessage);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("评价失败！");
            }
        });
    }
}
