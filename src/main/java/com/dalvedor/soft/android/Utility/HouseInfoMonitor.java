/*
 * Turns house and demand fields into display strings: prices in 万 or 元 with unit suffixes, areas,
 * floors, room layouts and min–max filter ranges. Most number formatting goes through "%.2f" with
 * Locale.CHINA and then Utility.subZeroAndDot, and several callers compare that text with "0" to
 * detect a zero price. Rent listings are told apart either by HouseType enum equality or by
 * comparing an int with HouseType.Rent.getValue(). The range formatters share one pattern: both
 * bounds non-positive give a default text, both positive give "min-max", and one positive gives an
 * 以上 or 以下 suffix. All methods are static and keep no state.
 */
package com.dalvedor.soft.android.Utility;

import android.text.TextUtils;

import com.dalvedor.module.sdk.app.DataCache;
import com.dalvedor.module.sdk.domain.model.DemandModel;
import com.dalvedor.module.sdk.domain.model.HouseType;
import com.dalvedor.soft.android.DataModel.Entity.HouseListModelEntity;
import com.dalvedor.soft.android.DataModel.Model.HouseModel;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * 集中处理 HouseModel 或 HouseListModelEntity 中与房源相关的属性的格式化
 * 例如户型以 RoomCount HallCount ToiletCount 等属性的形式存在
 * 属性变动时只需修改此类中的方法
 */
public class HouseInfoMonitor {

    /**
     * 获取小区名称
     * 若为空则显示“暂无小区”
     */
    public static String getCommunity(String Community) {
        // Both null and "" give 暂无小区.
        return TextUtils.isEmpty(Community) ? "暂无小区" : Community;
    }

    /**
     * 获取区块字符串
     */
    public static String getBlock(String district, String block) {
        // Produces " (district/block)" with a leading space, for example " (A/B)". A null part is
        // printed as "null".
        return String.format(Locale.CHINA, " (%s/%s)", district, block);
    }

    /**
     * 获取区块字符串
     */
    public static String getBlock(HouseModel house) {
        // Only Community decides the empty result, even though District and Block are what get
        // printed.
        if (TextUtils.isEmpty(house.Community)) return "";
        return getBlock(house.District, house.Block);
    }

    /**
     * @return 总价，单位：万
     */
    public static String getPriceTotal(double price) {
        // The price in yuan is divided by 10000 and rounded to two decimals, so 395000 gives
        // "39.50" before subZeroAndDot.
        String totalStr = String.format(Locale.CHINA, "%.2f", price / 10000.0);
        totalStr = Utility.subZeroAndDot(totalStr);
        return totalStr;
    }

    /**
     * @return 单价，数字精确到小数点后两位
     */
    public static String getPriceUnit(double price) {
        // No scaling is applied. 3500.456 becomes "3500.46" before trimming.
        String unitStr = String.format(Locale.CHINA, "%.2f", price);
        unitStr = Utility.subZeroAndDot(unitStr);
        return unitStr;
    }

    /**
     * 非租房返回总价，单位万，例如 39万；价格为0时返回 "面议"
     * 租房返回带租金单位的价格，见 getPriceUnit(HouseModel)
     */
    public static String getHouseModelPrice(HouseModel model) {
        String price = "";
        // houseType must not be null, since equals is called on it. Non-rent listings use Price1
        // as the total, while rent listings go through getPriceUnit(model), which reads Price2.
        if (!model.houseType.equals(HouseType.Rent)) {
            double v1 = model.Price1;
            price = getPriceTotal(v1);
            // This compares formatted text, not the number, so a zero price is recognised only if
            // subZeroAndDot turns it into exactly "0".
            if (!price.equals("0")) {
                price += "万";
            } else {
                price = "面议";
            }
        } else {
            price = getPriceUnit(model);
        }
        return price;
    }

    /**
     * @return 非租房返回单价（元/㎡），单价为0时返回 "0"
     * 租房返回价格加租金类型，价格为0时返回 "面议"
     */
    public static String getPriceUnit(HouseModel model) {
        String price = "";
        // A non-rent zero gives a bare "0" with no unit, while a rent zero gives 面议. The rent unit
        // text comes from DataCache, keyed by PriceUnit.
        if (!model.houseType.equals(HouseType.Rent)) {
            double v2 = model.Price2;
            price = getPriceUnit(v2);
            if (!price.equals("0")) {
                price += "元/㎡";
            }
        } else {
            String men = getPriceUnit(model.Price2);
            if (!men.equals("0")) {
                price = men + DataCache.GetRentPriceUnit(model.PriceUnit);
            } else {
                price = "面议";
            }
        }
        return price;
    }

    /**
     * @return 非租房返回单价（元/㎡），单价为0时返回 "0"
     * 租房返回空字符串
     */
    public static String getPriceUnit(DemandModel demandModel) {
        String price = "";
        // The demand's type is read from HouseType_2. Rent demands always give "".
        if (!demandModel.HouseType_2.equals(HouseType.Rent)) {
            double v2 = demandModel.Price2;
            price = getPriceUnit(v2);
            if (!price.equals("0")) {
                price += "元/㎡";
            }
        } else {
            price = "";
        }
        return price;
    }

