/*
 * Edits one travel entry, a start time, an end time and an address, and returns it to the calling
 * screen as a XingChenBean. An existing bean passed in as "bean" pre-fills the fields and keeps
 * its id. The two time fields share one time-picker callback, and the flag field records which of
 * them opened the picker. The add button validates both times and their order before it sets the
 * result and finishes.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.shijianxuanze.interfaces.MyTimePickerYearMonthDayHourMinuteListener;
import com.zalvavan.zongzhi.ZZModule.shijianxuanze.utils.ShowTimePickerUtils;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.MyDateUtils;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing.domain.XingChenBean;

public class TravelInformationActivity extends CommonWithToolbarActivity implements MyTimePickerYearMonthDayHourMinuteListener {

    /**
     * Id of the entry being edited; null when the screen opens without a bean, so a new entry goes
     * back without an id.
     */
    private String id;
    private XingChenBean mBean;

    TextView mTxtFbTime;
    TextView mTxtFbTime2;
    EditText mTxtFbAddress;
    LinearLayout mLlFanbing;
    TextView mBtnAdd;
    /**
     * Set just before the picker opens and read in doYearMouthDayHourMinute to choose which
     * TextView receives the chosen time.
     */
    private String flag;//1代表第一个时间，2代表第二个时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_information);
        ButterKnife.bind(this);
        setCenterText("添加行程信息");
        // The stored times are converted to the display format with strToDateString4 so they match
        // what the picker writes.
        mBean = (XingChenBean) getIntent().getSerializableExtra("bean");
        if (mBean != null) {
            mTxtFbTime.setText(MyDateUtils.strToDateString4(mBean.getShiJ()));
            mTxtFbTime2.setText(MyDateUtils.strToDateString4(mBean.getLiKSHJ()));
            mTxtFbAddress.setText(mBean.getDiZh());
            id = mBean.getId();
        }
        // The picker reports through a static listener, so this activity registers itself here and
        // clears the registration in onDestroy so the listener stops referring to a destroyed
        // activity.
        ShowTimePickerUtils.setMyTimePickerYearMonthDayHourMinuteListener(this);
    }

    @Override
    protected void onDestroy() {
        ShowTimePickerUtils.setMyTimePickerYearMonthDayHourMinuteListener(null);
        super.onDestroy();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_fb_time:
                flag = "1";
                new ShowTimePickerUtils(TravelInformationActivity.this);
                ShowTimePickerUtils.showTimePickerYearMonthDayHourMinute();
                break;
            case R.id.txt_fb_time2:
                // The end time can be picked only after a start time exists, and the add button
                // checks the same order again.
                if (TextUtils.isEmpty(mTxtFbTime.getText().toString())) {
                    ToastUtils.showShortToast("请先选择起始行程时间!");
                    return;
                }
                flag = "2";
                new ShowTimePickerUtils(TravelInformationActivity.this);
                ShowTimePickerUtils.showTimePickerYearMonthDayHourMinute();
                break;
            case R.id.btn_add:
                if (TextUtils.isEmpty(mTxtFbTime.getText().toString())) {
                    ToastUtils.showShortToast("请选择起始行程时间!");
                    return;
                }
                if (TextUtils.isEmpty(mTxtFbTime2.getText().toString())) {
                    ToastUtils.showShortToast("请选择结束行程时间!");
                    return;
                }
                // Both display strings go back through strToDateString3 into the stored format,
                // and those converted strings are what the bean carries and what the order check
                // compares.
                String strToDateString3 = MyDateUtils.strToDateString3(mTxtFbTime.getText().toString());
                String strToDateString31 = MyDateUtils.strToDateString3(mTxtFbTime2.getText().toString());
                // Lexicographic comparison of the converted strings; a start that sorts after the
                // end is rejected, while equal times pass.
                if (strToDateString3.compareTo(strToDateString31)>0){
                    ToastUtils.showLongToast("结束日期小于开始日期!");
                    return;
                }
                Intent intent = new Intent();
                XingChenBean bean = new XingChenBean();
                bean.setShiJ(strToDateString3);
                bean.setDiZh(mTxtFbAddress.getText().toString());
                bean.setLiKSHJ(strToDateString31);
                if (id != null) {
                    bean.setId(id);
                }
                intent.putExtra("xcxx", bean);
                // The caller receives the bean under the extra "xcxx" with result code 546.
                setResult(546, intent);
                finish();
                break;
        }
    }

    @Override
    public void doYearMouthDayHourMinute(String year, String mouth, String day, String hour, String
            minuteStr) {
        // The picker supplies its parts as strings, which are joined as year 年 month 月 day, a
        // space, then hour:minute.
        if ("1".equals(flag)){
            mTxtFbTime.setText(year + "年" + mouth + "月" + day + " " + hour + ":" + minuteStr);
        }else if ("2".equals(flag)){
            mTxtFbTime2.setText(year + "年" + mouth + "月" + day + " " + hour + ":" + minuteStr);
        }
    }


}
