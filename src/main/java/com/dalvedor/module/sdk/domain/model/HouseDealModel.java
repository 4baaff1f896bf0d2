/*
 * Carries one house deal record (rent, second-hand sale or new-house trade) between screens and
 * services. It keeps a separate primary key for each kind and picks one by a house type value
 * through getPKHouseDeal and setPKHouseDeal. isInGuardDuration combines the session user, the
 * company settings and CreateTime to decide whether the protection period blocks a function.
 * createFromIndiHouse builds a fresh deal owned by the session user from an individual-house
 * entity. The object crosses process boundaries as a Parcelable, whose constructor and
 * writeToParcel must handle fields in exactly the same order; clone gives a field-by-field copy.
 */
package com.dalvedor.module.sdk.domain.model;

import android.text.TextUtils;

import com.dalvedor.module.sdk.setting.CommonSetting;
import com.dalvedor.module.sdk.setting.CompanySettings;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.utils.DateUtils;

import java.util.UUID;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 房源交易信息（出售、出租或新房交易）
 */
public class HouseDealModel implements Parcelable, Cloneable {

    /**
     * String fields start as empty strings, so a deal built with the no-argument constructor has
     * no null strings; setters and Parcel reading can still store null.
     */
    public String PKHouseDealRent = "";
    public String PKHouseDealSecond = "";
    public String PKHouseDealNew = "";
    public String PKHouse = "";
    public String PKCompany = "";
    public String PKUser = "";
    public String PKUserOwner = "";
    public String HouseNumber = "";
    public int HouseDealDalvedorID;
    public int BusinessState;
    public int BusinessSource;
    public int Modifier;
    public int Status;
    public int OnlyStatus;
    public int TopStatus;
    public int IsOverdue;
    public int DeleteStatus;
    public double PriceTotal;
    public double PricePerSquareMeter;
    public double InternalPrice;
    public String PriceCondition = "";
    public double RentPrice;
    public double MonthlyRentPrice;
    public int RentPriceUnit;
    public int RentType;
    public int PayType;
    public double Foregift;
    public int MinRentTime;
    public String UpdatePriceTime = "";
    public int UpdatePriceType;
    public String Description = "";
    public String InternalDescription = "";
    public String CreateTime = "";
    public String LastTrackingTime = "";
    public String LastTrackingTimeOwner = "";
    public String AvailableTime = "";
    public String ConcludedTime = "";
    public String EntrustmentBackStage = "";
    public String Platforms = "";
    public String HouseInvalidTime = ""; // 公客保护时间

    /**
     * Keeps every field at its declared initial value: empty strings and zero numbers.
     */
    public HouseDealModel() {
    }

    /**
     * Reads must follow writeToParcel exactly: 8 strings, 9 ints, 3 doubles, 1 string, 2 doubles,
     * 3 ints, 1 double, 1 int, 1 string, 1 int, then 10 strings. Inserting or reordering one read
     * shifts every later value into the wrong field.
     */
    protected HouseDealModel(Parcel in) {
        PKHouseDealRent = in.readString();
        PKHouseDealSecond = in.readString();
        PKHouseDealNew = in.readString();
        PKHouse = in.readString();
        PKCompany = in.readString();
        PKUser = in.readString();
        PKUserOwner = in.readString();
        HouseNumber = in.readString();
        HouseDealDalvedorID = in.readInt();
        BusinessState = in.readInt();
        BusinessSource = in.readInt();
        Modifier = in.readInt();
        Status = in.readInt();
        OnlyStatus = in.readInt();
        TopStatus = in.readInt();
        IsOverdue = in.readInt();
        DeleteStatus = in.readInt();
        PriceTotal = in.readDouble();
        PricePerSquareMeter = in.readDouble();
        InternalPrice = in.readDouble();
        PriceCondition = in.readString();
        RentPrice = in.readDouble();
        MonthlyRentPrice = in.readDouble();
        RentPriceUnit = in.readInt();
        RentType = in.readInt();
        PayType = in.readInt();
        Foregift = in.readDouble();
        MinRentTime = in.readInt();
        UpdatePriceTime = in.readString();
        UpdatePriceType = in.readInt();
        Description = in.readString();
        InternalDescription = in.readString();
        CreateTime = in.readString();
        LastTrackingTime = in.readString();
        LastTrackingTimeOwner = in.readString();
        AvailableTime = in.readString();
        ConcludedTime = in.readString();
        EntrustmentBackStage = in.readString();
        Platforms = in.readString();
        HouseInvalidTime = in.readString();
    }

