/*
 * Declares Retrofit endpoints for account, location, VIP house, network house, house key, floor
 * plan, VR image, footprint and password-recovery calls, and RxHttp binds it to a base URL at run
 * time. Most methods return results wrapped in NetBean, while a few return Response, a raw
 * JsonObject or an untyped Object body, all decoded by the Gson converter. Paths that start with a
 * slash replace any path in the base URL, while the network-house path without a slash is resolved
 * relative to it. Footprint queries take coordinates and time bounds as strings, so the caller
 * decides how they are formatted.
 */
package com.dalvedor.soft.android.Utility.Rx.ApiService;

import com.dalvedor.module.sdk.domain.entity.AttachmentsEntity;
import com.dalvedor.module.sdk.domain.model.UploadContactBean;
import com.dalvedor.module.sdk.net.NetBean;
import com.dalvedor.module.sdk.domain.model.Response;
import com.dalvedor.module.sdk.net.apis.key.req.ReturnKeyReq;
import com.dalvedor.soft.android.DataModel.Entity.IndiHouseListModel;
import com.dalvedor.soft.android.DataModel.Model.CheckHouseKeyExist;
import com.dalvedor.soft.android.DataModel.Model.KeyDetailsModel;
import com.dalvedor.soft.android.DataModel.Model.KeyRecordsModel;
import com.dalvedor.soft.android.DataModel.Model.ReturnKey;
import com.dalvedor.soft.android.DataModel.Model.WubaPhoneUrl;
import com.dalvedor.soft.android.footprint.modal.AreaFootprintsResponse;
import com.dalvedor.soft.android.footprint.modal.dto.FootprintsRecordResponseDTO;
import com.dalvedor.soft.android.footprint.modal.dto.StatisticTotalResponseDTO;
import com.dalvedor.soft.android.house.floorplan.HouseFloorPlan;
import com.dalvedor.soft.android.vr.presenter.VrManagePresenter;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Methods returning Call are run by the caller, with execute() on the current thread or with
 * enqueue(). Methods returning Observable rely on the RxJava2 call adapter that RxHttp registers,
 * and they send nothing until subscribed.
 */
public interface ServerApiService {

    /**
     * Gson serializes the whole list as one JSON array in the request body; the deprecation only
     * makes callers see a compiler warning.
     */
    @Deprecated
    @POST("/Contact/Upload")
    Observable<NetBean<Boolean>> uploadContact(@Body List<UploadContactBean> contactBeans);

    //异步请求
    @POST("/Account/BindCellphone")
    Observable<NetBean<Boolean>> bindCellphone(@Body Map<String, String> body);

    //异步请求
    @POST("/Mobile/UploadLocation")
    Observable<NetBean<Object>> updateLoaction(@Body RequestBody body);

    //同步请求时用到
    @POST("/Account/UpdateUserHeadUrl")
    Call<NetBean<String>> updateUserHeadUrl(@Body RequestBody body);

    //异步请求
    @POST("/Account/UpdateUserPasswordNew")
    Observable<NetBean<Boolean>> updateUserPassword(@Body Map<String, String> body);

    //异步请求
    @POST("/Account/VerifyUserPasswordNew")
    Observable<NetBean<Boolean>> verifyUserPassword(@Body Map<String, String> body);

    /**
     * Form-encoded, so each map entry becomes a key=value form field instead of JSON. Because the
     * result type is Object, Gson hands back an untyped structure of maps, lists and numbers that
     * callers must inspect themselves.
     */
    @FormUrlEncoded
    @POST("/VipHouse/SetVIPHouseSetting")
    Observable<Object> setVIPHouseSetting(@FieldMap Map<String,String> body);

    /**
     * Response here is the SDK's com.dalvedor.module.sdk.net.Response, not retrofit2.Response.
     */
    @GET("/VipHouse/GetVIPHouseSetting")
    Observable<Response<JsonObject>> getVIPHouseSetting(@Query("PKUser") String userId);

