/*
 * Represents one house listing and supplies its sort order, its filling from a detail response and
 * its share-link lookup. DetailToModel copies a HouseDetailResponse into the fields. The HouseType
 * picks the deal key and the prices, and a session setting picks where the block and community
 * come from. compareTo puts drafts first, then pinned listings. After that it applies the sort
 * mode stored in shared preferences for the listing's house type, through orderBySortValue. The
 * pinyin helpers turn Chinese text into toneless pinyin so community and building fields sort
 * alphabetically, and getShareLink asks the share service for a link and hands it to a callback.
 */
package com.dalvedor.soft.android.DataModel.Model;

import com.dalvedor.base.uuid.UUIDs;
import com.dalvedor.module.sdk.app.BaseSdkApplication;
import com.dalvedor.module.sdk.app.DataCache;
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse;
import com.dalvedor.module.sdk.domain.model.HouseType;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.module.sdk.utils.SharedPrefUtils;
import com.dalvedor.module_common.utils.StringExtKt;
import com.google.zxing.WriterException;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * 房源 model数据结构
 */

public class HouseModel extends BusinessModel implements Comparable<com.dalvedor.soft.android.DataModel.Model.HouseModel>, Cloneable {
    private static final long serialVersionUID = -4640943377539256561L;

    public UUID PKHouseCompanyCommunity;
    public String Decoration;//装修
    public String PriceCondition;//价格状态
    /**
     * DetailToModel turns the response's boolean into this 0 or 1 value.
     */
    public int IsSaleAndRental;//是否即出售也出租（0否1是）
    public String MapScript;
    public int BusinessSource;//房源来源
    public String CertificateNumber;//证件号码
    public String TrafficState;//交通状况
    public String AvailableTime;//可用日期
    public String IndexImagePath;//首页图片路径
    public String District;//所属区域
    public String HouseNumber;
    /**
     * compareTo and orderBySortValue parse this with DateUtils' shared date format; a value that
     * format cannot parse makes those comparisons return 0.
     */
    public String UpdateTime;
    /**
     * Door, unit and building numbers start as empty strings so sort mode 7 has text to convert;
     * DetailToModel overwrites door and unit numbers from the response but leaves the building
     * number as it is.
     */
    public String DoorNumber = "";
    public String UnitNumber = "";
    public String BuildingNumber = "";
    /**
     * In compareTo a draft sorts ahead of every non-draft, and two drafts sort with the newest
     * UpdateTime first.
     */
    public boolean isDraft = false;
    public String draftContent;
    public String GarageDesc;
    public String KeyDesc;
    /**
     * HasGarage, HasKey and HasImage hold 1 or 0 when DetailToModel sets them from the response's
     * booleans.
     */
    public int HasGarage;//是否有车库

    public int HasKey;//是否有钥匙
    public int HasImage;//是否有图片
    public String UserName;//数据所属 UserName
    public String TableName;
    public int Type = -1;
    /**
     * compareTo puts a listing with 1 ahead of one with 0; any other value, or equal values, falls
     * through to the stored sort mode.
     */
    public int TopStatus;
    public int HouseFacilities;
    public int PriceUnit;
    public boolean hasVrImage = false;
    public boolean hasUploadComplete = true;
    public boolean hasVideo = false;
    public List<String> pkNewHouseVideos;
    public ArrayList<String> pkNewHouseImages;
    public ArrayList<String> HouseTags;//房源标签
    public int Structure;//物业性质
    public int MinRentTime;//最少租期
    public int RentType;
    public int PayType;//付款方式
    public String PKHouseDealRent;
    public String PKHouseDealSecond;
    public String PKHouseDealNew;

    public String CustomField1;
    public int PreviewType;
    /**
     * DetailToModel copies this from the response's related info.
     */
    public int onlineStatus = 0;//房源是否在线
    public UUID pKCompanyCommunity;//自定义小区

    private String TAG = "HouseModel";

    public HouseModel() {
        super();

        // Set after super() so it replaces any BusinessType the superclass constructor assigned.
        BusinessType = 0;
    }

