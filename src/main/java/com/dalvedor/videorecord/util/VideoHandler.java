/*
 * mergeImage draws the given view, scaled to the video's frame size, into a PNG in the cache. It
 * then runs an ffmpeg overlay of that PNG at the video's top-left corner and writes a new MP4 into
 * the edit folder. The ffmpeg run is asynchronous: RxFFmpegInvoke reports the end, an error or a
 * cancel to the OnHandleVideoListener given to the constructor. getMoveTempPath and moveFile let a
 * caller keep the source video in the cache while it is handled.
 */
package com.dalvedor.videorecord.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

/**
 * Burns a drawn layer (text and stickers) into a video: the layer is drawn to a picture of the
 * video's size and laid over every frame with ffmpeg.
 */
public class VideoHandler {
    private final Context context;
    private final OnHandleVideoListener listener;

    public VideoHandler(Context context, OnHandleVideoListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Where the source video is kept while it is being handled.
     */
    public String getMoveTempPath() {
        // Returns the same fixed path on every call, so only one video can be kept there at a
        // time.
        return new File(context.getCacheDir(), "video_handle_temp.mp4").getAbsolutePath();
    }

    public static boolean moveFile(String from, String to) {
        File target = new File(to);
        // The existing target is deleted first because File.renameTo does not overwrite on every
        // platform. The result reflects only the rename.
        target.delete();
        return new File(from).renameTo(target);
    }

    /**
     * Runs in the background; the listener gets the new video's path, or the error.
     */
    public void mergeImage(FragmentManager fragmentManager, String videoPath, View layer, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Maps the view's size onto the requested one: a 1080x608 layer drawn into 1920x1080 is
        // multiplied by about 1.78 on each axis, so stickers land where they were placed.
        canvas.scale(width / (float) layer.getWidth(), height / (float) layer.getHeight());
        layer.draw(canvas);
        File picture = new File(context.getCacheDir(), "video_handle_layer.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            // Recycled even when writing fails. The PNG on disk, not the bitmap, is what ffmpeg
            // reads.
            bitmap.recycle();
        }
        // The millisecond time in the name keeps each output file distinct.
        final String outputPath = FileUtil.getLocalVideoEditPath(context, "edit", System.currentTimeMillis() + ".mp4");
        String[] command = {"ffmpeg", "-y", "-i", videoPath, "-i", picture.getAbsolutePath(),
                "-filter_complex", "[0:v][1:v]overlay=0:0", "-c:a", "copy", outputPath};
        RxFFmpegInvoke.getInstance().runCommandRxJava(command).subscribe(new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                // The count passed here is always 1.
                listener.videoComposed(outputPath, 1);
            }

            @Override
            public void onProgress(int progress, long progressTime) {
            }

            @Override
            public void onCancel() {
                listener.onError("cancelled");
            }

            @Override
            public void onError(String message) {
                listener.onError(message);
            }
        });
    }

    public interface OnHandleVideoListener {
        void videoComposed(String path, int count);

        void onError(String msg);
    }
}
