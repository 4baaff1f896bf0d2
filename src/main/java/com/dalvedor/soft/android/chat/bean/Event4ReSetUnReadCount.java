/*
 * Parcelable value carrying four strings (a tag, a friend key, a last message and its time) that
 * are written to and read back from an Android Parcel in one fixed order.
 */
package com.dalvedor.soft.android.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Event4ReSetUnReadCount implements Parcelable {
    private String tag;
    private String pkFriend;
    private String lastMesg;
    private String lastMsgTime;

    /**
     * Stores the arguments as given; null values are kept and come back as null after a parcel
     * round trip.
     */
    public Event4ReSetUnReadCount(String tag, String pkFriend, String lastMesg, String lastMsgTime) {
        this.tag = tag;
        this.pkFriend = pkFriend;
        this.lastMesg = lastMesg;
        this.lastMsgTime = lastMsgTime;
    }

    public String getTag() {
        return tag;
    }

    public String getPkFriend() {
        return pkFriend;
    }

    public String getLastMesg() {
        return lastMesg;
    }

    public String getLastMsgTime() {
        return lastMsgTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tag);
        dest.writeString(this.pkFriend);
        dest.writeString(this.lastMesg);
        dest.writeString(this.lastMsgTime);
    }

    /**
     * Must read the four strings in exactly the order writeToParcel writes them; since all four
     * are strings, swapping two lines would silently mix up fields.
     */
    protected Event4ReSetUnReadCount(Parcel in) {
        this.tag = in.readString();
        this.pkFriend = in.readString();
        this.lastMesg = in.readString();
        this.lastMsgTime = in.readString();
    }

    /**
     * The platform uses this to rebuild instances; newArray only allocates, so every slot starts
     * as null.
     */
    public static final Creator<Event4ReSetUnReadCount> CREATOR = new Creator<Event4ReSetUnReadCount>() {
        @Override
        public Event4ReSetUnReadCount createFromParcel(Parcel source) {
            return new Event4ReSetUnReadCount(source);
        }

        @Override
        public Event4ReSetUnReadCount[] newArray(int size) {
            return new Event4ReSetUnReadCount[size];
        }
    };
}
