/*
 * Holds one company-to-community record as a flat data carrier with no behaviour of its own. It
 * offers a no-argument constructor and a constructor that fills every field by position, plus a
 * getter and setter per field. Nothing is computed, validated or parsed: values come out exactly
 * as they went in. The fields are public, so reading or writing a field directly and going through
 * its accessor touch the same state. Counts and flags use int, boolean or Boolean, while
 * numeric-looking details such as price, area and ratios are kept as text.
 */
package com.dalvedor.module.sdk.domain.entity;

/**
 * Everything declared here is an addition to whatever BaseEntity carries; the class overrides
 * nothing from it.
 */
public class CompanyCommunitiesEntity extends BaseEntity{

	/**
	 * The four key fields are plain strings with no format or non-null check anywhere in this
	 * class.
	 */
	public String PKCompanyCommunity;
	public String PKCompanyBlock;
	public String PKCommunity;
	public String PKCompany;
	/**
	 * A primitive int, so an unfilled record reads 0 here rather than null as the key strings do.
	 */
	public int  CompanyCommunityID;
	/**
	 * A primitive boolean, so it defaults to false and can never be null.
	 */
	public boolean IsChecked;
	/**
	 * This limit flag is an int, while EnableDoorNumberLimit below is a Boolean, so the two flags
	 * cannot be assigned to each other or compared directly without conversion.
	 */
	public int EnableBuildingNumberLimit;
	public int Households;
	public int ParkingUnits;
	public int HouseNumberRule;
	public int DeleteStatus;
	/**
	 * These text fields are stored unparsed: a ratio given as "2.5" stays the string "2.5", and
	 * any arithmetic on it must parse it first and handle a null or malformed value.
	 */
	public String FloorAreaRatio;
	public String  Name;
	public String Address;
	public String CommunityPinyin;
	public String CommunityPinyinAbbr;
	public String BuildingTypes;
	public String Ownerships;
	public String Developer;
	public String Price;
	public String Description;
	public String Area;
	public String Structure;
	public String BuiltTime;
	public String LandNumber;
	public String GreeningRate;
	public String CondoFee;
	public String EstateCompany;
	public String EstateCompanyTelephone;
	public String Surrounding;
	public String Traffic;
	public String Schools;
	public String HouseNumberException;
	public String UpdateTime;
	/**
	 * A boxed Boolean, so it can hold null and does so after the no-argument constructor. Unboxing
	 * it into a boolean while it is null throws NullPointerException.
	 */
	public Boolean EnableDoorNumberLimit;

	/**
	 * Leaves every field at its Java default: the Strings and EnableDoorNumberLimit are null, the
	 * ints are 0 and IsChecked is false. The fields are then filled through the setters or by
	 * direct assignment.
	 */
	public CompanyCommunitiesEntity() {

	}

