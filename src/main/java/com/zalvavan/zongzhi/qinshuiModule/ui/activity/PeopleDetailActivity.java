/*
 * Shows the male and female share of the population for the staff member's climecode, as two
 * progress bars with percentage and count labels. getData sends the climecode with type 2 and
 * receives a JSON array as a string. onSuccess parses the string into PeopleBean items, sums every
 * item's cnt into a total, then writes each matching item's count and percentage into its bar and
 * labels. Items with other names add to the total but are not displayed, and an empty response
 * leaves the views unchanged.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.qinshuiModule.ui.fragment.domain.PeopleBean;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PeopleDetailActivity extends CommonWithToolbarActivity {

    @BindView(R.id.pb_peopledetails_male)
    ProgressBar maleBar;
    @BindView(R.id.pb_peopledetails_female)
    ProgressBar femaleBar;
    @BindView(R.id.tv_peopledetails_malepercent)
    TextView maleView;
    @BindView(R.id.tv_peopledetails_femalepercent)
    TextView femaleView;
    @BindView(R.id.tv_peopledetails_malecount)
    TextView maleCountView;
    @BindView(R.id.tv_peopledetails_femalecount)
    TextView femaleCountView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_people_detail);
        ButterKnife.bind(this);

        setCenterText("人口详情");

        getData();
    }

    private void getData() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("climecode", ProjectNameApp.getInstance().getStaff().getClimecode());
        paramsMap.put("type", "2");
        OkBase request = new OkBase.Builder().setRequestType("getForString").setRequestUrl("https://203.0.113.10:1443/rest/wggl/wgywcx/rk").setParams(paramsMap).build();
        finalOkGo.request(request, new com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback<String>() {
            @Override
            public void onSuccess(String responseBean) {
                // US symbols keep the decimal separator a '.', which Float.valueOf below needs in
                // order to parse the formatted text.
                DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                if (!TextUtils.isEmpty(responseBean)) {
                    List<PeopleBean> list = GsonUtil.stringToList(responseBean, PeopleBean.class);
                    // The first pass totals all counts so that each share in the second pass is
                    // taken of the whole. A total of 0 gives every item 0 instead of a division by
                    // zero.
                    int total = 0;
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        total += list.get(i).getCnt();
                    }

                    for (int i = 0; i < size; i++) {
                        PeopleBean bean = list.get(i);
                        int count = bean.getCnt();
                        String name = bean.getName();
                        // share of the total, rounded to two decimals, as a percentage
                        float percent = total == 0 ? 0f : Float.valueOf(df.format((float) count / total)) * 100;
                        if ("男".equals(name)) {
                            // Rounding to two decimals before multiplying makes each percentage a
                            // whole number. Example: with counts 1 and 2, 1/3 becomes 0.33 and
                            // shows 33.00%, and 2/3 becomes 0.67 and shows 67.00%. The bars get
                            // the int values 33 and 67.
                            maleBar.setProgress((int) percent);
                            maleCountView.setText(String.valueOf(count));
                            maleView.setText(String.format(Locale.CHINA,"%.2f%%", percent));
                        } else if ("女".equals(name)) {
                            femaleBar.setProgress((int) percent);
                            femaleCountView.setText(String.valueOf(count));
                            femaleView.setText(String.format(Locale.CHINA,"%.2f%%", percent));
                        }
                    }
                }
            }

            @Override
            public void onNoSuccess(String error) {
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo error) {
                if (pd != null && pd.isShowing())
                    pd.dismiss();
                ToastUtils.showShortToast(error.getMsg());
            }
        });
    }
}
