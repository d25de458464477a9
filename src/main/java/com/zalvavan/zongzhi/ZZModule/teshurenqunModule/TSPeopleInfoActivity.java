/*
 * Shows one person's detail screen as a tabbed, swipeable pager whose pages depend on the "type"
 * extra. onCreate copies the type, id, name, shenfenid and address extras into fields.
 * initFeagment then builds parallel title and fragment lists: two pages for "XS" and four for
 * "JZ", each fragment built from the same fields plus a "2" or "1" code. The inner adapter serves
 * those lists to the ViewPager, and two listeners keep the SlidingTabLayout and the pager on the
 * same index.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment.RichangFragment;
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment.ShequFragment;
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment.TufaFragment;
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment.XinliFragment;

import java.util.ArrayList;
import java.util.List;

public class TSPeopleInfoActivity extends AppCompatActivity {

    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.id_tool_bar)
    Toolbar idToolBar;
    @BindView(R.id.tl_1)
    SlidingTabLayout tl1;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * mFragments and mTitle are parallel lists, so entry i of each belongs to tab i; both must be
     * filled in the same order and to the same length.
     */
    private ArrayList<Fragment> mFragments;
    private List<String> mTitle;
    private MyPagerAdapter mAdapter;
    /**
     * These empty-string defaults are replaced in onCreate by the intent extras, and
     * getStringExtra returns null for a key that was not supplied.
     */
    String renYid = "";
    String mId = "";
    String name = "";
    String shenfenid = "";
    String address = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ts);
        ButterKnife.bind(this);

        // The toolbar's navigation icon closes this screen.
        idToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // "type" picks the page set in initFeagment; the other four extras go unchanged into every
        // fragment.
        mId = getIntent().getStringExtra("type");
        renYid = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        shenfenid = getIntent().getStringExtra("shenfenid");
        address = getIntent().getStringExtra("address");

        initFeagment(mId);

    }

    private void initFeagment(String mId) {
        mTitle = new ArrayList<>();
        mFragments = new ArrayList<>();
        // A type other than "XS" or "JZ" adds nothing, which leaves both lists empty, the centre
        // title unset and the pager with zero pages.
        if (mId.equals("XS")){//刑释人员
            centerText.setText("刑满释放人员信息");
            mTitle.add("日常表现");
            mTitle.add("突发事件");

            mFragments.add(RichangFragment.getInstance(renYid,"2",name,shenfenid,address));
            mFragments.add(TufaFragment.getInstance(renYid,"2",name,shenfenid,address));
        }else if (mId.equals("JZ")){//矫正人员
            centerText.setText("社区矫正人员信息");
            mTitle.add("日常表现");
            mTitle.add("社区服务");
            mTitle.add("心理咨询");
            mTitle.add("突发事件");

            mFragments.add(RichangFragment.getInstance(renYid,"1",name,shenfenid,address));
            mFragments.add(ShequFragment.getInstance(renYid,"1",name,shenfenid,address));
            mFragments.add(XinliFragment.getInstance(renYid,"1",name,shenfenid,address));
            mFragments.add(TufaFragment.getInstance(renYid,"1",name,shenfenid,address));
        }

        //给下标添加点击事件
        tl1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            //切换下标
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                tl1.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        // Keeps up to four pages on each side of the current one alive, so with at most four pages
        // here, every page stays loaded once created.
        vp.setOffscreenPageLimit(4);//预先加载几个，供以后切换
        // The tab layout builds its tabs from the pager's adapter, so the adapter is attached
        // before setViewPager.
        vp.setAdapter(mAdapter);
        tl1.setViewPager(vp);
        vp.setCurrentItem(0);
    }

    /**
     * Reads the outer activity's lists when it is called, so it serves whatever initFeagment put
     * in them.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public int getCount() {
            // The count is zero when the type matched neither branch.
            return mFragments.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            if (mId.equals("")) {
                vp.setCurrentItem(0);
                tl1.setCurrentTab(0);
            }
            return mTitle.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            if (mId.equals("")) {
                vp.setCurrentItem(0);
                tl1.setCurrentTab(0);
            }
            return mFragments.get(position);
        }
    }

}
