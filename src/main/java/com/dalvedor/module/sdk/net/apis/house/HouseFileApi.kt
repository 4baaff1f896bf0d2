/*
 * Declares Retrofit endpoints for adding, listing, deleting, reordering and retagging a house's
 * images, VR entries and videos, plus stage, group, online-status, cover-path, order-link and
 * attachment calls. Methods returning Observable send their request when subscribed, and each
 * subscription sends a new one. Methods returning Call are run by the caller with execute or
 * enqueue. Every response is parsed into a NetBean wrapper whose type argument is the payload.
 */
package com.dalvedor.module.sdk.net.apis.house

import com.dalvedor.module.sdk.domain.entity.HouseImagesEntity
import com.dalvedor.module.sdk.domain.entity.HouseImagesVREntity
import com.dalvedor.module.sdk.domain.entity.HouseVideos
import com.dalvedor.module.sdk.domain.model.AddHouseVideoRequest
import com.dalvedor.module.sdk.domain.model.DouKwaiTemplateModel
import com.dalvedor.module.sdk.domain.model.EmptyBean
import com.dalvedor.module.sdk.domain.model.contract.AttachmentModel
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.apis.house.req.AddHouseVideoReq
import com.dalvedor.module.sdk.net.apis.house.req.OrderLinkReq
import com.dalvedor.module.sdk.net.apis.house.res.OrderLinkRes

import io.reactivex.Observable

import java.util.ArrayList

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * Paths that start with a slash resolve from the host root of the Retrofit base URL and drop any
 * path segment the base URL has; the one path without a leading slash resolves relative to the
 * base URL instead. Kotlin callers of getHouseAllVR may omit houseStageID and vrType, which then
 * send -1 and 0; Java callers must pass every argument.
 */
interface HouseFileApi {

    @Streaming
    @POST("/HouseImage/AddHouseImages")
    fun addHouseImages(@Body requestBody: RequestBody): Observable<NetBean<EmptyBean>>

    /**
     * 批量添加图片
     */
    @POST("/HouseImage/AddHouseImages")
    fun addHouseImagesSync(@Body requestBody: RequestBody): Call<NetBean<EmptyBean>?>

    /**
     * 批量添加VR
     */
    @POST("/HouseImageVR/AddHouseImagesVR")
    fun addHouseVRSync(@Body requestBody: RequestBody): Call<NetBean<EmptyBean>>

    /**
     * Query keys go out with the exact spelling given, and casing differs between endpoints
     * (PKHouseImage here, pkHouseImage and pKHouseImage below), so copy keys as they stand.
     */
    @GET("/HouseImage/DeleteHouseImage")
    fun deleteHouseImage(
        @Query("PKHouseImage") pkHouseImage: String,
        @Query("PKUser") pkUser: String,
        @Query("houseType") houseType: Int
    ): Observable<NetBean<EmptyBean>>

    @GET("/HouseVideo/DeleteHouseVideo")
    fun deleteHouseVideo(
        @Query("PKHouseVideo") pkHouseVideo: String,
        @Query("PKUser") pkUser: String,
        @Query("houseType") houseType: Int
    ): Observable<NetBean<EmptyBean>>

    /**
     * The Kotlin parameter is named pkHouseImage, but its value is sent under the PKHouseImageVR
     * key.
     */
    @GET("/HouseImageVR/DeleteHouseImageVR")
    fun deleteHouseImageVR(
        @Query("PKHouseImageVR") pkHouseImage: String,
        @Query("PKUser") pkUser: String,
        @Query("houseType") houseType: Int
    ): Observable<NetBean<EmptyBean>>

    /**
     *vr图片
     * @param pkHouse 房源id
     * @param houseStageID -1 默认值：所有分组 1-在售 2-已售 3-已认购
     */
    @GET("/Houseimagevr/GetHouseAllVR")
    fun getHouseAllVR(
        @Query("pkHouse") pkHouse: String,
        @Query("houseStageID") houseStageID: Int = -1,
        @Query("vrType") vrType: Int = 0//1-站内直链 0-第三方url
    ): Observable<NetBean<MutableList<HouseImagesVREntity>>>

    /**
     * Shares its endpoint with getHouseImagesForUp, which returns a Call that the caller runs
     * itself instead of an Observable.
     */
    @GET("/HouseImage/ImageList_V1")
    fun getHouseImages(@Query("PKHouse") pkHouse: String): Observable<NetBean<MutableList<HouseImagesEntity>>>

