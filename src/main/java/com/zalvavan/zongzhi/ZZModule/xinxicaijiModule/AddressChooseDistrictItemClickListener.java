/*
 * Drives the five-level region picker of AddressChooseActivity: a click on a region row takes the
 * level from the length of the entry's code and updates the activity's selected codes, tab titles
 * and current tab. onClick does not do this itself; it wraps the listener, view and a join point
 * into a closure for AspectListener's advice, and onClickBody runs when that closure is run. The
 * body writes straight into the activity's fields, so the activity, its tab layout with at least
 * five tabs and its initDistrict must be ready before the first click.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.dialog.ShiBeen;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AddressChooseDistrictItemClickListener implements View.OnClickListener {

    private final AddressChooseDistrictItemAdapter adapter;
    private final ShiBeen.DataBean dataBean;

    AddressChooseDistrictItemClickListener(AddressChooseDistrictItemAdapter adapter, ShiBeen.DataBean dataBean) {
        this.adapter = adapter;
        this.dataBean = dataBean;

    }

    /**
     * 点击处理，经由切面闭包调用
     */
    static final void onClickBody(AddressChooseDistrictItemClickListener listener, View view, JoinPoint point) {
        AddressChooseDistrictItemAdapter adapter = listener.adapter;
        ShiBeen.DataBean dataBean = listener.dataBean;

        // Code length picks the level: 2 province, 4 city, 6 county, 9 town, 12 village, and any
        // other length changes nothing. Each branch clears the codes of deeper levels and resets
        // their tab titles to placeholders, so an earlier deeper pick never survives a new higher
        // one.
        if (dataBean.getClimecode().length() == 2) {
            //省
            adapter.activity.SELProvinceCode = dataBean.getClimecode();
            adapter.activity.initDistrict(adapter.activity.SELProvinceCode);

            // Only a province pick resets stringBuffer, and it sets SELIntentCode to null, so the
            // intent code stays null until a city or deeper entry is chosen.
            adapter.activity.stringBuffer = new StringBuffer();
            adapter.activity.SELCityCode = null;
            adapter.activity.SELDistrictCode = null;
            adapter.activity.SELTownsCode = null;
            adapter.activity.SELStreetCode = null;
            adapter.activity.SELIntentCode = null;
            adapter.activity.mTabLayout.getTabAt(1).setText("城市");
            adapter.activity.mTabLayout.getTabAt(2).setText("县区");
            adapter.activity.mTabLayout.getTabAt(3).setText("乡镇街办");
            adapter.activity.mTabLayout.getTabAt(4).setText("村社区");

            adapter.activity.mTabLayout.getTabAt(0).setText(dataBean.getClimename());
            adapter.activity.mTabLayout.getTabAt(1).select();
        } else if (dataBean.getClimecode().length() == 4) {
            //市
            adapter.activity.SELDistrictCode = null;
            adapter.activity.SELTownsCode = null;
            adapter.activity.SELStreetCode = null;
            adapter.activity.SELCityCode = dataBean.getClimecode();
            adapter.activity.SELIntentCode = dataBean.getClimecode();
            // Example: an entry with a 4-character code sets SELCityCode and SELIntentCode to it,
            // passes it to initDistrict, renames tab 1 with the entry name and selects tab 2.
            adapter.activity.initDistrict(adapter.activity.SELCityCode);


            adapter.activity.mTabLayout.getTabAt(2).setText("县区");
            adapter.activity.mTabLayout.getTabAt(3).setText("乡镇街办");
            adapter.activity.mTabLayout.getTabAt(4).setText("村社区");

            adapter.activity.mTabLayout.getTabAt(1).setText(dataBean.getClimename());
            adapter.activity.mTabLayout.getTabAt(2).select();
        } else if (dataBean.getClimecode().length() == 6) {
            //区
            adapter.activity.SELTownsCode = null;
            adapter.activity.SELStreetCode = null;
            adapter.activity.SELDistrictCode = dataBean.getClimecode();
            adapter.activity.SELIntentCode = dataBean.getClimecode();
            adapter.activity.initDistrict(adapter.activity.SELDistrictCode);


            adapter.activity.mTabLayout.getTabAt(3).setText("乡镇街办");
            adapter.activity.mTabLayout.getTabAt(4).setText("村社区");


            adapter.activity.mTabLayout.getTabAt(2).setText(dataBean.getClimename());
            adapter.activity.mTabLayout.getTabAt(3).select();
        } else if (dataBean.getClimecode().length() == 9) {
            //街
            adapter.activity.SELStreetCode = null;
            adapter.activity.SELTownsCode = dataBean.getClimecode();
            adapter.activity.SELIntentCode = dataBean.getClimecode();
            adapter.activity.initDistrict(adapter.activity.SELTownsCode);

            adapter.activity.mTabLayout.getTabAt(4).setText("村社区");
            adapter.activity.mTabLayout.getTabAt(3).setText(dataBean.getClimename());
            adapter.activity.mTabLayout.getTabAt(4).select();
        } else if (dataBean.getClimecode().length() == 12) {
            //村
            adapter.activity.SELStreetCode = dataBean.getClimecode();
            adapter.activity.SELIntentCode = dataBean.getClimecode();


            adapter.activity.mTabLayout.getTabAt(4).setText(dataBean.getClimename());
        }


    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            AspectListener listener = AspectListener.aspectOf();
            Object[] args = {this, v, point};
            listener.onClickListener(new AddressChooseDistrictItemClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    /**
     * Static initializers run in source order, so this null assignment happens before the block
     * below sets the real value; moving the block above this line would leave it null.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    /**
     * 代码植入
     */
    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("AddressChooseActivity.java", AddressChooseDistrictItemClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.AddressChooseActivity$3$1", "android.view.View",
                "v", "", "void"), 223);
    }

}
