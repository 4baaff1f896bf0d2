/*
 * Camera control facade that turns each call into a request for a shared RequestManager2 queue.
 * Most command methods build a RequestManager2.RequestParams from a CmdsCamera command and may add
 * one value under "par" or "str". They then hand the request and the caller's listener to the
 * queue, and results arrive only through that listener. init must run first: it creates the
 * singleton, gives CameraSettingStore its Context and fetches the queue. A separate SocketManager
 * long connection is opened by initSocketManager, and NotifyListeners attach to whichever manager
 * it last created. The operation mode field is only a local value that callers set and read.
 */
package com.lanlevan.novatek;

import android.content.Context;

import com.lanlevan.novatek.request.RequestManager2;
import com.lanlevan.novatek.request.ResponseListener;
import com.lanlevan.novatek.model.CommandResponse;
import com.lanlevan.novatek.protocol.CameraSettings.CameraMode;
import com.lanlevan.novatek.protocol.CameraSettings.CaptureDelay;
import com.lanlevan.novatek.protocol.CameraSettings.CyclicRecord;
import com.lanlevan.novatek.protocol.CameraSettings.ExposureValue;
import com.lanlevan.novatek.protocol.CameraSettings.GsensorSensitivity;
import com.lanlevan.novatek.protocol.CameraSettings.IsoValue;
import com.lanlevan.novatek.protocol.CameraSettings.NovatekMode;
import com.lanlevan.novatek.protocol.CameraSettings.OperationMode;
import com.lanlevan.novatek.protocol.CameraSettings.PhotoQuality;
import com.lanlevan.novatek.protocol.CameraSettings.PowerFrequency;
import com.lanlevan.novatek.protocol.CameraSettings.PowerOffLong;
import com.lanlevan.novatek.protocol.CameraSettings.PowerOffOption;
import com.lanlevan.novatek.protocol.CameraSettings.PowerOffShort;
import com.lanlevan.novatek.protocol.CameraSettings.RecordState;
import com.lanlevan.novatek.protocol.CameraSettings.TimelapseRecord;
import com.lanlevan.novatek.protocol.CameraSettings.TvMode;
import com.lanlevan.novatek.protocol.CameraSettings.WhiteBalance;
import com.lanlevan.novatek.protocol.CameraSettings.WifiFrequency;
import com.lanlevan.novatek.protocol.CmdsCamera;
import com.lanlevan.novatek.socket.NotifyListener;
import com.lanlevan.novatek.socket.SocketManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SpSdk {
    /**
     * Key for choice and number values: enum ordinals, the "1"/"0" flags and raw ints.
     */
    private static final String COLUMN_PAR = "par";
    /**
     * Key for free text: file paths, the formatted date and time, password, SSID and calibration
     * data.
     */
    private static final String COLUMN_STR = "str";
    /**
     * Replaced by a new instance on every init call.
     */
    private static SpSdk mSpSdk;
    /**
     * Static, so every instance shares one queue; it stays null until init runs, and any command
     * method called before that throws NullPointerException at execute.
     */
    private static RequestManager2 mspTaskQueue;
    /**
     * Null until initSocketManager runs; while it is null, register and unregister do nothing.
     */
    private SocketManager socketManager;
    /**
     * Local value only: it starts at PREVIEW_START, changes only through setCurrentOperationMode,
     * and no command response updates it.
     */
    private RecordState operationMode = RecordState.PREVIEW_START;

    /**
     * Never creates the instance. When init has not run, it throws and catches a
     * NullPointerException only to print the stack trace, then returns null, so callers must check
     * the result.
     */
    public static synchronized SpSdk getInstance() {
        if (mSpSdk == null) {
            try {
                throw new NullPointerException("before this method,you should call the init method to init SpTaskQueue in your application");
            } catch (Exception e) {

                e.printStackTrace();
            }

        }
        return mSpSdk;

    }

    /**
     * Each call builds a fresh SpSdk, so the earlier instance's socket manager and operation mode
     * are not carried over. The store gets its Context before the queue is fetched.
     */
    public static void init(Context base) {
        mSpSdk = new SpSdk();
        CameraSettingStore.init(base);
        mspTaskQueue = RequestManager2.getInstance(base);

    }


    /**
     * 拍照
     *
     * @param listener
     */
    public void capture(ResponseListener<Object> listener) {
        // Sends the command with no parameters; the listener receives an untyped result.
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_CAPTURE);
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 检查相机连接状态
     *
     * @param listener
     */
    public void checkSpCameraConnectState(ResponseListener<CommandResponse> listener) {
        // Uses the heartbeat command as the connection check; a response on the listener means the
        // camera answered.
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_HEARTBEAT);
        mspTaskQueue.execute(request, listener);

    }

    /**
     * 删除所有文件
     * @param listener
     */
    public void delAllFile(ResponseListener<CommandResponse> listener) {
        // Sends no confirmation value, unlike formatSSD, so the queued request deletes everything
        // as soon as it runs.
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_DELETE_ALL);
        mspTaskQueue.execute(request, listener);
    }

    public void delFile(String path, ResponseListener<CommandResponse> listener) {
        // Deletes one file named by the path given, which goes to the camera unchanged under
        // "str".
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_DELETE_ONE);
        request.addParam(COLUMN_STR, path);
        mspTaskQueue.execute(request, listener);

    }

    /**
     * 格式化相机sd卡
     *
     * @param confirm
     * @param listener
     */
    public void formatSSD(boolean confirm, ResponseListener<CommandResponse> listener) {
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_FORMAT);
        // The flag is sent as a string, for example confirm = true gives par "1" and false gives
        // par "0".
        request.addParam(COLUMN_PAR, confirm ? "1" : "0");
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 获取所有设置状态（ got all setting )
     *
     * @param listener
     */
    public void getAllAettingState(ResponseListener<Object> listener) {
        // Asks for the current state of every setting in one request; the listener gets the
        // untyped result.
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_QUERY_CUR_STATUS);
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 获取电池状态
     *
     * @param listener
     */
    public void getBatteryState(ResponseListener<Object> listener) {
        // No parameters; the battery result comes back untyped through the listener.
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_GET_BATTERY);
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 获取相机配置
     *
     * @param listener
     */
    public void getCameraConfig(ResponseListener<Object> listener) {
        // No parameters; the configuration comes back untyped through the listener.
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_GET_CONFIG);
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 获取相机wifi 信息
     *
     * @param listener
     */
    public void getSpCameraWifiInfi(ResponseListener<Object> listener) {

        // No parameters; the Wi-Fi details come back untyped through the listener.
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_GET_WIFIINFO);
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 检查SD是否可用（检查可以使用sd卡）
     *
     * @param listener
     */
    public void getSDCardSatet(ResponseListener<Object> listener) {
        // No parameters; the card state comes back untyped through the listener.
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_SDCARD_STATE);
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 获取当前的模式
     *
     * @param listener
     */
    public void getCurrentOperationMode(ResponseListener<Object> listener) {
        // Queries the camera; unlike the overload below, this does not touch the locally held
        // operation mode.
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.GET_CURRENT_OPERATION_MODE);
        mspTaskQueue.execute(request, listener);
    }

    public RecordState getCurrentOperationMode() {

        // Returns only the value last given to setCurrentOperationMode, or PREVIEW_START if none
        // was given, whatever state the camera is in.
        return this.operationMode;
    }

    public void setCurrentOperationMode(RecordState mode) {
        // Callers must keep this in step with the camera themselves; nothing here sends the value
        // to the camera.
        this.operationMode = mode;
    }

    /**
     * 获取相机剩余存储空间
     *
     * @param listener
     */
    public void getCameraFreeSpace(ResponseListener<Object> listener) {
        // No parameters; the free space comes back untyped through the listener.
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_DISK_FREE_SPACE);
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 获取相机FW版本
     *
     * @param listener
     */
    public void getCameraFwVersion(ResponseListener<Object> listener) {
        // No parameters; the firmware version comes back untyped through the listener.
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_FW_VERSION);
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 获取相机模式
     *
     * @param listener
     */
    public void getCameraMode(ResponseListener<Object> listener) {
        // Reads the mode from the camera; this is a different command from
        // getCurrentOperationMode.
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_GET_CAMERA_MODE);
        mspTaskQueue.execute(request, listener);
    }


    /**
     * 获取文件上传路径
     *
     * @param listener
     */
    public void getupLoadPath(ResponseListener<Object> listener) {
        // Sends the firmware update path command, and the path comes back through the listener.
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_UPDATE_FW_PATH);
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 初始化相机日期
     *
     * @param listener
     */
    public void initSpCameraData(ResponseListener<CommandResponse> listener) {
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_SET_DATE);
        // Formats the current moment with the device's default time zone as a four-digit year,
        // two-digit month and two-digit day joined by hyphens; a new formatter is built each call.
        request.addParam(COLUMN_STR, new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())));
        mspTaskQueue.execute(request, listener);

    }

    /**
     * 初始化相机时间
     *
     * @param listener
     */
    public void initSpCameraTime(ResponseListener<CommandResponse> listener) {
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_SET_TIME);
        // Uses a 24-hour clock. Date and time go as two requests read at different moments, so
        // near midnight the two values can come from different days.
        request.addParam(COLUMN_STR, new SimpleDateFormat("HH:mm:ss").format(new Date(System.currentTimeMillis())));
        mspTaskQueue.execute(request, listener);

    }

    /**
     * 关闭相机
     *
     * @param time
     * @param listener
     */
    public void powerOf(PowerOffOption time, ResponseListener<CommandResponse> listener) {
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_POWEROFF);
        // Sends the enum ordinal, so the first constant sends 0; reordering PowerOffOption changes
        // what the camera receives.
        request.addParam(COLUMN_PAR, time.ordinal());
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 关闭Dokicam（与powerOf 使用同一命令）
     *
     * @param time
     */
    public void powerOfDokicam(PowerOffLong time, ResponseListener<CommandResponse> listener) {
        // Same command as powerOf, but the number is the ordinal of PowerOffLong, so the same
        // number can mean a different option here.
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_POWEROFF);
        request.addParam(COLUMN_PAR, time.ordinal());
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 关闭SphereS（与powerOf 使用同一命令）
     *
     * @param time
     */
    public void powerOfSphereS(PowerOffShort time, ResponseListener<CommandResponse> listener) {

        // Same command again, with the ordinal taken from PowerOffShort.
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_POWEROFF);
        request.addParam(COLUMN_PAR, time.ordinal());
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 重连相机
     */
    public void reConnectCamera() {
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_RECONNECT_WIFI);
        // Passes a null listener, so the caller gets no callback for the reconnect request.
        mspTaskQueue.execute(request, null);
    }

    /**
     * 重置相机系统
     *
     * @param listener
     */
    public void resetCameraSystem(ResponseListener<CommandResponse> listener) {
        // No parameters; the outcome is reported only through the listener.
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_SYSRESET);
        mspTaskQueue.execute(request, listener);
    }

    public void saveSettingStates(ResponseListener<CommandResponse> listener) {
        // Sends the save-menu command with no values, which asks the camera to keep the settings
        // it holds now.
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_SAVE_MENUINFO);
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 设置相机ISO 参数（ISO 模式）
     *
     * @param isoValue
     */
    public void setCameraISO(IsoValue isoValue, ResponseListener<CommandResponse> listener) {
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_CAPTURE_ISO);
        // Sends the int ordinal of IsoValue, so the order of that enum's constants sets the value.
        request.addParam(COLUMN_PAR, isoValue.ordinal());
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 设置相机光线模式
     *
     * @param mode
     */
    public void setCameraLightMode(OperationMode mode, ResponseListener<CommandResponse> listener) {
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_MODE_LIGHT_CHANGE);
        // The ordinal of OperationMode is the value sent.
        request.addParam(COLUMN_PAR, mode.ordinal());
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 设置相机模式
     *
     * @param mode
     */
    public void setCameraMode(NovatekMode mode, ResponseListener<CommandResponse> listener) {
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_MODECHANGE);
        // The ordinal of NovatekMode picks the mode, so the first constant sends 0.
        request.addParam(COLUMN_PAR, mode.ordinal());
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 设置相机默认模式
     *
     * @param mode
     * @param listener
     */
    public void setCameraOnDefMode(CameraMode mode, ResponseListener<CommandResponse> listener) {
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_SET_DEF_MODE);
        // The ordinal of CameraMode is sent as the default mode.
        request.addParam(COLUMN_PAR, mode.ordinal());
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 设置相机白平衡
     *
     * @param balanceValue
     */
    public void setCameraWB(WhiteBalance balanceValue, ResponseListener<CommandResponse> listener) {
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_CAPTURE_WB);
        // The ordinal of WhiteBalance is the value sent.
        request.addParam(COLUMN_PAR, balanceValue.ordinal());
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 相机提示音设置
     *
     * @param open
     * @param listener
     */
    public void setCameraWarningTone(boolean open, ResponseListener<CommandResponse> listener) {
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_SET_WARNING);
        // Uses the same command as toggleSphereBeep; toggleSphereSBeep uses a different beep
        // command.
        request.addParam(COLUMN_PAR, open ? "1" : "0");
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 设置照片拍照延时时间
     *
     * @param listener
     */
    public void setCaptureDelay(CaptureDelay delay, ResponseListener<CommandResponse> listener) {
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_DELAY_CAPTURE);
        // The ordinal of CaptureDelay is the value sent.
        request.addParam(COLUMN_PAR, delay.ordinal());
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 设置照片尺寸
     *
     * @param photoSize
     * @param listener
     */
    public void setCaptureSize(int photoSize, ResponseListener<CommandResponse> listener) {
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_CAPTURE_SIZE);
        // The int goes through unchanged, so the caller must pass the index the camera uses for a
        // photo size, not a pixel count.
        request.addParam(COLUMN_PAR, photoSize);
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 设置LED 灯开关
     *
     * @param on
     * @param listener
     */
    public void toggleLight(boolean on, ResponseListener<CommandResponse> listener) {
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_LIGHT);
        // true sends "1" and false sends "0".
        request.addParam(COLUMN_PAR, on ? "1" : "0");
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 相机Wifi频率切换
     *
     * @param value
     */
    public void setWifiFreqency(WifiFrequency value, ResponseListener<CommandResponse> listener) {
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_WIFI_FREQ);
        // The ordinal of WifiFrequency is the value sent.
        request.addParam(COLUMN_PAR, value.ordinal());
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 切换视频防抖
     *
     * @param value
     * @param listener
     */
    public void toggleAntishake(boolean value, ResponseListener<CommandResponse> listener) {
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_ANTISHAKE);
        // Anti-shake flag sent as "1" or "0".
        request.addParam(COLUMN_PAR, value ? "1" : "0");
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 设置视频参数（EV 曝光补偿）
     *
     * @param ExposureValue
     * @param listener
     */
    public void setMovieEv(ExposureValue exposureValue, ResponseListener<CommandResponse> listener) {
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_MOVIE_EV);
        // Unlike the other ordinal setters, this one converts the ordinal to a String before
        // adding it.
        request.addParam(COLUMN_PAR, String.valueOf(exposureValue.ordinal()));
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 设置视频G-sensor
     *
     * @param value
     * @param listener
     */
    public void setMovieGsensor(GsensorSensitivity value, ResponseListener<CommandResponse> listener) {
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_MOVIE_GSENSOR_SENS);
        // The ordinal of GsensorSensitivity is the value sent.
        request.addParam(COLUMN_PAR, value.ordinal());
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 设置视频HDR 功能
     *
     * @param listener
     */
    public void toggleMovieHDR(boolean enable, ResponseListener<CommandResponse> listener) {
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_MOVIE_HDR);
        // HDR flag sent as "1" or "0".
        request.addParam(COLUMN_PAR, enable ? "1" : "0");
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 设置视频时间时差
     *
     * @param value
     * @param listener
     */
    public void setMovieLapseTime(TimelapseRecord value, ResponseListener<CommandResponse> listener) {
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_MOVIE_TIMELAPSE_REC);
        // The ordinal of TimelapseRecord is the value sent.
        request.addParam(COLUMN_PAR, value.ordinal());
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 切换视频录音开关
     *
     * @param enable
     * @param listener
     */
    public void toggleMovieAudio(boolean enable, ResponseListener<CommandResponse> listener) {
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_MOVIE_AUDIO);
        // Audio flag sent as "1" or "0".
        request.addParam(COLUMN_PAR, enable ? "1" : "0");
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 切换水印（日期显示）
     *
     * @param isAdd
     * @param listener
     */
    public void setMovieDateInPrint(boolean isAdd, ResponseListener<CommandResponse> listener) {
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_DATE_IMPRINT);
        // Date stamp flag sent as "1" or "0".
        request.addParam(COLUMN_PAR, isAdd ? "1" : "0");
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 切换视频循环录制功能
     *
     * @param value
     */
    public void toggleMovieCyclicRecord(CyclicRecord value, ResponseListener<CommandResponse> listener) {
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_CYCLIC_REC);
        // Despite the toggle name, this takes an enum and sends its ordinal rather than a "1"/"0"
        // flag.
        request.addParam(COLUMN_PAR, value.ordinal());
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 设置视频录制比特率
     *
     * @param rate
     * @param listener
     */
    public void setMovieRecordBitrate(int rate, ResponseListener<CommandResponse> listener) {
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_MOVIE_REC_BITRATE);
        // The rate goes through unchanged in string form, for example 8 becomes "8".
        request.addParam(COLUMN_PAR, String.valueOf(rate));
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 设置视频录制size 尺寸
     *
     * @param sizeValue
     * @param listener
     */
    public void setMovieRecordSize(int sizeValue, ResponseListener<CommandResponse> listener) {
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_MOVIE_REC_SIZE);
        // The int goes through unchanged as the camera's size index.
        request.addParam(COLUMN_PAR, sizeValue);
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 获取指定文件信息
     *
     * @param urlPath
     * @param listener
     */
    public void getMovieInfo(String urlPath, ResponseListener<Object> listener) {
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_GET_MOVIE_INFO);
        // Sets a URL instead of adding a parameter: for example "/A/B.MP4" becomes
        // "/A/B.MP4?custom=1". The path must not already hold a query string, or the URL gets a
        // second '?'.
        request.setUrl(urlPath + "?custom=" + "1");
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 获取视频最大录制时间
     *
     * @param listener
     */
    public void getMovieMaxRecordTime(ResponseListener<Object> listener) {
        // No parameters; the limit comes back untyped through the listener.
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_MAX_RECORD_TIME);
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 获取视频已经启动多久了
     *
     * @param listener
     */
    public void getMovieRecordingTime(ResponseListener<Object> listener) {
        // No parameters; the elapsed time comes back untyped through the listener.
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_MOVIE_RECORDING_TIME);
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 设置视频直播的码率
     *
     * @param value
     * @param listener
     */
    public void setMovieLiveViewBitrate(int value, ResponseListener<CommandResponse> listener) {
        // The bitrate goes through unchanged in string form.
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_MOVIE_LIVEVIEW_BITRATE);
        request.addParam(COLUMN_PAR, String.valueOf(value));
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 设置视频直播的尺寸
     *
     * @param sizeResId
     * @param listener
     */
    public void setMovieLiveViewSize(int sizeResId, ResponseListener<CommandResponse> listener) {
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_MOVIE_LIVEVIEW_SIZE);
        // Despite its name, the int goes through unchanged as the camera's size index.
        request.addParam(COLUMN_PAR, sizeResId);
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 视频直播开启 关闭
     *
     * @param enable
     * @param listener
     */
    public void toggleMovieLiveView(boolean enable, ResponseListener<CommandResponse> listener) {
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_MOVIE_LIVEVIEW_START);
        // Live view flag sent as "1" or "0".
        request.addParam(COLUMN_PAR, enable ? "1" : "0");
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 视频运动侦测开启 关闭
     *
     * @param enable
     */
    public void toggleMovieMotionDetection(boolean enable, ResponseListener<CommandResponse> listener) {
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_MOTION_DET);
        // Motion detection flag sent as "1" or "0".
        request.addParam(COLUMN_PAR, enable ? "1" : "0");
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 视频录制启动 停止
     *
     * @param recording
     * @param listener
     */
    public void toggleMovieRecord(boolean recording, ResponseListener<CommandResponse> listener) {
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_RECORD);
        // true asks the camera to start recording and false to stop, sent as "1" or "0"; the local
        // operation mode is not changed.
        request.addParam(COLUMN_PAR, recording ? "1" : "0");
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 视频WDR 功能启动 停止
     *
     * @param listener
     */
    public void toggleMovieWDR(boolean checked, ResponseListener<CommandResponse> listener) {
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_MOVIE_WDR);
        // WDR flag sent as "1" or "0".
        request.addParam(COLUMN_PAR, checked ? "1" : "0");
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 设置指定字符串密码
     *
     * @param password
     * @param listener
     */
    public void setPassword(String password, ResponseListener<CommandResponse> listener) {
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_SET_PASSPHRASE);
        // The password text goes under "str" unchanged.
        request.addParam(COLUMN_STR, password);
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 切换Sphere 电源频率
     *
     * @param value
     * @param listener
     */
    public void setSphereFrequency(PowerFrequency value, ResponseListener<CommandResponse> listener) {
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_FREQUENCY);
        // The ordinal of PowerFrequency is the value sent.
        request.addParam(COLUMN_PAR, value.ordinal());
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 切换相机提示音
     *
     * @param listener
     */
    public void toggleSphereBeep(boolean isOpen, ResponseListener<CommandResponse> listener) {
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_SET_WARNING);
        // Same command and flag format as setCameraWarningTone.
        request.addParam(COLUMN_PAR, isOpen ? "1" : "0");
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 切换SphereS 提示音
     * sphereS
     */
    public void toggleSphereSBeep(boolean isOpen, ResponseListener<CommandResponse> listener) {
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_BEEP);
        // Uses the beep command, not the warning command used by toggleSphereBeep.
        request.addParam(COLUMN_PAR, isOpen ? "1" : "0");
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 设置相机TV 制式（TVformat）
     *
     * @param value
     * @param listener
     */
    public void setTvformatSetting(TvMode value, ResponseListener<CommandResponse> listener) {
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_TVFORMAT);
        // The ordinal of TvMode is the value sent.
        request.addParam(COLUMN_PAR, value.ordinal());
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 设置相机wifi SSID
     *
     * @param ssid
     * @param listener
     */
    public void setSSID(String ssid, ResponseListener<CommandResponse> listener) {
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_SET_SSID);
        // The SSID text goes under "str" unchanged.
        request.addParam(COLUMN_STR, ssid);
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 获取相机文件列表
     *
     * @param listener
     */
    public void getSPCameraFileList(ResponseListener<Object> listener) {
        // No parameters; the file list comes back untyped through the listener.
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_FILELIST);
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 设置照片质量
     *
     * @param value
     */
    public void setPhoQuality(PhotoQuality value, ResponseListener<CommandResponse> listener) {
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_CAPTURE_QUALITY);
        // The ordinal of PhotoQuality is the value sent.
        request.addParam(COLUMN_PAR, value.ordinal());
        mspTaskQueue.execute(request, listener);

    }

    /**
     * 获取文件缩略图的Url
     *
     * @param path
     */
    public String getThumbnailUrl(String path) {
        return "http://" + CmdsCamera.HOSTNAME + "/NOVETEK" + path + "?custom=" + "1" + "&cmd=" + "4002";
    }

    /**
     * 获取缩略图
     *
     * @param path
     */
    public String getThumb(String path) {
        return "http://" + CmdsCamera.HOSTNAME + "/" + path + "?custom=" + "1" + "&cmd=" + "4001";
    }

    /**
     * 读取相机校正数据
     *
     * @param listener
     */
    public void readCalibration(ResponseListener<Object> listener) {
        // No parameters; the calibration data comes back untyped through the listener.
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_READ_CALIBRATION);
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 向相机写校正数据
     */
    public void writeCalibration(String calibration, ResponseListener<CommandResponse> listener) {

        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_WRITE_CALIBRATION);
        // The calibration text goes under "str" unchanged.
        request.addParam(COLUMN_STR, calibration);
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 获取剩余可拍照片数
     *
     * @param listener
     */
    public void getFreePicNum(ResponseListener<Object> listener) {
        // No parameters; the count comes back untyped through the listener.
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_FREE_PIC_NUM);
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 升级固件
     *
     * @param listener
     */
    public void upDateFirmware(ResponseListener<CommandResponse> listener) {
        // Sends the update command with no values, so the firmware must already be where the
        // camera expects it.
        RequestManager2.RequestParams request = new RequestManager2.RequestParams(CmdsCamera.CMD_FWUPDATE);
        mspTaskQueue.execute(request, listener);
    }

    /**
     * 初始化相机长连接
     */
    public void initSocketManager() {
        // Listeners attach to the manager made here, so register them after this call. Calling
        // again closes the earlier manager and replaces the reference, and listeners added earlier
        // stay with the closed manager.
        releaseSocketManager();
        // Creates the new manager after the old one is closed, so a second call does not leave two
        // connections open.
        socketManager = new SocketManager();
        // Starts the connection as soon as the manager is built, before any listener can be
        // attached to it.
        socketManager.startConnection();
    }

    /**
     * 释放相机长连接
     */
    public void releaseSocketManager() {
        // Closes the manager but keeps the reference, so register and unregister still reach the
        // closed manager until initSocketManager replaces it.
        if (socketManager!=null) {
            socketManager.close();
        }
    }

    /**
     * 注册长连接广播
     * @param listener
     */
    public void registerNotifyListener(NotifyListener listener){
        // A listener added before initSocketManager runs is dropped without any error.
        if(socketManager!=null){
            socketManager.addListener(listener);
        }
    }
    /**
     * 取消注册长连接广播
     * @param listener
     */
    public void unRegisterNotifyListener(NotifyListener listener){
        // Removes the listener from the current manager only; listeners left on an earlier,
        // replaced manager are not touched.
        if(socketManager!=null){
            socketManager.removeListener(listener);
        }
    }

}
