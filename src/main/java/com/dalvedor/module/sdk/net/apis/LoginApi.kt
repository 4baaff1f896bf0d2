package com.dalvedor.module.sdk.net.apis

import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.model.CompanyAppIdModel
import com.dalvedor.module.sdk.domain.model.CompanyDataModel
import com.dalvedor.module.sdk.domain.model.LoginInfoEntity
import com.dalvedor.module.sdk.domain.model.MobileLoginParameter
import com.dalvedor.module.sdk.domain.model.OpenApiTokenModel
import com.dalvedor.module.sdk.domain.model.ResetPasswordProfileModel
import com.dalvedor.module.sdk.domain.model.UpdateResponse
import com.dalvedor.module.sdk.domain.model.VRAccountEntity
import com.dalvedor.module.sdk.net.NetBean
import com.google.gson.JsonObject

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 登录接口
 */
interface LoginApi {

    //获取登录信息
    @POST("/PCLogin/GetLoginInfo")
    @Headers("noHeader:1","timeout:5")
    fun getLoginInfoNew(@Header("CityCode") cityCode: String,@Body body: MobileLoginParameter): Observable<NetBean<LoginInfoEntity>>

    //查询版本更新
    @GET("/Updater/GetMobileUpgradeInfo")
    @Headers("noHeader:1","timeout:5")
    fun getMobileUpgradeInfo(
        @Query("softwareID") softwareID: String,
        @Query("clientVersion") clientVersion: String,
        @Query("pkCity") pkCity: String
    ): Observable<NetBean<UpdateResponse>>

    // 查询VR账号
    @GET("/Account/GetVRAccount")
    fun getVRAccount(@Query("pkCompany") pkCompany: String): Observable<NetBean<VRAccountEntity>>

    // 查询公司App Id
    @GET("/api/Company/GetCompanyPlatformInfo")
    fun getCompanyAppId(@Query("pkCompany") pkCompany: String): Observable<NetBean<CompanyAppIdModel>>

    // 获取微站统计
    @POST("/Account/AddResetPasswordProfile")
    fun getWeizhanStatistics(@Body body: ResetPasswordProfileModel): Observable<NetBean<Boolean>>

    // 查询上次登陆设备名
    @GET("/Approval/GetLastEquipmentName")
    fun getLastEquipmentName(@Query("pkUser") pkUser: String): Observable<NetBean<String>>

    // 手机账号查询
    @GET("/Account/GetMobileAccount")
    fun getMobileAccount(@Query("pkUser") pkUser: String): Observable<NetBean<JsonObject>>

    // 查询机构用户类型
    @GET("/Account/GetCompanyUserType")
    fun getCompanyUserType(@Query("pkCompany") pkCompany: String): Observable<NetBean<Int>>

    // 同步公司数据
    @GET("/PCLogin/GetCompanyData")
    fun getCompanyData(
        @Query("pkUser") pkUser: String, @Query("pkCompanyDepartment") pkCompanyDepartment: String,
        @Query("pkCity") pkCity: String, @Query("vipStatus") vipStatus: Int,
        @Query("dataSyncTime") dataSyncTime: String
    ): Observable<NetBean<CompanyDataModel>>

    // 获取登录token
    @FormUrlEncoded
    @POST("/connect/token")
    fun getToken(
        @Field("client_id") clientId: String = Constants.CLIENT_ID,
        @Field("client_secret") clientSecret: String = Constants.CLIENT_SECRET,
        @Field("grant_type") grantType: String = "client_credentials"
    ): Observable<OpenApiTokenModel>
}
