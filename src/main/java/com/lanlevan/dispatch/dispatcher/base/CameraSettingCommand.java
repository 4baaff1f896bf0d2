/*
 * Abstract base for camera command objects. It pairs a CameraInfo with four status flags and
 * declares one method per camera operation, covering settings, files, preview, recording, sessions
 * and firmware update. Every operation except getThumb and finish returns a CameraSettingCommand,
 * so calls can be chained on the returned command. Most operations take a RequestOperator, the
 * object that finish later reports completion to. Only startPush and finish have bodies here, and
 * everything else is left to subclasses.
 */
package com.lanlevan.dispatch.dispatcher.base;

import com.lanlevan.dispatch.dispatcher.CameraInfo;
import com.lanlevan.dispatch.dispatcher.FwUpdateListener;
import com.lanlevan.dispatch.dispatcher.NotificationListener;
import com.lanlevan.dispatch.dispatcher.RequestOperator;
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

public abstract class CameraSettingCommand {

    /**
     * Camera state for this command. Nothing in this class assigns it, so it stays null until a
     * subclass or caller sets it.
     */
    protected CameraInfo cameraInfo;

    /**
     * Set to true by finish. No code in this class sets it back to false.
     */
    protected boolean completed = false;

    /**
     * Neither canceled nor running is read or written in this class, and both start false.
     */
    protected boolean canceled = false;

    protected boolean running = false;

    /**
     * Starts true, unlike the other three flags. This class never reads it.
     */
    protected boolean enabled = true;


    /**
     * Returns a command, so a reset can be followed directly by further chained calls.
     */
    public abstract CameraSettingCommand reset();

    public abstract CameraSettingCommand setNotificationListener(NotificationListener listener);

    /**
     * Takes a raw int, where most setting methods take a typed enum, so which ints are accepted is
     * decided by the subclass.
     */
    public abstract CameraSettingCommand setPhotoButer(final RequestOperator operator, final int value);

    public abstract CameraSettingCommand setCaptureMode(final RequestOperator operator, final CameraInfo.CaptureMode value);

    /**
     * The only method here that gets a FwUpdateListener as well as a RequestOperator.
     */
    public abstract CameraSettingCommand startFwUpdate(RequestOperator operator, FwUpdateListener listener, String fileName);


    /**
     * Each of the following setters takes one typed enum value, so the offered choices are fixed
     * by that enum type.
     */
    public abstract CameraSettingCommand setCountryChannel(RequestOperator operator, CountryChannelEnum value);

    public abstract CameraSettingCommand setExposure(RequestOperator operator, ExposureEnum value);

    public abstract CameraSettingCommand setFrequency(RequestOperator operator, FrequencyEnum value);

    public abstract CameraSettingCommand setGsensor(RequestOperator operator, GsensorEnum value);

    public abstract CameraSettingCommand setIso(RequestOperator operator, IsoEnum value);

    public abstract CameraSettingCommand setMovieCyclicRec(RequestOperator operator, MovieCyclicRecEnum value);

    public abstract CameraSettingCommand setPhotoResolution(RequestOperator operator, PhotoResolutionEnum value);

    public abstract CameraSettingCommand setPowerOff(RequestOperator operator, PowerOffEnum value);

    public abstract CameraSettingCommand setVideoQuality(RequestOperator operator, QualityEnum value);

    public abstract CameraSettingCommand setTimelapse(RequestOperator operator, TimelapseEnum value);

    public abstract CameraSettingCommand setVideoResolution(RequestOperator operator, VideoResolutionEnum value);

    public abstract CameraSettingCommand setWhiteBalance(RequestOperator operator, WBEnum value);

    public abstract CameraSettingCommand setWifiFreq(RequestOperator operator, WifiFreqEnum value);

    /**
     * Identifies the file by name only. The result for a name that does not exist is left to the
     * subclass.
     */
    public abstract CameraSettingCommand deleteOneFile(final RequestOperator operator, final String fileName);

    // 默认实现: 不做任何事
    public CameraSettingCommand startPush(final RequestOperator operator, final String cmdapi, final String channel, final String livekey) {
        // Returning this keeps chaining working even though nothing is sent and all four arguments
        // are ignored. A subclass must override this method for a push to do anything.
        return this;
    }

    /**
     * One method covers both starting and stopping recording, and the boolean chooses between
     * them.
     */
    public abstract CameraSettingCommand recordStartOrStop(final RequestOperator operator, final boolean value);

    /**
     * Only declared here. The result for an unknown path depends on the subclass.
     */
    public abstract String getThumb(final String path);

