/*
 * Holds one house listing row as a flat, serializable record that Gson can fill from JSON using
 * either PascalCase or camelCase keys, or that the static from method builds out of a detail
 * response. from takes house-level data from the response's house part and deal-level data from
 * its deal part. It picks the community name according to a session switch, looks up the owner's
 * user name and takes the first default contact's phone and name, then passes everything through
 * the tag-carrying constructor. The two full constructors accept different trailing fields and
 * place status differently. Identity rests on PKHouse alone, and the getters and setters read and
 * write the public fields with no checks.
 */
package com.dalvedor.module.sdk.domain.entity;

import com.dalvedor.module.sdk.domain.model.HouseDealModel;
import com.dalvedor.module.sdk.domain.model.HouseDealTagModel;
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse;
import com.dalvedor.module.sdk.domain.model.HouseEntity;
import com.dalvedor.module.sdk.domain.model.house.HouseCustomer;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.utils.OrganizationUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * On reading, Gson accepts either the value name or the alternate name of each annotated field,
 * but on writing it uses only the value name. For example, JSON with pkHouse fills PKHouse and is
 * written back as PKHouse. No field is transient, so Java serialization and Gson both carry every
 * field, including the flags at the end of the class.
 */
public class HouseListEntity implements Serializable {

    /**
     * With the version fixed at 1, adding fields keeps older serialized streams readable, and the
     * new fields read back as their defaults. Changing a field's type breaks that compatibility.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 房客私盘主键
     */
    @SerializedName(value = "PKHouse", alternate = {"pkHouse"})
    public String PKHouse;
    /**
     * 房源主键
     */
    @SerializedName(value = "PKHouseDeal", alternate = {"pkHouseDeal"})
    public String PKHouseDeal;
    /**
     * 房源所在楼盘
     */
    @SerializedName(value = "Community", alternate = {"community"})
    public String Community;
    /**
     * 最后跟进时间
     */
    @SerializedName(value = "LastTrackingTime", alternate = {"lastTrackingTime"})
    public String LastTrackingTime;

    /**
     * 业主最后跟进时间
     */
    @SerializedName(value = "LastTrackingTimeOwner", alternate = {"lastTrackingTimeOwner"})
    public String LastTrackingTimeOwner;

    /**
     * 员工名称
     */
    @SerializedName(value = "UserName", alternate = {"userName"})
    public String UserName;

    /**
     * 朝向
     */
    @SerializedName(value = "Direction", alternate = {"direction"})
    public String Direction;
    /**
     * 装修状态
     */
    @SerializedName(value = "Decoration", alternate = {"decoration"})
    public String Decoration;

    /**
     * 所属员工userID
     */
    @SerializedName(value = "PKUserOwner", alternate = {"pkUserOwner"})
    public String PKUserOwner;

    /**
     * 楼栋号
     */
    @SerializedName(value = "BuildingNumber", alternate = {"buildingNumber"})
    public String BuildingNumber;
    /**
     * 单元号
     */
    @SerializedName(value = "UnitNumber", alternate = {"unitNumber"})
    public String UnitNumber;
    /**
     * 房号
     */
    @SerializedName(value = "DoorNumber", alternate = {"doorNumber"})
    public String DoorNumber;

    /**
     * 创建时间（委托时间）
     */
    @SerializedName(value = "CreateTime", alternate = {"createTime"})
    public String CreateTime;

    /**
     * 房源 房源首图地址
     */
    @SerializedName(value = "IndexImagePath", alternate = {"indexImagePath"})
    public String IndexImagePath;

    /**
     * VR缩略图地址
     */
    @SerializedName(value = "VRImagePath", alternate = {"vrImagePath"})
    public String VRImagePath;

    /**
     * 视频封面地址地址
     */
    @SerializedName(value = "VideoImagePath", alternate = {"videoImagePath"})
    public String VideoImagePath;
    /**
     * 房源编号
     */
    @SerializedName(value = "HouseNumber", alternate = {"houseNumber"})
    public String HouseNumber;
    /**
     * 房主联系电话
     */
    @SerializedName(value = "Cellphone", alternate = {"cellphone"})
    public String Cellphone;
    /**
     * 房间个数
     */
    @SerializedName(value = "RoomCount", alternate = {"roomCount"})
    public int RoomCount;
    /**
     * 厅个数
     */
    @SerializedName(value = "HallCount", alternate = {"hallCount"})
    public int HallCount;
    /**
     * 卫个数
     */
    @SerializedName(value = "ToiletCount", alternate = {"toiletCount"})
    public int ToiletCount;
    /**
     * 楼层
     */
    @SerializedName(value = "Floor", alternate = {"floor"})
    public int Floor;
    /**
     * 楼层总数
     */
    @SerializedName(value = "FloorTotal", alternate = {"floorTotal"})
    public int FloorTotal;
    /**
     * 楼栋有车库
     */
    @SerializedName(value = "HasGarage", alternate = {"hasGarage"})
    public int HasGarage;
    /**
     * 是否有户型图(1有，0没有)
     */
    @SerializedName(value = "HasIndexImage", alternate = {"hasIndexImage"})
    public int HasIndexImage;
    /**
     * 是否有钥匙
     */
    @SerializedName(value = "HasKey", alternate = {"hasKey"})
    public int HasKey;
    /**
     * 是否有VR
     */
    @SerializedName(value = "HasVRImage", alternate = {"hasVRImage"})
    public int HasVRImage;
    /**
     * 是否有视频
     */
    @SerializedName(value = "HasVideo", alternate = {"hasVideo"})
    public int HasVideo;
    /**
     * 是否同时供售和出租
     */
    @SerializedName(value = "IsSaleAndRental", alternate = {"isSaleAndRental"})
    public int IsSaleAndRental;
    /**
     * 委托是否到期
     */
    @SerializedName(value = "IsOverdue", alternate = {"isOverdue"})
    public int IsOverdue;
    /**
     * 排序
     */
    @SerializedName(value = "TopStatus", alternate = {"topStatus"})
    public int TopStatus;
    /**
     * 房源类型
     */
    @SerializedName(value = "HouseType", alternate = {"houseType"})
    public int HouseType;
    /**
     * 当前修改员工的PK
     */
    @SerializedName(value = "Modifier", alternate = {"modifier"})
    public int Modifier;
    /**
     * 业务状态
     */
    @SerializedName(value = "BusinessState", alternate = {"businessState"})
    public int BusinessState;
    /**
     * 总面积（平方米）
     */
    @SerializedName(value = "AreaTotal", alternate = {"areaTotal"})
    public double AreaTotal;
    /**
     * 总价
     */
    @SerializedName(value = "PriceTotal", alternate = {"priceTotal"})
    public float PriceTotal;
    /**
     * 平方米价格
     */
    @SerializedName(value = "PricePerSquareMeter", alternate = {"pricePerSquareMeter"})
    public float PricePerSquareMeter;
    /**
     * 租金
     */
    @SerializedName(value = "RentPrice", alternate = {"rentPrice"})
    public float RentPrice;
    /**
     * 月租金
     */
    @SerializedName(value = "MonthlyRentPrice", alternate = {"monthlyRentPrice"})
    public float MonthlyRentPrice;

