/*
 * Performs a request's work, reporting results through the given RequestOperator.
 */
package com.lanlevan.dispatch.dispatcher;

public interface RequestWorker {
    public void subscribe(RequestOperator requestOperator);
}
