/*
 * Acts as the single entry point through which the app talks to a connected camera over Wi-Fi.
 * prepare finds the camera from the current network SSID and maps its device index to a
 * CameraTypeEnum. It then builds the matching CameraSettingCommand and, once the Wi-Fi network is
 * available, submits a finish request whose outcome reaches the OnPreparedListener. Nearly every
 * public command method then wraps one call on that shared dispatcher in a RequestBuilder, which
 * the caller configures and submits. init must supply the context before prepare, and destroy or
 * destoryWithoutCloseSocket hand teardown to a fresh single-thread executor and clear the Wi-Fi
 * binding.
 */
package com.lanlevan.dispatch.dispatcher;

import android.content.Context;
import android.os.Handler;

import com.lanlevan.dispatch.camera.CameraManager;
import com.lanlevan.dispatch.camera.ICamera;
import com.lanlevan.dispatch.dispatcher.ambarella.AmbarellaCameraDispatcher;
import com.lanlevan.dispatch.dispatcher.base.CameraSettingCommand;
import com.lanlevan.dispatch.dispatcher.entity.BaseEntity;
import com.lanlevan.dispatch.dispatcher.entity.CameraTypeEnum;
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
import com.lanlevan.dispatch.dispatcher.f4plus.F4PlusDispatcher;
import com.lanlevan.dispatch.libs.FileUtil;
import com.lanlevan.dispatch.network.NetControl;

import io.reactivex.functions.Consumer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 调度中心
 */

public class MainDispatcher {

    private final String TAG = MainDispatcher.class.getSimpleName();

    /**
     * Static so getDispatchContext can return it without an instance. It is set only by init and
     * is passed to each dispatcher constructor in initDispatch, so init needs to run before
     * prepare.
     */
    private static Context mContext;

    /**
     * Created lazily by getInstance; several chaining methods return this field rather than this.
     */
    private static MainDispatcher mMainDispatcher;

    /**
     * The model-specific command target chosen by prepare. It stays null until prepare runs, and
     * also after a prepare that found any camera type other than TwinA or F4Plus. The request
     * workers below read this field when subscribe is called, not when their builder is created.
     */
    private CameraSettingCommand mDispatcher;

    /**
     * Single-thread executor, so teardown tasks run one at a time in submission order;
     * getThreadPool recreates it on demand and resetExecutorService replaces it outright.
     */
    private ExecutorService mExecutorService;

    /**
     * Camera matched from the SSID at the last prepare; the path and XML helpers read it, and it
     * is null when the SSID matched no known camera.
     */
    private ICamera mCamera;

    /**
     * Type derived from mCamera at the last prepare; DispatchMachine_None when there was no camera
     * or the device index is not mapped.
     */
    private CameraTypeEnum mCameraType;

    /**
     * Returns null until init has been called.
     */
    public static Context getDispatchContext() {
        return mContext;
    }

    /**
     * 单例
     *
     * @return MainDispatcher
     */
    public static MainDispatcher getInstance() {
        // The outer check skips locking once the instance exists; the second check inside the lock
        // stops two threads that both saw null from creating two instances.
        if (mMainDispatcher == null) {
            synchronized (MainDispatcher.class) {
                if (mMainDispatcher == null)
                    mMainDispatcher = new MainDispatcher();
            }
        }
        return mMainDispatcher;
    }

