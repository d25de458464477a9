/*
 * Loads an image from a URL into an ImageView with Glide. The helpers differ only in the
 * RequestOptions they apply: a placeholder and error image, a circle crop, or a fixed target size.
 * When the URL is null or empty, the helpers that take a default image load that resource id
 * instead, so the view still shows something.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.myapplication.util;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtil {
    private final static String TAG = "GlideUtil";

    public static void loadImage(String url, ImageView img) {
        // Loading with the application context ties the request to the app's lifetime rather than
        // to the activity that holds the view.
        Glide.with(img.getContext().getApplicationContext())
                .load(url)
                .into(img);
    }

    public static void loadImage(String url, ImageView img, int defaultImg) {
        RequestOptions options = new RequestOptions();
        // The same drawable serves as placeholder while loading and as the error image on failure.
        options.placeholder(defaultImg);
        options.error(defaultImg);
        Glide.with(img.getContext().getApplicationContext())
                .load(TextUtils.isEmpty(url) ? defaultImg : url)
                .apply(options)
                .into(img);
    }

    public static void loadImageCircleTransform(String url, ImageView img, int defaultImg) {
        RequestOptions options = new RequestOptions();
        options.placeholder(defaultImg);
        options.error(defaultImg);
        // circleCrop makes Glide crop the loaded image into a circle.
        options.circleCrop();
        Glide.with(img.getContext().getApplicationContext())
                .load(TextUtils.isEmpty(url) ? defaultImg : url)
                .apply(options)
                .into(img);
    }

    public static void loadImageCircleTransform(String url, ImageView img, int defaultImg, int width, int height) {
        RequestOptions options = new RequestOptions();
        options.placeholder(defaultImg);
        options.error(defaultImg);
        options.circleCrop();
        // The image is loaded at exactly width by height pixels instead of at the view's measured
        // size.
        options.override(width, height);
        Glide.with(img.getContext().getApplicationContext())
                .load(TextUtils.isEmpty(url) ? defaultImg : url)
                .apply(options)
                .into(img);
    }

    /**
     * Without placeholder or error options, defaultImg appears only when url is empty, not while loading or on error.
     */
    public static void loadImageOverride(String url, ImageView img, int defaultImg, int width, int height) {
        Glide.with(img.getContext().getApplicationContext())
                .load(TextUtils.isEmpty(url) ? defaultImg : url)
                .apply(new RequestOptions().override(width, height))
                .into(img);
    }

}
