package com.dalvedor.soft.android.coins.api;

import com.dalvedor.module.sdk.domain.model.DataTable;
import com.dalvedor.module.sdk.domain.model.Response;
import com.dalvedor.soft.android.coins.model.CurrencyUrlResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

//币相关的服务接口
public interface CurrencyService {

    //获取用户币记录
    @FormUrlEncoded
    @POST("/Mobile/getCurrencyRecords")
    Observable<Response<List<DataTable>>> getCurrencyRecords(@Field("PKUser") String userPk,@Field("UpdateTime") String updateTime);

    //获取币获取地址的业务接口
    @FormUrlEncoded
    @POST("/Mobile/GetCurrencyGetUrl")
    Observable<Response<CurrencyUrlResponse>> getCurrencyGetUrl(@Field("PKUser") String userPk, @Field("Type")int type, @Field("UserName") String userName,@Field("Cellphone") String cellNumber);

    //获取排行榜列表数据
    @FormUrlEncoded
    @POST("/Mobile/GetCurrencyList")
    Observable<Response<List<DataTable>>> getCurrencyList(@Field("PKCompany") String comPK);

    //获取任务列表数据
    @FormUrlEncoded
    @POST("/Mobile/GetCurrencyTaskInfo")
    Observable<Response<List<DataTable>>> getCurrencyTaskInfo(@Field("PKUser") String userPk,@Field("UpdateTime") String updateTime);


}
