/*
 * Holds the physical data of one house listing as public mutable fields with matching getters and
 * setters, and passes it between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel handle every field in one fixed order, so the two must always change together.
 * fromHouseListEntity starts from a shallow clone of this object and overwrites the layout and
 * building fields with values from a HouseListEntity. Identity, image and key fields keep this
 * object's values. decorationType turns a decoration key string into a name through the shared
 * DataCache.
 */
package com.dalvedor.module.sdk.domain.model;

import android.text.TextUtils;

import com.dalvedor.module.sdk.app.DataCache;
import com.dalvedor.module.sdk.domain.entity.HouseListEntity;

import java.util.UUID;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 房源基础信息（房屋本身，不含交易）
 */
public class HouseEntity implements Parcelable, Cloneable {

    /**
     * Both areas are doubles and are parcelled with writeDouble and readDouble, so fractional
     * areas such as 89.5 survive a round trip unchanged.
     */
    public double AreaAvailable;
    public double AreaTotal;
    /**
     * String fields start as empty strings, so a default-built instance has no null text. The full
     * constructor, the setters and Parcel reads can still store null.
     */
    public String BuildingNumber = "";
    public int BuiltYear;
    public String CertificateNumber = "";
    public String Direction = "";
    public String DoorNumber = "";
    public int Floor;
    public int FloorTotal;
    public String GarageDescription = "";
    public int HallCount;
    /**
     * All five boolean fields travel through the parcel as single bytes, 1 for true and 0 for
     * false.
     */
    public boolean HasGarage;
    public boolean HasImage;
    public boolean HasIndexImage;
    public boolean HasKey;
    /**
     * HasVRImage and HasVideo are ints, not booleans, and are parcelled with writeInt, so any
     * stored number is kept as it is rather than collapsed to true or false.
     */
    public int HasVRImage;
    public int HasVideo;
    public int HouseFacilities;
    public String IndexImagePath = "";
    public boolean IsSaleAndRental;
    public String KeyDescription = "";
    public int KeyStatus;
    public int Ownership;
    public String PKBlock = "";
    public String pKBuildingType = "";
    public String pKCommunity = "";
    /**
     * decorationType parses a decoration key with UUID.fromString, so a value meant for it must be
     * in UUID form.
     */
    public String pKDecoration = "";
    public String pKDistrict = "";
    public String PKHouse = "";
    public int RoomCount;
    public int Structure;
    public int ToiletCount;
    public String TrafficState = "";
    public String UnitNumber = "";
    public int KeyApproveStatus;
    public int HasSurvey;
    public String MapScript = "";//导入房源的图片路径，以;分隔
    public int KitchenCount;
    public int BalconyCount;
    public int IsRefinedDecoration;
    /**
     * The full constructor does not take CompanyCode or PreviewType, and fromHouseListEntity does
     * not touch them. They change only through the field, the parcel or, for CompanyCode, its
     * setter.
     */
    public String CompanyCode = "";
    public int PreviewType; // 看房方式

    /**
     * Leaves every field at its initializer: strings empty, numbers zero, flags false.
     */
    public HouseEntity() {
    }

