/*
 * Declares the Retrofit endpoints for joke groups, jokes, thumb-ups, shares, company-side adding
 * and deleting, and the company business state. Each call returns an RxJava Observable wrapping a
 * NetBean envelope, and nothing is sent until that Observable is subscribed. Paths starting with a
 * slash resolve from the host root, while the two without one resolve relative to the base URL's
 * path.
 */
package com.dalvedor.module.sdk.net.apis.joke

import com.dalvedor.module.sdk.net.NetBean
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface JokeSourceApi {
    @GET("api/Joke/GetJokeGroups")
    fun getJokeGroups(@Query("type") type: Int,
                      @Query("pkCompany") pkCompany: String):
            Observable<NetBean<List<JokeGroupModel>>>

    @GET("api/Joke/GetJokes")
    fun getJokes(@Query("groupID") groupID: Int,
                 @Query("pkCompany") pkCompany: String,
                 @Query("pkUser") pkUser: String,
                 @Query("type") type: Int,
                 @Query("page") page: Int,
                 @Query("pageSize") pageSize: Int,
                 @Query("keyword") keyword: String = ""):
            Observable<NetBean<List<JokeModel>>>

    /**
     * The body content and its media type are left to the caller that builds the RequestBody.
     */
    @POST("/api/Joke/JokeThumbUpEvent")
    fun jokeThumbUpEvent(@Body body: RequestBody): Observable<NetBean<Any>>

    @POST("/api/Joke/JokeShareEvent")
    fun jokeShareEvent(@Body body: RequestBody): Observable<NetBean<String>>

    @POST("/api/Joke/AddJoke")
    fun addJoke(@Body body: RequestBody): Observable<NetBean<String>>

    @POST("/api/Joke/AddCompanyJokeGroup")
    fun addCompanyJokeGroup(@Body body: RequestBody): Observable<NetBean<Int>>

    @GET(" /api/Joke/DeleteCompanyJokeGroup")
    fun deleteCompanyJokeGroup(@Query("jokeGroupID") groupID: Int,
                               @Query("pkCompany") pkCompany: String):
            Observable<NetBean<String>>

    @GET("/api/admin/customer/bussinessstate")
    fun businessState(@Query("pkCompany") pkCompany: String):
            Observable<NetBean<JokeBusinessStateModel>>

    @GET("/api/Joke/DeleteCompanyJoke")
    fun deleteCompanyJoke(@Query("jokeID") jokeID: Int,
                          @Query("pkUser") pkUser: String):
            Observable<NetBean<String>>


}
