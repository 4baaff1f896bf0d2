/*
 * Push-to-talk button: pressing starts a RecordStrategy recording and opens a dialog, sliding the
 * finger up marks it canceled, and releasing stops it and either deletes the file or reports its
 * path and length to IRecordListener. A background thread ticks every 100 ms, adding 0.1 s to
 * recodeTime and sampling the amplitude, then posts to recordHandler. The handler updates the
 * level image and ends the recording itself at 60 s. recordState, isCanceled and refuseMotionEvent
 * are shared by the touch handler, the tick thread and the handler. setAudioRecord and
 * setRecordListener should be called before the first press, since startRecord uses both.
 */
package com.dalvedor.soft.android.Record;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.dalvedor.module.sdk.ui.DisplayUtil;
import com.dalvedor.module_common.utils.IntentUtils;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.Utility.ImageUtil;
import com.zyq.easypermission.EasyPermissionHelper;

public class RecordButton extends androidx.appcompat.widget.AppCompatButton {
    private Context mContext;
    private RecordStrategy mAudioRecorder;

    private Toast toast;
    private Dialog mRecordDialog;
    private ImageView dialogImg;
    private TextView dialogTextView;
    private ImageView ivDefaultImg;

    private Thread mRecordThread;
    /**
     * RECORD_ON from startRecord until release or the 60 s limit; the tick thread loops only while
     * it holds.
     */
    private int recordState = RECORD_OFF;
    /**
     * Advances 0.1 per tick, so the 60 s limit is reached after about 600 ticks.
     */
    private float recodeTime = 0.0f;   // 录音的时间
    private double voiceValue = 0.0;

    private float downY;               // 按下时的 y 坐标值
    private boolean isCanceled = false;  // 是否取消录音

    private static final int MIN_RECORD_TIME = 1;    // 最短录音时间，单位s
    private static final int MAX_RECORD_TIME = 60;   // 最长录音时间，单位s
    private static final int RECORD_OFF = 0;  // 不在录音过程中
    private static final int RECORD_ON = 1;   // 正在录音过程中
    /**
     * Set when the 60 s limit ends a recording, so later down and move events are ignored until
     * the finger lifts; UP or CANCEL clears it.
     */
    private boolean refuseMotionEvent;

    private IRecordListener listener;

    private String TAG = RecordButton.class.getSimpleName();