    /**
     * structure has no SerializedName, so Gson maps it only to the exact key structure, and
     * houseFacilities below is treated the same way. Neither constructor nor from sets either
     * field, so they stay 0 unless JSON or direct assignment supplies a value.
     */
    public int structure;

    /**
     * 配套设施
     */
    public int houseFacilities;

    /**
     * 租金单价
     */
    @SerializedName(value = "RentPriceUnit", alternate = {"rentPriceUnit"})
    public int RentPriceUnit;
    /**
     * 租型
     */
    @SerializedName(value = "RentType", alternate = {"rentType"})
    public int RentType;

    /**
     * 区域
     */
    @SerializedName(value = "District", alternate = {"district"})
    public String District;
    /**
     * 板块 \ 商圈
     */
    @SerializedName(value = "Block", alternate = {"block"})
    public String Block;
    /**
     * 交通状况
     */
    @SerializedName(value = "TrafficState", alternate = {"trafficState"})
    public String TrafficState;
    /**
     * 建造年份
     */
    @SerializedName(value = "BuiltYear", alternate = {"builtYear"})
    public String BuiltYear;
    /**
     * 产权年限
     */
    @SerializedName(value = "Ownership", alternate = {"ownership"})
    public String Ownership;
    /**
     * 房源描述
     */
    @SerializedName(value = "Description", alternate = {"description"})
    public String Description;
    /**
     * 房产证号
     */
    @SerializedName(value = "CertificateNumber", alternate = {"certificateNumber"})
    public String CertificateNumber;
    /**
     * 最短租期
     */
    @SerializedName(value = "MinRentTime", alternate = {"minRentTime"})
    public String MinRentTime;
    /**
     * 保证金
     */
    @SerializedName(value = "Foregift", alternate = {"foregift"})
    public String Foregift;
    /**
     * json对象
     */
    private String JsonObject;

    /**
     * 楼栋PK
     */
    @SerializedName(value = "PKBuildingType", alternate = {"pkBuildingType"})
    public String PKBuildingType;

    /**
     * 联系人名称
     */
    @SerializedName(value = "CustomerName", alternate = {"customerName"})
    public String CustomerName;

    /**
     * 所属小区的PK
     */
    @SerializedName(value = "PKCommunity", alternate = {"pkCommunity"})
    public String PKCommunity;

    /**
     * 支付类型
     */
    @SerializedName(value = "PayType", alternate = {"payType"})
    public int PayType;

    /**
     * 房源联动状态
     */
    @SerializedName(value = "Status", alternate = {"status"})
    public int Status = 0;

    /**
     * 创建HouseListEntity实例
     */
    public HouseListEntity() {
    }

    /**
     * 创建HouseListEntity实例
     */
    public HouseListEntity(String pkHouse, String pkHouseDeal, String community, String lastTrackingTime,
                           String lastTrackingTimeOwner, String userName, String direction,
                           String decoration, String pkUserOwner, String buildingNumber,
                           String unitNumber, String doorNumber, String createTime,
                           String indexImagePath, String vrImagePath, String videoImagePath,
                           String houseNumber, String cellphone, int roomCount, int hallCount,
                           int toiletCount, int floor, int floorTotal, int hasGarage,
                           int hasIndexImage, int hasKey, int hasVRImage, int hasVideo,
                           int isSaleAndRental, int isOverdue, int topStatus, int houseType,
                           int modifier, int businessState, double areaTotal, float priceTotal,
                           float pricePerSquareMeter, float rentPrice, float monthlyRentPrice,
                           int rentPriceUnit, int rentType, String district, String block,
                           String trafficState, String builtYear, String ownership,
                           String description, String certificateNumber, String minRentTime,
                           String foregift, String pkBuildingType, int status, String customerName, String pkCommunity, int payType, String updatePriceTime, int updatePriceType, String customField1, String customField2, String customField3,
                           int hasAttachment, int hasElevator, int hasSurvey, String watchedPhoneInRecentTime, int isRefinedDecoration) {
        // Copies each argument into its field one to one, with no checks, so null strings stay
        // null. This overload fills the trailing fields CustomField2, CustomField3, HasAttachment,
        // HasElevator, HasSurvey, WatchedPhoneInRecentTime and IsRefinedDecoration, but leaves
        // HouseDealTagTexts null.
        PKHouse = pkHouse;
        PKHouseDeal = pkHouseDeal;
        Community = community;
        LastTrackingTime = lastTrackingTime;
        LastTrackingTimeOwner = lastTrackingTimeOwner;
        UserName = userName;
        Direction = direction;
        Decoration = decoration;
        PKUserOwner = pkUserOwner;
        BuildingNumber = buildingNumber;
        UnitNumber = unitNumber;
        DoorNumber = doorNumber;
        CreateTime = createTime;
        // Image paths are stored exactly as given. Through from, the VR and video paths become
        // empty strings when the response has no related info.
        IndexImagePath = indexImagePath;
        VRImagePath = vrImagePath;
        VideoImagePath = videoImagePath;
        HouseNumber = houseNumber;
        Cellphone = cellphone;
        // Counts and floors are taken as given. Nothing here checks that Floor lies within
        // FloorTotal or that counts are non-negative.
        RoomCount = roomCount;
        HallCount = hallCount;
        ToiletCount = toiletCount;
        Floor = floor;
        FloorTotal = floorTotal;
        HasGarage = hasGarage;
        HasIndexImage = hasIndexImage;
        HasKey = hasKey;
        HasVRImage = hasVRImage;
        HasVideo = hasVideo;
        IsSaleAndRental = isSaleAndRental;
        IsOverdue = isOverdue;
        TopStatus = topStatus;
        HouseType = houseType;
        Modifier = modifier;
        BusinessState = businessState;
        AreaTotal = areaTotal;
        PriceTotal = priceTotal;
        PricePerSquareMeter = pricePerSquareMeter;
        RentPrice = rentPrice;
        MonthlyRentPrice = monthlyRentPrice;
        RentPriceUnit = rentPriceUnit;
        RentType = rentType;
        District = district;
        Block = block;
        TrafficState = trafficState;
        BuiltYear = builtYear;
        Ownership = ownership;
        Description = description;
        CertificateNumber = certificateNumber;
        MinRentTime = minRentTime;
        Foregift = foregift;
        PKBuildingType = pkBuildingType;
        // This overload takes status right after pkBuildingType and before customerName. The tag
        // overload takes it after payType, so an argument list cannot be moved from one call to
        // the other unchanged.
        Status = status;
        CustomerName = customerName;
        PKCommunity = pkCommunity;
        PayType = payType;
        // These trailing fields are declared further down the class body. Java still allows the
        // assignment, because all instance fields exist before any constructor body runs.
        UpdatePriceTime = updatePriceTime;
        UpdatePriceType = updatePriceType;
        CustomField1 = customField1;
        CustomField2 = customField2;
        CustomField3 = customField3;
        HasAttachment = hasAttachment;
        HasElevator = hasElevator;
        HasSurvey = hasSurvey;
        WatchedPhoneInRecentTime = watchedPhoneInRecentTime;
        IsRefinedDecoration = isRefinedDecoration;
    }

