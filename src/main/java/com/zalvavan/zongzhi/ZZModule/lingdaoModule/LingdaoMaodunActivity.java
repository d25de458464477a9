/*
 * Shows one region's counts for a date range: a name, a total, five category counts each with a
 * progress bar, and a two-column grid of rows with the same counts. onCreate sets a default range
 * from yesterday to today, takes the region code from the logged-in staff and calls initData.
 * initData sends a GET, fills the header views in its callback and hands the row list to
 * initAdapter, which installs a fresh adapter and dismisses the progress dialog. A week-calendar
 * tap, the range dialog and a MaodunAddressBean event from the region choosers can each call
 * initData again through the shared mClimeCode, mStartdate and mEnddate fields. The region chooser
 * is chosen by the length of the staff's code, and its answer comes back as that EventBus event.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.chad.library.adapter.base.BaseViewHolder;
import com.loonggg.weekcalendar.view.WeekCalendar;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils.ShengAddressChooseActivity;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils.ShiAddressChooseActivity;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils.XianAddressChooseActivity;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.bean.MaoDunBean;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.bean.MaodunAddressBean;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.ui.DoubleTimeSelectDialog;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.utils.DateUtil;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LingdaoMaodunActivity extends CommonActivity {

    ImageView imgFanhui;
    TextView centerText;
    RecyclerView recyclerView;
    TextView mTextMonthDay;
    TextView sheng;
    TextView name;
    TextView total;
    TextView shangbaonum;
    RoundCornerProgressBar shangbaoProgressBar;
    TextView wuxiaonum;
    RoundCornerProgressBar wuxiaoProgressBar;
    TextView shoulinum;
    RoundCornerProgressBar shouliProgressBar;
    TextView chuzhinum;
    RoundCornerProgressBar chuzhiProgressBar;
    TextView daichuzhinum;
    RoundCornerProgressBar daichuzhiProgressBar;
    WeekCalendar weekCalendar;
    MyQuickAdapter adapter;
    private DoubleTimeSelectDialog mDoubleTimeSelectDialog;
    /**
     * Last range picked in the dialog, as "yyyy-MM-dd"; null until the first pick, and passed to
     * the dialog's constructor each time it opens.
     */
    public String defaultWeekBegin;//起始时间
    public String defaultWeekEnd;//结束时间
    List<MaoDunBean.DataMyMessageBean> mDataList = new ArrayList<>();
    List<ShiBeen.DataBean> spinnerlist = new ArrayList<>();
    PopupWindow popupWindow;
    /**
     * The current query; a region event re-queries with these dates, so a range picked earlier
     * survives a region change.
     */
    String mStartdate;
    String mEnddate;
    String mClimeCode;
    private Staff staff;
    /**
     * Region code last chosen, or the staff's code at start; sent to every chooser as "code".
     */
    String code = "";
    String addressname = "";

    /**
     * Level codes and names from the last region event, forwarded to the chooser on its next open;
     * they stay empty strings until an event sets them.
     */
    String shengcode = ""; //点了乡返回时的参数
    String shengname = "";
    String shicode = "";
    String shiname = "";
    String xiancode = "";
    String xianname = "";
    String xiangcode = "";
    String xiangname = "";
    String cuncode = "";
    String cunname = "";
    private String month;
    private String day;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lingdao_maodun);
        ButterKnife.bind(this);
        //注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Calendar calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);
        int month_temp = calendar.get(Calendar.MONTH) + 1;
        // Pads the month to two digits, e.g. 3 becomes "03", so todaySt and mEnddate have a fixed
        // width.
        if (month_temp < 10) {
            month = "0" + month_temp;
        } else {
            month = String.valueOf(month_temp);
        }

        int day_temp = calendar.get(Calendar.DATE);
        // The header starts one day before today, with month and day padded to two digits.
        Calendar before = (Calendar) calendar.clone();
        // The clone leaves calendar at today, and add(-1) rolls over month and year, so the first
        // of a month yields the last day of the month before.
        before.add(Calendar.DATE, -1);
        beda = before.get(Calendar.DATE);
        beforSt = String.format(Locale.US, "%d.%02d.%02d", before.get(Calendar.YEAR), before.get(Calendar.MONTH) + 1, beda);
        if (day_temp < 10) {
            day = "0" + day_temp;
        } else {
            day = day_temp + "";
        }
        todaySt = year + "." + month + "." + day;

        centerText.setText(beforSt + " - " + todaySt);

        // Shows the month number unpadded until the week calendar reports its own month through
        // the listener below.
        mTextMonthDay.setText(month_temp + "");

        weekCalendar.setOnCurrentMonthDateListener(new WeekCalendar.OnCurrentMonthDateListener() {
            @Override
            public void onCallbackMonthDate(String currentData, String currentMonth) {
                mTextMonthDay.setText(currentMonth);
            }
        });

        weekCalendar.setOnDateClickListener(new WeekCalendar.OnDateClickListener() {
            @Override
            public void onDateClick(String longData) {
                // A day tap queries that single day: the empty enddate makes initData leave
                // enddate out of the params, and mStartdate and mEnddate are not changed.
                initData(mClimeCode, MyDateUtils.StringToData(longData), "");
            }
        });
        mStartdate = DateUtil.getDayBefore();
        // Year, padded month and padded day joined with no separators, so month 3 and day 5 end in
        // "0305".
        mEnddate = year + "" + month + "" + day;

        staff = ProjectNameApp.getInstance().getStaff();
        // The staff's code seeds both the query and the chooser code, and address starts as the
        // region name that AddressDialog shows.
        mClimeCode = staff.getClimecode();
        code = staff.getClimecode();
        sheng.setText(staff.getClimename());
        address = staff.getClimename();
        initData(mClimeCode, mStartdate, mEnddate);


    }

    /**
     * Shows pd before the request; enddate must be non-null because equals is called on it. pd is
     * dismissed in initAdapter, in the else branch or in onFailed.
     */
    private void initData(final String climecode, final String startdate, final String enddate) {
        //业务请求参数
        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("climecode", climecode);
        params.put("startdate", startdate);
        // An empty enddate drops the key, so the request carries only startdate.
        if (!enddate.equals("")) {
            params.put("enddate", enddate);
        }

        OkBase ok = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/lingd/shij/mdjf")
                .setParams(params)
                .build();
        finalOkGo.request(ok, new Callback<MaoDunBean>() {
            @Override
            public void onSuccess(MaoDunBean result) {

                name.setText(result.getName());
                total.setText(result.getTotal() + "");
                // All five bars use the total as their max, so each fill is count over total; with
                // total 40 and shangbaonum 10 the upload bar is a quarter full.
                shangbaoProgressBar.setMax(result.getTotal());
                wuxiaoProgressBar.setMax(result.getTotal());
                shouliProgressBar.setMax(result.getTotal());
                chuzhiProgressBar.setMax(result.getTotal());
                daichuzhiProgressBar.setMax(result.getTotal());


                shangbaonum.setText(result.getShangbaonum() + "");
                shangbaoProgressBar.setProgress(result.getShangbaonum());

                wuxiaonum.setText(result.getWuxiaonum() + "");
                wuxiaoProgressBar.setProgress(result.getWuxiaonum());

                shoulinum.setText(result.getShoulinum() + "");
                shouliProgressBar.setProgress(result.getShoulinum());

                chuzhinum.setText(result.getChuzhinum() + "");
                chuzhiProgressBar.setProgress(result.getChuzhinum());

                daichuzhinum.setText(result.getDaichuzhinum() + "");
                daichuzhiProgressBar.setProgress(result.getDaichuzhinum());

                // With null data the grid keeps the previous adapter and its rows, and only the
                // dialog is closed.
                if (result.getData() != null) {
                    initAdapter(result.getData());
                } else {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * Each call builds a new adapter and replaces the old one in a two-column grid; nested
     * scrolling is turned off so the list moves with its parent.
     */
    private void initAdapter(List<MaoDunBean.DataMyMessageBean> data) {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new MyQuickAdapter<MaoDunBean.DataMyMessageBean>(R.layout.lingdao_item_maodun, data) {
            @Override
            protected void convert(BaseViewHolder helper, MaoDunBean.DataMyMessageBean item) {
                // Each row repeats the header's pattern: every bar's max is the row total, then
                // its progress is that row's count.
                super.convert(helper, item);
                helper.setText(R.id.name, item.getName());
                helper.setText(R.id.total, item.getTotal() + "");
                RoundCornerProgressBar shangbaoProgressBar = (RoundCornerProgressBar) helper.getView(R.id.shangbaoProgressBar);
                RoundCornerProgressBar shouliProgressBar = (RoundCornerProgressBar) helper.getView(R.id.shouliProgressBar);
                RoundCornerProgressBar chuzhiProgressBar = (RoundCornerProgressBar) helper.getView(R.id.chuzhiProgressBar);
                RoundCornerProgressBar wuxiaoProgressBar = (RoundCornerProgressBar) helper.getView(R.id.wuxiaoProgressBar);
                RoundCornerProgressBar daichuzhiProgressBar = (RoundCornerProgressBar) helper.getView(R.id.daichuzhiProgressBar);

                shangbaoProgressBar.setMax(item.getTotal());
                shouliProgressBar.setMax(item.getTotal());
                chuzhiProgressBar.setMax(item.getTotal());
                wuxiaoProgressBar.setMax(item.getTotal());
                daichuzhiProgressBar.setMax(item.getTotal());
                helper.setText(R.id.shangbaonum, item.getShangbaonum() + "");
                shangbaoProgressBar.setProgress(item.getShangbaonum());
                helper.setText(R.id.shoulinum, item.getShoulinum() + "");
                shouliProgressBar.setProgress(item.getShoulinum());
                helper.setText(R.id.chuzhinum, item.getChuzhinum() + "");
                chuzhiProgressBar.setProgress(item.getChuzhinum());
                helper.setText(R.id.wuxiaonum, item.getWuxiaonum() + "");
                wuxiaoProgressBar.setProgress(item.getWuxiaonum());
                helper.setText(R.id.daichuzhinum, item.getDaichuzhinum() + "");
                daichuzhiProgressBar.setProgress(item.getDaichuzhinum());
            }
        };
        recyclerView.setAdapter(adapter);
        pd.dismiss();

    }


    private String todaySt = "";
    private String beforSt = "";
    private int beda;


    /**
     * Picks the chooser by the length of the staff's code: 2, 4 and 6 open the Sheng, Shi and Xian
     * choosers. Any other length does nothing. Levels below the staff's own level come from the
     * last region event.
     */
    public void onViewClicked() {
        if (staff.getClimecode().length() == 2) {
            Intent intent = new Intent(this, ShengAddressChooseActivity.class);
            intent.putExtra("code", code);
            // At this level the top name and code are constants, not values taken from staff.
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
            // The staff's own region becomes the top level that the chooser starts from.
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


    public void onViewClickedClose() {
        finish();
    }

    public void onViewClickedDate() {
    }

    public void onViewClickedChooseTime() {
        showCustomTimePicker();
    }


    /**
     * Builds a new dialog on each call. On a pick it rewrites the header with dots, stores the
     * range, converts both ends with MyDateUtils.StringToData, re-queries and marks each day of
     * the range on the week calendar.
     */
    public void showCustomTimePicker() {

        mDoubleTimeSelectDialog = new DoubleTimeSelectDialog(this, "2017-08-01", defaultWeekBegin, defaultWeekEnd);
        mDoubleTimeSelectDialog.setOnDateSelectFinished(new DoubleTimeSelectDialog.OnDateSelectFinished() {
            public void onSelectFinished(String beginTime, String endTime) {
                centerText.setText(beginTime.replace("-", ".") + " - " + endTime.replace("-", "."));
                defaultWeekBegin = beginTime;
                defaultWeekEnd = endTime;
                mStartdate = MyDateUtils.StringToData(beginTime);
                mEnddate = MyDateUtils.StringToData(endTime);
                initData(mClimeCode, MyDateUtils.StringToData(beginTime), MyDateUtils.StringToData(endTime));
                List<String> timelist = new ArrayList<>();
                // Lists every day from begin to end inclusive, so begin 01 and end 03 give three
                // entries. An end before the begin gives an empty list, and a parse failure marks
                // only the two ends.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                try {
                    Calendar cursor = Calendar.getInstance();
                    cursor.setTime(format.parse(beginTime));
                    Date end = format.parse(endTime);
                    while (!cursor.getTime().after(end)) {
                        timelist.add(format.format(cursor.getTime()));
                        cursor.add(Calendar.DATE, 1);
                    }
                } catch (ParseException e) {
                    timelist.add(beginTime);
                    timelist.add(endTime);
                }
                weekCalendar.setSelectDates(timelist);
            }
        });
        mDoubleTimeSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
            }
        });
        // The button state is reset before the dialog is shown again.
        if (!mDoubleTimeSelectDialog.isShowing()) {
            mDoubleTimeSelectDialog.recoverButtonState();
            mDoubleTimeSelectDialog.show();
        }
    }

    String address = "";

    /**
     * Runs on the main thread. Each null field leaves its stored value as it is, so a partial
     * event keeps the rest. Only a non-null code triggers a re-query, using the current date
     * range.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MaodunAddressBean event) {
        if (event.getCode() != null) {
            code = event.getCode();
            mClimeCode = code;
            initData(code, mStartdate, mEnddate);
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
        if (event.getAddressname() != null) {
            // Drops the final character of addressname before AddressDialog shows it.
            address = (event.getAddressname().substring(0, event.getAddressname().length() - 1));
        }

    }


    /**
     * Unregisters the subscriber that onCreate registered, so later address events do not reach
     * this finished screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销事件
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows address, which is the staff region name at first and the trimmed event addressname
     * after an event.
     */
    public void onViewDialogClicked() {

        new AddressDialog(this, address).show();


    }


    public boolean ispop = false;
}
