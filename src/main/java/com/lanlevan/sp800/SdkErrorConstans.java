package com.lanlevan.sp800;

import android.content.res.Resources;

/**
 * Here to get error's message
 */
public class SdkErrorConstans {
    /**
     * Turns a camera or SDK result code into a user-facing message taken from the app resources.
     * Every case reads an R.string entry, so each code listed in the switch needs a matching
     * string resource or the lookup fails at runtime.
     */
    public static String getErrorCodeMsg(int code) {
        // Every code is logged here, including success (0) and the positive status codes, not only
        // real failures.
        SdkLog.error("error code :" + code);
        // Fallback when no context is available: the code itself as text, for example -11 gives
        // "-11".
        String result = String.valueOf(code);
        // A missing context is logged but not treated as fatal, so the caller still receives a
        // non-null string it can show.
        if (TaskQueue.contextRef.get() == null) {
            SdkLog.error("Context is  null");
            return result;
        }
        // The resources come from the context held by TaskQueue, so messages follow that context's
        // current locale.
        Resources resources = TaskQueue.contextRef.get().getResources();
        // Case labels must be distinct constants, so any new code has to differ from every value
        // defined below or this switch will not compile. The positive codes 1 to 7 and OK (0) are
        // status reports rather than failures, but they are translated the same way.
        switch (code) {
            case WIFIAPP_RET_BATTERY_LOW: {
                result = resources.getString(R.string.WIFIAPP_RET_BATTERY_LOW);
                break;
            }
            case WIFIAPP_RET_CMD_NOTFOUND: {
                result = resources.getString(R.string.WIFIAPP_RET_CMD_NOTFOUND);
                break;
            }
            case WIFIAPP_RET_DISCONNECT: {
                result = resources.getString(R.string.WIFIAPP_RET_DISCONNECT);
                break;
            }
            case WIFIAPP_RET_EXIF_ERR: {
                result = resources.getString(R.string.WIFIAPP_RET_EXIF_ERR);
                break;
            }
            case WIFIAPP_RET_FAIL: {
                result = resources.getString(R.string.WIFIAPP_RET_FAIL);
                break;
            }
            case WIFIAPP_RET_FILE_ERROR: {
                result = resources.getString(R.string.WIFIAPP_RET_FILE_ERROR);
                break;
            }
            case WIFIAPP_RET_FILE_LOCKED: {
                result = resources.getString(R.string.WIFIAPP_RET_FILE_LOCKED);
                break;
            }
            case WIFIAPP_RET_FOLDER_FULL: {
                result = resources.getString(R.string.WIFIAPP_RET_FOLDER_FULL);
                break;
            }
            case WIFIAPP_RET_FW_INVALID_STG: {
                result = resources.getString(R.string.WIFIAPP_RET_FW_INVALID_STG);
                break;
            }
            case WIFIAPP_RET_FW_OFFSET: {
                result = resources.getString(R.string.WIFIAPP_RET_FW_OFFSET);
                break;
            }
            case WIFIAPP_RET_FW_READ2_ERR: {
                result = resources.getString(R.string.WIFIAPP_RET_FW_READ2_ERR);
                break;
            }
            case WIFIAPP_RET_FW_READ_CHK_ERR: {
                result = resources.getString(R.string.WIFIAPP_RET_FW_READ_CHK_ERR);
                break;
            }
            case WIFIAPP_RET_FW_READ_ERR: {
                result = resources.getString(R.string.WIFIAPP_RET_FW_READ_ERR);
                break;
            }
            case WIFIAPP_RET_FW_WRITE_CHK_ERR: {
                result = resources.getString(R.string.WIFIAPP_RET_FW_WRITE_CHK_ERR);
                break;
            }
            case WIFIAPP_RET_FW_WRITE_ERR: {
                result = resources.getString(R.string.WIFIAPP_RET_FW_WRITE_ERR);
                break;
            }
            case WIFIAPP_RET_MIC_OFF: {
                result = resources.getString(R.string.WIFIAPP_RET_MIC_OFF);
                break;
            }
            case WIFIAPP_RET_MIC_ON: {
                result = resources.getString(R.string.WIFIAPP_RET_MIC_ON);
                break;
            }
            case WIFIAPP_RET_NOBUF: {
                result = resources.getString(R.string.WIFIAPP_RET_NOBUF);
                break;
            }
            case WIFIAPP_RET_NOFILE: {
                result = resources.getString(R.string.WIFIAPP_RET_NOFILE);
                break;
            }
            case WIFIAPP_RET_OK: {
                result = resources.getString(R.string.WIFIAPP_RET_OK);
                break;
            }
            case WIFIAPP_RET_PAR_ERR: {
                result = resources.getString(R.string.WIFIAPP_RET_PAR_ERR);
                break;
            }
            case WIFIAPP_RET_POWER_OFF: {
                result = resources.getString(R.string.WIFIAPP_RET_POWER_OFF);
                break;
            }
            case WIFIAPP_RET_RECORD_STARTED: {
                result = resources.getString(R.string.WIFIAPP_RET_RECORD_STARTED);
                break;
            }
            case WIFIAPP_RET_RECORD_STOPPED: {
                result = resources.getString(R.string.WIFIAPP_RET_RECORD_STOPPED);
                break;
            }
            case WIFIAPP_RET_REMOVE_BY_USER: {
                result = resources.getString(R.string.WIFIAPP_RET_REMOVE_BY_USER);
                break;
            }
            case WIFIAPP_RET_STATE_ERR: {
                result = resources.getString(R.string.WIFIAPP_RET_STATE_ERR);
                break;
            }
            case WIFIAPP_RET_STORAGE_FULL: {
                result = resources.getString(R.string.WIFIAPP_RET_STORAGE_FULL);
                break;
            }
            case WIFIAPP_RET_MOVIE_SLOW: {
                result = resources.getString(R.string.WIFIAPP_RET_MOVIE_SLOW);
                break;
            }
            case CODE_CMD_UNKNOW:{
                result =  resources.getString(R.string.CODE_CMD_UNKNOW);
                break;
            }
            case CODE_NETWORK_EXCEPTION:{
                result =  resources.getString(R.string.CODE_NETWORK_EXCEPTION);
                break;
            }
            case CODE_PARSE_EXCEPTION:{
                result =  resources.getString(R.string.CODE_PARSE_EXCEPTION);
                break;
            }
            case WIFIAPP_RET_DELETE_FAILED: {
                result = resources.getString(R.string.WIFIAPP_RET_DELETE_FAILED);
                break;
            }
            case WIFIAPP_RET_MOVIE_FULL: {
                result = resources.getString(R.string.WIFIAPP_RET_MOVIE_FULL);
                break;
            }
            case WIFIAPP_RET_MOVIE_WR_ERROR: {
                result = resources.getString(R.string.WIFIAPP_RET_MOVIE_WR_ERROR);
                break;
            }
            // With a context present, this branch means the method never returns the bare number
            // for an unlisted code; only the missing-context path does.
            default: {
                // any other code is reported as an unknown command
                result = resources.getString(R.string.CODE_CMD_UNKNOW);
                break;
            }
        }
        // When a context exists, result has always been overwritten by one of the cases or the
        // default, so the numeric fallback from above never survives this far.
        return result;
    }

