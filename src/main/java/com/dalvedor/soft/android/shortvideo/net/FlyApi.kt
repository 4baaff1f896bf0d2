/*
 * Retrofit interface for the voice-training service. Each method POSTs a RequestBody built by the
 * caller and returns an RxJava Observable of a typed response. getToken's path has no leading
 * slash, so Retrofit resolves it against the base URL's path. The other paths start with "/" and
 * resolve from the host root, so the base URL decides where each lands.
 */
package com.dalvedor.soft.android.shortvideo.net

import com.dalvedor.soft.android.shortvideo.net.res.TaskRes
import com.dalvedor.soft.android.shortvideo.net.res.TaskResultRes
import com.dalvedor.soft.android.shortvideo.net.res.TokenRes
import com.dalvedor.soft.android.shortvideo.net.res.TrainTextRes
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 讯飞声音复刻（一句话训练）接口：取 token、取训练文本、建任务、上传音频、提交任务、查询结果。
 * Every body is the JSON string that the caller signed.
 */
interface FlyApi {

    @POST("aiauth/v1/token")
    fun getToken(@Body body: RequestBody): Observable<TokenRes>

    @POST("/voice_train/task/traintext")
    fun getTrainText(@Body body: RequestBody): Observable<TrainTextRes>

    @POST("/voice_train/task/add")
    fun addTask(@Body body: RequestBody): Observable<TaskRes>

    /**
     * Uploading audio returns the same TaskRes type as creating or submitting a task.
     */
    @POST("/voice_train/audio/v1/add")
    fun addAudio(@Body body: RequestBody): Observable<TaskRes>

    @POST("/voice_train/task/submit")
    fun submitTask(@Body body: RequestBody): Observable<TaskRes>

    @POST("/voice_train/task/result")
    fun taskResult(@Body body: RequestBody): Observable<TaskResultRes>
}
