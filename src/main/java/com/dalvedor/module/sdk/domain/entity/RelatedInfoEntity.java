/*
 * Holds a per-object summary (a UUID, counts, tracking text and type, coordinates and status
 * codes) and passes it between Android components as a Parcelable. Three constructors fill
 * progressively more fields; BusinessType is left at 0 and ApprovalTypes at null when omitted.
 * writeToParcel and the Parcel constructor must use exactly the same field order, which differs
 * from declaration order because PKObject comes after TrackingType. For two tracking types,
 * getTrackingContent returns a label plus minutes and seconds derived from the stored text, with
 * BusinessType choosing the label, instead of the raw text.
 */
package com.dalvedor.module.sdk.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

public class RelatedInfoEntity implements Parcelable {

    /**
     * Travels through the Parcel with writeSerializable and readSerializable, as a Java-serialised
     * object.
     */
    public UUID PKObject;
    public int TrackingCount;
    public int HouseImageCount;
    public String LastTrackingTime;
    public int IsShared;
    public int OnlineStatus;
    public int TodayWatchphoneCount;
    /**
     * Raw stored text. For tracking types 17 and 18 it must start with an integer count of seconds
     * before any ';', because getTrackingContent parses that piece.
     */
    public String TrackingContent;
    public double Latitude;
    public double Longitude;
    public int FavoriteStatus;
    public String UpdateTime;
    /**
     * Decides how getTrackingContent presents TrackingContent; only 17 and 18 are treated
     * specially.
     */
    public int TrackingType;
    /**
     * Chooses between the two labels in getTrackingContent: 0 gives one label and any other value
     * gives the other.
     */
    public int BusinessType;
    public String ApprovalTypes;

    public RelatedInfoEntity() {

    }

    /**
     * Leaves BusinessType at 0 and ApprovalTypes null, so for tracking types 17 and 18
     * getTrackingContent uses the BusinessType 0 label.
     */
    public RelatedInfoEntity(UUID PKObject, int trackingCount,
                             int houseImageCount, String lastTrackingTime, int isShared,
                             int onlineStatus, int todayWatchphoneCount,
                             String trackingContent, double latitude, double longitude,
                             int favoriteStatus, String updateTime, int trackingType) {
        this.PKObject = PKObject;
        TrackingCount = trackingCount;
        HouseImageCount = houseImageCount;
        LastTrackingTime = lastTrackingTime;
        IsShared = isShared;
        OnlineStatus = onlineStatus;
        TodayWatchphoneCount = todayWatchphoneCount;
        TrackingContent = trackingContent;
        Latitude = latitude;
        Longitude = longitude;
        FavoriteStatus = favoriteStatus;
        UpdateTime = updateTime;
        TrackingType = trackingType;
    }

    /**
     * Sets every field except ApprovalTypes, which stays null.
     */
    public RelatedInfoEntity(UUID PKObject, int trackingCount,
                             int houseImageCount, String lastTrackingTime, int isShared,
                             int onlineStatus, int todayWatchphoneCount,
                             String trackingContent, double latitude, double longitude,
                             int favoriteStatus, String updateTime, int trackingType, int businessType) {
        this.PKObject = PKObject;
        TrackingCount = trackingCount;
        HouseImageCount = houseImageCount;
        LastTrackingTime = lastTrackingTime;
        IsShared = isShared;
        OnlineStatus = onlineStatus;
        TodayWatchphoneCount = todayWatchphoneCount;
        TrackingContent = trackingContent;
        Latitude = latitude;
        Longitude = longitude;
        FavoriteStatus = favoriteStatus;
        UpdateTime = updateTime;
        TrackingType = trackingType;
        BusinessType = businessType;
    }


    /**
     * Sets all fifteen fields.
     */
    public RelatedInfoEntity(UUID PKObject, int trackingCount,
                             int houseImageCount, String lastTrackingTime, int isShared,
                             int onlineStatus, int todayWatchphoneCount,
                             String trackingContent, double latitude, double longitude,
                             int favoriteStatus, String updateTime, int trackingType, int businessType, String approvalTypes) {
        this.PKObject = PKObject;
        TrackingCount = trackingCount;
        HouseImageCount = houseImageCount;
        LastTrackingTime = lastTrackingTime;
        IsShared = isShared;
        OnlineStatus = onlineStatus;
        TodayWatchphoneCount = todayWatchphoneCount;
        TrackingContent = trackingContent;
        Latitude = latitude;
        Longitude = longitude;
        FavoriteStatus = favoriteStatus;
        UpdateTime = updateTime;
        TrackingType = trackingType;
        BusinessType = businessType;
        ApprovalTypes = approvalTypes;
    }

    /**
     * Reads in exactly the order writeToParcel writes. A Parcel carries no field names, so
     * changing the order on one side alone shifts every later value into the wrong field.
     */
    protected RelatedInfoEntity(Parcel in) {
        TrackingCount = in.readInt();
        HouseImageCount = in.readInt();
        LastTrackingTime = in.readString();
        IsShared = in.readInt();
        OnlineStatus = in.readInt();
        TodayWatchphoneCount = in.readInt();
        TrackingContent = in.readString();
        Latitude = in.readDouble();
        Longitude = in.readDouble();
        FavoriteStatus = in.readInt();
        UpdateTime = in.readString();
        TrackingType = in.readInt();
        // readSerializable returns Object, hence the cast; a UUID written as null comes back as
        // null.
        PKObject = (UUID) in.readSerializable();
        BusinessType = in.readInt();
        ApprovalTypes = in.readString();
    }