    /**
     * 房源对象复制，复制失败时返回自身
     *
     * @return
     */
    @Override
    public com.dalvedor.soft.android.DataModel.Model.HouseModel clone() {

        // Because o starts as this, a caller that changes the result after a failed clone changes
        // the original listing.
        com.dalvedor.soft.android.DataModel.Model.HouseModel o = this;
        try {
            o = (com.dalvedor.soft.android.DataModel.Model.HouseModel) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return o;
    }

    /**
     * A negative result places this listing before two. A ParseException from the draft branch, or
     * any exception from the sort-mode block, makes the result 0 and the pair counts as equal; a
     * null houseType in the switch is one such exception.
     */
    @Override
    public int compareTo(com.dalvedor.soft.android.DataModel.Model.HouseModel two) {
        try {

            if (isDraft && !two.isDraft) { //草稿置顶
                return -1;
            } else if (!isDraft && two.isDraft) {
                return 1;
            } else if (isDraft && two.isDraft) { //两个都是草稿，时间排序

                // Example: this updated at 10:00 and two at 11:00 give 11:00.compareTo(10:00) > 0,
                // so the newer draft two comes first.
                Date oneDate = DateUtils.Companion.getDateFormat().parse(this.UpdateTime);
                Date twoDate = DateUtils.Companion.getDateFormat().parse(two.UpdateTime);
                return twoDate.compareTo(oneDate);
            }

            //先弹置顶的
            if (TopStatus == 1 && two.TopStatus == 0) {
                return -1;
            } else if (TopStatus == 0 && two.TopStatus == 1) {
                return 1;
            }

            try {
                //按各房源类型保存的排序方式排序

                int sortType = 0;
                // Each house type has its own preference key, defaulting to 0, which
                // orderBySortValue treats as last-tracking time newest first; types other than New
                // and Rent share the second-hand key.
                switch (houseType) {
                    case New://新房
                        sortType = SharedPrefUtils.getInt(BaseSdkApplication.app, "HouseSortTypeNew", 0);
                        return orderBySortValue(sortType, two);

                    case Rent://租房
                        sortType = SharedPrefUtils.getInt(BaseSdkApplication.app, "HouseSortTypeRent", 0);
                        return orderBySortValue(sortType, two);

                    default:
                        sortType = SharedPrefUtils.getInt(BaseSdkApplication.app, "HouseSortTypeSecond", 0);
                        return orderBySortValue(sortType, two);
                }

            } catch (Exception e) {

                e.printStackTrace();
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * 房源根据 排序方式 进行排序
     *
     * @return
     */
    private int orderBySortValue(int sortType, com.dalvedor.soft.android.DataModel.Model.HouseModel two) {
        // Modes 1 to 7 each pick a field and a direction; any other value, including the default
        // 0, falls to last-tracking time newest first.
        switch (sortType) {
            case 1: //最后跟进时间升序
            {
                // Ascending, with missing tracking times first: a null this.LastTrackingTime
                // against a set one gives -1.
                return compareNullable(LastTrackingTime, two.LastTrackingTime);
            }

            case 2: //更新时间
            {
                try {
                    Date oneDate = DateUtils.Companion.getDateFormat().parse(this.UpdateTime);
                    Date twoDate = DateUtils.Companion.getDateFormat().parse(two.UpdateTime);

                    // Ascending, oldest update first, the reverse of how compareTo orders two
                    // drafts.
                    return oneDate.compareTo(twoDate);

                } catch (ParseException e) {
                    e.printStackTrace();
                    return 0;
                }

            }
            case 3: //房号排序
            {
                // Mode 3 orders by BusinessNumber descending and mode 4 ascending; a null
                // BusinessNumber throws, and compareTo turns that into 0.
                return two.BusinessNumber.compareTo(BusinessNumber);
            }
            case 4: //房号排序
            {
                return BusinessNumber.compareTo(two.BusinessNumber);
            }
            case 5: //价格升序
            {
                // Ascending by Price1, which DetailToModel fills with the monthly rent for rentals
                // and the total price otherwise.
                if (this.Price1 > two.Price1) {
                    return 1;
                } else if (this.Price1 < two.Price1) {
                    return -1;
                } else {
                    return 0;
                }
            }
            case 6: //面积升序
            {
                // Ascending by Area2, which DetailToModel fills with the total area.
                if (this.Area2 > two.Area2) {
                    return 1;
                } else if (this.Area2 < two.Area2) {
                    return -1;
                } else {
                    return 0;
                }
            }
            case 7: //小区排序
            {

                // The first level that differs decides. Each string is converted again on every
                // call, e.g. "3号楼" becomes "3haolou". A null field turns into an empty string
                // here.
                if (chinseCharacter2Pinyin(this.Community).compareTo(chinseCharacter2Pinyin(two.Community)) != 0) {
                    return chinseCharacter2Pinyin(this.Community).compareTo(chinseCharacter2Pinyin(two.Community));
                } else if (chinseCharacter2Pinyin(this.BuildingNumber).compareTo(chinseCharacter2Pinyin(two.BuildingNumber)) != 0) {
                    return chinseCharacter2Pinyin(this.BuildingNumber).compareTo(chinseCharacter2Pinyin(two.BuildingNumber));
                } else if (chinseCharacter2Pinyin(this.UnitNumber).compareTo(chinseCharacter2Pinyin(two.UnitNumber)) != 0) {
                    return chinseCharacter2Pinyin(this.UnitNumber).compareTo(chinseCharacter2Pinyin(two.UnitNumber));
                } else {
                    return chinseCharacter2Pinyin(this.DoorNumber).compareTo(chinseCharacter2Pinyin(two.DoorNumber));
                }

            }

            default: //最后跟进时间倒序
                // Newest first with missing times last: this without a time against two with one
                // gives compareNullable(set, null) = 1, placing this after two.
                return compareNullable(two.LastTrackingTime, LastTrackingTime);
        }

    }

    /**
     * Orders null before any value and treats two nulls as equal; callers swap the arguments to
     * reverse the direction, which also moves nulls to the end.
     */
    private static <T extends Comparable<T>> int compareNullable(T a, T b) {
        if (a == null) {
            return b == null ? 0 : -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }

    /**
     * 得到单个字符的拼音
     *
     * @param ch
     * @return
     */
    private String getCharacterPinyin(char ch) {
        // pinyin4j returns null for characters it has no reading for, such as digits and Latin
        // letters.
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(ch);

        // 不区分多音字，只取第一个拼音，并去掉末尾的声调
        String result = null;
        if (pinyin == null) {//说明非汉字
            result = null;
        } else {
            // Drops the last character, the tone digit in pinyin4j's default output, so "lou2"
            // becomes "lou".
            result = pinyin[0].substring(0, pinyin[0].length() - 1);
        }

        return result;
    }

    /**
     * 汉字转拼音（注意非汉字会被保留原样，注意这里未处理多音字）
     *
     * @param inputString 即要被转为拼音的原生字符串，如果含有非汉字即被保留原样而不会被转拼音
     * @return
     */
    private String chinseCharacter2Pinyin(String inputString) {
        String result = null;

        // A null input throws here and the result is an empty string.
        try {
            StringBuffer output = new StringBuffer();// 转化后的汉语拼音
            char[] input = inputString.toCharArray();// 汉字转成数组
            for (char curchar : input) {
                String temp = getCharacterPinyin(curchar);
                if (temp == null) {//如果非汉字那么直接保留原样
                    output.append(curchar);
                } else {
                    output.append(temp);
                }
            }
            result = output.toString();

        } catch (Exception e) {
            e.printStackTrace();
            // A non-null input that fails partway falls back to the unconverted input.
            result = inputString == null ? "" : inputString;
        }

        return result;
    }


    /**
     * Overwrites this object's fields from vo and returns this for chaining. vo's house deal,
     * house and related info are dereferenced without null checks, so each must be present;
     * optional parts such as the block, community and house relation fall back to empty strings.
     */
    public HouseModel DetailToModel(HouseDetailResponse vo, HouseType houseType) {
        //基础
        this.houseType = houseType;
        // Only Second, Rent and New set PKBusiness; any other type keeps the earlier value.
        switch (houseType) {
            case Second: {
                this.PKBusiness = UUIDs.convertStringToUUID(vo.getHouseDeal().getPKHouseDealSecond());
                break;
            }
            case Rent: {
                this.PKBusiness = UUIDs.convertStringToUUID(vo.getHouseDeal().getPKHouseDealRent());
                break;
            }
            case New: {
                this.PKBusiness = UUIDs.convertStringToUUID(vo.getHouseDeal().getPKHouseDealNew());
                break;
            }
            default:
                break;
        }

        this.BusinessState = vo.getHouseDeal().getBusinessState();
        this.Modifier = vo.getHouseDeal().getModifier();
        this.PubDesc = vo.getHouseDeal().getDescription();
        this.PriDesc = vo.getHouseDeal().getInternalDescription();
        this.PKUser = UUIDs.convertStringToUUID(vo.getHouseDeal().getPKUser());
        this.PKUserOwner = UUIDs.convertStringToUUID(vo.getHouseDeal().getPKUserOwner());
        this.PKHouse = UUIDs.convertStringToUUID(vo.getHouseDeal().getPKHouse());
        this.BusinessNumber = vo.getHouseDeal().getHouseNumber();

        // PKBuildingType keeps its earlier value when the response has none.
        if (vo.getHouse().getPKBuildingType() != null) {
            this.PKBuildingType = UUIDs.convertStringToUUID(vo.getHouse().getPKBuildingType());
        }

        // Rentals keep the monthly rent in Price1 and the response's rent price in Price2; other
        // types put the total price in both, which sort mode 5 then compares.
        if (houseType == HouseType.Rent) {
            this.Price1 = vo.getHouseDeal().getMonthlyRentPrice();
            this.Price2 = vo.getHouseDeal().getRentPrice();
        } else {
            this.Price1 = vo.getHouseDeal().getPriceTotal();
            this.Price2 = vo.getHouseDeal().getPriceTotal();
        }
        // When the session enables private communities, block and community names and keys come
        // from the company block and community objects, and otherwise from the public ones. A
        // missing object gives an empty name, and an empty string is passed to
        // UUIDs.convertStringToUUID.
        this.Block = Session.getEnabledPriCommunity() ? (vo.getCompanyBlock() == null ? "" : vo.getCompanyBlock().getName()) : (vo.getBlock() == null ? "" : vo.getBlock().getBlock());
        this.PKBlock = Session.getEnabledPriCommunity() ? UUIDs.convertStringToUUID(vo.getCompanyBlock() == null ? "" : vo.getCompanyBlock().getPKCompanyBlock()) : UUIDs.convertStringToUUID(vo.getBlock() == null ? "" : vo.getBlock().getPKBlock());
        this.Community = Session.getEnabledPriCommunity() ? (vo.getCompanyCommunity() == null ? "" : vo.getCompanyCommunity().getName()) : (vo.getCommunity() == null ? "" : vo.getCommunity().getCommunity());
        this.PKCommunity = Session.getEnabledPriCommunity() ? UUIDs.convertStringToUUID(vo.getCompanyCommunity() == null ? "" : vo.getCompanyCommunity().getPKCommunity()) : UUIDs.convertStringToUUID(vo.getCommunity() == null ? "" : vo.getCommunity().getPKCommunity());
        this.PKDistrict = UUIDs.convertStringToUUID(vo.getHouse().getPKDistrict());
        this.HallCount = vo.getHouse().getHallCount();
        this.RoomCount = vo.getHouse().getRoomCount();
        this.ToiletCount = vo.getHouse().getToiletCount();
        this.Floor1 = vo.getHouse().getFloor();
        this.Floor2 = vo.getHouse().getFloorTotal();
        this.Direction = vo.getHouse().getDirection();

        this.PKDecoration = UUIDs.convertStringToUUID(vo.getHouse().getPKDecoration());
        this.Area1 = vo.getHouse().getAreaAvailable();

        this.BuiltYear = vo.getHouse().getBuiltYear();


        this.Area2 = vo.getHouse().getAreaTotal();

        this.TrafficState = vo.getHouse().getTrafficState();
        this.IndexImagePath = vo.getHouse().getIndexImagePath();
        this.AvailableTime = vo.getHouseDeal().getAvailableTime();
        this.CertificateNumber = vo.getHouse().getCertificateNumber();
        this.BusinessSource = vo.getHouseDeal().getBusinessSource();

        // District holds the district key string, not a name.
        this.District = vo.getHouse().getPKDistrict();


        this.DoorNumber = vo.getHouse().getDoorNumber();
        this.GarageDesc = vo.getHouse().getGarageDescription();

        // Booleans become 1 or 0, while the video and VR flags compare the response's int to 1, so
        // any other value reads as false.
        this.HasGarage = vo.getHouse().getHasGarage() ? 1 : 0;
        this.HasKey = vo.getHouse().getHasKey() ? 1 : 0;
        this.HasImage = vo.getHouse().getHasIndexImage() ? 1 : 0;
        this.hasVideo = vo.getHouse().getHasVideo() == 1 ? true : false;
        this.hasVrImage = vo.getHouse().getHasVRImage() == 1 ? true : false;


        this.HouseFacilities = vo.getHouse().getHouseFacilities();

        // Must follow the PKDecoration assignment above, since DataCache looks up the decoration
        // text by that key.
        this.Decoration = DataCache.getDecorationByUUID(this.PKDecoration);
        this.IsSaleAndRental = vo.getHouse().getIsSaleAndRental() ? 1 : 0;
        this.KeyDesc = vo.getHouse().getKeyDescription();
        this.PayType = vo.getHouseDeal().getPayType();
        this.MinRentTime = vo.getHouseDeal().getMinRentTime();
        this.PreviewType = vo.getHouse().getPreviewType();
        // pKCompanyCommunity is written only when the response has a house company community and
        // otherwise keeps its earlier value.
        if (vo.getHouseCompanyCommunity() != null) {
            this.pKCompanyCommunity = UUIDs.convertStringToUUID(vo.getHouseCompanyCommunity().getPKCompanyCommunity());
        }
        this.PriceCondition = vo.getHouseDeal().getPriceCondition();
        this.PriceUnit = vo.getHouseDeal().getRentPriceUnit();
        this.Structure = vo.getHouse().getStructure();
        this.TopStatus = vo.getHouseDeal().getTopStatus();
        this.IndexImagePath = vo.getHouse().getIndexImagePath();
        this.UnitNumber = vo.getHouse().getUnitNumber();
        this.RentType = vo.getHouseDeal().getRentType();
        this.CreateTime = vo.getHouseDeal().getCreateTime();

        this.onlineStatus = vo.getRelatedInfo().getOnlineStatus();
        // The three deal keys are kept as strings here, alongside the one chosen for PKBusiness.
        this.PKHouseDealRent = vo.getHouseDeal().getPKHouseDealRent();
        this.PKHouseDealSecond = vo.getHouseDeal().getPKHouseDealSecond();
        this.PKHouseDealNew = vo.getHouseDeal().getPKHouseDealNew();
        this.CustomField1 = vo.getHouseRelation() == null ? "" : vo.getHouseRelation().getCustomField1();
        return this;
    }


    /**
     * Callback for getShareLink; onSuccess declares zxing's WriterException, so implementations
     * may throw it on the success path.
     */
    public interface OnGetShareLink {
        void onSuccess(String link) throws WriterException;
    }

    /**
     * Requests a share URL for PKHouse and this listing's house type, sending isFriend and
     * changeHouseType as 1 or 0, together with the fixed 7 and lang. PKHouse and houseType are
     * both dereferenced before the request, so they must be set first, for instance by
     * DetailToModel.
     */
    public void getShareLink(boolean isFriend, int lang, boolean changeHouseType, OnGetShareLink getShareLink) {

        ApiManager.getInstance().getShareService()
                .snsGetShareUrl(PKHouse.toString(), this.houseType.getValue(), isFriend ? 1 : 0, 7, lang, changeHouseType ? 1 : 0)
                .compose(RxKtSchedulers.transform("getShareLink"))
                .doOnNext(netBean -> {
                    // A response that is not ok shows its message and code and never calls the
                    // callback.
                    if (netBean.isOk()) {
                        // RxJava turns an exception thrown here into a stream error, which reaches
                        // doOnError and calls onSuccess again with an empty string.
                        getShareLink.onSuccess(netBean.getData());
                    } else {
                        StringExtKt.showMsg(netBean.getMsg(), netBean.getCode());
                    }
                })
                .doOnError(throwable -> getShareLink.onSuccess(""))
                .subscribe(RxKtSchedulers.getObservable());
    }
}
