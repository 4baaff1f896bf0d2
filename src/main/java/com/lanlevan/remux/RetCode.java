/*
 * Four outcome codes: success, a failed open, a failed save, or unsupported.
 */
package com.lanlevan.remux;

public enum RetCode {
    RET_SUCCESS,
    RET_OPEN_FAILED,
    RET_SAVE_FAILED,
    RET_UNSUPPORTED
}
