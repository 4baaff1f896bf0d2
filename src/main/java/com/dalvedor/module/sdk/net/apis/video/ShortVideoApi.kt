/*
 * Declares the HTTP endpoints the short video feature calls, as a Retrofit service interface that
 * Retrofit implements at runtime. Each method maps to one server path. GET methods send their
 * arguments as URL query parameters. Most POST methods send a request object in the body through
 * the configured converter, but a few take no body or use a query parameter instead. getSubtitle
 * passes a prebuilt okhttp3 RequestBody through as is. Every method returns an RxJava 2 Observable
 * of NetBean wrapping the response model, so callers subscribe to start the request and read the
 * payload from that envelope. The interface keeps no state of its own and needs no call order
 * between methods.
 */
package com.dalvedor.module.sdk.net.apis.video

import com.dalvedor.module.sdk.domain.model.video.ShortVideoAccessTokenModel
import com.dalvedor.module.sdk.domain.model.video.ShortVideoAccountEvaluationDataModel
import com.dalvedor.module.sdk.domain.model.video.ShortVideoAutoEvaluationScoreModel
import com.dalvedor.module.sdk.domain.model.video.ShortVideoPublishFinishEventRequestModel
import com.dalvedor.module.sdk.domain.model.video.ShortVideoTabooWordDataModel
import com.dalvedor.module.sdk.domain.model.video.ShortVideoTopicDataModel
import com.dalvedor.module.sdk.domain.model.video.ShortVideoTopicRequestModel
import com.dalvedor.module.sdk.domain.model.video.ShortVidoAppConfigDataModel
import com.dalvedor.module.sdk.domain.model.video.req.AddChatAIRecordReq
import com.dalvedor.module.sdk.domain.model.video.req.AddChatAITrialReq
import com.dalvedor.module.sdk.domain.model.video.req.AddClipHeadReq
import com.dalvedor.module.sdk.domain.model.video.req.AddClipLogReq
import com.dalvedor.module.sdk.domain.model.video.req.AddClipRecordReq
import com.dalvedor.module.sdk.domain.model.video.req.CollectMusicReq
import com.dalvedor.module.sdk.domain.model.video.req.CreateCopyToneOrderReq
import com.dalvedor.module.sdk.domain.model.video.req.SavePlayscriptEndReq
import com.dalvedor.module.sdk.domain.model.video.req.SavePlayscriptReq
import com.dalvedor.module.sdk.domain.model.video.req.ShortVideoAutoEvaluationScoreReq
import com.dalvedor.module.sdk.domain.model.video.req.ShortVideoMaterialMineReq
import com.dalvedor.module.sdk.domain.model.video.req.ShortVideoMaterialReq
import com.dalvedor.module.sdk.domain.model.video.req.ShortVideoMaterialRes
import com.dalvedor.module.sdk.domain.model.video.req.ShortVideoMusicReq
import com.dalvedor.module.sdk.domain.model.video.req.UpdateClipHeadReq
import com.dalvedor.module.sdk.domain.model.video.req.VRDetailReq
import com.dalvedor.module.sdk.domain.model.video.req.VRListReq
import com.dalvedor.module.sdk.domain.model.video.req.VRToVideoReq
import com.dalvedor.module.sdk.domain.model.video.req.WeChatVideoPublishReq
import com.dalvedor.module.sdk.domain.model.video.res.AIAccountInfoRes
import com.dalvedor.module.sdk.domain.model.video.res.BooleanRes
import com.dalvedor.module.sdk.domain.model.video.res.CategoryMenuRes
import com.dalvedor.module.sdk.domain.model.video.res.ClipHeadRes
import com.dalvedor.module.sdk.domain.model.video.res.CreateCopyToneOrderRes
import com.dalvedor.module.sdk.domain.model.video.res.GetPayStatusRes
import com.dalvedor.module.sdk.domain.model.video.res.IntegerRes
import com.dalvedor.module.sdk.domain.model.video.res.MarketingVipInfoRes
import com.dalvedor.module.sdk.domain.model.video.res.SavePlayscriptRes
import com.dalvedor.module.sdk.domain.model.video.res.SharePosterImageBean
import com.dalvedor.module.sdk.domain.model.video.res.ShareQRCodeUrlRes
import com.dalvedor.module.sdk.domain.model.video.res.ShortVideoBannerRes
import com.dalvedor.module.sdk.domain.model.video.res.ShortVideoExampleRes
import com.dalvedor.module.sdk.domain.model.video.res.ShortVideoMaterialDetailRes
import com.dalvedor.module.sdk.domain.model.video.res.ShortVideoMusicRes
import com.dalvedor.module.sdk.domain.model.video.res.StringRes
import com.dalvedor.module.sdk.domain.model.video.res.SubTitleRes
import com.dalvedor.module.sdk.domain.model.video.res.VRDetailRes
import com.dalvedor.module.sdk.domain.model.video.res.VRFilterRes
import com.dalvedor.module.sdk.domain.model.video.res.VRListRes
import com.dalvedor.module.sdk.domain.model.video.res.VRScriptRes
import com.dalvedor.module.sdk.domain.model.video.res.VideoCopyToneUserInfoRes
import com.dalvedor.module.sdk.domain.model.video.res.WeChatVideoBindAuthRes
import com.dalvedor.module.sdk.domain.model.video.res.WeChatVideoPublishRes
import com.dalvedor.module.sdk.domain.model.video.res.WeChatVideoQrcodeRes
import com.dalvedor.module.sdk.net.NetBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Every path begins with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path segments the base URL carries; adding a prefix to the base URL will not prefix
 * these calls. Returning Observable needs an RxJava 2 call adapter on the Retrofit instance. Each
 * call yields a cold Observable: nothing is sent until subscription, and each new subscription
 * sends the request again. Non-2xx responses reach onError as an HttpException rather than as a
 * NetBean. getVRTab and getAppConfig request the same /common/app_system_config path and decode
 * the reply into different models.
 */
