/*
 * Decodes local image files on a pool of three threads, scaled down by sampleSize, and posts each
 * bitmap to the listener on the main thread. Each call decodes the file twice: first for its size
 * only, then at the chosen sample size. The same instance is returned for any context.
 */
package com.dalvedor.soft.android.Utility.ImageLoad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 本地图片加载：在后台线程按目标尺寸缩小解码本地文件，再在主线程把位图交给回调。
 */
public class LocalImageLoader {

    public interface OnImageLoadListener {
        void onImageLoaded(ImageView imageView, Bitmap bitmap);
    }

    private static LocalImageLoader instance;

    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized LocalImageLoader getInstance(Context context) {
        if (instance == null) instance = new LocalImageLoader();
        return instance;
    }

    /**
     * The listener is not called when the file cannot be decoded.
     */
    public void loadImage(ImageView imageView, String path, int reqWidth, int reqHeight, OnImageLoadListener listener) {
        executor.execute(() -> {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // A file that cannot be read leaves outWidth and outHeight at -1, so the loop in
            // sampleSize does not run and 1 is used.
            options.inSampleSize = sampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap != null) {
                mainHandler.post(() -> listener.onImageLoaded(imageView, bitmap));
            }
        });
    }

    // The largest power of two that keeps both sides at least as large as requested.
    private static int sampleSize(int width, int height, int reqWidth, int reqHeight) {
        int sampleSize = 1;
        if (reqWidth <= 0 || reqHeight <= 0) return sampleSize;
        // Example: 4000x3000 for a request of 1000x700 tries 2 (2000x1500), then 4 (1000x750),
        // stops at 8 (500x375) and returns 4.
        while (width / (sampleSize * 2) >= reqWidth && height / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        return sampleSize;
    }
}
