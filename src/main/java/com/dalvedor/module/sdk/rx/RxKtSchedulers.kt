/*
 * Builds reusable RxJava transformers that run upstream work on the scheduler from io(), deliver
 * results on the Android main thread, and then chain ErrorTransformer and
 * TokenTransformer.tokenTransformer with a shared tag. The lifecycle overloads also bind the
 * stream to an RxLifecycle provider and use the provider's simple class name as that tag. Each
 * threaded transformer calls io() when it is applied, so the shared isAsync flag picks the
 * subscription thread at that moment. Two shared no-op subscribers log and print errors and ignore
 * every other signal.
 */
package com.dalvedor.module.sdk.rx

import android.util.Log
import com.trello.rxlifecycle3.LifecycleProvider
import io.reactivex.ObservableTransformer
import io.reactivex.Observer
import io.reactivex.Scheduler
import io.reactivex.SingleObserver
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.ConnectException
import java.net.UnknownHostException

object RxKtSchedulers {

    /**
     * When false, io() returns the main thread, so upstream subscribes there instead of on the IO
     * pool; it is a plain var with no synchronization.
     */
    var isAsync = true

    @JvmField
    val observable = object : Observer<Any> {
        override fun onComplete() {
        }

        // The Disposable is not stored, so a stream subscribed with this observer cannot be
        // cancelled through it.
        override fun onSubscribe(d: Disposable) {
        }

        override fun onNext(t: Any) {
        }

        // The error is consumed here: it is logged under the RxKtSchedulers tag and printed, not
        // rethrown.
        override fun onError(e: Throwable) {
            Log.e("RxKtSchedulers", e.toString())
            e.printStackTrace()
        }
    }

    @JvmField
    val singleObservable = object : SingleObserver<Any> {
        override fun onSubscribe(d: Disposable) {
        }

        override fun onError(e: Throwable) {
            Log.e("RxKtSchedulers", e.toString())
            e.printStackTrace()
        }

        override fun onSuccess(t: Any) {
        }
    }

    /**
     * The unchecked cast holds at runtime because generics are erased and the observer never
     * inspects the values it receives.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> getObservable(): Observer<T> = observable as Observer<T>

    @JvmStatic
    fun getSingleObservable(): SingleObserver<Any> = singleObservable

    @JvmStatic
    fun io(): Scheduler {
        // Evaluated on each call, so changing isAsync affects only transformers applied
        // afterwards, not streams already assembled.
        return if (isAsync) Schedulers.io() else AndroidSchedulers.mainThread()
    }


    /**
     * 添加错误拦截
     *
     * @param tag 错误拦截token
     */
    @JvmStatic
    fun <T> transformInSync(tag: String): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        upstream
            .compose(errorTransformer(tag))
    }


    /**
     * 添加IO线程、错误拦截、Token过滤
     *
     * @param tag 错误拦截/Token拦截 token
     * @return Transformer
     */
    @JvmStatic
    fun <T> transform(tag: String): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        upstream
            .subscribeOn(io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(errorTransformer<T>(tag))
            .compose(TokenTransformer.tokenTransformer(tag))
    }

    /**
     * 添加IO线程、RxLifeCycle 生命周期、错误拦截、token过滤
     *
     * @param lifecycleProvider 生命周期提供者，其类名作为错误拦截/Token拦截 token
     * @return transformer 请求上游转换
     */
    @JvmStatic
    fun <T, A> transform(lifecycleProvider: LifecycleProvider<A>): ObservableTransformer<T, T> {
        // For example, a provider of class MainActivity yields the tag "MainActivity" for both the
        // error step and the token step.
        val tag = lifecycleProvider.javaClass.simpleName ?: ""
        // Step order matters: subscribeOn picks the thread for upstream work, and observeOn moves
        // every later step, including the lifecycle binding, error resume, onTerminate and the
        // token step, onto the main thread.
        return ObservableTransformer { upstream ->
            upstream
                .subscribeOn(io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider.bindToLifecycle())
                .compose(errorTransformer(tag))
                .compose(TokenTransformer.tokenTransformer(tag))
        }
    }

    /**
     * Single version with the same step order; when the lifecycle ends, RxLifecycle fails a Single
     * with CancellationException, which then passes through the error step.
     */
    @JvmStatic
    fun <T, A> singleTransform(lifecycleProvider: LifecycleProvider<A>): SingleTransformer<T, T> {
        val tag = lifecycleProvider.javaClass.simpleName ?: ""
        return SingleTransformer { upstream ->
            upstream
                .subscribeOn(io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider.bindToLifecycle())
                .compose(errorTransformer(tag))
                .compose(TokenTransformer.tokenTransformer(tag))
        }
    }

    /**
     * 添加IO线程、错误拦截、Token过滤
     *
     * @param tag 错误拦截 token
     */
    @JvmStatic
    fun <T> singleTransform(tag: String): SingleTransformer<T, T> = SingleTransformer { upstream ->
        upstream
            .subscribeOn(io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(errorTransformer(tag))
            .compose(TokenTransformer.tokenTransformer(tag))
    }

    /**
     * 判断网络问题
     */
    @JvmStatic
    fun isOffline(throwable: Throwable): Boolean =
        throwable is ConnectException || throwable is UnknownHostException


    /**
     * 添加IO线程
     *
     * @param tag 未使用
     */
    @JvmStatic
    fun <T> transformWithoutToken(tag: String): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        upstream
            .subscribeOn(io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
