/*
 * Downloads a file from a full URL supplied at call time.
 */
package com.dalvedor.module.sdk.net.apis

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface FileApi {

    /**
     * 文件下载链接
     */
    @Streaming
    @GET
    fun downloadFile(@Url url: String):Observable<ResponseBody>

}
