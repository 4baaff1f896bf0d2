package com.dalvedor.module.sdk.rx

import com.trello.rxlifecycle3.LifecycleProvider
import io.reactivex.ObservableTransformer
import io.reactivex.Observer

/**
 * Top-level forms of RxKtSchedulers.getObservable and RxKtSchedulers.transform.
 */
fun getObservable(): Observer<Any> = RxKtSchedulers.observable

fun <T> transform(tag: String): ObservableTransformer<T, T> = RxKtSchedulers.transform(tag)

/**
 * Binds the stream to this lifecycle, as RxKtSchedulers.transform(lifecycleProvider) does.
 */
fun <T, A> LifecycleProvider<A>.transform(): ObservableTransformer<T, T> = RxKtSchedulers.transform(this)