    public static String getHouseListModelPrice(HouseListModelEntity entity) {
        // "#,##0.00" adds grouping and two decimals, so 12345.5 gives "12,345.50". For rent, the
        // monthly rent wins over the total, and only the monthly branch is passed through
        // subZeroAndDot. Non-rent uses total/10000 with 万, or 面议 for 0.
        DecimalFormat df = new DecimalFormat("#,##0.00");
        if (entity.HouseType == HouseType.Rent.getValue()) {
            if (entity.getMonthlyRentPrice() != 0) {
                return Utility.subZeroAndDot(String.valueOf(df.format(entity.getMonthlyRentPrice()))) + "元/月";
            } else if (entity.getPriceTotal() != 0) {
                return df.format(entity.getPriceTotal()) + "元/月";
            } else {
                return "面议";
            }
        } else {
            if (entity.getPriceTotal() == 0) {
                return "面议";
            }
            return (Utility.subZeroAndDot(String.format(Locale.CHINA, "%.2f", entity.getPriceTotal() / 10000.0)) + "万");
        }
    }

    public static String getPriceWithUnit(int houseType, double price) {
        // Only an exact 0 gives 面议. Rent prices are shown unscaled with 元/月; others are divided by
        // 10000 with 万, so 1,200,000 gives "120.00" before trimming, then 万.
        if (price == 0) return "面议";
        if (houseType == HouseType.Rent.getValue()) {
            return getPriceUnit(price) + "元/月";
        }
        return getPriceTotal(price) + "万";
    }

    public static String getPriceWithoutUnit(int houseType, double price) {
        // Same scaling as getPriceWithUnit, but with no unit and no zero check, so 0 goes through
        // the number formatters.
        if (houseType == HouseType.Rent.getValue()) {
            return getPriceUnit(price);
        }
        return getPriceTotal(price);

    }

    /**
     * 格式化的总价
     */
    public static String formatTotalPrice(HouseType houseType, double priceMin, double priceMax) {
        return formatTotalPriceWithDefault(houseType, priceMin, priceMax, "价格不限");
    }

    /**
     * 格式化总价
     */
    public static String formatTotalPriceWithDefault(HouseType houseType, double priceMin, double priceMax, String defaultValue) {
        // Sale bounds are divided by 10000 and then truncated by the int cast. 1,500,000 and
        // 2,000,000 give "150-200万元", but a sale minimum of 5,000 becomes 0.5 and prints "0万元以上".
        // Rent 2000 with no maximum gives "2000元/月以上".
        if (priceMin <= 0 && priceMax <= 0) {
            return defaultValue;
        } else {
            String unit;
            if (houseType.equals(HouseType.Rent)) {
                unit = "元/月";
            } else {
                priceMin = priceMin / 10000.0;
                priceMax = priceMax / 10000.0;
                unit = "万元";
            }

            if (priceMin > 0 && priceMax > 0) {
                return String.format(Locale.CHINA, "%d-%d%s", (int) priceMin, (int) priceMax, unit);
            } else if (priceMin > 0) {
                return String.format(Locale.CHINA, "%d%s以上", (int) priceMin, unit);
            } else {
                return String.format(Locale.CHINA, "%d%s以下", (int) priceMax, unit);
            }

        }

    }

    /**
     * 格式化单价
     */
    public static String formatUnitPrice(double unitMin, double unitMax) {
        // For example, 8000 and 0 give "8000.00" before trimming, followed by 元/㎡以上.
        if (unitMin <= 0 && unitMax <= 0) {
            return "不限";
        } else {
            String unitMinStr = String.format(Locale.CHINA, "%.2f", unitMin);
            unitMinStr = Utility.subZeroAndDot(unitMinStr);
            String unitMaxStr = String.format(Locale.CHINA, "%.2f", unitMax);
            unitMaxStr = Utility.subZeroAndDot(unitMaxStr);

            if (unitMin > 0 && unitMax > 0) {
                return String.format(Locale.CHINA, "%s-%s元/㎡", unitMinStr, unitMaxStr);
            } else if (unitMin > 0) {
                return String.format(Locale.CHINA, "%s元/㎡以上", unitMinStr);
            } else {
                return String.format(Locale.CHINA, "%s元/㎡以下", unitMaxStr);
            }
        }
    }

    /**
     * 获取房间数 以 X室X厅X卫 的形式返回
     */
    public static String getRoomCount(int roomCount, int hallCount, int toiletCount) {
        return String.format(Locale.CHINA, "%d室%d厅%d卫", roomCount, hallCount, toiletCount);
    }

    /**
     * 获取房间数 以 X室X厅X卫 的形式返回
     */
    public static String getRoomCount(HouseModel model) {
        return getRoomCount(model.RoomCount, model.HallCount, model.ToiletCount);
    }

