/*
 * Shows event statistics for one region and date range: a header with a total and five sub-counts
 * drawn as progress bars, plus a two-column grid with the same figures for each event type. Every
 * load goes through initData, which sends the region code, start and end dates and event type to
 * the server and fills both the header and the grid from the reply. The region changes through
 * picker screens whose results arrive here as MaodunAddressBean events. The range changes through
 * a two-date dialog or a tap on the week calendar, and each of these changes calls initData again.
 * Tapping a grid cell whose code has two characters opens another instance of this screen,
 * filtered to that type.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.chad.library.adapter.base.BaseViewHolder;
import com.loonggg.weekcalendar.view.WeekCalendar;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils.ShengAddressChooseActivity;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils.ShiAddressChooseActivity;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils.XianAddressChooseActivity;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.bean.MaodunAddressBean;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.bean.TongJiBean;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.ui.DoubleTimeSelectDialog;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.dialog.ShiBeen;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.MyDateUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonActivity;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.main.util.AddressDialog;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Uses the inherited pd (a loading dialog that may be null) and finalOkGo (the request runner) in
 * initData; all state below belongs to this instance, so each drill-down screen keeps its own
 * query.
 */
public class LingdaoTongJiActivity extends CommonActivity {

    @BindView(R.id.img_fanhui)
    ImageView imgFanhui;
    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.sheng)
    TextView sheng;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.shangbaoProgressBar)
    RoundCornerProgressBar shangbaoProgressBar;
    @BindView(R.id.shangbaonum)
    TextView shangbaonum;
    @BindView(R.id.wuxiaoProgressBar)
    RoundCornerProgressBar wuxiaoProgressBar;
    @BindView(R.id.wuxiaonum)
    TextView wuxiaonum;
    @BindView(R.id.shouliProgressBar)
    RoundCornerProgressBar shouliProgressBar;
    @BindView(R.id.shoulinum)
    TextView shoulinum;
    @BindView(R.id.chuzhiProgressBar)
    RoundCornerProgressBar chuzhiProgressBar;
    @BindView(R.id.chuzhinum)
    TextView chuzhinum;
    @BindView(R.id.daichuzhiProgressBar)
    RoundCornerProgressBar daichuzhiProgressBar;
    @BindView(R.id.daichuzhinum)
    TextView daichuzhinum;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    List<TongJiBean.DataMyMessageBean> mDataList = new ArrayList<>();
    /**
     * Replaced by a new adapter on every successful load that carries a data list; nothing else
     * here reads it.
     */
    MyQuickAdapter adapter;
    @BindView(R.id.weekCalendar)
    WeekCalendar weekCalendar;
    @BindView(R.id.mTextMonthDay)
    TextView mTextMonthDay;
    //sppinner下拉框
    List<ShiBeen.DataBean> spinnerlist = new ArrayList<>();
    /**
     * Region text shown by the address dialog; it starts as the staff member's region name and is
     * later taken from events with its last character removed.
     */
    String address = "";
    /**
     * Region code of the current query, sent as climecode; set from the intent and changed only by
     * an address event.
     */
    String code = "";
    String addressname = "";
    /**
     * Codes and names for each region level as last received from an event; a null field in an
     * event leaves the old value, and these are passed back to whichever picker onViewClicked
     * opens.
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
    PopupWindow popupWindow;
    private Staff staff;
    /**
     * Event type filter sent as shijlx; it comes from the intent and is overwritten when a grid
     * cell is drilled into, so later reloads on this screen also use that type.
     */
    String shijlx = "";
    /**
     * Both hold dates already converted by MyDateUtils.StringToData, the form the request sends;
     * address events reuse them, and drill-downs pass them on.
     */
    String mStartdate;//开始时间
    String mEnddate;//结束时间

    private DoubleTimeSelectDialog mDoubleTimeSelectDialog;
    public String defaultWeekBegin;
    public String defaultWeekEnd;
    /**
     * Dotted display forms of the range end and start; they make up the title and are handed to
     * drill-down screens so the child's title matches.
     */
    String todaySt = "";
    String beforSt = "";
    public boolean ispop = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lingdao_maodun);
        ButterKnife.bind(this);
        // The guard avoids the exception EventBus raises on a repeated register; unregistering in
        // onDestroy means address events reach only a live screen.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        todaySt = getIntent().getStringExtra("todaySt");
        beforSt = getIntent().getStringExtra("beforSt");
        // If either extra is missing, Java string concatenation puts the text null on that side of
        // the title.
        centerText.setText(beforSt + " - " + todaySt);
        // The calendar reports the year and month it shows; only the month is displayed.
        weekCalendar.setOnCurrentMonthDateListener(new WeekCalendar.OnCurrentMonthDateListener() {
            @Override
            public void onCallbackMonthDate(String year, String month) {
                mTextMonthDay.setText(month);
            }

        });
        // A tapped day is converted and sent as the start date with an empty end date; mStartdate
        // and mEnddate stay unchanged, so a later region change goes back to the stored range.
        weekCalendar.setOnDateClickListener(new WeekCalendar.OnDateClickListener() {
            @Override
            public void onDateClick(String time) {
                initData(code, MyDateUtils.StringToData(time), "", shijlx);
            }

        });

        // The calendar listeners above read code and shijlx only when tapped, so assigning those
        // fields after registering the listeners is enough.
        staff = ProjectNameApp.getInstance().getStaff();
        shijlx = getIntent().getStringExtra("shijlx");
        mStartdate = getIntent().getStringExtra("mStartdate");
        mEnddate = getIntent().getStringExtra("mEnddate");
        code = getIntent().getStringExtra("code");
        sheng.setText(getIntent().getStringExtra("name"));
        address = staff.getClimename();
        // Runs last because it needs code, both dates and shijlx from the intent.
        initData(code, mStartdate, mEnddate, shijlx);

    }

    /**
     * Sends one GET request with the four values as parameters; on success it writes the header
     * text and bars and rebuilds the grid, and on either outcome it hides the loading dialog if
     * that dialog is showing.
     */
    private void initData(String climecode, String startDate, String enddate, String sjlx) {
        if (pd != null) {
            pd.show();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("climecode", climecode);
        map.put("startdate", startDate);
        map.put("enddate", enddate);
        map.put("shijlx", sjlx);
        OkBase okBase = new OkBase.Builder().setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/lingd/shij/total")
                .setParams(map).build();
        finalOkGo.request(okBase, new Callback<TongJiBean>() {
            @Override
            public void onSuccess(TongJiBean bean) {
                // A name that contains the fixed label is shown as that label alone; any other
                // name is shown as sent.
                if (bean.getName().contains("其他事件")) {
                    name.setText("其他事件");
                } else {
                    name.setText(bean.getName());
                }
                total.setText(bean.getTotal() + "");
                // Each bar's maximum is the total, so a bar shows its count as a share of it: with
                // a total of 40 and 10 reported, the bar is a quarter full. In each pair, the
                // maximum is set before the progress.
                shangbaoProgressBar.setMax(bean.getTotal());
                wuxiaoProgressBar.setMax(bean.getTotal());
                shouliProgressBar.setMax(bean.getTotal());
                chuzhiProgressBar.setMax(bean.getTotal());
                daichuzhiProgressBar.setMax(bean.getTotal());
                shangbaonum.setText(bean.getShangbaonum() + "");
                shangbaoProgressBar.setProgress(bean.getShangbaonum());
                wuxiaonum.setText(bean.getWuxiaonum() + "");
                wuxiaoProgressBar.setProgress(bean.getWuxiaonum());
                shoulinum.setText(bean.getShoulinum() + "");
                shouliProgressBar.setProgress(bean.getShoulinum());
                chuzhinum.setText(bean.getChuzhinum() + "");
                chuzhiProgressBar.setProgress(bean.getChuzhinum());
                daichuzhinum.setText(bean.getDaichuzhinum() + "");
                daichuzhiProgressBar.setProgress(bean.getDaichuzhinum());
                // Without a data list, the previous grid stays as it was.
                if (bean.getData() != null) {
                    initAdapter(bean.getData());
                }
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                // Keeps the base failure handling and then closes the dialog; the screen keeps the
                // figures from the last success.
                super.onFailed(error);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

        });
    }

    /**
     * Builds a new two-column adapter over the given list on each call; each cell repeats the
     * header layout for one event type, with every bar's maximum set to that item's total.
     */
    private void initAdapter(final List<TongJiBean.DataMyMessageBean> data) {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new MyQuickAdapter<TongJiBean.DataMyMessageBean>(R.layout.lingdao_item_maodun, data) {
            @Override
            protected void convert(final BaseViewHolder baseViewHolder, TongJiBean.DataMyMessageBean dataMyMessageBean) {
                super.convert(baseViewHolder, dataMyMessageBean);
                baseViewHolder.setText(R.id.name, dataMyMessageBean.getName());
                baseViewHolder.setText(R.id.total, dataMyMessageBean.getTotal() + "");
                RoundCornerProgressBar sbprogress = baseViewHolder.getView(R.id.shangbaoProgressBar);
                RoundCornerProgressBar slprogress = baseViewHolder.getView(R.id.shouliProgressBar);
                RoundCornerProgressBar czprogress = baseViewHolder.getView(R.id.chuzhiProgressBar);
                RoundCornerProgressBar wxprogress = baseViewHolder.getView(R.id.wuxiaoProgressBar);
                RoundCornerProgressBar dczprogress = baseViewHolder.getView(R.id.daichuzhiProgressBar);
                sbprogress.setMax(dataMyMessageBean.getTotal());
                slprogress.setMax(dataMyMessageBean.getTotal());
                czprogress.setMax(dataMyMessageBean.getTotal());
                wxprogress.setMax(dataMyMessageBean.getTotal());
                dczprogress.setMax(dataMyMessageBean.getTotal());
                baseViewHolder.setText(R.id.shangbaonum, dataMyMessageBean.getShangbaonum() + "");
                sbprogress.setProgress(dataMyMessageBean.getShangbaonum());
                baseViewHolder.setText(R.id.shoulinum, dataMyMessageBean.getShoulinum() + "");
                slprogress.setProgress(dataMyMessageBean.getShoulinum());
                baseViewHolder.setText(R.id.chuzhinum, dataMyMessageBean.getChuzhinum() + "");
                czprogress.setProgress(dataMyMessageBean.getChuzhinum());
                baseViewHolder.setText(R.id.wuxiaonum, dataMyMessageBean.getWuxiaonum() + "");
                wxprogress.setProgress(dataMyMessageBean.getWuxiaonum());
                baseViewHolder.setText(R.id.daichuzhinum, dataMyMessageBean.getDaichuzhinum() + "");
                dczprogress.setProgress(dataMyMessageBean.getDaichuzhinum());
                RelativeLayout layout = baseViewHolder.getView(R.id.layout);
                // A new listener is made on each bind; it holds the whole list and the holder and
                // looks the item up by layout position at click time, so it follows the row the
                // holder currently shows.
                layout.setOnClickListener(new LingdaoTongJiItemClickListener(LingdaoTongJiActivity.this, data, baseViewHolder));
            }
        };
        recyclerView.setAdapter(adapter);

    }

    /**
     * Picks the picker by the length of the staff region code: 2, 4 or 6 characters open
     * ShengAddressChooseActivity, ShiAddressChooseActivity or XianAddressChooseActivity, and any
     * other length does nothing. For lengths 4 and 6, the top level passed comes from the staff
     * record; for length 2 it is a fixed literal name and code. The lower levels come from the
     * fields last set by events.
     */
    @OnClick(R.id.address)
    public void onViewClicked() {
        if (staff.getClimecode().length() == 2) {
            Intent intent = new Intent(this, ShengAddressChooseActivity.class);
            intent.putExtra("code", code);
            intent.putExtra("shengname", "山西省");
            intent.putExtra("shengcode", "14");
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
            Intent intent = new Intent(this, ShiAddressChooseActivity.class);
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
            Intent intent = new Intent(this, XianAddressChooseActivity.class);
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

    @OnClick(R.id.img_fanhui)
    public void onViewClickedClose() {
        finish();
    }


    @OnClick(R.id.time)
    public void onViewClickedChooseTime() {
        showCustomTimePicker();
    }


    /*------
    自定义时间选择器
    -------*/
    public void showCustomTimePicker() {
        // The dialog is built once on first use and then reused, so its listener stays bound to
        // this screen's fields.
        if (mDoubleTimeSelectDialog == null) {
            mDoubleTimeSelectDialog = new DoubleTimeSelectDialog(LingdaoTongJiActivity.this, "2017-01-01", defaultWeekBegin, defaultWeekEnd);
            mDoubleTimeSelectDialog.setOnDateSelectFinished(new DoubleTimeSelectDialog.OnDateSelectFinished() {
                @Override
                public void onSelectFinished(String startTime, String endTime) {
                    // Dashes become dots for display (yyyy-MM-dd becomes yyyy.MM.dd), while the
                    // request values go through MyDateUtils.StringToData; both forms are stored so
                    // that address changes and drill-downs reuse the range.
                    centerText.setText(startTime.replace("-",".") + " - " + endTime.replace("-","."));
                    mStartdate = MyDateUtils.StringToData(startTime);
                    mEnddate = MyDateUtils.StringToData(endTime);
                    beforSt = startTime.replace("-",".");
                    todaySt = endTime.replace("-","."); 
                    initData(code, MyDateUtils.StringToData(startTime), MyDateUtils.StringToData(endTime), shijlx);
                }
            });
            mDoubleTimeSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
        }
        // The dialog is shown only when not already visible, and recoverButtonState runs before
        // each showing.
        if (!mDoubleTimeSelectDialog.isShowing()) {
            mDoubleTimeSelectDialog.recoverButtonState();
            mDoubleTimeSelectDialog.show();
        }
    }


    /**
     * Each non-null field replaces the stored one; a new code reloads at once with the stored
     * dates and type, before the remaining fields are copied.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MaodunAddressBean event) {
        if (event.getCode() != null) {
            code = event.getCode();
            initData(code, mStartdate, mEnddate, shijlx);
        }
        if (event.getName() != null) {
            addressname = event.getName();
            sheng.setText(addressname);
        }
        if (event.getShengcode() != null) {
            shengcode = event.getShengcode();
        }
        if (event.getShengname() != null) {
            shengname = event.getShengname();
        }
        if (event.getShicode() != null) {
            shicode = event.getShicode();
        }
        if (event.getShiname() != null) {
            shiname = event.getShiname();
        }
        if (event.getXiancode() != null) {
            xiancode = event.getXiancode();
        }
        if (event.getXianname() != null) {
            xianname = event.getXianname();
        }
        if (event.getXiangcode() != null) {
            xiangcode = event.getXiangcode();
        }
        if (event.getXiangname() != null) {
            xiangname = event.getXiangname();
        }
        if (event.getCuncode() != null) {
            cuncode = event.getCuncode();
        }
        if (event.getCunname() != null) {
            cunname = event.getCunname();
        }
        // The stored text drops its final character: a value of n characters keeps the first n-1.
        if (event.getAddressname() != null) {
            address = event.getAddressname().substring(0, event.getAddressname().length() - 1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the current address text; until an event arrives, this is the staff region name set in
     * onCreate.
     */
    @OnClick(R.id.imgkehu)
    public void onViewDialogClicked() {
        AddressDialog dialog = new AddressDialog(this, address);
        dialog.show();
    }

    @OnClick(R.id.time)
    public void onViewClickedDate() {

    }

}
