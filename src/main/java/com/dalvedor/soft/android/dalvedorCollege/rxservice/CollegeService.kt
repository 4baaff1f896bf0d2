/*
 * Declares the Retrofit endpoints for the college module: course detail, album and homepage
 * queries, upvoting, watch progress, course event logging, course simple info and comments. Each
 * method returns an RxJava Observable, so no request is sent until the caller subscribes. GET
 * calls pass their ids, terminalType and pkUser as query parameters. The JSON-style POSTs send a
 * body object through the configured converter, and the last three methods send url-encoded form
 * fields instead. Results arrive wrapped in either NetBean or Response, so each caller must unwrap
 * the envelope its method declares.
 */
package com.dalvedor.soft.android.dalvedorCollege.rxservice

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.dalvedor.module.sdk.domain.entity.CoursesEntity
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.domain.model.Response
import com.dalvedor.soft.android.dalvedorCollege.entity.CourseAlbum
import com.dalvedor.soft.android.dalvedorCollege.entity.CourseDetail
import com.dalvedor.soft.android.dalvedorCollege.entity.CourseLoadBody
import com.dalvedor.soft.android.dalvedorCollege.entity.CourseRecordResult
import com.dalvedor.soft.android.dalvedorCollege.entity.CourseShareBody
import com.dalvedor.soft.android.dalvedorCollege.entity.CourseUnloadBody
import com.dalvedor.soft.android.dalvedorCollege.entity.SimpleInfo
import com.dalvedor.soft.android.dalvedorCollege.model.CollegeMainFragmentModel

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths that begin with a slash resolve from the server root, while updateWatchedStatus and the
 * courseEvent paths resolve relative to the base URL's own path, so changing that base path moves
 * only those four. Form field names are sent exactly as written, so the differing case of
 * courseID, CourseID, pkUser and PKUser across methods is part of each request.
 */
interface CollegeService{


    /**
     * 获取课程详情
     * */
    @GET("/api/course/getCourseDetail")
    fun getCourseDetail(@Query("courseID") courseID: Int,
                        @Query("terminalType") terminalType: Int,
                        @Query("pkUser") pkUser:String): Observable<NetBean<CourseDetail>>


    /**
     * 点赞
     * */
    @POST("/api/course/upVoteToCourse")
    fun upVoteToCourse(@Body body:UpVoteBody): Observable<NetBean<Any>>

    /**
     * 更新课程学习进度
     * */
    @POST("api/course/updateWatchedStatus")
    fun updateWatchedStatus(@Body body: UpdateWatchedStatusBody): Observable<Response<Any>>

    /**
     * 记录课程事件-开始加载
     * */
    @POST("courseEvent/loadEvent")
    fun loadEvent(@Body body:CourseLoadBody): Observable<Response<CourseRecordResult>>


    /**
     * 记录课程事件-退出加载
     * */
    @POST("courseEvent/UnloadEvent")
    fun unloadEvent(@Body body:CourseUnloadBody): Observable<Response<Any>>

    /**
     * 记录课程事件-分享
     * */
    @POST("courseEvent/ShareEvent")
    fun shareEvent(@Body body:CourseShareBody): Observable<Response<Any>>

    /**
     * 获取学院主页
     * */
    @GET("/api/course/getCourseHomepage")
    fun getCourseHomepage( @Query("terminalType") terminalType: Int,
                          @Query("pkUser") pkUser:String): Observable<NetBean<CollegeMainFragmentModel>>

    /**
     * 根据课程分类ID获取该分类下的所有课程
     * */
    @GET("/api/course/getCourseByAlbumID")
    fun getCourseByAlbumID( @Query("courseAlbumID") courseAlbumID:Int,
                            @Query("terminalType") terminalType: Int,
                            @Query("pkUser") pkUser:String):Observable<NetBean<List<CoursesEntity>>>


    /**
     * 获取课程分类专辑详细信息
     * */
    @GET("/api/course/getAlbumDetail")
    fun getCourseAlbumDetail(@Query("courseAlbumID") courseAlbumID:Int,
                             @Query("terminalType") terminalType: Int,
                             @Query("pkUser") pkUser:String):Observable<NetBean<CourseAlbum>>

    /**
     * 获取课程简要信息
     */
    @FormUrlEncoded
    @Headers("Accept:application/json", "ContentType:application/json;charset=utf-8")
    @POST("/Course/GetCourseSimpleInfo")
    fun getSimpleInfo(@Field("courseID") courseID: String, @Field("PKUser") pkUser: String): Observable<Response<SimpleInfo>>

    /**
     * 添加课程评论
     */
    @FormUrlEncoded
    @Headers("Accept:application/json", "ContentType:application/json;charset=utf-8")
    @POST("/Service/Mobile/AddCourseComment.ashx")
    fun addCourseComment(@Field("CourseID") courseID: String, @Field("PKUser") pkUser: String, @Field("UserPhoto") userPhoto: String,
                         @Field("CommentText") commentText: String): Observable<Response<String>>

    /**
     * 获取课程评论
     */
    @FormUrlEncoded
    @Headers("Accept:application/json", "ContentType:application/json;charset=utf-8")
    @POST("/Service/Mobile/GetCourseComments.ashx")
    fun getCourseComments(@Field("courseID") courseID: String, @Field("pkUser") pkUser: String): Observable<Response<List<String>>>

    /**
     * Request body for upVoteToCourse; its courseID is an Int, unlike the String courseID used by
     * the form endpoints and the watch-progress body.
     */
    class UpVoteBody(var courseID:Int, var pkUser:String): BaseEntity()
    /**
     * Request body for updateWatchedStatus, carrying watchSecond and isReplay as Ints and courseID
     * as a String.
     */
    class UpdateWatchedStatusBody( var pkUser:String, var courseID:String, var watchSecond:Int, var isReplay:Int): BaseEntity()

}
