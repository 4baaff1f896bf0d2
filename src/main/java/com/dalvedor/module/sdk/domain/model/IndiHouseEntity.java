/*
 * Carries one individual house listing as public fields: location names and keys, layout, floors,
 * area and prices, owner contact, images, and import, view and refresh state. It has no behavior;
 * callers read and write the fields directly.
 */
package com.dalvedor.module.sdk.domain.model;

import java.io.Serializable;

public class IndiHouseEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    public double areaTotal;
    public String block;
    public String buildingType;
    public int builtYear;
    public String cellphone;
    public String community;
    public String createTime;
    /**
     * Only the string fields initialized in their declarations (description, doorNumber,
     * houseDealID, houseUrl, ownerName, ownerPhone, status) start non-null. The other String
     * fields start null and the numeric fields start at 0.
     */
    public String description = "";
    public String decoration;
    public String direction;
    public String district;
    public String doorNumber = "";
    public int floor;
    public int floorTotal;
    public int hallCount;
    public boolean hasIndexImage;
    public String houseDealID = "";
    public String houseImgs;
    public int houseTag;
    public String houseUrl = "";
    public String importPKUser;
    public int importStatus;
    public String importTime;
    public String lastRefreshTime;
    public String ownerName = "";
    public String ownerPhone = "";
    public int payType;
    public String pkBlock;
    public String pkCommunity;
    public String pkDistrict;
    public String pkHouse;
    public String pkHouseImport;
    public double pricePerSquareMeter;
    public double priceTotal;
    public String rentPrice;
    public int rentPriceUnit;
    public int rentType;
    public int roomCount;
    public String status = "";
    public int toiletCount;
    public int viewStatus;
    public int watchedVIPHousePhoneCount;
}
