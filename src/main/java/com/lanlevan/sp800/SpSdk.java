/*
 * Serves as the entry point for controlling the camera, and init must run before anything else.
 * init creates the singleton, the settings store, the static context and the TaskQueue whose
 * worker thread carries every request. Each command method builds a TaskQueue.Command from a
 * CmdsCamera id. It adds at most one value, under par for numbers, enum ordinals and 1/0 booleans
 * or under str for text, and hands the command to execute, which returns at once. Results arrive
 * later on the main thread. Setters take ResultCallback<FunctionMessage>, so a non-zero device
 * status becomes onError, while most queries take ResultCallback<Object>.
 */
package com.lanlevan.sp800;

import android.content.Context;

import com.lanlevan.sp800.function.FunctionMessage;
import com.lanlevan.sp800.protocol.CmdsCamera;
import com.lanlevan.sp800.protocol.Protocol;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * SDK客户端。
 * 调用内部方法，来与SP800设备通信
 */
public class SpSdk {

    /**
     * Set only by init; getInstance returns it as is.
     */
    private static SpSdk mSpSdk;
    /**
     * Static and shared by every command method; it stays null until init runs, so a command sent
     * earlier throws NullPointerException.
     */
    private static TaskQueue mspTaskQueue;

    /**
     * Query key for text values. Command keeps its keys in a TreeMap, so they appear as cmd, par,
     * str in the query.
     */
    private static final String COLUMN_STR = "str";
    /**
     * Query key for numbers, enum ordinals and booleans.
     */
    private static final String COLUMN_PAR = "par";


    /**
     * 获取SpSdk单例对象
     * @return SpSdk单例对象
     */
    public static synchronized SpSdk getInstance() {
        // Without a prior init, this prints a stack trace from a locally thrown
        // NullPointerException and still returns null, so the caller's next call on the result
        // throws.
        if (mSpSdk == null) {
            try {
                throw new NullPointerException("before this method,you should call the init method to init SpTaskQueue in your application");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returns the same instance until init runs again.
        return mSpSdk;
    }


    /**
     * SpSdk初始化方法
     *
     * @param context 应用上下文
     */
    public static void init(Context context) {
        // Each call replaces the SpSdk and the settings store. TaskQueue.getOrCreate keeps its
        // first instance and only updates its context reference, so the worker thread and main
        // looper from the first call stay in use.
        mSpSdk = new SpSdk();
        CameraSettingsStore.init(context);
        AppContext.setContext(context);
        mspTaskQueue = TaskQueue.getOrCreate(context);
    }



    /**
     * 设置拍照间隔
     *
     * @param delay 设置的值
     */
    public void setCaptureDelay(Protocol.NOVATEK_CAPTURE_DELAY_TIME delay,ResultCallback<FunctionMessage> callback) {
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_DELAY_CAPTURE);
        // Enums go out as their ordinal, so the device receives the constant's position in
        // Protocol's enum, and reordering the constants changes what is sent.
        command.addParam(COLUMN_PAR, delay.ordinal());
        mspTaskQueue.execute(command,callback);
    }


    /**
     * 设置相机模式
     *
     * @param mode 设置的值
     */
    public void setCameraMode(Protocol.NOVATEK_MODE_CMD mode,ResultCallback<FunctionMessage> callback) {
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_MODECHANGE);
        // The mode is sent by ordinal, like every enum parameter in this class.
        command.addParam(COLUMN_PAR, mode.ordinal());
        mspTaskQueue.execute(command,callback);
    }


