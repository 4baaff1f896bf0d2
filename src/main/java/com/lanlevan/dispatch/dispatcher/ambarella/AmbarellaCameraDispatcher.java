/*
 * Drives a camera through the AmbaSdk singleton for the dispatcher. Each CameraSettingCommand call
 * becomes one or more SDK requests, and the camera's string settings are converted to and from the
 * dispatcher's enums. Most command methods follow one shape: build a BaseEntity with a numeric
 * command code, send an SDK request whose listener writes errorEnum (and, on failure,
 * childCommand) into that same entity, then pass it to the RequestOperator with processResult and
 * finish with onComplete. Replies that succeed also update the shared CameraInfo singleton, and
 * pushInpreview and previewWillAppear refresh many of its fields at once. Camera notifications
 * arrive through sdkListener, which the constructor registers and clearAll and stopAll unregister,
 * and are forwarded as NotificationType values to the listener given to setNotificationListener.
 */
package com.lanlevan.dispatch.dispatcher.ambarella;

import android.content.Context;

import com.lanlevan.ambarella.api.AmbaSdk;
import com.lanlevan.ambarella.api.CameraSettingState;
import com.lanlevan.ambarella.api.CommandRequestListener;
import com.lanlevan.ambarella.api.FileSendListener;
import com.lanlevan.ambarella.api.OnInitializeListener;
import com.lanlevan.ambarella.enitity.AResAllSetting;
import com.lanlevan.ambarella.enitity.AResBase;
import com.lanlevan.ambarella.enitity.AResBatteryLevel;
import com.lanlevan.ambarella.enitity.AResDeviceInfo;
import com.lanlevan.ambarella.enitity.AResLs;
import com.lanlevan.ambarella.enitity.AResParam;
import com.lanlevan.ambarella.enitity.AResSetSetting;
import com.lanlevan.ambarella.enitity.AResSetting;
import com.lanlevan.ambarella.type.EnumPowerSource;
import com.lanlevan.ambarella.type.EnumSetting;
import com.lanlevan.ambarella.type.EnumSpace;
import com.lanlevan.ambarella.type.RvalCode;
import com.lanlevan.dispatch.dispatcher.CameraInfo;
import com.lanlevan.dispatch.dispatcher.CameraInfoSharePrefrence;
import com.lanlevan.dispatch.dispatcher.DispatcherError;
import com.lanlevan.dispatch.dispatcher.FwUpdateListener;
import com.lanlevan.dispatch.dispatcher.MenuConfig;
import com.lanlevan.dispatch.dispatcher.NotificationListener;
import com.lanlevan.dispatch.dispatcher.NotificationType;
import com.lanlevan.dispatch.dispatcher.RequestOperator;
import com.lanlevan.dispatch.dispatcher.base.CameraSettingCommand;
import com.lanlevan.dispatch.dispatcher.entity.BaseEntity;
import com.lanlevan.dispatch.dispatcher.entity.BatteryEntity;
import com.lanlevan.dispatch.dispatcher.entity.BatteryStateEnum;
import com.lanlevan.dispatch.dispatcher.entity.CountryChannelEnum;
import com.lanlevan.dispatch.dispatcher.entity.ExposureEnum;
import com.lanlevan.dispatch.dispatcher.entity.FileListEntity;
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
import com.lanlevan.dispatch.libs.DateUtil;
import com.lanlevan.dispatch.libs.LogUtil;
import com.lanlevan.dispatch.libs.MediaUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most command methods return this so calls can be chained; startPush instead returns whatever
 * super.startPush returns, and getThumb returns a URL. Methods this class does not carry out
 * answer at once with Dispatcher_NoSupport, setting command and childCommand to the same code, and
 * make no SDK call. startFwUpdate, stopSession, clearAll, stopAll and pauseAll never report to a
 * RequestOperator.
 */
public class AmbarellaCameraDispatcher extends CameraSettingCommand {
    /**
     * Receives translated camera notifications. While it is null, sdkListener logs each incoming
     * event and drops it.
     */
    private NotificationListener notificationListener;
    /**
     * The AmbaSdk instance read in the constructor. Several methods call AmbaSdk.getInstance()
     * directly instead of using this field.
     */
    private AmbaSdk sdk;
    private final String tag = AmbarellaCameraDispatcher.class.getSimpleName();
    /**
     * Kept only for getCurrentMode, which uses it to open CameraInfoSharePrefrence.
     */
    private Context context;

    /**
     * AmbaSdk.init must run before getInstance is read. sdkListener is a field initializer, so it
     * is already built when the constructor body registers it. This is the only registration in
     * the class; clearAll and stopAll remove it.
     */
    public AmbarellaCameraDispatcher(Context context) {
        AmbaSdk.init(context);
        this.context = context;
        // Sets the inherited cameraInfo field to the CameraInfo singleton. The callbacks below
        // write both through this field and through CameraInfo.getInstance().
        this.cameraInfo = CameraInfo.getInstance();
        this.sdk = AmbaSdk.getInstance();
        this.sdk.registerNotificationListener(this.sdkListener);
    }


    /**
     * Only FR_50HZ maps to "50Hz"; every other value, null included, becomes "60Hz".
     * parseFrequency reverses this when pushInpreview reads power_freq back.
     */
    private String frequencyToString(FrequencyEnum frequencyEnum) {
        if (frequencyEnum == FrequencyEnum.FR_50HZ) {
            return "50Hz";
        }
        return "60Hz";
    }


    /**
     * Produces the DT_VIDEO_SPLIT_TIME strings that parseCyclicRec reads back. Any value besides 3
     * or 5 minutes falls to "split_10min", although setMovieCyclicRec only passes the three values
     * in reset's split list.
     */
    private String cyclicRecToString(MovieCyclicRecEnum cyclicRecEnum) {
        if (cyclicRecEnum == MovieCyclicRecEnum.MOVIE_CYCLICREC_3MIN) {
            return "split_3min";
        }
        if (cyclicRecEnum == MovieCyclicRecEnum.MOVIE_CYCLICREC_5MIN) {
            return "split_5min";
        }
        return "split_10min";
    }


    /**
     * Gives the DT_PHOTO_SIZE strings for the two photo sizes that reset offers.
     */
    private String photoResolutionToString(PhotoResolutionEnum photoResolutionEnum) {
        if (photoResolutionEnum == PhotoResolutionEnum.RESOLUTION_3040_1520) {
            return "3040x1520";
        }
        if (photoResolutionEnum == PhotoResolutionEnum.RESOLUTION_2048_1024) {
            return "2048x1024";
        }
        // Returns null for any size not listed. setPhotoResolution checks the value before
        // calling, so null is never sent.
        return null;
    }

    /**
     * Used by both setVideoQuality and setPhotographicQuality. PQ_HIGH gives "sfine", PQ_MID gives
     * "fine", and any other value, PQ_LOW or null, gives "normal". parseQuality maps those three
     * strings back to PQ_HIGH, PQ_MID and PQ_LOW, so a value written through either setter reads
     * back as the same enum.
     */
    private String qualityToString(QualityEnum qualityEnum) {
        if (qualityEnum == QualityEnum.PQ_HIGH) {
            return "sfine";
        }
        if (qualityEnum == QualityEnum.PQ_MID) {
            return "fine";
        }
        return "normal";
    }


    /**
     * The strings match parseVideoResolution's exact comparisons, so a resolution written through
     * setVideoResolution reads back as the same enum in pushInpreview.
     */
    private String videoResolutionToString(VideoResolutionEnum videoResolutionEnum) {
        if (videoResolutionEnum == VideoResolutionEnum.RESOLUTION_3040_1520_30P) {
            return "3040x1520 30P";
        }
        if (videoResolutionEnum == VideoResolutionEnum.RESOLUTION_2048_1024_30P) {
            return "2048x1024 30P";
        }
        // Returns null for any resolution not listed. setVideoResolution filters its input before
        // calling this.
        return null;
    }


    /**
     * DT_MIC_SWITCH values. On read, parseMicSwitch treats only "mic_on" as true.
     */
    private String micSwitchToString(boolean micSwitch) {
        if (micSwitch) {
            return "mic_on";
        }
        return "mic_off";
    }

    /**
     * Matches exact text only. "3040x1520 30P" and "2048x1024 30P" map to their enums; any other
     * text, including a different frame rate or extra spaces, gives RESOLUTION_AVALID. A null
     * argument throws NullPointerException because equals is called on it.
     */
    private VideoResolutionEnum parseVideoResolution(String resolution) {
        VideoResolutionEnum videoResolutionEnum = VideoResolutionEnum.RESOLUTION_AVALID;
        if (resolution.equals("3040x1520 30P")) {
            return VideoResolutionEnum.RESOLUTION_3040_1520_30P;
        }
        return resolution.equals("2048x1024 30P") ? VideoResolutionEnum.RESOLUTION_2048_1024_30P : videoResolutionEnum;
    }


    /**
     * Its only caller is setTenMinRec, which sends the plain "on" or "off" to TEN_MINUTES_RECORD.
     * The speaker setting itself uses beepSwitchToString's "spk_on" and "spk_off".
     */
    private String speakerSwitchToString(boolean speakerSwitch) {
        if (speakerSwitch) {
            return "on";
        } else {
            return "off";
        }
    }

    /**
     * Ignores its argument and always returns RESOLUTION_1440_720_30P. As a result, the
     * dt_vf_resolution value read in pushInpreview never changes what is stored.
     */
    private VideoResolutionEnum parseVideoResolutionDefault(String resolution) {
        return VideoResolutionEnum.RESOLUTION_1440_720_30P;
    }


    /**
     * DT_LOOP_ENC_SWITCH values written by setCyclicRecSwitch; parseLoopEncSwitch reads them back.
     */
    private String loopEncSwitchToString(boolean loopEncSwitch) {
        if (loopEncSwitch) {
            return "loop_enc_on";
        }
        return "loop_enc_off";
    }


    /**
     * Uses contains rather than equals, so a reply such as "3040x1520 extra" still maps to
     * RESOLUTION_3040_1520, while text with neither size gives RESOLUTION_AVALID. 3040x1520 is
     * tested first, so a string naming both sizes yields that one. A null argument throws
     * NullPointerException.
     */
    private PhotoResolutionEnum parsePhotoResolution(String resolution) {
        PhotoResolutionEnum photoResolutionEnum = PhotoResolutionEnum.RESOLUTION_AVALID;
        if (resolution.contains("3040x1520")) {
            return PhotoResolutionEnum.RESOLUTION_3040_1520;
        }
        return resolution.contains("2048x1024") ? PhotoResolutionEnum.RESOLUTION_2048_1024 : photoResolutionEnum;
    }

    /**
     * Produces "spk_on" or "spk_off" for DT_SPK_SWITCH. These are the strings parseSpeakerSwitch
     * checks when pushInpreview reads dt_spk_switch.
     */
    private String beepSwitchToString(boolean beepSwitch) {
        if (beepSwitch) {
            return "spk_on";
        } else {
            return "spk_off";
        }
    }


    /**
     * Any text other than "sfine" or "fine", including "normal" and unrecognised values, becomes
     * PQ_LOW. A null argument throws NullPointerException.
     */
    private QualityEnum parseQuality(String quality) {
        if (quality.equals("sfine")) {
            return QualityEnum.PQ_HIGH;
        } else if (quality.equals("fine")) {
            return QualityEnum.PQ_MID;
        } else {
            return QualityEnum.PQ_LOW;
        }
    }


    /**
     * Only the exact strings split_3min and split_5min are recognised. Every other reply,
     * including an unknown split time, is taken as MOVIE_CYCLICREC_10MIN.
     */
    private MovieCyclicRecEnum parseCyclicRec(String cycrec) {
        if (cycrec.equals("split_3min")) {
            return MovieCyclicRecEnum.MOVIE_CYCLICREC_3MIN;
        }
        if (cycrec.equals("split_5min")) {
            return MovieCyclicRecEnum.MOVIE_CYCLICREC_5MIN;
        }
        return MovieCyclicRecEnum.MOVIE_CYCLICREC_10MIN;
    }


    /**
     * False for every value except the exact "mic_on", so "mic_off" and unknown text both read as
     * off.
     */
    private boolean parseMicSwitch(String micSwitch) {
        return micSwitch.equals("mic_on");
    }


    /**
     * Works the other way round from parseMicSwitch: only the exact "loop_enc_off" gives false, so
     * any unrecognised value reads as on.
     */
    private boolean parseLoopEncSwitch(String loopEncSwitch) {
        return !loopEncSwitch.equals("loop_enc_off");
    }


    /**
     * Returns true when the camera reports "off". setTenMinRec stores !value after sending "on" or
     * "off", so reading and writing keep the same inverted sense. setTenMinRec(true) sends "on"
     * and stores false, and reading "on" back also gives false.
     */
    private boolean parseTenMinRecSwitch(String recTime) {
        return recTime.equals("off");
    }


    /**
     * Reads the dt_power_save strings "off", "3mins" and "5mins". Any other text, including an
     * unknown duration, is taken as POWER_10MIN. Writes do not use a string helper here;
     * setPowerOff sends PowerOffEnum.getValue() directly.
     */
    private PowerOffEnum parsePowerOff(String powerOff) {
        if (powerOff.equals("off")) {
            return PowerOffEnum.POWER_OFF;
        }
        if (powerOff.equals("3mins")) {
            return PowerOffEnum.POWER_3MIN;
        }
        return powerOff.equals("5mins") ? PowerOffEnum.POWER_5MIN : PowerOffEnum.POWER_10MIN;
    }


