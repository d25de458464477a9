/*
 * Shows the male and female shares for a region. mainsData resolves a region code, sends a GET
 * request with it, and in onSuccess reads the nann section of the response. It turns the two
 * percentage strings into progress-bar values and shows the percentages and head counts as text.
 * If the request fails, only the progress dialog from the base class is dismissed.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.quyugaikuang;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.bean.QuYuGaiKuangBean;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;

import java.util.HashMap;
import java.util.Map;

public class QuYuGaiKuang_NanNvBiLiActivity extends CommonWithToolbarActivity {
    TextView tvNanBili;
    TextView tvNvBili;
    TextView tvNanShu;
    TextView tvNvShul;
    ProgressBar pbPic;
    ProgressBar pbPic2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ld_shi_quyugaikuang_nannvbili);
        setCenterText("男女比例");
        // Binding must follow setContentView so that the view lookups find the inflated views; it
        // must also come before mainsData, whose callback writes to these fields.
        ButterKnife.bind(this);
        mainsData();

    }

    /**
     * Intent extra key under which a caller passes the region code to show.
     */
    public static final String PARAMS_CLIME_CODE = "ClimeCode";
    private void mainsData(){
        Map<String, Object> params = new HashMap<>();
        String climecode = getIntent().getStringExtra(PARAMS_CLIME_CODE);
        // An extra that is missing or empty falls back to the logged-in staff member's climecode,
        // so a code is always sent.
        String mClimecode = TextUtils.isEmpty(climecode)
                ? ProjectNameApp.getInstance().getStaff().getClimecode() : climecode;
        params.put("climecode",mClimecode);


        OkBase okhttpBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/qsx/lingdt/quygk/index")
                .setParams(params)
                .build();
        finalOkGo.request(okhttpBase, new Callback<QuYuGaiKuangBean>() {
            @Override
            public void onSuccess(QuYuGaiKuangBean back) {

                QuYuGaiKuangBean.NannMyMessageBean nann = back.getNann();
                // Keeps the text before the first '%': "56%" becomes "56", which parses to 56. A
                // value like "56.3%" would make Integer.valueOf throw NumberFormatException,
                // because "56.3" is not an integer.
                int progress = Integer.valueOf(nann.getZhanb_nan().split("%")[0]);
                pbPic.setProgress(progress);

                int progress2 =  Integer.valueOf(nann.getZhanb_nv().split("%")[0]);
                pbPic2.setProgress(progress2);

                tvNanBili.setText(nann.getZhanb_nan());
                tvNvBili.setText(nann.getZhanb_nv());
                // The counts are ints, so they are converted with String.valueOf; passing an int
                // straight to setText would be taken as a string resource id.
                tvNanShu.setText(String.valueOf(nann.getNum_nan()));
                tvNvShul.setText(String.valueOf(nann.getNum_nv()));


            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                // pd may never have been created or may already be closed, so it is checked for
                // both before dismissing.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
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
