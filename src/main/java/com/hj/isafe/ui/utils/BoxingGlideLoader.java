/*
 * Loads local image files for the Boxing picker through Glide. displayThumbnail shows a
 * center-cropped thumbnail at the requested size, with a placeholder while it loads. displayRaw
 * loads a bitmap, resized only when a size is given, and reports success or failure to the
 * picker's callback. Both methods turn the absolute path into a file URI before loading.
 */
package com.hj.isafe.ui.utils;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bilibili.boxing.loader.IBoxingCallback;
import com.bilibili.boxing.loader.IBoxingMediaLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.hj.isafe.R;
import com.hj.isafe.ui.weight.GlideApp;

/**
 * Glide实现多图选择需要的图片库实现的类
 */
public class BoxingGlideLoader implements IBoxingMediaLoader {
    @Override
    public void displayThumbnail(@NonNull ImageView img, @NonNull String absPath, int width, int height) {
        String uri = "file://" + absPath;
        try {
            GlideApp.with(img.getContext())
                    .load(uri)
                    .placeholder(R.mipmap.user_icon)
                    .centerCrop()//居中剪裁
                    .override(width, height)
                    .into(img);
        } catch (IllegalArgumentException e) {
        }
    }

    @Override
    public void displayRaw(@NonNull ImageView img, @NonNull String absPath, int width, int height, IBoxingCallback callback) {
        String uri = "file://" + absPath;
        RequestBuilder<Bitmap> builder;
        // The size is applied only when both sides are positive; a zero or negative width or
        // height loads the bitmap without an override.
        if (width > 0 && height > 0) {
            RequestOptions options = new RequestOptions().override(width, height);
            builder = Glide.with(img.getContext())
                    .asBitmap()
                    .apply(options)
                    .load(uri);
        } else {
            builder = Glide.with(img.getContext())
                    .asBitmap()
                    .load(uri);
        }
        builder.listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Bitmap> target, boolean b) {
                // Returning true marks the failure as handled by the callback, so Glide does not
                // run its own failure handling on the target; with no callback, false lets Glide
                // proceed.
                if (callback != null) {
                    callback.onFail(e);
                    return true;
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                // With a callback, the bitmap is set here and true stops Glide from also setting
                // it on the target; otherwise into(img) displays it.
                if (bitmap != null && callback != null) {
                    img.setImageBitmap(bitmap);
                    callback.onSuccess();
                    return true;
                }
                return false;
            }
        }).into(img);
    }
}
