/*
 * Bridges a RequestWorker to the Flowable that a RequestBuilder subscribes to. The worker passes
 * each result to processResult, which emits it and fails the stream with a DispatcherException
 * when its errorEnum is not SUCCESS, unless the each-callback handles it. The worker finishes with
 * onComplete.
 */
package com.lanlevan.dispatch.dispatcher;

import com.lanlevan.dispatch.dispatcher.entity.BaseEntity;

import io.reactivex.FlowableEmitter;

public class RequestOperator<T extends BaseEntity> {

    private FlowableEmitter flowableEmitter;
    private ErrorHandler eachCallback;

    private RequestOperator() {
    }

    public static RequestOperator newInstance() {
        return new RequestOperator();
    }

    public void onComplete() {
        flowableEmitter.onComplete();
    }

    /**
     * Emitting before the check means the builder's lastData already holds a failing entity. The
     * thrown exception leaves the worker's subscribe call, and Flowable.create routes it to
     * onError. When the handler returns true, the already-emitted entity is reset to SUCCESS.
     */
    public void processResult(T e) {
        try {
            flowableEmitter.onNext(e);
            if (!DispatcherError.ErrorEnum.SUCCESS.equals(e.errorEnum)) {
                //允许内部处理错误
                if (eachCallback == null || !eachCallback.handle(e)) {
                    String message = "ErrorCommand:" + e.command + ";ErrorChildCommand:" + e.childCommand +
                            ";ErrorCode:" + e.errorEnum;
                    throw new DispatcherException(e, message);
                } else {
                    e.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public void processResultAndIgnoreError(T e) {
        e.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
        flowableEmitter.onNext(e);
    }

    public void setEachCallback(ErrorHandler handler) {
        eachCallback = handler;
    }

    public void setFlowableEmitter(FlowableEmitter e) {
        flowableEmitter = e;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <X extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws X {
        throw (X) thrown;
    }

    public interface ErrorHandler {
        boolean handle(BaseEntity e);
    }

}
