/*
 * Shows population figures for a region as three ring charts. onCreate inflates the layout, binds
 * the views, installs the bound toolbar and calls mainsData. mainsData resolves the region code
 * from the intent or the logged-in staff, then requests the same overview endpoint. On success,
 * each ring is coloured and set to bs(part, total), where the total is renk and the parts are huj,
 * liud and liush. Each text view shows the raw count. On failure, the base class's progress dialog
 * is dismissed.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.quyugaikuang;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.bean.QuYuGaiKuangBean;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.view.RoundProgressBar;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonActivity;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class QuYuGaiKuang_RenKouActivity extends CommonActivity {
    Toolbar toolbar;
    RoundProgressBar yuan;
    RoundProgressBar yuan2;
    RoundProgressBar yuan3;
    TextView centerText;
    TextView txt1;
    TextView tv1;
    TextView txt2;
    TextView tv2;
    TextView txt3;
    TextView tv3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ld_shi_quyugaikuang_renkou);
        ButterKnife.bind(this);
        setTitle("");
        // toolbar is filled by ButterKnife.bind, so this call must stay after binding or a null
        // toolbar would be installed.
        setSupportActionBar(toolbar);
        mainsData();

    }
    public static final String PARAMS_CLIME_CODE = "ClimeCode";
    private void mainsData(){
        String climecode = getIntent().getStringExtra(PARAMS_CLIME_CODE);
        // An extra that is missing or empty falls back to the staff member's own climecode.
        String mClimecode = TextUtils.isEmpty(climecode)
                ? ProjectNameApp.getInstance().getStaff().getClimecode() : climecode;

        Map<String, Object> params = new HashMap<>();
        params.put("climecode",mClimecode);
        OkBase okhttpBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/qsx/lingdt/quygk/index")
                .setParams(params)
                .build();
        finalOkGo.request(okhttpBase, new Callback<QuYuGaiKuangBean>() {
            @Override
            public void onSuccess(QuYuGaiKuangBean back) {

                QuYuGaiKuangBean.RenkMyMessageBean renk = back.getRenk();
                // Total population; it is the denominator for all three rings, and bs returns 0
                // when it is 0.
                int renkNum = renk.getRenk();
                // Each ring shows its share of the total as a whole percent; the text view beside
                // it shows the count itself.
                yuan.setProgress(bs(renk.getHuj(),renkNum));
                yuan.setCircleColor(Color.rgb(255,109,81));
                yuan.setCircleProgressColor(Color.rgb(255,146,39));
                tv1.setText(String.valueOf(renk.getHuj()));

                yuan2.setCircleColor(Color.rgb(76,176,255));
                yuan2.setCircleProgressColor(Color.rgb(109,186,245));
                yuan2.setProgress(bs(renk.getLiud(),renkNum));
                tv2.setText(String.valueOf(renk.getLiud()));

                yuan3.setCircleColor(Color.rgb(93,224,211));
                yuan3.setCircleProgressColor(Color.rgb(61,219,195));
                yuan3.setProgress(bs(renk.getLiush(),renkNum));
                tv3.setText(String.valueOf(renk.getLiush()));



            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }
    /**
     * 求百分比
     */
    public static int bs(int num,int total) {
        // Guards against division by zero: with total 0, (double) num/total would be NaN or
        // infinite.
        if(total==0){
            return 0;
        }
        double div;
        try {
            // The ratio is rounded half-up to two places before scaling: 1234/5000 = 0.2468
            // becomes 0.25. new BigDecimal throws NumberFormatException for NaN or infinite
            // values; the catch turns that into 0.
            div =  new BigDecimal((double) num/total).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        } catch (Exception e){
            return 0;
        }
        double v = (div) * 100;
        // Math.round absorbs floating error from the multiply; for example 0.29 * 100 gives
        // 28.999999999999996, which rounds to 29, whereas a plain cast would give 28.
        int a = (int) Math.round(v);
        return a;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
