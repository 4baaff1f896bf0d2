/*
 * Callbacks for one camera command; both do nothing by default, so overriding one is enough.
 */
package com.lanlevan.f4_plus_sdk.api;

import com.lanlevan.f4_plus_sdk.type.RvalCode;

public abstract class CommandRequestListener<T> {
    public void onSuccess(T result) {
    }

    public void onFailure(RvalCode error) {
    }
}
