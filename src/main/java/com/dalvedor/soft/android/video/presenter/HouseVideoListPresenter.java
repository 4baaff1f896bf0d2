/*
 * Loads the house video list for the view and resolves a tapped house into a full HouseModel.
 * queryVideoList fetches one response that holds two parallel arrays, houses and videos, as Gson
 * LinkedTreeMap objects. The two DTO converters turn them into entities off the main thread, and
 * mergeVideos groups the videos under their house. queryHouseModel first looks for a cached detail
 * row in the local SQLite table through initializeHouseModel and only calls the house detail
 * service when none is found. Results and failures go back through the view passed to the
 * constructor.
 */
package com.dalvedor.soft.android.video.presenter;

import android.content.Context;

import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.entity.HouseDetailEntity;
import com.dalvedor.module.sdk.domain.entity.HouseDetailEntityDao;
import com.dalvedor.module.sdk.domain.entity.HouseVideos;
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse;
import com.dalvedor.module.sdk.domain.model.HouseType;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.CompanySettings;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.soft.android.DataModel.Entity.HouseListModelEntity;
import com.dalvedor.soft.android.DataModel.Model.HouseModel;
import com.dalvedor.soft.android.Utility.Rx.RxHttp;
import com.dalvedor.soft.android.Utility.Rx.RxSchedulers;
import com.dalvedor.soft.android.presentation.VirtualPhone.presenter.AbstractBasePresenter;
import com.dalvedor.soft.android.video.contract.VideoListContract;
import com.dalvedor.soft.android.video.entity.HouseVideoModel;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Presenter bound to a VideoListView; the view field it uses comes from AbstractBasePresenter.
 */
public class HouseVideoListPresenter extends AbstractBasePresenter<VideoListContract.VideoListView>  implements VideoListContract.VideoListPresenter {
    public HouseVideoListPresenter(VideoListContract.VideoListView view) {
        super(view);
    }

    @Override
    public void queryVideoList(String pkUser, String keywords, String pkHouseStageIDs, String PKEsfSource, String HouseType) {
        // Integer.valueOf runs while the request is being built, so a HouseType that is not a
        // decimal integer throws NumberFormatException to the caller instead of reaching onError.
        RxHttp.getInstance().getHouseVideoService()
                .getVideoHouses(pkUser, keywords, pkHouseStageIDs, PKEsfSource, Integer.valueOf(HouseType))
                .subscribeOn(Schedulers.io())
                .map(bean -> {
                    // Both lists start empty so that a response missing either key still merges,
                    // giving houses with no videos or no houses at all.
                    List<HouseListModelEntity> houseListModelEntities = new ArrayList<>();
                    List<HouseVideos> houseVideos = new ArrayList<>();

                    // A response that is not ok fails the chain, so the view gets onError.
                    if (!bean.isOk()) {
                        throw new IllegalStateException("video list response is not ok");
                    }
                    // Gson maps untyped JSON objects to LinkedTreeMap, so the converters below
                    // read each element by key.
                    List<LinkedTreeMap> videoHouseInfoModels = bean.getData().get("videoHouseInfoModels");
                    if (videoHouseInfoModels != null) {
                        houseListModelEntities = getHouseListModelEntityByDTO(videoHouseInfoModels);
                    }
                    List<LinkedTreeMap> houseVideoModels = bean.getData().get("houseVideoModels");
                    if (houseVideoModels != null) {
                        houseVideos = getHouseVideosByDTO(houseVideoModels);
                    }

                    // The raw HouseType string is passed on, and mergeVideos parses it again for
                    // each house.
                    return mergeVideos(houseListModelEntities, houseVideos, HouseType);
                }).compose(RxSchedulers.observableIO2Main(view.getViewContext()))
                .doOnNext(data -> {
                    // Any exception thrown by the converters or by mergeVideos, such as one from a
                    // malformed UUID, skips this callback and goes to doOnError.
                    view.querySuccess(data);
                })
                .doOnError(e -> view.onError("网络异常，请退出重试"))
                .subscribe(RxKtSchedulers.getObservable());
    }

