/*
 * Holds the URL string that the server returns for getting coins, parsed by Gson from a response
 * body.
 */
package com.dalvedor.soft.android.coins.model;

import com.dalvedor.module.sdk.domain.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

//获取币的URL地址
public class CurrencyUrlResponse extends BaseEntity {

    /**
     * Gson matches the JSON key CurrencyGetUrl, so renaming the Java field does not change
     * parsing.
     */
    @SerializedName("CurrencyGetUrl")
    private String currencyGetUrl;

    public String getCurrencyGetUrl() {
        return currencyGetUrl;
    }

    public void setCurrencyGetUrl(String currencyGetUrl) {
        this.currencyGetUrl = currencyGetUrl;
    }


}
