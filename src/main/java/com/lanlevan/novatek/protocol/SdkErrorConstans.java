/*
 * Lists the result codes found in camera replies and those the client makes itself, and turns any
 * code into a message from the app's string resources. Zero is success, -1 to -22 are camera
 * errors, 1 to 7 are status notices, and -256 marks an unknown command. The client-side codes are
 * -1000, -1001 and -1003. getErrorCodeMsg needs the context held in RequestManager2.context.
 * Without it the caller gets the bare number as text; with it, any code not listed gets the
 * CODE_CMD_UNKNOW message.
 */
package com.lanlevan.novatek.protocol;

import android.content.res.Resources;

import com.lanlevan.novatek.R;
import com.lanlevan.novatek.log.Logger;
import com.lanlevan.novatek.request.RequestManager2;

public class SdkErrorConstans {
    /**
     * Client-side codes sit at -1000 and below, apart from the camera's -1 to -22 and -256, so the
     * switch can tell them apart. -1002 is not defined here and falls to the default branch.
     */
    public static final int CODE_PARSE_EXCEPTION = -1001;
    /**
     * 网络异常 error code
     */
    public static final int CODE_NETWORK_EXCEPTION = -1000;
    public static final int CODE_CMD_UNKNOW = -1003;
    public static final int WIFIAPP_RET_OK = 0;
    public static final int WIFIAPP_RET_NOFILE = -1;
    public static final int WIFIAPP_RET_EXIF_ERR = -2;
    public static final int WIFIAPP_RET_NOBUF = -3;
    public static final int WIFIAPP_RET_FILE_LOCKED = -4;
    public static final int WIFIAPP_RET_FILE_ERROR = -5;
    public static final int WIFIAPP_RET_DELETE_FAILED = -6;
    public static final int WIFIAPP_RET_MOVIE_FULL = -7;
    public static final int WIFIAPP_RET_MOVIE_WR_ERROR = -8;
    public static final int WIFIAPP_RET_MOVIE_SLOW = -9;
    public static final int WIFIAPP_RET_BATTERY_LOW = -10;
    public static final int WIFIAPP_RET_STORAGE_FULL = -11;
    public static final int WIFIAPP_RET_FOLDER_FULL = -12;
    public static final int WIFIAPP_RET_FAIL = -13;
    public static final int WIFIAPP_RET_FW_WRITE_CHK_ERR = -14;
    public static final int WIFIAPP_RET_FW_READ2_ERR = -15;
    public static final int WIFIAPP_RET_FW_WRITE_ERR = -16;
    public static final int WIFIAPP_RET_FW_READ_CHK_ERR = -17;
    public static final int WIFIAPP_RET_FW_READ_ERR = -18;
    public static final int WIFIAPP_RET_FW_INVALID_STG = -19;
    public static final int WIFIAPP_RET_FW_OFFSET = -20;
    public static final int WIFIAPP_RET_PAR_ERR = -21;
    public static final int WIFIAPP_RET_STATE_ERR = -22;
    /**
     * Positive codes report state changes rather than failures, yet getErrorCodeMsg maps them in
     * the same way.
     */
    public static final int WIFIAPP_RET_RECORD_STARTED = 1;
    public static final int WIFIAPP_RET_RECORD_STOPPED = 2;
    public static final int WIFIAPP_RET_DISCONNECT = 3;
    public static final int WIFIAPP_RET_MIC_ON = 4;
    public static final int WIFIAPP_RET_MIC_OFF = 5;
    public static final int WIFIAPP_RET_POWER_OFF = 6;
    public static final int WIFIAPP_RET_REMOVE_BY_USER = 7;
    public static final int WIFIAPP_RET_CMD_NOTFOUND = -256;

