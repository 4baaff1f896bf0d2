/*
 * A TextureView that drives a MediaPlayer through a small state machine: mCurrentState records
 * what the player is doing and mTargetState what the caller last asked for, so a request made
 * while preparation is still running is carried out in onPrepared. Opening needs both a Uri and
 * the surface texture; a Uri given before the texture exists is stored, and
 * onSurfaceTextureAvailable opens it. Public controls check mCurrentState before touching the
 * player, and an exception in start, pause or stop reopens the stored Uri. Video dimensions read
 * from the file also size the view through resetVideo.
 */
package com.dalvedor.soft.android.video.view.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.MediaPlayer.OnSeekCompleteListener;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;

import com.dalvedor.videorecord.bean.VideoModel;
import com.dalvedor.videorecord.util.DeviceUtils;

public class VideoView extends TextureView implements TextureView.SurfaceTextureListener {
    private static final int STATE_ERROR              = -1;
    private static final int STATE_IDLE               = 0;
    private static final int STATE_PREPARING          = 1;
    private static final int STATE_PREPARED           = 2;
    private static final int STATE_PLAYING            = 3;
    private static final int STATE_PAUSED             = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;
    private static final int STATE_RELEASED           = 6;
    private static final int STATE_STOP               = 7;

    private MediaPlayer mMediaPlayer = null;
    private Uri mUri;
    private SurfaceTexture mSurfaceHolder = null;
    private Surface mSurface = null;
    private int mVideoWidth;
    private int mVideoHeight;
    private int mDuration;
    /**
     * Reflects the player's actual state; mTargetState below holds the state last requested by the
     * caller.
     */
    private int mCurrentState = STATE_IDLE;
    private int mTargetState  = STATE_IDLE;
    private float mVolumn = 1.0f;
    private VideoModel model;
    private Context    context;
    private int        videoHeight;
    private boolean isLandScape = false;//视频拍摄时横屏
    /**
     * 设置视频播放状态监听回调
     */
    private OnPlayStateListener mOnPlayStateListener;
    private OnCompletionListener  mOnCompletionListener;
    private OnPreparedListener    mOnPreparedListener;
    private OnErrorListener       mOnErrorListener;
    private OnSeekCompleteListener mOnSeekCompleteListener;

