/*
 * Shows recording progress as a bar plus a time label that slides along it, with 120000 as the
 * bar's maximum and progress divided by 1000 for display. Callers push values through setProgress
 * while recording, then call either onRecordComplete to hide every child or onRecordFinish to show
 * only a final time label.
 */
package com.dalvedor.videorecord.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvedor.weixinrecorded.R;

public class RecordProgressView extends FrameLayout {

    private ProgressBar mProgressBar;
    private TextView mTvPoint;
    private TextView mTvShow;
    private TextView tvIndicator;

    /**
     * Divided by 1000, this gives the 120 shown on the idle label.
     */
    private static final int maxProgress = 120000;

    public RecordProgressView(Context context) {
        super(context);
        init(context);
    }

    public RecordProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecordProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_record_progress_bar, this);

        mProgressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        mProgressBar.setMax(maxProgress);
        mProgressBar.setProgress(0);

        mTvPoint = (TextView) view.findViewById(R.id.tv_shooting_point);
        mTvShow = (TextView) view.findViewById(R.id.tv_shooting_show);
        tvIndicator = view.findViewById(R.id.tvIndicator);
    }


    public void setProgress(int progress) {

        // Integer division makes 2999 give 2, so the indicator only appears from 3000 on.
        if (progress / 1000 >= 3){
            tvIndicator.setVisibility(VISIBLE);
        }else {
            tvIndicator.setVisibility(GONE);
        }

        mProgressBar.setProgress(progress);

        mProgressBar.setVisibility(progress > 0 ? VISIBLE : INVISIBLE);
        mTvPoint.setVisibility(progress > 0 ? VISIBLE : INVISIBLE);
        mTvShow.setVisibility(progress > 0 ? VISIBLE : GONE);
        // Resets the label to the full-length text and transparent background, undoing the yellow
        // style set by onRecordFinish.
        if (progress == 0) {
            mTvShow.setText(getResources().getString(R.string.record_progress_time, 120));
            mTvShow.setBackgroundResource(R.drawable.shape_solid_transparent_corner);
        }

        // Position the time label over the current end of the progress bar, clamped to the bar's bounds
        int distance = mProgressBar.getMeasuredWidth() * progress / maxProgress - mTvPoint.getMeasuredWidth() / 2;
        // Before layout, measured widths are 0, so distance becomes 0. Example: bar width 600,
        // progress 60000, point width 80 gives 300 - 40 = 260.
        int left = mTvShow.getLeft();
        if (distance < 0) {
            distance = 0;
        } else if (distance > left) {
            mTvShow.setVisibility(View.GONE);
            distance = left;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvPoint.getLayoutParams();
        layoutParams.leftMargin = distance;
        mTvPoint.setLayoutParams(layoutParams);
        // Reads back from the bar, which clamps values above its maximum.
        mTvPoint.setText(getResources().getString(R.string.record_progress_time, mProgressBar.getProgress() / 1000));
    }

    public void onRecordComplete() {
        mTvPoint.setVisibility(INVISIBLE);
        mProgressBar.setVisibility(INVISIBLE);
        mTvShow.setVisibility(INVISIBLE);
        tvIndicator.setVisibility(GONE);
    }

    /**
     * The time argument is formatted as given, not divided by 1000.
     */
    public void onRecordFinish(int time) {
        mTvShow.setText(getResources().getString(R.string.record_progress_time, time));
        mTvShow.setBackgroundResource(R.drawable.shape_gradient_yellow_corner);
        mTvShow.setVisibility(VISIBLE);
        mTvPoint.setVisibility(INVISIBLE);
        mProgressBar.setVisibility(INVISIBLE);
        tvIndicator.setVisibility(GONE);
    }
}