    /**
     * Values are Objects, so Retrofit turns each into text through its string converter, by
     * default toString(); a null key or value in the map makes Retrofit throw when the call is
     * made.
     */
    @FormUrlEncoded
    @POST("/VipHouse/AddVIPHouseComment")
    Observable<Object> addVipHouseComment(@FieldMap Map<String,Object> body);

    /**
     * Takes no parameters, so the request is just the bare path resolved against the base URL.
     */
    @GET("/VipHouse/GetWubaPhoneHelpInfo")
    Observable<NetBean<WubaPhoneUrl>> getWubaPhoneHelpInfo();

    /**
     * 获取网络房源
     */
    @POST("NetWorkHouse/GetNetworkHouseList")
    Call<NetBean<IndiHouseListModel>> getNetworkHouseListSync(@Body Map<String,String> body);

    /**
     * 判断houseKey是否存在
     */
    @GET("/HouseKeys/GetPKHouseKey")
    Observable<NetBean<CheckHouseKeyExist>> getPKHouseKey(@Query("PKHouse") String pkHouse);

    /**
     * 锁匹配
     */
    @GET("/HouseKeys/GetKeyNumberStatus")
    Observable<NetBean<Boolean>> getKeyNumberStatus(@Query("keyNumber") String keyNumber, @Query("pkHouseKey") String pkHouseKey);

    /**
     * 钥匙归还
     */
    @POST("/HouseKey/ReturnKey")
    Observable<NetBean<ReturnKey>> returnKey(@Body ReturnKeyReq req);

    /**
     * 获取钥匙详情
     */
    @GET("/HouseKeys/GetKeyDetails")
    Observable<NetBean<KeyDetailsModel>> getKeyDetails(@QueryMap HashMap<String,String> map);

    /**
     * Unlike getKeyDetails, which passes an arbitrary map of query pairs, this sends a single
     * PKHouseKey value; if that value is null, Retrofit leaves the parameter out of the URL.
     */
    @GET("/HouseKeys/GetKeyRecords")
    Observable<NetBean<KeyRecordsModel>> getKeyRecords(@Query("PKHouseKey")String key);
    /**
     * 获取钥匙附属信息
     */
    @GET("/HouseKeys/GetKeyAttachments")
    Observable<NetBean<List<AttachmentsEntity>>> getKeyAttachments(@Query("PKHouseKey")String key);

    /**
     * Int parameters are always written into the query string, so room count, page index and page
     * size need real values; a null user name or keyword is simply dropped.
     */
    @GET("/kujiale/floorplanStandard")
    Observable<NetBean<HouseFloorPlan>> searchFloorPlan(@Query("userName")String userName, @Query("keyword")String keyWord,
                                                        @Query("roomCount")int roomCount, @Query("pageIndex")int pageIndex, @Query("pageSize")int pageSize);

    /**
     * The response type is the Response class nested in VrManagePresenter, so changing that class
     * changes how this JSON is parsed; communityType is sent under the companyCommunity query
     * name.
     */
    @GET("/HouseImageVR/GetVRImageHouse")
    Observable<NetBean<VrManagePresenter.Response>> getVRImageHouse(@Query("pkUser")String userId,
                                                                    @Query("pageIndex")int pageIndex,
                                                                    @Query("keyword")String keyWord,
                                                                    @Query("companyCommunity")int communityType,
                                                                    @Query("houseType")int houseType);


    /**
     * 获取脚印条数、房源数、客源数
     */
    @GET("/Footprints/GetMapFootprintsCenter")
    Observable<NetBean<Map<String, Double>>> getMapFootprintsCenter(
            @Query("minTime") String minTime,
            @Query("maxTime") String maxTime,
            @Query("pkCompany") String pkCompany,
            @Query("pkCompanyLargeArea") String pkCompanyLargeArea,
            @Query("pkCompanyRegion") String pkCompanyRegion,
            @Query("pkDepartment") String pkDepartment,
            @Query("pkGroup") String pkGroup,
            @Query("pkUser") String pkUser
    );

