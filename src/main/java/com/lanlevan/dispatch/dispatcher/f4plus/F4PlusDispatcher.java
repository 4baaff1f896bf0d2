/*
 * Connects the app's generic camera-command layer to the F4 Plus SDK for one camera type. The
 * constructor initializes the SDK singleton and registers one SDK notification listener. That
 * listener forwards selected device messages to whatever NotificationListener
 * setNotificationListener last stored. reset publishes this camera's menu items and option lists
 * into the shared CameraInfo singleton. getCalibration, takePhoto and startSession build a
 * BaseEntity with a command code and issue an SDK call whose callbacks fill in the entity's error
 * state, then pass the entity to the RequestOperator and call onComplete. finish opens the session
 * through startSession; clearAll and pauseAll stop it, and stopAll destroys the SDK.
 */
package com.lanlevan.dispatch.dispatcher.f4plus;

import android.app.Application;
import android.content.Context;

import com.lanlevan.dispatch.dispatcher.CameraInfo;
import com.lanlevan.dispatch.dispatcher.DispatcherError;
import com.lanlevan.dispatch.dispatcher.FwUpdateListener;
import com.lanlevan.dispatch.dispatcher.MenuConfig;
import com.lanlevan.dispatch.dispatcher.NotificationListener;
import com.lanlevan.dispatch.dispatcher.NotificationType;
import com.lanlevan.dispatch.dispatcher.RequestOperator;
import com.lanlevan.dispatch.dispatcher.base.CameraSettingCommand;
import com.lanlevan.dispatch.dispatcher.entity.BaseEntity;
import com.lanlevan.dispatch.dispatcher.entity.CountryChannelEnum;
import com.lanlevan.dispatch.dispatcher.entity.ExposureEnum;
import com.lanlevan.dispatch.dispatcher.entity.FrequencyEnum;
import com.lanlevan.dispatch.dispatcher.entity.GsensorEnum;
import com.lanlevan.dispatch.dispatcher.entity.IsoEnum;
import com.lanlevan.dispatch.dispatcher.entity.MovieCyclicRecEnum;
import com.lanlevan.dispatch.dispatcher.entity.PhotoResolutionEnum;
import com.lanlevan.dispatch.dispatcher.entity.PowerOffEnum;
import com.lanlevan.dispatch.dispatcher.entity.QualityEnum;
import com.lanlevan.dispatch.dispatcher.entity.TimelapseEnum;
import com.lanlevan.dispatch.dispatcher.entity.VideoResolutionEnum;
import com.lanlevan.dispatch.dispatcher.entity.WBEnum;
import com.lanlevan.dispatch.dispatcher.entity.WifiFreqEnum;
import com.lanlevan.dispatch.libs.LogUtil;
import com.lanlevan.f4_plus_sdk.api.CommandRequestListener;
import com.lanlevan.f4_plus_sdk.api.F4PlusSdk;
import com.lanlevan.f4_plus_sdk.api.OnInitListener;
import com.lanlevan.f4_plus_sdk.enitity.ResultBase;
import com.lanlevan.f4_plus_sdk.enitity.ResultCameraCalibration;
import com.lanlevan.f4_plus_sdk.enitity.ResultWithCaptureParam;
import com.lanlevan.f4_plus_sdk.type.MsgId;
import com.lanlevan.f4_plus_sdk.type.RvalCode;
import com.lanlevan.f4_plus_sdk.upgrade.UpgradeCheckListener;
import com.lanlevan.f4_plus_sdk.upgrade.UpgradeClient;
import com.lanlevan.f4_plus_sdk.upgrade.UpgradeInfo;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

/**
 * Adapts the generic CameraSettingCommand calls to F4PlusSdk. Only the constructor, reset, finish (connects),
 * setNotificationListener, clearAll, pauseAll, stopAll, getCalibration, takePhoto,
 * checkFirmwareUpdate, startSession and setCaptureMode do any work. Every other override just
 * returns this.
 */
public class F4PlusDispatcher extends CameraSettingCommand {
    private Context context;
    /**
     * SDK singleton captured once in the constructor. Session start, stop and destroy go through
     * this field, while getCalibration and takePhoto fetch the singleton again through
     * F4PlusSdk.getInstance().
     */
    private F4PlusSdk sdk;
    /**
     * Written by setNotificationListener and read fresh on every SDK message. While it is null,
     * incoming messages are dropped and a warning is logged instead.
     */
    private NotificationListener listener;

