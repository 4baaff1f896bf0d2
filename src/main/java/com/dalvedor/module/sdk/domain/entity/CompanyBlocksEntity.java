/*
 * Represents one block belonging to a company. Gson reads it from JSON, and CompanyBlocksEntityDao
 * stores it in the CompanyBlocks table. Through IBlock it exposes PKCompanyBlock as the block key
 * and Name as the block name, so code written against IBlock can use it without knowing these
 * field names.
 */
package com.dalvedor.module.sdk.domain.entity;

import com.dalvedor.module.sdk.domain.model.IBlock;
import com.google.gson.annotations.SerializedName;

public class CompanyBlocksEntity extends BaseEntity implements IBlock {
    /**
     * Gson accepts either the capitalised or the camel-case JSON key for this field and writes the
     * capitalised name when serialising. Every field below follows the same pattern.
     */
    @SerializedName(value = "PKCompanyBlock", alternate = "pkCompanyBlock")
    public String PKCompanyBlock;


    @SerializedName(value = "PKCompany", alternate = "pkCompany")
    public String PKCompany;


    @SerializedName(value = "PKDistrict", alternate = "pkDistrict")
    public String PKDistrict;

    /**
     * Plain ints, so a JSON object that lacks these keys leaves them at 0.
     */
    @SerializedName(value = "CompanyBlockID", alternate = "companyBlockID")
    public int CompanyBlockID;
    @SerializedName(value = "SortValue", alternate = "sortValue")
    public int SortValue;
    @SerializedName(value = "Name", alternate = "name")
    public String Name;

    /**
     * The parameter order matches the column order that CompanyBlocksEntityDao.readEntity passes
     * by position.
     */
    public CompanyBlocksEntity(String PKCompanyBlock, String PKCompany, String PKDistrict,
            int CompanyBlockID, int SortValue, String Name) {
        this.PKCompanyBlock = PKCompanyBlock;
        this.PKCompany = PKCompany;
        this.PKDistrict = PKDistrict;
        this.CompanyBlockID = CompanyBlockID;
        this.SortValue = SortValue;
        this.Name = Name;
    }
    public CompanyBlocksEntity() {
    }



    public String getPKCompanyBlock() {
        return PKCompanyBlock;
    }

    public void setPKCompanyBlock(String PKCompanyBlock) {
        this.PKCompanyBlock = PKCompanyBlock;
    }

    public String getPKCompany() {
        return PKCompany;
    }

    public void setPKCompany(String PKCompany) {
        this.PKCompany = PKCompany;
    }

    public String getPKDistrict() {
        return PKDistrict;
    }

    public void setPKDistrict(String PKDistrict) {
        this.PKDistrict = PKDistrict;
    }

    public int getCompanyBlockID() {
        return CompanyBlockID;
    }

    /**
     * The parameter name differs from the field only in the case of its first letter, so the plain
     * assignment reaches the field without this.
     */
    public void setCompanyBlockID(int companyBlockID) {
        CompanyBlockID = companyBlockID;
    }

    public int getSortValue() {
        return SortValue;
    }

    public void setSortValue(int sortValue) {
        SortValue = sortValue;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * IBlock's key is the same value as getPKCompanyBlock, and IBlock's name, below, is the same
     * value as getName.
     */
    @Override
    public String getPKBlock() {
        return PKCompanyBlock;
    }

    @Override
    public String getBlockName() {
        return Name;
    }
}