    /**
     * 由房源类型取交易主键：0 出租，1 二手，其它为新房
     */
    public String getPKHouseDeal(int houseType) {
        // Rent is tested first, then Second. Any other value, including an unknown one, falls
        // through to the new-house key. setPKHouseDeal uses the same mapping, so reading with the
        // same houseType returns what was set.
        if (houseType == HouseType.Rent.getValue()) return PKHouseDealRent;
        if (houseType == HouseType.Second.getValue()) return PKHouseDealSecond;
        return PKHouseDealNew;
    }

    public void setPKHouseDeal(int houseType, String pkHouseDeal) {
        if (houseType == HouseType.Rent.getValue()) {
            PKHouseDealRent = pkHouseDeal;
        } else if (houseType == HouseType.Second.getValue()) {
            PKHouseDealSecond = pkHouseDeal;
        } else {
            PKHouseDealNew = pkHouseDeal;
        }
    }

    //由房源类型得出业务类型（出租 2，二手 3，新房 4）
    public int getBusinessType(int houseType) {
        if (houseType == HouseType.Second.getValue()) return 3;
        if (houseType == HouseType.Rent.getValue()) return 2;
        return 4;
    }

    /**
     * 保护期：房源录入后的保护天数内，除维护人外，公司设置里勾选的功能（fromWhere 为
     * FromWhereGuardDuration 的一位）不可用。
     */
    public boolean isInGuardDuration(int houseType, int fromWhere) {
        // The owner is never blocked. TextUtils.equals also treats two nulls as equal, so a deal
        // with no owner is not guarded while the session has no user.
        if (TextUtils.equals(PKUserOwner, Session.getPKUser())) return false;
        CommonSetting setting = CompanySettings.getInstance().getCommonSetting();
        // Every type other than rent, both second-hand and new, uses the sell settings.
        boolean rent = houseType == HouseType.Rent.getValue();
        int functions = rent ? setting.getRentProtecteFunction() : setting.getSellProtecteFunction();
        int days = rent ? setting.getRentHouseDurationValue() : setting.getSellHouseDurationValue();
        // fromWhere is tested as a bit mask against the configured functions. Example: functions
        // 0b0101 with fromWhere 0b0100 overlaps and continues; fromWhere 0b0010 gives 0 and
        // returns false. A non-positive day count turns protection off.
        if ((functions & fromWhere) == 0 || days <= 0) return false;
        // CreateTime is parsed with the shared date format. A non-positive result, as for the
        // empty default, means the deal is not treated as guarded.
        long createTime = DateUtils.Companion.formatStringTime(DateUtils.Companion.getDateFormat(), CreateTime);
        // The 24L makes the product a long, so large day counts cannot overflow int. Example: days
        // 3 gives 259,200,000 ms; a deal created two days ago is 172,800,000 ms old, which is
        // less, so it is guarded.
        return createTime > 0 && DateUtils.Companion.getDate().getTime() - createTime < days * 24L * 60 * 60 * 1000;
    }

    /**
     * 由个人房源生成待导入的交易，归属当前用户
     */
    public static HouseDealModel createFromIndiHouse(String pkHouse, IndiHouseEntity entity) {
        HouseDealModel deal = new HouseDealModel();
        String pkHouseDeal = UUID.randomUUID().toString();
        deal.PKHouseDealRent = pkHouseDeal;
        deal.PKHouseDealSecond = pkHouseDeal;
        deal.PKHouseDealNew = pkHouseDeal;
        deal.PKHouse = pkHouse;
        deal.PKCompany = Session.getPKCompany();
        deal.PKUser = Session.getPKUser();
        // Owner and creator are the session user, so isInGuardDuration returns false for that user
        // on this deal.
        deal.PKUserOwner = Session.getPKUser();
        deal.PriceTotal = entity.priceTotal;
        deal.PricePerSquareMeter = entity.pricePerSquareMeter;
        // A null or empty rent price becomes 0; non-numeric text throws NumberFormatException.
        // Fields not set here, such as CreateTime, keep their defaults.
        deal.RentPrice = TextUtils.isEmpty(entity.rentPrice) ? 0 : Double.parseDouble(entity.rentPrice);
        deal.RentPriceUnit = entity.rentPriceUnit;
        deal.RentType = entity.rentType;
        deal.PayType = entity.payType;
        return deal;
    }

    /**
     * These accessors read and write the public fields directly, with no checks or conversion.
     */
    public String getPKHouseDealRent() {
        return PKHouseDealRent;
    }

    public void setPKHouseDealRent(String PKHouseDealRent) {
        this.PKHouseDealRent = PKHouseDealRent;
    }

