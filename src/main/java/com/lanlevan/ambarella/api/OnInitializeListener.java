/*
 * Outcome of connect; a failure carries the camera's RvalCode.
 */
package com.lanlevan.ambarella.api;

import com.lanlevan.ambarella.type.RvalCode;

public interface OnInitializeListener {
    void onInitialized();

    void onInitializeFailed(RvalCode rval);
}
