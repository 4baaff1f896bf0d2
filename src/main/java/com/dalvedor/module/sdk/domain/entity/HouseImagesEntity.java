/*
 * Holds one house image record as public fields with getters and setters, and lets it travel
 * between Android components as a Parcelable and sort by SortValue. Identity is the PKHouseImage
 * string alone, which both equals and hashCode use, and the same field is the primary key in
 * HouseImagesEntityDao. The parcel path writes the fields in a fixed sequence in writeToParcel and
 * reads them back in that same sequence in the Parcel constructor, which CREATOR calls. isUpload
 * classifies an image from the text of ImgPath alone.
 */
package com.dalvedor.module.sdk.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HouseImagesEntity extends BaseEntity implements Parcelable, Comparable<HouseImagesEntity>
{
    public String  PKHouseImage;
    public String  PKUser;
    public String  PKHouse;
    public String  PKHouseSurvey;
    public String  ImgPath;
    public String  ImgType;
    public long    ImgSize_Big;
    public String  CreateTime;
    public int     DeleteStatus;
    public int     SortValue;
    public int     ImageStatus; // 0=from local to remote failure ,1=on local, 2=hybrid
    public String  PKHouseImageTag;
    public int     GroupType;   //0=PluralImage 1=FloorPlanImage 2=360Image 3=3DModel 4=Single
    public int     DisplayModelInWebsite; //1=Yes,2=No,3=Single
    public int     FloorplanSource;
    public int     HouseStageID;

    /**
     * Parameter order is the column order of the HouseImages table, which
     * HouseImagesEntityDao.readEntity depends on when it passes cursor values positionally.
     */
    public HouseImagesEntity(String pKHouseImage, String pKUser, String pKHouse, String pKHouseSurvey, String imgPath, String imgType, long imgSize_Big, String createTime, int deleteStatus, int sortValue, int imageStatus, String pKHouseImageTag, int groupType, int displayModelInWebsite, int floorplanSource, int houseStageId) {
        this.PKHouseImage = pKHouseImage;
        this.PKUser = pKUser;
        this.PKHouse = pKHouse;
        this.PKHouseSurvey = pKHouseSurvey;
        this.ImgPath = imgPath;
        this.ImgType = imgType;
        this.ImgSize_Big = imgSize_Big;
        this.CreateTime = createTime;
        this.DeleteStatus = deleteStatus;
        this.SortValue = sortValue;
        this.ImageStatus = imageStatus;
        this.PKHouseImageTag = pKHouseImageTag;
        this.GroupType = groupType;
        this.DisplayModelInWebsite = displayModelInWebsite;
        this.FloorplanSource = floorplanSource;
        this.HouseStageID = houseStageId;
    }

    /**
     * Leaves every String field null and every number 0.
     */
    public HouseImagesEntity() {

    }

    @Override
    public int compareTo(HouseImagesEntity another)
    {
        // Orders by SortValue ascending, returning only -1, 0 or 1; SortValue 3 against 7 gives
        // -1, so a sorted list puts it first. Two images with different PKHouseImage but the same
        // SortValue compare as 0, so a sorted set built on this order keeps just one of them.
        return this.SortValue < another.SortValue ? -1 : (this.SortValue == another.SortValue ? 0 : 1);
    }

    @Override
    public boolean equals(Object o)
    {
        // Equality ignores every field but PKHouseImage, so two instances with the same key but
        // different paths or statuses are equal and collapse into one entry in a HashSet.
        HouseImagesEntity other = (HouseImagesEntity) o;
        return this.PKHouseImage.equals(other.PKHouseImage);
    }

    @Override
    public int hashCode()
    {
        // Derived from the same single field as equals, so equal objects always share a hash code.
        return this.PKHouseImage.hashCode();
    }

    public String getPKHouseImage()
    {
        return PKHouseImage;
    }

    public void setPKHouseImage(String pKHouseImage)
    {
        PKHouseImage = pKHouseImage;
    }

    public String getPKUser()
    {
        return PKUser;
    }

    public void setPKUser(String pKUser)
    {
        PKUser = pKUser;
    }

    public String getPKHouse()
    {
        return PKHouse;
    }

    public void setPKHouse(String pKHouse)
    {
        PKHouse = pKHouse;
    }

    public String getPKHouseSurvey()
    {
        return PKHouseSurvey;
    }

    public void setPKHouseSurvey(String PKHouseSurvey)
    {
        this.PKHouseSurvey = PKHouseSurvey;
    }

    public String getImgPath()
    {
        return ImgPath;
    }

    public void setImgPath(String imgPath)
    {
        ImgPath = imgPath;
    }

    public String getImgType()
    {
        return ImgType;
    }

    public void setImgType(String imgType)
    {
        ImgType = imgType;
    }

    public long getImgSize_Big()
    {
        return ImgSize_Big;
    }

    public void setImgSize_Big(long imgSize_Big)
    {
        ImgSize_Big = imgSize_Big;
    }

    public String getCreateTime()
    {
        return CreateTime;
    }

    public void setCreateTime(String createTime)
    {
        CreateTime = createTime;
    }

    public int getDeleteStatus()
    {
        return DeleteStatus;
    }

    public void setDeleteStatus(int deleteStatus)
    {
        DeleteStatus = deleteStatus;
    }

    public int getSortValue()
    {
        return SortValue;
    }

    public void setSortValue(int sortValue)
    {
        SortValue = sortValue;
    }

    public int getImageStatus()
    {
        return ImageStatus;
    }

    public void setImageStatus(int imageStatus)
    {
        ImageStatus = imageStatus;
    }

    public String getPKHouseImageTag()
    {
        return PKHouseImageTag;
    }

    public void setPKHouseImageTag(String pKHouseImageTag)
    {
        PKHouseImageTag = pKHouseImageTag;
    }

    public int getGroupType()
    {
        return GroupType;
    }

    public void setGroupType(int groupType)
    {
        GroupType = groupType;
    }

    public void setFloorplanSource(int FloorplanSource)
    {
        this.FloorplanSource = FloorplanSource;
    }

    public int getFloorplanSource()
    {
        return this.FloorplanSource;
    }

    @Override
    public int describeContents()
    {
        // Zero tells Android the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // A Parcel stores values without names, so this write order must match the read order in
        // the Parcel constructor exactly; swapping two int writes such as DeleteStatus and
        // SortValue would not fail but would exchange their values on the receiving side.
        dest.writeString(this.PKHouseImage);
        dest.writeString(this.PKUser);
        dest.writeString(this.PKHouse);
        dest.writeString(this.PKHouseSurvey);
        dest.writeString(this.ImgPath);
        dest.writeString(this.ImgType);
        dest.writeLong(this.ImgSize_Big);
        dest.writeString(this.CreateTime);
        dest.writeInt(this.DeleteStatus);
        dest.writeInt(this.SortValue);
        dest.writeInt(this.ImageStatus);
        dest.writeString(this.PKHouseImageTag);
        dest.writeInt(this.GroupType);
        dest.writeInt(this.DisplayModelInWebsite);
        dest.writeInt(this.FloorplanSource);
        dest.writeInt(this.HouseStageID);
    }

    protected HouseImagesEntity(Parcel in)
    {
        this.PKHouseImage = in.readString();
        this.PKUser = in.readString();
        this.PKHouse = in.readString();
        this.PKHouseSurvey = in.readString();
        this.ImgPath = in.readString();
        this.ImgType = in.readString();
        this.ImgSize_Big = in.readLong();
        this.CreateTime = in.readString();
        this.DeleteStatus = in.readInt();
        this.SortValue = in.readInt();
        this.ImageStatus = in.readInt();
        this.PKHouseImageTag = in.readString();
        this.GroupType = in.readInt();
        this.DisplayModelInWebsite = in.readInt();
        this.FloorplanSource = in.readInt();
        this.HouseStageID = in.readInt();
    }

    /**
     * Android finds this static field by name to rebuild instances from a Parcel; createFromParcel
     * delegates to the protected Parcel constructor and newArray supplies typed arrays.
     */
    public static final Parcelable.Creator<HouseImagesEntity> CREATOR = new Parcelable.Creator<HouseImagesEntity>()
    {
        @Override
        public HouseImagesEntity createFromParcel(Parcel dest)
        {
            return new HouseImagesEntity(dest);
        }

        @Override
        public HouseImagesEntity[] newArray(int size)
        {
            return new HouseImagesEntity[size];
        }

    };

    public int getDisplayModelInWebsite() {
        return DisplayModelInWebsite;
    }

    public void setDisplayModelInWebsite(int displayModelInWebsite) {
        DisplayModelInWebsite = displayModelInWebsite;
    }

    public int getHouseStageID() {
        return HouseStageID;
    }

    public void setHouseStageID(int houseStageID) {
        HouseStageID = houseStageID;
    }

    public boolean isUpload() {
        // A null path counts as not uploaded instead of throwing.
        if (ImgPath == null) {
            return false;
        }
        return ImgPath.toLowerCase().contains("group") || ImgPath.toLowerCase().contains("http");
    }

}
