/*
 * A course list entry that Android can pass between components as a Parcelable and that sorts by
 * SortValue. playType tracks played, playing and unplayed state through the TYPE_ constants.
 * WatchedStatus uses the STATUS_ constants. The parcel constructor and writeToParcel move the same
 * eight fields in the same order.
 */
package com.dalvedor.soft.android.dalvedorCollege.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseItem implements Parcelable, Comparable<CourseItem> {
    public int CourseID;
    public String Title;
    public int Duration;
    public int SortValue;
    public String UpdateTime;
    /**
     * Defaults to TYPE_UNPLAY both here and in the no-arg constructor. The parcel constructor
     * overwrites it with the stored value.
     */
    public int playType = TYPE_UNPLAY;//播放状态的类型
    public int CourseType;
    public int WatchedStatus;//课程是否被观看过的标志
    /**
     * playType字段标识：已经播放过的视频
     */
    public final static int TYPE_PLAYED = 2;
    /**
     * playType字段标识：正在播放的视频
     */
    public final static int TYPE_PLAYING = 1;

    /**
     * playType value for a video not yet played; it is also the default.
     */
    public final static int TYPE_UNPLAY = 3;

    /**
     * WatchedStatus values: 0 for not watched, 1 for watched.
     */
    public final static int STATUS_UNWATCHED = 0;

    public final static int STATUS_WATCHED = 1;

    public CourseItem() {
        playType = TYPE_UNPLAY;
    }

    /**
     * Reads must follow writeToParcel's exact order and types. Adding a field means changing both
     * places, or later fields get shifted values.
     */
    protected CourseItem(Parcel in) {
        CourseID = in.readInt();
        Title = in.readString();
        Duration = in.readInt();
        SortValue = in.readInt();
        UpdateTime = in.readString();
        playType = in.readInt();
        CourseType = in.readInt();
        WatchedStatus = in.readInt();
    }

    /**
     * Android uses this to rebuild single items and arrays from a Parcel.
     */
    public static final Creator<CourseItem> CREATOR = new Creator<CourseItem>() {
        @Override
        public CourseItem createFromParcel(Parcel in) {
            return new CourseItem(in);
        }

        @Override
        public CourseItem[] newArray(int size) {
            return new CourseItem[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(CourseID);
        dest.writeString(Title);
        dest.writeInt(Duration);
        dest.writeInt(SortValue);
        dest.writeString(UpdateTime);
        dest.writeInt(playType);
        dest.writeInt(CourseType);
        dest.writeInt(WatchedStatus);
    }

    @Override
    public int compareTo(CourseItem o) {
        // A lower SortValue sorts first, e.g. 3 against 7 gives -4. The subtraction stays correct
        // only while the difference fits in an int.
        return (SortValue - o.SortValue);
    }

    public int getCourseID() {
        return this.CourseID;
    }

    public void setCourseID(int CourseID) {
        this.CourseID = CourseID;
    }

    public String getTitle() {
        return this.Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public int getDuration() {
        return this.Duration;
    }

    public void setDuration(int Duration) {
        this.Duration = Duration;
    }

    public int getSortValue() {
        return this.SortValue;
    }

    public void setSortValue(int SortValue) {
        this.SortValue = SortValue;
    }

    public String getUpdateTime() {
        return this.UpdateTime;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public int getCourseType() {
        return CourseType;
    }

    public void setCourseType(int courseType) {
        CourseType = courseType;
    }

    public int getWatchedStatus() {
        return WatchedStatus;
    }

    public void setWatchedStatus(int watchedStatus) {
        WatchedStatus = watchedStatus;
    }
}
