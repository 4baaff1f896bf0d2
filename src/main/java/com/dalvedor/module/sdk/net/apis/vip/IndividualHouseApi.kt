/*
 * Declares a Retrofit endpoint that fetches the house account list for one user, department and
 * company, returned as an RxJava Observable of NetBean.
 */
package com.dalvedor.module.sdk.net.apis.vip

import com.dalvedor.module.sdk.domain.model.IHAccountInfo
import com.dalvedor.module.sdk.net.NetBean

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface IndividualHouseApi {
    @GET("/VipHouse/GetVIPHouseAccount")
    fun getVIPHouseAccount(
        @Query("pkUser")
        pkUser: String,
        @Query("pkDepartment")
        pkDepartment: String,
        @Query("pkCompany")
        pkCompany: String
    ): Observable<NetBean<List<IHAccountInfo>>>
}
