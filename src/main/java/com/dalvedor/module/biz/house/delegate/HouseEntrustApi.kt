/*
 * Declares the Retrofit endpoints for adding, updating, listing and fetching house entrusts, and
 * for reading house sales data and visit records. Each call returns an RxJava Observable that
 * wraps its payload in NetBean. Add and update send a HouseEntrust as the request body. The paged
 * list comes back as HouseEntrustsResponse.
 */
package com.dalvedor.module.biz.house.delegate

import com.dalvedor.module.sdk.domain.model.house.res.HouseSalesDataRes
import com.dalvedor.module.sdk.domain.model.house.res.HouseSalesVisitRes
import com.dalvedor.module.sdk.net.NetBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface HouseEntrustApi {


    /**
     * 新增房源对外委托
     */
    @POST("/House/AddEntrust")
    fun addHouseEntrust(@Body houseEntrust: HouseEntrust): Observable<NetBean<HouseEntrust?>?>


    /**
     * 修改房源对外委托
     */
    @POST("/House/UpdateEntrust")
    fun updateEntrust(@Body houseEntrust: HouseEntrust): Observable<NetBean<HouseEntrust?>?>


    /**
     * Lists the entrusts of one house, one page at a time. When Kotlin callers leave out the
     * paging arguments, pageIndex is 0 and pageSize is 15.
     */
    @GET("/HouseEntrust/GetHouseEntrusts")
    fun getHouseEntrusts(@Query("houseType") houseType: Int, @Query("pkHouse") pkHouse: String, @Query("pageIndex") pageIndex: Int = 0, @Query("pageSize") pageSize: Int = 15): Observable<NetBean<HouseEntrustsResponse>>

    /**
     * Loads a single record using the houseEntrustRecordID value carried on HouseEntrust.
     */
    @GET("/HouseEntrust/GetHouseEntrustDetail")
    fun getHouseEntrustDetail(@Query("houseEntrustRecordID") houseEntrustRecordID: Int): Observable<NetBean<HouseEntrust>>

    /**
     * 获取房源销售数据
     */
    @GET("/House/GetHouseSalesData")
    fun getHouseSalesData(@Query("pkHouse") pkHouse: String): Observable<NetBean<HouseSalesDataRes>>

    /**
     * 获取房源销售的带看记录
     */
    @GET("/House/GetHouseSalesVisitList")
    fun getHouseSalesVisitList(@Query("pkHouse") pkHouse: String): Observable<NetBean<List<HouseSalesVisitRes>>>


    /**
     * The body of one page from getHouseEntrusts. entrustData holds that page's records, and
     * totalCount and maxEntrustType come back beside them.
     */
    class HouseEntrustsResponse {
        var totalCount: Int = 0 //委托总数
        var entrustData: List<HouseEntrust> = listOf() //委托列表
        var maxEntrustType: Int = 0 //最大委托级别
    }
}
