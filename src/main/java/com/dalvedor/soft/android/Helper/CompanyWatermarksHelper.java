/*
 * Holds the company watermark settings in a static cache, parsed from a JSON string kept in the
 * login shared preferences, and the getters load that cache lazily. setCompanyWatermarks reloads
 * the cache on an IO thread. When the watermark is shown, it also fetches the watermark image into
 * local storage. getWaterMarkPath maps the cached watermark ID to a remote JPEG and a local file,
 * and downloads only when the file is missing. Empty or unparsable JSON yields defaults, under
 * which no watermark is shown and the original image cannot be kept.
 */
package com.dalvedor.soft.android.Helper;

import android.text.TextUtils;

import com.dalvedor.module.sdk.app.Constants;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.domain.sp.LoginSpBean;
import com.dalvedor.module.sdk.utils.SharePrefManager;
import com.dalvedor.soft.android.Utility.Utility;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.util.Locale;

public class CompanyWatermarksHelper {
    /**
     * Shared cache read by every accessor; it is null until the first load and is replaced whole
     * on each reload.
     */
    private static WatermarksConfig instance;

    /**
     * Loads on the first call only, so later changes in preferences are seen only after
     * setCompanyWatermarks reloads.
     */
    public static WatermarksConfig getCompanyWatermarks() {
        if (instance == null) {
            instance = updateWatermarksConfig();
        }
        return instance;
    }

    private static WatermarksConfig updateWatermarksConfig() {
        try {
            LoginSpBean prefsEditor = SharePrefManager.Companion.getLoginSp();
            String waterMarkConfig = prefsEditor.getCompanyWatermarks();
            // An empty stored string means no settings, so defaults are returned without parsing.
            if (TextUtils.isEmpty(waterMarkConfig)) {
                return new WatermarksConfig();
            }
            // Keys may be camel or Pascal case, as the alternate names on the fields allow.
            return (new Gson())
                    .fromJson(waterMarkConfig, WatermarksConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when reading or parsing threw; returning defaults keeps callers from
        // getting null.
        return new WatermarksConfig();
    }

    public static void setCompanyWatermarks() {
        Observable.create(emitter -> {
            instance = updateWatermarksConfig();
            emitter.onNext("success");
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(o -> {
                    // Only a watermark that is shown (status 0) gets its image downloaded ahead of
                    // use.
                    if (instance.DeleteStatus == 0) {
                        getWaterMarkPath();
                    }
                }).subscribe(RxKtSchedulers.getObservable());
    }

    public static String getWaterMarkPath() {
        // Reads the cached instance directly, so settings must already be loaded. The folder is
        // the ID divided by 10000: ID 123456 gives CompanyWatermark/12/123456.jpg remotely and
        // WaterMark/123456.jpg locally.
        String waterMarkUrl = String.format(Locale.CHINA, "%sapi/CompanyWatermark/%d/%d.jpg", Constants.STA_SERVICE_SERVER, instance.WatermarkID / 10000, instance.WatermarkID);
        String filePath = String.format(Locale.CHINA, "%s/WaterMark/" + instance.WatermarkID + ".jpg", Session.getBaseFileDir());
        File watername = new File(filePath);
        if (!watername.exists()) {
            // Returns null when the WaterMark folder is missing and cannot be created.
            if (!watername.getParentFile().exists() && !watername.getParentFile().mkdirs()) {
                watername.delete();
                return null;
            }
            // On a failed download the target file is deleted, so a later call finds no file and
            // tries the download again.
            if (!Utility.downloadFile(waterMarkUrl, watername)) {
                watername.delete();
                return null;
            }
        }
        return filePath;
    }

    public static String getWatermarkVer() {
        return String.valueOf(getCompanyWatermarks().WatermarkID);
    }

    public static boolean hasWaterMark() {
        return  getCompanyWatermarks().DeleteStatus == 0;
    }

    public static boolean enableRemoveWaterMarks(){
        return getCompanyWatermarks().saveOriginalImageEnable == 1;
    }

    public static class WatermarksConfig implements Serializable {
        /**
         * Defaults to 1, so absent settings mean no watermark, since hasWaterMark tests for 0.
         */
        @SerializedName(value = "deleteStatus", alternate = "DeleteStatus")
        private int DeleteStatus = 1;
        @SerializedName(value = "saveOriginalImageEnable", alternate = "SaveOriginalImageEnable")
        private int saveOriginalImageEnable = 0;//能否保留原图，  1可以 0不可以
        @SerializedName(value = "waterMarkMode", alternate = "WaterMarkMode")
        private int waterMarkMode = 1;
        @SerializedName(value = "transparence", alternate = "Transparence")
        public int Transparence;//	水印透明度
        @SerializedName(value = "watermarkID", alternate = "WatermarkID")
        public int WatermarkID;//   水印ID
        @SerializedName(value = "x", alternate = "X")
        public int X;// 压边距离
        @SerializedName(value = "y", alternate = "Y")
        public int Y;// 压边距离
        @SerializedName(value = "position", alternate = "Position")
        public int Position;// 水印位置

        /**
         * Private, so instances come only from this helper's defaults or from Gson.
         */
        private WatermarksConfig() {
        }
    }


}
