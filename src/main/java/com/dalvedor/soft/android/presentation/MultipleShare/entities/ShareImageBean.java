/*
 * Describes one image to share: its URL, whether it needs a watermark, and an integer type tag. It
 * implements Parcelable so a list of these can pass between Android components.
 * PersonEmojiHelper.downloadImage reads the URL and the watermark flag to decide how each image is
 * downloaded.
 */
package com.dalvedor.soft.android.presentation.MultipleShare.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareImageBean implements Parcelable {

    /**
     * 图片url
     */
    private String url;
    /**
     * 是否需要水印
     */
    private boolean needWaterMark;
    /**
     * 图片类型标记
     */
    private int type;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding a field without
     * updating both methods in step would misread every value that follows it.
     */
    protected ShareImageBean(Parcel in) {
        url = in.readString();
        // The boolean travels as one byte, and any nonzero byte reads back as true.
        needWaterMark = in.readByte() != 0;
        type = in.readInt();
    }

    public ShareImageBean() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isNeedWaterMark() {
        return needWaterMark;
    }

    public void setNeedWaterMark(boolean needWaterMark) {
        this.needWaterMark = needWaterMark;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeByte((byte) (needWaterMark ? 1 : 0));
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<ShareImageBean> CREATOR = new Creator<ShareImageBean>() {
        @Override
        public ShareImageBean createFromParcel(Parcel in) {
            return new ShareImageBean(in);
        }

        @Override
        public ShareImageBean[] newArray(int size) {
            return new ShareImageBean[size];
        }
    };
}
