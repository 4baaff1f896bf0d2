/*
 * Shows a looping preview of a just-recorded video whose path comes from the "orinalPut" intent
 * extra, and turns it into a result for the caller. The next button opens a scene picker; the
 * chosen scene, thumbnail path, file sizes and duration are posted as a VideoRecordEvent on
 * EventBus before the activity finishes with result 2. The close button finishes with result 1
 * instead. The music button pauses playback and opens a mix dialog seeded from three cache fields.
 * A successful mix replaces output with the mixed file and restarts the preview, so a later
 * finishRecord reports the mixed video.
 */
package com.dalvedor.videorecord;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dalvedor.module_common.utils.MediaUtils;
import com.dalvedor.optimize.FileLoader;
import com.dalvedor.optimize.model.VideoRecordModel;
import com.dalvedor.videorecord.event.VideoRecordEvent;
import com.dalvedor.videorecord.fragment.MixMusicDialogFragment;
import com.dalvedor.videorecord.fragment.VideoSceneDialogFragment;
import com.dalvedor.videorecord.util.ToastUtils;
import com.dalvedor.videorecord.widgets.MyVideoView;
import com.dalvedor.videorecord.widgets.RecordProgressView;
import com.dalvedor.weixinrecorded.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MediaRecorderActivity extends BaseActivity {

    private ImageView ivNext;
    private RecordProgressView mRecordProgressView;
    MyVideoView vvPlay;
    private ImageView ivClose;
    private ImageView ivMusic;
    //录制结束的视频路径
    private String output;
    private boolean isLandScape;
    private long duration;
    private String sceneName;

    /**
     * Copied from the "from" intent extra (default 0) and only forwarded into the
     * VideoRecordEvent.
     */
    private int from = 0;
    @Override
    protected boolean useEventBus() {
        // Returns false here; the result event is posted in finishRecord through
        // EventBus.getDefault() directly.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP){
            getWindow().setStatusBarColor(0xff000000);
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // loadViews must run first because initEvent attaches listeners to the view fields that
        // loadViews assigns.
        loadViews();
        initEvent();
    }

    private void initEvent(){
        ivNext.setOnClickListener((e)->{
            // sceneName is stored before finishRecord runs because finishRecord reads it into the
            // event; the list comes from the "sceneNameList" extra.
            VideoSceneDialogFragment.newInstance((List<String>) getIntent().getSerializableExtra("sceneNameList"), sceneName->{
                this.sceneName = sceneName;
                showDialog();
                finishRecord();
                clearMixCache();
            }).show(getSupportFragmentManager(), "video_scene_dialog");
        });
        ivClose.setOnClickListener((v)->{
            clearMixCache();
            setResult(1);
            finish();
        });
        // Each time a source is prepared, looping is enabled, any dialog from showDialog is hidden
        // and playback starts, including after resetMixVideo sets a new path.
        vvPlay.setOnPreparedListener(player -> {
            player.setLooping(true);
            hideDialog();
            vvPlay.start();
        });
        vvPlay.setOnCompletionListener(player -> {
            player.setLooping(true);
            vvPlay.start();
        });
        ivMusic.setOnClickListener(v->{
            // Playback stays paused while the mix dialog is open; onDismiss restarts it.
            vvPlay.pause();
            FileLoader.loadFile(this,new VideoRecordModel(), response -> {
                MixMusicDialogFragment mixMusicDialogFragment = MixMusicDialogFragment.newInstance(output, new MixMusicDialogFragment.OnBtSureClickListener() {
                    @Override
                    public void onMixSuccess(String savePath, int index,boolean isCheckVoice) {
                        // The view and toast work is posted to the UI thread; an empty savePath
                        // only shows a warning and keeps the current output.
                        runOnUiThread(()->{
                            if(savePath.isEmpty()){
                                ToastUtils.showWarns(MediaRecorderActivity.this,"mix路径不能为空");
                                return;
                            }
                            // The caches are updated before resetMixVideo because it reads them to
                            // set the music icon state.
                            isCheckCache =isCheckVoice;
                            bgmPositionCache = index;
                            resetMixVideo(savePath);
                        });
                    }

                    @Override
                    public void onMixFailure(String message) {
                        runOnUiThread(()->{
                            ToastUtils.showWarns(MediaRecorderActivity.this,message);
                        });
                    }

                    @Override
                    public void onVideoMusicClear(String path) {
                        // Only a field write with no UI thread hop; the value is handed to the
                        // next dialog through initMixCache.
                        clearVoicePathCache =path;
                    }

                    @Override
                    public void onDismiss() {
                        vvPlay.start();
                    }
                });
                // Restores the previous selection so reopening the dialog shows the last chosen
                // track, voice flag and cleared path.
                mixMusicDialogFragment.initMixCache(bgmPositionCache,isCheckCache,clearVoicePathCache);
                mixMusicDialogFragment.show(getSupportFragmentManager(), "mix_music_dialog");
            });
        });
    }


    //完成整个视频录制，发送录制结果事件并关闭界面
    private void finishRecord() {
        // output may already point to a mixed file, so the thumbnail and sizes describe whatever
        // is currently previewed.
        String thumbPath = vvPlay.obtainVideoInfo(output).getThumbPath();
        File thumbFile = new File(thumbPath);
        int thumpLength =0;
        // If the file cannot be opened, the length stays 0 and the event is still posted.
        try (FileInputStream fis = new FileInputStream(thumbFile)) {
            thumpLength = fis.available(); //获取文件大小
        }catch (IOException e){
            e.printStackTrace();
        }
        File videoFile = new File(output);

        int videoLength =0;
        try (FileInputStream fis = new FileInputStream(videoFile)) {
            videoLength = fis.available(); //获取文件大小
        }catch (IOException e){
            e.printStackTrace();
        }
        // duration is truncated to int; the trailing 0 is passed as given.
        VideoRecordEvent musicRecordEvent  = new VideoRecordEvent(output,thumbPath,thumpLength,videoLength,sceneName,(int)duration,from,0);
        EventBus.getDefault().post(musicRecordEvent);
        setResult(2);
        finish();
    }

    private void loadViews() {
        setContentView(R.layout.activity_media_recorder);
        vvPlay = findViewById(R.id.vv_play);
        ivNext = findViewById(R.id.iv_next);
        ivClose = findViewById(R.id.iv_close);
        ivMusic = findViewById(R.id.iv_music);
        mRecordProgressView = (RecordProgressView) findViewById(R.id.recordProgressView);
        ivNext.setSelected(true);
        // output is null if the extra is absent; it is later replaced by resetMixVideo.
        output = getIntent().getStringExtra("orinalPut");
        isLandScape = getIntent().getBooleanExtra("isLandScape", false);
        from = getIntent().getIntExtra("from",0);
        // 初始化视频view
        vvPlay.setVideoPath(output);
        vvPlay.start();
        vvPlay.reset(isLandScape);

        // The same duration value feeds both the progress view here and the event in finishRecord.
        duration = MediaUtils.INSTANCE.getVideoDurationFromBitrate(output);
        mRecordProgressView.onRecordFinish((int) duration);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (vvPlay != null) {
            vvPlay.stop();
        }
    }
    /**
     * These caches outlive a single dialog, so reopening it restores its choices; clearMixCache
     * resets them on next and close.
     */
    int bgmPositionCache = 0;
    boolean isCheckCache = false;

    String clearVoicePathCache;
    final void resetMixVideo(String path){
            // The icon is unselected only when index 0 and voice unchecked together; for example,
            // index 0 with isCheckVoice true still selects it.
            if(!isCheckCache&&bgmPositionCache==0){
                ivMusic.setSelected(false);
            }else{
                ivMusic.setSelected(true);
            }
            this.output = path;
            // 初始化视频view
            vvPlay.setVideoPath(path);
            vvPlay.start();
            vvPlay.reset(isLandScape);
    }

    /**
     * Only the caches are reset; output keeps any mixed path already applied.
     */
    private void clearMixCache(){
        bgmPositionCache =0;
        clearVoicePathCache =null;
        isCheckCache=false;

    }
}