    /**
     * 创建带房源标签的HouseListEntity实例
     */
    public HouseListEntity(String pkHouse, String pkHouseDeal, String community, String lastTrackingTime,
                           String lastTrackingTimeOwner, String userName, String direction,
                           String decoration, String pkUserOwner, String buildingNumber,
                           String unitNumber, String doorNumber, String createTime,
                           String indexImagePath, String vrImagePath, String videoImagePath,
                           String houseNumber, String cellphone, int roomCount, int hallCount,
                           int toiletCount, int floor, int floorTotal, int hasGarage,
                           int hasIndexImage, int hasKey, int hasVRImage, int hasVideo,
                           int isSaleAndRental, int isOverdue, int topStatus, int houseType,
                           int modifier, int businessState, double areaTotal, float priceTotal,
                           float pricePerSquareMeter, float rentPrice, float monthlyRentPrice,
                           int rentPriceUnit, int rentType, String district, String block,
                           String trafficState, String builtYear, String ownership,
                           String description, String certificateNumber, String minRentTime,
                           String foregift, String pkBuildingType, String customerName, String pkCommunity,
                           int payType, int status, String updatePriceTime, int updatePriceType, String customField1,
                           List<HouseDealTagModel> houseDealTags) {
        // Uses the same one-to-one copying as the other full constructor, and this is the overload
        // that from calls.
        PKHouse = pkHouse;
        PKHouseDeal = pkHouseDeal;
        Community = community;
        LastTrackingTime = lastTrackingTime;
        LastTrackingTimeOwner = lastTrackingTimeOwner;
        UserName = userName;
        Direction = direction;
        Decoration = decoration;
        PKUserOwner = pkUserOwner;
        BuildingNumber = buildingNumber;
        UnitNumber = unitNumber;
        DoorNumber = doorNumber;
        CreateTime = createTime;
        IndexImagePath = indexImagePath;
        VRImagePath = vrImagePath;
        VideoImagePath = videoImagePath;
        HouseNumber = houseNumber;
        Cellphone = cellphone;
        RoomCount = roomCount;
        HallCount = hallCount;
        ToiletCount = toiletCount;
        Floor = floor;
        FloorTotal = floorTotal;
        HasGarage = hasGarage;
        HasIndexImage = hasIndexImage;
        HasKey = hasKey;
        HasVRImage = hasVRImage;
        HasVideo = hasVideo;
        IsSaleAndRental = isSaleAndRental;
        IsOverdue = isOverdue;
        TopStatus = topStatus;
        HouseType = houseType;
        Modifier = modifier;
        BusinessState = businessState;
        AreaTotal = areaTotal;
        PriceTotal = priceTotal;
        PricePerSquareMeter = pricePerSquareMeter;
        RentPrice = rentPrice;
        MonthlyRentPrice = monthlyRentPrice;
        RentPriceUnit = rentPriceUnit;
        RentType = rentType;
        District = district;
        Block = block;
        TrafficState = trafficState;
        BuiltYear = builtYear;
        Ownership = ownership;
        Description = description;
        CertificateNumber = certificateNumber;
        MinRentTime = minRentTime;
        Foregift = foregift;
        PKBuildingType = pkBuildingType;
        CustomerName = customerName;
        PKCommunity = pkCommunity;
        PayType = payType;
        // payType and status are both int and sit next to each other in this overload, so swapping
        // them at a call site compiles without complaint. from passes payType first, then status.
        Status = status;
        UpdatePriceTime = updatePriceTime;
        UpdatePriceType = updatePriceType;
        // Only the first custom field is accepted here. CustomField2, CustomField3, HasAttachment,
        // HasElevator, HasSurvey, WatchedPhoneInRecentTime and IsRefinedDecoration keep their
        // defaults of null or 0.
        CustomField1 = customField1;
        // Stores the caller's list reference itself, so later changes to that list show through
        // getHouseDealTagTexts. A null argument stays null.
        HouseDealTagTexts = houseDealTags;
    }