    /**
     * 将ICamera转成CameraTypeEnum
     *
     * @param cameraDevice Camera
     * @return CameraTypeEnum
     */
    private CameraTypeEnum getCameraType(ICamera cameraDevice) {
        // A null camera (no SSID match) and any index not listed below both give
        // DispatchMachine_None. For example, index 12 gives DispatchMachine_F4Plus and later an
        // F4PlusDispatcher, while index 5 gives DispatchMachine_SphereS, which has a type but gets
        // no dispatcher.
        if (cameraDevice == null) return CameraTypeEnum.DispatchMachine_None;
        if (cameraDevice.getDeviceIndex() == 1) {
            return CameraTypeEnum.DispatchMachine_Sphere800;
        } else if (cameraDevice.getDeviceIndex() == 5) {
            return CameraTypeEnum.DispatchMachine_SphereS;
        } else if (cameraDevice.getDeviceIndex() == 8) {
            return CameraTypeEnum.DispatchMachine_TwinA;
        } else if (cameraDevice.getDeviceIndex() == 6) {
            return CameraTypeEnum.DispatchMachine_TwinN;
        } else if (cameraDevice.getDeviceIndex() == 2) {
            return CameraTypeEnum.DispatchMachine_Thetas;
        } else if (cameraDevice.getDeviceIndex() == 10) {
            return CameraTypeEnum.DispatchMachine_Outs;
        } else if (cameraDevice.getDeviceIndex() == 12) {
            return CameraTypeEnum.DispatchMachine_F4Plus;
        } else {
            return CameraTypeEnum.DispatchMachine_None;
        }
    }

    /**
     * 根据相机外型，调用对应调度器
     *
     * @param cameraTypeEnum 相机类型
     * @return CameraSettingCommand
     */
    private CameraSettingCommand initDispatch(CameraTypeEnum cameraTypeEnum) {
        CameraSettingCommand dispatcher = null;
        // Only TwinA and F4Plus get a dispatcher. Every other value, including types getCameraType
        // can return such as Sphere800 or Thetas, falls to default and yields null, which prepare
        // reports as a failure.
        switch (cameraTypeEnum) {
            case DispatchMachine_TwinA:
                dispatcher = new AmbarellaCameraDispatcher(mContext);
                break;
            case DispatchMachine_F4Plus:
                dispatcher = new F4PlusDispatcher(mContext);
                break;
            default:
                break;
        }
        return dispatcher;
    }

    /**
     * 初始化一下设置列表
     *
     * @return MainDispatcher
     */
    private MainDispatcher initSettingList() {
        // Requires a non-null mDispatcher; prepare calls this only inside its non-null branch.
        mDispatcher.reset();
        return this;
    }

    /**
     * 重置执行器
     */
    private void resetExecutorService() {
        // shutdownNow tries to interrupt the running task and drops queued ones, so teardown does
        // not wait behind earlier work. A new executor is created straight away so later
        // submissions have somewhere to go.
        if (mExecutorService != null && !mExecutorService.isShutdown())
            mExecutorService.shutdownNow();
        mExecutorService = Executors.newSingleThreadExecutor();
    }