    /**
     * 获取区域脚印信息
     * @param businessType 业务类型
     * @param communityType 房源属性
     * @param houseType 房源类型
     * @param pointLatMin 区域最小纬度
     * @param pointLatMax 区域最大纬度
     * @param pointLonMin 区域最小经度
     * @param pointLonMax 区域最大经度
     * @param pkCompany 公司Id
     * @param pkCompanyLargeArea 大区Id
     * @param pkCompanyRegion 区域Id
     * @param pkDepartment 部门Id
     * @param pkGroup 小组Id
     * @param pkUser 用户Id
     * @param minTime 时间查询-开始时间
     * @param maxTime 时间查询-结束时间
     */
    @GET("/Footprints/GetViewAreaMapFootprints")
    Observable<NetBean<List<AreaFootprintsResponse>>> getViewAreaMapFootprints(
            @Query("businessType") int businessType,
            @Query("communityType") int communityType,
            @Query("houseType") int houseType,
            @Query("pointLatMin") String pointLatMin,
            @Query("pointLatMax") String pointLatMax,
            @Query("pointLonMin") String pointLonMin,
            @Query("pointLonMax") String pointLonMax,
            @Query("pkCompany") String pkCompany,
            @Query("pkCompanyLargeArea") String pkCompanyLargeArea,
            @Query("pkCompanyRegion") String pkCompanyRegion,
            @Query("pkDepartment") String pkDepartment,
            @Query("pkGroup") String pkGroup,
            @Query("pkUser") String pkUser,
            @Query("minTime") String minTime,
            @Query("maxTime") String maxTime
    );


    /**
     * 获取足迹数据
     * @param businessType 业务类型
     */
    @GET("/Footprints/GetFootprintRecordsMobile")
    Observable<NetBean<List<FootprintsRecordResponseDTO>>> getFootPrintRecords(
            @Query("pkObject") String pkObject,
            @Query("businessType") int businessType,
            @Query("houseType") int houseType);


    /**
     * 获取我的足迹数据统计
     * @param houseType                 房源类型
     * @param minTime                   时间查询-开始时间
     * @param maxTime                   时间查询-结束时间
     * @param pointLatMin               区域最小纬度
     * @param pointLatMax               区域最大纬度
     * @param pointLonMin               区域最小经度
     * @param pointLonMax               区域最大经度
     * @param pkCompany                 公司Id
     * @param pkCompanyLargeArea        大区Id
     * @param pkCompanyRegion           区域Id
     * @param pkDepartment              部门Id
     * @param pkGroup                   小组Id
     * @param pkUser                    用户Id
     */
    @GET("/Footprints/GetFootprintStatisticsMobile")
    Observable<NetBean<StatisticTotalResponseDTO>> getFootPrintStatistics(
            @Query("houseType") int houseType,
            @Query("minTime") String minTime,    // 时间查询-开始时间
            @Query("maxTime") String maxTime,    // 时间查询-结束时间
            @Query("pointLatMin") String pointLatMin,
            @Query("pointLatMax") String pointLatMax,
            @Query("pointLonMin") String pointLonMin,
            @Query("pointLonMax") String pointLonMax,
            @Query("pkCompany") String pkCompany,
            @Query("pkCompanyLargeArea") String pkCompanyLargeArea,
            @Query("pkCompanyRegion") String pkCompanyRegion,
            @Query("pkDepartment") String pkDepartment,
            @Query("pkGroup") String pkGroup,
            @Query("pkUser") String pkUser
    );

    /**
     * Returns the data as a raw JsonObject and leaves field lookup to the caller.
     */
    @GET("/Account/RetrievalPasswordStatus")
    Observable<NetBean<JsonObject>> retrievalPasswordStatus(@Query("PKUser") String pkUser);

    /**
     * All five values travel in the query string of a GET; Retrofit URL-encodes each one and omits
     * any that is null rather than sending it empty.
     */
    @GET("/Account/ValidateSecurityQuestion")
    Observable<NetBean<Object>> validateSecurityQuestion(@Query("PKUser") String pkUser,
                                                          @Query("answer1") String answer1,
                                                          @Query("answer2") String answer2,
                                                          @Query("answer3") String answer3,
                                                          @Query("cellphone") String cellphone);
}
