/*
 * Holds one VR file record for a house, mapped both to JSON through Gson annotations and to the
 * HouseImagesVR table through HouseImagesVREntityDao, which builds instances with the full
 * constructor and reads and writes fields through the accessors. Whether a record is uploaded is
 * decided by isUpLoad from the ImgPath text alone, and compareTo uses that decision to order local
 * records before uploaded ones. The class is Serializable and offers a field-by-field clone built
 * on the full constructor.
 */
package com.dalvedor.module.sdk.domain.entity;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * VR实体
 */
public class HouseImagesVREntity implements Comparable<HouseImagesVREntity>,Serializable {
    /**
     * Fixed so Java serialization can read older instances after the class changes; altering it
     * makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -2572584078331212097L;
    /**
     * VR缓存文件路径标示
     */
    public static final String UN_UPLOAD_BASE_PATH = "tempVr";

    /**
     * value is the key Gson writes, and alternate lets the camel-case key be read as well; the
     * same pattern holds for each annotated field below.
     */
    @SerializedName(value = "PKHouseImagesVR", alternate = "pkHouseImagesVR")
    public String PKHouseImagesVR;//照片ID

    @SerializedName(value = "PKHouse", alternate = "pkHouse")
    public String PKHouse;//房源ID

    @SerializedName(value = "PKUser", alternate = "pkUser")
    public String PKUser;//上传用户ID

    @SerializedName(value = "ImgPath", alternate = "imgPath")
    public String ImgPath;//vr文件路径

    @SerializedName(value = "IndexImgPath", alternate = "indexImgPath")
    public String IndexImgPath;//VR文件索引路径

    @SerializedName(value = "ImgSize", alternate = "imgSize")
    public long ImgSize;//VR文件大小

    @SerializedName(value = "IndexImgSize", alternate = "indexImgSize")
    public long IndexImgSize;//VR文件索引大小

    @SerializedName(value = "SortValue", alternate = "sortValue")
    public int SortValue;

    @SerializedName(value = "VRImageTag", alternate = "vrImageTag")
    public String VRImageTag;

    @SerializedName(value = "CreateTime", alternate = "createTime")
    public String CreateTime;

    @SerializedName(value = "DeleteStatus", alternate = "deleteStatus")
    public int DeleteStatus;

    @SerializedName(value = "VoiceIntroducePath", alternate = "voiceIntroducePath")
    public String VoiceIntroducePath;

    /**
     * The initializer runs under the no-arg constructor, so instances made that way start as true;
     * the DAO stores this flag as 1 or 0 in the IsAdded column.
     */
    @SerializedName(value = "IsAdded", alternate = "isAdded")
    @Expose(serialize = false, deserialize = false)
    public boolean isAdded = true;//是否已同步，不参与序列化

    //是否在官网展示
    public int DisplayModelInWebsite;

    public int VRID;
    public int VRType;
    public int CallbackStatus;
    public int HouseStageID;

    /**
     * Argument order matches the DAO column order 0 to 17, which readEntity relies on when it
     * passes cursor values positionally; adding a field means changing this signature, readEntity
     * and clone together.
     */
    public HouseImagesVREntity(String PKHouseImagesVR, String PKHouse,
            String PKUser, String ImgPath, String IndexImgPath, long ImgSize,
            long IndexImgSize, int SortValue, String VRImageTag,
            String CreateTime, int DeleteStatus, String VoiceIntroducePath,
            boolean isAdded, int DisplayModelInWebsite, int VRID, int VRType,
            int CallbackStatus, int HouseStageID) {
        this.PKHouseImagesVR = PKHouseImagesVR;
        this.PKHouse = PKHouse;
        this.PKUser = PKUser;
        this.ImgPath = ImgPath;
        this.IndexImgPath = IndexImgPath;
        this.ImgSize = ImgSize;
        this.IndexImgSize = IndexImgSize;
        this.SortValue = SortValue;
        this.VRImageTag = VRImageTag;
        this.CreateTime = CreateTime;
        this.DeleteStatus = DeleteStatus;
        this.VoiceIntroducePath = VoiceIntroducePath;
        this.isAdded = isAdded;
        this.DisplayModelInWebsite = DisplayModelInWebsite;
        this.VRID = VRID;
        this.VRType = VRType;
        this.CallbackStatus = CallbackStatus;
        this.HouseStageID = HouseStageID;
    }

    public HouseImagesVREntity() {
    }

