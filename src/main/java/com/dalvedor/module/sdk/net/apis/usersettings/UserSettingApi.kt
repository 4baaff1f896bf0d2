/*
 * Retrofit declarations for reading and updating a user's display, module and card settings, plus
 * fetching a bind QR code path. Paths have no leading slash, so they resolve relative to the base
 * URL's path. Most calls return a NetBean wrapper. The business and module updates instead return
 * a raw nullable JsonObject, which callers must interpret themselves. Each getter takes the user
 * key as the pKUser query parameter, and its matching update sends a body object for the same
 * user.
 */
package com.dalvedor.module.sdk.net.apis.usersettings

import com.dalvedor.module.sdk.domain.entity.MobileSettingsUserEntity
import com.dalvedor.module.sdk.domain.entity.UserCardSettingEntity
import com.dalvedor.module.sdk.domain.model.AllMobileSettingsUSerEntity
import com.dalvedor.module.sdk.domain.model.EmptyBean
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.apis.usersettings.bean.AllBusinessDisplayModel
import com.dalvedor.module.sdk.net.apis.usersettings.bean.BusinessDisplayModel
import com.google.gson.JsonObject

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserSettingApi {

    @GET("UserSettings/GetBusinessDisplaySetting")
    fun getBusinessDisplaySetting(@Query("pKUser") pKUser: String): Observable<NetBean<List<BusinessDisplayModel>>>

    /**
     * The body's list is serialized under BusinessDisplayModels, and its user key under PKUser.
     */
    @POST("UserSettings/UpdateBusinessDisplaySetting")
    fun updateBusinessDisplaySetting(@Body businessDisplayModels: AllBusinessDisplayModel): Observable<JsonObject?>

    @GET("UserSettings/GetModuleDisplaySetting")
    fun getModuleDisplaySetting(@Query("pKUser") pKUser: String): Observable<NetBean<List<MobileSettingsUserEntity>>>

    @POST("UserSettings/UpdateModuleDisplaySetting")
    fun updateModuleDisplaySetting(@Body moduleDisplayModel: AllMobileSettingsUSerEntity?): Observable<JsonObject?>

    @GET("douyin/GetDouyinBindQRCodePath")
    fun getDouyinBindQRCodePath(): Observable<NetBean<String>>

    @GET("UserSettings/GetUserCardSetting")
    fun getUserCardSetting(@Query("pKUser") pKUser: String): Observable<NetBean<UserCardSettingEntity>>

    @POST("UserSettings/UpdateUserCardSetting")
    fun UpdateUserCardSetting(@Body model: UserCardSettingEntity?): Observable<NetBean<EmptyBean?>>

    /**
     * This call performs an update over GET. Both values travel as URL-encoded query parameters,
     * so a long qrCodePath lengthens the URL.
     */
    @GET("UserSettings/UpdateUserCardQRCodePath")
    fun updateUserCardQRCodePath(@Query("pKUser") pKUser: String, @Query("qrCodePath") qrCodePath: String): Observable<NetBean<EmptyBean?>>

}
