/*
 * Declares the course, order, album and course-exam endpoints as a Retrofit interface. Each method
 * returns an RxJava Observable of NetBean<T>, so a request is sent only when the Observable is
 * subscribed, and the payload arrives wrapped in NetBean. Under Retrofit's URL rules, paths
 * starting with "/" resolve against the host root of the base URL. Paths without it, such as
 * "courseExam/…", resolve relative to the base URL's path, so moving the base URL affects the two
 * groups differently.
 */
package com.dalvedor.module.sdk.net.apis.collegehome

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.dalvedor.module.sdk.domain.model.CalculateAlbumModel
import com.dalvedor.module.sdk.domain.model.EmptyBean
import com.dalvedor.module.sdk.net.NetBean
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface CourseTrainingApi {
    /**
     * @param pkUser 用户id
     * @return 获取课程课程列表
     */
    @GET("courseTraining/getTrainingList")
    fun getAllCourseTrainingsInfo(
            @Query("pkUser") pkUser: String
    ): Observable<NetBean<List<CourseTrainingsModel>>>



    /**
     * Request body for addCurrencyByWatchedCourse. The converter turns these three properties into
     * the body's keys, so renaming a property changes what the server receives unless the
     * converter maps names otherwise.
     */
    data class AddCurrencyBody(val pkUser:String, val courseID:Int, val pkCompany:String) : BaseEntity()
    /**
     * Request body for addCourseCredit. objectId, creditType and amount are sent as integers
     * alongside pkUser, and renaming a property changes the serialized key in the same way.
     */
    data class AddCourseCreditBody(val pkUser:String, val objectId:Int, val creditType:Int, val amount:Int) : BaseEntity()

    /**
     * @param keyword 关键字
     * @param terminalType  枚举类型   0:全部 1: PC , 2: APP
     * @return 根据关键字搜索课
     */
    @GET("api/course/getCourseByKeyword")
    fun getCourseByKeyword(
            @Query("keyword") keyword: String,
            @Query("terminalType") terminalType: Int,
            @Query("topCount") topCount: Int
    ): Observable<NetBean<List<CourseByKeywordModel>>>

    /**
     *
     * @param pkUser 用户id
     * @param page 页码
     * @param pageSize 每页条数
     * @return 获取课币记录
     *
     */
    @GET("api/course/getCourseCredits")
    fun getCourseCredits(
            @Query("pkUser") pkUser: String,
            @Query("page") page: Int,
            @Query("pageSize") pageSize: Int
    ): Observable<NetBean<List<CourseCreditsModel>>>

    /**
     * @param orderStatus 订单状态, 0:未支付, 1: 已支付
     * @return  获取课程订单列表
     */
    @GET("api/course/getCourseOrdersV2")
    fun getCourseOrders(
            @Query("pkUser") pkUser: String,
            @Query("orderStatus") orderStatus: Int
    ): Observable<NetBean<List<CourseOrdersModel>>>

    /**
     * @return  获取用户信息
     */
    @GET("api/course/getUserInfo")
    fun getUserInfo(@Query("pkUser") pkUser: String): Observable<NetBean<UserInfoModel>>


    /**
     * @return  获取最近在观看的历史纪录
     */
    @GET("api/course/getWatchedHistory")
    fun getWatchedHistory(
            @Query("pkUser") pkUser: String,
            @Query("terminalType") terminalType: Int,
            @Query("page") page: Int,
            @Query("pageSize") pageSize: Int
    ): Observable<NetBean<List<WatchedHistoryModel>>>

    /**
     * 获取推荐专辑列表（安卓）
     */
    @GET("/api/adminCourseAlbum/boutiqueList")
    fun getTopAlbumList(@Query("pkUser") pkUser: String): Observable<NetBean<List<AlbumModel>>>


    /**
     * 观看课程后增加课程币
     */
    @POST("/Currency/AddCurrencyByWatchedCourse")
    fun addCurrencyByWatchedCourse(@Body body: AddCurrencyBody): Observable<NetBean<Any>>

    /**
     * 增加课程币
     */
    @POST("/api/course/addCourseCredit")
    fun addCourseCredit(@Body body: AddCourseCreditBody): Observable<NetBean<Any>>

    /**
     * 获取专辑列表
     */
    @GET("/api/adminCourseAlbum/albumList")
    fun getAlbumList(
            @Query("pkUser") pkUser: String,
            @Query("page") page: Int = 1,
            @Query("pageSize") pageSize: Int = 100
    ): Observable<NetBean<AlbumModelResponse>>

    /**
     * 计算专辑总价
     */
    @POST("/api/foowworder/calculateAlbumTotalPrice")
    fun calculateAlbumTotalPrice(@Body body: CalculateAlbumModel): Observable<NetBean<OrderAmountModel>>


    /*****************************************课程考试部分接口*****************************************/

    /**
     * 判断用户是否有考试资格
     *
     * @return true表示有考试资格
     */
    @GET("/Account/GetCourseExamStatus")
    fun getCourseExamStatus(): Observable<NetBean<Boolean>>

    /**
     * 根据用户的pkUser获取用户的考试专辑
     *
     * @param pkUser 用户id
     * @return List<ExamAlbumList>
     */
    @GET("courseExam/GetExamAlbumList")
    fun getExamAlbumList(@Query("pKUser") pkUser: String): Observable<NetBean<List<ExamAlbumList>>>


    /**
     * 根据用户的pkUser获取考试成绩列表
     *
     * @param pkUser 用户id
     * @return ExamGradeList
     */
    @GET("courseExam/GetExamGradeList")
    fun getExamGradeList(@Query("pKUser") pkUser: String): Observable<NetBean<ExamGradeList>>


    /**
     * 根据用户的pkUser获取考试成绩排行榜
     *
     * @param pkUser 用户id
     * @return RankingList
     */
    @GET("courseExam/GetRankingList")
    fun getRankingList(@Query("pKUser") pkUser: String): Observable<NetBean<RankingList>>


    /**
     * 点赞功能
     * @param fromPKUser 用户自己的id
     * @param toPKUser   考试成绩的用户id
     * @return EmptyBean
     */
    @FormUrlEncoded
    @POST("courseExam/ExamThumbUp")
    fun examThumbUp(@Field("fromPKUser") fromPKUser: String, @Field("toPKUser") toPKUser: String): Observable<NetBean<EmptyBean>>


    /**
     * 根据courseExamRecordID 获取成绩排名
     * @param courseExamRecordID 用户答题答案id
     * @return Ratio
     */
    @GET("courseExam/GetGradeRankRatio")
    fun getGradeRankRatio(@Query("courseExamRecordID") courseExamRecordID: Int): Observable<NetBean<Ratio>>


    /**
     * 根据courseExamRecordID 获取考试详情
     * @param courseExamRecordID 用户答题答案courseExamRecordID
     * @param courseExamRecordQuestionID  用户题目courseExamRecordQuestionID
     * @return ReviewExamQuestionDet
     */
    @GET("courseExam/ReviewExamQuestionDetail")
    fun reviewExamQuestionDet(
            @Query("courseExamRecordID") courseExamRecordID: Int,
            @Query("courseExamRecordQuestionID") courseExamRecordQuestionID: Int): Observable<NetBean<ReviewExamQuestionDet>>


    /**
     * 获取考试详情
     * @param courseExamRecordID 用户答题答案id
     * @return ReviewExamRecord
     */
    @GET("courseExam/ReviewExamRecord")
    fun reviewExamRecord(@Query("courseExamRecordID") courseExamRecordID: Int): Observable<NetBean<ReviewExamRecord>>


    /**
     * 获取题目
     * @param pkUser 用户id
     * @param courseAlbumID 专辑id
     * @return CourseExamRecord
     */
    @FormUrlEncoded
    @Headers("Accept:application/json", "ContentType:application/json;charset=utf-8")
    @POST("/courseExam/CreateExamRecord")
    fun createExamRecord(
            @Field("pKUser") pkUser: String,
            @Field("courseAlbumID") courseAlbumID: Int): Observable<NetBean<CourseExamRecord>>


    /**
     * 继续考试
     * @param courseExamRecordID 考试记录ID
     * @param consumeTime 结束考试使用的时间
     * @return String
     */
    @FormUrlEncoded
    @POST("courseExam//ContinueExam")
    fun continueExam(
            @Field("courseExamRecordID") courseExamRecordID: Int,
            @Field("consumeTime") consumeTime: Int): Observable<NetBean<String>>


    /**
     * 提交考试
     */
    @POST("courseExam/SubmitExamRecord")
    fun submitExamRecord(@Body requestBody: RequestBody): Observable<NetBean<SubmitExamRecord>>

}