    /**
     * The camera reports the channel country as a digit string. "0" through "6" map to the seven
     * listed enums, and every other value, such as "7", maps to WIFI_CHANNEL_OTHER. A null
     * argument throws NullPointerException.
     */
    private CountryChannelEnum parseCountryChannel(String s) {
        if (s.equals("0")) {
            return CountryChannelEnum.WIFI_CHANNEL_DEFUALT;
        }
        if (s.equals("1")) {
            return CountryChannelEnum.WIFI_CHANNEL_AMERICA;
        }
        if (s.equals("2")) {
            return CountryChannelEnum.WIFI_CHANNEL_CANADA;
        }
        if (s.equals("3")) {
            return CountryChannelEnum.WIFI_CHANNEL_TAIWAN;
        }
        if (s.equals("4")) {
            return CountryChannelEnum.WIFI_CHANNEL_FRANCE;
        }
        if (s.equals("5")) {
            return CountryChannelEnum.WIFI_CHANNEL_JAPAN;
        }
        if (s.equals("6")) {
            return CountryChannelEnum.WIFI_CHANNEL_ISRAEL;
        }
        return CountryChannelEnum.WIFI_CHANNEL_OTHER;
    }


    /**
     * Only "spk_on" is true. The matching write helper is beepSwitchToString.
     */
    private boolean parseSpeakerSwitch(String speakerSwitch) {
        return speakerSwitch.equals("spk_on");
    }

    /**
     * Only the exact "50Hz" gives FR_50HZ; every other reply reads as FR_60HZ, the same fallback
     * frequencyToString uses.
     */
    private FrequencyEnum parseFrequency(String frequency) {
        return frequency.equals("50Hz") ? FrequencyEnum.FR_50HZ : FrequencyEnum.FR_60HZ;
    }


    /**
     * Fills the CameraInfo singleton with the menu entries and option lists this camera offers,
     * without contacting the camera. The lists agree with the setters' own checks:
     * setVideoResolution and setPhotoResolution accept only the two sizes listed here, and
     * setMovieCyclicRec accepts only the three split times. Each call passes newly built
     * ArrayLists to CameraInfo.
     */
    @Override
    public CameraSettingCommand reset() {
        ArrayList<MenuConfig> configs = new ArrayList<MenuConfig>();
        configs.add(MenuConfig.VIDEO_RESOLUTION);
        configs.add(MenuConfig.VIDEO_QUALITY);
        configs.add(MenuConfig.AUDIO);
        configs.add(MenuConfig.VIDEO_LOOPING);
        configs.add(MenuConfig.CYCREC_SWITCH);
        configs.add(MenuConfig.PHOTO_RESOLUTION);
        configs.add(MenuConfig.PHOTO_QUALITY);
        configs.add(MenuConfig.BEEP);
        configs.add(MenuConfig.FREQ);
        configs.add(MenuConfig.POWEROFF);
        configs.add(MenuConfig.MODEL);
        configs.add(MenuConfig.SERIAL);
        configs.add(MenuConfig.FIRMWARE_VERSION);
        configs.add(MenuConfig.SDCARD_FORMAT);
        configs.add(MenuConfig.FACTORY_RESET);
        CameraInfo.getInstance().setSettingList(configs);
        ArrayList<VideoResolutionEnum> reses = new ArrayList<VideoResolutionEnum>();
        reses.add(VideoResolutionEnum.RESOLUTION_3040_1520_30P);
        reses.add(VideoResolutionEnum.RESOLUTION_2048_1024_30P);
        CameraInfo.getInstance().setVideoResolutionList(reses);
        ArrayList<QualityEnum> qualities = new ArrayList<QualityEnum>();
        qualities.add(QualityEnum.PQ_HIGH);
        qualities.add(QualityEnum.PQ_MID);
        qualities.add(QualityEnum.PQ_LOW);
        CameraInfo.getInstance().setVideoQualityList(qualities);
        ArrayList<MovieCyclicRecEnum> splits = new ArrayList<MovieCyclicRecEnum>();
        splits.add(MovieCyclicRecEnum.MOVIE_CYCLICREC_3MIN);
        splits.add(MovieCyclicRecEnum.MOVIE_CYCLICREC_5MIN);
        splits.add(MovieCyclicRecEnum.MOVIE_CYCLICREC_10MIN);
        CameraInfo.getInstance().setSplitTimeList(splits);
        ArrayList<PhotoResolutionEnum> resolutions = new ArrayList<PhotoResolutionEnum>();
        resolutions.add(PhotoResolutionEnum.RESOLUTION_3040_1520);
        resolutions.add(PhotoResolutionEnum.RESOLUTION_2048_1024);
        CameraInfo.getInstance().setPhotoResolutionList(resolutions);
        ArrayList<QualityEnum> photoQualities = new ArrayList<QualityEnum>();
        photoQualities.add(QualityEnum.PQ_HIGH);
        photoQualities.add(QualityEnum.PQ_MID);
        photoQualities.add(QualityEnum.PQ_LOW);
        CameraInfo.getInstance().setPhotoQualityList(photoQualities);
        ArrayList<FrequencyEnum> freqs = new ArrayList<FrequencyEnum>();
        freqs.add(FrequencyEnum.FR_50HZ);
        freqs.add(FrequencyEnum.FR_60HZ);
        CameraInfo.getInstance().setFreqList(freqs);
        // Wi-Fi bands offered to setWifiFreq, which sends the chosen value's commandOf() through
        // setWifiChannel.
        ArrayList<WifiFreqEnum> wifiFrequency = new ArrayList<WifiFreqEnum>();
        wifiFrequency.add(WifiFreqEnum.FREQ_2_4);
        wifiFrequency.add(WifiFreqEnum.FREQ_5);
        CameraInfo.getInstance().setWifiFreqList(wifiFrequency);
        // The options are off, 3, 5 and 10 minutes, the same four values parsePowerOff can return.
        ArrayList<PowerOffEnum> powerOff = new ArrayList<PowerOffEnum>();
        powerOff.add(PowerOffEnum.POWER_OFF);
        powerOff.add(PowerOffEnum.POWER_3MIN);
        powerOff.add(PowerOffEnum.POWER_5MIN);
        powerOff.add(PowerOffEnum.POWER_10MIN);
        CameraInfo.getInstance().setPowerOffList(powerOff);
        return this;
    }


    /**
     * Only stores the listener. The SDK registration already happened in the constructor, so
     * setting or clearing the listener here decides whether sdkListener forwards or only logs
     * later events.
     */
    @Override
    public CameraSettingCommand setNotificationListener(NotificationListener listener) {
        this.notificationListener = listener;
        return this;
    }


    /**
     * Answered locally: no SDK call is made, and the caller gets Dispatcher_NoSupport under
     * command and childCommand 2017, then onComplete at once. The other unsupported methods below
     * take the same three steps with their own codes.
     */
    @Override
    public CameraSettingCommand setPhotoButer(RequestOperator checker, int iDuration) {
        BaseEntity param = new BaseEntity();
        param.command = 2017;
        param.childCommand = 2017;
        param.errorEnum = DispatcherError.parserErrorToEnum(DispatcherError.Dispatcher_NoSupport);
        checker.processResult(param);
        checker.onComplete();
        return this;
    }


    /**
     * Sends nothing to the camera. PLAYBACK just completes; any other mode is stored in CameraInfo
     * as the current mode before completing. processResult is not called on either path, so the
     * caller receives only onComplete.
     */
    @Override
    public CameraSettingCommand setCaptureMode(RequestOperator checker, CameraInfo.CaptureMode mode) {
        if (mode == CameraInfo.CaptureMode.PLAYBACK) {
            checker.onComplete();
            return this;
        }
        BaseEntity param = new BaseEntity();
        param.command = 3006;
        LogUtil.i("jdoe", "changeMode :" + mode);
        // pushInpreview checks this cached mode before it fetches the record time.
        CameraInfo.getInstance().setNowRecordMode(mode);
        checker.onComplete();
        return this;
    }


    /**
     * Uploads the firmware file at path through sdk.putFile and passes its failure, progress and
     * success callbacks one-to-one to listener. The checker gets no result and no completion here,
     * so callers follow the transfer only through listener. The camera's own put_file_complete and
     * put_file_fail notifications arrive separately through sdkListener.
     */
    @Override
    public CameraSettingCommand startFwUpdate(RequestOperator checker, final FwUpdateListener listener, String path) {
        this.sdk.putFile(path, new FileSendListener() {

            @Override
            public void onFailed() {
                listener.onFailure();
            }


            @Override
            public void onProgress(int current) {
                listener.onProgress(current);
            }


            @Override
            public void onSuccess() {
                listener.onSuccess();
            }
        });


        return this;
    }


    /**
     * Sends channel.getValue() as the NETCTRL_STR_DETU_WIFI_CHANNEL_COUNTRY setting; a null
     * channel throws NullPointerException before any request. On success the enum is cached in
     * CameraInfo. On failure, childCommand is set to 2035 and errorEnum comes from the reply's
     * rval, or READ_TIMEOUT when no reply object arrived. The set-setting methods below share this
     * success and failure shape.
     */
    @Override
    public CameraSettingCommand setCountryChannel(RequestOperator checker, final CountryChannelEnum channel) {
        final BaseEntity param = new BaseEntity();
        param.command = 2035;
        this.sdk.setSetting(EnumSetting.NETCTRL_STR_DETU_WIFI_CHANNEL_COUNTRY, channel.getValue(), new CommandRequestListener<AResSetSetting>() {

            @Override
            public void onSuccess(AResSetSetting response) {
                super.onSuccess(response);
                param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
                CameraInfo.getInstance().setCountryChannelEnum(channel);
            }


            @Override
            public void onFailure(AResSetSetting response) {
                super.onFailure(response);
                param.childCommand = 2035;
                if (response != null) {
                    param.errorEnum = DispatcherError.parserErrorToEnum(response.getRval());
                } else {
                    param.errorEnum = DispatcherError.ErrorEnum.READ_TIMEOUT;
                }
            }
        });
        // processResult reads param once setSetting has returned, so errorEnum and childCommand
        // are whatever the listener has written by then. The same order holds in every request
        // method below.
        checker.processResult(param);


        checker.onComplete();
        return this;
    }


    @Override
    public CameraSettingCommand setExposure(RequestOperator checker, ExposureEnum exposureEnum) {
        BaseEntity param = new BaseEntity();
        param.command = 2007;
        param.childCommand = 2007;
        param.errorEnum = DispatcherError.parserErrorToEnum(DispatcherError.Dispatcher_NoSupport);
        checker.processResult(param);


        checker.onComplete();
        return this;
    }


    /**
     * Writes POWER_FREQ as "50Hz" or "60Hz" through frequencyToString. The cached frequency in
     * CameraInfo changes only after the camera accepts the value.
     */
    @Override
    public CameraSettingCommand setFrequency(RequestOperator checker, final FrequencyEnum frequencyEnum) {
        final BaseEntity param = new BaseEntity();
        param.command = 2023;
        String str = frequencyToString(frequencyEnum);
        this.sdk.setSetting(EnumSetting.POWER_FREQ, str, new CommandRequestListener<AResSetSetting>() {

            @Override
            public void onSuccess(AResSetSetting response) {
                super.onSuccess(response);
                param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
                CameraInfo.getInstance().setFreq(frequencyEnum);
            }


            @Override
            public void onFailure(AResSetSetting response) {
                super.onFailure(response);
                param.childCommand = 2023;
                if (response != null) {
                    param.errorEnum = DispatcherError.parserErrorToEnum(response.getRval());
                } else {
                    param.errorEnum = DispatcherError.ErrorEnum.READ_TIMEOUT;
                }
            }
        });
        checker.processResult(param);


        checker.onComplete();
        return this;
    }


    @Override
    public CameraSettingCommand setGsensor(RequestOperator checker, final GsensorEnum gsensorEnum) {
        BaseEntity param = new BaseEntity();
        param.command = 2027;
        param.childCommand = 2027;
        param.errorEnum = DispatcherError.parserErrorToEnum(DispatcherError.Dispatcher_NoSupport);
        checker.processResult(param);


        checker.onComplete();
        return this;
    }


    @Override
    public CameraSettingCommand setIso(RequestOperator checker, IsoEnum iso) {
        BaseEntity param = new BaseEntity();
        param.command = 2006;
        param.childCommand = 2006;
        param.errorEnum = DispatcherError.parserErrorToEnum(DispatcherError.Dispatcher_NoSupport);
        checker.processResult(param);


        checker.onComplete();
        return this;
    }


