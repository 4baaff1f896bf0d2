/*
 * Singleton that hands out Retrofit download services built on an OkHttp client with 30-second
 * read and connect timeouts and retry on connection failure. The instance is created lazily
 * through the holder class, but getRetrofit does not cache, so each getOptimizeService call builds
 * a new client and a new Retrofit.
 */
package com.dalvedor.optimize;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class DownLoadHttp {

    private DownLoadHttp() {
    }

    public static DownLoadHttp getInstance() {
        return RxHttpHolder.sInstance;
    }

    private Retrofit getRetrofit() {
        return createRetrofit();
    }

    public OptimizeService getOptimizeService() {
        return getRetrofit().create(OptimizeService.class);
    }

    private Retrofit createRetrofit() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient()
                .newBuilder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);

        // The RxJava2 call adapter lets service methods return an Observable as well as a plain
        // Call.
        return new Retrofit.Builder()
                .baseUrl(Downloader.BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(clientBuilder.build())
                .build();
    }

    private static class RxHttpHolder {

        private static final DownLoadHttp sInstance = new DownLoadHttp();
    }
}
