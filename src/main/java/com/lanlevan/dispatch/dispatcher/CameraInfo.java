/*
 * Keeps the camera's last known settings, status readings and option lists in one shared instance
 * obtained through getInstance. Most setters follow one path: they store the value in a field,
 * queue an Android Message to every registered Handler with what set to a CameraInfoType key and
 * obj set to the value, and then write the value to CameraInfoSharePrefrence under that same key,
 * with enums stored as their ordinal. Option lists are set without any notification and are turned
 * into String arrays for menus. A few members differ: the recording-mode and touch-shutter getters
 * read the persisted store instead of a field, and some setters only notify or only store.
 */
package com.lanlevan.dispatch.dispatcher;

import android.os.Handler;
import android.os.Message;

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
import com.lanlevan.dispatch.dispatcher.entity.SdcardStateEnum;
import com.lanlevan.dispatch.dispatcher.entity.SplitTimeEnum;
import com.lanlevan.dispatch.dispatcher.entity.TimelapseEnum;
import com.lanlevan.dispatch.dispatcher.entity.VideoResolutionEnum;
import com.lanlevan.dispatch.dispatcher.entity.WBEnum;
import com.lanlevan.dispatch.dispatcher.entity.WifiFreqEnum;
import com.lanlevan.dispatch.libs.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 相机信息类,记录相机所有状态值
 * 
 */
public class CameraInfo {

	/**
	 * Current setting values, as reported by the camera or chosen by the user. Each starts at the
	 * Java default (false, 0 or null) until its setter runs, so the enum getters return null on a
	 * fresh instance, including right after clean().
	 */
	private boolean micSwitch;
	private boolean beepSwitch;
	private boolean loopRecSwitch;
	private boolean hdrSwitch;
	private boolean wdrSwitch;
	private ExposureEnum exposureEnum;
	private WBEnum wbEnum;
	private IsoEnum isoEnum;
	private VideoResolutionEnum videoResolution;
	private PhotoResolutionEnum photoResolution;
	private VideoResolutionEnum vfResolution;
	private MovieCyclicRecEnum cyclicRecEnum;
	private SplitTimeEnum splitTime;
	private PowerOffEnum poweroff;
	private int freePicNum;
	private GsensorEnum gsensorEnum;
	private int videoBitrate;
	private int liveBitrate;
	private String machineId;
	private String password;
	private String firewareUploadPath;
	private boolean isLEDSwitch;
	private QualityEnum videoQuality;
	private QualityEnum photoQuality;
	private WifiFreqEnum wifiFreqEnum;
	private boolean motionSwitch;
	private TimelapseEnum timelapseEnum;
	private boolean isCycrec = false;

	/**
	 * The options the camera supports for each setting. The list setters replace these wholesale
	 * without notifying handlers, and the matching get...Array methods turn them into display
	 * strings.
	 */
	private List<VideoResolutionEnum> videoResolutionList;
	private List<PhotoResolutionEnum> photoResolutionList;
	private List<QualityEnum> videoQualityList;
	private List<QualityEnum> photoQualityList;
	private List<ExposureEnum> evList;
	private List<IsoEnum> isoList;
	private List<WBEnum> wbList;
	private List<FrequencyEnum> freqList;
	private List<PowerOffEnum> powerOffList;
	private List<TimelapseEnum> timelapseList;
	/**
	 * The elements are MovieCyclicRecEnum, not SplitTimeEnum, so getSplitTimeList and
	 * getSplitTimeArray work with the cyclic-recording enum, while setSplitTime stores a
	 * SplitTimeEnum.
	 */
	private List<MovieCyclicRecEnum> splitTimeList;
	private List<WifiFreqEnum> wifiFreqList;
	private String ssid;

	/**
	 * The mode is persisted as its ordinal, so the constants must keep their order: PIC is 0,
	 * RECORD 1, PLAYBACK 2 and RECORDING 3. Inserting a constant would change what a stored number
	 * means.
	 */
	public enum CaptureMode{
		PIC,RECORD,PLAYBACK,RECORDING
	}
	/**
	 * setNowRecordMode writes this field, but getNowRecordMode returns the persisted ordinal
	 * rather than this field.
	 */
	private CaptureMode nowRecordMode = CaptureMode.PIC;//当前状态
	private ArrayList<MenuConfig> settingList;
	private boolean antisShakeSwitch;
	private CountryChannelEnum countryChannelEnum;
	private boolean isTenMinRecSwitch;
	private boolean isTouchShutter = false;
	private String firmwareBuildVersion;
	private BatteryEntity batteryEntity;


	// 状态变化时接收通知的Handler,消息的what同时作为偏好存储的键
	private List<Handler> handlerList = new ArrayList<>();

	/**
	 * The single shared instance. After clean() the next getInstance builds a new one with default
	 * fields and an empty handler list, while values already written to preferences remain.
	 */
	private static CameraInfo mCameraInfo;

	/**
	 * Starts as an empty list, so getFileList returns a non-null list before the first
	 * setFileList. setFileList can still replace it with whatever the caller passes, including
	 * null.
	 */
	private List<FileListEntity> fileList = new ArrayList<FileListEntity>();

	/**
	 * Handlers registered on the dropped instance stop receiving notifications, because setters on
	 * the new instance walk only the new instance's list. They have to be registered again after
	 * this call.
	 */
	public static void clean(){
		mCameraInfo = null;
	}

	/**
	 * Double-checked creation. The unlocked check keeps the common path free of locking, and the
	 * second check inside the block stops two threads that both saw null from each building an
	 * instance. The lock is the MainDispatcher class object, so this block also waits on any other
	 * code synchronising on that class.
	 */
	public static CameraInfo getInstance() {
		if (mCameraInfo == null) {
			synchronized (MainDispatcher.class) {
				if (mCameraInfo == null) {
					mCameraInfo = new CameraInfo();
				}
			}
		}
		return mCameraInfo;
	}

