/*
 * Lets the user pick how long a picture is shown by dragging to resize a block over a strip of
 * five copies of one image. Touch down records the block width and finger position, each move
 * resizes the block within the minimum and maximum widths, and release animates it to a whole
 * number of picture widths. Every width change recomputes duration as two per whole picture width
 * inside the frame and shows it in the label. setDuration drives the same width change from code,
 * and getPictureDuration returns the last value.
 */
package com.dalvedor.soft.android.video.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvedor.module.sdk.ui.DisplayUtil;
import com.dalvedor.soft.android.Presentation.R;

public class PictureDurationView extends RelativeLayout {

    private Context         mContext;
    private TextView        mTvAdjustTime;
    private RelativeLayout  mRelativeLayout;
    private Adapter         mAdapter;
    private float           startX;
    private int             blockWidth;
    private ValueAnimator   animator;
    private int MAX_BLOCK_WIDTH;//最大块尺寸
    private int MIN_BLOCK_WIDTH;//最小块尺寸
    /**
     * With the sizes set in init this is 80dp minus 60dp, so 20dp.
     */
    private int FRAME_BLOCK_WIDTH;//边框尺寸=最小块尺寸-一张图片宽度
    private int PICTURE_WIDTH;//一张图片宽度=块尺寸

    private int duration;

    public PictureDurationView(Context context) {
        this(context, null);
    }

    public PictureDurationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PictureDurationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.widget_picture_duration, this);
        // Range in dp: 80 holds one picture (duration 2) and 320 holds five (duration 10).
        MAX_BLOCK_WIDTH = DisplayUtil.dip2px(mContext, 320);
        MIN_BLOCK_WIDTH = DisplayUtil.dip2px(mContext, 80);
        PICTURE_WIDTH = DisplayUtil.dip2px(mContext, 60);
        FRAME_BLOCK_WIDTH = MIN_BLOCK_WIDTH - PICTURE_WIDTH;
        RecyclerView recyclerView = view.findViewById(R.id.rv_pic);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(mAdapter=new Adapter());

        mRelativeLayout = view.findViewById(R.id.rl_slide_block);
        mTvAdjustTime = view.findViewById(R.id.tv_adjust_time);
    }

    /**
     * super is never called, so child views such as the RecyclerView receive no touches; returning
     * true keeps the whole gesture coming to this view.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //手指按下
                blockWidth = mRelativeLayout.getWidth();
                startX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE://手指移动
                // Ends any running snap animation so its frame updates cannot overwrite the width
                // the finger is setting.
                if (animator != null && animator.isStarted()) {
                    animator.end();
                }
                float endX = event.getX();
                int width = 0;
                if (endX > startX) {
                    //向右滑动
                    width = (int) (blockWidth + Math.abs(endX - startX));
                    if (width >= MAX_BLOCK_WIDTH) {
                        width = MAX_BLOCK_WIDTH;
                    }
                } else if (endX < startX) {
                    //向左滑动
                    width = (int) (blockWidth - Math.abs(endX - startX));
                    if (width <= MIN_BLOCK_WIDTH) {
                        width = MIN_BLOCK_WIDTH;
                    }
                }
                // width stays 0 when the finger is exactly at startX, so that move changes
                // nothing.
                if (width!=0&&width >= MIN_BLOCK_WIDTH) {
                    changeBlockWidth(width);
                }
                break;
            case MotionEvent.ACTION_UP://手指抬起
                // Whole pictures the current width holds, rounded down. Example in dp: width 150
                // gives (150 - 20) / 60 = 2.
                int blockNum = (mRelativeLayout.getWidth() - FRAME_BLOCK_WIDTH) / PICTURE_WIDTH;
                endX = event.getX();
                // A rightward drag rounds up instead, so 2 becomes 3 and the block snaps to 20 + 3
                // * 60 = 200dp; a leftward drag snaps down to 140dp. The cap of 5 keeps the result
                // at or below the 320dp maximum.
                if (endX > startX) {
                    if (blockNum < 5) {
                        blockNum += 1;
                    }
                }

                changeBlockWidth(mRelativeLayout.getWidth(), FRAME_BLOCK_WIDTH + PICTURE_WIDTH * blockNum);
                break;
        }
        return true;
    }

    private void changeBlockWidth(int startWidth, int endWidth) {
        // Animates from the current to the target width over 500 ms, and each frame goes through
        // the one-argument overload, so the label tracks the width during the snap.
        animator = ValueAnimator.ofFloat(startWidth, endWidth);
        animator.setDuration(500);
        animator.addUpdateListener(animation -> changeBlockWidth((int) ((float) animation.getAnimatedValue())));
        animator.start();
    }

    private void changeBlockWidth(int width) {
        // The cast requires the block's parent in the inflated layout to be a LinearLayout; any
        // other parent type throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRelativeLayout.getLayoutParams();
        params.width = width;
        mRelativeLayout.setLayoutParams(params);
        // Integer division counts only whole pictures: width 200dp gives 2 * (180 / 60) = 6, while
        // 190dp gives 2 * (170 / 60) = 4.
        duration = 2 * ((width - FRAME_BLOCK_WIDTH) / PICTURE_WIDTH);
        mTvAdjustTime.setText(mContext.getString(R.string.video_edit_duration, duration));
    }

    public void setImage(String path) {
        mAdapter.setPath(path);
    }

    public void setDuration(int time) {
        // A non-positive time becomes 10, the five-picture maximum. Odd times round down: 7 gives
        // 7 / 2 = 3 pictures, so width 200dp and duration 6.
        if(time<=0)time=10;
        this.changeBlockWidth(FRAME_BLOCK_WIDTH+PICTURE_WIDTH*(time/2));
    }

    public int getPictureDuration() {
        return duration;
    }

    /**
     * Five cells, each loading the same path through Glide; setPath rebinds all of them.
     */
    private class Adapter extends RecyclerView.Adapter<Adapter.VH>{

        private String path;

        public void setPath(String path) {
            this.path = path;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_widget_picture_duration, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(@NonNull PictureDurationView.Adapter.VH holder, int position) {
            Glide.with(mContext)
                    .load(path)
                    .into(holder.mIvPic);

        }

        @Override
        public int getItemCount() {
            return 5;
        }

        class VH extends RecyclerView.ViewHolder{
            ImageView mIvPic;

            private VH(@NonNull View itemView) {
                super(itemView);
                mIvPic = itemView.findViewById(com.dalvedor.dynamic.R.id.iv_image);
            }
        }
    }
}
