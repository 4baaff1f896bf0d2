/*
 * Wraps a response made of a success flag, a message and a DataBean that holds a batch SQL string
 * and a sync time. Only the flag and the message travel in an Android Parcel. writeToParcel and
 * the Parcel constructor must handle the same fields in the same order: a byte, then a string.
 */
package com.dalvedor.module.sdk.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NewBatchChangeModel implements Parcelable {

    private boolean isok;
    private String msg;
    /**
     * data is neither written to nor read from the parcel, so an instance rebuilt through CREATOR
     * has data null.
     */
    public DataBean data;

    protected NewBatchChangeModel(Parcel in) {
        // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
        isok = in.readByte() != 0;
        msg = in.readString();
    }

    public static final Creator<NewBatchChangeModel> CREATOR = new Creator<NewBatchChangeModel>() {
        @Override
        public NewBatchChangeModel createFromParcel(Parcel in) {
            return new NewBatchChangeModel(in);
        }

        @Override
        public NewBatchChangeModel[] newArray(int size) {
            return new NewBatchChangeModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte((byte) (isok ? 1 : 0));
        parcel.writeString(msg);
    }

    public boolean isIsok() {
        return isok;
    }

    public void setIsok(boolean isok) {
        this.isok = isok;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public String BatchSql;
        public long SyncTime;

        public String getBatchSql() {
            return BatchSql;
        }

        public void setBatchSql(String BatchSql) {
            this.BatchSql = BatchSql;
        }

        public long getSyncTime() {
            return SyncTime;
        }

        public void setSyncTime(long SyncTime) {
            this.SyncTime = SyncTime;
        }
    }



}
