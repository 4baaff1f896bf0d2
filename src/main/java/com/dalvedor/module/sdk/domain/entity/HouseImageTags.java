/*
 * Holds one image tag and orders tags by sortValue through Comparable, so sorting a list puts
 * lower sortValue first.
 */
package com.dalvedor.module.sdk.domain.entity;

public class HouseImageTags  implements Comparable<HouseImageTags>{

    public String pkHouseImageTag;

    public String pkCompany;

    public String name;

    public int sortValue;
    public int deleteStatus;

    /**
     * Explicitly sets deleteStatus to 0. The four-argument constructor leaves it at Java's
     * default, which is also 0.
     */
    public HouseImageTags(){
        deleteStatus = 0;
    }
    public HouseImageTags(String pkHouseImageTag, String pkCompany,String name,int sortValue){
        this.pkHouseImageTag = pkHouseImageTag;
        this.pkCompany = pkCompany;
        this.name = name;
        this.sortValue = sortValue;

    }
    public HouseImageTags(String pkHouseImageTag, String pkCompany,String name,int sortValue,int deleteStatus){
        this.pkHouseImageTag = pkHouseImageTag;
        this.pkCompany = pkCompany;
        this.name = name;
        this.sortValue = sortValue;
        this.deleteStatus = deleteStatus;

    }

    @Override
    public String toString() {
        // The name value is quoted, while the other fields are printed raw; deleteStatus is not
        // included.
        return "HouseImageTags{" +
                "pkHouseImageTag=" + pkHouseImageTag +
                ", pkCompany=" + pkCompany +
                ", name='" + name + '\'' +
                ", sortValue=" + sortValue +
                '}';
    }

    @Override
    public int compareTo(HouseImageTags other) {
        // Orders tags in ascending sortValue: 3 compared with 7 gives -4, so the tag with 3 comes
        // first. Equal values give 0.
        return this.sortValue - other.sortValue;
    }

    public String getPkHouseImageTag() {
        return pkHouseImageTag;
    }

    public void setPkHouseImageTag(String pkHouseImageTag) {
        this.pkHouseImageTag = pkHouseImageTag;
    }

    public String getPkCompany() {
        return pkCompany;
    }

    public void setPkCompany(String pkCompany) {
        this.pkCompany = pkCompany;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSortValue() {
        return sortValue;
    }

    public void setSortValue(int sortValue) {
        this.sortValue = sortValue;
    }

    public int getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(int deleteStatus) {
        this.deleteStatus = deleteStatus;
    }
}
