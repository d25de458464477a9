/*
 * Shows a ranking list of areas for one month and one ranking criterion. onCreate picks the
 * previous calendar month and criterion "1", then calls mainsData. mainsData sends a GET with the
 * staff climecode, type and niany and builds a new list adapter from the response. The toolbar's
 * right text opens a dialog that changes type. The month text opens the shared picker, whose
 * ConfirmClickListener changes nianyue. Both paths call mainsData again, so type and nianyue are
 * the state every request reads.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.bean.PaiMingBean;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class PaiMingActivity extends CommonWithToolbarActivity {
    @BindView(R.id.tv_xuanze)
    TextView tvXuanze;
    @BindView(R.id.tv_txt)
    TextView tvTxt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created once in onCreate and reconfigured each time it opens; ConfirmClickListener reads its
     * selection through this field.
     */
    DatePicker picker;
    MyQuickAdapter adaptersmall;
    /**
     * Default month as strings, months zero-padded; picker choices do not change them, and they
     * set the picker's range end and initial selection.
     */
    String year,months;
    private Staff staff;
    /**
     * Request month as year plus two-digit month, for example "201903"; written by onCreate and
     * ConfirmClickListener.
     */
    String nianyue;
    /**
     * Ranking criterion sent as type: "1" by reported count, "2" by completed, "3" by completion
     * rate, matching the dialog's labels.
     */
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ld_shi_paiming);
        ButterKnife.bind(this);
        // 年-月模式
        picker = new DatePicker(this, 1);
        setCenterText("");
        setRightText("按上报数排名");
        Drawable drawable = getResources().getDrawable(R.mipmap.white_bottom);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Puts the drawable to the right of the toolbar's right text, using the bounds set just
        // above.
        mToolBarHelper.rightText.setCompoundDrawables(null, null, drawable, null);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Must be non-null before mainsData, which reads its climecode.
        staff = ProjectNameApp.getInstance().getStaff();
        Calendar calendar = Calendar.getInstance();
        // Calendar rolls the year back as well, so January 2020 becomes December 2019, giving year
        // "2019" and months "12".
        calendar.add(calendar.MONTH, -1);
        year = calendar.get(Calendar.YEAR) + "";
        // Calendar.MONTH counts from zero, so one is added to get the calendar month.
        int month = calendar.get(Calendar.MONTH) + 1;
        // Pads single digits, so month 3 gives months "03" and nianyue "201903".
        if (month < 10) {
            months = "0" + month;
        } else {
            months = "" + month;
        }
        nianyue = year+months;
        tvXuanze.setText(year+"-"+months);
        // Matches the initial right text, which is the ranking by reported count.
        type = "1";
        mainsData();
    }

    final void mainsData()
    {
        // Both callbacks below dismiss it, on success and on failure.
        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("climecode", staff.getClimecode());
        params.put("type", type);
        params.put("niany", nianyue);
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/zhihzhl/lingdt/paim")
                .setParams(params)
                .build();
        // Each success builds and sets a new adapter rather than updating the old one's data.
        finalOkGo.request(okBase, new com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback<PaiMingBean>() {
            @Override
            public void onSuccess(PaiMingBean bean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                adaptersmall = new MyQuickAdapter<PaiMingBean.DataMyMessageBean>(R.layout.ld_shi_paiming_item, bean.getData()) {
                    @Override
                    protected void convert(BaseViewHolder helper, PaiMingBean.DataMyMessageBean item) {
                        super.convert(helper, item);
                        TextView tv_pm = helper.getView(R.id.tv_pm);
                        TextView tv_dizhi = helper.getView(R.id.tv_dizhi);
                        TextView tv_shuh = helper.getView(R.id.tv_shuh);
                        LinearLayout lin_top=helper.getView(R.id.lin_top);
                        // Rows are recycled, so the non-first branch must reset background and
                        // text colours, or a reused first row would keep its tint.
                        if (helper.getLayoutPosition()==0){
                            lin_top.setBackgroundColor(Color.rgb(195,241,234));
                            tv_pm.setTextColor(Color.rgb(20,172,148));
                            tv_dizhi.setTextColor(Color.rgb(20,172,148));
                            tv_shuh.setTextColor(Color.rgb(20,172,148));
                        }else {
                            lin_top.setBackgroundColor(Color.rgb(255,255,255));
                            tv_pm.setTextColor(Color.rgb(0,0,0));
                            tv_dizhi.setTextColor(Color.rgb(0,0,0));
                            tv_shuh.setTextColor(Color.rgb(0,0,0));
                        }
                        // Positions 1 to 3 show rank icons with empty text; all other positions,
                        // including 0, clear the background and show item.getPaim(), so a recycled
                        // row drops any old icon.
                        if (helper.getLayoutPosition()==1){
                            tv_pm.setBackgroundResource(R.mipmap.icon_pm1);
                            tv_pm.setText("");
                        }else if (helper.getLayoutPosition()==2){
                            tv_pm.setBackgroundResource(R.mipmap.icon_pm2);
                            tv_pm.setText("");

                        }else if (helper.getLayoutPosition()==3){
                            tv_pm.setBackgroundResource(R.mipmap.icon_pm3);
                            tv_pm.setText("");
                        }else {
                            tv_pm.setBackground(null);
                            tv_pm.setText(item.getPaim());

                        }
                        tv_dizhi.setText(item.getClimename());
                        tv_shuh.setText(item.getShuzh());
                    }
                };
                recyclerView.setAdapter(adaptersmall);
            }
            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // The base handling runs first, then the progress dialog is hidden; the current
                // list stays as it was.
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });

    }

    @OnClick({R.id.right_text,R.id.tv_xuanze})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_text:
                // List order gives dialog indexes 0 to 2, which map to type values "1" to "3"
                // below.
                final List<String> lingdaoList = new ArrayList<>();
                lingdaoList.add("按上报数排名");
                lingdaoList.add("按已办结排名");
                lingdaoList.add("按办结率排名");
                new MaterialDialog.Builder(this)
                        .title("请选择排名")
                        .items(lingdaoList)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                dialog.setSelectedIndex(which);
                                mToolBarHelper.rightText.setText(lingdaoList.get(which));
                                // Each case sets the column header tvTxt and type, then reloads;
                                // any other index changes only the right text.
                                switch (which) {
                                    case 0:
                                        tvTxt.setText("上报数");
                                        type = "1";
                                        mainsData();
                                        break;
                                    case 1:
                                        tvTxt.setText("已办结");
                                        type = "2";
                                        mainsData();
                                        break;
                                    case 2:
                                        tvTxt.setText("办结率");
                                        type = "3";
                                        mainsData();
                                        break;
                                }
                            }
                        })
                        .show();
                break;
            case R.id.tv_xuanze:
                // Allows April 2018 up to the default month; Integer.valueOf("03") gives 3.
                onYearMonthDayTimePicker(tvXuanze,2018, 4,Integer.valueOf(year),Integer.valueOf(months) );
                break;
        }
    }

    /**
     * 年-月 时间选择器
     */
    private void onYearMonthDayTimePicker(TextView textView, int startyear, int startmouth,int stopyear, int stopmouth) {
        // Header and footer are inflated again on each open and replace the previous ones on the
        // same picker.
        View viewTop= View.inflate(this,R.layout.picker_top,null);
        View viewBot= View.inflate(this,R.layout.picker_header,null);
        picker.setFooterView(viewBot);
        picker.setHeaderView(viewTop);
        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        picker.setCycleDisable(true);
        picker.setOffset(2);
        //线条颜色
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        //文字颜色
        picker.setTextColor(getResources().getColor(R.color.ty_color9));
        picker.setCanceledOnTouchOutside(true);//点击外部取消
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        // The range and the selection are set before show, and the initial selection is the
        // default month, not the last confirmed one.
        picker.setDateRangeStart(startyear,startmouth);
        picker.setDateRangeEnd(stopyear, stopmouth);
        picker.setSelectedItem(Integer.valueOf(year),Integer.valueOf(months));
        /**
         * 底部监听
         */
        viewBot.findViewById(R.id.picker_sub).setOnClickListener(new ConfirmClickListener(this, textView));
        picker.show();
    }

}