    /**
     * Assigns each argument to the field of the same name. CompanyCode and PreviewType are not
     * parameters and keep their initial values.
     */
    public HouseEntity(double AreaAvailable, double AreaTotal, String BuildingNumber, int BuiltYear, String CertificateNumber, String Direction, String DoorNumber, int Floor, int FloorTotal, String GarageDescription, int HallCount, boolean HasGarage, boolean HasImage, boolean HasIndexImage, boolean HasKey, int HasVRImage, int HasVideo, int HouseFacilities, String IndexImagePath, boolean IsSaleAndRental, String KeyDescription, int KeyStatus, int Ownership, String PKBlock, String pKBuildingType, String pKCommunity, String pKDecoration, String pKDistrict, String PKHouse, int RoomCount, int Structure, int ToiletCount, String TrafficState, String UnitNumber, int KeyApproveStatus, int HasSurvey, String MapScript, int KitchenCount, int BalconyCount, int IsRefinedDecoration) {
        this.AreaAvailable = AreaAvailable;
        this.AreaTotal = AreaTotal;
        this.BuildingNumber = BuildingNumber;
        this.BuiltYear = BuiltYear;
        this.CertificateNumber = CertificateNumber;
        this.Direction = Direction;
        this.DoorNumber = DoorNumber;
        this.Floor = Floor;
        this.FloorTotal = FloorTotal;
        this.GarageDescription = GarageDescription;
        this.HallCount = HallCount;
        this.HasGarage = HasGarage;
        this.HasImage = HasImage;
        this.HasIndexImage = HasIndexImage;
        this.HasKey = HasKey;
        this.HasVRImage = HasVRImage;
        this.HasVideo = HasVideo;
        this.HouseFacilities = HouseFacilities;
        this.IndexImagePath = IndexImagePath;
        this.IsSaleAndRental = IsSaleAndRental;
        this.KeyDescription = KeyDescription;
        this.KeyStatus = KeyStatus;
        this.Ownership = Ownership;
        this.PKBlock = PKBlock;
        this.pKBuildingType = pKBuildingType;
        this.pKCommunity = pKCommunity;
        this.pKDecoration = pKDecoration;
        this.pKDistrict = pKDistrict;
        this.PKHouse = PKHouse;
        this.RoomCount = RoomCount;
        this.Structure = Structure;
        this.ToiletCount = ToiletCount;
        this.TrafficState = TrafficState;
        this.UnitNumber = UnitNumber;
        this.KeyApproveStatus = KeyApproveStatus;
        this.HasSurvey = HasSurvey;
        this.MapScript = MapScript;
        this.KitchenCount = KitchenCount;
        this.BalconyCount = BalconyCount;
        this.IsRefinedDecoration = IsRefinedDecoration;
    }

    /**
     * Rebuilds an instance from a parcel produced by writeToParcel. A Parcel carries no field
     * names, so each read must sit at the same position as its write; one misplaced read shifts
     * every later value and can throw or yield garbage.
     */
    protected HouseEntity(Parcel in) {
        AreaAvailable = in.readDouble();
        AreaTotal = in.readDouble();
        // readString returns exactly what was written, including null, so the empty-string
        // defaults do not hold when a null field is unparcelled.
        BuildingNumber = in.readString();
        BuiltYear = in.readInt();
        CertificateNumber = in.readString();
        Direction = in.readString();
        DoorNumber = in.readString();
        Floor = in.readInt();
        FloorTotal = in.readInt();
        GarageDescription = in.readString();
        HallCount = in.readInt();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        HasGarage = in.readByte() != 0;
        HasImage = in.readByte() != 0;
        HasIndexImage = in.readByte() != 0;
        HasKey = in.readByte() != 0;
        HasVRImage = in.readInt();
        HasVideo = in.readInt();
        HouseFacilities = in.readInt();
        IndexImagePath = in.readString();
        IsSaleAndRental = in.readByte() != 0;
        KeyDescription = in.readString();
        KeyStatus = in.readInt();
        Ownership = in.readInt();
        PKBlock = in.readString();
        pKBuildingType = in.readString();
        pKCommunity = in.readString();
        pKDecoration = in.readString();
        pKDistrict = in.readString();
        PKHouse = in.readString();
        RoomCount = in.readInt();
        Structure = in.readInt();
        ToiletCount = in.readInt();
        TrafficState = in.readString();
        UnitNumber = in.readString();
        KeyApproveStatus = in.readInt();
        HasSurvey = in.readInt();
        MapScript = in.readString();
        KitchenCount = in.readInt();
        BalconyCount = in.readInt();
        IsRefinedDecoration = in.readInt();
        // CompanyCode and PreviewType are read last here and written last in writeToParcel. New
        // fields must be added at the same position in both methods.
        CompanyCode = in.readString();
        PreviewType = in.readInt();
    }

