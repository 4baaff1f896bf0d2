package com.lanlevan.f4_plus_sdk.type;

/**
 * Result codes of the F4 Plus replies (the "rval" field); SOCKET_IO_EXCEPTION is raised by this
 * side when the camera can't be reached or doesn't answer.
 */
public enum RvalCode {
    RET_SUCCESS(0),
    RET_UNKNOWN_ERROR(-1),
    RET_SESSION_START_FAIL(-3),
    RET_INVALID_TOKEN(-4),
    RET_REACH_MAX_CLIENT(-5),
    JSON_PACKAGE_ERROR(-7),
    JSON_PACK_INVALID(-9),
    RET_INVALID_OPERATION_VALUE(-13),
    RET_INVALID_OPERATION(-14),
    RET_HDMI_INSERTED(-16),
    RET_NO_MORE_SPACE(-17),
    RET_CARD_PROTECTED(-18),
    RET_NO_MORE_MEMORY(-19),
    RET_SYSTEM_BUSY(-21),
    RET_OPERATION_UNSUPPORTED(-23),
    RET_CARD_LOW_SPEED(-36),
    RET_LOW_POWER(-34),
    RET_F4PRO_NOT_READY(-40),
    SESSION_START_ALREADY(-41),
    SOCKET_IO_EXCEPTION(-100);

    public final int code;

    RvalCode(int code) {
        this.code = code;
    }

    public static RvalCode valueOf(int code) {
        for (RvalCode rvalCode : values()) {
            if (rvalCode.code == code) {
                return rvalCode;
            }
        }
        return RET_UNKNOWN_ERROR;
    }
}
