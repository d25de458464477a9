/*
 * Unlike the class Glide's annotation processor writes, which passes registerComponents to the
 * app's AppGlideModule, this one only replaces the GlideUrl loader with one sending each URL
 * through ServerRewriteInterceptor.rewrite.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.lzy.okgo.interceptor.ServerRewriteInterceptor;

import java.io.InputStream;
import java.util.Collections;
import java.util.Set;

/**
 * Test-side Glide module (Glide looks this class up by name): points the app's image loads at the
 * base in the "zongzhi.server" setting, as the OkGo stand-in does for its requests.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    GeneratedAppGlideModuleImpl() {
    }

    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        registry.replace(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @NonNull
            @Override
            public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory factory) {
                return new RewritingLoader();
            }

            @Override
            public void teardown() {
            }
        });
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    private static final class RewritingLoader implements ModelLoader<GlideUrl, InputStream> {
        private final HttpGlideUrlLoader http = new HttpGlideUrlLoader();

        @Override
        public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height, @NonNull Options options) {
            return http.buildLoadData(new GlideUrl(ServerRewriteInterceptor.rewrite(model.toStringUrl())), width, height, options);
        }

        @Override
        public boolean handles(@NonNull GlideUrl model) {
            return true;
        }
    }
}
