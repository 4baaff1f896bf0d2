/*
 * Carries one deal contract's data in fifty-eight public fields with getters and setters, and
 * moves it three ways: as an Android Parcel via writeToParcel and the Parcel constructor, by Java
 * serialization through Serializable, and as a copy through clone. The Parcel path needs the most
 * care: writeToParcel and the Parcel constructor must handle the same fields in the same order
 * with the same types, because a Parcel stores no field names. The declared defaults give a
 * freshly built instance no null fields, though values set by callers or read back from a Parcel
 * can be null.
 */
package com.dalvedor.module.sdk.domain.model;

import java.io.Serializable;
import java.math.BigDecimal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 合同信息
 */
public class ContractModel implements Parcelable, Cloneable, Serializable {

    //合同状态：待审核、执行中、已完成、已作废、被驳回
    public static final int AUDITED = 0;
    /**
     * Status codes as ints; the Status field is also an int, but nothing in this class checks it
     * against these values.
     */
    public static final int DOING = 1;
    public static final int DONE = 2;
    public static final int CANCEL = 3;
    public static final int REJECT = 4;

    /**
     * The empty-string defaults apply only through the no-arg constructor; the Parcel constructor
     * overwrites every field with whatever was written, including null.
     */
    public String PKDealContract = "";
    public String PKCompany = "";
    public String PKUser = "";
    public String PKUserCreator = "";
    public String PKDepartment = "";
    public String PKGroup = "";
    public String PKManager = "";
    public String PKSignContractManager = "";
    public String PKHouseOrigin = "";
    public String PKDealOwner = "";
    public String PKCompanyDemandOrigin = "";
    public String PKDemandOwner = "";
    public String PKElectronicContract = "";
    /**
     * Thirteen ints follow, written and read as one block right after the thirteen key Strings.
     */
    public int HouseType;
    public int DealHouseType;
    public int DemandHouseType;
    public int Status;
    public int SignType;
    public int SignStatus;
    public int DealSource;
    public int BrokerageType;
    public int ManagerType;
    public int DeleteStatus;
    public int ContractProcedureTemplateID;
    public int TaskOverdueRemindStatus;
    /**
     * BuyerNum is held apart from the Buyer name and phone fields; nothing here keeps the count
     * and those fields consistent.
     */
    public int BuyerNum;
    public String ContractNumber = "";
    public String SystemNumber = "";
    public String ContractDate = "";
    public String CreateTime = "";
    public String ContractUserName = "";
    public String ManagerName = "";
    public String Description = "";
    public String CommunityName = "";
    public String HouseNumber = "";
    public String CertificateNumber = "";
    public String HousePattern = "";
    public String HouseFloor = "";
    public String HouseAddress = "";
    /**
     * HouseArea and the two brokerage amounts are doubles while ContractAmount is a BigDecimal, so
     * only the contract amount keeps exact decimal digits.
     */
    public double HouseArea;
    /**
     * Travels through a Parcel with writeSerializable, so it is Java-serialized inside the Parcel
     * rather than written as a primitive.
     */
    public BigDecimal ContractAmount = BigDecimal.ZERO;
    public double AmountBrokerageSell;
    public double AmountBrokerageBuy;
    public String SellerName = "";
    public String SellerCellphone = "";
    public String SellerIDNumber = "";
    public String SellerAddress = "";
    public String BuyerName = "";
    public String BuyerCellphone = "";
    public String BuyerIDNumber = "";
    public String BuyerAddress = "";
    public String BuyerPhone1 = "";
    public String BuyerPhone2 = "";
    public String BuyerPhone3 = "";
    /**
     * The three HouseOwner fields each hold a single String; the class does not split or join
     * them.
     */
    public String HouseOwnerNameStr = "";
    public String HouseOwnerPhoneStr = "";
    public String HouseOwnerAddressStr = "";
    /**
     * Last field in both Parcel methods; a new field is easiest to add after it, at the same
     * position in both.
     */
    public String AdditionalData = "";