    //完成命令, 基础类实现.
    public void finish(RequestOperator operator) {
        // Because completed is set before onComplete is called, code run from the callback already
        // sees the command as done.
        this.completed = true;
        // The operator must be non-null. A null one throws NullPointerException after completed
        // has already been set.
        operator.onComplete();
    }

    /**
     * Like stopAll and pauseAll, takes no RequestOperator, so there is no operator argument to
     * report completion to.
     */
    public abstract CameraSettingCommand clearAll();

    /**
     * From here on the RequestOperator parameter is named listener, but it is the same type that
     * finish reports to.
     */
    public abstract CameraSettingCommand previewWillAppear(final RequestOperator listener);

    public abstract CameraSettingCommand changeLight(final RequestOperator operator, final CameraInfo.CaptureMode value);

    public abstract CameraSettingCommand setPhotographicQuality(final RequestOperator listener, final QualityEnum quality);

    public abstract CameraSettingCommand modifyPassword(final RequestOperator listener, final String password);

    public abstract CameraSettingCommand setHDR(final RequestOperator listener, final boolean value);

    /**
     * Bitrates are plain ints with no range check at this level.
     */
    public abstract CameraSettingCommand setMediaMovieLiveViewBitrate(final RequestOperator listener, final int value);

    public abstract CameraSettingCommand stopAll();

    public abstract CameraSettingCommand getCalibration(final RequestOperator listener);

    public abstract CameraSettingCommand modifySsid(final RequestOperator listener, final String ssid);

    public abstract CameraSettingCommand setWDR(final RequestOperator listener, final boolean value);

    public abstract CameraSettingCommand setMediaMovieRecordBitrate(final RequestOperator listener, final int value);

    public abstract CameraSettingCommand pauseAll();

    public abstract CameraSettingCommand pushInpreview(final RequestOperator listener);

    public abstract CameraSettingCommand setMediaMic(final RequestOperator listener, final boolean flag);

    /**
     * Traffic mode is also a plain int rather than an enum.
     */
    public abstract CameraSettingCommand setTrafficMode(final RequestOperator listener, final int value);

    public abstract CameraSettingCommand takePhoto(final RequestOperator listener);

    public abstract CameraSettingCommand setCyclicRecSwitch(final RequestOperator listener, final boolean flag);

    public abstract CameraSettingCommand showFileList(final RequestOperator listener);

    public abstract CameraSettingCommand setLEDSwitch(final RequestOperator listener, final boolean flag);

    public abstract CameraSettingCommand formatSdcard(final RequestOperator listener);

    public abstract CameraSettingCommand setBeep(final RequestOperator listener, final boolean flag);

    public abstract CameraSettingCommand systemReset(final RequestOperator listener);

    public abstract CameraSettingCommand openOrCloseLiveShow(final RequestOperator listener, final boolean flag);

    public abstract CameraSettingCommand getMachineVersion(final RequestOperator listener);

    public abstract CameraSettingCommand setMotionDetect(final RequestOperator listener, final boolean flag);

    public abstract CameraSettingCommand stopSession(final RequestOperator listener);

    public abstract CameraSettingCommand setAntisShake(final RequestOperator listener, final boolean flag);

    public abstract CameraSettingCommand stopVF(final RequestOperator listener);

    public abstract CameraSettingCommand setTenMinRec(final RequestOperator listener, final boolean flag);

    public abstract CameraSettingCommand startVF(final RequestOperator listener);

    public abstract CameraSettingCommand deleteAllFiles(final RequestOperator listener);

    public abstract CameraSettingCommand getBattery(final RequestOperator listener);

    public abstract CameraSettingCommand getNowRecordingTime(final RequestOperator listener);

    public abstract CameraSettingCommand getFreeSpace(final RequestOperator listener);

    public abstract CameraSettingCommand getCurrentMode(final RequestOperator listener);


    public abstract CameraSettingCommand getSDCardState(final RequestOperator listener);

    public abstract CameraSettingCommand systemRestart(final RequestOperator listener);

    public abstract CameraSettingCommand getFWUploadPath(final RequestOperator listener);

    public abstract CameraSettingCommand setDateWaterMark(final RequestOperator listener);

    public abstract CameraSettingCommand saveSetting(final RequestOperator listener);

    public abstract CameraSettingCommand getAPChannel(final RequestOperator listener);

    public abstract CameraSettingCommand checkFirmwareUpdate(final RequestOperator listener);

    /**
     * startSession and stopSession are declared separately. This class enforces no order between
     * them or any other operation.
     */
    public abstract CameraSettingCommand startSession(final RequestOperator listener);

}