    /**
     * An interrupt during sleep is only logged; the loop ends because recordState was set to
     * RECORD_OFF before the interrupt. While canceled, no amplitude is sampled and no message is
     * sent, so the dialog keeps the cancel icon.
     */
    private Runnable recordThread = new Runnable() {

        public void run() {
            recodeTime = 0.0f;
            while (recordState == RECORD_ON) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                recodeTime += 0.1;
                if (!isCanceled) {
                    voiceValue = mAudioRecorder.getAmplitude();
                    recordHandler.sendEmptyMessage(1);
                }
            }
        }
    };

    /**
     * Created with the looper of the thread that constructs the view, so tick messages run there
     * and can touch the dialog and button. At the limit it performs the same stop as a release,
     * but without the minimum-time check.
     */
    private Handler recordHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                setDialogImage();
                // Example: the tick that brings recodeTime to 60 stops the recorder and reports
                // the file, or deletes it if the finger was slid up at that moment.
                if (recodeTime >= MAX_RECORD_TIME) {
                    refuseMotionEvent = true;
                    setBackgroundResource(R.drawable.chat_input_bg);
                    if (recordState == RECORD_ON) {
                        recordState = RECORD_OFF;

                        if (mRecordDialog.isShowing()) {
                            mRecordDialog.dismiss();
                        }

                        mAudioRecorder.stop();

                        mRecordThread.interrupt();
                        voiceValue = 0.0;
                        if (isCanceled) {
                            mAudioRecorder.deleteOldFile();
                        } else if (listener != null) {
                            listener.recordSuccess(mAudioRecorder.getFilePath(), recodeTime);
                        }
                        isCanceled = false;
                        setText("按住 说话");
                    }
                }
            }
        }
    };

    public RecordButton(Context context) {
        super(context);
        init(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Sets the idle label and background and prepares a centered, short toast with the toast_warn
     * layout, shown later when a recording is too short.
     */
    private void init(Context mContext) {
        this.mContext = mContext;
        setText("按住 说话");
        setBackgroundResource(R.drawable.chat_input_bg_sel);
        setPadding(0, 5, 0, 0);

        toast = new Toast(this.mContext);
        final View view = LayoutInflater.from(this.mContext).inflate(R.layout.toast_warn, null);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
    }

    public void setAudioRecord(RecordStrategy audioRecorder) {
        mAudioRecorder = audioRecorder;
    }

    public void setRecordListener(IRecordListener listener) {
        this.listener = listener;
    }

    /**
     * The dialog is built on first use and reused. Flag 1 shows the cancel look (cancel icon, red
     * rounded text background, release-to-cancel hint), and any other flag shows the recording
     * look with the first level image and the slide-up hint. The 14 applied on every call replaces
     * the text size set at creation.
     */
    private void showVoiceDialog(int flag) {
        if (mRecordDialog == null) {
            mRecordDialog = new Dialog(mContext, R.style.Dialogstyle);
            mRecordDialog.setContentView(R.layout.dialog_record);
            mRecordDialog.setCancelable(false);

            dialogImg = mRecordDialog.findViewById(R.id.record_dialog_img);
            dialogTextView = mRecordDialog.findViewById(R.id.record_dialog_txt);
            dialogTextView.setTextSize(17);
            int p = DisplayUtil.dip2px(getContext(), 5);
            dialogTextView.setPadding(p, p, p, p);
            ivDefaultImg = mRecordDialog.findViewById(R.id.record_dialog_default_img);
        }

        if (flag != 1) {
            dialogImg.setImageResource(R.drawable.record_animate_01);
            ivDefaultImg.setVisibility(View.VISIBLE);
            dialogTextView.setBackgroundDrawable(null);
            dialogTextView.setText("手指上滑 取消发送");
            setText("松开 结束");
        } else {
            dialogImg.setImageResource(R.drawable.record_cancel);
            ivDefaultImg.setVisibility(View.GONE);
            dialogTextView.setText("松开手指 取消发送");
            int color = Color.parseColor("#B22222");
            Drawable drawable = ImageUtil.getDrawable(color, color, Color.TRANSPARENT, DisplayUtil.dip2px(getContext(), 3));
            dialogTextView.setBackgroundDrawable(drawable);
            setText("松开 结束");
        }
        dialogTextView.setTextSize(14);
        mRecordDialog.show();
    }

    private void showWarnToast() {
        toast.show();
    }

    private void callRecordTimeThread() {
        mRecordThread = new Thread(recordThread);
        mRecordThread.start();
    }

    /**
     * Maps the sampled amplitude to one of eight level images in steps of 20000; for example,
     * 50000 selects record_animate_03 and anything above 140000 selects record_animate_08.
     */
    private void setDialogImage() {
        if (voiceValue < 20000.0) {
            dialogImg.setImageResource(R.drawable.record_animate_01);
        } else if (voiceValue > 20000.0 && voiceValue < 40000) {
            dialogImg.setImageResource(R.drawable.record_animate_02);
        } else if (voiceValue > 40000.0 && voiceValue < 60000) {
            dialogImg.setImageResource(R.drawable.record_animate_03);
        } else if (voiceValue > 60000.0 && voiceValue < 80000) {
            dialogImg.setImageResource(R.drawable.record_animate_04);
        } else if (voiceValue > 80000.0 && voiceValue < 100000) {
            dialogImg.setImageResource(R.drawable.record_animate_05);
        } else if (voiceValue > 100000.0 && voiceValue < 120000) {
            dialogImg.setImageResource(R.drawable.record_animate_06);
        } else if (voiceValue > 120000.0 && voiceValue < 140000) {
            dialogImg.setImageResource(R.drawable.record_animate_07);
        } else if (voiceValue > 140000.0) {
            dialogImg.setImageResource(R.drawable.record_animate_08);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Checked on every event. Without the permission, only a press opens the permission
        // settings.
        boolean hasPermission = EasyPermissionHelper.getInstance().hasPermission(Manifest.permission.RECORD_AUDIO);
        if (hasPermission) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Ignored after the 60 s limit until release, and a press while already
                    // recording does not restart.
                    if (!refuseMotionEvent) {
                        setBackgroundResource(R.drawable.chat_input_press_bg);
                        if (recordState != RECORD_ON) {
                            toast.cancel();
                            showVoiceDialog(0);
                            downY = event.getY();
                            // With no recorder set, the dialog still appears but no recording
                            // starts.
                            if (mAudioRecorder != null) {
                                startRecord();
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!refuseMotionEvent) {
                        float moveY = event.getY();
                        // The two thresholds leave a dead zone: with downY 500, y 380 (120 up)
                        // cancels, y 490 (10 up) resumes, and y 450 (50 up) keeps the current
                        // state.
                        if (downY - moveY > 100) {
                            isCanceled = true;
                            showVoiceDialog(1);
                        }
                        if (downY - moveY < 20) {
                            isCanceled = false;
                            showVoiceDialog(0);
                            break;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Release or cancel restores the idle background and clears refuseMotionEvent
                    // even when the limit already ended the recording.
                    setBackgroundResource(R.drawable.chat_input_bg);
                    refuseMotionEvent = false;
                    if (recordState == RECORD_ON) {
                        recordState = RECORD_OFF;

                        if (mRecordDialog.isShowing()) {
                            mRecordDialog.dismiss();
                        }

                        mAudioRecorder.stop();

                        mRecordThread.interrupt();
                        voiceValue = 0.0;

                        // 根据是否取消录音，决定语音文件是否保存
                        if (isCanceled) {
                            mAudioRecorder.deleteOldFile();
                        } else if (recodeTime < MIN_RECORD_TIME) {
                            showWarnToast();
                            mAudioRecorder.deleteOldFile();
                        } else {
                            if (listener != null) {
                                // The reported length is capped at 60 s.
                                listener.recordSuccess(mAudioRecorder.getFilePath(), recodeTime > MAX_RECORD_TIME ? MAX_RECORD_TIME : recodeTime);
                            }
                        }

                        isCanceled = false;
                        setText("按住 说话");
                    }
                    break;
            }
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            IntentUtils.INSTANCE.jumpPermissionSetting(getContext(), "录音权限");
        }
        // Consuming every event keeps MOVE and UP coming to this button.
        return true;
    }

    private void startRecord() {
        // recordState is set first so the tick thread's loop runs; the recorder is prepared and
        // started, the listener is told to stop playback, and only then does the tick thread
        // start.
        recordState = RECORD_ON;
        mAudioRecorder.ready();
        mAudioRecorder.start();
        listener.stopPlayRecord();
        callRecordTimeThread();
    }

    /**
     * Host callbacks: recordSuccess receives the kept file's path and its length in seconds, and
     * stopPlayRecord runs when a recording starts.
     */
    public interface IRecordListener {
        void recordSuccess(String path, float time);

        void stopPlayRecord();
    }
}
