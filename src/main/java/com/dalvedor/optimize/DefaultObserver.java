/*
 * Adapts an RxJava Observer to two optional callbacks: each emitted item goes to onSuccess, and an
 * error has its stack trace printed and is then handed to onFailure along with its message.
 */
package com.dalvedor.optimize;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DefaultObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {

    }

    /**
     * Declared final so subclasses receive items only through onSuccess.
     */
    @Override
    public final void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        onFailure(e, e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public void onSuccess(T t) {

    }

    public void onFailure(Throwable e, String message) {

    }
}
