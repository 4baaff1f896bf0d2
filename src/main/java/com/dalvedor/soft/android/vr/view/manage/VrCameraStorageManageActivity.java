/*
 * Shows a connected VR camera's storage use and lets the user wipe the camera's photos. Storage
 * figures arrive as intent extras, read in initData and again in onNewIntent. setStorageText turns
 * them into a used-space label, a total label and a ring percentage. Callbacks registered on the
 * shared XHWConnectManager singleton report the photo count and the wipe result. Each callback
 * switches to the UI thread before touching views, and onDestroy unregisters them.
 */
package com.dalvedor.soft.android.vr.view.manage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.vr.util.CameraHostFacade;
import com.dalvedor.vrcamera.xhw.manager.XHWConnectManager;

import java.util.Locale;

public class VrCameraStorageManageActivity extends BaseLazyActivity {


    private static final int tolerances = 3 * 1024 * 1024;
    private static final int G_1 = 1024 * 1024;
    private static final int G_5 = 5 * 1024 * 1024;
    private static final int G_20 = 20 * 1024 * 1024;
    private static final int G_13 = 13 * 1024 * 1024;
    private static final int G_35 = 35 * 1024 * 1024;

    private long allStorage;
    private long usedStorage;

    private boolean isXHW;

    ProgressBar mProgressBar;
    TextView tvStorage;

    TextView mTvFormatCamera;
    TextView mTvTotalStorage;

    TextView mTvPhotoNum;

    @Override
    protected void initView() {
        mProgressBar = findViewById(R.id.circle_progress);
        tvStorage = findViewById(R.id.tv_storage);
        mTvFormatCamera = findViewById(R.id.mTvFormatCamera);
        mTvTotalStorage = findViewById(R.id.mTvTotalStorage);
        mTvPhotoNum = findViewById(R.id.mTvPhotoNum);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Missing extras default to 0, which setStorageText shows as 0.00M with a 1% ring.
        allStorage = intent.getLongExtra("allStorage", 0);
        usedStorage = intent.getLongExtra("usedStorage", 0);
        isXHW = intent.getBooleanExtra("isXHW", false);
        // Fires after each getPhotoResNameList request made in setStorageText, and updates the
        // count label on the UI thread.
        XHWConnectManager.INSTANCE.setOnPhotoResNameListListener(names -> {
            runOnUiThread(() -> mTvPhotoNum.setText("共"+names.size()+"张照片"));
            return null;
        });
        XHWConnectManager.INSTANCE.setOnDeleteAllPhotoListener((isSuccess,code)->{
            if(isSuccess){
                // On success, the refresh waits one second on a worker thread so the main thread
                // stays free. It then redraws on the UI thread with a fixed used amount and asks
                // the camera for fresh system info.
                new Thread(()->{
                    try {
                        Thread.sleep(1000);
                        runOnUiThread(()->{
                            ToastUtils.showShortMsg(this, "删除成功");
                            usedStorage = 855040;
                            setStorageText();
                            XHWConnectManager.INSTANCE.getCameraSystemInfo();
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }).start();
            }else {
               runOnUiThread(()-> ToastUtils.showShortMsg(this, "删除相机照片失败("+code+")"));
            }
            return null;
        });
        setStorageText();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent rather than the one that first
        // started the activity.
        setIntent(intent);
        allStorage = intent.getLongExtra("allStorage", 0);
        usedStorage = intent.getLongExtra("usedStorage", 0);
        isXHW = intent.getBooleanExtra("isXHW", false);
        setStorageText();
    }

    @Override
    protected void initEvent() {
        mTvFormatCamera.setOnClickListener(v -> {
            new DalvedorMaterialDialog.Builder(this)
                    .title("提示")
                    .content("是否清理相机全部缓存，清理后无法恢复")
                    .negativeText("取消")
                    .onNegative(dialog -> {
                        dialog.dismiss();
                        return null;
                    })
                    .positiveText("确定")
                    .onPositive(dialog -> {
                        dialog.dismiss();
                        // Only the confirm button sends the wipe command; its outcome comes back
                        // through the delete-all listener set in initData.
                        CameraHostFacade.getInstance().execCommand(this, 35);
                        return null;
                    })
                    .build()
                    .show();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vr_camera_storage_manage;
    }


    private void setStorageText() {
        // Also re-requests the photo list on every redraw, so the count line refreshes whenever
        // the storage text does.
        mTvPhotoNum.setVisibility(isXHW?View.VISIBLE:View.GONE);
        XHWConnectManager.INSTANCE.getPhotoResNameList();
        String storage;
        // The labels treat usedStorage as kilobytes: 512000 gives 500.00M and 2097152 gives 2.00G.
        if (usedStorage < G_1) {
            storage = String.format(Locale.CHINA, "%.2f", usedStorage / 1024f) + "M";
        } else {
            storage = String.format(Locale.CHINA, "%.2f", usedStorage / 1048576f) + "G";
        }
        tvStorage.setText(storage);
        // Integer division floors the total: 31457280 shows 30G, and anything under 1048576 shows
        // 0G.
        mTvTotalStorage.setText((allStorage / G_1) + "G");

        // A zero total forces progress to 0 to avoid dividing by zero. For example, 5242880 used
        // of 31457280 gives 0.1666, drawn as 16%.
        float progress = allStorage == 0 ? 0 : (float) usedStorage / allStorage;
        if (progress == 0) {
            //如果是0,默认进度为1%
            progress = 0.01f;
        }
        mProgressBar.setProgress((int) (progress * 100));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing both listeners stops the singleton from calling back into this destroyed
        // activity.
        XHWConnectManager.INSTANCE.setOnPhotoResNameListListener(null);
        XHWConnectManager.INSTANCE.setOnDeleteAllPhotoListener(null);
    }
}
