/*
 * Runs a full-screen camera capture through the CameraInterface singleton. Each onResume opens the
 * camera on a worker thread; when it opens, cameraHasOpened starts the preview on the surface, and
 * onPause stops the camera again. A shutter tap starts a capture and turns the sensor's
 * orientation into a rotation step. The imageSaved callback then decodes the saved file, rotates
 * and saves it again, and opens CameraCaptureActivity. Result code 1 from that screen returns the
 * new path to the caller.
 */
package com.dalvedor.soft.android.presentation;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.dalvedor.module.sdk.ui.DisplayUtil;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.soft.android.Application.BaseActivity;
import com.dalvedor.soft.android.Tasks.CameraInterface;
import com.dalvedor.soft.android.Tasks.PhotoOrientationDetector;
import com.dalvedor.soft.android.Utility.FileUtil;
import com.dalvedor.soft.android.Utility.ImageUtil;
import com.dalvedor.soft.android.userdefinedControls.CameraSurfaceView;

import java.lang.ref.WeakReference;

public class CameraActivity extends BaseActivity implements  CameraInterface.CamOpenOverCallback ,CameraInterface.IImageSavedCallBack{
    String imagePath;
    ImageButton shutterBtn;
    CameraSurfaceView surfaceView = null;
    /**
     * Stays -1 until initViewParams sets it from the screen, before the camera opens.
     */
    float previewRate = -1f;
    /**
     * Rotation step taken at the last shutter tap, one of 0, 90, 180 or 270, and read in
     * imageSaved.
     */
    int mRotation=0;
    PhotoOrientationDetector cameraDetector;
    /**
     * The handler is created at construction on the main thread, so its messages run there; the
     * weak reference lets a late message find the activity gone and not keep it alive.
     */
    CameraHandler handler = new CameraHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tintManager.setTintDrawable(getResources().getDrawable(R.color.transparent));
        setContentView(R.layout.activity_camera);
        // The detector listens only where the device can report orientation; otherwise it stays
        // disabled and getOrientation keeps whatever default it has.
        cameraDetector = new PhotoOrientationDetector(this, SensorManager.SENSOR_DELAY_NORMAL);
        if (cameraDetector.canDetectOrientation())
            cameraDetector.enable();
        else {
            cameraDetector.disable();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opening the camera can block, so it runs off the main thread; a failure posts message 1
        // to the handler for a warning toast and finishes the activity.
        Thread openThread = new Thread(){
            @Override
            public void run() {
                try {
                    CameraInterface.getInstance().doOpenCamera(CameraActivity.this);
                } catch (Exception e) {
                    handler.sendEmptyMessage(1);
                    finish();
                    e.printStackTrace();
                }
            }
        };
        // Views and the listener are set up before the thread starts, so the surface size and
        // previewRate are ready when cameraHasOpened runs.
        initUI();
        initViewParams();
        shutterBtn.setOnClickListener(new BtnListeners());
        openThread.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Released while paused; onResume opens it again.
        CameraInterface.getInstance().doStopCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cameraDetector.disable();
    }

    private void initUI(){
        surfaceView=findViewById(R.id.camera_surfaceview);
        shutterBtn=findViewById(R.id.btn_shutter);
    }
    private void initViewParams(){
        // Sizes the preview surface to the full screen; previewRate is the screen ratio passed on
        // when the preview starts.
        ViewGroup.LayoutParams params=surfaceView.getLayoutParams();
        Point point= DisplayUtil.getScreenMetrics(this);
        params.width=point.x;
        params.height=point.y;
        previewRate= DisplayUtil.getScreenRate(this);
        surfaceView.setLayoutParams(params);
    }

    private class BtnListeners implements  View.OnClickListener{
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
             case R.id.btn_shutter:
                 // Disabled so a second tap cannot start another capture. Only a failed save
                 // re-enables it.
                 shutterBtn.setClickable(false);
                 CameraInterface.getInstance().setSavedCallBack(CameraActivity.this);
                 CameraInterface.getInstance().doTakePicture();
                 // Rounds the sensor angle to the nearest quarter turn, e.g. 100 gives 90 and 350
                 // gives 0. A value outside 0 to 359 matches no range and leaves the previous
                 // mRotation.
                 int orientation=cameraDetector.getOrientation();
                 if(orientation>=315||orientation<45){
                     mRotation=0;
                 }
                 if(orientation>=45&&orientation<135){
                     mRotation=90;
                 }
                 if(orientation>=135&&orientation<225){
                     mRotation=180;
                 }
                 if(orientation>=225&&orientation<315){
                     mRotation=270;
                 }
                  break;
             default:
                  break;
            }
        }
    }
    @Override
    public void cameraHasOpened() {
        SurfaceHolder surfaceHolder=surfaceView.getSurfaceHolder();
        CameraInterface.getInstance().doStartPreview(surfaceHolder,previewRate);
    }

    @Override
    public void imageSaved() {
        Bitmap bitmap = BitmapFactory.decodeFile(CameraInterface.getInstance().getImagePath());
        // A failed save gives no path and no bitmap: the shutter takes another shot.
        if (bitmap == null) {
            shutterBtn.setClickable(true);
            return;
        }
        // Each step adds a quarter turn: 0 rotates by 90, 90 by 180 and 180 by 270, while 270 has
        // no case and is saved as taken.
        switch (mRotation){
        case 0:
                bitmap=ImageUtil.getRotateBitmap(bitmap,90);
                break;
         case 90:
                bitmap=ImageUtil.getRotateBitmap(bitmap,180);
                break;
         case 180:
                bitmap=ImageUtil.getRotateBitmap(bitmap,270);
                break;
        }
        // The rotated copy is written to a new file, and only its path goes to the next screen.
        imagePath = FileUtil.saveBitmap(bitmap);
        Intent intent = new Intent(this, CameraCaptureActivity.class);
        intent.putExtra("path",imagePath);
        startActivityForResult(intent, 0);
        // The bitmap is recycled once it is saved, as nothing after this reads the pixels.
        bitmap.recycle();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 from the capture screen ends this activity; any other code keeps it,
        // and onResume reopens the camera for another shot.
        if (resultCode == 1) {
            Intent i = new Intent();
            i.putExtra("path", imagePath);
            setResult(1, i);
            finish();
        }
    }

    /**
     * Message 1, sent when the camera fails to open, shows a warning about camera permission.
     */
    static class CameraHandler extends Handler {
        WeakReference<CameraActivity> mActivityReference;

        CameraHandler(CameraActivity activity) {
            mActivityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final CameraActivity activity = mActivityReference.get();
            switch (msg.what) {
            case 1:
                 ToastUtils.showWarnMsg(activity, null, "无法打开摄像头，请检查是否开启摄像头权限");
                 break;
            }
        }
    }
}