interface ShortVideoApi {

    //首页Banner
    @GET("/common/get_home_banner")
    fun getHomeBanner(): Observable<NetBean<ShortVideoBannerRes>>

    //TAB
    @GET("/playscript/category_menu_list")
    fun getCategoryMenuList(): Observable<NetBean<CategoryMenuRes>>

    //获取案例数据
    @GET("/playscript/system_example")
    fun getMaterialVideoExample(): Observable<NetBean<ShortVideoExampleRes>>

    /**
     * 获取后台配置的热门搜索内容
     */
    @GET("/playscript/get_random_hot_text")
    fun getRandomHotText(): Observable<NetBean<StringRes>>

    //分页获取我的视频脚本数据
    @POST("/playscript/my_playscript_list")
    fun getMyMaterials(@Body model: ShortVideoMaterialMineReq): Observable<NetBean<ShortVideoMaterialRes>>

    //分页获取我的收藏视频脚本数据
    @POST("/playscript/get_collection_script_list")
    fun getCollectMaterials(@Body model: ShortVideoMaterialMineReq): Observable<NetBean<ShortVideoMaterialRes>>

    //分页获取推荐视频脚本数据
    @POST("/playscript/recommend_playscript_list")
    fun getRecommendMaterials(@Body model: ShortVideoMaterialMineReq): Observable<NetBean<ShortVideoMaterialRes>>

    //分页获取视频脚本数据
    @POST("/playscript/category_playscript_list")
    fun getMaterials(@Body model: ShortVideoMaterialReq): Observable<NetBean<ShortVideoMaterialRes>>

    //分页获取脚本音乐数据
    @POST("/music_source/hot_music_list")
    fun getMusicData(@Body body: ShortVideoMusicReq): Observable<NetBean<ShortVideoMusicRes>>

    //分页获取收藏的音乐数据
    @POST("/music_source/collection_music_list")
    fun getCollectionMusicData(@Body body: ShortVideoMusicReq): Observable<NetBean<ShortVideoMusicRes>>

    //获取字幕
    @POST("/short_video/SubtitleFromXfSpell")
    fun getSubtitle(@Body body: RequestBody): Observable<NetBean<List<SubTitleRes>>>

    //获取脚本数据
    @GET("/playscript/playscript_detail")
    fun getMaterialDetail(
        @Query("playscript_id") palayscripId: Int,
        @Query("pk_company") pkcompany: String
    ): Observable<NetBean<ShortVideoMaterialDetailRes>>

    /**
     * Sends the user key as the query parameter pkUser, which Retrofit URL-encodes. The path
     * starts with a capitalised Account segment, unlike the lower-case groups used by most calls
     * here, so its spelling has to stay exactly as written for the server to match it.
     */
    @GET("/Account/GetMarketingVipInfo")
    fun getMarketingVipInfo(@Query("pkUser") pkUser: String): Observable<NetBean<MarketingVipInfoRes>>

    /**
     * 修改音色
     */
    @POST("/short_video/UpdateVideoCopyTone")
    fun updateVideoCopyTone(@Query("assetID") assetID: String): Observable<NetBean<Any>>

