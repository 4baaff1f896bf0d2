@file:JvmName("ErrorTransformerKt")

package com.dalvedor.module.sdk.rx

import io.reactivex.Observable

/**
 * Kotlin 错误拦截上游扩展
 *
 * @param tag 调用方标识（未使用）
 */
fun <T> errorTransformer(tag: Any) = ErrorTransformer<T>(
    onErrorResumeNext = { error -> Observable.error(error) }
)
