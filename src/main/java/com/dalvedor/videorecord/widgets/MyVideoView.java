package com.dalvedor.videorecord.widgets;

import android.content.Context;
import android.util.AttributeSet;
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
}