    /**
     * Builds one HouseListModelEntity per map. Gson stores JSON numbers as Double, so counts are
     * read as text, parsed as double and truncated: hallCount 2 arrives as 2.0, becomes "2.0",
     * then 2. A missing numeric or id field turns into the text "null", which makes parseDouble or
     * UUID.fromString throw and fails the whole list. A missing text field is stored as the string
     * "null".
     */
    private List<HouseListModelEntity> getHouseListModelEntityByDTO(List<LinkedTreeMap> videoHouseInfos) {
        List<HouseListModelEntity> houseListModelEntities = new ArrayList<>();
        for (LinkedTreeMap item : videoHouseInfos) {
            HouseListModelEntity houseListModelEntity = new HouseListModelEntity();
            houseListModelEntity.PriceTotal = Double.parseDouble(String.valueOf(item.get("priceTotal")));
            houseListModelEntity.AreaTotal = Double.parseDouble(String.valueOf(item.get("areaTotal")));
            houseListModelEntity.PKHouse = UUID.fromString(String.valueOf(item.get("pkHouse")));
            houseListModelEntity.PKHouseDeal = UUID.fromString(String.valueOf(item.get("pkHouseDeal")));
            houseListModelEntity.Community = String.valueOf(item.get("community"));
            houseListModelEntity.CreateTime = String.valueOf(item.get("createTime"));
            houseListModelEntity.HallCount = (int)Double.parseDouble(String.valueOf(item.get("hallCount")));
            houseListModelEntity.RoomCount = (int)Double.parseDouble(String.valueOf(item.get("roomCount")));
            houseListModelEntities.add(houseListModelEntity);
        }
        return houseListModelEntities;
    }

    /**
     * Converts the videos the same way. videoSize 12000000 arrives as the Double 1.2E7, whose text
     * "1.2E7" parseDouble reads back before the cast to long gives 12000000. Ids and paths stay
     * strings, so mergeVideos compares pkHouse here as text.
     */
    private List<HouseVideos> getHouseVideosByDTO(List<LinkedTreeMap> houseVideos) {
        List<HouseVideos> houseVideoEntities = new ArrayList<>();
        for (LinkedTreeMap item : houseVideos) {
            HouseVideos houseVideo = new HouseVideos();
            houseVideo.HouseVideoTag = String.valueOf(item.get("houseVideoTag"));
            houseVideo.PKHouseVideo = String.valueOf(item.get("pkHouseVideo"));
            houseVideo.PKHouse = String.valueOf(item.get("pkHouse"));
            houseVideo.VideoPath = String.valueOf(item.get("videoPath"));
            houseVideo.CreateTime = String.valueOf(item.get("createTime"));
            houseVideo.DeleteStatus = (int)(Double.parseDouble(String.valueOf(item.get("deleteStatus"))));
            houseVideo.Duration = (int)Double.parseDouble(String.valueOf(item.get("duration")));
            houseVideo.IndexImgPath = String.valueOf(item.get("indexImgPath"));
            houseVideo.SortValue = (int)Double.parseDouble(String.valueOf(item.get("sortValue")));
            houseVideo.VideoSize = (long)Double.parseDouble(String.valueOf(item.get("videoSize")));
            houseVideo.PKUser = String.valueOf(item.get("pkUser"));
            houseVideoEntities.add(houseVideo);
        }
        return houseVideoEntities;
    }