    /**
     * The nullable type argument makes Kotlin callers handle a missing response body as null
     * rather than assume a list.
     */
    @GET("/HouseImage/ImageList_V1")
    fun getHouseImagesForUp(@Query("PKHouse") pkHouse: String): Call<NetBean<MutableList<HouseImagesEntity>>?>

    /**
     * vr图片
     */
    @GET("/HouseImageVR/GetHouseImagesVR")
    fun getHouseVRs(@Query("PKHouse") pkHouse: String): Observable<NetBean<MutableList<HouseImagesVREntity>>>

    /**
     * Rx counterpart of getHouseVideosForUp on the same endpoint.
     */
    @GET("/HouseVideo/GetHouseVideos")
    fun getHouseVideos(@Query("PKHouse") pkHouse: String): Observable<NetBean<MutableList<HouseVideos>>>

    @GET("/HouseVideo/GetHouseVideos")
    fun getHouseVideosForUp(@Query("PKHouse") pkHouse: String): Call<NetBean<MutableList<HouseVideos>>?>

    /**
     * 获取推广模板列表
     */
    @GET("api/spreadTemplate/getSpreadTemplateLists")
    fun getSpreadTemplateLists(): Observable<NetBean<DouKwaiTemplateModel>>

    /**
     * Reorder calls take a caller-built RequestBody, which Retrofit passes through without a
     * converter, so the content type and encoding of the order list are decided where the body is
     * created.
     */
    @Streaming
    @POST("/HouseImage/SortHouseImages")
    fun sortHouseImages(@Body requestBody: RequestBody): Observable<NetBean<EmptyBean>>

    @Streaming
    @POST("/HouseImageVR/SortHouseImagesVR")
    fun sortHouseVRs(@Body requestBody: RequestBody): Observable<NetBean<EmptyBean>>

    @Streaming
    @POST("/HouseVideo/SortHouseVideos")
    fun sortHouseVideos(@Body requestBody: RequestBody): Observable<NetBean<EmptyBean>>

    /**
     * Tag, stage and status updates are sent as GET with query parameters; Retrofit URL-encodes
     * each value, so tag text needs no manual escaping.
     */
    @GET("/HouseImage/UpdateHouseImageTag")
    fun updateHouseImageTag(
        @Query("PKHouseImage") pkHouseImage: String,
        @Query("PKHouseImageTag") pkHouseImageTag: String
    ): Observable<NetBean<EmptyBean>>

    @GET("/HouseImageVR/UpdateHouseImageTag")
    fun updateHouseVRTag(
        @Query("PKHouseImageVR") pkHouseImageVR: String,
        @Query("VRImageTag") vrImageTag: String
    ): Observable<NetBean<EmptyBean>>

    @GET("/HouseVideo/UpdateHouseVideoTag")
    fun updateHouseVideoTag(
        @Query("PKHouseVideo") pkHouseVideo: String,
        @Query("houseVideoTag") houseVideoTag: String
    ): Observable<NetBean<EmptyBean>>

    /**
     * 更新图片在线状态
     */
    @GET("/HouseImage/UpdateImageOnlineStatus")
    fun updateImageOnlineStatus(
        @Query("pkHouseImage") pkHouseImage: String,
        @Query("status") status: Int
    ): Observable<NetBean<Boolean>>

    /**
     *  更新图片在线状态Vr
     *   图片在线状态;房源图片是否上线;1-上线，2-下线
     */
    @GET("/HouseImageVR/UpdateVROnlineStatus")
    fun updateImageVROnlineStatus(
        @Query("pkHouseImagesVR") pkHouseImagesVR: String,
        @Query("status") status: Int
    ): Observable<NetBean<Boolean>>

    /**
     * Non-null Int query values are never omitted, so vrType, houseStageID and vrID are always
     * sent, even when zero.
     */
    @GET("/HouseImageVR/UpdateVRHouseStageID")
    fun updateVRHouseStageID(
        @Query("pkHouseImageVR") pkHouseImageVR: String,
        @Query("vrType") vrType: Int,
        @Query("houseStageID") houseStageID: Int,
        @Query("vrID") vrID: Int
    ): Observable<NetBean<Boolean>>

