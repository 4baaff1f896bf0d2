package com.lanlevan.sp800;

/**
 * A handler result of function.
 * @param <T> a return value after the command's execution is completed
 *
 */

public abstract class ResultCallback<T> {

    /**
     * Called the command executed failed.
     * @param errorCmd the command id
     * @param cameraStauts error code
     */
    public abstract void onError(int errorCmd, int cameraStauts);

    /**
     * Called when the command executed success.
     * @param successCmd the command id
     * @param cameraStauts the device state
     * @param data the return value
     */
    public abstract void onSuccess(int successCmd, int cameraStauts,T data);
}
