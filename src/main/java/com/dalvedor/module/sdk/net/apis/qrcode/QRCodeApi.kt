/*
 * Declares the attendance QR-code endpoints: a GET check of scanned code data that returns an Int,
 * and two POSTs that save a scan result.
 */
package com.dalvedor.module.sdk.net.apis.qrcode

import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.apis.qrcode.req.SaveQRCodeMapReq
import com.dalvedor.module.sdk.net.apis.qrcode.req.SaveQRCodeWifiReq
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Both save methods post to the same SaveQRCodeResult path and differ only in body type. One body
 * carries an address and coordinates, the other a Wi-Fi name and MAC.
 */
interface QRCodeApi {
    /**
     * 扫码检验
     * @param pkQRCode 给的二维码数据
     */
    @GET("Attendance/CheckQRCode")
    fun checkQRCode(@Query("PKQRCode") pkQRCode: String): Observable<NetBean<Int>>

    /**
     * 提交经纬度和名称
     */
    @POST("Attendance/SaveQRCodeResult")
    fun saveQRCodeMapResult(@Body body: SaveQRCodeMapReq): Observable<NetBean<Any>>

    /**
     * 提交WIFI名称
     */
    @POST("Attendance/SaveQRCodeResult")
    fun saveQRCodeWifiResult(@Body body: SaveQRCodeWifiReq): Observable<NetBean<Any>>
}