    /**
     * 装修程度：由装修主键得出名称，没有主键时为空
     */
    public static String decorationType(String pkDecoration) {
        // A null or empty key returns an empty string without touching DataCache. Any other value
        // must be a valid UUID string, or UUID.fromString throws IllegalArgumentException before
        // the lookup runs.
        return TextUtils.isEmpty(pkDecoration) ? "" : DataCache.getInstance().getDecoration(UUID.fromString(pkDecoration));
    }

    /**
     * Builds a copy that keeps this house's key and takes the base data of the chosen list entry.
     */
    public HouseEntity fromHouseListEntity(HouseListEntity entity) {
        // The clone is shallow, but every field is a primitive or an immutable String, so editing
        // the copy never changes this object.
        HouseEntity house = clone();
        // Only the area, layout, floor, garage, building-type, community, decoration, traffic,
        // certificate and refined-decoration fields below are replaced. PKHouse, PKBlock,
        // pKDistrict, BuiltYear, the image, key and survey fields, Ownership, IsSaleAndRental,
        // MapScript, CompanyCode and PreviewType keep the values of this object.
        house.AreaTotal = entity.AreaTotal;
        house.AreaAvailable = entity.areaAvailable;
        house.BuildingNumber = entity.BuildingNumber;
        house.UnitNumber = entity.UnitNumber;
        house.DoorNumber = entity.DoorNumber;
        house.Direction = entity.Direction;
        house.Floor = entity.Floor;
        house.FloorTotal = entity.FloorTotal;
        house.RoomCount = entity.RoomCount;
        house.HallCount = entity.HallCount;
        house.ToiletCount = entity.ToiletCount;
        house.KitchenCount = entity.kitchenCount;
        house.BalconyCount = entity.balconyCount;
        house.Structure = entity.structure;
        house.HouseFacilities = entity.houseFacilities;
        // Only a value equal to 1 sets HasGarage to true; 0, 2 or any other number gives false.
        house.HasGarage = entity.HasGarage == 1;
        house.GarageDescription = entity.garageDescription;
        house.pKBuildingType = entity.PKBuildingType;
        house.pKCommunity = entity.PKCommunity;
        house.pKDecoration = entity.pkDecoration;
        house.TrafficState = entity.TrafficState;
        house.CertificateNumber = entity.CertificateNumber;
        house.IsRefinedDecoration = entity.IsRefinedDecoration;
        return house;
    }

    /**
     * The accessors below read and write the public fields directly with no checks, so setters
     * accept null strings and any number.
     */
    public double getAreaAvailable() {
        return AreaAvailable;
    }

    public void setAreaAvailable(double AreaAvailable) {
        this.AreaAvailable = AreaAvailable;
    }

    public double getAreaTotal() {
        return AreaTotal;
    }

    public void setAreaTotal(double AreaTotal) {
        this.AreaTotal = AreaTotal;
    }

    public String getBuildingNumber() {
        return BuildingNumber;
    }

    public void setBuildingNumber(String BuildingNumber) {
        this.BuildingNumber = BuildingNumber;
    }

    public int getBuiltYear() {
        return BuiltYear;
    }

    public void setBuiltYear(int BuiltYear) {
        this.BuiltYear = BuiltYear;
    }

    public String getCertificateNumber() {
        return CertificateNumber;
    }

    public void setCertificateNumber(String CertificateNumber) {
        this.CertificateNumber = CertificateNumber;
    }

    public String getDirection() {
        return Direction;
    }

    public void setDirection(String Direction) {
        this.Direction = Direction;
    }

    public String getDoorNumber() {
        return DoorNumber;
    }

    public void setDoorNumber(String DoorNumber) {
        this.DoorNumber = DoorNumber;
    }

    public int getFloor() {
        return Floor;
    }

    public void setFloor(int Floor) {
        this.Floor = Floor;
    }

    public int getFloorTotal() {
        return FloorTotal;
    }

    public void setFloorTotal(int FloorTotal) {
        this.FloorTotal = FloorTotal;
    }

    public String getGarageDescription() {
        return GarageDescription;
    }

    public void setGarageDescription(String GarageDescription) {
        this.GarageDescription = GarageDescription;
    }

    public int getHallCount() {
        return HallCount;
    }

    public void setHallCount(int HallCount) {
        this.HallCount = HallCount;
    }

