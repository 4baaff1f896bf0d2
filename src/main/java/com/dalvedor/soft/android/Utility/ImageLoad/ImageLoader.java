/*
 * Wraps Glide behind a small builder. load builds a Glide request on AppLike.app, Request chains
 * size, crop and placeholder options onto it, and into starts the load. isInit only tells whether
 * getInstance has been called yet.
 */
package com.dalvedor.soft.android.Utility.ImageLoad;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dalvedor.soft.android.Application.AppLike;

import java.io.File;

/**
 * 图片加载（Glide）：load(...).resize(...).centerCrop().into(view)
 */
public class ImageLoader {

    private static ImageLoader instance;

    public static boolean isInit() {
        return instance != null;
    }

    public static synchronized ImageLoader getInstance() {
        if (instance == null) instance = new ImageLoader();
        return instance;
    }

    public Request load(File file) {
        // Using the application context ties the request to the app's lifetime rather than to a
        // screen's.
        return new Request(Glide.with(AppLike.app).load(file));
    }

    public Request load(String path) {
        return new Request(Glide.with(AppLike.app).load(path));
    }

    /**
     * 磁盘缓存须在子线程清除
     */
    public void clearDiskCache() {
        new Thread(() -> Glide.get(AppLike.app).clearDiskCache()).start();
    }

    public void clearMemoryCache() {
        // Glide requires clearMemory to run on the main thread, unlike the disk cache.
        Glide.get(AppLike.app).clearMemory();
    }

    public static class Request {
        private RequestBuilder<Drawable> builder;

        Request(RequestBuilder<Drawable> builder) {
            this.builder = builder;
        }

        public Request resize(int width, int height) {
            // Each option replaces builder with the one Glide returns, so later options and into
            // see every earlier one.
            builder = builder.override(width, height);
            return this;
        }

        public Request centerCrop() {
            builder = builder.centerCrop();
            return this;
        }

        public Request placeholder(int resId) {
            builder = builder.placeholder(resId);
            return this;
        }

        public Request error(int resId) {
            builder = builder.error(resId);
            return this;
        }

        public void into(ImageView view) {
            builder.into(view);
        }
    }
}
