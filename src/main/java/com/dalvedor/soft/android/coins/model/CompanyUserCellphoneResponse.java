/*
 * A response entity holding one phone string, which Gson fills from the JSON field Phone.
 */
package com.dalvedor.soft.android.coins.model;

import com.dalvedor.module.sdk.domain.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

//获取公司客服电话
public class CompanyUserCellphoneResponse extends BaseEntity {

    /**
     * The JSON key is capitalized, unlike the Java field.
     */
    @SerializedName("Phone")
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
