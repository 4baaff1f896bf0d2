/*
 * Lets a single request override all three timeouts through a "timeout" header given in seconds;
 * requests without the header keep the client's timeouts.
 */
package com.dalvedor.module.sdk.net.retrofit.interceptors

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

class TimeoutInterceptor : Interceptor {


    companion object {
        const val TIMEOUT_HEADER = "timeout"
        const val TIMEOUT_HEADER_0 = "timeout:0"
        const val TIMEOUT_HEADER_5 = "timeout:5"
        const val TIMEOUT_HEADER_30 = "timeout:30"
        const val TIMEOUT_HEADER_60 = "timeout:60"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return if (request.header(TIMEOUT_HEADER) != null) {
            // The value is parsed with toInt(), so it must be a whole number; "timeout:0" gives 0,
            // which OkHttp treats as no timeout. The header itself stays on the request.
            val timeOut = request.header(TIMEOUT_HEADER)?.toInt() ?: 30
            chain.withConnectTimeout(timeOut, TimeUnit.SECONDS)
                .withReadTimeout(timeOut, TimeUnit.SECONDS)
                .withWriteTimeout(timeOut, TimeUnit.SECONDS)
                .proceed(request)
        } else {
            chain.proceed(request)
        }
    }
}