    /**
     * Fills the inherited cameraInfo from the shared CameraInfo singleton, fetches the SDK
     * singleton, initializes it and registers the forwarding listener. Because that listener reads
     * the listener field on each message, a later setNotificationListener takes effect without
     * registering again.
     */
    public F4PlusDispatcher(Context context) {
        this.context = context;
        this.cameraInfo = CameraInfo.getInstance();
        sdk = F4PlusSdk.getInstance();
        // The cast requires getApplicationContext() to return an Application; any other Context
        // type would throw ClassCastException here, before the notification listener is
        // registered.
        F4PlusSdk.init((Application) context.getApplicationContext());
        // Written fully qualified because the imported NotificationListener is the dispatcher's
        // own interface, the one callers hand to setNotificationListener. This one is the SDK's
        // interface.
        sdk.registerNotificationListener(new com.lanlevan.f4_plus_sdk.api.NotificationListener() {
            @Override
            public void onReceive(MsgId msgId, int param) {


                // Checked per message rather than at registration, because the listener can be
                // set, replaced or cleared at any time after construction.
                if (listener != null) {
                    // Each handled SDK message maps to exactly one NotificationType. Only the
                    // battery message passes on the SDK's int argument; the others use 0 as the
                    // value, and message ids not listed here are ignored silently.
                    switch (msgId) {
                        case NOTIFY_START_RECORD:
                            listener.onReceive(NotificationType.RECORD_START, 0);
                            break;
                        case NOTIFY_STOP_RECORD:
                            listener.onReceive(NotificationType.RECORD_STOP, 0);
                            break;
                        case NOTIFY_BATTERY:
                            listener.onReceive(NotificationType.BATTERY_VALUE, param);
                            break;
                        case NOTIFY_SD_FULL:
                            listener.onReceive(NotificationType.SD_FULL, 0);
                            break;
                        case NOTIFY_SD_ERROR:
                            listener.onReceive(NotificationType.SD_RUN_ERROR, 0);
                            break;
                        case NOTIFY_DC_IN:
                            listener.onReceive(NotificationType.DC_IN, 0);
                            break;
                        case NOTIFY_DC_OUT:
                            listener.onReceive(NotificationType.DC_OUT, 0);
                            break;
                        case NOTIFY_START_CAPTURE:
                            listener.onReceive(NotificationType.CAPTURE_START, 0);
                            break;
                        // The F4 Pro boot outcome is reported as the firmware-update verification
                        // result, so a listener waiting on an update sees FWUPDATE_VERIFY_FAIL or
                        // FWUPDATE_VERIFY_SUCCESS.
                        case NOTIFY_F4PRO_BOOT_FAILED:
                            listener.onReceive(NotificationType.FWUPDATE_VERIFY_FAIL, 0);
                            break;
                        case NOTIFY_F4PRO_BOOT_SUCCESS:
                            listener.onReceive(NotificationType.FWUPDATE_VERIFY_SUCCESS, 0);
                            break;
                    }
                } else {
                    // Logged under the class-name tag for every message that arrives before a
                    // listener is set, including ids the switch would ignore.
                    LogUtil.w("F4PlusDispatcher", "mNotificationListener is null !!!");
                }
            }
        });
    }

