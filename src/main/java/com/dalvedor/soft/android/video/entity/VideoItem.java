/*
 * A Parcelable holding a video's identifier and paths plus selection and playing flags. The Parcel
 * constructor reads the four strings and then the two flags in exactly the order writeToParcel
 * writes them, and CREATOR is how Android rebuilds items, singly or as arrays, from a Parcel.
 */
package com.dalvedor.soft.android.video.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 视频播放列表的一项
 */
public class VideoItem implements Parcelable {
    private String pkVideo;
    private String thumbPath;
    private String videoPath;
    private String videoTag;
    private boolean isSelected;
    private boolean isPlaying;

    public VideoItem() {
    }

    /**
     * Must stay in step with writeToParcel; reading in another order would put values into the
     * wrong fields.
     */
    protected VideoItem(Parcel in) {
        pkVideo = in.readString();
        thumbPath = in.readString();
        videoPath = in.readString();
        videoTag = in.readString();
        // Each flag travels as one byte, 1 for true and 0 for false; any non-zero byte reads back
        // as true.
        isSelected = in.readByte() != 0;
        isPlaying = in.readByte() != 0;
    }

    public static final Creator<VideoItem> CREATOR = new Creator<VideoItem>() {
        @Override
        public VideoItem createFromParcel(Parcel in) {
            return new VideoItem(in);
        }

        @Override
        public VideoItem[] newArray(int size) {
            // Only allocates the array; its elements start as null.
            return new VideoItem[size];
        }
    };

    public String getPkVideo() {
        return pkVideo;
    }

    public void setPkVideo(String pkVideo) {
        this.pkVideo = pkVideo;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoTag() {
        return videoTag;
    }

    public void setVideoTag(String videoTag) {
        this.videoTag = videoTag;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pkVideo);
        dest.writeString(thumbPath);
        dest.writeString(videoPath);
        dest.writeString(videoTag);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (isPlaying ? 1 : 0));
    }
}
