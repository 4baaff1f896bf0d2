/*
 * Translates an F4 Plus SDK RvalCode into a DispatcherError.ErrorEnum through one static switch.
 * Several SDK codes collapse onto the same dispatcher value.
 */
package com.lanlevan.dispatch.dispatcher.f4plus;

import com.lanlevan.dispatch.dispatcher.DispatcherError;
import com.lanlevan.f4_plus_sdk.type.RvalCode;

/**
 * Holds no state and needs no instance, since its only method is static.
 */
public class ErrorMapper {
    //将F4PlusSDK的错误码转换为dispatcher的错误码, 未列出的一律为UNKNOW
    public static DispatcherError.ErrorEnum toErrorEnum(RvalCode rec) {
        // A null rec throws NullPointerException here, because switching on a null enum fails
        // before any case is matched.
        switch (rec) {
            // Any socket I/O failure is reported as READ_TIMEOUT, not just an actual timeout.
            case SOCKET_IO_EXCEPTION:
                return DispatcherError.ErrorEnum.READ_TIMEOUT;
            case RET_SUCCESS:
                return DispatcherError.ErrorEnum.SUCCESS;
            // Breaks instead of returning, so it falls through to the same UNKNOW return as
            // default.
            case RET_UNKNOWN_ERROR:
                break;
            case RET_NO_MORE_MEMORY:
                return DispatcherError.ErrorEnum.NO_MORE_MEMORY;
            case RET_NO_MORE_SPACE:
                return DispatcherError.ErrorEnum.NO_MORE_SPACE;
            case RET_INVALID_OPERATION:
                return DispatcherError.ErrorEnum.INVALID_OPERATION;
            case RET_INVALID_OPERATION_VALUE:
                return DispatcherError.ErrorEnum.INVALID_OPTION_VALUE;
            case RET_INVALID_TOKEN:
                return DispatcherError.ErrorEnum.INVALID_TOKEN_ERROR;
            case RET_SESSION_START_FAIL:
                return DispatcherError.ErrorEnum.SESSION_START_FAILURE;
            case RET_CARD_PROTECTED:
                return DispatcherError.ErrorEnum.CARD_PROTECTED;
            case RET_CARD_LOW_SPEED:
                return DispatcherError.ErrorEnum.SDCARD_SLOW_ERROR;
            case RET_OPERATION_UNSUPPORTED:
                return DispatcherError.ErrorEnum.OPERATION_UNSUPPORTED;
            case RET_REACH_MAX_CLIENT:
                return DispatcherError.ErrorEnum.REACH_MAX_CLIENT_ERROR;
            // JSON_PACKAGE_ERROR and JSON_PACK_INVALID both map to JSON_PACKAGE_ERROR, so callers
            // cannot tell them apart.
            case JSON_PACKAGE_ERROR:
                return DispatcherError.ErrorEnum.JSON_PACKAGE_ERROR;
            case JSON_PACK_INVALID:
                return DispatcherError.ErrorEnum.JSON_PACKAGE_ERROR;
            case RET_SYSTEM_BUSY:
                return DispatcherError.ErrorEnum.SYSTEM_BUSY;
            case RET_HDMI_INSERTED:
                return DispatcherError.ErrorEnum.HDMI_INSERTED;
            // An already started session is reported as SESSION_START_FAILURE, the same value as
            // RET_SESSION_START_FAIL.
            case SESSION_START_ALREADY:
                return DispatcherError.ErrorEnum.SESSION_START_FAILURE;
            case RET_LOW_POWER:
                return DispatcherError.ErrorEnum.BATTERY_LOW_ERROR;
            case RET_F4PRO_NOT_READY:
                return DispatcherError.ErrorEnum.APP_NOT_READY;
            default:
                break;
        }
        return DispatcherError.ErrorEnum.UNKNOW;
    }
}
