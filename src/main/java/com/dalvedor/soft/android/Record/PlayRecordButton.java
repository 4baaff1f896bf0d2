/*
 * Shows a chat voice message bubble: it inflates an incoming or outgoing layout, sizes the bubble
 * by clip length and plays the clip through a MediaPlayer supplied from outside. The caller must
 * call initView first, then setRecordButtonState and setMediaPlayer, before a tap can play,
 * because playRecord relies on those views and that player. Playback runs a frame animation on the
 * icon and resets the message's status. It reports completion and long presses back to the host
 * through IChatAudioPlay, keyed by the item position.
 */
package com.dalvedor.soft.android.Record;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvedor.module.sdk.app.Constants;
import com.dalvedor.module.sdk.domain.messages.MessageBody;
import com.dalvedor.module.sdk.domain.messages.MessageRepository;
import com.dalvedor.module.sdk.domain.messages.MsgAudio;
import com.dalvedor.soft.android.Presentation.R;

import java.io.File;

public class PlayRecordButton extends FrameLayout {
    /**
     * Each constructor keeps the context, which initView uses to inflate and setRecordButtonState
     * uses to read the screen width.
     */
    public PlayRecordButton(Context context) {
        super(context);
        mContext = context;
    }

    public PlayRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public PlayRecordButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext =context;
    }

    /**
     * This flag is only stored and read here; the class never sets it on its own.
     */
    private boolean hasInit = false;

    public boolean isHasInit() {
        return hasInit;
    }

    public void isHasInit(boolean hasInit) {
        this.hasInit = hasInit;
    }

    private boolean isFromCome;
    private ImageView imageView;
    private ImageView iv_reddot;
    private TextView tvTime;
    private RelativeLayout bgRecord;

    private MessageBody<MsgAudio> msgAudio;
    private String filePath;
    private MediaPlayer mediaPlayer;
    private AnimationDrawable anim;
    private IChatAudioPlay audioPlay;

    private Context mContext;

    private int position;

    /**
     * Inflates with attachToRoot true, so the chosen layout is added as a child of this view, and
     * each call adds another copy. Only the incoming layout has the red dot, so iv_reddot is not
     * assigned for outgoing messages.
     */
    public void initView(boolean isFromCome) {
        if (isFromCome) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_record_from, this, true);
            imageView = v.findViewById(R.id.record_iv_from);
            iv_reddot = v.findViewById(R.id.record_from_reddot);
            tvTime = v.findViewById(R.id.record_from_time);
            bgRecord = v.findViewById(R.id.bg_record_from);
        } else {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_record_to, this, true);
            imageView = v.findViewById(R.id.record_iv_to);
            tvTime = v.findViewById(R.id.record_to_time);
            bgRecord = v.findViewById(R.id.bg_record_to);
        }
    }

    public void setRecordButtonState(boolean isFromCome,
                                     MessageBody<MsgAudio> msgAudio,
                                     String filePath,
                                     double recordSeconds,
                                     int position,
                                     IChatAudioPlay audioPlay) {
        this.isFromCome = isFromCome;
        this.msgAudio = msgAudio;
        this.filePath = filePath;
        // If nothing exists at the given path, the %ChatServer% placeholder is replaced with the
        // chat history server address, so the player is given that address instead.
        if(!new File(this.filePath).exists()){
            // 本地文件不存在时，替换为聊天服务器地址
            this.filePath = this.filePath.replace("%ChatServer%", Constants.CHAT_HISTORY_SERVER);
        }
        this.position = position;
        this.audioPlay = audioPlay;

        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(dm);
        // The bubble spans 15% to 55% of the screen width; on a 1080 px wide screen that is 162 to
        // 594 px.
        int maxWidth = (int) ((float) dm.widthPixels * 0.55f);
        int minWidth = (int) ((float) dm.widthPixels * 0.15f);

        // Width grows with the square root of seconds/60. 15 s gives 0.25, root 0.5, so 162 + 0.5
        // * 432 = 378 px. 60 s reaches the maximum, and longer clips stay at it.
        double scale = Math.min(recordSeconds / 60, 1);
        //宽度按时长的平方根增长
        bgRecord.getLayoutParams().width = (int) (minWidth + Math.sqrt(scale) * (maxWidth - minWidth));
        // The label drops the fraction, so 7.9 seconds shows as 7″.
        String s = (int) recordSeconds + "″";
        tvTime.setText(s);

        bgRecord.setOnClickListener(view -> startPlay());
        // Returning true consumes the long press, so the click listener does not also start
        // playback.
        bgRecord.setOnLongClickListener(view -> {
            PlayRecordButton.this.audioPlay.onLongClickListener(PlayRecordButton.this.position);
            return true;
        });
    }

    public void setRedDot(boolean flag) {
        // The red dot is looked up again by id rather than taken from initView; in the outgoing
        // layout it is absent, so the call does nothing.
        iv_reddot = findViewById(R.id.record_from_reddot);
        if (iv_reddot != null) {
            if (flag) {
                iv_reddot.setVisibility(VISIBLE);
            } else {
                iv_reddot.setVisibility(GONE);
            }
        }
    }

    public void setMediaPlayer(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    public void startPlay() {
        playRecord();
    }

    /**
     * Starts the playing animation for the current direction without touching the player or the
     * red dot; stopAnim puts back the still icon for the same direction.
     */
    public void playAnim() {
        if (imageView != null) {
            if (isFromCome) {
                imageView.setBackgroundResource(R.drawable.record_play_from);
                anim = (AnimationDrawable) imageView.getBackground();
            } else {
                imageView.setBackgroundResource(R.drawable.record_play_to);
                anim = (AnimationDrawable) imageView.getBackground();
            }
            anim.start();
        }
    }

    public void stopAnim() {
        if (imageView != null) {
            if (isFromCome) {
                imageView.setBackgroundResource(R.drawable.ad1);
            } else {
                imageView.setBackgroundResource(R.drawable.adj);
            }
        }
    }

    private void playRecord() {
        if (isFromCome) {
            imageView.setBackgroundResource(R.drawable.record_play_from);
            anim = (AnimationDrawable) imageView.getBackground();
            iv_reddot.setVisibility(GONE);
        } else {
            imageView.setBackgroundResource(R.drawable.record_play_to);
            anim = (AnimationDrawable) imageView.getBackground();
        }
        anim.start();

        // Any nonzero status is set to 0 and saved, so the stored message has status 0 once it has
        // been played.
        if (msgAudio.getBody().getSendStatus() != 0) {
            updateChatAudioStatus();
        }

        try {
            // reset returns a player that was used before to its idle state, which setDataSource
            // requires. prepare then loads the source synchronously before start.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            stopAnim();
            return;
        }
        mediaPlayer.start();
        // When the clip ends, the animation stops and the host receives flag 1 for this position.
        mediaPlayer.setOnCompletionListener(mediaPlayer -> {
            stopRecord();
            audioPlay.onCompletion(position, 1);
        });
    }

    /**
     * Public so a host can stop the clip; the player is stopped here but not reset or released.
     */
    public void stopRecord() {
        stopAnim();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    private void updateChatAudioStatus() {
        msgAudio.getBody().setSendStatus(0);
        MessageRepository.instance().saveSpecifically(msgAudio);
    }


    public View getBgRecord() {
        return bgRecord;
    }

    /**
     * These callbacks go to the host, and each one carries the position passed to
     * setRecordButtonState.
     */
    public interface IChatAudioPlay {
        void onPlayInterrupt(int position);

        void onCompletion(int position, int completionFlag);//1 正常播放完毕

        void onLongClickListener(int position);
    }

}
