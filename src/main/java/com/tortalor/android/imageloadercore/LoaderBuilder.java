/*
 * Fluent contract for one image request. A load call picks the source, option calls return the
 * builder for chaining, and a terminal call runs the request: into an ImageView, into a listener,
 * or save, which returns the Drawable directly and declares ExecutionException and
 * InterruptedException.
 */
package com.tortalor.android.imageloadercore;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.tortalor.android.imageloadercore.type.DiskCacheType;
import com.tortalor.android.imageloadercore.type.ImageType;

import java.io.File;
import java.util.concurrent.ExecutionException;

/**
 * One image request: a source, options, then a target. T is what into(ImageView) returns.
 */
public interface LoaderBuilder<T> {

    /**
     * Callback for into(OnLoadListener). success carries the loaded drawable; failed carries
     * nothing.
     */
    interface OnLoadListener {
        void success(Drawable drawable);

        void failed();
    }

    /**
     * These methods return the raw LoaderBuilder type, so a chain loses T before into(ImageView)
     * is reached.
     */
    LoaderBuilder load(Uri object);

    LoaderBuilder load(File object);

    LoaderBuilder load(String object);

    LoaderBuilder load(Bitmap object);

    LoaderBuilder load(Drawable object);

    LoaderBuilder load(int object);

    LoaderBuilder convert(ImageType type);

    LoaderBuilder preload();

    LoaderBuilder preload(int width, int height);

    LoaderBuilder placeholder(Drawable drawable);

    LoaderBuilder placeholder(int resourceId);

    LoaderBuilder error(Drawable drawable);

    LoaderBuilder error(int resourceId);

    LoaderBuilder memoryCache(boolean flag);

    LoaderBuilder diskCacheStrategy(DiskCacheType type);

    LoaderBuilder resize(int size);

    LoaderBuilder resize(int width, int height);

    LoaderBuilder circle();

    LoaderBuilder roundCorners(int radius);

    LoaderBuilder clear(View view);

    Drawable save() throws ExecutionException, InterruptedException;

    T into(ImageView view);

    void into(OnLoadListener loadListener);
}
