/*
 * Holds two URL strings, a login URL and a help URL, in a bean that is read and written only
 * through its getters and setters.
 */
package com.dalvedor.soft.android.DataModel.Model;

import com.dalvedor.module.sdk.domain.entity.BaseEntity;

public class WubaPhoneUrl extends BaseEntity {
    private String WubaLoginUrl;//WubaLoginUrl
    private String WubaHelpUrl;//WubaHelpUrl

    public String getWubaLoginUrl() {
        return WubaLoginUrl;
    }

    public void setWubaLoginUrl(String wubaLoginUrl) {
        WubaLoginUrl = wubaLoginUrl;
    }

    public String getWubaHelpUrl() {
        return WubaHelpUrl;
    }

    public void setWubaHelpUrl(String wubaHelpUrl) {
        WubaHelpUrl = wubaHelpUrl;
    }
}
