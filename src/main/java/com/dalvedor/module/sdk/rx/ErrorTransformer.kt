/*
 * Wraps Observable and Single streams so that an error is swapped for a stream from a
 * caller-supplied callback, and a completion callback runs once the stream has ended.
 */
package com.dalvedor.module.sdk.rx

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleTransformer

/**
 * 错误拦截与处理
 *
 * @param onErrorResumeNext 错误自定义处理回调
 * @param onTerminate 请求完成回调
 */
class ErrorTransformer<T>(
    private val onErrorResumeNext: (Throwable) -> Observable<T> = { Observable.error(it) },
    private val onTerminate: () -> Unit = { }
) : ObservableTransformer<T, T>, SingleTransformer<T, T> {
    // onTerminate runs after onComplete or onError has reached downstream, including an error
    // re-emitted by the fallback, but not when the stream is disposed.
    override fun apply(upstream: Observable<T>): Observable<T> =
        upstream.onErrorResumeNext { e: Throwable -> onErrorResumeNext(e) }
            .doAfterTerminate { onTerminate() }

    override fun apply(upstream: Single<T>): Single<T> =
        upstream.onErrorResumeNext {
            // The Single takes the fallback Observable's first item; an empty fallback fails with
            // NoSuchElementException, and the default callback re-emits the original error.
            onErrorResumeNext(it).firstOrError()
        }.doAfterTerminate { onTerminate() }

}
