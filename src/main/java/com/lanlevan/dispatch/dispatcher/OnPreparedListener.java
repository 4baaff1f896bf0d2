/*
 * Reports whether preparation succeeded, or failed with a DispatcherException.
 */
package com.lanlevan.dispatch.dispatcher;

public interface OnPreparedListener {
    public void onPrepared();
    public void onPrepareFailed(DispatcherException error);
}
