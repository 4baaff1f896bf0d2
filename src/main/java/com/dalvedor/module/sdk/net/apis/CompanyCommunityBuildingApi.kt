/*
 * Declares the Retrofit calls for community data: adding a community image, reading plan images,
 * reading the buildings of a community and the units of a building, and fetching a community
 * detail. Each call returns an RxJava Observable of a NetBean envelope, so no request is made
 * until it is subscribed. The building list takes a community key and the unit list takes a
 * building key, which lets a caller step from community to building to unit.
 */
package com.dalvedor.module.sdk.net.apis

import com.dalvedor.module.sdk.domain.entity.CompanyCommunityBuildingsEntity
import com.dalvedor.module.sdk.domain.model.CompanyCommunityDetailModel
import com.dalvedor.module.sdk.domain.model.CompanyCommunityImageModel
import com.dalvedor.module.sdk.domain.model.CompanyCommunityUnitModel
import com.dalvedor.module.sdk.net.NetBean

import io.reactivex.Observable

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CompanyCommunityBuildingApi {

    //新增小区图片
    @POST("/CompanyCommunity/AddCompanyCommunityImage")
    fun addCompanyCommunityImage(@Body companyModel: CompanyCommunityImageModel): Observable<NetBean<Int>>

    //获取平面图列表
    @GET("/CompanyCommunity/GetPlanImageList")
    fun getPlanImageList(@Query("pkCompanyCommunity") pkCompanyCommunity: String): Observable<NetBean<ArrayList<CompanyCommunityImageModel>>>

    //获取楼栋列表
    @GET("/CompanyCommunityBuilding/GetBuildingList")
    fun getBuildingList(@Query("pkCompanyCommunity") pkCompany: String): Observable<NetBean<ArrayList<CompanyCommunityBuildingsEntity>>>

    //获取楼栋单元室列表
    @GET("/CompanyCommunityUnit/GetUnitList")
    fun getUnitList(@Query("pkCompanyCommunityBuilding") pkCompanyCommunityBuilding: String): Observable<NetBean<ArrayList<CompanyCommunityUnitModel>>>

    //获取小区详情
    @GET("/Community/GetCommunityDetail")
    fun getCommunityDetail(@Query("pkCommunity") pkCommunity: String, @Query("communityStatus") communityStatus: Int): Observable<NetBean<CompanyCommunityDetailModel>>

}
