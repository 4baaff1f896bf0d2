/*
 * Declares Retrofit endpoints for mobile registration, checking whether a phone number is
 * registered, looking up associated companies, and uploading files to FastDFS. Registration and
 * lookup calls return RxJava Observables of NetBean, while upload calls return Retrofit Call
 * objects that the caller runs itself. Paths with a leading slash resolve from the host root of
 * the base URL, while the two GET paths without one resolve relative to the base URL's path.
 */
package com.dalvedor.module.sdk.net.apis.register

import com.dalvedor.module.sdk.domain.model.FastDfsResponse
import com.dalvedor.module.sdk.domain.model.RegisterModel
import com.dalvedor.module.sdk.domain.model.RegisterResultModel
import com.dalvedor.module.sdk.net.NetBean

import io.reactivex.Observable

import java.util.ArrayList

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Description: 注册相关APIS
 *
 */
interface RegisterApi {

    // 注册请求
    @POST("/Register/MobileRegister")
    fun mobileRegister(@Body owner:RegisterModel): Observable<NetBean<RegisterResultModel>>

    // 检测手机号码是否注册
    @GET("Register/GetCellphoneRegisteredStatus")
    fun getCellphoneRegisteredStatus(@Query("cellphone")cellphone:String) : Observable<NetBean<Int>>

    // 上传分片
    @POST("/FastDFS/UploadPart")
    fun uploadPart(@Body body : RequestBody) : Call<NetBean<Boolean>>

    // 初始化分片
    @FormUrlEncoded
    @POST("/FastDFS/InitPart")
    fun initPart(@Field("ServerNo")ServerNo:Int,@Field("FileExt")fileExt:String): Call<NetBean<Array<String>>>

    // 上传文件
    @POST("/FastDFS/UploadAccessoryFile")
    fun upload(@Body body : RequestBody) : Call<NetBean<FastDfsResponse>>

    // 上传附件
    @POST("/FastDFS/UploadAccessoryFile")
    fun uploadAccessoryFile(@Body body : RequestBody) : Observable<NetBean<FastDfsResponse>>

    /**
     * Targets the image endpoint rather than the accessory-file endpoint and returns a Call, so
     * the caller can execute it synchronously; the caller builds the request body, as with the
     * other uploads.
     */
    @POST("/FastDFS/UploadImageFile")
    fun uploadImageFileSynchronize(@Body body : RequestBody) : Call<NetBean<FastDfsResponse>>

    //获取关联的门店
    @GET("Register/GetAssociatedCompanies")
    fun getAssociatedCompanies(@Query("cellphone")cellphone:String) : Observable<NetBean<ArrayList<AssociatedCompanyModel>>>
}