    /**
     * Only the three split times listed by reset are sent as DT_VIDEO_SPLIT_TIME. Any other value,
     * null included, skips the SDK and is reported with Dispatcher_NoSupportParam. On success the
     * enum, not the string, is cached.
     */
    @Override
    public CameraSettingCommand setMovieCyclicRec(RequestOperator checker, final MovieCyclicRecEnum cyclicRecEnum) {
        final BaseEntity param = new BaseEntity();
        param.command = 2013;
        if (cyclicRecEnum == MovieCyclicRecEnum.MOVIE_CYCLICREC_3MIN || cyclicRecEnum == MovieCyclicRecEnum.MOVIE_CYCLICREC_5MIN || cyclicRecEnum == MovieCyclicRecEnum.MOVIE_CYCLICREC_10MIN) {
            String str = cyclicRecToString(cyclicRecEnum);
            this.sdk.setSetting(EnumSetting.DT_VIDEO_SPLIT_TIME, str, new CommandRequestListener<AResSetSetting>() {

                @Override
                public void onSuccess(AResSetSetting response) {
                    super.onSuccess(response);
                    param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
                    CameraInfo.getInstance().setCyclicRecEnum(cyclicRecEnum);
                }


                @Override
                public void onFailure(AResSetSetting response) {
                    super.onFailure(response);
                    param.childCommand = 2013;
                    if (response != null) {
                        param.errorEnum = DispatcherError.parserErrorToEnum(response.getRval());
                    } else {
                        param.errorEnum = DispatcherError.ErrorEnum.READ_TIMEOUT;
                    }
                }
            });
        } else {
            // The failure uses childCommand 2030, the same code setVideoResolution uses as its
            // command, rather than this method's 2013.
            param.childCommand = 2030;
            param.errorEnum = DispatcherError.parserErrorToEnum(DispatcherError.Dispatcher_NoSupportParam);
        }
        checker.processResult(param);


        checker.onComplete();
        return this;
    }


    /**
     * The two sizes checked here are the only ones photoResolutionToString can name, so the string
     * sent as DT_PHOTO_SIZE is always one of its two results. Other values skip the camera and are
     * rejected with Dispatcher_NoSupportParam under childCommand 2030, the same code the rejection
     * in setMovieCyclicRec uses.
     */
    @Override
    public CameraSettingCommand setPhotoResolution(RequestOperator checker, final PhotoResolutionEnum photoResolutionEnum) {
        final BaseEntity param = new BaseEntity();
        param.command = 2029;
        if (photoResolutionEnum == PhotoResolutionEnum.RESOLUTION_3040_1520 || photoResolutionEnum == PhotoResolutionEnum.RESOLUTION_2048_1024) {
            String str = photoResolutionToString(photoResolutionEnum);
            this.sdk.setSetting(EnumSetting.DT_PHOTO_SIZE, str, new CommandRequestListener<AResSetSetting>() {

                @Override
                public void onSuccess(AResSetSetting response) {
                    super.onSuccess(response);
                    param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
                    CameraInfo.getInstance().setPhotoResolution(photoResolutionEnum);
                }


                @Override
                public void onFailure(AResSetSetting response) {
                    super.onFailure(response);
                    param.childCommand = 2029;
                    if (response != null) {
                        param.errorEnum = DispatcherError.parserErrorToEnum(response.getRval());
                    } else {
                        param.errorEnum = DispatcherError.ErrorEnum.READ_TIMEOUT;
                    }
                }
            });
        } else {
            param.childCommand = 2030;
            param.errorEnum = DispatcherError.parserErrorToEnum(DispatcherError.Dispatcher_NoSupportParam);
        }
        checker.processResult(param);


        checker.onComplete();
        return this;
    }


    /**
     * Sends powerOffEnum.getValue() as NETCTRL_STR_DETU_POWER_SAVE with no range check, so any
     * PowerOffEnum value is passed to the camera. A null argument throws NullPointerException
     * before any request is made.
     */
    @Override
    public CameraSettingCommand setPowerOff(RequestOperator checker, final PowerOffEnum powerOffEnum) {
        final BaseEntity param = new BaseEntity();
        param.command = 2022;
        this.sdk.setSetting(EnumSetting.NETCTRL_STR_DETU_POWER_SAVE, powerOffEnum.getValue(), new CommandRequestListener<AResSetSetting>() {

            @Override
            public void onSuccess(AResSetSetting response) {
                super.onSuccess(response);
                param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
                CameraInfo.getInstance().setPoweroff(powerOffEnum);
            }


            @Override
            public void onFailure(AResSetSetting response) {
                super.onFailure(response);
                param.childCommand = 2022;
                if (response != null) {
                    param.errorEnum = DispatcherError.parserErrorToEnum(response.getRval());
                } else {
                    param.errorEnum = DispatcherError.ErrorEnum.READ_TIMEOUT;
                }
            }
        });
        checker.processResult(param);


        checker.onComplete();
        return this;
    }


    /**
     * Unlike the resolution setters, this has no filter. qualityToString turns any value into one
     * of three strings, so an unlisted or null quality is sent as "normal". A success still caches
     * the argument exactly as it was given.
     */
    @Override
    public CameraSettingCommand setVideoQuality(RequestOperator checker, final QualityEnum qualityEnum) {
        final BaseEntity param = new BaseEntity();
        String str = qualityToString(qualityEnum);
        param.command = 2032;
        this.sdk.setSetting(EnumSetting.VIDEO_QUALITY, str, new CommandRequestListener<AResSetSetting>() {

            @Override
            public void onSuccess(AResSetSetting response) {
                super.onSuccess(response);
                param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
                CameraInfo.getInstance().setVideoQuality(qualityEnum);
            }


            @Override
            public void onFailure(AResSetSetting response) {
                super.onFailure(response);
                param.childCommand = 2032;
                if (response != null) {
                    param.errorEnum = DispatcherError.parserErrorToEnum(response.getRval());
                } else {
                    param.errorEnum = DispatcherError.ErrorEnum.READ_TIMEOUT;
                }
            }
        });
        checker.processResult(param);


        checker.onComplete();
        return this;
    }


    @Override
    public CameraSettingCommand setTimelapse(RequestOperator checker, TimelapseEnum timelapse) {
        BaseEntity param = new BaseEntity();
        param.command = 2014;
        param.childCommand = 2014;
        param.errorEnum = DispatcherError.parserErrorToEnum(DispatcherError.Dispatcher_NoSupport);
        checker.processResult(param);


        checker.onComplete();
        return this;
    }


    /**
     * command is assigned only after the filter, so a rejected value reaches processResult with
     * only childCommand 2030 and errorEnum set. Accepted values are sent as VIDEO_RESOLUTION using
     * videoResolutionToString's strings, and on success the enum is cached.
     */
    @Override
    public CameraSettingCommand setVideoResolution(RequestOperator checker, final VideoResolutionEnum videoResolutionEnum) {
        final BaseEntity param = new BaseEntity();
        // Only the two resolutions in reset's list are sent to the camera. Any other value is
        // answered here with code -1003 and the request completes.
        if (videoResolutionEnum != VideoResolutionEnum.RESOLUTION_3040_1520_30P && videoResolutionEnum != VideoResolutionEnum.RESOLUTION_2048_1024_30P) {
            param.childCommand = 2030;
            param.errorEnum = DispatcherError.parserErrorToEnum(DispatcherError.Dispatcher_NoSupportParam);
            checker.processResult(param);
            checker.onComplete();
            return this;
        }
        String str = videoResolutionToString(videoResolutionEnum);
        param.command = 2030;
        this.sdk.setSetting(EnumSetting.VIDEO_RESOLUTION, str, new CommandRequestListener<AResSetSetting>() {

            @Override
            public void onSuccess(AResSetSetting response) {
                super.onSuccess(response);
                param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
                CameraInfo.getInstance().setVideoResolution(videoResolutionEnum);
            }


            @Override
            public void onFailure(AResSetSetting response) {
                super.onFailure(response);
                param.childCommand = 2030;
                if (response != null) {
                    param.errorEnum = DispatcherError.parserErrorToEnum(response.getRval());
                } else {
                    param.errorEnum = DispatcherError.ErrorEnum.READ_TIMEOUT;
                }
            }
        });
        checker.processResult(param);


        checker.onComplete();
        return this;
    }


    @Override
    public CameraSettingCommand setWhiteBalance(RequestOperator checker, WBEnum wbEnum) {
        BaseEntity param = new BaseEntity();
        param.command = 2005;
        param.childCommand = 2005;
        param.errorEnum = DispatcherError.parserErrorToEnum(DispatcherError.Dispatcher_NoSupport);
        checker.processResult(param);


        checker.onComplete();
        return this;
    }


    /**
     * Uses setWifiChannel rather than setSetting and passes wifiFreqEnum.commandOf(); the reply
     * type is AResBase. On success the Wi-Fi band in CameraInfo is updated. getAPChannel
     * overwrites the same field from the camera's AP_CHANNEL value.
     */
    @Override
    public CameraSettingCommand setWifiFreq(RequestOperator checker, final WifiFreqEnum wifiFreqEnum) {
        final BaseEntity param = new BaseEntity();
        param.command = 2033;
        AmbaSdk.getInstance().setWifiChannel(wifiFreqEnum.commandOf(), new CommandRequestListener<AResBase>() {

            @Override
            public void onFailure(AResBase response) {
                super.onFailure(response);
                param.childCommand = 2033;
                if (response != null) {
                    param.errorEnum = DispatcherError.parserErrorToEnum(response.getRval());
                } else {
                    param.errorEnum = DispatcherError.ErrorEnum.READ_TIMEOUT;
                }
            }


            @Override
            public void onSuccess(AResBase response) {
                super.onSuccess(response);
                param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
                CameraInfo.getInstance().setWifiFreqEnum(wifiFreqEnum);
            }
        });
        checker.processResult(param);


        checker.onComplete();
        return this;
    }

    /**
     * Deletes the camera file named by value. The delete path in CameraInfo also records the
     * outcome: it holds value after a success and null after a failure, so a reader can tell
     * whether the file was removed.
     */
    @Override
    public CameraSettingCommand deleteOneFile(RequestOperator checker, final String value) {
        final BaseEntity param = new BaseEntity();
        param.command = 3007;
        AmbaSdk.getInstance().deleteFile(value, new CommandRequestListener<AResBase>() {

            @Override
            public void onFailure(AResBase response) {
                super.onFailure(response);
                param.childCommand = 3007;
                if (response != null) {
                    param.errorEnum = DispatcherError.parserErrorToEnum(response.getRval());
                } else {
                    param.errorEnum = DispatcherError.ErrorEnum.READ_TIMEOUT;
                }
                CameraInfo.getInstance().setDeleteFilePath(null);
            }


            @Override
            public void onSuccess(AResBase response) {
                super.onSuccess(response);
                param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
                CameraInfo.getInstance().setDeleteFilePath(value);
            }
        });
        checker.processResult(param);


        checker.onComplete();
        return this;
    }


