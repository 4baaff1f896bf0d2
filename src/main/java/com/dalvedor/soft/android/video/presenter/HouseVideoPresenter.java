/*
 * Manages the videos of one house. Each method calls the house file service and, when the response
 * is ok, mirrors the change into the local HouseVideos table through greenDAO before telling the
 * view. Most chains send the request on an io thread and handle the result on the Android main
 * thread, so those local writes run there. The local table therefore follows the server, except
 * for deleteVideo with deleteFileOnly set, which touches only the local row.
 */
package com.dalvedor.soft.android.video.presenter;

import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.entity.DaoSession;
import com.dalvedor.module.sdk.domain.entity.HouseVideos;
import com.dalvedor.module.sdk.domain.entity.HouseVideosDao;
import com.dalvedor.module.sdk.domain.model.SortVideoRequest;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.soft.android.Utility.Rx.RxSchedulers;
import com.dalvedor.soft.android.video.contract.HouseVideoContract;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Presenter bound to a HouseVideoContract.VideoView through AbstractHouseVideoPresenter.
 */
public class HouseVideoPresenter extends AbstractHouseVideoPresenter<HouseVideoContract.VideoView>  implements HouseVideoContract.VideoPresenter {
    public HouseVideoPresenter(HouseVideoContract.VideoView view) {
        super(view);
    }