    /**
     * Keeps the declared defaults: empty Strings, zero numbers and BigDecimal.ZERO.
     */
    public ContractModel() {
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them: 13 Strings, 13 ints, 13 Strings,
     * one double, the serialized BigDecimal, 2 doubles, then 15 Strings. One read out of place
     * shifts every later field; an extra readInt before HouseType would consume HouseType's value,
     * so HouseType would get DealHouseType's and each later int its successor's.
     */
    protected ContractModel(Parcel in) {
        // readString returns null when null was written, so the empty-string default does not
        // survive a null sent by the writer.
        PKDealContract = in.readString();
        PKCompany = in.readString();
        PKUser = in.readString();
        PKUserCreator = in.readString();
        PKDepartment = in.readString();
        PKGroup = in.readString();
        PKManager = in.readString();
        PKSignContractManager = in.readString();
        PKHouseOrigin = in.readString();
        PKDealOwner = in.readString();
        PKCompanyDemandOrigin = in.readString();
        PKDemandOwner = in.readString();
        PKElectronicContract = in.readString();
        HouseType = in.readInt();
        DealHouseType = in.readInt();
        DemandHouseType = in.readInt();
        Status = in.readInt();
        SignType = in.readInt();
        SignStatus = in.readInt();
        DealSource = in.readInt();
        BrokerageType = in.readInt();
        ManagerType = in.readInt();
        DeleteStatus = in.readInt();
        ContractProcedureTemplateID = in.readInt();
        TaskOverdueRemindStatus = in.readInt();
        // BuyerNum is the last int read; the next String is ContractNumber.
        BuyerNum = in.readInt();
        ContractNumber = in.readString();
        SystemNumber = in.readString();
        ContractDate = in.readString();
        CreateTime = in.readString();
        ContractUserName = in.readString();
        ManagerName = in.readString();
        Description = in.readString();
        CommunityName = in.readString();
        HouseNumber = in.readString();
        CertificateNumber = in.readString();
        HousePattern = in.readString();
        HouseFloor = in.readString();
        HouseAddress = in.readString();
        // Must stay paired with writeDouble; reading it as any other type would misalign the
        // BigDecimal that follows.
        HouseArea = in.readDouble();
        // readSerializable returns the deserialized object, cast back to BigDecimal; a null
        // written by writeSerializable comes back as null, so ContractAmount can be null after
        // unparceling.
        ContractAmount = (BigDecimal) in.readSerializable();
        // Both brokerage doubles come after the BigDecimal, sell first, then buy.
        AmountBrokerageSell = in.readDouble();
        AmountBrokerageBuy = in.readDouble();
        // Fifteen Strings close the layout, seller, buyer, owner and additional data, in the same
        // order they are written.
        SellerName = in.readString();
        SellerCellphone = in.readString();
        SellerIDNumber = in.readString();
        SellerAddress = in.readString();
        BuyerName = in.readString();
        BuyerCellphone = in.readString();
        BuyerIDNumber = in.readString();
        BuyerAddress = in.readString();
        BuyerPhone1 = in.readString();
        BuyerPhone2 = in.readString();
        BuyerPhone3 = in.readString();
        HouseOwnerNameStr = in.readString();
        HouseOwnerPhoneStr = in.readString();
        HouseOwnerAddressStr = in.readString();
        // AdditionalData is read last; nothing follows it in the Parcel.
        AdditionalData = in.readString();
    }

    public String getPKDealContract() {
        return PKDealContract;
    }

    public void setPKDealContract(String PKDealContract) {
        // Setters assign directly and accept null, so the empty-string defaults hold only until a
        // caller passes null.
        this.PKDealContract = PKDealContract;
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

    public String getPKUserCreator() {
        return PKUserCreator;
    }

    public void setPKUserCreator(String PKUserCreator) {
        this.PKUserCreator = PKUserCreator;
    }

    public String getPKDepartment() {
        return PKDepartment;
    }

    public void setPKDepartment(String PKDepartment) {
        this.PKDepartment = PKDepartment;
    }

    public String getPKGroup() {
        return PKGroup;
    }

    public void setPKGroup(String PKGroup) {
        this.PKGroup = PKGroup;
    }

    public String getPKManager() {
        return PKManager;
    }

    public void setPKManager(String PKManager) {
        this.PKManager = PKManager;
    }

    public String getPKSignContractManager() {
        return PKSignContractManager;
    }

    public void setPKSignContractManager(String PKSignContractManager) {
        this.PKSignContractManager = PKSignContractManager;
    }

    public String getPKHouseOrigin() {
        return PKHouseOrigin;
    }

    public void setPKHouseOrigin(String PKHouseOrigin) {
        this.PKHouseOrigin = PKHouseOrigin;
    }

    public String getPKDealOwner() {
        return PKDealOwner;
    }

    public void setPKDealOwner(String PKDealOwner) {
        this.PKDealOwner = PKDealOwner;
    }

    public String getPKCompanyDemandOrigin() {
        return PKCompanyDemandOrigin;
    }

    public void setPKCompanyDemandOrigin(String PKCompanyDemandOrigin) {
        this.PKCompanyDemandOrigin = PKCompanyDemandOrigin;
    }

    public String getPKDemandOwner() {
        return PKDemandOwner;
    }

    public void setPKDemandOwner(String PKDemandOwner) {
        this.PKDemandOwner = PKDemandOwner;
    }

    public String getPKElectronicContract() {
        return PKElectronicContract;
    }

    public void setPKElectronicContract(String PKElectronicContract) {
        this.PKElectronicContract = PKElectronicContract;
    }

    public int getHouseType() {
        return HouseType;
    }

    public void setHouseType(int HouseType) {
        this.HouseType = HouseType;
    }

    public int getDealHouseType() {
        return DealHouseType;
    }

    public void setDealHouseType(int DealHouseType) {
        this.DealHouseType = DealHouseType;
    }

    public int getDemandHouseType() {
        return DemandHouseType;
    }

    public void setDemandHouseType(int DemandHouseType) {
        this.DemandHouseType = DemandHouseType;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getSignType() {
        return SignType;
    }

    public void setSignType(int SignType) {
        this.SignType = SignType;
    }

    public int getSignStatus() {
        return SignStatus;
    }

    public void setSignStatus(int SignStatus) {
        this.SignStatus = SignStatus;
    }

    public int getDealSource() {
        return DealSource;
    }

    public void setDealSource(int DealSource) {
        this.DealSource = DealSource;
    }

    public int getBrokerageType() {
        return BrokerageType;
    }

    public void setBrokerageType(int BrokerageType) {
        this.BrokerageType = BrokerageType;
    }

    public int getManagerType() {
        return ManagerType;
    }

    public void setManagerType(int ManagerType) {
        this.ManagerType = ManagerType;
    }

    public int getDeleteStatus() {
        return DeleteStatus;
    }

    public void setDeleteStatus(int DeleteStatus) {
        this.DeleteStatus = DeleteStatus;
    }

    public int getContractProcedureTemplateID() {
        return ContractProcedureTemplateID;
    }

    public void setContractProcedureTemplateID(int ContractProcedureTemplateID) {
        this.ContractProcedureTemplateID = ContractProcedureTemplateID;
    }

    public int getTaskOverdueRemindStatus() {
        return TaskOverdueRemindStatus;
    }

    public void setTaskOverdueRemindStatus(int TaskOverdueRemindStatus) {
        this.TaskOverdueRemindStatus = TaskOverdueRemindStatus;
    }

    public int getBuyerNum() {
        return BuyerNum;
    }

    public void setBuyerNum(int BuyerNum) {
        this.BuyerNum = BuyerNum;
    }

    public String getContractNumber() {
        return ContractNumber;
    }

    public void setContractNumber(String ContractNumber) {
        this.ContractNumber = ContractNumber;
    }

    public String getSystemNumber() {
        return SystemNumber;
    }

    public void setSystemNumber(String SystemNumber) {
        this.SystemNumber = SystemNumber;
    }

    public String getContractDate() {
        return ContractDate;
    }

    public void setContractDate(String ContractDate) {
        this.ContractDate = ContractDate;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getContractUserName() {
        return ContractUserName;
    }

    public void setContractUserName(String ContractUserName) {
        this.ContractUserName = ContractUserName;
    }

    public String getManagerName() {
        return ManagerName;
    }

    public void setManagerName(String ManagerName) {
        this.ManagerName = ManagerName;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getCommunityName() {
        return CommunityName;
    }

    public void setCommunityName(String CommunityName) {
        this.CommunityName = CommunityName;
    }

    public String getHouseNumber() {
        return HouseNumber;
    }

    public void setHouseNumber(String HouseNumber) {
        this.HouseNumber = HouseNumber;
    }

    public String getCertificateNumber() {
        return CertificateNumber;
    }

    public void setCertificateNumber(String CertificateNumber) {
        this.CertificateNumber = CertificateNumber;
    }

    public String getHousePattern() {
        return HousePattern;
    }

    public void setHousePattern(String HousePattern) {
        this.HousePattern = HousePattern;
    }

    public String getHouseFloor() {
        return HouseFloor;
    }

    public void setHouseFloor(String HouseFloor) {
        this.HouseFloor = HouseFloor;
    }

    public String getHouseAddress() {
        return HouseAddress;
    }

    public void setHouseAddress(String HouseAddress) {
        this.HouseAddress = HouseAddress;
    }

    public double getHouseArea() {
        return HouseArea;
    }

    public void setHouseArea(double HouseArea) {
        this.HouseArea = HouseArea;
    }

    /**
     * Returns the stored BigDecimal itself; BigDecimal is immutable, so callers cannot change the
     * contract amount through it.
     */
    public BigDecimal getContractAmount() {
        return ContractAmount;
    }

    /**
     * Accepts null, which replaces the BigDecimal.ZERO default; a later writeToParcel then writes
     * a null Serializable.
     */
    public void setContractAmount(BigDecimal ContractAmount) {
        this.ContractAmount = ContractAmount;
    }

    public double getAmountBrokerageSell() {
        return AmountBrokerageSell;
    }

    public void setAmountBrokerageSell(double AmountBrokerageSell) {
        this.AmountBrokerageSell = AmountBrokerageSell;
    }

    public double getAmountBrokerageBuy() {
        return AmountBrokerageBuy;
    }

    public void setAmountBrokerageBuy(double AmountBrokerageBuy) {
        this.AmountBrokerageBuy = AmountBrokerageBuy;
    }

    public String getSellerName() {
        return SellerName;
    }

    public void setSellerName(String SellerName) {
        this.SellerName = SellerName;
    }

    public String getSellerCellphone() {
        return SellerCellphone;
    }

    public void setSellerCellphone(String SellerCellphone) {
        this.SellerCellphone = SellerCellphone;
    }

    public String getSellerIDNumber() {
        return SellerIDNumber;
    }

    public void setSellerIDNumber(String SellerIDNumber) {
        this.SellerIDNumber = SellerIDNumber;
    }

    public String getSellerAddress() {
        return SellerAddress;
    }

    public void setSellerAddress(String SellerAddress) {
        this.SellerAddress = SellerAddress;
    }

    public String getBuyerName() {
        return BuyerName;
    }

    public void setBuyerName(String BuyerName) {
        this.BuyerName = BuyerName;
    }

    public String getBuyerCellphone() {
        return BuyerCellphone;
    }

    public void setBuyerCellphone(String BuyerCellphone) {
        this.BuyerCellphone = BuyerCellphone;
    }

    public String getBuyerIDNumber() {
        return BuyerIDNumber;
    }

    public void setBuyerIDNumber(String BuyerIDNumber) {
        this.BuyerIDNumber = BuyerIDNumber;
    }

    public String getBuyerAddress() {
        return BuyerAddress;
    }

    public void setBuyerAddress(String BuyerAddress) {
        this.BuyerAddress = BuyerAddress;
    }

    public String getBuyerPhone1() {
        return BuyerPhone1;
    }

    public void setBuyerPhone1(String BuyerPhone1) {
        this.BuyerPhone1 = BuyerPhone1;
    }

    public String getBuyerPhone2() {
        return BuyerPhone2;
    }

    public void setBuyerPhone2(String BuyerPhone2) {
        this.BuyerPhone2 = BuyerPhone2;
    }

    public String getBuyerPhone3() {
        return BuyerPhone3;
    }

    public void setBuyerPhone3(String BuyerPhone3) {
        this.BuyerPhone3 = BuyerPhone3;
    }

    public String getHouseOwnerNameStr() {
        return HouseOwnerNameStr;
    }

    public void setHouseOwnerNameStr(String HouseOwnerNameStr) {
        this.HouseOwnerNameStr = HouseOwnerNameStr;
    }

    public String getHouseOwnerPhoneStr() {
        return HouseOwnerPhoneStr;
    }

    public void setHouseOwnerPhoneStr(String HouseOwnerPhoneStr) {
        this.HouseOwnerPhoneStr = HouseOwnerPhoneStr;
    }

    public String getHouseOwnerAddressStr() {
        return HouseOwnerAddressStr;
    }

    public void setHouseOwnerAddressStr(String HouseOwnerAddressStr) {
        this.HouseOwnerAddressStr = HouseOwnerAddressStr;
    }

    public String getAdditionalData() {
        return AdditionalData;
    }

    public void setAdditionalData(String AdditionalData) {
        this.AdditionalData = AdditionalData;
    }

    @Override
    public ContractModel clone() {
        // super.clone makes a field-by-field copy. Every field is a primitive, a String or a
        // BigDecimal, all immutable, so the copy and its source share no state either can change:
        // setBuyerName on a clone leaves the source's BuyerName as it was.
        try {
            return (ContractModel) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so Object.clone does not throw here; the
            // AssertionError only marks that case as impossible.
            throw new AssertionError(e);
        }
    }

    /**
     * Writes fields in the fixed order the Parcel constructor reads them, without consulting
     * flags; a field added to the class is not carried across a Parcel until it is written here
     * and read at the same position there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(PKDealContract);
        dest.writeString(PKCompany);
        dest.writeString(PKUser);
        dest.writeString(PKUserCreator);
        dest.writeString(PKDepartment);
        dest.writeString(PKGroup);
        dest.writeString(PKManager);
        dest.writeString(PKSignContractManager);
        dest.writeString(PKHouseOrigin);
        dest.writeString(PKDealOwner);
        dest.writeString(PKCompanyDemandOrigin);
        dest.writeString(PKDemandOwner);
        dest.writeString(PKElectronicContract);
        // The int block starts here, after the thirteen key Strings, matching the reads that begin
        // with HouseType.
        dest.writeInt(HouseType);
        dest.writeInt(DealHouseType);
        dest.writeInt(DemandHouseType);
        dest.writeInt(Status);
        dest.writeInt(SignType);
        dest.writeInt(SignStatus);
        dest.writeInt(DealSource);
        dest.writeInt(BrokerageType);
        dest.writeInt(ManagerType);
        dest.writeInt(DeleteStatus);
        dest.writeInt(ContractProcedureTemplateID);
        dest.writeInt(TaskOverdueRemindStatus);
        dest.writeInt(BuyerNum);
        // Second String block, ContractNumber through HouseAddress, thirteen values.
        dest.writeString(ContractNumber);
        dest.writeString(SystemNumber);
        dest.writeString(ContractDate);
        dest.writeString(CreateTime);
        dest.writeString(ContractUserName);
        dest.writeString(ManagerName);
        dest.writeString(Description);
        dest.writeString(CommunityName);
        dest.writeString(HouseNumber);
        dest.writeString(CertificateNumber);
        dest.writeString(HousePattern);
        dest.writeString(HouseFloor);
        dest.writeString(HouseAddress);
        // HouseArea is the single double between the second String block and ContractAmount.
        dest.writeDouble(HouseArea);
        // Uses Java serialization for the BigDecimal, heavier than the primitive writes around it
        // but keeping its exact digits and scale.
        dest.writeSerializable(ContractAmount);
        dest.writeDouble(AmountBrokerageSell);
        dest.writeDouble(AmountBrokerageBuy);
        // Final fifteen Strings; AdditionalData must stay both the last write and the last read.
        dest.writeString(SellerName);
        dest.writeString(SellerCellphone);
        dest.writeString(SellerIDNumber);
        dest.writeString(SellerAddress);
        dest.writeString(BuyerName);
        dest.writeString(BuyerCellphone);
        dest.writeString(BuyerIDNumber);
        dest.writeString(BuyerAddress);
        dest.writeString(BuyerPhone1);
        dest.writeString(BuyerPhone2);
        dest.writeString(BuyerPhone3);
        dest.writeString(HouseOwnerNameStr);
        dest.writeString(HouseOwnerPhoneStr);
        dest.writeString(HouseOwnerAddressStr);
        dest.writeString(AdditionalData);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * A static helper doing the same work as CREATOR.createFromParcel; both call the Parcel
     * constructor, so changes to the read order need no edit here.
     */
    public static ContractModel createFromParcel(Parcel in) {
        return new ContractModel(in);
    }

    /**
     * Android requires a public static field named CREATOR on every Parcelable;
     * Parcel.readParcelable and similar readers use it to rebuild the object.
     */
    public static final Creator<ContractModel> CREATOR = new Creator<ContractModel>() {
        @Override
        public ContractModel createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, the one place where the read order is defined.
            return new ContractModel(in);
        }

        @Override
        public ContractModel[] newArray(int size) {
            // Returns an array of the given size with every slot null, for Parcel code that reads
            // arrays of this type.
            return new ContractModel[size];
        }
    };
}
