package com.dalvedor.soft.android.footprint.util;

public class DistanceUtil {
    /**
     * 地球半径(km)
     */
    private static final double EARTH_RADIUS = 6378.137;

    /**
     * 角度转换为弧度
     */
    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    /**
     * 计算从坐标1（经度，纬度）到坐标2的距离
     *
     * @param gd1 经度
     * @param gw1 纬度
     * @param gd2 经度
     * @param gw2 纬度
     * @return 单位米
     */
    public static double getDistance(double gd1, double gw1, double gd2, double gw2) {
        double radLat1 = rad(gw1);
        double radLat2 = rad(gw2);
        double a = radLat1 - radLat2;
        double b = rad(gd1 - gd2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS * 1000;
        return s;
    }
}