    /**
     * 1、判断手机的网络是否是相机的热点。
     * 2、判断当前是哪个相机。
     * 3、为相机初始化对应的调度器。
     *
     * @return MainDispatcher
     */
    public MainDispatcher prepare(final OnPreparedListener onPreparedListener) {
        //step1
        mCamera = CameraManager.isCameraDeviceBySSID(NetControl.getInstance().getSSID());
        //step2
        mCameraType = getCameraType(mCamera);
        //step3
        mDispatcher = initDispatch(mCameraType);
        // Null here means either no camera matched the SSID or its type has no dispatcher; both
        // cases take the else branch.
        if (mDispatcher != null) {
            // Called only to make sure a live executor exists; the executor it returns is not used
            // here.
            getThreadPool();

            // The finish request is built and submitted only inside onAvailable. The listener's
            // result therefore comes from this network callback, not from prepare returning.
            NetControl.switchWifiNetwork(new NetControl.SwitchNetworkCallback() {
                @Override
                public void onAvailable() {
                    // Uses the same RequestBuilder chain as the command methods below, but with
                    // error and success callbacks attached before submit.
                    RequestBuilder.build(new RequestWorker() {
                        @Override
                        public void subscribe(RequestOperator requestOperator) {
                            // The outcome of finish, reported through requestOperator, drives the
                            // doOnError and doOnSuccess callbacks chained below.
                            mDispatcher.finish(requestOperator);
                        }
                    }).doOnError(new RequestBuilder.ErrorCallback() {
                        @Override
                        public void onError(DispatcherException error) {
                            // The listener is optional; both callbacks and the failure branch
                            // null-check it.
                            if (onPreparedListener != null)
                                onPreparedListener.onPrepareFailed(error);
                        }
                    }).doOnSuccess(new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (onPreparedListener != null)
                                onPreparedListener.onPrepared();
                        }
                    }).submit();
                }
            });
            // Runs straight after registering the Wi-Fi callback, so the dispatcher is reset
            // without waiting for onAvailable or for finish to complete.
            initSettingList();
        } else {
            // Code 3014 with DISPATCHER_NULL and the message "not camera" covers both an unknown
            // SSID and an unsupported camera type. No network switch is attempted in this case.
            if (onPreparedListener != null)
                onPreparedListener.onPrepareFailed(new DispatcherException(new BaseEntity(3014, 3014, DispatcherError.ErrorEnum.DISPATCHER_NULL),
                        "not camera"));
        }
        // Returns the singleton, which is the same object when prepare was reached through
        // getInstance.
        return getInstance();
    }

    /**
     * Handlers are kept by the CameraInfo singleton, not by this object or by the dispatcher.
     */
    public MainDispatcher registerHandler(Handler handler) {
        CameraInfo.getInstance().registerHandler(handler);
        return mMainDispatcher;
    }

    public MainDispatcher unregisterHandler(Handler handler) {
        CameraInfo.getInstance().unregisterHandler(handler);
        return mMainDispatcher;
    }

    /**
     * Applies only to the current dispatcher. Before prepare, or when prepare found no supported
     * camera, the listener is dropped. A later prepare builds a new dispatcher that does not get
     * this listener unless it is registered again.
     */
    public MainDispatcher registerNotificationListener(NotificationListener listener) {
        if (mDispatcher != null)
            mDispatcher.setNotificationListener(listener);
        return this;
    }

    public MainDispatcher destroy() {
        // Resetting first means stopAll goes to a brand-new executor and is neither queued behind
        // nor cancelled with earlier tasks.
        resetExecutorService();
        if (mDispatcher != null) {
            // stopAll runs asynchronously on the executor; the network binding is then cleared on
            // the calling thread without waiting for it.
            getThreadPool().submit(new Runnable() {
                public void run() {
                    mDispatcher.stopAll();
                }
            });
        }
        /**
         * 清除绑定wifi。
         */
        NetControl.clearNetworkBinding();
        return mMainDispatcher;
    }

    /**
     * Follows the same steps as destroy but submits the dispatcher's clearAll instead of stopAll.
     */
    public MainDispatcher destoryWithoutCloseSocket() {
        resetExecutorService();
        if (mDispatcher != null) {
            getThreadPool().submit(new Runnable() {
                public void run() {
                    mDispatcher.clearAll();
                }
            });
        }
        /**
         * 清除绑定wifi。
         */
        NetControl.clearNetworkBinding();
        return mMainDispatcher;
    }

    /**
     * Unlike the two teardown methods, pauseAll runs synchronously on the calling thread, and the
     * executor and network binding are left untouched.
     */
    public MainDispatcher closeStreamSocket() {
        if (mDispatcher != null) {
            mDispatcher.pauseAll();
        }
        return mMainDispatcher;
    }

    /**
     * Package-visible and lazy: returns the current executor, or creates a new single-thread one
     * if none exists or the last one was shut down.
     */
    ExecutorService getThreadPool() {
        if (null == mExecutorService || mExecutorService.isShutdown()) {
            mExecutorService = Executors.newSingleThreadExecutor();
        }
        return mExecutorService;
    }

    //-------------------------------------------CAMREA--------------------------------------------------------

    /**
     * 下载文件根路径
     */
    public String getDownloadPath() {
        // The folder comes from FileUtil for the camera found at the last prepare, so it follows
        // mCamera rather than the current network.
        return FileUtil.getCameraRootFolder(mCamera).getAbsolutePath();
    }

    /**
     * 获取转码文件保存路径
     */
    public String getConvertPath() {
        return FileUtil.getTranscodePath(mCamera).getAbsolutePath();
    }

    /**
     * 是否为可连接相机
     */
    public boolean isCameraConnected() {
        // Looks the SSID up again on each call instead of using mCamera, so it reflects the
        // current network even before prepare. Any camera CameraManager recognises counts,
        // including types that get no dispatcher.
        return CameraManager.isCameraDeviceBySSID(NetControl.getInstance().getSSID()) != null;
    }

    /**
     * 获取缩略图
     */
    public String getThumb(String path) {
        // A null path returns null without touching the dispatcher; any other path requires
        // prepare to have created one.
        if (path == null)
            return null;
        return mDispatcher.getThumb(path);
    }

    /**
     * 获取预览xml配置
     */
    public String getPreviewXmlConfigContent(CameraInfo.CaptureMode captureMode) {
        // Chooses by capture mode: PIC uses the photo-mode preview config, while RECORD and
        // RECORDING share the video preview config. Any other mode, or a missing camera, returns
        // null.
        if (mCamera != null) {
            if (captureMode == CameraInfo.CaptureMode.PIC) {
                return mCamera.getPreviewXmlConfigContentPhotoMode();
            } else if (captureMode == CameraInfo.CaptureMode.RECORD || captureMode == CameraInfo.CaptureMode.RECORDING) {
                return mCamera.getPreviewXmlConfigContent();
            }
        }

        return null;
    }

    /**
     * 视频文件播放xml配置
     */
    public String getPlayVideoXmlConfigContent(String filePath) {
        // Delegates to the camera model; returns null when the last prepare found no camera.
        if (mCamera != null) {
            return mCamera.getPlayVideoXmlConfigContent(filePath);
        }

        return null;
    }

    /**
     * 播放图片   非流
     */
    public String getPlayPhotoXmlConfigContent(String filePath) {
        // Same null rule as the video variant; the file path goes to the camera model unchanged.
        if (mCamera != null) {
            return mCamera.getPlayPhotoXmlConfigContent(filePath);
        }

        return null;
    }

    /******************************************************************************/

    public <T extends BaseEntity> RequestBuilder<T> modifyPassword(final String newPass) {
        // Every command method follows this pattern. The worker touches mDispatcher only when
        // subscribe is invoked, reading the field at that moment, and prepare shows that a builder
        // is run by calling submit. A prepared dispatcher must therefore exist by the time the
        // request runs.
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.modifyPassword(requestOperator, newPass);
            }
        });
    }

    public <T extends BaseEntity> RequestBuilder<T> modifySsid(final String ssid) {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.modifySsid(requestOperator, ssid);
            }
        });
    }

    public <T extends BaseEntity> RequestBuilder<T> deleteAllFiles() {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.deleteAllFiles(requestOperator);
            }
        });
    }

    public <T extends BaseEntity> RequestBuilder<T> deleteOneFile(final String fileName) {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.deleteOneFile(requestOperator, fileName);
            }
        });
    }

    public <T extends BaseEntity> RequestBuilder<T> getFreeSpace() {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.getFreeSpace(requestOperator);
            }
        });
    }

    public <T extends BaseEntity> RequestBuilder<T> getBattery() {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.getBattery(requestOperator);
            }
        });
    }

    public <T extends BaseEntity> RequestBuilder<T> formatSdcard() {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.formatSdcard(requestOperator);
            }
        });
    }

    public <T extends BaseEntity> RequestBuilder<T> saveSetting() {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.saveSetting(requestOperator);
            }
        });
    }

    public <T extends BaseEntity> RequestBuilder<T> checkFirmwareUpdate() {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.checkFirmwareUpdate(requestOperator);
            }
        });
    }

    public <T extends BaseEntity> RequestBuilder<T> getAPChannel() {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.getAPChannel(requestOperator);
            }
        });
    }

    /**
     * Named for the AP channel but forwards to setWifiFreq with the given WifiFreqEnum;
     * getAPChannel above is the matching read.
     */
    public <T extends BaseEntity> RequestBuilder<T> setAPChannel(final WifiFreqEnum wifiFreqEnum) {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.setWifiFreq(requestOperator, wifiFreqEnum);
            }
        });
    }

    /**
     * Named for the Wi-Fi channel but forwards to setCountryChannel with the CountryChannelEnum.
     */
    public <T extends BaseEntity> RequestBuilder<T> setWifiChannel(final CountryChannelEnum countryChannelEnum) {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.setCountryChannel(requestOperator, countryChannelEnum);
            }
        });
    }

    /******************************************************************************/
    public <T extends BaseEntity> RequestBuilder<T> changeLight(final CameraInfo.CaptureMode captureMode) {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.changeLight(requestOperator, captureMode);
            }
        });
    }

    /**
     * Forwards to setCaptureMode; changeLight above passes the same CaptureMode type to a
     * different dispatcher call.
     */
    public <T extends BaseEntity> RequestBuilder<T> changeMode(final CameraInfo.CaptureMode captureMode) {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.setCaptureMode(requestOperator, captureMode);
            }
        });
    }

    public <T extends BaseEntity> RequestBuilder<T> takePhoto() {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.takePhoto(requestOperator);
            }
        });
    }

    //prepare接口连接成功后，调用此接口再开始录像
    public <T extends BaseEntity> RequestBuilder<T> recordStartOrStop(final boolean isStart) {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.recordStartOrStop(requestOperator, isStart);
            }
        });
    }

    public <T extends BaseEntity> RequestBuilder<T> getNowRecordingTime() {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.getNowRecordingTime(requestOperator);
            }
        });
    }

    public <T extends BaseEntity> RequestBuilder<T> stopSession() {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.stopSession(requestOperator);
            }
        });
    }

    public <T extends BaseEntity> RequestBuilder<T> startSession() {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.startSession(requestOperator);
            }
        });
    }

    public <T extends BaseEntity> RequestBuilder<T> systemRestart() {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.systemRestart(requestOperator);
            }
        });
    }

    public <T extends BaseEntity> RequestBuilder<T> systemReset() {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.systemReset(requestOperator);
            }
        });
    }

    public <T extends BaseEntity> RequestBuilder<T> getMachineVersion() {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.getMachineVersion(requestOperator);
            }
        });
    }

    public <T extends BaseEntity> RequestBuilder<T> getCurrentMode() {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.getCurrentMode(requestOperator);
            }
        });
    }

    public <T extends BaseEntity> RequestBuilder<T> getFWUploadPath() {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.getFWUploadPath(requestOperator);
            }
        });
    }

    public <T extends BaseEntity> RequestBuilder<T> getSDCardState() {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.getSDCardState(requestOperator);
            }
        });
    }

    public <T extends BaseEntity> RequestBuilder<T> getCalibration() {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.getCalibration(requestOperator);
            }
        });
    }

    public <T extends BaseEntity> RequestBuilder<T> setVideoQuality(final QualityEnum videoQualityEnum) {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.setVideoQuality(requestOperator, videoQualityEnum);
            }
        });
    }

    public <T extends BaseEntity> RequestBuilder<T> setPhotographicQuality(final QualityEnum photographicQualityEnum) {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.setPhotographicQuality(requestOperator, photographicQualityEnum);
            }
        });
    }

    /**
     * The public name differs from the dispatcher call: it forwards to setGsensor.
     */
    public <T extends BaseEntity> RequestBuilder<T> setSensitityOfGravityInduction(final GsensorEnum gsensorEnum) {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.setGsensor(requestOperator, gsensorEnum);
            }
        });
    }

    /**
     * Forwards to the dispatcher's setFrequency with the FrequencyEnum unchanged.
     */
    public <T extends BaseEntity> RequestBuilder<T> setSystemFreq(final FrequencyEnum frequencyEnum) {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.setFrequency(requestOperator, frequencyEnum);
            }
        });
    }

    public <T extends BaseEntity> RequestBuilder<T> setBeep(final boolean isBeep) {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.setBeep(requestOperator, isBeep);
            }
        });
    }

    /**
     * Takes no value; which watermark state is applied is decided entirely by the dispatcher.
     */
    public <T extends BaseEntity> RequestBuilder<T> setDateWaterMark() {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.setDateWaterMark(requestOperator);
            }
        });
    }

    public <T extends BaseEntity> RequestBuilder<T> setHDR(final boolean isHdr) {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.setHDR(requestOperator, isHdr);
            }
        });
    }

    /**
     * Forwards to setExposure; the EV name exists only on this side.
     */
    public <T extends BaseEntity> RequestBuilder<T> setEV(final ExposureEnum exposureEnum) {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.setExposure(requestOperator, exposureEnum);
            }
        });
    }

    public <T extends BaseEntity> RequestBuilder<T> setWDR(final boolean isWdr) {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.setWDR(requestOperator, isWdr);
            }
        });
    }

    public <T extends BaseEntity> RequestBuilder<T> setWB(final WBEnum wBEnum) {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(final RequestOperator requestOperator) {
                mDispatcher.setWhiteBalance(requestOperator, wBEnum);
            }
        });
    }

    public <T extends BaseEntity> RequestBuilder<T> setISO(final IsoEnum isoEnum) {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.setIso(requestOperator, isoEnum);
            }
        });
    }

    /**
     * Forwards to setPhotoResolution with the PhotoResolutionEnum.
     */
    public <T extends BaseEntity> RequestBuilder<T> setCaptureSize(final PhotoResolutionEnum captureSizeEnum) {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.setPhotoResolution(requestOperator, captureSizeEnum);
            }
        });
    }

    /**
     * The int is passed through with no range check here; the dispatcher decides which values it
     * accepts.
     */
    public <T extends BaseEntity> RequestBuilder<T> setPhotoButer(final int photoButer) {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.setPhotoButer(requestOperator, photoButer);
            }
        });
    }

    /**
     * Forwards to setVideoResolution with the VideoResolutionEnum.
     */
    public <T extends BaseEntity> RequestBuilder<T> setRecordSize(final VideoResolutionEnum videoResolution) {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.setVideoResolution(requestOperator, videoResolution);
            }
        });
    }

    /**
     * Forwards to setMovieCyclicRec; setCyclicRecSwitch below is a separate on/off call.
     */
    public <T extends BaseEntity> RequestBuilder<T> setSplitRecTime(final MovieCyclicRecEnum movieCyclicRec) {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.setMovieCyclicRec(requestOperator, movieCyclicRec);
            }
        });
    }

    public <T extends BaseEntity> RequestBuilder<T> setCyclicRecSwitch(final boolean isCyclicRec) {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.setCyclicRecSwitch(requestOperator, isCyclicRec);
            }
        });
    }

    public <T extends BaseEntity> RequestBuilder<T> setLEDSwitch(final boolean isLed) {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.setLEDSwitch(requestOperator, isLed);
            }
        });
    }

    public <T extends BaseEntity> RequestBuilder<T> setTenMinRec(final boolean isTenMinRec) {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.setTenMinRec(requestOperator, isTenMinRec);
            }
        });
    }

    public <T extends BaseEntity> RequestBuilder<T> setTimelapseRec(final TimelapseEnum timelapse) {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.setTimelapse(requestOperator, timelapse);
            }
        });
    }

    /**
     * Unlike its neighbours, this sends nothing to the camera. It only records the flag in
     * CameraInfo and returns the singleton for chaining.
     */
    public MainDispatcher setTouchShutter(boolean isTouchShutter) {
        CameraInfo.getInstance().setTouchShutter(isTouchShutter);
        return mMainDispatcher;
    }

    /**
     * Takes an int rather than a boolean and passes it unchanged to the dispatcher.
     */
    public <T extends BaseEntity> RequestBuilder<T> setTrafficMode(int isTrafficMode) {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.setTrafficMode(requestOperator, isTrafficMode);
            }
        });
    }

    public <T extends BaseEntity> RequestBuilder<T> setMotionDetect(final boolean isMotionDetect) {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.setMotionDetect(requestOperator, isMotionDetect);
            }
        });
    }

    public <T extends BaseEntity> RequestBuilder<T> setAntisShake(final boolean isAntisShake) {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.setAntisShake(requestOperator, isAntisShake);
            }
        });
    }

    /**
     * Forwards to setPowerOff with the PowerOffEnum.
     */
    public <T extends BaseEntity> RequestBuilder<T> setAutoPowerOff(final PowerOffEnum powerOffEnum) {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.setPowerOff(requestOperator, powerOffEnum);
            }
        });
    }

    public <T extends BaseEntity> RequestBuilder<T> previewWillAppear() {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.previewWillAppear(requestOperator);
            }
        });
    }

    public <T extends BaseEntity> RequestBuilder<T> startVF() {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.startVF(requestOperator);
            }
        });
    }

    public <T extends BaseEntity> RequestBuilder<T> stopVF() {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.stopVF(requestOperator);
            }
        });
    }

    public <T extends BaseEntity> RequestBuilder<T> pushInpreview() {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.pushInpreview(requestOperator);
            }
        });
    }

    public <T extends BaseEntity> RequestBuilder<T> showFileList() {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.showFileList(requestOperator);
            }
        });
    }

    /**
     * 准备推流
     */
    public <T extends BaseEntity> RequestBuilder<T> startPush(final String cmdapi, final String channel, final String livekey) {
        // The three strings go to the dispatcher's startPush unchanged and in the same order.
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.startPush(requestOperator, cmdapi, channel, livekey);
            }
        });
    }

    public <T extends BaseEntity> RequestBuilder<T> openOrCloseLiveShow(final boolean flag) {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.openOrCloseLiveShow(requestOperator, flag);
            }
        });
    }

    public <T extends BaseEntity> RequestBuilder<T> setMediaMic(final boolean flag) {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.setMediaMic(requestOperator, flag);
            }
        });
    }

    /**
     * The bitrate is passed through without validation; the live-view bitrate uses a separate
     * dispatcher call below.
     */
    public <T extends BaseEntity> RequestBuilder<T> setMediaMovieRecordBitrate(final int bitrate) {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.setMediaMovieRecordBitrate(requestOperator, bitrate);
            }
        });
    }

    public <T extends BaseEntity> RequestBuilder<T> setMediaMovieLiveViewBitrate(final int bitrate) {
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.setMediaMovieLiveViewBitrate(requestOperator, bitrate);
            }
        });
    }

    /**
     * 固件升级
     */
    public <T extends BaseEntity> RequestBuilder<T> updateFW(final FwUpdateListener listener, final String path) {
        // The listener is handed to startFwUpdate along with the path, so whatever it reports
        // comes from the dispatcher, separately from the RequestBuilder callbacks.
        return RequestBuilder.build(new RequestWorker() {
            @Override
            public void subscribe(RequestOperator requestOperator) {
                mDispatcher.startFwUpdate(requestOperator, listener, path);
            }
        });
    }

    /**
     * Returns the shared CameraInfo singleton, the same object the handler and touch-shutter
     * methods use.
     */
    public CameraInfo getCameraInfo() {
        return CameraInfo.getInstance();
    }

    /**
     * Value from the last prepare; null before prepare or when no camera matched.
     */
    public ICamera getmCamera() {
        return mCamera;
    }

    /**
     * Value from the last prepare; null if prepare has never run.
     */
    public CameraTypeEnum getmCameraType() {
        return mCameraType;
    }

    /**
     * Must be called before prepare. It stores the context that getDispatchContext returns and
     * initDispatch hands to new dispatchers, and it initialises FileUtil, which the download and
     * transcode path helpers rely on.
     */
    public void init(Context context) {

        mContext = context;
        //文件工具类初始化
        FileUtil.init(mContext);
    }

}