    /**
     * Two entries are equal when their PKHouse values match under Objects.equals. So two entries
     * that both have a null PKHouse are equal, and so are entries for the same house under
     * different PKHouseDeal values. The getClass test rejects subclasses even when PKHouse
     * matches.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HouseListEntity house = (HouseListEntity) o;
        return Objects.equals(PKHouse, house.PKHouse);
    }

    /**
     * Hashes only PKHouse to stay consistent with equals. Objects.hash of a single value gives 31
     * plus that value's hash, or 31 for null.
     */
    @Override
    public int hashCode() {
        return Objects.hash(PKHouse);
    }

    /**
     * 获取PK
     *
     * @return 私盘PK
     */
    public String getPKHouse() {
        // The field is public, so code can change it directly without going through the setter.
        return PKHouse;
    }

    /**
     * 设置私盘PK
     *
     * @param pKHouse 私盘PK
     */
    public void setPKHouse(String pKHouse) {
        // Replacing the key changes what equals and hashCode return. An entry already stored in a
        // HashSet, or used as a HashMap key, would then sit in the wrong bucket.
        PKHouse = pKHouse;
    }

    /**
     * 获取房源Pk
     *
     * @return 房源PK
     */
    public String getPKHouseDeal() {
        return PKHouseDeal;
    }

    /**
     * 设置房源PK
     *
     * @param pKHouseDeal 房源PK
     */
    public void setPKHouseDeal(String pKHouseDeal) {
        PKHouseDeal = pKHouseDeal;
    }

    /**
     * 获取小区
     *
     * @return 小区
     */
    public String getCommunity() {
        return Community;
    }

    /**
     * 设置小区
     *
     * @param community 小区
     */
    public void setCommunity(String community) {
        Community = community;
    }

    /**
     * 获取最后跟进时间
     *
     * @return 最后跟进时间
     */
    public String getLastTrackingTime() {
        return LastTrackingTime;
    }

    /**
     * 设置最后跟进时间
     *
     * @param lastTrackingTime 最后跟进时间
     */
    public void setLastTrackingTime(String lastTrackingTime) {
        LastTrackingTime = lastTrackingTime;
    }

    /**
     * 获取最后业主跟进时间
     */
    public String getLastTrackingTimeOwner() {
        return LastTrackingTimeOwner;
    }

    /**
     * 设置最后业主跟进时间
     */
    public void setLastTrackingTimeOwner(String lastTrackingTimeOwner) {
        LastTrackingTimeOwner = lastTrackingTimeOwner;
    }

    /**
     * 获取用户名
     *
     * @return 用户名
     */
    public String getUserName() {
        // For entries built by from, this is the name of the user found by PKUserOwner, or an
        // empty string when no user is found.
        return UserName;
    }

    /**
     * 设置用户名称
     *
     * @param userName 用户名
     */
    public void setUserName(String userName) {
        UserName = userName;
    }

    /**
     * 获取朝向
     *
     * @return 朝向
     */
    public String getDirection() {
        return Direction;
    }

    /**
     * 设置朝向
     *
     * @param direction 朝向
     */
    public void setDirection(String direction) {
        Direction = direction;
    }

    /**
     * 获取装饰状态
     *
     * @return 装饰状态
     */
    public String getDecoration() {
        // from fills Decoration by passing the house's PKDecoration value through
        // HouseEntity.decorationType, so this holds that method's result rather than the key. The
        // pkDecoration field further down is never set here.
        return Decoration;
    }

    /**
     * 设置装饰状态
     *
     * @param decoration 装饰状态
     */
    public void setDecoration(String decoration) {
        Decoration = decoration;
    }

    /**
     * 所属员工userID
     *
     * @return PKUserOwner
     */
    public String getPKUserOwner() {
        return PKUserOwner;
    }

    /**
     * 所属员工userID
     *
     * @param pKUserOwner 所属员工PK
     */
    public void setPKUserOwner(String pKUserOwner) {
        PKUserOwner = pKUserOwner;
    }

    /**
     * 获取楼栋号
     *
     * @return 楼栋号
     */
    public String getBuildingNumber() {
        return BuildingNumber;
    }

    /**
     * 设置楼栋号
     *
     * @param buildingNumber 楼栋号
     */
    public void setBuildingNumber(String buildingNumber) {
        BuildingNumber = buildingNumber;
    }

    /**
     * 获取单元号
     *
     * @return 单元号
     */
    public String getUnitNumber() {
        return UnitNumber;
    }

    /**
     * 设置单元号
     *
     * @param unitNumber 单元号
     */
    public void setUnitNumber(String unitNumber) {
        UnitNumber = unitNumber;
    }

    /**
     * 获取房号
     *
     * @return 房号
     */
    public String getDoorNumber() {
        return DoorNumber;
    }

    /**
     * 设置房号
     *
     * @param doorNumber 房号
     */
    public void setDoorNumber(String doorNumber) {
        DoorNumber = doorNumber;
    }

    /**
     * 创建时间（委托时间）
     *
     * @return 创建时间
     */
    public String getCreateTime() {
        return CreateTime;
    }

    /**
     * 设置创建时间（委托时间）
     *
     * @param createTime 创建时间
     */
    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    /**
     * 获取房源 房源首图地址
     *
     * @return 首图地址
     */
    public String getIndexImagePath() {
        return IndexImagePath;
    }

    /**
     * 设置房源 房源首图地址
     *
     * @param indexImagePath 首图地址
     */
    public void setIndexImagePath(String indexImagePath) {
        IndexImagePath = indexImagePath;
    }

    /**
     * 获取VR缩略图地址
     *
     * @return VR缩略图地址
     */
    public String getVRImagePath() {
        return VRImagePath;
    }

    /**
     * 设置VR缩略图地址
     *
     * @param vRImagePath VR缩略图地址
     */
    public void setVRImagePath(String vRImagePath) {
        VRImagePath = vRImagePath;
    }

    /**
     * 获取视频封面地址
     *
     * @return 视频封面地址
     */
    public String getVideoImagePath() {
        return VideoImagePath;
    }

    /**
     * 设置视频封面地址
     *
     * @param videoImagePath 视频封面地址
     */
    public void setVideoImagePath(String videoImagePath) {
        VideoImagePath = videoImagePath;
    }

