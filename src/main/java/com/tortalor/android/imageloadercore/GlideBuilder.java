/*
 * Builds and runs one image request on top of a Glide RequestManager. The load overloads store the
 * source, and the option methods either write into one shared RequestOptions or set the decode
 * type and preload size. The terminal calls into(ImageView), into(OnLoadListener) and save() each
 * apply those options. A builder is meant for one chain, since options pile up across calls and
 * are never reset.
 */
package com.tortalor.android.imageloadercore;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.tortalor.android.imageloadercore.type.DiskCacheType;
import com.tortalor.android.imageloadercore.type.ImageType;

import java.io.File;
import java.util.concurrent.ExecutionException;

public class GlideBuilder implements LoaderBuilder<Target> {

    /**
     * Package-private, so callers get instances from GlideLoader.with, each with its own fresh
     * RequestOptions.
     */
    GlideBuilder(RequestManager requestManager) {
        this.requestManager = requestManager;
        requestOptions = new RequestOptions();
    }

    private RequestManager requestManager;
    /**
     * Every option setter mutates this one instance; later calls to the same setter overwrite
     * earlier ones.
     */
    private RequestOptions requestOptions;

    private ImageType imageType = ImageType.DEFAULT;
    /**
     * Holds only the last load() argument and stays null if none was called; an int is boxed, so
     * Glide treats it as a resource id.
     */
    private Object object;
    /**
     * Stays null unless preload() was called; otherwise it holds width at index 0 and height at
     * index 1.
     */
    private int[] preloadSize = null;

    @Override
    public LoaderBuilder load(Uri object) {
        this.object = object;
        return this;
    }

    @Override
    public LoaderBuilder load(File object) {
        this.object = object;
        return this;
    }

    @Override
    public LoaderBuilder load(String object) {
        this.object = object;
        return this;
    }

    @Override
    public LoaderBuilder load(Bitmap object) {
        this.object = object;
        return this;
    }

    @Override
    public LoaderBuilder load(Drawable object) {
        this.object = object;
        return this;
    }

    @Override
    public LoaderBuilder load(int object) {
        this.object = object;
        return this;
    }

    @Override
    public LoaderBuilder convert(ImageType type) {
        imageType = type;
        return this;
    }

    @Override
    public LoaderBuilder preload() {
        // Target.SIZE_ORIGINAL asks Glide for the source's own dimensions instead of a fixed size.
        preloadSize = new int[]{Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL};
        return this;
    }

    @Override
    public LoaderBuilder preload(int width, int height) {
        preloadSize = new int[]{width, height};
        return this;
    }

    @Override
    public LoaderBuilder placeholder(Drawable drawable) {
        requestOptions.placeholder(drawable);
        return this;
    }

    @Override
    public LoaderBuilder placeholder(int resourceId) {
        requestOptions.placeholder(resourceId);
        return this;
    }

    @Override
    public LoaderBuilder error(Drawable drawable) {
        requestOptions.error(drawable);
        return this;
    }

    @Override
    public LoaderBuilder error(int resourceId) {
        requestOptions.error(resourceId);
        return this;
    }

    @Override
    public LoaderBuilder memoryCache(boolean flag) {
        // Inverted because Glide's option means skip: memoryCache(true) sets
        // skipMemoryCache(false).
        requestOptions.skipMemoryCache(!flag);
        return this;
    }

    @Override
    public LoaderBuilder diskCacheStrategy(DiskCacheType type) {
        // There is no default branch, so a constant not listed keeps the earlier strategy; a null
        // type throws NullPointerException from the switch.
        switch (type) {
            case DEFAULT_DISK_CACHE:
                requestOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                break;
            case NONE_DISK_CACHE:
                requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
                break;
            case META_DATE_DISK_CACHE:
                requestOptions.diskCacheStrategy(DiskCacheStrategy.DATA);
                break;
            case RESOURCE_DISK_CACHE:
                requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                break;
            case ALL_DISK_CACHE:
                requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
                break;
        }
        return this;
    }

    @Override
    public LoaderBuilder resize(int size) {
        // A single size overrides both dimensions, so resize(200) asks for 200 by 200.
        requestOptions.override(size);
        return this;
    }

    @Override
    public LoaderBuilder resize(int width, int height) {
        requestOptions.override(width, height);
        return this;
    }

    @Override
    public LoaderBuilder circle() {
        // The optional variant skips the crop for resource classes Glide has no transformation
        // for, instead of failing the load.
        requestOptions.optionalCircleCrop();
        return this;
    }

    @Override
    public LoaderBuilder roundCorners(int radius) {
        requestOptions.transform(new RoundedCorners(radius));
        return this;
    }

    @Override
    public LoaderBuilder clear(View view) {
        // Cancels whatever Glide has running for that view; it uses none of this builder's stored
        // source or options.
        requestManager.clear(view);
        return this;
    }

    @Override
    public Drawable save() throws ExecutionException, InterruptedException {
        // Goes straight to requestManager.load, not build(), so imageType and preloadSize are
        // ignored and the result is a Drawable. get() blocks the calling thread until the load
        // ends.
        return requestManager.load(object)
                .apply(requestOptions).submit().get();
    }

    @Override
    public Target into(ImageView view) {
        return build().apply(requestOptions).into(view);
    }

    @Override
    public void into(final OnLoadListener loadListener) {
        // SimpleTarget's no-argument constructor requests the original size, so resize() is what
        // limits the decoded size here.
        build().apply(requestOptions).into(new SimpleTarget<Object>() {
            @Override
            public void onResourceReady(Object resource, Transition<? super Object> transition) {
                // A STATIC request decodes to a Bitmap. It is wrapped with the display's density, so
                // its intrinsic size is the one that the Drawable of the other types has.
                if (resource instanceof Bitmap) {
                    loadListener.success(new BitmapDrawable(Resources.getSystem(), (Bitmap) resource));
                } else {
                    // GIF requests deliver a GifDrawable and DEFAULT requests a Drawable, so the
                    // cast holds for both.
                    loadListener.success((Drawable) resource);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // The error Drawable Glide passes in is dropped; the listener only learns that the
                // load failed.
                loadListener.failed();
            }
        });
    }

    /**
     * Picks the decode type from imageType, with STATIC giving Bitmap, GIF giving GifDrawable and
     * anything else Drawable, then attaches the source. Callers apply requestOptions afterwards.
     */
    private RequestBuilder build() {
        RequestBuilder requestBuilder;
        switch (imageType) {
            case STATIC:
                requestBuilder = requestManager.asBitmap();
                break;
            case GIF:
                requestBuilder = requestManager.asGif();
                break;
            default:
                requestBuilder = requestManager.asDrawable();
                break;
        }
        requestBuilder = requestBuilder.load(object);
        if (preloadSize != null) {
            // preload starts a load of its own at the stored size; its Target is discarded and the
            // same builder is returned to the caller.
            requestBuilder.preload(preloadSize[0], preloadSize[1]);
        }
        return requestBuilder;
    }
}
