/*
 * Retrofit interface for business-statistics queries; every call emits its reply as an RxJava
 * Observable of NetBean. The three rank calls post the same RankDataBody, and the tendency and
 * report calls both post MultiTendencyBody, so one filter object can serve each group of calls.
 * The overall-statistic call is the only GET: its filters go as query parameters, with any
 * nullable String passed as null left out of the URL by Retrofit while the Int filters are always
 * sent. Its path also has no leading slash, so Retrofit resolves it against the base URL's path
 * rather than the host root.
 */
package com.dalvedor.module.sdk.net.apis.businessstatics

import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.apis.businessstatics.bean.BusinessDataModel
import com.dalvedor.module.sdk.net.apis.businessstatics.bean.CompanyGroupRankDataWrapper
import com.dalvedor.module.sdk.net.apis.businessstatics.bean.CompanyUserRankDataModelWrapper
import com.dalvedor.module.sdk.net.apis.businessstatics.bean.DepartmentRankDataModelWrapper
import com.dalvedor.module.sdk.net.apis.businessstatics.bean.MultiTendencyBody
import com.dalvedor.module.sdk.net.apis.businessstatics.bean.MultiTendencyDataModelWrapper
import com.dalvedor.module.sdk.net.apis.businessstatics.bean.OverallStatisticDataModel
import com.dalvedor.module.sdk.net.apis.businessstatics.bean.RankDataBody
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface BusinessStaticsApi {
    /**
     * The user, group and department rankings take the same body; only the path and the wrapper
     * type of the result change.
     */
    @POST("/BusinessStatistics/GetUserRankData")
    fun getUserRankData(@Body body: RankDataBody): Observable<NetBean<CompanyUserRankDataModelWrapper>>

    /**
     * This is the group-level ranking, returned inside CompanyGroupRankDataWrapper.
     */
    @POST("/BusinessStatistics/GetGroupRankData")
    fun getGroupRankData(@Body body: RankDataBody): Observable<NetBean<CompanyGroupRankDataWrapper>>

    /**
     * This is the department-level ranking, returned inside DepartmentRankDataModelWrapper.
     */
    @POST("/BusinessStatistics/GetDepartmentRankData")
    fun getDepartmentRankData(@Body body: RankDataBody): Observable<NetBean<DepartmentRankDataModelWrapper>>

    /**
     * 计算各个指标趋势值
     */
    @POST("/BusinessStatistics/GetOverallTendency")
    fun getOverallTendency(@Body body: MultiTendencyBody): Observable<NetBean<MultiTendencyDataModelWrapper>>

    /**
     * 数据报表
     */
    @POST("/BusinessStatistics/GetDataReport")
    fun getDataReport(@Body body: MultiTendencyBody): Observable<NetBean<List<BusinessDataModel>>>

    /**
     * 查询业务统计信息
     */
    @GET("BusinessStatistics/GetOverallStatistic")
    fun getOverallStatistic(
        @Query("businessMode") businessMode: Int,
        @Query("queryScope") queryScope: Int,
        @Query("startTime") startTime: String?,
        @Query("endTime") endTime: String?,
        @Query("houseType") houseType: Int,
        @Query("pkCompany") pkCompany: String?,
        @Query("pkCompanyRegion") pkCompanyRegion: String?,
        @Query("pkCompanyDepartment") pkCompanyDepartment: String?,
        @Query("pkCompanyGroup") pkCompanyGroup: String?,
        @Query("pkUser") pkUser: String?,
    ): Observable<NetBean<List<OverallStatisticDataModel>>>
}