	/**
	 * Takes one argument per field, in the same order as the declarations. Many adjacent
	 * parameters are Strings, so swapping two of them, such as Name and Address, still compiles
	 * and silently stores the values in the wrong fields.
	 */
	public CompanyCommunitiesEntity(String PKCompanyCommunity, String PKCompanyBlock, String PKCommunity, String PKCompany, int CompanyCommunityID,
			boolean IsChecked, int EnableBuildingNumberLimit, int Households, int ParkingUnits,
			int HouseNumberRule, int DeleteStatus, String FloorAreaRatio, String Name, String Address,
			String CommunityPinyin, String CommunityPinyinAbbr, String BuildingTypes, String Ownerships,
			String Developer, String Price, String Description, String Area, String Structure,
			String BuiltTime, String LandNumber, String GreeningRate, String CondoFee, String EstateCompany,
			String EstateCompanyTelephone, String Surrounding, String Traffic, String Schools,
			String HouseNumberException, String UpdateTime, Boolean EnableDoorNumberLimit) {
		// Runs BaseEntity's no-argument constructor before any field of this class is assigned.
		super();
		// The this. prefix is required on every line here because each parameter has exactly the
		// field's name. Without it, the parameter would be assigned to itself and the field would
		// keep its default.
		this.PKCompanyCommunity = PKCompanyCommunity;
		this.PKCompanyBlock = PKCompanyBlock;
		this.PKCommunity = PKCommunity;
		this.PKCompany = PKCompany;
		this.CompanyCommunityID = CompanyCommunityID;
		this.IsChecked = IsChecked;
		this.EnableBuildingNumberLimit = EnableBuildingNumberLimit;
		this.Households = Households;
		this.ParkingUnits = ParkingUnits;
		this.HouseNumberRule = HouseNumberRule;
		this.DeleteStatus = DeleteStatus;
		this.FloorAreaRatio = FloorAreaRatio;
		this.Name = Name;
		this.Address = Address;
		this.CommunityPinyin = CommunityPinyin;
		this.CommunityPinyinAbbr = CommunityPinyinAbbr;
		this.BuildingTypes = BuildingTypes;
		this.Ownerships = Ownerships;
		this.Developer = Developer;
		this.Price = Price;
		this.Description = Description;
		this.Area = Area;
		this.Structure = Structure;
		this.BuiltTime = BuiltTime;
		this.LandNumber = LandNumber;
		this.GreeningRate = GreeningRate;
		this.CondoFee = CondoFee;
		this.EstateCompany = EstateCompany;
		this.EstateCompanyTelephone = EstateCompanyTelephone;
		this.Surrounding = Surrounding;
		this.Traffic = Traffic;
		this.Schools = Schools;
		this.HouseNumberException = HouseNumberException;
		this.UpdateTime = UpdateTime;
		this.EnableDoorNumberLimit = EnableDoorNumberLimit;
	}

	public String getPKCompanyCommunity() {
		return PKCompanyCommunity;
	}

	/**
	 * The parameter shadows the field of the same name, so the this. prefix is what makes this
	 * setter store anything.
	 */
	public void setPKCompanyCommunity(String PKCompanyCommunity) {
		this.PKCompanyCommunity = PKCompanyCommunity;
	}

	public String getPKCompanyBlock() {
		return PKCompanyBlock;
	}

	public void setPKCompanyBlock(String PKCompanyBlock) {
		this.PKCompanyBlock = PKCompanyBlock;
	}

	public String getPKCommunity() {
		return PKCommunity;
	}

	public void setPKCommunity(String PKCommunity) {
		this.PKCommunity = PKCommunity;
	}

	public String getPKCompany() {
		return PKCompany;
	}

	public void setPKCompany(String PKCompany) {
		this.PKCompany = PKCompany;
	}

	public int getCompanyCommunityID() {
		return CompanyCommunityID;
	}

	/**
	 * From here on, setter parameters differ from their fields only in the case of the first
	 * letter. That difference is why a bare assignment reaches the field.
	 */
	public void setCompanyCommunityID(int companyCommunityID) {
		CompanyCommunityID = companyCommunityID;
	}

	public int getEnableBuildingNumberLimit() {
		return EnableBuildingNumberLimit;
	}

	public void setEnableBuildingNumberLimit(int enableBuildingNumberLimit) {
		EnableBuildingNumberLimit = enableBuildingNumberLimit;
	}

	public int getHouseholds() {
		return Households;
	}

	public void setHouseholds(int households) {
		Households = households;
	}

	public int getParkingUnits() {
		return ParkingUnits;
	}

	public void setParkingUnits(int parkingUnits) {
		ParkingUnits = parkingUnits;
	}

	public int getHouseNumberRule() {
		return HouseNumberRule;
	}

	public void setHouseNumberRule(int houseNumberRule) {
		HouseNumberRule = houseNumberRule;
	}

	/**
	 * The stored code is returned unchanged; this class attaches no meaning to any particular
	 * value.
	 */
	public int getDeleteStatus() {
		return DeleteStatus;
	}

