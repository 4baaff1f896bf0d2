/*
 * Holds one house-demand record from a list response as a flat set of public fields, filled by
 * Gson or by the all-fields constructor and read through getters or directly. Each annotated field
 * maps a camelCase JSON key and also accepts the PascalCase spelling when reading. Gson writes the
 * camelCase key. Fields and their getter/setter pairs share the same storage, and no method
 * validates, derives or cross-checks values. The class implements Serializable, so the object can
 * also travel through Java serialization, for example in an Android Bundle or Intent.
 */
package com.dalvedor.module.sdk.domain.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Keys absent from the JSON leave int and double fields at 0 and String fields at null. So a
 * missing demandState reads as 0, which the field's comment treats as "following up", and a
 * missing topStatus reads as "not pinned".
 */
public class HouseDemandListModelEntity implements Serializable {

    /**
     * Fixed at 1L, so adding or removing fields does not break reading older serialized instances.
     * Fields missing from an old stream come back as 0 or null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 公司ID
     */
    @SerializedName(value = "pkCompanyDemand",
            alternate = { "PKCompanyDemand" })
    public String PKCompanyDemand;

    /**
     * PKID 唯一标识求购
     */
    @SerializedName(value = "pkHouseDemand",
            alternate = { "PKHouseDemand" })
    public String PKHouseDemand;

    /**
     * 求购状态（0表示跟进中，1表示已成交，2表示已取消）
     */
    @SerializedName(value = "demandState",
            alternate = { "DemandState" })
    public int DemandState;

    /**
     * string 创建时间
     */
    @SerializedName(value = "createTime",
            alternate = { "CreateTime" })
    public String CreateTime;

    /**
     * DateTime 最近一次更改
     */
    @SerializedName(value = "lastTrackingTime",
            alternate = { "LastTrackingTime" })
    public String LastTrackingTime;

    /**
     * 更新日期(屋主)：代表创建时间或者更新日期中较大的一个
     */
    @SerializedName(value = "lastTrackingTimeOwner",
            alternate = { "LastTrackingTimeOwner" })
    public String LastTrackingTimeOwner;

    /**
     * 价格和面积
     */
    @SerializedName(value = "minPrice",
            alternate = { "MinPrice" })
    public double MinPrice;

    /**
     * MinPrice and MaxPrice form a range, but nothing here checks that MinPrice is not above
     * MaxPrice. A setter or the JSON can store any pair.
     */
    @SerializedName(value = "maxPrice",
            alternate = { "MaxPrice" })
    public double MaxPrice;

    /**
     * Free text from the server, stored unchanged; null when the key is missing.
     */
    @SerializedName(value = "description",
            alternate = { "Description" })
    public String Description;

    /**
     * RoomCount, HallCount and ToiletCount are plain counts with no bounds check. A negative value
     * from the JSON is kept as is, and an absent key gives 0.
     */
    @SerializedName(value = "roomCount",
            alternate = { "RoomCount" })
    public int RoomCount;

    @SerializedName(value = "hallCount",
            alternate = { "HallCount" })
    public int HallCount;

    @SerializedName(value = "toiletCount",
            alternate = { "ToiletCount" })
    public int ToiletCount;

    /**
     * MinArea and MaxArea form a range like the price pair, with the same lack of ordering checks.
     */
    @SerializedName(value = "minArea",
            alternate = { "MinArea" })
    public double MinArea;

    @SerializedName(value = "maxArea",
            alternate = { "MaxArea" })
    public double MaxArea;
    /**
     * 客户类型（0：自有；1:客源；2:仅电话）
     */
    @SerializedName(value = "customerType",
            alternate = { "CustomerType" })
    public int CustomerType;

    /**
     * An identifier kept as a String, like the other PK fields. It is compared or parsed nowhere
     * in this class.
     */
    @SerializedName(value = "pkUserOwner",
            alternate = { "PKUserOwner" })
    public String PKUserOwner;

    /** 客户姓名 */
    @SerializedName(value = "customerName",
            alternate = { "CustomerName" })
    public String CustomerName;

    /**
     * null string 编号
     */
    @SerializedName(value = "demandNumber",
            alternate = { "DemandNumber" })
    public String DemandNumber;

    /**
     * Kept as the raw string from the response, with no formatting or masking applied.
     */
    @SerializedName(value = "cellphone",
            alternate = { "Cellphone" })
    public String Cellphone;

