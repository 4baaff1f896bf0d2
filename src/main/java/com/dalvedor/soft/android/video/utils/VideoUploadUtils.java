/*
 * Uploads a recorded video in two chained multipart requests, thumbnail first and then the video.
 * It reports the server paths and sizes of both, or an error code naming the stage that failed.
 * Results arrive on the main thread when isMain is true, otherwise on an io thread. It also
 * resolves stored file names to a local file or a server URL, and deletes local video files.
 */
package com.dalvedor.soft.android.video.utils;

import android.text.TextUtils;

import com.dalvedor.module.sdk.app.Constants;
import com.dalvedor.module.sdk.domain.model.FastDfsResponse;
import com.dalvedor.module.sdk.net.NetBean;
import com.dalvedor.module.sdk.net.retrofit.FileUploadApiManager;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.utils.FileUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class VideoUploadUtils {

    public static final String LOCAL_VIDEO_PATH = FileUtil.Companion.getLOCAL_VIDEO_PATH();
    /**
     * Passed to onError to tell which of the two uploads failed.
     */
    public static final int ERROR_THUMB = 1;
    public static final int ERROR_VIDEO = 2;

    public static void uploadVideo(String thumbPath, String videoPath, boolean isMain, OnVideoUploadFinishListener onVideoUploadFinishListener) {
        // Null paths return without any callback; past this point the listener is called directly
        // and must not be null.
        if (thumbPath == null || videoPath == null) {
            return;
        }
        File file = new File(thumbPath);
        if (!file.exists()) {
            onVideoUploadFinishListener.onError(ERROR_THUMB);
            return;
        }
        // The thumbnail is sent as form part thumb, with FileExt set to jpg.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("FileExt", "jpg")
                .addFormDataPart("thumb",
                        file.getName(),
                        RequestBody.create(MediaType.parse("image/*"), file));
        Observable<NetBean<FastDfsResponse>> observable = FileUploadApiManager.Companion.getInstance().getHouseFileUploadService()
                .uploadAccessoryFile(builder.build());

        // Network work runs on io; isMain only decides where onNext and onError run, and so where
        // the listener is called.
        observable.subscribeOn(Schedulers.io())
                .observeOn(isMain ? AndroidSchedulers.mainThread() : Schedulers.io())
                .subscribe(new Observer<NetBean<FastDfsResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NetBean<FastDfsResponse> netBean) {
                        if (netBean.isOk()) {
                            // The thumbnail's server path and size are carried into the video
                            // upload so the final callback can report both.
                            String thumb = netBean.getData().getPath();
                            String thumbPathSize = String.valueOf(netBean.getData().getSize());
                            upload(videoPath, thumb, thumbPathSize, isMain, onVideoUploadFinishListener);
                        } else {
                            onVideoUploadFinishListener.onError(ERROR_THUMB);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A transport failure on the thumbnail is reported the same way as a
                        // rejected response.
                        onVideoUploadFinishListener.onError(ERROR_THUMB);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Second stage, reached only after a successful thumbnail upload.
     */
    private static void upload(String videoPath, String thumbPath, String thumbPathSize, boolean isMain, OnVideoUploadFinishListener onVideoUploadFinishListener) {

        File file = new File(videoPath);
        if (!file.exists()) {
            onVideoUploadFinishListener.onError(ERROR_VIDEO);
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("FileExt", "mp4")
                .addFormDataPart("video",
                        file.getName(),
                        RequestBody.create(MediaType.parse("video/mp4"), file));
        Observable<NetBean<FastDfsResponse>> observable = FileUploadApiManager.Companion.getInstance().getHouseFileUploadService()
                .uploadAccessoryFile(builder.build());

        observable.subscribeOn(Schedulers.io())
                .observeOn(isMain ? AndroidSchedulers.mainThread() : Schedulers.io())
                .doOnNext(netBean -> {
                    if (netBean.isOk()) {
                        onVideoUploadFinishListener.onVideoUploadFinish(netBean.getData().getPath(), String.valueOf(netBean.getData().getSize()),
                                thumbPath, thumbPathSize);
                    } else {
                        onVideoUploadFinishListener.onError(ERROR_VIDEO);
                    }
                }).doOnError(throwable -> {
            onVideoUploadFinishListener.onError(ERROR_VIDEO);
        }).subscribe(RxKtSchedulers.getObservable());
    }

    //加载封面
    public static String loadVideoThumb(String path) {
        // A path that exists locally is returned as is; anything else is treated as a
        // server-relative name, so a missing thumb.jpg becomes Constants.FILE_SERVER + thumb.jpg.
        File file = new File(path);
        if (file.exists()) {
            return path;
        } else {
            path = Constants.FILE_SERVER + path;
            return path;
        }
    }

    /**
     * For a non-empty name the lookup order is LOCAL_VIDEO_PATH + path, then path itself, then
     * Constants.FILE_SERVER + path, while an empty or null name returns LOCAL_VIDEO_PATH alone.
     * For a.mp4 present only under the local video directory, the result is LOCAL_VIDEO_PATH +
     * a.mp4. Both isVideo branches produce the same string.
     */
    public static String returnPath(String path, boolean isVideo) {
        String realPath = LOCAL_VIDEO_PATH;
        //如果不为空先判断本地视频目录下有没有这个文件
        if (TextUtils.isEmpty(path)) {
        } else {
            realPath = realPath + path;
            if (!new File(realPath).exists()) {
                //本地没有的话判断一下私有路径
                if (!new File(path).exists()) {
                    if (isVideo) {
                        path = Constants.FILE_SERVER + path;
                        realPath = path;
                    } else {
                        realPath = Constants.FILE_SERVER + path;
                    }

                } else {
                    realPath = path;
                }
            }

        }
        return realPath;
    }

    public static void delVideos(String video, String thumb) {
        // Both names are taken as relative to LOCAL_VIDEO_PATH.
        com.dalvedor.soft.android.Utility.FileUtil.deleteFile(new File(LOCAL_VIDEO_PATH + thumb));
        com.dalvedor.soft.android.Utility.FileUtil.deleteFile(new File(LOCAL_VIDEO_PATH + video));
    }

    /**
     * Receives the server paths and sizes, as strings, of the video and thumbnail, or an
     * ERROR_THUMB or ERROR_VIDEO code.
     */
    public interface OnVideoUploadFinishListener {
        void onVideoUploadFinish(String video, String videoSize, String thumb, String thumbSize);

        void onError(int errorType);
    }
}
