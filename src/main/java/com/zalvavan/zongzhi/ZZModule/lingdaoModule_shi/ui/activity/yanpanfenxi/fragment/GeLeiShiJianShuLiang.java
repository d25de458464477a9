/*
 * Shows the counts of five entries. When the view is created it binds the views and requests the
 * counts for the current staff member's climecode. It writes each raw count into one of five
 * TextViews and sets each of five RingProgressViews to that count's whole-number percentage of
 * their sum. Entry i of the response data feeds tvNum(i+1) and rp(i+1). The view fields are filled
 * by ButterKnife.bind through GeLeiShiJianShuLiang_ViewBinding, and onDestroyView releases them
 * again.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.yanpanfenxi.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.bean.GeLeiNumBean;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.view.RingProgressView;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.fragment.CommonFragment;
import com.zalvavan.zongzhi.main.domain.Staff;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class GeLeiShiJianShuLiang extends CommonFragment {
    /**
     * Returned by bind and kept until onDestroyView releases the view fields through it.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ld_shi_ypfx_glsjsl, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The request starts only after bind has filled the view fields, because the success
        // callback writes to them.
        mainsData();
        return view;
    }

    private void mainsData() {
        Staff staff = ProjectNameApp.getInstance().getStaff();
        Map<String, Object> params = new HashMap<>();
        params.put("climecode", staff.getClimecode());

        // A GET request whose only parameter is climecode; the response is parsed into
        // GeLeiNumBean.
        OkBase ok = new OkBase.Builder().setRequestType("get").setRequestUrl("https://203.0.113.1:1443/rest/zhihzhl/lingdt/yanpfx/gelshjshl").setParams(params).build();
        finalOkGo.request(ok, new Callback<GeLeiNumBean>() {
            @Override
            public void onSuccess(GeLeiNumBean indexBean) {
                // Each count is shown unchanged; concatenating with an empty string turns the int
                // into its decimal text.
                tvNum1.setText(indexBean.getData().get(0).getCnt()+"");
                tvNum2.setText(indexBean.getData().get(1).getCnt()+"");
                tvNum3.setText(indexBean.getData().get(2).getCnt()+"");
                tvNum4.setText(indexBean.getData().get(3).getCnt()+"");
                tvNum5.setText(indexBean.getData().get(4).getCnt()+"");
                // The sum of the five counts is the shared denominator, so each ring shows that
                // entry's share. For counts 1, 1, 1, 0, 0 the total is 3 and the rings get 33, 33,
                // 33, 0, 0, which add up to 99 because each share is rounded on its own.
                int shu=indexBean.getData().get(0).getCnt()+indexBean.getData().get(1).getCnt()+indexBean.getData().get(2).getCnt()+indexBean.getData().get(3).getCnt()+indexBean.getData().get(4).getCnt();
                rp1.setCurrentProgress(bs(indexBean.getData().get(0).getCnt(),shu));
                // The ring colours are the palette of ShiJianLeiXingZhanBi in reverse order: rp1
                // takes its fifth colour and rp5 its first.
                rp1.setRingProgressColor(Color.rgb(166, 206, 227));
                // postInvalidate queues a redraw, so the new progress and colour appear even when
                // the call does not come from the UI thread.
                rp1.postInvalidate();
                rp2.setCurrentProgress(bs(indexBean.getData().get(1).getCnt(),shu));
                rp2.setRingProgressColor(Color.rgb(5, 89, 251));
                rp2.postInvalidate();
                rp3.setCurrentProgress(bs(indexBean.getData().get(2).getCnt(),shu));
                rp3.setRingProgressColor(Color.rgb(178, 223, 138));
                rp3.postInvalidate();
                rp4.setCurrentProgress(bs(indexBean.getData().get(3).getCnt(),shu));
                rp4.setRingProgressColor(Color.rgb(184, 74, 91));
                rp4.postInvalidate();
                rp5.setCurrentProgress(bs(indexBean.getData().get(4).getCnt(),shu));
                rp5.setRingProgressColor(Color.rgb(16, 21, 102));
                rp5.postInvalidate();
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // The base failure handling runs first; pd is dismissed only when it exists and is
                // still showing.
                if (pd != null && pd.isShowing()){
                    pd.dismiss();
                }
            }
        });

    }
    /**
     * Returns x as a whole-number percentage of y, rounding the fraction half-up to two decimals
     * before shifting. bs(1, 3) divides in float to 0.33333334, rounds to 0.33 and returns 33;
     * bs(2, 3) gives 0.67 and returns 67.
     */
    public static int bs(int x,int y) {
        // an empty total would give NaN, which BigDecimal rejects
        if (y == 0) {
            return 0;
        }
        BigDecimal bigDecimal = null;
        // The float quotient is widened to double, so the BigDecimal holds its exact binary value
        // rather than the shorter decimal it prints as.
        bigDecimal = new BigDecimal((float) x / y);
        //精度为2，则小数位点数为2，
        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        // Moving the point two places turns 0.33 into 33 with scale zero, so intValue loses no
        // digits.
        return bigDecimal.movePointRight(2).intValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears every bound view field, and calling it a second time throws
        // IllegalStateException.
        unbinder.unbind();
    }

    /**
     * These fields carry no annotation; GeLeiShiJianShuLiang_ViewBinding assigns them by id during
     * bind and sets them back to null in unbind.
     */
    RingProgressView rp1;
    RingProgressView rp2;
    RingProgressView rp3;
    RingProgressView rp4;
    RingProgressView rp5;
    TextView tvNum1;
    TextView tvNum2;
    TextView tvNum3;
    TextView tvNum4;
    TextView tvNum5;

}
