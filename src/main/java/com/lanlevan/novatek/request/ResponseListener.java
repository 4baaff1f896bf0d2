/*
 * Callbacks a caller subclasses to receive typed replies, errors and completion of a command.
 */
package com.lanlevan.novatek.request;

public abstract class ResponseListener<T> {

    public abstract void onSuccess(int cmd, int status, T response);

    public abstract void onError(int cmd, int status);

    public void onComplete(int cmd){

    }
}
