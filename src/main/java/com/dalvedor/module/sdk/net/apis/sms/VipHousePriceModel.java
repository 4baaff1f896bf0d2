/*
 * A VIP house price option: descriptions, an integer price and several integer counts, kept as
 * public BaseEntity fields.
 */
package com.dalvedor.module.sdk.net.apis.sms;

import com.dalvedor.module.sdk.domain.entity.BaseEntity;

/**
 * VIP房源的价格
 */

public class VipHousePriceModel extends BaseEntity {

    public String remark;
    public String categoryDesc;
    public String priceDescription;
    public int price;
    public int viewCount;
    public int importCount;
    public int vipRank;
    public int monthCount;

}
