/*
 * Configures the app-wide Glide instance, which the @GlideModule annotation lets Glide's
 * annotation processor discover. registerComponents routes GlideUrl network loads through an
 * OkHttp client with a 60-second read timeout and DomainSwitchFileInterceptor, then registers SVGA
 * support with a cache directory under the app cache dir; applyOptions sets the disk cache size
 * and the default decode format.
 */
package com.common.support.majlis.ui.utils.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.common.support.majlis.core.netservice.switchs.interceptor.DomainSwitchFileInterceptor;
import com.common.support.majlis.ui.utils.LogUtilKt;
import com.dallenix.glide.SVGAGlideEx;

import ijiami_majlis.s.s.s;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

@GlideModule
public class MyGlideAppModule extends AppGlideModule {

    private final String logTag = "";

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        LogUtilKt.logD(logTag, () -> s.d(new byte[]{}, ""));
        //拦截域名
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new DomainSwitchFileInterceptor())
                .build();
        // replace, not append, so the OkHttp loader takes the place of Glide's default URL fetcher
        // instead of sitting behind it.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
        // The SVGA cache path is the app's cache directory, a separator and a subdirectory name
        // returned by s.d.
        String cacheFileDir = context.getCacheDir().getAbsolutePath() + File.separatorChar + s.d(new byte[]{}, "");
        SVGAGlideEx.INSTANCE.register(glide, registry, cacheFileDir);
    }


    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        LogUtilKt.logD(logTag, () -> s.d(new byte[]{}, ""));
        // 300 * 1024 * 1024 = 314,572,800 bytes, a 300 MiB cap for the disk cache kept in internal
        // cache storage.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, 300 * 1024 * 1024));
        // RGB_565 stores 2 bytes per pixel against 4 for ARGB_8888, halving bitmap memory for
        // requests that do not override the format.
        builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_RGB_565));
    }

}
