/*
 * Pairs the public block, district and community keys and names with the company's own block and
 * community, plus selection and door-number flags.
 */
package com.dalvedor.module.sdk.domain.model;

import com.dalvedor.module.sdk.setting.Session;

import java.io.Serializable;

public class PublicAddressModel implements Serializable{
    private static final long serialVersionUID = 6013585314514274044L;
    public String PKBlock;
    public String PKDistrict;
    public String PKCommunity;
    public String Block;
    public String District;
    public String Community;

    public String CorrespondPKBlock;
    public String PKCompanyBlock;
    public String CompanyBlockName;
    public String PKCompanyCommunity;
    public String CompanyCommunityName;

    public boolean isChecked = false;
    public boolean enableDoorNumberLimit = false;

    /**
     * Reads the Session flag on every call and returns the company community name when it is on,
     * otherwise the public one. The result follows later changes to the setting.
     */
    public String getCommunity() {
        if (Session.getEnabledPriCommunity())
            return CompanyCommunityName;
        else
            return Community;
    }

}