    /**
     * SDK-side codes sit at -1000 and below, well away from the camera codes here, which run from
     * -256 up to 7, so the two sets never share a value. -1002 is not defined, so a new SDK code
     * could take it without clashing.
     */
    public static final int CODE_NETWORK_EXCEPTION = -1000;//network exception
    public static final int CODE_PARSE_EXCEPTION = -1001;//parse data exception
    public static final int CODE_CMD_UNKNOW = -1003;//cmd no found

    /**
     * Success
     */
    public static final int WIFIAPP_RET_OK = 0;

    /**
     * File not found
     */
    public static final int WIFIAPP_RET_NOFILE = -1;

    /**
     * Meta exists but no thumbnail and preview
     */
    public static final int WIFIAPP_RET_EXIF_ERR = -2;

    /**
     * No enough memory
     */
    public static final int WIFIAPP_RET_NOBUF = -3;

    /**
     * File locked
     */
    public static final int WIFIAPP_RET_FILE_LOCKED = -4;

    /**
     * Accessing folder or file invalid
     */
    public static final int WIFIAPP_RET_FILE_ERROR = -5;

    /**
     * Delete folder or file failed
     */
    public static final int WIFIAPP_RET_DELETE_FAILED = -6;

    /**
     * Movie file exceeds the storage volume maximum file size limit
     */
    public static final int WIFIAPP_RET_MOVIE_FULL = -7;

