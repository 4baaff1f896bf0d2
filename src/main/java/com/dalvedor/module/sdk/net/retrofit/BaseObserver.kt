/*
 * Open RxJava Observer whose callbacks do nothing, except onError, which prints the stack trace;
 * subclasses override what they need.
 */
package com.dalvedor.module.sdk.net.retrofit

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

open class BaseObserver<T> : Observer<T> {

    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: T) {
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()


    }
}
