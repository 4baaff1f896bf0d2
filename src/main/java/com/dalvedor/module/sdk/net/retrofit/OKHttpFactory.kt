/*
 * Builds the OkHttp clients the SDK uses for its API calls, each a fresh client with its own
 * dispatcher and its own interceptor instances. getInstance sets the timeouts, limits the client
 * to HTTP/1.1 and plugs in a DNS resolver that answers the proxy host from a fixed address. Unless
 * the build is a test APK, it also limits TLS trust to one bundled certificate and bypasses any
 * system proxy. It then adds the chosen interceptors, adds TimeoutInterceptor last, and raises the
 * dispatcher's concurrency limits.
 */
package com.dalvedor.module.sdk.net.retrofit

import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.net.retrofit.interceptors.HeadInterceptor
import com.dalvedor.module.sdk.net.retrofit.interceptors.ProxyInterceptor
import com.dalvedor.module.sdk.net.retrofit.interceptors.TimeoutInterceptor
import com.dalvedor.module.sdk.utils.SharePrefManager
import java.net.InetAddress
import java.net.Proxy
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.CertificateFactory
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Dns
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol

class OKHttpFactory {

    companion object {
        @JvmStatic
        fun getInstance(): OkHttpClient = getInstance(useHeader = true)

        @JvmStatic
        fun getInstance(
            readTimeOut: Int = 30,
            writeTimeOut: Int = 30,
            connectTimeOut: Int = 30,
            useProxy: Boolean = true,
            useHeader: Boolean = true,
            useCertificate: Boolean = true
        ): OkHttpClient {
            // The DNS resolver must be set here so that requests rewritten to
            // ProxyInterceptor.proxy resolve to proxyIP instead of going through system lookup.
            val client = OkHttpClient.Builder()
                .readTimeout(readTimeOut.toLong(), TimeUnit.SECONDS)
                .writeTimeout(writeTimeOut.toLong(), TimeUnit.SECONDS)
                .connectTimeout(connectTimeOut.toLong(), TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .protocols(listOf(Protocol.HTTP_1_1))
                .dns(DNS())

            //region 可选加载证书
            if (!Constants.isTestApk && useCertificate) {
                try {
                    // 创建CertificateFactory实例
                    val certificateFactory = CertificateFactory.getInstance("X.509")

                    // 加载证书
                    val inputStream = SharePrefManager.context.resources.openRawResource(R.raw.dalvedor)
                    val certificate = certificateFactory.generateCertificate(inputStream)

                    // 创建一个默认类型的KeyStore，存储我们信任的证书
                    val keyStoreType = KeyStore.getDefaultType()
                    val keyStore = KeyStore.getInstance(keyStoreType)
                    // load(null, null) creates an empty store, so the single "ca" entry becomes
                    // the only certificate the trust manager accepts.
                    keyStore.load(null, null)
                    keyStore.setCertificateEntry("ca", certificate)
                    inputStream.close()

                    // 创建一个TrustManager，信任我们的KeyStore中的证书
                    val trustManagerFactoryAlgorithm = TrustManagerFactory.getDefaultAlgorithm()
                    val trustManagerFactory = TrustManagerFactory.getInstance(trustManagerFactoryAlgorithm)
                    trustManagerFactory.init(keyStore)

                    // 创建一个SSLContext，使用我们的TrustManager
                    val sslContext = SSLContext.getInstance("TLS")
                    sslContext.init(null, trustManagerFactory.trustManagers, SecureRandom())

                    val sslSocketFactory = sslContext.socketFactory
                    client.sslSocketFactory(
                        sslSocketFactory,
                        trustManagerFactory.trustManagers[0] as X509TrustManager
                    )

                    // 创建一个HostnameVerifier，使用我们的HostnameVerifier
                    client.hostnameVerifier { hostname, session ->
                        HttpsURLConnection.getDefaultHostnameVerifier()
                            .verify(hostname, session)
                    }
                } catch (e: Exception) {
                    // If any step throws, the error is only printed and the builder keeps its
                    // default socket factory and trust, so the client is still built.
                    e.printStackTrace()
                }
            }
            //endregion

            // 添加拦截器
            if (useProxy) client.addInterceptor(ProxyInterceptor())
            // Application interceptors run in the order added, so ProxyInterceptor calls into
            // HeadInterceptor and TimeoutInterceptor. When it rewrites a URL to the proxy host,
            // the later two see the rewritten URL.
            if (useHeader) client.addInterceptor(HeadInterceptor())
            // NO_PROXY makes OkHttp connect directly and ignore any proxy configured on the
            // device.
            if (!Constants.isTestApk) client.proxy(Proxy.NO_PROXY)
            client.addInterceptor(TimeoutInterceptor())


            val build = client.build()
            // The dispatcher stays mutable after build(). This lifts OkHttp's defaults of 64
            // concurrent requests and 5 per host to 128 each.
            build.dispatcher.maxRequests = 128
            build.dispatcher.maxRequestsPerHost = 128
            return build
        }
    }

    /**
     * Resolves only the exact proxy hostname locally, building the address from the four
     * dot-separated parts of proxyIP; every other host goes to system DNS.
     */
    private class DNS : Dns {
        override fun lookup(hostname: String): List<InetAddress> {
            if (hostname == ProxyInterceptor.proxy) {
                val parts = ProxyInterceptor.proxyIP.split(".")
                val ip = ByteArray(4)
                for (i in 0..3) {
                    // Each part is parsed as decimal and masked to 8 bits, so "200" becomes 0xC8,
                    // stored as byte -56. A string with fewer than four parts or a non-numeric
                    // part throws here.
                    ip[i] = parts[i].toInt().and(0xff).toByte()
                }
                return listOf(InetAddress.getByAddress(hostname, ip)).toMutableList()
            }
            return Dns.SYSTEM.lookup(hostname)
        }
    }
}
