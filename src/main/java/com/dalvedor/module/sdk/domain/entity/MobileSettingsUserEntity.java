/*
 * Holds one user's settings for one module (display status, sort value and type), which
 * MobileSettingsUserEntityDao maps to the MobileSettingsUser table.
 */
package com.dalvedor.module.sdk.domain.entity;

public class MobileSettingsUserEntity extends BaseEntity{

    private static final long serialVersionUID = 5669473926845846504L;

    public String pkUser;

    public String ModuleName;

    public int DisplayStatus;

    public int SortValue;

    public int Type;

    /**
     * redPoint has no column in MobileSettingsUserEntityDao and no accessor here, so it is never
     * stored. Entities read from the database hold 0 because the five-argument constructor leaves
     * it unset.
     */
    public int redPoint;

    public MobileSettingsUserEntity() {
    }

    /**
     * Takes the five persisted values in the DAO's column order, which is how readEntity passes
     * cursor columns offset+0 through offset+4.
     */
    public MobileSettingsUserEntity(String pkUser, String ModuleName, int DisplayStatus, int SortValue, int Type) {
        this.pkUser = pkUser;
        this.ModuleName = ModuleName;
        this.DisplayStatus = DisplayStatus;
        this.SortValue = SortValue;
        this.Type = Type;
    }


    public String getPkUser() {
        return pkUser;
    }

    public void setPkUser(String pkUser) {
        this.pkUser = pkUser;
    }

    public String getModuleName() {
        return ModuleName;
    }

    public void setModuleName(String moduleName) {
        ModuleName = moduleName;
    }

    public int getDisplayStatus() {
        return DisplayStatus;
    }

    public void setDisplayStatus(int displayStatus) {
        DisplayStatus = displayStatus;
    }

    public int getSortValue() {
        return SortValue;
    }

    public void setSortValue(int sortValue) {
        SortValue = sortValue;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }
}
