/*
 * A compound punch button that inflates one layout holding a background image, a label and two
 * time text views. The styleable int chooses which group is visible: 2 shows the field group and
 * any other value shows the inner group. tvTime always points at the time view of the visible
 * group, so setTvTime and getTime follow that choice, and showCamera can switch it later. A
 * Handler writes the current time in seconds format to tvTime whenever it gets a message with what
 * 1. While the view is attached, a Timer sends one such message every second, which makes a live
 * clock.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.wigdets;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.soft.android.presentation.R;

import java.util.Timer;
import java.util.TimerTask;

public class ClickTextView extends LinearLayout {
    private View view;
    private ImageView bgImage;
    private TextView tvLabel;
    private Group groupField,groupInner;
    private TextView tvTime;
    private Handler timeHandler;
    private Timer mTimer;
    /**
     * Read from the first styleable attribute and defaults to 1. Only the value 2 is handled
     * differently.
     */
    private int type;
    /**
     * Unlike the other two constructors, this one does not run init, so the child views and
     * timeHandler stay null.
     */
    public ClickTextView(Context context) {
        super(context);
    }

    public ClickTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);

    }

    public ClickTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);

    }

    private void init(Context context,AttributeSet attrs){
        TypedArray a=context.obtainStyledAttributes(attrs,R.styleable.ClickTextView);
        // Index 0 is the first attribute in the ClickTextView styleable array.
        type=a.getInt(0,1);
        a.recycle();
        // The layout is inflated with a null parent and then added through addView, so the layout
        // params on the XML root are not applied.
        view= LayoutInflater.from(context).inflate(com.dalvedor.soft.android.Presentation.R.layout.view_attendance_punch,null);
        bgImage=view.findViewById(com.dalvedor.soft.android.Presentation.R.id.iv_bg);
        tvLabel=view.findViewById(com.dalvedor.dynamic.R.id.tv_label);
        groupField=view.findViewById(com.dalvedor.soft.android.Presentation.R.id.group_field);
        groupInner=view.findViewById(com.dalvedor.soft.android.Presentation.R.id.group_inner);
        if (type!=2){
            tvTime=view.findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_time);
            groupField.setVisibility(View.GONE);
            groupInner.setVisibility(View.VISIBLE);
        }else {
            tvTime=view.findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_time_field);
            groupField.setVisibility(View.VISIBLE);
            groupInner.setVisibility(View.GONE);
        }
        addView(view);
        // The Handler runs on the looper of the thread that builds the view, and only that thread
        // touches tvTime.
        timeHandler=new Handler(){
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (msg.what==1){
                    String dateS = DateUtils.Companion.getDateSecondFormat().format(DateUtils.Companion.getDate());
                    tvTime.setText(dateS);
                }
                super.handleMessage(msg);
            }
        };
        // This message shows the time at once, before the attach-time Timer starts ticking.
        Message message=Message.obtain();
        message.what=1;
        timeHandler.sendMessage(message);

    }
    /**
     * Hiding the camera switches tvTime back to tv_time and sets the field label. Showing it
     * switches tvTime to tv_time_field and swaps the groups.
     */
    public void showCamera(boolean show){
        if (!show){
            tvTime=view.findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_time);
            tvLabel.setText(com.dalvedor.soft.android.Presentation.R.string.label_punch_field);
            groupField.setVisibility(View.GONE);
            groupInner.setVisibility(View.VISIBLE);
        }else {
            tvTime=view.findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_time_field);
            groupField.setVisibility(View.VISIBLE);
            groupInner.setVisibility(View.GONE);
        }
        invalidate();
    }

    public void setBgImage(int resId){
        bgImage.setBackgroundResource(resId);

    }
    public void setTvLabel(String label){
        // An empty label hides the view. A later non-empty label only sets the text and does not
        // make the view visible again.
        if (!TextUtils.isEmpty(label))
        tvLabel.setText(label);
        else tvLabel.setVisibility(GONE);
    }
    public void setTvTime(String time){
        // Works the same way as setTvLabel. It acts on whichever time view tvTime currently points
        // at.
        if (!TextUtils.isEmpty(time))
        tvTime.setText(time);
        else tvTime.setVisibility(GONE);
    }
    /**
     * Returns the text last written, either by the clock tick or by setTvTime.
     */
    public String getTime(){
        return tvTime.getText().toString();
    }
    /**
     * TimerTask runs on the Timer's own thread. It sends a message instead of touching tvTime
     * directly, so that the text update happens on the Handler's thread.
     */
    private void startRun(){
        TimerTask task=new TimerTask() {
            @Override
            public void run() {
                Message message=Message.obtain();
                message.what=1;
                timeHandler.sendMessage(message);
            }
        };
        // Runs with no initial delay and then every 1000 ms. It needs a freshly created mTimer,
        // which onAttachedToWindow supplies just before the call.
        mTimer.schedule(task,0,1000);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This check skips the timer when init never ran, as with the single-argument constructor.
        if (timeHandler!=null){
            mTimer=new Timer();
            startRun();
        }
    }

    /**
     * Stops the ticks once the view leaves the window. A cancelled Timer cannot schedule again,
     * so a new one is created on reattach.
     */
    @Override
    protected void onDetachedFromWindow() {
        mTimer.cancel();
        super.onDetachedFromWindow();

    }
}
