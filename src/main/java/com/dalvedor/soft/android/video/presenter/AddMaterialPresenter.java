/*
 * Downloads the files behind a list of materials and reports when none is pending.
 * setExport2Download keeps the caller's list, starts a polling thread, then starts one download
 * per item: the video and then its first frame, or just the image for a picture. Callbacks write
 * local 1 or -1, durations and local paths into the items under this object's lock; the poller
 * takes the same lock every 1.5 s and, once no item has local 0, hands that list to the view.
 */
package com.dalvedor.soft.android.video.presenter;

import android.media.MediaMetadataRetriever;

import com.dalvedor.module.sdk.app.Constants;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.soft.android.Utility.FileUtil;
import com.dalvedor.soft.android.video.contract.AddMaterialContract;
import com.dalvedor.soft.android.video.entity.ExportMaterial;
import com.dalvedor.soft.android.video.utils.VideoUploadUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * 添加视频的时候的数据准备
 */

public class AddMaterialPresenter extends AbstractHouseVideoPresenter<AddMaterialContract.IView> implements AddMaterialContract.IPresenter, Runnable {

    private Thread thread;
    private boolean isAsyncFinish;
    /**
     * Changed in place and handed back to the view as the same instance.
     */
    private List<ExportMaterial> list;

    public AddMaterialPresenter(AddMaterialContract.IView view) {
        super(view);
    }

    /**
     * One retriever shared by every onSaveSuccess call; those calls are synchronized, so only one
     * uses it at a time.
     */
    private MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();

    @Override
    public void setExport2Download(List<ExportMaterial> list) {
        this.list = list;
        // Cleared before the new poller starts; a true value left by an earlier run would make it
        // skip its loop and report at once.
        isAsyncFinish = false;
        thread = new Thread(this);
        thread.start();
        for (int i = 0; i < list.size(); i++) {
            //下载到本地
            String pictureUrl = list.get(i).getFirstFrameImage();
            // Any other type gets no download and keeps local 0, which keeps the poller from
            // finishing.
            int type = list.get(i).getMaterialType();

            if (type == ExportMaterial.MATERIAL_TYPE_VIDEO) {
                downLoad(i);
            } else if (type == ExportMaterial.MATERIAL_TYPE_PICTURE) {
                downLoadPic(pictureUrl, i);
            }


        }
    }

    /**
     * 下载图片，成功和失败都会更新素材的加载状态
     *
     * @param pictureUrl
     * @param index
     */
    private void downLoadPic(String pictureUrl, final int index) {
        // Names the image by current millis and position, e.g. <millis>_3.jpg for the fourth item,
        // in the local edit folder.
        String firstPath = FileUtil.getLocalVideoEditPath("edit", System.currentTimeMillis() + "_" + index + ".jpg");
        final File file = new File(firstPath);
        ApiManager.Companion.getInstance()
                .getFileService(Constants.FILE_SERVER)
                .downloadFile(pictureUrl)
                .map(responseBody -> com.dalvedor.module.sdk.utils.FileUtil.Companion.saveFileToDisk(file.getAbsolutePath(), responseBody))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(isOk -> {
                    // Same lock as the poller and the save callbacks, so a scan never sees
                    // half-written state.
                    synchronized (AddMaterialPresenter.this) {
                        if (isOk) {
                            list.get(index).setLocal(1);
                            // The remote image URL in firstFrameImage is replaced by the local
                            // file path.
                            list.get(index).setFirstFrameImage(firstPath);
                            //对编辑页也设置Original属性
                            list.get(index).setOriginalPath(firstPath);
                        } else {
                            onSaveError(index);
                        }
                    }
                })
                .doOnError(throwable -> onSaveError(index))
                .subscribe(RxKtSchedulers.getObservable());
    }

    /**
     * 下载视频
     *
     * @param index
     */

    private void downLoad(final int index) {
        final String pictureUrl = list.get(index).getFirstFrameImage();
        final String videoUrl = list.get(index).getPath();
        // The local copy sits at LOCAL_VIDEO_PATH plus the remote path; if present, success runs
        // at once on the calling thread.
        File temp = new File(VideoUploadUtils.LOCAL_VIDEO_PATH + videoUrl);
        if (temp.exists() && temp.isFile()) {
            onSaveSuccess(index);
        } else {

            Observable<ResponseBody> observable = ApiManager.Companion.getInstance().getFileService(Constants
                    .FILE_SERVER).downloadFile(pictureUrl);
            Observable<ResponseBody> observable1 = ApiManager.Companion.getInstance().getFileService(Constants
                    .FILE_SERVER).downloadFile(videoUrl);
            Observable<Integer> just = Observable.just(index);

            // The video is fetched first; the first-frame request is subscribed only after the
            // video has been saved.
            just.flatMap(integer -> observable1)
                    .flatMap(responseBody -> {
                        boolean isOk = com.dalvedor.module.sdk.utils.FileUtil.Companion.saveFileToDisk(VideoUploadUtils.LOCAL_VIDEO_PATH + videoUrl, responseBody);
                        if (isOk) {

                            return observable;
                        }
                        // A null source makes RxJava signal an error, so a failed video save ends
                        // in doOnError and local -1.
                        return null;
                    })
                    .map(responseBody -> {
                        if (responseBody == null) {
                            return false;
                        }
                        return com.dalvedor.module.sdk.utils.FileUtil.Companion.saveFileToDisk(VideoUploadUtils.LOCAL_VIDEO_PATH + pictureUrl, responseBody);
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(o -> {
                        if ((boolean) o) {
                            onSaveSuccess(index);
                        } else {
                            onSaveError(index);
                        }
                    })
                    .doOnError(throwable -> onSaveError(index))
                    .subscribe(RxKtSchedulers.getObservable());
        }
    }

    private synchronized void onSaveSuccess(int index) {
        try {
            // Marked loaded first; a zero duration or any exception, such as missing metadata,
            // overwrites it with -1.
            list.get(index).setLocal(1);
            metadataRetriever.setDataSource(VideoUploadUtils.returnPath(list.get(index).getPath(), true));
            long duration = Long.parseLong(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            if (duration == 0) {
                onSaveError(index);
            } else {
                // Milliseconds to seconds: clips under 10 s round up, longer ones round down. 4300
                // ms gives 5, 5000 gives 5, 12300 gives 12.
                int time = (int) ((duration % 1000 > 0 && duration / 1000 < 10) ? (duration / 1000) + 1 : (duration / 1000));
                list.get(index).setDuration(time);
                //对编辑页也设置Original属性
                list.get(index).setOriginalPath(list.get(index).getPath());

            }
        } catch (Exception e) {
            onSaveError(index);
        }
    }

    private synchronized void onSaveError(int index) {
        if (index < list.size()) {
            list.get(index).setLocal(-1);
        }
    }

    @Override
    public void run() {
        // Sleeps before each scan, so even an empty list reports after about 1.5 s; items at -1
        // count as done, and an interrupt is logged while the loop goes on.
        while (!isAsyncFinish) {
            try {
                //扫描一次休眠1.5秒
                Thread.sleep(1500);
                synchronized (this) {
                    isAsyncFinish = true;
                    for (ExportMaterial exportMaterial : list) {
                        if (exportMaterial.getLocal() == 0) {
                            isAsyncFinish = false;
                            break;
                        }
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
        // Runs on this polling thread, not the main thread.
        view.onDownLoadFinish(list);
    }
}