    /**
     * Android rebuilds instances from a Parcel through this static field; createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Creator<RelatedInfoEntity> CREATOR = new Creator<RelatedInfoEntity>() {
        @Override
        public RelatedInfoEntity createFromParcel(Parcel in) {
            return new RelatedInfoEntity(in);
        }

        @Override
        public RelatedInfoEntity[] newArray(int size) {
            // Entries of the new array start as null.
            return new RelatedInfoEntity[size];
        }
    };

    public UUID getPKObject() {
        return PKObject;
    }

    public void setPKObject(UUID PKObject) {
        this.PKObject = PKObject;
    }

    public int getTrackingCount() {
        return TrackingCount;
    }

    public void setTrackingCount(int trackingCount) {
        TrackingCount = trackingCount;
    }

    public int getHouseImageCount() {
        return HouseImageCount;
    }

    public void setHouseImageCount(int houseImageCount) {
        HouseImageCount = houseImageCount;
    }

    public String getLastTrackingTime() {
        return LastTrackingTime;
    }

    public void setLastTrackingTime(String lastTrackingTime) {
        LastTrackingTime = lastTrackingTime;
    }

    public int getIsShared() {
        return IsShared;
    }

    public void setIsShared(int isShared) {
        IsShared = isShared;
    }

    public int getOnlineStatus() {
        return OnlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        OnlineStatus = onlineStatus;
    }

    public int getTodayWatchphoneCount() {
        return TodayWatchphoneCount;
    }

    public void setTodayWatchphoneCount(int todayWatchphoneCount) {
        TodayWatchphoneCount = todayWatchphoneCount;
    }

    /**
     * For call tracking types the content starts with the call duration in seconds,
     * which is formatted as a label followed by mm:ss.
     */
    public String getTrackingContent() {
        // For type 18 the text is split on ';' and the first piece is taken as total seconds. For
        // example, "125;x" gives 2 minutes and 5 seconds, returned as the label followed by
        // "02:05". A null TrackingContent or a first piece that is not an integer makes this
        // throw.
        if (TrackingType == 18) {
            String[] split = TrackingContent.split(";");
            int secondsTotal = Integer.parseInt(split[0]);
            int seconds = secondsTotal % 60;
            int minutes = secondsTotal / 60;
            StringBuffer buffer = new StringBuffer();
            // BusinessType 0 selects the first label; any other value selects the second.
            if (BusinessType == 0) {
                buffer.append("业主回电 ");
            } else {
                buffer.append("客户回电 ");
            }
            // Pads to two digits only when below 10; 100 or more minutes print in full, so 6000
            // seconds gives "100:00".
            if (minutes < 10) {
                buffer.append("0");
            }
            buffer.append(minutes);
            buffer.append(":");
            if (seconds < 10) {
                buffer.append("0");
            }
            buffer.append(seconds);
            return buffer.toString();
        } else if (TrackingType == 17) {
            // Type 17 uses the same seconds parsing and mm:ss formatting as type 18 and differs
            // only in its two labels.
            String[] split = TrackingContent.split(";");
            int secondsTotal = Integer.parseInt(split[0]);
            int seconds = secondsTotal % 60;
            int minutes = secondsTotal / 60;
            StringBuffer buffer = new StringBuffer();
            if (BusinessType == 0) {
                buffer.append("呼叫业主 ");
            } else {
                buffer.append("呼叫客户 ");
            }
            if (minutes < 10) {
                buffer.append("0");
            }
            buffer.append(minutes);
            buffer.append(":");
            if (seconds < 10) {
                buffer.append("0");
            }
            buffer.append(seconds);
            return buffer.toString();
        }
        // Any other tracking type returns the stored text unchanged, including null.
        return TrackingContent;
    }

    /**
     * Stores the raw text; for types 17 and 18 the getter then returns a reformatted value, not
     * what was set.
     */
    public void setTrackingContent(String trackingContent) {
        TrackingContent = trackingContent;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public int getFavoriteStatus() {
        return FavoriteStatus;
    }

    public void setFavoriteStatus(int favoriteStatus) {
        FavoriteStatus = favoriteStatus;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public int getTrackingType() {
        return TrackingType;
    }

    public void setTrackingType(int trackingType) {
        TrackingType = trackingType;
    }

    public int getBusinessType() {
        return BusinessType;
    }

    public void setBusinessType(int businessType) {
        this.BusinessType = businessType;
    }

    public String getApprovalTypes() {
        return ApprovalTypes;
    }

    public void setApprovalTypes(String approvalTypes) {
        ApprovalTypes = approvalTypes;
    }

    @Override
    public String toString() {
        // Only ApprovalTypes is printed, so objects that differ in any other field print the same.
        return "RelatedInfoEntity{" +
                "ApprovalTypes='" + ApprovalTypes + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // No special objects such as file descriptors are flattened into the Parcel, so this
        // returns 0.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format that the Parcel constructor reads back; a new field
        // appended at the end of both methods keeps them in step.
        dest.writeInt(TrackingCount);
        dest.writeInt(HouseImageCount);
        dest.writeString(LastTrackingTime);
        dest.writeInt(IsShared);
        dest.writeInt(OnlineStatus);
        dest.writeInt(TodayWatchphoneCount);
        dest.writeString(TrackingContent);
        dest.writeDouble(Latitude);
        dest.writeDouble(Longitude);
        dest.writeInt(FavoriteStatus);
        dest.writeString(UpdateTime);
        dest.writeInt(TrackingType);
        // PKObject is written here, after TrackingType rather than first as declared, and the
        // Parcel constructor reads it at the same position.
        dest.writeSerializable(PKObject);
        dest.writeInt(BusinessType);
        dest.writeString(ApprovalTypes);
    }
}
