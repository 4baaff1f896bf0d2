/*
 * Describes one system poster image so it can be passed through an Android Parcel and sorted by
 * sortValue.
 */
package com.dalvedor.soft.android.poster.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Plain public fields are filled directly by callers instead of through setters.
 */
public class SystemPosterImageModel implements Parcelable, Comparable<SystemPosterImageModel> {
    public String name;
    public int sortValue;
    public String type;
    public String pkPoster;

    public SystemPosterImageModel() {
    }

    /**
     * Reads in the same order writeToParcel writes (name, sortValue, type, pkPoster); changing one
     * without the other scrambles the fields.
     */
    protected SystemPosterImageModel(Parcel in) {
        name = in.readString();
        sortValue = in.readInt();
        type = in.readString();
        pkPoster = in.readString();
    }

    @Override
    public int compareTo(SystemPosterImageModel o) {
        // Sorts ascending: with sortValue 3 against 5 it returns -2, so the 3 comes first.
        return sortValue - o.sortValue;
    }

    public static final Creator<SystemPosterImageModel> CREATOR = new Creator<SystemPosterImageModel>() {
        @Override
        public SystemPosterImageModel createFromParcel(Parcel in) {
            return new SystemPosterImageModel(in);
        }

        @Override
        public SystemPosterImageModel[] newArray(int size) {
            return new SystemPosterImageModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(sortValue);
        dest.writeString(type);
        dest.writeString(pkPoster);
    }
}