    public String getPKHouseDealSecond() {
        return PKHouseDealSecond;
    }

    public void setPKHouseDealSecond(String PKHouseDealSecond) {
        this.PKHouseDealSecond = PKHouseDealSecond;
    }

    public String getPKHouseDealNew() {
        return PKHouseDealNew;
    }

    public void setPKHouseDealNew(String PKHouseDealNew) {
        this.PKHouseDealNew = PKHouseDealNew;
    }

    public String getPKHouse() {
        return PKHouse;
    }

    public void setPKHouse(String PKHouse) {
        this.PKHouse = PKHouse;
    }

    public String getPKCompany() {
        return PKCompany;
    }

    public void setPKCompany(String PKCompany) {
        this.PKCompany = PKCompany;
    }

    public String getPKUser() {
        return PKUser;
    }

    public void setPKUser(String PKUser) {
        this.PKUser = PKUser;
    }

    public String getPKUserOwner() {
        return PKUserOwner;
    }

    public void setPKUserOwner(String PKUserOwner) {
        this.PKUserOwner = PKUserOwner;
    }

    public String getHouseNumber() {
        return HouseNumber;
    }

    public void setHouseNumber(String HouseNumber) {
        this.HouseNumber = HouseNumber;
    }

    public int getHouseDealDalvedorID() {
        return HouseDealDalvedorID;
    }

    public void setHouseDealDalvedorID(int HouseDealDalvedorID) {
        this.HouseDealDalvedorID = HouseDealDalvedorID;
    }

    public int getBusinessState() {
        return BusinessState;
    }

    public void setBusinessState(int BusinessState) {
        this.BusinessState = BusinessState;
    }

    public int getBusinessSource() {
        return BusinessSource;
    }

    public void setBusinessSource(int BusinessSource) {
        this.BusinessSource = BusinessSource;
    }

    public int getModifier() {
        return Modifier;
    }

