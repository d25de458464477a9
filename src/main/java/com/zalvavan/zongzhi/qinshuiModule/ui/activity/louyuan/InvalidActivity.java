/*
 * Lets the user enter a reason and submit it to mark a record 设为无效. The record id comes from the
 * launching intent's "UserId" extra. A text watcher enables the submit button only while the
 * reason field has text. onClick then posts the id, "jieG" as "2" and the trimmed reason. On a
 * "1000" reply this screen is finished, along with the ApplyForCertificationDetailsActivity
 * instance held in that class's static field.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.louyuan;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.packageModule.domain.CodeBean;
import com.zalvavan.zongzhi.qinshuiModule.ui.weiget.TextEditArea500;

import java.util.HashMap;

public class InvalidActivity extends CommonWithToolbarActivity {

    TextView mTitle;
    TextEditArea500 mTxt;
    EditText mEdtMiaoshu;
    Button mBtnPingjia;
    private String mId;
    /**
     * Minimum length for enabling the button. With 1, even a single space enables it; onClick's
     * trimmed check then rejects a reason made only of spaces.
     */
    int MIN_NUM = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invalid);
        ButterKnife.bind(this);
        setCenterText("设为无效");
        // The extra is null if it is absent, and it is sent unchanged as "id".
        mId = getIntent().getStringExtra("UserId");
        mEdtMiaoshu.addTextChangedListener(watcher);
    }
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // An empty field greys the button and turns off clicks, focus and the enabled state.
            // Any text restores the active background and all three.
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
            // afterTextChanged runs after onTextChanged, so its empty branch can skip the
            // background and rely on the grey already set there.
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
    public void onClick() {
        // When isFastClick returns true, the click is ignored entirely.
        if (!NoFastClickUtils.isFastClick()) {
            if (!TextUtils.isEmpty(mEdtMiaoshu.getText().toString().trim()))
                isvalidCaoZ();
            else ToastUtils.showShortToast("请填写无效原因信息！");
        }
    }

    public void isvalidCaoZ() {
        HashMap<String, Object> map = new HashMap<>();
        // pd is shown before the request and dismissed in both onSuccess and onFailed.
        pd.show();
        map.put("id", mId);
        // MatchingHousingActivity.initFangWuInfo posts "jieG" as "1" with a "fwid"; here "2" is
        // sent with a "shuoM" reason.
        map.put("jieG", "2");
        map.put("shuoM", mEdtMiaoshu.getText().toString().trim());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.1:1443//rest/shimrzh/shenh")
                .setParams(map)
                .build();
        finalOkGo.request(okBase, new Callback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean evalute) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // Only code "1000" counts as success. Any other code shows the reply's msg, and
                // ""+ turns a null msg into the text "null".
                if (evalute.getCode().equals("1000")) {
                    ToastUtils.showShortToast("审核成功！");
                    ApplyForCertificationDetailsActivity.activity.finish();
                    finish();
                } else ToastUtils.showShortToast(""+evalute.getMsg());
            }
            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("审核失败！");
            }
        });


    }
}