    //设置该相机支持的菜单项及各参数可选值
    @Override
    public CameraSettingCommand reset() {
        // Builds fresh lists on each call and hands each to the matching CameraInfo setter, so the
        // order of the add calls is the order the menu and its options are supplied in. The
        // settings menu gets fifteen entries here.
        ArrayList<MenuConfig> settingList = new ArrayList<>();
        settingList.add(MenuConfig.VIDEO_RESOLUTION);
        settingList.add(MenuConfig.VIDEO_QUALITY);
        settingList.add(MenuConfig.AUDIO);
        settingList.add(MenuConfig.VIDEO_LOOPING);
        settingList.add(MenuConfig.CYCREC_SWITCH);
        settingList.add(MenuConfig.PHOTO_RESOLUTION);
        settingList.add(MenuConfig.PHOTO_QUALITY);
        settingList.add(MenuConfig.BEEP);
        settingList.add(MenuConfig.FREQ);
        settingList.add(MenuConfig.POWEROFF);
        settingList.add(MenuConfig.MODEL);
        settingList.add(MenuConfig.SERIAL);
        settingList.add(MenuConfig.FIRMWARE_VERSION);
        settingList.add(MenuConfig.SDCARD_FORMAT);
        settingList.add(MenuConfig.FACTORY_RESET);
        CameraInfo.getInstance().setSettingList(settingList);

        ArrayList<VideoResolutionEnum> videoResList = new ArrayList<>();
        // Two video sizes, both at 30p; the photo list below offers the same two frame sizes
        // without a frame rate.
        videoResList.add(VideoResolutionEnum.RESOLUTION_3040_1520_30P);
        videoResList.add(VideoResolutionEnum.RESOLUTION_2048_1024_30P);
        CameraInfo.getInstance().setVideoResolutionList(videoResList);

        ArrayList<QualityEnum> videoQualityList = new ArrayList<>();
        videoQualityList.add(QualityEnum.PQ_HIGH);
        videoQualityList.add(QualityEnum.PQ_MID);
        videoQualityList.add(QualityEnum.PQ_LOW);
        CameraInfo.getInstance().setVideoQualityList(videoQualityList);

        ArrayList<MovieCyclicRecEnum> movieSplitList = new ArrayList<>();
        // Loop-recording segment lengths offered for the VIDEO_LOOPING menu item: 3, 5 and 10
        // minutes, in that order.
        movieSplitList.add(MovieCyclicRecEnum.MOVIE_CYCLICREC_3MIN);
        movieSplitList.add(MovieCyclicRecEnum.MOVIE_CYCLICREC_5MIN);
        movieSplitList.add(MovieCyclicRecEnum.MOVIE_CYCLICREC_10MIN);
        CameraInfo.getInstance().setSplitTimeList(movieSplitList);

        ArrayList<PhotoResolutionEnum> photoResList = new ArrayList<>();
        photoResList.add(PhotoResolutionEnum.RESOLUTION_3040_1520);
        photoResList.add(PhotoResolutionEnum.RESOLUTION_2048_1024);
        CameraInfo.getInstance().setPhotoResolutionList(photoResList);

        ArrayList<QualityEnum> photoQualityList = new ArrayList<>();
        photoQualityList.add(QualityEnum.PQ_HIGH);
        photoQualityList.add(QualityEnum.PQ_MID);
        photoQualityList.add(QualityEnum.PQ_LOW);
        CameraInfo.getInstance().setPhotoQualityList(photoQualityList);

        ArrayList<FrequencyEnum> freqList = new ArrayList<>();
        freqList.add(FrequencyEnum.FR_50HZ);
        freqList.add(FrequencyEnum.FR_60HZ);
        CameraInfo.getInstance().setFreqList(freqList);

        ArrayList<WifiFreqEnum> wifiFreqList = new ArrayList<>();
        wifiFreqList.add(WifiFreqEnum.FREQ_2_4);
        wifiFreqList.add(WifiFreqEnum.FREQ_5);
        CameraInfo.getInstance().setWifiFreqList(wifiFreqList);

        ArrayList<PowerOffEnum> powerOffList = new ArrayList<>();
        // The POWER_OFF option comes first, followed by the timed choices of 3, 5 and 10 minutes.
        powerOffList.add(PowerOffEnum.POWER_OFF);
        powerOffList.add(PowerOffEnum.POWER_3MIN);
        powerOffList.add(PowerOffEnum.POWER_5MIN);
        powerOffList.add(PowerOffEnum.POWER_10MIN);
        CameraInfo.getInstance().setPowerOffList(powerOffList);
        return this;
    }

    //处理通知(摄影机操作: 录制中, 拍照后...)
    @Override
    public CameraSettingCommand setNotificationListener(NotificationListener listener) {
        // Only stores the reference; the SDK listener from the constructor reads it on each
        // message. Passing null turns forwarding off, and every later message then logs a warning.
        this.listener = listener;
        return this;
    }

    @Override
    public CameraSettingCommand setPhotoButer(RequestOperator operator, int value) {
        return this;
    }

    @Override
    public CameraSettingCommand recordStartOrStop(RequestOperator operator, boolean isStart) {
        return this;
    }

    @Override
    public CameraSettingCommand deleteOneFile(RequestOperator operator, String fileName) {
        return this;
    }

    @Override
    public String getThumb(String path) {
        // Always null, so this camera gives no thumbnail address.
        return null;
    }

