/*
 * Drives one command against a wifi camera reached over the phone's hotspot link: taking a photo,
 * reporting card storage, or formatting the card. onCreate loads the camera's native library from
 * app storage, then launchCamera connects on an io thread and registers the event listeners. For a
 * photo it also starts the preview stream and then runs execCommand. A capture stops the stream
 * and fires the shot, and the camera's completion event reaches CameraControlHandler, which calls
 * downPhoto to copy the image and open the preview screen. Storage commands hand their figures to
 * a storage screen, and onDestroy removes the listeners and destroys the camera.
 */
package com.dalvedor.vrcamera.iJoy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.dalvedor.vrcamera.R;
import com.dalvedor.vrcamera.base.BaseCameraControlActivity;
import com.dalvedor.vrcamera.base.BaseObserver;
import com.dalvedor.vrcamera.connection.CameraPluginFacade;
import com.dalvedor.vrcamera.iJoy.bean.StreamInfo;
import com.dalvedor.vrcamera.iJoy.camera.MyCamera;
import com.dalvedor.vrcamera.iJoy.camera.sdkApi.CameraAction;
import com.dalvedor.vrcamera.iJoy.camera.sdkApi.CameraFile;
import com.dalvedor.vrcamera.iJoy.camera.sdkApi.CameraProperties;
import com.dalvedor.vrcamera.iJoy.camera.sdkApi.PreviewStream;
import com.dalvedor.vrcamera.iJoy.camera.sdkApi.SdkEvent;
import com.dalvedor.vrcamera.iJoy.constants.CameraInfo;
import com.dalvedor.vrcamera.iJoy.constants.GlobalInfo;
import com.dalvedor.vrcamera.util.CaptureProgressDialog;
import com.dalvedor.vrcamera.util.FastClickUtils;
import com.dalvedor.vrcamera.util.HotSpot;
import com.icatch.wificam.core.jni.util.NativeLibraryLoader;
import com.icatch.wificam.customer.ICatchWificamConfig;
import com.icatch.wificam.customer.type.ICatchFile;
import com.icatch.wificam.customer.type.ICatchFileType;
import com.icatch.wificam.customer.type.ICatchH264StreamParam;
import com.icatch.wificam.customer.type.ICatchMJPGStreamParam;
import com.icatch.wificam.customer.type.ICatchPreviewMode;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Connects to the iJoy wifi camera and runs the requested command
 * (capture, read storage or format storage).
 */