    /**
     * 获取房源编号
     *
     * @return 房源编号
     */
    public String getHouseNumber() {
        return HouseNumber;
    }

    /**
     * 设置房源编号
     *
     * @param houseNumber 房源编号
     */
    public void setHouseNumber(String houseNumber) {
        HouseNumber = houseNumber;
    }

    /**
     * 获取房主联系电话
     *
     * @return 房主联系电话
     */
    public String getCellphone() {
        // For entries built by from, this value and CustomerName come from the first contact
        // marked default, or are empty strings when no contact qualifies.
        return Cellphone;
    }

    /**
     * 设置房主联系电话
     *
     * @param cellphone 房主联系电话
     */
    public void setCellphone(String cellphone) {
        Cellphone = cellphone;
    }

    /**
     * 获取房间个数
     *
     * @return 房间个数
     */
    public int getRoomCount() {
        return RoomCount;
    }

    /**
     * 设置房间个数
     *
     * @param roomCount 房间个数
     */
    public void setRoomCount(int roomCount) {
        RoomCount = roomCount;
    }

    /**
     * 获取厅个数
     *
     * @return 厅个数
     */
    public int getHallCount() {
        return HallCount;
    }

    /**
     * 设置厅个数
     *
     * @param hallCount 厅个数
     */
    public void setHallCount(int hallCount) {
        HallCount = hallCount;
    }

    /**
     * 获取卫个数
     *
     * @return 卫个数
     */
    public int getToiletCount() {
        return ToiletCount;
    }

    /**
     * 设置卫个数
     *
     * @param toiletCount 卫个数
     */
    public void setToiletCount(int toiletCount) {
        ToiletCount = toiletCount;
    }

    /**
     * 获取楼层
     *
     * @return 楼层
     */
    public int getFloor() {
        return Floor;
    }

    /**
     * 设置楼层
     *
     * @param floor 楼层
     */
    public void setFloor(int floor) {
        Floor = floor;
    }

    /**
     * 获取楼层总数
     *
     * @return 楼层总数
     */
    public int getFloorTotal() {
        return FloorTotal;
    }

    /**
     * 设置楼层总数
     *
     * @param floorTotal 楼层总数
     */
    public void setFloorTotal(int floorTotal) {
        FloorTotal = floorTotal;
    }

    /**
     * 获取楼栋有车库
     *
     * @return 楼栋有车库
     */
    public int getHasGarage() {
        // from turns the detail's boolean into 1 or 0 for this field and for HasIndexImage, HasKey
        // and IsSaleAndRental. A value read from JSON can be any int and is returned unchanged.
        return HasGarage;
    }

    /**
     * 设置楼栋有车库
     *
     * @param hasGarage 楼栋有车库
     */
    public void setHasGarage(int hasGarage) {
        HasGarage = hasGarage;
    }

    /**
     * 是否有户型图(1有，0没有)
     *
     * @return HasIndexImage
     */
    public int getHasIndexImage() {
        return HasIndexImage;
    }

    /**
     * 是否有户型图(1有，0没有)
     */
    public void setHasIndexImage(int hasIndexImage) {
        HasIndexImage = hasIndexImage;
    }

    /**
     * 是否有钥匙
     *
     * @return 是否有钥匙
     */
    public int getHasKey() {
        return HasKey;
    }

    /**
     * 设置是否有钥匙
     *
     * @param hasKey 是否有钥匙
     */
    public void setHasKey(int hasKey) {
        HasKey = hasKey;
    }

    /**
     * 是否有VR
     *
     * @return 是否有VR
     */
    public int getHasVRImage() {
        // Unlike the garage and key flags, from copies this value and HasVideo from the detail as
        // ints, with no 1-or-0 conversion.
        return HasVRImage;
    }

    /**
     * 设置是否有VR
     *
     * @param hasVRImage 是否有VR
     */
    public void setHasVRImage(int hasVRImage) {
        HasVRImage = hasVRImage;
    }

    /**
     * 是否有视频
     *
     * @return HasVideo
     */
    public int getHasVideo() {
        return HasVideo;
    }

    /**
     * 设置是否有视频
     */
    public void setHasVideo(int hasVideo) {
        HasVideo = hasVideo;
    }

    /**
     * 是否同时供售和出租
     *
     * @return 供售和出租
     */
    public int getIsSaleAndRental() {
        return IsSaleAndRental;
    }

    /**
     * 设置是否同时供售和出租
     *
     * @param isSaleAndRental 供售和出租
     */
    public void setIsSaleAndRental(int isSaleAndRental) {
        IsSaleAndRental = isSaleAndRental;
    }

    /**
     * 委托是否到期
     *
     * @return 委托是否到期
     */
    public int getIsOverdue() {
        return IsOverdue;
    }

    /**
     * 委托是否到期
     *
     * @param isOverdue 委托到期
     */
    public void setIsOverdue(int isOverdue) {
        IsOverdue = isOverdue;
    }

    /**
     * 排序
     */
    public int getTopStatus() {
        return TopStatus;
    }

    /**
     * 排序
     */
    public void setTopStatus(int topStatus) {
        TopStatus = topStatus;
    }

    /**
     * 房源类型
     *
     * @return 房源类型
     */
    public int getHouseType() {
        // For entries built by from, this is the houseType argument it received, the same value it
        // used to choose PKHouseDeal through getPKHouseDeal.
        return HouseType;
    }

    /**
     * 房源类型
     *
     * @param houseType 房源类型
     */
    public void setHouseType(int houseType) {
        HouseType = houseType;
    }

    /**
     * 当前修改员工的PK
     *
     * @return 当前修改员工的PK
     */
    public int getModifier() {
        return Modifier;
    }

    /**
     * 当前修改员工的PK
     *
     * @param modifier 员工的PK
     */
    public void setModifier(int modifier) {
        Modifier = modifier;
    }

    /**
     * 业务状态
     *
     * @return 业务状态
     */
    public int getBusinessState() {
        return BusinessState;
    }

    /**
     * 业务状态
     *
     * @param businessState 业务状态
     */
    public void setBusinessState(int businessState) {
        BusinessState = businessState;
    }

