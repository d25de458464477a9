package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment;

import android.os.Bundle;
import android.view.View;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.packageModule.ui.activity.ImagePagerActivity;

import java.util.ArrayList;
import java.util.Collections;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// Opens the record's images; the click is routed through the click aspect.
class ImageClickListener implements android.view.View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;

    final ArrayList<String> images;

    final ListShequFragment fragment;

    /** Set once this row's list has been reversed; a rebind makes a new listener and list. */
    boolean reversed;

    static {
        initJoinPoints();
    }

    ImageClickListener(ListShequFragment listShequFragment, ArrayList<String> imageList) {
        this.fragment = listShequFragment;
        this.images = imageList;
    }

    @Override
    public void onClick(View v) {
        try {
            // Runs onClick through AspectListener's around advice. The actual body is
            // onClick_aroundBody0, reached through ImageClickClosure, and any throwable is
            // rethrown as it is.
            AspectListener.aspectOf().onClickListener(new ImageClickClosure(new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Does nothing when the list is empty. Otherwise the list is reversed once while reversed is
     * false, then ImagePagerActivity opens at index 0. Example: [a, b, c] becomes [c, b, a] and
     * opens on c. A second click before a rebind keeps that order.
     */
    static final void onClick_aroundBody0(ImageClickListener imageClickListener, View v, JoinPoint joinPoint) {
        if (imageClickListener.images.size() != 0) {
            if (!imageClickListener.reversed) {
                Collections.reverse(imageClickListener.images);
            }
            imageClickListener.reversed = true;
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("image_urls", imageClickListener.images);
            bundle.putInt("image_index", 0);
            bundle.putString("tag", "shangbao");

            imageClickListener.fragment.startActivity(ImagePagerActivity.class, bundle);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ListShequFragment.java", ImageClickListener.class);
        // Describes onClick(View) as a void method-execution join point. It is built once here and
        // passed to Factory.makeJP on every click.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment.ListShequFragment$1$1$1", "android.view.View", "v", "", "void"), 160);
    }
}
