package com.dalvedor.soft.android.Utility.Rx.ApiService

import com.dalvedor.module.sdk.domain.model.DataTable
import com.dalvedor.module.sdk.domain.model.IndiHouseEntity
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.domain.model.Response
import com.dalvedor.soft.android.DataModel.Model.AddHouseKeyWordModel
import com.dalvedor.soft.android.DataModel.Model.RequestImportModel

import io.reactivex.Observable

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 新功能 API service
 */
interface ServerApiServiceKt {

    /**
     * 同步添加同事好友
     */
    @GET("/Service/Mobile/SNS/AddSNSUserFriendByColleague.ashx")
    fun addFriendByColleagueSync(@Query("PKUser") pkUser: String,
                                 @Query("PKUserFriend") pkUserFriend: String): Call<Response<List<DataTable>>>

    /**
     * 用户登录二维码登录
     */

    @GET("Service/Mobile/Account/ScanLoginQRCode.ashx")
    fun scanLoginQRCode(
        @Query("PKUser") PKUser: String,
        @Query("PKQRCodeUser") PKQRCodeUser: String,
        @Query("PKCity") PKCity: String,
        @Query("Email") Email: String,
        @Query("SyncServer") SyncServer: String,
        @Query("UserName") UserName: String,
        @Query("HeadFolder") HeadFolder: String,
        @Query("Status") status: String
    ): Observable<Int>

    /**
     * 验证房源管家是否开通
     */
    @FormUrlEncoded
    @POST("/Service/Mobile/ValidateEstateUserStatus.ashx")
    fun validateEstateUserStatus(
        @Field("PKCompany") PKCompany: String,
        @Field("PKUser") PKUser: String,
        @Field("UserName") UserName: String,
        @Field("Cellphone") Cellphone: String
    ): Observable<Int>

    /**
     * 获取最近动态
     */
    @FormUrlEncoded
    @POST("/Service/Mobile/SNS/GetLatestTrackings.ashx")
    fun getLatestTrackings(@Field("PKUser") PKUser: String, @Field("Count") Count: Int): Observable<DataTable>

    /**
     * 查看个人房源电话
     */
    @FormUrlEncoded
    @POST("/VIPHouse/RequestViewVIPHousePhone")
    fun requestViewVIPHousePhone(
        @Field("PKHouse") PKHouse: String,
        @Field("PKCompanyDepartment") PKCompanyDepartment: String,
        @Field("PKCompany") PKCompany: String,
        @Field("PKUser") PKUser: String,
        @Field("VipStatus") VipStatus: Int
    ): Observable<NetBean<Int>>

    /**
     * 添加房源关键字
     */
    @FormUrlEncoded
    @POST("/VIPHouse/AddHouseIndexKeyword")
    fun addHouseIndexKeyword(
        @Field("PKCity") PKCity: String,
        @Field("PKUser") PKUser: String,
        @Field("Keyword") Keyword: String
    ): Observable<NetBean<AddHouseKeyWordModel>>

    /**
     * 删除房源关键字
     */
    @FormUrlEncoded
    @POST("/VIPHouse/DeleteUserHouseIndexKeyword")
    fun deleteUserHouseIndexKeyword(
        @Field("PKUser") PKUser: String,
        @Field("PKHouseIndexUserKeyword") PKHouseIndexUserKeyword: String
    ): Observable<NetBean<Any>>

    /**
     * 获取已添加的关键字
     */
    @GET("/VIPHouse/GetUserHouseIndexKeywords")
    fun getUserHouseIndexKeywords(@Query("PKUser") PKUser: String): Observable<NetBean<MutableList<AddHouseKeyWordModel>>>

    /**
     * /VipHouse/GetVIPHouseWholeDetail
     * 获取个人房源信息
     */
    @GET("/VipHouse/GetVIPHouseWholeDetail")
    fun getVIPHouseWholeDetail(@QueryMap map: MutableMap<String, String>): Observable<NetBean<IndiHouseEntity>>

    /**
     * /City/GetDistrictsByPKCity
     * 获取城市行政区
     */
    @GET("/City/GetDistrictsByPKCity")
    @Headers("noHeader:1")
    fun getDistrictsByPKCity(@Header("CityCode") CityCode: String, @Query("pkCity") pkCity: String): Observable<NetBean<MutableMap<String, String>>>

    /**
     * /VipHouse/RequestImportVIPHouse
     * 申请导入个人房源
     */
    @FormUrlEncoded
    @POST("/VipHouse/RequestImportVIPHouse")
    fun requestImportVIPHouse(
        @Field("HouseType") HouseType: String,
        @Field("PKHouse") PKHouse: String,
        @Field("PKCompanyDepartment") PKCompanyDepartment: String,
        @Field("PKCompany") PKCompany: String,
        @Field("PKUser") PKUser: String
    ): Observable<NetBean<RequestImportModel>>

    /**
     * /VIPHouse/RequestVIPHouseTrial
     * 申请试用
     */
    @GET("/VIPHouse/RequestVIPHouseTrial")
    fun requestVIPHouseTrial(@Query("PKCompany") PKCompany: String, @Query("PKUser") PKUser: String): Observable<NetBean<Any>>

    /**
     * /VIPHouse/RequestVIPHouseTrialAgain
     * 再次申请试用
     */
    @GET("/VIPHouse/RequestVIPHouseTrialAgain")
    fun requestVIPHouseTrialAgain(@Query("PKCompany") PKCompany: String, @Query("PKUser") PKUser: String): Observable<NetBean<Any>>

    /**
     * 获取短链接
     */
    @GET("/ShortLink/GetShortUrlByUrl")
    fun getShortUrl(@Query("url") url: String): Observable<NetBean<String>>

    /**
     * 通过代理获取个人房源图片地址
     */
    @GET("/VIPHouse/GetVIPHouseHttpImagesByProxy")
    fun getVIPHouseHttpImagesByProxy(@Query("PKVIPHouse") PKVIPHouse: String): Observable<NetBean<String>>

    /**
     * 申请房管家
     */
    @POST("/Service/Mobile/ApplyEstateBusiness.ashx")
    fun applyEstateBusiness(
        @Query("PKCity") PKCity: String,
        @Query("PKCompany") PKCompany: String,
        @Query("PKUser") PKUser: String,
        @Query("CompanyName") CompanyName: String,
        @Query("UserName") UserName: String,
        @Query("Cellphone") Cellphone: String,
        @Query("SoftwareID") SoftwareID: String,
        @Query("Description") Description: String,
        @Query("Contactor") Contactor: String,
        @Query("ContactCellphone") ContactCellphone: String
    ): Observable<String>

    /**
     * 修改备注
     */
    @GET("/ChatMessage/UpdateFriendAliasName")
    fun updateFriendAliasName(@QueryMap queryMap: MutableMap<String, String>): Observable<NetBean<Any>>

    /**
     * 获取附近经纪人
     */
    @GET("/Service/Mobile/SNS/SNSGetNearbyAgent.ashx")
    fun getNearbyAgent(
        @Query("PKUser") PKUser: String,
        @Query("MaxLongitude") MaxLongitude: String,
        @Query("MinLongitude") MinLongitude: String,
        @Query("MaxLatitude") MaxLatitude: String,
        @Query("MinLatitude") MinLatitude: String
    ): Observable<MutableList<DataTable>>
}
