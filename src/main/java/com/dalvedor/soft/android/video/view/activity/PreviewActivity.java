/*
 * Stitches a list of export materials into one preview video, plays it on a loop, lets the user
 * mix background music into it and exports the current version to the gallery. The materials
 * arrive as an intent extra. initData hands them to PreviewPresenter, which reports progress,
 * success or failure back through the PreviewContract.IView callbacks. The progress dialog opened
 * in initView stays up until onSuccess or onFailure dismisses it. outPutPath starts as the
 * stitched file and is replaced by each successful mix, so export moves whichever version was last
 * set on the player.
 */
package com.dalvedor.soft.android.video.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvedor.android.ui.toast.SnackBarUtils;
import com.dalvedor.android.ui.widget.FileUploadDialog;
import com.dalvedor.module.sdk.track.TrackUtil;
import com.dalvedor.module.sdk.ui.AlertDialogFragment;
import com.dalvedor.module.sdk.utils.FileUtil;
import com.dalvedor.module_common.utils.FileUtils;
import com.dalvedor.optimize.FileLoader;
import com.dalvedor.optimize.model.VideoRecordModel;
import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.video.contract.PreviewContract;
import com.dalvedor.soft.android.video.entity.ExportMaterial;
import com.dalvedor.soft.android.video.event.PreviewFinishEvent;
import com.dalvedor.soft.android.video.presenter.PreviewPresenter;
import com.dalvedor.soft.android.video.view.widget.VideoView;
import com.dalvedor.videorecord.fragment.MixMusicDialogFragment;

