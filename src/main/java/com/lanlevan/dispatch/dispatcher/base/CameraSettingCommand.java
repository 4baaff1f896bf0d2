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

/**
 * Abstract base for camera setting commands. Every setter returns a CameraSettingCommand, so calls
 * can be chained. The four state flags below are protected and are meant to be read and changed by
 * subclasses.
 */
public abstract class CameraSettingCommand {

    /**
     * Never assigned in this class, so it stays null until a subclass sets it.
     */
    protected CameraInfo cameraInfo;

    /**
     * In this class only finish() sets this, and nothing here sets it back to false.
     */
    protected boolean completed = false;

    protected boolean canceled = false;

    protected boolean running = false;

    /**
     * This is the only flag that starts out true. The other three start out false.
     */
    protected boolean enabled = true;


    /**
     * Like every abstract setter here, an implementation must return a command so that chained
     * calls keep working.
     */
    public abstract CameraSettingCommand reset();

    public abstract CameraSettingCommand setNotificationListener(NotificationListener listener);

    /**
     * The range of accepted values is decided by the subclass. This class puts no check on value.
     */
    public abstract CameraSettingCommand setIntValue(final RequestOperator operator, final int value);

    public abstract CameraSettingCommand setCaptureMode(final RequestOperator operator, final CameraInfo.CaptureMode value);

    /**
     * The update listener and the file name are passed straight to the subclass. This base class
     * keeps neither of them.
     */
    public abstract CameraSettingCommand startFwUpdate(RequestOperator operator, FwUpdateListener listener, String fileName);


    public abstract CameraSettingCommand setCountryChannel(RequestOperator operator, CountryChannelEnum value);

    public abstract CameraSettingCommand setExposure(RequestOperator operator, ExposureEnum value);

    public abstract CameraSettingCommand setFrequency(RequestOperator operator, FrequencyEnum value);

    public abstract CameraSettingCommand setGsensor(RequestOperator operator, GsensorEnum value);

    public abstract CameraSettingCommand setIso(RequestOperator operator, IsoEnum value);

    public abstract CameraSettingCommand setMovieCyclicRec(RequestOperator operator, MovieCyclicRecEnum value);

    public abstract CameraSettingCommand setPhotoResolution2(RequestOperator operator, PhotoResolutionEnum value);

    public abstract CameraSettingCommand setPowerOff(RequestOperator operator, PowerOffEnum value);

    public abstract CameraSettingCommand setQuality(RequestOperator operator, QualityEnum value);

    public abstract CameraSettingCommand setTimelapse(RequestOperator operator, TimelapseEnum value);

    public abstract CameraSettingCommand setVideoResolution2(RequestOperator operator, VideoResolutionEnum value);

    public abstract CameraSettingCommand setWhiteBalance(RequestOperator operator, WBEnum value);

    public abstract CameraSettingCommand setWifiFreq(RequestOperator operator, WifiFreqEnum value);

    public abstract CameraSettingCommand setStringValue(final RequestOperator operator, final String value);

    // 默认实现: 不做任何事
    public CameraSettingCommand applyStrings(final RequestOperator operator, final String k1, final String k2, final String v2) {
        // The operator is ignored, so no callback reaches it here. A caller that waits for
        // onComplete will wait forever unless a subclass overrides this method.
        return this;
    }

    public abstract CameraSettingCommand setFlag(final RequestOperator operator, final boolean value);

    /**
     * Only declared here. The result for an unknown opt depends on the subclass.
     */
    public abstract String lookupValue(final String opt);

    //完成命令, 基础类实现.
    public void finish(RequestOperator operator) {
        // This flag is set before the callback, so onComplete already sees the command as
        // completed. If operator is null, the call below throws, but completed has already been
        // set to true.
        this.completed = true;
        // This is the only place in this class that notifies the operator. Subclasses that finish
        // without calling finish() must notify it themselves.
        operator.onComplete();
    }

    public abstract CameraSettingCommand clearAll();

    public abstract CameraSettingCommand stepB(final RequestOperator listener);

    public abstract CameraSettingCommand setCaptureModeB(final RequestOperator operator, final CameraInfo.CaptureMode value);

    public abstract CameraSettingCommand setQualityB(final RequestOperator listener, final QualityEnum quality);

    public abstract CameraSettingCommand setStringB(final RequestOperator listener, final String str);

    public abstract CameraSettingCommand setFlagB(final RequestOperator listener, final boolean value);

    public abstract CameraSettingCommand setIntB(final RequestOperator listener, final int value);

    public abstract CameraSettingCommand stopAll();

    public abstract CameraSettingCommand stepC(final RequestOperator listener);

    public abstract CameraSettingCommand setStringC(final RequestOperator listener, final String str);

    public abstract CameraSettingCommand setFlagC(final RequestOperator listener, final boolean value);

    public abstract CameraSettingCommand setIntC(final RequestOperator listener, final int value);

    public abstract CameraSettingCommand pauseAll();

    public abstract CameraSettingCommand stepD(final RequestOperator listener);

    public abstract CameraSettingCommand setFlagD(final RequestOperator listener, final boolean flag);

    public abstract CameraSettingCommand setIntD(final RequestOperator listener, final int value);

    public abstract CameraSettingCommand stepE(final RequestOperator listener);

    public abstract CameraSettingCommand setFlagE(final RequestOperator listener, final boolean flag);

    public abstract CameraSettingCommand stepF(final RequestOperator listener);

    public abstract CameraSettingCommand setFlagF(final RequestOperator listener, final boolean flag);

    public abstract CameraSettingCommand stepG(final RequestOperator listener);

    public abstract CameraSettingCommand setFlagG(final RequestOperator listener, final boolean flag);

    public abstract CameraSettingCommand stepH(final RequestOperator listener);

    public abstract CameraSettingCommand setFlagH(final RequestOperator listener, final boolean flag);

    public abstract CameraSettingCommand stepI(final RequestOperator listener);

    public abstract CameraSettingCommand setFlagI(final RequestOperator listener, final boolean flag);

    public abstract CameraSettingCommand stepJ(final RequestOperator listener);

    public abstract CameraSettingCommand setFlagJ(final RequestOperator listener, final boolean flag);

    public abstract CameraSettingCommand stepK(final RequestOperator listener);

    public abstract CameraSettingCommand setFlagK(final RequestOperator listener, final boolean flag);

    public abstract CameraSettingCommand stepL(final RequestOperator listener);

    public abstract CameraSettingCommand stepM(final RequestOperator listener);

    public abstract CameraSettingCommand stepN(final RequestOperator listener);

    public abstract CameraSettingCommand stepO(final RequestOperator listener);

    public abstract CameraSettingCommand stepP(final RequestOperator listener);

    public abstract CameraSettingCommand stepQ(final RequestOperator listener);


    public abstract CameraSettingCommand stepR(final RequestOperator listener);

    public abstract CameraSettingCommand stepS(final RequestOperator listener);

    public abstract CameraSettingCommand stepT(final RequestOperator listener);

    public abstract CameraSettingCommand stepU(final RequestOperator listener);

    public abstract CameraSettingCommand stepV(final RequestOperator listener);

    public abstract CameraSettingCommand stepW(final RequestOperator listener);

    public abstract CameraSettingCommand stepX(final RequestOperator listener);

    public abstract CameraSettingCommand stepY(final RequestOperator listener);

}
