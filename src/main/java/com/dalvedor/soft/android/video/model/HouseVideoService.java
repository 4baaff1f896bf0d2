/*
 * Retrofit GET request listing video houses for a user, page, keyword, company community and house
 * type, returned as an RxJava Observable.
 */
package com.dalvedor.soft.android.video.model;

import com.dalvedor.module.sdk.net.NetBean;
import com.google.gson.internal.LinkedTreeMap;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HouseVideoService {
    /**
     * The body is read as string keys mapped to lists of untyped Gson objects; a null houseType is
     * left out of the query.
     */
    @GET("/HouseVideo/GetVideoHouses")
    Observable<NetBean<Map<String, List<LinkedTreeMap>>>> getVideoHouses(@Query("pkUser") String pkUser,
                                                                         @Query("pageIndex") String startIndex,
                                                                         @Query("keyword") String keyword,
                                                                         @Query("companyCommunity") String companyCommunity,
                                                                         @Query("houseType") Integer houseType);
}