    public void setModifier(int Modifier) {
        this.Modifier = Modifier;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getOnlyStatus() {
        return OnlyStatus;
    }

    public void setOnlyStatus(int OnlyStatus) {
        this.OnlyStatus = OnlyStatus;
    }

    public int getTopStatus() {
        return TopStatus;
    }

    public void setTopStatus(int TopStatus) {
        this.TopStatus = TopStatus;
    }

    public int getIsOverdue() {
        return IsOverdue;
    }

    public void setIsOverdue(int IsOverdue) {
        this.IsOverdue = IsOverdue;
    }

    public int getDeleteStatus() {
        return DeleteStatus;
    }

    public void setDeleteStatus(int DeleteStatus) {
        this.DeleteStatus = DeleteStatus;
    }

    public double getPriceTotal() {
        return PriceTotal;
    }

    public void setPriceTotal(double PriceTotal) {
        this.PriceTotal = PriceTotal;
    }

    public double getPricePerSquareMeter() {
        return PricePerSquareMeter;
    }

    public void setPricePerSquareMeter(double PricePerSquareMeter) {
        this.PricePerSquareMeter = PricePerSquareMeter;
    }

    public double getInternalPrice() {
        return InternalPrice;
    }

    public void setInternalPrice(double InternalPrice) {
        this.InternalPrice = InternalPrice;
    }

    public String getPriceCondition() {
        return PriceCondition;
    }

    public void setPriceCondition(String PriceCondition) {
        this.PriceCondition = PriceCondition;
    }

    public double getRentPrice() {
        return RentPrice;
    }

    public void setRentPrice(double RentPrice) {
        this.RentPrice = RentPrice;
    }

    public double getMonthlyRentPrice() {
        return MonthlyRentPrice;
    }

    public void setMonthlyRentPrice(double MonthlyRentPrice) {
        this.MonthlyRentPrice = MonthlyRentPrice;
    }

    public int getRentPriceUnit() {
        return RentPriceUnit;
    }

    public void setRentPriceUnit(int RentPriceUnit) {
        this.RentPriceUnit = RentPriceUnit;
    }

    public int getRentType() {
        return RentType;
    }

    public void setRentType(int RentType) {
        this.RentType = RentType;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int PayType) {
        this.PayType = PayType;
    }

    public double getForegift() {
        return Foregift;
    }

    public void setForegift(double Foregift) {
        this.Foregift = Foregift;
    }

    public int getMinRentTime() {
        return MinRentTime;
    }

    public void setMinRentTime(int MinRentTime) {
        this.MinRentTime = MinRentTime;
    }

    public String getUpdatePriceTime() {
        return UpdatePriceTime;
    }

    public void setUpdatePriceTime(String UpdatePriceTime) {
        this.UpdatePriceTime = UpdatePriceTime;
    }

    public int getUpdatePriceType() {
        return UpdatePriceType;
    }

    public void setUpdatePriceType(int UpdatePriceType) {
        this.UpdatePriceType = UpdatePriceType;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getInternalDescription() {
        return InternalDescription;
    }

    public void setInternalDescription(String InternalDescription) {
        this.InternalDescription = InternalDescription;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getLastTrackingTime() {
        return LastTrackingTime;
    }

    public void setLastTrackingTime(String LastTrackingTime) {
        this.LastTrackingTime = LastTrackingTime;
    }

    public String getLastTrackingTimeOwner() {
        return LastTrackingTimeOwner;
    }

    public void setLastTrackingTimeOwner(String LastTrackingTimeOwner) {
        this.LastTrackingTimeOwner = LastTrackingTimeOwner;
    }

    public String getAvailableTime() {
        return AvailableTime;
    }

    public void setAvailableTime(String AvailableTime) {
        this.AvailableTime = AvailableTime;
    }

    public String getConcludedTime() {
        return ConcludedTime;
    }

    public void setConcludedTime(String ConcludedTime) {
        this.ConcludedTime = ConcludedTime;
    }

    public String getEntrustmentBackStage() {
        return EntrustmentBackStage;
    }

    public void setEntrustmentBackStage(String EntrustmentBackStage) {
        this.EntrustmentBackStage = EntrustmentBackStage;
    }

    public String getPlatforms() {
        return Platforms;
    }

    public void setPlatforms(String Platforms) {
        this.Platforms = Platforms;
    }

    /**
     * This field has only a getter; it is assigned through the public field or by the Parcel
     * constructor.
     */
    public String getHouseInvalidTime() {
        return HouseInvalidTime;
    }

    /**
     * Object.clone copies each field. All fields are primitives or immutable Strings, so the copy
     * can be changed without affecting the original. The AssertionError cannot occur, because the
     * class implements Cloneable.
     */
    @Override
    public HouseDealModel clone() {
        try {
            return (HouseDealModel) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(PKHouseDealRent);
        dest.writeString(PKHouseDealSecond);
        dest.writeString(PKHouseDealNew);
        dest.writeString(PKHouse);
        dest.writeString(PKCompany);
        dest.writeString(PKUser);
        dest.writeString(PKUserOwner);
        dest.writeString(HouseNumber);
        dest.writeInt(HouseDealDalvedorID);
        dest.writeInt(BusinessState);
        dest.writeInt(BusinessSource);
        dest.writeInt(Modifier);
        dest.writeInt(Status);
        dest.writeInt(OnlyStatus);
        dest.writeInt(TopStatus);
        dest.writeInt(IsOverdue);
        dest.writeInt(DeleteStatus);
        dest.writeDouble(PriceTotal);
        dest.writeDouble(PricePerSquareMeter);
        dest.writeDouble(InternalPrice);
        dest.writeString(PriceCondition);
        dest.writeDouble(RentPrice);
        dest.writeDouble(MonthlyRentPrice);
        dest.writeInt(RentPriceUnit);
        dest.writeInt(RentType);
        dest.writeInt(PayType);
        dest.writeDouble(Foregift);
        dest.writeInt(MinRentTime);
        dest.writeString(UpdatePriceTime);
        dest.writeInt(UpdatePriceType);
        dest.writeString(Description);
        dest.writeString(InternalDescription);
        dest.writeString(CreateTime);
        dest.writeString(LastTrackingTime);
        dest.writeString(LastTrackingTimeOwner);
        dest.writeString(AvailableTime);
        dest.writeString(ConcludedTime);
        dest.writeString(EntrustmentBackStage);
        dest.writeString(Platforms);
        dest.writeString(HouseInvalidTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds the deal straight from the Parcel constructor, so the parcel must be positioned at
     * the start of this object's data.
     */
    public static HouseDealModel createFromParcel(Parcel in) {
        return new HouseDealModel(in);
    }

    /**
     * Android looks up this public static field when it rebuilds a HouseDealModel from a Parcel.
     * newArray returns an array whose slots are all null.
     */
    public static final Creator<HouseDealModel> CREATOR = new Creator<HouseDealModel>() {
        @Override
        public HouseDealModel createFromParcel(Parcel in) {
            return new HouseDealModel(in);
        }

        @Override
        public HouseDealModel[] newArray(int size) {
            return new HouseDealModel[size];
        }
    };
}