    //连接相机
    @Override
    public void finish(RequestOperator operator) {
        // completed is set before the connection is attempted, so it is already true whatever the
        // connection outcome turns out to be.
        this.completed = true;
        // The operator therefore receives the 3015 entity that startSession builds, followed by
        // onComplete.
        startSession(operator);
    }

    @Override
    public CameraSettingCommand clearAll() {
        // No callback is supplied to stopSession, so nothing here learns whether the stop
        // succeeded.
        sdk.stopSession(null);
        return this;
    }

    @Override
    public CameraSettingCommand previewWillAppear(RequestOperator operator) {
        return this;
    }

    @Override
    public CameraSettingCommand setMediaMovieLiveViewBitrate(RequestOperator operator, int value) {
        return this;
    }

    @Override
    public CameraSettingCommand changeLight(RequestOperator operator, CameraInfo.CaptureMode mode) {
        return this;
    }

    @Override
    public CameraSettingCommand setPhotographicQuality(RequestOperator operator, QualityEnum quality) {
        return this;
    }

    @Override
    public CameraSettingCommand modifyPassword(RequestOperator operator, String password) {
        return this;
    }

    @Override
    public CameraSettingCommand setHDR(RequestOperator operator, boolean isStart) {
        return this;
    }

    @Override
    public CameraSettingCommand stopAll() {
        // Tears the SDK down with destroy rather than stopSession, which clearAll and pauseAll
        // use. The sdk field is not reassigned afterwards.
        sdk.destroy();
        return this;
    }

    //获取相机参数
    @Override
    public CameraSettingCommand getCalibration(RequestOperator operator) {
        BaseEntity baseEntity = new BaseEntity();
        // command stays 1002 in every outcome. childCommand is set to the same code only in
        // onFailure, so on success it keeps its BaseEntity default.
        baseEntity.command = 1002;
        F4PlusSdk.getInstance().getCameraCalibration(new CommandRequestListener<ResultCameraCalibration>() {
            @Override
            public void onSuccess(ResultCameraCalibration resultCameraSetting) {
                super.onSuccess(resultCameraSetting);
                baseEntity.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
                // The calibration parameters are stored on cameraInfo, not on the entity, so
                // callers read them from CameraInfo after a SUCCESS result.
                cameraInfo.setCalibration(resultCameraSetting.getParam());
            }

            @Override
            public void onFailure(RvalCode error) {
                super.onFailure(error);
                baseEntity.childCommand = 1002;
                // The SDK's RvalCode is translated into the dispatcher's own ErrorEnum, so callers
                // see only dispatcher error values.
                baseEntity.errorEnum = ErrorMapper.toErrorEnum(error);
            }
        });

        // processResult comes before onComplete, each called once per request, with the same
        // entity object the callbacks write to.
        operator.processResult(baseEntity);
        operator.onComplete();
        return this;
    }

    @Override
    public CameraSettingCommand modifySsid(RequestOperator operator, String ssid) {
        return this;
    }

    @Override
    public CameraSettingCommand setWDR(RequestOperator operator, boolean isStart) {
        return this;
    }

    @Override
    public CameraSettingCommand setMediaMovieRecordBitrate(RequestOperator operator, int value) {
        return this;
    }

    @Override
    public CameraSettingCommand pauseAll() {
        // Same action as clearAll: the session is stopped with no callback, while the SDK itself
        // stays initialized.
        sdk.stopSession(null);
        return this;
    }

    @Override
    public CameraSettingCommand pushInpreview(RequestOperator operator) {
        return this;
    }

    @Override
    public CameraSettingCommand setMediaMic(RequestOperator operator, boolean isStart) {
        return this;
    }

    @Override
    public CameraSettingCommand setTrafficMode(RequestOperator operator, int value) {
        return this;
    }

