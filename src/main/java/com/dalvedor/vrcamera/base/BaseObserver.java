package com.dalvedor.vrcamera.base;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Ends a chain whose work is done in its operators; errors are only logged.
 */
public class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        Log.e("BaseObserver", "camera task failed", e);
    }

    @Override
    public void onComplete() {
    }
}
