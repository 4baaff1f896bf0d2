/*
 * Outcome of connect; the error is null when no reply arrived.
 */
package com.lanlevan.f4_plus_sdk.api;

import com.lanlevan.f4_plus_sdk.type.RvalCode;

public interface OnInitListener {
    void onInitialized();

    void onInitializeFailed(RvalCode error);
}
