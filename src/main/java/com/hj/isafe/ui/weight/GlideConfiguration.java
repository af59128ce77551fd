/*
 * Configures Glide's app-wide caches: a 20 MB in-memory LRU cache and a 100 MB disk cache in the
 * app's internal cache folder. Manifest module parsing is turned off.
 */
package com.hj.isafe.ui.weight;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class GlideConfiguration extends AppGlideModule {
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        //内存缓存：20MB
        int cacheSize = 20971520;
        // 20971520 is 20 × 1024 × 1024 bytes; likewise, 104857600 below is 100 × 1024 × 1024.
        builder.setMemoryCache(new LruResourceCache(cacheSize));

        //磁盘缓存：100MB
        int DiskCacheSize = 104857600;
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, DiskCacheSize));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
