package com.dalvedor.videorecord.edit;

/**
 * One clip of an edit.
 */
public class EpVideo {
    private final String videoPath;

    public EpVideo(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