    //拍照
    @Override
    public CameraSettingCommand takePhoto(RequestOperator operator) {
        // Capture follows the same pattern as getCalibration. On success the entity carries only the
        // code, and the photo paths go to cameraInfo.
        final BaseEntity baseEntity = new BaseEntity();
        // Uses code 3004, with the same scheme as getCalibration: childCommand receives 3004 only
        // when the capture fails.
        baseEntity.command = 3004;
        F4PlusSdk.getInstance().capture(new CommandRequestListener<ResultWithCaptureParam>() {
            @Override
            public void onSuccess(ResultWithCaptureParam result) {
                super.onSuccess(result);
                baseEntity.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
                // Four fixed slots, filled in the order the SDK lists the images. Slots past the
                // last result stay null, so two results give a JSON array of two path strings
                // followed by two nulls.
                String[] paths = new String[4];
                for (int i = 0; i < result.getParam().size(); i++) {
                    paths[i] = result.getParam().get(i).getPath();
                }
                // The photo path is stored as a JSON array string rather than a single path, so
                // readers of CameraInfo's photo path must parse it as an array.
                String str = new GsonBuilder().enableComplexMapKeySerialization().create().toJson(paths);
                cameraInfo.setPhotoPath(str);
            }

            @Override
            public void onFailure(RvalCode error) {
                super.onFailure(error);
                // Failure is handled as in getCalibration: the RvalCode goes through ErrorMapper,
                // and childCommand repeats the command code.
                baseEntity.childCommand = 3004;
                baseEntity.errorEnum = ErrorMapper.toErrorEnum(error);
            }
        });
        // processResult then onComplete, in that order, on the entity the capture callbacks write
        // to.
        operator.processResult(baseEntity);
        operator.onComplete();

        return this;
    }

    @Override
    public CameraSettingCommand setCyclicRecSwitch(RequestOperator operator, boolean isStart) {
        return this;
    }

    @Override
    public CameraSettingCommand showFileList(RequestOperator operator) {
        return this;
    }

    @Override
    public CameraSettingCommand setLEDSwitch(RequestOperator operator, boolean isStart) {
        return this;
    }

    @Override
    public CameraSettingCommand formatSdcard(RequestOperator operator) {
        return this;
    }

    @Override
    public CameraSettingCommand setBeep(RequestOperator operator, boolean isStart) {
        return this;
    }

    @Override
    public CameraSettingCommand systemReset(RequestOperator operator) {
        return this;
    }

    @Override
    public CameraSettingCommand openOrCloseLiveShow(RequestOperator operator, boolean isStart) {
        return this;
    }

    @Override
    public CameraSettingCommand getMachineVersion(RequestOperator operator) {
        return this;
    }

    @Override
    public CameraSettingCommand setMotionDetect(RequestOperator operator, boolean isStart) {
        return this;
    }

    @Override
    public CameraSettingCommand stopSession(RequestOperator operator) {
        // Unlike clearAll and pauseAll, this override makes no sdk.stopSession call. The operator
        // gets neither a result nor onComplete.
        return this;
    }

    @Override
    public CameraSettingCommand setAntisShake(RequestOperator operator, boolean isStart) {
        return this;
    }

    @Override
    public CameraSettingCommand stopVF(RequestOperator operator) {
        return this;
    }

    @Override
    public CameraSettingCommand setTenMinRec(RequestOperator operator, boolean isStart) {
        return this;
    }

    @Override
    public CameraSettingCommand startVF(RequestOperator operator) {
        return this;
    }

    @Override
    public CameraSettingCommand deleteAllFiles(RequestOperator operator) {
        return this;
    }

    @Override
    public CameraSettingCommand getBattery(RequestOperator operator) {
        // Battery level reaches the app through NOTIFY_BATTERY, which the constructor forwards as
        // BATTERY_VALUE with the SDK's value. This request calls neither processResult nor
        // onComplete.
        return this;
    }

    @Override
    public CameraSettingCommand getNowRecordingTime(RequestOperator operator) {
        return this;
    }

    @Override
    public CameraSettingCommand getFreeSpace(RequestOperator operator) {
        return this;
    }

    @Override
    public CameraSettingCommand getCurrentMode(RequestOperator operator) {
        return this;
    }

    @Override
    public CameraSettingCommand getSDCardState(RequestOperator operator) {
        return this;
    }

    @Override
    public CameraSettingCommand systemRestart(RequestOperator operator) {
        return this;
    }

    @Override
    public CameraSettingCommand getFWUploadPath(RequestOperator operator) {
        return this;
    }

    @Override
    public CameraSettingCommand setDateWaterMark(RequestOperator operator) {
        return this;
    }

    @Override
    public CameraSettingCommand saveSetting(RequestOperator operator) {
        return this;
    }

    @Override
    public CameraSettingCommand getAPChannel(RequestOperator operator) {
        return this;
    }

