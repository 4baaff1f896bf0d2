/*
 * Parcelable holder of a name, a selected count and a list of strings, so the group can be passed
 * between Android components. The parcel constructor reads the fields in the same order
 * writeToParcel writes them.
 */
package com.dalvedor.soft.android.Helper;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FileTraversal implements Parcelable {

    public String filename;
    public int selectedCount = 0;
    public List<String> filecontent = new ArrayList<>();

    public FileTraversal() {
    }

    /**
     * Reads must follow the write order exactly: string, int, then string list.
     */
    protected FileTraversal(Parcel in) {
        filename = in.readString();
        selectedCount = in.readInt();
        filecontent = in.createStringArrayList();
    }

    /**
     * Android uses this creator to rebuild instances and arrays from a parcel.
     */
    public static final Creator<FileTraversal> CREATOR = new Creator<FileTraversal>() {
        @Override
        public FileTraversal createFromParcel(Parcel in) {
            return new FileTraversal(in);
        }

        @Override
        public FileTraversal[] newArray(int size) {
            return new FileTraversal[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are carried, so the flag is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(filename);
        parcel.writeInt(selectedCount);
        parcel.writeStringList(filecontent);
    }
}
