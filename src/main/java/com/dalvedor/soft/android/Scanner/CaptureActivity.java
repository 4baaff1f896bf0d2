/*
 * Hosts a QR code scanner. A lib_zxing CaptureFragment with the custom my_camera layout is placed
 * in fl_my_container, and camera scans go to a QRCodeAnalyzeCallback. The album button opens the
 * gallery with REQUEST_PHOTO_CODE, and onActivityResult decodes the first chosen picture through a
 * new callback of the same type. The screen stays on while scanning, the camera key is swallowed,
 * and a ReBackToMainFrame event closes the activity.
 */
package com.dalvedor.soft.android.Scanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvedor.module.sdk.event.ReBackToMainFrame;
import com.dalvedor.module.sdk.ui.statusbar.StatusBarUtil;
import com.dalvedor.module.sdk.utils.ImageUtil;
import com.dalvedor.module_common.utils.PictureSelectorHelper;
import com.dalvedor.soft.android.Application.BaseFragmentActivity;
import com.dalvedor.soft.android.Helper.QRCodeAnalyzeCallback;
import com.dalvedor.soft.android.Presentation.R;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**强自定义扫描
 */

public final class CaptureActivity extends BaseFragmentActivity {
    /**
     * 这个activity它是集成整个扫描的容器, 你可以在这里自定义标题.
     * 扫描逻辑实现 {@link CaptureFragment}
     */
    CaptureFragment captureFragment;
    /**
     * Ties the gallery launch to the matching branch in onActivityResult.
     */
    private static final int REQUEST_PHOTO_CODE = 100;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        /**
         * 保持屏幕常亮
         */
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The status bar is made transparent, so the title bar is padded below by the status bar
        // height to keep it clear of it.
        StatusBarUtil.transparencyBar(this);
        setContentView(R.layout.capture);

        RelativeLayout titleBar = findViewById(com.dalvedor.dynamic.R.id.titleBar);
        titleBar.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);

        TextView mTvAlbum = findViewById(R.id.mTvAlbum);
        mTvAlbum.setOnClickListener(v -> PictureSelectorHelper.INSTANCE.openGallery(this, 1, REQUEST_PHOTO_CODE));


        captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
        // Each scan source, camera here and album later, gets its own callback bound to this
        // activity.
        captureFragment.setAnalyzeCallback(new QRCodeAnalyzeCallback(this));
        /**
         * 替换我们的扫描控件
         */
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commitAllowingStateLoss();

        ImageView mIvBack = findViewById(com.dalvedor.module.biz.find.R.id.mIvBack);
        mIvBack.setOnClickListener(v -> finish());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the hardware camera key so it does not reach default handling
        // while the scanner is open.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. An OK result with any other request code finishes the
        // activity.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_PHOTO_CODE) {
                try {
                    if (data != null) {
                        String[] picturePaths = ImageUtil.Companion.getRealPathFromAlbum(data);
                        // Only the first selected path is scanned. An empty array or any other
                        // failure here is caught and printed, leaving the scanner open.
                        String picturePath = picturePaths[0];
                        if (!TextUtils.isEmpty(picturePath)) {
                            //从相册中扫描二维码
                            CodeUtils.analyzeBitmap(picturePath, new QRCodeAnalyzeCallback(this));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                finish();
            }
        }
    }

    /**
     * Runs on the main thread and closes the scanner whenever a ReBackToMainFrame event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(ReBackToMainFrame event) {
        finish();
    }

}
