/*
 * Portrait camera screen that previews through a TextureView, records 1080p video with
 * MediaRecorder and can save preview frames while recording. A tap starts a clip, and handler
 * ticks advance the progress views until a second tap or the button's onOver ends it. Clips under
 * three seconds are deleted. Longer ones go, with orientation and camera data, to
 * MediaRecorderActivity, whose result either resets or closes this screen. The button, progress
 * view and orientation listener are static so the static handler can reach them. The camera is
 * unlocked for the recorder and locked again before stopping.
 */
package com.dalvedor.videorecord;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dalvedor.android.ui.toast.SnackBarUtils;
import com.dalvedor.module_common.utils.FileUtils;
import com.dalvedor.videorecord.event.FinishPicEvent;
import com.dalvedor.videorecord.event.UploadPicEvent;
import com.dalvedor.videorecord.fragment.VideoTipDialogFragment;
import com.dalvedor.videorecord.util.ToastUtils;
import com.dalvedor.videorecord.widgets.RecordProgressView;
import com.dalvedor.videorecord.widgets.RecordedButton;
import com.dalvedor.weixinrecorded.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MediaPreviewActivity extends BaseActivity implements TextureView.SurfaceTextureListener {


    private TextureView textureView;
    private Camera mCamera;
    private GestureDetector mDetector;
    private SurfaceTexture mSurfaceHolder;
    /**
     * Set false when recording starts and true when it ends; the handler keeps ticking only while
     * it is false.
     */
    private static boolean isRecordedOver;
    private static RecordProgressView mRecordProgressView;
    private static OrientationEventListener orientationEventListener;
    private RelativeLayout rlTop;
    private TextView tvUploadVideo;
    private TextView mTvVideoTips;

    /**
     * 是否是横屏
     */
    private boolean isLandScape;
    private ImageView ivChangeCamera;
    private boolean isZoomIn = false;
    boolean isFirst = false;

    private int angle = 0;
    private TextView tvBack;
    private final static int HANDLER_RECORD = 200;
    /**
     * 最大的录制时间
     */
    private static int maxDuration = 1000 * 120;
    private int videoWidth;
    private int videoHeight;
    private CamcorderProfile camcorderProfile;
    private File mTargetFile;
    private static final String spFirstRecordKey = "timesInRecord";
    /**
     * 1 for the back camera and 2 for the front; it is passed on to the next screen.
     */
    private int cameraState = 1;
    private long currentTime = 0;
    /**
     * Milliseconds recorded so far. Each handler tick updates it, and takeVideo checks it against
     * the three-second minimum.
     */
    private long difference = 0;
    private int mCameraId = 0;
    private static RecordedButton rbStart;
    private MediaRecorder mMediaRecorder;
    private boolean isRecording;
    /**
     * True while idle and false while a clip records. It decides what the record and upload
     * buttons do.
     */
    private boolean canRecord = true;
    /**
     * Set when the user leaves through the upload button, so that onPause does not end a
     * recording.
     */
    private boolean isUpload = false;
    private int from = 0;
    private String pkUser = "";
    private List<String> sceneNameList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.BLACK);
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        pkUser = getIntent().getStringExtra("pkUser");
        // Unchecked cast of the serializable extra. It may be null and is passed on unchanged to
        // the next screen.
        sceneNameList = ((List<String>) getIntent().getSerializableExtra("sceneNameList"));
        from = getIntent().getIntExtra("from", 0);
        canRecord = true;
        mCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Maps device rotation to a recording angle: 46 to 134 gives 90, and 226 to 314 gives 270.
        // Anything else gives 0 and portrait, including the boundary values and the unknown
        // orientation (-1). Rotation 100, for example, yields landscape at 90.
        orientationEventListener = new OrientationEventListener(this, 9) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (rotation > 45 && rotation < 135) {
                    isLandScape = true;
                    angle = 90;
                } else if (rotation > 225 && rotation < 315) {
                    isLandScape = true;
                    angle = 270;
                } else if (rotation == 180) {
                    isLandScape = false;
                    angle = 0;
                } else {
                    angle = 0;
                    isLandScape = false;
                }
            }
        };
        orientationEventListener.enable();
        // Views must exist before initEvent attaches listeners. loadViews also reads pkUser for
        // the tip counter, so the extras are read first.
        loadViews();
        initEvent();
    }

    private void initEvent() {
        ivChangeCamera.setOnClickListener(v -> {
            switchCamera();
        });
        tvBack.setOnClickListener(v -> onBackPressed());
        // When idle, this reports result 100 and closes. While recording, it saves the current
        // preview frame, rotated back by 90 degrees when the device is landscape.
        tvUploadVideo.setOnClickListener(v -> {
            if (canRecord) {
                isUpload = true;
                setResult(100);
                finish();
            } else {
                Bitmap bitmap = textureView.getBitmap();
                saveImageToGallery(isLandScape ? scaleToNormalSize(bitmap, -90) : bitmap, System.currentTimeMillis() + ".jpg");
            }
        });
        rbStart.setOnGestureListener(new RecordedButton.OnGestureListener() {
            @Override
            public void onClick() {
                // The first tap starts a clip. If the recorder failed to start, isRecording stays
                // false, the warning shows and the UI stays idle.
                if (canRecord) {
                    EventBus.getDefault().post("TrackUtil.add(EventID.VIDEO_TAKE_249)");
                    isRecordedOver = false;
                    startRecord();
                    if (!isRecording) {
                        ToastUtils.showWarns(MediaPreviewActivity.this, "请重新开始录制");
                        return;
                    }
                    rbStart.setSplit();
                    // Starts the progress tick loop run by MyHandler.
                    myHandler.sendEmptyMessageDelayed(HANDLER_RECORD, 50);
                    rlTop.setVisibility(View.GONE);
                    ivChangeCamera.setVisibility(View.GONE);
                    mTvVideoTips.setText("可以尝试简单介绍房源");
                    // 修改录制状态
                    rlTop.setVisibility(View.VISIBLE);
                    tvBack.setVisibility(View.GONE);
                    tvUploadVideo.setVisibility(View.VISIBLE);
                    tvUploadVideo.setText("拍照");
                    tvUploadVideo.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(mContext, R.drawable.icon_screen_shot), null, null);
                    canRecord = false;
                } else {
                    takeVideo();
                }


            }

            @Override
            public void onLongClick() {

            }

            @Override
            public void onLift() {

            }

            // Button-driven end of a clip. Unlike takeVideo, it has no three-second check and
            // shows no loading dialog.
            @Override
            public void onOver() {
                difference = 0;
                tvUploadVideo.setText("上传");
                tvUploadVideo.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(mContext, R.drawable.icon_upload_video), null, null);
                mTvVideoTips.setText("点击开始拍摄");
                orientationEventListener.disable();
                isRecordedOver = true;
                rbStart.closeButton();
                videoFinish();
                canRecord = true;
            }
        });

    }

    /**
     * Ends the current clip after a second tap or from onPause. Below 3000 ms the clip is
     * discarded and the idle UI restored. Otherwise the loading dialog shows and videoFinish hands
     * the file on. Both paths set isRecordedOver, which stops the tick loop.
     */
    private void takeVideo() {
        tvUploadVideo.setText("上传");
        ivChangeCamera.setVisibility(View.VISIBLE);
        tvUploadVideo.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(mContext, R.drawable.icon_upload_video), null, null);
        isRecordedOver = true;
        if (difference < 3 * 1000) {
            //录制时间过短，显示提示
            orientationEventListener.enable();
            if (stopRecordUnSave()) {
                SnackBarUtils.showTopBar(textureView, getString(R.string.record_tip_not_enough_three_second));
                initMediaRecorderState();
            }
        } else {
            difference = 0;
            rlTop.setVisibility(View.VISIBLE);
            tvBack.setVisibility(View.VISIBLE);
            mTvVideoTips.setText("点击开始拍摄");
            showDialog();
            orientationEventListener.disable();
            videoFinish();
            canRecord = true;
        }
    }


    /**
     * Stops and resets the recorder and deletes the output file, after locking the camera to take
     * it back from the recorder. On any failure it warns, closes the screen and returns false, so
     * the caller skips the reset UI.
     */
    private boolean stopRecordUnSave() {
        try {
            if (isRecording) {
                if (null != mCamera) {
                    mCamera.lock();
                }
                mMediaRecorder.stop();
                mMediaRecorder.reset();
                isRecording = false;
                if (mTargetFile.exists()) {
                    mTargetFile.delete();
                }
            }
            canRecord = true;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showWarns(this, "请重新开始录制");
            finish();
            return false;
        }
    }

    /**
     * Static so the handler can call it. Times above maxDuration are ignored, which leaves the bar
     * at its last value.
     */
    private static void initRecordNumberTip(int time) {
        if (time > maxDuration) {
            return;
        }
        mRecordProgressView.setProgress(time);
    }

    /**
     * A double tap toggles the preview between zoom 20 and 0. It does nothing before a recorder
     * exists.
     */
    class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            super.onDoubleTap(e);

            if (mMediaRecorder != null) {
                if (!isZoomIn) {
                    setZoom(20);
                    isZoomIn = true;
                } else {
                    setZoom(0);
                    isZoomIn = false;
                }
            }
            return true;
        }
    }

    private void loadViews() {
        setContentView(R.layout.activity_preview);
        textureView = findViewById(R.id.sv_ffmpeg);
        rbStart = findViewById(R.id.rb_start);
        tvBack = findViewById(R.id.iv_back);
        tvUploadVideo = findViewById(R.id.iv_upload_video);
        ivChangeCamera = findViewById(R.id.iv_change_camera);
        rlTop = findViewById(R.id.rl_top);
        rbStart.setMax(maxDuration);
        mDetector = new GestureDetector(this, new MediaPreviewActivity.ZoomGestureListener());
        // The 1080p profile sets the recorder settings and also the width and height used for the
        // preview buffer and preview size.
        camcorderProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_1080P);
        videoWidth = camcorderProfile.videoFrameWidth;
        videoHeight = camcorderProfile.videoFrameHeight;

        mRecordProgressView = findViewById(R.id.recordProgressView);
        mTvVideoTips = findViewById(R.id.tv_video_tips);

        initRecordTip();
        textureView.setSurfaceTextureListener(this);
        // Every touch goes to the gesture detector and is consumed, so double taps reach
        // ZoomGestureListener.
        textureView.setOnTouchListener((v, event) -> {
            mDetector.onTouchEvent(event);
            return true;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tears down any camera and recorder left from before, then reopens them. Before the
        // texture is available this value is null; onSurfaceTextureAvailable then starts the
        // preview again with the real texture.
        mSurfaceHolder = textureView.getSurfaceTexture();
        //先进行销毁
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.setPreviewCallback(null);
            mCamera.lock();
            mCamera.release();
            mCamera = null;
        }
        releaseRecord();
        startPreView(mSurfaceHolder);


    }

    /**
     * 切换摄像头
     */
    public void switchCamera() {
        // Flips between the back and front camera, then closes and reopens it on the same texture.
        // stopPreview also releases the recorder, and startPreView creates a new one.
        if (mCameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {
            mCameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
            cameraState = 2;
        } else {
            mCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
            cameraState = 1;
        }
        stopPreview();
        startPreView(mSurfaceHolder);
    }

    /**
     * Configures the recorder in the order MediaRecorder requires: camera, sources, profile,
     * output and orientation, then prepare and start. Failures are only printed, which leaves
     * isRecording false for onClick to check.
     */
    private void startRecord() {
        if (null != mMediaRecorder) {
            try {
                mMediaRecorder.reset();
                // The camera must be unlocked before the recorder can use it.
                mCamera.unlock();
                mMediaRecorder.setCamera(mCamera);
                mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
                mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                mMediaRecorder.setProfile(camcorderProfile);
                File folder = new File(getExternalFilesDir(null), "AndroidSoft");
                if (!folder.exists()) {    //如果该文件夹不存在，则进行创建
                    folder.mkdirs();//创建文件夹
                }
                // The file is named after the current time in milliseconds and lives in the app's
                // external files folder.
                mTargetFile = new File(folder, System.currentTimeMillis() + ".mp4");
                if (!mTargetFile.exists()) {
                    mTargetFile.createNewFile();
                }

                mMediaRecorder.setOutputFile(mTargetFile.getAbsolutePath());
                // Angle 0 records with hint 90, angle 90 with hint 180, and any other angle (270)
                // with hint 0.
                int orientation = angle == 0 ? 90 : angle == 90 ? 180 : 0;
                mMediaRecorder.setOrientationHint(orientation);

                mMediaRecorder.prepare();
                mMediaRecorder.start();
                isRecording = true;
                // Start time used by the tick loop to compute elapsed time.
                currentTime = new Date().getTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen while a clip records ends it through takeVideo, unless the user is
        // uploading.
        if (!isUpload && !canRecord)
            takeVideo();
    }

    /**
     * Shrinks the bitmap so its longer side is at most 1920, then rotates it. A 3840×2160 frame
     * scales by 0.5 to 1920×1080, while a frame within 1920 keeps its size.
     */
    public static Bitmap scaleToNormalSize(Bitmap orginalBitmap, int rotate) {
        int originalWidth = orginalBitmap.getWidth();
        int originalHeight = orginalBitmap.getHeight();
        Matrix matrix = new Matrix();
        int maxOutputSize = 1920;
        if (originalWidth > maxOutputSize || originalHeight > maxOutputSize) {
            // 限制输出宽高
            float oldSize = Math.max(originalWidth, originalHeight);
            float newSize = maxOutputSize;
            float scale = newSize / oldSize;
            matrix.postScale(scale, scale);
        }
        matrix.postRotate(rotate);
        return Bitmap.createBitmap(orginalBitmap, 0, 0, originalWidth, originalHeight, matrix, true);
    }

    /**
     * Takes the camera back, resets the recorder and keeps the file path for videoFinish. Without
     * a recorder the screen closes, and any exception closes it with a warning.
     */
    private void stopRecord() {
        try {

            if (isRecording) {
                if (null != mCamera) {
                    mCamera.lock();
                }

                if (null != mMediaRecorder) {
                    mMediaRecorder.reset();

                } else {
                    finish();
                }
                isRecording = false;
                orinalPut = mTargetFile.getAbsolutePath();
            }

        } catch (Exception e) {
            finish();
            ToastUtils.showWarns(this, "处理视频有误，请重试");

        }
    }

    private String orinalPut;

    /**
     * Stops and releases the camera and the recorder; a failure closes the screen with a warning.
     */
    private void stopPreview() {
        if (mCamera != null) {
            try {
                mCamera.stopPreview();
                mCamera.setPreviewCallback(null);
                mCamera.lock();
                mCamera.release();
                mCamera = null;
                releaseRecord();
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showWarns(this, "视频处理出错，请重新录制");
                finish();
            }
        }
    }

    /**
     * Opens MediaRecorderActivity with the clip path and the recording's orientation, camera and
     * scene data. Its result returns to onActivityResult under request code 1.
     */
    private void videoFinish() {
        stopRecord();
        mRecordProgressView.onRecordComplete();
        Intent intent = new Intent(this, MediaRecorderActivity.class);
        intent.putExtra("orinalPut", orinalPut);
        intent.putExtra("isLandScape", isLandScape);
        intent.putExtra("cameraState", cameraState);
        intent.putExtra("angle", angle);
        intent.putExtra("sceneNameList", (Serializable) sceneNameList);
        intent.putExtra("from", from);
        startActivityForResult(intent, 1);
    }

    /**
     * 前10次录制时的提示
     */
    private void initRecordTip() {
        // The counter is kept per pkUser, and a null pkUser joins the key as the text null. While
        // the count is below 10 a tip dialog shows, and the count rises only when the dialog's
        // callback runs.
        SharedPreferences preferences = getSharedPreferences("SharedPreference", Context.MODE_PRIVATE);
        int times = preferences.getInt(spFirstRecordKey + pkUser, 0);
        if (times < 10) {
            VideoTipDialogFragment.Companion.newInstance(() -> {
                {//更新次数
                    preferences.edit().putInt(spFirstRecordKey + pkUser, times + 1).apply();
                }
            }).show(getSupportFragmentManager(), "video_tip_dialog");

        }
    }

    private void releaseRecord() {
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideDialog();
        stopPreview();
        // 清除心跳,避免内存泄漏
        myHandler.removeCallbacksAndMessages(null);
        // The static fields are cleared only if they still hold this instance's views, so a newer
        // instance that already replaced them keeps its own.
        if (rbStart == findViewById(R.id.rb_start)) {
            orientationEventListener.disable();
            orientationEventListener = null;
            rbStart = null;
            mRecordProgressView = null;
        }
    }


    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {

        mSurfaceHolder = surfaceTexture;
        // Sizes the preview buffer to the recording profile before the preview starts on this
        // texture.
        mSurfaceHolder.setDefaultBufferSize(videoWidth, videoHeight);
        startPreView(surfaceTexture);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Frees the camera and recorder when the texture goes away.
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
        releaseRecord();
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

    /**
     * Clamps the level to the camera's maximum: zoom 20 with a maximum of 10 sets 10. Cameras
     * without zoom, or with a maximum of 0, are left unchanged.
     */
    public void setZoom(int zoom) {
        if (mCamera != null) {
            Camera.Parameters parameters = mCamera.getParameters();
            if (parameters.isZoomSupported()) {
                int maxZoom = parameters.getMaxZoom();
                if (maxZoom == 0) {
                    return;
                }
                parameters.setZoom(zoom > maxZoom ? maxZoom : zoom);
                mCamera.setParameters(parameters);

            }
        }
    }

    /**
     * 开始预览
     */
    private void startPreView(SurfaceTexture surfaceHolder) {
        // Opens the camera only if none is open, and creates a recorder if none exists. If opening
        // fails, the screen closes and the setup below is skipped because the camera stays null.
        if (null == mCamera) {
            try {
                mCamera = Camera.open(mCameraId);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showWarns(this, "相机权限被禁止，请手动开启");
                finish();
            }
        }

        if (null == mMediaRecorder) {
            mMediaRecorder = new MediaRecorder();
        }
        if (null != mCamera) {
            // A fixed 90 degrees matches the portrait-locked screen.
            mCamera.setDisplayOrientation(90);
            try {
                mCamera.setPreviewTexture(surfaceHolder);
                Camera.Parameters parameters = mCamera.getParameters();
                List<String> focusModes = parameters.getSupportedFocusModes();
                if (focusModes != null) {
                    // continuous-video is taken as soon as it is found. Otherwise the last mode
                    // matching either of the other patterns decides the focus mode.
                    for (String mode : focusModes) {
                        if (mode.contains("continuous-video")) {
                            parameters.setFocusMode("continuous-video");
                            break;
                        } else if (mode.contains("auto")) {
                            parameters.setFocusMode("auto");
                        } else if (mode.contains("continuous-picture")) {
                            parameters.setFocusMode("continuous-picture");
                        }
                    }
                }
                //设置预览大小
                for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
                    // Only a supported size exactly equal to the profile size is set; otherwise
                    // the camera keeps its default preview size.
                    if (size.width == videoWidth && size.height == videoHeight) {
                        parameters.setPreviewSize(videoWidth, videoHeight);
                        break;
                    }
                }

                mCamera.setParameters(parameters);
                //开始预览
                mCamera.startPreview();


            } catch (IOException e) {
                e.printStackTrace();
                finish();
            }

        }

    }

    /**
     * Writes the bitmap as a quality-100 JPEG into the app's folder, registers it with the gallery
     * and posts an UploadPicEvent with its path. A failure to create the folder or write the file
     * returns before the gallery and event steps. The outcome comes back as a FinishPicEvent in
     * geMessage.
     */
    public void saveImageToGallery(Bitmap bitmap, String filePath) {
        // 首先保存图片
        File appDir = new File(getExternalFilesDir(null), "AndroidSoft");
        if (!appDir.exists()) {
            if (!appDir.mkdir()) {
                return;
            }
        }
        File file = new File(appDir, filePath);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                throw new IOException("compress failed");
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        // 其次把文件插入到系统图库
        FileUtils.INSTANCE.saveImageOrVideoToGallery(this, file.getAbsolutePath(), true, true);//添加单个文件

        EventBus.getDefault().post(new UploadPicEvent(file.getAbsolutePath()));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 returns to the idle recording state. Any other result, including a cancel,
        // closes this screen as well.
        if (resultCode == 1) {
            hideDialog();
            initMediaRecorderState();
        } else {  //直接结束
            finish();
        }

    }

    /**
     * Runs on the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void geMessage(FinishPicEvent event) {
        if (event.isSuccess()) {
            SnackBarUtils.showTopBar(textureView, "照片已上传");
        } else {
            SnackBarUtils.showTopBar(textureView, "截屏上传失败，请重试");
        }
    }


    /**
     * Restores the idle UI, clears the progress and split marks, and re-enables orientation
     * tracking for the next clip.
     */
    private void initMediaRecorderState() {
        tvBack.setVisibility(View.VISIBLE);
        mTvVideoTips.setText("点击开始拍摄");
        rlTop.setVisibility(View.VISIBLE);
        //重置进度条
        rbStart.setProgress(0);
        rbStart.cleanSplit();
        initRecordNumberTip(0);
        orientationEventListener.enable();
    }

    /**
     * Static, with a weak reference, so queued ticks do not keep a finished activity alive.
     * Messages for an activity that has been collected are dropped.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<MediaPreviewActivity> mActivity;

        public MyHandler(MediaPreviewActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            MediaPreviewActivity activity = mActivity.get();
            if (null != activity) {
                if (msg.what == HANDLER_RECORD) {
                    // Each tick recomputes the elapsed milliseconds from the start time, updates
                    // both progress views and queues the next tick 16 ms later. This repeats until
                    // isRecordedOver becomes true.
                    if (!isRecordedOver) {
                        long currentTime = new Date().getTime();
                        mActivity.get().difference = currentTime - mActivity.get().currentTime;
                        rbStart.setProgress(mActivity.get().difference);
                        activity.myHandler.sendEmptyMessageDelayed(HANDLER_RECORD, 16);
                        initRecordNumberTip((int) mActivity.get().difference);
                        // Orientation is disabled on every tick while recording, so the angle
                        // stays fixed from the moment recording starts.
                        orientationEventListener.disable();
                    }

                }
            }
        }
    }

    /**
     * Handler
     */
    private final MyHandler myHandler = new MyHandler(MediaPreviewActivity.this);

    /**
     * Returning true makes BaseActivity register this screen, so geMessage receives
     * FinishPicEvent.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }
}
