/*
 * Sends each request either directly or through the proxy host and falls back to the other route
 * when the first one throws. The route that last succeeded or was last tried is remembered in
 * path, which this client's requests share. Later requests therefore start on that route.
 */
package com.dalvedor.module.sdk.net.retrofit.interceptors

import okhttp3.Interceptor
import okhttp3.Response

class ProxyInterceptor : Interceptor {

    companion object {
        val proxyIP: String = System.getProperty("dalvedor.proxy.ip", "203.0.113.10")
        const val proxy = "proxy.service.example"
        const val prefix = "apimo.service.example"
        const val testPrefix = "test-apimo.service.example"
        const val api = "apimo.service.example"
    }


    /**
     * 0 means the direct route, 1 means the proxy route. It is set before each attempt and flipped
     * when an attempt throws.
     */
    var path = 0

    @Throws(java.io.IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return if (path == 0) {
            try {
                // 正常直访
                path = 0
                apiWithSingleHost(chain)
            } catch (e: Exception) {
                // 备用
                path = 1
                apiByProxy(proxy, chain)
            }
        } else {
            try {
                // 正常备用
                path = 1
                apiByProxy(proxy, chain)
            } catch (e: Exception) {
                // 直访
                path = 0
                apiWithSingleHost(chain)
            }
        }
    }

    private fun apiWithSingleHost(chain: Interceptor.Chain): Response {
        val host = chain.request().url.host
        return chain.proceed(chain.request())
    }


    private fun apiByProxy(proxyHost: String, chain: Interceptor.Chain): Response {
        val originalUrl = chain.request().url
        if (!originalUrl.host.contains("service.example")) return chain.proceed(chain.request())
        // 使用代理
        val newBuilder = originalUrl.newBuilder()
            .encodedPath("/${originalUrl.host}${originalUrl.encodedPath}")
            .host(proxyHost)
        val newRequest = chain.request().newBuilder().url(newBuilder.build()).build()
        return chain.proceed(newRequest)
    }
}
