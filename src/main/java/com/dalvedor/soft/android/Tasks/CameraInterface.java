/*
 * Keeps one shared Camera for the app. doOpenCamera must run first, because the preview and
 * picture calls return early while camera is null. doStopCamera releases the camera and sets it
 * back to null. doTakePicture saves the JPEG to the cache directory, stores its path and then
 * notifies the saved callback; getImagePath reads that path.
 */
package com.dalvedor.soft.android.Tasks;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.dalvedor.soft.android.Application.AppLike;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 相机（Camera1）：打开、预览、拍照并把照片存入缓存目录
 */
public class CameraInterface {

    public interface CamOpenOverCallback {
        void cameraHasOpened();
    }

    public interface IImageSavedCallBack {
        void imageSaved();
    }

    private static CameraInterface instance;
    private Camera camera;
    private IImageSavedCallBack savedCallBack;
    private String imagePath;

    public static synchronized CameraInterface getInstance() {
        if (instance == null) instance = new CameraInterface();
        return instance;
    }

    public void doOpenCamera(CamOpenOverCallback callback) {
        // Camera.open() with no argument opens the first back-facing camera; the callback runs
        // right after, on the same thread.
        camera = Camera.open();
        callback.cameraHasOpened();
    }

    public void doStartPreview(SurfaceHolder holder, float previewRate) {
        if (camera == null) return;
        try {
            camera.setPreviewDisplay(holder);
            camera.setDisplayOrientation(90);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void doStopCamera() {
        if (camera == null) return;
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    public void setSavedCallBack(IImageSavedCallBack callBack) {
        savedCallBack = callBack;
    }

    public void doTakePicture() {
        if (camera == null) return;
        // Only the JPEG callback is given. The path is set before the callback runs and is null on
        // failure, so the callback can read getImagePath to tell the two cases apart.
        camera.takePicture(null, null, (data, cam) -> {
            Context context = AppLike.app;
            File file = new File(context.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
                imagePath = file.getAbsolutePath();
                if (savedCallBack != null) savedCallBack.imageSaved();
            } catch (Exception e) {
                e.printStackTrace();
                imagePath = null;
                if (savedCallBack != null) savedCallBack.imageSaved();
            }
        });
    }

    public String getImagePath() {
        return imagePath;
    }
}