    /**
     * The order request goes in the body through the configured Retrofit converter. The path is
     * under "/api/dalvedorOrder", unlike the "/short_video" group used by the other copy-tone calls.
     */
    @POST("/api/dalvedorOrder/createCopyToneOrder")
    fun createCopyToneOrder(@Body body: CreateCopyToneOrderReq): Observable<NetBean<CreateCopyToneOrderRes>>

    /**
     * Looks up the payment state of an order by its numeric ID, sent as dalvedorOrderID. Retrofit
     * turns the Int into decimal text, so an ID of 42 becomes dalvedorOrderID=42 in the URL. It
     * shares the /api/dalvedorOrder prefix with createCopyToneOrder. Each call returns one
     * snapshot of the state, and subscribing again sends a fresh request, which is how a caller
     * can poll until the state changes.
     */
    @GET("/api/dalvedorOrder/getPayStatus")
    fun getPayStatus(@Query("dalvedorOrderID") dalvedorOrderID: Int): Observable<NetBean<GetPayStatusRes>>

    //保存脚本
    @POST("/playscript/save_user_playscript")
    fun savePlayscript(@Body body: SavePlayscriptReq): Observable<NetBean<SavePlayscriptRes>>

    //设置用户脚本结束状态
    @POST("/user_config/set_user_playscript_end")
    fun setPlayscriptEnd(@Body body: SavePlayscriptEndReq): Observable<NetBean<Any>>

    //专业版声音
    @GET("/short_video/GetVideoCopyToneUserInfo")
    fun getVideoCopyToneUserInfo(): Observable<NetBean<VideoCopyToneUserInfoRes>>

    //随机推荐纯音乐
    @POST("/music_source/get_random_pure_music")
    fun getRandomPureMusic(): Observable<NetBean<ShortVideoMusicRes.ShortVideoMusicModel>>

    //片头
    @GET("/short_video/GetUserVideoOpening")
    fun getUserVideoOpening(): Observable<NetBean<List<ClipHeadRes>>>

    //新增视频成片片头
    @POST("/short_video/AddVideoOpening")
    fun addVideoOpening(@Body body: AddClipHeadReq): Observable<NetBean<Any>>

    //修改视频成片片头
    @POST("/short_video/UpdateVideoOpening")
    fun updateVideoOpening(@Body body: UpdateClipHeadReq): Observable<NetBean<Any>>

    //获取用户AI短视频账号信息
    @GET("/short_video/GetChatAIAccountInfo")
    fun getChatAIAccountInfo(): Observable<NetBean<AIAccountInfoRes>>

    //新增AI账号记录
    @POST("/short_video/AddChatAIRecord")
    fun addChatAIRecord(@Body body: AddChatAIRecordReq): Observable<NetBean<Any>>

    //新增AI剪辑记录
    @POST("/short_video/AddAIClipRecord")
    fun addAIClipRecord(@Body body: AddClipRecordReq): Observable<NetBean<Any>>

    //保存剪辑事件日志
    @POST("/short_video/add_clip_event_log")
    fun addClipLog(@Body body: AddClipLogReq): Observable<NetBean<Any>>

    //脚本主题
    @GET("/short_video/GetScriptTopic")
    fun getScriptTopic(): Observable<NetBean<List<String>>>

    /**
     * A POST with no parameters, for which Retrofit sends an empty request body. The path spells
     * Short_Video and GraphSql in mixed case, while the other short video calls use the lower-case
     * short_video segment. The payload is a list of ShortVideoAccessTokenModel, so as far as this
     * signature goes it can hold zero or several entries, and a caller that wants a single token
     * must choose one or handle none.
     */
    @POST("/Short_Video/GraphSql/get_open_account_access_token")
    fun getAccessToken(): Observable<NetBean<List<ShortVideoAccessTokenModel>>>

    //上传转化成视频完成事件
    @POST("/playscript/add_user_shot_event")
    fun publishFinishEvent(@Body body: ShortVideoPublishFinishEventRequestModel): Observable<NetBean<Any>>

    //申请人工评估
    @POST("/open_account_evaluation/add_man_evaluation_apply")
    fun addManEvaluationApply(@Body body: ShortVideoAutoEvaluationScoreReq): Observable<NetBean<Any>>

    //获取账户类型（自动/人工）评估
    @GET("/open_account_evaluation/get_account_evaluation")
    fun getAccountEvaluation(): Observable<NetBean<ShortVideoAccountEvaluationDataModel>>

