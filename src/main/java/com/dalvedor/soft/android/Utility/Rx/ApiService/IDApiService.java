/*
 * Retrofit interface that asks the server for an integer resource ID for a company and table name;
 * both methods send the same GET query and return an RxJava Observable wrapped in NetBean.
 */
package com.dalvedor.soft.android.Utility.Rx.ApiService;

import com.dalvedor.module.sdk.net.NetBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IDApiService {

    @GET("/ResourceID/Get")
    Observable<NetBean<Integer>> getResourceId(
            @Query("pkCompany") String pkCompany,
            @Query("tableName") String tableName);

    @GET("/ResourceID/Get")
    Observable<NetBean<Integer>> getResourceIdSync(
            @Query("pkCompany") String pkCompany,
            @Query("tableName") String tableName);
}