    /**
     * 总面积（平方米）
     *
     * @return 总面积（平方米）
     */
    public double getAreaTotal() {
        return AreaTotal;
    }

    /**
     * 总面积（平方米）
     *
     * @param areaTotal 总面积（平方米）
     */
    public void setAreaTotal(double areaTotal) {
        AreaTotal = areaTotal;
    }

    /**
     * 总价
     *
     * @return 总价
     */
    public float getPriceTotal() {
        return PriceTotal;
    }

    /**
     * 总价
     *
     * @param priceTotal 总价
     */
    public void setPriceTotal(float priceTotal) {
        PriceTotal = priceTotal;
    }

    /**
     * 平方米价格
     *
     * @return 平方米价格
     */
    public float getPricePerSquareMeter() {
        return PricePerSquareMeter;
    }

    /**
     * 平方米价格
     *
     * @param pricePerSquareMeter 平方米价格
     */
    public void setPricePerSquareMeter(float pricePerSquareMeter) {
        PricePerSquareMeter = pricePerSquareMeter;
    }

    /**
     * 租金
     *
     * @return 租金
     */
    public float getRentPrice() {
        return RentPrice;
    }

    /**
     * 租金
     *
     * @param rentPrice 租金
     */
    public void setRentPrice(float rentPrice) {
        RentPrice = rentPrice;
    }

    /**
     * 获取月租金
     *
     * @return 月租金
     */
    public float getMonthlyRentPrice() {
        return MonthlyRentPrice;
    }

    /**
     * 设置月租金
     *
     * @param monthlyRentPrice 月租金
     */
    public void setMonthlyRentPrice(float monthlyRentPrice) {
        MonthlyRentPrice = monthlyRentPrice;
    }

    /**
     * 租金单价
     *
     * @return 租金单价
     */
    public int getRentPriceUnit() {
        return RentPriceUnit;
    }

    /**
     * 租金单价
     *
     * @param rentPriceUnit 租金单价
     */
    public void setRentPriceUnit(int rentPriceUnit) {
        RentPriceUnit = rentPriceUnit;
    }

    /**
     * 租型
     *
     * @return 租型
     */
    public int getRentType() {
        return RentType;
    }

    /**
     * 租型
     */
    public void setRentType(int rentType) {
        RentType = rentType;
    }

    /**
     * 区域
     *
     * @return 区域
     */
    public String getDistrict() {
        // from stores the district text, or an empty string when the response has no district
        // object. Block follows the same rule.
        return District;
    }

    /**
     * 区域
     *
     * @param district 区域
     */
    public void setDistrict(String district) {
        District = district;
    }

    /**
     * 板块
     *
     * @return 板块
     */
    public String getBlock() {
        return Block;
    }

    /**
     * 板块
     *
     * @param block 板块
     */
    public void setBlock(String block) {
        Block = block;
    }

    /**
     * 交通状况
     *
     * @return 交通状况
     */
    public String getTrafficState() {
        return TrafficState;

    }

    /**
     * 交通状况
     *
     * @param trafficState 交通状况
     */
    public void setTrafficState(String trafficState) {
        TrafficState = trafficState;
    }

    /**
     * 建造年份
     *
     * @return 建造年份
     */
    public String getBuiltYear() {
        return BuiltYear;
    }

    /**
     * 建造年份
     *
     * @param builtYear 建造年份
     */
    public void setBuiltYear(String builtYear) {
        // from fills BuiltYear with String.valueOf of the detail's year, so a numeric year such as
        // 2005 arrives as the text 2005. Ownership is filled the same way.
        BuiltYear = builtYear;
    }

    /**
     * 产权年限
     *
     * @return 产权年限
     */
    public String getOwnership() {
        return Ownership;
    }

    /**
     * 产权年限
     *
     * @param ownership 产权年限
     */
    public void setOwnership(String ownership) {
        Ownership = ownership;
    }

    /**
     * 房源描述
     *
     * @return 房源描述
     */
    public String getDescription() {
        return Description;
    }

    /**
     * 房源描述
     *
     * @param description 房源描述
     */
    public void setDescription(String description) {
        Description = description;
    }

    /**
     * 房产证号
     *
     * @return 房产证号
     */
    public String getCertificateNumber() {
        return CertificateNumber;
    }

    /**
     * 房产证号
     *
     * @param certificateNumber 房产证号
     */
    public void setCertificateNumber(String certificateNumber) {
        CertificateNumber = certificateNumber;
    }

    /**
     * 最短租期
     *
     * @return 最短租期
     */
    public String getMinRentTime() {
        // Entries built by from return an empty string here, and for Foregift, because from passes
        // empty strings for both. Entries built any other way can leave them null.
        return MinRentTime;
    }

    /**
     * 最短租期
     *
     * @param minRentTime 最短租期
     */
    public void setMinRentTime(String minRentTime) {
        MinRentTime = minRentTime;
    }

    /**
     * 保证金
     *
     * @return 获取保证金
     */
    public String getForegift() {
        return Foregift;
    }

    /**
     * 设置保证金
     *
     * @param foregift 保证金
     */
    public void setForegift(String foregift) {
        Foregift = foregift;
    }

    /**
     * 获取json对象
     *
     * @return json对象
     */
    public String getJsonObject() {
        // JsonObject is private and has no SerializedName, yet Gson still reads and writes it
        // under the key JsonObject. No constructor and not from ever sets it.
        return JsonObject;
    }

    /**
     * 设置json对象
     *
     * @param jsonObject json对象
     */
    public void setJsonObject(String jsonObject) {
        JsonObject = jsonObject;
    }

    /**
     * 获取楼栋PK
     *
     * @return 楼栋PK
     */
    public String getPKBuildingType() {
        return PKBuildingType;
    }

    /**
     * 设置楼栋PK
     *
     * @param pKBuildingType 楼栋PK
     */
    public void setPKBuildingType(String pKBuildingType) {
        PKBuildingType = pKBuildingType;
    }

    /**
     * 联系人姓名
     *
     * @return 联系人姓名
     */
    public String getCustomerName() {
        return CustomerName;
    }

    /**
     * 联系人姓名
     */
    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    /**
     * 所属小区PK
     *
     * @return 所属小区PK
     */
    public String getPKCommunity() {
        return PKCommunity;
    }