    public boolean getHasGarage() {
        return HasGarage;
    }

    public void setHasGarage(boolean HasGarage) {
        this.HasGarage = HasGarage;
    }

    public boolean getHasImage() {
        return HasImage;
    }

    public void setHasImage(boolean HasImage) {
        this.HasImage = HasImage;
    }

    public boolean getHasIndexImage() {
        return HasIndexImage;
    }

    public void setHasIndexImage(boolean HasIndexImage) {
        this.HasIndexImage = HasIndexImage;
    }

    public boolean getHasKey() {
        return HasKey;
    }

    public void setHasKey(boolean HasKey) {
        this.HasKey = HasKey;
    }

    public int getHasVRImage() {
        return HasVRImage;
    }

    public void setHasVRImage(int HasVRImage) {
        this.HasVRImage = HasVRImage;
    }

    public int getHasVideo() {
        return HasVideo;
    }

    public void setHasVideo(int HasVideo) {
        this.HasVideo = HasVideo;
    }

    public int getHouseFacilities() {
        return HouseFacilities;
    }

    public void setHouseFacilities(int HouseFacilities) {
        this.HouseFacilities = HouseFacilities;
    }

    public String getIndexImagePath() {
        return IndexImagePath;
    }

    public void setIndexImagePath(String IndexImagePath) {
        this.IndexImagePath = IndexImagePath;
    }

    public boolean getIsSaleAndRental() {
        return IsSaleAndRental;
    }

    public void setIsSaleAndRental(boolean IsSaleAndRental) {
        this.IsSaleAndRental = IsSaleAndRental;
    }

    public String getKeyDescription() {
        return KeyDescription;
    }

    public void setKeyDescription(String KeyDescription) {
        this.KeyDescription = KeyDescription;
    }

    public int getKeyStatus() {
        return KeyStatus;
    }

    public void setKeyStatus(int KeyStatus) {
        this.KeyStatus = KeyStatus;
    }

    public int getOwnership() {
        return Ownership;
    }

    public void setOwnership(int Ownership) {
        this.Ownership = Ownership;
    }

    public String getPKBlock() {
        return PKBlock;
    }

    public void setPKBlock(String PKBlock) {
        this.PKBlock = PKBlock;
    }

    public String getPKBuildingType() {
        return pKBuildingType;
    }

    public void setPKBuildingType(String pKBuildingType) {
        this.pKBuildingType = pKBuildingType;
    }

    public String getPKCommunity() {
        return pKCommunity;
    }

    public void setPKCommunity(String pKCommunity) {
        this.pKCommunity = pKCommunity;
    }

    public String getPKDecoration() {
        return pKDecoration;
    }

    public void setPKDecoration(String pKDecoration) {
        this.pKDecoration = pKDecoration;
    }

    public String getPKDistrict() {
        return pKDistrict;
    }

    public void setPKDistrict(String pKDistrict) {
        this.pKDistrict = pKDistrict;
    }

    public String getPKHouse() {
        return PKHouse;
    }

    public void setPKHouse(String PKHouse) {
        this.PKHouse = PKHouse;
    }

    public int getRoomCount() {
        return RoomCount;
    }

    public void setRoomCount(int RoomCount) {
        this.RoomCount = RoomCount;
    }

    public int getStructure() {
        return Structure;
    }

    public void setStructure(int Structure) {
        this.Structure = Structure;
    }

    public int getToiletCount() {
        return ToiletCount;
    }

    public void setToiletCount(int ToiletCount) {
        this.ToiletCount = ToiletCount;
    }

    public String getTrafficState() {
        return TrafficState;
    }

    public void setTrafficState(String TrafficState) {
        this.TrafficState = TrafficState;
    }

    public String getUnitNumber() {
        return UnitNumber;
    }

    public void setUnitNumber(String UnitNumber) {
        this.UnitNumber = UnitNumber;
    }

    public int getKeyApproveStatus() {
        return KeyApproveStatus;
    }

    public void setKeyApproveStatus(int KeyApproveStatus) {
        this.KeyApproveStatus = KeyApproveStatus;
    }