    public void getHouseVideos(String pkHouse) {
        ApiManager.Companion.getInstance().getHouseFileService()
                .getHouseVideos(pkHouse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(bean -> {
                    // A non-ok response ends here with no view callback, so the view is told
                    // nothing.
                    if (bean.isOk()) {
                        DaoSession daoSession = SQLiteManager.getDaoSession();
                        HouseVideosDao householdDao = daoSession.getHouseVideosDao();
                        try {
                            // The delete and the insert share one transaction. If either throws,
                            // it is not committed, the old rows stay, and the catch reports the
                            // error.
                            daoSession.runInTx(new Runnable() {
                                @Override
                                public void run() {
                                    // 先删除该房源在数据库中的旧视频记录，再写入新数据
                                    householdDao.queryBuilder().where(HouseVideosDao.Properties.PKHouse.eq(pkHouse))
                                            .buildDelete().executeDeleteWithoutDetachingEntities();
                                    // bean.getData() is the full server list for this house,
                                    // written in one batch.
                                    householdDao.insertOrReplaceInTx(bean.getData());
                                }
                            });
                            view.getHouseVideosSuccess();
                        } catch (Exception e) {
                            e.printStackTrace();
                            view.onError("获取视频出错，请重试");
                        }

                    }
                })
                .doOnError(e -> {
                    view.onError("获取视频出错，请重试");
                })
                .subscribe(RxKtSchedulers.getObservable());
    }

    @Override
    public void sortVideos(List<HouseVideos> houseVideos, List<SortVideoRequest> houseVideoSorts) {
        // With nothing to reorder, the view is told of success at once and no request is sent.
        if (houseVideoSorts.isEmpty()) {
            view.sortSuccess();
            return;
        }
        // Only the sort list is sent as the JSON body; the houseVideos list is not sent.
        String data = new Gson().toJson(houseVideoSorts);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), data);
        ApiManager.Companion.getInstance().getHouseFileService()
                .sortHouseVideos(requestBody)
                .map(bean->{
            // The local rows take the caller's order only when the server reports success.
            if (bean.isOk()) {
                DaoSession daoSession = SQLiteManager.Companion.getDaoSession();
                // The entities are written as given, so the caller must already have set their new
                // sort values. Rows are matched by key and replaced.
                daoSession.getHouseVideosDao().insertOrReplaceInTx(houseVideos);
            }
            // The map turns the response into a Boolean, so the view branch below sees only
            // success or failure.
            return bean.isOk();
        }).compose(RxSchedulers.applySchedulers())
                .doOnNext(success->{
                    if (success) {
                        view.sortSuccess();
                    } else {
                        view.onError("排序失败，请重试");
                    }
                })
                .doOnError(e -> {
                    view.onError("排序失败，请重试");
                })
                .subscribe(RxKtSchedulers.getObservable());
    }

    @Override
    public void deleteVideo(String pkHouseVideo, int houseType, boolean deleteFileOnly) {
        // With deleteFileOnly false, the server row is deleted first and the local row only after
        // an ok response. With it true, no request is made.
        if (!deleteFileOnly) {
            ApiManager.Companion.getInstance().getHouseFileService()
                    .deleteHouseVideo(pkHouseVideo, Session.getPKUser(), houseType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(bean -> {
                        if (bean.isOk()) {
                            DaoSession daoSession = SQLiteManager.Companion.getDaoSession();
                            daoSession.getHouseVideosDao().deleteByKey(pkHouseVideo);
                            view.deleteSuccess();
                        } else {
                            view.onError("删除失败");
                        }
                    })
                    .doOnError(e -> {
                        view.onError("删除失败");
                    })
                    .subscribe(RxKtSchedulers.getObservable());
        } else {
            // Removes the local row by its video key and reports success at once, even when no row
            // had that key.
            DaoSession daoSession = SQLiteManager.Companion.getDaoSession();
            daoSession.getHouseVideosDao().deleteByKey(pkHouseVideo);
            view.deleteSuccess();
        }
    }

    public void updateVideoTag(HouseVideos houseVideos, String tag) {
        ApiManager.Companion.getInstance().getHouseFileService()
                .updateHouseVideoTag(houseVideos.PKHouseVideo, tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(bean -> {
                    if (bean.isOk()) {
                        DaoSession daoSession = SQLiteManager.Companion.getDaoSession();
                        // The entity is written as passed in, and this method does not put tag
                        // into it. The caller therefore sets the tag on houseVideos beforehand so
                        // the stored row matches.
                        daoSession.getHouseVideosDao().update(houseVideos);
                        view.updateTagSuccess(tag);
                    } else {
                        view.onError("设置失败");
                    }
                })
                .doOnError(e -> {
                    view.onError("设置失败");
                })
                .subscribe(RxKtSchedulers.getObservable());
    }

    public void updateVideoOnlineStatus(HouseVideos houseVideos) {
        // Flips the website display flag: 0 becomes 1, and any other value, 1 included, becomes 0.
        int houseVideoStatus = houseVideos.getDisplayModelInWebsite() == 0 ? 1 : 0;
        ApiManager.Companion.getInstance().getHouseFileService()
                .updateVideoOnlineStatus(houseVideos.PKHouseVideo, houseVideoStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(bean -> {
                    // A non-ok response returns without any view callback.
                    if (!bean.isOk()) {
                        return;
                    }
                    // Only a data value of exactly true counts as success; false or null reports
                    // an error and leaves the entity untouched.
                    if (Boolean.TRUE.equals(bean.getData())) {
                        houseVideos.DisplayModelInWebsite = houseVideoStatus;
                        DaoSession daoSession = SQLiteManager.Companion.getDaoSession();
                        daoSession.getHouseVideosDao().update(houseVideos);
                        view.updateOnlineSuccess(houseVideoStatus);
                    } else {
                        view.onError("设置失败");
                    }
                }).doOnError(e -> {
                    view.onError("设置失败");
                }).subscribe(RxKtSchedulers.getObservable());
    }

    public void updateVideoHouseStageID(HouseVideos houseVideos, int houseStageID) {
        ApiManager.Companion.getInstance().getHouseFileService()
                .updateVideoHouseStageID(houseVideos.PKHouseVideo, houseStageID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(bean -> {
                    if (bean.isOk()) {
                        // The stage id is set on the passed entity before the update, so the
                        // caller's object and the stored row agree.
                        houseVideos.HouseStageID = houseStageID;
                        DaoSession daoSession = SQLiteManager.Companion.getDaoSession();
                        daoSession.getHouseVideosDao().update(houseVideos);
                        view.updateHouseStageIDSuccess();
                    } else {
                        view.onError("设置失败");
                    }
                })
                .doOnError(e-> view.onError("设置失败")).subscribe(RxKtSchedulers.getObservable());
    }
}
