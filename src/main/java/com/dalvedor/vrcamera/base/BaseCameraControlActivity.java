/*
 * Base activity for camera-command screens. On create it keeps the screen on, stores the subclass
 * name as a log tag and sets the shared download folder under the app's files directory.
 * Subclasses set command before calling showDialog, which picks the loading text from that code
 * and can start a 90-second timer that ends the activity with a timeout toast. The dialog
 * reference survives onPause, so onResume can show it again; hideDialogAndExit clears it.
 */
package com.dalvedor.vrcamera.base;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.dalvedor.module_common.dialog.DalvedorLoadingDialog;
import com.dalvedor.vrcamera.connection.CameraPluginFacade;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class BaseCameraControlActivity extends RxAppCompatActivity {
    //等待超时时间
    protected final int delayTime = 90;

    protected int command;
    /**
     * This field is static, so it holds the simple name of whichever subclass ran onCreate last.
     * Static code in the Detu screen also logs with it.
     */
    protected static String TAG;
    /**
     * Set in onCreate to "<files dir>/House/tempVr". Static path-building code reads it, so an
     * instance must have been created first.
     */
    public static String BASE_PIC_DOWN_PATH;
    /**
     * Together with scaleHeight this gives a 3840 by 1920 frame, a 2:1 ratio.
     */
    protected static final int scaleWidth = 1920 * 2;
    protected static final int scaleHeight = 1920;
    protected DalvedorLoadingDialog loadingDialog;


    /**
     * 在 Activity 中保持屏幕常亮:
     *
     * android:keepScreenOn="true"
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        TAG = getClass().getSimpleName();
        BASE_PIC_DOWN_PATH = String.format(Locale.CHINA, "%s/House/tempVr", getFilesDir().getAbsolutePath());
    }

    /**
     * 显示dialog
     */
    protected void showDialog(Boolean isTimeout) {
        String message;
        // Any other code, such as an unset field of 0 or the fallback 1, shares the TAKE_PHOTO
        // case through default and shows the photo message.
        switch (command) {
            case CameraPluginFacade.TAKE_PHOTO:
            default:
                message = "正在拍照中...";
                break;
            case CameraPluginFacade.CARD_STORAGE:
                message = "正在获取相机内存...";
                break;
            case CameraPluginFacade.FORMAT_STORAGE:
                message = "正在清理相机内存...";
                break;
            case CameraPluginFacade.DOWNLOAD_PHOTO:
                message = "正在下载图片...";
                break;
        }
        loadingDialog = DalvedorLoadingDialog.Companion.create(BaseCameraControlActivity.this, message);
        loadingDialog.show();

        // The Boolean is unboxed here, so passing null throws.
        if (isTimeout) {
            // bindToLifecycle ends the timer at the lifecycle event that pairs with the one it was
            // subscribed in, which is onDestroy when called from onCreate. Nothing else cancels
            // it, so a screen still open after delayTime takes the timeout path.
            Observable.timer(delayTime, TimeUnit.SECONDS)
                    .compose(bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(aLong -> {
                        hideDialogAndExit(true);
                    })
                    .subscribe(new BaseObserver());
        }
    }

    /**
     * 隐藏dialog
     */
    protected void hideDialogAndExit(boolean isExit) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Clearing the field stops onResume from showing the dialog again.
            loadingDialog = null;
        }

        if (isExit) {
            Toast.makeText(BaseCameraControlActivity.this, "处理超时！", Toast.LENGTH_SHORT).show();
            BaseCameraControlActivity.this.finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows again a dialog that onPause dismissed but kept.
        if (loadingDialog != null && !loadingDialog.isShowing())
            loadingDialog.show();
    }

    @Override
    protected void onPause() {
        // Dismisses the dialog but keeps the reference, so onResume can show it again. It does
        // not show the timeout toast or finish.
        if (loadingDialog != null)
            loadingDialog.dismiss();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    protected void toast(String msg) {
        // The toast is posted to the main thread, so dispatcher callbacks on other threads can
        // call this.
        BaseCameraControlActivity.this.runOnUiThread(() -> Toast.makeText(BaseCameraControlActivity.this, msg, Toast.LENGTH_SHORT).show());
    }
}
