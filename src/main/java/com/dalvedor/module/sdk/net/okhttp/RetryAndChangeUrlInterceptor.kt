package com.dalvedor.module.sdk.net.okhttp

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the request as it is. If that fails or the answer is not a success, sends it once more to
 * url instead.
 */
class RetryAndChangeUrlInterceptor(private val url: String) : Interceptor {

  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    val response = try {
      chain.proceed(request)
    } catch (e: IOException) {
      null
    }
    if (response?.isSuccessful == true) return response
    response?.close()
    return chain.proceed(request.newBuilder().url(url).build())
  }
}