    @Override
    public CameraSettingCommand checkFirmwareUpdate(RequestOperator operator) {
        //检测更新,
        UpgradeClient.getInstance().checkUpgrade(new UpgradeCheckListener() {
            @Override
            public void needForceUpgrade(UpgradeInfo upgradeInfo, String currentVersion) {

            }

            @Override
            public void appNeedUpgrade(String appVersionName) {

            }

            @Override
            public void needUpgrade(UpgradeInfo upgradeInfo, String currentVersion) {

            }

            @Override
            public void newest() {

            }
        }, null);
        // Returns as soon as the check has been started; the operator receives no processResult or
        // onComplete from this method.
        return this;
    }

    @Override
    public CameraSettingCommand startSession(RequestOperator operator) {
        final BaseEntity baseEntity = new BaseEntity();
        // Connection requests use code 3015, which finish also produces because it delegates here.
        baseEntity.command = 3015;
        sdk.connect(new OnInitListener() {
            @Override
            public void onInitialized() {
                baseEntity.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
            }

            @Override
            public void onInitializeFailed(RvalCode error) {
                baseEntity.childCommand = 3015;
                // A failure that arrives with no RvalCode is reported as READ_TIMEOUT; any
                // non-null code is translated through ErrorMapper.
                if (error != null) {
                    baseEntity.errorEnum = ErrorMapper.toErrorEnum(error);
                } else {
                    baseEntity.errorEnum = DispatcherError.ErrorEnum.READ_TIMEOUT;
                }
            }
        });
        // The connect result reaches the caller through this processResult call, followed by
        // onComplete.
        operator.processResult(baseEntity);
        operator.onComplete();
        return this;
    }

    @Override
    public CameraSettingCommand setCaptureMode(RequestOperator operator, CameraInfo.CaptureMode mode) {
        // PLAYBACK completes the operator without updating the recording mode, so CameraInfo keeps
        // whatever mode was set before.
        if(mode == CameraInfo.CaptureMode.PLAYBACK){
            operator.onComplete();
            return this;
        }
        BaseEntity base =  new BaseEntity();
        base.command = 3006;
        LogUtil.i("dispatch_dev","changeMode :"+mode);
        // Any other mode is recorded only in CameraInfo; no SDK call is made, and the operator
        // gets onComplete but no processResult.
        CameraInfo.getInstance().setNowRecordMode(mode);
        operator.onComplete();
        return this;
    }

    @Override
    public CameraSettingCommand startFwUpdate(RequestOperator operator, FwUpdateListener listener, String bootFile) {
        return this;
    }

    @Override
    public CameraSettingCommand setCountryChannel(RequestOperator operator, CountryChannelEnum constant) {
        return this;
    }

    @Override
    public CameraSettingCommand setExposure(RequestOperator operator, ExposureEnum exposure) {
        return this;
    }

    @Override
    public CameraSettingCommand setFrequency(RequestOperator operator, FrequencyEnum frequency) {
        return this;
    }

    @Override
    public CameraSettingCommand setGsensor(RequestOperator operator, GsensorEnum sensor) {
        return this;
    }

    @Override
    public CameraSettingCommand setIso(RequestOperator operator, IsoEnum constant) {
        return this;
    }

    @Override
    public CameraSettingCommand setMovieCyclicRec(RequestOperator operator, MovieCyclicRecEnum rec) {
        return this;
    }

    @Override
    public CameraSettingCommand setPhotoResolution(RequestOperator operator, PhotoResolutionEnum photoResolutionEnum) {
        return this;
    }

    @Override
    public CameraSettingCommand setPowerOff(RequestOperator operator, PowerOffEnum powerOff) {
        return this;
    }

    @Override
    public CameraSettingCommand setVideoQuality(RequestOperator operator, QualityEnum quality) {
        return this;
    }

    @Override
    public CameraSettingCommand setTimelapse(RequestOperator operator, TimelapseEnum timelapse) {
        return this;
    }

    @Override
    public CameraSettingCommand setVideoResolution(RequestOperator operator, VideoResolutionEnum videoResolutionEnum) {
        return this;
    }

    @Override
    public CameraSettingCommand setWhiteBalance(RequestOperator operator, WBEnum balance) {
        return this;
    }

    @Override
    public CameraSettingCommand setWifiFreq(RequestOperator operator, WifiFreqEnum freq) {
        return this;
    }
}
