/*
 * Runs one camera command against the lanlevan MainDispatcher and then closes. onCreate reads the
 * command, shows the timed loading dialog, initializes the dispatcher, registers a message handler
 * and calls prepare. On success the command is dispatched: capture, free-space query, or format
 * followed by a query. Dispatcher results reach the handler as Messages. A free-space message
 * leads to the storage screen or a full-card check. A photo-path message downloads the file on an
 * io thread, stitches it into a panorama and opens the preview. Every error path shows a toast and
 * finishes.
 */
package com.dalvedor.vrcamera.detu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.lanlevan.dispatch.dispatcher.CameraInfo;
import com.lanlevan.dispatch.dispatcher.CameraInfoType;
import com.lanlevan.dispatch.dispatcher.DispatcherError.ErrorEnum;
import com.lanlevan.dispatch.dispatcher.DispatcherException;
import com.lanlevan.dispatch.dispatcher.MainDispatcher;
import com.lanlevan.dispatch.dispatcher.OnPreparedListener;
import com.lanlevan.libcalibration.sephiroth.ExifInterface;
import com.lanlevan.remux.DeviceId;
import com.lanlevan.remux.IVideoStitchListener;
import com.lanlevan.remux.ReVideoStitch;
import com.lanlevan.remux.RetCode;
import com.lanlevan.remux.StitchParam;
import com.dalvedor.module_common.utils.FileUtils;
import com.dalvedor.vrcamera.base.BaseCameraControlActivity;
import com.dalvedor.vrcamera.base.BaseObserver;
import com.dalvedor.vrcamera.connection.CameraPluginFacade;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class DetuCameraControlActivity extends BaseCameraControlActivity {

    private MainDispatcher mMainDispatcher;

    private DetuCameraControlHandler handler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 1, which matches none of 33 to 36. It therefore takes the default
        // branches here, the photo dialog text and startCapture.
        this.command = getIntent().getIntExtra(CameraPluginFacade.COMMAND, 1);
        // The dialog and its 90-second timeout start before prepare, so a prepare that never calls
        // back still ends the screen.
        showDialog(true);

        mMainDispatcher = MainDispatcher.getInstance();
        mMainDispatcher.init(this);

        handler = new DetuCameraControlHandler(this);
        // The handler is registered before prepare, so it is in place before any command is sent.
        mMainDispatcher.registerHandler(handler);

        //启动相机
        launchCamera();
    }

    private void launchCamera() {
        // Success runs execCommand for the stored command. Failure maps the error to a toast
        // through dealError and closes the activity.
        mMainDispatcher.prepare(new OnPreparedListener() {
            @Override
            public void onPrepared() {
                execCommand();
            }

            @Override
            public void onPrepareFailed(DispatcherException err) {
                dealError(err.getEntity().errorEnum);
                DetuCameraControlActivity.this.finish();
            }
        });
    }

    protected void execCommand() {
        //执行命令
        switch (command) {
            case CameraPluginFacade.CARD_STORAGE:
                getStorage();
                break;
            case CameraPluginFacade.FORMAT_STORAGE:
                formatStorage();
                break;
            case CameraPluginFacade.TAKE_PHOTO:
            default:
                startCapture();
                break;
        }
    }

    private void startCapture() {
        Log.d(TAG, "stratCapture");
        // A capture is sent only in PIC mode. In any other mode nothing is sent, and the dialog
        // timeout eventually finishes the activity.
        if (CameraInfo.getInstance().getNowRecordMode() == CameraInfo.CaptureMode.PIC) {
            // After a successful shot, free space is queried so the handler can check for a full
            // card. The photo itself is handled when a PhotoPath message arrives.
            mMainDispatcher.takePhoto().doOnSuccess(baseEntity -> {
                MainDispatcher.getInstance().getFreeSpace().submit();
            }).doOnError(err -> {
                dealError(err.getEntity().errorEnum);
            }).submit();
        }
        /************************
         *     注意请求回调
         **************************/
    }

    @SuppressLint("DefaultLocale")
    private void dealError(ErrorEnum errorEnum) {
        String message = "拍摄中遇到错误:" + errorEnum;
        if (errorEnum == ErrorEnum.CARD_REMOVED_ERROR) {
            message = "相机未插入内存卡";
        } else if (errorEnum == ErrorEnum.NETWORK_EXCEPTION) {
            message = "相机连接出错, 请重新连接";
        } else if (errorEnum == ErrorEnum.SDCARD_SLOW_ERROR || errorEnum == ErrorEnum.NO_MORE_SPACE) {
            message = "相机内存不足, 清理后重试";
        } else if (errorEnum == ErrorEnum.BATTERY_LOW_ERROR) {
            message = "相机电量不足, 充电后重试";
        } else if (errorEnum == ErrorEnum.ANOTHER_CAMERA_CONNECTED) {
            message = "相机同一时间只能连接一台手机";
        } else if (errorEnum == ErrorEnum.STORAGE_MODE) {
            message = "请将相机拔掉usb, 切换到拍照模式";
        } else if (errorEnum == ErrorEnum.SDCARD_ERROR) {
            message = "内存卡出错, 请换一张内存卡尝试";
        }
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        DetuCameraControlActivity.this.finish();
    }

    private void formatStorage() {
        // After a format, getStorage runs again, so the handler opens the storage screen with the
        // new usage.
        mMainDispatcher.formatSdcard().doOnSuccess(baseEntity -> {
            toast("清理成功");
            getStorage();
        }).doOnError(err -> {
            dealError(err.getEntity().errorEnum);
        }).submit();
        /************************
         *
         *     注意请求回调
         *
         **************************/
    }

    private void getStorage() {
        // The answer does not come back from this call. It arrives as a CurrentTFSpace message in
        // the handler.
        mMainDispatcher.getFreeSpace().submit();
        /************************
         *
         *     注意请求回调
         *
         **************************/
    }

    /**
     * 下载照片
     *
     * @param detuCameraControlActivity 当前Activity
     * @param mPhotoPath                图片路径
     * @return 始终返回 true
     */
    @SuppressLint("DefaultLocale")
    private static boolean downloadPhoto(DetuCameraControlActivity detuCameraControlActivity, String mPhotoPath) {
        // Called on an io thread from the handler. For "/DCIM/IMG_0012.jpg", fileName is
        // "IMG_0012". The raw download goes to BASE/tempVr_IMG_0012_temp.jpg, the stitched output
        // to BASE/tempVr_IMG_0012.jpg, and the thumbnail path is BASE/thumb_IMG_0012.jpg.
        File saveFolder = new File(BASE_PIC_DOWN_PATH);
        String exchangePath;
        // The path needs a "." after its last "/". Otherwise the end index falls before the start
        // and substring throws.
        String fileName = mPhotoPath.substring(mPhotoPath.lastIndexOf("/") + 1, mPhotoPath.lastIndexOf("."));
        // If the folder neither exists nor can be created, exchangePath is empty. That empty value
        // becomes both the stitch save path and the preview's srcFilePath extra.
        if (saveFolder.exists() || saveFolder.mkdirs())
            exchangePath = String.format("%s/%s_%s.jpg", BASE_PIC_DOWN_PATH, CameraPluginFacade.UN_UPLOAD_BASE_PATH, fileName);
        else
            exchangePath = "";

        //相机原图下载路径
        String srcFilePath = String.format("%s/%s_%s_temp.jpg", BASE_PIC_DOWN_PATH, CameraPluginFacade.UN_UPLOAD_BASE_PATH, fileName);

        //缩略图路径
        String thumbPath = String.format("%s/%s_%s.jpg", BASE_PIC_DOWN_PATH, CameraPluginFacade.THUMB_PREFIX, fileName);

        FileUtils.INSTANCE.downloadFile(mPhotoPath, srcFilePath);

        Intent intent = new Intent();
        // "srcFilePath" carries the stitched output, not the raw download. No file is written at
        // thumbPath in this class.
        intent.putExtra("srcFilePath", exchangePath);
        intent.putExtra("thumbPath", thumbPath);
        intent.setAction(CameraPluginFacade.SIMPLE_PREVIEW_ACTION);
        // Android matches an intent only to filters that declare every category it carries, so the
        // preview filter must list APPLICATION_ID.
        intent.addCategory(CameraPluginFacade.APPLICATION_ID);

        //制作图片
        makePhoto(detuCameraControlActivity, intent, srcFilePath, exchangePath);
        // The constant true gives fromCallable a non-null value to emit.
        return true;
    }


    private static void makePhoto(DetuCameraControlActivity detuCameraControlActivity, Intent intent, String srcFilePath, String exchangePath) {
        ReVideoStitch stitch = new ReVideoStitch();
        StitchParam stitchParam = new StitchParam();
        stitchParam.path = srcFilePath;//图片源地址
        stitchParam.savePath = exchangePath;//保存图片地址
        // The output panorama is 3040 by 1520, a 2:1 equirectangular size.
        stitchParam.panoWidth = 3040;//输出的全景宽
        stitchParam.panoHeight = 1520;//输出的全景高
        ExifInterface exifInterface = new ExifInterface();
        try {
            // A read failure only prints a stack trace. Stitching still goes ahead with whatever
            // the tag lookups below return.
            exifInterface.readExif(stitchParam.path, 63);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String calibration = exifInterface.getTagStringValue(ExifInterface.TAG_LENS_MODEL);
        // The lens-model tag is used only when it is present and starts with "6_". Otherwise the
        // lens-specs tag supplies the calibration.
        if (calibration == null || !calibration.startsWith("6_"))
            calibration = exifInterface.getTagStringValue(ExifInterface.TAG_LENS_SPECS);
        stitchParam.calibration = calibration;//标定信息
        stitchParam.deviceId = DeviceId.TWO_FISHEYE;//设备id
        stitch.setListener(new IVideoStitchListener() {
            @Override
            public void onVideoStitchProgressChanged(int progress) {

            }

            @Override
            public void onVideoStitchStateChanged(RetCode retCode) {
                Log.i(TAG, "转码结果 :" + retCode);
                detuCameraControlActivity.runOnUiThread(() -> {
                    detuCameraControlActivity.startActivity(intent);
                    detuCameraControlActivity.finish();
                });
            }
        });

        stitch.stitchImage(stitchParam);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The handler is unregistered before the shared dispatcher is destroyed.
        MainDispatcher.getInstance().unregisterHandler(this.handler);
        mMainDispatcher.destroy();
    }


    /**
     * handler
     */
    private static class DetuCameraControlHandler extends Handler {
        /**
         * A weak reference, so a pending message does not keep a closed activity alive. Messages
         * that arrive after it is collected are dropped below.
         */
        private WeakReference<DetuCameraControlActivity> contextRef;

        DetuCameraControlHandler(DetuCameraControlActivity detuCameraControlActivity) {
            this.contextRef = new WeakReference<>(detuCameraControlActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            DetuCameraControlActivity detuCameraControlActivity = this.contextRef.get();
            if (detuCameraControlActivity == null) return;

            switch (msg.what) {
                // 不处理
                case CameraInfoType.CurrentMode:
                    break;

                // 内存卡剩余空间
                case CameraInfoType.CurrentTFSpace:
                    // msg.obj must be a boxed Long for this cast. A value of -1 stands for no
                    // card.
                    long freeSpace = (long) msg.obj;
                    if (freeSpace == -1) {
                        Toast.makeText(detuCameraControlActivity, "相机未插入内存卡", Toast.LENGTH_SHORT).show();
                        detuCameraControlActivity.finish();
                        break;
                    }
                    // Capacity is fixed at 16 * 1024 * 1024 = 16777216. With freeSpace 4194304,
                    // usedSpace is 12582912. When free space is at or above capacity, the card is
                    // reported as empty.
                    long usedSpace = 16 * 1024 * 1024L - freeSpace;
                    if (usedSpace <= 0) {
                        usedSpace = 0;
                    }

                    // Storage and format commands always open the storage screen with the fixed
                    // 16777216 total, then close. A photo command closes only when usedSpace
                    // equals the total, which happens only when freeSpace is exactly 0. Otherwise
                    // the capture carries on.
                    if (detuCameraControlActivity.getCommand() == CameraPluginFacade.CARD_STORAGE || detuCameraControlActivity.getCommand() == CameraPluginFacade.FORMAT_STORAGE) {
                        Intent storageIntent = new Intent();
                        storageIntent.setAction("com.dalvedor.vrcamera.storagecontrol");
                        storageIntent.putExtra("allStorage", 16 * 1024 * 1024L);
                        storageIntent.putExtra("usedStorage", usedSpace);
                        detuCameraControlActivity.startActivity(storageIntent);
                        detuCameraControlActivity.finish();
                    } else if (detuCameraControlActivity.getCommand() == CameraPluginFacade.TAKE_PHOTO && usedSpace == 16 * 1024 * 1024L) {
                        Toast.makeText(detuCameraControlActivity, "相机内存已满，无法拍摄", Toast.LENGTH_SHORT).show();
                        detuCameraControlActivity.finish();
                    }
                    break;

                // 拍照完成，返回照片路径
                case CameraInfoType.PhotoPath:
                    String mPhotoPath = (String) msg.obj;
                    Log.d(TAG, "PhotoPath :" + mPhotoPath);
                    // The download and stitch run off the main thread and are bound to the
                    // activity's lifecycle. The stitch callback then opens the preview.
                    Observable.fromCallable(() -> downloadPhoto(detuCameraControlActivity, mPhotoPath))
                            .compose(detuCameraControlActivity.bindToLifecycle())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new BaseObserver());

                    break;

                default:
                    // Any other message code goes to Handler's default handling.
                    super.handleMessage(msg);
                    break;
            }
        }
    }

    /**
     * 获取待执行命令
     */
    private int getCommand() {
        return command;
    }

    public static void startActivity(@NotNull Context context, int command) {
        // The command is stored under the same COMMAND key that onCreate reads.
        Intent detuCameraCmdIntent = new Intent(context, DetuCameraControlActivity.class);
        detuCameraCmdIntent.putExtra(CameraPluginFacade.COMMAND, command);
        context.startActivity(detuCameraCmdIntent);
    }
}
