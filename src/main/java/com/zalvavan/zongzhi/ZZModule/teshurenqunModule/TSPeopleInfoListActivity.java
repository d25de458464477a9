/*
 * Shows one person's record as a tabbed list screen whose pages depend on the "type" extra, and
 * adds a toolbar button that opens TSPeopleInfoActivity for the same person. onCreate copies the
 * type, id, name, shenfenid and address extras into fields. initFeagment then fills parallel title
 * and fragment lists: three pages for "XS" and six for "JZ", each starting with a basic-info
 * fragment whose class differs by type. The inner adapter feeds those lists to the ViewPager while
 * two listeners keep tab and page indices in step.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule;

import android.content.Intent;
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
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment.ListRichangFragment;
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment.ListShequFragment;
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment.ListTufaFragment;
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment.ListWaichuFragment;
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment.ListXinliFragment;
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment.TSJibenFragment;
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment.XSJibenFragment;

import java.util.ArrayList;
import java.util.List;

public class TSPeopleInfoListActivity extends AppCompatActivity {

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
     * Parallel lists: title i labels fragment i, so both must be added in matching order and
     * count.
     */
    private ArrayList<Fragment> mFragments;
    private List<String> mTitle;
    private MyPagerAdapter mAdapter;
    /**
     * Each default is overwritten in onCreate by the matching intent extra, and that extra is null
     * when the launcher left the key out.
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

        idToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // "type" chooses the page set, and the remaining four values are both passed to every
        // fragment and forwarded by the 管理 button.
        mId = getIntent().getStringExtra("type");
        renYid = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        shenfenid = getIntent().getStringExtra("shenfenid");
        address = getIntent().getStringExtra("address");

        initFeagment(mId);
        // TSPeopleInfoActivity uses the same layout, and only this screen makes the right-hand
        // text visible and gives it a click action.
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("管理");
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the same five values under the same keys this screen read, so the opened
                // screen builds its pages for the same person and type while this one stays
                // underneath on the back stack.
                Intent intent = new Intent(TSPeopleInfoListActivity.this, TSPeopleInfoActivity.class);
                intent.putExtra("type", mId);
                intent.putExtra("name", name);
                intent.putExtra("shenfenid", shenfenid);
                intent.putExtra("address", address);
                intent.putExtra("id", renYid);
                startActivity(intent);
                // Replaces the default transition with a fade; it takes effect because it directly
                // follows startActivity.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });

    }

    private void initFeagment(String mId) {
        mTitle = new ArrayList<>();
        mFragments = new ArrayList<>();
        // Types other than "XS" and "JZ" fall through with empty lists, no centre title and no
        // pages.
        if (mId.equals("XS")){//刑释人员
            centerText.setText("刑满释放人员信息");
            mTitle.add("基本信息");
            mTitle.add("日常表现");
            mTitle.add("突发事件");

            // The first page is XSJibenFragment here and TSJibenFragment for "JZ"; the later list
            // fragments are shared and differ only by the "2" or "1" code.
            mFragments.add(XSJibenFragment.getInstance(renYid,"2",name,shenfenid,address));
            mFragments.add(ListRichangFragment.getInstance(renYid,"2",name,shenfenid,address));
            mFragments.add(ListTufaFragment.getInstance(renYid,"2",name,shenfenid,address));
        }else if (mId.equals("JZ")){//矫正人员
            centerText.setText("社区矫正人员信息");
            mTitle.add("基本信息");
            mTitle.add("日常表现");
            mTitle.add("社区服务");
            mTitle.add("心理咨询");
            mTitle.add("突发事件");
            // Six titles here must line up one-to-one with the six fragments added below.
            mTitle.add("外出情况");

            mFragments.add(TSJibenFragment.getInstance(renYid, "1",name,shenfenid,address));
            mFragments.add(ListRichangFragment.getInstance(renYid,"1",name,shenfenid,address));
            mFragments.add(ListShequFragment.getInstance(renYid,"1",name,shenfenid,address));
            mFragments.add(ListXinliFragment.getInstance(renYid,"1",name,shenfenid,address));
            mFragments.add(ListTufaFragment.getInstance(renYid,"1",name,shenfenid,address));
            mFragments.add(ListWaichuFragment.getInstance(renYid,"1",name,shenfenid,address));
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
        // Keeps up to four pages on each side alive; with six "JZ" pages, page 5 is created only
        // once the current page reaches index 1 or later.
        vp.setOffscreenPageLimit(4);//预先加载几个，供以后切换
        // The adapter must be set before setViewPager, because the tab layout reads its titles
        // from the pager's adapter.
        vp.setAdapter(mAdapter);
        tl1.setViewPager(vp);
        vp.setCurrentItem(0);
    }

    /**
     * Serves the outer lists as they stand at call time, so it relies on initFeagment having run
     * first.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public int getCount() {
            // Returns 3 for "XS", 6 for "JZ" and 0 otherwise.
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
