/*
 * Carries one house tag with its company ID, name, sort order, special flag and deletion state,
 * plus two fields outside the table: a sync time and a checked state. HouseTagsEntityDao stores
 * only the first six fields, while the Parcelable methods write all eight, so the extra two travel
 * with the object when it is parcelled. Identity rests on pkHouseTag alone through equals and
 * hashCode.
 */
package com.dalvedor.module.sdk.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvedor.module.sdk.db.EntityIgnore;

import java.util.Objects;

public class HouseTagsEntity implements Parcelable {
    public String pkHouseTag;//房源标签ID（同步的房源标签ID）
    public String pkCompany;//公司ID
    public String houseTagName;//标签名字
    public int sortValue;//房源标签排序

    public String specialTagFlag;//特殊标签标记
    public int deleteStatus;//删除状态;1是  0 否
    /**
     * Absent from HouseTagsEntityDao's columns, so entities it loads keep the default 0 here.
     */
    @EntityIgnore
    public long SyncTime;//同步时间
    /**
     * Also not stored by the DAO, so loaded tags start unchecked. The value lives only in memory
     * and in parcels.
     */
    @EntityIgnore
    public boolean HasChecked;//是否勾选

    public HouseTagsEntity() {
    }

    public HouseTagsEntity(String pkHouseTag, String pkCompany, String houseTagName, int sortValue, String specialTagFlag, int deleteStatus, long syncTime, boolean hasChecked) {
        this.pkHouseTag = pkHouseTag;
        this.pkCompany = pkCompany;
        this.houseTagName = houseTagName;
        this.sortValue = sortValue;
        this.specialTagFlag = specialTagFlag;
        this.deleteStatus = deleteStatus;
        SyncTime = syncTime;
        HasChecked = hasChecked;
    }

    /**
     * Used by HouseTagsEntityDao.readEntity, so SyncTime and HasChecked keep their defaults of 0
     * and false.
     */
    public HouseTagsEntity(String pkHouseTag, String pkCompany, String houseTagName, int sortValue, String specialTagFlag, int deleteStatus) {
        this.pkHouseTag = pkHouseTag;
        this.pkCompany = pkCompany;
        this.houseTagName = houseTagName;
        this.sortValue = sortValue;
        this.specialTagFlag = specialTagFlag;
        this.deleteStatus = deleteStatus;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering either side without
     * the other would shift every later value.
     */
    protected HouseTagsEntity(Parcel in) {
        pkHouseTag = in.readString();
        pkCompany = in.readString();
        houseTagName = in.readString();
        sortValue = in.readInt();
        specialTagFlag = in.readString();
        deleteStatus = in.readInt();

        SyncTime = in.readLong();
        // The flag was written as a single byte, 1 or 0, so any nonzero byte reads as true.
        HasChecked = in.readByte() != 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pkHouseTag);
        dest.writeString(pkCompany);
        dest.writeString(houseTagName);
        dest.writeInt(sortValue);
        dest.writeString(specialTagFlag);
        dest.writeInt(deleteStatus);
        dest.writeLong(SyncTime);
        dest.writeByte((byte) (HasChecked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Required by Parcelable so Android can rebuild instances from a Parcel and allocate typed
     * arrays.
     */
    public static final Creator<HouseTagsEntity> CREATOR = new Creator<HouseTagsEntity>() {
        @Override
        public HouseTagsEntity createFromParcel(Parcel in) {
            return new HouseTagsEntity(in);
        }

        @Override
        public HouseTagsEntity[] newArray(int size) {
            return new HouseTagsEntity[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HouseTagsEntity that = (HouseTagsEntity) o;
        // Only the tag ID is compared, so two objects with the same pkHouseTag are equal even if
        // their name, sort value or checked state differ. Two null IDs also compare equal.
        return Objects.equals(pkHouseTag, that.pkHouseTag);
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, keeping the two consistent for
        // HashSet and HashMap use.
        return Objects.hash(pkHouseTag);
    }

    public String getPkHouseTag() {
        return pkHouseTag;
    }

    public void setPkHouseTag(String pkHouseTag) {
        this.pkHouseTag = pkHouseTag;
    }

    public String getPkCompany() {
        return pkCompany;
    }

    public void setPkCompany(String pkCompany) {
        this.pkCompany = pkCompany;
    }

    public String getHouseTagName() {
        return houseTagName;
    }

    public void setHouseTagName(String houseTagName) {
        this.houseTagName = houseTagName;
    }

    public int getSortValue() {
        return sortValue;
    }

    public void setSortValue(int sortValue) {
        this.sortValue = sortValue;
    }

    public String getSpecialTagFlag() {
        return specialTagFlag;
    }

    public void setSpecialTagFlag(String specialTagFlag) {
        this.specialTagFlag = specialTagFlag;
    }

    public int getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(int deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public long getSyncTime() {
        return SyncTime;
    }

    public void setSyncTime(long syncTime) {
        SyncTime = syncTime;
    }

    public boolean isHasChecked() {
        return HasChecked;
    }

    public void setHasChecked(boolean hasChecked) {
        HasChecked = hasChecked;
    }
}
