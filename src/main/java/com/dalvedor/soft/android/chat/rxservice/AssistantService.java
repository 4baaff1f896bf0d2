/*
 * Retrofit interface declaring the assistant and ranking endpoints. Each method returns an RxJava
 * Observable that emits the response wrapped in NetBean. Three methods send JSON Accept and
 * content headers, and the two ranking methods declare none. The ranking paths already carry fixed
 * query values, and Retrofit appends the @Query arguments after them.
 */
package com.dalvedor.soft.android.chat.rxservice;

import com.dalvedor.module.sdk.domain.model.EmptyBean;
import com.dalvedor.module.sdk.net.NetBean;
import com.dalvedor.module.sdk.net.apis.wzVisitors.HouseRankInfoModel;
import com.dalvedor.module.sdk.net.apis.wzVisitors.UserRankItemModel;
import com.dalvedor.soft.android.chat.bean.StatisticBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The interface segment of the vote path is filled from interfaceName, so one method reaches
 * different endpoints under weizhanAssistant. isUpVote is sent as a string. getUserRankList fixes
 * nearlyDay 7, page 1 and pageSize 100, and getHouseRank fixes nearlyDay 7, page 1 and pageSize
 * 12, so neither can request a later page. The argument named cityPk is sent as pkCompany in both
 * ranking calls.
 */
public interface AssistantService {

    /**
     * 点赞或取消点赞
     *
     * @param interfaceName 接口名，拼接到路径中
     * @param pkUserTo 被点赞用户pk
     * @param pkUserFrom 点赞用户pk
     * @param statisticsDate 时间点
     * @param isUpVote 点赞true，取消点赞false
     */
    @Headers({"Accept:application/json", "ContentType:application/json;charset=utf-8"})
    @GET("/api/WeizhanSta/weizhanAssistant/{interface}")
    Observable<NetBean<EmptyBean>> upVoteOrCheer4IShareOrIMChatUser(@Path("interface")String interfaceName,
                                                                    @Query("pkUserTo")String pkUserTo,
                                                                    @Query("pkUserFrom")String pkUserFrom,
                                                                    @Query("statisticsDate")String statisticsDate,
                                                                    @Query("isUpVote")String isUpVote);

    //@param pkCompany 公司pk
    //@param statisticsDate 统计日期
    @Headers({"Accept:application/json", "ContentType:application/json;charset=utf-8"})
    @GET("/api/weizhanAssistant/GetWeizhanStatistics")
    Observable<NetBean<StatisticBean>> getWeizhanStatistics(@Query("pkCompany")String pkCompany,
                                                                  @Query("statisticsDate")String statisticsDate);

    // 用户排行列表（最近7天，每页100条）
    @GET("/api/WeizhanSta/Rank/GetUserRankList?&nearlyDay=7&app=3&page=1&pageSize=100")
    Observable<NetBean<UserRankItemModel>> getUserRankList(@Query("likeType")int likeType ,
                                                           @Query("pkUser")String PKUser,
                                                           @Query("pkCompany")String cityPk,
                                                           @Query("orderBy")int orderBy);


    // 房源排行（最近7天，每页12条）
    @GET("/api/WeizhanSta/Rank/GetHouseRank?nearlyDay=7&app=3&page=1&pageSize=12")
    Observable<NetBean<HouseRankInfoModel>> getHouseRank(@Query("pkCompany")String cityPk ,
                                                         @Query("houseType")int houseType);
}