    /**
     * 所属小区PK
     *
     * @param pKCommunity 所属小区PK
     */
    public void setPKCommunity(String pKCommunity) {
        PKCommunity = pKCommunity;
    }

    /**
     * 支付类型
     *
     * @return 支付类型
     */
    public int getPayType() {
        return PayType;
    }

    /**
     * 支付类型
     *
     * @param payType 支付类型
     */
    public void setPayType(int payType) {
        PayType = payType;
    }

    /**
     * 房源联动状态
     *
     * @return 房源联动状态
     */
    public int getStatus() {
        // Returns 0 when the JSON has no Status key. Gson calls the no-arg constructor, which runs
        // the field initializer, before it fills fields from the JSON.
        return Status;
    }

    /**
     * 房源联动状态
     */
    public void setStatus(int status) {
        Status = status;
    }

    /**
     * Private and without SerializedName, so Gson maps it to the key HouseDealTagTexts. Only the
     * tag constructor sets it, and it has a getter but no setter.
     */
    private List<HouseDealTagModel> HouseDealTagTexts;

    /**
     * Builds a list entry from a detail response. The house part, the deal part and the house
     * relation are used without null checks, so any one of them being null throws
     * NullPointerException. Missing community, related info, district and block parts fall back to
     * empty strings instead.
     */
    public static HouseListEntity from(HouseDetailResponse house, int houseType) {
        HouseEntity details = house.getHouse();
        HouseDealModel dealModel = house.getHouseDeal();
        // Starts empty, so the name stays empty when the chosen community object is null.
        String name = "";
        // The session switch decides which object supplies the name. When it is on, the company
        // community's getName is used; otherwise the community's getCommunity is used. The other
        // object is never consulted, even when it has a name.
        if (Session.getEnabledPriCommunity()) {
            name = house.getCompanyCommunity() != null ?
                    house.getCompanyCommunity().getName() : "";
        } else {
            name = house.getCommunity() != null ? house.getCommunity().getCommunity() : "";
        }
        // The lookup key is the deal's PKUserOwner, which is also stored as PKUserOwner below. A
        // null result gives an empty user name.
        UserModelEntity userModel = OrganizationUtil.INSTANCE.getUserModelByPKUserContainsDelete(dealModel.getPKUserOwner());
        // Both values stay empty when the contact list is null, empty, or has no entry marked
        // default.
        String cellphone = "";
        String customerName = "";
        // 取默认联系人的电话和姓名
        if (house.getHouseCustomers() != null) {
            for (HouseCustomer customer : house.getHouseCustomers()) {
                // Only the value 1 counts as default. The first such contact wins, and the break
                // ends the scan, so later defaults are ignored. For contacts A with 0, B with 1
                // and C with 1, B's phone and name are used.
                if (customer.isDefault() == 1) {
                    cellphone = customer.getCellphone();
                    customerName = customer.getCustomerName();
                    break;
                }
            }
        }
        // The arguments follow the tag constructor's order, with an inline comment naming each
        // parameter. Here status follows payType. The area and price values pass through float on
        // the way in.
        HouseListEntity entityResult = new HouseListEntity(
                /*pkHouse*/ details.getPKHouse(),
                /*pkHouseDeal*/ dealModel.getPKHouseDeal(houseType),
                /*community*/ name,
                /*lastTrackingTime*/ dealModel.getLastTrackingTime(),
                /*lastTrackingTimeOwner*/ dealModel.getLastTrackingTimeOwner(),
                /*userName*/ userModel == null ? "" : userModel.userName,
                /*direction*/ details.getDirection(),
                /*decoration*/ HouseEntity.decorationType(details.getPKDecoration()),
                /*pkUserOwner*/ dealModel.getPKUserOwner(),
                /*buildingNumber*/ details.getBuildingNumber(),
                /*unitNumber*/ details.getUnitNumber(),
                /*doorNumber*/ details.getDoorNumber(),
                /*createTime*/ dealModel.getCreateTime(),
                /*indexImagePath*/ details.getIndexImagePath(),
                /*vrImagePath*/ house.getRelatedInfo() == null ? "" : house.getRelatedInfo().getVRIndexImgPath(),
                /*videoImagePath*/ house.getRelatedInfo() == null ? "" : house.getRelatedInfo().getVideoIndexImgPath(),
                /*houseNumber*/ dealModel.getHouseNumber(),
                /*cellphone*/ cellphone,
                /*roomCount*/ details.getRoomCount(),
                /*hallCount*/ details.getHallCount(),
                /*toiletCount*/ details.getToiletCount(),
                /*floor*/ details.getFloor(),
                /*floorTotal*/ details.getFloorTotal(),
                /*hasGarage*/ details.getHasGarage() ? 1 : 0,
                /*hasIndexImage*/ details.getHasIndexImage() ? 1 : 0,
                /*hasKey*/ details.getHasKey() ? 1 : 0,
                /*hasVRImage*/ details.getHasVRImage(),
                /*hasVideo*/ details.getHasVideo(),
                /*isSaleAndRental*/ details.getIsSaleAndRental() ? 1 : 0,
                /*isOverdue*/ dealModel.getIsOverdue(),
                /*topStatus*/ dealModel.getTopStatus(),
                /*houseType*/ houseType,
                /*modifier*/ dealModel.getModifier(),
                /*businessState*/ dealModel.getBusinessState(),
                /*areaTotal*/ (float) details.getAreaTotal(),
                /*priceTotal*/ (float) dealModel.getPriceTotal(),
                /*pricePerSquareMeter*/ (float) dealModel.getPricePerSquareMeter(),
                /*rentPrice*/ (float) dealModel.getRentPrice(),
                /*monthlyRentPrice*/ (float) dealModel.getMonthlyRentPrice(),
                /*rentPriceUnit*/ dealModel.getRentPriceUnit(),
                /*rentType*/ dealModel.getRentType(),
                /*district*/ house.getDistrict() == null ? "" : house.getDistrict().getDistrict(),
                /*block*/ house.getBlock() == null ? "" : house.getBlock().getBlock(),
                /*trafficState*/ details.getTrafficState(),
                /*builtYear*/ String.valueOf(details.getBuiltYear()),
                /*ownership*/ String.valueOf(details.getOwnership()),
                /*description*/ dealModel.getDescription(),
                /*certificateNumber*/ details.getCertificateNumber(),
                /*minRentTime*/ "",
                /*foregift*/ "",
                /*pkBuildingType*/ details.getPKBuildingType(),
                /*customerName*/customerName,
                /*pkCommunity*/ details.getPKCommunity(),
                /*payType*/dealModel.getPayType(),
                /*status*/ dealModel.getStatus(),
                /*updatePriceTime*/dealModel.getUpdatePriceTime(),
                /*updatePriceType*/dealModel.getUpdatePriceType(),
                /*customField1*/house.getHouseRelation().getCustomField1(),
                /*houseDealTags*/house.getHouseDealTags());
        // The returned entry keeps defaults for everything the tag constructor does not set. These
        // include CustomField2, CustomField3, HasAttachment, HasElevator, HasSurvey,
        // WatchedPhoneInRecentTime, IsRefinedDecoration, structure and the counts further down.
        return entityResult;
    }

