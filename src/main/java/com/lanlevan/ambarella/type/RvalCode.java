package com.lanlevan.ambarella.type;

/**
 * Result codes of the camera's replies (the "rval" field); 0 is success, failures are negative.
 * The codes from SOCKET_CONNECT_FAILED on are raised by this side, not by the camera.
 */
public enum RvalCode {
    ZERO(0),
    UNKNOWN(-1),
    SESSION_START_FAILURE(-3),
    INVALID_TOKEN(-4),
    REACH_MAX_CLNT(-5),
    JSON_PACKAGE_ERROR(-7),
    JSON_PACKAGE_TIMEOUT(-8),
    JSON_SYNTAX_ERROR(-9),
    INVALID_OPTION_VCALUE(-13),
    INVALID_OPERATION(-14),
    HDMI_INSERTED(-16),
    NO_MORE_SPACE(-17),
    CARD_PROTECTED(-18),
    NO_MORE_MEMORY(-19),
    PIV_NOT_ALLOWED(-20),
    SYSTEM_BUSY(-21),
    APP_NOT_READY(-22),
    OPERATION_UNSUPPORTED(-23),
    INVALID_TYPE(-24),
    INVALID_PARAM(-25),
    INVALID_PATH(-26),
    DIR_EXIST(-27),
    PERMISSION_DENIED(-28),
    AUTHENTICATION_FAILED(-29),
    CARD_REMOVED(-30),
    ANOTHER_CAMERA_CONNECTED(-31),
    STORAGE_MODE(-32),
    SDCRAD_ERROR(-33),
    LOW_BATTERY(-34),
    PHOTO_REACH_LIMIT(-35),
    SDCARD_LOW_SPEED(-36),
    IS_NOT_RECORDING(-37),
    IS_RECORDING(-38),
    SOCKET_CONNECT_FAILED(-100),
    COMMAND_SEND_ERROR(-101),
    JSON_TO_DATA_ERROR(-102),
    READ_TIMEOUT(-103);

    public final int rvalCode;

    RvalCode(int code) {
        this.rvalCode = code;
    }

    /**
     * Codes that no constant carries give UNKNOWN.
     */
    public static RvalCode valueOf(int code) {
        for (RvalCode rvalCode : values()) {
            if (rvalCode.rvalCode == code) {
                return rvalCode;
            }
        }
        return UNKNOWN;
    }

    public static String getErrorCodeMsg(int code) {
        RvalCode rvalCode = valueOf(code);
        return rvalCode.name().toLowerCase().replace('_', ' ') + " (" + code + ")";
    }
}
