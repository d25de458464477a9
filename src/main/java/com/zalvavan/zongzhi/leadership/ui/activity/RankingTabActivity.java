/*
 * Shows ranking lists as swipeable pages under a segmented tab bar, one page for each
 * RankingParameter passed in the launch intent. onCreate only starts a request for the assessment
 * year-month. init later builds one fragment per parameter, and each fragment gets a Bundle with
 * its URL action, request type, tab name and the date then shown in txtDate. The tab bar and the
 * ViewPager keep each other's selection in step through the two listener interfaces. initDataPick
 * lets a year-month be picked into a TextView, and sendDate pushes txtDate into the existing
 * fragments without rebuilding them.
 */
package com.zalvavan.zongzhi.leadership.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.leadership.domain.RankingParameter;
import com.zalvavan.zongzhi.leadership.ui.fragment.RankingFragment;
import com.zalvavan.zongzhi.leadership.ui.fragment.RankingRefreshFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class RankingTabActivity extends CommonWithToolbarActivity implements OnTabSelectListener,
        ViewPager.OnPageChangeListener {

    /**
     * Intent extra keys: startActivity writes them and init reads them back, so both sides must
     * use these same constants.
     */
    private static final String PARAMS_TITLE = "Title";
    private static final String PARAMS_PARAMETERS = "Parameters";
    @BindView(R.id.tabLayout)
    SegmentTabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * Parallel arrays indexed like parameters: page i shows mTitles[i] and mFragments[i], built
     * from parameters[i]. They stay null until init runs, so the adapter and sendDate must not be
     * used before then.
     */
    private String[] mTitles;
    private Fragment[] mFragments;
    private String title;
    private Parcelable[] parameters;
    private Activity mActivity;
    @BindView(R.id.txt_rankingTab_date)
    TextView txtDate;
    String year, month;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking_tab);
        ButterKnife.bind(this);
        mActivity = this;
        setRightImg(R.mipmap.icon_calendar);
        // Pages are not built here; init copies txtDate into each page's Date, so it must run only
        // after the year-month has been written there.
        getData();

    }

    /**
     * Rebuilds titles and fragments from the intent, then attaches the adapter and both listeners.
     * The tab data comes from mTitles, so the tab count always equals the page count.
     */
    final void init() {
        Intent intent = getIntent();
        title = intent.getStringExtra(PARAMS_TITLE);
        // A missing or empty title falls back to the default heading; the same title value also
        // chooses the page layout below.
        if (TextUtils.isEmpty(title)) {
            setCenterText("排名");
        } else {
            setCenterText(title);
        }
        // The number of parcelables sets the number of tabs; every element is cast to
        // RankingParameter.
        parameters = intent.getParcelableArrayExtra(PARAMS_PARAMETERS);
        int size = parameters.length;

        mTitles = new String[size];
        mFragments = new Fragment[size];

        // For this title the first two parameters are required: index 0 becomes a RankingFragment
        // and index 1 a RankingRefreshFragment. Only slots 0 and 1 are filled, so a launch with
        // fewer than two parameters fails on the array access.
        if("绩效得分".equals(title)){
            RankingParameter p1 = (RankingParameter) parameters[0];
            mTitles[0] = p1.getTabName();
            Bundle bundle1 = new Bundle();
            bundle1.putString("UrlAction", p1.getUrlAction());
            bundle1.putString("RequestType", p1.getRequestType());
            bundle1.putString("Title", p1.getTabName());
            bundle1.putString("Date", txtDate.getText().toString());
            mFragments[0] = RankingFragment.newInstance(bundle1);

            RankingParameter p2 = (RankingParameter) parameters[1];
            mTitles[1] = p2.getTabName();
            Bundle bundle2 = new Bundle();
            bundle2.putString("UrlAction", p2.getUrlAction());
            bundle2.putString("RequestType", p2.getRequestType());
            bundle2.putString("Title", p2.getTabName());
            bundle2.putString("Date", txtDate.getText().toString());
            mFragments[1] = RankingRefreshFragment.newInstance(bundle2);
        }else {
            // Default case: every parameter becomes a plain RankingFragment in the same order, so
            // parameters[i] always matches mFragments[i].
            for (int i = 0; i < size; i++) {
                RankingParameter p = (RankingParameter) parameters[i];
                mTitles[i] = p.getTabName();
                Bundle bundle = new Bundle();
                bundle.putString("UrlAction", p.getUrlAction());
                bundle.putString("RequestType", p.getRequestType());
                bundle.putString("Title", p.getTabName());
                bundle.putString("Date", txtDate.getText().toString());
                mFragments[i] = RankingFragment.newInstance(bundle);
            }
        }
        mViewPager.setAdapter(new PagerAdapter(getSupportFragmentManager()));
        // Starts on the first page; the tab bar shows its first tab once setTabData runs.
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(this);
        mTabLayout.setTabData(mTitles);
        mTabLayout.setOnTabSelectListener(this);
    }

    // 获取考核年月，成功后再初始化各排名页
    private void getData() {
        // Shows the shared progress dialog only when it exists and is not already visible, so a
        // repeated call does not show it twice.
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }

        OkBase ok = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl("https://203.0.113.10:1443/rest/qsx/lingdt/kaohny")
                .build();
        // RankingTabDateCallback gets this activity so it can act on the reply.
        finalOkGo.request(ok, new RankingTabDateCallback(this));
    }

    @Override
    public void onTabSelect(int position) {
        // Tab tap to page; onPageSelected handles the other direction, swipe to tab.
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mTabLayout.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves the fragments prebuilt in mFragments instead of creating them per position; count and
     * titles both come from mTitles.
     */
    private class PagerAdapter extends FragmentStatePagerAdapter {

        private PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }

        /**
         * Empty on purpose, with no call to super, so the adapter does not remove pages that leave
         * the offscreen window. The instances in mFragments remain the ones in use, which lets
         * sendDate update them directly.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments[position];
        }
    }

    /**
     * 启动排名Tab
     *
     * @param context    Context
     * @param title      String
     * @param parameters RankingParameter[]
     */
    public static void startActivity(Context context, String title, RankingParameter... parameters) {
        // The varargs array is sent as one Parcelable[] extra, and init reads it back in the same
        // order. A null title is allowed; init then shows the default heading.
        Intent intent = new Intent(context, RankingTabActivity.class);
        intent.putExtra(PARAMS_TITLE, title);
        intent.putExtra(PARAMS_PARAMETERS, parameters);
        context.startActivity(intent);
    }

    /**
     * Year-month picker limited to the given range and preselected at year/month. If textView
     * holds text that parses as "yyyyMM", that month is preselected instead; on a parse failure
     * the passed values stay.
     */
    final void initDataPick(final TextView textView, int stratYear, int stratMonth, int endYear, int endMonth, int year, int month) {
        // Year-month only picker, with a custom header and footer and non-cycling wheels. Its
        // confirm button sits in the footer view, so the listener is attached to that view.
        final DatePicker datepicker = new DatePicker(this, DatePicker.YEAR_MONTH);

        View view = View.inflate(this, R.layout.picker_top, null);
        View viewFoot = View.inflate(this, R.layout.picker_header, null);
        datepicker.setFooterView(viewFoot);
        datepicker.setHeaderView(view);
        datepicker.setTextSize(22);
        datepicker.setAnimationStyle(R.style.Animation_Popup);
        datepicker.setCycleDisable(true);
        datepicker.setOffset(2);
        datepicker.setDividerColor(getResources().getColor(R.color.picker_line));
        datepicker.setTextColor(getResources().getColor(R.color.ty_color9));
        datepicker.setCanceledOnTouchOutside(true);
        datepicker.setUseWeight(true);
        datepicker.setTopPadding(ConvertUtils.toPx(this, 10));
        // Limits the wheels to the given start and end months. The preselection set below should
        // fall inside this range.
        datepicker.setRangeEnd(endYear, endMonth);
        datepicker.setRangeStart(stratYear, stratMonth);
        String date = textView.getText().toString().trim();
        if (!TextUtils.isEmpty(date)) {
            // Expects six digits, year then month. For example, "201905" parses to year 2019,
            // month 5, because Calendar.MONTH counts from 0 and gets 1 added.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM", Locale.CHINA);
            try {
                Date d = sdf.parse(date);
                Calendar calendar = new GregorianCalendar();
                calendar.setTime(d);
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH) + 1;

            } catch (Exception e) {
            }
        }
        datepicker.setSelectedItem(year, month);
        datepicker.setResetWhileWheel(false);
        // The confirm listener receives the target TextView and the picker, so it can write the
        // chosen month back into the view that opened the picker.
        viewFoot.findViewById(R.id.picker_sub).setOnClickListener(new RankingTabDatePickerConfirmListener(this, textView, datepicker));
        datepicker.show();
    }

    /**
     * Pushes the current txtDate value to every page, with the same tab name in "Title" as init.
     * mFragments and parameters must have the same length and order.
     */
    final void sendDate(){
        // Index i pairs mFragments[i] with parameters[i]. Each page gets a fresh Bundle, with only
        // Date changed from what init built.
        for (int i=0; i<mFragments.length; i++) {
            Fragment fragment = mFragments[i];
            RankingParameter p = (RankingParameter) parameters[i];
            // The page type picks which setParameter is called; a slot that is neither type,
            // including a null slot, is skipped.
            if (fragment instanceof RankingFragment) {
                Bundle bundle = new Bundle();
                bundle.putString("UrlAction", p.getUrlAction());
                bundle.putString("RequestType", p.getRequestType());
                bundle.putString("Title", p.getTabName());
                bundle.putString("Date", txtDate.getText().toString());
                ((RankingFragment) fragment).setParameter(bundle);
            } else if(fragment instanceof RankingRefreshFragment){
                Bundle bundle = new Bundle();
                bundle.putString("UrlAction", p.getUrlAction());
                bundle.putString("RequestType", p.getRequestType());
                bundle.putString("Title", p.getTabName());
                bundle.putString("Date", txtDate.getText().toString());
                ((RankingRefreshFragment) fragment).setParameter(bundle);
            }
        }
    }

}
