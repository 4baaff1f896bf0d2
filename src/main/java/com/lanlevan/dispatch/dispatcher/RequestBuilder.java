/*
 * Builds a chained asynchronous camera request around a RequestWorker. When the request is
 * submitted, the worker runs on the dispatcher's thread pool and reports entities through a
 * RequestOperator. The builder keeps the last entity and, back on the Android main thread, calls
 * either the success consumer or the error callback, followed by the finally action in both cases.
 * Callers set the callbacks with the do* methods, then call submit or successThen, which return
 * the MainDispatcher singleton so further requests can be chained.
 */
package com.lanlevan.dispatch.dispatcher;

import com.lanlevan.dispatch.dispatcher.entity.BaseEntity;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RequestBuilder<T extends BaseEntity> {

    /**
     * Shared by all builders; successThen appends the builder before submitting it, and the builder
     * leaves it when its request ends.
     */
    private static final List<RequestBuilder> requestQueue = new ArrayList<>();

    /**
     * Default no-op, so a request without doOnSuccess still completes normally.
     */
    private Consumer<T> successConsumer = new Consumer<T>() {
        @Override
        public void accept(T entity) {
        }
    };

    private Action finallyAction;
    private RequestBuilder<T> nextRequest;
    private ErrorCallback errorCallback;
    private RequestOperator requestOperator = RequestOperator.newInstance();
    private Flowable<T> flowable;
    /**
     * Most recent emitted entity. It is handed to the success consumer on completion, and stays
     * null if the worker completes without emitting.
     */
    private T lastData;

    /**
     * Flowable.create is cold: nothing runs until subscribe, and each subscription calls the
     * worker again. BUFFER queues every emitted entity instead of dropping any.
     */
    private RequestBuilder(final RequestWorker worker) {
        flowable = Flowable.create(new FlowableOnSubscribe<T>() {
            @Override
            public void subscribe(FlowableEmitter<T> e) {
                // The emitter must be in the operator before the worker starts, because every
                // processResult and onComplete call writes to it.
                requestOperator.setFlowableEmitter(e);
                worker.subscribe(requestOperator);
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.from(MainDispatcher.getInstance().getThreadPool()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static RequestBuilder build(RequestWorker worker) {
        return new RequestBuilder(worker);
    }

    private void subscribe() {
        flowable.subscribe(new Consumer<T>() {
                               @Override
                               public void accept(T entity) {
                                   lastData = entity;
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable error) throws Exception {
                                   requestQueue.remove(RequestBuilder.this);
                                   if (errorCallback != null) {
                                       if (error != null && error instanceof DispatcherException) {
                                           errorCallback.onError((DispatcherException) error);
                                       } else {
                                           // Errors that are not a DispatcherException reach the
                                           // callback as null, so callbacks must accept a null
                                           // argument.
                                           errorCallback.onError(null);
                                       }
                                   }
                                   if (finallyAction != null) {
                                       finallyAction.run();
                                   }
                               }
                           },
                new Action() {
                    @Override
                    public void run() throws Exception {
                        requestQueue.remove(RequestBuilder.this);
                        if (successConsumer != null) {
                            successConsumer.accept(lastData);
                        }
                        if (finallyAction != null) {
                            finallyAction.run();
                        }
                    }
                });

    }

    public RequestBuilder<T> doFinally(Action finallyAction) {
        this.finallyAction = finallyAction;
        return this;
    }

    /**
     * Installs a handler that may absorb individual non-success results before they fail the
     * request. Null arguments are ignored here and in doOnError and doOnSuccess, so the previous
     * value is kept.
     */
    public RequestBuilder<T> doOnEach(RequestOperator.ErrorHandler callback) {
        if (callback != null) {
            requestOperator.setEachCallback(callback);
        }
        return this;
    }

    public RequestBuilder<T> doOnError(ErrorCallback callback) {
        if (callback != null) {
            errorCallback = callback;
        }
        return this;
    }

    public RequestBuilder<T> doOnSuccess(Consumer<T> consumer) {
        if (consumer != null) {
            successConsumer = consumer;
        }
        return this;
    }

    /**
     * Subscribes immediately, so calling submit twice runs the worker twice.
     */
    public MainDispatcher submit() {
        subscribe();
        return MainDispatcher.getInstance();
    }

    public MainDispatcher successThen() {
        requestQueue.add(this);
        return submit();
    }

    public interface ErrorCallback {
        void onError(DispatcherException e);
    }
}
