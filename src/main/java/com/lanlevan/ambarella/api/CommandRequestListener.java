package com.lanlevan.ambarella.api;

/**
 * Result of one camera command. onFailure gets the camera's reply, or null when none came.
 */
public abstract class CommandRequestListener<T> {
    public void onSuccess(T response) {
    }

    public void onFailure(T response) {
    }

    /**
     * Called after onSuccess or onFailure.
     */
    public void onFinish() {
    }
}
