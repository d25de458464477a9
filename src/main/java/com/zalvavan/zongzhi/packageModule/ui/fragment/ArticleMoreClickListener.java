/*
 * Handles a section's "more" link by opening XinWenActivity with the section's list position.
 * onClick does not act directly: it builds an AspectJ join point and hands a closure to
 * AspectListener's onClickListener. The activity starts only if that advice runs the closure,
 * whose run calls handleClick.
 */
package com.zalvavan.zongzhi.packageModule.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ArticleMoreClickListener implements View.OnClickListener {

    final ArticleAdapter articleAdapter;
    final BaseViewHolder baseViewHolder;

    ArticleMoreClickListener(ArticleAdapter articleAdapter, BaseViewHolder baseViewHolder) {
        this.articleAdapter = articleAdapter;
        this.baseViewHolder = baseViewHolder;
    }

    static final void handleClick(ArticleMoreClickListener o, View view, JoinPoint point) {
        Intent i = new Intent(o.articleAdapter.fragment.getActivity(), XinWenActivity.class);
        // Reads the holder's layout position at click time rather than at bind time, so later
        // moves in the list are reflected.
        i.putExtra("positionid", o.baseViewHolder.getLayoutPosition());
        o.articleAdapter.fragment.startActivity(i);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this,this,view);
            AspectListener.aspectOf().onClickListener(new ArticleMoreClickClosure(new Object[]{this,view,point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the advice, checked or unchecked, is rethrown unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is erased, so this throws exactly what it was given; the
        // return type only lets callers write throw.
        throw (T) thrown;
    }

    private static  JoinPoint.StaticPart joinPoint;

    static {
        // Runs at class load, so joinPoint is set before any onClick builds a join point from it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory point = new Factory("LdtHomeFragment.java", ArticleMoreClickListener.class);
        joinPoint = point.makeSJP("method-execution", point.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.packageModule.ui.fragment.LdtHomeFragment$2$1", "android.view.View", "v", "", "void"), 178);
    }
}
