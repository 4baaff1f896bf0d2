/*
 * Retrofit endpoints for requesting a virtual phone number and fetching company users' cellphone
 * numbers; both are form-encoded POSTs whose bodies Gson decodes directly, without a NetBean
 * wrapper.
 */
package com.dalvedor.soft.android.Utility.Rx.ApiService;

import com.dalvedor.soft.android.coins.model.CompanyUserCellphoneResponse;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The single-field method sends PKCompany as one form field; the other sends every map entry as
 * its own field.
 */
public interface StaServiceApi {

    /**
     * 申请添加虚拟号
     */
    @FormUrlEncoded
    @POST("/Common/AddClue/AddVirtualPhoneRequest")
    Observable<JsonObject> addApplyRequest(@FieldMap Map<String,String> body);

    /**
     * 获取当前公司的用户手机号码
     */
    @FormUrlEncoded
    @POST("/Common/GetCompanyDalvedorUserCellphone")
    Observable<CompanyUserCellphoneResponse> getCompanyDalvedorUserCellphone(@Field("PKCompany") String pkCompany);
}