	public boolean isMicSwitch() {
		return micSwitch;
	}
	
	public boolean isBeepSwitch() {
		return beepSwitch;
	}

	public boolean isLoopRecSwitch() {
		return loopRecSwitch;
	}

	public boolean isHdrSwitch() {
		return hdrSwitch;
	}

	public boolean isWdrSwitch() {
		return wdrSwitch;
	}

	public ExposureEnum getExposureEnum() {
		return exposureEnum;
	}

	public WBEnum getWbEnum() {
		return wbEnum;
	}

	public IsoEnum getIsoEnum() {
		return isoEnum;
	}

	public VideoResolutionEnum getVideoResolution() {
		return videoResolution;
	}

	public PhotoResolutionEnum getPhotoResolution() {
		return photoResolution;
	}

	public VideoResolutionEnum getVfResolution() {
		return vfResolution;
	}

	public MovieCyclicRecEnum getCyclicRecEnum() {
		return cyclicRecEnum;
	}

	public SplitTimeEnum getSplitTime() {
		return splitTime;
	}

	public PowerOffEnum getPoweroff() {
		return poweroff;
	}

	public SdcardStateEnum getSdcardState() {
		return sdcardState;
	}

	public long getCurrentTFSpace() {
		return currentTFSpace;
	}

	public int getFreePicNum() {
		return freePicNum;
	}

	public GsensorEnum getGsensorEnum() {
		return gsensorEnum;
	}

	public FrequencyEnum getFreq() {
		return freq;
	}

	public int getVideoBitrate() {
		return videoBitrate;
	}

	public int getLiveBitrate() {
		return liveBitrate;
	}

	public String getMachineId() {
		return machineId;
	}

	public String getPassword() {
		return password;
	}

	/**
	 * The battery field has package access, so classes in this package can read or write it
	 * directly, bypassing setBattery's notification and persistence.
	 */
	public BatteryStateEnum getBattery() {
		return battery;
	}

	public long getRecordTime() {
		return recordTime;
	}

	public String getFirewareUploadPath() {
		return firewareUploadPath;
	}
	
	public int getBatteryValue() {
		return batteryValue;
	}

	public boolean isLEDSwitch() {
		return isLEDSwitch;
	}

	public QualityEnum getVideoQuality() {
		return videoQuality;
	}

	public QualityEnum getPhotoQuality() {
		return photoQuality;
	}

	public WifiFreqEnum getWifiFreqEnum() {
		return wifiFreqEnum;
	}

	public boolean isMotionSwitch() {
		return motionSwitch;
	}

	public TimelapseEnum getTimelapseEnum() {
		return timelapseEnum;
	}

	public List<VideoResolutionEnum> getVideoResolutionList() {
		return videoResolutionList;
	}

	public List<PhotoResolutionEnum> getPhotoResolutionList() {
		return photoResolutionList;
	}

	public List<QualityEnum> getVideoQualityList() {
		return videoQualityList;
	}

	public List<QualityEnum> getPhotoQualityList() {
		return photoQualityList;
	}

	public List<PowerOffEnum> getPowerOffList() {
		return powerOffList;
	}

	public List<MovieCyclicRecEnum> getSplitTimeList() {
		return splitTimeList;
	}

	public String getFirmwareVersion() {
		return firmwareVersion;
	}

	/**
	 * Status values read from the camera. They are declared here, below their getters, but are
	 * handled the same way as the settings above.
	 */
	private String firmwareVersion;
	private long recordTime;
	BatteryStateEnum battery;
	private SdcardStateEnum sdcardState;
	private long currentTFSpace;
	private int batteryValue;
	private FrequencyEnum freq;

	/**
	 * Every notifying setter keeps this order: assign the field first, so a handler that calls the
	 * getter when its message runs sees the new value; then queue one message per handler; then
	 * persist. sendMessage only enqueues, so each handler runs later on its own Looper.
	 */
	public void setMicSwitch(boolean micSwitch) {
		this.micSwitch = micSwitch;
		for (Handler handler : handlerList) {
			// registerHandler adds without checking, so null entries can sit in the list and are
			// skipped here.
			if (handler != null) {
				// obtainMessage takes a Message from the shared pool and targets it at this
				// handler. Each handler therefore gets its own Message, because one Message cannot
				// be queued to two handlers.
				Message message = handler.obtainMessage();
				message.what = CameraInfoType.MicSwitch;
				// The boolean is boxed, so handlers receive a Boolean in obj and must cast to that
				// type.
				message.obj = micSwitch;
				handler.sendMessage(message);
			}
		}
		CameraInfoSharePrefrence.getInstance(MainDispatcher.getDispatchContext()).putBoolean(CameraInfoType.MicSwitch, micSwitch);
	}
	
