/*
 * ApiManager builds Retrofit service proxies for the app's backend interfaces and is normally
 * reached through the shared instance in its companion. Each getter picks a base URL
 * (Session.SyncServer, a Constants server, or a caller argument) and an OkHttp client, then goes
 * through createRetrofit. That method builds a new Retrofit each time, with a Gson converter that
 * writes Date values through DateUtils.dateFormat and an RxJava2 call adapter. Nothing is cached,
 * so every call, including every read of the properties below, returns a new proxy. A proxy keeps
 * the URL it was created with.
 */
package com.dalvedor.module.sdk.net.retrofit

import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.net.apis.ApplicationLogApi
import com.dalvedor.module.sdk.net.apis.EmailDetailApi
import com.dalvedor.module.sdk.net.apis.FileApi
import com.dalvedor.module.sdk.net.apis.FindApi
import com.dalvedor.module.sdk.net.apis.MobileApi
import com.dalvedor.module.sdk.net.apis.OAEmail.OAEmailApi
import com.dalvedor.module.sdk.net.apis.RemindApi
import com.dalvedor.module.sdk.net.apis.ServiceApi
import com.dalvedor.module.sdk.net.apis.approval.ApprovalApi
import com.dalvedor.module.sdk.net.apis.businessstatics.BusinessStaticsApi
import com.dalvedor.module.sdk.net.apis.contracts.ContractApi
import com.dalvedor.module.sdk.net.apis.contracts.ContractsDetailAPi
import com.dalvedor.module.sdk.net.apis.house.HouseDetailApi
import com.dalvedor.module.sdk.net.apis.house.HouseFileApi
import com.dalvedor.module.sdk.net.apis.newhouse.VisitHouseApi
import com.dalvedor.module.sdk.net.apis.poster.HousePosterApi
import com.dalvedor.module.sdk.net.apis.share.ShareApis
import com.dalvedor.module.sdk.net.apis.sms.SmsApi
import com.dalvedor.module.sdk.net.apis.usersettings.UserSettingApi
import com.dalvedor.module.sdk.net.apis.video.ShortVideoApi
import com.dalvedor.module.sdk.net.apis.vip.MineVipApi
import com.dalvedor.module.sdk.net.apis.virtual.VirtualApi
import com.dalvedor.module.sdk.net.apis.wzVisitors.WZDataNew
import com.dalvedor.module.sdk.net.apis.wzVisitors.WZVisitors
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.DateUtils
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.util.Date
import kotlin.jvm.JvmStatic
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ApiManager {

    /**
     * Built by OKHttpFactory with its default arguments, and used by getRetrofit, so most services
     * share this client.
     */
    val client: OkHttpClient = OKHttpFactory.getInstance()

    /**
     * Built with useHeader set to false; only getDefaultApiMenu and getFileService use it.
     */
    val defaultClient = OKHttpFactory.getInstance(useHeader = false)

    /**
     * Builds a new Retrofit and Gson on every call; nothing is reused between service lookups.
     */
    private fun getRetrofit(baseUrl: String): Retrofit {
        return createRetrofit(baseUrl, client)
    }

    /**
     * All base-URL and client choices end here, so changes to the converter or call adapter apply
     * to every service in this class.
     */
    private fun createRetrofit(baseUrl: String, client: OkHttpClient?): Retrofit {
        // Only serialization is customised, so request bodies write Date fields in
        // DateUtils.dateFormat, while parsing of response dates stays with Gson's own handling.
        val builder = GsonBuilder().registerTypeAdapter(Date::class.java, object : JsonSerializer<Date> {
            override fun serialize(src: Date?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
                return JsonPrimitive(DateUtils.dateFormat.format(src))
            }
        })
        // Retrofit rejects a base URL that has path segments but no trailing slash, so callers
        // passing their own baseUrl must include it.
        return Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(builder.create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build()
    }

    /**
     * Generic entry point for any interface and URL, using the shared client.
     */
    fun <T> getApiMenu(baseUrl: String, clazz: Class<T>): T {
        return getRetrofit(baseUrl).create(clazz)!!
    }

    /**
     * Same as getApiMenu, but requests go through defaultClient instead.
     */
    fun <T> getDefaultApiMenu(baseUrl: String, clazz: Class<T>): T {
        return createRetrofit(baseUrl, defaultClient).create(clazz)!!
    }

    fun getHouseDetailService(): HouseDetailApi {
        // Session.SyncServer is read on each call, so a changed server applies only to proxies
        // created afterwards.
        return getRetrofit(Session.SyncServer).create(HouseDetailApi::class.java)
    }

    fun getHouseFileService(): HouseFileApi {
        return getRetrofit(Session.SyncServer).create(HouseFileApi::class.java)
    }

    fun getVirtualPhoneRLServer(): VirtualApi {
        return getRetrofit(Session.SyncServer).create(VirtualApi::class.java)
    }

    fun getShareService(): ShareApis {
        return getRetrofit(Session.SyncServer).create(ShareApis::class.java)
    }

    /**
     * Kotlin evaluates the default argument at each call, so omitting baseUrl uses the current
     * Session.SyncServer.
     */
    fun getPosterService(baseUrl: String = Session.SyncServer): HousePosterApi {
        return getRetrofit(baseUrl).create(HousePosterApi::class.java)
    }

    fun getVipService(): MineVipApi {
        // Bound to Constants.STA_SERVICE_SERVER rather than the session server.
        return getRetrofit(Constants.STA_SERVICE_SERVER).create(MineVipApi::class.java)
    }

    fun getFileService(baseUrl: String): FileApi {
        // One of only two service getters that use defaultClient.
        return createRetrofit(baseUrl, defaultClient).create(FileApi::class.java)
    }

    fun getEmailDetailService(): EmailDetailApi {
        // Email services are bound to Constants.WEB_API_SERVER.
        return getRetrofit(Constants.WEB_API_SERVER).create(EmailDetailApi::class.java)
    }

    fun getVisitHouse(): VisitHouseApi {
        return getRetrofit(Session.SyncServer).create(VisitHouseApi::class.java)
    }

    fun getUserSetting(): UserSettingApi {
        return getRetrofit(Session.SyncServer).create(UserSettingApi::class.java)
    }

    fun getBusinessStatics(): BusinessStaticsApi {
        return getRetrofit(Session.SyncServer).create(BusinessStaticsApi::class.java)
    }

    fun getEmailList(): OAEmailApi {
        return getRetrofit(Constants.WEB_API_SERVER).create(OAEmailApi::class.java)
    }

    fun getWZVisitors(): WZVisitors {
        return getRetrofit(Session.SyncServer).create(WZVisitors::class.java)
    }

    fun getWZDataNew(): WZDataNew {
        return getRetrofit(Constants.WEB_API_SERVER).create(WZDataNew::class.java)
    }

    fun getWZApply(): WZVisitors {
        // Uses the same WZVisitors interface as getWZVisitors, but sends its calls to
        // Constants.STA_SERVICE_SERVER instead of the session server.
        return getRetrofit(Constants.STA_SERVICE_SERVER).create(WZVisitors::class.java)
    }

    fun getContractsDetail(): ContractsDetailAPi {
        return getRetrofit(Session.SyncServer).create(ContractsDetailAPi::class.java)
    }

    fun getContractService(): ContractApi {
        return getRetrofit(Session.SyncServer).create(ContractApi::class.java)
    }

    fun getRemindService(): RemindApi {
        return getRetrofit(Session.SyncServer).create(RemindApi::class.java)
    }

    fun getApprovalService(): ApprovalApi {
        return getRetrofit(Session.SyncServer).create(ApprovalApi::class.java)
    }

    fun getApplicationLogService(): ApplicationLogApi {
        return getRetrofit(Session.SyncServer).create(ApplicationLogApi::class.java)
    }

    fun getSms(): SmsApi {
        return getRetrofit(Session.SyncServer).create(SmsApi::class.java)
    }

    fun getFindService(): FindApi {
        return getRetrofit(Session.SyncServer).create(FindApi::class.java)
    }

    fun getMobileService(): MobileApi {
        return getRetrofit(Session.SyncServer).create(MobileApi::class.java)
    }

    fun getServiceServer(): ServiceApi {
        return getRetrofit(Session.SyncServer).create(ServiceApi::class.java)
    }

    /**
     * Overload for sending ServiceApi calls to a server other than the session one.
     */
    fun getServiceServer(baseUrl: String): ServiceApi {
        return getRetrofit(baseUrl).create(ServiceApi::class.java)
    }

    /**
     * Kotlin callers also read the services above as properties.
     */
    @get:JvmName("houseDetailService") val houseDetailService get() = getHouseDetailService()
    /**
     * Each property getter is renamed with JvmName because its default JVM name would clash with
     * the get function of the same name. Java therefore calls houseDetailService() and similar.
     * The poster, file, email detail, service-server and short video getters have no property
     * form.
     */
    @get:JvmName("houseFileService") val houseFileService get() = getHouseFileService()
    @get:JvmName("virtualPhoneRLServer") val virtualPhoneRLServer get() = getVirtualPhoneRLServer()
    @get:JvmName("shareService") val shareService get() = getShareService()
    @get:JvmName("vipService") val vipService get() = getVipService()
    @get:JvmName("visitHouse") val visitHouse get() = getVisitHouse()
    @get:JvmName("userSetting") val userSetting get() = getUserSetting()
    @get:JvmName("businessStatics") val businessStatics get() = getBusinessStatics()
    @get:JvmName("emailList") val emailList get() = getEmailList()
    @get:JvmName("wzVisitors") val wzVisitors get() = getWZVisitors()
    @get:JvmName("wzDataNew") val wzDataNew get() = getWZDataNew()
    @get:JvmName("wzApply") val wzApply get() = getWZApply()
    @get:JvmName("contractsDetail") val contractsDetail get() = getContractsDetail()
    @get:JvmName("contractService") val contractService get() = getContractService()
    @get:JvmName("remindService") val remindService get() = getRemindService()
    @get:JvmName("approvalService") val approvalService get() = getApprovalService()
    @get:JvmName("applicationLogService") val applicationLogService get() = getApplicationLogService()
    @get:JvmName("sms") val sms get() = getSms()
    @get:JvmName("findService") val findService get() = getFindService()
    @get:JvmName("mobileService") val mobileService get() = getMobileService()

    companion object {
        // Created once on first access under a lock. JvmName keeps the property getter from
        // clashing with the getInstance function below.
        @get:JvmName("instance")
        val instance: ApiManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ApiManager()
        }

        // Gives Java callers a static accessor that returns the same lazy instance.
        @JvmStatic
        fun getInstance() = instance
    }

    /**
     * 短视频
     */
    fun getShortVideoServer(readTimeOut: Int = 30, writeTimeOut: Int = 30, connectTimeOut: Int = 30): ShortVideoApi {
        // Each call builds a new OkHttp client from the three timeout values, which default to 30
        // each, and binds the service to Constants.VIDEO_API_SEVER.
        return createRetrofit(Constants.VIDEO_API_SEVER, OKHttpFactory.getInstance(readTimeOut,writeTimeOut,connectTimeOut)).create(ShortVideoApi::class.java)
    }
}