    /**
     * 获取房间数 以 X室X厅 的形式返回，数量为0的部分省略
     */
    public static String getRoomCountEllipsis(int roomCount, int hallCount) {
        String str;
        // A zero part is left out: (0,2) gives "2厅", (3,0) gives "3室", and (0,0) gives "".
        if (roomCount != 0 && hallCount != 0) {
            str = String.format(Locale.CHINA, "%d室%d厅", roomCount, hallCount);
        } else if (roomCount == 0 && hallCount != 0) {
            str = String.format(Locale.CHINA, "%d厅", hallCount);
        } else if (roomCount != 0) {
            str = String.format(Locale.CHINA, "%d室", roomCount);
        } else {
            str = "";
        }
        return str;
    }

    /**
     * 获取房间数 以 X室X厅X卫 的形式返回
     */
    public static String getRoomCountEllipsis(int roomCount, int hallCount, int toiletCount) {
        // Every part is printed, including zeros: (2,1,0) gives "2室1厅0卫".
        return String.format(Locale.CHINA, "%d室", roomCount) +
                String.format(Locale.CHINA, "%d厅", hallCount) +
                String.format(Locale.CHINA, "%d卫", toiletCount);
    }

    /**
     * 格式化户型
     */
    public static String formatRoomType(int roomCountMin, int roomCountMax) {
        return formatRoomTypeWithDefault(roomCountMin, roomCountMax, 0, "户型不限");
    }

    /**
     * 格式化户型
     */
    public static String formatRoomTypeWithDefault(int roomCountMin, int roomCountMax, int toilet, String defaultValue) {
        // Only an all-zero input gives the default. roomCountMin and roomCountMax fill the room
        // and hall positions, so (3,4,0) gives "3室4厅0卫".
        if (roomCountMin == 0 && roomCountMax == 0 && toilet == 0){
            return defaultValue;
        }
        String roomCountStr = HouseInfoMonitor.getRoomCountEllipsis(roomCountMin, roomCountMax, toilet);
        if (TextUtils.isEmpty(roomCountStr)) {
            return defaultValue;
        }
        return roomCountStr;
    }

    /**
     * 获取面积  单位平米 精确到小数点后两位
     */
    public static String getArea(double area) {
        // Two decimals followed by ㎡, so 89.456 gives "89.46" before trimming, then ㎡.
        String string = String.format(Locale.CHINA, "%.2f", area);
        string = Utility.subZeroAndDot(string);
        string += "㎡";
        return string;
    }

    /**
     * 获取面积  单位平米  精确到小数点后两位
     */
    public static String getArea(HouseModel model) {
        // Reads Area2 only.
        return getArea(model.Area2);
    }

    /**
     * 格式化面积，单位平米
     */
    public static String formatArea(double areaMin, double areaMax) {
        return formatAreaWithDefault(areaMin, areaMax, "不限");
    }

    /**
     * 格式化面积
     */
    public static String formatAreaWithDefault(double areaMin, double areaMax, String defaultValue) {

        // Bounds are truncated to int, so (89.9, 120) gives "89-120㎡" and a lone minimum of 0.5
        // gives "0㎡以上".
        if (areaMin <= 0 && areaMax <= 0) {
            return defaultValue;
        }
        if (areaMin > 0 && areaMax > 0) {
            return String.format(Locale.CHINA, "%d-%d%s", (int) areaMin, (int) areaMax, "㎡");
        } else if (areaMin > 0) {
            return String.format(Locale.CHINA, "%d%s以上", (int) areaMin, "㎡");
        } else {
            return String.format(Locale.CHINA, "%d%s以下", (int) areaMax, "㎡");
        }
    }

    /**
     * 获取楼层信息  格式是  X层/共X层
     *
     * @param curFloor   当前楼层
     * @param totalFloor 总楼层
     */
    public static String getFloor(int curFloor, int totalFloor) {
        // No check is made, so (5, 0) prints "5层/共0层".
        return String.format(Locale.CHINA, "%d层/共%d层", curFloor, totalFloor);
    }

    /**
     * 获取楼层信息  格式是  X层/共X层
     */
    public static String getFloor(HouseModel model) {
        return getFloor(model.Floor1, model.Floor2);
    }

    /**
     * 在个人需求页面显示楼层信息
     */
    public static String formatFloorInDemandWithDefault(int floorMin, int floorMax, String defaultValue) {
        // Follows the same rule as the other ranges: (0, 6) gives "6层以下".
        if (floorMin <= 0 && floorMax <= 0) {
            return defaultValue;
        } else {
            if (floorMin > 0 && floorMax > 0) {
                return String.format(Locale.CHINA, "%d-%d层", floorMin, floorMax);
            } else if (floorMin > 0) {
                return String.format(Locale.CHINA, "%d层以上", floorMin);
            } else {
                return String.format(Locale.CHINA, "%d层以下", floorMax);
            }
        }
    }

    /**
     * 根据数量 返回图片个数字符串，如果数量为0，则返回"暂无图片"
     */
    public static String getImageCount(int count) {
        // Only 0 is special. A negative count is printed as it is.
        return count == 0 ? "暂无图片" : (String.format(Locale.CHINA, "%d张", count));
    }

}
