/*
 * Shows two fragments, LiuShouPeopleFragment then NannvPeopleFragment, in a swipeable ViewPager
 * with a row of dot images that marks the current page. onCreate sets the layout, binds the views,
 * sets the toolbar title and calls init. init builds the fragment list, creates one dot per
 * fragment, attaches the adapter and registers a page listener. That listener keeps mCurrentIndex
 * and the dot images in step with the selected page.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.packageModule.adapter.MyViewPagerAdapter;
import com.zalvavan.zongzhi.qinshuiModule.ui.fragment.LiuShouPeopleFragment;
import com.zalvavan.zongzhi.qinshuiModule.ui.fragment.NannvPeopleFragment;

import java.util.ArrayList;

public class _old_PeopleDetailActivity extends CommonWithToolbarActivity {

    @BindView(R.id.main_viewPager)
    ViewPager mainViewPager;

    MyViewPagerAdapter myViewPagerAdapter;

    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Index of the page shown; it starts at 0, so the first dot is drawn as selected before any
     * swipe.
     */
    private int mCurrentIndex = 0;

    @BindView(R.id.indicator)
    LinearLayout ll_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout._old_activity_people_detail);
        // Binding must follow setContentView, because the views are looked up in the window that
        // this layout fills.
        ButterKnife.bind(this);
        setCenterText("人口详情");
        init();

    }

    private void init() {
        // 添加fragment
        LiuShouPeopleFragment liuShouFragment = new LiuShouPeopleFragment();
        mFragments.add(liuShouFragment);
        NannvPeopleFragment nannvFragment = new NannvPeopleFragment();
        mFragments.add(nannvFragment);
        // Creates one ImageView per fragment. With two fragments, dot 0 gets bai_yuan because it
        // matches mCurrentIndex, and dot 1 gets hui_yuan.
        for (int i = 0; i < mFragments.size(); i++) {
            // 创建ImageView视图，并将它添加到ll_container中
            ImageView imageView = new ImageView(_old_PeopleDetailActivity.this);
            if (i == mCurrentIndex) {
                imageView.setImageResource(R.drawable.bai_yuan);
            } else {
                imageView.setImageResource(R.drawable.hui_yuan);
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT ,
                    LinearLayout.LayoutParams.WRAP_CONTENT );
            // Every dot after the first gets a 10-pixel left margin, so the dots are spaced apart
            // without a leading gap.
            if (i>0){
                layoutParams.leftMargin = 10;
            }
            imageView.setLayoutParams(layoutParams);
            ll_container.addView(imageView);
        }
        myViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(),
                _old_PeopleDetailActivity.this, mFragments);
        mainViewPager.setAdapter(myViewPagerAdapter);
        myViewPagerAdapter.notifyDataSetChanged();
        // 设置监听
        mainViewPager
                .addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        mCurrentIndex = i;
                        for (int j = 0; j < ll_container.getChildCount(); j++) {
                            ImageView imageView = (ImageView) ll_container.getChildAt(j);
                            if (j == i) {
                                imageView.setImageResource(R.drawable.bai_yuan);
                            } else {
                                imageView.setImageResource(R.drawable.hui_yuan);
                            }
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
    }
}
