/*
 * Handles the inbox's "写邮件" toolbar tap by passing it through AspectListener's onClickListener
 * advice before the compose screen opens. onClick packs itself, the view and a join point into a
 * WriteEmailClickClosure. The join point is built from a static part that the class initializer
 * prepares once. When the closure runs, onClickAroundBody starts AddEmailActivity with an empty id
 * and finishes the inbox.
 */
package com.zalvavan.zongzhi.ZZModule.EmailModule.ui;

import android.content.Intent;
import android.view.View;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class WriteEmailClickListener implements View.OnClickListener{

    final ShouJianXiangActivity activity;
    WriteEmailClickListener(final ShouJianXiangActivity activity) {
        this.activity = activity;
    }

    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("ShouJianXiangActivity.java", WriteEmailClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.ZZModule.EmailModule.ui.ShouJianXiangActivity$1", "android.view.View", "v", "", "void"), 90);
    }
    /**
     * 点击事件切片：交给 AspectListener 处理后再执行 onClickAroundBody
     */
    @Override
    public void onClick(View v) {
        try {
            AspectListener.aspectOf().onClickListener(new WriteEmailClickClosure(new Object[]{this, v, Factory.makeJP(onClickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any Throwable from the advice, checked ones included, is rethrown unchanged, because
            // rethrow casts it to an unchecked type parameter.
            throw rethrow(thrown);
        }

    }

    static final void onClickAroundBody(WriteEmailClickListener listener, View view, JoinPoint joinPoint){
        Intent intent = new Intent(listener.activity, AddEmailActivity.class);
        intent.putExtra("id", "");
        listener.activity.startActivity(intent);
        // Calling finish removes the inbox from the back stack, so leaving the compose screen does
        // not return to it.
        listener.activity.finish();
    }

    // 不经包装地重新抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
