/*
 * Declares the Retrofit endpoints for client main-page state and appointment visits: listing
 * visits, fetching one visit's detail, changing a visit's status, time or linked demand, and
 * checking whether a demand is deleted. Every method sends its arguments as query parameters on a
 * GET request. Each returns an RxJava Observable wrapping a NetBean, so no request goes out until
 * a caller subscribes. The update calls identify a visit by an Int appointmentVisitID, while the
 * detail lookup takes a String record key plus the user key.
 */
package com.dalvedor.module.sdk.net.apis.newhouse

import com.dalvedor.module.sdk.domain.model.ClientStateModel
import com.dalvedor.module.sdk.domain.model.CompanyDemandDeleteStatus
import com.dalvedor.module.sdk.domain.model.EmptyBean
import com.dalvedor.module.sdk.domain.model.VisitHouseModel
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.apis.newhouse.main.AppointmentVisitResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Under Retrofit, paths that start with a slash resolve from the host root and ignore any path
 * segment in the base URL, while the first two paths resolve relative to the base URL. The two
 * forms only agree while the base URL has no path. The detail and update calls declare nullable
 * body types, so callers must handle a NetBean whose data is null. The list call decodes into
 * AppointmentVisitResponse.
 */
interface VisitHouseApi {

    /**
     * 获取主页客服信息
     */
    @GET("Account/GetClientMainState")
    fun getClientMainState(
            @Query("pKUser") pKUser: String,
            @Query("PKCompany") pkCompany: String,
            @Query("PKCity") pkCity: String,
            @Query("deviceID") deviceID: String,
            @Query("appointmentVisitLastPrewTime") appointmentVisitLastPrewTime: String,
            @Query("feedbackTime") feedbackTime: String
    ): Observable<NetBean<ClientStateModel>>

    /**
     * 组合带看信息
     */
    @GET("AppointmentVisit/GetAppointmentVisitRecords")
    fun getAppointmentVisitList(@Query("pKUser") pKUser: String,
                                @Query("keyword") keyword: String,
                                @Query("status") status: String,
                                @Query("lastPrewTime") lastPrewTime: String,
                                @Query("pageIndex") pageIndex: Int,
                                @Query("companyCommunity") companyCommunity: Int
    ): Observable<NetBean<AppointmentVisitResponse>>

    /**
     * 带看的详情
     */
    @GET("/AppointmentVisit/GetAppointmentVisitDetail")
    fun getAppointmentVisitDetail(@Query("pkAppointmentVisitRecord") pkAppointmentVisitRecord: String,
                                  @Query("pkUser") pkUser: String): Observable<NetBean<VisitHouseModel?>>

    /**
     * 带看的更改状态
     */
    @GET("/AppointmentVisit/UpdateAppointmentVisitStatus")
    fun getAppointmentVisitStatus(@Query("appointmentVisitID") appointmentVisitID: Int,
                                  @Query("status") status: Int,
                                  @Query("description") description: String): Observable<NetBean<EmptyBean?>>

    /**
     * 带看的更改时间
     */
    @GET("/AppointmentVisit/UpdateAppointmentVisitTime")
    fun getAppointmentVisitTime(@Query("appointmentVisitID") appointmentVisitID: Int,
                                @Query("visitTime") visitTime: String): Observable<NetBean<EmptyBean?>>

    /**
     * 更改带看的需求
     */
    @GET("/AppointmentVisit/UpdateAppointmentVisitPKCompanyDemand")
    fun getAppointmentVisitPKCompanyDemand(@Query("appointmentVisitID") appointmentVisitID: Int,
                                           @Query("PKCompanyDemand") pkCompanyDemand: String): Observable<NetBean<EmptyBean?>>

    /**
     * 获取需求的删除状态
     */
    @GET("/AppointmentVisit/GetCompanyDemandDeleteStatus")
    fun getCompanyDemandDeleteStatus(
            @Query("houseType") houseType: Int,
            @Query("PKCompanyDemand") pkCompanyDemand: String
    ): Observable<NetBean<CompanyDemandDeleteStatus>>
}