    public int getHasSurvey() {
        return HasSurvey;
    }

    public void setHasSurvey(int HasSurvey) {
        this.HasSurvey = HasSurvey;
    }

    public String getMapScript() {
        return MapScript;
    }

    public void setMapScript(String MapScript) {
        this.MapScript = MapScript;
    }

    public int getKitchenCount() {
        return KitchenCount;
    }

    public void setKitchenCount(int KitchenCount) {
        this.KitchenCount = KitchenCount;
    }

    public int getBalconyCount() {
        return BalconyCount;
    }

    public void setBalconyCount(int BalconyCount) {
        this.BalconyCount = BalconyCount;
    }

    public int getIsRefinedDecoration() {
        return IsRefinedDecoration;
    }

    public void setIsRefinedDecoration(int IsRefinedDecoration) {
        this.IsRefinedDecoration = IsRefinedDecoration;
    }

    /**
     * PreviewType has a getter but no setter; it changes only through the public field or a
     * parcel.
     */
    public int getPreviewType() {
        return PreviewType;
    }

    public String getCompanyCode() {
        return CompanyCode;
    }

    public void setCompanyCode(String CompanyCode) {
        this.CompanyCode = CompanyCode;
    }

    @Override
    public HouseEntity clone() {
        try {
            return (HouseEntity) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(AreaAvailable);
        dest.writeDouble(AreaTotal);
        dest.writeString(BuildingNumber);
        dest.writeInt(BuiltYear);
        dest.writeString(CertificateNumber);
        dest.writeString(Direction);
        dest.writeString(DoorNumber);
        dest.writeInt(Floor);
        dest.writeInt(FloorTotal);
        dest.writeString(GarageDescription);
        dest.writeInt(HallCount);
        // Each boolean becomes one byte, 1 or 0, matching the readByte() != 0 checks in the Parcel
        // constructor.
        dest.writeByte((byte) (HasGarage ? 1 : 0));
        dest.writeByte((byte) (HasImage ? 1 : 0));
        dest.writeByte((byte) (HasIndexImage ? 1 : 0));
        dest.writeByte((byte) (HasKey ? 1 : 0));
        dest.writeInt(HasVRImage);
        dest.writeInt(HasVideo);
        dest.writeInt(HouseFacilities);
        dest.writeString(IndexImagePath);
        dest.writeByte((byte) (IsSaleAndRental ? 1 : 0));
        dest.writeString(KeyDescription);
        dest.writeInt(KeyStatus);
        dest.writeInt(Ownership);
        dest.writeString(PKBlock);
        dest.writeString(pKBuildingType);
        dest.writeString(pKCommunity);
        dest.writeString(pKDecoration);
        dest.writeString(pKDistrict);
        dest.writeString(PKHouse);
        dest.writeInt(RoomCount);
        dest.writeInt(Structure);
        dest.writeInt(ToiletCount);
        dest.writeString(TrafficState);
        dest.writeString(UnitNumber);
        dest.writeInt(KeyApproveStatus);
        dest.writeInt(HasSurvey);
        dest.writeString(MapScript);
        dest.writeInt(KitchenCount);
        dest.writeInt(BalconyCount);
        dest.writeInt(IsRefinedDecoration);
        dest.writeString(CompanyCode);
        dest.writeInt(PreviewType);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    /**
     * Gives the same result as CREATOR.createFromParcel, as a direct static call for code that
     * already holds the Parcel.
     */
    public static HouseEntity createFromParcel(Parcel in) {
        return new HouseEntity(in);
    }

    /**
     * Android finds this public static field by the name CREATOR when it unparcels the class, so
     * renaming or removing it breaks unparcelling.
     */
    public static final Creator<HouseEntity> CREATOR = new Creator<HouseEntity>() {
        @Override
        public HouseEntity createFromParcel(Parcel in) {
            return new HouseEntity(in);
        }

        @Override
        public HouseEntity[] newArray(int size) {
            // Returns an array of nulls of the requested size for Parcel to fill.
            return new HouseEntity[size];
        }
    };
}