    @Override
    public void queryHouseModel(Context context, HouseListModelEntity houseListModelEntity) {
        Session.getEnabledPriCommunity();
        // The model is built on an io thread because initializeHouseModel reads the database.
        Observable.create((ObservableOnSubscribe<HouseModel>) emitter -> {
                    HouseModel houseModel = initializeHouseModel(
                            houseListModelEntity.PKHouseDeal,
                            HouseType.Companion.valueOf(houseListModelEntity.HouseType));
                    // RxJava 2 rejects null from onNext, so a house with no cached detail is
                    // signalled by a placeholder whose PKHouse is null.
                    if (houseModel == null) {
                        houseModel = new HouseModel();
                        houseModel.PKHouse = null;
                    }

                    emitter.onNext(houseModel);
                })
                .subscribeOn(Schedulers.io())
                .compose(RxSchedulers.observableIO2Main(view.getViewContext()))
                .doOnNext(data -> {
                    // A placeholder means no cached detail. The house is then fetched from the
                    // server using the entity's type, house id and deal id plus the session flags,
                    // with the private-community flag sent as 1 or 0.
                    if (data != null && data.PKHouse != null) {
                        view.obtainHouseModel(data);
                    } else {
                        ApiManager.Companion.getInstance().getHouseDetailService()
                                .getHouseDetail(HouseType.Companion.valueOf(houseListModelEntity.HouseType).getString(),
                                        houseListModelEntity.PKHouse.toString(),
                                        houseListModelEntity.PKHouseDeal.toString(),
                                        Session.getPKUser(),
                                        Session.getEnabledPriCommunity() ? 1 : 0,
                                        Session.getOpenDealMode(),
                                        CompanySettings.getInstance().needNotAddTrackingHours)
                                .compose(RxSchedulers.observableIO2Main(view.getViewContext()))
                                .doOnNext(bean -> {
                                    // A non-ok response and a network error both reach the view as
                                    // null, so obtainHouseModel must handle null. The fetched
                                    // detail is converted here but not cached.
                                    if (bean.isOk()) {
                                        HouseModel model = new HouseModel();
                                        HouseModel deModel = model.DetailToModel(bean.getData(), HouseType.Companion.valueOf(houseListModelEntity.HouseType));
                                        view.obtainHouseModel(deModel);
                                    } else {
                                        view.obtainHouseModel(null);
                                    }
                                })
                                .doOnError(e -> view.obtainHouseModel(null))
                                .subscribe(RxKtSchedulers.getObservable());
                    }
                })
                .doOnError(e -> view.obtainHouseModel(null))
                .subscribe(RxKtSchedulers.getObservable());
    }

    /**
     * Pairs each house with its videos by comparing the house UUID's toString form, which is
     * lowercase with hyphens, against the video's pkHouse text exactly, case included. Every house
     * yields a model even when it has no videos, and videos whose house is absent are dropped. The
     * scan costs houses times videos.
     */
    private List<HouseVideoModel> mergeVideos(List<HouseListModelEntity> houseListModelEntities, List<HouseVideos> houseVideos, String houseType) {
        List<HouseVideoModel> houseVideoModels = new ArrayList<>();

        for (HouseListModelEntity entity : houseListModelEntities) {
            // Sets the type that the request was filtered by onto every house; queryHouseModel
            // later reads it back through HouseType.Companion.valueOf.
            entity.setHouseType(Integer.parseInt(houseType));
            List<HouseVideos> houseVideos1 = new ArrayList<>();
            for (HouseVideos houseVideo : houseVideos) {
                if (entity.getPKHouse().toString().equals(houseVideo.getPKHouse())) {
                    houseVideos1.add(houseVideo);
                }
            }
            // Orders each house's videos by the natural ordering of HouseVideos.
            Collections.sort(houseVideos1);

            HouseVideoModel houseVideoModel = new HouseVideoModel(entity, houseVideos1);
            houseVideoModels.add(houseVideoModel);
        }

        return houseVideoModels;
    }

    /**
     * Looks up cached detail rows by deal id; if several match, only the first row's JSON is used.
     * Returns null when nothing is cached, which queryHouseModel turns into a placeholder.
     */
    private HouseModel initializeHouseModel(UUID pkHouseDeal, HouseType houseType) {
        List<HouseDetailEntity> houseDetailEntityList = SQLiteManager.daoSession.getHouseDetailEntityDao().queryBuilder()
                .where(HouseDetailEntityDao.Properties.PkHouseDeal.eq(pkHouseDeal.toString()))
                .list();
        HouseDetailResponse houseDetailResponse = null;
        if (houseDetailEntityList != null && !houseDetailEntityList.isEmpty()) {
            String houseDetailEntityString = houseDetailEntityList.get(0).data;
            Gson gson = new Gson();
            houseDetailResponse = gson.fromJson(houseDetailEntityString, HouseDetailResponse.class);
            return new HouseModel().DetailToModel(houseDetailResponse, houseType);
        } else {
            return null;
        }
    }
}
