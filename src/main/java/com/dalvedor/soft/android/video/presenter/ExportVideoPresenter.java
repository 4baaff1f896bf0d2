/*
 * Loads a stage's house videos and prepares materials for export. getHouseVideo passes the
 * non-deleted videos to the view. setExport2Download keeps materials that have a position, sorts
 * them by it, starts a polling thread and downloads each video and its first frame; callbacks
 * write local 1 or -1 and the duration back into the items. The volatile thread field names the
 * current poller so a newer call retires older ones.
 */
package com.dalvedor.soft.android.video.presenter;

import android.media.MediaMetadataRetriever;

import com.dalvedor.module.sdk.app.Constants;
import com.dalvedor.module.sdk.domain.entity.HouseVideos;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.utils.FileUtil;
import com.dalvedor.soft.android.video.contract.ExportVideoContract;
import com.dalvedor.soft.android.video.entity.ExportMaterial;
import com.dalvedor.soft.android.video.utils.VideoUploadUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * 合成视频的实现
 * <p>
 */

public class ExportVideoPresenter extends AbstractHouseVideoPresenter<ExportVideoContract.IView> implements ExportVideoContract.IPresenter, Runnable {
    /**
     * Identity of the current poller; assigned before start so the new thread passes its own
     * check.
     */
    private volatile Thread thread;
    private volatile boolean isAsyncFinish;
    /**
     * Starts empty and is replaced on each setExport2Download call; it holds the caller's material
     * objects, not copies.
     */
    private List<ExportMaterial> list;

    public ExportVideoPresenter(ExportVideoContract.IView view) {
        super(view);
        list = new ArrayList<>();
    }

    /**
     * Shared by every onSaveSuccess call, which runs on the main thread or, for files already on
     * disk, on the calling thread.
     */
    private MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();

    @Override
    public void getHouseVideo(String houseStageID) {
        ApiManager.Companion.getInstance()
                .getHouseFileService()
                .getHouseVideos(houseStageID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(listNetBean -> {
                    // Only an ok response with data reaches the view; other responses and errors
                    // give no view call.
                    if (listNetBean.isOk()) {
                        List<HouseVideos> data = listNetBean.getData();
                        if (data != null) {
                            List<HouseVideos> list = new ArrayList<>();
                            for (int i = 0; i < data.size(); i++) {
                                HouseVideos items = data.get(i);
                                // Only deleteStatus 0 is kept: statuses 0, 1, 0 pass two videos to
                                // the view.
                                if (items.getDeleteStatus() == 0) {
                                    list.add(items);
                                }
                            }
                            view.setHouseVideo(list);
                        }

                    }
                })
                .subscribe(RxKtSchedulers.getObservable());
    }

    @Override
    public void setExport2Download(List<ExportMaterial> list) {
        // Starting a new list makes a second call replace the material set instead of appending to it.
        this.list = new ArrayList<>();
        for (ExportMaterial material : list) {
            // Materials with index -1 have no place in the export and are dropped.
            if (material.getIndex() != -1) {
                this.list.add(material);
            }
        }
        //对原始的素材列表进行排序的操作
        Collections.sort(this.list, (mat1, mat2) -> mat1.getIndex() - mat2.getIndex());

        isAsyncFinish = false;
        thread = new Thread(this);
        thread.start();
        // Downloads address positions in the sorted list, not the materials' own index values.
        for (int i = 0; i < this.list.size(); i++) {
            //下载到本地
            downLoad(i);
        }
    }

    /**
     * 下载视频
     *
     * @param index
     */

    private void downLoad(final int index) {
        final String pictureUrl = list.get(index).getFirstFrameImage();
        final String videoUrl = list.get(index).getPath();
        File temp = new File(VideoUploadUtils.LOCAL_VIDEO_PATH + videoUrl);
        // If the local copy exists no request is made and success runs at once on the calling
        // thread.
        if (temp.exists() && temp.isFile()) {
            onSaveSuccess(index);
        } else {

            Observable<ResponseBody> observable = ApiManager.Companion.getInstance().getFileService(Constants
                    .FILE_SERVER).downloadFile(pictureUrl);
            Observable<ResponseBody> observable1 = ApiManager.Companion.getInstance().getFileService(Constants
                    .FILE_SERVER).downloadFile(videoUrl);
            Observable<Integer> just = Observable.just(index);

            just.flatMap(integer -> observable1)
                    .flatMap(responseBody -> {
                        boolean isOk = FileUtil.Companion.saveFileToDisk(VideoUploadUtils.LOCAL_VIDEO_PATH + videoUrl, responseBody);
                        if (isOk) {
                            return observable;
                        }
                        // A null source makes RxJava signal an error, so a failed video save
                        // reaches doOnError and local -1.
                        return null;
                    })
                    .map(responseBody -> {
                        if (responseBody == null) {
                            return false;
                        }
                        return FileUtil.Companion.saveFileToDisk(VideoUploadUtils.LOCAL_VIDEO_PATH + pictureUrl, responseBody);
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(o -> {
                        if (o) {
                            onSaveSuccess(index);
                        } else {
                            onSaveError(index);
                        }
                    })
                    .doOnError(throwable -> onSaveError(index))
                    .subscribe(RxKtSchedulers.getObservable());
        }
    }

    private void onSaveSuccess(int index) {
        try {
            // Marked loaded before reading metadata; a zero duration or any exception overwrites
            // it with -1.
            list.get(index).setLocal(1);
            metadataRetriever.setDataSource(VideoUploadUtils.returnPath(list.get(index).getPath(), true));
            long duration = Long.parseLong(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            if (duration == 0) {
                onSaveError(index);
            } else {
                // Rounds down to whole seconds: 4300 ms gives 4, and 900 ms gives 0 while local
                // stays 1.
                int time = (int) (duration / 1000);
                list.get(index).setDuration(time);
            }
        } catch (Exception e) {
            onSaveError(index);
        }

    }

    private void onSaveError(int index) {
        // Skips an index past the end when a late callback arrives after the list was replaced.
        if (index < list.size()) {
            list.get(index).setLocal(-1);
        }
    }

    @Override
    public void run() {
        // Polls every 1.5 s until a scan finds no local state 0. Interruption does not end the
        // loop. A poller replaced by a later call stops without reporting.
        while (!isAsyncFinish) {
            try {
                //扫描一次休眠1.5秒
                Thread.sleep(1500);
                // Checked only after sleeping, so a retired poller may sleep up to 1.5 s before it
                // returns.
                if (thread != Thread.currentThread()) {
                    return;
                }
                boolean finished = true;
                for (ExportMaterial exportMaterial : list) {
                    if (exportMaterial.getLocal() == 0) {
                        finished = false;
                        break;
                    }
                }
                // Written once after the full scan, so isAsyncFinish is never true while items are
                // still being checked.
                isAsyncFinish = finished;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
        // The view is called on this polling thread, not the main thread.
        if (thread == Thread.currentThread()) {
            view.onDownLoadFinish(list);
        }
    }
}