    /**
     * Uploaded records get 100 added to their SortValue before the subtraction, so while sort
     * values stay under 100 every local record sorts before every uploaded one. Example: an
     * uploaded record with SortValue 2 scores 102, a local one with SortValue 5 scores 5, and 102
     * - 5 = 97 places the uploaded one after.
     */
    @Override
    public int compareTo(HouseImagesVREntity other) {
        // 已上传的排在未上传的之后
        return (isUpLoad() ? SortValue + 100 : SortValue) - (other.isUpLoad() ? other.SortValue + 100 : other.SortValue);
    }

    /**
     * Hashes only the three ID fields, so records sharing those IDs hash alike whatever their
     * paths, sizes or sort values.
     */
    @Override
    public int hashCode() {
        return Objects.hash(PKHouseImagesVR, PKHouse, PKUser);
    }

    public String getPKHouseImagesVR() {
        return PKHouseImagesVR;
    }

    public void setPKHouseImagesVR(String PKHouseImagesVR) {
        this.PKHouseImagesVR = PKHouseImagesVR;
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

    public String getImgPath() {
        return ImgPath;
    }

    public void setImgPath(String imgPath) {
        ImgPath = imgPath;
    }

    public String getIndexImgPath() {
        return IndexImgPath;
    }

    public void setIndexImgPath(String indexImgPath) {
        IndexImgPath = indexImgPath;
    }

    public long getImgSize() {
        return ImgSize;
    }

    public void setImgSize(long imgSize) {
        ImgSize = imgSize;
    }

    public long getIndexImgSize() {
        return IndexImgSize;
    }

    public void setIndexImgSize(long indexImgSize) {
        IndexImgSize = indexImgSize;
    }

    public int getSortValue() {
        return SortValue;
    }

    public void setSortValue(int sortValue) {
        SortValue = sortValue;
    }

    public String getVRImageTag() {
        return VRImageTag;
    }

    public void setVRImageTag(String VRImageTag) {
        this.VRImageTag = VRImageTag;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public int getDeleteStatus() {
        return DeleteStatus;
    }

    public void setDeleteStatus(int deleteStatus) {
        DeleteStatus = deleteStatus;
    }

    /**
     * Calls contains on ImgPath directly, so ImgPath must be set before this or compareTo is used.
     */
    public boolean isUpLoad() {
        return !ImgPath.contains(UN_UPLOAD_BASE_PATH);
    }

    public String getVoiceIntroducePath() {
        return VoiceIntroducePath;
    }

    public void setVoiceIntroducePath(String voiceIntroducePath) {
        VoiceIntroducePath = voiceIntroducePath;
    }

    /**
     * TextUtils.isEmpty counts both null and an empty string as having no voice introduction.
     */
    public boolean hasVrIntroduce() {
        return !TextUtils.isEmpty(VoiceIntroducePath);
    }

    public boolean getIsAdded() {
        return this.isAdded;
    }

    public void setIsAdded(boolean isAdded) {
        this.isAdded = isAdded;
    }

    public int getDisplayModelInWebsite() {
        return DisplayModelInWebsite;
    }

    public void setDisplayModelInWebsite(int displayModelInWebsite) {
        DisplayModelInWebsite = displayModelInWebsite;
    }

    /**
     * Copies through the full constructor instead of Object.clone, so no Cloneable check applies;
     * String fields share references with the source, and strings cannot be changed.
     */
    @Override
    public HouseImagesVREntity clone(){
        return new HouseImagesVREntity(this.PKHouseImagesVR, this.PKHouse, this.PKUser, this.ImgPath, this.IndexImgPath, this.ImgSize, this.IndexImgSize, this.SortValue, this.VRImageTag, this.CreateTime, this.DeleteStatus, this.VoiceIntroducePath, this.isAdded, this.DisplayModelInWebsite, this.VRID, this.VRType, this.CallbackStatus, this.HouseStageID);
    }

    public int getVRID() {
        return this.VRID;
    }
    public void setVRID(int VRID) {
        this.VRID = VRID;
    }
    public int getVRType() {
        return this.VRType;
    }
    public void setVRType(int VRType) {
        this.VRType = VRType;
    }
    public int getCallbackStatus() {
        return this.CallbackStatus;
    }
    public void setCallbackStatus(int CallbackStatus) {
        this.CallbackStatus = CallbackStatus;
    }
    public int getHouseStageID() {
        return this.HouseStageID;
    }
    public void setHouseStageID(int HouseStageID) {
        this.HouseStageID = HouseStageID;
    }
}
