/*
 * Search and paging conditions for a list query, which can be serialized and cloned. The
 * constructor seeds the user, company, department and city from Session and sets the paging
 * defaults. isDefault compares the current fields against those same Session values and against
 * the zero, empty and -1 defaults, to tell whether the user has applied any filter. clone gives a
 * shallow copy so that conditions can be edited without changing the original.
 */
package com.dalvedor.soft.android.DataModel.Model;

import android.text.TextUtils;

import com.dalvedor.module.sdk.domain.model.HouseType;
import com.dalvedor.module.sdk.setting.Session;

import java.io.Serializable;
import java.util.UUID;

/*****************************************************************************
 * ConditionQueryIH
 * <p>
 * 房源钥匙列表(客源钥匙列表)查询条件
 ******************************************************************************/

public class ConditionQueryIH implements Serializable, Cloneable {
    /**
     * A fixed serialVersionUID keeps serialized conditions readable after compatible field
     * changes.
     */
    private static final long serialVersionUID = 1386476223842386679L;
    /**
     * PKUser
     */
    public UUID PKUser;
    /**
     * PKCompany
     */
    public UUID PKCompany;
    /**
     * PKDepartment
     */
    public UUID PKDepartment;
    /**
     * PKCity
     */
    public UUID PKCity;
    /**
     * PKDistrict
     */
    public String PKDistrict;
    /**
     * Block
     */
    public String Block;

    /**
     * PKBlock is a String, whereas PKCommunity is a UUID, so isDefault tests it with
     * TextUtils.isEmpty rather than a null check.
     */
    public String PKBlock;
    /**
     * PKBuildingType
     */
    public UUID PKBuildingType;
    /**
     * Keyword
     */
    public String Keyword = "";
    /**
     * PKCommunity
     */
    public UUID PKCommunity;
    /**
     * 面积最小值
     */
    public int AreaMin;
    /**
     * 面积最大值
     */
    public int AreaMax;
    /**
     * 装修
     */
    public UUID PKDecoration;
    /**
     * 1、出售 0 出租
     */
    public HouseType houseType;


    /**
     * NO=-1,
     * SELL=1,
     * RENT=0,
     * <p>
     * ALL=2;
     */
    public int RentType;
    /**
     * 客源钥匙列表 是否显示委托已完成
     * <p>
     * true：售（租）
     * false：未售（租）
     */
    public boolean PriceType;
    /**
     * 展开条件：是否全部
     * 0：选择指定的主题区域；1：包含主题区域的所有内容；
     * 多数查询条件不使用
     */
    public int IsAll;

    /**
     * RoomCount
     */
    public String RoomCount;

    /**
     * 楼层最小值
     */
    public int FloorMin;

    /**
     * 楼层最大值
     */
    public int FloorMax;

    /**
     * 价格最小值
     */
    public int PriceMin;

    /**
     * 价格最大值
     */
    public int PriceMax;

    /**
     * PageSize
     */
    public int PageSize;
    /**
     * CurrentPage
     */
    public int CurrentPage;

    /**
     * 是否为我的房源标识
     */
    public int isMyHouse;

    /**
     * Flag field whose default is 0; isDefault treats any nonzero value as an applied filter.
     */
    public int No58House;


    /**
     * Same 0-default rule as No58House, both here and for NotQueryQRCode below.
     */
    public int NotQuery400;
    public int NotQueryQRCode;

    /**
     * 是否仅查询固录经纪人房源
     */
    public int OnlyAgentHouse;


    /**
     * 1:全国;2:本省市内
     */
    public int ForeclosureHouseStatus;

    /**
     * 建造年代最小值
     */
    public int BuiltYearMin;
    /**
     * 建造年代最大值
     */
    public int BuiltYearMax;

    public ConditionQueryIH() {

        // UUID.fromString throws if the Session value is null or not a valid UUID string, so these
        // conditions can be built only once Session holds the user's keys.
        PKUser = UUID.fromString(Session.getPKUser());
        PKCompany = UUID.fromString(Session.getPKCompany());
        PKDepartment = UUID.fromString(Session.getPKDepartment());

        PKCity = UUID.fromString(Session.getPKCity());

        Keyword = "";
        // -1 is the NO value in the RentType list, and isDefault accepts exactly -1.
        RentType = -1;
        PriceType = true;
        // The default is the first page of 10 rows, and isDefault does not check either value.
        PageSize = 10;
        CurrentPage = 1;

    }

    @Override
    public ConditionQueryIH clone() throws CloneNotSupportedException {
        // Object.clone copies field references, so the copy shares its UUID, String and houseType
        // objects with the original, while the primitive fields are duplicated.
        ConditionQueryIH rs = (ConditionQueryIH) super.clone();
        return rs;
    }

    // 查询默认值
    public boolean isDefault() {
        // Session is read again on every call, so a conditions object built for one user stops
        // counting as default once Session holds different keys.
        if (!PKUser.equals(UUID.fromString(Session.getPKUser())))
            return false;
        if (!PKCompany.equals(UUID.fromString(Session.getPKCompany())))
            return false;
        if (!PKDepartment.equals(UUID.fromString(Session.getPKDepartment())))
            return false;
        if (!PKCity.equals(UUID.fromString(Session.getPKCity())))
            return false;
        if (!TextUtils.isEmpty(PKDistrict))
            return false;
        if (!TextUtils.isEmpty(Keyword))
            return false;

        if (!TextUtils.isEmpty(PKBlock))
            return false;
        if (PKCommunity != null)
            return false;

        if (PKBuildingType != null)
            return false;

        if (PKDecoration != null)
            return false;
        if (!TextUtils.isEmpty(RoomCount))
            return false;
        if (PriceMin != 0)
            return false;

        if (PriceMax != 0)
            return false;
        if (AreaMin != 0)
            return false;

        if (AreaMax != 0)
            return false;
        if (FloorMin != 0)
            return false;
        if (FloorMax != 0)
            return false;
        if (RentType != -1)
            return false;
        // Only the value 1 counts as a filter, so isMyHouse = 2 still passes as default.
        if (isMyHouse == 1)
            return false;
        if (OnlyAgentHouse != 0) {
            return false;
        }
        if (No58House != 0) {
            return false;
        }

        if (NotQueryQRCode != 0) {
            return false;
        }
        if (NotQuery400 != 0) {
            return false;
        }

        if (ForeclosureHouseStatus != 0) {
            return false;
        }
        // Block, houseType, PriceType, IsAll, the BuiltYear range, PageSize and CurrentPage are
        // not checked. For example, moving to CurrentPage 3 still reports default.
        return true;
    }
}
