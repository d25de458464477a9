/*
 * Handles a tap on one region row. The tap is wrapped as an AspectJ join point and handed to
 * AspectListener as around advice, and the real work in onClick_aroundBody0 runs through
 * AddressItemClickListenerAjcClosure1 when that advice proceeds. The work picks the level from the
 * length of the tapped code (2, 4, 6, 9 or 12 characters), stores the code in the matching
 * selection field of LingdaoAddressChooseActivity, clears the deeper fields, loads the next level
 * through initDistrict and moves the tab bar one step down. The static join-point part is built in
 * the static initializer, so it exists before any tap.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.dialog.ShiBeen;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AddressItemClickListener implements View.OnClickListener {

    /**
     * Adapter that created this listener; its activity field is the target of every write in the
     * click body.
     */
    final AddressAdapter adapter;
    final ShiBeen.DataBean dataBean;

    AddressItemClickListener(final AddressAdapter adapter, final ShiBeen.DataBean dataBean) {
        this.adapter = adapter;
        this.dataBean = dataBean;
    }

    // 点击事件交由 AspectListener 环绕处理
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            AspectListener aspectListener = AspectListener.aspectOf();
            // The order listener, view, join point must match the order in which the closure's run
            // unpacks its state; changing one requires changing the other.
            Object[] args = {this, v, joinPoint};
            // Whether and when the click body runs is left to AspectListener's advice, which
            // receives the closure.
            aspectListener.onClickListener(new AddressItemClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable unchecked: the cast to T is erased at run time, so checked exceptions
     * leave onClick without being declared; the method never returns, and the caller's throw only
     * satisfies Java's flow rules.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart onClickJoinPoint;

    // 初始化 onClick 的连接点
    static {
        initJoinPoints();
    }

    /**
     * Builds the static descriptor of onClick(View) as a method-execution join point, which
     * onClick reads on every tap.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("LingdaoAddressChooseActivity.java", AddressItemClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick", "com.zalvavan.zongzhi.ZZModule.lingdaoModule.AddressItemClickListener", "android.view.View", "v", "", "void"), 162);
    }

    /**
     * Tab indices below follow the five-tab layout that initTable builds for a two-character
     * starting code, so tabs 1 to 4 must exist; climecode must be non-null.
     */
    static final void onClick_aroundBody0(AddressItemClickListener listener, View v, JoinPoint joinPoint) {
        String climecode=listener.dataBean.getClimecode();
        if ((climecode.length()) == 2) {
            // Province level: every deeper selection and the text buffer are reset and tabs 1 to 4
            // get their placeholder titles back, so a new province starts a fresh path;
            // SELIntentCode keeps its old value.
            listener.adapter.activity.SELProvinceCode = listener.dataBean.getClimecode();
            listener.adapter.activity.initDistrict(listener.adapter.activity.SELProvinceCode);
            listener.adapter.activity.stringBuffer = new StringBuffer();
            listener.adapter.activity.SELCityCode = null;
            listener.adapter.activity.SELDistrictCode = null;
            listener.adapter.activity.SELTownsCode = null;
            listener.adapter.activity.SELStreetCode = null;

            listener.adapter.activity.mTabLayout.getTabAt(1).setText("城市");
            listener.adapter.activity.mTabLayout.getTabAt(2).setText("县区");
            listener.adapter.activity.mTabLayout.getTabAt(3).setText("乡镇街办");
            listener.adapter.activity.mTabLayout.getTabAt(4).setText("村社区");
            listener.adapter.activity.mTabLayout.getTabAt(0).setText(listener.dataBean.getClimename());
            // Selecting tab 1 only moves the highlight, because the tab listener acts on position
            // 0 alone; the list content comes from the initDistrict call above.
            listener.adapter.activity.mTabLayout.getTabAt(1).select();
        } else if ((climecode.length()) == 4) {
            // City level: a four-character code is stored in SELCityCode and SELIntentCode, its
            // districts are loaded, tab 1 takes the city name and tab 2 is selected.
            listener.adapter.activity.SELDistrictCode = null;
            listener.adapter.activity.SELTownsCode = null;
            listener.adapter.activity.SELStreetCode = null;
            listener.adapter.activity.SELCityCode = listener.dataBean.getClimecode();
            listener.adapter.activity.SELIntentCode = listener.dataBean.getClimecode();

            listener.adapter.activity.initDistrict(listener.adapter.activity.SELCityCode);

            listener.adapter.activity.mTabLayout.getTabAt(1).setText(listener.dataBean.getClimename());
            listener.adapter.activity.mTabLayout.getTabAt(2).select();
        } else if ((climecode.length()) == 6) {
            // District level mirrors the city case one step lower, titling tab 2 and moving to tab
            // 3.
            listener.adapter.activity.SELTownsCode = null;
            listener.adapter.activity.SELStreetCode = null;
            listener.adapter.activity.SELDistrictCode = listener.dataBean.getClimecode();
            listener.adapter.activity.SELIntentCode = listener.dataBean.getClimecode();

            listener.adapter.activity.initDistrict(listener.adapter.activity.SELDistrictCode);

            listener.adapter.activity.mTabLayout.getTabAt(2).setText(listener.dataBean.getClimename());
            listener.adapter.activity.mTabLayout.getTabAt(3).select();
        } else if ((climecode.length()) == 9) {
            listener.adapter.activity.SELStreetCode = null;
            listener.adapter.activity.SELTownsCode = listener.dataBean.getClimecode();
            listener.adapter.activity.SELIntentCode = listener.dataBean.getClimecode();

            // The tapped code is passed directly; it equals the SELTownsCode just set.
            listener.adapter.activity.initDistrict(listener.dataBean.getClimecode());

            listener.adapter.activity.mTabLayout.getTabAt(3).setText(listener.dataBean.getClimename());
            listener.adapter.activity.mTabLayout.getTabAt(4).select();
        } else if ((climecode.length()) == 12) {
            // Deepest level: nothing lies below, so no list is loaded and the current list stays;
            // only the code fields and the tab 4 title change. Codes of any other length change
            // nothing.
            listener.adapter.activity.SELStreetCode = listener.dataBean.getClimecode();
            listener.adapter.activity.SELIntentCode = listener.dataBean.getClimecode();

            listener.adapter.activity.mTabLayout.getTabAt(4).setText(listener.dataBean.getClimename());
        }
    }
}