    public VideoView(Context context) {
        super(context);
        initVideoView(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVideoView(context);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initVideoView(context);
    }

    public MediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    protected void initVideoView(Context context) {
        this.context = context;
        mVideoWidth = 0;
        mVideoHeight = 0;
        setSurfaceTextureListener(this);
        mCurrentState = STATE_IDLE;
        mTargetState = STATE_IDLE;
    }

    private void reset(){
        // Height is the screen-width-scaled video height from obtainVideoInfo, capped at screen
        // height. Example: a 1080x1920 video on a 1080-wide screen gives 1920, cut to the screen
        // height if that is smaller.
        if (videoHeight > 0){
            getLayoutParams().height = videoHeight > DeviceUtils.getScreenHeight(context) ? DeviceUtils.getScreenHeight(context) : videoHeight;
        }else {
            getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    public void setOnPreparedListener(OnPreparedListener onPreparedListener) {
        this.mOnPreparedListener = onPreparedListener;
    }

    public void setOnErrorListener(OnErrorListener onErrorListener) {
        this.mOnErrorListener = onErrorListener;
    }

    public void setOnPlayStateListener(OnPlayStateListener playStateListener) {
        this.mOnPlayStateListener = playStateListener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
        this.mOnSeekCompleteListener = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        this.mOnCompletionListener = l;
    }

    public void setVideoPath(String path) {
        // Targeting PREPARED means onPrepared notifies the caller's listener instead of starting
        // playback by itself.
        mTargetState = STATE_PREPARED;
        obtainVideoInfo(path);
        openVideo(Uri.parse(path));
    }

    public int getVideoWidth() {
        return mVideoWidth;
    }

    public int getVideoHeight() {
        return mVideoHeight;
    }

    public void reOpen() {
        this.mTargetState = STATE_PREPARED;
        openVideo(mUri);
    }

    public int getDuration() {
        return mDuration;
    }

    MediaPlayer.OnPreparedListener mPreparedListener = new MediaPlayer.OnPreparedListener() {

        @Override
        public void onPrepared(MediaPlayer mp) {
            // Acts only while still preparing, so a prepared callback arriving after an error or
            // release is ignored.
            if (mCurrentState == STATE_PREPARING) {
                mCurrentState = STATE_PREPARED;
                try {
                    mDuration = mp.getDuration();
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                }
                try {
                    mVideoWidth = mp.getVideoWidth();
                    mVideoHeight = mp.getVideoHeight();
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                }
                // If start was called during preparation the target is PLAYING and playback begins
                // now; a pause or stop requested meanwhile falls to the default case and nothing
                // happens.
                switch (mTargetState) {
                    case STATE_PREPARED:
                        if (null != mOnPreparedListener) {
                            mOnPreparedListener.onPrepared(mMediaPlayer);
                        }
                        break;
                    case STATE_PLAYING:
                        start();
                        break;
                    default:
                        break;
                }
            }
        }
    };

    private OnSeekCompleteListener mSeekCompleteListener = new OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(MediaPlayer mp) {
            if (null != mOnSeekCompleteListener) {
                mOnSeekCompleteListener.onSeekComplete(mp);
            }
        }
    };

    private OnCompletionListener mCompletionListener = new OnCompletionListener() {

        @Override
        public void onCompletion(MediaPlayer mp) {
            mCurrentState = STATE_PLAYBACK_COMPLETED;
            if (null != mOnCompletionListener) {
                mOnCompletionListener.onCompletion(mp);
            }
        }
    };

    private OnErrorListener mErrorListener = new OnErrorListener() {

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            mCurrentState = STATE_ERROR;
            if (null != mOnErrorListener) {
                mOnErrorListener.onError(mp, what, extra);
            }
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        }
    };

    private void tryAgain(Exception e) {
        e.printStackTrace();
        mCurrentState = STATE_ERROR;
        // openVideo resets the existing player and prepares the stored Uri again; the state
        // becomes PREPARING if that succeeds.
        openVideo(mUri);
    }

    public void start() {
        // Set even when the player is missing or still preparing, so onPrepared starts playback
        // once ready.
        mTargetState = STATE_PLAYING;
        if (mMediaPlayer != null) {
            // 如果播放已完成，则让其从头开始播放
            if (mCurrentState == STATE_PREPARED || mCurrentState == STATE_PAUSED || mCurrentState == STATE_PLAYING
                    || mCurrentState == STATE_PLAYBACK_COMPLETED) {
                try {
                    // Skips the player call when it is already playing, but still reports the
                    // state change to the listener.
                    if (!isPlaying()) {
                        mMediaPlayer.start();
                    }

                    //修改状态为正在播放
                    mCurrentState = STATE_PLAYING;

                    if (mOnPlayStateListener != null)
                        mOnPlayStateListener.onStateChanged(true);
                } catch (Exception e) {
                    tryAgain(e);
                }
            }
        }
    }

    public void pause() {
        mTargetState = STATE_PAUSED;
        if (mMediaPlayer != null) {
            // 暂停只能在播放时有，所以加个条件判断
            if (mCurrentState == STATE_PLAYING || mCurrentState == STATE_PAUSED) {
                try {
                    mMediaPlayer.pause();
                    //修改状态为已暂停
                    mCurrentState = STATE_PAUSED;
                    if (mOnPlayStateListener != null)
                        mOnPlayStateListener.onStateChanged(false);
                } catch (Exception e) {
                    tryAgain(e);
                }
            }
        }
    }

    public void stop() {
        mTargetState = STATE_STOP;
        if (mMediaPlayer != null) {
            // 停止只能在播放或暂停时有，所以加个条件判断
            if (mCurrentState == STATE_PLAYING || mCurrentState == STATE_PAUSED) {
                try {
                    mMediaPlayer.stop();
                    //修改状态为已停止
                    mCurrentState = STATE_STOP;
                    if (mOnPlayStateListener != null)
                        mOnPlayStateListener.onStateChanged(false);
                } catch (Exception e) {
                    tryAgain(e);
                }
            }
        }
    }


    public void setLooping(boolean isLooping) {
        if (mMediaPlayer != null) {
            if (mCurrentState == STATE_PREPARED || mCurrentState == STATE_PLAYING || mCurrentState == STATE_PAUSED
                    || mCurrentState == STATE_PLAYBACK_COMPLETED) {
                try {
                    mMediaPlayer.setLooping(isLooping);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public int getCurrentPosition() {
        if (mMediaPlayer != null) {
            if (mCurrentState == STATE_PLAYING || mCurrentState == STATE_PAUSED) {
                try {
                    return mMediaPlayer.getCurrentPosition();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (mCurrentState == STATE_PLAYBACK_COMPLETED) {
                // A completed video reports its full duration; any other state without a position
                // returns 0.
                return getDuration();
            }
        }
        return 0;
    }


    public boolean isPlaying() {
        if (mMediaPlayer != null && mCurrentState == STATE_PLAYING) {
            try {
                return mMediaPlayer.isPlaying();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * After this the player is null, so the next openVideo builds a new player and a new Surface.
     */
    public void release() {
        mTargetState = STATE_RELEASED;
        mCurrentState = STATE_RELEASED;
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mMediaPlayer = null;
            if (mSurface != null) {
                mSurface.release();
                mSurface = null;
            }
        }
    }

    /*** 播放视频
     * @param uri 视频地址*/

    public void openVideo(Uri uri) {
        // Without a surface texture nothing is opened, but the Uri is kept so
        // onSurfaceTextureAvailable can open it later.
        if (uri == null || mSurfaceHolder == null || null == getContext()) {
            if (null == mSurfaceHolder && uri != null) {
                this.mUri = uri;
            }
            return;
        }
        //每次播放视频时，都会完成之前的
        this.mUri = uri;
        Exception exception = null;
        mDuration = 0;
        try {
            // Listeners, volume and the Surface are set only when a player is created; an existing
            // player is reset and reused.
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
                mMediaPlayer.setOnPreparedListener(mPreparedListener);
                mMediaPlayer.setOnCompletionListener(mCompletionListener);
                mMediaPlayer.setOnErrorListener(mErrorListener);
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mMediaPlayer.setOnSeekCompleteListener(mSeekCompleteListener);
                mMediaPlayer.setVolume(mVolumn, mVolumn);
                mSurface = new Surface(mSurfaceHolder);
                mMediaPlayer.setSurface(mSurface);
            } else {
                mMediaPlayer.reset();
            }
            mMediaPlayer.setDataSource(getContext(), uri);
            // Asynchronous preparation: the result arrives in mPreparedListener or mErrorListener.
            mMediaPlayer.prepareAsync();
            mCurrentState = STATE_PREPARING;
        } catch (Exception ex) {
            exception = ex;
        }
        // Setup failures take the same error path as playback errors, so the caller's
        // OnErrorListener sees them as MEDIA_ERROR_UNKNOWN; the player passed may be null.
        if (null != exception) {
            exception.printStackTrace();
            mCurrentState = STATE_ERROR;
            if (null != mErrorListener) {
                mErrorListener.onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    public void obtainVideoInfo(String filePath){
        try {
            model = new VideoModel(filePath);
            // A zero width throws ArithmeticException, which the catch below absorbs, leaving
            // videoHeight and isLandScape unchanged.
            videoHeight = DeviceUtils.getScreenWidth(context)* model.getHeight()/ model.getWidth();
            // Square videos count as landscape, since only a strictly taller height selects
            // portrait.
            if (model.getHeight()> model.getWidth()){
                isLandScape = false; //竖屏
            }else {
                isLandScape = true; //横屏
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public VideoModel getModel() {
        return model;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
        // Opens the stored Uri only when no texture was held; onSurfaceTextureDestroyed clears it,
        // so a recreated texture triggers a reopen.
        boolean needOpen = (null == mSurfaceHolder);
        mSurfaceHolder = surfaceTexture;
        if (needOpen) {
            reOpen();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Clearing the texture first makes later openVideo calls wait for a new one; returning
        // true lets TextureView release the texture itself.
        mSurfaceHolder = null;
        release();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

    public void resetVideo(){
        if (isLandScape){//横屏视频
            // Landscape video fills the screen width at 16:9, for example 1080 wide gives 1080 * 9
            // / 16 = 607 high; portrait video uses the file-based height in reset.
            getLayoutParams().height = DeviceUtils.getScreenWidth(context)* 9/ 16;
            getLayoutParams().width = DeviceUtils.getScreenWidth(context);
            requestLayout();
        }else {
            reset();
        }
    }

    /**
     * 添加视频播放状态改变回调接口
     */
    public interface OnPlayStateListener {
        void onStateChanged(boolean isPlaying);
    }
}
