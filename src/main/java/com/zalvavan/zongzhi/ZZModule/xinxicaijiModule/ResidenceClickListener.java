/*
 * Handles the confirm button of the address screen. onClick wraps the listener, the view and a
 * join point in a ResidenceClickClosure for AspectListener.onClickListener, and the check itself
 * lives in _ajc_pre0. It reads the activity's selection: province code 14 requires a 19-character
 * building code, and any other province a code of at least 6 characters. When the selection is
 * deep enough, it appends the chosen tab names to the activity's stringBuffer, starts
 * ChooseLouyuanActivity with SELIntentID and SELIntentCode, and finishes the address screen.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule;

import android.content.Intent;
import android.view.View;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.common.util.ToastUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

 class ResidenceClickListener  implements View.OnClickListener {
    final AddressChoose2Activity activity;


    ResidenceClickListener(AddressChoose2Activity activity) {
        this.activity = activity;
    }

    /**
     * Created once at class load and reused for every confirm tap.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    static {
        preClinit();
    }
    private static void preClinit(){
        Factory factory = new Factory("AddressChoose2Activity.java", ResidenceClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.AddressChoose2Activity$1", "android.view.View", "v", "", "void"), 79);
    }
    //具体要使用切片的方法
    static final void _ajc_pre0(final ResidenceClickListener _this, View v, JoinPoint joinPoint){
       AddressChoose2Activity activity = _this.activity;
       // With no province chosen, a toast is shown; a province with no deeper pick leaves
       // SELIntentCode null, and then the tap does nothing.
       if(activity.SELProvinceCode!=null){
           // Province 14 needs the full chain down to a building; for example, a 15-character grid
           // code is rejected with a toast and a 19-character building code is accepted.
           if(activity.SELProvinceCode.equals("14")){
               if(activity.SELIntentCode!=null){
                   if(activity.SELIntentCode.length()<19){
                       ToastUtils.showShortToast("请选择至楼院");
                   }else {
                       // Only a tab whose label differs from its placeholder holds a chosen name,
                       // so these checks append just the picked levels, from top to bottom.
                       if (!activity.mTabLayout.getTabAt(0).getText().equals("省份"))
                           activity.stringBuffer.append(activity.mTabLayout.getTabAt(0).getText().toString());
                       if (!activity.mTabLayout.getTabAt(1).getText().equals("城市"))
                           activity.stringBuffer.append(activity.mTabLayout.getTabAt(1).getText().toString());
                       if (!activity.mTabLayout.getTabAt(2).getText().equals("县区"))
                           activity.stringBuffer.append(activity.mTabLayout.getTabAt(2).getText().toString());
                       if (!activity.mTabLayout.getTabAt(3).getText().equals("乡镇街办"))
                           activity.stringBuffer.append(activity.mTabLayout.getTabAt(3).getText().toString());
                       if (!activity.mTabLayout.getTabAt(4).getText().equals("村社区"))
                           activity.stringBuffer.append(activity.mTabLayout.getTabAt(4).getText().toString());
                       if (!activity.mTabLayout.getTabAt(5).getText().equals("网格"))
                           activity.stringBuffer.append(activity.mTabLayout.getTabAt(5).getText().toString());
                       if (!activity.mTabLayout.getTabAt(6).getText().equals("楼院"))
                           activity.stringBuffer.append(activity.mTabLayout.getTabAt(6).getText().toString());
                       // SELIntentID holds the id stored with the building pick that produced the
                       // 19-character code.
                       Intent intent = new Intent(activity, ChooseLouyuanActivity.class);
                       intent.putExtra("SELIntentID",activity.SELIntentID);
                       intent.putExtra("SELIntentCode",activity.SELIntentCode);
                       activity.startActivity(intent);
                       // Finishing removes the address screen from the back stack, so returning
                       // from ChooseLouyuanActivity skips it.
                       activity.finish();

                   }
               }
           }else {

               if(activity.SELIntentCode!=null){
                   // Outside province 14 a district is enough; for example, a 4-character city
                   // code is rejected and any code of 6 characters or more is accepted.
                   if(activity.SELIntentCode.length()<6){
                       ToastUtils.showShortToast("请选择至县区");
                   }else {
                       // Only tabs 0 to 4 are read here, so grid and building names are not
                       // appended; for example, a district pick appends the province, city and
                       // district names.
                       if (!activity.mTabLayout.getTabAt(0).getText().equals("省份"))
                           activity.stringBuffer.append(activity.mTabLayout.getTabAt(0).getText().toString());
                       if (!activity.mTabLayout.getTabAt(1).getText().equals("城市"))
                           activity.stringBuffer.append(activity.mTabLayout.getTabAt(1).getText().toString());
                       if (!activity.mTabLayout.getTabAt(2).getText().equals("县区"))
                           activity.stringBuffer.append(activity.mTabLayout.getTabAt(2).getText().toString());
                       if (!activity.mTabLayout.getTabAt(3).getText().equals("乡镇街办"))
                           activity.stringBuffer.append(activity.mTabLayout.getTabAt(3).getText().toString());
                       if (!activity.mTabLayout.getTabAt(4).getText().equals("村社区"))
                           activity.stringBuffer.append(activity.mTabLayout.getTabAt(4).getText().toString());
                       Intent intent = new Intent(activity, ChooseLouyuanActivity.class);
                       // SELIntentID is empty here unless a 19-character building code was picked
                       // after the last province pick.
                       intent.putExtra("SELIntentID",activity.SELIntentID);
                       intent.putExtra("SELIntentCode",activity.SELIntentCode);
                       activity.startActivity(intent);
                       activity.finish();

                   }
           }
           }
       }else {
           ToastUtils.showShortToast("请选择居住地址");
       }
    }

    @Override
    public void onClick(View v) {
        try{
            final JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            AspectListener aspectListener  = AspectListener.aspectOf();
            Object[] state = new Object[3];
            state[0] = this;
            state[1] = v;
            state[2] = joinPoint;
            // Same packaging as ItemClickListener.onClick; slot order must match the casts in
            // ResidenceClickClosure.run.
            AroundClosure linkClosure = new ResidenceClickClosure(state);
            aspectListener.onClickListener(linkClosure.linkClosureAndJoinPoint(0x11010));
        }catch(Throwable throwable){
            throw rethrow(throwable);
        }
    }

    // 不受检地重新抛出异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Java infers T as RuntimeException at the call site, so checked throwables from the
        // closure chain reach the caller unwrapped.
        throw (T) thrown;
    }
}
