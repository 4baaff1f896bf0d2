/*
 * Loads the houses that have VR panorama images and hands them to the view, either straight from
 * the local SQLite store or after syncing one page from the server. Both paths end in
 * getLocalVrImageCallable. On the server path, mergeVrImages first writes the fetched houses and
 * images into the local tables, then the same local query runs again, so a non-empty server page
 * is also shown from local data. Results reach the view callbacks through Rx observables composed
 * with RxSchedulers.observableIO2Main. TwoResult pairs the list with a flag that is true only when
 * the server page had data.
 */
package com.dalvedor.soft.android.vr.presenter;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;

import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.entity.HouseImagesVREntity;
import com.dalvedor.module.sdk.domain.entity.HouseListEntity;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog;
import com.dalvedor.soft.android.Utility.Rx.RxHttp;
import com.dalvedor.soft.android.Utility.Rx.RxSchedulers;
import com.dalvedor.soft.android.coins.presenter.BasePresenter;
import com.dalvedor.soft.android.vr.contract.IVrManageContract;
import com.dalvedor.soft.android.vr.model.HouseVrImageModel;
import com.dalvedor.soft.android.vr.view.manage.VrManageActivity;
import com.google.gson.annotations.SerializedName;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public class VrManagePresenter extends BasePresenter<IVrManageContract.View> implements IVrManageContract.Presenter {

    /**
     * The activity serves as both view and context, and the cast to ComponentActivity in
     * getInitLocalVrImageHouses relies on this.
     */
    public VrManagePresenter(VrManageActivity view) {
        this.view = view;
        context = view;
    }

    /**
     * Only builds the query and runs nothing yet; the work happens when the callable is called,
     * either through Observable.fromCallable or directly inside the server path's map.
     */
    private Callable<List<HouseVrImageModel>> getLocalVrImageCallable(String community, int houseType) {
        return () -> {

            // Subquery for the current user's houses that have at least one image whose
            // DeleteStatus is 0. The user key is quote-escaped because it is pasted into the SQL
            // text.
            String pkhouseSelect = String.format("select PKHouse from HouseImagesVR where PKUser='%s' and DeleteStatus=0 group by PKHouse", escapeSqlLiteral(Session.getPKUser()));

            List<HouseVrImageModel> houseVrImageModels = new ArrayList<>();
            // houseType is an int and is concatenated as is. A non-empty community becomes a
            // substring LIKE match with its single quotes doubled, so community "Park" adds "like
            // '%Park%'".
            Cursor cursor = SQLiteManager.rawQuery("select hlm.* from HouseListEntity hlm where hlm.PKHouse in ("+ pkhouseSelect +") " +
                    " and hlm.HouseType=" + houseType +
                    (TextUtils.isEmpty(community) ? "" : " and hlm.Community like '%" + community.replace("'", "''") + "%' "));

            List<HouseListEntity> houseListEntities = new ArrayList<>();
            int offset = 0;
            while (cursor.moveToNext()) {
                // If reading an entity at column offset 0 throws SQLiteException, the row is read
                // again from offset 1, and offset stays 1 for every later row.
                try {
                    houseListEntities.add(SQLiteManager.daoSession.getHouseListEntityDao().readEntity(cursor, offset));
                } catch (SQLiteException sqlite) {
                    offset = 1;
                     houseListEntities.add(SQLiteManager.daoSession.getHouseListEntityDao().readEntity(cursor, offset));
                }
            }
            cursor.close();
            // 查询出房源下的VR全景
            for (HouseListEntity houseListEntity : houseListEntities) {
                String PKHouse = houseListEntity.getPKHouse();
                String sql = "where " + "PKHouse='" + escapeSqlLiteral(PKHouse) + "' and DeleteStatus=0"
                        + " order by CreateTime DESC";
                List<HouseImagesVREntity> list = SQLiteManager.queryRaw(HouseImagesVREntity.class, sql);
                // A house with no undeleted images produces no model and is left out of the
                // result.
                if (list.size() > 0) {
                    // This is read before sorting, so with the DESC order it is the CreateTime of
                    // the newest image. The sort then reorders the list by HouseImagesVREntity's
                    // own ordering, and isUpLoad is taken from the new first element.
                    String lastVrImageTime = list.get(0).getCreateTime();
                    Collections.sort(list);
                    boolean isUpLoad = list.get(0).isUpLoad();
                    houseVrImageModels.add(new HouseVrImageModel(isUpLoad, lastVrImageTime, houseListEntity, list));
                }

            }

            // The final list order comes from HouseVrImageModel's own ordering.
            Collections.sort(houseVrImageModels);
            return houseVrImageModels;
        };
    }

    /**
     * Doubles single quotes so the value can sit inside a quoted SQL literal, e.g. O'Hara becomes
     * O''Hara. Through String.valueOf, null becomes the text "null".
     */
    private static String escapeSqlLiteral(String value) {
        return String.valueOf(value).replace("'", "''");
    }

    @Override
    public void getInitLocalVrImageHouses(String community, int houseType) {
        // The dialog is shown before the query starts and is dismissed by doOnTerminate on both
        // completion and error.
        DalvedorLoadingDialog dalvedor = DalvedorLoadingDialog.Companion.create((ComponentActivity) context, "");
        dalvedor.show();
        Observable.fromCallable(getLocalVrImageCallable(community,houseType)).compose(RxSchedulers.observableIO2Main(context))
                //更新UI.
                .doOnNext((List<HouseVrImageModel> houseVrImageModels) -> {
                    view.afterGetInitLocalVrImageHouses(houseVrImageModels);
                })
                .doOnTerminate(dalvedor::dismiss)
                .subscribe(RxKtSchedulers.getObservable());
    }

    @Override
    public void getVrImageHouses(int pageIdx, String community, int houseType) {
        // The boolean setting is sent to the server as 1 or 0.
        boolean enableShowPriCommunity = Session.getEnabledPriCommunity();
        int showPriCommunity = enableShowPriCommunity ? 1 : 0;
        RxHttp.getInstance()
                .getSyncServer()
                .getVRImageHouse(Session.getPKUser(), pageIdx, community, showPriCommunity,houseType)
                .map(netBean -> {
                    List<HouseListEntity> houseInfos = netBean.getData().houseInfos;
                    List<HouseImagesVREntity> vrInfos = netBean.getData().vrInfos;
                    // Data is stored only when both lists are non-empty. Otherwise the view gets
                    // an empty list with false, and the local tables are left unchanged.
                    if (vrInfos.size() > 0 && houseInfos.size() > 0) {
                        mergeVrImages(houseType, houseInfos, vrInfos);
                        List<HouseVrImageModel> houseVrImageModels = getLocalVrImageCallable(community,houseType).call();
                        TwoResult<List<HouseVrImageModel> , Boolean> result = new TwoResult<>(houseVrImageModels, true);
                        return result;
                    } else {
                        TwoResult<List<HouseVrImageModel> , Boolean> result = new TwoResult<>(new ArrayList<>(), false);
                        return result;
                    }
                })
                .compose(RxSchedulers.observableIO2Main(context))
                .doOnNext(result -> {
                    view.afterGetVrImageHouses(result);
                })
                .subscribe(RxKtSchedulers.getObservable());

    }

    /**
     * houseType is set on each house before it is saved, so the HouseType filter in the local
     * query matches the rows just written. insertOrReplace lets a later sync overwrite rows with
     * the same key.
     */
    private void mergeVrImages(int houseType, List<HouseListEntity> houseInfos, List<HouseImagesVREntity> vrInfos) {
        for (HouseListEntity houseListEntity : houseInfos) {
            houseListEntity.setHouseType(houseType);
            SQLiteManager.insertOrReplace(houseListEntity);
        }

        for(HouseImagesVREntity houseImagesVREntity: vrInfos) {
            SQLiteManager.insertOrReplace(houseImagesVREntity);
        }
    }

    /**
     * Plain pair holder; getFirst and getSecond return the public fields t and r.
     */
    static public class TwoResult<T, R> {
        public T t;
        public R r;

        TwoResult(T t, R r) {
            this.t = t;
            this.r = r;
        }

        public T getFirst() {
            return this.t;
        }

        public R getSecond() {
            return this.r;
        }
    }

    @Override
    public void clickImage(HouseListEntity houseListEntity) {
        view.afterClickImage(houseListEntity.PKHouse);
    }

    /**
     * Gson binds these fields to the JSON keys houseInfos and vrInfos.
     */
    static public class Response {
        @SerializedName("houseInfos")
        List<HouseListEntity> houseInfos;
        @SerializedName("vrInfos")
        List<HouseImagesVREntity> vrInfos;
    }
}