	public void setBeepSwitch(boolean beepSwitch) {
		this.beepSwitch = beepSwitch;
		for (Handler handler : handlerList) {
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = CameraInfoType.BeepSwitch;
				message.obj = beepSwitch;
				handler.sendMessage(message);
			}
		}
		// Booleans go through putBoolean under the same key the message used, so a handler and a
		// later read of the store agree on the key.
		CameraInfoSharePrefrence.getInstance(MainDispatcher.getDispatchContext()).putBoolean(CameraInfoType.BeepSwitch, beepSwitch);

	}

	public void setLoopRecSwitch(boolean loopRecSwitch) {
		this.loopRecSwitch = loopRecSwitch;
		for (Handler handler : handlerList) {
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = CameraInfoType.LoopSwitch;
				message.obj = loopRecSwitch;
				handler.sendMessage(message);
			}
		}
		CameraInfoSharePrefrence.getInstance(MainDispatcher.getDispatchContext()).putBoolean(CameraInfoType.LoopSwitch, loopRecSwitch);
	}

	public void setHdrSwitch(boolean hdrSwitch) {
		this.hdrSwitch = hdrSwitch;
		for (Handler handler : handlerList) {
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = CameraInfoType.HdrSwitch;
				message.obj = hdrSwitch;
				handler.sendMessage(message);
			}
		}
		CameraInfoSharePrefrence.getInstance(MainDispatcher.getDispatchContext()).putBoolean(CameraInfoType.HdrSwitch, hdrSwitch);
	}

	public void setWdrSwitch(boolean wdrSwitch) {
		this.wdrSwitch = wdrSwitch;
		for (Handler handler : handlerList) {
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = CameraInfoType.WdrSwitch;
				message.obj = wdrSwitch;
				handler.sendMessage(message);
			}
		}
		// Same store, notify and persist sequence as setMicSwitch, under the WdrSwitch key.
		CameraInfoSharePrefrence.getInstance(MainDispatcher.getDispatchContext()).putBoolean(CameraInfoType.WdrSwitch, wdrSwitch);
	}

	public void setExposureEnum(ExposureEnum exposureEnum) {
		this.exposureEnum = exposureEnum;
		for (Handler handler : handlerList) {
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = CameraInfoType.Exposure;
				message.obj = exposureEnum;
				handler.sendMessage(message);
			}
		}
		// Enums are persisted by ordinal, so reordering ExposureEnum constants changes what a
		// stored number means. Because this call comes after the handler loop, a null argument
		// sets the field and queues messages with a null obj before ordinal() throws
		// NullPointerException, and nothing is stored.
		CameraInfoSharePrefrence.getInstance(MainDispatcher.getDispatchContext()).putInt(CameraInfoType.Exposure, exposureEnum.ordinal());

	}

	public void setWbEnum(WBEnum wbEnum) {
		this.wbEnum = wbEnum;
		for (Handler handler : handlerList) {
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = CameraInfoType.WB;
				message.obj = wbEnum;
				handler.sendMessage(message);
			}
		}
		// White balance is stored by ordinal under the WB key, with the same null behaviour as
		// setExposureEnum.
		CameraInfoSharePrefrence.getInstance(MainDispatcher.getDispatchContext()).putInt(CameraInfoType.WB, wbEnum.ordinal());

	}

	public void setIsoEnum(IsoEnum isoEnum) {
		this.isoEnum = isoEnum;
		for (Handler handler : handlerList) {
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = CameraInfoType.ISO;
				message.obj = isoEnum;
				handler.sendMessage(message);
			}
		}
		// ISO is stored by ordinal, so the store holds a position in IsoEnum, not the ISO value
		// itself.
		CameraInfoSharePrefrence.getInstance(MainDispatcher.getDispatchContext()).putInt(CameraInfoType.ISO, isoEnum.ordinal());
	}

	public void setVideoResolution(VideoResolutionEnum videoResolution) {
		this.videoResolution = videoResolution;
		for (Handler handler : handlerList) {
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = CameraInfoType.VideoResolution;
				message.obj = videoResolution;
				handler.sendMessage(message);
			}
		}
		// videoResolution and vfResolution share VideoResolutionEnum but use separate keys, so
		// storing one never overwrites the other.
		CameraInfoSharePrefrence.getInstance(MainDispatcher.getDispatchContext()).putInt(CameraInfoType.VideoResolution, videoResolution.ordinal());
	}

	public void setPhotoResolution(PhotoResolutionEnum photoResolution) {
		this.photoResolution = photoResolution;
		for (Handler handler : handlerList) {
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = CameraInfoType.PhotoResolution;
				message.obj = photoResolution;
				handler.sendMessage(message);
			}
		}
		CameraInfoSharePrefrence.getInstance(MainDispatcher.getDispatchContext()).putInt(CameraInfoType.PhotoResolution, photoResolution.ordinal());
	}

	public void setVfResolution(VideoResolutionEnum vfResolution) {
		this.vfResolution = vfResolution;
		for (Handler handler : handlerList) {
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = CameraInfoType.VfResolution;
				message.obj = vfResolution;
				handler.sendMessage(message);
			}
		}
		// The viewfinder resolution is persisted under VfResolution, independently of the
		// recording resolution.
		CameraInfoSharePrefrence.getInstance(MainDispatcher.getDispatchContext()).putInt(CameraInfoType.VfResolution, vfResolution.ordinal());
	}

	public void setCyclicRecEnum(MovieCyclicRecEnum cyclicRecEnum) {
		this.cyclicRecEnum = cyclicRecEnum;
		for (Handler handler : handlerList) {
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = CameraInfoType.CyclicRec;
				message.obj = cyclicRecEnum;
				handler.sendMessage(message);
			}
		}
		// The cyclic-recording value is stored by its MovieCyclicRecEnum ordinal, the same enum
		// used for the elements of splitTimeList.
		CameraInfoSharePrefrence.getInstance(MainDispatcher.getDispatchContext()).putInt(CameraInfoType.CyclicRec, cyclicRecEnum.ordinal());
	}

	public void setSplitTime(SplitTimeEnum splitTime) {
		this.splitTime = splitTime;
		for (Handler handler : handlerList) {
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = CameraInfoType.SplitTime;
				message.obj = splitTime;
				handler.sendMessage(message);
			}
		}
		// Stores a SplitTimeEnum ordinal, so its numbers index a different enum from the entries
		// in splitTimeList.
		CameraInfoSharePrefrence.getInstance(MainDispatcher.getDispatchContext()).putInt(CameraInfoType.SplitTime, splitTime.ordinal());
	}

	public void setPoweroff(PowerOffEnum poweroff) {
		this.poweroff = poweroff;
		for (Handler handler : handlerList) {
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = CameraInfoType.POWEROFF;
				message.obj = poweroff;
				handler.sendMessage(message);
			}
		}
		// The auto power-off choice is persisted by ordinal under POWEROFF.
		CameraInfoSharePrefrence.getInstance(MainDispatcher.getDispatchContext()).putInt(CameraInfoType.POWEROFF, poweroff.ordinal());
	}

	// 将文件列表保存
	public void setFileList(List<FileListEntity> fileList) {
		// The list is kept by reference and is not persisted. The message carries no obj, so
		// handlers must call getFileList to fetch it, and later changes the caller makes to the
		// same list show through that getter.
		this.fileList = fileList;
		for (Handler handler : handlerList) {
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = CameraInfoType.FileList;
				handler.sendMessage(message);
			}
		}
	}
	private String photoName;
	/**
	 * Strings are passed through unchanged, and a null name is both sent in obj and handed to
	 * putString.
	 */
	public void setPhotoName(String photoName) {
		this.photoName = photoName;
		for (Handler handler : handlerList) {
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = CameraInfoType.PhotoName;
				message.obj = photoName;
				handler.sendMessage(message);
			}
		}
		CameraInfoSharePrefrence.getInstance(MainDispatcher.getDispatchContext()).putString(CameraInfoType.PhotoName, photoName);
	}

	public String getPhotoName() {
		return photoName;
	}
	private String photoThumb;

	/**
	 * The path is sent to handlers and persisted under its own key, separate from the name and the
	 * thumbnail.
	 */
	public void setPhotoPath(String photoPath) {
		this.photoPath = photoPath;
		for (Handler handler : handlerList) {
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = CameraInfoType.PhotoPath;
				message.obj = photoPath;
				handler.sendMessage(message);
			}
		}
		CameraInfoSharePrefrence.getInstance(MainDispatcher.getDispatchContext()).putString(CameraInfoType.PhotoPath, photoPath);
	}

	public String getPhotoPath() {
		return photoPath;
	}
	private String photoPath;




	/**
	 * The thumbnail string follows the same notify-then-persist path as the photo name and path.
	 */
	public void setPhotoThumb(String photoThumb) {
		this.photoThumb = photoThumb;
		for (Handler handler : handlerList) {
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = CameraInfoType.PhotoThumb;
				message.obj = photoThumb;
				handler.sendMessage(message);
			}
		}
		CameraInfoSharePrefrence.getInstance(MainDispatcher.getDispatchContext()).putString(CameraInfoType.PhotoThumb, photoThumb);
	}

	public String getPhotoThumb() {
		return photoThumb;
	}
	/**
	 * 
	 * 保存查询的剩余拍照数量
	 * */
	public void setFreePicNum(int freePicNum) {
		// The count is boxed to Integer in obj and stored with putInt; no range check is applied,
		// so zero or negative counts pass straight through.
		this.freePicNum = freePicNum;
		for (Handler handler : handlerList) {
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = CameraInfoType.FreePicNum;
				message.obj = freePicNum;
				handler.sendMessage(message);
			}
		}
		CameraInfoSharePrefrence.getInstance(MainDispatcher.getDispatchContext()).putInt(CameraInfoType.FreePicNum, freePicNum);
	}

	/**
	 * The G-sensor level is stored by ordinal, with the same null behaviour as the other enum
	 * setters.
	 */
	public void setGsensorEnum(GsensorEnum gsensorEnum) {
		this.gsensorEnum = gsensorEnum;
		for (Handler handler : handlerList) {
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = CameraInfoType.Gsensor;
				message.obj = gsensorEnum;
				handler.sendMessage(message);
			}
		}
		CameraInfoSharePrefrence.getInstance(MainDispatcher.getDispatchContext()).putInt(CameraInfoType.Gsensor, gsensorEnum.ordinal());
	}

	/**
	 * 
	 * 保存相机查询到的固件版本信息
	 * */
	public void setFirmwareVersion(String firmwareVersion) {
		// The firmware version string is sent to handlers and persisted, so it can be read from
		// the store after clean().
		this.firmwareVersion = firmwareVersion;
		for (Handler handler : handlerList) {
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = CameraInfoType.FirmwareVersion;
				message.obj = firmwareVersion;
				handler.sendMessage(message);
			}
		}
		CameraInfoSharePrefrence.getInstance(MainDispatcher.getDispatchContext()).putString(CameraInfoType.FirmwareVersion, firmwareVersion);
	}

	/**
	 * 保存拍摄时间
	 * */
	public void setRecordTime(long recordTime) {
		// The long is boxed to Long in obj, so a handler must cast to Long rather than Integer. It
		// is stored with putLong to keep the full 64-bit value.
		this.recordTime = recordTime;
		for (Handler handler : handlerList) {
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = CameraInfoType.RecordTime;
				message.obj = recordTime;
				handler.sendMessage(message);
			}
		}

		CameraInfoSharePrefrence.getInstance(MainDispatcher.getDispatchContext()).putLong(CameraInfoType.RecordTime, recordTime);
	}

	// 保存电池状态
	public void setBattery(BatteryStateEnum battery) {
		// The battery state is stored by ordinal. A null argument reaches handlers and then throws
		// at ordinal(), leaving the store unchanged.
		this.battery = battery;
		for (Handler handler : handlerList) {
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = CameraInfoType.Battery;
				message.obj = battery;
				handler.sendMessage(message);
			}
		}
		CameraInfoSharePrefrence.getInstance(MainDispatcher.getDispatchContext()).putInt(CameraInfoType.Battery, battery.ordinal());

	}

	public void setBatteryValue(int batteryValue) {
		// The numeric battery reading travels as an Integer in obj and is kept apart from the
		// BatteryStateEnum stored by setBattery.
		this.batteryValue = batteryValue;
		for (Handler handler : handlerList) {
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = CameraInfoType.BatteryValue;
				message.obj = batteryValue;
				handler.sendMessage(message);
			}
		}
		CameraInfoSharePrefrence.getInstance(MainDispatcher.getDispatchContext()).putInt(CameraInfoType.BatteryValue, batteryValue);
	}

	// 保存SD卡状态
	public void setSdcardState(SdcardStateEnum sdcardState) {
		// The card state is stored by ordinal under SdcardState, with the same null behaviour as
		// the other enum setters.
		this.sdcardState = sdcardState;
		for (Handler handler : handlerList) {
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = CameraInfoType.SdcardState;
				message.obj = sdcardState;
				handler.sendMessage(message);
			}
		}
		CameraInfoSharePrefrence.getInstance(MainDispatcher.getDispatchContext()).putInt(CameraInfoType.SdcardState, sdcardState.ordinal());
	}

	// 保存当前tf卡剩余空间
	public void setCurrentTFSpace(long currentTFSpace) {
		// The remaining space is a long, sent as Long and stored with putLong, so values beyond
		// the int range survive.
		this.currentTFSpace = currentTFSpace;
		for (Handler handler : handlerList) {
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = CameraInfoType.CurrentTFSpace;
				message.obj = currentTFSpace;
				handler.sendMessage(message);
			}
		}
		CameraInfoSharePrefrence.getInstance(MainDispatcher.getDispatchContext()).putLong(CameraInfoType.CurrentTFSpace, currentTFSpace);
	}

	/**
	 * No duplicate or null check: registering the same handler twice makes it receive two messages
	 * for every change.
	 */
	public void registerHandler(Handler handler) {
		handlerList.add(handler);
	}

	/**
	 * List.remove drops only the first matching entry, so a handler registered twice needs two
	 * calls. Removing one that was never registered does nothing.
	 */
	public void unregisterHandler(Handler handler) {
		handlerList.remove(handler);
	}

	/**
	 * Notifies only and never persists, so after clean() the bitrate reads 0 until it is set
	 * again.
	 */
	public void setVideoBitrate(int videoBitrate) {
		this.videoBitrate = videoBitrate;
		for (Handler handler : handlerList) {
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = CameraInfoType.VideoBitrate;
				message.obj = videoBitrate;
				handler.sendMessage(message);
			}
		}
	}

	/**
	 * Like setVideoBitrate, this notifies handlers with an Integer but writes nothing to the
	 * store.
	 */
	public void setLiveBitrate(int liveBitrate) {
		this.liveBitrate = liveBitrate;
		for (Handler handler : handlerList) {
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = CameraInfoType.LiveBitrate;
				message.obj = liveBitrate;
				handler.sendMessage(message);
			}
		}
	}

	/**
	 * The machine id string is notified and persisted under MachineId.
	 */
	public void setMachineId(String machineId) {
		this.machineId = machineId;
		for (Handler handler : handlerList) {
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = CameraInfoType.MachineId;
				message.obj = machineId;
				handler.sendMessage(message);
			}
		}
		CameraInfoSharePrefrence.getInstance(MainDispatcher.getDispatchContext()).putString(CameraInfoType.MachineId, machineId);
	}

	/**
	 * The frequency is stored by FrequencyEnum ordinal, and its options come from freqList through
	 * getFreqArray.
	 */
	public void setFreq(FrequencyEnum freq) {
		this.freq = freq;
		for (Handler handler : handlerList) {
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = CameraInfoType.Frequency;
				message.obj = freq;
				handler.sendMessage(message);
			}
		}
		CameraInfoSharePrefrence.getInstance(MainDispatcher.getDispatchContext()).putInt(CameraInfoType.Frequency, freq.ordinal());
	}

	/**
	 * The password string follows the same notify-then-persist path as the other strings, under
	 * the Password key.
	 */
	public void setPassword(String password) {
		this.password = password;
		for (Handler handler : handlerList) {
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = CameraInfoType.Password;
				message.obj = password;
				handler.sendMessage(message);
			}
		}
		CameraInfoSharePrefrence.getInstance(MainDispatcher.getDispatchContext()).putString(CameraInfoType.Password, password);
	}

	/**
	 * The upload path is stored under FirewareUploadPath, spelled the same way as the field and
	 * getter.
	 */
	public void setFirewareUploadPath(String firewareUploadPath) {
		this.firewareUploadPath = firewareUploadPath;
		for (Handler handler : handlerList) {
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = CameraInfoType.FirewareUploadPath;
				message.obj = firewareUploadPath;
				handler.sendMessage(message);
			}
		}
		CameraInfoSharePrefrence.getInstance(MainDispatcher.getDispatchContext()).putString(CameraInfoType.FirewareUploadPath, firewareUploadPath);
	}

	/**
	 * Returns null, not an empty array, when the list is unset or empty, so callers must check for
	 * null. Otherwise the array has one entry per element, in list order, taken from each
	 * element's own valueOf() text. For example, a three-element list gives a three-entry array
	 * whose index 1 is the second element's text, so a menu position maps back to the same list
	 * index.
	 */
	public String[] getVideoResolutionArray(){
		if(videoResolutionList == null || videoResolutionList.size() == 0){
			return null;
		}
		// i is the next free slot. Because the array is sized to the list and the list is walked
		// once, i ends equal to the list size.
		int i=0;
		String[] temp = new String[videoResolutionList.size()];
		for (VideoResolutionEnum item : videoResolutionList) {
			temp[i++] = item.valueOf();
		}
		return temp;
	}

	/**
	 * Same null-or-empty rule and ordering as getVideoResolutionArray, applied to
	 * photoResolutionList.
	 */
	public String[] getPhotoResolutionArray(){
		if(photoResolutionList == null || photoResolutionList.size() == 0){
			return null;
		}
		int i=0;
		String[] temp = new String[photoResolutionList.size()];
		for (PhotoResolutionEnum item : photoResolutionList) {
			temp[i++] = item.valueOf();
		}
		return temp;
	}

	/**
	 * The video and photo quality arrays come from separate lists even though both hold
	 * QualityEnum.
	 */
	public String[] getVideoQualityArray(){
		if(videoQualityList == null || videoQualityList.size() == 0){
			return null;
		}
		int i=0;
		String[] temp = new String[videoQualityList.size()];
		for (QualityEnum item : videoQualityList) {
			temp[i++] = item.valueOf();
		}
		return temp;
	}

	public String[] getPhotoQualityArray(){
		if(photoQualityList == null || photoQualityList.size() == 0){
			return null;
		}
		int i=0;
		String[] temp = new String[photoQualityList.size()];
		for (QualityEnum item : photoQualityList) {
			temp[i++] = item.valueOf();
		}
		return temp;
	}

	/**
	 * Builds the exposure options from evList, which setEvList fills; exposureEnum holds the
	 * current choice separately.
	 */
	public String[] getEvArray(){
		if(evList == null || evList.size() == 0){
			return null;
		}
		int i=0;
		String[] temp = new String[evList.size()];
		for (ExposureEnum item : evList) {
			temp[i++] = item.valueOf();
		}
		return temp;
	}

	public String[] getIsoArray(){
		if(isoList == null || isoList.size() == 0){
			return null;
		}
		int i=0;
		String[] temp = new String[isoList.size()];
		for (IsoEnum item : isoList) {
			temp[i++] = item.valueOf();
		}
		return temp;
	}

	/**
	 * Reads freqList, so the array stays null until setFreqList has run with a non-empty list.
	 */
	public String[] getFreqArray(){
		if(freqList == null || freqList.size() == 0){
			return null;
		}
		int i=0;
		String[] temp = new String[freqList.size()];
		for (FrequencyEnum item : freqList) {
			temp[i++] = item.valueOf();
		}
		return temp;
	}

	public String[] getWBArray(){
		if(wbList == null || wbList.size() == 0){
			return null;
		}
		int i=0;
		String[] temp = new String[wbList.size()];
		for (WBEnum item : wbList) {
			temp[i++] = item.valueOf();
		}
		return temp;
	}

	public String[] getPowerOffArray(){
		if(powerOffList == null || powerOffList.size() == 0){
			return null;
		}
		int i=0;
		String[] temp = new String[powerOffList.size()];
		for (PowerOffEnum item : powerOffList) {
			temp[i++] = item.valueOf();
		}
		return temp;
	}

	public String[] getTimelapseArray(){
		if(timelapseList == null || timelapseList.size() == 0){
			return null;
		}
		int i=0;
		String[] temp = new String[timelapseList.size()];
		for (TimelapseEnum item : timelapseList) {
			temp[i++] = item.valueOf();
		}
		return temp;
	}

	/**
	 * Reads splitTimeList, so the text comes from MovieCyclicRecEnum.valueOf(), not from
	 * SplitTimeEnum.
	 */
	public String[] getSplitTimeArray(){
		if(splitTimeList == null || splitTimeList.size() == 0){
			return null;
		}
		int i=0;
		String[] temp = new String[splitTimeList.size()];
		for (MovieCyclicRecEnum item : splitTimeList) {
			temp[i++] = item.valueOf();
		}
		return temp;
	}

	public String[] getWifiFreqArray(){
		if(wifiFreqList == null || wifiFreqList.size() == 0){
			return null;
		}
		int i=0;
		String[] temp = new String[wifiFreqList.size()];
		for (WifiFreqEnum item : wifiFreqList) {
			temp[i++] = item.valueOf();
		}
		return temp;
	}

	/**
	 * Uses MenuConfig.valueOf() for each entry of settingList, keeping the list order.
	 */
	public String[] getSettingListArray(){
		if(settingList == null || settingList.size() == 0){
			return null;
		}
		int i=0;
		String[] temp = new String[settingList.size()];
		for (MenuConfig item : settingList) {
			temp[i++] = item.valueOf();
		}
		return temp;
	}




	/**
	 * The Wi-Fi band is stored under the WifiChannel key by WifiFreqEnum ordinal, while its
	 * options come from wifiFreqList.
	 */
	public void setWifiFreqEnum(WifiFreqEnum wifiFreqEnum) {
		this.wifiFreqEnum = wifiFreqEnum;
		for (Handler handler : handlerList) {
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = CameraInfoType.WifiChannel;
				message.obj = wifiFreqEnum;
				handler.sendMessage(message);
			}
		}
		CameraInfoSharePrefrence.getInstance(MainDispatcher.getDispatchContext()).putInt(CameraInfoType.WifiChannel, wifiFreqEnum.ordinal());
	}

	/**
	 * The LED switch boolean goes through putBoolean under LEDSWITCH.
	 */
	public void setLEDSwitch(boolean isLEDSwitch) {
		this.isLEDSwitch = isLEDSwitch;
		for (Handler handler : handlerList) {
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = CameraInfoType.LEDSWITCH;
				message.obj = isLEDSwitch;
				handler.sendMessage(message);
			}
		}
		CameraInfoSharePrefrence.getInstance(MainDispatcher.getDispatchContext()).putBoolean(CameraInfoType.LEDSWITCH, isLEDSwitch);
	}

	/**
	 * Video and photo quality share QualityEnum but use the VideoQuality and PhotoQuality keys, so
	 * one never overwrites the other.
	 */
	public void setVideoQuality(QualityEnum videoQuality) {
		this.videoQuality = videoQuality;
		for (Handler handler : handlerList) {
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = CameraInfoType.VideoQuality;
				message.obj = videoQuality;
				handler.sendMessage(message);
			}
		}
		CameraInfoSharePrefrence.getInstance(MainDispatcher.getDispatchContext()).putInt(CameraInfoType.VideoQuality, videoQuality.ordinal());
	}

	public void setPhotoQuality(QualityEnum photoQuality) {
		this.photoQuality = photoQuality;
		for (Handler handler : handlerList) {
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = CameraInfoType.PhotoQuality;
				message.obj = photoQuality;
				handler.sendMessage(message);
			}
		}
		CameraInfoSharePrefrence.getInstance(MainDispatcher.getDispatchContext()).putInt(CameraInfoType.PhotoQuality, photoQuality.ordinal());
	}

	/**
	 * This and the other list setters keep the caller's list by reference and send no message, so
	 * menus only see a new list when they next call a getter or an array method.
	 */
	public void setWifiFreqList(List<WifiFreqEnum> wifiFreqList) {
		this.wifiFreqList = wifiFreqList;
	}

	public List<WifiFreqEnum> getWifiFreqList() {
		return wifiFreqList;
	}

	public void setVideoResolutionList(List<VideoResolutionEnum> videoResolutionList) {
		this.videoResolutionList = videoResolutionList;
	}

	public void setPhotoResolutionList(List<PhotoResolutionEnum> photoResolutionList) {
		this.photoResolutionList = photoResolutionList;
	}

	public void setVideoQualityList(List<QualityEnum> videoQualityList) {
		this.videoQualityList = videoQualityList;
	}

	public void setPhotoQualityList(List<QualityEnum> photoQualityList) {
		this.photoQualityList = photoQualityList;
	}

	public void setEvList(List<ExposureEnum> evList) {
		this.evList = evList;
	}

	public List<ExposureEnum> getEvList() {
		return evList;
	}

	public void setIsoList(List<IsoEnum> isoList) {
		this.isoList = isoList;
	}

	public List<IsoEnum> getIsoList() {
		return isoList;
	}

	public void setWbList(List<WBEnum> wbList) {
		this.wbList = wbList;
	}

	public List<WBEnum> getWbList() {
		return wbList;
	}

	public void setFreqList(List<FrequencyEnum> freqList) {
		this.freqList = freqList;
	}

	public List<FrequencyEnum> getFreqList() {
		return freqList;
	}

	public void setPowerOffList(List<PowerOffEnum> powerOffList) {
		this.powerOffList = powerOffList;
	}

	/**
	 * The motion-detection switch is notified and persisted under the Motion key.
	 */
	public void setMotionSwitch(boolean motionSwitch) {
		this.motionSwitch = motionSwitch;
		for (Handler handler : handlerList) {
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = CameraInfoType.Motion;
				message.obj = motionSwitch;
				handler.sendMessage(message);
			}
		}
		CameraInfoSharePrefrence.getInstance(MainDispatcher.getDispatchContext()).putBoolean(CameraInfoType.Motion, motionSwitch);
	}

	/**
	 * The timelapse interval is stored by ordinal, with the same null behaviour as the other enum
	 * setters.
	 */
	public void setTimelapseEnum(TimelapseEnum timelapseEnum) {
		this.timelapseEnum = timelapseEnum;
		for (Handler handler : handlerList) {
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = CameraInfoType.Timelapse;
				message.obj = timelapseEnum;
				handler.sendMessage(message);
			}
		}
		CameraInfoSharePrefrence.getInstance(MainDispatcher.getDispatchContext()).putInt(CameraInfoType.Timelapse, timelapseEnum.ordinal());
	}

	public void setTimelapseList(List<TimelapseEnum> timelapseList) {
		this.timelapseList = timelapseList;
	}

	public List<TimelapseEnum> getTimelapseList() {
		return timelapseList;
	}

	public void setSplitTimeList(List<MovieCyclicRecEnum> splitTimeList) {
		this.splitTimeList = splitTimeList;
	}

	/**
	 * Returns the stored reference itself, which may be the initial empty list or whatever
	 * setFileList last received.
	 */
	public List<FileListEntity> getFileList() {
		return fileList;
	}

	/**
	 * Reads the persisted ordinal on every call instead of the nowRecordMode field, falling back
	 * to PIC's ordinal 0 when nothing is stored. Each read is logged.
	 */
	public CaptureMode getNowRecordMode() {
		int recordMode = CameraInfoSharePrefrence.getInstance(MainDispatcher.getDispatchContext()).getInt(CameraInfoType.CurrentMode,CaptureMode.PIC.ordinal());
		LogUtil.i("CameraInfo", "getNowRecordMode :" + recordMode);
		// For a stored 1 this returns RECORD. A stored number outside 0 to 3 throws
		// ArrayIndexOutOfBoundsException.
		return CaptureMode.values()[recordMode];
	}



	/**
	 * The store write at the end is what getNowRecordMode later reports. A null mode is logged and
	 * notified, then throws at ordinal() before anything is stored.
	 */
	public void setNowRecordMode(CaptureMode nowRecordMode) {
		LogUtil.i("CameraInfo", "setNowRecordMode :" + nowRecordMode);
		this.nowRecordMode = nowRecordMode;
		for (Handler handler : handlerList) {
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = CameraInfoType.CurrentMode;
				message.obj = nowRecordMode;
				handler.sendMessage(message);
			}
		}
		CameraInfoSharePrefrence.getInstance(MainDispatcher.getDispatchContext()).putInt(CameraInfoType.CurrentMode, nowRecordMode.ordinal());
	}

	/**
	 * Kept by reference. getSettingListArray derives its strings from this list each time it is
	 * called.
	 */
	public void setSettingList(ArrayList<MenuConfig> settingList) {
		this.settingList = settingList;
	}

	public ArrayList<MenuConfig> getSettingList() {
		return settingList;
	}

	/**
	 * The SSID string is notified and persisted under the SSID key.
	 */
	public void setSsid(String ssid) {
		this.ssid = ssid;
		for (Handler handler : handlerList) {
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = CameraInfoType.SSID;
				message.obj = ssid;
				handler.sendMessage(message);
			}
		}
		CameraInfoSharePrefrence.getInstance(MainDispatcher.getDispatchContext()).putString(CameraInfoType.SSID, ssid);
	}

	public String getSsid() {
		return ssid;
	}

	public String getCalibration() {
		return calibration;
	}

	/**
	 * The calibration string follows the same notify-then-persist path as the other strings.
	 */
	public void setCalibration(String calibration) {
		this.calibration = calibration;
		for (Handler handler : handlerList) {
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = CameraInfoType.Calibration;
				message.obj = calibration;
				handler.sendMessage(message);
			}
		}
		CameraInfoSharePrefrence.getInstance(MainDispatcher.getDispatchContext()).putString(CameraInfoType.Calibration, calibration);
	}

	private String calibration;

	/**
	 * Stores nothing and has no getter. It only forwards the path to handlers as obj under
	 * DeleteFile.
	 */
	public void setDeleteFilePath(String deleteFilePath) {

		for (Handler handler : handlerList) {
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = CameraInfoType.DeleteFile;
				message.obj = deleteFilePath;
				handler.sendMessage(message);
			}
		}
	}

	/**
	 * Only sets the field: no message is sent and nothing is persisted, so the clock is lost on
	 * clean().
	 */
	public void setCameraClock(String cameraClock) {
		this.cameraClock = cameraClock;
	}

	public String getCameraClock() {
		return cameraClock;
	}

	private String cameraClock;

	public boolean isAntisShakeSwitch() {
		return antisShakeSwitch;
	}

	/**
	 * The anti-shake switch is notified and stored as a boolean under AntisShakeSwitch.
	 */
	public void setAntisShakeSwitch(boolean antisShakeSwitch) {
		this.antisShakeSwitch = antisShakeSwitch;
		for (Handler handler : handlerList) {
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = CameraInfoType.AntisShakeSwitch;
				message.obj = antisShakeSwitch;
				handler.sendMessage(message);
			}
		}
		CameraInfoSharePrefrence.getInstance(MainDispatcher.getDispatchContext()).putBoolean(CameraInfoType.AntisShakeSwitch, antisShakeSwitch);

	}

	public CountryChannelEnum getCountryChannelEnum() {
		return countryChannelEnum;
	}

	/**
	 * The country channel is persisted by CountryChannelEnum ordinal, so its constants must keep
	 * their order.
	 */
	public void setCountryChannelEnum(CountryChannelEnum countryChannelEnum) {
		this.countryChannelEnum = countryChannelEnum;
		for (Handler handler : handlerList) {
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = CameraInfoType.CountryChannel;
				message.obj = countryChannelEnum;
				handler.sendMessage(message);
			}
		}
		CameraInfoSharePrefrence.getInstance(MainDispatcher.getDispatchContext()).putInt(CameraInfoType.CountryChannel, countryChannelEnum.ordinal());
	}

	public boolean isCycrec() {
		return isCycrec;
	}

	/**
	 * Uses the CyclicRecSWITCH key, which is distinct from the CyclicRec key used by
	 * setCyclicRecEnum. obj is read from the field after assignment, so it equals the argument.
	 */
	public void setCycrec(boolean cycrec) {
		isCycrec = cycrec;
		for (Handler handler : handlerList) {
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = CameraInfoType.CyclicRecSWITCH;
				message.obj = isCycrec;
				handler.sendMessage(message);
			}
		}
		CameraInfoSharePrefrence.getInstance(MainDispatcher.getDispatchContext()).putBoolean(CameraInfoType.CyclicRecSWITCH, isCycrec);
	}
	public boolean isTenMinRecSwitch() {
		return isTenMinRecSwitch;
	}

	/**
	 * Reads the persisted value on every call rather than a field, so it reflects setTouchShutter
	 * even after clean().
	 */
	public boolean isTouchShutter() {
		return CameraInfoSharePrefrence.getInstance(MainDispatcher.getDispatchContext()).getBoolean(CameraInfoType.TouchShutter);
	}

	/**
	 * Writes only to the store. Handlers get no message when the touch-shutter choice changes.
	 */
	public void setTouchShutter(boolean touchShutter) {
		CameraInfoSharePrefrence.getInstance(MainDispatcher.getDispatchContext()).putBoolean(CameraInfoType.TouchShutter, touchShutter);
	}

	/**
	 * Here the field is assigned last, after the messages are queued and the value is persisted. A
	 * handler running on another thread before that assignment reads the old value through
	 * isTenMinRecSwitch, while obj already carries the new one.
	 */
	public void setTenMinRecSwitch(boolean tenMinRecSwitch) {
		for (Handler handler : handlerList) {
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = CameraInfoType.TenMin_Record;
				message.obj = tenMinRecSwitch;
				handler.sendMessage(message);
			}
		}
		CameraInfoSharePrefrence.getInstance(MainDispatcher.getDispatchContext()).putBoolean(CameraInfoType.TenMin_Record, tenMinRecSwitch);
		isTenMinRecSwitch = tenMinRecSwitch;
	}

	/**
	 * The build version string is kept apart from the firmware version and stored under
	 * FirmwareBuildVersion.
	 */
	public void setFirmwareBuildVersion(String firmwareBuildVersion) {
		this.firmwareBuildVersion = firmwareBuildVersion;
		for (Handler handler : handlerList) {
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = CameraInfoType.FirmwareBuildVersion;
				message.obj = firmwareBuildVersion;
				handler.sendMessage(message);
			}
		}
		CameraInfoSharePrefrence.getInstance(MainDispatcher.getDispatchContext()).putString(CameraInfoType.FirmwareBuildVersion, firmwareBuildVersion);
	}

	public String getFirmwareBuildVersion() {
		return firmwareBuildVersion;
	}

	public BatteryEntity getBatteryEntity() {
		return batteryEntity;
	}

	/**
	 * Notifies with the entity object itself but does not persist it, so after clean()
	 * getBatteryEntity returns null until this is called again. Handlers share the same object as
	 * this instance.
	 */
	public void setBatteryEntity(BatteryEntity batteryEntity) {
		this.batteryEntity = batteryEntity;
		for (Handler handler : handlerList) {
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = CameraInfoType.Battery_Entity;
				message.obj = batteryEntity;
				handler.sendMessage(message);
			}
		}
	}
}
