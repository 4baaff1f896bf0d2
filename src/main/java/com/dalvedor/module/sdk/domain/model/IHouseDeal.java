/*
 * Maps a house-rent code to a deal table: 0 is HouseDealRent, 1 is HouseDealSecond, and any other
 * value is HouseDealNew.
 */
package com.dalvedor.module.sdk.domain.model;

public interface IHouseDeal {

    static String getTableName(int houseRentId) {
        switch (houseRentId) {
            case 0:
                return "HouseDealRent";
            case 1:
                return "HouseDealSecond";
            default:
                return "HouseDealNew";
        }
    }

}
