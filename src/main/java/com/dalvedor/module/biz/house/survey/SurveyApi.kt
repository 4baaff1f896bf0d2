/*
 * Retrofit endpoints for survey records. Adding a record returns a Call whose wrapped body uses
 * the same DTO type. Fetching a record's details returns an RxJava Observable and takes the record
 * key and survey type as query parameters.
 */
package com.dalvedor.module.biz.house.survey

import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.dto.house.survey.AddSurveyRecordDTO

import io.reactivex.Observable

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SurveyApi {

    /**
     * 增加巡更记录
     */
    @POST("/HouseSurvey/AddHouseSurvey")
    fun addHouseSurveyRecord(@Body addSurveyRecordDTO: AddSurveyRecordDTO): Call<NetBean<AddSurveyRecordDTO>>


    /**
     * 获取巡更记录详情
     */
    @GET("/HouseImage/GetHouseSurveyInfo")
    fun getHouseSurveyInfo(@Query("pkHouseSurveyRecord") pkHouseSurveyRecord: String,
                           @Query("surveyType") surveyType: Int): Observable<NetBean<SurveyImageResponse>>

}