    /**
     * Movie file write protect
     */
    public static final int WIFIAPP_RET_MOVIE_WR_ERROR = -8;

    /**
     * Storage is too slow for movie file recording
     */
    public static final int WIFIAPP_RET_MOVIE_SLOW = -9;

    /**
     * Camera's power is run low
     */
    public static final int WIFIAPP_RET_BATTERY_LOW = -10;

    /**
     * Storage is run out of free space
     */
    public static final int WIFIAPP_RET_STORAGE_FULL = -11;

    /**
     * Folder's number exceeds the system maximum limit
     */
    public static final int WIFIAPP_RET_FOLDER_FULL = -12;

    /**
     * Failed
     */
    public static final int WIFIAPP_RET_FAIL = -13;

    /**
     * Failed to write the firmware to the storage for camera auto-resuming firmware updating during power on
     */
    public static final int WIFIAPP_RET_FW_WRITE_CHK_ERR = -14;

    /**
     * During the camera auto-resuming firmware updating at power-on, failed to read out and verify the firmware's checksum at the second time again
     */
    public static final int WIFIAPP_RET_FW_READ2_ERR = -15;

    /**
     * Failed to write the firmware to the storage for camera normal firmware updating
     */
    public static final int WIFIAPP_RET_FW_WRITE_ERR = -16;

    /**
     * Failed to read out and verify the firmware's checksum for camera normal firmware updating
     */
    public static final int WIFIAPP_RET_FW_READ_CHK_ERR = -17;

    /**
     * Failed to read out the firmware from storage for firmware updating
     */
    public static final int WIFIAPP_RET_FW_READ_ERR = -18;

    /**
     * Invalid storage volume
     */
    public static final int WIFIAPP_RET_FW_INVALID_STG = -19;

    /**
     * The firmware offset parameter is invalid
     */
    public static final int WIFIAPP_RET_FW_OFFSET = -20;

    /**
     * Invalid parameter
     */
    public static final int WIFIAPP_RET_PAR_ERR = -21;

    /**
     * Invalid operation
     */
    public static final int WIFIAPP_RET_STATE_ERR = -22;

    /**
     * Command not found
     */
    public static final int WIFIAPP_RET_CMD_NOTFOUND = -256;

    /**
     * Movie recording started
     */
    public static final int WIFIAPP_RET_RECORD_STARTED = 1;

    /**
     * Movie recording stopped
     */
    public static final int WIFIAPP_RET_RECORD_STOPPED = 2;

    /**
     * Camera is destroyed, client must disconnect right now
     */
    public static final int WIFIAPP_RET_DISCONNECT = 3;

    /**
     * Camera is recording with microphone
     */
    public static final int WIFIAPP_RET_MIC_ON = 4;

    /**
     * Camera is recording without microphone
     */
    public static final int WIFIAPP_RET_MIC_OFF = 5;

    /**
     * Camera's power is run out
     */
    public static final int WIFIAPP_RET_POWER_OFF = 6;

    /**
     * The storage volume removed by user
     */
    public static final int WIFIAPP_RET_REMOVE_BY_USER = 7;
}