    /**
     * Gson accepts either UpdatePriceTime or updatePriceTime. from fills this field and
     * UpdatePriceType from the deal model.
     */
    @SerializedName(value = "UpdatePriceTime", alternate = {"updatePriceTime"})
    public String UpdatePriceTime;
    @SerializedName(value = "UpdatePriceType", alternate = {"updatePriceType"})
    public int UpdatePriceType;

    public String getUpdatePriceTime() {
        return UpdatePriceTime;
    }

    public void setUpdatePriceTime(String updatePriceTime) {
        UpdatePriceTime = updatePriceTime;
    }

    public int getUpdatePriceType() {
        return UpdatePriceType;
    }

    public void setUpdatePriceType(int updatePriceType) {
        UpdatePriceType = updatePriceType;
    }

    /**
     * The three custom fields are plain strings. from fills only CustomField1, taking it from the
     * response's house relation.
     */
    @SerializedName(value = "CustomField1", alternate = {"customField1"})
    public String CustomField1;
    @SerializedName(value = "CustomField2", alternate = {"customField2"})
    public String CustomField2;
    @SerializedName(value = "CustomField3", alternate = {"customField3"})
    public String CustomField3;

    public String getCustomField1() {
        return CustomField1;
    }

    public void setCustomField1(String customField1) {
        CustomField1 = customField1;
    }

    public String getCustomField2() {
        return CustomField2;
    }

    public void setCustomField2(String customField2) {
        CustomField2 = customField2;
    }

    public String getCustomField3() {
        return CustomField3;
    }

    public void setCustomField3(String customField3) {
        CustomField3 = customField3;
    }

    /**
     * 是否有附件
     */
    @SerializedName(value = "HasAttachment", alternate = {"hasAttachment"})
    public int HasAttachment;

    /**
     * Set by the first full constructor or from JSON. The tag constructor, and so from, leaves it
     * at 0.
     */
    public int getHasAttachment() {
        return HasAttachment;
    }

    public void setHasAttachment(int hasAttachment) {
        HasAttachment = hasAttachment;
    }

    /**
     * 是否有电梯
     */
    @SerializedName(value = "HasElevator", alternate = {"hasElevator"})
    public int HasElevator;

    /**
     * Follows the same rule as HasAttachment. The elevatorCount and householdsCount fields that
     * follow have no annotation or accessors, and nothing in this class sets them.
     */
    public int getHasElevator() {
        return HasElevator;
    }

    public void setHasElevator(int hasElevator) {
        HasElevator = hasElevator;
    }

    // 栋电梯数
    public int elevatorCount;
    // 栋总户数
    public int householdsCount;

    /**
     * HasSurvey is declared after its accessors. Position in the class body affects neither Java
     * nor Gson's key mapping.
     */
    public int getHasSurvey() {
        return HasSurvey;
    }

    public void setHasSurvey(int hasSurvey) {
        HasSurvey = hasSurvey;
    }

    /**
     * 是否有视频勘察
     */
    @SerializedName(value = "HasSurvey", alternate = {"hasSurvey"})
    public int HasSurvey;

    /**
     * Has no SerializedName, so Gson matches only the exact key WatchedPhoneInRecentTime and not a
     * camelCase form. The same holds for kitchenCount, balconyCount and IsRefinedDecoration below.
     */
    public String WatchedPhoneInRecentTime;

    public String getWatchedPhoneInRecentTime() {
        return WatchedPhoneInRecentTime;
    }

    public void setWatchedPhoneInRecentTime(String watchedPhoneInRecentTime) {
        WatchedPhoneInRecentTime = watchedPhoneInRecentTime;
    }

    /**
     * 厨房个数
     */
    public int kitchenCount;
    /**
     * 阳台个数
     */
    public int balconyCount;

    /**
     * 是否属于精修装修
     */
    public int IsRefinedDecoration;

    /**
     * These four fields have no accessors and no annotations. Gson maps them by their exact names,
     * and nothing in this class reads or writes them.
     */
    public String pkDecoration;
    public String garageDescription;
    public String PublicPkCommunity;
    public double areaAvailable;

    /**
     * Entries built by from leave this at 0. Only the first full constructor, JSON or the setter
     * gives it another value.
     */
    public int getIsRefinedDecoration() {
        return IsRefinedDecoration;
    }

    public void setIsRefinedDecoration(int isRefinedDecoration) {
        IsRefinedDecoration = isRefinedDecoration;
    }

    /**
     * Returns the stored list itself. It is null for entries made by the no-arg or first full
     * constructor, unless JSON supplied HouseDealTagTexts.
     */
    public List<HouseDealTagModel> getHouseDealTagTexts() {
        return HouseDealTagTexts;
    }

    /**
     * Starts false, and neither the constructors nor from touches it. Since it is not transient,
     * Gson and Java serialization carry it with the rest of the entry.
     */
    public boolean isSelectOn = false;

    /**
     * Defaults to false. Like isSelectOn, it is carried through JSON and Java serialization, and
     * nothing in this class sets it.
     */
    public boolean isFromTakeLook;
}