    public void formatSSD(boolean format,ResultCallback<FunctionMessage> callback) {
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_FORMAT);
        // Booleans are sent as the strings 1 and 0, so false still sends the command with par=0.
        command.addParam(COLUMN_PAR, format?"1":"0");
        mspTaskQueue.execute(command,callback);
    }

    public void setSSID(String ssid,ResultCallback<FunctionMessage> callback) {
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_SET_SSID);
        // addParam drops a null value, so a null ssid sends only cmd, and buildQuery inserts the
        // text without URL encoding.
        command.addParam(COLUMN_STR, ssid);
        mspTaskQueue.execute(command,callback);
    }

    public void setPassword(String password,ResultCallback<FunctionMessage> callback) {
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_SET_PASSPHRASE);
        // Handled like setSSID: a null password omits the parameter, and the text enters the query
        // unencoded.
        command.addParam(COLUMN_STR, password);
        mspTaskQueue.execute(command,callback);
    }



    public void getMovieInfo(String fileName,ResultCallback<Object> callback) {
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_GET_MOVIE_INFO);
        // Replaces the whole base URL with fileName plus ?custom=1, and buildQuery then appends
        // &cmd=<id>. fileName must therefore be a full URL for java.net.URL to accept it.
        command.setUrl(fileName + "?custom=1");
        mspTaskQueue.execute(command,callback);
    }

    public void delFile(String fileName,ResultCallback<FunctionMessage> callback) {
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_DELETE_ONE);
        // The file name travels in str on the default URL, unencoded.
        command.addParam(COLUMN_STR, fileName);
        mspTaskQueue.execute(command,callback);
    }

    public void delAllFile(ResultCallback<FunctionMessage> callback) {
        // Sends no parameters besides cmd.
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_DELETE_ALL);
        mspTaskQueue.execute(command,callback);
    }


    public void getSPCameraFileList(ResultCallback<Object> callback) {
        // A reply parsed into something other than a FunctionMessage skips the status check, so
        // with an Object callback only a fetch or parse failure reaches onError.
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_FILELIST);
        mspTaskQueue.execute(command,callback);
    }

    public void getCameraFwVersion(ResultCallback<Object> callback) {
        // Query with only cmd; the reply is parsed into the callback's Object type argument.
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_FW_VERSION);
        mspTaskQueue.execute(command,callback);
    }

    public void getSpCameraWifiInfi(ResultCallback<Object> callback) {
        // Query with only cmd.
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_GET_WIFIINFO);
        mspTaskQueue.execute(command,callback);
    }


    public void getupLoadPath(ResultCallback<Object> callback) {
        // Query with only cmd; the callback receives whatever the device returns.
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_UPDATE_FW_PATH);
        mspTaskQueue.execute(command,callback);
    }


    public void getAllAettingState(ResultCallback<Object> callback) {
        // Asks for all current settings in one query with only cmd.
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_QUERY_CUR_STATUS);
        mspTaskQueue.execute(command,callback);
    }


    public void getCameraFreeSpace(ResultCallback<Object> callback) {
        // Query with only cmd.
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_DISK_FREE_SPACE);
        mspTaskQueue.execute(command,callback);
    }


    public void getSDCardSatet(ResultCallback<Object> callback) {
        // Query with only cmd.
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_SDCARD_STATE);
        mspTaskQueue.execute(command,callback);
    }

    public String getThumbnailUrl(String fileName) {
        return "http://" + CmdsCamera.HOSTNAME + "/NOVETEK" + fileName + "?custom=1&cmd=4002";
    }


    /**
     * 初始化相机中的日期Y-M-D
     */
    public void initSpCameraData(ResultCallback<FunctionMessage> callback) {
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_SET_DATE);
        // Formats the phone's current date with the default time zone at call time, not when the
        // worker sends it.
        String dataStr=new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        command.addParam(COLUMN_STR, dataStr);
        mspTaskQueue.execute(command,callback);
    }

    /**
     * 初始化相机中的时间H-M-S
     */
    public void initSpCameraTime(ResultCallback<FunctionMessage> callback) {
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_SET_TIME);
        // Uses the 24-hour HH:mm:ss pattern. Date and time are separate commands, so calls that
        // straddle midnight can set them from different days.
        String dataStr=new SimpleDateFormat("HH:mm:ss").format(new Date(System.currentTimeMillis()));
        command.addParam(COLUMN_STR, dataStr);
        mspTaskQueue.execute(command,callback);
    }


    public void reConnectCamera() {
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_RECONNECT_WIFI);
        // With a null callback, RequestTask still sends the request but ignores the body, and any
        // error message it posts is dropped by the handler.
        mspTaskQueue.execute(command,null);
    }

    public void getMovieMaxRecordTime(ResultCallback<Object> callback) {
        // Query with only cmd.
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_MAX_RECORD_TIME);
        mspTaskQueue.execute(command,callback);
    }


    public void getMovieRecordingTime(ResultCallback<Object> callback) {
        // Query with only cmd.
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_MOVIE_RECORDING_TIME);
        mspTaskQueue.execute(command,callback);
    }


    public void getFreePicNum(ResultCallback<Object> callback) {
        // Query with only cmd.
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_FREE_PIC_NUM);
        mspTaskQueue.execute(command,callback);
    }


    public void setTvformatSetting(Protocol.TVFORMAT_SETTING setting,ResultCallback<FunctionMessage> callback) {
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_TVFORMAT);
        // The format is sent by ordinal.
        command.addParam(COLUMN_PAR, setting.ordinal());
        mspTaskQueue.execute(command,callback);
    }


    public void getCameraMode(ResultCallback<Object> callback) {
        // Query with only cmd.
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_GET_CAMERA_MODE);
        mspTaskQueue.execute(command,callback);
    }



    public void setMovieRecordSize(int size,ResultCallback<FunctionMessage> callback) {
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_MOVIE_REC_SIZE);
        // size is sent as its decimal string with no range check, so the caller supplies the
        // device's value.
        command.addParam(COLUMN_PAR, size);
        mspTaskQueue.execute(command,callback);
    }


    public void toggleMovieCyclicRecord(Protocol.NOVATEK_MOVIE_CYCLICREC movie_cyclicrec,ResultCallback<FunctionMessage> callback) {
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_CYCLIC_REC);
        // The cyclic setting is sent by ordinal.
        command.addParam(COLUMN_PAR, movie_cyclicrec.ordinal());
        mspTaskQueue.execute(command,callback);
    }


    public void toggleMovieHDR(boolean open,ResultCallback<FunctionMessage> callback) {
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_MOVIE_HDR);
        // Sends par=1 for open true and par=0 otherwise.
        command.addParam(COLUMN_PAR, open?"1":"0");
        mspTaskQueue.execute(command,callback);
    }


    public void checkSpCameraConnectState(ResultCallback<FunctionMessage> callback) {
        // A status-0 reply reaches onSuccess, while a timeout or missing connection arrives as
        // onError with CODE_NETWORK_EXCEPTION, so this works as a connection check.
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_HEARTBEAT);
        mspTaskQueue.execute(command,callback);
    }


    public void setCaptureSize(Protocol.NOVATEK_PHOTO_SIZE photo_size,ResultCallback<FunctionMessage> callback) {
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_CAPTURE_SIZE);
        // The photo size is sent by ordinal.
        command.addParam(COLUMN_PAR, photo_size.ordinal());
        mspTaskQueue.execute(command,callback);
    }


    public void resetCameraSystem(ResultCallback<FunctionMessage> callback) {
        // Sends no parameters besides cmd.
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_SYSRESET);
        mspTaskQueue.execute(command,callback);
    }

    /**
     * 保存设置项的设置信息
     */
    public void saveSettingStates(ResultCallback<FunctionMessage> callback) {
        // Sends no parameters besides cmd.
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_SAVE_MENUINFO);
        mspTaskQueue.execute(command,callback);
    }

    public void upDateFirmware(ResultCallback<FunctionMessage> callback) {
        // Sends no parameters besides cmd.
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_FWUPDATE);
        mspTaskQueue.execute(command,callback);
    }

    public void powerOf(Protocol.POWEROFF_SETTING poweroff_setting,ResultCallback<FunctionMessage> callback) {
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_POWEROFF);
        // Shares CMD_POWEROFF with powerOfSphereS; only the enum type whose ordinal is sent
        // differs.
        command.addParam(COLUMN_PAR, poweroff_setting.ordinal());
        mspTaskQueue.execute(command,callback);
    }



    public void setCameraISO(Protocol.NOVATEK_ISO iso,ResultCallback<FunctionMessage> callback) {
        // The ISO value is sent by ordinal.
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_CAPTURE_ISO);
        command.addParam(COLUMN_PAR, iso.ordinal());
        mspTaskQueue.execute(command,callback);
    }


    public void setCameraWB(Protocol.NOVATEK_WB whiteBalance,ResultCallback<FunctionMessage> callback) {
        // White balance is sent by ordinal.
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_CAPTURE_WB);
        command.addParam(COLUMN_PAR, whiteBalance.ordinal());
        mspTaskQueue.execute(command,callback);
    }


    public void setPhoQuality(Protocol.NOVATEK_PQ quality,ResultCallback<FunctionMessage> callback) {
        // Quality is sent by ordinal.
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_CAPTURE_QUALITY);
        command.addParam(COLUMN_PAR, quality.ordinal());
        mspTaskQueue.execute(command,callback);
    }


    public void setMovieRecordBitrate(int bitrate,ResultCallback<FunctionMessage> callback) {
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_MOVIE_REC_BITRATE);
        // String.valueOf produces the same text as the int overload, so 8000000 becomes
        // par=8000000.
        command.addParam(COLUMN_PAR, String.valueOf(bitrate));
        mspTaskQueue.execute(command,callback);
    }


    public void setMovieLiveViewBitrate(int bitrate,ResultCallback<FunctionMessage> callback) {
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_MOVIE_LIVEVIEW_BITRATE);
        // Sent as decimal text with no range check.
        command.addParam(COLUMN_PAR, String.valueOf(bitrate));
        mspTaskQueue.execute(command,callback);
    }


    public void setMovieEv(Protocol.NOVATEK_EXPOSURE exposure,ResultCallback<FunctionMessage> callback) {
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_MOVIE_EV);
        // The ordinal as text, which is the same on the wire as the int overload.
        command.addParam(COLUMN_PAR, String.valueOf(exposure.ordinal()));
        mspTaskQueue.execute(command,callback);
    }


    public void setMovieLiveViewSize(int size,ResultCallback<FunctionMessage> callback) {
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_MOVIE_LIVEVIEW_SIZE);
        // Sent as decimal text with no range check.
        command.addParam(COLUMN_PAR, size);
        mspTaskQueue.execute(command,callback);
    }


    public void setMovieGsensor(Protocol.NOVATEK_GSENSOR gsensor,ResultCallback<FunctionMessage> callback) {
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_MOVIE_GSENSOR_SENS);
        // The sensitivity is sent by ordinal.
        command.addParam(COLUMN_PAR, gsensor.ordinal());
        mspTaskQueue.execute(command,callback);
    }


    public void setMovieDateInPrint(boolean open,ResultCallback<FunctionMessage> callback) {
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_DATE_IMPRINT);
        // Sends par=1 for open true and par=0 otherwise.
        command.addParam(COLUMN_PAR, open?"1":"0");
        mspTaskQueue.execute(command,callback);
    }


    public void toggleAntishake(boolean open,ResultCallback<FunctionMessage> callback) {
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_ANTISHAKE);
        // Sends par=1 for open true and par=0 otherwise.
        command.addParam(COLUMN_PAR, open?"1":"0");
        mspTaskQueue.execute(command,callback);
    }


    public void toggleMovieMotionDetection(boolean open,ResultCallback<FunctionMessage> callback) {
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_MOTION_DET);
        // Sends par=1 for open true and par=0 otherwise.
        command.addParam(COLUMN_PAR, open?"1":"0");
        mspTaskQueue.execute(command,callback);
    }


    public void toggleMovieAudio(boolean open,ResultCallback<FunctionMessage> callback) {
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_MOVIE_AUDIO);
        // Sends par=1 for open true and par=0 otherwise.
        command.addParam(COLUMN_PAR, open?"1":"0");
        mspTaskQueue.execute(command,callback);
    }


    public void setMovieLapseTime(Protocol.NOVATEK_TIMELAPSE timelapse,ResultCallback<FunctionMessage> callback) {
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_MOVIE_TIMELAPSE_REC);
        // The time-lapse setting is sent by ordinal.
        command.addParam(COLUMN_PAR, timelapse.ordinal());
        mspTaskQueue.execute(command,callback);
    }


    public void toggleMovieLiveView(boolean start,ResultCallback<FunctionMessage> callback) {
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_MOVIE_LIVEVIEW_START);
        // Sends par=1 when start is true and par=0 otherwise, on the same command.
        command.addParam(COLUMN_PAR, start?"1":"0");
        mspTaskQueue.execute(command,callback);
    }


    public void toggleMovieRecord(boolean start,ResultCallback<FunctionMessage> callback) {
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_RECORD);
        // Sends par=1 when start is true and par=0 otherwise, on the same command.
        command.addParam(COLUMN_PAR, start?"1":"0");
        mspTaskQueue.execute(command,callback);
    }


    public void toggleMovieWDR(boolean open,ResultCallback<FunctionMessage> callback) {
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_MOVIE_WDR);
        // Sends par=1 for open true and par=0 otherwise.
        command.addParam(COLUMN_PAR, open?"1":"0");
        mspTaskQueue.execute(command,callback);
    }


    public void burstCapture(boolean start,ResultCallback<FunctionMessage> callback) {
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_BURST_CAPTURE);
        // Sends par=1 when start is true and par=0 otherwise.
        command.addParam(COLUMN_PAR, start?"1":"0");
        mspTaskQueue.execute(command,callback);
    }


    /**
     * 拍摄照片
     */
    public void capture(ResultCallback<Object> callback) {
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_CAPTURE);
        // Takes an Object callback, so a parsed reply goes to onSuccess without a status check.
        mspTaskQueue.execute(command,callback);
    }




    /**
     * 读取固件定标数据
     */
    public void readCalibration(ResultCallback<Object> callback) {
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_READ_CALIBRATION);
        // Query with only cmd.
        mspTaskQueue.execute(command,callback);
    }


    /**
     * 写固件定标数据
     */
    public void writeCalibration(String value,ResultCallback<FunctionMessage> callback) {
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_WRITE_CALIBRATION);
        // The value goes in str without URL encoding, and a null value omits it.
        command.addParam(COLUMN_STR, value);
        mspTaskQueue.execute(command,callback);
    }







    /**
     * 打开关闭相机蜂鸣器
     *
     * @param open 打开关闭
     */
    public void toggleSphereBeep(boolean open,ResultCallback<FunctionMessage> callback) {
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_SET_WARNING);
        // Sends exactly the same request as setCameraWarningTone.
        command.addParam(COLUMN_PAR, open?"1":"0");
        mspTaskQueue.execute(command,callback);
    }


    public void powerOfSphereS(Protocol.POWEROFF_SETTING_S time,ResultCallback<FunctionMessage> callback) {
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_POWEROFF);
        // Sends the ordinal of a POWEROFF_SETTING_S constant on CMD_POWEROFF.
        command.addParam(COLUMN_PAR, time.ordinal());
        mspTaskQueue.execute(command,callback);
    }


    /**
     * 获取电池状态
     */
    public void getBatteryState(ResultCallback<Object> callback) {
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_GET_BATTERY);
        // Query with only cmd.
        mspTaskQueue.execute(command,callback);
    }


    /**
     * 打开关闭相机警告音
     *
     * @param open 警告音打开关闭
     */
    public void setCameraWarningTone(boolean open,ResultCallback<FunctionMessage> callback) {
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_SET_WARNING);
        // Sends exactly the same request as toggleSphereBeep.
        command.addParam(COLUMN_PAR, open?"1":"0");
        mspTaskQueue.execute(command,callback);
    }


    /**
     * 获取相机配置
     */
    public void getCameraConfig(ResultCallback<Object> callback) {
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_GET_CONFIG);
        // Query with only cmd.
        mspTaskQueue.execute(command,callback);
    }


    /**
     * 设置相机默认设置
     *
     * @param mode 相机默认设置的模式
     */
    public void setCameraOnDefMode(Protocol.NOVATEK_DEF_MODE mode,ResultCallback<FunctionMessage> callback) {
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_SET_DEF_MODE);
        // The mode is sent by ordinal.
        command.addParam(COLUMN_PAR, mode.ordinal());
        mspTaskQueue.execute(command,callback);
    }


    /**
     * 设置相机指示灯设置
     *
     * @param mode 相机指示灯设置的模式
     */
    public void setCameraLightMode(Protocol.NOVATEK_CAMERA_LIGHT_MODE_CMD mode,ResultCallback<FunctionMessage> callback) {
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_MODE_LIGHT_CHANGE);
        // The light mode is sent by ordinal.
        command.addParam(COLUMN_PAR, mode.ordinal());
        mspTaskQueue.execute(command,callback);
    }


    public void setSphereFrequency(Protocol.NOVATEK_FREQUENCY frequency,ResultCallback<FunctionMessage> callback) {
        TaskQueue.Command command = new TaskQueue.Command(CmdsCamera.CMD_FREQUENCY);
        // The frequency is sent by ordinal.
        command.addParam(COLUMN_PAR, frequency.ordinal());
        mspTaskQueue.execute(command,callback);
    }

}
