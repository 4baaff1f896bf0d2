/*
 * Declares Retrofit endpoints for splash and activity content. One call fetches all activities for
 * a city and picture type, one fetches posters, and four report clicks or a login scan. Each call
 * returns an RxJava Observable that sends its request only when subscribed.
 */
package com.dalvedor.soft.android.presentation.cmsService;

import com.dalvedor.module.sdk.domain.model.Response;
import com.dalvedor.soft.android.presentation.cmsService.model.MobileActivityModel;
import com.google.gson.JsonArray;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * describe:开机页service
 */

public interface SplashImgService {
    /**
     * FormUrlEncoded is required for the Field parameters, which are sent as a form body.
     */
    @FormUrlEncoded
    @POST("activity/GetMobileAllActivities")
    Observable<Response<MobileActivityModel>> getMobileAllActivities(@Field("pkCity") String pkCity, @Field("pictureType") String pictureType);

    @GET("Activity/AddPopupWindowClick")
    Observable<Object> addPopupWindowClick(@Query("pkUser") String pkUser, @Query("pkPopupWindow") String pkPopupWindow);

    /**
     * The user key here is sent as "PKUser", unlike the lowercase "pkUser" used by the other
     * calls.
     */
    @FormUrlEncoded
    @POST("Activity/AddSplashScreenClick")
    Observable<Object> addSplashScreenClick(@Field("PKUser") String pkUser, @Field("pkSplashScreen") String pkSplashScreen);

    /**
     * GET calls carry their arguments as URL query parameters instead of a form body.
     */
    @GET("Activity/AddMobileAdvanceClick")
    Observable<Object> addMobileAdvanceClick(@Query("pkUser") String pkUser, @Query("pkMobileAdvance") String pkMobileAdvance);

    //获得海报列表
    @POST("Activity/GetPosters")
    Observable<Response<JsonArray>> getPosters();

    @FormUrlEncoded
    @POST("activity/AddLoginScan")
    Observable<Object> addLoginScan(@Field("pkUser") String pkUser, @Field("pkpcLoginMode") String pkpcLoginMode);
}
