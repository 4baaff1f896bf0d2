package com.dalvedor.videorecord.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.dalvedor.videorecord.bean.VideoModel;

/**
 * Plays the recorded video, and reads its size and first frame.
 */
public class MyVideoView extends VideoView {

    public MyVideoView(Context context) {
        super(context);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoModel obtainVideoInfo(String path) {
        return new VideoModel(path);
    }

    /**
     * Fits the view to the video: the screen's width at 16:9 for a landscape video, the whole
     * height otherwise.
     */
    public void reset(boolean isLandScape) {
        ViewGroup.LayoutParams params = getLayoutParams();
        int width = getResources().getDisplayMetrics().widthPixels;
        params.width = width;
        params.height = isLandScape ? width * 9 / 16 : ViewGroup.LayoutParams.MATCH_PARENT;
        setLayoutParams(params);
    }

    public void stop() {
        stopPlayback();
    }
}