    //获取自动评估结果
    @POST("/open_account_evaluation/get_auto_evaluation_score")
    fun getAutoEvaluationScore(@Body body: ShortVideoAutoEvaluationScoreReq): Observable<NetBean<ShortVideoAutoEvaluationScoreModel>>

    //VR脚本列表
    @POST("/fx_vr/vr_video_list")
    fun getVRList(@Body body: VRListReq): Observable<NetBean<VRListRes>>

    //VR标签
    @GET("/common/app_system_config")
    fun getVRTab(): Observable<NetBean<VRFilterRes>>

    //VR详情
    @POST("/fx_vr/video_detail")
    fun getVRDetail(@Body body: VRDetailReq): Observable<NetBean<VRDetailRes>>

    //VR模版脚本文案
    @GET("/fx_vr/text_template")
    fun getVRScript(@Query("scenetag") scenetag: String): Observable<NetBean<VRScriptRes>>

    //新增VR转视频任务
    @POST("/fx_vr/add_vrToVideo_task")
    fun addVRToVideoTask(@Body body: VRToVideoReq): Observable<NetBean<BooleanRes>>

    //查询VR视频转视频任务状态
    @GET("/fx_vr/get_vr2video_task_status")
    fun getVR2VideoTaskStatus(
        @Query("pkHouse") pkHouse: String,
        @Query("houseType") houseType: Int
    ): Observable<NetBean<IntegerRes>>

    //获取app配置信息
    @GET("/common/app_system_config")
    fun getAppConfig(): Observable<NetBean<ShortVidoAppConfigDataModel>>

    /**
     * 获取违禁词
     */
    @GET("/taboo_word/all_taboo_word_list")
    fun getTabooWords(): Observable<NetBean<ShortVideoTabooWordDataModel>>

    /**
     * 收藏音乐
     */
    @POST("/music_source/collect_music")
    fun collectMusic(@Body body: CollectMusicReq): Observable<NetBean<Any>>

    /**
     * Fetches a share QR code URL for one company. The key goes in the query parameter pkCompany,
     * written in camel case, while getMaterialDetail sends a company key as pk_company, and each
     * name has to match what its own endpoint reads. Retrofit URL-encodes the value, so spaces or
     * ampersands in the key do not break the query string.
     */
    @GET("/api/marketingvip/sharingfission/getShareQRCodeUrl")
    fun getShareQRCodeUrl(@Query("pkCompany") pkCompany: String): Observable<NetBean<ShareQRCodeUrlRes>>

    /**
     * Takes no arguments and returns the poster images as a list inside NetBean. It sits under the
     * capitalised MarketingVip group, which is a separate path from the lower-case
     * /api/marketingvip group used by getShareQRCodeUrl, even though the two share a word.
     */
    @GET("/MarketingVip/GetSharePosterImage")
    fun getSharePosterImage(): Observable<NetBean<List<SharePosterImageBean>>>
    /**
     * 获取视频号授权二维码
     */
    @GET("/wechatchannels/get_auth_qr_code")
    fun getAuthQrcode(): Observable<NetBean<WeChatVideoQrcodeRes>>

    /**
     * 绑定视频号
     */
    @GET("/wechatchannels/bind_auth_data")
    fun bindAuth(): Observable<NetBean<WeChatVideoBindAuthRes>>

    /**
     * 发布视频到微信视频号
     */
    @POST("/wechatchannels/issue_video")
    fun publishToWechatVideo(@Body body: WeChatVideoPublishReq): Observable<NetBean<WeChatVideoPublishRes>>

    /**
     * 视频链接转文字
     */
    @GET("/short_video/VideoUrl2Text")
    fun getVideoUrl2Text(@Query("shareContent") shareContent: String): Observable<NetBean<String>>

    /**
     * 聊天记录反馈接口
     */
    @POST("/api/company/addChatAITrialRequest")
    fun addChatAITrialRequest(@Body body: AddChatAITrialReq): Observable<NetBean<Any>>

    /**
     * Despite the get prefix this is a POST, and the converter serialises
     * ShortVideoTopicRequestModel into the body. The response is a single ShortVideoTopicDataModel
     * rather than a list. It is separate from getScriptTopic, which is a GET on a different path
     * that returns a plain list of strings, so changes to one do not carry over to the other.
     */
    @POST("/playscript_topic/app_playscript_topic_store")
    fun getPlayscriptTopics(@Body body: ShortVideoTopicRequestModel): Observable<NetBean<ShortVideoTopicDataModel>>
}
