/*
 * Shows a male and female population breakdown that the caller hands over as a parcelable bean,
 * together with a region code. startActivity packs both into the intent. onCreate binds the views,
 * sets the title, then calls init, which fills the percent labels, count labels and progress bars
 * from the bean. Then getData sends a request keyed by region code. The code field is written by
 * init and read by getData, so init has to run first.
 */
package com.zalvavan.zongzhi.leadership.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.leadership.domain.RegionalOverviewBean;

import java.util.HashMap;
import java.util.Map;

public class PopulationAnalysisActivity extends CommonWithToolbarActivity {
    private static final String PARAMS_POPULATION = "population";
    private static final String PARAMS_CODE = "code";

    @BindView(R.id.pb_populationanalysis_male)
    ProgressBar mMaleRateBar;
    @BindView(R.id.pb_populationanalysis_female)
    ProgressBar mFemaleRateBar;
    @BindView(R.id.tv_populationanalysis_malepercent)
    TextView mMalePercentView;
    @BindView(R.id.tv_populationanalysis_femalepercent)
    TextView mFemalePercentView;
    @BindView(R.id.tv_populationanalysis_malecount)
    TextView mMaleCountView;
    @BindView(R.id.tv_populationanalysis_femalecount)
    TextView mFemaleCountView;

    /**
     * Region code from the intent; null or empty when the caller passed none, which makes getData
     * use the staff member's own code.
     */
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analysis_population);
        ButterKnife.bind(this);

        setCenterText("人口分析");
        init();
        getData();
    }

    private void init() {
        Intent intent = getIntent();
        // The bean extra has to be present, because its getters are called without a null check.
        RegionalOverviewBean.PopulationBean bean = intent.getParcelableExtra(PARAMS_POPULATION);
        code = intent.getStringExtra(PARAMS_CODE);
        String percent = bean.getMaleRate();
        String count = bean.getMaleTotal();
        mMalePercentView.setText(percent);
        mMaleCountView.setText(count);
        try {
            // Example: "52%" becomes "52" and sets progress 52; a value that is not a whole
            // number, such as "52.5%", or a null rate lands in the catch and sets 0.
            mMaleRateBar.setProgress(Integer.parseInt(percent.replace("%", "")));
        } catch (Exception e) {
            mMaleRateBar.setProgress(0);
        }
        // The same local variables are reused for the female values after the male views are
        // filled.
        percent = bean.getFemaleRate();
        count = bean.getFemaleTotal();
        mFemalePercentView.setText(percent);
        mFemaleCountView.setText(count);
        try {
            mFemaleRateBar.setProgress(Integer.parseInt(percent.replace("%", "")));
        } catch (Exception e) {
            mFemaleRateBar.setProgress(0);
        }
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        // Fall back to the logged-in staff's region when no code was passed
        if (!TextUtils.isEmpty(code))
            params.put("climecode", code);
        else
            params.put("climecode", ProjectNameApp.getInstance().getStaff().getClimecode());

        OkBase request = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl("https://203.0.113.1:1443/rest/qsx/lingdt/quygk/renktj")
                .setParams(params)
                .build();
        finalOkGo.request(request, new Callback<String>() {

            @Override
            public void onSuccess(String response) {

            }

            @Override
            public void onNoSuccess(String error_msg) {
                if (pd != null && pd.isShowing())
                    pd.dismiss();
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

    /**
     * The bean is stored as a Parcelable extra, which init reads back with getParcelableExtra
     * under the same key.
     */
    public static void startActivity(Context context, RegionalOverviewBean.PopulationBean bean, String code) {
        Intent starter = new Intent(context, PopulationAnalysisActivity.class);
        starter.putExtra(PARAMS_POPULATION, bean);
        starter.putExtra(PARAMS_CODE, code);
        context.startActivity(starter);
    }
}