    /**
     * 是否已删除（0表示未删除,当前正常的；1表示已删除，放入回收站）
     */

    public int DeleteStatus;

    /**
     * 看房进度
     */
    @SerializedName(value = "visitProgress",
            alternate = { "VisitProgress" })
    public int VisitProgress;

    /**
     * 是否有逾期跟进（0表示无逾期，1表示有逾期跟进）
     */
    @SerializedName(value = "isOverdue",
            alternate = { "IsOverdue" })
    public int IsOverdue;

    /**
     * Unlike the other String fields, this one starts as "". When Gson builds the object through
     * the no-arg constructor and the JSON has no photoPath key, the getter returns "" rather than
     * null.
     */
    @SerializedName(value = "photoPath",
            alternate = { "PhotoPath" })
    public String PhotoPath = ""; /* 头像 */

    /**
     * Each getter returns its public field, and each setter assigns it without conversion or
     * checks. Code that writes the field directly gets the same effect as calling the setter.
     */
    public String getPKCompanyDemand() {
        return PKCompanyDemand;
    }

    public void setPKCompanyDemand(String pKCompanyDemand) {
        PKCompanyDemand = pKCompanyDemand;
    }

    public String getPKHouseDemand() {
        return PKHouseDemand;
    }

    public void setPKHouseDemand(String pKHouseDemand) {
        PKHouseDemand = pKHouseDemand;
    }

    public int getDemandState() {
        return DemandState;
    }

