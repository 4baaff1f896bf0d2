/*
 * Holds one media record attached to a house listing: ids, video and cover paths, sizes, sort
 * order and status codes, kept in public fields with matching accessors. Records sort ascending by
 * SortValue through compareTo and are equal when their PKHouseVideo strings match. The class is
 * Parcelable, and writeToParcel and the Parcel constructor move the same fifteen fields in the
 * same order, so the two must be edited together. HouseVideosDao maps the same fields to a SQLite
 * table through the full constructor, and isUpload checks VideoPath for the text group or http.
 */
package com.dalvedor.module.sdk.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HouseVideos implements Comparable<HouseVideos>, Parcelable {

    /**
     * Leaves strings null and numbers zero, except the three fields that have initializers at
     * their declaration.
     */
    public HouseVideos() {
    }

    /**
     * Equality looks only at PKHouseVideo, so two records with the same id but different paths or
     * sort values are equal. The getClass comparison means an instance of a subclass is never
     * equal to an instance of this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HouseVideos entity = (HouseVideos) o;

        return PKHouseVideo.equals(entity.PKHouseVideo);

    }

    /**
     * Ascending by SortValue: a record with 2 sorts before one with 5, since 2 - 5 = -3 is
     * negative. Equal sort values give 0 even when the ids differ.
     */
    @Override
    public int compareTo(HouseVideos houseVideos) {
        return getSortValue() - houseVideos.getSortValue();
    }

    public String PKHouseVideo;//房源 图片视频 id号
    public String PKHouse;//房源 id号
    public String PKUser;//用户 id号
    public String VideoPath;//视频 下载地址
    public String IndexImgPath;//视频封面 下载地址
    public long VideoSize;//视频大小
    public long IndexImgSize;//封面大小
    public int SortValue;//房源 图片视频 排序值
    public String HouseVideoTag;//房源 图片视频 标签tag
    public String CreateTime;//创建时间
    public int DeleteStatus;//删除标志
    public int Duration;//视频长度

    /**
     * The defaults 1, 0 and 1 survive only with the no-arg constructor, because the full
     * constructor and the Parcel constructor both overwrite these fields.
     */
    public int DisplayModelInWebsite = 1;//在网站中的显示模式
    public int HouseStageID = 0;//业务阶段
    public int ApproveStatus = 1;//网站上架审批状态


    public String getPKHouseVideo() {
        return PKHouseVideo;
    }

    public void setPKHouseVideo(String PKHouseVideo) {
        this.PKHouseVideo = PKHouseVideo;
    }

    public String getPKHouse() {
        return PKHouse;
    }

    public void setPKHouse(String PKHouse) {
        this.PKHouse = PKHouse;
    }

    public String getPKUser() {
        return PKUser;
    }

    public void setPKUser(String PKUser) {
        this.PKUser = PKUser;
    }

    public String getVideoPath() {
        return VideoPath;
    }

    public void setVideoPath(String VideoPath) {
        this.VideoPath = VideoPath;
    }

    public String getIndexImgPath() {
        return IndexImgPath;
    }

    public void setIndexImgPath(String IndexImgPath) {
        this.IndexImgPath = IndexImgPath;
    }

    public long getVideoSize() {
        return VideoSize;
    }

    public void setVideoSize(long VideoSize) {
        this.VideoSize = VideoSize;
    }

    public long getIndexImgSize() {
        return IndexImgSize;
    }

    public void setIndexImgSize(long IndexImgSize) {
        this.IndexImgSize = IndexImgSize;
    }

    public int getSortValue() {
        return SortValue;
    }

    public void setSortValue(int SortValue) {
        this.SortValue = SortValue;
    }

    public String getHouseVideoTag() {
        return HouseVideoTag;
    }

    public void setHouseVideoTag(String HouseVideoTag) {
        this.HouseVideoTag = HouseVideoTag;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public int getDeleteStatus() {
        return DeleteStatus;
    }

    public void setDeleteStatus(int DeleteStatus) {
        this.DeleteStatus = DeleteStatus;
    }

    public int getDuration() {
        return Duration;
    }

    public void setDuration(int duration) {
        Duration = duration;
    }

    public int getDisplayModelInWebsite() {
        return DisplayModelInWebsite;
    }

    public void setDisplayModelInWebsite(int DisplayModelInWebsite) {
        this.DisplayModelInWebsite = DisplayModelInWebsite;
    }

    public int getHouseStageID() {
        return HouseStageID;
    }

    public void setHouseStageID(int HouseStageID) {
        this.HouseStageID = HouseStageID;
    }

    public int getApproveStatus() {
        return ApproveStatus;
    }

    public void setApproveStatus(int ApproveStatus) {
        this.ApproveStatus = ApproveStatus;
    }

    /**
     * HouseVideosDao.readEntity calls this constructor with columns 0 to 14 in this parameter
     * order, so reordering parameters silently swaps values unless that call changes too.
     */
    public HouseVideos(String PKHouseVideo, String PKHouse, String PKUser, String VideoPath, String IndexImgPath, long VideoSize, long IndexImgSize, int SortValue, String HouseVideoTag, String CreateTime, int DeleteStatus, int Duration, int DisplayModelInWebsite, int HouseStageID, int ApproveStatus) {
        this.PKHouseVideo = PKHouseVideo;
        this.PKHouse = PKHouse;
        this.PKUser = PKUser;
        this.VideoPath = VideoPath;
        this.IndexImgPath = IndexImgPath;
        this.VideoSize = VideoSize;
        this.IndexImgSize = IndexImgSize;
        this.SortValue = SortValue;
        this.HouseVideoTag = HouseVideoTag;
        this.CreateTime = CreateTime;
        this.DeleteStatus = DeleteStatus;
        this.Duration = Duration;
        this.DisplayModelInWebsite = DisplayModelInWebsite;
        this.HouseStageID = HouseStageID;
        this.ApproveStatus = ApproveStatus;
    }

    /**
     * Reads values back in exactly the order writeToParcel writes them: five strings, two longs,
     * an int, two strings, then five ints. Any mismatch shifts every later value into the wrong
     * field.
     */
    protected HouseVideos(Parcel in) {
        PKHouseVideo = in.readString();
        PKHouse = in.readString();
        PKUser = in.readString();
        VideoPath = in.readString();
        IndexImgPath = in.readString();
        VideoSize = in.readLong();
        IndexImgSize = in.readLong();
        SortValue = in.readInt();
        HouseVideoTag = in.readString();
        CreateTime = in.readString();
        DeleteStatus = in.readInt();
        Duration = in.readInt();
        DisplayModelInWebsite = in.readInt();
        HouseStageID = in.readInt();
        ApproveStatus = in.readInt();
    }

    /**
     * Keep this order identical to the Parcel constructor. Adding a field means adding it at the
     * same position in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(PKHouseVideo);
        dest.writeString(PKHouse);
        dest.writeString(PKUser);
        dest.writeString(VideoPath);
        dest.writeString(IndexImgPath);
        dest.writeLong(VideoSize);
        dest.writeLong(IndexImgSize);
        dest.writeInt(SortValue);
        dest.writeString(HouseVideoTag);
        dest.writeString(CreateTime);
        dest.writeInt(DeleteStatus);
        dest.writeInt(Duration);
        dest.writeInt(DisplayModelInWebsite);
        dest.writeInt(HouseStageID);
        dest.writeInt(ApproveStatus);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Android Parcel framework looks up this static CREATOR field by name to rebuild single
     * instances and arrays of this type.
     */
    public static final Creator<HouseVideos> CREATOR = new Creator<HouseVideos>() {
        @Override
        public HouseVideos createFromParcel(Parcel in) {
            return new HouseVideos(in);
        }

        @Override
        public HouseVideos[] newArray(int size) {
            return new HouseVideos[size];
        }
    };
    public boolean isUpload() {
        if (null == VideoPath) {
            return false;
        } else if (VideoPath.toLowerCase().contains("group") || VideoPath.toLowerCase().contains("http")) return true;
        else return false;
    }
}
