/*
 * Holds one block record that Gson fills from JSON and BlocksEntityDao stores in the Blocks table.
 * It exposes the record through IBlock as a key and a display name. Each field accepts either a
 * capitalized or a camel-case JSON key, and the public fields and their getters and setters read
 * and write the same values.
 */
package com.dalvedor.module.sdk.domain.entity;

import com.dalvedor.module.sdk.domain.model.IBlock;
import com.google.gson.annotations.SerializedName;

public class BlocksEntity extends BaseEntity implements IBlock{

    /**
     * Gson writes the value name when serializing and accepts either the value or the alternate
     * name when reading, so both "PKBlock" and "pkBlock" fill this field.
     */
    @SerializedName(value = "PKBlock", alternate = {"pkBlock"})
    public String PKBlock;
    @SerializedName(value = "BlockID", alternate = {"blockID"})
    public int BlockID;
    @SerializedName(value = "PKDistrict", alternate = {"pkDistrict"})
    public String PKDistrict;
    @SerializedName(value = "Block", alternate = {"block"})
    public String Block;
    @SerializedName(value = "IsChecked", alternate = {"isChecked"})
    public boolean IsChecked;
    @SerializedName(value = "PKUser", alternate = {"pkUser"})
    public String PKUser;
    @SerializedName(value = "BlockPinyin", alternate = {"blockPinyin"})
    public String BlockPinyin;
    @SerializedName(value = "BlockPinyinAbbr", alternate = {"blockPinyinAbbr"})
    public String BlockPinyinAbbr;
    @SerializedName(value = "Border", alternate = {"border"})
    public String Border;
    @SerializedName(value = "Latitude", alternate = {"latitude"})
    public String Latitude;
    @SerializedName(value = "Longitude", alternate = {"longitude"})
    public String Longitude;

    /**
     * The parameter order matches the column order that BlocksEntityDao.readEntity passes, so a
     * change here needs the same change there.
     */
    public BlocksEntity(String PKBlock, int BlockID, String PKDistrict, String Block, boolean IsChecked, String PKUser, String BlockPinyin, String BlockPinyinAbbr, String Border, String Latitude, String Longitude) {
        this.PKBlock = PKBlock;
        this.BlockID = BlockID;
        this.PKDistrict = PKDistrict;
        this.Block = Block;
        this.IsChecked = IsChecked;
        this.PKUser = PKUser;
        this.BlockPinyin = BlockPinyin;
        this.BlockPinyinAbbr = BlockPinyinAbbr;
        this.Border = Border;
        this.Latitude = Latitude;
        this.Longitude = Longitude;
    }

    /**
     * Gson uses a no-argument constructor when one exists, and callers can also create an empty
     * instance and fill it through the setters.
     */
    public BlocksEntity() {

    }

    @Override
    public String getPKBlock() {
        return PKBlock;
    }

    /**
     * This method and getBlock both return the Block field, so the IBlock name and the stored
     * Block column always hold the same value.
     */
    @Override
    public String getBlockName() {
        return Block;
    }

    public void setPKBlock(String PKBlock) {
        this.PKBlock = PKBlock;
    }

    public int getBlockID() {
        return BlockID;
    }

    public void setBlockID(int BlockID) {
        this.BlockID = BlockID;
    }

    public String getPKDistrict() {
        return PKDistrict;
    }

    public void setPKDistrict(String PKDistrict) {
        this.PKDistrict = PKDistrict;
    }

    public String getBlock() {
        return Block;
    }

    public void setBlock(String Block) {
        this.Block = Block;
    }

    /**
     * Named getIsChecked rather than isChecked to match the call BlocksEntityDao makes when it
     * binds this flag as 0 or 1.
     */
    public boolean getIsChecked() {
        return IsChecked;
    }

    public void setIsChecked(boolean IsChecked) {
        this.IsChecked = IsChecked;
    }

    public String getPKUser() {
        return PKUser;
    }

    public void setPKUser(String PKUser) {
        this.PKUser = PKUser;
    }

    public String getBlockPinyin() {
        return BlockPinyin;
    }

    public void setBlockPinyin(String BlockPinyin) {
        this.BlockPinyin = BlockPinyin;
    }

    public String getBlockPinyinAbbr() {
        return BlockPinyinAbbr;
    }

    public void setBlockPinyinAbbr(String BlockPinyinAbbr) {
        this.BlockPinyinAbbr = BlockPinyinAbbr;
    }

    public String getBorder() {
        return Border;
    }

    public void setBorder(String Border) {
        this.Border = Border;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String Latitude) {
        this.Latitude = Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String Longitude) {
        this.Longitude = Longitude;
    }


    /**
     * String fields are wrapped in single quotes and the int and boolean fields are not, so a null
     * string prints as 'null'.
     */
    @Override
    public String toString() {
        return "BlocksEntity{" +
                "PKBlock='" + PKBlock + '\'' +
                ", BlockID=" + BlockID +
                ", PKDistrict='" + PKDistrict + '\'' +
                ", Block='" + Block + '\'' +
                ", IsChecked=" + IsChecked +
                ", PKUser='" + PKUser + '\'' +
                ", BlockPinyin='" + BlockPinyin + '\'' +
                ", BlockPinyinAbbr='" + BlockPinyinAbbr + '\'' +
                ", Border='" + Border + '\'' +
                ", Latitude='" + Latitude + '\'' +
                ", Longitude='" + Longitude + '\'' +
                '}';
    }
}
