/*
 * Carries a string tag and a remind flag as a Parcelable message, so it can be written to an
 * Android Parcel and rebuilt from one.
 */
package com.dalvedor.soft.android.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Event4AutoObtainMsg implements Parcelable {
    private String tag;
    /**
     * False unless setRemind is called, because the public constructor sets only the tag.
     */
    private boolean isRemind;

    public Event4AutoObtainMsg(String tag) {
        this.tag = tag;
    }

    public boolean isRemind() {
        return isRemind;
    }

    public void setRemind(boolean remind) {
        isRemind = remind;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tag);
        // The flag travels as one byte: 1 for true, 0 for false.
        dest.writeByte(this.isRemind ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them; any nonzero byte counts as
     * true.
     */
    protected Event4AutoObtainMsg(Parcel in) {
        this.tag = in.readString();
        this.isRemind = in.readByte() != 0;
    }

    public static final Creator<Event4AutoObtainMsg> CREATOR = new Creator<Event4AutoObtainMsg>() {
        @Override
        public Event4AutoObtainMsg createFromParcel(Parcel source) {
            return new Event4AutoObtainMsg(source);
        }

        @Override
        public Event4AutoObtainMsg[] newArray(int size) {
            return new Event4AutoObtainMsg[size];
        }
    };
}