    /**
     * Prepares live streaming. The station SSID, password and RTMP address are sent with null
     * listeners, so their outcomes are not observed. WORK_MODE is then set to "live", and the
     * camera is restarted only when that succeeds. errorEnum becomes SUCCESS only from the
     * restart's onSuccess; no failure handler is given for the restart, so this code writes
     * nothing into param when the restart fails.
     */
    @Override
    public CameraSettingCommand startPush(RequestOperator checker, String wifiNameValue, String wifiPasswordValue, String rtmpSteamUrl) {
        final BaseEntity param = new BaseEntity();
        param.command = 3022;
        this.sdk.setWifiStaSsid(wifiNameValue, null);
        this.sdk.setWifiStaPassword(wifiPasswordValue, null);
        this.sdk.setRtmpServerAddr(rtmpSteamUrl, null);
        this.sdk.setSetting(EnumSetting.WORK_MODE, "live", new CommandRequestListener<AResSetSetting>() {

            @Override
            public void onSuccess(AResSetSetting response) {
                super.onSuccess(response);
                AmbaSdk.getInstance().systemRestart(new CommandRequestListener<AResBase>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }


                    @Override
                    public void onSuccess(AResBase response) {
                        super.onSuccess(response);
                        param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
                    }
                });
            }


            @Override
            public void onFailure(AResSetSetting response) {
                super.onFailure(response);
                param.childCommand = 3022;
                if (response != null) {
                    param.errorEnum = DispatcherError.parserErrorToEnum(response.getRval());
                } else {
                    param.errorEnum = DispatcherError.ErrorEnum.READ_TIMEOUT;
                }
            }
        });
        checker.processResult(param);

        checker.onComplete();
        // After reporting to checker, the call is passed on to the superclass's startPush with the
        // same arguments, and that call's return value, not this, is returned.
        return super.startPush(checker, wifiNameValue, wifiPasswordValue, rtmpSteamUrl);
    }


    /**
     * true starts recording (command 3002) and false stops it (3003). A successful start caches
     * RECORDING. A successful stop caches RECORD and turns the reply's path into a download URL
     * stored as the photo path.
     */
    @Override
    public CameraSettingCommand recordStartOrStop(RequestOperator checker, boolean value) {
        final BaseEntity param = new BaseEntity();
        if (value) {
            param.command = 3002;
            AmbaSdk.getInstance().startRecordVideo(new CommandRequestListener<AResBase>() {

                @Override
                public void onFailure(AResBase response) {
                    super.onFailure(response);
                    param.childCommand = 3002;
                    if (response != null) {
                        param.errorEnum = DispatcherError.parserErrorToEnum(response.getRval());
                    } else {
                        param.errorEnum = DispatcherError.ErrorEnum.READ_TIMEOUT;
                    }
                }


                @Override
                public void onSuccess(AResBase response) {
                    super.onSuccess(response);
                    param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
                    CameraInfo.getInstance().setNowRecordMode(CameraInfo.CaptureMode.RECORDING);
                }
            });
        } else {
            param.command = 3003;
            AmbaSdk.getInstance().stopRecordVideo(new CommandRequestListener<AResParam>() {

                @Override
                public void onSuccess(AResParam response) {
                    super.onSuccess(response);
                    param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
                    CameraInfo.getInstance().setNowRecordMode(CameraInfo.CaptureMode.RECORD);
                    String path = "http://" + com.lanlevan.ambarella.session.CommandSession.getCameraIp() + ":8989" + response.getParam().replace("tmp", "").replaceAll("\\\\", "/");
                    AmbarellaCameraDispatcher.this.cameraInfo.setPhotoPath(path);
                }


                @Override
                public void onFailure(AResParam response) {
                    super.onFailure(response);
                    param.childCommand = 3003;
                    if (response != null) {
                        param.errorEnum = DispatcherError.parserErrorToEnum(response.getRval());
                    } else {
                        param.errorEnum = DispatcherError.ErrorEnum.READ_TIMEOUT;
                    }
                }
            });
        }
        checker.processResult(param);

        checker.onComplete();
        return this;
    }

    /**
     * Chooses the thumbnail URL by file type, judged from the name. Images go to getThumbUrlPhoto
     * with "C:" removed; videos go to getThumbUrlVideo with "tmp\SD0" removed and every "AA"
     * changed to "AB". Both turn backslashes into "/". A name that is neither image nor video
     * returns null. These replace calls match literal text, not regexes.
     */
    @Override
    public String getThumb(String serverPath) {
        String result = null;
        if (MediaUtils.isImageByName(serverPath)) {
            // Example: C:\DCIM\P01.JPG becomes \DCIM\P01.JPG and then /DCIM/P01.JPG.
            result = AmbaSdk.getInstance().getThumbUrlPhoto(serverPath.replace("C:", "").replace("\\", "/"));
        } else if (MediaUtils.isVideoByName(serverPath)) {
            // The replacements run in order. \tmp\SD0\DCIM\AA01.MP4 loses tmp\SD0 to give
            // \\DCIM\AA01.MP4, then becomes //DCIM/AA01.MP4, then //DCIM/AB01.MP4.
            result = AmbaSdk.getInstance().getThumbUrlVideo(serverPath.replace("tmp\\SD0", "").replace("\\", "/").replace("AA", "AB"));
        }
        return result;
    }

    /**
     * Connects the SDK and reports the outcome under command 3014. onInitialized sets SUCCESS;
     * onInitializeFailed sets childCommand 3014 and maps rval.rvalCode. The method passes param to
     * processResult and then calls super.finish(checker) instead of onComplete.
     */
    @Override
    public void finish(RequestOperator checker) {
        final BaseEntity param = new BaseEntity();
        param.command = 3014;
        this.sdk.connect(new OnInitializeListener() {

            @Override
            public void onInitializeFailed(RvalCode rval) {
                param.childCommand = 3014;
                param.errorEnum = DispatcherError.parserErrorToEnum(rval.rvalCode);
                LogUtil.i(AmbarellaCameraDispatcher.this.tag, "onInitializeFailed rvalCode :" + rval + param.errorEnum);
            }


            @Override
            public void onInitialized() {
                LogUtil.i(AmbarellaCameraDispatcher.this.tag, "onInitialized");
                param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
            }
        });
        checker.processResult(param);
        super.finish(checker);
    }

    /**
     * Differs from stopAll only in passing false to stopSession. Both also unregister sdkListener.
     * Nothing in this class registers it again afterwards, so no further camera notifications
     * reach notificationListener.
     */
    @Override
    public CameraSettingCommand clearAll() {
        AmbaSdk.getInstance().stopSession(false);
        this.sdk.unRegisterNotificationListener(this.sdkListener);
        return this;
    }

    /**
     * Refreshes state before the preview appears, using three requests that share one param:
     * device info (machine id and firmware versions), lens calibration, and the camera's
     * APP_STATUS. processResult is called after each request. Because param is reused, a
     * childCommand set by a failure stays on it for later reports, and a later success sets
     * errorEnum back to SUCCESS without clearing childCommand. onComplete is called once, at the
     * end.
     */
    @Override
    public CameraSettingCommand previewWillAppear(RequestOperator checker) {
        final BaseEntity param = new BaseEntity();
        param.command = 3000;
        this.sdk.getDeviceInfo(new CommandRequestListener<AResDeviceInfo>() {

            @Override
            public void onSuccess(AResDeviceInfo response) {
                param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
                AmbarellaCameraDispatcher.this.cameraInfo.setMachineId(response.getMachine_id());
                AmbarellaCameraDispatcher.this.cameraInfo.setFirmwareVersion(response.getFw_version());
                AmbarellaCameraDispatcher.this.cameraInfo.setFirmwareBuildVersion(response.getFw_build_version());
            }


            @Override
            public void onFailure(AResDeviceInfo response) {
                super.onFailure(response);
                // Failure is tagged 1003, the code getMachineVersion uses for the same
                // getDeviceInfo request, not this method's 3000.
                param.childCommand = 1003;
                if (response != null) {
                    param.errorEnum = DispatcherError.parserErrorToEnum(response.getRval());
                } else {
                    param.errorEnum = DispatcherError.ErrorEnum.READ_TIMEOUT;
                }
            }
        });
        checker.processResult(param);

        /**
         * 获取设备calibration信息
         */
        AmbaSdk.getInstance().getLensParamFromCamera(new CommandRequestListener<AResParam>() {

            @Override
            public void onSuccess(AResParam response) {
                super.onSuccess(response);
                param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
                AmbarellaCameraDispatcher.this.cameraInfo.setCalibration(response.getParam());
            }

            @Override
            public void onFailure(AResParam response) {
                super.onFailure(response);
                // Tagged 1002, the same code getCalibration uses for this lens request.
                param.childCommand = 1002;
                if (response != null) {
                    param.errorEnum = DispatcherError.parserErrorToEnum(response.getRval());
                } else {
                    param.errorEnum = DispatcherError.ErrorEnum.READ_TIMEOUT;
                }
            }
        });
        checker.processResult(param);


        this.sdk.getSetting(EnumSetting.APP_STATUS, new CommandRequestListener<AResSetting>() {

            @Override
            public void onSuccess(AResSetting response) {
                // Maps the camera's status string to the cached capture mode. "record" gives
                // RECORDING; "photo_mode", "vf" and any unlisted status give PIC; "capture" leaves
                // the mode unchanged; "idle" first restarts the viewfinder with resetVf and sets
                // PIC only if that succeeds. A null status throws NullPointerException from the
                // switch.
                switch (response.getParam()) {
                    case "record":
                        param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
                        AmbarellaCameraDispatcher.this.cameraInfo.setNowRecordMode(CameraInfo.CaptureMode.RECORDING);
                        return;
                    case "photo_mode":
                    case "vf":
                        param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
                        AmbarellaCameraDispatcher.this.cameraInfo.setNowRecordMode(CameraInfo.CaptureMode.PIC);
                        return;
                    case "idle":
                        AmbarellaCameraDispatcher.this.sdk.resetVf(new CommandRequestListener<AResBase>() {

                            @Override
                            public void onFailure(AResBase response) {
                                super.onFailure(response);
                                // A resetVf failure is tagged 3017, the command code of startVF.
                                param.childCommand = 3017;
                                if (response != null) {
                                    param.errorEnum = DispatcherError.parserErrorToEnum(response.getRval());
                                } else {
                                    param.errorEnum = DispatcherError.ErrorEnum.READ_TIMEOUT;
                                }
                            }


                            @Override
                            public void onSuccess(AResBase response) {
                                param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
                                AmbarellaCameraDispatcher.this.cameraInfo.setNowRecordMode(CameraInfo.CaptureMode.PIC);
                            }
                        });
                        return;
                    case "capture":
                        param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
                        return;
                }
                param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
                AmbarellaCameraDispatcher.this.cameraInfo.setNowRecordMode(CameraInfo.CaptureMode.PIC);
            }


            @Override
            public void onFailure(AResSetting response) {
                super.onFailure(response);
                param.childCommand = 1005;
                if (response != null) {
                    param.errorEnum = DispatcherError.parserErrorToEnum(response.getRval());
                } else {
                    param.errorEnum = DispatcherError.ErrorEnum.READ_TIMEOUT;
                }
            }
        });
        checker.processResult(param);

        checker.onComplete();
        return this;
    }

    @Override
    public CameraSettingCommand setMediaMovieLiveViewBitrate(RequestOperator checker, int intValue) {
        BaseEntity param = new BaseEntity();
        param.command = 2010;
        param.childCommand = 2010;
        param.errorEnum = DispatcherError.parserErrorToEnum(DispatcherError.Dispatcher_NoSupport);
        checker.processResult(param);


        checker.onComplete();
        return this;
    }


    /**
     * Not carried out for this camera. Whatever mode is passed, it reports Dispatcher_NoSupport
     * under 3021 without sending anything.
     */
    @Override
    public CameraSettingCommand changeLight(RequestOperator checker, CameraInfo.CaptureMode mode) {
        BaseEntity param = new BaseEntity();
        param.command = 3021;
        param.childCommand = 3021;
        param.errorEnum = DispatcherError.parserErrorToEnum(DispatcherError.Dispatcher_NoSupport);
        checker.processResult(param);


        checker.onComplete();
        return this;
    }


    /**
     * Uses the same string mapping as setVideoQuality, but writes DT_PHOTO_QUALITY and caches the
     * result as the photo quality. pushInpreview reads it back from dt_photo_quality.
     */
    @Override
    public CameraSettingCommand setPhotographicQuality(RequestOperator checker, final QualityEnum qualityEnum) {
        final BaseEntity param = new BaseEntity();
        String str = qualityToString(qualityEnum);
        param.command = 2015;
        this.sdk.setSetting(EnumSetting.DT_PHOTO_QUALITY, str, new CommandRequestListener<AResSetSetting>() {

            @Override
            public void onSuccess(AResSetSetting response) {
                super.onSuccess(response);
                param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
                CameraInfo.getInstance().setPhotoQuality(qualityEnum);
            }


            @Override
            public void onFailure(AResSetSetting response) {
                super.onFailure(response);
                param.childCommand = 2015;
                if (response != null) {
                    param.errorEnum = DispatcherError.parserErrorToEnum(response.getRval());
                } else {
                    param.errorEnum = DispatcherError.ErrorEnum.READ_TIMEOUT;
                }
            }
        });
        checker.processResult(param);

        checker.onComplete();
        return this;
    }


    /**
     * Password changes are answered as Dispatcher_NoSupport under 3009 and the password is never
     * sent. modifySsid is the Wi-Fi setting this class does change.
     */
    @Override
    public CameraSettingCommand modifyPassword(RequestOperator checker, String password) {
        BaseEntity param = new BaseEntity();
        param.command = 3009;
        param.childCommand = 3009;
        param.errorEnum = DispatcherError.parserErrorToEnum(DispatcherError.Dispatcher_NoSupport);
        checker.processResult(param);


        checker.onComplete();
        return this;
    }


    @Override
    public CameraSettingCommand setHDR(RequestOperator checker, boolean value) {
        BaseEntity param = new BaseEntity();
        param.command = 2008;
        param.childCommand = 2008;
        param.errorEnum = DispatcherError.parserErrorToEnum(DispatcherError.Dispatcher_NoSupport);
        checker.processResult(param);


        checker.onComplete();
        return this;
    }

    /**
     * Passes true to stopSession; otherwise the same as clearAll, including unregistering
     * sdkListener.
     */
    @Override
    public CameraSettingCommand stopAll() {
        AmbaSdk.getInstance().stopSession(true);
        this.sdk.unRegisterNotificationListener(this.sdkListener);
        return this;
    }

    /**
     * Fetches the lens parameters and stores the raw reply string in CameraInfo as the
     * calibration. previewWillAppear performs the same request as its second step. A failure is
     * tagged 1002, with errorEnum mapped from the reply's rval.
     */
    @Override
    public CameraSettingCommand getCalibration(RequestOperator checker) {
        final BaseEntity param = new BaseEntity();
        param.command = 1002;
        AmbaSdk.getInstance().getLensParamFromCamera(new CommandRequestListener<AResParam>() {

            @Override
            public void onSuccess(AResParam response) {
                super.onSuccess(response);
                param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
                AmbarellaCameraDispatcher.this.cameraInfo.setCalibration(response.getParam());
            }


            @Override
            public void onFailure(AResParam response) {
                super.onFailure(response);
                param.childCommand = 1002;
                if (response != null) {
                    param.errorEnum = DispatcherError.parserErrorToEnum(response.getRval());
                }
            }
        });
        checker.processResult(param);

        checker.onComplete();
        return this;
    }


    @Override
    public CameraSettingCommand setMediaMovieRecordBitrate(RequestOperator checker, int intValue) {
        BaseEntity param = new BaseEntity();
        param.command = 2019;
        param.childCommand = 2019;
        param.errorEnum = DispatcherError.parserErrorToEnum(DispatcherError.Dispatcher_NoSupport);
        checker.processResult(param);


        checker.onComplete();
        return this;
    }


    /**
     * Changes the camera's access-point setting through setWifiApSetting, then restarts the
     * camera, reporting after each step with the same param. The restart is sent whether or not
     * the first step succeeded. A restart failure is tagged 3023, the code systemRestart uses. A
     * restart success sets errorEnum to SUCCESS, but any childCommand left by a first-step failure
     * stays.
     */
    @Override
    public CameraSettingCommand modifySsid(RequestOperator checker, String value) {
        final BaseEntity param = new BaseEntity();
        param.command = 3010;
        this.sdk.setWifiApSetting(value, new CommandRequestListener<AResBase>() {

            @Override
            public void onFailure(AResBase response) {
                super.onFailure(response);
                param.childCommand = 3010;
                if (response != null) {
                    param.errorEnum = DispatcherError.parserErrorToEnum(response.getRval());
                } else {
                    param.errorEnum = DispatcherError.ErrorEnum.READ_TIMEOUT;
                }
            }


            @Override
            public void onSuccess(AResBase response) {
                super.onSuccess(response);
                param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
            }
        });

        checker.processResult(param);
        this.sdk.systemRestart(new CommandRequestListener<AResBase>() {

            @Override
            public void onFailure(AResBase response) {
                super.onFailure(response);
                param.childCommand = 3023;
                if (response != null) {
                    param.errorEnum = DispatcherError.parserErrorToEnum(response.getRval());
                } else {
                    param.errorEnum = DispatcherError.ErrorEnum.READ_TIMEOUT;
                }
            }


            @Override
            public void onSuccess(AResBase response) {
                super.onSuccess(response);
                param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
            }
        });

        checker.processResult(param);
        checker.onComplete();
        return this;
    }


    @Override
    public CameraSettingCommand setWDR(RequestOperator checker, boolean value) {
        BaseEntity param = new BaseEntity();
        param.command = 2009;
        param.childCommand = 2009;
        param.errorEnum = DispatcherError.parserErrorToEnum(DispatcherError.Dispatcher_NoSupport);
        checker.processResult(param);


        checker.onComplete();
        return this;
    }

    /**
     * Only closes the SDK's stream socket. Unlike clearAll and stopAll, it does not stop the
     * session or unregister the listener.
     */
    @Override
    public CameraSettingCommand pauseAll() {
        AmbaSdk.getInstance().destroyStreamSocket();
        return this;
    }

    /**
     * Runs up to five steps on one shared param: free space, camera clock, all settings, battery,
     * and, only in RECORDING mode, the elapsed record time. The first two steps report through
     * processResultAndIgnoreError; the rest use processResult. onComplete is called once, after
     * the last step.
     */
    @Override
    public CameraSettingCommand pushInpreview(RequestOperator checker) {
        final BaseEntity param = new BaseEntity();
        param.command = 3001;
        this.sdk.getStorageSpace(EnumSpace.FREE, new CommandRequestListener<AResParam>() {

            @Override
            public void onSuccess(AResParam response) {
                param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
                // The free-space reply is parsed as a decimal long. Non-numeric text throws
                // NumberFormatException out of this callback.
                long time = Long.parseLong(response.getParam());
                AmbarellaCameraDispatcher.this.cameraInfo.setCurrentTFSpace(time);
            }


            @Override
            public void onFailure(AResParam response) {
                super.onFailure(response);
                param.childCommand = 1009;
                if (response != null) {
                    param.errorEnum = DispatcherError.parserErrorToEnum(response.getRval());
                    // When a reply object exists, its rval is also stored as the current space
                    // value, so the cached space can hold that error code.
                    AmbarellaCameraDispatcher.this.cameraInfo.setCurrentTFSpace(response.getRval());
                } else {
                    param.errorEnum = DispatcherError.ErrorEnum.READ_TIMEOUT;
                }
            }
        });
        checker.processResultAndIgnoreError(param);

        // Writes the phone's current time as CAMERA_CLOCK in yyyy-MM-dd HH:mm:ss form on every
        // call, as setDateWaterMark does. A failure carries that method's code 2001.
        String time = DateUtil.getTimeText(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        this.sdk.setSetting(EnumSetting.CAMERA_CLOCK, time, new CommandRequestListener<AResSetSetting>() {

            @Override
            public void onSuccess(AResSetSetting response) {
                super.onSuccess(response);
                param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
            }


            @Override
            public void onFailure(AResSetSetting response) {
                super.onFailure(response);
                param.childCommand = 2001;
                if (response != null) {
                    param.errorEnum = DispatcherError.parserErrorToEnum(response.getRval());
                } else {
                    param.errorEnum = DispatcherError.ErrorEnum.READ_TIMEOUT;
                }
            }
        });
        checker.processResultAndIgnoreError(param);

        // This step refreshes most of the cached settings; each recognised key is decoded by one
        // of the parse helpers above.
        this.sdk.getAllSettings(new CommandRequestListener<AResAllSetting>() {
            @Override
            public void onSuccess(AResAllSetting response) {
                super.onSuccess(response);
                param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
                // Each map in the reply is treated as holding one setting: only its first key is
                // read, and keys not listed below are ignored. An empty map makes
                // iterator().next() throw NoSuchElementException.
                List<Map<String, String>> list = response.getAllSettings();
                for (Map<String, String> map : list) {
                    String key = map.keySet().iterator().next();
                    String value = map.get(key);

                    if (key.equals("video_quality")) {
                        AmbarellaCameraDispatcher.this.cameraInfo.setVideoQuality(AmbarellaCameraDispatcher.this.parseQuality(value));
                    } else if (key.equals("video_resolution")) {
                        // An unrecognised resolution string is cached as RESOLUTION_AVALID.
                        AmbarellaCameraDispatcher.this.cameraInfo.setVideoResolution(AmbarellaCameraDispatcher.this.parseVideoResolution(value));
                    } else if (key.equals("camera_clock")) {
                        AmbarellaCameraDispatcher.this.cameraInfo.setCameraClock(value);
                    } else if (key.equals("dt_photo_size")) {
                        // Photo size is matched by substring, unlike video resolution, which must
                        // match exactly.
                        AmbarellaCameraDispatcher.this.cameraInfo.setPhotoResolution(AmbarellaCameraDispatcher.this.parsePhotoResolution(value));
                    } else if (key.equals("dt_photo_quality")) {
                        AmbarellaCameraDispatcher.this.cameraInfo.setPhotoQuality(AmbarellaCameraDispatcher.this.parseQuality(value));
                    } else if (key.equals("dt_vf_resolution")) {
                        AmbarellaCameraDispatcher.this.cameraInfo.setVfResolution(AmbarellaCameraDispatcher.this.parseVideoResolutionDefault(value));
                    } else if (key.equals("dt_video_split_time")) {
                        AmbarellaCameraDispatcher.this.cameraInfo.setCyclicRecEnum(AmbarellaCameraDispatcher.this.parseCyclicRec(value));
                    } else if (key.equals("dt_mic_switch")) {
                        AmbarellaCameraDispatcher.this.cameraInfo.setMicSwitch(AmbarellaCameraDispatcher.this.parseMicSwitch(value));
                    } else if (key.equals("dt_spk_switch")) {
                        AmbarellaCameraDispatcher.this.cameraInfo.setBeepSwitch(AmbarellaCameraDispatcher.this.parseSpeakerSwitch(value));
                    } else if (key.equals("dt_loop_enc_switch")) {
                        // Read back through setLoopRecSwitch, while setCyclicRecSwitch stores its
                        // write of the same camera setting through setCycrec.
                        AmbarellaCameraDispatcher.this.cameraInfo.setLoopRecSwitch(AmbarellaCameraDispatcher.this.parseLoopEncSwitch(value));
                    } else if (key.equals("power_freq")) {
                        AmbarellaCameraDispatcher.this.cameraInfo.setFreq(AmbarellaCameraDispatcher.this.parseFrequency(value));
                    } else if (key.equals("dt_long_time_record")) {
                        // Stored inverted: parseTenMinRecSwitch returns true for "off".
                        AmbarellaCameraDispatcher.this.cameraInfo.setTenMinRecSwitch(AmbarellaCameraDispatcher.this.parseTenMinRecSwitch(value));
                    } else if (key.equals("dt_power_save")) {
                        AmbarellaCameraDispatcher.this.cameraInfo.setPoweroff(AmbarellaCameraDispatcher.this.parsePowerOff(value));
                    } else if (key.equals("dt_wifi_channel_country")) {
                        AmbarellaCameraDispatcher.this.cameraInfo.setCountryChannelEnum(AmbarellaCameraDispatcher.this.parseCountryChannel(value));
                    }
                }
            }

            @Override
            public void onFailure(AResAllSetting response) {
                super.onFailure(response);
                param.childCommand = 1004;
                if (response != null) {
                    param.errorEnum = DispatcherError.parserErrorToEnum(response.getRval());
                } else {
                    param.errorEnum = DispatcherError.ErrorEnum.READ_TIMEOUT;
                }
                LogUtil.i("Amba", "getAllSettings fail1");
            }
        });

        checker.processResult(param);

        AmbaSdk.getInstance().getBatteryLevel(new CommandRequestListener<AResBatteryLevel>() {

            @Override
            public void onSuccess(AResBatteryLevel response) {
                super.onSuccess(response);
                param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
                BatteryEntity battery = new BatteryEntity();
                battery.batteryValue = response.getBatteryLevel();
                // Any power source other than ADAPTER, null included, is reported as not charging.
                battery.stateEnum = (response.getPowerSource() == EnumPowerSource.ADAPTER) ? BatteryStateEnum.BATTERY_CHARGE : BatteryStateEnum.BATTERY_NOT_CHARGE;
                AmbarellaCameraDispatcher.this.cameraInfo.setBatteryEntity(battery);
            }

            @Override
            public void onFailure(AResBatteryLevel response) {
                super.onFailure(response);
                param.childCommand = 1006;
                if (response != null) {
                    param.errorEnum = DispatcherError.parserErrorToEnum(response.getRval());
                } else {
                    param.errorEnum = DispatcherError.ErrorEnum.READ_TIMEOUT;
                }
            }
        });
        checker.processResult(param);

        // Record time is fetched only when the cached mode is RECORDING. That cache is set by
        // recordStartOrStop, setCaptureMode, getCameraState, getCaptureMode and startPreview, not
        // read from the camera here.
        if (CameraInfo.getInstance().getNowRecordMode() == CameraInfo.CaptureMode.RECORDING) {
            AmbaSdk.getInstance().getRecordTime(new CommandRequestListener<AResParam>() {

                @Override
                public void onSuccess(AResParam response) {
                    super.onSuccess(response);
                    param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;

                    // The reply is parsed as a long and multiplied by 1000 before storing, so "75"
                    // becomes 75000. Non-numeric text throws NumberFormatException.
                    Long time = Long.parseLong(response.getParam()) * 1000L;
                    AmbarellaCameraDispatcher.this.cameraInfo.setRecordTime(time);
                }


                @Override
                public void onFailure(AResParam response) {
                    super.onFailure(response);
                    param.childCommand = 1007;
                    if (response != null) {
                        param.errorEnum = DispatcherError.parserErrorToEnum(response.getRval());
                    } else {
                        param.errorEnum = DispatcherError.ErrorEnum.READ_TIMEOUT;
                    }
                }
            });
            checker.processResult(param);
        }
        checker.onComplete();
        return this;
    }


    @Override
    public CameraSettingCommand setTrafficMode(RequestOperator checker, int intValue) {
        BaseEntity param = new BaseEntity();
        param.command = 2020;
        param.childCommand = 2020;
        param.errorEnum = DispatcherError.parserErrorToEnum(DispatcherError.Dispatcher_NoSupport);
        checker.processResult(param);


        checker.onComplete();
        return this;
    }


    /**
     * Writes DT_MIC_SWITCH as "mic_on" or "mic_off" and caches the boolean on success.
     * pushInpreview reads the same key back through parseMicSwitch.
     */
    @Override
    public CameraSettingCommand setMediaMic(RequestOperator checker, final boolean value) {
        final BaseEntity param = new BaseEntity();
        param.command = 2011;
        String str = micSwitchToString(value);
        this.sdk.setSetting(EnumSetting.DT_MIC_SWITCH, str, new CommandRequestListener<AResSetSetting>() {

            @Override
            public void onSuccess(AResSetSetting response) {
                super.onSuccess(response);
                param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
                CameraInfo.getInstance().setMicSwitch(value);
            }


            @Override
            public void onFailure(AResSetSetting response) {
                super.onFailure(response);
                param.childCommand = 2011;
                if (response != null) {
                    param.errorEnum = DispatcherError.parserErrorToEnum(response.getRval());
                } else {
                    param.errorEnum = DispatcherError.ErrorEnum.READ_TIMEOUT;
                }
            }
        });
        checker.processResult(param);

        checker.onComplete();
        return this;
    }


    /**
     * On success the reply path becomes a download URL stored as the photo path. recordStartOrStop
     * fills the same CameraInfo field when recording stops.
     */
    @Override
    public CameraSettingCommand takePhoto(RequestOperator checker) {
        final BaseEntity param = new BaseEntity();
        param.command = 3004;
        AmbaSdk.getInstance().takePhoto(new CommandRequestListener<AResParam>() {

            @Override
            public void onSuccess(AResParam response) {
                super.onSuccess(response);
                param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
                String path = "http://" + com.lanlevan.ambarella.session.CommandSession.getCameraIp() + ":8989/SD0" + response.getParam().replace("C:", "").replaceAll("\\\\", "/");
                AmbarellaCameraDispatcher.this.cameraInfo.setPhotoPath(path);
            }


            @Override
            public void onFailure(AResParam response) {
                super.onFailure(response);
                param.childCommand = 3004;
                if (response != null) {
                    param.errorEnum = DispatcherError.parserErrorToEnum(response.getRval());
                } else {
                    param.errorEnum = DispatcherError.ErrorEnum.READ_TIMEOUT;
                }
            }
        });
        checker.processResult(param);

        checker.onComplete();
        return this;
    }


    /**
     * Writes DT_LOOP_ENC_SWITCH as "loop_enc_on" or "loop_enc_off" through loopEncSwitchToString,
     * and on success caches the flag through setCycrec.
     */
    @Override
    public CameraSettingCommand setCyclicRecSwitch(RequestOperator checker, final boolean value) {
        final BaseEntity param = new BaseEntity();
        param.command = 2012;
        String str = loopEncSwitchToString(value);
        this.sdk.setSetting(EnumSetting.DT_LOOP_ENC_SWITCH, str, new CommandRequestListener<AResSetSetting>() {

            @Override
            public void onSuccess(AResSetSetting response) {
                super.onSuccess(response);
                param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
                CameraInfo.getInstance().setCycrec(value);
            }


            @Override
            public void onFailure(AResSetSetting response) {
                super.onFailure(response);
                param.childCommand = 2012;
                if (response != null) {
                    param.errorEnum = DispatcherError.parserErrorToEnum(response.getRval());
                } else {
                    param.errorEnum = DispatcherError.ErrorEnum.READ_TIMEOUT;
                }
            }
        });
        checker.processResult(param);

        checker.onComplete();
        return this;
    }


    /**
     * Lists the camera's /tmp/SD0/DCIM/ folder, turns each entry into a FileListEntity with
     * download, playback and thumbnail URLs, and stores the list in CameraInfo with the newest
     * first. A null or empty result stores null rather than an empty list. A failed listing is
     * always reported as READ_TIMEOUT under 1001.
     */
    @Override
    public CameraSettingCommand showFileList(RequestOperator checker) {
        final BaseEntity param = new BaseEntity();
        param.command = 1001;
        LogUtil.i(this.tag, "showFileList start");
        AmbaSdk.getInstance().listFiles(new ArrayList<>(), "/tmp/SD0/DCIM/", new AmbaSdk.GetFilesListener() {
            @Override
            public void onGetFiles(List<AResLs.FileInfo> files) {
                LogUtil.i(AmbarellaCameraDispatcher.this.tag, "showFileList onGetFiles");
                param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
                if (files != null && !files.isEmpty()) {
                    List<FileListEntity> list = new ArrayList<FileListEntity>();

                    for (AResLs.FileInfo file : files) {
                        FileListEntity entity = new FileListEntity();
                        entity.setFileName(file.getFileName());
                        // Images play back from the plain file URL and all other files from
                        // getTwinsAmbaPlaybackUrl. The image test here uses the camera path; the
                        // thumbnail test below uses the file name.
                        entity.setHttpPath(AmbaSdk.getInstance().getTwinsAmbaFileUrl(file.getFilePath()));
                        if (MediaUtils.isImageByName(file.getFilePath())) {
                            entity.setPlaybackUrl(AmbaSdk.getInstance().getTwinsAmbaFileUrl(file.getFilePath()));
                        } else {
                            entity.setPlaybackUrl(AmbaSdk.getInstance().getTwinsAmbaPlaybackUrl(file.getFilePath()));
                        }
                        entity.setCameraPath(file.getFilePath());
                        // Dashes in the creation date become slashes, and the sort below compares
                        // these strings as text.
                        entity.setTime(file.getCreateDate().replace("-", "/"));
                        entity.setSize(String.valueOf(file.getSize()));
                        if (MediaUtils.isImageByName(entity.getFileName())) {
                            // The /tmp/SD0 prefix is dropped for thumbnail lookups, so
                            // /tmp/SD0/DCIM/P01.JPG is requested as /DCIM/P01.JPG.
                            entity.setThumbPath(AmbaSdk.getInstance().getThumbUrlPhoto(entity.getCameraPath().replace("/tmp/SD0", "")));
                        } else {
                            // As in getThumb, every "AA" becomes "AB" for the video thumbnail.
                            // For example, /tmp/SD0/DCIM/AA01.MP4 is looked up as /DCIM/AB01.MP4.
                            entity.setThumbPath(AmbaSdk.getInstance().getThumbUrlVideo(entity.getCameraPath().replace("/tmp/SD0", "").replace("AA", "AB")));
                        }
                        list.add(entity);
                    }
                    // newest first
                    Collections.sort(list, new Comparator<FileListEntity>() {

                        // Compares o2 to o1 so that the larger time string sorts first. This text
                        // comparison follows time order only while every string has the same
                        // zero-padded, year-first layout. Both log lines run on every comparison,
                        // so sorting a long list writes many log entries.
                        private int compareEntities(FileListEntity o1, FileListEntity o2) {
                            String o1_time = o1.getTime();
                            String o2_time = o2.getTime();
                            LogUtil.i(AmbarellaCameraDispatcher.this.tag, "o1_time :" + o1_time + ",o2_time:" + o2_time);
                            LogUtil.i(AmbarellaCameraDispatcher.this.tag, "showFileList sort end");
                            return o2_time.compareTo(o1_time);
                        }


                        @Override
                        public int compare(FileListEntity lhs, FileListEntity rhs) {
                            return compareEntities(lhs, rhs);
                        }
                    });
                    LogUtil.i(AmbarellaCameraDispatcher.this.tag, "showFileList end");
                    AmbarellaCameraDispatcher.this.cameraInfo.setFileList(list);
                } else {
                    // An empty listing clears the cached list to null, so readers must handle
                    // null, not just an empty list.
                    AmbarellaCameraDispatcher.this.cameraInfo.setFileList(null);
                    LogUtil.i(AmbarellaCameraDispatcher.this.tag, "showFileList files :" + files);
                }
            }


            @Override
            public void onGetFilesFailed() {
                LogUtil.i(AmbarellaCameraDispatcher.this.tag, "showFileList onGetFilesFailed");
                param.childCommand = 1001;
                param.errorEnum = DispatcherError.ErrorEnum.READ_TIMEOUT;
            }
        });
        checker.processResult(param);

        checker.onComplete();
        return this;
    }


    @Override
    public CameraSettingCommand setLEDSwitch(RequestOperator checker, boolean value) {
        BaseEntity param = new BaseEntity();
        param.command = 2021;
        param.childCommand = 2021;
        param.errorEnum = DispatcherError.parserErrorToEnum(DispatcherError.Dispatcher_NoSupport);
        checker.processResult(param);


        checker.onComplete();
        return this;
    }


    /**
     * Formats the camera's storage through systemFormat; failures are tagged 3011.
     */
    @Override
    public CameraSettingCommand formatSdcard(RequestOperator checker) {
        final BaseEntity param = new BaseEntity();
        param.command = 3011;
        this.sdk.systemFormat(new CommandRequestListener<AResBase>() {

            @Override
            public void onFailure(AResBase response) {
                super.onFailure(response);
                param.childCommand = 3011;
                if (response != null) {
                    param.errorEnum = DispatcherError.parserErrorToEnum(response.getRval());
                } else {
                    param.errorEnum = DispatcherError.ErrorEnum.READ_TIMEOUT;
                }
            }


            @Override
            public void onSuccess(AResBase response) {
                super.onSuccess(response);
                param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
            }
        });
        checker.processResult(param);

        checker.onComplete();
        return this;
    }


    /**
     * Uses beepSwitchToString's "spk_on" and "spk_off", which parseSpeakerSwitch reads back. On
     * success the flag is cached through setBeepSwitch.
     */
    @Override
    public CameraSettingCommand setBeep(RequestOperator checker, final boolean value) {
        final BaseEntity param = new BaseEntity();
        param.command = 2018;
        String str = beepSwitchToString(value);
        this.sdk.setSetting(EnumSetting.DT_SPK_SWITCH, str, new CommandRequestListener<AResSetSetting>() {

            @Override
            public void onSuccess(AResSetSetting response) {
                super.onSuccess(response);
                param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
                CameraInfo.getInstance().setBeepSwitch(value);
            }


            @Override
            public void onFailure(AResSetSetting response) {
                super.onFailure(response);
                param.childCommand = 2018;
                if (response != null) {
                    param.errorEnum = DispatcherError.parserErrorToEnum(response.getRval());
                } else {
                    param.errorEnum = DispatcherError.ErrorEnum.READ_TIMEOUT;
                }
            }
        });
        checker.processResult(param);

        checker.onComplete();
        return this;
    }


    /**
     * Restores camera defaults by setting DEFAULT_SETTING to "on". CameraInfo is not refreshed
     * here, so its cached values stay as they were until they are read from the camera again, for
     * example by pushInpreview.
     */
    @Override
    public CameraSettingCommand systemReset(RequestOperator checker) {
        final BaseEntity param = new BaseEntity();
        param.command = 3012;
        this.sdk.setSetting(EnumSetting.DEFAULT_SETTING, "on", new CommandRequestListener<AResSetSetting>() {

            @Override
            public void onSuccess(AResSetSetting response) {
                super.onSuccess(response);
                param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
            }


            @Override
            public void onFailure(AResSetSetting response) {
                super.onFailure(response);
                param.childCommand = 3012;
                if (response != null) {
                    param.errorEnum = DispatcherError.parserErrorToEnum(response.getRval());
                } else {
                    param.errorEnum = DispatcherError.ErrorEnum.READ_TIMEOUT;
                }
            }
        });
        checker.processResult(param);

        checker.onComplete();
        return this;
    }


    @Override
    public CameraSettingCommand openOrCloseLiveShow(RequestOperator checker, boolean value) {
        BaseEntity param = new BaseEntity();
        param.command = 3005;
        param.childCommand = 3005;
        param.errorEnum = DispatcherError.parserErrorToEnum(DispatcherError.Dispatcher_NoSupport);
        checker.processResult(param);


        checker.onComplete();
        return this;
    }


    /**
     * Sends the same getDeviceInfo request as the first step of previewWillAppear, but stores only
     * the machine id and firmware version, not the build version.
     */
    @Override
    public CameraSettingCommand getMachineVersion(RequestOperator checker) {
        final BaseEntity param = new BaseEntity();
        param.command = 1003;
        this.sdk.getDeviceInfo(new CommandRequestListener<AResDeviceInfo>() {

            @Override
            public void onSuccess(AResDeviceInfo response) {
                param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
                AmbarellaCameraDispatcher.this.cameraInfo.setMachineId(response.getMachine_id());
                AmbarellaCameraDispatcher.this.cameraInfo.setFirmwareVersion(response.getFw_version());
            }


            @Override
            public void onFailure(AResDeviceInfo response) {
                super.onFailure(response);
                param.childCommand = 1003;
                if (response != null) {
                    param.errorEnum = DispatcherError.parserErrorToEnum(response.getRval());
                } else {
                    param.errorEnum = DispatcherError.ErrorEnum.READ_TIMEOUT;
                }
            }
        });
        checker.processResult(param);

        checker.onComplete();
        return this;
    }


    @Override
    public CameraSettingCommand setMotionDetect(RequestOperator checker, boolean value) {
        BaseEntity param = new BaseEntity();
        param.command = 2028;
        param.childCommand = 2028;
        param.errorEnum = DispatcherError.parserErrorToEnum(DispatcherError.Dispatcher_NoSupport);
        checker.processResult(param);


        checker.onComplete();
        return this;
    }


    /**
     * Stops the SDK session while keeping its socket open. Nothing is reported to checker and
     * onComplete is not called.
     */
    @Override
    public CameraSettingCommand stopSession(RequestOperator checker) {
        AmbaSdk.getInstance().stopSessionWithoutCloseSocket();
        return this;
    }


    @Override
    public CameraSettingCommand setAntisShake(RequestOperator checker, boolean value) {
        BaseEntity param = new BaseEntity();
        param.command = 2024;
        param.childCommand = 2024;
        param.errorEnum = DispatcherError.parserErrorToEnum(DispatcherError.Dispatcher_NoSupport);
        checker.processResult(param);


        checker.onComplete();
        return this;
    }


    /**
     * Stops the viewfinder through sdk.stopVf. Failures are tagged 3018, and the cached capture
     * mode does not change.
     */
    @Override
    public CameraSettingCommand stopVF(RequestOperator checker) {
        final BaseEntity param = new BaseEntity();
        param.command = 3018;
        this.sdk.stopVf(new CommandRequestListener<AResBase>() {

            @Override
            public void onFailure(AResBase response) {
                super.onFailure(response);
                param.childCommand = 3018;
                if (response != null) {
                    param.errorEnum = DispatcherError.parserErrorToEnum(response.getRval());
                } else {
                    param.errorEnum = DispatcherError.ErrorEnum.READ_TIMEOUT;
                }
            }


            @Override
            public void onSuccess(AResBase response) {
                super.onSuccess(response);
                param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
            }
        });
        checker.processResult(param);

        checker.onComplete();
        return this;
    }


    /**
     * Sends "on" or "off" to TEN_MINUTES_RECORD through speakerSwitchToString and, on success,
     * caches the opposite of value to match parseTenMinRecSwitch. setTenMinRec(true) therefore
     * sends "on" and stores false.
     */
    @Override
    public CameraSettingCommand setTenMinRec(RequestOperator checker, final boolean value) {
        final BaseEntity param = new BaseEntity();
        String str = speakerSwitchToString(value);
        param.command = 2034;
        this.sdk.setSetting(EnumSetting.TEN_MINUTES_RECORD, str, new CommandRequestListener<AResSetSetting>() {

            @Override
            public void onSuccess(AResSetSetting response) {
                super.onSuccess(response);
                param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
                CameraInfo.getInstance().setTenMinRecSwitch(!value);
            }


            @Override
            public void onFailure(AResSetSetting response) {
                super.onFailure(response);
                param.childCommand = 2034;
                if (response != null) {
                    param.errorEnum = DispatcherError.parserErrorToEnum(response.getRval());
                } else {
                    param.errorEnum = DispatcherError.ErrorEnum.READ_TIMEOUT;
                }
            }
        });
        checker.processResult(param);

        checker.onComplete();
        return this;
    }


    /**
     * Reads APP_STATUS and restarts the viewfinder only when the camera reports "idle". Unlike
     * previewWillAppear and getCurrentMode, it changes the cached mode only for "record";
     * "photo_mode", "vf", "capture", "idle" and unlisted statuses leave it unchanged. A failed
     * status read is tagged 1005, the code getCurrentMode uses, and a resetVf failure is tagged
     * 3017, this method's own code.
     */
    @Override
    public CameraSettingCommand startVF(RequestOperator checker) {
        final BaseEntity param = new BaseEntity();
        param.command = 3017;
        this.sdk.getSetting(EnumSetting.APP_STATUS, new CommandRequestListener<AResSetting>() {

            @Override
            public void onSuccess(AResSetting response) {
                switch (response.getParam()) {
                    case "record":
                        param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
                        AmbarellaCameraDispatcher.this.cameraInfo.setNowRecordMode(CameraInfo.CaptureMode.RECORDING);
                        return;
                    case "photo_mode":
                    case "vf":
                    case "capture":
                        param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
                        return;
                    case "idle":
                        AmbarellaCameraDispatcher.this.sdk.resetVf(new CommandRequestListener<AResBase>() {

                            @Override
                            public void onSuccess(AResBase response) {
                                param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
                            }


                            @Override
                            public void onFailure(AResBase response) {
                                super.onFailure(response);
                                param.childCommand = 3017;
                                LogUtil.i(AmbarellaCameraDispatcher.this.tag, "callback 3" + param.command + "," + param.childCommand);
                                if (response != null) {
                                    param.errorEnum = DispatcherError.parserErrorToEnum(response.getRval());
                                } else {
                                    param.errorEnum = DispatcherError.ErrorEnum.READ_TIMEOUT;
                                }
                            }
                        });

                        return;
                }

                param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
            }


            @Override
            public void onFailure(AResSetting response) {
                super.onFailure(response);
                param.childCommand = 1005;
                if (response != null) {
                    param.errorEnum = DispatcherError.parserErrorToEnum(response.getRval());
                } else {
                    param.errorEnum = DispatcherError.ErrorEnum.READ_TIMEOUT;
                }
            }
        });
        checker.processResult(param);

        checker.onComplete();
        return this;
    }


    /**
     * Bulk deletion is answered as Dispatcher_NoSupport under 3008; deleteOneFile is the only
     * method here that removes files.
     */
    @Override
    public CameraSettingCommand deleteAllFiles(RequestOperator checker) {
        BaseEntity param = new BaseEntity();
        param.command = 3008;
        param.childCommand = 3008;
        param.errorEnum = DispatcherError.parserErrorToEnum(DispatcherError.Dispatcher_NoSupport);
        checker.processResult(param);


        checker.onComplete();
        return this;
    }


    /**
     * The battery level is copied as given, and the charge state comes only from the power source:
     * ADAPTER means charging. pushInpreview fills the same BatteryEntity fields in the same way.
     */
    @Override
    public CameraSettingCommand getBattery(RequestOperator checker) {
        final BaseEntity param = new BaseEntity();
        param.command = 1006;
        this.sdk.getBatteryLevel(new CommandRequestListener<AResBatteryLevel>() {

            @Override
            public void onSuccess(AResBatteryLevel response) {
                super.onSuccess(response);
                param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
                BatteryEntity battery = new BatteryEntity();
                battery.batteryValue = response.getBatteryLevel();
                battery.stateEnum = (response.getPowerSource() == EnumPowerSource.ADAPTER) ? BatteryStateEnum.BATTERY_CHARGE : BatteryStateEnum.BATTERY_NOT_CHARGE;
                AmbarellaCameraDispatcher.this.cameraInfo.setBatteryEntity(battery);
            }


            @Override
            public void onFailure(AResBatteryLevel response) {
                super.onFailure(response);
                param.childCommand = 1006;
                if (response != null) {
                    param.errorEnum = DispatcherError.parserErrorToEnum(response.getRval());
                } else {
                    param.errorEnum = DispatcherError.ErrorEnum.READ_TIMEOUT;
                }
            }
        });
        checker.processResult(param);

        checker.onComplete();
        return this;
    }


    /**
     * Requests the record time whatever the cached mode is, unlike pushInpreview, and stores the
     * reply multiplied by 1000. A non-numeric reply throws NumberFormatException from
     * Long.parseLong.
     */
    @Override
    public CameraSettingCommand getNowRecordingTime(RequestOperator checker) {
        final BaseEntity param = new BaseEntity();
        param.command = 1007;
        AmbaSdk.getInstance().getRecordTime(new CommandRequestListener<AResParam>() {

            @Override
            public void onSuccess(AResParam response) {
                super.onSuccess(response);
                param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;

                Long time = Long.parseLong(response.getParam()) * 1000L;
                AmbarellaCameraDispatcher.this.cameraInfo.setRecordTime(time);
            }


            @Override
            public void onFailure(AResParam response) {
                super.onFailure(response);
                param.childCommand = 1007;
                if (response != null) {
                    param.errorEnum = DispatcherError.parserErrorToEnum(response.getRval());
                } else {
                    param.errorEnum = DispatcherError.ErrorEnum.READ_TIMEOUT;
                }
            }
        });
        checker.processResult(param);

        checker.onComplete();
        return this;
    }


    /**
     * Runs the same free-space step as pushInpreview and reports it through
     * processResultAndIgnoreError. On a failure with a reply object, the rval itself is cached as
     * the space value.
     */
    @Override
    public CameraSettingCommand getFreeSpace(RequestOperator checker) {
        final BaseEntity param = new BaseEntity();
        param.command = 1009;
        this.sdk.getStorageSpace(EnumSpace.FREE, new CommandRequestListener<AResParam>() {

            @Override
            public void onSuccess(AResParam response) {
                param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
                long time = Long.parseLong(response.getParam());
                AmbarellaCameraDispatcher.this.cameraInfo.setCurrentTFSpace(time);
            }


            @Override
            public void onFailure(AResParam response) {
                super.onFailure(response);
                param.childCommand = 1009;
                if (response != null) {
                    param.errorEnum = DispatcherError.parserErrorToEnum(response.getRval());
                    AmbarellaCameraDispatcher.this.cameraInfo.setCurrentTFSpace(response.getRval());
                } else {
                    param.errorEnum = DispatcherError.ErrorEnum.READ_TIMEOUT;
                }
            }
        });
        checker.processResultAndIgnoreError(param);

        checker.onComplete();
        return this;
    }


    /**
     * Reads APP_STATUS and caches a capture mode. "record" gives RECORDING. For every other
     * status, including "idle" once resetVf succeeds, the mode comes from
     * CameraInfoSharePrefrence: PIC when the int stored under key 1 equals PIC.ordinal(),
     * otherwise RECORD. If resetVf fails, no mode is set.
     */
    @Override
    public CameraSettingCommand getCurrentMode(RequestOperator checker) {
        final BaseEntity param = new BaseEntity();
        param.command = 1005;
        this.sdk.getSetting(EnumSetting.APP_STATUS, new CommandRequestListener<AResSetting>() {

            @Override
            public void onSuccess(AResSetting response) {
                switch (response.getParam()) {
                    case "record":
                        param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
                        AmbarellaCameraDispatcher.this.cameraInfo.setNowRecordMode(CameraInfo.CaptureMode.RECORDING);
                        return;
                    case "photo_mode":
                    case "vf":
                        param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
                        // The comparison uses an enum ordinal, so the stored int depends on the
                        // declaration order of CaptureMode; reordering that enum changes which
                        // mode is chosen here.
                        if (CameraInfoSharePrefrence.getInstance(AmbarellaCameraDispatcher.this.context).getInt(1) == CameraInfo.CaptureMode.PIC.ordinal()) {
                            AmbarellaCameraDispatcher.this.cameraInfo.setNowRecordMode(CameraInfo.CaptureMode.PIC);
                        } else {
                            AmbarellaCameraDispatcher.this.cameraInfo.setNowRecordMode(CameraInfo.CaptureMode.RECORD);
                        }
                        return;
                    case "idle":
                        AmbarellaCameraDispatcher.this.sdk.resetVf(new CommandRequestListener<AResBase>() {

                            @Override
                            public void onFailure(AResBase response) {
                                super.onFailure(response);
                                param.childCommand = 3017;
                                if (response != null) {
                                    param.errorEnum = DispatcherError.parserErrorToEnum(response.getRval());
                                } else {
                                    param.errorEnum = DispatcherError.ErrorEnum.READ_TIMEOUT;
                                }
                            }


                            @Override
                            public void onSuccess(AResBase response) {
                                param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
                                if (CameraInfoSharePrefrence.getInstance(AmbarellaCameraDispatcher.this.context).getInt(1) == CameraInfo.CaptureMode.PIC.ordinal()) {
                                    AmbarellaCameraDispatcher.this.cameraInfo.setNowRecordMode(CameraInfo.CaptureMode.PIC);
                                } else {
                                    AmbarellaCameraDispatcher.this.cameraInfo.setNowRecordMode(CameraInfo.CaptureMode.RECORD);
                                }
                            }
                        });

                        return;
                    case "capture":
                        param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
                        if (CameraInfoSharePrefrence.getInstance(AmbarellaCameraDispatcher.this.context).getInt(1) == CameraInfo.CaptureMode.PIC.ordinal()) {
                            AmbarellaCameraDispatcher.this.cameraInfo.setNowRecordMode(CameraInfo.CaptureMode.PIC);
                        } else {
                            AmbarellaCameraDispatcher.this.cameraInfo.setNowRecordMode(CameraInfo.CaptureMode.RECORD);
                        }
                        return;
                }

                param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
                if (CameraInfoSharePrefrence.getInstance(AmbarellaCameraDispatcher.this.context).getInt(1) == CameraInfo.CaptureMode.PIC.ordinal()) {
                    AmbarellaCameraDispatcher.this.cameraInfo.setNowRecordMode(CameraInfo.CaptureMode.PIC);
                } else {
                    AmbarellaCameraDispatcher.this.cameraInfo.setNowRecordMode(CameraInfo.CaptureMode.RECORD);
                }
            }


            @Override
            public void onFailure(AResSetting response) {
                super.onFailure(response);
                param.childCommand = 1005;
                if (response != null) {
                    param.errorEnum = DispatcherError.parserErrorToEnum(response.getRval());
                } else {
                    param.errorEnum = DispatcherError.ErrorEnum.READ_TIMEOUT;
                }
            }
        });
        checker.processResult(param);

        checker.onComplete();
        return this;
    }


    /**
     * No card-state query is sent; the caller always gets Dispatcher_NoSupport under 1013. Card
     * problems surface only through notifications such as sd_full, sd_format_error or
     * sd_run_error.
     */
    @Override
    public CameraSettingCommand getSDCardState(RequestOperator checker) {
        BaseEntity param = new BaseEntity();
        param.command = 1013;
        param.childCommand = 1013;
        param.errorEnum = DispatcherError.parserErrorToEnum(DispatcherError.Dispatcher_NoSupport);
        checker.processResult(param);


        checker.onComplete();
        return this;
    }


    /**
     * Restarts the camera. modifySsid and startPush send the same systemRestart request as their
     * last step.
     */
    @Override
    public CameraSettingCommand systemRestart(RequestOperator checker) {
        final BaseEntity param = new BaseEntity();
        param.command = 3023;
        this.sdk.systemRestart(new CommandRequestListener<AResBase>() {

            @Override
            public void onFailure(AResBase response) {
                super.onFailure(response);
                param.childCommand = 3023;
                if (response != null) {
                    param.errorEnum = DispatcherError.parserErrorToEnum(response.getRval());
                } else {
                    param.errorEnum = DispatcherError.ErrorEnum.READ_TIMEOUT;
                }
            }


            @Override
            public void onSuccess(AResBase response) {
                super.onSuccess(response);
                param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
            }
        });
        checker.processResult(param);

        checker.onComplete();
        return this;
    }


    /**
     * Reports Dispatcher_NoSupport under 1011. Firmware upload in this class uses the path the
     * caller passes to startFwUpdate.
     */
    @Override
    public CameraSettingCommand getFWUploadPath(RequestOperator checker) {
        BaseEntity param = new BaseEntity();
        param.command = 1011;
        param.childCommand = 1011;
        param.errorEnum = DispatcherError.parserErrorToEnum(DispatcherError.Dispatcher_NoSupport);
        checker.processResult(param);

        checker.onComplete();
        return this;
    }


    /**
     * Writes the phone's current time to CAMERA_CLOCK in yyyy-MM-dd HH:mm:ss form; pushInpreview
     * runs the same step. Nothing else is sent.
     */
    @Override
    public CameraSettingCommand setDateWaterMark(RequestOperator checker) {
        final BaseEntity param = new BaseEntity();
        param.command = 2001;
        String time = DateUtil.getTimeText(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        this.sdk.setSetting(EnumSetting.CAMERA_CLOCK, time, new CommandRequestListener<AResSetSetting>() {

            @Override
            public void onSuccess(AResSetSetting response) {
                super.onSuccess(response);
                param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
            }


            @Override
            public void onFailure(AResSetSetting response) {
                super.onFailure(response);
                param.childCommand = 2001;
                if (response != null) {
                    param.errorEnum = DispatcherError.parserErrorToEnum(response.getRval());
                } else {
                    param.errorEnum = DispatcherError.ErrorEnum.READ_TIMEOUT;
                }
            }
        });
        checker.processResult(param);

        checker.onComplete();
        return this;
    }


    /**
     * Reported as Dispatcher_NoSupport under 2031. Each set command in this class writes its value
     * to the camera directly, and no separate save request is made.
     */
    @Override
    public CameraSettingCommand saveSetting(RequestOperator checker) {
        BaseEntity param = new BaseEntity();
        param.command = 2031;
        param.childCommand = 2031;
        param.errorEnum = DispatcherError.parserErrorToEnum(DispatcherError.Dispatcher_NoSupport);
        checker.processResult(param);


        checker.onComplete();
        return this;
    }


    /**
     * The Wi-Fi settings arrive as newline-separated KEY=VALUE lines. Each line that splits on "="
     * into exactly two parts is saved in CameraSettingState. KEY=a=b splits into three parts and
     * is skipped; a line with no "=" is skipped; KEY= gives one part because split drops trailing
     * empty strings. AP_CHANNEL is then read back as an integer, so AP_CHANNEL=36 ends up as
     * WifiFreqEnum.toWifiFreqEnum(36).
     */
    @Override
    public CameraSettingCommand getAPChannel(RequestOperator checker) {
        final BaseEntity param = new BaseEntity();
        param.command = 1015;
        this.sdk.getWifiSetting(new CommandRequestListener<AResParam>() {

            @Override
            public void onSuccess(AResParam response) {
                super.onSuccess(response);
                param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
                String[] lines = response.getParam().split("\n");

                for (String line : lines) {
                    String[] rows = line.split("=");
                    if (rows.length == 2) {
                        CameraSettingState.saveSetting(rows[0], rows[1]);
                    }
                }
                // Replaces the band cached by setWifiFreq with the channel the camera reports.
                CameraInfo.getInstance().setWifiFreqEnum(WifiFreqEnum.toWifiFreqEnum(Integer.valueOf(CameraSettingState.getSetting("AP_CHANNEL"))));
            }


            @Override
            public void onFailure(AResParam response) {
                super.onFailure(response);
                param.childCommand = 1015;
                if (response != null) {
                    param.errorEnum = DispatcherError.parserErrorToEnum(response.getRval());
                } else {
                    param.errorEnum = DispatcherError.ErrorEnum.READ_TIMEOUT;
                }
            }
        });
        checker.processResult(param);

        checker.onComplete();
        return this;
    }


    /**
     * Starts the camera's firmware check. The outcome is reported only as SUCCESS or as a failure
     * code under 3024, and nothing is stored in CameraInfo.
     */
    @Override
    public CameraSettingCommand checkFirmwareUpdate(RequestOperator checker) {
        final BaseEntity param = new BaseEntity();
        param.command = 3024;
        this.sdk.checkFirmwareUpdate(new CommandRequestListener<AResBase>() {

            @Override
            public void onFailure(AResBase response) {
                super.onFailure(response);
                param.childCommand = 3024;
                if (response != null) {
                    param.errorEnum = DispatcherError.parserErrorToEnum(response.getRval());
                } else {
                    param.errorEnum = DispatcherError.ErrorEnum.READ_TIMEOUT;
                }
            }


            @Override
            public void onSuccess(AResBase response) {
                super.onSuccess(response);
                param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
            }
        });
        checker.processResult(param);

        checker.onComplete();
        return this;
    }


    /**
     * Opens the SDK session with openSession. The reply's content is not read; only success or
     * failure is reported, under 3015.
     */
    @Override
    public CameraSettingCommand startSession(RequestOperator checker) {
        final BaseEntity param = new BaseEntity();
        param.command = 3015;
        AmbaSdk.getInstance().openSession(new CommandRequestListener<AResParam>() {

            @Override
            public void onSuccess(AResParam response) {
                super.onSuccess(response);
                LogUtil.i(AmbarellaCameraDispatcher.this.tag, "openSession success");
                param.errorEnum = DispatcherError.ErrorEnum.SUCCESS;
            }


            @Override
            public void onFailure(AResParam response) {
                LogUtil.i(AmbarellaCameraDispatcher.this.tag, "openSession fail");
                super.onFailure(response);
                param.childCommand = 3015;
                if (response != null) {
                    param.errorEnum = DispatcherError.parserErrorToEnum(response.getRval());
                } else {
                    param.errorEnum = DispatcherError.ErrorEnum.READ_TIMEOUT;
                }
            }
        });
        checker.processResult(param);


        checker.onComplete();
        return this;
    }


    /**
     * Passes SDK notifications on to notificationListener. It is built as a field initializer, so
     * it exists before the constructor registers it, and it reads notificationListener again on
     * every event instead of keeping its own copy.
     */
    com.lanlevan.ambarella.api.NotificationListener sdkListener = new com.lanlevan.ambarella.api.NotificationListener() {
        // JSON field holding the byte count in put_file_complete and put_file_fail messages.
        private final String bytesReceivedKey = "bytes received";
        private final String md5sumKey = "md5sum";


        // type selects the NotificationType, and message supplies a number only for
        // put_file_complete, put_file_fail and bytes received. Every other known type is forwarded
        // with value 0. The switch is case-sensitive, and a null type throws NullPointerException.
        @Override
        public void onReceive(String type, String message, String json) {
            if (AmbarellaCameraDispatcher.this.notificationListener != null) {
                LogUtil.i("notification :", type);
                NotificationType notType;
                switch (type) {
                    case "capture_start": //开始拍照或者开始录像
                        notType = NotificationType.CAPTURE_START;
                        AmbarellaCameraDispatcher.this.notificationListener.onReceive(notType, 0);
                        break;
                    case "put_file_complete": //发送完成
                        try {
                            // Keeps the text from the first "{" through the first "}". A message
                            // such as put_file_complete {"bytes received": 1024} yields {"bytes
                            // received": 1024} and progress 1024. Nested braces would be cut at
                            // the first closing brace. With no "{", indexOf returns -1 and
                            // substring throws StringIndexOutOfBoundsException, which this
                            // JSONException catch does not handle.
                            message = message.substring(message.indexOf("{"), message.indexOf("}") + 1);
                            LogUtil.i(AmbarellaCameraDispatcher.this.tag, "FWUPDATE_PUT_FILE_COMPLETE :" + message);

                            JSONObject jsonObject = new JSONObject(message);
                            // If the JSON has no bytes received field, nothing is forwarded for
                            // this event.
                            if (jsonObject.has(bytesReceivedKey)) {
                                int progress = jsonObject.getInt(bytesReceivedKey);
                                notType = NotificationType.FWUPDATE_PUT_FILE_COMPLETE;
                                AmbarellaCameraDispatcher.this.notificationListener.onReceive(notType, progress);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case "wifi_on": //wifi打开
                        notType = NotificationType.WIFI_ON;
                        AmbarellaCameraDispatcher.this.notificationListener.onReceive(notType, 0);
                        break;
                    case "session_stop": //session_stop
                        notType = NotificationType.SESSTION_STOP;
                        AmbarellaCameraDispatcher.this.notificationListener.onReceive(notType, 0);
                        break;
                    case "fwupdate_verify_success":
                        notType = NotificationType.FWUPDATE_VERIFY_SUCCESS;
                        AmbarellaCameraDispatcher.this.notificationListener.onReceive(notType, 0);
                        break;
                    case "record_stop": //录像停止
                        notType = NotificationType.RECORD_STOP;
                        AmbarellaCameraDispatcher.this.notificationListener.onReceive(notType, 0);
                        break;
                    case "sd_full": //sd卡空间不足
                        notType = NotificationType.SD_FULL;
                        AmbarellaCameraDispatcher.this.notificationListener.onReceive(notType, 0);
                        break;
                    case "record_error": //录像失败
                        notType = NotificationType.RECORD_ERROR;
                        AmbarellaCameraDispatcher.this.notificationListener.onReceive(notType, 0);
                        break;
                    case "dc_out": //dc拔出
                        notType = NotificationType.DC_OUT;
                        AmbarellaCameraDispatcher.this.notificationListener.onReceive(notType, 0);
                        break;
                    case "fwupdate_verify_fail":
                        notType = NotificationType.FWUPDATE_VERIFY_FAIL;
                        AmbarellaCameraDispatcher.this.notificationListener.onReceive(notType, 0);
                        break;
                    case "sd_format_error": //sd卡格式错误
                        notType = NotificationType.SD_FORMAT_ERROR;
                        AmbarellaCameraDispatcher.this.notificationListener.onReceive(notType, 0);
                        break;
                    case "low_storage_warning": //sd卡空间不多
                        notType = NotificationType.LOW_STORAGE_WARNING;
                        AmbarellaCameraDispatcher.this.notificationListener.onReceive(notType, 0);
                        break;
                    case "usb_msc_enter": //进入U盘模式
                        notType = NotificationType.USB_MSC_ENTER;
                        AmbarellaCameraDispatcher.this.notificationListener.onReceive(notType, 0);
                        break;
                    case "dc_in": //dc 插入
                        notType = NotificationType.DC_IN;
                        AmbarellaCameraDispatcher.this.notificationListener.onReceive(notType, 0);
                        break;
                    case "hdmi_in": //插入hdmi
                        notType = NotificationType.HDMI_IN;
                        AmbarellaCameraDispatcher.this.notificationListener.onReceive(notType, 0);
                        break;
                    case "power_off": //设备关机
                        notType = NotificationType.POWER_OFF;
                        AmbarellaCameraDispatcher.this.notificationListener.onReceive(notType, 0);
                        break;
                    case "bytes received":
                        // The whole message is parsed as a decimal integer, so "2048" delivers
                        // 2048. Any other text throws NumberFormatException out of onReceive. The
                        // value is forwarded as upload progress under FWUPDATE_PUT_FILE_COMPLETE,
                        // the type put_file_complete uses for its "bytes received" count.
                        AmbarellaCameraDispatcher.this.notificationListener.onReceive(NotificationType.FWUPDATE_PUT_FILE_COMPLETE, Integer.valueOf(message));
                        break;
                    case "low_battery_warning": //电量低
                        notType = NotificationType.BATTERY_WARNING;
                        AmbarellaCameraDispatcher.this.notificationListener.onReceive(notType, 0);
                        break;
                    case "record_start": //开始录像
                        notType = NotificationType.RECORD_START;
                        AmbarellaCameraDispatcher.this.notificationListener.onReceive(notType, 0);
                        break;
                    case "fwupdate_transfer_fail":
                        notType = NotificationType.FWUPDATE_TRANSFER_FAIL;
                        AmbarellaCameraDispatcher.this.notificationListener.onReceive(notType, 0);
                        break;
                    case "put_file_fail":
                        try {
                            // Parsed in the same way as put_file_complete, but forwarded as
                            // FWUPDATE_PUT_FILE_FAIL with the byte count from the message.
                            message = message.substring(message.indexOf("{"), message.indexOf("}") + 1);
                            LogUtil.i(AmbarellaCameraDispatcher.this.tag, "FWUPDATE_PUT_FILE_FAIL :" + message);
                            JSONObject jsonObject = new JSONObject(message);
                            if (jsonObject.has(bytesReceivedKey)) {
                                int progress = jsonObject.getInt(bytesReceivedKey);
                                notType = NotificationType.FWUPDATE_PUT_FILE_FAIL;
                                AmbarellaCameraDispatcher.this.notificationListener.onReceive(notType, progress);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case "record_stop_sd_error": //录像停止 sd卡错误
                        notType = NotificationType.RECORD_STOP_SD_ERROR;
                        AmbarellaCameraDispatcher.this.notificationListener.onReceive(notType, 0);
                        break;
                    case "sd_run_error": //sd卡运行错误
                        notType = NotificationType.SD_RUN_ERROR;
                        AmbarellaCameraDispatcher.this.notificationListener.onReceive(notType, 0);
                        break;
                    case "record_stoped_10min": //10分种
                        notType = NotificationType.RECORD_STOP_TEN_MINUTES;
                        AmbarellaCameraDispatcher.this.notificationListener.onReceive(notType, 0);
                        break;
                    case "record_stop_io_error": //录像停止 io错误
                        notType = NotificationType.RECORD_STOP_IO_ERROR;
                        AmbarellaCameraDispatcher.this.notificationListener.onReceive(notType, 0);
                        break;
                    // Types not listed above, including known names in a different letter case,
                    // end here and are ignored.
                    default:
                        break;
                }

            } else {
                // With no listener set, events are only logged, not queued, so a listener set
                // later never sees them.
                LogUtil.i(AmbarellaCameraDispatcher.this.tag, "notification == null " + type + "," + message);
            }
        }
    };
}