public class IJoyCameraControlActivity extends BaseCameraControlActivity {
    /**
     * Created anew by connectCamera and stays null if launchCamera never ran, which is what
     * clear() checks before tearing down.
     */
    private MyCamera currentCamera;
    /**
     * Event ids registered by initEvent; deleteEvent removes exactly these and empties the list.
     */
    private List<Integer> eventId = new ArrayList<>();
    private SdkEvent sdkEvent;
    private CameraControlHandler handler;
    /**
     * For a photo the dialog starts on its initial text and then moves through two steps:
     * notify(0) when the capture completes and notify(1) once the download returns.
     */
    public CaptureProgressDialog captureDialog = new CaptureProgressDialog();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_activity_camera_control);
        // Falls back to 1 when the caller supplied no command extra.
        command = getIntent().getIntExtra(CameraPluginFacade.COMMAND, 1);
        // Nothing else is set up without the native library, so the activity shows a toast and
        // closes.
        if (isVRModuleLoaded()) {
            if (command == CameraPluginFacade.TAKE_PHOTO) {
                ArrayList<CaptureProgressDialog.Item> items = new ArrayList<>();
                items.add(new CaptureProgressDialog.Item(R.drawable.process_2_0, R.drawable.process_2_1, 0, "VR拼接中...", true));
                items.add(new CaptureProgressDialog.Item(R.drawable.process_3_0, R.drawable.process_3_1, 0, "拍摄完成", false));
                captureDialog.setItems(items);
                captureDialog.setInitText("相机拍摄中...");
                captureDialog.show(getSupportFragmentManager(), "");
            } else {
                showDialog(true);
            }

            // Created before launchCamera because initEvent hands this handler to SdkEvent.
            handler = new CameraControlHandler(this);
            launchCamera();
            Log.d(TAG, "IJoyCameraControlActivity start " + command);
        } else {
            Toast.makeText(this, "vr 模块未加载, 请在联网状态下登陆后使用", Toast.LENGTH_LONG).show();
            finish();
        }

    }

    /**
     * Static with a weak reference, so queued messages do not keep a destroyed activity alive;
     * once the activity is gone, messages are dropped.
     */
    private static class CameraControlHandler extends Handler {
        /**
         * Starts at the handler's creation time, so a message 1 within 100 ms of creation is also
         * ignored.
         */
        private long mill = System.currentTimeMillis();
        private WeakReference<IJoyCameraControlActivity> contextRef;

        CameraControlHandler(IJoyCameraControlActivity context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            IJoyCameraControlActivity context = contextRef.get();
            if (context == null) return;

            switch (msg.what) {
                case 1: {
                    // ignore repeated capture-complete events arriving within 100 ms
                    long currentMill = System.currentTimeMillis();
                    if (currentMill - mill > 100) {
                        Log.d(TAG, "capture complete");
                        context.captureDialog.notify(0);
                        downPhoto(context);
                    }
                    // Updated even when the event is ignored, so a burst of events each under 100
                    // ms apart only triggers once: events at 0, 60 and 120 ms after a quiet period
                    // run downPhoto only for the first.
                    mill = currentMill;
                    break;
                }
                case 7: {
                    break;
                }
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    }

    /**
     * Returns false without touching the loader when the .so file is absent from the app's files
     * directory.
     */
    private boolean isVRModuleLoaded() {
        String path = this.getFilesDir().getPath();
        File file = new File(path + "/dalvedor/file/libicatch_wificam_sdk.so");
        if (!file.exists()) {
            return false;
        } else {
            // The loader path is set to the same directory whose file was just checked, before
            // loadLibrary is called.
            NativeLibraryLoader.libPath = this.getFilesDir().getPath() + "/dalvedor/file";
            NativeLibraryLoader.loadLibrary();
            return true;
        }
    }

    private void launchCamera() {
        String ip = HotSpot.getIp(this);
        // The callable runs on the io thread, and its boolean means "connected and ready"; for a
        // photo that includes a started preview stream.
        Observable.fromCallable(() -> {
            if (connectCamera(ip)) {
                initEvent();
                if (command == CameraPluginFacade.TAKE_PHOTO) {
                    return startMediaStream();
                } else {
                    return true;
                }
            } else {
                return false;
            }
        })
                .doOnNext(success -> {
                    if (success) {
                        execCommand();
                    }
                })
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(success -> {
                    if (!success) {
                        String ssid = HotSpot.getSsid(this);
                        String errorNetwork = "wifi 相机: " + ssid + "连接失败";
                        // When the current network name is one of these two, the failure is
                        // reported as mobile data being on rather than as a camera connection
                        // failure.
                        if (ssid.equals("3gnet") || ssid.equals("cmnet")) {
                            errorNetwork = "请先关闭4G移动数据";
                        }
                        toast(errorNetwork);
                        finish();
                    }
                })
                .subscribe(new BaseObserver<>());

    }


    /**
     * Session preparation and the wifi check must both succeed; only then is the camera published
     * to CameraInfo.currentCamera and initialised.
     */
    private boolean connectCamera(String ip) {
        currentCamera = new MyCamera();
        boolean prepared = currentCamera.getCameraSession().prepareSession(ip);
        if (!prepared) {
            return false;
        } else {
            boolean connected = currentCamera.getCameraSession().checkWifiConnection();
            if (connected) {
                CameraInfo.currentCamera = currentCamera;
                currentCamera.initCamera();
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Any command other than the two storage ones, including TAKE_PHOTO, falls through to a
     * capture.
     */
    protected void execCommand() {
        switch (command) {
            case CameraPluginFacade.CARD_STORAGE:
                getStorage();
                break;
            case CameraPluginFacade.FORMAT_STORAGE:
                formatStorage();
                break;
            default:
                startCapture();
        }
    }

    /**
     * A remaining count of exactly 0 means a full card and keeps the activity open with a dialog;
     * a negative count or no card closes the activity.
     */
    private boolean checkStorage() {
        int remain = CameraProperties.getInstance().getRemainImageNum();
        if (remain == 0) {
            toast("SD 卡已满");
            runOnUiThread(() -> new AlertDialog.Builder(this)
                    .setMessage("相机内存已满，无法拍摄")
                    .setNegativeButton("知道了", null)
                    .setPositiveButton("立即清理", (dialog, which) -> {
                        // Switching the command first is required, because getStorage only opens
                        // the storage screen for the two storage commands.
                        command = CameraPluginFacade.CARD_STORAGE;
                        getStorage();
                    })
                    .show());
            return false;
        } else if (!CameraProperties.getInstance().isSDCardExist() || remain < 0) {
            toast("SD 卡未插入");
            finish();
            return false;
        } else {
            return true;
        }
    }

    protected void getStorage() {
        // A fixed figure, not read from the camera; only usedStorage is measured.
        long totalStorage = 16 * 1024 * 1024;
        long usedStorage = getUsedStorage();
        Intent intent = new Intent();
        intent.setAction("com.dalvedor.vrcamera.storagecontrol");
        intent.putExtra("allStorage", totalStorage);
        intent.putExtra("usedStorage",usedStorage);
        // When called for any other command, the figures are computed and then discarded.
        if (command == CameraPluginFacade.CARD_STORAGE || command == CameraPluginFacade.FORMAT_STORAGE) {
            startActivity(intent);
            finish();
        }
    }

    /**
     * Sums the byte sizes of the image files only and divides once at the end: files of 3000 and
     * 2000 bytes give 5000 / 1024 = 4.
     */
    private long getUsedStorage() {
        long fileSize = 0;
        for (ICatchFile file : CameraFile.getInstance().getFileList(ICatchFileType.ICH_TYPE_IMAGE)) {
            fileSize += file.getFileSize();
        }
        return fileSize/1024;
    }

    protected void formatStorage() {
        // Formats on the io thread, then calls getStorage on the main thread whatever the format
        // call returned, so the storage screen opens with the new usage.
        Observable
                .fromCallable(() -> CameraAction.getInstance().formatStorage())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(x -> getStorage())
                .subscribe(new BaseObserver<>());
    }

    /**
     * The shot is taken only after the preview stream has stopped; its completion comes back later
     * as message 1 on the handler.
     */
    protected void startCapture() {
        if (FastClickUtils.isFastClick() || !checkStorage()) return;
        stopMPreview();
        boolean stopSuccess = stopMediaStream();
        if (stopSuccess) {
            CameraAction.getInstance().capturePhoto();
        }
    }

    private void initEvent() {
        // The delay mode is changed only when the camera reports having property 55280.
        if (CameraProperties.getInstance().hasProperty(55280)) {
            CameraProperties.getInstance().setCaptureDelayMode(1);
        }

        // Listeners are registered only after a successful connection, so a failed connect leaves
        // eventId empty.
        sdkEvent = new SdkEvent(handler);
        eventId.add(35);
        eventId.add(1);
        for (int id : eventId) {
            sdkEvent.addEventListener(id);
        }
    }

    /**
     * Safe to reach when initEvent never ran, since the empty list leaves sdkEvent untouched.
     */
    private void deleteEvent() {
        for (int id : eventId) {
            sdkEvent.delEventListener(id);
        }
        eventId.clear();
    }

    /**
     * Returns false for a stored codec other than MJPG or H264, which launchCamera reports as a
     * connection failure.
     */
    private boolean startMediaStream() {
        String lastStreamInfo = CameraProperties.getInstance().getCurrentStreamInfo();
        int cacheTime = CameraProperties.getInstance().getPreviewCacheTime();
        // With no stored stream description, a default MJPG stream is requested on the camera
        // published in CameraInfo, the same instance connectCamera created.
        if (lastStreamInfo == null) {
            // Only cache times from 1 to 199 are raised, to 200 here; 0, negative values and
            // values of 200 or more pass through unchanged.
            if ((cacheTime > 0) && (cacheTime < 200)) {
                cacheTime = 200;
            }
            ICatchWificamConfig.getInstance().setPreviewCacheParam(cacheTime, 200);
            ICatchMJPGStreamParam videoParam = new ICatchMJPGStreamParam();
            return PreviewStream.getInstance().startMediaStream(CameraInfo.currentCamera.getPreviewStream(), videoParam, ICatchPreviewMode.ICH_STILL_PREVIEW_MODE, CameraInfo.disableAudio);
        } else {
            StreamInfo streamInfo = StreamInfo.convertToStreamInfo(lastStreamInfo);
            // The stored frame rate is written into GlobalInfo.curFps before the codec is
            // examined.
            GlobalInfo.curFps = streamInfo.fps;
            if (streamInfo.mediaCodecType.equals("MJPG")) {
                if ((cacheTime > 0) && (cacheTime < 200)) {
                    cacheTime = 200;
                }
                ICatchWificamConfig.getInstance().setPreviewCacheParam(cacheTime, 200);
                ICatchMJPGStreamParam videoParam = new ICatchMJPGStreamParam(streamInfo.width, streamInfo.height, streamInfo.bitrate, 50);
                return PreviewStream.getInstance().startMediaStream(currentCamera.getPreviewStream(), videoParam, ICatchPreviewMode.ICH_STILL_PREVIEW_MODE, CameraInfo.disableAudio);
            } else if (streamInfo.mediaCodecType.equals("H264")) {
                // For H264 a cache time from 1 to 199 becomes 500 rather than 200: 150 becomes 500
                // here but 200 in the MJPG branches.
                if ((cacheTime > 0) && (cacheTime < 200)) {
                    cacheTime = 500;
                }
                ICatchWificamConfig.getInstance().setPreviewCacheParam(cacheTime, 200);
                ICatchH264StreamParam videoParam = new ICatchH264StreamParam(streamInfo.width, streamInfo.height, streamInfo.bitrate, streamInfo.fps);
                return PreviewStream.getInstance().startMediaStream(currentCamera.getPreviewStream(), videoParam, ICatchPreviewMode.ICH_STILL_PREVIEW_MODE, CameraInfo.disableAudio);
            }
        }
        return false;
    }

    public void stopMPreview() {
    }

    /**
     * isStreaming is cleared before any attempt, so it reads false even when every stop attempt
     * fails.
     */
    public boolean stopMediaStream() {
        boolean response;
        currentCamera.isStreaming = false;
        // up to three attempts
        for (int i = 0; i < 3; i++) {
            response = PreviewStream.getInstance().stopMediaStream(currentCamera.getPreviewStream());
            if (response) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        clear();
        super.onDestroy();
    }

    /**
     * The listeners are removed before the camera is destroyed.
     */
    private void clear() {
        if (currentCamera != null) {
            deleteEvent();
            currentCamera.destroyCamera();
        }
    }

    /**
     * Static so the handler can call it with the activity it holds; the activity is finished when
     * the stream ends, success or not.
     */
    private static void downPhoto(IJoyCameraControlActivity activity) {
        Observable
                .fromCallable(() -> {
                    // The string read from property 55354 is treated as a path on the camera, in
                    // Windows form.
                    String fullPath = CameraProperties.getInstance().getCurrentPropertyStringValue(55354);
                    String filePath = "";
                    // Strips the drive prefix and turns backslashes into slashes:
                    // "D:\DCIM\IMG_01.JPG" becomes "/DCIM/IMG_01.JPG", giving the file name
                    // "IMG_01".
                    fullPath = fullPath.replace("D:", "");
                    fullPath = fullPath.replace("\\", "/");
                    if (!TextUtils.isEmpty(fullPath)) {
                        String fileName = fullPath.substring(fullPath.lastIndexOf("/") + 1, fullPath.lastIndexOf("."));
                        File dir = new File(BASE_PIC_DOWN_PATH);
                        if (dir.exists() || dir.mkdirs()) {
                            filePath = String.format("%s/%s_%s.jpg", BASE_PIC_DOWN_PATH, CameraPluginFacade.UN_UPLOAD_BASE_PATH, fileName);
                        }
                        // The thumbnail path is only built and passed on; nothing is downloaded to
                        // it here.
                        String thumbPath = String.format("%s/%s_%s.jpg", BASE_PIC_DOWN_PATH, CameraPluginFacade.THUMB_PREFIX, fileName);

                        Log.d(TAG, "downPhoto start: \n from " + fullPath + "\nto" + filePath);
                        CameraFile.getInstance().downloadFile(fullPath, filePath);
                        activity.captureDialog.notify(1);
                        Log.d(TAG, "downPhoto end: ");
                        File file = new File(filePath);
                        Intent intent = new Intent();
                        // Success is judged only by the downloaded file having a non-zero length.
                        if (file.length() == 0) {
                            Log.d(TAG, "downPhoto fail: ");
                            intent.putExtra("isOK", false);
                            return intent;
                        } else {
                            intent.putExtra("isOK", true);
                            intent.putExtra("srcFilePath", filePath);
                            intent.putExtra("thumbPath", thumbPath);
                            return intent;
                        }
                    }
                    return null;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(intent -> {
                    if (intent.getBooleanExtra("isOK", false)) {
                        // The preview screen opens one second later on the main looper, while the
                        // doOnTerminate below finishes this activity straight away, so the launch
                        // fires after the finish.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            intent.setAction(CameraPluginFacade.SIMPLE_PREVIEW_ACTION);
                            intent.addCategory(CameraPluginFacade.APPLICATION_ID);
                            activity.startActivity(intent);
                            Log.d(TAG, "IJoyCameraControlActivity end ");
                        }, 1000);
                    } else {
                        Toast.makeText(activity, "图片拍照失败！", Toast.LENGTH_SHORT).show();
                    }
                })
                .doOnTerminate(() -> {
                    if (activity instanceof Activity) {
                        ((Activity) activity).finish();
                    }
                })
                .subscribe(new BaseObserver<>());
    }

    /**
     * Entry point for callers: the command given here is what onCreate reads back from the intent.
     */
    public static void startActivity(Context activity, int command) {
        Intent intent = new Intent(activity, IJoyCameraControlActivity.class);
        intent.putExtra(CameraPluginFacade.COMMAND, command);
        activity.startActivity(intent);
    }
}
