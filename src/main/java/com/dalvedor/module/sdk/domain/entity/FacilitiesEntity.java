/*
 * Plain holder for one facility row: a string key, an integer ID and a facility name, set through
 * the constructor, the setters or the public fields; FacilitiesEntityDao builds it with the
 * three-argument constructor in column order.
 */
package com.dalvedor.module.sdk.domain.entity;

/**配套设施信息*/
public class FacilitiesEntity extends BaseEntity{
	/**主键*/
	public String PKFacility;
	/**ID标示*/
	public int FacilityID;
	/**配套设施*/
	public String Facility;
	public FacilitiesEntity(String pKFacility, int facilityID, String facility) {
		super();
		PKFacility = pKFacility;
		FacilityID = facilityID;
		Facility = facility;
	}
	public FacilitiesEntity() {
	}
	public int getFacilityID() {
		return FacilityID;
	}
	public void setFacilityID(int facilityID) {
		FacilityID = facilityID;
	}
	public String getFacility() {
		return Facility;
	}
	public void setFacility(String facility) {
		Facility = facility;
	}
	public String getPKFacility() {
		return PKFacility;
	}
	public void setPKFacility(String pKFacility) {
		PKFacility = pKFacility;
	}
}
