/*
 * Shrinks an image file by a power-of-two sample size and writes it as a JPEG at quality 90 beside
 * the source. Settings are collected on one instance through the setters. launch runs compress on
 * a new thread and reports on the main thread through OnCompressListener. launchToObservable
 * leaves the threading to the subscriber. The source file is not changed.
 */
package com.dalvedor.soft.android.Utility.imagecompress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;

import io.reactivex.Observable;

/**
 * 图片压缩：按目标尺寸缩小后存为同目录下的 jpg，在子线程进行，结果回到主线程
 */
public class ImageCompress {

    private static final int DEFAULT_SIZE = 1280;

    private String path;
    private int width;
    private int height;
    private OnCompressListener listener;

    public static ImageCompress with() {
        return new ImageCompress();
    }

    /**
     * 按默认的 1280x1280 目标尺寸压缩这张图片
     */
    public static ImageCompress fromPath(String path) {
        return with().setPath(path).setSize(DEFAULT_SIZE, DEFAULT_SIZE);
    }

    public ImageCompress setPath(String path) {
        this.path = path;
        return this;
    }

    public ImageCompress setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public ImageCompress setOnCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        Handler handler = new Handler(Looper.getMainLooper());
        // onStart runs on the calling thread before the work begins, and the listener must already
        // be set.
        listener.onStart();
        new Thread(() -> {
            String newPath = compress();
            handler.post(() -> {
                // On failure the listener gets the source path back, not an output path.
                if (newPath == null) listener.onError(path);
                else listener.onSuccess(newPath);
            });
        }).start();
    }

    /**
     * 在订阅所在的线程压缩，发出压缩后的路径；压缩失败时发出空字符串
     */
    public Observable<String> launchToObservable() {
        return Observable.fromCallable(() -> {
            String newPath = compress();
            return newPath == null ? "" : newPath;
        });
    }

    private String compress() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A width or height of 0 or -1 means the file could not be read as an image.
        if (options.outWidth <= 0 || options.outHeight <= 0) return null;
        int sampleSize = 1;
        // Example: 4032x3024 with a 1280x1280 target takes 2 (2016x1512) and stops before 4, since
        // 1008 is below 1280.
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) return null;
        // The name changes every millisecond, so repeated compressions of one file each leave a
        // new file.
        File out = new File(new File(path).getParent(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            return out.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // The bitmap is recycled after writing, whether or not the write succeeded.
            bitmap.recycle();
        }
    }
}
