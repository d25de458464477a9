/*
 * Handles a tap on one region row. onClick packages the listener, the view and a join point into
 * an ItemClickClosure and passes it to AspectListener.onClickListener. The selection itself is in
 * _ajc_pre0, which runs when that closure runs. _ajc_pre0 uses the length of the tapped code to
 * find its level and stores the code in the matching activity field. It then clears every deeper
 * field, resets the deeper tab labels, renames the level's tab to the chosen name and moves to the
 * next tab.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.dialog.ShiBeen;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

class ItemClickListener implements View.OnClickListener {

    final AddressAdapter adapter ;
    final ShiBeen.DataBean dataBean;

    ItemClickListener(AddressAdapter adapter, ShiBeen.DataBean dataBean) {
        this.adapter = adapter;
        this.dataBean = dataBean;
    }

    /**
     * Built once in the static initializer and shared by every click to make that click's join
     * point.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    static {
        preClinit();
    }
    private static void preClinit(){
        Factory factory = new Factory("AddressChoose2Activity.java", ItemClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.AddressChoose2Activity$3$1", "android.view.View", "v", "", "void"), 242);
    }
    //具体要使用切片的方法
    static final void _ajc_pre0(final ItemClickListener _this, View v, JoinPoint joinPoint){
        AddressAdapter adapter = _this.adapter;
        ShiBeen.DataBean dataBean = _this.dataBean;
        // Code length gives the level: 2 province, 4 city, 6 district, 9 township, 12 community,
        // 15 grid, 19 building. A code of any other length changes nothing.
        if(dataBean.getClimecode().length()==2){
            // Choosing a province also starts a fresh name buffer and clears SELIntentCode and
            // SELIntentID, so confirm waits for a pick below the new province.
            adapter.activity.SELProvinceCode = dataBean.getClimecode();
            adapter.activity.SELIntentCode = null;
            adapter.activity.SELIntentID = "";
            adapter.activity.initDistrict(adapter.activity.SELProvinceCode);
            adapter.activity.stringBuffer = new StringBuffer();
            adapter.activity.SELCityCode = null;
            adapter.activity.SELDistrictCode = null;
            adapter.activity.SELTownsCode = null;
            adapter.activity.SELStreetCode = null;
            adapter.activity.SELWgCode = null;
            adapter.activity.SELLouyuanCode = null;
            adapter.activity.mTabLayout.getTabAt(1).setText("城市");
            adapter.activity.mTabLayout.getTabAt(2).setText("县区");
            adapter.activity.mTabLayout.getTabAt(3).setText("乡镇街办");
            adapter.activity.mTabLayout.getTabAt(4).setText("村社区");
            adapter.activity.mTabLayout.getTabAt(5).setText("网格");
            adapter.activity.mTabLayout.getTabAt(6).setText("楼院");
            adapter.activity.mTabLayout.getTabAt(0).setText(dataBean.getClimename());
            // If tab 1 was not already selected, select() fires onTabSelected for position 1,
            // which passes its check and requests the children of SELProvinceCode again.
            adapter.activity.mTabLayout.getTabAt(1).select();
        }else if(dataBean.getClimecode().length()==4){
            adapter.activity.SELDistrictCode = null;
            adapter.activity.SELTownsCode = null;
            adapter.activity.SELStreetCode = null;
            adapter.activity.SELWgCode = null;
            adapter.activity.SELLouyuanCode = null;
            adapter.activity.SELCityCode = dataBean.getClimecode();

            // Each level from city down overwrites SELIntentCode with its own code, so the code's
            // length reflects the deepest pick, which ResidenceClickListener checks.
            adapter.activity.SELIntentCode = dataBean.getClimecode();
            adapter.activity.initDistrict(adapter.activity.SELCityCode);
            adapter.activity.mTabLayout.getTabAt(2).setText("县区");
            adapter.activity.mTabLayout.getTabAt(3).setText("乡镇街办");
            adapter.activity.mTabLayout.getTabAt(4).setText("村社区");
            adapter.activity.mTabLayout.getTabAt(5).setText("网格");
            adapter.activity.mTabLayout.getTabAt(6).setText("楼院");
            adapter.activity.mTabLayout.getTabAt(1).setText(dataBean.getClimename());
            adapter.activity.mTabLayout.getTabAt(2).select();
        }else if(dataBean.getClimecode().length()==6){
            adapter.activity.SELTownsCode = null;
            adapter.activity.SELStreetCode = null;
            adapter.activity.SELWgCode = null;
            adapter.activity.SELLouyuanCode = null;
            adapter.activity.SELDistrictCode = dataBean.getClimecode();

            // For example, with a 4-character city chosen, tapping a 6-character district sets
            // SELIntentCode to that code. Length 6 passes the check ResidenceClickListener applies
            // outside province 14, while tabs 3 to 6 return to their placeholder labels.
            adapter.activity.SELIntentCode = dataBean.getClimecode();
            adapter.activity.initDistrict(adapter.activity.SELDistrictCode);
            adapter.activity.mTabLayout.getTabAt(3).setText("乡镇街办");
            adapter.activity.mTabLayout.getTabAt(4).setText("村社区");
            adapter.activity.mTabLayout.getTabAt(5).setText("网格");
            adapter.activity.mTabLayout.getTabAt(6).setText("楼院");
            adapter.activity.mTabLayout.getTabAt(2).setText(dataBean.getClimename());
            // Selecting the next tab triggers its onTabSelected case, which checks the levels
            // above and reloads the same children.
            adapter.activity.mTabLayout.getTabAt(3).select();
        }else if(dataBean.getClimecode().length()==9){
            adapter.activity.SELStreetCode = null;
            adapter.activity.SELWgCode = null;
            adapter.activity.SELLouyuanCode = null;
            adapter.activity.SELTownsCode = dataBean.getClimecode();

            adapter.activity.SELIntentCode = dataBean.getClimecode();
            adapter.activity.initDistrict(adapter.activity.SELTownsCode);
            adapter.activity.mTabLayout.getTabAt(4).setText("村社区");
            adapter.activity.mTabLayout.getTabAt(5).setText("网格");
            adapter.activity.mTabLayout.getTabAt(6).setText("楼院");
            adapter.activity.mTabLayout.getTabAt(3).setText(dataBean.getClimename());
            adapter.activity.mTabLayout.getTabAt(4).select();
        }else if(dataBean.getClimecode().length()==12){
            adapter.activity.SELStreetCode = dataBean.getClimecode();
            adapter.activity.SELWgCode = null;
            adapter.activity.SELLouyuanCode = null;

            adapter.activity.SELIntentCode = dataBean.getClimecode();
            adapter.activity.initDistrict(adapter.activity.SELStreetCode);
            adapter.activity.mTabLayout.getTabAt(5).setText("网格");
            adapter.activity.mTabLayout.getTabAt(6).setText("楼院");
            adapter.activity.mTabLayout.getTabAt(4).setText(dataBean.getClimename());
            adapter.activity.mTabLayout.getTabAt(5).select();
        }else if(dataBean.getClimecode().length()==15){
            adapter.activity.SELWgCode = dataBean.getClimecode();
            adapter.activity.SELLouyuanCode = null;

            adapter.activity.SELIntentCode = dataBean.getClimecode();
            adapter.activity.initDistrict(adapter.activity.SELWgCode);
            adapter.activity.mTabLayout.getTabAt(6).setText("楼院");
            adapter.activity.mTabLayout.getTabAt(5).setText(dataBean.getClimename());
            adapter.activity.mTabLayout.getTabAt(6).select();
        }else if(dataBean.getClimecode().length()==19){
            // A building code ends the chain: no reload and no tab change. Only the code, its id
            // in SELIntentID and the last tab's label are stored.
            adapter.activity.SELLouyuanCode = dataBean.getClimecode();

            adapter.activity.SELIntentCode = dataBean.getClimecode();
            adapter.activity.SELIntentID = dataBean.getClimeid();
            adapter.activity.mTabLayout.getTabAt(6).setText(dataBean.getClimename());
        }
    }


    @Override
    public void onClick(View v) {
        try{
            // The join point records this listener as both this and target, and the clicked view
            // as the argument.
            final JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            AspectListener aspectListener  = AspectListener.aspectOf();
            // Slot order must match the casts in ItemClickClosure.run: listener, view, join point.
            Object[] state = new Object[3];
            state[0] = this;
            state[1] = v;
            state[2] = joinPoint;
            AroundClosure linkClosure = new ItemClickClosure(state);
            aspectListener.onClickListener(linkClosure.linkClosureAndJoinPoint(0x11010));
        }catch(Throwable throwable){
            // Any Throwable from the handler chain, checked or not, leaves onClick unwrapped.
            throw rethrow(throwable);
        }
    }

    // 不受检地重新抛出异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Java infers T as RuntimeException at the call site, so a checked Throwable passes
        // without a throws clause; the declared return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