    /**
     * Returns a display string for errorCode through a switch with one branch per constant above.
     * Each branch reads the string resource of the same name.
     */
    public static String getErrorCodeMsg(int errorCode) {
        // Every call logs at error level, even for WIFIAPP_RET_OK.
        Logger.error("error code :" + errorCode);
        // The fallback result: -7 becomes the text -7. It survives only when no context is
        // available, since every switch branch overwrites it.
        String codeMsg = String.valueOf(errorCode);
        // The early return keeps the switch from calling getResources() on a null context.
        if (RequestManager2.context.get() == null) {
            Logger.error("Context is  null");
            return codeMsg;
        }
        // get() is called again here, and the Resources it returns serve every branch.
        Resources resources = RequestManager2.context.get().getResources();
        switch (errorCode) {
            case WIFIAPP_RET_OK:
                codeMsg = resources.getString(R.string.WIFIAPP_RET_OK);
                break;
            case WIFIAPP_RET_NOFILE:
                codeMsg = resources.getString(R.string.WIFIAPP_RET_NOFILE);
                break;
            case WIFIAPP_RET_EXIF_ERR:
                codeMsg = resources.getString(R.string.WIFIAPP_RET_EXIF_ERR);
                break;
            case WIFIAPP_RET_NOBUF:
                codeMsg = resources.getString(R.string.WIFIAPP_RET_NOBUF);
                break;
            case WIFIAPP_RET_FILE_LOCKED:
                codeMsg = resources.getString(R.string.WIFIAPP_RET_FILE_LOCKED);
                break;
            case WIFIAPP_RET_FILE_ERROR:
                codeMsg = resources.getString(R.string.WIFIAPP_RET_FILE_ERROR);
                break;
            case WIFIAPP_RET_DELETE_FAILED:
                codeMsg = resources.getString(R.string.WIFIAPP_RET_DELETE_FAILED);
                break;
            case WIFIAPP_RET_MOVIE_FULL:
                codeMsg = resources.getString(R.string.WIFIAPP_RET_MOVIE_FULL);
                break;
            case WIFIAPP_RET_MOVIE_WR_ERROR:
                codeMsg = resources.getString(R.string.WIFIAPP_RET_MOVIE_WR_ERROR);
                break;
            case WIFIAPP_RET_MOVIE_SLOW:
                codeMsg = resources.getString(R.string.WIFIAPP_RET_MOVIE_SLOW);
                break;
            case WIFIAPP_RET_BATTERY_LOW:
                codeMsg = resources.getString(R.string.WIFIAPP_RET_BATTERY_LOW);
                break;
            case WIFIAPP_RET_STORAGE_FULL:
                codeMsg = resources.getString(R.string.WIFIAPP_RET_STORAGE_FULL);
                break;
            case WIFIAPP_RET_FOLDER_FULL:
                codeMsg = resources.getString(R.string.WIFIAPP_RET_FOLDER_FULL);
                break;
            case WIFIAPP_RET_FAIL:
                codeMsg = resources.getString(R.string.WIFIAPP_RET_FAIL);
                break;
            case WIFIAPP_RET_FW_WRITE_CHK_ERR:
                codeMsg = resources.getString(R.string.WIFIAPP_RET_FW_WRITE_CHK_ERR);
                break;
            case WIFIAPP_RET_FW_READ2_ERR:
                codeMsg = resources.getString(R.string.WIFIAPP_RET_FW_READ2_ERR);
                break;
            case WIFIAPP_RET_FW_WRITE_ERR:
                codeMsg = resources.getString(R.string.WIFIAPP_RET_FW_WRITE_ERR);
                break;
            case WIFIAPP_RET_FW_READ_CHK_ERR:
                codeMsg = resources.getString(R.string.WIFIAPP_RET_FW_READ_CHK_ERR);
                break;
            case WIFIAPP_RET_FW_READ_ERR:
                codeMsg = resources.getString(R.string.WIFIAPP_RET_FW_READ_ERR);
                break;
            case WIFIAPP_RET_FW_INVALID_STG:
                codeMsg = resources.getString(R.string.WIFIAPP_RET_FW_INVALID_STG);
                break;
            case WIFIAPP_RET_FW_OFFSET:
                codeMsg = resources.getString(R.string.WIFIAPP_RET_FW_OFFSET);
                break;
            case WIFIAPP_RET_PAR_ERR:
                codeMsg = resources.getString(R.string.WIFIAPP_RET_PAR_ERR);
                break;
            case WIFIAPP_RET_STATE_ERR:
                codeMsg = resources.getString(R.string.WIFIAPP_RET_STATE_ERR);
                break;
            case WIFIAPP_RET_RECORD_STARTED:
                codeMsg = resources.getString(R.string.WIFIAPP_RET_RECORD_STARTED);
                break;
            case WIFIAPP_RET_RECORD_STOPPED:
                codeMsg = resources.getString(R.string.WIFIAPP_RET_RECORD_STOPPED);
                break;
            case WIFIAPP_RET_DISCONNECT:
                codeMsg = resources.getString(R.string.WIFIAPP_RET_DISCONNECT);
                break;
            case WIFIAPP_RET_MIC_ON:
                codeMsg = resources.getString(R.string.WIFIAPP_RET_MIC_ON);
                break;
            case WIFIAPP_RET_MIC_OFF:
                codeMsg = resources.getString(R.string.WIFIAPP_RET_MIC_OFF);
                break;
            case WIFIAPP_RET_POWER_OFF:
                codeMsg = resources.getString(R.string.WIFIAPP_RET_POWER_OFF);
                break;
            case WIFIAPP_RET_REMOVE_BY_USER:
                codeMsg = resources.getString(R.string.WIFIAPP_RET_REMOVE_BY_USER);
                break;
            // -256 is matched explicitly, so it gets its own message rather than the default one.
            case WIFIAPP_RET_CMD_NOTFOUND:
                codeMsg = resources.getString(R.string.WIFIAPP_RET_CMD_NOTFOUND);
                break;
            case CODE_PARSE_EXCEPTION:
                codeMsg = resources.getString(R.string.CODE_PARSE_EXCEPTION);
                break;
            case CODE_NETWORK_EXCEPTION:
                codeMsg = resources.getString(R.string.CODE_NETWORK_EXCEPTION);
                break;
            // Shares its branch with default, so an unlisted code such as 42 or -1002 returns the
            // same message as -1003. Its number then appears only in the log written on the first
            // line.
            case CODE_CMD_UNKNOW:
            default:
                codeMsg = resources.getString(R.string.CODE_CMD_UNKNOW);
                break;
        }
        return codeMsg;
    }
}