    public void setDemandState(int demandState) {
        DemandState = demandState;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getLastTrackingTime() {
        return LastTrackingTime;
    }

    public void setLastTrackingTime(String lastTrackingTime) {
        LastTrackingTime = lastTrackingTime;
    }

    public String getLastTrackingTimeOwner() {
        return LastTrackingTimeOwner;
    }

    public void setLastTrackingTimeOwner(String lastTrackingTimeOwner) {
        LastTrackingTimeOwner = lastTrackingTimeOwner;
    }

    public double getMinPrice() {
        return MinPrice;
    }

    public void setMinPrice(double minPrice) {
        MinPrice = minPrice;
    }

    public double getMaxPrice() {
        return MaxPrice;
    }

    public void setMaxPrice(double maxPrice) {
        MaxPrice = maxPrice;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getRoomCount() {
        return RoomCount;
    }

    public void setRoomCount(int roomCount) {
        RoomCount = roomCount;
    }

    public int getHallCount() {
        return HallCount;
    }

    public void setHallCount(int hallCount) {
        HallCount = hallCount;
    }

    public int getToiletCount() {
        return ToiletCount;
    }

    public void setToiletCount(int toiletCount) {
        ToiletCount = toiletCount;
    }

    public double getMinArea() {
        return MinArea;
    }

    public void setMinArea(double minArea) {
        MinArea = minArea;
    }

    public double getMaxArea() {
        return MaxArea;
    }

    public void setMaxArea(double maxArea) {
        MaxArea = maxArea;
    }

    public int getCustomerType() {
        return CustomerType;
    }

    public void setCustomerType(int customerType) {
        CustomerType = customerType;
    }

    public String getPKUserOwner() {
        return PKUserOwner;
    }

    public void setPKUserOwner(String pKUserOwner) {
        PKUserOwner = pKUserOwner;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getDemandNumber() {
        return DemandNumber;
    }

    public void setDemandNumber(String demandNumber) {
        DemandNumber = demandNumber;
    }

    public String getCellphone() {
        return Cellphone;
    }

    public void setCellphone(String cellphone) {
        Cellphone = cellphone;
    }

    public int getDeleteStatus() {
        return DeleteStatus;
    }

    public void setDeleteStatus(int deleteStatus) {
        DeleteStatus = deleteStatus;
    }

    public int getVisitProgress() {
        return VisitProgress;
    }

    public void setVisitProgress(int visitProgress) {
        VisitProgress = visitProgress;
    }

    public int getIsOverdue() {
        return IsOverdue;
    }

    public void setIsOverdue(int isOverdue) {
        IsOverdue = isOverdue;
    }

    public String getPhotoPath() {
        return PhotoPath;
    }

    public void setPhotoPath(String photoPath) {
        PhotoPath = photoPath;
    }

    /**
     * Reads a field declared further down the class. Java allows methods to use fields declared
     * later, so moving declarations does not change behavior.
     */
    public int getTopStatus() {
        return TopStatus;
    }

    public void setTopStatus(int topStatus) {
        TopStatus = topStatus;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public int getModifier() {
        return Modifier;
    }

    public void setModifier(int modifier) {
        Modifier = modifier;
    }

    /**
     * Static accessor for the constant above; it reads no instance state.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * 出租方式（0表示所有，1表示整租，2表示合租）
     */
    @SerializedName(value = "rentType",
            alternate = { "RentType" })
    public int RentType;

    /**
     * 是否置顶（0表示未置顶，默认处理这个；1表示置顶）
     */
    @SerializedName(value = "topStatus",
            alternate = { "TopStatus" })
    public int TopStatus;

    /**
     * string 小区
     */
    @SerializedName(value = "address",
            alternate = { "Address" })
    public String Address;

    /**
     * int 修改人
     */
    @SerializedName(value = "modifier",
            alternate = { "Modifier" })
    public int Modifier;

    /**
     * Arguments are taken by position, and several neighbours share a type: rentType sits between
     * visitProgress and isOverdue, and topStatus and modifier are ints too. A swapped int or
     * String argument compiles without error and stores a value in the wrong field.
     */
    public HouseDemandListModelEntity(String pKCompanyDemand, String pKHouseDemand, int demandState,
            String createTime, String lastTrackingTime, String lastTrackingTimeOwner, double minPrice,
            double maxPrice, String description, int roomCount, int hallCount, int toiletCount, double minArea,
            double maxArea, int customerType, String pKUserOwner, String customerName, String demandNumber,
            String cellphone, int deleteStatus, int visitProgress, int rentType, int isOverdue, String photoPath,
            int topStatus, String address, int modifier, int isRelevantVisitor, String watchedPhoneInRecentTime) {
        super();
        PKCompanyDemand = pKCompanyDemand;
        PKHouseDemand = pKHouseDemand;
        DemandState = demandState;
        CreateTime = createTime;
        LastTrackingTime = lastTrackingTime;
        LastTrackingTimeOwner = lastTrackingTimeOwner;
        MinPrice = minPrice;
        MaxPrice = maxPrice;
        Description = description;
        RoomCount = roomCount;
        HallCount = hallCount;
        ToiletCount = toiletCount;
        MinArea = minArea;
        MaxArea = maxArea;
        CustomerType = customerType;
        PKUserOwner = pKUserOwner;
        CustomerName = customerName;
        DemandNumber = demandNumber;
        Cellphone = cellphone;
        DeleteStatus = deleteStatus;
        VisitProgress = visitProgress;
        RentType = rentType;
        IsOverdue = isOverdue;
        // The argument replaces the "" default from the field initializer, so passing null here
        // leaves PhotoPath null.
        PhotoPath = photoPath;
        TopStatus = topStatus;
        Address = address;
        Modifier = modifier;
        // The last two fields are assigned here even though their declarations come after this
        // constructor.
        IsRelevantVisitor = isRelevantVisitor;
        WatchedPhoneInRecentTime = watchedPhoneInRecentTime;
    }

    /**
     * Gson uses this constructor when one exists, which makes field initializers such as the
     * PhotoPath default run. Removing it would change the value seen for a missing photoPath key.
     */
    public HouseDemandListModelEntity() {
        super();
    }

    public int getRentType() {
        return RentType;
    }

    public void setRentType(int rentType) {
        RentType = rentType;
    }

    /**
     * Declared after the constructors, but it maps JSON the same way as the fields above. The
     * field's position has no effect on Gson.
     */
    @SerializedName(value = "isRelevantVisitor",
            alternate = { "IsRelevantVisitor" })
    public int IsRelevantVisitor;

    public void setIsRelevantVisitor(int isRelevantVisitor) {
        IsRelevantVisitor = isRelevantVisitor;
    }

    public int getIsRelevantVisitor() {
        return IsRelevantVisitor;
    }

    public String WatchedPhoneInRecentTime;

    public String getWatchedPhoneInRecentTime() {
        return WatchedPhoneInRecentTime;
    }

    public void setWatchedPhoneInRecentTime(String watchedPhoneInRecentTime) {
        WatchedPhoneInRecentTime = watchedPhoneInRecentTime;
    }

}
