/*
 * FileUploadApiManager creates upload services using one OkHttp client per instance, built from
 * the timeouts given to the constructor. It caches one Retrofit per base URL. Its two singletons
 * differ only in timeouts: instance uses 90, 90 and 10, and imageInstance uses 60, 60 and 10.
 * Unlike ApiManager, its Gson converter has no custom Date serializer.
 */
package com.dalvedor.module.sdk.net.retrofit

import com.dalvedor.module.sdk.net.apis.register.RegisterApi
import com.dalvedor.module.sdk.setting.Session
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class FileUploadApiManager(readTimeOut: Int, writeTimeOut: Int, connectTimeOut: Int) {

    /**
     * Keyed by the exact URL string, so URLs that differ only by a trailing slash get separate
     * Retrofit instances.
     */
    private val mRetrofitMap: MutableMap<String, Retrofit> = mutableMapOf()
    /**
     * Built once in the constructor; the arguments are passed in read, write, connect order.
     */
    private var client: OkHttpClient? = OKHttpFactory.getInstance(readTimeOut, writeTimeOut, connectTimeOut)

    private fun getRetrofit(baseUrl: String): Retrofit {
        return if (mRetrofitMap.containsKey(baseUrl)) {
            mRetrofitMap[baseUrl]!!
        } else {
            val retrofit = createRetrofit(baseUrl)
            mRetrofitMap[baseUrl] = retrofit
            retrofit
        }
    }

    private fun createRetrofit(baseUrl: String): Retrofit {
        return Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build()
    }

    fun getHouseFileUploadService(): RegisterApi {
        // Session.SyncServer is read per call; a new server value adds a new cache entry, and
        // older entries stay in the map.
        return getRetrofit(Session.SyncServer).create(RegisterApi::class.java)
    }

    /**
     * JvmName avoids a clash with getHouseFileUploadService on the JVM.
     */
    @get:JvmName("houseFileUploadService") val houseFileUploadService get() = getHouseFileUploadService()

    companion object {
        @get:JvmName("instance")
        val instance: FileUploadApiManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            FileUploadApiManager(90, 90, 10)
        }

        @get:JvmName("imageInstance")
        val imageInstance: FileUploadApiManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            FileUploadApiManager(60, 60, 10)
        }

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun getImageInstance() = imageInstance
    }
}
