/*
 * Shows staffing statistics for one administrative area. It loads one chart payload per area code
 * and draws a headcount summary, a chart per subarea, and pie and bar charts of further
 * breakdowns. onCreate starts with the logged-in staff's own area code. After that the code
 * changes when the user taps a subarea in the bar chart or the pie legend, or when an address
 * event arrives from the chooser screens that onViewClicked opens. Each change calls initData
 * again, which redraws each section present in the new response. PieEntryAdapter and
 * PieEntryClickListener read and write the code, name and per-level fields directly.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.lzy.okgo.cache.CacheMode;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils.ShengAddressChooseActivity2;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils.ShiAddressChooseActivity2;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils.XianAddressChooseActivity2;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.bean.ChartBean;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.bean.MaodunAddressBean;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.dialog.ShiBeen;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.chartModule.item.BarChartsItem;
import com.zalvavan.zongzhi.common.commonModule.chartModule.item.CustomBarChart;
import com.zalvavan.zongzhi.common.commonModule.chartModule.item.CustomPieChart;
import com.zalvavan.zongzhi.common.commonModule.chartModule.item.PieChartsItemTest;
import com.zalvavan.zongzhi.common.commonModule.chartModule.utils.ColorTemplate;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.main.util.MyRecycleView;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LingdaoMainActivity extends CommonWithToolbarActivity {


    @BindView(R.id.gongzuorenyuan)
    TextView gongzuorenyuan;
    @BindView(R.id.zaibianrenshu)
    TextView zaibianrenshu;
    @BindView(R.id.zaibianzaibi)
    TextView zaibianzaibi;
    @BindView(R.id.mZZZBPieChart)
    CustomPieChart mZZZBPieChart;
    @BindView(R.id.mZZZBBarChart)
    CustomBarChart mZZZBBarChart;
    @BindView(R.id.mZZZBRecyclerView)
    MyRecycleView mZZZBRecyclerView;
    @BindView(R.id.mBZLXPieChart)
    CustomPieChart mBZLXPieChart;
    @BindView(R.id.mXBJGPieChart)
    CustomPieChart mXBJGPieChart;
    @BindView(R.id.mNLJGBarChart)
    CustomBarChart mNLJGBarChart;
    @BindView(R.id.mXLJGPieChart)
    CustomPieChart mXLJGPieChart;
    @BindView(R.id.mZZZBTv)
    TextView mZZZBTv;
    @BindView(R.id.mBZLXRecyclerView)
    MyRecycleView mBZLXRecyclerView;
    @BindView(R.id.mXBJGRecyclerView)
    MyRecycleView mXBJGRecyclerView;
    @BindView(R.id.mXLJGRecyclerView)
    MyRecycleView mXLJGRecyclerView;
    @BindView(R.id.sheng)
    TextView sheng;

    /**
     * Bar entries and labels for the per-subarea bar chart, rebuilt on each redraw. The entry with
     * x = i has its name at index i of xVals2, which is how the bar tap handler finds a name from
     * a tap.
     */
    List<BarEntry> yVals2 = new ArrayList<>();
    List<String> xVals2 = new ArrayList<>();
    /**
     * Pie slices only for non-zero subareas.
     */
    private List<PieEntry> ZZZBpieEntries = new ArrayList<>();
    /**
     * Every subarea, zeros included, backing the legend grid so that areas missing from the pie
     * still get a legend row.
     */
    private List<PieEntry> ZZZBpieEntriesre = new ArrayList<>();
    private MyQuickAdapter<PieEntry> adapter;
    /**
     * Colour lists that PieEntryAdapter reads by row position. They are filled in initZZZBPieChart
     * before the adapter is set.
     */
    ArrayList<Integer> mColorTraList;
    ArrayList<Integer> mColorTvList;
    private List<PieEntry> BZLXpieEntries = new ArrayList<>();
    private List<PieEntry> XBJGpieEntries = new ArrayList<>();
    /**
     * Bar entries and labels for the age breakdown chart.
     */
    List<BarEntry> yVals1 = new ArrayList<>();
    List<String> xVals = new ArrayList<>();
    private List<PieEntry> XLJGpieEntries = new ArrayList<>();
    List<ShiBeen.DataBean> spinnerlist = new ArrayList<>();

    /**
     * Display name of the current area. It is shown in the header text view and used as the pie
     * centre text on the next redraw.
     */
    String provice;
    /**
     * Code of the area currently shown. Taps and address events update it, and onViewClicked
     * passes it to the chooser screens.
     */
    String code= "";
    String addressname="";
    /**
     * Per-level codes and names start empty, so onViewClicked passes empty strings rather than
     * null until a selection fills them. Only onEventMainThread, the bar tap handler and
     * PieEntryClickListener write them.
     */
    String shengcode = "";
    String shengname = "";
    String shicode = "";
    String shiname = "";
    String xiancode = "";
    String xianname = "";
    String xiangcode = "";
    String xiangname = "";
    String cuncode = "";
    String cunname = "";
    private Staff staff ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lingdao_main);

        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        setCenterText("综治队伍");

        // The staff's clime code is the starting area, and its length later picks which chooser
        // screen onViewClicked opens.
        staff = ProjectNameApp.getInstance().getStaff();
        provice = staff.getClimename();
        code = staff.getClimecode();
        initData(code);
        sheng.setText(provice);
    }

    private void initSpinner(String s) {
        spinnerlist = new ArrayList<>();
        {
            HashMap<String, Object> map = new HashMap<>();
            map.put("climeCode", s);
            OkBase build = new OkBase
                    .Builder()
                    .setRequestType("get")
                    .setRequestUrl("https://203.0.113.1:1443/rest/wggl/rkzf/xxcj/getSubClime")
                    .setParams(map)
                    .build();
            FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
            finalOkGo.request(build, new Callback<ShiBeen>() {
                @Override
                public void onSuccess(final ShiBeen result) {
                    ShiBeen.DataBean dataBean = new ShiBeen.DataBean();
                    dataBean.setClimename("山西省");
                    dataBean.setClimecode("14");
                    spinnerlist.add(0, dataBean);
                    spinnerlist.addAll(result.getData());
                }

                @Override
                public void onFailed(ErrorInfo errorInfo) {
                    super.onFailed(errorInfo);
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                    ToastUtils.showShortToast(errorInfo.getMsg());
                }
            });
        }
    }

    /**
     * Package-private so PieEntryClickListener can reload the screen. The area code goes into the
     * URL path and the parameter map stays empty. The progress dialog is shown only if it exists
     * and is dismissed on the success, no-success and failure paths.
     */
    final void initData(final String code) {
        HashMap<String, Object> map = new HashMap<>();
        if (pd != null) {
            pd.show();
        }

        OkBase build = new OkBase
                .Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.1:1443/rest/lingd/jgdw/" + code)
                .setParams(map)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(build, new Callback<ChartBean>() {
            @Override
            public void onSuccess(ChartBean result) {
                if (result!=null) {
                    pd.dismiss();
                    gongzuorenyuan.setText(result.getTotal() + "");
                    zaibianrenshu.setText(result.getOrg() + "");
                    NumberFormat percentFormat = NumberFormat.getInstance();
                    percentFormat.setMaximumFractionDigits(2);
                    // Guards the division when there is no staff. Example: org 3, total 8 gives
                    // 3/8*100 = 37.5, shown as "37.5%". With at most two fraction digits, 1 of 3
                    // shows "33.33%".
                    if (result.getTotal() == 0) {
                        zaibianzaibi.setText("0");
                    } else
                        zaibianzaibi.setText(percentFormat.format(((float) result.getOrg() / result.getTotal()) * 100) + "%");
                    // Each section is redrawn only when its list is present; a missing list leaves
                    // that chart as it was.
                    if (result.getClimepie() != null) {
                        initZZZBPieChart(result.getClimepie(), code);
                    }

                    if (result.getOrgpie() != null) {
                        initBZLXPieChart(result.getOrgpie());
                    }

                    if (result.getSexualpie() != null) {
                        initXBJGPieChart(result.getSexualpie());
                    }

                    if (result.getAgebar() != null) {
                        initNLJGBarChart(result.getAgebar());
                    }

                    if (result.getEdupie() != null) {
                        initXLJGPieChart(result.getEdupie());
                    }
                }
            }

            @Override
            public void onNoSuccess(String message) {
                super.onNoSuccess(message);
                // An empty or unparsable body comes here instead of onSuccess.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    /**
     * A code shorter than 6 characters draws a pie with a colour legend grid; 6 or more draws a
     * bar chart instead. The code argument is also captured by the bar tap handler.
     */
    private void initZZZBPieChart(List<ChartBean.ClimepieMyMessageBean> climepie, final String code) {
        if (code.length() < 6) {
            //地址编码小于6位时显示饼图，否则显示柱状图
            mZZZBTv.setText("— 各地综治人员占比 —");
            mZZZBBarChart.setVisibility(View.GONE);
            mZZZBRecyclerView.setVisibility(View.VISIBLE);
            ZZZBpieEntries = new ArrayList<>();
            ZZZBpieEntriesre = new ArrayList<>();
            if (climepie.size() > 0) {
                for (int i = 0; i < climepie.size(); i++) {
                    // Zero values are left out of the pie, but the legend list below still gets
                    // every entry.
                    if (climepie.get(i).getValue() != 0) {
                        ZZZBpieEntries.add(new PieEntry(climepie.get(i).getValue(), climepie.get(i).getName(), climepie.get(i).getCode()));
                    }
                    ZZZBpieEntriesre.add(new PieEntry(climepie.get(i).getValue(), climepie.get(i).getName(), climepie.get(i).getCode()));
                }
            }

            // Two passes over the template make the list twice the template length, so legend rows
            // can index it by position.
            mColorTraList = new ArrayList<>();
            for (int j = 0; j < 2; j++) {
                for (int i : ColorTemplate.PIE_COLORS_TRA) {
                    mColorTraList.add(i);
                }
            }


            mZZZBRecyclerView.setLayoutManager(new GridLayoutManager(this, 6));
            mZZZBRecyclerView.setNestedScrollingEnabled(false);


            PieChartsItemTest.getInstance()
                    .Content(this).setWidget(mZZZBPieChart)
                    .setValue(ZZZBpieEntries)
                    .setCenterEnabled(true).setLegendEnabled(false).setRotationEnabled(true)
                    .setDrawHoleEnabled(true).setRecyclerEnabled(true).
                    setCenterText(provice)
                    .show();
            mZZZBPieChart.setVisibility(View.VISIBLE);
            mColorTvList = new ArrayList<>();
            for (int j = 0; j < 2; j++) {
                for (int i : ColorTemplate.PIE_COLORS) {
                    mColorTvList.add(i);
                }
            }
            // Created only after both colour lists are filled, because the adapter's convert reads
            // them by row position.
            adapter = new PieEntryAdapter(this, R.layout.piechart_color_item, ZZZBpieEntriesre);
            mZZZBRecyclerView.setAdapter(adapter);

        } else {
            yVals2 = new ArrayList<>();
            xVals2 = new ArrayList<>();
            mZZZBTv.setText("— 各地综治人员统计 —");
            mZZZBPieChart.setVisibility(View.GONE);
            mZZZBRecyclerView.setVisibility(View.GONE);
            if (climepie.size() > 0) {
                for (int i = 0; i < climepie.size(); i++) {
                    // x is the loop index and the entry data is the area code, which is what the
                    // tap handler reads back.
                    yVals2.add(new BarEntry(i, climepie.get(i).getValue(), climepie.get(i).getCode()));
                    xVals2.add(climepie.get(i).getName());
                }
            }


            BarChartsItem.getInstance().setWidget(mZZZBBarChart)
                    .Content(this)
                    .addYValue(yVals2)
                    .XValue(xVals2)
                    .setMarker(1)
                    .ColorList(new int[]{getResources().getColor(R.color.barColor)})
                    .setList(new String[]{"地区"})
                    .setLimitLines(false)
                    .showMean(13.2f)
                    .groupSpace(0.6)
                    .setLocation(BarChartsItem.BOTTOM)
                    .show();
            mZZZBBarChart.setVisibility(View.VISIBLE);
            mZZZBBarChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    // The captured code is this method's argument, which is at least 6 characters
                    // in this branch. So taps act only when it is exactly 6 characters; deeper
                    // levels ignore taps.
                    if (code.length() <= 6) {
                        // A 7-character value drops its first character before it is stored as the
                        // current and xian code; 6 is stored as is; 9 goes to the xiang fields.
                        // Other lengths still reload but leave the code and level fields
                        // unchanged.
                        if (e.getData().toString().length() == 7) {
                            LingdaoMainActivity.this.code = e.getData().toString().substring(1);
                            xiancode = e.getData().toString().substring(1);
                            xianname = xVals2.get((int) e.getX());
                        } else if (e.getData().toString().length() == 6) {
                            LingdaoMainActivity.this.code = e.getData().toString();
                            xiancode = e.getData().toString();
                            xianname = xVals2.get((int) e.getX());
                        } else if (e.getData().toString().length() == 9) {
                            LingdaoMainActivity.this.code = e.getData().toString();
                            xiangcode = e.getData().toString();
                            xiangname = xVals2.get((int) e.getX());
                        }
                        // The request uses the raw entry data, not the trimmed form stored above.
                        initData(e.getData() + "");
                        sheng.setText(xVals2.get((int) e.getX()));
                        provice = xVals2.get((int) e.getX());
                    }
                }

                @Override
                public void onNothingSelected() {

                }
            });
        }
    }

    /**
     * Zero values are dropped; these pies have no legend grid, so zeros do not appear at all.
     */
    private void initBZLXPieChart(List<ChartBean.OrgpieMyMessageBean> orgpie) {
        BZLXpieEntries = new ArrayList<>();
        for (int i = 0; i < orgpie.size(); i++) {
            if (orgpie.get(i).getValue() != 0) {
                BZLXpieEntries.add(new PieEntry(orgpie.get(i).getValue(), orgpie.get(i).getName(), orgpie.get(i).getCode()));
            }
        }
        PieChartsItemTest.getInstance()
                .Content(this).setWidget(mBZLXPieChart)
                .setValue(BZLXpieEntries)
                .setCenterEnabled(true).setLegendEnabled(false).setRotationEnabled(true)
                .setDrawHoleEnabled(true).setRecyclerEnabled(false).
                setCenterText("在编\n人员")
                .show();
        mBZLXPieChart.setVisibility(View.VISIBLE);
    }

    private void initXBJGPieChart(List<ChartBean.SexualpieMyMessageBean> sexualpie) {
        XBJGpieEntries = new ArrayList<>();
        for (int i = 0; i < sexualpie.size(); i++) {
            if (sexualpie.get(i).getValue() != 0) {
                XBJGpieEntries.add(new PieEntry(sexualpie.get(i).getValue(), sexualpie.get(i).getName(), sexualpie.get(i).getCode()));
            }
        }

        PieChartsItemTest.getInstance()
                .Content(this).setWidget(mXBJGPieChart)
                .setValue(XBJGpieEntries)
                .setCenterEnabled(true).setLegendEnabled(false).setRotationEnabled(true)
                .setDrawHoleEnabled(true).setRecyclerEnabled(false).
                setCenterText("综治\n队伍")
                .show();
    }

    private void initNLJGBarChart(List<ChartBean.AgebarMyMessageBean> agebar) {
        yVals1 = new ArrayList<>();
        xVals = new ArrayList<>();

        for (int i = 0; i < agebar.size(); i++) {
            // The entry data string joins the getNan and getNv counts on two lines, giving per-bar
            // detail text.
            yVals1.add(new BarEntry(i, agebar.get(i).getValue(), "男" + agebar.get(i).getNan() + "\n" + "女" + agebar.get(i).getNv()));
            xVals.add(agebar.get(i).getName());
        }

        BarChartsItem.getInstance().setWidget(mNLJGBarChart)
                .Content(this)
                .addYValue(yVals1)
                .XValue(xVals)
                .setMarker(0)
                .ColorList(new int[]{getResources().getColor(R.color.barColor)})
                .setList(new String[]{"消费"})
                .setLimitLines(false)
                .showMean(13.2f)
                .groupSpace(0.6)
                .setLocation(BarChartsItem.BOTTOM)
                .show();
    }

    private void initXLJGPieChart(List<ChartBean.EdupieMyMessageBean> edupie) {
        XLJGpieEntries = new ArrayList<>();
        for (int i = 0; i < edupie.size(); i++) {
            if (edupie.get(i).getValue() != 0) {
                XLJGpieEntries.add(new PieEntry(edupie.get(i).getValue(), edupie.get(i).getName(), edupie.get(i).getCode()));
            }
        }

        PieChartsItemTest.getInstance()
                .Content(this).setWidget(mXLJGPieChart)
                .setValue(XLJGpieEntries)
                .setCenterEnabled(true).setLegendEnabled(false).setRotationEnabled(true)
                .setDrawHoleEnabled(true).setRecyclerEnabled(false).
                setCenterText("综治\n队伍")
                .show();
    }

    @OnClick(R.id.view)
    public void onViewClicked() {
        // Picks the chooser by the length of the staff's own code: 2, 4 or 6. The staff's own
        // level is filled from the staff record and lower levels from the fields; any other length
        // does nothing.
        if (staff.getClimecode().length() == 2) {
            Intent intent = new Intent(this, ShengAddressChooseActivity2.class);
            intent.putExtra("code", code);
            intent.putExtra("shengname", staff.getClimename());
            intent.putExtra("shengcode", staff.getClimecode());
            intent.putExtra("shiname", shiname);
            intent.putExtra("shicode", shicode);
            intent.putExtra("xianname", xianname);
            intent.putExtra("xiancode", xiancode);
            intent.putExtra("xiangname", xiangname);
            intent.putExtra("xiangcode", xiangcode);
            intent.putExtra("cunname", cunname);
            intent.putExtra("cuncode", cuncode);
            startActivity(intent);

        } else if (staff.getClimecode().length() == 4) {
            Intent intent = new Intent(this, ShiAddressChooseActivity2.class);
            intent.putExtra("code", code);
            intent.putExtra("shiname", staff.getClimename());
            intent.putExtra("shicode", staff.getClimecode());
            intent.putExtra("xianname", xianname);
            intent.putExtra("xiancode", xiancode);
            intent.putExtra("xiangname", xiangname);
            intent.putExtra("xiangcode", xiangcode);
            intent.putExtra("cunname", cunname);
            intent.putExtra("cuncode", cuncode);
            startActivity(intent);
        } else if (staff.getClimecode().length() == 6) {
            Intent intent = new Intent(this, XianAddressChooseActivity2.class);
            intent.putExtra("code", code);
            intent.putExtra("xianname", staff.getClimename());
            intent.putExtra("xiancode", staff.getClimecode());
            intent.putExtra("xiangname", xiangname);
            intent.putExtra("xiangcode", xiangcode);
            intent.putExtra("cunname", cunname);
            intent.putExtra("cuncode", cuncode);
            startActivity(intent);

        }
    }


    /**
     * Receives the choice from a chooser screen. Each non-null field overwrites the matching field
     * and a null field keeps the previous value. A non-null code triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MaodunAddressBean maodunAddressBean) {
        if (maodunAddressBean.getCode() != null) {
            code = maodunAddressBean.getCode();
            initData(maodunAddressBean.getCode());
        }
        if (maodunAddressBean.getName() != null) {
            addressname = maodunAddressBean.getName();
            sheng.setText(maodunAddressBean.getName());
            provice = addressname;
        }

        if (maodunAddressBean.getShengcode() != null) {
            shengcode = maodunAddressBean.getShengcode();
        }
        if (maodunAddressBean.getShengname() != null) {
            shengname = maodunAddressBean.getShengname();
        }
        if (maodunAddressBean.getShicode() != null) {
            shicode = maodunAddressBean.getShicode();
        }
        if (maodunAddressBean.getShiname() != null) {
            shiname = maodunAddressBean.getShiname();
        }

        if (maodunAddressBean.getXiancode() != null) {
            xiancode = maodunAddressBean.getXiancode();
        }
        if (maodunAddressBean.getXianname() != null) {
            xianname = maodunAddressBean.getXianname();
        }

        if (maodunAddressBean.getXiangcode() != null) {
            xiangcode = maodunAddressBean.getXiangcode();
        }
        if (maodunAddressBean.getXiangname() != null) {
            xiangname = maodunAddressBean.getXiangname();
        }
        if (maodunAddressBean.getCuncode() != null) {
            cuncode = maodunAddressBean.getCuncode();
        }
        if (maodunAddressBean.getCunname() != null) {
            cunname = maodunAddressBean.getCunname();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onCreate.
        EventBus.getDefault().unregister(this);
    }

}
