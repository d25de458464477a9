/*
 * Hosts three chart fragments in a swipeable pager with a row of dot indicators. One dot is built
 * per fragment, and swiping re-tints the dots so only the current page's dot uses the highlighted
 * image. The views are bound through YanPanFenXiActivity_ViewBinding, which must run before init
 * uses them.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.yanpanfenxi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.yanpanfenxi.fragment.GeLeiShiJianShuLiang;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.yanpanfenxi.fragment.ShiJianLeiXingZhanBi;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.yanpanfenxi.fragment.ShiJianQuShiFenXi;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.packageModule.adapter.MyViewPagerAdapter;

import java.util.ArrayList;

public class YanPanFenXiActivity extends CommonWithToolbarActivity {

    ViewPager mainViewPager;
    LinearLayout ll_container;
    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    private int mCurrentIndex = 0;
    MyViewPagerAdapter myViewPagerAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ld_shi_yanpanfenxi);
        // Fills mainViewPager and ll_container. init would throw on null views if this ran later.
        ButterKnife.bind(this);
        setCenterText("研判分析");
        init();
    }

    private void init(){
        GeLeiShiJianShuLiang geLeiShiJianShuLiang = new GeLeiShiJianShuLiang();
        // The order of adds fixes the page order, and each dot's index matches its fragment's
        // index.
        mFragments.add(geLeiShiJianShuLiang);
        ShiJianLeiXingZhanBi shiJianLeiXingZhanBi = new ShiJianLeiXingZhanBi();
        mFragments.add(shiJianLeiXingZhanBi);
        ShiJianQuShiFenXi shiJianQuShiFenXi = new ShiJianQuShiFenXi();
        mFragments.add(shiJianQuShiFenXi);

        for (int i = 0; i < mFragments.size(); i++) {
            ImageView view = new ImageView(this);
            // mCurrentIndex starts at 0, so the first dot starts highlighted.
            if (i == mCurrentIndex) {
                view.setImageResource(R.drawable.bai_yuan);
            } else {
                view.setImageResource(R.drawable.hui_yuan);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Every dot except the first gets a left margin of 10 pixels, spacing them apart.
            if (i > 0) {
                params.leftMargin = 10;
            }
            view.setLayoutParams(params);
            ll_container.addView(view);
        }

        myViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(),this,mFragments);
        mainViewPager.setAdapter(myViewPagerAdapter);
        myViewPagerAdapter.notifyDataSetChanged();
        mainViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each child of ll_container is cast to ImageView and compared by index with the
                // selected page, so the container must hold just these dots in page order.
                mCurrentIndex = position;
                for (int i = 0; i < ll_container.getChildCount(); i++) {
                    ImageView view = (ImageView) ll_container.getChildAt(i);
                    if (i == position) {
                        view.setImageResource(R.drawable.bai_yuan);
                    } else {
                        view.setImageResource(R.drawable.hui_yuan);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

}
