/*
 * Shows a ranking screen whose date comes from the server and can be changed with a year-month
 * picker. The caller passes a title, URL action and request type through the intent. onCreate
 * reads them and finds the ranking fragment declared in the layout, then requests the current date
 * string. When it arrives, the date label is filled, the calendar button is enabled and sendDate
 * hands everything to the fragment. Confirming a new month in the picker repeats that hand-off, so
 * the fragment's date always comes from the label's current text.
 */
package com.zalvavan.zongzhi.leadership.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.leadership.domain.DateBean;
import com.zalvavan.zongzhi.leadership.ui.fragment.RankingFragment;
import com.zalvavan.zongzhi.leadership.ui.fragment.RankingRefreshFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class RankingActivity extends CommonWithToolbarActivity {
    /**
     * Intent extra keys, reused as Bundle keys in sendDate so the fragment reads the same names.
     */
    private static final String PARAMS_URL_ACTION = "UrlAction";
    private static final String PARAMS_REQUEST_TYPE = "RequestType";
    private static final String PARAMS_TITLE = "Title";

    /**
     * Split from the server's date string in onSuccess; both stay null until the first request
     * succeeds.
     */
    String year, month;
    @BindView(R.id.txt_date)
    TextView txtDate;
    private Fragment fragment;
    private String title;
    private String urlAction;
    private String requestType;

    /**
     * Launch helper; a null title makes init fall back to a default heading, and null URL action
     * or request type are passed on to the fragment unchanged.
     */
    public static void startActivity(Context context, String title, String urlAction, String requestType) {
        Intent intent = new Intent(context, RankingActivity.class);
        intent.putExtra(PARAMS_TITLE, title);
        intent.putExtra(PARAMS_URL_ACTION, urlAction);
        intent.putExtra(PARAMS_REQUEST_TYPE, requestType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking);
        // Binding must follow setContentView so txtDate can be found in the inflated layout.
        ButterKnife.bind(this);
        setRightImg(R.mipmap.icon_calendar);
        // init must run before getData, because the success callback calls sendDate, which needs
        // fragment, urlAction and requestType already read from the intent.
        init();
        getData();
    }

    private void getData() {
        // Shows the progress dialog only if the base class supplied one and it is not already
        // visible; each of the three callbacks below dismisses it again.
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }
        OkBase base = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl("https://203.0.113.10:1443/rest/qsx/lingdt/kaohny")
                .build();
        finalOkGo.request(base, new Callback<String>() {
            @Override
            public void onSuccess(String response) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // The parsed kaohny value is both shown in the label and split into year and month
                // below.
                DateBean date = GsonUtil.stringToObject(response, DateBean.class);
                txtDate.setText(date.getKaohny());
                String kaohny = date.getKaohny();

                // The last two characters are taken as the month and the rest as the year, e.g.
                // "202403" gives year "2024" and month "03", which Integer.valueOf later reads as
                // 3; a string shorter than two characters throws here.
                year = kaohny.substring(0, kaohny.length() - 2);
                month = kaohny.substring(kaohny.length() - 2);
                // The calendar button is wired only after a successful load; the picker range runs
                // from January 1900 to the server's month, which is also the default selection.
                setRightImgClick(view -> initDataPick(txtDate, 1900, 1, Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(year),Integer.valueOf(month)));
                // Sends the server's date to the fragment as its first query.
                sendDate();
            }

            @Override
            public void onNoSuccess(String response) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    private void init() {
        Intent intent = getIntent();
        title = intent.getStringExtra(PARAMS_TITLE);
        // An empty or missing title falls back to a fixed default heading.
        if (TextUtils.isEmpty(title)) {
            setCenterText("排名");
        } else {
            setCenterText(title);
        }
        urlAction = intent.getStringExtra(PARAMS_URL_ACTION);
        requestType = intent.getStringExtra(PARAMS_REQUEST_TYPE);
        // The fragment comes from the layout, so it is looked up by id rather than created;
        // sendDate ignores it unless it is one of the two ranking fragment types.
        fragment = getSupportFragmentManager().findFragmentById(R.id.frg_ranking);
    }

    /**
     * The selection starts from the passed year and month unless the text in textView parses as
     * yyyyMM.
     */
    final void initDataPick(final TextView textView, int startyear, int startmouth, int stopyear, int stopmouth, int selyear, int selmonth) {
        // Year-month picker with custom header and footer views; the footer's confirm button is
        // what writes the choice back to the label.
        DatePicker picker = new DatePicker(this, DatePicker.YEAR_MONTH);
        View top = View.inflate(this,R.layout.picker_top, null);
        View bottom = View.inflate(this,R.layout.picker_header, null);
        picker.setFooterView(bottom);
        picker.setHeaderView(top);
        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        picker.setCycleDisable(true);
        picker.setOffset(2);
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        // Limits selection to the span between the start and stop year and month passed in.
        picker.setRangeEnd(stopyear, stopmouth);//结束日期
        picker.setRangeStart(startyear, startmouth);
        String date = textView.getText().toString().trim();
        if (!TextUtils.isEmpty(date)) {
            try {

                SimpleDateFormat f = new SimpleDateFormat("yyyyMM", Locale.CHINA); //"yyyyMM型式化日期字符串"
                Date   date1      = f.parse(date);
                Calendar calendar = new GregorianCalendar();
                calendar.setTime(date1);
                selyear = calendar.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, so the +1 turns a parsed "202311" back into month
                // 11; if parsing throws, the catch leaves the passed selyear and selmonth in
                // place.
                selmonth = calendar.get(Calendar.MONTH)+ 1;

            } catch (Exception e) {
            }
        }
        picker.setSelectedItem(selyear, selmonth);
        picker.setResetWhileWheel(false);

        // picker_sub is looked up in the footer view set above, not in the activity layout.
        View view = bottom.findViewById(R.id.picker_sub);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected year and month are joined into the new label text, which sendDate
                // then passes to the fragment as its date.
                String s = picker.getSelectedYear() + picker.getSelectedMonth();
                textView.setText(s);
                picker.dismiss();
                // Runs after the label is updated so the fragment receives the newly chosen month.
                sendDate();
            }
        });



        picker.show();

    }

    final void sendDate() {
        // Only the two known fragment types get parameters; each receives the same four keys, with
        // Date taken from the label's current text.
        if (fragment instanceof RankingFragment) {
            Bundle bundle = new Bundle();
            bundle.putString(PARAMS_URL_ACTION, urlAction);
            bundle.putString(PARAMS_REQUEST_TYPE, requestType);
            bundle.putString(PARAMS_TITLE, title);
            bundle.putString("Date", txtDate.getText().toString());
            ((RankingFragment) fragment).setParameter(bundle);
        } else if (fragment instanceof RankingRefreshFragment) {
            Bundle bundle = new Bundle();
            bundle.putString(PARAMS_URL_ACTION, urlAction);
            bundle.putString(PARAMS_REQUEST_TYPE, requestType);
            bundle.putString(PARAMS_TITLE, title);
            bundle.putString("Date", txtDate.getText().toString());
            ((RankingRefreshFragment) fragment).setParameter(bundle);
        }
    }
}