    /**
     * 更新图片阶段
     * @param houseStageID	图片阶段 1-在售 2-已售 3-已认购
     * @param pkHouseImage 房源图片id
     */
    @GET("/HouseImage/UpdateImageHouseStageID")
    fun updateImageHouseStageID(
        @Query("pkHouseImage") pkHouseImage: String,
        @Query("houseStageID") houseStageID: Int
    ): Observable<NetBean<Boolean>>


    /**
     * Video stage update; like the image and VR stage updates, it returns a Boolean payload.
     */
    @GET("/HouseVideo/UpdateVideoHouseStageID")
    fun updateVideoHouseStageID(
        @Query("pkHouseVideo") pkHouseVideo: String,
        @Query("houseStageID") houseStageID: Int
    ): Observable<NetBean<Boolean>>

    /**
     * 更新图片分组
     * @param groupType	图片分组 0默认 -1=其他 1=户型 2=客厅 3=厨房 4=主卧 5=设备设施
     * @param pkHouseImage 房源图片id
     */
    @GET("/HouseImage/UpdateImageGroup")
    fun updateImageGroup(
        @Query("pkHouseImage") pkHouseImage: String,
        @Query("groupType") groupType: Int
    ): Observable<NetBean<Boolean>>

    /**更新视频在线状态
     * @param pkHouseVideo
     * @param status	视频状态 1=正常 2=百家号专属链接 如果状态为2，分享时的url地址为：如果是外网地址avatar地址+video_src，如果是avatar地址baseaddress+svid
     */
    @GET("/HouseVideo/UpdateVideoOnlineStatus")
    fun updateVideoOnlineStatus(
        @Query("pkHouseVideo") pkHouseVideo: String,
        @Query("status") status: Int
    ): Observable<NetBean<Boolean>>

    /**
     * 更新封面图片
     */
    @GET("/HouseImage/UpdateIndexImagePath")
    fun updateIndexImagePath(
        @Query("PKHouse") pkHouse: String,
        @Query("PKUser") pkUser: String,
        @Query("indexImagePath") indexImagePath: String
    ): Observable<NetBean<EmptyBean>>

    /**
     * 图片更换修改
     */
    @GET("/HouseImage/UpdateImagePath")
    fun updateImagePath(
        @Query("pKHouseImage") pkHouseImage: String,
        @Query("pKUser") pkUser: String,
        @Query("imagePath") imagePath: String
    ): Observable<NetBean<EmptyBean>>

    /**
     * 更新图片在线状态-站点
     * @param status 站内,房源图片是否上线 0=下线,1=上线;2=在售审核中
     * @param id 融合云导览-ID
     */
    @GET("/zhongQu3DVR/updateImageOnlineStatus")
    fun updateImage3DVROnlineStatus(
        @Query("id") id: Int,
        @Query("status") status: Int
    ): Observable<NetBean<Boolean>>

    /**
     * 获取订单链接
     */
    @POST("/zhongQu3DVR/GetOrderLink")
    fun getOrderLink(@Body requestBody: OrderLinkReq): Observable<NetBean<OrderLinkRes>>

    /**
     * 添加房源视频
     */
    @Streaming
    @POST("/HouseVideo/AddHouseVideo")
    fun addHouseVideo(@Body requestBody: RequestBody): Observable<NetBean<EmptyBean>>

    /**
     * Two addHouseVideoSync overloads hit the same endpoint. Kotlin picks one by the body's static
     * type, and that object is serialised by the converter factory configured on the Retrofit
     * instance.
     */
    @POST("/HouseVideo/AddHouseVideo")
    fun addHouseVideoSync(@Body requestBody: AddHouseVideoRequest): Call<NetBean<EmptyBean>>

    /**
     * This overload parses the payload as Any, so callers get whatever the converter produces and
     * must check its type themselves.
     */
    @POST("/HouseVideo/AddHouseVideo")
    fun addHouseVideoSync(@Body body: AddHouseVideoReq): Call<NetBean<Any>>

    /**
     * 获取视频或者图片相关附件
     */
    @GET("/Attachment/GetAttachments")
    fun getAttachments(
        @Query("pkObject") pkObject: String,
        @Query("businessType") businessType: Int
    ): Observable<NetBean<ArrayList<AttachmentModel>>>

}
