/*
 * Holds one price range row: string keys for the price and its price type, a numeric id, a
 * description, minimum and maximum bounds, and a sort position. Fields are public and are also
 * reachable through getters and setters. PricesEntityDao reads the entity through the getters and
 * fills it through the constructor or the setters.
 */
package com.dalvedor.module.sdk.domain.entity;

/**
 * 价格类
 */

public class PricesEntity extends BaseEntity {
    public String PKPrice;

    public String PKPriceType;

    public int PriceID;

    public String Description;

    public int Minimum;

    public int Maximum;

    public int Sort;

    /**
     * Parameters follow the Prices table's column order, which is the order
     * PricesEntityDao.readEntity passes cursor values in. No check ties minimum to maximum; any
     * pair is accepted.
     */
    public PricesEntity(String PKPrice, String PKPriceType, int priceID, String description, int minimum, int maximum, int sort) {
        this.PKPrice = PKPrice;
        this.PKPriceType = PKPriceType;
        this.PriceID = priceID;
        this.Description = description;
        this.Minimum = minimum;
        this.Maximum = maximum;
        this.Sort = sort;
    }

    /**
     * Leaves strings null and ints 0 until they are set.
     */
    public PricesEntity() {

    }


    public String getPKPrice() {
        return PKPrice;
    }

    public void setPKPrice(String PKPrice) {
        this.PKPrice = PKPrice;
    }

    public String getPKPriceType() {
        return PKPriceType;
    }

    public void setPKPriceType(String PKPriceType) {
        this.PKPriceType = PKPriceType;
    }

    public int getPriceID() {
        return PriceID;
    }

    public void setPriceID(int priceID) {
        PriceID = priceID;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getMinimum() {
        return Minimum;
    }

    public void setMinimum(int minimum) {
        Minimum = minimum;
    }

    public int getMaximum() {
        return Maximum;
    }

    public void setMaximum(int maximum) {
        Maximum = maximum;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }
}