	public void setDeleteStatus(int deleteStatus) {
		DeleteStatus = deleteStatus;
	}

	public String getFloorAreaRatio() {
		return FloorAreaRatio;
	}

	public void setFloorAreaRatio(String floorAreaRatio) {
		FloorAreaRatio = floorAreaRatio;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public String getCommunityPinyin() {
		return CommunityPinyin;
	}

	public void setCommunityPinyin(String communityPinyin) {
		CommunityPinyin = communityPinyin;
	}

	public String getCommunityPinyinAbbr() {
		return CommunityPinyinAbbr;
	}

	public void setCommunityPinyinAbbr(String communityPinyinAbbr) {
		CommunityPinyinAbbr = communityPinyinAbbr;
	}

	public String getBuildingTypes() {
		return BuildingTypes;
	}

	public void setBuildingTypes(String buildingTypes) {
		BuildingTypes = buildingTypes;
	}

	public String getOwnerships() {
		return Ownerships;
	}

	public void setOwnerships(String ownerships) {
		Ownerships = ownerships;
	}

	public String getDeveloper() {
		return Developer;
	}

	public void setDeveloper(String developer) {
		Developer = developer;
	}

	public String getPrice() {
		return Price;
	}

	public void setPrice(String price) {
		Price = price;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public String getArea() {
		return Area;
	}

	public void setArea(String area) {
		Area = area;
	}

	public String getStructure() {
		return Structure;
	}

	public void setStructure(String structure) {
		Structure = structure;
	}

	public String getBuiltTime() {
		return BuiltTime;
	}

	public void setBuiltTime(String builtTime) {
		BuiltTime = builtTime;
	}

	public String getLandNumber() {
		return LandNumber;
	}

	public void setLandNumber(String landNumber) {
		LandNumber = landNumber;
	}

	public String getGreeningRate() {
		return GreeningRate;
	}

	public void setGreeningRate(String greeningRate) {
		GreeningRate = greeningRate;
	}

	public String getCondoFee() {
		return CondoFee;
	}

	public void setCondoFee(String condoFee) {
		CondoFee = condoFee;
	}

	public String getEstateCompany() {
		return EstateCompany;
	}

	public void setEstateCompany(String estateCompany) {
		EstateCompany = estateCompany;
	}

	public String getEstateCompanyTelephone() {
		return EstateCompanyTelephone;
	}

	public void setEstateCompanyTelephone(String estateCompanyTelephone) {
		EstateCompanyTelephone = estateCompanyTelephone;
	}

	public String getSurrounding() {
		return Surrounding;
	}

	public void setSurrounding(String surrounding) {
		Surrounding = surrounding;
	}

	public String getTraffic() {
		return Traffic;
	}

	public void setTraffic(String traffic) {
		Traffic = traffic;
	}

	public String getSchools() {
		return Schools;
	}

	public void setSchools(String schools) {
		Schools = schools;
	}

	public String getHouseNumberException() {
		return HouseNumberException;
	}

	public void setHouseNumberException(String houseNumberException) {
		HouseNumberException = houseNumberException;
	}

	public String getUpdateTime() {
		return UpdateTime;
	}

	public void setUpdateTime(String updateTime) {
		UpdateTime = updateTime;
	}

	/**
	 * May return null, including on any record built with the no-argument constructor and never
	 * given this value.
	 */
	public Boolean getEnableDoorNumberLimit() {
		return EnableDoorNumberLimit;
	}

	public void setEnableDoorNumberLimit(Boolean enableDoorNumberLimit) {
		EnableDoorNumberLimit = enableDoorNumberLimit;
	}

	/**
	 * Uses the get prefix even though it returns a primitive. Unlike getEnableDoorNumberLimit, it
	 * can never return null.
	 */
	public boolean getIsChecked() {
		return IsChecked;
	}

	/**
	 * Only stores the flag; nothing else in the record is updated or checked.
	 */
	public void setIsChecked(boolean isChecked) {
		IsChecked = isChecked;
	}

}