import java.io.File;
import java.io.Serializable;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class PreviewActivity extends BaseLazyActivity implements PreviewContract.IView, MediaPlayer.OnPreparedListener, View.OnClickListener {
    VideoView mVideoView;
    TextView mTvPreviewTime;
    ImageButton mIbPreviewStop;
    ImageView mIvPreviewMusic;
    ImageView mIvPreviewExport;
    ConstraintLayout mClPreviewButton;
    ConstraintLayout mParentView;

    private FileUploadDialog mDialog;
    private List<ExportMaterial> list;
    private String originalVideoPath;
    private int totalDuration = 0;
    private String outPutPath;

    /**
     * Last choices from the mix dialog: the background track position, whether a picked track was
     * used, and the path with the original sound cleared. initMixCache hands them back so the
     * dialog reopens in the same state, and clearMixCache resets them after an export.
     */
    int bgmPositionCache = 0;
    String clearVoicePathCache;
    boolean isCheckCache = false;

    /**
     * The list is cast to Serializable for the extra, so a List implementation that is not
     * Serializable fails here with ClassCastException.
     */
    public static void enterActivity(Activity activity, List<ExportMaterial> list) {
        Intent intent = new Intent(activity, PreviewActivity.class);
        intent.putExtra("materialList", (Serializable) list);
        activity.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_preview;
    }

    @Override
    protected void initView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mVideoView = findViewById(R.id.videoView);
        mTvPreviewTime = findViewById(R.id.tv_preview_time);
        mIbPreviewStop = findViewById(R.id.ib_preview_stop);
        mIvPreviewMusic = findViewById(R.id.iv_preview_music);
        mIvPreviewExport = findViewById(R.id.iv_preview_export);
        mClPreviewButton = findViewById(R.id.cl_preview_button);
        mParentView = findViewById(com.dalvedor.base.R.id.parent);
        mVideoView.setOnClickListener(this);
        mIbPreviewStop.setOnClickListener(this);
        mIvPreviewMusic.setOnClickListener(this);
        mIvPreviewExport.setOnClickListener(this);
        findViewById(R.id.iv_preview_back).setOnClickListener(this);
        // The dialog is shown before stitching starts so onPreviewDialogProgress has something to
        // update.
        mDialog = FileUploadDialog.newInstance();
        mDialog.show(getSupportFragmentManager(), "video_preview_dialog");
        mIvPreviewExport.setSelected(true);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        list = (List<ExportMaterial>) getIntent().getSerializableExtra("materialList");
        PreviewPresenter previewPresenter = new PreviewPresenter(this,mParentView, this);
        // A clip without sound is mixed with the recorder's music, so its package is loaded first.
        FileLoader.loadFile(this, new VideoRecordModel(), result -> previewPresenter.setStartVideoStitching(list));
    }

    @Override
    protected void initEvent() {
        // Playback is started only from onPrepared, not from the places that set a video path.
        mVideoView.setOnPreparedListener(this);
    }

    @Override
    public void onSuccess(String originalVideoPath, int totalDuration) {
        this.originalVideoPath = originalVideoPath;
        this.totalDuration = totalDuration;
        // Until a mix succeeds, export uses the stitched file itself.
        outPutPath = originalVideoPath;
        //视频路合成完成
        mDialog.dismiss();
        // The view updates are posted to the UI thread so they run there whatever thread calls
        // this method.
        runOnUiThread(() -> {
            mClPreviewButton.setVisibility(View.VISIBLE);
            mVideoView.setVideoPath(originalVideoPath);
            mTvPreviewTime.setVisibility(View.VISIBLE);
            mTvPreviewTime.setText(getString(R.string.video_edit_duration, totalDuration));
        });
    }

    @Override
    public void onFailure() {
        //合成视频失败
        SnackBarUtils.showTopBar(mVideoView.getRootView(), "加载失败，请重试");
        mDialog.dismiss();
        // On failure the screen closes; no retry is offered here.
        finish();
    }

    @Override
    public void onPreviewDialogProgress(int index, int status, int progress) {
        //视频转码，合成，压缩实时进度
        switch (status) {
            case -1:
                mDialog.updateDescription("正在合成...");
                break;
            // Statuses 0 to 3 all show the same transcoding text, with the material index out of
            // list.size().
            case 0:
            case 1:
            case 2:
            case 3:
                mDialog.updateDescription(String.format(Locale.CHINA, "正在转码第%d(共%d)个素材~", index, list.size()));
                break;
            case -2:
                // A compression progress outside 0 to 100 leaves the previous text in place.
                if (progress >= 0 && progress <= 100) {
                    mDialog.updateDescription(String.format(Locale.CHINA, "正在压缩第%d(共%d)个素材%d%%", index, list.size(), progress));
                    break;
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mVideoView.start();
        mVideoView.setLooping(true);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.videoView:
                // A tap on the video only pauses it. Resuming goes through the stop button, which
                // this makes visible.
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                    mIbPreviewStop.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ib_preview_stop:
                mVideoView.start();
                mIbPreviewStop.setVisibility(View.GONE);
                break;
            case R.id.iv_preview_music:
                // Playback is paused while the dialog is open, and onDismiss resumes it.
                mVideoView.pause();
                mIbPreviewStop.setVisibility(View.VISIBLE);
                FileLoader.loadFile(this, new VideoRecordModel(), result -> {
                    // The dialog always mixes from originalVideoPath, the stitched file, not from
                    // the previous mix, so music choices don't stack up.
                    MixMusicDialogFragment fragment = MixMusicDialogFragment.newInstance(originalVideoPath, new MixMusicDialogFragment.OnBtSureClickListener() {
                        @Override
                        public void onMixSuccess(String voicePath, int position,boolean isUsePickBgm) {
                            bgmPositionCache = position;
                            isCheckCache = isUsePickBgm;
                            // resetMixVideo runs after the cache fields are updated because it
                            // reads them to set the music icon state.
                            resetMixVideo(voicePath);
                        }

                        @Override
                        public void onMixFailure(String message) {
                            SnackBarUtils.showTopBar(mVideoView.getRootView(), message);
                        }

                        @Override
                        public void onVideoMusicClear(String clearVoicePath) {
                            // Only cached; the playing video and outPutPath are left unchanged.
                            clearVoicePathCache = clearVoicePath;
                        }

                        @Override
                        public void onDismiss() {
                            mVideoView.start();
                            mIbPreviewStop.setVisibility(View.GONE);
                        }
                    });
                    fragment.initMixCache(bgmPositionCache,isCheckCache,clearVoicePathCache);
                    fragment.show(getSupportFragmentManager(), "mix_music_dialog");
                });
                break;
            case R.id.iv_preview_export:
                TrackUtil.INSTANCE.add(687, "", null);
                // A timestamped name keeps repeated exports from overwriting each other.
                String exportPath = FileUtil.Companion.getLocalFilePath(this, "preview", System.currentTimeMillis() + ".mp4");
                // The file is moved rather than copied, and the returned flag decides between the
                // success and failure paths.
                boolean copyFile = com.dalvedor.soft.android.Utility.FileUtil.moveFile(outPutPath, exportPath);
                if (copyFile) {
                    FileUtils.INSTANCE.saveImageOrVideoToGallery(this,exportPath,false,true);
                    // After a successful move, the edit working directory is deleted and the mix
                    // cache is cleared.
                    com.dalvedor.soft.android.Utility.FileUtil.deleteFile(new File(com.dalvedor.soft.android.Utility.FileUtil.getLocalVideoEditPath("edit", null)));
                    clearMixCache();
                    // Shows the success alert that closes this screen.
                    countDownTime();
                    EventBus.getDefault().post(new VideoPlayActivity.AddVideoLog());
                } else {
                    SnackBarUtils.showTopBar(mVideoView.getRootView(), "导出失败");
                }
                break;
            case R.id.iv_preview_back:
                finish();
                break;
            default:
                break;
        }
    }

    final void resetMixVideo(String path) {
        // The icon shows as selected whenever a cleared-sound path exists or a track position
        // other than 0 was picked. For example, a null path with position 0 leaves it unselected.
        // isCheckCache is not consulted.
        if (TextUtils.isEmpty(clearVoicePathCache) && bgmPositionCache == 0) {
            mIvPreviewMusic.setSelected(false);
        } else {
            mIvPreviewMusic.setSelected(true);
        }
        outPutPath = path;
        mVideoView.setVideoPath(path);
        mIbPreviewStop.setVisibility(View.GONE);
    }

    private void clearMixCache() {
        bgmPositionCache = 0;
        clearVoicePathCache = null;
        isCheckCache = false;
    }

    private void countDownTime() {
        AlertDialogFragment fragment = AlertDialogFragment.Companion.newInstance("导出成功", "视频已存入手机照片,请前往相册查看~", new AlertDialogFragment.OnButtonClickListener() {
            @Override
            public void onPositiveClick(AlertDialogFragment fragment) {
                // PreviewFinishEvent is posted before finishing so EventBus subscribers elsewhere
                // can react.
                EventBus.getDefault().post(new PreviewFinishEvent());
                finish();
            }

            @Override
            public void onNegativeClick(AlertDialogFragment fragment) {

            }
        });
        fragment.setNegativeVisibility(false);
        fragment.setPositiveText("我知道了~");
        // With cancel disabled and the negative button hidden, the positive button is the only way
        // out of the alert.
        fragment.setCancelable(false);
        fragment.show(getSupportFragmentManager(), "simple_alert_dialog");
    }

    @Override
    protected void onDestroy() {
        if (null != mVideoView) {
            // The player is stopped and then released before the superclass teardown.
            mVideoView.stop();
            mVideoView.release();
        }
        super.onDestroy();
    }


}
