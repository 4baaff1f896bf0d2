/*
 * A list entry for a multi-type adapter, which picks a row layout from getItemType. An entry
 * carries a house keyword, a demand keyword, a map search bean, or a building-number keyword and
 * mode. The constructors fix the item type, since it is private and has no setter. Any payload not
 * set by the chosen constructor stays null or 0 until a setter assigns it.
 */
package com.dalvedor.module.sdk.net.apis.house;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalvedor.module.sdk.domain.model.DemandKeyWord;
import com.dalvedor.module.sdk.domain.model.HouseKeyword;
import com.dalvedor.module.sdk.domain.model.MapHouseSearchBean;

/**
 * 条目bean
 */

public class MultipleItem implements MultiItemEntity {
    public static final int MULTI_TYPE_1 = 1;
    public static final int MULTI_TYPE_2 = 2;
    /**
     * Only the (String, int) constructor assigns this type.
     */
    public static final int MULTI_TYPE_BUILDING_NUMBER_SEARCH_MODE = 3;

    public HouseKeyword keyword;
    public MapHouseSearchBean mapHouseSearchBean;

    public String buildingNumberSearchKeyword;
    public int buildingNumberSearchMode;

    public MapHouseSearchBean getMapHouseSearchBean() {
        return mapHouseSearchBean;
    }

    public void setMapHouseSearchBean(MapHouseSearchBean mapHouseSearchBean) {
        this.mapHouseSearchBean = mapHouseSearchBean;
    }

    private int itemType;

    /**
     * Sets only the type; every payload field stays null or 0 until a setter fills it.
     */
    public MultipleItem(int type) {
        itemType = type;
    }

    public DemandKeyWord getDemandKeyword() {
        return demandKeyword;
    }

    public void setDemandKeyword(DemandKeyWord demandKeyword) {
        this.demandKeyword = demandKeyword;
    }

    public DemandKeyWord demandKeyword;

    public HouseKeyword getKeyword() {
        return keyword;
    }

    public void setKeyword(HouseKeyword keyword) {
        this.keyword = keyword;
    }

    public MultipleItem(HouseKeyword keyword, int type) {
        this.keyword = keyword;
        this.itemType = type;
    }

    /**
     * Here the int is the search mode, not the item type. A call with a bare null first argument
     * will not compile, because this constructor and the HouseKeyword one both match.
     */
    public MultipleItem(String buildingNumberSearchKeyword, int buildingNumberSearchMode) {
        this.itemType = MULTI_TYPE_BUILDING_NUMBER_SEARCH_MODE;
        this.buildingNumberSearchKeyword = buildingNumberSearchKeyword;
        this.buildingNumberSearchMode = buildingNumberSearchMode;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
